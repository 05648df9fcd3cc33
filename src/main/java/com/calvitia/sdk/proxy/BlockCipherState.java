package com.calvitia.sdk.proxy;

/**
 * The lock and step values that the string decoders of SafeCallProxy, ServiceStub and FixedResultProxy hold while they run. It holds state
 * only: the encoded data of those decoders is not in the tree, so they decode nothing.
 */
public final class BlockCipherState {
    public static final Object lock = new Object();
    public static final Object LOCK = lock;
    public static int index;
    public static int position;
    public static int left;
    public static int right;

    /** Key schedule steps: the keys are left as they are. */
    public static void updateKey(int[] keys) {
    }

    public static void reverseKey(int[] keys) {
    }

    public static void reverseKeys(int[] keys) {
    }

    /** The round step: the half passes through unchanged. */
    public static int round(int half) {
        return half;
    }

    public static int roundFunction(int half) {
        return half;
    }

    private BlockCipherState() {
    }
}
