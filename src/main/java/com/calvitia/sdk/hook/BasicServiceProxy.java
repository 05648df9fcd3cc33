package com.calvitia.sdk.hook;

import android.graphics.PointF;
import android.telephony.cdma.CdmaCellLocation;
import android.view.Gravity;
import android.view.ViewConfiguration;

/**
 * Registers a MethodHook.Basic for each method name produced by decode.
 */
public class BasicServiceProxy extends ServiceProxy {
    // key schedule used by decode
    public static int[] KEY_TABLE = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};

    private static int counter;
    private static int step = 1;

    public BasicServiceProxy(Object base) {
        super(base);
    }

    @Override
    protected void onBindMethods() {
        MethodHook.Basic hook = new MethodHook.Basic();
        Object[] name = new Object[1];
        // The length argument is computed at run time. ViewConfiguration.getScrollDefaultDelay()
        // >> 16 is 0 for any delay under 65536, so this asks for 12 chars, the full output of 6
        // ints.
        decode(new int[]{-1805251610, -1294449879, 1247165124, 53603026, 2070087626, -485743652}, 12 - (ViewConfiguration.getScrollDefaultDelay() >> 16), name);
        addMethodProxy(((String) name[0]).intern(), hook);
        MethodHook.Basic hook1 = new MethodHook.Basic();
        Object[] name1 = new Object[1];
        decode(new int[]{2116054279, 487277219, 1247165124, 53603026, 2070087626, -485743652}, 12 - Gravity.getAbsoluteGravity(0, 0), name1);
        addMethodProxy(((String) name1[0]).intern(), hook1);
        MethodHook.Basic hook2 = new MethodHook.Basic();
        Object[] name2 = new Object[1];
        decode(new int[]{-367630978, 468115332, 1779290070, 1443500040, 1055081006, -455494653, -494779596, 146190802, 1036521012, 730825859}, 17 - (ViewConfiguration.getMaximumFlingVelocity() >> 16), name2);
        addMethodProxy(((String) name2[0]).intern(), hook2);
        MethodHook.Basic hook3 = new MethodHook.Basic();
        Object[] name3 = new Object[1];
        decode(new int[]{-367630978, 468115332, 1845437743, 155572486, -1892271646, -1033965390, 962020522, 2005077582, -54797262, -336050358}, android.view.View.resolveSizeAndState(0, 0, 0) + 17, name3);
        addMethodProxy(((String) name3[0]).intern(), hook3);
        MethodHook.Basic hook4 = new MethodHook.Basic();
        Object[] name4 = new Object[1];
        decode(new int[]{-1595445785, -539149722, 508636644, -1876848538, 2139579401, -1351379013, -510787066, -345487976}, 14 - android.graphics.drawable.Drawable.resolveOpacity(0, 0), name4);
        addMethodProxy(((String) name4[0]).intern(), hook4);
        MethodHook.Basic hook5 = new MethodHook.Basic();
        float length = PointF.length(0.0f, 0.0f);
        Object[] name5 = new Object[1];
        // The float comparison gives -1, 0 or 1. PointF.length(0, 0) is 0, so the length is 28 of
        // the 28 chars produced by 14 ints.
        decode(new int[]{2116054279, 487277219, 1247165124, 53603026, 2070087626, -485743652, -601417085, -1796417508, 844746505, 1025505908, -1981668196, -274061835, 236381154, -710990102}, 28 - (length > 0.0f ? 1 : (length == 0.0f ? 0 : -1)), name5);
        addMethodProxy(((String) name5[0]).intern(), hook5);
        MethodHook.Basic hook6 = new MethodHook.Basic();
        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        Object[] name6 = new Object[1];
        decode(new int[]{-809251731, 438793836, -207494127, -2030203786, 1045844771, -257002503, 336878844, 1223363675, 1322640256, 1656652578}, (degrees > 0.0d ? 1 : (degrees == 0.0d ? 0 : -1)) + 20, name6);
        addMethodProxy(((String) name6[0]).intern(), hook6);
        MethodHook.Basic hook7 = new MethodHook.Basic();
        Object[] name7 = new Object[1];
        decode(new int[]{-1301172651, -1220937083, -1059945292, 1400091810, 2139579401, -1351379013, 406619111, -1375194468, 351133315, -47660941, 292569026, 1704790865}, 21 - android.view.View.resolveSizeAndState(0, 0, 0), name7);
        addMethodProxy(((String) name7[0]).intern(), hook7);
        int i = step + 59;
        counter = i % 128;
        if ((i % 2 != 0 ? 86 : 50) != 86) {
            return;
        }
        // always throws a NullPointerException
        ((BasicServiceProxy) null).superHashCode();
    }


    /**
     * Decrypts a packed method name; the result is stored in output[0].
     */
    private static void decode(int[] input, int size, Object[] output) {
        // index, left and right are shared static fields, so every decode must hold this lock or
        // concurrent calls would interleave their state.
        synchronized (UnHookActivityListener.lock) {
            final char[] tail = new char[4];
            final char[] res = new char[input.length << 1];
            // shuffleKeys receives a copy, so KEY_TABLE itself is never passed to it.
            final int[] repeat = KEY_TABLE.clone();
            UnHookActivityListener.index = 0;
            // Each pass consumes two ints and emits four chars, so input needs an even length. For
            // example, 6 ints give a 12-char buffer.
            while (UnHookActivityListener.index < input.length) {
                tail[0] = (char) (input[UnHookActivityListener.index] >> 16);
                tail[1] = (char) (input[UnHookActivityListener.index]);
                tail[2] = (char) (input[UnHookActivityListener.index + 1] >> 16);
                tail[3] = (char) (input[UnHookActivityListener.index + 1]);
                UnHookActivityListener.left = (tail[0] << 16) + tail[1];
                UnHookActivityListener.right = (tail[2] << 16) + tail[3];
                UnHookActivityListener.shuffleKeys(repeat);

                // Sixteen rounds each use one key from repeat[0..15]. repeat[16] and repeat[17]
                // are applied after the loop.
                for (int round = 0; round < 16; round++) {
                    UnHookActivityListener.left ^= repeat[round];
                    UnHookActivityListener.right ^= UnHookActivityListener.roundFunction(UnHookActivityListener.left);
                    // The three XORs swap left and right without a temporary variable.
                    UnHookActivityListener.left ^= UnHookActivityListener.right;
                    UnHookActivityListener.right ^= UnHookActivityListener.left;
                    UnHookActivityListener.left ^= UnHookActivityListener.right;
                }

                // This swap undoes the swap made in the last round before the final two keys are
                // applied.
                UnHookActivityListener.left ^= UnHookActivityListener.right;
                UnHookActivityListener.right ^= UnHookActivityListener.left;
                UnHookActivityListener.left ^= UnHookActivityListener.right;
                UnHookActivityListener.right ^= repeat[16];
                UnHookActivityListener.left ^= repeat[17];

                tail[0] = (char) (UnHookActivityListener.left >>> 16);
                tail[1] = (char) (UnHookActivityListener.left);
                tail[2] = (char) (UnHookActivityListener.right >>> 16);
                tail[3] = (char) (UnHookActivityListener.right);
                UnHookActivityListener.shuffleKeys(repeat);

                res[UnHookActivityListener.index << 1] = tail[0];
                res[(UnHookActivityListener.index << 1) + 1] = tail[1];
                res[(UnHookActivityListener.index << 1) + 2] = tail[2];
                res[(UnHookActivityListener.index << 1) + 3] = tail[3];
                UnHookActivityListener.index += 2;
            }

            // size may be smaller than the buffer, which trims the padding. It must not exceed
            // input.length * 2.
            output[0] = new String(res, 0, size);
        }
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
