package com.calvitia.sdk.hook;

/**
 * The lock and step values that the string decoder of BasicMethodsHook holds while it runs. It holds state
 * only: the encoded data of that decoder is not in the tree, so it decodes nothing.
 */
public final class PairCipherState {
    public static final Object LOCK = new Object();
    public static int index;
    public static int firstRow;
    public static int firstColumn;
    public static int secondRow;
    public static int secondColumn;
    public static char first;
    public static char second;

    private PairCipherState() {
    }
}
