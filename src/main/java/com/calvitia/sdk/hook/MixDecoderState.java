package com.calvitia.sdk.hook;

/**
 * The lock and step values that the string decoder of ComponentServiceProxy holds while it runs. It holds state
 * only: the encoded data of that decoder is not in the tree, so it decodes nothing.
 */
public final class MixDecoderState {
    public static final Object LOCK = new Object();
    public static int index;
    public static char value;

    private MixDecoderState() {
    }
}
