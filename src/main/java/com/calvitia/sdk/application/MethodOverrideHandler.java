/*
 * Routes one reflective method call through an optional MethodHook. doInvokeWrap stores the hook
 * in a field, asks beforeInvoke whether to short-circuit, and otherwise runs doInvoke and passes
 * its return value through afterInvoke. Every step reads the stored hook, so with none set the
 * call goes straight to Method.invoke and its result comes back unchanged.
 */
package com.calvitia.sdk.application;

import com.calvitia.sdk.servicehook.MethodHook;
import com.calvitia.sdk.servicehook.ServiceResult;

import java.lang.reflect.Method;

public class MethodOverrideHandler {
    private MethodHook hook;

    public final Object doInvokeWrap(MethodHook hook, Object who, Method method, Object[] args) throws Throwable {
        this.hook = hook;
        ServiceResult intercept = new ServiceResult();
        // The hook's value is returned only when beforeInvoke returns true and also marks the
        // ServiceResult as set; in every other case the real call runs.
        if (!beforeInvoke(who, method, args, intercept) || !intercept.isSet) {
            Object ret = doInvoke(who, method, args);
            return afterInvoke(who, method, args, ret);
        }
        return intercept.getValue();
    }

    @Deprecated
    public boolean beforeInvoke(Object who, Method method, Object[] args) {
        MethodHook hook = this.hook;
        if (hook == null) {
            return false;
        }
        return hook.onBefore(who, method, args);
    }

    public boolean beforeInvoke(Object who, Method method, Object[] args, ServiceResult outBeforeInvocation) {
        MethodHook hook = this.hook;
        if (hook == null) {
            return false;
        }
        return hook.onBefore(who, method, args, outBeforeInvocation);
    }

    public Object doInvoke(Object who, Method method, Object[] args) throws Throwable {
        MethodHook hook = this.hook;
        if (hook == null) {
            // With no hook, the target is invoked directly by reflection.
            return method.invoke(who, args);
        }
        return hook.invokeOriginal(who, method, args);
    }

    public Object afterInvoke(Object who, Method method, Object[] args, Object ret) throws Throwable {
        MethodHook hook = this.hook;
        if (hook == null) {
            return ret;
        }
        return hook.onAfter(who, method, args, ret);
    }
}
