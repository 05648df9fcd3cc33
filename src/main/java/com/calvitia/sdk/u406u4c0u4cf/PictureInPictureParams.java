package com.calvitia.sdk.u406u4c0u4cf;

/**
 * The lock and the step counter that IntentFilter's string decoder and its neighbours hold while
 * they run. It holds state only: the encoded data of those decoders is not in the tree, so they
 * decode nothing.
 */
public final class PictureInPictureParams {
    public static final Object Activity = new Object();
    public static int TaskDescription;

    private PictureInPictureParams() {
    }
}
