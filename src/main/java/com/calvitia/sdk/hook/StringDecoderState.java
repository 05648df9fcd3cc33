package com.calvitia.sdk.hook;

/**
 * The lock and step values that the string decoder of WorkSourceProxy holds while it runs. It holds state
 * only: the encoded data of that decoder is not in the tree, so it decodes nothing.
 */
public final class StringDecoderState {
    public static final Object lock = new Object();
    public static int index;
    public static int position;
    public static char current;
    public static char previous;

    private StringDecoderState() {
    }
}
