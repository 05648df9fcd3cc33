package com.calvitia.sdk.proxy;

/**
 * The lock and step values that the string decoders of FixedResultProxy hold while they run. It holds state
 * only: the encoded data of those decoders is not in the tree, so they decode nothing.
 */
public final class CharCipherState {
    public static final Object lock = new Object();
    public static final Object LOCK = lock;
    public static int index;
    public static int position;
    public static char current;

    private CharCipherState() {
    }
}
