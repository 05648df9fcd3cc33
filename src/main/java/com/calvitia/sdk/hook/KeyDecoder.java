package com.calvitia.sdk.hook;

/**
 * The lock and step values that the string decoder of UserManagerStub holds while it runs. It holds state
 * only: the encoded data of that decoder is not in the tree, so it decodes nothing.
 */
public final class KeyDecoder {
    public static final Object LOCK = new Object();
    public static int position;
    public static int step;

    /** The key step: the characters are handed back as they are. */
    public static char[] prepare(long key, char[] chars, int offset) {
        return chars;
    }

    private KeyDecoder() {
    }
}
