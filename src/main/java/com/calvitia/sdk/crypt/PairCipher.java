package com.calvitia.sdk.crypt;

/**
 * The lock and step counter that ContextConstants' pair decoder holds while it runs. State only;
 * it decodes nothing.
 */
public final class PairCipher {
    public static final Object lock = new Object();
    public static int position;

    private PairCipher() {
    }
}
