package com.calvitia.sdk.internal;

/**
 * The lock, step counter and key value that the string decoders of ContentProviderHook and
 * GPAddAccountActivity hold while they run. It holds state only: the encoded data of those
 * decoders is not in the tree, so they decode nothing.
 */
public final class CipherState {
    public static final Object lock = new Object();
    public static int index;
    public static char value;

    private CipherState() {
    }
}
