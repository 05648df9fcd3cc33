package com.calvitia.sdk.hook;

import android.os.IInterface;

import com.calvitia.sdk.servicehook.BinderStub;

/**
 * The stub over an interface that ServiceHooks.BinderHook gets back from the system: every call
 * through it has the calling package rewritten to the host's, as the call that returned it had.
 */
class WrappedBinderStub extends BinderStub {

    WrappedBinderStub(IInterface origin) {
        super(origin);
        setFallbackHandler(new MethodHook.Basic());
    }
}
