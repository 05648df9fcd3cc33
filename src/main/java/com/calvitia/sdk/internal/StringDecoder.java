/*
 * Registers thirteen settings on the SettingGroup base, each with a default of null, Boolean.FALSE
 * or 0L, under a key string that is built at runtime. For each key, registerSettings calls one of
 * two static decoders. Each decoder writes its result into slot 0 of a shared one-element array,
 * and the key is read and interned right away, before the next call overwrites it.
 * decodeFromTables builds text from the bytes or shorts table as running sums; decodeFromChars
 * maps character pairs through the charData grid and then masks them. Both decoders keep their
 * loop state in static fields of lock-holder classes and run inside that lock.
 */
package com.calvitia.sdk.internal;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

public class StringDecoder extends SettingGroup {

    /**
     * Added to the length argument of decodeFromTables, and to a table entry when the length
     * itself comes from the table.
     */
    public static int keyOffset = 43;
    /**
     * Added to the first-character argument; the sum is cast to char, so only its low 16 bits
     * matter.
     */
    public static int charBase = -471825427;
    /**
     * When non-null, decodeFromTables reads bytes and ignores shorts; shorts is read only when
     * bytes is null.
     */
    public static byte[] bytes = {};
    /**
     * Added to the i3 argument to give the table position where a string's slice begins.
     */
    public static int indexBase = 1049944061;
    public static short[] shorts;
    /**
     * Grid read row-major with rows of length modulus; decodeFromChars looks up cell row * modulus
     * + column.
     */
    public static char[] charData = {};
    /**
     * Grid width: a character c sits at row c / 5 and column c % 5.
     */
    public static char modulus = '\5';
    private static int guardState = 1;
    private static int guardTemp;

    public StringDecoder(Object obj) {
        super(obj);
    }

    /**
     * Each block creates a Setting.Value with its default, decodes the key, then registers it; the
     * decode must come directly before its register because objArr[0] holds only the latest
     * result. Terms such as Color.blue(0), Color.argb(0, 0, 0, 0) and
     * View.combineMeasuredStates(0, 0) add zero to the arguments.
     */
    @Override
    protected void registerSettings() {
        Boolean falseValue = Boolean.FALSE;
        // One-slot out parameter reused by every decode call below.
        Object[] objArr = new Object[1];

        Setting.Value value = new Setting.Value(null);
        decodeFromTables(471825524 + Color.blue(0), (short) (ViewConfiguration.getTouchSlop() >> 8), (byte) (-16777193 - Color.rgb(0, 0, 0)), -31 - TextUtils.getTrimmedLength(""), android.view.View.combineMeasuredStates(0, 0) - 1049944061, objArr);
        register(((String) objArr[0]).intern(), value);

        Setting.Value value2 = new Setting.Value(null);
        decodeFromChars((byte) (109 + Color.blue(0)), "", 14 - android.view.View.MeasureSpec.getMode(0), objArr);
        register(((String) objArr[0]).intern(), value2);

        Setting.Value value3 = new Setting.Value(falseValue);
        decodeFromChars((byte) (77 - ExpandableListView.getPackedPositionType(0L)), "", 4 + android.view.Gravity.getAbsoluteGravity(0, 0), objArr);
        register(((String) objArr[0]).intern(), value3);

        Setting.Value value4 = new Setting.Value(falseValue);
        decodeFromTables(471825544 - android.view.View.combineMeasuredStates(0, 0), (short) android.view.View.getDefaultSize(0, 0), (byte) (58 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)), TextUtils.indexOf("", '0') - 36, Color.argb(0, 0, 0, 0) - 1049944050, objArr);
        register(((String) objArr[0]).intern(), value4);

        Setting.Value value5 = new Setting.Value(falseValue);
        int maxKeyCodeBase = (android.view.KeyEvent.getMaxKeyCode() >> 16) + 471825545;
        long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        short timeoutSign = (short) ((actionKeyTimeout < 0L ? -1 : actionKeyTimeout == 0L ? 0 : 1) - 1);
        byte argbBase = (byte) (91 + Color.argb(0, 0, 0, 0));
        int positionType = ExpandableListView.getPackedPositionType(0L) - 20;
        long threadTime = SystemClock.currentThreadTimeMillis();
        decodeFromTables(maxKeyCodeBase, timeoutSign, argbBase, positionType, (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) - 1049944046, objArr);
        register(((String) objArr[0]).intern(), value5);

