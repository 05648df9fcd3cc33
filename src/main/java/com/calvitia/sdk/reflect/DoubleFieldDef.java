/*
 * Binds to the target class's double field that has the same name as the holder field. get returns
 * 0 on failure, and set ignores failures.
 */
package com.calvitia.sdk.reflect;

import java.lang.reflect.Field;

public class DoubleFieldDef {

    private Field declaredField;

    public DoubleFieldDef(Class cls, Field field) throws NoSuchFieldException {
        // getDeclaredField sees only fields declared on cls itself, not inherited ones. A missing
        // field throws here, and ClassDef.init swallows that.
        declaredField = cls.getDeclaredField(field.getName());
        declaredField.setAccessible(true);
    }

    public double get(Object instance) {
        double result=0;
        try {
            result= declaredField.getDouble(instance);
        } catch (Exception e) {
        }
        return result;
    }

    public void set(Object instance, double value) {
        try {
            declaredField.setDouble(instance,value);
        } catch (Exception e) {
        }
    }
}
