/*
 * Builds a table of stub hooks, each registered through addHook under a name computed at call time
 * instead of written as a literal. registerHooks creates ten Hooks.Stub instances and, for each,
 * fills a one-slot Object array through decodeShifted (six names), which rebuilds a string from a
 * slice of shiftChars, or decodeXor (four names), which rebuilds one from xorBytes or xorShorts.
 * The result is interned and used as the hook's key. Both decoders keep their loop state in shared
 * static holder classes and run under each holder's lock, so concurrent calls do not interleave.
 */
package com.calvitia.sdk.hook;

import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

/**
 * Registers stub hooks under names that are decoded at runtime.
 */
public class HookTable extends HookRegistry {

    /**
     * Rewritten at the end of registerHooks from flowSeed.
     */
    private static int flowState = 1;

    private static int flowSeed;

    /**
     * Added to decodeXor's second argument to give the first decoded char.
     */
    public static int charBase = -2083661442;

    /**
     * Added to decodeXor's first argument to give the length, and to a stored length when that sum
     * is -1.
     */
    public static int lengthBias = 125;

    /**
     * Base index into xorBytes or xorShorts, added to decodeXor's last argument.
     */
    public static int dataOffset = 1847290142;

    /**
     * Read by decodeXor only when xorBytes is null.
     */
    public static short[] xorShorts;

    public static byte[] xorBytes = {};

    public static char[] shiftChars = {};

    public HookTable(Object obj) {
        super(obj);
    }

    @Override
    protected void registerHooks() {
        Hooks.Stub hook = new Hooks.Stub();
        // Each decoder hands back its string through slot 0 of this array, so the String cast
        // below depends on the decoder having filled it.
        Object[] objArr = new Object[1];
        decodeShifted("", true, new int[]{}, objArr);
        // intern returns the canonical instance, so names decoded to equal text share one String
        // object.
        addHook(((String) objArr[0]).intern(), hook);

        Hooks.Stub hook2 = new Hooks.Stub();
        Object[] objArr2 = new Object[1];
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // The arguments mix constants with framework calls, so the decoded name depends on those
        // runtime values as well as on the static fields.
        decodeXor((ViewConfiguration.getMaximumFlingVelocity() >> 16) - 126, 2083661541 - android.view.View.MeasureSpec.makeMeasureSpec(0, 0), (short) (-103 - TextUtils.indexOf("", '0')), (byte) (-22 - (elapsedRealtime > 0L ? 1 : (elapsedRealtime == 0L ? 0 : -1))), TextUtils.indexOf("", "", 0, 0) - 1847290142, objArr2);
        addHook(((String) objArr2[0]).intern(), hook2);

        Hooks.Stub hook3 = new Hooks.Stub();
        Object[] objArr3 = new Object[1];
        decodeShifted("", false, new int[]{}, objArr3);
        addHook(((String) objArr3[0]).intern(), hook3);

        Hooks.Stub hook4 = new Hooks.Stub();
        Object[] objArr4 = new Object[1];
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        float maxVolume = AudioTrack.getMaxVolume();
        decodeXor((-127) - TextUtils.lastIndexOf("", '0'), 2083661546 + TextUtils.indexOf("", ""), (short) (-(elapsedCpuTime > 0L ? 1 : (elapsedCpuTime == 0L ? 0 : -1))), (byte) (102 + ((maxVolume > 0.0f ? 1 : (maxVolume == 0.0f ? 0 : -1)))), (-1847290127) - (ViewConfiguration.getKeyRepeatTimeout() >> 16), objArr4);
        addHook(((String) objArr4[0]).intern(), hook4);

        Hooks.Stub hook5 = new Hooks.Stub();
        Object[] objArr5 = new Object[1];
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        decodeXor((byte) android.view.KeyEvent.getModifierMetaStateMask() - 125, (packedPositionForGroup > 0L ? 1 : (packedPositionForGroup == 0L ? 0 : -1)) + 2083661545, (short) ((-37) - (ViewConfiguration.getWindowTouchSlop() >> 8)), (byte) ((-10) - ExpandableListView.getPackedPositionGroup(0L)), (-1847290106) - TextUtils.indexOf("", ""), objArr5);
        addHook(((String) objArr5[0]).intern(), hook5);

        Hooks.Stub hook6 = new Hooks.Stub();
        Object[] objArr6 = new Object[1];
        decodeShifted("", false, new int[]{}, objArr6);
        addHook(((String) objArr6[0]).intern(), hook6);

        Hooks.Stub hook7 = new Hooks.Stub();
        Object[] objArr7 = new Object[1];
        decodeShifted("", false, new int[]{}, objArr7);
        addHook(((String) objArr7[0]).intern(), hook7);

        Hooks.Stub hook8 = new Hooks.Stub();
        Object[] objArr8 = new Object[1];
        decodeShifted("", false, new int[]{}, objArr8);
        addHook(((String) objArr8[0]).intern(), hook8);

        Hooks.Stub hook9 = new Hooks.Stub();
        Object[] objArr9 = new Object[1];
        float scrollFriction = ViewConfiguration.getScrollFriction();
        decodeXor((-126) - (ViewConfiguration.getFadingEdgeLength() >> 16), 2083661544 - TextUtils.indexOf("", '0', 0), (short) (AndroidCharacter.getMirror('0') - 51), (byte) ((-115) - (scrollFriction > 0.0f ? 1 : (scrollFriction == 0.0f ? 0 : -1))), (-1847290093) - TextUtils.indexOf("", '0', 0), objArr9);
        addHook(((String) objArr9[0]).intern(), hook9);

        Hooks.Stub hook10 = new Hooks.Stub();
        Object[] objArr10 = new Object[1];
        decodeShifted("", false, new int[]{}, objArr10);
        addHook(((String) objArr10[0]).intern(), hook10);
        // Sets flowState to (flowSeed + 43) mod 128; with flowSeed at 0 it becomes 43.
        int i = flowSeed + 43;
        flowState = i % 128;
        int i2 = i % 2;
    }

