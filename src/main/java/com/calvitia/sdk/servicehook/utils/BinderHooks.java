/*
 * Looks up a factory by the target binder's interface descriptor and returns the binder that
 * factory builds. It returns null on a null context or target, when no factory is registered or
 * the factory returns null, and when anything throws.
 */
package com.calvitia.sdk.servicehook.utils;

import android.content.ComponentName;
import android.content.Context;
import android.os.IBinder;

import com.calvitia.sdk.logger.AppLogger;

import java.util.HashMap;
import java.util.Map;

public class BinderHooks {
    private static Map<String, BinderFactory> handlers = new HashMap<> ();

    public static IBinder wrap(Context context, ComponentName name, IBinder target) {
        if (context == null || target == null)
            return null;

        try {
            // Throws RemoteException if the remote side is gone; the catch below turns that into a
            // null result.
            String descriptor = target.getInterfaceDescriptor ();
            BinderFactory handler = handlers.get (descriptor);
            if (handler != null) {
                // The factory receives the context's class loader to build the replacement binder.
                IBinder binder = handler.create (context, context.getClassLoader (), target);
                if (binder != null)
                    return binder;
            }
        } catch (Throwable t) {
            AppLogger.w (t.getMessage ());
        }
        return null;
    }

    private interface BinderFactory {
        IBinder create(Context context, ClassLoader cl, IBinder target);
    }
}
