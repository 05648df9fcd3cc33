package com.calvitia.sdk.proxy;

/**
 * The lock and step values that the string decoders of FixedResultProxy hold while they run. It holds state
 * only: the encoded data of those decoders is not in the tree, so they decode nothing.
 */
public final class TableCipherState {
    public static final Object LOCK = new Object();
    public static int position;
    public static int count;
    public static char current;
    public static char previous;

    private TableCipherState() {
    }
}
