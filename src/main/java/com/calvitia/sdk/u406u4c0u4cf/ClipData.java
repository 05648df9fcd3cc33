package com.calvitia.sdk.u406u4c0u4cf;

/**
 * The lock and the scratch state (read position, the current pair of chars and their row/column)
 * that the string decoders of Layout, OnLongClickListener and Scene hold while they run. It holds
 * state only: the encoded data of those decoders is not in the tree, so they decode nothing.
 */
public final class ClipData {
    public static final Object Dialog = new Object();
    public static int ActionBar;
    public static char Application;
    public static char StateListAnimator;
    public static int Activity;
    public static int PendingIntent;
    public static int TaskDescription;
    public static int Fragment;

    private ClipData() {
    }
}
