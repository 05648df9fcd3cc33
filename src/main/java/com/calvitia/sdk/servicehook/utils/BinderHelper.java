/*
 * Wraps a service binder in a replacement chosen by its interface descriptor: the static factories
 * map is keyed by descriptor, and wrap asks the matching factory for a substitute binder.
 */
package com.calvitia.sdk.servicehook.utils;

import android.content.ComponentName;
import android.content.Context;
import android.os.IBinder;

import com.calvitia.sdk.logger.AppLogger;

import java.util.HashMap;
import java.util.Map;

/**
 * binder 辅助类
 */
public class BinderHelper {

    /**
     * Builds a replacement for originBinder using the caller's context and class loader; returning
     * null means no replacement.
     */
    private interface BinderFactory {
        IBinder wrap(Context context, ClassLoader classLoader, IBinder originBinder);
    }


    private static Map<String, BinderFactory> factories = new HashMap<>();


    /**
     * A null result means nothing was wrapped: null context or binder, no factory for the
     * descriptor, a factory returning null, or any throwable, which is only logged.
     */
    public static IBinder wrap(Context context, ComponentName component, IBinder binder) {
        if (context == null || binder == null) {
            return null;
        }
        try {
            // getInterfaceDescriptor is a binder call and may throw RemoteException, which the
            // catch below absorbs.
            String origin = binder.getInterfaceDescriptor();
            BinderFactory factory = factories.get(origin);
            if (factory != null) {
                IBinder r = factory.wrap(context, context.getClassLoader(), binder);
                if (r != null) {
                    return r;
                }
            }
        } catch (Throwable e) {
            AppLogger.w(e.getMessage());
        }
        return null;
    }

}
