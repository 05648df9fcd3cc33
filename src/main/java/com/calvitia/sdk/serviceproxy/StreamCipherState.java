package com.calvitia.sdk.serviceproxy;

/**
 * The lock and step values that SecurityTolerantProxy's string decoder holds while it runs. It
 * holds state only: the encoded strings of that decoder are not in the tree, so it decodes
 * nothing.
 */
final class StreamCipherState {
    static final Object lock = new Object();
    static int index;
    static char nextValue;

    private StreamCipherState() {
    }
}
