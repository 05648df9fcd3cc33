package com.calvitia.sdk.hook;

public class MaskedCharDecoder {
    public static final Object LOCK = new Object();
    public static int offset;
    public static int index;

    // Moves up to four characters whose mask bit equals the given bit to the front.
    public static char[] reorder(long mask, char[] chars, int bit) {
        int length = chars.length;
        char[] result = new char[length];
        int front = 0;
        int back = 4;
        for (int i = 0; i < chars.length; i++) {
            if ((mask >>> i & 1L) == bit && front < 4 || back >= length) {
                result[front] = chars[i];
                front++;
            } else {
                result[back] = chars[i];
                back++;
            }
        }
        return result;
    }
}
