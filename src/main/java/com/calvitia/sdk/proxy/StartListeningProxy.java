package com.calvitia.sdk.proxy;

import android.content.AttributionSource;

import com.calvitia.sdk.client.VirtualClient;

import java.lang.reflect.Method;

public class StartListeningProxy extends com.calvitia.sdk.u406u4c0u4cf.ServiceProxy {
    @Override
    protected void registerMethods() {
        addMethod("startListening", new AttributionSourceHook());

        // Opaque counter check: an even value ends in an ArithmeticException.
        int indexBase = index + 59;
        counter = indexBase % 128;
        if (indexBase % 2 == 0) {
            int zero = 0;
            int oops = 47 / zero;
        }
    }

    private static int index;
    private static int counter = 1;

    private static class AttributionSourceHook extends MethodHook {
        private static int index;
        private static int counter = 1;

        @Override
        public Object invoke(Object obj, Method method, Object[] args) throws Throwable {
            int indexBase = counter + 77;
            index = indexBase % 128;

            if (indexBase % 2 != 0) {
                args[3] = com.calvitia.sdk.compat.AttributionSourceCompat.withUidAndPackage(
                        (AttributionSource) args[2], VirtualClient.getInst().getVirtualClientUid(), VirtualClient.getInst().getVirtualClientPkgName());
            } else {
                args[2] = com.calvitia.sdk.compat.AttributionSourceCompat.withUidAndPackage(
                        (AttributionSource) args[2], VirtualClient.getInst().getVirtualClientUid(), VirtualClient.getInst().getVirtualClientPkgName());
            }
            return super.invoke(obj, method, args);
        }
    }


    public StartListeningProxy(Object obj) {
        super(obj);
    }
}
