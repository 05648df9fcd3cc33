package com.calvitia.sdk.reflect;

import java.lang.reflect.Field;

public class FloatFieldDef {

    private Field declaredField;

    /**
     * Resolves the field of the same name on cls. A missing field throws, so ClassDef skips the
     * holder field.
     */
    public FloatFieldDef(Class cls, Field field) throws NoSuchFieldException {
        declaredField = cls.getDeclaredField(field.getName());
        declaredField.setAccessible(true);
    }

    /**
     * A failed read yields 0f, and a failed write is silently dropped.
     */
    public float get(Object instance) {
        float result=0f;
        try {
            result= declaredField.getFloat(instance);
        } catch (Exception e) {
        }
        return result;
    }

    public void set(Object instance, float value) {
        try {
            declaredField.setFloat(instance,value);
        } catch (Exception e) {
        }
    }

}
