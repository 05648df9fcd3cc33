package com.zallavik.appex.testing;

import android.os.IServiceManager;
import android.os.ServiceManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowServiceManager;

import java.lang.reflect.Proxy;

/**
 * Robolectric's ServiceManager, given the IServiceManager that the real one has: the SDK's host
 * service wrappers ask it for the system services' binders, which it takes from Robolectric's
 * service table.
 */
@Implements(className = "android.os.ServiceManager", isInAndroidSdk = false)
public class ServiceManagerShadow extends ShadowServiceManager {

    @Implementation
    protected static IServiceManager getIServiceManager() {
        return (IServiceManager) Proxy.newProxyInstance(IServiceManager.class.getClassLoader(),
                new Class<?>[]{IServiceManager.class}, (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "checkService":
                        case "getService":
                            return ServiceManager.checkService((String) args[0]);
                        case "isDeclared":
                            return ServiceManager.checkService((String) args[0]) != null;
                        default:
                            return null;
                    }
                });
    }
}
