/*
 * Wraps an IServiceConnection in a ServiceConnectionProxy whose context comes from HostContext.
 * getOrCreateProxy keeps one proxy per connection binder in the map shared through
 * ServiceConnectionProxy.StateListAnimator.
 */
package com.calvitia.sdk.server.servicehook.utils;

import android.app.IServiceConnection;
import android.content.Context;
import android.os.IBinder;
import android.util.ArrayMap;

import com.calvitia.sdk.context.HostContext;
import com.calvitia.sdk.servicehook.utils.ServiceConnectionProxy;

public class ServiceConnectionProxyInServer extends ServiceConnectionProxy {
    private static int lastIndex;
    private static int index = 1;

    protected ServiceConnectionProxyInServer(IServiceConnection sc) {
        super(sc);
    }

    /**
     * Overrides the base hook to return HostContext.getContext().
     */
    @Override
    protected Context StateListAnimator() {
        int i3 = index + 33;
        lastIndex = i3 % 128;
        int i4 = i3 % 2;
        Context context = HostContext.getContext();
        int i5 = index + 3;
        lastIndex = i5 % 128;
        int i6 = i5 % 2;
        return context;
    }

    public static ServiceConnectionProxy getOrCreateProxy(IServiceConnection sc) {
        // An argument that is already a proxy is returned as is, so a proxy is never wrapped
        // again.
        if (sc instanceof ServiceConnectionProxy) {
            return (ServiceConnectionProxy) sc;
        }
        // The binder is the key, so later calls for the same connection reuse one proxy.
        IBinder key = sc.asBinder();
        ArrayMap<IBinder, ServiceConnectionProxy> arrayMap = ServiceConnectionProxy.StateListAnimator;
        // Holding the lock across lookup and insert keeps two threads from creating separate
        // proxies for one binder.
        synchronized (arrayMap) {
            ServiceConnectionProxy proxy = arrayMap.get(key);
            if (proxy == null) {
                proxy = new ServiceConnectionProxyInServer(sc);
                arrayMap.put(key, proxy);
            }
            return proxy;
        }
    }
}
