package com.calvitia.sdk.serviceproxy;

/**
 * The lock and step values that the string decoders of FixedResultProxy hold while they run. It holds state
 * only: the encoded data of those decoders is not in the tree, so they decode nothing.
 */
public final class FeistelCipherState {
    public static final Object lock = new Object();
    public static int index;
    public static int left;
    public static int right;

    /** Key schedule step: the keys are left as they are. */
    public static void reverseKeys(int[] keys) {
    }

    /** The round step: the half passes through unchanged. */
    public static int roundFunction(int half) {
        return half;
    }

    private FeistelCipherState() {
    }
}
