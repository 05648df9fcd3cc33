package com.calvitia.sdk.u406u4c0u4cf;

/**
 * The lock and the scratch state (position, current char and rotation) that the string decoders of
 * KeyEvent and SparseArray hold while they run. It holds state only: the encoded data of those
 * decoders is not in the tree, so they decode nothing.
 */
public final class VoiceInteractor {
    public static final Object TaskDescription = new Object();
    public static int Application;
    public static char ActionBar;
    public static int StateListAnimator;

    private VoiceInteractor() {
    }
}
