package com.calvitia.sdk.proxy;

import com.calvitia.sdk.u406u4c0u4cf.SharedPreferences;

/**
 * Service stub whose subclasses register their MethodHandlers in onBindMethods(), which runs when
 * the stub is built.
 */
public class ServiceHook extends SharedPreferences {

    public ServiceHook(Object base) {
        super(base);
    }

    @Override
    protected void Activity() {
        onBindMethods();
    }

    protected void onBindMethods() {
    }

    protected void addMethodHandler(String methodName, MethodHandler handler) {
        addMethodHandler(methodName, handler.asStep());
    }
}
