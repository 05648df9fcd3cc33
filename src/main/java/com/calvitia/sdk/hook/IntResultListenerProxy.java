/*
 * Answers one binder method on behalf of the real service. registerHooks builds the method name
 * with decodeString from runtime-derived parameters and registers a MethodHook under it with
 * addHook. When a call carries a non-null android.net.IIntResultListener argument, the hook
 * reports result 3 to that listener by reflection and returns null. When there is no such
 * listener, or when anything throws, the call goes on through super.call. decodeString works on
 * the static fields of ShiftedCharDecoder, so it holds that class's LOCK.
 */
package com.calvitia.sdk.hook;

import android.os.SystemClock;

import com.calvitia.sdk.reflect.RefHelper;
import com.calvitia.sdk.utils.ArrayUtils;

import java.lang.reflect.Method;

public class IntResultListenerProxy extends BinderHook {
    /**
     * Subtracted from every character after the shift in decodeString; it is public and mutable,
     * so changing it changes the name the hook is registered under.
     */
    public static int decodeKey = 148;
    private static int slot = 1;
    private static int state;

    public IntResultListenerProxy(Object obj) {
        super(obj);
    }

    @Override
    protected void registerHooks() {
        super.registerHooks();
        MethodHook hook = new MethodHook() {
            private static int counter = 1;
            private static int lastIndex;

            // Answers the call through its IIntResultListener argument instead of the real service.
            @Override
            public Object call(Object obj, Method method, Object... args) throws Throwable {
                try {
                    // Searches args from position 0 for an argument of class
                    // android.net.IIntResultListener; a negative index is treated as no listener
                    // present.
                    int indexOfObject = ArrayUtils.indexOfObject(args,
                            RefHelper.getClass("android.net.IIntResultListener"), 0);
                    if (indexOfObject >= 0) {
                        int i = counter + 87;
                        lastIndex = i % 128;
                        int i1 = i % 2;
                        Object listener = args[indexOfObject];
                        if (listener != null) {
                            // The reflective onResult(3) answers the caller directly, and the null
                            // return below keeps the call from being passed on.
                            RefHelper.callMethod(listener, "onResult", 3);
                            int i2 = lastIndex + 45;
                            counter = i2 % 128;
                            int i3 = i2 % 2;
                            return null;
                        }
                    }
                } catch (Throwable th) {
                    // A reflection failure is only printed; control falls through to the
                    // forwarding call below.
                    th.printStackTrace();
                }
                // Reached when there is no listener argument, when the listener is null, or after
                // a caught failure.
                return super.call(obj, method, args);
            }

            @Override
            public boolean isEnabled() {
                int i = counter + 1;
                lastIndex = i % 128;
                int i2 = i % 2;
                int i3 = counter + 9;
                lastIndex = i3 % 128;
                int i4 = i3 % 2;
                return true;
            }
        };
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        // This subtracts the sign of the CPU time: a positive value gives length 20, zero gives
        // 21.
        int length = 21 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
        // For any thread id below 2^22 (4194304) the shift yields 0, so rotation is 9.
        int rotation = 9 - (android.os.Process.myTid() >> 22);
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // A positive elapsed realtime gives shift 254, so each character in decodeString moves by
        // 254 - 148 = +106, modulo 65536.
        int shift = 255 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
        Object[] name = new Object[1];
        decodeString(false, length, rotation, shift,
                "",
                name);
        // intern returns the canonical String for the decoded name, and that String becomes the
        // key the hook is registered under.
        addHook(((String) name[0]).intern(), hook);
        int i = slot + 111;
        state = i % 128;
        if ((i % 2 != 0 ? 16 : 33) != 16) {
            return;
        }
        try {
            int i2 = 82 / 0;
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    // Decodes an obfuscated method name into out[0]: shift, rotate, optionally reverse.
    private static void decodeString(boolean reverse, int length, int rotation, int shift, String encoded, Object[] out) {
        char[] chars = encoded != null ? encoded.toCharArray() : null;
        String result;
        // ShiftedCharDecoder.index, current and rotation are static and shared by every caller, so
        // the whole decode runs under its LOCK.
        synchronized (ShiftedCharDecoder.LOCK) {
            char[] decoded = new char[length];
            ShiftedCharDecoder.index = 0;
            while (ShiftedCharDecoder.index < length) {
                ShiftedCharDecoder.current = chars[ShiftedCharDecoder.index];
                // The cast to char comes before decodeKey is subtracted, so both the add and the
                // subtract wrap within 16 bits.
                decoded[ShiftedCharDecoder.index] = (char) (ShiftedCharDecoder.current + shift);
                decoded[ShiftedCharDecoder.index] -= decodeKey;
                ShiftedCharDecoder.index++;
            }
            // Rotates left by rotation places. With length 20 and rotation 9, old index 9 lands at
            // 0 and old index 0 lands at 11. A rotation larger than length makes arraycopy throw.
            if (rotation > 0) {
                ShiftedCharDecoder.rotation = rotation;
                char[] copy = new char[length];
                System.arraycopy(decoded, 0, copy, 0, length);
                System.arraycopy(copy, 0, decoded, length - ShiftedCharDecoder.rotation,
                        ShiftedCharDecoder.rotation);
                System.arraycopy(copy, ShiftedCharDecoder.rotation, decoded, 0,
                        length - ShiftedCharDecoder.rotation);
            }
            // Every call in this class passes false, so this reversal is skipped.
            if (reverse) {
                char[] reversed = new char[length];
                ShiftedCharDecoder.index = 0;
                while (ShiftedCharDecoder.index < length) {
                    reversed[ShiftedCharDecoder.index] = decoded[length - ShiftedCharDecoder.index - 1];
                    ShiftedCharDecoder.index++;
                }
                decoded = reversed;
            }
            result = new String(decoded);
        }
        // result is a local String, so out[0] is written after the lock is released.
        out[0] = result;
    }
}
