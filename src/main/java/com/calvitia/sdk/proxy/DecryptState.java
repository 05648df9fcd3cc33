package com.calvitia.sdk.proxy;

/**
 * The lock and step values that the string decoders of DefaultHookProxy hold while they run. It holds state
 * only: the encoded data of those decoders is not in the tree, so they decode nothing.
 */
public final class DecryptState {
    public static final Object lock = new Object();
    public static int index;

    private DecryptState() {
    }
}
