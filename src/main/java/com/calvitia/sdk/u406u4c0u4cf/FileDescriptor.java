/*
 * Wraps a client ServiceConnection and unpacks binders that arrive as IBinderProxyService, handing
 * the client the component and service binder the proxy reports. Anything else is forwarded
 * unchanged.
 */
package com.calvitia.sdk.u406u4c0u4cf;

import android.os.RemoteException;

import com.calvitia.sdk.logger.AppLogger;
import com.calvitia.sdk.server.IBinderProxyService;

public class FileDescriptor implements android.content.ServiceConnection {
    private final android.content.ServiceConnection proxyConnection;

    public FileDescriptor(android.content.ServiceConnection connection) {
        proxyConnection = connection;
    }

    @Override
    public void onServiceConnected(android.content.ComponentName name, android.os.IBinder service) {
        IBinderProxyService proxyService = IBinderProxyService.Stub.asInterface(service);
        if (proxyService != null) {
            try {
                proxyConnection.onServiceConnected(proxyService.getComponent(), proxyService.getService());
            } catch (RemoteException e) {
                AppLogger.w(e);
            }
        } else {
            proxyConnection.onServiceConnected(name, service);
        }
    }

    @Override
    public void onServiceDisconnected(android.content.ComponentName name) {
        proxyConnection.onServiceDisconnected(name);
    }
}
