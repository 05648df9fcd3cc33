package com.calvitia.sdk.hook;

/**
 * The lock and step values that the string decoder of AccountManagerHook holds while it runs. It holds state
 * only: the encoded data of that decoder is not in the tree, so it decodes nothing.
 */
public final class KeyedDecoderState {
    public static final Object lock = new Object();
    public static int index;
    public static int position;

    /** The key step: the characters are handed back as they are. */
    public static char[] prepare(long key, char[] chars, int offset) {
        return chars;
    }

    private KeyedDecoderState() {
    }
}
