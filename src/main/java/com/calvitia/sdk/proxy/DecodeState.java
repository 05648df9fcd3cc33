package com.calvitia.sdk.proxy;

/**
 * The lock and step values that the string decoders of ServiceProxy and UidArgProxy hold while they run. It holds state
 * only: the encoded data of those decoders is not in the tree, so they decode nothing.
 */
public final class DecodeState {
    public static final Object lock = new Object();
    public static int index;
    public static int length;

    private DecodeState() {
    }
}
