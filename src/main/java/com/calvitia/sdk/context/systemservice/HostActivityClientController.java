/*
 * Wraps the host's activity client controller behind one lazily created instance. The controller's
 * binder is taken from ActivityClient rather than looked up under a service name. Its one
 * operation passes an activity token through and reports false when the call fails.
 */
package com.calvitia.sdk.context.systemservice;

import android.app.IActivityClientController;
import android.os.IBinder;

import com.calvitia.sdk.logger.AppLogger;
import com.calvitia.sdk.reflect.android.app.Ref_ActivityClient;

public class HostActivityClientController extends SystemService<IActivityClientController> {

    private static HostActivityClientController instance;

    public static HostActivityClientController get() {
        if (instance == null) {
            init();
        }
        return instance;
    }

    static void init() {
        instance = new HostActivityClientController();
    }

    protected HostActivityClientController() {
        // The name is never used, because fetchBinder is overridden below.
        super("");
    }

    // The controller is not registered in ServiceManager; take it from ActivityClient instead
    @Override
    protected Object fetchBinder(String name) {
        return Ref_ActivityClient.getActivityClientController.invoke().asBinder();
    }

    @Override
    public IActivityClientController newStubInterface(IBinder binder) {
        return IActivityClientController.Stub.asInterface(binder);
    }

    public boolean finishActivityAffinity(IBinder token) {
        // Any exception is logged as a warning and becomes a false result.
        try {
            return getService().finishActivityAffinity(token);
        } catch (Exception e) {
            AppLogger.w(e);
        }
        return false;
    }
}
