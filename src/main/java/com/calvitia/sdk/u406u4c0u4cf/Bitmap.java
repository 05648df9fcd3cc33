/*
 * Registers four method handlers on the proxied object, each under a name that buildString
 * computes at run time from seed values taken from framework calls. PackageNameHook rewrites
 * arguments before the call and retries after a failure. BooleanHook and NullHook answer without
 * forwarding. InvokeHook passes args to IntentSender.Application and then forwards. buildString
 * works inside the ComponentCallbacks.Activity lock because it keeps its loop index and scratch
 * value in that class's static fields.
 */
package com.calvitia.sdk.u406u4c0u4cf;

import android.graphics.Color;
import android.os.Build;
import android.os.WorkSource;
import android.view.ViewConfiguration;

import com.calvitia.sdk.context.HostContext;
import com.calvitia.sdk.logger.AppLogger;
import com.calvitia.sdk.utils.ArrayUtils;
import com.calvitia.sdk.utils.SystemVersionUtils;

import java.lang.reflect.Method;

public class Bitmap extends SharedPreferences {
    /**
     * ActionBar, TaskDescription and Application are XORed into every character buildString
     * produces. Because they are public and mutable, changing one alters every name produced
     * afterwards.
     */
    public static long ActionBar;
    public static char Application = '\u2acb';

    public static int TaskDescription;
    private static int stateCounter = 1;
    private static int counter = 0;

    public Bitmap(Object origin) {
        super(origin);
    }

    @Override
    protected void Activity() {
        // Each of the four blocks creates a handler, computes a key char and an offset, fills a
        // one-slot array through buildString, and registers the handler under the interned result.
        PackageNameHook packageNameHook = new PackageNameHook();
        char c = (char) (android.view.MotionEvent.axisFromString("") + 48924);
        int offset = android.view.KeyEvent.keyCodeFromString("") - 1115374234;
        Object[] values = new Object[1];
        buildString("\0\0\0\0", "", c, "", offset, values);
        ActionBar(((String) values[0]).intern(), packageNameHook);

        BooleanHook booleanHook = new BooleanHook();
        char c1 = (char) (ViewConfiguration.getScrollBarSize() >> 8);
        int offset1 = Color.rgb(0, 0, 0) - 1500379885;
        Object[] values1 = new Object[1];
        buildString("\0\0\0\0", "", c1, "", offset1, values1);
        ActionBar(((String) values1[0]).intern(), booleanHook);

        NullHook nullHook = new NullHook();
        char c2 = (char) android.view.KeyEvent.normalizeMetaState(0);
        float scrollFriction = ViewConfiguration.getScrollFriction();
        int offset2 = 1678460531 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
        Object[] values2 = new Object[1];
        buildString("\0\0\0\0", "", c2, "", offset2, values2);
        ActionBar(((String) values2[0]).intern(), nullHook);

        InvokeHook invokeHook = new InvokeHook();
        char c3 = (char) (android.view.KeyEvent.keyCodeFromString("") + 166);
        int offset3 = 2005001661 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
        Object[] values3 = new Object[1];
        buildString("\0\0\0\0", "", c3, "", offset3, values3);
        ActionBar(((String) values3[0]).intern(), invokeHook);

        int i = stateCounter + 83;
        counter = i % 128;
        if (i % 2 != 0) {
            int i5 = 2 / 0;
        }
    }

    // Decodes the obfuscated string into values[0].
    private static void buildString(String siteCode, String projectCode, char contentIndex, String content, int deviceId, Object[] values) {
        char[] contentChars;
        char[] projectCodeChars;
        // A null argument leaves its array null, so the clone or length read inside the lock
        // throws NullPointerException. projectCode supplies the key and content supplies the
        // characters to transform.
        char[] siteCodeChars = siteCode != null ? siteCode.toCharArray() : null;
        if (projectCode != null) {
            contentChars = projectCode.toCharArray();
        } else {
            contentChars = null;
        }
        if (content != null) {
            projectCodeChars = content.toCharArray();
        } else {
            projectCodeChars = null;
        }
        // The loop index and per-step value live in static fields of ComponentCallbacks. Without
        // this lock, concurrent calls would overwrite each other's progress.
        synchronized (ComponentCallbacks.Activity) {
            char[] keyChars = (char[]) contentChars.clone();
            char[] contentChars2 = (char[]) siteCodeChars.clone();
            // Seeding: contentIndex is XORed into the first key char and deviceId is added to the
            // third state char, so identical strings with different seeds give different output.
            keyChars[0] = (char) (keyChars[0] ^ contentIndex);
            contentChars2[2] = (char) (contentChars2[2] + deviceId);
            int contentLength = projectCodeChars.length;
            char[] temp = new char[contentLength];
            ComponentCallbacks.TaskDescription = 0;
            while (true) {
                int i = ComponentCallbacks.TaskDescription;
                if (i < contentLength) {
                    // The indices rotate with i: for i = 0, j = 2 and k = 3; for i = 1, j = 3 and
                    // k = 0.
                    int j = (i + 2) % 4;
                    int k = (i + 3) % 4;
                    // The new key char is (key[i%4] * 32718 + state[j]) mod 65535. state[k] takes
                    // the integer quotient of key[k] * 32718 + state[j] by 65535, and key[k] is
                    // then replaced by the new char.
                    ComponentCallbacks.Application = (char) ((keyChars[i % 4] * 32718 + contentChars2[j]) % 65535);
                    contentChars2[k] = (char) ((keyChars[k] * 32718 + contentChars2[j]) / 65535);
                    keyChars[k] = ComponentCallbacks.Application;
                    // The output char is the input char XORed with the fresh key[k] and the three
                    // static fields; the long ActionBar is narrowed by the char cast.
                    temp[ComponentCallbacks.TaskDescription] = (char) (projectCodeChars[ComponentCallbacks.TaskDescription] ^ keyChars[k] ^ ActionBar ^ TaskDescription ^ Application);
                    ComponentCallbacks.TaskDescription++;
                } else {
                    // The method is void, so the result is returned through values[0].
                    values[0] = new String(temp);
                    return;
                }
            }
        }
    }

