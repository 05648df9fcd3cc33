/*
 * Defines int bit-flag constants: single bits from 1 to 64 that can be ORed together, FLAG_ALL
 * with the low eight bits set, and FLAG_NONE as -1.
 */
package com.calvitia.sdk.context;

public class ContextFlags {

    public static final int FLAG_NONE = -1;
    /**
     * Equals 255, so it also includes bit 128, which has no single flag here.
     */
    public static final int FLAG_ALL = 0b11111111;

    public static final int FLAG_1 = 1;
    public static final int FLAG_2 = 2;
    public static final int FLAG_4 = 4;
    public static final int FLAG_8 = 8;
    public static final int FLAG_16 = 16;
    public static final int FLAG_32 = 32;
    public static final int FLAG_64 = 64;

}
