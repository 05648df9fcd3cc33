package com.calvitia.sdk.proxy;

/**
 * A ServiceHook whose subclasses register their handlers with addMethodProxy.
 */
public class MethodProxyStub extends ServiceHook {

    public MethodProxyStub(Object base) {
        super(base);
    }

    protected void addMethodProxy(String methodName, MethodHandler handler) {
        addMethodHandler(methodName, handler);
    }
}
