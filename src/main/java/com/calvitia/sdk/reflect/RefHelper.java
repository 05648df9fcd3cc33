package com.calvitia.sdk.reflect;

import com.calvitia.sdk.utils.HideApiUtils;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Reflection by name on objects and classes. Members are looked up through the whole class
 * hierarchy, non-public ones included, and made accessible. Lookup failures are thrown as
 * NoSuchFieldError / NoSuchMethodError; an exception thrown by the called member is rethrown
 * unchecked (checked ones wrapped in InvocationTargetError).
 */
public final class RefHelper {

    /** Unchecked carrier for a checked exception thrown by a reflectively called member. */
    public static final class InvocationTargetError extends Error {
        public InvocationTargetError(Throwable cause) {
            super(cause);
        }
    }

    private RefHelper() {
    }

    // ---- classes ----

    public static Class<?> getClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(className);
        }
    }

    /** Every interface that the class, its superclasses and their interfaces implement. */
    public static Class<?>[] getAllInterface(Class<?> cls) {
        Set<Class<?>> result = new LinkedHashSet<>();
        for (Class<?> c = cls; c != null; c = c.getSuperclass()) {
            collectInterfaces(c, result);
        }
        return result.toArray(new Class<?>[0]);
    }

    private static void collectInterfaces(Class<?> cls, Set<Class<?>> out) {
        for (Class<?> itf : cls.getInterfaces()) {
            if (out.add(itf)) {
                collectInterfaces(itf, out);
            }
        }
    }

    // ---- fields ----

    public static Field getField(Class<?> cls, String fieldName) {
        Field field = lookupField(cls, fieldName);
        if (field == null) {
            throw new NoSuchFieldError(cls.getName() + "#" + fieldName);
        }
        return field;
    }

    public static boolean hasField(Class<?> cls, String fieldName) {
        return lookupField(cls, fieldName) != null;
    }

    private static Field lookupField(Class<?> cls, String fieldName) {
        HideApiUtils.bypassHiddenAPI();
        for (Class<?> c = cls; c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(fieldName);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException ignored) {
            }
        }
        return null;
    }

    public static Object getObjectField(Object obj, String fieldName) {
        try {
            return getField(obj.getClass(), fieldName).get(obj);
        } catch (IllegalAccessException e) {
            throw new IllegalAccessError(e.getMessage());
        }
    }

    public static void setObjectField(Object obj, String fieldName, Object value) {
        try {
            getField(obj.getClass(), fieldName).set(obj, value);
        } catch (IllegalAccessException e) {
            throw new IllegalAccessError(e.getMessage());
        }
    }

    public static int getIntField(Object obj, String fieldName) {
        try {
            return getField(obj.getClass(), fieldName).getInt(obj);
        } catch (IllegalAccessException e) {
            throw new IllegalAccessError(e.getMessage());
        }
    }

    public static void setIntField(Object obj, String fieldName, int value) {
        try {
            getField(obj.getClass(), fieldName).setInt(obj, value);
        } catch (IllegalAccessException e) {
            throw new IllegalAccessError(e.getMessage());
        }
    }

    public static int getStaticIntField(Class<?> cls, String fieldName) {
        try {
            return getField(cls, fieldName).getInt(null);
        } catch (IllegalAccessException e) {
            throw new IllegalAccessError(e.getMessage());
        }
    }

    // ---- methods ----

    /** Calls the instance method that best fits the argument values. */
    public static Object callMethod(Object obj, String methodName, Object... args) {
        return invoke(findMethodBestMatch(obj.getClass(), methodName, args), obj, args);
    }

    /** Calls the instance method with exactly the given parameter types, no matching by values. */
    public static Object callMethodNotAuto(Object obj, String methodName, Class<?>[] parameterTypes, Object... args) {
        return invoke(findMethodExact(obj.getClass(), methodName, parameterTypes), obj, args);
    }

    public static Object callStaticMethod(Class<?> cls, String methodName, Object... args) {
        return invoke(findMethodBestMatch(cls, methodName, args), null, args);
    }

    public static Object invokeNonStaticMethod(Object obj, Class<?>[] parameterTypes, String methodName, Object[] args) {
        return invoke(findMethodExact(obj.getClass(), methodName, parameterTypes), obj, args);
    }

    public static Object invokeStaticMethod(String className, Class<?>[] parameterTypes, String methodName, Object[] args) {
        return invoke(findMethodExact(getClass(className), methodName, parameterTypes), null, args);
    }

    public static Method findMethodExact(Class<?> cls, String methodName, Class<?>... parameterTypes) {
        HideApiUtils.bypassHiddenAPI();
        for (Class<?> c = cls; c != null; c = c.getSuperclass()) {
            try {
                Method method = c.getDeclaredMethod(methodName, parameterTypes);
                method.setAccessible(true);
                return method;
            } catch (NoSuchMethodException ignored) {
            }
        }
        throw new NoSuchMethodError(cls.getName() + "#" + methodName);
    }

    /**
     * The method named methodName on cls or a superclass whose parameters accept the argument
     * values (null fits any non-primitive, primitives take their boxes and widening). Among
     * several, the one with the most specific parameters wins; a subclass's method beats an
     * equally specific one of its superclass.
     */
    public static Method findMethodBestMatch(Class<?> cls, String methodName, Object... args) {
        HideApiUtils.bypassHiddenAPI();
        Class<?>[] argTypes = typesOf(args);
        Method best = null;
        for (Class<?> c = cls; c != null; c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                if (!method.getName().equals(methodName) || method.isBridge()
                        || !isAssignable(argTypes, method.getParameterTypes())) {
                    continue;
                }
                if (best == null || isMoreSpecific(method.getParameterTypes(), best.getParameterTypes())
                        && !isMoreSpecific(best.getParameterTypes(), method.getParameterTypes())) {
                    best = method;
                }
            }
        }
        if (best == null) {
            throw new NoSuchMethodError(cls.getName() + "#" + methodName + describe(argTypes) + "#bestmatch");
        }
        best.setAccessible(true);
        return best;
    }

    // ---- constructors ----

    public static Object newInstance(Class<?> cls, Object... args) {
        Constructor<?> constructor = findConstructorBestMatch(cls, args);
        try {
            return constructor.newInstance(args);
        } catch (InvocationTargetException e) {
            throw unwrap(e);
        } catch (IllegalAccessException e) {
            throw new IllegalAccessError(e.getMessage());
        } catch (InstantiationException e) {
            throw new InstantiationError(e.getMessage());
        }
    }

    public static Constructor<?> findConstructorBestMatch(Class<?> cls, Object... args) {
        HideApiUtils.bypassHiddenAPI();
        Class<?>[] argTypes = typesOf(args);
        Constructor<?> best = null;
        for (Constructor<?> constructor : cls.getDeclaredConstructors()) {
            if (!isAssignable(argTypes, constructor.getParameterTypes())) {
                continue;
            }
            if (best == null || isMoreSpecific(constructor.getParameterTypes(), best.getParameterTypes())) {
                best = constructor;
            }
        }
        if (best == null) {
            throw new NoSuchMethodError(cls.getName() + describe(argTypes) + "#bestmatch");
        }
        best.setAccessible(true);
        return best;
    }

    // ---- internals ----

    private static Object invoke(Method method, Object receiver, Object[] args) {
        try {
            return method.invoke(receiver, args);
        } catch (InvocationTargetException e) {
            throw unwrap(e);
        } catch (IllegalAccessException e) {
            throw new IllegalAccessError(e.getMessage());
        }
    }

    private static RuntimeException unwrap(InvocationTargetException e) {
        Throwable cause = e.getCause() != null ? e.getCause() : e;
        if (cause instanceof RuntimeException) {
            return (RuntimeException) cause;
        }
        if (cause instanceof Error) {
            throw (Error) cause;
        }
        throw new InvocationTargetError(cause);
    }

    private static Class<?>[] typesOf(Object[] args) {
        if (args == null) {
            return new Class<?>[0];
        }
        Class<?>[] types = new Class<?>[args.length];
        for (int i = 0; i < args.length; i++) {
            types[i] = args[i] != null ? args[i].getClass() : null;
        }
        return types;
    }

    private static boolean isAssignable(Class<?>[] argTypes, Class<?>[] paramTypes) {
        if (argTypes.length != paramTypes.length) {
            return false;
        }
        for (int i = 0; i < argTypes.length; i++) {
            if (argTypes[i] == null) {
                if (paramTypes[i].isPrimitive()) {
                    return false;
                }
            } else if (!isAssignable(argTypes[i], paramTypes[i])) {
                return false;
            }
        }
        return true;
    }

    /** Whether a value of type from may be passed for a parameter of type to, with unboxing and widening. */
    private static boolean isAssignable(Class<?> from, Class<?> to) {
        if (to.isAssignableFrom(from)) {
            return true;
        }
        if (to.isPrimitive()) {
            Class<?> prim = unboxed(from);
            return prim != null && (prim == to || widens(prim, to));
        }
        if (from.isPrimitive()) {
            return to.isAssignableFrom(boxed(from));
        }
        return false;
    }

    private static boolean isMoreSpecific(Class<?>[] a, Class<?>[] b) {
        for (int i = 0; i < a.length; i++) {
            if (!isAssignable(a[i], b[i])) {
                return false;
            }
        }
        return true;
    }

    private static final Class<?>[] PRIMITIVES = {
            boolean.class, byte.class, char.class, short.class, int.class, long.class, float.class, double.class};
    private static final Class<?>[] BOXES = {
            Boolean.class, Byte.class, Character.class, Short.class, Integer.class, Long.class, Float.class, Double.class};

    private static Class<?> unboxed(Class<?> cls) {
        if (cls.isPrimitive()) {
            return cls;
        }
        for (int i = 0; i < BOXES.length; i++) {
            if (BOXES[i] == cls) {
                return PRIMITIVES[i];
            }
        }
        return null;
    }

    private static Class<?> boxed(Class<?> cls) {
        for (int i = 0; i < PRIMITIVES.length; i++) {
            if (PRIMITIVES[i] == cls) {
                return BOXES[i];
            }
        }
        return cls;
    }

    /** Java's widening primitive conversions. */
    private static boolean widens(Class<?> from, Class<?> to) {
        List<Class<?>> targets = new ArrayList<>();
        if (from == byte.class) {
            targets.add(short.class);
            targets.add(int.class);
        } else if (from == short.class || from == char.class) {
            targets.add(int.class);
        } else if (from != int.class && from != long.class && from != float.class) {
            return false;
        }
        if (from != long.class && from != float.class) {
            targets.add(long.class);
        }
        if (from != float.class) {
            targets.add(float.class);
        }
        targets.add(double.class);
        return targets.contains(to);
    }

    private static String describe(Class<?>[] types) {
        StringBuilder sb = new StringBuilder("(");
        for (int i = 0; i < types.length; i++) {
            if (i > 0) {
                sb.append(',');
            }
            sb.append(types[i] == null ? "null" : types[i].getCanonicalName());
        }
        return sb.append(')').toString();
    }
}
