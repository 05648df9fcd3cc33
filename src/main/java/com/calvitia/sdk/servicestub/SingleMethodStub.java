/*
 * Registers one pass-through default handler under a method name that decode builds at runtime
 * from the encoded table.
 */
package com.calvitia.sdk.servicestub;

import android.graphics.Color;
import android.view.ViewConfiguration;

public class SingleMethodStub extends ServiceStub {
    public static long key = 1280847115594334773L;
    public static char[] encoded = {};

    // Decodes count chars of the encoded table starting at offset into out[0]
    private static void decode(int count, int offset, char mask, Object[] out) {
        // The lock serializes decoding because the loop counter is the shared static
        // DecoderState.index.
        synchronized (DecoderState.lock) {
            char[] chars = new char[count];
            for (DecoderState.index = 0; DecoderState.index < count; DecoderState.index++) {
                // Each char is XORed with index times key and with mask, and the cast keeps only
                // the low 16 bits.
                chars[DecoderState.index] = (char) (encoded[DecoderState.index + offset]
                        ^ (DecoderState.index * key)
                        ^ mask
                );
            }
            out[0] = new String(chars);
        }
    }

    public SingleMethodStub(Object svcInstance) {
        super(svcInstance);
    }

    @Override
    protected void registerHandlers() {
        MethodHandler.Default handler = new MethodHandler.Default();
        // combineMeasuredStates(0, 0) yields 0, so count is 10, and argb of all zeros gives offset
        // 0.
        int count = 10 - android.view.View.combineMeasuredStates(0, 0);
        int offset = Color.argb(0, 0, 0, 0);
        char mask = (char) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 64227);
        Object[] out = new Object[1];
        // the method name is decoded at runtime
        decode(count, offset, mask, out);
        addHandler(((String) out[0]).intern(), handler);
    }
}
