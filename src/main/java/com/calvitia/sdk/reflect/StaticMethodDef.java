package com.calvitia.sdk.reflect;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Wraps one static method of cls, named like the holder field and chosen by its annotation.
 */
public class StaticMethodDef<T> {

    private final Method method;

    public StaticMethodDef(Class cls, Field field) throws NoSuchMethodException, ClassNotFoundException {
        method = PrimitiveTypeUtil.findMethod(cls, field);
    }

    /**
     * Any failure is swallowed and null is returned.
     */
    public T invoke(Object... args) {
        try {
            return (T) method.invoke(null, args);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Throws what the method threw, unwrapped.
     */
    public T invokeWithException(Object... args) throws Throwable {
        try {
            return (T) method.invoke(null, args);
        } catch (InvocationTargetException e) {
            throw e.getCause() != null ? e.getCause() : e;
        }
    }
}
