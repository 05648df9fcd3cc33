package com.calvitia.sdk.reflect;

import java.lang.reflect.Field;

/**
 * Maps a primitive type's name to its class, which Class.forName does not load.
 */
public final class PrimitiveTypeUtil {
    private PrimitiveTypeUtil() {
    }

    public static Class<?> getPrimitiveClass(String name) {
        switch (name) {
            case "boolean": return boolean.class;
            case "byte": return byte.class;
            case "char": return char.class;
            case "short": return short.class;
            case "int": return int.class;
            case "long": return long.class;
            case "float": return float.class;
            case "double": return double.class;
            case "void": return void.class;
            default: return null;
        }
    }

    /** The parameter types that a holder field's annotation names; null when it has none. */
    static Class<?>[] parameterTypes(Field field) throws ClassNotFoundException {
        if (field.isAnnotationPresent(MethodInfo.class)) {
            return field.getAnnotation(MethodInfo.class).value();
        }
        if (!field.isAnnotationPresent(MethodReflectionInfo.class)) {
            return null;
        }
        String[] names = field.getAnnotation(MethodReflectionInfo.class).value();
        Class<?>[] classes = new Class<?>[names.length];
        for (int i = 0; i < names.length; i++) {
            // Primitive names are tried first because Class.forName does not load
            // primitive types.
            Class<?> clazz = getPrimitiveClass(names[i]);
            classes[i] = clazz != null ? clazz : Class.forName(names[i]);
        }
        return classes;
    }
}
