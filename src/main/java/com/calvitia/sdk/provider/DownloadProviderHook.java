package com.calvitia.sdk.provider;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import com.calvitia.sdk.decoder.DecoderState;

/**
 * Hooks the downloads content provider. Two method names are decoded from the char table, and an
 * interceptor is registered under each.
 */
public class DownloadProviderHook extends ProviderHook {
    private static final String classKey = "notificationclass";
    private static final String packageKey = "notificationpackage";
    public static final String VISIBILITY_KEY = "visibility";
    public static final String VISIBLE_KEY = "is_visible_in_downloads_ui";
    public static final String DESCRIPTION_KEY = "description";
    public static final String HINT_KEY = "hint";
    /**
     * InsertInterceptor deletes these keys from insert values. It first copies notificationclass
     * into description, so that value is kept.
     */
    public static final String[] REMOVE_KEYS = {"otheruid", "notificationclass"};
    // Encoded character table and key read by decode()
    public static char[] encodedChars;
    public static long decodeKey;
    static int mixA;
    static int mixB = 1;

    static {
        initTables();
        mixB = (mixA + 5) % 128;
    }

    /**
     * Gives the same result as parseFileUri: the parsed Uri when its scheme is file, otherwise
     * null.
     */
    static android.net.Uri toFileUri(String pathWithAuth) {
        mixB = (mixA + 65) % 128;
        if ((mixA + 65) % 2 == 0) {
            android.net.Uri uri = parseFileUri(pathWithAuth);
            int a1 = 75 / 0; return uri;
        } else {
            android.net.Uri uri = parseFileUri(pathWithAuth); return uri;
        }
    }

    // Returns the parsed URI when it uses the file scheme, otherwise null
    static android.net.Uri parseFileUri(String path) {
        mixA = (mixB + 69) % 128;
        android.net.Uri uri;
        if ((mixB + 69) % 2 != 0) {
            uri = android.net.Uri.parse(path);
            boolean isFile = TextUtils.equals(uri.getScheme(), "file");
            ((DownloadProviderHook) null).baseHashCode();
            if (!isFile) return null;
        } else {
            uri = android.net.Uri.parse(path);
            if (!TextUtils.equals(uri.getScheme(), "file")) return null;
        }
        mixA = (mixB + 125) % 128;
        if ((mixB + 125) % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return uri;
    }

    public DownloadProviderHook(Object target) {
        super(target, true);
    }

    @Override
    public void onBindMethods() {
        super.onBindMethods();

        InsertInterceptor insertHook = new InsertInterceptor(this);
        Object[] insertName = new Object[1];
        // Color.blue(0) is 0. A thread priority plus 20 is below 64, so the shift also yields 0.
        // This reads 6 chars from offset 0 with a fixed seed.
        decode(Color.blue(0), 6 - Color.blue(0), (char) (35201 - (android.os.Process.getThreadPriority(0) + 20 >> 6)), insertName);
        methodHooks.put(((String) insertName[0]).intern(), insertHook);

        QueryInterceptor queryHook = new QueryInterceptor(this);
        Object[] queryName = new Object[1];
        // Both shifted ViewConfiguration values are 0 while below 65536, which gives offset 6 and
        // length 5. Together the two names cover all 11 table chars.
        decode((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 6, 5 - (ViewConfiguration.getEdgeSlop() >> 16), (char) (38643 - Color.green(0)), queryName);
        methodHooks.put(((String) queryName[0]).intern(), queryHook);
        mixA = (mixB + 37) % 128;
        if ((mixB + 37) % 2 != 0) {
            int a1 = 6 / 0;
        }
    }

    // Decodes length chars of the table starting at offset and stores the string in out[0]
    private static void decode(int offset, int length, char seed, Object[] out) {
        String decoded;
        // DecoderState.index is a shared static counter, so concurrent decodes must hold the lock
        // or they would corrupt each other's position.
        synchronized (DecoderState.lock) {
            char[] chars = new char[length];
            DecoderState.index = 0;
            while (DecoderState.index < length) {
                // The XOR uses the long product index*decodeKey. The char cast keeps only the low
                // 16 bits.
                chars[DecoderState.index] = (char) (int) (encodedChars[DecoderState.index + offset]
                        ^ DecoderState.index * decodeKey ^ seed);
                DecoderState.index++;
            }
            decoded = new String(chars);
        }
        out[0] = decoded;
    }

    static void initTables() {
        decodeKey = -6572900061184510219L;
        encodedChars = new char[]{'\u89e8', '\ubf1a', '\ue418', '\u2d3b', '\u5227', '\u9b3c', '\u9682', '\ua073',
                '\ufb7c', '\u325e', '\u4d5e'};
    }

    private int baseHashCode() {
        return super.hashCode();
    }
}
