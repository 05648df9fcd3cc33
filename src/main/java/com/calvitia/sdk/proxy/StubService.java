package com.calvitia.sdk.proxy;

import android.content.ComponentName;
import android.content.pm.ServiceInfo;
import android.os.Binder;
import android.os.IBinder;

/**
 * The host stub service side of a virtual app's services: the process a service runs in, and the
 * binder handed back for a bound service, which names the app's component beside its binder.
 */
public class StubService {

    /**
     * The service's own process; an isolated instance runs in a process of its own, named after
     * the instance.
     */
    public static String TaskDescription(ServiceInfo serviceInfo, String instanceName) {
        return instanceName == null ? serviceInfo.processName : serviceInfo.processName + ":" + instanceName;
    }

    public static class BinderProxy extends Binder {
        private ComponentName component;
        private IBinder binder;

        public BinderProxy(ComponentName component, IBinder binder) {
            this.component = component;
            this.binder = binder;
        }

        public void setComponent(ComponentName component) {
            this.component = component;
        }

        public void setBinder(IBinder binder) {
            this.binder = binder;
        }

        public ComponentName getComponent() {
            return component;
        }

        public IBinder getBinder() {
            return binder;
        }
    }
}
