package com.calvitia.sdk.reflect;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Wraps one instance method of cls, named like the holder field and chosen by its annotation.
 */
public class MethodDef<T> {

    private final Method method;

    public MethodDef(Class cls, Field field) throws NoSuchMethodException, ClassNotFoundException {
        method = PrimitiveTypeUtil.findMethod(cls, field);
    }

    /**
     * Any failure is swallowed and null is returned.
     */
    public T invoke(Object receiver, Object... args) {
        try {
            return (T) method.invoke(receiver, args);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Throws what the method threw, unwrapped.
     */
    public T invokeWithException(Object receiver, Object... args) throws Throwable {
        try {
            return (T) method.invoke(receiver, args);
        } catch (InvocationTargetException e) {
            throw e.getCause() != null ? e.getCause() : e;
        }
    }

    public Method getMethod() {
        return method;
    }
}
