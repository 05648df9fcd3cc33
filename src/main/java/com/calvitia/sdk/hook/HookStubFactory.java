package com.calvitia.sdk.hook;

import android.os.IInterface;

import com.calvitia.sdk.servicehook.HookStub;

public interface HookStubFactory {

    HookStub makeHookStub(boolean fill, IInterface localProxy);

}
