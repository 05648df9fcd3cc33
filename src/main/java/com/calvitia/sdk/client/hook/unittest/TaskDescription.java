package com.calvitia.sdk.client.hook.unittest;

import android.app.IUiAutomationConnection;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;

/**
 * The UI automation connection handed to a virtual app's instrumentation: a proxy over the real
 * connection, kept beside the host's accessibility service connection, which feeds the
 * instrumentation's events. Calls go on to the real connection.
 */
public class TaskDescription {
    private final IUiAutomationConnection connection;
    private final ILiteAccessibilityServiceConnection hostConnection;

    public TaskDescription(IUiAutomationConnection connection, ILiteAccessibilityServiceConnection hostConnection) {
        this.connection = connection;
        this.hostConnection = hostConnection;
    }

    public Object Fragment() {
        return Proxy.newProxyInstance(IUiAutomationConnection.class.getClassLoader(),
                new Class<?>[]{IUiAutomationConnection.class}, (proxy, method, args) -> {
                    try {
                        return method.invoke(connection, args);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                });
    }
}
