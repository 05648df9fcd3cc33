package com.calvitia.sdk.internal;

import android.content.ContentResolver;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import com.calvitia.sdk.logger.AppLogger;
import com.calvitia.sdk.providerhook.MethodHandler;
import com.calvitia.sdk.utils.ArrayUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;

/**
 * Hook over the object passed as base that intercepts one method, whose name is built at bind time
 * by decode.
 */
public class ContentProviderHook extends com.calvitia.sdk.providerhook.ContentProviderHook {

    /**
     * All three fields are XORed into every char that decode produces.
     */
    public static long keyLong;
    public static char keyChar = '\u3ffc';
    public static int keyInt;

    public ContentProviderHook(Object base) {
        super(base, false);
    }

    @Override
    public void registerMethodHandlers() {
        super.registerMethodHandlers();
        // first and shift come from platform constants and feed decode; the decoded result is the
        // key in methodHandlers.
        char first = (char) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 34059);
        int shift = (KeyEvent.getMaxKeyCode() >> 16) + 546883829;
        Object[] result = new Object[1];
        decode("\uf54f\u98c8\u0b20\ucb85", first, "\u2c37\ue558\u2ec3\u4445\u0a7f", shift, "\0\0\0\0", result);
        methodHandlers.put(((String) result[0]).intern(), new MethodHandler() {

            private boolean failed = false;

            @Override
            public Object invoke(Object proxy, Method method, Object... args) throws Throwable {
                // The arguments after the Uri are read as projection, then the query Bundle, at
                // index + 1 and index + 2.
                int index = ArrayUtils.indexOfFirst(args, Uri.class);
                if (index >= 0) {
                    Uri url = (Uri) args[index];
                    String[] projection = (String[]) args[index + 1];
                    Bundle queryArgs = (Bundle) args[index + 2];
                    String selection;
                    String[] selectionArgs;
                    // A null Bundle gives no selection, so the match below cannot succeed.
                    if (queryArgs == null) {
                        selection = null;
                        selectionArgs = null;
                    } else {
                        selection = queryArgs.getString(ContentResolver.QUERY_ARG_SQL_SELECTION);
                        selectionArgs = queryArgs.getStringArray(ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS);
                    }
                    // Only this exact query (one "value" column, selection "name=?", one argument
                    // network_location_opt_in) gets a local one-row cursor holding "1"; every
                    // other call reaches the real object.
                    if (url.toString().equals("content://com.google.settings/partner") && projection != null && projection.length == 1 && projection[0].equals("value")
                            && "name=?".equals(selection) && selectionArgs != null && selectionArgs.length == 1 && selectionArgs[0].equals("network_location_opt_in")) {
                        MatrixCursor cursor = new MatrixCursor(new String[]{"value"});
                        cursor.addRow(new String[]{"1"});
                        return cursor;
                    }
                }
                try {
                    // After the first SecurityException, failed stays true, and every later call
                    // returns null without calling through.
                    if (!failed) {
                        try {
                            return super.invoke(proxy, method, args);
                        } catch (InvocationTargetException e) {
                            // Unwraps the reflective wrapper so callers see the target's own
                            // exception.
                            throw e.getCause() != null ? e.getCause() : e;
                        }
                    }
                } catch (SecurityException e) {
                    AppLogger.w("query(" + Arrays.toString(args) + "), " + e.getClass().getName() + ", " + e.getMessage());
                    failed = true;
                }
                return null;
            }
        });
    }

    // Decodes an obfuscated string into out[0]
    private static void decode(String key, char first, String encoded, int shift, String seed, Object[] out) {
        char[] seedChars = seed != null ? seed.toCharArray() : null;
        char[] encodedChars = encoded != null ? encoded.toCharArray() : null;
        char[] keyChars = key != null ? key.toCharArray() : null;
        String result;
        // The lock guards the static CipherState fields, which the loop uses as its counter and
        // scratch value.
        synchronized (CipherState.lock) {
            // Cloning leaves the key and seed arrays unchanged between calls.
            char[] state = keyChars.clone();
            char[] carry = seedChars.clone();
            state[0] = (char) (first ^ state[0]);
            carry[2] += (char) shift;
            int length = encodedChars.length;
            char[] decoded = new char[length];
            CipherState.index = 0;
            while (CipherState.index < length) {
                int next = (CipherState.index + 2) % 4;
                int target = (CipherState.index + 3) % 4;
                CipherState.value = (char) ((state[CipherState.index % 4] * 32718 + carry[next]) % 65535);
                carry[target] = (char) ((state[target] * 32718 + carry[next]) / 65535);
                state[target] = CipherState.value;
                int position = CipherState.index;
                char encodedChar = encodedChars[CipherState.index];
                decoded[position] = (char) (int) (state[target] ^ encodedChar ^ keyLong ^ keyInt ^ keyChar);
                CipherState.index++;
            }
            result = new String(decoded);
        }
        out[0] = result;
    }
}
