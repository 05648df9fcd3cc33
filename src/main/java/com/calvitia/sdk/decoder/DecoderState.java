package com.calvitia.sdk.decoder;

/**
 * The lock and the step counter that the string decoders of GmsUtils and IntentActionRules hold
 * while they run. It holds state only: the encoded data of those decoders is not in the tree, so
 * they decode nothing.
 */
public final class DecoderState {
    public static final Object lock = new Object();
    public static int index;

    private DecoderState() {
    }
}
