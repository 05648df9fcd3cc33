package com.calvitia.sdk.servicehook;

import android.os.IBinder;

/**
 * Builds the hook for one service from its original binder (see ServiceHookManager.installHook).
 * The binder may be null when the hook is installed without checking for the service.
 */
public interface Application {
    TaskDescription makeHookStub(IBinder original);
}
