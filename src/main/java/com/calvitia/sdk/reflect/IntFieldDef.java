/*
 * Wraps the target class's int field that has the same name as the holder field. Failed reads
 * return 0, and failed writes are dropped.
 */
package com.calvitia.sdk.reflect;

import java.lang.reflect.Field;

public class IntFieldDef {

    private Field declaredField;

    public IntFieldDef(Class cls, Field field) throws NoSuchFieldException {
        // Only fields declared directly on cls are found. setAccessible allows access to private
        // fields.
        declaredField = cls.getDeclaredField(field.getName());
        declaredField.setAccessible(true);
    }

    public int get(Object instance) {
        int result=0;
        try {
            result= declaredField.getInt(instance);
        } catch (Exception e) {
        }
        return result;
    }

    public void set(Object instance, int value) {
        try {
            declaredField.setInt(instance,value);
        } catch (Exception e) {
        }
    }

}
