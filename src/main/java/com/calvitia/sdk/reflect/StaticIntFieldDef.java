/*
 * Wraps a static int field of the target class, matched by name. Reads fall back to 0 and writes
 * fail silently.
 */
package com.calvitia.sdk.reflect;

import java.lang.reflect.Field;

public class StaticIntFieldDef {

    private Field declaredField;

    public StaticIntFieldDef(Class cls, Field field) throws NoSuchFieldException {
        declaredField = cls.getDeclaredField(field.getName());
        declaredField.setAccessible(true);
    }

    public int get() {
        int result=0;
        try {
            // getInt with a null receiver works only on a static field. On an instance field it
            // throws, and the method returns 0.
            result= declaredField.getInt(null);
        } catch (Exception e) {
        }
        return result;
    }

    public void set(int value) {
        try {
            declaredField.setInt(null,value);
        } catch (Exception e) {
        }
    }
}
