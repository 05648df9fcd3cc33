/*
 * Defines the factory that builds a TaskDescription stub from a service's original binder, which
 * may be null.
 */
package com.calvitia.sdk.servicehook;

import android.os.IBinder;

public interface HookStubFactory {

    TaskDescription makeHookStub(IBinder original);
}
