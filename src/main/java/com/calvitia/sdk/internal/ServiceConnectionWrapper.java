/*
 * Wraps a ServiceConnection so that a binder arriving as an IBinderProxyService is unwrapped: the
 * delegate receives the component and binder that the proxy reports, not the ones passed in. When
 * asInterface gives null, name and binder go through unchanged; disconnects are always forwarded
 * as they are.
 */
package com.calvitia.sdk.internal;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import com.calvitia.sdk.logger.AppLogger;
import com.calvitia.sdk.server.IBinderProxyService;

public class ServiceConnectionWrapper implements ServiceConnection {
    private final ServiceConnection delegate;

    public ServiceConnectionWrapper(ServiceConnection serviceConnection) {
        this.delegate = serviceConnection;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        IBinderProxyService asInterface = IBinderProxyService.Stub.asInterface(service);
        if (asInterface != null) {
            try {
                // If either remote call fails, the failure is logged and the delegate is not
                // notified of the connection at all.
                this.delegate.onServiceConnected(asInterface.getComponent(), asInterface.getService());
                return;
            } catch (RemoteException e) {
                AppLogger.w(e);
                return;
            }
        }
        this.delegate.onServiceConnected(name, service);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        this.delegate.onServiceDisconnected(name);
    }
}
