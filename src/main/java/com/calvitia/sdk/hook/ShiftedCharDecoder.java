package com.calvitia.sdk.hook;

/**
 * The lock and step fields that IntResultListenerProxy's string decoder holds while it runs. It
 * holds state only: the encoded data of that decoder is not in the tree, so it decodes nothing.
 */
final class ShiftedCharDecoder {
    static final Object LOCK = new Object();
    static int index;
    static int rotation;
    static char current;

    private ShiftedCharDecoder() {
    }
}
