package com.calvitia.sdk.hook;

import java.lang.reflect.Method;

/**
 * A method hook in the beforeCall / call / afterCall form. It runs through the MethodHook steps,
 * so the service stubs' handler tables drive it like the other hooks: beforeCall returning false
 * skips the real call and the call returns null.
 */
public class MethodHook extends com.calvitia.sdk.servicehook.StateListAnimator {

    public boolean beforeCall(Object who, Method method, Object... args) {
        return true;
    }

    public Object call(Object who, Method method, Object... args) throws Throwable {
        return method.invoke(who, args);
    }

    public Object afterCall(Object who, Method method, Object[] args, Object result) throws Throwable {
        return result;
    }

    @Override
    public boolean onBefore(Object who, Method method, Object[] args, com.calvitia.sdk.servicehook.ServiceResult result) {
        if (beforeCall(who, method, args)) {
            return false;
        }
        result.setValue(null);
        return true;
    }

    @Override
    public Object invokeOriginal(Object who, Method method, Object[] args) throws Throwable {
        return call(who, method, args);
    }

    @Override
    public Object onAfter(Object who, Method method, Object[] args, Object result) throws Throwable {
        return afterCall(who, method, args, result);
    }
}
