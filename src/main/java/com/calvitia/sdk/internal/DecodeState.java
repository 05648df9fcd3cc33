package com.calvitia.sdk.internal;

/**
 * The lock, key and step counters that the string decoders of StringTable, PermissionServiceHook
 * and VirtualActivityStack hold while they run. It holds state only: the encoded data of those
 * decoders is not in the tree, so they decode nothing.
 */
public final class DecodeState {
    public static final Object lock = new Object();
    public static final Object LOCK = lock;
    public static int key;
    public static int index;
    public static int position;
    public static char first;
    public static char second;
    public static int firstRow;
    public static int firstColumn;
    public static int secondRow;
    public static int secondColumn;

    private DecodeState() {
    }
}
