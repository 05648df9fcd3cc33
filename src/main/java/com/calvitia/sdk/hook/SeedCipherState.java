package com.calvitia.sdk.hook;

/**
 * The lock and step values that the string decoder of BasicMethodsHook holds while it runs. It holds state
 * only: the encoded data of that decoder is not in the tree, so it decodes nothing.
 */
public final class SeedCipherState {
    public static final Object LOCK = new Object();
    public static int index;
    public static int offset;

    /** The key step: the characters are handed back as they are. */
    public static char[] prepare(long key, char[] chars, int offset) {
        return chars;
    }

    private SeedCipherState() {
    }
}
