package com.calvitia.sdk.internal;

/**
 * The lock and step values that the string decoder of SearchManagerHook holds while it runs. It holds state
 * only: the encoded data of that decoder is not in the tree, so it decodes nothing.
 */
public final class DecoderState {
    public static final Object lock = new Object();
    public static final Object LOCK = lock;
    public static int index;
    public static int count;
    public static int lastExitTime;
    public static char current;
    public static char previous;
    public static char currentChar;
    public static char previousChar;

    private DecoderState() {
    }
}
