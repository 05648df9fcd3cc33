package com.calvitia.sdk.crypt;

/**
 * The lock and step counters that ContextConstants' table decoder holds while it runs. It holds
 * state only: the encoded data is not in the tree, so it decodes nothing; expand hands back a copy
 * of the characters it is given.
 */
public final class TableCipher {
    public static final Object lock = new Object();
    public static int position;
    public static int offset;

    private TableCipher() {
    }

    public static char[] expand(long key, char[] chars, int code) {
        return chars == null ? null : chars.clone();
    }
}
