/*
 * Keeps one StubService.BinderProxy per binder and reuses proxies that have been dropped. getProxy
 * returns the cached proxy or takes one from the pool or allocates a new one. recycleProxy moves a
 * proxy from the map to the pool, and clear empties both. All map and pool access happens under
 * the class lock.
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

public class StateListAnimator {

    /**
     * Live proxies, keyed by the binder they were created for, or by its delegate when that binder
     * is a BinderProxy with one.
     */
    private static final Map<IBinder, StubService.BinderProxy> sProxies = new HashMap<>();
    /**
     * Proxies released by recycleProxy, waiting to be reassigned by createProxy.
     */
    private static final List<StubService.BinderProxy> sPool = new LinkedList<>();

    public static StubService.BinderProxy getProxy(ComponentName componentName, IBinder binder) {
        synchronized (StateListAnimator.class) {
            // Key by the wrapped binder when there is one, so a BinderProxy and the binder it
            // wraps share one proxy. A cached proxy is still repointed at the binder passed in.
            IBinder base = binder;
            if (binder instanceof BinderProxy && ((BinderProxy) binder).getDelegate() != null) {
                base = ((BinderProxy) binder).getDelegate();
            }
            StubService.BinderProxy proxy = sProxies.get(base);
            if (proxy != null) {
                proxy.setBinder(binder);
                return proxy;
            }
            proxy = createProxy(componentName, binder);
            sProxies.put(base, proxy);
            return proxy;
        }
    }

    /**
     * Called only from getProxy while it holds the class lock. A pooled proxy is reset with both
     * the new component and the new binder, so nothing from its previous use carries over.
     */
    private static StubService.BinderProxy createProxy(ComponentName componentName, IBinder binder) {
        StubService.BinderProxy binderProxy;
        if (sPool.size() > 0 && (binderProxy = sPool.remove(0)) != null) {
            binderProxy.setComponent(componentName);
            binderProxy.setBinder(binder);
            return binderProxy;
        } else {
            binderProxy = new StubService.BinderProxy(componentName, binder);
            return binderProxy;
        }
    }

    /**
     * The map is searched with the binder exactly as given. For a proxy stored under a
     * BinderProxy's delegate, the delegate is the key that matches.
     */
    public static void recycleProxy(IBinder binder) {
        if (binder == null) {
            return;
        }
        synchronized (StateListAnimator.class) {
            StubService.BinderProxy proxy = sProxies.remove(binder);
            if (proxy != null) {
                sPool.add(proxy);
            }
            // This is logged on every non-null call, including when nothing was found and the
            // proxy prints as null.
            AppLogger.e("[StubService] recycleProxy binder: " + binder + "  BinderProxy: " + proxy);
        }
    }

    public static void clear(){
        synchronized (StateListAnimator.class) {
            sProxies.clear();
            sPool.clear();
        }
    }
}
