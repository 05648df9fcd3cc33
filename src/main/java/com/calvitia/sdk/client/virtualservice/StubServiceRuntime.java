package com.calvitia.sdk.client.virtualservice;

import android.app.Notification;
import android.app.Service;
import android.content.pm.ServiceInfo;
import android.os.Binder;
import android.os.Build;

/**
 * The app-process side of the stub services that run a virtual app's services: the token an app
 * service gets (ServiceRecord) names the host stub service that runs it, and foreground requests
 * made with that token are carried out by the stub.
 */
public final class StubServiceRuntime {

    private static final StubServiceRuntime INSTANCE = new StubServiceRuntime();

    private StubServiceRuntime() {
    }

    public static StubServiceRuntime ActionBar() {
        return INSTANCE;
    }

    /**
     * A notification puts the stub service in the foreground with it; none takes it out of the
     * foreground, with flags as Service.stopForeground takes them.
     */
    public void Application(ServiceRecord record, int id, Notification notification, int flags, int foregroundServiceType) {
        Service host = record.hostService;
        if (notification == null) {
            host.stopForeground(flags);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            host.startForeground(id, notification, foregroundServiceType == 0 ? ServiceInfo.FOREGROUND_SERVICE_TYPE_MANIFEST : foregroundServiceType);
        } else {
            host.startForeground(id, notification);
        }
    }

    /**
     * The token of an app service run by the host stub service.
     */
    public static class ServiceRecord extends Binder {
        public final Service hostService;

        public ServiceRecord(Service hostService) {
            this.hostService = hostService;
        }
    }
}
