package com.calvitia.sdk.hook;

/**
 * A ServiceProxy whose subclasses register their method handlers in registerMethods.
 */
public class ServiceHook extends ServiceProxy {

    public ServiceHook(Object base) {
        super(base);
    }

    @Override
    protected void registerHooks() {
        registerMethods();
    }

    protected void registerMethods() {
    }

    protected void addMethod(String methodName, MethodHandler handler) {
        addMethodHandler(methodName, handler);
    }
}
