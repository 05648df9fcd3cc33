package com.calvitia.sdk.manager;

import android.app.Service;
import android.content.Context;
import android.content.ServiceConnection;

/**
 * Told by the host's proxy services when they are destroyed; one that bound a real service as its
 * own connection (ProxyRecognitionService) is unbound from it here.
 */
public class ProxyServiceManager {
    private static final ProxyServiceManager INSTANCE = new ProxyServiceManager();

    public static ProxyServiceManager getInstance() {
        return INSTANCE;
    }

    public void onServiceDestroyed(Context context, Service service) {
        if (service instanceof ServiceConnection) {
            service.unbindService((ServiceConnection) service);
        }
    }
}
