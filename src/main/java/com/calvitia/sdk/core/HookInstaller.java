/*
 * Registers four method hooks on a service and defines the callbacks they use. Each hook name is
 * produced at run time by mix, which writes its output into a one-element array, and that output
 * is interned before it goes to addHook. ArgsCallback rewrites arguments before the real call and
 * retries on failure. NullCallback and EmptyCallback answer without calling through.
 * ReturnCallback passes the arguments through MethodHook.processArgs and then calls through.
 */
package com.calvitia.sdk.core;

import android.graphics.Color;
import android.os.Build;
import android.os.WorkSource;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.calvitia.sdk.context.HostContext;
import com.calvitia.sdk.logger.AppLogger;
import com.calvitia.sdk.utils.ArrayUtils;
import com.calvitia.sdk.utils.SystemVersionUtils;

import java.lang.reflect.Method;

/**
 * HookInstaller.
 */
public class HookInstaller extends ServiceHook {

    /**
     * sSeedInt, sSeedLong and sKey are XORed into every character that mix produces, so changing
     * any of them changes all four decoded hook names.
     */
    public static int sSeedInt;
    public static char sKey = '\u2acb';
    public static long sSeedLong;
    private static int sSeed = 1;
    private static int sIdx;

    public HookInstaller(Object base) {
        super(base);
    }

    @Override
    protected void hook() {
        // For each hook, a seed char and a size int are built from framework calls on empty or
        // default input combined with constants. They are passed to mix as SEED2 and bsize, and
        // the decoded name is then registered with the matching callback.
        ArgsCallback argsCallback = new ArgsCallback();
        char seed1 = (char) (MotionEvent.axisFromString("") + 48924);
        int size1 = KeyEvent.keyCodeFromString("") - 1115374234;
        Object[] result1 = new Object[1];
        mix("\0\0\0\0", "", seed1, "", size1, result1);
        // intern() returns the canonical String instance for the decoded name before it is used as
        // the hook key.
        addHook(((String) result1[0]).intern(), argsCallback);
        NullCallback nullCallback = new NullCallback();
        char seed2 = (char) (ViewConfiguration.getScrollBarSize() >> 8);
        int size2 = Color.rgb(0, 0, 0) - 1500379885;
        Object[] result2 = new Object[1];
        mix("\0\0\0\0", "", seed2, "", size2, result2);
        addHook(((String) result2[0]).intern(), nullCallback);
        EmptyCallback emptyCallback = new EmptyCallback();
        char seed3 = (char) KeyEvent.normalizeMetaState(0);
        float scrollFriction = ViewConfiguration.getScrollFriction();
        int size3 = 1678460531 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
        Object[] result3 = new Object[1];
        mix("\0\0\0\0", "", seed3, "", size3, result3);
        addHook(((String) result3[0]).intern(), emptyCallback);
        ReturnCallback returnCallback = new ReturnCallback();
        char seed4 = (char) (KeyEvent.keyCodeFromString("") + 166);
        int size4 = 2005001661 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
        Object[] result4 = new Object[1];
        mix("\0\0\0\0", "", seed4, "", size4, result4);
        addHook(((String) result4[0]).intern(), returnCallback);
        int i = sSeed + 83;
        sIdx = i % 128;
        if ((i % 2 != 0 ? 96 : 88) != 96) {
            return;
        }
        try {
            int i1 = 2 / 0;
            return;
        } catch (Throwable e) {
            throw e;
        }
    }


    /**
     * Answers the hooked call itself, without reaching super.call, so the real service method is
     * never invoked.
     */
    static class NullCallback extends MethodHook {

        private static int sSeed = 1;
        private static int sIdx;


        private NullCallback() {

        }

        @Override
        public Object call(Object proxy, Method method, Object... args) throws Throwable {
            int i = sIdx + 49;
            sSeed = i % 128;
            int i1 = i % 2;
            int i2 = 0;
            // The result depends only on an API-level check and is either Boolean.FALSE or null.
            if (i1 == 0 ? (Build.VERSION.SDK_INT >= 81 ? 1 : i2) == 1 : (Build.VERSION.SDK_INT < 21 ? 1 : i2) != 1) {
                return Boolean.FALSE;
            }
            int i3 = sSeed + 17;
            sIdx = i3 % 128;
            int i4 = i3 % 2;
            return null;
        }
    }

    /**
     * Adjusts arguments before the call in preInvoke, and on failure retries the call in call().
     */
    static class ArgsCallback extends MethodHook {

        private static int sSeed = 1;
        private static int sIdx;


        private ArgsCallback() {
        }

        @Override
        public boolean preInvoke(Object proxy, Method method, Object... args) {
            int i = sSeed + 121;
            sIdx = i % 128;
            // When the first argument is a String (under an API-level check), it is replaced with
            // HostContext.getPackageName(), so the service receives the host package name instead
            // of the one the caller passed.
            if ((i % 2 != 0 ? Build.VERSION.SDK_INT >= 13 : (Build.VERSION.SDK_INT >= 24 ? 1 : 0) != 0)
                    && (args[0] instanceof String ? 51 : 53) != 53) {
                int i1 = sSeed + 111;
                sIdx = i1 % 128;
                int i2 = i1 % 2;
                args[0] = HostContext.getPackageName();
            }
            // ArrayUtils.indexOfFirst looks the argument up by class, and a negative index means
            // no WorkSource was passed. When one is found, it is set to null before the call goes
            // through.
            int indexOfFirst = ArrayUtils.indexOfFirst(args, WorkSource.class);
            if (indexOfFirst >= 0) {
                int i1 = sSeed + 95;
                sIdx = i1 % 128;
                if (i1 % 2 != 0) {
                    args[indexOfFirst] = null;
                    try {
                        int i2 = 95 / 0;
                    } catch (Throwable e) {
                        throw e;
                    }
                } else {
                    args[indexOfFirst] = null;
                }
            }
            return true;
        }

