package com.calvitia.sdk.proxy;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

public class FixedResultProxy extends com.calvitia.sdk.u406u4c0u4cf.ServiceProxy {
    @Override
    protected void registerMethods() {
        MethodHook.FixedResult handler1 = new MethodHook.FixedResult(null);
        int key1 = TextUtils.lastIndexOf("", '0') + 1;
        int key2 = -1396323308 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
        Object[] out1 = new Object[1];
        decrypt("", (char) key1, key2, "", "", out1);
        Object str1 = out1[0];
        addMethod(str1.toString().intern(), handler1);

        MethodHook.FixedResult handler2 = new MethodHook.FixedResult(null);
        float maxVolume = AudioTrack.getMaxVolume();
        int intConst = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 159637092;
        short shortConst = (short) (-114 - android.view.KeyEvent.getDeadChar(0, 0));
        byte byteConst = (byte) (ViewConfiguration.getScrollBarSize() >> 8);
        int intConst2 = -53 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
        int totalKey = 1088596119 - TextUtils.lastIndexOf("", '0', 0);
        Object[] out2 = new Object[1];
        decodeText(intConst, shortConst, byteConst, intConst2, totalKey, out2);
        Object str2 = out2[0];
        addMethod(str2.toString().intern(), handler2);

        MethodHook.FixedResult handler3 = new MethodHook.FixedResult(new long[0]);
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        char charConst3 = (char) (60970 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1));
        int intConst3_b = android.view.KeyEvent.getMaxKeyCode() >> 16;
        Object[] out3 = new Object[1];
        decrypt("", charConst3, intConst3_b, "", "", out3);
        Object str3 = out3[0];
        addMethod(str3.toString().intern(), handler3);

        MethodHook.FixedResult handler4 = new MethodHook.FixedResult(null);
        int keyA = -159637091 - (android.view.KeyEvent.getMaxKeyCode() >> 16);
        short shortConst5 = (short) (-111 - Color.green(0));
        byte byteConst6 = (byte) (-1 - TextUtils.indexOf("", '0'));
        int intConst6_a = (android.os.Process.myTid() >> 22) - 42;
        long uptimeMillis = SystemClock.uptimeMillis();
        int intConst6_b = 1088596144 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
        Object[] out4 = new Object[1];
        decodeText(keyA, shortConst5, byteConst6, intConst6_a, intConst6_b, out4);
        Object str4 = out4[0];
        addMethod(str4.toString().intern(), handler4);

        MethodHook.FixedResult handler5 = new MethodHook.FixedResult(null);
        char charConst7 = (char) (ViewConfiguration.getKeyRepeatDelay() >> 16);
        int intConst7 = ViewConfiguration.getLongPressTimeout() >> 16;
        Object[] out5 = new Object[1];
        decrypt("", charConst7, intConst7, "", "", out5);
        Object str5 = out5[0];
        addMethod(str5.toString().intern(), handler5);

        MethodHook.FixedResult handler6 = new MethodHook.FixedResult(null);
        int keyA2 = -159637088 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
        short shortConst8 = (short) (71 - android.view.View.combineMeasuredStates(0, 0));
        byte byteConst9 = (byte) android.view.KeyEvent.normalizeMetaState(0);
        int intConst9_a = android.view.View.MeasureSpec.getSize(0) - 53;
        float complexToFloat = TypedValue.complexToFloat(0);
        int intConst9_b = 1088596177 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
        Object[] out6 = new Object[1];
        decodeText(keyA2, shortConst8, byteConst9, intConst9_a, intConst9_b, out6);
        Object str6 = out6[0];
        addMethod(str6.toString().intern(), handler6);

        MethodHook.FixedResult handler7 = new MethodHook.FixedResult(new long[0]);
        double decDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        char charConst10 = (char) ((decDegrees > 0.0 ? 1 : decDegrees == 0.0 ? 0 : -1) + 1043);
        int keyB3 = ViewConfiguration.getLongPressTimeout() >> 16;
        Object[] out7 = new Object[1];
        decrypt("", charConst10, keyB3, "", "", out7);
        Object str7 = out7[0];
        addMethod(str7.toString().intern(), handler7);

