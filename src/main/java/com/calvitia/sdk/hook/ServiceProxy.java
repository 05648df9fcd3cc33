package com.calvitia.sdk.hook;

import com.calvitia.sdk.u406u4c0u4cf.SharedPreferences;

/**
 * Service stub whose subclasses register their hooks in onBindMethods() or registerHooks(), which
 * run when the stub is built.
 */
public class ServiceProxy extends SharedPreferences {

    public ServiceProxy(Object base) {
        super(base);
    }

    @Override
    protected void Activity() {
        onBindMethods();
        registerHooks();
    }

    protected void onBindMethods() {
    }

    protected void registerHooks() {
    }

    protected void addMethodHook(String methodName, com.calvitia.sdk.servicehook.StateListAnimator hook) {
        addMethodHandler(methodName, hook);
    }

    protected void addHook(String methodName, com.calvitia.sdk.servicehook.StateListAnimator hook) {
        addMethodHandler(methodName, hook);
    }

    protected void addMethodProxy(String methodName, com.calvitia.sdk.servicehook.StateListAnimator hook) {
        addMethodHandler(methodName, hook);
    }
}
