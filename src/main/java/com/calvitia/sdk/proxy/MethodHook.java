package com.calvitia.sdk.proxy;

import com.calvitia.sdk.u406u4c0u4cf.MethodProxies;

import java.lang.reflect.Method;

/**
 * A handler that this package's proxies register with addMethod (u406u4c0u4cf.ServiceProxy); its
 * plain form forwards the call to the real service.
 */
public class MethodHook extends MethodProxies.MethodHandler {

    /**
     * Answers with the fixed result; the real service is not called.
     */
    public static class FixedResult extends MethodHook {
        private final Object result;

        public FixedResult(Object result) {
            this.result = result;
        }

        @Override
        public Object invoke(Object proxy, Method method, Object... args) {
            return result;
        }
    }

    /**
     * Forwards the call as it is.
     */
    public static class Passthrough extends MethodHook {
    }
}
