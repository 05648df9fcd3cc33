package com.calvitia.sdk.reflect;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;

/**
 * Wraps one constructor of cls, chosen by the annotation on the holder field.
 */
public class CtorDef<T> {

    private Constructor constructor;

    public CtorDef(Class cls, Field field) throws NoSuchMethodException {
        // MethodInfo gives parameter types as Class objects and MethodReflectionInfo gives them as
        // names. With neither annotation, the public no-arg constructor is used.
        if (field.isAnnotationPresent(MethodInfo.class)) {
            constructor = cls.getDeclaredConstructor(field.getAnnotation(MethodInfo.class).value());
        } else if (field.isAnnotationPresent(MethodReflectionInfo.class)) {
            String[] parameterTypeNames = field.getAnnotation(MethodReflectionInfo.class).value();
            Class[] classes = new Class[parameterTypeNames.length];
            try {
                for (int i = 0; i < parameterTypeNames.length; i++) {
                    // Primitive names are tried first because Class.forName does not load
                    // primitive types.
                    Class clazz = PrimitiveTypeUtil.getPrimitiveClass(parameterTypeNames[i]);
                    if (clazz == null) {
                        clazz = Class.forName(parameterTypeNames[i]);
                    }
                    classes[i] = clazz;
                }
                constructor = cls.getDeclaredConstructor(classes);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            constructor = cls.getConstructor();
        }
        constructor.setAccessible(true);
    }

    /**
     * Any failure is swallowed and null is returned, so callers cannot tell it apart from a null
     * result.
     */
    public T newInstance() {
        T result = null;
        try {
            result = (T) constructor.newInstance();
        } catch (Exception e) {
        }
        return result;
    }


    public T newInstance(Object... args) {
        T result = null;
        try {
            result = (T) constructor.newInstance(args);
        } catch (Exception e) {
        }
        return result;
    }
}
