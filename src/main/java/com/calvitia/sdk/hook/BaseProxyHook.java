package com.calvitia.sdk.hook;

/**
 * A ServiceProxy whose subclasses register their method handlers in registerHandlers through
 * registerMap (HookHelper).
 */
public class BaseProxyHook extends ServiceProxy {

    public BaseProxyHook(Object base) {
        super(base);
    }

    @Override
    protected void registerHooks() {
        registerHandlers();
    }

    protected void registerHandlers() {
    }

    protected void registerMap(String methodName, MethodHandler handler) {
        addMethodHandler(methodName, handler);
    }
}
