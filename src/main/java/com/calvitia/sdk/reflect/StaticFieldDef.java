/*
 * Wraps a static field of any type in the target class, matched by the holder field's name. Reads
 * and writes use a null receiver.
 */
package com.calvitia.sdk.reflect;

import java.lang.reflect.Field;

public class StaticFieldDef<T> {

    private Field declaredField;

    public StaticFieldDef(Class cls, Field field) throws NoSuchFieldException {
        declaredField = cls.getDeclaredField(field.getName());
        declaredField.setAccessible(true);
    }

    public T get() {
        T result= null;
        try {
            // The unchecked cast to T does not check the type here, so a mismatch surfaces only
            // where the caller uses the value. Any reflective failure yields null.
            result=(T) declaredField.get(null);
        } catch (Exception e) {
        }
        return result;
    }

    public void set(T value) {
        try {
            declaredField.set(null,value);
        } catch (Exception e) {
        }

    }

    /**
     * Reports the field's declared type, so callers can check it before calling set.
     */
    public Class<?> getFieldType(){
        return declaredField.getType();
    }
}
