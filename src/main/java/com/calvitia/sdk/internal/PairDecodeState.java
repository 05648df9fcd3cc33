package com.calvitia.sdk.internal;

/**
 * The lock and counters that StringDecoder's pair decoder holds while it runs. It holds state only:
 * the encoded data of that decoder is not in the tree, so it decodes nothing.
 */
final class PairDecodeState {
    static final Object lock = new Object();
    static int position;
    static char first;
    static char second;
    static int firstRow;
    static int firstColumn;
    static int secondRow;
    static int secondColumn;

    private PairDecodeState() {
    }
}
