package com.calvitia.sdk.utils;

/**
 * Unboxing of hook arguments whose boxed type differs between Android versions.
 */
public class ClassTypeUtils {

    /**
     * Any Number gives its int value; anything else, null included, gives 0.
     */
    public static int intValue(Object value) {
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }
}
