package com.calvitia.sdk.cipher;

/**
 * The lock, seed and step counter that ServerProviderDelegate's string decoder holds while it
 * runs. It holds state only: the encoded strings of that decoder are not in the tree, so it
 * decodes nothing.
 */
public final class StringCipherState {
    public static final Object lock = new Object();
    public static int seed;
    public static int position;

    private StringCipherState() {
    }
}
