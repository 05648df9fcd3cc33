package com.calvitia.sdk.internal;

import com.calvitia.sdk.u406u4c0u4cf.ServiceProxy;

/**
 * Service stub whose subclasses register a MethodHook per method name in installHooks(), which
 * runs when the stub is built.
 */
public class ServiceHook extends ServiceProxy {

    public ServiceHook(Object base) {
        super(base);
    }

    @Override
    protected void registerMethods() {
        installHooks();
    }

    protected void installHooks() {
    }

    protected void addMethodHook(String methodName, MethodHook hook) {
        addMethod(methodName, hook);
    }
}
