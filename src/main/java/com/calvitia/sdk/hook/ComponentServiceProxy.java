package com.calvitia.sdk.hook;

import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.calvitia.sdk.context.HostContext;
import com.calvitia.sdk.utils.ArrayUtils;

import java.lang.reflect.Method;

public class ComponentServiceProxy extends ServiceProxy {

    private static int savedCounter = 1;
    private static int counter;
    public static long longKey;
    public static long seed = -7258621162620963825L;
    public static int intKey;
    public static char charKey = '\u8AA1';

    public ComponentServiceProxy(Object object) {
        super(object);
    }

    @Override
    public void onBindMethods() {
        ComponentNameRewriter rewriter = new ComponentNameRewriter() {
            private static int m = 1;
            private static int n = 0;

            @Override
            public Object call(Object proxy, Method method, Object... args) throws Throwable {
                int i = m + 33;
                n = i % 128;
                int j = i % 2;
                CommonHooks.fixCallArgs(args);
                Object result = super.call(proxy, method, args);
                int k = n + 27;
                m = k % 128;
                int l = k % 2;
                return result;
            }
        };
        long elapsedRealtime = SystemClock.elapsedRealtime();
        Object[] out = new Object[1];
        decrypt("", elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1, out);
        String s = (String) out[0];
        addMethodHook(s.intern(), rewriter);
        ComponentNameRewriter rewriter2 = new ComponentNameRewriter();
        Object[] out2 = new Object[1];
        decrypt("", 49 - AndroidCharacter.getMirror('0'), out2);
        String s2 = (String) out2[0];
        addMethodHook(s2.intern(), rewriter2);
        CommonHooks.DefaultMethodHook defaultHook = new CommonHooks.DefaultMethodHook();
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        Object[] out3 = new Object[1];
        decrypt("", elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1, out3);
        String s3 = (String) out3[0];
        addMethodHook(s3.intern(), defaultHook);
        CommonHooks.DefaultMethodHook defaultHook2 = new CommonHooks.DefaultMethodHook();
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        Object[] out4 = new Object[1];
        decryptMixed("",
                (char) (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1), android.view.View.combineMeasuredStates(0, 0), "", "", out4);
        String s4 = (String) out4[0];
        addMethodHook(s4.intern(), defaultHook2);
        CommonHooks.DefaultMethodHook defaultHook3 = new CommonHooks.DefaultMethodHook();
        Object[] out5 = new Object[1];
        decrypt("", (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 1, out5);
        String s5 = (String) out5[0];
        addMethodHook(s5.intern(), defaultHook3);
        CommonHooks.DefaultMethodHook defaultHook4 = new CommonHooks.DefaultMethodHook();
        Object[] out6 = new Object[1];
        decryptMixed("", (char) (26268 - TextUtils.lastIndexOf("", '0', 0)), TextUtils.lastIndexOf("", '0', 0) + 1, "", "", out6);
        String s6 = (String) out6[0];
        addMethodHook(s6.intern(), defaultHook4);
        CommonHooks.DefaultMethodHook defaultHook5 = new CommonHooks.DefaultMethodHook();
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        long elapsedRealtimeNanos2 = SystemClock.elapsedRealtimeNanos();
        Object[] out7 = new Object[1];
        decryptMixed("", (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 21754),
                (elapsedRealtimeNanos2 < 0L ? -1 : elapsedRealtimeNanos2 == 0L ? 0 : 1) - 1, "", "", out7);
        String s7 = (String) out7[0];
        addMethodHook(s7.intern(), defaultHook5);
        CommonHooks.DefaultMethodHook beforeHook = new CommonHooks.DefaultMethodHook() {
            private static int m = 1;
            private static int n = 0;

            @Override
            public boolean beforeCall(Object proxy, Method method, Object... args) {
                int i = n + 99;
                m = i % 128;
                int j = i % 2;
                CommonHooks.fixBeforeCallArgs(args);
                boolean result = super.beforeCall(proxy, method, args);
                int k = n + 27;
                m = k % 128;
                if (k % 2 == 0) {
                    try {
                        int i2 = 20 / 0;
                        return result;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                return result;
            }
        };
        Object[] out8 = new Object[1];
        decrypt("", -ExpandableListView.getPackedPositionChild(0L), out8);
        String s8 = (String) out8[0];
        addMethodHook(s8.intern(), beforeHook);
        CommonHooks.DefaultMethodHook defaultHook6 = new CommonHooks.DefaultMethodHook();
        Object[] out9 = new Object[1];
        decrypt("", (ViewConfiguration.getTapTimeout() >> 16) + 1, out9);
        String s9 = (String) out9[0];
        addMethodHook(s9.intern(), defaultHook6);
        CommonHooks.DefaultMethodHook defaultHook7 = new CommonHooks.DefaultMethodHook();
        float maxVolume = AudioTrack.getMaxVolume();
        Object[] out10 = new Object[1];
        decrypt("", maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1, out10);
        String s10 = (String) out10[0];
        addMethodHook(s10.intern(), defaultHook7);
        CommonHooks.DefaultMethodHook defaultHook8 = new CommonHooks.DefaultMethodHook();
        Object[] out11 = new Object[1];
        decrypt("", 1 - TextUtils.getCapsMode("", 0, 0), out11);
        String s11 = (String) out11[0];
        addMethodHook(s11.intern(), defaultHook8);
        CommonHooks.DefaultMethodHook defaultHook9 = new CommonHooks.DefaultMethodHook();
        Object[] out12 = new Object[1];
        decrypt("", android.view.KeyEvent.getDeadChar(0, 0) + 1, out12);
        String s12 = (String) out12[0];
        addMethodHook(s12.intern(), defaultHook9);
        int step = counter + 3;
        savedCounter = step % 128;
        int parity = step % 2;
    }

    // Replaces the package of the last ComponentName argument with the host package
    static class ComponentNameRewriter extends CommonHooks.MethodHook {
        private static int savedCounter = 1;
        private static int counter = 0;

        private void rewritePackage(Object[] args, String pkg) {
            int i = counter + 53;
            savedCounter = i % 128;
            int idx;
            if (i % 2 == 0) {
                idx = ArrayUtils.indexOfLast(args, android.content.ComponentName.class);
                try {
                    ((ComponentNameRewriter) null).superHashCode();
                } catch (Throwable e) {
                    throw e;
                }
                if (idx == -1) {
                    int j = savedCounter + 115;
                    counter = j % 128;
                    int l = j % 2;
                    return;
                }
            } else {
                idx = ArrayUtils.indexOfLast(args, android.content.ComponentName.class);
                if (idx == -1) {
                    int j = savedCounter + 115;
                    counter = j % 128;
                    int l = j % 2;
                    return;
                }
            }

            android.content.ComponentName componentName = (android.content.ComponentName) args[idx];
            args[idx] = new android.content.ComponentName(pkg, componentName.getClassName());
            int j = savedCounter + 115;
            counter = j % 128;
            int l = j % 2;
        }

        @Override
        public boolean beforeCall(Object proxy, Method method, Object... args) {
            int i = counter + 27;
            savedCounter = i % 128;
            boolean result;
            if (i % 2 == 0) {
                rewritePackage(args, HostContext.getPackageName());
                result = super.beforeCall(proxy, method, args);
                try {
                    ((ComponentNameRewriter) null).superHashCode();
                } catch (Throwable e) {
                    throw e;
                }
            } else {
                rewritePackage(args, HostContext.getPackageName());
                result = super.beforeCall(proxy, method, args);
            }
            return result;
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    // Decodes an obfuscated string with the seed key; the result is stored in out[0]
    private static void decrypt(String encoded, int key, Object[] out) {
        char[] sourceChars = encoded != null ? encoded.toCharArray() : null;

        char[] keyChars = null;
        String s;
        synchronized (SeedDecoderState.LOCK) {
            keyChars = SeedDecoderState.prepare(
                    seed,
                    sourceChars, key);
            SeedDecoderState.index = 4;
            while (SeedDecoderState.index < keyChars.length) {
                SeedDecoderState.offset = SeedDecoderState.index - 4;
                keyChars[SeedDecoderState.index] = (char)
                        (keyChars[SeedDecoderState.index] ^
                                keyChars[SeedDecoderState.index % 4] ^
                                SeedDecoderState.offset * seed
                        );
                SeedDecoderState.index++;
            }
            s = new String(keyChars, 4, keyChars.length - 4);

        }
        out[0] = s;
    }

    // Decodes an obfuscated string with two rolling key states; the result is stored in out[0]
    private static void decryptMixed(String keyB, char c, int k, String keyA, String encoded, Object[] out) {
        char[] sourceChars = encoded != null ? encoded.toCharArray() : null;
        char[] stateA = keyA != null ? keyA.toCharArray() : null;
        char[] stateB = keyB != null ? keyB.toCharArray() : null;
        String s;
        synchronized (MixDecoderState.LOCK) {
            stateA = stateA.clone();
            stateB = stateB.clone();
            stateA[0] = (char) (stateA[0] ^ c);
            stateB[2] += k;

            char[] buffer = new char[sourceChars.length];

            MixDecoderState.index = 0;
            while (MixDecoderState.index < buffer.length) {
                int idx2 = (MixDecoderState.index + 2) % 4;
                int idx3 = (MixDecoderState.index + 3) % 4;
                MixDecoderState.value = (char) (
                        (stateB[idx2] + stateA[0 + MixDecoderState.index % 4] * 32718) % 65535
                );

                stateB[idx3] = (char) (
                        (stateB[idx2] + stateA[idx3] * 32718) / 65535
                );

                stateA[idx3] = MixDecoderState.value;
                buffer[MixDecoderState.index]
                        = (char) (sourceChars[MixDecoderState.index] ^
                        stateA[idx3] ^ longKey ^ intKey ^ charKey
                );
                MixDecoderState.index++;
            }
            s = new String(buffer);

        }
        out[0] = s;
    }

}
