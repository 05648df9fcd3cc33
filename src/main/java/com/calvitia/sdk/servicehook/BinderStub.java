package com.calvitia.sdk.servicehook;

/**
 * A stub over a binder interface that a hooked call hands back: inject() sets up its binder
 * wrapper, and getProxyInterface() is the interface to hand on in place of the real one.
 */
public class BinderStub extends com.calvitia.sdk.u406u4c0u4cf.SharedPreferences {

    public BinderStub(Object base) {
        super(base);
    }

    public void inject() {
        createBinderProxy();
    }

    public Object getProxyInterface() {
        return getProxy();
    }
}
