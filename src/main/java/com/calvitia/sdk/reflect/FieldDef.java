package com.calvitia.sdk.reflect;

import java.lang.reflect.Field;

public class FieldDef<T> {

    private Field declaredField;

    /**
     * Resolves the field of the same name on cls. A missing field throws, so ClassDef skips the
     * holder field.
     */
    public FieldDef(Class cls, Field field) throws NoSuchFieldException {
        declaredField = cls.getDeclaredField(field.getName());
        declaredField.setAccessible(true);
    }

    /**
     * A failed read yields null, and a failed write is silently dropped.
     */
    public T get(Object instance) {
        try {
            return (T) declaredField.get(instance);
        } catch (Exception e) {
            return null;
        }
    }

    public void set(Object instance, T value) {
        try {
            declaredField.set(instance, value);
        } catch (Exception e) {
        }
    }
}
