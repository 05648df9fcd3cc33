package com.calvitia.sdk.u406u4c0u4cf;

import java.lang.reflect.Method;

/**
 * The method handlers that ServiceProxy registers by name, and the argument rewrite they share.
 */
public class MethodProxies {

    /**
     * Puts the host package in place of the virtual package the caller passed.
     */
    public static void processArgs(Object[] args) {
        IntentSender.TaskDescription(args);
    }

    /**
     * A handler for one method: the plain form forwards the call to the real service.
     */
    public static class MethodHandler {
        public Object invoke(Object proxy, Method method, Object... args) throws Throwable {
            return method.invoke(proxy, args);
        }
    }
}
