package com.calvitia.sdk.internal;

/**
 * The lock and counters that StringDecoder's table decoder holds while it runs. It holds state
 * only: the tables of that decoder are empty in the tree, so it decodes nothing.
 */
final class TableDecodeState {
    static final Object lock = new Object();
    static int index;
    static int count;
    static char current;
    static char previous;

    private TableDecodeState() {
    }
}
