/*
 * Fills in reflection handles. A holder class declares static fields typed as FieldDef,
 * IntFieldDef and similar classes, and init assigns each of them a wrapper bound to the member of
 * the same name in a target class. The wrapper is built from the target class and the holder field
 * through the constructor that the static registry stored for the field's type. Lookups that fail
 * leave the holder field unassigned.
 */
package com.calvitia.sdk.reflect;

import com.calvitia.sdk.utils.HideApiUtils;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;

public final class ClassDef {

    /**
     * Maps each wrapper type to its (Class, Field) constructor. It is filled once in the static
     * block and only read afterwards.
     */
    private static HashMap<Class<?>, Constructor<?>> sConstructors = new HashMap<>();

    static {
        // A single try covers every put, so if one getConstructor throws, the types after it are
        // never registered.
        try {
            sConstructors.put(FieldDef.class, FieldDef.class.getConstructor(new Class[]{Class.class, Field.class}));
            sConstructors.put(MethodDef.class, MethodDef.class.getConstructor(new Class[]{Class.class, Field.class}));
            sConstructors.put(IntFieldDef.class, IntFieldDef.class.getConstructor(new Class[]{Class.class, Field.class}));
            sConstructors.put(LongFieldDef.class, LongFieldDef.class.getConstructor(new Class[]{Class.class, Field.class}));
            sConstructors.put(FloatFieldDef.class, FloatFieldDef.class.getConstructor(new Class[]{Class.class, Field.class}));
            sConstructors.put(DoubleFieldDef.class, DoubleFieldDef.class.getConstructor(new Class[]{Class.class, Field.class}));
            sConstructors.put(BooleanFieldDef.class, BooleanFieldDef.class.getConstructor(new Class[]{Class.class, Field.class}));
            sConstructors.put(StaticFieldDef.class, StaticFieldDef.class.getConstructor(new Class[]{Class.class, Field.class}));
            sConstructors.put(StaticIntFieldDef.class, StaticIntFieldDef.class.getConstructor(new Class[]{Class.class, Field.class}));
            sConstructors.put(StaticMethodDef.class, StaticMethodDef.class.getConstructor(new Class[]{Class.class, Field.class}));
            sConstructors.put(CtorDef.class, CtorDef.class.getConstructor(new Class[]{Class.class, Field.class}));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null when the class name cannot be loaded, and then no holder field is touched.
     */
    public static Class<?> init(final Class<?> holder, final String name) {
        try {
            return init(holder, Class.forName(name));
        } catch (Exception e) {
            return null;
        }
    }

    public static Class init(final Class holder, final Class<?> cls) {
        HideApiUtils.bypassHiddenAPI();
        for (final Field f : holder.getDeclaredFields()) {

            try {
                if ((f.getModifiers() & Modifier.STATIC) != 0) {
                    // The lookup uses the field's exact declared type, so a field whose type is
                    // not a registered key is skipped.
                    final Constructor<?> ctor = sConstructors.get(f.getType());
                    if (ctor != null) {
                        // A null receiver is used because only static fields are chosen. Any
                        // exception from the wrapper's constructor, such as a member that is
                        // missing in the target, is swallowed, and that field keeps its prior
                        // value.
                        f.set(null, ctor.newInstance(cls, f));
                    }
                }
            } catch (Exception e) {
                // ignored
            }
        }
        // The target class is returned even when some fields could not be bound.
        return cls;
    }
}
