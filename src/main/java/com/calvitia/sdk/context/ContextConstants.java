/*
 * Builds a set of string constants when the class loads. The static initializer first sets the key
 * fields through initKeys. It then calls one of two decoders per string, each writing its result
 * into a shared one-slot array that is read and interned into a field. decodeTable expands its
 * input through TableCipher and XORs every character after a four-character header. decodePairs
 * runs sixteen rounds over two-character blocks using the four char keys. Both decoders hold their
 * cipher's lock, because the loop counters are static fields of that cipher class.
 */
package com.calvitia.sdk.context;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.calvitia.sdk.crypt.PairCipher;
import com.calvitia.sdk.crypt.TableCipher;

public class ContextConstants {

    public static final int ACTIVITY_CODE = 7800;
    public static final int APPLICATION_CODE = 578875;
    public static final int STATE_CODE = 7801;

    public static final int LIMIT = 1000;

    /**
     * The first four are non-final and the rest final, but every one is assigned exactly once, in
     * the static initializer.
     */
    public static String DECODED_1;
    public static String DECODED_2;
    public static String DECODED_3;
    public static String DECODED_4;
    public static final String DECODED_5;
    public static final String DECODED_6;
    public static final String DECODED_7;
    public static final String DECODED_8;
    public static final String DECODED_9;
    public static final String DECODED_10;
    public static final String DECODED_11;
    public static final String DECODED_12;
    public static final String DECODED_13;
    public static final String DECODED_14;
    public static final String DECODED_15;
    public static final String DECODED_16;
    public static final String DECODED_17;
    public static final String DECODED_18;

    // State of the integrity check at the end of the static initializer
    private static int seed;
    private static int checkState;

    static {
        checkState = 1;
        // Must run before the first decode call, since both decoders read the key fields and those
        // stay zero until set.
        initKeys();
        // Reused by every decode call; each value is taken out right after its call, before the
        // next call overwrites slot 0.
        Object[] out = new Object[1];
        decodeTable("", TextUtils.getOffsetBefore("",0),out);
        DECODED_1 = ((String) out[0]).intern();
        decodeTable("", View.MeasureSpec.makeMeasureSpec(0,0),out);
        DECODED_2 = ((String) out[0]).intern();
        decodePairs("", 27-(android.os.Process.myPid() >> 22),out);
        DECODED_3 = ((String) out[0]).intern();
        decodeTable("", -16777216-Color.rgb(0,0,0),out);
        DECODED_4 = ((String) out[0]).intern();
        decodeTable("", ViewConfiguration.getKeyRepeatDelay() >> 16,out);
        DECODED_5 = ((String) out[0]).intern();
        decodePairs("", 40-Color.red(0),out);
        DECODED_6 = ((String) out[0]).intern();
        decodePairs("", 41+TextUtils.indexOf("",'0'),out);
        DECODED_7 = ((String) out[0]).intern();
        decodePairs("", 39+TextUtils.lastIndexOf("",'0'),out);
        DECODED_8 = ((String) out[0]).intern();
        decodePairs("", 43-TextUtils.indexOf("","",0),out);
        DECODED_9 = ((String) out[0]).intern();
        decodePairs("", 16777259+Color.rgb(0,0,0),out);
        DECODED_10 = ((String) out[0]).intern();
        decodeTable("", 1+TextUtils.indexOf("",'0'),out);
        DECODED_11 = ((String) out[0]).intern();
        decodePairs("", 45-TextUtils.indexOf("",'0',0,0),out);
        DECODED_12 = ((String) out[0]).intern();
        decodePairs("", 40-(ViewConfiguration.getEdgeSlop() >> 16),out);
        DECODED_13 = ((String) out[0]).intern();
        decodePairs("", 14+Color.green(0),out);
        DECODED_14 = ((String) out[0]).intern();
        decodePairs("", 33+ExpandableListView.getPackedPositionType(0),out);
        DECODED_15 = ((String) out[0]).intern();
        decodeTable("", ViewConfiguration.getWindowTouchSlop() >> 8,out);
        DECODED_16 = ((String) out[0]).intern();
        decodePairs("", 37+Gravity.getAbsoluteGravity(0,0),out);
        DECODED_17 = ((String) out[0]).intern();
        decodeTable("", Color.argb(0,0,0,0),out);
        DECODED_18 = ((String) out[0]).intern();

        // seed is private and never assigned here, so it keeps its default 0: check is 115,
        // checkState becomes 115, and 115 is odd, so the branch below is skipped.
        int check = seed + 115;
        checkState = check % 128;
        if (check % 2 == 0) {
            // Fails with a NullPointerException when the check value is even
            int length = ((Object[]) null).length;
        }
    }

