package com.calvitia.sdk.hook;

/**
 * The lock and step values that the string decoder of UserManagerStub holds while it runs. It holds state
 * only: the encoded data of that decoder is not in the tree, so it decodes nothing.
 */
public final class TableDecoder {
    public static final Object LOCK = new Object();
    public static int position;

    private TableDecoder() {
    }
}
