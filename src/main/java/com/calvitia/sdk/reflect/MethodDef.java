package com.calvitia.sdk.reflect;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Wraps one method of cls, named like the holder field and chosen by its annotation; with no
 * annotation, the first declared method of that name.
 */
public class MethodDef<T> {

    private final Method method;

    public MethodDef(Class cls, Field field) throws NoSuchMethodException, ClassNotFoundException {
        Class<?>[] types = PrimitiveTypeUtil.parameterTypes(field);
        Method found = null;
        if (types != null) {
            found = cls.getDeclaredMethod(field.getName(), types);
        } else {
            for (Method candidate : cls.getDeclaredMethods()) {
                if (candidate.getName().equals(field.getName())) {
                    found = candidate;
                    break;
                }
            }
            if (found == null) {
                throw new NoSuchMethodException(cls.getName() + "." + field.getName());
            }
        }
        found.setAccessible(true);
        method = found;
    }

    public Class<?>[] getParameterTypes() {
        return method.getParameterTypes();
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
    public T invokeWithException(Object receiver, Object... args) throws Exception {
        try {
            return (T) method.invoke(receiver, args);
        } catch (InvocationTargetException e) {
            if (e.getCause() instanceof Error) {
                throw (Error) e.getCause();
            }
            throw e.getCause() instanceof Exception ? (Exception) e.getCause() : e;
        }
    }
}
