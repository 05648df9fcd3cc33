package com.calvitia.sdk.servicehook;

import java.lang.reflect.Method;

/**
 * A MethodHook that a service proxy's invocation handler looks up by method name and hands the
 * call to.
 */
public class MethodProxy extends MethodHook {

    public Object handle(Object who, Method method, Object[] args) throws Throwable {
        return invoke(who, method, args);
    }
}
