package com.calvitia.sdk.u406u4c0u4cf;

/**
 * The lock and the read position that the string decoders of Size hold while they run. It holds
 * state only: the encoded data of those decoders is not in the tree, so they decode nothing.
 */
public final class AssistContent {
    public static final Object Application = new Object();
    public static int StateListAnimator;

    private AssistContent() {
    }
}
