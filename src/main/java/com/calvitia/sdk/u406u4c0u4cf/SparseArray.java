/*
 * Installs one handler that answers an intercepted call straight away when it carries an
 * IIntResultListener. After the base class's Activity() has run, Activity() decodes a name from
 * values derived from CPU time, thread id and elapsed realtime and registers the handler under it.
 * The handler scans the arguments for the listener, calls its onResult and returns null. If there
 * is no listener or the attempt throws, the call falls back to the base IntentSender handling.
 */
package com.calvitia.sdk.u406u4c0u4cf;

import android.os.SystemClock;

import com.calvitia.sdk.reflect.RefHelper;
import com.calvitia.sdk.utils.ArrayUtils;

import java.lang.reflect.Method;

public class SparseArray extends SharedPreferences {
    private static int state = 1;
    /**
     * Subtracted from every decoded character after the caller's offset is added, so the net shift
     * per char is offset - 148.
     */
    public static int StateListAnimator = 148;
    private static int lastState;

    public SparseArray(Object base) {
        super(base);
    }

    @Override
    protected void Activity() {
        // The base registrations run first, and this handler is added after them.
        super.Activity();
        IntentSender proxy = new IntentSender() {
            private static int hookState = 1;
            private static int hookBase;

            @Override
            public Object TaskDescription(Object proxy, Method method, Object... args) throws Throwable {
                try {
                    // Scans all arguments from index 0 for the first one whose class is
                    // android.net.IIntResultListener; a negative index means none was passed.
                    int index = ArrayUtils.indexOfObject(args,
                            RefHelper.getClass("android.net.IIntResultListener"), 0);
                    if (index >= 0) {
                        int i = hookState + 37;
                        int i1 = i % 128;
                        hookBase = i1;
                        Object callback = args[index];
                        if (callback != null) {
                            i1 += 71;
                            hookState = i1 % 128;
                            if (i1 % 2 == 0) {
                                Object[] callArgs = new Object[0];
                                callArgs[1] = 5;
                                RefHelper.callMethod(callback, "onResult", callArgs);
                                return null;
                            }
                            // The listener receives a fixed code of 3 and null is returned, so
                            // this path never reaches the base handling.
                            RefHelper.callMethod(callback, "onResult", 3);
                            return null;
                        }
                    }
                } catch (Throwable e) {
                    // Reflection failures are only printed, and control falls through to the base
                    // handling below.
                    e.printStackTrace();
                }
                return super.TaskDescription(proxy, method, args);
            }

            @Override
            public boolean a_() {
                int i = hookBase + 89;
                int remainder = hookState = i % 128;
                hookBase = (remainder + 53) % 128;
                return true;
            }
        };
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        // Both signum results shift the length and the offset by at most one from 21 and 255.
        int length = 21 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
        int rotate = 9 - (android.os.Process.myTid() >> 22);
        long elapsedRealtime = SystemClock.elapsedRealtime();
        int offset = 255 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
        Object[] name = new Object[1];
        decode(false, length, rotate, offset,
                "",
                name);
        ActionBar(((String) name[0]).intern(), proxy);
        lastState = (state + 117) % 128;
    }

    /**
     * Decodes an obfuscated hook name and stores it in out[0].
     */
    private static void decode(boolean reverse, int length, int rotate, int offset, String encoded, Object[] out) {
        char[] chars = encoded != null ? encoded.toCharArray() : null;
        String result;
        // The decoder's index and current char live in static VoiceInteractor fields, so decodes
        // are serialized on this lock.
        synchronized (com.calvitia.sdk.u406u4c0u4cf.VoiceInteractor.TaskDescription) {
            char[] decoded = new char[length];
            com.calvitia.sdk.u406u4c0u4cf.VoiceInteractor.Application = 0;
            // Reads exactly length chars from the input, so the input must be at least that long.
            while (com.calvitia.sdk.u406u4c0u4cf.VoiceInteractor.Application < length) {
                com.calvitia.sdk.u406u4c0u4cf.VoiceInteractor.ActionBar = chars[com.calvitia.sdk.u406u4c0u4cf.VoiceInteractor.Application];
                decoded[com.calvitia.sdk.u406u4c0u4cf.VoiceInteractor.Application] = (char) (com.calvitia.sdk.u406u4c0u4cf.VoiceInteractor.ActionBar
                        + offset);
                decoded[com.calvitia.sdk.u406u4c0u4cf.VoiceInteractor.Application] -= StateListAnimator;
                com.calvitia.sdk.u406u4c0u4cf.VoiceInteractor.Application++;
            }
            // Rotates left by rotate positions: with length 5 and rotate 2, "abcde" becomes
            // "cdeab". This needs rotate <= length.
            if (rotate > 0) {
                com.calvitia.sdk.u406u4c0u4cf.VoiceInteractor.StateListAnimator = rotate;
                char[] copy = new char[length];
                System.arraycopy(decoded, 0, copy, 0, length);
                System.arraycopy(copy, 0, decoded, length - com.calvitia.sdk.u406u4c0u4cf.VoiceInteractor.StateListAnimator,
                        com.calvitia.sdk.u406u4c0u4cf.VoiceInteractor.StateListAnimator);
                System.arraycopy(copy, com.calvitia.sdk.u406u4c0u4cf.VoiceInteractor.StateListAnimator, decoded, 0,
                        length - com.calvitia.sdk.u406u4c0u4cf.VoiceInteractor.StateListAnimator);
            }
            // The reverse pass runs after the rotation, so the two steps are applied in that fixed
            // order.
            if (reverse) {
                char[] reversed = new char[length];
                com.calvitia.sdk.u406u4c0u4cf.VoiceInteractor.Application = 0;
                while (com.calvitia.sdk.u406u4c0u4cf.VoiceInteractor.Application < length) {
                    reversed[com.calvitia.sdk.u406u4c0u4cf.VoiceInteractor.Application] = decoded[length
                            - com.calvitia.sdk.u406u4c0u4cf.VoiceInteractor.Application - 1];
                    com.calvitia.sdk.u406u4c0u4cf.VoiceInteractor.Application++;
                }
                decoded = reversed;
            }
            result = new String(decoded);
        }
        out[0] = result;
    }
}
