package com.calvitia.sdk.u406u4c0u4cf;

import java.lang.reflect.Method;

class ProxyHandler extends MethodProxies.MethodHandler {
    final SystemServiceProxy
            serviceProxy;
    private static int counter = 1;
    private static int lastIndex;

    ProxyHandler(SystemServiceProxy app) {
        super();
        this.serviceProxy = app;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object... args) throws Throwable {
        int i = counter + 35;
        int x = i % 128;
        lastIndex = x;
        int i2 = i % 2;
        Object ret;
        if (i2 != 0) {
            MethodProxies.processArgs(args);
            ret = super.invoke(proxy, method, args);
            // Opaque branch: the call on a null receiver throws.
            ((ProxyHandler) null).superHashCode();
        } else {
            MethodProxies.processArgs(args);
            ret = super.invoke(proxy, method, args);
        }
        int i3 = counter + 45;
        int x2 = i3 % 128;
        lastIndex = x2;
        if (i3 % 2 != 0) {
            // Opaque branch: reading the length of a null array throws.
            int length = ((Object[]) null).length;
        }
        return ret;
    }

    private int superHashCode() {
        return super.hashCode();
    }

}
