package com.calvitia.sdk.hook;

/**
 * The lock and step values that the string decoder of ProxyHooks holds while it runs. It holds state
 * only: the encoded data of that decoder is not in the tree, so it decodes nothing.
 */
public final class KeyedDecodeState {
    public static final Object lock = new Object();
    public static int index;
    public static int key;

    private KeyedDecodeState() {
    }
}