        /**
         * Calls through first. If that throws and SystemVersionUtils.isAbove12() holds, it retries
         * once with the fourth argument set to -1. Otherwise it logs the exception and returns 0.
         */
        @Override
        public Object call(Object proxy, Method method, Object... args) throws Throwable {
            int i = sIdx + 91;
            sSeed = i % 128;
            int i1 = i % 2 == 0 ? 14 : 92;
            try {
                if (i1 != 14) {
                    return super.call(proxy, method, args);
                }
                Object invoke = super.call(proxy, method, args);
                int i2 = 1 / 0;
                return invoke;
            } catch (Throwable e) {
                if (SystemVersionUtils.isAbove12()) {
                    Object invoke;
                    try {
                        // This write needs at least four arguments. The value -1 replaces whatever
                        // was passed in position 3 for the retry only.
                        args[3] = -1;
                        invoke = super.call(proxy, method, args);
                    } catch (Throwable e1) {
                        // The exception logged is the first failure (e), not the retry's, and the
                        // result is a boxed Integer 0.
                        AppLogger.w(e);
                        return 0;
                    }
                    int i2 = sSeed + 111;
                    sIdx = i2 % 128;
                    if ((i2 % 2 != 0 ? 1 : 0) != 1) {
                        return invoke;
                    }
                    try {
                        int i3 = 5 / 0;
                        return invoke;
                    } catch (Throwable e1) {
                        throw e1;
                    }
                }
                AppLogger.w(e);
                return 0;
            }
        }

    }

    /**
     * Calls the real method with the argument array after MethodHook.processArgs has been applied
     * to that same array.
     */
    static class ReturnCallback extends MethodHook {

        private static int sSeed = 1;
        private static int sIdx;


        private ReturnCallback() {

        }

        @Override
        public Object call(Object proxy, Method method, Object... args) throws Throwable {
            int i = sIdx + 123;
            sSeed = i % 128;
            int i1 = i % 2;
            MethodHook.processArgs(args);
            Object invoke = super.call(proxy, method, args);
            int i2 = sSeed + 41;
            sIdx = i2 % 128;
            int i3 = i2 % 2;
            return invoke;
        }
    }


    /**
     * Returns null without calling through to the real service method.
     */
    static class EmptyCallback extends MethodHook {

        private static int sSeed = 1;
        private static int sIdx;


        private EmptyCallback() {

        }

        @Override
        public Object call(Object proxy, Method method, Object... args) throws Throwable {
            int i = sIdx;
            int i1 = i + 121;
            sSeed = i1 % 128;
            if ((i1 % 2 == 0 ? 0 : 1) == 0) {
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable e) {
                    throw e;
                }
            }
            i += 101;
            sSeed = i % 128;
            int i2 = i % 2;
            return null;
        }
    }


    /**
     * Decodes into out[0]. The key and KKCHSET chars are cloned, SEED2 is XORed into the first
     * KKCHSET char, and bsize is added to the third key char. For each blob char, a new state char
     * is computed from the two arrays: one state element times 32718 plus a key element, mod
     * 65535, with the carry going into the key array. The output char is that state XOR the blob
     * char XOR sSeedLong, sSeedInt and sKey. The work runs under DecodeState.lock because
     * DecodeState.position and current are shared static fields.
     */
    private static void mix(String key, String KKCHSET, char SEED2, String blob, int bsize,
                            Object[] out) {
        char[] blobChars = blob != null ? blob.toCharArray() : null;
        char[] kkchsetChars = KKCHSET != null ? KKCHSET.toCharArray() : null;
        char[] keyChars = key != null ? key.toCharArray() : null;
        String tempblob;
        synchronized (DecodeState.lock) {
            char[] keyChars2 = kkchsetChars.clone();
            char[] keyChars3 = keyChars.clone();
            keyChars2[0] = (char) (SEED2 ^ keyChars2[0]);
            keyChars3[2] += (char) bsize;
            int len = blobChars.length;
            char[] charres = new char[len];
            DecodeState.position = 0;
            while (DecodeState.position < len) {
                int pos3 = (DecodeState.position + 2) % 4;
                int pos4 = (DecodeState.position + 3) % 4;
                DecodeState.current = (char) ((keyChars2[DecodeState.position % 4] * 32718 + keyChars3[pos3])
                        % 65535);
                keyChars3[pos4] = (char) ((keyChars2[pos4] * 32718 + keyChars3[pos3]) / 65535);
                keyChars2[pos4] = DecodeState.current;
                int pos1 = DecodeState.position;
                char ck = blobChars[DecodeState.position];
                charres[pos1] = (char) (int) (keyChars2[pos4] ^ ck ^ sSeedLong ^ sSeedInt ^ sKey);
                DecodeState.position++;
            }
            tempblob = new String(charres);
        }
        out[0] = tempblob;
    }
}
