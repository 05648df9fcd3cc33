package com.calvitia.sdk.hook;

import com.calvitia.sdk.servicehook.StateListAnimator;
import com.calvitia.sdk.u406u4c0u4cf.SharedPreferences;

/**
 * The service stub of the hook package's proxies: a subclass registers its hooks by method name
 * in registerHooks (by default onBindMethods), under any of the registering names its code uses.
 */
public class ServiceProxy extends SharedPreferences {

    public ServiceProxy(Object base) {
        super(base);
    }

    @Override
    protected void Activity() {
        registerHooks();
    }

    protected void registerHooks() {
        onBindMethods();
    }

    protected void onBindMethods() {
    }

    protected void addMethodHook(String methodName, StateListAnimator hook) {
        addMethodHandler(methodName, hook);
    }

    protected void addMethodProxy(String methodName, StateListAnimator hook) {
        addMethodHandler(methodName, hook);
    }

    protected void addHook(String methodName, StateListAnimator hook) {
        addMethodHandler(methodName, hook);
    }
}
