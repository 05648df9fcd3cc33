package com.calvitia.sdk.utils;

import java.lang.reflect.Array;

/**
 * Arguments fitted to a reflected method's parameter types.
 */
public final class ClassUtils {

    private ClassUtils() {
    }

    /** A null argument of a primitive parameter becomes that type's zero value, as a reflective call needs. */
    public static void fixArgs(Class<?>[] types, Object[] args) {
        for (int i = 0; i < types.length && i < args.length; i++) {
            if (args[i] == null && types[i].isPrimitive()) {
                args[i] = Array.get(Array.newInstance(types[i], 1), 0);
            }
        }
    }
}
