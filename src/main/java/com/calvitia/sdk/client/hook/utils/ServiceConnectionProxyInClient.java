/*
 * Wraps IServiceConnection objects in client-side proxies, keeping one proxy per connection binder
 * in a map inherited from the parent class, so repeated lookups return the same wrapper. It also
 * keeps a static list of connection binders marked as ignored, changed only under that list's own
 * lock.
 */
package com.calvitia.sdk.client.hook.utils;

import android.app.Application;
import android.app.IServiceConnection;
import android.content.Context;
import android.os.IBinder;
import android.util.ArrayMap;

import com.calvitia.sdk.client.VirtualClient;
import com.calvitia.sdk.servicehook.utils.ServiceConnectionProxy;

import java.util.ArrayList;
import java.util.List;

public class ServiceConnectionProxyInClient extends ServiceConnectionProxy {
    // Binders of connections registered as ignored
    private static final List<IBinder> ignoredBinders = new ArrayList<>();

    protected ServiceConnectionProxyInClient(IServiceConnection connection) {
        super(connection);
    }

    /**
     * Duplicates are kept: adding the same connection twice stores its binder twice, and each
     * removal takes out only one copy.
     */
    public static void addIgnoreConnection(IServiceConnection connectionProxy) {
        synchronized (ignoredBinders) {
            ignoredBinders.add(connectionProxy.asBinder());
        }
    }

    public static boolean removeIgnoreConnection(IServiceConnection connectionProxy) {
        boolean remove;
        synchronized (ignoredBinders) {
            // True only if the binder was in the list.
            remove = ignoredBinders.remove(connectionProxy.asBinder());
        }
        return remove;
    }

    public static ServiceConnectionProxy getOrCreateProxy(IServiceConnection connection) {
        // A connection that is already a proxy is returned as is, so a proxy is never wrapped in
        // another proxy.
        if (connection instanceof ServiceConnectionProxy) {
            return (ServiceConnectionProxy) connection;
        }
        IBinder iBinder = connection.asBinder();
        ArrayMap<IBinder, ServiceConnectionProxy> proxies = ServiceConnectionProxy.StateListAnimator;
        // Lookup and insert happen under the map's lock, so two threads cannot create two proxies
        // for one binder; keying by asBinder makes different connection objects that share a
        // binder share a proxy.
        synchronized (proxies) {
            ServiceConnectionProxy connectionProxy = proxies.get(iBinder);
            if (connectionProxy == null) {
                connectionProxy = new ServiceConnectionProxyInClient(connection);
                proxies.put(iBinder, connectionProxy);
            }
            return connectionProxy;
        }
    }

    // Context of the proxy: the virtual client's application
    @Override
    protected Context StateListAnimator() {
        Application application = VirtualClient.getInst().getApplication();
        return application;
    }
}
