package com.calvitia.sdk.serviceproxy;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.calvitia.sdk.compat.AndroidVersionCompat;

public class FixedResultProxy extends ObjectProxy {

    private static int counter = 1;

    public static char keyA = 38231;
    public static char keyB = 10165;
    public static char keyC = 20597;
    public static char keyD = 372;
    private static int index = 0;
    public static int[] keySchedule = new int[]{};

    public FixedResultProxy(Object base) {
        super(base);
    }

    @Override
    protected void registerHooks() {
        Object[] decrypted = new Object[1];
        final MethodHook.ReturnConstant handler = new MethodHook.ReturnConstant(null);
        long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
        FixedResultProxy.decryptString("", (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1)
                + 12, (Object[]) decrypted);
        addHook(((String) decrypted[0]).intern(), handler);
        final MethodHook.ReturnConstant handler0 = new MethodHook.ReturnConstant(null);
        int[] intList0 = new int[]{};
        FixedResultProxy.getIntList(intList0, (ViewConfiguration.getMinimumFlingVelocity()
                >> 16) + 15, (Object[]) decrypted);
        addHook(((String) decrypted[0]).intern(), handler0);
        final MethodHook.ReturnConstant handler1 = new MethodHook.ReturnConstant(null);
        int[] intList1 = new int[]{};
        FixedResultProxy.getIntList(intList1, 14 - (ViewConfiguration.getEdgeSlop()
                >> 16), (Object[]) decrypted);
        addHook(((String) decrypted[0]).intern(), handler1);
        final MethodHook.ReturnConstant handler2 = new MethodHook.ReturnConstant(null);
        int processId = android.os.Process.myPid();
        FixedResultProxy.decryptString("", 17 + (processId
                >> 22), (Object[]) decrypted);
        addHook(((String) decrypted[0]).intern(), handler2);
        final MethodHook.ReturnConstant handler3 = new MethodHook.ReturnConstant(null);
        int[] intList2 = new int[]{};
        long threadTime = SystemClock.currentThreadTimeMillis();
        FixedResultProxy.getIntList(intList2, 17
                - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1), (Object[]) decrypted);
        addHook(((String) decrypted[0]).intern(), handler3);
        final MethodHook.ReturnConstant handler4 = new MethodHook.ReturnConstant(null);
        FixedResultProxy.decryptString("", 16
                - (android.view.KeyEvent.getMaxKeyCode() >> 16), (Object[]) decrypted);
        addHook(((String) decrypted[0]).intern(), handler4);
        final MethodHook.ReturnConstant handler5 = new MethodHook.ReturnConstant(null);
        int[] intList3 = new int[]{};
        float complexValue = TypedValue.complexToFloat(0);
        FixedResultProxy.getIntList(intList3, 20
                + (complexValue > 0.0F ? 1 : complexValue == 0.0F ? 0 : -1), (Object[]) decrypted);
        addHook(((String) decrypted[0]).intern(), handler5);
        final MethodHook.ReturnConstant handler6 = new MethodHook.ReturnConstant(null);
        float minVolume = AudioTrack.getMinVolume();
        FixedResultProxy.decryptString("", 9
                - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1), (Object[]) decrypted);
        addHook(((String) decrypted[0]).intern(), handler6);
        final MethodHook.ReturnConstant handler7 = new MethodHook.ReturnConstant(null);
        FixedResultProxy.decryptString("", 9
                - TextUtils.lastIndexOf("", '0', 0), (Object[]) decrypted);
        addHook(((String) decrypted[0]).intern(), handler7);
        final MethodHook.ReturnConstant handler8 = new MethodHook.ReturnConstant(null);
        int[] intList4 = new int[]{};
        FixedResultProxy.getIntList(intList4, 19
                - android.view.View.MeasureSpec.getSize(0), (Object[]) decrypted);
        addHook(((String) decrypted[0]).intern(), handler8);
        final MethodHook.ReturnConstant handler9 = new MethodHook.ReturnConstant(null);
        int[] intList5 = new int[]{};
        FixedResultProxy.getIntList(intList5, 59
                - ((int) AndroidCharacter.getMirror('0')), (Object[]) decrypted);
        addHook(((String) decrypted[0]).intern(), handler9);
        final MethodHook.ReturnConstant handler10 = new MethodHook.ReturnConstant(null);
        int[] intList6 = new int[]{};
        FixedResultProxy.getIntList(intList6, 30
                + (ViewConfiguration.getKeyRepeatDelay() >> 16), (Object[]) decrypted);
        addHook(((String) decrypted[0]).intern(), handler10);
        final MethodHook.ReturnConstant handler11 = new MethodHook.ReturnConstant(null);
        int[] intList7 = new int[]{};
        FixedResultProxy.getIntList(intList7, 19
                + Color.red(0), (Object[]) decrypted);
        addHook(((String) decrypted[0]).intern(), handler11);
        final MethodHook.ReturnConstant handler12 = new MethodHook.ReturnConstant(new String[0]);
        FixedResultProxy.decryptString("", 17
                + (android.os.Process.getThreadPriority(0) + 20 >> 6), (Object[]) decrypted);
        addHook(((String) decrypted[0]).intern(), handler12);
        final MethodHook.ReturnConstant handler13 = new MethodHook.ReturnConstant(null);
        FixedResultProxy.decryptString("", 22
                + TextUtils.lastIndexOf("", '0', 0, 0), (Object[]) decrypted);
        addHook(((String) decrypted[0]).intern(), handler13);
        final MethodHook.ReturnConstant handler14 = new MethodHook.ReturnConstant(false);
        int[] intList8 = new int[]{};
        FixedResultProxy.getIntList(intList8, 16
                + android.os.Process.getGidForName(""), (Object[]) decrypted);
        addHook(((String) decrypted[0]).intern(), handler14);
        final MethodHook.ReturnConstant handler15 = new MethodHook.ReturnConstant(true);
        double decDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        FixedResultProxy.decryptString("", 17
                + (decDegrees > 0.0 ? 1 : decDegrees == 0.0 ? 0 : -1), (Object[]) decrypted);
        addHook(((String) decrypted[0]).intern(), handler15);
        final MethodHook.ReturnConstant handler16 = new MethodHook.ReturnConstant(false);
        int[] intList9 = new int[]{};
        FixedResultProxy.getIntList(intList9, 17
                + Color.argb(0, 0, 0, 0), (Object[]) decrypted);
        addHook(((String) decrypted[0]).intern(), handler16);
        final MethodHook.ReturnConstant handler17 = new MethodHook.ReturnConstant(null);
        int[] intList10 = new int[]{};
        FixedResultProxy.getIntList(intList10, 19
                + (ViewConfiguration.getWindowTouchSlop() >> 8), (Object[]) decrypted);
        addHook(((String) decrypted[0]).intern(), handler17);
        if (AndroidVersionCompat.isOreo()) {
            final MethodHook.ReturnConstant handler18 = new MethodHook.ReturnConstant(null);
            FixedResultProxy.decryptString("", 26
                    - (ViewConfiguration.getDoubleTapTimeout() >> 16), (Object[]) decrypted);
            addHook(((String) decrypted[0]).intern(), handler18);
            // Counter bookkeeping; the parity value is unused
            int next = counter + 99;
            index = next % 128;
            int parity = next % 2;
        }
        if (AndroidVersionCompat.isPie()) {
            final MethodHook.ReturnConstant handler18 = new MethodHook.ReturnConstant(null);
            int[] intList11 = new int[]{};
            FixedResultProxy.getIntList(intList11, 25
                    - TextUtils.indexOf("", ""), (Object[]) decrypted);
            addHook(((String) decrypted[0]).intern(), handler18);
            final MethodHook.ReturnConstant handler19 = new MethodHook.ReturnConstant(null);
            float pointLength = PointF.length(0.0F, 0.0F);
            FixedResultProxy.decryptString("", 32
                    + (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1), (Object[]) decrypted);
            addHook(((String) decrypted[0]).intern(), handler19);
            final MethodHook.ReturnConstant handler20 = new MethodHook.ReturnConstant(false);
            float minVolumeAgain = AudioTrack.getMinVolume();
            FixedResultProxy.decryptString("", 21
                    + (minVolumeAgain > 0.0F ? 1 : minVolumeAgain == 0.0F ? 0 : -1), (Object[]) decrypted);
            addHook(((String) decrypted[0]).intern(), handler20);
        }
        final MethodHook.ReturnConstant handler21 = new MethodHook.ReturnConstant(0L);
        int[] intList12 = new int[]{};
        FixedResultProxy.getIntList(intList12, 32
                + ImageFormat.getBitsPerPixel(0), (Object[]) decrypted);
        addHook(((String) decrypted[0]).intern(), handler21);
    }

    // Decodes a TEA-style enciphered string (two chars per block) into decrypted[0]
    private static void decryptString(String encoded, int length, Object[] decrypted) {
        String result = null;
        char[] input = null;
        char[] output = null;
        char[] block = null;

        input = encoded.toCharArray();
        synchronized (TeaCipherState.lock) {
            output = new char[input.length];
            TeaCipherState.index = 0;
            block = new char[2];

            while (TeaCipherState.index < input.length) {
                block[0] = input[TeaCipherState.index];
                block[1] = input[TeaCipherState.index + 1];

                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    block[1] -= block[0] + sum ^ (block[0] << 4) + keyA ^ (block[0] >>> 5) + keyC;
                    block[0] -= block[1] + sum ^ (block[1] << 4) + keyD ^ (block[1] >>> 5) + keyB;
                    sum -= 40503;
                }
                output[TeaCipherState.index] = block[0];
                output[TeaCipherState.index + 1] = block[1];
                TeaCipherState.index += 2;
            }
            result = new String(output, 0, length);
        }
        decrypted[0] = result;
    }

    // Decodes a Feistel-enciphered int array (two ints per block) into decrypted[0]
    private static void getIntList(int[] encoded, int length, Object[] decrypted) {
        String result = null;
        char[] halves = null;
        char[] output = null;
        int[] keys = null;

        synchronized (FeistelCipherState.lock) {
            halves = new char[4];
            output = new char[encoded.length << 1];
            keys = (int[]) keySchedule.clone();

            for (FeistelCipherState.index = 0;
                    FeistelCipherState.index < encoded.length;
                    FeistelCipherState.index += 2) {
                halves[0] = (char) (encoded[FeistelCipherState.index] >> 16);
                halves[1] = (char) (encoded[FeistelCipherState.index] >> 0);
                halves[2] = (char) (encoded[FeistelCipherState.index + 1] >> 16);
                halves[3] = (char) (encoded[FeistelCipherState.index + 1] >> 0);
                FeistelCipherState.left = (halves[0] << 16) + halves[1];
                FeistelCipherState.right = (halves[2] << 16) + halves[3];
                FeistelCipherState.reverseKeys(keys);

                for (int round = 0; round < 16; round++) {
                    FeistelCipherState.right = FeistelCipherState.roundFunction(FeistelCipherState.left ^= keys[round])
                            ^ FeistelCipherState.right;
                    int swap = FeistelCipherState.left;
                    FeistelCipherState.left = FeistelCipherState.right;
                    FeistelCipherState.right = swap;
                }
                int swap = FeistelCipherState.left;
                FeistelCipherState.left = FeistelCipherState.right;
                FeistelCipherState.right = swap;
                FeistelCipherState.right = swap ^ keys[16];
                FeistelCipherState.left ^= keys[17];
                int leftHalf = FeistelCipherState.left;
                int rightHalf = FeistelCipherState.right;
                halves[0] = (char) (FeistelCipherState.left >>> 16);
                halves[1] = (char) FeistelCipherState.left;
                halves[2] = (char) (FeistelCipherState.right >>> 16);
                halves[3] = (char) FeistelCipherState.right;
                FeistelCipherState.reverseKeys(keys);
                output[FeistelCipherState.index << 1] = halves[0];
                output[(FeistelCipherState.index << 1) + 1] = halves[1];
                output[(FeistelCipherState.index << 1) + 2] = halves[2];
                output[(FeistelCipherState.index << 1) + 3] = halves[3];
            }
            result = new String(output, 0, length);
        }
        decrypted[0] = result;
    }
}