        MethodHook.FixedResult handler8 = new MethodHook.FixedResult(new byte[0]);
        int keyB4 = ViewConfiguration.getScrollDefaultDelay() >> 16;
        int keyA4 = -159637102 - keyB4;
        short shortConst11 = (short) (TextUtils.indexOf("", '0', 0, 0) - 83);
        long elapsedRealtimeNanos1 = SystemClock.elapsedRealtimeNanos();
        byte byteConst12 = (byte) ((elapsedRealtimeNanos1 < 0L ? -1 : elapsedRealtimeNanos1 == 0L ? 0 : 1) - 1);
        int intConst12_a = ExpandableListView.getPackedPositionGroup(0L) - 66;
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        int intConst12_b = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 1088596201;
        Object[] out8 = new Object[1];
        decodeText(keyA4, shortConst11, byteConst12, intConst12_a, intConst12_b, out8);
        Object str8 = out8[0];
        addMethod(str8.toString().intern(), handler8);

        MethodHook.FixedResult handler9 = new MethodHook.FixedResult(new byte[0]);
        char charConst13 = (char) (AndroidCharacter.getMirror('0') - 48);
        long elapsedRealtime = SystemClock.elapsedRealtime();
        int keyB5 = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 1889597385;
        Object[] out9 = new Object[1];
        decrypt("", charConst13, keyB5, "", "", out9);
        Object str9 = out9[0];
        addMethod(str9.toString().intern(), handler9);

