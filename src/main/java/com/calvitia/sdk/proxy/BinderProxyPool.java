/*
 * Keeps one StubService.BinderProxy for each underlying binder, so repeated requests for the same
 * binder get the same proxy, and keeps released proxies in an idle list for reuse. obtain first
 * reduces a BinderProxy wrapper to its delegate to form the map key, then either points the cached
 * proxy at the new binder or gets one from newProxy. release moves a proxy from the map to the
 * idle list, and clear empties both. Every public method takes the class lock before touching the
 * shared map or list.
 */
package com.calvitia.sdk.proxy;

import android.content.ComponentName;
import android.os.IBinder;

import com.calvitia.sdk.logger.AppLogger;
import com.calvitia.sdk.servicehook.BinderProxy;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class BinderProxyPool {
    private static final Map<IBinder, StubService.BinderProxy> proxyByBinder = new HashMap<>();
    private static final List<StubService.BinderProxy> idleProxies = new LinkedList<>();

    public static StubService.BinderProxy obtain(ComponentName componentName, IBinder original) {
        synchronized (BinderProxyPool.class) {
            // Using the delegate as the key means a wrapper and its raw delegate share one proxy;
            // a wrapper whose delegate is null is its own key.
            IBinder base = (original instanceof BinderProxy && ((BinderProxy) original).getDelegate() != null) ? ((BinderProxy) original).getDelegate() : original;
            StubService.BinderProxy proxy = proxyByBinder.get(base);
            if (proxy == null) {

                proxy = newProxy(componentName, original);

                proxyByBinder.put(base, proxy);
            } else {
                // The cached proxy is repointed at the binder just passed, which may be the
                // wrapper rather than the key.
                proxy.setBinder(original);
            }
            return proxy;
        }
    }

    private static StubService.BinderProxy newProxy(ComponentName componentName, IBinder original) {
        StubService.BinderProxy proxy;
        if (idleProxies.size() > 0) {
            // The oldest idle proxy is reused first; a null entry falls through to building a new
            // proxy.
            proxy = idleProxies.remove(0);
            if (proxy != null) {
                proxy.setComponent(componentName);
                proxy.setBinder(original);
                return proxy;
            }
        }
        proxy = new StubService.BinderProxy(componentName, original);
        return proxy;
    }

    public static void release(IBinder binder) {
        if (binder == null) {
            return;
        }
        synchronized (BinderProxyPool.class) {

            // The binder is used as given, so a proxy is found only if it equals the unwrapped key
            // that obtain stored.
            StubService.BinderProxy proxy = proxyByBinder.remove(binder);
            if (proxy != null) {

                idleProxies.add(proxy);
            }
            AppLogger.e("[StubService] recycleProxy binder: " + binder + "  BinderProxy: " + proxy);
        }
    }

    public static void clear() {
        synchronized (BinderProxyPool.class) {
            proxyByBinder.clear();
            idleProxies.clear();
        }
    }
}
