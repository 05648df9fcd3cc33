package com.calvitia.sdk.core;

import com.calvitia.sdk.servicehook.StateListAnimator;
import com.calvitia.sdk.u406u4c0u4cf.SharedPreferences;

/**
 * A service hook stub whose subclasses register their method hooks in hook().
 */
public class ServiceHook extends SharedPreferences {

    public ServiceHook(Object base) {
        super(base);
    }

    @Override
    protected void Activity() {
        hook();
    }

    protected void hook() {
    }

    protected void addHook(String methodName, StateListAnimator hook) {
        addMethodHandler(methodName, hook);
    }
}
