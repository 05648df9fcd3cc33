package com.calvitia.sdk.core;

/**
 * The lock and step values that the string decoder of HookInstaller holds while it runs. It holds state
 * only: the encoded data of that decoder is not in the tree, so it decodes nothing.
 */
public final class DecodeState {
    public static final Object lock = new Object();
    public static final Object LOCK = lock;
    public static int position;
    public static int firstRow;
    public static int firstColumn;
    public static int secondRow;
    public static int secondColumn;
    public static char current;
    public static char first;
    public static char second;

    private DecodeState() {
    }
}
