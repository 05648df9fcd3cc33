package com.calvitia.sdk.hook;

/**
 * The lock and step values that the string decoders of HookInstaller and ResultWrappingProxy hold while they run. It holds state
 * only: the encoded data of those decoders is not in the tree, so they decode nothing.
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
