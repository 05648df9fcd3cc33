package com.calvitia.sdk.stub;

/**
 * The lock and step fields that HookRegistry's string decoder holds while it runs. It holds state
 * only: the encoded data of that decoder is not in the tree, so it decodes nothing.
 */
final class DecodeState {
    static final Object LOCK = new Object();
    static int position;
    static int count;
    static char current;
    static char previous;

    private DecodeState() {
    }
}