    static class NullHook extends IntentSender {
        private static int counter;
        private static int lastIndex = 1;

        private NullHook() {
        }

        @Override
        public Object TaskDescription(Object proxy, Method method, Object... args) throws Throwable {
            int i = counter;
            int i2 = i + 121;
            lastIndex = i2 % 128;
            if (i2 % 2 == 0) {
                Object[] objArr = null;
                int length = objArr.length;
            }
            int i3 = i + 101;
            lastIndex = i3 % 128;
            return null;
        }
    }


    static class BooleanHook extends IntentSender {
        private static int lastIndex;
        private static int stateIndex = 1;

        private BooleanHook() {
        }

        @Override
        public Object TaskDescription(Object proxy, Method method, Object... args) throws Throwable {
            int i = lastIndex + 49;
            stateIndex = i % 128;
            if (i % 2 == 0 ? Build.VERSION.SDK_INT >= 81 : Build.VERSION.SDK_INT >= 21) {
                return Boolean.FALSE;
            }
            int i3 = stateIndex + 17;
            lastIndex = i3 % 128;
            return null;
        }
    }

    static class InvokeHook extends IntentSender {
        private static int lastIndex;
        private static int stateIndex = 1;

        private InvokeHook() {
        }

        @Override
        public Object TaskDescription(Object proxy, Method method, Object... args) throws Throwable {
            int i = lastIndex + 123;
            stateIndex = i % 128;
            // The arguments go to IntentSender.Application before the default forwarding in the
            // superclass.
            IntentSender.Application(args);
            Object result = super.TaskDescription(proxy, method, args);
            int i3 = stateIndex + 41;
            lastIndex = i3 % 128;
            return result;
        }
    }

    static class PackageNameHook extends IntentSender {
        private static int lastIndex;
        private static int stateIndex = 1;

        private PackageNameHook() {
        }

        @Override
        public boolean StateListAnimator(Object proxy, Method method, Object... args) {
            int i = stateIndex + 121;
            lastIndex = i % 128;
            if ((i % 2 != 0 ? Build.VERSION.SDK_INT >= 13 : Build.VERSION.SDK_INT >= 24)
                    && args[0] instanceof String) {
                int i4 = stateIndex + 111;
                lastIndex = i4 % 128;
                args[0] = HostContext.getPackageName();
            }
            int index = ArrayUtils.indexOfFirst(args, WorkSource.class);
            if (index >= 0) {
                int i5 = stateIndex + 95;
                lastIndex = i5 % 128;
                if (i5 % 2 == 0) {
                    args[index] = null;
                } else {
                    args[index] = null;
                    int i6 = 95 / 0;
                }
            }
            return true;
        }

        @Override
        public Object TaskDescription(Object proxy, Method method, Object... args) throws Throwable {
            int i = lastIndex + 91;
            stateIndex = i % 128;
            try {
                if (i % 2 != 0) {
                    return super.TaskDescription(proxy, method, args);
                }
                Object result = super.TaskDescription(proxy, method, args);
                int i2 = 1 / 0;
                return result;
            } catch (Throwable cause) {
                // On systems where isAbove12() holds, the call is retried once with the fourth
                // argument set to -1. A call with fewer than four arguments fails in that
                // assignment and takes the inner catch. Every path that gives up logs the original
                // cause and returns 0.
                if (SystemVersionUtils.isAbove12()) {
                    Object result2;
                    try {
                        // Retry with the fourth argument reset to -1
                        args[3] = -1;
                        result2 = super.TaskDescription(proxy, method, args);
                    } catch (Throwable e) {
                        AppLogger.w(cause);
                        return 0;
                    }
                    int i3 = stateIndex + 111;
                    lastIndex = i3 % 128;
                    if (i3 % 2 != 0) {
                        int i4 = 5 / 0;
                    }
                    return result2;
                } else {
                    AppLogger.w(cause);
                    return 0;
                }
            }
        }
    }
}
