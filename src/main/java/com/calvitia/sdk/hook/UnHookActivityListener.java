package com.calvitia.sdk.hook;

/**
 * The lock and step values that the string decoder of BasicServiceProxy holds while it runs. It holds state
 * only: the encoded data of that decoder is not in the tree, so it decodes nothing.
 */
public final class UnHookActivityListener {
    public static final Object lock = new Object();
    public static int index;
    public static int left;
    public static int right;

    /** Key schedule step: the keys are left as they are. */
    public static void shuffleKeys(int[] keys) {
    }

    /** The round step: the half passes through unchanged. */
    public static int roundFunction(int half) {
        return half;
    }

    private UnHookActivityListener() {
    }
}
