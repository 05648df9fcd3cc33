package com.calvitia.sdk.u406u4c0u4cf;

import android.view.ViewConfiguration;

import com.calvitia.sdk.logger.AppLogger;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class Property extends SharedPreferences {
    public static char Application = '\u6bc5';
    public static long Activity;
    public static int StateListAnimator;

    // obfuscation counters
    private static int sequence = 1;
    private static int sequenceNext;

    public Property(Object base) {
        super(base);
    }

    @Override
    protected void Activity() {
        ProxyHandler handler = new ProxyHandler();
        long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        final Object[] decoded = new Object[1];
        Property.decode("\u0000\u0000\u0000\u0000",
                (char) (27431 - (actionKeyTimeout < 0L ? -1 : actionKeyTimeout == 0L ? 0 : 1)),
                android.view.Gravity.getAbsoluteGravity(0, 0), "", "", decoded);
        ActionBar(((String) decoded[0]).intern(), handler);
        sequenceNext = (sequence + 125) % 128;
    }

    // Decodes pContent with a keyed stream cipher and stores the result in pOperation[0].
    private static void decode(String pPrefix, char pMask, int pSuffix, String pSignature, String pContent, Object[] pOperation) {
        char[] buffer = pContent != null ? pContent.toCharArray() : null;
        char[] key = pSignature != null ? pSignature.toCharArray() : null;
        char[] prefix = pPrefix != null ? pPrefix.toCharArray() : null;
        String result;
        synchronized (ComponentCallbacks.Activity) {
            final char[] xorKey = key.clone();
            final char[] array = prefix.clone();

            xorKey[0] = (char) (xorKey[0] ^ pMask);
            array[2] = (char) (array[2] + (char) pSuffix);

            char[] output = new char[buffer.length];
            ComponentCallbacks.TaskDescription = 0;
            while (ComponentCallbacks.TaskDescription < buffer.length) {
                int current = (ComponentCallbacks.TaskDescription + 2) % 4;
                int next = (ComponentCallbacks.TaskDescription + 3) % 4;
                ComponentCallbacks.Application = (char) ((xorKey[ComponentCallbacks.TaskDescription % 4] * 32718
                        + array[current]) % 65535);
                array[next] = (char) ((xorKey[next] * 32718 + array[current]) / 65535);
                xorKey[next] = ComponentCallbacks.Application;
                output[ComponentCallbacks.TaskDescription] = (char) (xorKey[next]
                        ^ buffer[ComponentCallbacks.TaskDescription] ^ Activity ^ StateListAnimator ^ Application);
                ComponentCallbacks.TaskDescription++;
            }
            result = new String(output);
        }
        pOperation[0] = result;
    }

    static class ProxyHandler extends IntentSender {
        private static int sequence = 1;
        private static int sequenceNext;

        private ProxyHandler() {
        }

        @Override
        public Object TaskDescription(Object proxy, Method method, Object[] args) throws Throwable {
            sequence = (sequenceNext + 37) % 128;
            try {
                return super.TaskDescription(proxy, method, args);
            } catch (InvocationTargetException e) {
                if (e.getCause() instanceof SecurityException) {
                    // a denied call is logged and answered with false
                    AppLogger.w(e);
                    sequenceNext = (sequence + 33) % 128;
                    return false;
                } else {
                    throw e;
                }
            }
        }
    }
}
