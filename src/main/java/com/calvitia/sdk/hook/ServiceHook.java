package com.calvitia.sdk.hook;

import com.calvitia.sdk.u406u4c0u4cf.SharedPreferences;

/**
 * Service stub whose subclasses register a MethodHandler per method name in registerMethods(),
 * which runs when the stub is built.
 */
public class ServiceHook extends SharedPreferences {

    public ServiceHook(Object base) {
        super(base);
    }

    @Override
    protected void Activity() {
        registerMethods();
    }

    protected void registerMethods() {
    }

    protected void addMethod(String methodName, MethodHandler handler) {
        addMethodHandler(methodName, handler);
    }
}