    private static void decodeTable(String string, int code, Object[] out) {
        char[] chars = (string != null) ? string.toCharArray() : null;
        // position and offset live as static fields on TableCipher, so the lock keeps concurrent
        // callers from overwriting each other's loop state.
        synchronized (TableCipher.lock) {
            char[] decoded = TableCipher.expand(XOR_KEY, chars, code);
            // The first four expanded characters serve as a key header and are left out of the
            // result, so decoding starts at index 4.
            TableCipher.position = 4;

            while (TableCipher.position < decoded.length) {
                TableCipher.offset = TableCipher.position - 4;
                // The XOR is done in long and then narrowed, so only the low 16 bits of offset *
                // XOR_KEY reach the char; at position 5, offset is 1 and header index 1 is used.
                decoded[TableCipher.position] = (char) (int) (decoded[TableCipher.position] ^ decoded[TableCipher.position % 4] ^ TableCipher.offset * XOR_KEY);

                TableCipher.position++;
            }

            // Drops the four header characters, so expand must return at least four chars.
            out[0] = new String(decoded, 4, decoded.length - 4);
        }
    }

    private static void decodePairs(String string, int code, Object[] out) {
        char[] input = (string != null) ? string.toCharArray() : null;

        synchronized (PairCipher.lock) {
            // Output has the same length as the input.
            char[] retBuffer = new char[input.length];
            PairCipher.position = 0;
            char[] buffer = new char[2];

            // Input length must be even, because each pass also reads index position + 1.
            while (PairCipher.position < input.length)
            {
                buffer[0] = input[(PairCipher.position + 0)];
                buffer[1] = input[(PairCipher.position + 1)];
                // Drops by 40503 per round, so after round 0 it is 17721, with later values
                // wrapping in int arithmetic.
                int sum = 58224;

                for (int roundIndex = 0; roundIndex < 16; roundIndex++)
                {
                    // Precedence groups this as ((b0 << 4) + KEY_1) ^ (b0 + sum) ^ ((b0 >>> 5) +
                    // KEY_2); the char cast makes the subtraction wrap modulo 65536.
                    buffer[1] = ((char)(buffer[1] - ((buffer[0] << 4) + KEY_1 ^ buffer[0] + sum ^ (buffer[0] >>> 5) + KEY_2)));

                    // Reads the buffer[1] just updated above, so these two steps must keep this
                    // order.
                    buffer[0] = ((char)(buffer[0] - ((buffer[1] << 4) + KEY_3 ^ buffer[1] + sum ^ (buffer[1] >>> 5) + KEY_4)));

                    sum -= 40503;
                }

                retBuffer[(PairCipher.position + 0)] = buffer[0];
                retBuffer[(PairCipher.position + 1)] = buffer[1];

                PairCipher.position += 2;
            }

            // code sets how many decoded chars are kept, so it must not exceed the input length or
            // the String constructor throws.
            out[0] = new String(retBuffer, 0, code);
        }
    }

    /**
     * Round keys for decodePairs, written by initKeys.
     */
    public static char KEY_1;
    public static char KEY_2;
    public static char KEY_3;
    public static char KEY_4;

    /**
     * Multiplier in decodeTable's per-character XOR.
     */
    public static long XOR_KEY;

    static void initKeys() {
        // Fixed values
        XOR_KEY = 5404880875110519486L;
        KEY_1 = 62649;
        KEY_2 = 30582;
        KEY_3 = 45547;
        KEY_4 = 17209;
    }

}
