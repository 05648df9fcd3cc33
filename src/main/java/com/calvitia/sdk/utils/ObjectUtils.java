/*
 * Static null-aware helpers: equality and ordering that treat null as an ordinary value,
 * null-to-empty string conversion, and copying between primitive and boxed long and int arrays.
 */
package com.calvitia.sdk.utils;

public class ObjectUtils {

    /**
     * Throwing here stops instantiation even through reflection.
     */
    private ObjectUtils() {
        throw new AssertionError();
    }

    /**
     * 判断两个对象是否一致
     *
     * @param a 对象a
     * @param b 对象b
     * @return 是否相同
     */
    public static boolean isEquals(final Object a, final Object b) {
        // The identity check returns true at once for the same instance or two nulls. After that,
        // a null a equals nothing, since b is then non-null.
        return a == b || (a == null ? b == null : a.equals(b));
    }

    /**
     * 判断对象是否为null，为null时返回""
     *
     * @param o 对象
     * @return String
     */
    public static String nullStrToEmpty(Object o) {
        return (o == null ? "" : (o instanceof String ? (String) o : o.toString()));
    }

    public static Long[] transformLongArray(long[] longs) {
        Long[] longObjs = new Long[longs.length];
        for (int i = 0; i < longs.length; i++) {
            longObjs[i] = longs[i];
        }
        return longObjs;
    }

    public static long[] transformLongArray(Long[] longObjs) {
        long[] longs = new long[longObjs.length];
        for (int i = 0; i < longObjs.length; i++) {
            // Unboxing throws NullPointerException if any element is null.
            longs[i] = longObjs[i];
        }
        return longs;
    }

    public static Integer[] transformIntArray(int[] ints) {
        Integer[] intObjs = new Integer[ints.length];
        for (int i = 0; i < ints.length; i++) {
            intObjs[i] = ints[i];
        }
        return intObjs;
    }

    public static int[] transformIntArray(Integer[] intObjs) {
        int[] ints = new int[intObjs.length];
        for (int i = 0; i < intObjs.length; i++) {
            // Unboxing throws NullPointerException if any element is null.
            ints[i] = intObjs[i];
        }
        return ints;
    }

    /**
     * Example: compare(null, 5) is -1, compare(5, null) is 1, and compare(3, 5) delegates to
     * compareTo. v1 must implement Comparable, or the cast throws ClassCastException.
     */
    public static <V> int compare(V v1, V v2) {
        // null is minimum
        return v1 == null ? (v2 == null ? 0 : -1) : (v2 == null ? 1 : ((Comparable<? super V>) v1).compareTo(v2));
    }
}
