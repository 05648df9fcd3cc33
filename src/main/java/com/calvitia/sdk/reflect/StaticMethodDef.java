package com.calvitia.sdk.reflect;

import java.lang.reflect.Field;

/**
 * Wraps one static method of cls, found as MethodDef finds it and called with no receiver.
 */
public class StaticMethodDef<T> {

    private final MethodDef<T> method;

    public StaticMethodDef(Class cls, Field field) throws NoSuchMethodException, ClassNotFoundException {
        method = new MethodDef<>(cls, field);
    }

    /**
     * Any failure is swallowed and null is returned.
     */
    public T invoke(Object... args) {
        return method.invoke(null, args);
    }

    /**
     * Throws what the method threw, unwrapped.
     */
    public T invokeWithException(Object... args) throws Exception {
        return method.invokeWithException(null, args);
    }
}
