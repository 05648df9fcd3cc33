package com.calvitia.sdk.server.customservice.device;

import android.os.Binder;

/**
 * The server's device service, registered by ServerInterfaceStubImpl under its device names. No
 * caller in the SDK asks it for anything yet, so it is a plain binder.
 */
public class DeviceManagerService extends Binder {
    private static DeviceManagerService sInstance;

    public static DeviceManagerService getDefault() {
        synchronized (DeviceManagerService.class) {
            if (sInstance == null) {
                sInstance = new DeviceManagerService();
            }
        }
        return sInstance;
    }

    private DeviceManagerService() {
    }
}
