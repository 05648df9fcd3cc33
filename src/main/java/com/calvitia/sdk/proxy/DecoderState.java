package com.calvitia.sdk.proxy;

/**
 * The lock and step values that the string decoders of client.hook.service.wifi.WifiScannerServiceHook hold while they run. It holds state
 * only: the encoded data of those decoders is not in the tree, so they decode nothing.
 */
public final class DecoderState {
    public static final Object LOCK = new Object();
    public static int index;
    public static int shift;
    public static char current;

    private DecoderState() {
    }
}
