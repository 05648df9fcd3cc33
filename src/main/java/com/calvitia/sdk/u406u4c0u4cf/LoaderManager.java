package com.calvitia.sdk.u406u4c0u4cf;

/**
 * The lock and the scratch state (read position and the two block halves) that the block decoders
 * of Rect, Mode, OnTouchListener, OnAttachStateChangeListener and DexOatHelper hold while they run.
 * It holds state only: the keys and encoded data of those decoders are not in the tree, so they
 * decode nothing, and the key step and round step below leave the keys and the halves as they are.
 */
public final class LoaderManager {
    public static final Object Activity = new Object();
    public static int TaskDescription;
    public static int ActionBar;
    public static int StateListAnimator;

    private LoaderManager() {
    }

    /** The key step that the decoders call before and after each block: it changes no key. */
    public static void TaskDescription(int[] keys) {
    }

    /** The round step of a block half: it mixes nothing in. */
    public static int StateListAnimator(int half) {
        return 0;
    }
}
