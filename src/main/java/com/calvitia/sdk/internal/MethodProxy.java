package com.calvitia.sdk.internal;

import java.lang.reflect.Method;

/**
 * A method hook of BaseHook; by default the call goes on to the object.
 */
public class MethodProxy {

    public Object invoke(Object who, Method method, Object... args) throws Throwable {
        return method.invoke(who, args);
    }
}
