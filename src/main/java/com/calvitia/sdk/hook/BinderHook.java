package com.calvitia.sdk.hook;

import com.calvitia.sdk.u406u4c0u4cf.SharedPreferences;

/**
 * A service hook stub over a binder interface; subclasses register their method hooks in
 * registerHooks (by default run).
 */
public class BinderHook extends SharedPreferences {

    public BinderHook(Object base) {
        super(base);
    }

    @Override
    protected void Activity() {
        registerHooks();
    }

    protected void registerHooks() {
        run();
    }

    protected void run() {
    }

    protected void addHook(String methodName, MethodHook hook) {
        addMethodHandler(methodName, hook);
    }

    protected void addMethodHook(String methodName, MethodHook hook) {
        addMethodHandler(methodName, hook);
    }
}
