/*
 * Wraps a long field of the target class, matched by the holder field's name. Reads fall back to 0
 * and writes fail silently.
 */
package com.calvitia.sdk.reflect;

import java.lang.reflect.Field;

public class LongFieldDef {

    private Field declaredField;

    /**
     * Lookup failure propagates as an exception, which ClassDef.init catches, leaving the holder
     * field unset.
     */
    public LongFieldDef(Class cls, Field field) throws Exception {
        declaredField = cls.getDeclaredField(field.getName());
        declaredField.setAccessible(true);
    }

    public long get(Object instance) {
        long result= 0;
        try {
            result= declaredField.getLong(instance);
        } catch (Exception e) {
        }
        return result;
    }

    public void set(Object instance, long value) {
        try {
            declaredField.setLong(instance,value);
        } catch (Exception e) {
        }
    }
}
