package com.calvitia.sdk.utils;

import java.util.Collection;
import java.util.Objects;

/**
 * Argument-array lookups of the hooks. indexOf, indexOfFirst and indexOfLast match the exact
 * class; indexOfObject, indexOfFirstPlus and getFirst also match subclasses and implementations
 * (callers pass interfaces such as IBinder or IIntentReceiver there). -1 means not found.
 */
public class ArrayUtils {

    private ArrayUtils() {
    }

    public static boolean isEmpty(Object[] array) {
        return array == null || array.length == 0;
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static <T> boolean contains(T[] array, T value) {
        if (array == null) {
            return false;
        }
        for (T item : array) {
            if (Objects.equals(item, value)) {
                return true;
            }
        }
        return false;
    }

    public static int indexOf(Object[] array, Class<?> type, int start) {
        if (array == null) {
            return -1;
        }
        for (int i = Math.max(start, 0); i < array.length; i++) {
            if (array[i] != null && array[i].getClass() == type) {
                return i;
            }
        }
        return -1;
    }

    public static int indexOfFirst(Object[] array, Class<?> type) {
        return indexOf(array, type, 0);
    }

    public static int indexOfLast(Object[] array, Class<?> type) {
        if (array == null) {
            return -1;
        }
        for (int i = array.length - 1; i >= 0; i--) {
            if (array[i] != null && array[i].getClass() == type) {
                return i;
            }
        }
        return -1;
    }

    public static int indexOfObject(Object[] array, Class<?> type, int start) {
        if (array == null || type == null) {
            return -1;
        }
        for (int i = Math.max(start, 0); i < array.length; i++) {
            if (type.isInstance(array[i])) {
                return i;
            }
        }
        return -1;
    }

    public static int indexOfFirstPlus(Object[] array, Class<?> type) {
        return indexOfObject(array, type, 0);
    }

    @SuppressWarnings("unchecked")
    public static <T> T getFirst(Object[] array, Class<T> type) {
        int index = indexOfObject(array, type, 0);
        return index < 0 ? null : (T) array[index];
    }

    /**
     * Index in a method's parameter types of the first one equal to type, from start on.
     */
    public static int protoIndexOf(Class<?>[] paramTypes, Class<?> type, int start) {
        if (paramTypes == null) {
            return -1;
        }
        for (int i = Math.max(start, 0); i < paramTypes.length; i++) {
            if (paramTypes[i] == type) {
                return i;
            }
        }
        return -1;
    }

    public static int protoIndexOf(Class<?>[] paramTypes, Class<?> type) {
        return protoIndexOf(paramTypes, type, 0);
    }

    public static int[] toIntArray(Collection<Integer> values) {
        int[] result = new int[values.size()];
        int i = 0;
        for (Integer value : values) {
            result[i++] = value;
        }
        return result;
    }
}
