/*
 * Wraps a constructor of a target class, chosen from the parameter types linked to a holder field,
 * and turns every failure into a null result.
 */
package com.calvitia.sdk.reflect;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;

public class CtorDef<T> {

    private Constructor constructor;

    public CtorDef(Class cls, Field field) throws NoSuchMethodException, ClassNotFoundException {
        // A null array from parameterTypes selects the public no-argument constructor. Otherwise
        // the declared constructor with those types is used, which may be non-public.
        Class[] classes = PrimitiveTypeUtil.parameterTypes(field);
        constructor = classes == null ? cls.getConstructor() : cls.getDeclaredConstructor(classes);
        constructor.setAccessible(true);
    }

    /**
     * Returns null when the call fails for any reason, including an exception thrown by the
     * constructor itself.
     */
    public T newInstance() {
        T result = null;
        try {
            result = (T) constructor.newInstance();
        } catch (Exception e) {
        }
        return result;
    }


    /**
     * Arguments must match the chosen constructor's parameters; a mismatch returns null rather
     * than throwing.
     */
    public T newInstance(Object... args) {
        T result = null;
        try {
            result = (T) constructor.newInstance(args);
        } catch (Exception e) {
        }
        return result;
    }
}
