package com.calvitia.sdk.servicestub;

/**
 * The lock and step values that the string decoders of SingleMethodStub hold while they run. It holds state
 * only: the encoded data of those decoders is not in the tree, so they decode nothing.
 */
public final class DecoderState {
    public static final Object lock = new Object();
    public static int index;

    private DecoderState() {
    }
}
