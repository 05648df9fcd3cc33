package com.calvitia.sdk.servicestub;

import com.calvitia.sdk.u406u4c0u4cf.IntentSender;

import java.lang.reflect.Method;

/**
 * The handler that ServiceStub registers by method name: invoke is the call itself, and its plain
 * form forwards it to the real service.
 */
public class MethodHandler {

    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        return method.invoke(proxy, args);
    }

    /**
     * Puts the host package in place of the virtual package the caller passed.
     */
    public static class Default extends MethodHandler {
        @Override
        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            IntentSender.TaskDescription(args);
            return super.invoke(proxy, method, args);
        }
    }
}
