package com.calvitia.sdk.proxy;

import com.calvitia.sdk.u406u4c0u4cf.SharedPreferences;

/**
 * Service stub whose subclasses register their hooks (CommonHooks, ExtraHooks) in run(), which
 * runs when the stub is built.
 */
public class ProxyBase extends SharedPreferences {

    public ProxyBase(Object base) {
        super(base);
    }

    @Override
    protected void Activity() {
        run();
    }

    protected void run() {
    }

    protected void addHook(String methodName, com.calvitia.sdk.servicehook.StateListAnimator hook) {
        addMethodHandler(methodName, hook);
    }
}
