package com.calvitia.sdk.hook;

/**
 * The lock and counters that ContentProviderHook's table decoder holds while it runs. It holds
 * state only: the tables of that decoder are empty in the tree, so it decodes nothing.
 */
final class ByteCipherState {
    static final Object lock = new Object();
    static int position;
    static int count;
    static char current;
    static char previous;

    private ByteCipherState() {
    }
}
