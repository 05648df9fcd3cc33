/*
 * Contract for building a TaskDescription hook stub from a local IInterface proxy and a flag.
 */
package com.calvitia.sdk.hook;

import android.os.IInterface;

import com.calvitia.sdk.servicehook.TaskDescription;

public interface HookStubFactory {

    TaskDescription makeHookStub(boolean fill, IInterface localProxy);

}
