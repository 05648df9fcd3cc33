package com.calvitia.sdk.reflect;

import java.lang.reflect.Field;

public class BooleanFieldDef {

    private Field declaredField;

    /**
     * Resolves the field of the same name on cls. A missing field throws, so ClassDef skips the
     * holder field.
     */
    public BooleanFieldDef(Class cls, Field field) throws NoSuchFieldException {
        declaredField = cls.getDeclaredField(field.getName());
        declaredField.setAccessible(true);
    }

    /**
     * A failed read yields false, and a failed write is silently dropped.
     */
    public boolean get(Object instance) {
        boolean result=false;
        try {
            result= declaredField.getBoolean(instance);
        } catch (Exception e) {
        }
        return result;
    }

    public void set(Object instance, boolean value) {
        try {
            declaredField.setBoolean(instance,value);
        } catch (Exception e) {
        }
    }

}
