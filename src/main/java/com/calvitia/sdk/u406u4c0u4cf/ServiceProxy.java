package com.calvitia.sdk.u406u4c0u4cf;

import java.lang.reflect.Method;

/**
 * Service stub whose subclasses register a MethodProxies.MethodHandler per method name in
 * registerMethods(), which runs when the stub is built.
 */
public class ServiceProxy extends SharedPreferences {

    public ServiceProxy(Object base) {
        super(base);
    }

    @Override
    protected void Activity() {
        registerMethods();
    }

    protected void registerMethods() {
    }

    protected void addMethod(String methodName, MethodProxies.MethodHandler handler) {
        addMethodHandler(methodName, new com.calvitia.sdk.servicehook.StateListAnimator() {
            @Override
            public Object TaskDescription(Object who, Method method, Object... args) throws Throwable {
                return handler.invoke(who, method, args);
            }
        });
    }
}
