package com.calvitia.sdk.u406u4c0u4cf;

/**
 * The two values that CalviTia's async start hands to Context. Their meaning cannot be told from
 * that one caller.
 */
public final class DialogInterface {
    public static final int Application = 0;
    public static final int TaskDescription = 0;

    private DialogInterface() {
    }
}
