package com.calvitia.sdk.providerhook;

import java.lang.reflect.Method;

/**
 * Handler of one provider method: by default the call goes on to the provider; its own failure
 * comes back wrapped (InvocationTargetException), as the handlers read its cause.
 */
public class MethodHandler {
    public Object invoke(Object who, Method method, Object... args) throws Throwable {
        return method.invoke(who, args);
    }
}