        MethodHook.FixedResult handler10 = new MethodHook.FixedResult(null);
        int keyA6 = -159637108 - TextUtils.getCapsMode("", 0, 0);
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        short shortConst14 = (short) (5 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1));
        byte byteConst15 = (byte) ExpandableListView.getPackedPositionGroup(0L);
        int intConst15_a = -61 - android.view.View.combineMeasuredStates(0, 0);
        int intConst15_b = ViewConfiguration.getMinimumFlingVelocity() >> 16;
        int keyC15 = intConst15_b + 1088596210;
        Object[] out10 = new Object[1];
        decodeText(keyA6, shortConst14, byteConst15, intConst15_a, keyC15, out10);
        Object str10 = out10[0];
        addMethod(str10.toString().intern(), handler10);

        MethodHook.FixedResult handler11 = new MethodHook.FixedResult(null);
        int keyA7 = TextUtils.indexOf("", '0') - 159637090;
        short shortConst16 = (short) ((ViewConfiguration.getTouchSlop() >> 8) - 57);
        byte byteConst17 = (byte) Color.red(0);
        int keyB7 = (ViewConfiguration.getJumpTapTimeout() >> 16) - 53;
        int totalKey7 = android.view.View.combineMeasuredStates(0, 0) + 1088596225;
        Object[] out11 = new Object[1];
        decodeText(keyA7, shortConst16, byteConst17, keyB7, totalKey7, out11);
        Object str11 = out11[0];
        addMethod(str11.toString().intern(), handler11);

        MethodHook.FixedResult handler12 = new MethodHook.FixedResult(null);
        int keyA8 = -159637088 - android.view.Gravity.getAbsoluteGravity(0, 0);
        short shortConst18 = (short) (-81 - (ViewConfiguration.getWindowTouchSlop() >> 8));
        float minVolume = AudioTrack.getMinVolume();
        byte byteConst19 = (byte) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
        float minVolume1 = AudioTrack.getMinVolume();
        int keyB10 = (minVolume1 > 0.0F ? 1 : minVolume1 == 0.0F ? 0 : -1) - 51;
        long uptimeMillis1 = SystemClock.uptimeMillis();
        int keyC10 = (uptimeMillis1 < 0L ? -1 : uptimeMillis1 == 0L ? 0 : 1) + 1088596247;
        Object[] out12 = new Object[1];
        decodeText(keyA8, shortConst18, byteConst19, keyB10, keyC10, out12);
        Object str12 = out12[0];
        addMethod(str12.toString().intern(), handler12);

        // Opaque counter check: an even value ends in a NullPointerException.
        int nextCounter = counter + 45;
        index = nextCounter % 128;
        if (nextCounter % 2 == 0) {
            Object temp = null;
            temp.hashCode();
        }
    }

    public static int offset = 'M';
    public static long seed = 1535013590402418534L;
    public static int base = 159637205;
    public static short[] shortTable;
    public static char mixKey;
    public static int position;
    public static byte[] byteTable = {};
    public static int tableOffset = -1088596120;

    private static final String EMPTY_TEXT = "";

    private static int counter;
    private static int index = 1;

    // Decodes cipherText with a keystream seeded from initKey and keySet1; the result goes to cryptParams[0].
    private static void decrypt(final String keySet1, char seedChar, int keySet2, final String initKey, final String cipherText, Object[] cryptParams) {
        final char[] stateArr1 = initKey != null ? initKey.toCharArray() : null;
        final char[] updateArr1 = keySet1 != null ? keySet1.toCharArray() : null;
        final char[] stateArr2 = cipherText != null ? cipherText.toCharArray() : null;
        String decrypted;
        synchronized (CharCipherState.LOCK) {
            char[] stateClone1 = stateArr1.clone();
            char[] updateClone1 = updateArr1.clone();
            stateClone1[0] = (char) (seedChar ^ stateClone1[0]);
            updateClone1[2] = (char) (updateClone1[2] + keySet2);

            int len = stateArr2.length;
            char[] output = new char[len];
            CharCipherState.index = 0;
            while (CharCipherState.index < len) {
                int idxA = (CharCipherState.index + 2) % 4;
                int idxB = (CharCipherState.index + 3) % 4;
                CharCipherState.current = (char) ((updateClone1[idxA] + 32718 * stateClone1[CharCipherState.index % 4]) % 65535);
                updateClone1[idxB] = (char) ((updateClone1[idxA] + 32718 * stateClone1[idxB]) / 65535);
                stateClone1[idxB] = CharCipherState.current;
                output[CharCipherState.index] = (char) (stateArr2[CharCipherState.index] ^ stateClone1[idxB] ^ seed ^ position ^ mixKey);
                CharCipherState.index++;
            }
            decrypted = new String(output);
        }
        cryptParams[0] = decrypted;
    }

    // Decodes a string from the byte or short table, each char built on the previous one; the result goes to resultHolder[0].
    private static void decodeText(int baseOffset, short shortKey, byte byteKey, int meta1, int meta2, Object[] resultHolder) {
        String buffer;
        synchronized (TableCipherState.LOCK) {
            StringBuilder sb = new StringBuilder();
            int dynamicLen = meta1 + offset;
            boolean fromTable = dynamicLen == -1;
            if (fromTable) {
                if (byteTable != null) {
                    dynamicLen = (byte) (byteTable[tableOffset + meta2] + offset);
                } else {
                    dynamicLen = (short) (shortTable[tableOffset + meta2] + offset);
                }
            }
            if (dynamicLen > 0) {
                TableCipherState.position = meta2 + dynamicLen - 2 + tableOffset + (fromTable ? 1 : 0);
                TableCipherState.current = (char) (baseOffset + base);
                sb.append(TableCipherState.current);
                TableCipherState.previous = TableCipherState.current;
                TableCipherState.count = 1;
                while (TableCipherState.count < dynamicLen) {
                    if (byteTable != null) {
                        byte nextKeyVal = byteTable[TableCipherState.position--];
                        byte sumKey = (byte) (nextKeyVal + shortKey);
                        TableCipherState.current = (char) (TableCipherState.previous + (sumKey ^ byteKey));
                    } else {
                        short nextKeyVal = shortTable[TableCipherState.position--];
                        short sumKey = (short) (nextKeyVal + shortKey);
                        TableCipherState.current = (char) (TableCipherState.previous + (sumKey ^ byteKey));
                    }
                    sb.append(TableCipherState.current);
                    TableCipherState.previous = TableCipherState.current;
                    TableCipherState.count++;
                }
            }
            buffer = sb.toString();
        }
        resultHolder[0] = buffer;
    }

    public FixedResultProxy(Object instance) {
        super(instance);
    }
}
