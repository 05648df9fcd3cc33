/*
 * Base for wrappers of host system services. The constructor fetches a binder by name and converts
 * it once into the typed interface that getService then returns.
 */
package com.calvitia.sdk.context.systemservice;

import android.os.IBinder;
import android.os.IInterface;

import com.calvitia.sdk.reflect.RefHelper;
import com.calvitia.sdk.reflect.android.os.Ref_ServiceManager;

public abstract class SystemService<S extends IInterface> {

    protected SystemService(String name) {
        // Subclass overrides run here, before the subclass's own fields are set, so fetchBinder
        // and newStubInterface must rely only on their arguments.
        this.service = newStubInterface((IBinder) fetchBinder(name));
    }

    private final S service;

    // Looks the binder up in the host's ServiceManager by service name
    protected Object fetchBinder(String name) {
        return RefHelper.callMethod(Ref_ServiceManager.getIServiceManager.invoke(),
                "checkService", name);
    }

    public abstract S newStubInterface(IBinder binder);

    public S getService() {
        return service;
    }

}
