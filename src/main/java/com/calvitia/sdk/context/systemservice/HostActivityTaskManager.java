/*
 * Wraps the activity_task binder service with a lazily created singleton. Both methods call the
 * service reflectively with explicit parameter types, so a release lacking the method throws
 * inside the try, which is logged and reported as false.
 */
package com.calvitia.sdk.context.systemservice;

import android.app.IActivityTaskManager;
import android.content.Intent;
import android.os.IBinder;

import com.calvitia.sdk.logger.AppLogger;
import com.calvitia.sdk.reflect.RefHelper;

public class HostActivityTaskManager extends SystemService<IActivityTaskManager> {

    private static HostActivityTaskManager instance;

    /**
     * Returns the shared instance, creating it on the first call.
     */
    public static HostActivityTaskManager get() {
        if (instance == null) {
            createInstance();
        }
        return instance;
    }

    /*package*/
    static void createInstance() {
        instance = new HostActivityTaskManager();
    }

    protected HostActivityTaskManager() {
        // Looks the service up by the literal name "activity_task" rather than a Context constant.
        super("activity_task");
    }

    @Override
    public IActivityTaskManager newStubInterface(IBinder iBinder) {
        return IActivityTaskManager.Stub.asInterface(iBinder);
    }

    public boolean finishActivity(IBinder binder, int requestCode, Intent resultData, int finishTask) {
        try {
            // Removed from this service in S, so it is reached by reflection.
            return (boolean) RefHelper.callMethodNotAuto(getService(), "finishActivity",
                    new Class<?>[]{IBinder.class, int.class, Intent.class, int.class}, binder, requestCode, resultData, finishTask);
        } catch (Exception e) {
            AppLogger.w(e);
        }
        return false;
    }

    public boolean finishActivityAffinity(IBinder binder) {
        try {
            // HostActivityManager.finishActivityAffinity reaches this method on its isQ branch
            // when isS is false.
            return (boolean) RefHelper.callMethodNotAuto(getService(), "finishActivityAffinity", new Class<?>[]{IBinder.class}, binder);
        } catch (Exception e) {
            AppLogger.w(e);
        }
        return false;
    }

}
