package com.calvitia.sdk.serviceproxy;

import java.lang.reflect.Method;

/**
 * A hook for one method of an ObjectProxy. By default it calls the method on the wrapped object;
 * an exception of that call arrives wrapped in InvocationTargetException.
 */
public class MethodHook {

    public Object invoke(Object who, Method method, Object[] args) throws Throwable {
        return method.invoke(who, args);
    }

    /** Answers with a fixed value without calling the wrapped object. */
    public static class ReturnConstant extends MethodHook {
        private final Object value;

        public ReturnConstant(Object value) {
            this.value = value;
        }

        @Override
        public Object invoke(Object who, Method method, Object[] args) {
            return value;
        }
    }
}
