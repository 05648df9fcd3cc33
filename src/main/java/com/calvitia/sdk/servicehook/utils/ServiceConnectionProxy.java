package com.calvitia.sdk.servicehook.utils;

import android.app.IServiceConnection;
import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.ArrayMap;

import com.calvitia.sdk.compat.AndroidVersionCompat;
import com.calvitia.sdk.context.HostContext;
import com.calvitia.sdk.logger.AppLogger;
import com.calvitia.sdk.reflect.RefHelper;
import com.calvitia.sdk.reflect.android.app.Ref_IServiceConnection;
import com.calvitia.sdk.server.IBinderProxyService;

/**
 * Stands in for an app's IServiceConnection when a service is bound through a stub service. The
 * stub hands back an IBinderProxyService; connected() unwraps it and passes the real component and
 * binder on to the wrapped connection.
 */
public abstract class ServiceConnectionProxy extends IServiceConnection.Stub {
    /**
     * Proxies keyed by the wrapped connection's binder. The subclasses' getOrCreateProxy add to
     * it under its lock, removeProxy takes entries out.
     */
    public static final ArrayMap<IBinder, ServiceConnectionProxy> StateListAnimator = new ArrayMap<>();

    private final IServiceConnection connection;

    protected ServiceConnectionProxy(IServiceConnection connection) {
        this.connection = connection;
    }

    /**
     * The context of the side that holds the connection: the host in the server process, the
     * virtual app in an app process.
     */
    protected abstract Context StateListAnimator();

    public void connected(ComponentName name, IBinder service) throws RemoteException {
        connected(name, service, false);
    }

    @Override
    public void connected(ComponentName name, IBinder service, boolean dead) throws RemoteException {
        ComponentName realName = name;
        IBinder realService = service;
        // Binders that do not come from a stub service go through unchanged.
        if (service != null && IBinderProxyService.class.getName().equals(service.getInterfaceDescriptor())) {
            IBinderProxyService proxyService = IBinderProxyService.Stub.asInterface(service);
            realService = proxyService.getService();
            realName = proxyService.getComponent();
        }
        if (AndroidVersionCompat.isOreo()) {
            connection.connected(realName, realService, dead);
        } else {
            Ref_IServiceConnection.connected.invoke(connection, realName, realService);
        }
    }

    /**
     * Takes the proxy made for connection out of the registry, or returns null if there is none.
     */
    public static ServiceConnectionProxy removeProxy(IServiceConnection connection) {
        if (connection == null) {
            return null;
        }
        synchronized (StateListAnimator) {
            return StateListAnimator.remove(connection.asBinder());
        }
    }

    /**
     * Returns the IServiceConnection that Context.bindService registers for conn on context, so a
     * later bindService with the same context and conn reuses it. Null if the lookup fails.
     */
    public static IServiceConnection getDispatcher(Context context, ServiceConnection conn, int flags) {
        try {
            Context base = context;
            while (base instanceof android.content.ContextWrapper
                    && ((android.content.ContextWrapper) base).getBaseContext() != null) {
                base = ((android.content.ContextWrapper) base).getBaseContext();
            }
            Object loadedApk = RefHelper.getObjectField(base, "mPackageInfo");
            Handler handler = HostContext.getMainHandler();
            // The flags parameter became a long in Android 14.
            if (Build.VERSION.SDK_INT >= 34) {
                return (IServiceConnection) RefHelper.callMethodNotAuto(loadedApk, "getServiceDispatcher",
                        new Class<?>[]{ServiceConnection.class, Context.class, Handler.class, long.class},
                        conn, context, handler, (long) flags);
            }
            return (IServiceConnection) RefHelper.callMethodNotAuto(loadedApk, "getServiceDispatcher",
                    new Class<?>[]{ServiceConnection.class, Context.class, Handler.class, int.class},
                    conn, context, handler, flags);
        } catch (Throwable e) {
            AppLogger.e(e);
        }
        return null;
    }
}
