package com.calvitia.sdk.internal;

import com.calvitia.sdk.servicehook.StateListAnimator;
import com.calvitia.sdk.u406u4c0u4cf.SharedPreferences;

/**
 * A service hook stub whose subclasses register their method hooks in installHooks.
 */
public class ServiceHook extends SharedPreferences {

    public ServiceHook(Object base) {
        super(base);
    }

    @Override
    protected void Activity() {
        installHooks();
    }

    protected void installHooks() {
    }

    protected void addMethodHook(String methodName, StateListAnimator hook) {
        addMethodHandler(methodName, hook);
    }
}
