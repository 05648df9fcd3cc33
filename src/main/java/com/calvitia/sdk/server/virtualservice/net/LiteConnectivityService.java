package com.calvitia.sdk.server.virtualservice.net;

import android.os.Binder;

/**
 * The server's connectivity service, registered by ServerInterfaceStubImpl. No caller in the SDK
 * asks it for anything yet, so it is a plain binder.
 */
public class LiteConnectivityService extends Binder {
    private static LiteConnectivityService sInstance;

    public static LiteConnectivityService getDefault() {
        synchronized (LiteConnectivityService.class) {
            if (sInstance == null) {
                sInstance = new LiteConnectivityService();
            }
        }
        return sInstance;
    }

    private LiteConnectivityService() {
    }
}