        Setting.Value value6 = new Setting.Value(0L);
        float scrollFriction = ViewConfiguration.getScrollFriction();
        int hashCode3 = 471825523 + (scrollFriction > 0.0f ? 1 : (scrollFriction == 0.0f ? 0 : -1));
        decodeFromTables(hashCode3, (short) (1 + TextUtils.indexOf("", '0', 0)), (byte) (-36 - (ViewConfiguration.getDoubleTapTimeout() >> 16)), -20 - TextUtils.getCapsMode("", 0, 0), -1049944023 - android.view.KeyEvent.keyCodeFromString(""), objArr);
        register(((String) objArr[0]).intern(), value6);

        Setting.Value value7 = new Setting.Value(null);
        int hashCode5 = 471825542 - (android.os.Process.myTid() >> 22);
        short scrollBarSize = (short) (ViewConfiguration.getScrollBarSize() >> 8);
        long elapsedNanos = SystemClock.elapsedRealtimeNanos();
        int blue3 = -1 - (elapsedNanos < 0L ? -1 : (elapsedNanos == 0L ? 0 : 1));
        int scrollBarSize2 = -36 - (ViewConfiguration.getScrollBarSize() >> 8);
        float complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f);
        int hashCode6 = (complexToFraction > 0.0f ? 1 : (complexToFraction == 0.0f ? 0 : -1)) - 1049944001;
        decodeFromTables(hashCode5, scrollBarSize, (byte) blue3, scrollBarSize2, hashCode6, objArr);
        register(((String) objArr[0]).intern(), value7);

        Setting.Value value8 = new Setting.Value(null);
        long threadTime2 = SystemClock.currentThreadTimeMillis();
        int blue4 = (threadTime2 < -1L ? -1 : (threadTime2 == -1L ? 0 : 1)) + 471825540;
        short measureSpec = (short) android.view.View.MeasureSpec.makeMeasureSpec(0, 0);
        byte priorityBase = (byte) ((android.os.Process.getThreadPriority(0) + 20 >> 6) - 72);
        int indexOf = -38 - TextUtils.indexOf("", '0');
        decodeFromTables(blue4, measureSpec, priorityBase, indexOf, -1049943995 - android.view.Gravity.getAbsoluteGravity(0, 0), objArr);
        register(((String) objArr[0]).intern(), value8);

        Setting.Value value9 = new Setting.Value(null);
        byte b2 = (byte) (120 + (ViewConfiguration.getKeyRepeatDelay() >> 16));
        int lastIndexOf = 5 - TextUtils.lastIndexOf("", '0', 0);
        decodeFromChars(b2, "", lastIndexOf, objArr);
        register(((String) objArr[0]).intern(), value9);

        Setting.Value value10 = new Setting.Value(null);
        byte b3 = (byte) (7 - (ViewConfiguration.getFadingEdgeLength() >> 16));
        int packedPositionGroup = 11 + ExpandableListView.getPackedPositionGroup(0L);
        decodeFromChars(b3, "", packedPositionGroup, objArr);
        register(((String) objArr[0]).intern(), value10);

        Setting.Value value11 = new Setting.Value(null);
        int size2 = 471825542 + android.view.View.MeasureSpec.getSize(0);
        short scrollBarFadeDuration = (short) (ViewConfiguration.getScrollBarFadeDuration() >> 16);
        byte mode = (byte) android.view.View.MeasureSpec.getMode(0);
        int defaultSize2 = android.view.View.getDefaultSize(0, 0) - 16;
        float scrollFriction2 = ViewConfiguration.getScrollFriction();
        decodeFromTables(size2, scrollBarFadeDuration, mode, defaultSize2, -1049943989 - (scrollFriction2 > 0.0f ? 1 : (scrollFriction2 == 0.0f ? 0 : -1)), objArr);
        register(((String) objArr[0]).intern(), value11);

        Setting.Value value12 = new Setting.Value(null);
        float complexToFraction2 = TypedValue.complexToFraction(0, 0.0f, 0.0f);
        int fractionBase = 471825541 - (complexToFraction2 > 0.0f ? 1 : (complexToFraction2 == 0.0f ? 0 : -1));
        short scrollDefaultDelay = (short) (ViewConfiguration.getScrollDefaultDelay() >> 16);
        int myPid = 101 - (android.os.Process.myPid() >> 22);
        int touchSlop2 = (ViewConfiguration.getTouchSlop() >> 8) - 14;
        int offsetBase = TextUtils.getOffsetBefore("", 0) - 1049943964;
        decodeFromTables(fractionBase, scrollDefaultDelay, (byte) myPid, touchSlop2, offsetBase, objArr);
        register(((String) objArr[0]).intern(), value12);

        Setting.Value value13 = new Setting.Value(null);
        byte windowSlopBase = (byte) (76 - (ViewConfiguration.getWindowTouchSlop() >> 8));
        float volume = AudioTrack.getMaxVolume();
        decodeFromChars(windowSlopBase, "", 24 - (volume > 0.0f ? 1 : volume == 0.0f ? 0 : -1), objArr);
        register(((String) objArr[0]).intern(), value13);

        // 计数校验，结果为偶数时抛出 ArithmeticException
        int gg = guardTemp + 65;
        // guardTemp is private and not assigned anywhere in this class, so it stays 0: gg = 65,
        // guardState becomes 65 % 128 = 65, and 65 % 2 is 1.
        guardState = gg % 128;
        if (gg % 2 == 0) {
            int failed = 32 / 0;
        }
    }

    // 从 bytes/shorts 表中按偏移累加解出字符串
    private static void decodeFromTables(int i, short s2, byte b, int i2, int i3, Object[] objArr) {
        String str;
        // All loop state lives in static TableDecodeState fields, so the whole decode runs under
        // its lock to keep concurrent callers from interleaving index and previous.
        synchronized (TableDecodeState.lock) {
            StringBuilder sb = new StringBuilder();
            // String length: for example, i2 = -16 gives 43 - 16 = 27 characters. A value of -1
            // means the length is stored in the table instead.
            int i4 = keyOffset + i2;
            boolean z = (i4 == -1);
            // The stored length is read at indexBase + i3 and shifted by keyOffset; z later moves
            // the start one slot up so that entry is not read again as a character.
            if (z) {
                if (bytes != null) {
                    i4 = (byte) (bytes[(indexBase + i3)] + keyOffset);
                } else {
                    int i5 = indexBase;
                    i4 = (short) (shorts[(i5 + i3)] + keyOffset);
                }
            }
            // A length of zero or less yields an empty string.
            if (i4 > 0) {
                // Reading starts at the top of the slice and walks down: with indexBase + i3 = 11
                // and length 27, the first read is at 11 + 27 - 2 = 36, and the 26 reads end at
                // 11.
                TableDecodeState.index = (((i3 + i4) - 2) + indexBase) + (z ? 1 : 0);
                TableDecodeState.current = (char) (i + charBase);
                sb.append(TableDecodeState.current);
                TableDecodeState.previous = TableDecodeState.current;
                for (TableDecodeState.count = 1; TableDecodeState.count < i4; TableDecodeState.count++) {
                    if (bytes != null) {
                        // Each character is the previous one plus (entry + s2), narrowed to byte
                        // or short and XORed with b, so one wrong entry shifts every character
                        // after it.
                        TableDecodeState.current = (char) (TableDecodeState.previous + ((byte) (bytes[TableDecodeState.index--] + s2) ^ b));
                    } else {
                        TableDecodeState.current = (char) (TableDecodeState.previous + ((short) (shorts[TableDecodeState.index--] + s2) ^ b));
                    }
                    sb.append(TableDecodeState.current);
                    TableDecodeState.previous = TableDecodeState.current;
                }
            }
            str = sb.toString();
        }
        objArr[0] = str;
    }

    // 按字符对在 charData 表中替换后异或解出字符串
    private static void decodeFromChars(byte b, String str, int i, Object[] objArr) {
        int i2;
        String str2;
        // i is the output length, and input indices up to i - 1 are read.
        char[] charArray = str != null ? str.toCharArray() : null;
        // Loop state lives in static PairDecodeState fields, so decoding runs under its lock.
        synchronized (PairDecodeState.lock) {
            char[] cArr = charData;
            char c = modulus;
            char[] cArr2 = new char[i];
            // An odd length leaves a final unpaired character, which is decoded on its own by
            // subtracting b; pairs then cover only the first i - 1 characters.
            if (i % 2 != 0) {
                int length = i - 1;
                cArr2[length] = (char) (charArray[length] - b);
                i2 = length;
            } else {
                i2 = i;
            }
            if (i2 > 1) {
                for (PairDecodeState.position = 0; PairDecodeState.position < i2; PairDecodeState.position += 2) {
                    PairDecodeState.first = charArray[PairDecodeState.position];
                    PairDecodeState.second = charArray[1 + PairDecodeState.position];
                    // Two identical characters are decoded by subtracting b from each instead of
                    // going through the grid.
                    if (PairDecodeState.first == PairDecodeState.second) {
                        cArr2[PairDecodeState.position] = (char) (PairDecodeState.first - b);
                        cArr2[1 + PairDecodeState.position] = (char) (PairDecodeState.second - b);
                    } else {
                        // Grid coordinates: with modulus 5, character 12 is at row 2, column 2.
                        PairDecodeState.firstRow = PairDecodeState.first / c;
                        PairDecodeState.firstColumn = PairDecodeState.first % c;
                        PairDecodeState.secondRow = PairDecodeState.second / c;
                        PairDecodeState.secondColumn = PairDecodeState.second % c;
                        int i3 = PairDecodeState.firstColumn;
                        int i4 = PairDecodeState.secondColumn;
                        // Same column: both move up one row with wrap-around. Row 2 becomes (2 + 5
                        // - 1) % 5 = 1, so 12 maps to cell 1 * 5 + 2 = 7; row 0 wraps to 4.
                        if (i3 == i4) {
                            PairDecodeState.firstRow = ((PairDecodeState.firstRow + c) - 1) % c;
                            PairDecodeState.secondRow = ((PairDecodeState.secondRow + c) - 1) % c;
                            int i5 = (PairDecodeState.firstRow * c) + PairDecodeState.firstColumn;
                            int i6 = (PairDecodeState.secondRow * c) + PairDecodeState.secondColumn;
                            cArr2[PairDecodeState.position] = cArr[i5];
                            cArr2[PairDecodeState.position + 1] = cArr[i6];
                        } else if (PairDecodeState.firstRow == PairDecodeState.secondRow) {
                            PairDecodeState.firstColumn = ((PairDecodeState.firstColumn + c) - 1) % c;
                            PairDecodeState.secondColumn = ((PairDecodeState.secondColumn + c) - 1) % c;
                            int i7 = (PairDecodeState.firstRow * c) + PairDecodeState.firstColumn;
                            int i8 = (PairDecodeState.secondRow * c) + PairDecodeState.secondColumn;
                            cArr2[PairDecodeState.position] = cArr[i7];
                            cArr2[1 + PairDecodeState.position] = cArr[i8];
                        } else {
                            // Otherwise the two act as opposite corners of a rectangle: each keeps
                            // its own row and takes the other's column.
                            int i9 = (PairDecodeState.firstRow * c) + i4;
                            int i10 = (PairDecodeState.secondRow * c) + i3;
                            cArr2[PairDecodeState.position] = cArr[i9];
                            cArr2[PairDecodeState.position + 1] = cArr[i10];
                        }
                    }
                }
                // Every output character, including the odd tail, is XORed with the fixed mask
                // 13722.
                char[] cArr3 = new char[i];
                for (int i11 = 0; i11 < i; i11++) {
                    cArr3[i11] = (char) (cArr2[i11] ^ 13722);
                }
                str2 = new String(cArr3);
            } else {
                char[] cArr4 = new char[i];
                for (int i12 = 0; i12 < i; i12++) {
                    cArr4[i12] = (char) (cArr2[i12] ^ 13722);
                }
                str2 = new String(cArr4);
            }
        }
        // The result is passed back through the caller's array rather than returned.
        objArr[0] = str2;
    }
}
