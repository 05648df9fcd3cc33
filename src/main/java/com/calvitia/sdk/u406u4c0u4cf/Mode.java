package com.calvitia.sdk.u406u4c0u4cf;

import android.os.SystemClock;

import java.lang.reflect.Method;

public class Mode extends SharedPreferences {
    private static int flowCounter;
    private static int flowState = 1;
    public static int[] StateListAnimator = {};

    public Mode(Object target) {
        super(target);
    }

    @Override
    protected void Activity() {
        IntentSender.Fragment handler = new IntentSender.Fragment() {
            private static int flowCounter = 1;
            private static int flowState;

            @Override
            public Object TaskDescription(Object receiver, Method method, Object... args) {
                int next = flowCounter + 57;
                flowState = next % 128;
                try {
                    Object result = super.TaskDescription(receiver, method, args);
                    if (next % 2 != 0) {
                        int length = ((Object[]) null).length;
                    }
                    return result;
                } catch (Throwable e) {
                    return null;
                }
            }
        };
        int[] encoded = {};
        long uptime = SystemClock.uptimeMillis();
        int length = 16 - (uptime < 0L ? -1 : uptime == 0L ? 0 : 1);
        Object[] decoded = new Object[1];
        decodeBlocks(encoded, length, decoded);
        ActionBar(((String) decoded[0]).intern(), handler);
        int next = flowCounter + 83;
        flowState = next % 128;
    }

    // Decodes a string from 64-bit blocks with a 16-round Feistel cipher keyed by StateListAnimator.
    private static void decodeBlocks(int[] encoded, int length, Object[] out) {
        String result;
        synchronized (com.calvitia.sdk.u406u4c0u4cf.LoaderManager.Activity) {
            char[] block = new char[4];
            char[] chars = new char[encoded.length << 1];
            int[] keys = (int[]) StateListAnimator.clone();
            com.calvitia.sdk.u406u4c0u4cf.LoaderManager.TaskDescription = 0;
            while (com.calvitia.sdk.u406u4c0u4cf.LoaderManager.TaskDescription < encoded.length) {
                block[0] = (char) (encoded[com.calvitia.sdk.u406u4c0u4cf.LoaderManager.TaskDescription] >> 16);
                block[1] = (char) encoded[com.calvitia.sdk.u406u4c0u4cf.LoaderManager.TaskDescription];
                block[2] = (char) (encoded[com.calvitia.sdk.u406u4c0u4cf.LoaderManager.TaskDescription + 1] >> 16);
                block[3] = (char) encoded[com.calvitia.sdk.u406u4c0u4cf.LoaderManager.TaskDescription + 1];
                com.calvitia.sdk.u406u4c0u4cf.LoaderManager.ActionBar = (block[0] << 16) + block[1];
                com.calvitia.sdk.u406u4c0u4cf.LoaderManager.StateListAnimator = (block[2] << 16) + block[3];
                com.calvitia.sdk.u406u4c0u4cf.LoaderManager.TaskDescription(keys);
                for (int round = 0; round < 16; round++) {
                    com.calvitia.sdk.u406u4c0u4cf.LoaderManager.StateListAnimator = com.calvitia.sdk.u406u4c0u4cf.LoaderManager.StateListAnimator(com.calvitia.sdk.u406u4c0u4cf.LoaderManager.ActionBar ^= keys[round])
                            ^ com.calvitia.sdk.u406u4c0u4cf.LoaderManager.StateListAnimator;
                    int held = com.calvitia.sdk.u406u4c0u4cf.LoaderManager.ActionBar;
                    com.calvitia.sdk.u406u4c0u4cf.LoaderManager.ActionBar = com.calvitia.sdk.u406u4c0u4cf.LoaderManager.StateListAnimator;
                    com.calvitia.sdk.u406u4c0u4cf.LoaderManager.StateListAnimator = held;
                }
                int swap = com.calvitia.sdk.u406u4c0u4cf.LoaderManager.ActionBar;
                com.calvitia.sdk.u406u4c0u4cf.LoaderManager.ActionBar = com.calvitia.sdk.u406u4c0u4cf.LoaderManager.StateListAnimator;
                com.calvitia.sdk.u406u4c0u4cf.LoaderManager.StateListAnimator = swap;
                com.calvitia.sdk.u406u4c0u4cf.LoaderManager.StateListAnimator = swap ^ keys[16];
                com.calvitia.sdk.u406u4c0u4cf.LoaderManager.ActionBar ^= keys[17];
                block[0] = (char) (com.calvitia.sdk.u406u4c0u4cf.LoaderManager.ActionBar >>> 16);
                block[1] = (char) com.calvitia.sdk.u406u4c0u4cf.LoaderManager.ActionBar;
                block[2] = (char) (com.calvitia.sdk.u406u4c0u4cf.LoaderManager.StateListAnimator >>> 16);
                block[3] = (char) com.calvitia.sdk.u406u4c0u4cf.LoaderManager.StateListAnimator;
                com.calvitia.sdk.u406u4c0u4cf.LoaderManager.TaskDescription(keys);
                chars[com.calvitia.sdk.u406u4c0u4cf.LoaderManager.TaskDescription << 1] = block[0];
                chars[(com.calvitia.sdk.u406u4c0u4cf.LoaderManager.TaskDescription << 1) + 1] = block[1];
                chars[(com.calvitia.sdk.u406u4c0u4cf.LoaderManager.TaskDescription << 1) + 2] = block[2];
                chars[(com.calvitia.sdk.u406u4c0u4cf.LoaderManager.TaskDescription << 1) + 3] = block[3];
                com.calvitia.sdk.u406u4c0u4cf.LoaderManager.TaskDescription += 2;
            }
            result = new String(chars, 0, length);
        }
        out[0] = result;
    }
}
