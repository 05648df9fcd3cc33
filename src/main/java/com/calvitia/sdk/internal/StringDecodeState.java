package com.calvitia.sdk.internal;

/**
 * The lock and step fields that PermissionHelper's string decoder holds while it runs. It holds
 * state only: the encoded data of that decoder is not in the tree, so it decodes nothing.
 */
final class StringDecodeState {
    static final Object LOCK = new Object();
    static int index;
    static int count;
    static char current;
    static char previous;

    private StringDecodeState() {
    }
}