    /**
     * Decodes a slice of {@link #shiftChars}: optional bit expansion, rotation,
     * reversal and subtraction of a constant; the result goes to {@code objArr[0]}.
     */
    private static void decodeShifted(String str, boolean z, int[] iArr, Object[] objArr) {
        // The decoded string is bit-expanded only when str yields bytes; a null str skips that
        // step.
        byte[] bytes;
        if (str != null) {
            try {
                bytes = str.getBytes("");
            } catch (Throwable th) {
                throw sneakyThrow(th);
            }
        } else {
            bytes = null;
        }
        String str2;
        synchronized (ShiftDecoderState.lock) {
            // iArr holds, in order, the start in shiftChars, the length, the value subtracted from
            // each char, and the rotation count.
            int i = iArr[0];
            int i2 = iArr[1];
            int i3 = iArr[2];
            int i4 = iArr[3];
            char[] cArr = shiftChars;
            char[] cArr2 = new char[i2];
            System.arraycopy(cArr, i, cArr2, 0, i2);
            if (bytes != null) {
                char[] cArr3 = new char[i2];
                char c = 0;
                ShiftDecoderState.index = 0;
                while (ShiftDecoderState.index < i2) {
                    if (bytes[ShiftDecoderState.index] == 1) {
                        // Each output char is twice the input char, plus the byte flag when it is
                        // 1, minus the previous output char. Example: inputs 3 and 5 with flags 1
                        // and 0 give 7 and then 10 - 7 = 3.
                        cArr3[ShiftDecoderState.index] = (char) (((cArr2[ShiftDecoderState.index] << 1) + 1) - c);
                    } else {
                        cArr3[ShiftDecoderState.index] = (char) ((cArr2[ShiftDecoderState.index] << 1) - c);
                    }
                    // The next position subtracts this value, so the chars must be produced
                    // strictly in order.
                    c = cArr3[ShiftDecoderState.index];
                    ShiftDecoderState.index++;
                }
                cArr2 = cArr3;
            }
            if (i4 > 0) {
                char[] cArr4 = new char[i2];
                System.arraycopy(cArr2, 0, cArr4, 0, cArr4.length);
                // These two copies rotate left by i4: with i4 = 2, "abcde" becomes "cdeab".
                System.arraycopy(cArr4, 0, cArr2, i2 - i4, i4);
                System.arraycopy(cArr4, i4, cArr2, 0, (cArr2.length - i4) - 0);
            }
            if (z) {
                char[] cArr5 = new char[i2];
                ShiftDecoderState.index = 0;
                while (ShiftDecoderState.index < i2) {
                    // Reverses the chars when z is true, after the rotation and before the
                    // subtraction.
                    cArr5[ShiftDecoderState.index] = cArr2[(i2 - ShiftDecoderState.index) - 1];
                    ShiftDecoderState.index++;
                }
                cArr2 = cArr5;
            }
            if (i3 > 0) {
                for (ShiftDecoderState.index = 0; ShiftDecoderState.index < i2; ShiftDecoderState.index++) {
                    // The subtraction is done last and only when the amount is positive.
                    cArr2[ShiftDecoderState.index] = (char) (cArr2[ShiftDecoderState.index] - iArr[2]);
                }
            }
            str2 = new String(cArr2);
        }
        objArr[0] = str2;
    }

