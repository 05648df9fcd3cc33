package com.calvitia.sdk.u406u4c0u4cf;

import android.content.ContentResolver;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import com.calvitia.sdk.logger.AppLogger;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;

public class Cursor extends AssetManager {
    public static long decryptKeyLong;
    public static char decryptKeyChar = '\u3ffc';
    public static int decryptKeyInt;

    public Cursor(Object base) {
        super(base, false);
    }

    @Override
    public void Activity() {
        super.Activity();
        char keyMask = (char) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 34059);
        int seedOffset = (KeyEvent.getMaxKeyCode() >> 16) + 546883829;
        // The key mask and seed offset come from platform constants at runtime, so the hook name
        // is only known once this runs.
        methodHandlers.put(
                decrypt("\uf54f\u98c8\u0b20\ucb85", keyMask, "\u2c37\ue558\u2ec3\u4445\u0a7f", seedOffset, "\0\0\0\0").intern(),
                new TaskDescription() {
                    // Once set, every later query that is not the intercepted lookup returns null
                    // without reaching the provider.
                    private boolean queryFailed = false;

                    @Override
                    public Object TaskDescription(Object who, Method method, Object... args) throws Throwable {
                        // Answer the Google partner settings lookup of network_location_opt_in with "1"
                        do {
                            // A negative index means there is no Uri argument, and the call goes
                            // through unchanged.
                            int idxUri = IntentSender.TaskDescription(args, android.net.Uri.class);
                            if(idxUri < 0){
                                break;
                            }

                            Uri uri;
                            String[] projection;
                            String selection = null;
                            String[] selectionArgs = null;
                            uri = (Uri) args[idxUri];
                            // The projection and query Bundle are expected right after the Uri. A
                            // shorter argument list throws rather than falling through.
                            projection = (String[]) args[idxUri + 1];
                            Bundle queryArgs = (Bundle) args[idxUri + 2];
                            if (queryArgs != null) {
                                selection = queryArgs.getString(ContentResolver.QUERY_ARG_SQL_SELECTION);
                                selectionArgs = queryArgs.getStringArray(ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS);
                            }

                            if (!uri.toString().equals("content://com.google.settings/partner")) {
                                break;
                            }

                            // Only a single "value" column matches. Any other projection reaches
                            // the real provider.
                            if (projection == null || projection.length != 1 || !projection[0].equals("value")) {
                                break;
                            }

                            // Written this way so that a null selection simply does not match.
                            if(!"name=?".equals(selection) || selectionArgs == null || selectionArgs.length != 1 || !selectionArgs[0].equals("network_location_opt_in")){
                                break;
                            }

                            MatrixCursor matrixCursor = new MatrixCursor(new String[]{"value"});
                            matrixCursor.addRow(new String[]{"1"});
                            return matrixCursor;

                        } while (false);

                        if (queryFailed) {
                            return null;
                        }

                        try {
                            try {
                                return super.TaskDescription(who, method, args);
                            } catch (InvocationTargetException e) {
                                Throwable cause = e.getCause();
                                // Unwrapped so that a SecurityException from the provider is
                                // caught below. Other exceptions still propagate.
                                throw (cause == null) ? e : cause;
                            }
                        } catch (SecurityException e) {
                            AppLogger.w("query(" + Arrays.toString(args) + "), " + e.getClass().getName() + ", " + e.getMessage());
                            queryFailed = true;
                            return null;
                        }
                    }
                }
        );
    }

    // Decodes an obfuscated string literal
    private static String decrypt(String key, char keyMask, String data, int seedOffset, String seed) {
        char[] seedChars = seed.toCharArray();
        char[] dataChars = data.toCharArray();
        char[] keyChars = key.toCharArray();
        // The loop counter and scratch value live in shared static fields of ComponentCallbacks,
        // so concurrent decodes must hold this lock or they corrupt each other.
        synchronized (ComponentCallbacks.Activity) {
            char[] state = keyChars.clone();
            char[] carry = seedChars.clone();
            state[0] = (char) (keyMask ^ state[0]);
            carry[2] += (char) seedOffset;
            int length = dataChars.length;
            char[] result = new char[length];
            ComponentCallbacks.TaskDescription = 0;
            while (ComponentCallbacks.TaskDescription < length) {
                int index = ComponentCallbacks.TaskDescription;
                // State and carry are four-slot rings. Index 0 reads carry[2] and writes slot 3,
                // and index 1 reads carry[3] and writes slot 0.
                int carryIndex = (index + 2) % 4;
                int targetIndex = (index + 3) % 4;
                ComponentCallbacks.Application = (char) ((state[index % 4] * 32718 + carry[carryIndex]) % 65535);
                carry[targetIndex] = (char) ((state[targetIndex] * 32718 + carry[carryIndex]) / 65535);
                state[targetIndex] = ComponentCallbacks.Application;
                // Every decoded char also depends on these mutable statics, so changing any of
                // them changes every decoded name.
                result[index] = (char) (int) (state[targetIndex] ^ dataChars[index] ^ decryptKeyLong ^ decryptKeyInt ^ decryptKeyChar);
                ComponentCallbacks.TaskDescription++;
            }
            return new String(result);
        }
    }
}
