package com.calvitia.sdk.u406u4c0u4cf;

/**
 * The lock and the scratch state (length and position) that the string decoders of UserHandle hold
 * while they run. It holds state only: the encoded data of those decoders is not in the tree, so
 * they decode nothing.
 */
public final class BroadcastReceiver {
    public static final Object Application = new Object();
    public static int ActionBar;
    public static int Activity;

    private BroadcastReceiver() {
    }
}