    /**
     * Decodes a string by walking {@link #xorBytes} (or {@link #xorShorts}) backwards,
     * each char being the previous one plus the xor-masked data value; the result
     * goes to {@code objArr[0]}.
     */
    private static void decodeXor(int i, int i2, short s, byte b, int i3, Object[] objArr) {
        String str;
        // XorDecoderState's index, current, previous and count are shared statics, so the whole
        // decode runs under its lock.
        synchronized (XorDecoderState.lock) {
            StringBuilder sb = new StringBuilder();
            int i4 = i + lengthBias;
            // a length of -1 means the real length is stored in the data
            boolean lengthInData = i4 == -1;
            // When the length is stored in the data, it is the entry at dataOffset + i3 plus
            // lengthBias, narrowed to byte or short.
            int i5 = lengthInData ? xorBytes != null ? (byte) (xorBytes[dataOffset + i3] + lengthBias) : (short) (xorShorts[dataOffset + i3] + lengthBias) : i4;
            // A length of zero or less leaves the builder empty, so an empty string is returned.
            if (i5 > 0) {
                // The walk starts at the last entry of the slice and moves toward lower indexes,
                // shifted by one past the stored length when there is one.
                XorDecoderState.index = ((dataOffset + ((i5 + i3) - 2)) + (lengthInData ? 1 : 0)) - 0;
                XorDecoderState.current = (char) (i2 + charBase);
                sb.append(XorDecoderState.current);
                XorDecoderState.previous = XorDecoderState.current;
                XorDecoderState.count = 1;
                while (XorDecoderState.count < i5) {
                    if (xorBytes != null) {
                        byte[] bArr = xorBytes;
                        int i6 = XorDecoderState.index;
                        XorDecoderState.index = i6 - 1;
                        // Each char is the previous char plus the data entry offset by s, narrowed
                        // to a byte and xored with b. Example: previous 'A' (65), entry 3, s 0 and
                        // b 1 give 65 + (3 ^ 1) = 67, 'C'.
                        XorDecoderState.current = (char) (XorDecoderState.previous + (((byte) (bArr[i6] + s)) ^ b));
                    } else {
                        short[] sArr = xorShorts;
                        int i7 = XorDecoderState.index;
                        XorDecoderState.index = i7 - 1;
                        // Same step over the short table, with the narrowing done to short instead
                        // of byte.
                        XorDecoderState.current = (char) (XorDecoderState.previous + (((short) (sArr[i7] + s)) ^ b));
                    }
                    sb.append(XorDecoderState.current);
                    XorDecoderState.previous = XorDecoderState.current;
                    XorDecoderState.count++;
                }
            }
            str = sb.toString();
        }
        objArr[0] = str;
    }

    /** Rethrows any throwable without declaring it. */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable propagates unchanged.
        // The RuntimeException return type only lets callers write throw sneakyThrow(th).
        throw (T) thrown;
    }
}
