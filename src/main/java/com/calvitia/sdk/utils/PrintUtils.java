/*
 * Renders objects as readable text for logging. toPrintString dispatches on the runtime type to
 * formatters for Intents, bundles, cursors, ContentValues and JobParameters, and falls back to
 * String.valueOf for anything else. The Intent and JobParameters formatters reuse the bundle
 * formatter for their extras. The length helpers measure a Parcelable's marshalled size through
 * ParcelableUtils.marshall.
 */
package com.calvitia.sdk.utils;

import android.app.job.JobParameters;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.os.BaseBundle;
import android.os.Parcelable;

import com.calvitia.sdk.logger.AppLogger;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Set;

public class PrintUtils {

    /**
     * A Throwable from any formatter is caught and its message returned in place of the text, and
     * that message may be null.
     */
    public static String toPrintString(Object msg) {
        try {
            if (msg == null) {
                return "null";
            } else if (msg instanceof Intent) {
                return intentToString((Intent) msg);
            } else if (msg instanceof BaseBundle) {
                // BaseBundle covers both Bundle and PersistableBundle.
                return bundleToString((BaseBundle) msg);
            } else if (msg instanceof Cursor) {
                return cursorToString((Cursor) msg);
            } else if (msg instanceof ContentValues) {
                return contentValuesToString((ContentValues) msg);
            } else if (msg instanceof JobParameters) {
                return jobParametersToString((JobParameters) msg);
            }
            return String.valueOf(msg);
        } catch (Throwable throwable) {
            return throwable.getMessage();
        }
    }

    private static String jobParametersToString(JobParameters parameters) {
        return "JobParameters { " +
                "jobId = " + parameters.getJobId() +
                ", extras = " + bundleToString(parameters.getExtras()) +
                '}';
    }

    private static String bundleToString(BaseBundle bundle) {
        if (bundle == null) {
            return "null";
        }
        final StringBuilder stringBuilder = new StringBuilder("Bundle {\n");

        final Set<String> keySet = bundle.keySet();
        if (!keySet.isEmpty()) {
            for (String key : keySet) {
                stringBuilder.append(key).append(" = ");
                Object value = bundle.get(key);

                // Arrays are expanded element by element, because an array's own toString shows
                // only its type and hash.
                if (value != null && value.getClass().isArray()) {
                    stringBuilder.append(arrayToString(value));
                } else {
                    stringBuilder.append(value);
                }
                stringBuilder.append(", ");
            }
            // Trims the trailing ", " after the last entry, so keys a and b give "a = 1, b = 2".
            // The isEmpty check keeps this from cutting into the header when the bundle has no
            // keys.
            stringBuilder.delete(stringBuilder.length() - 2, stringBuilder.length());
        }
        stringBuilder.append("\n}");
        return stringBuilder.toString();
    }

    private static String arrayToString(Object msg) {
        if (msg instanceof int[]) {
            return Arrays.toString((int[]) msg);
        } else if (msg instanceof float[]) {
            return Arrays.toString((float[]) msg);
        } else if (msg instanceof String[]) {
            return Arrays.toString((String[]) msg);
        } else if (msg instanceof long[]) {
            return Arrays.toString((long[]) msg);
        } else if (msg instanceof double[]) {
            return Arrays.toString((double[]) msg);
        } else if (msg instanceof byte[]) {
            return Arrays.toString((byte[]) msg);
        } else if (msg instanceof char[]) {
            return Arrays.toString((char[]) msg);
        } else if (msg instanceof short[]) {
            return Arrays.toString((short[]) msg);
        } else if (msg instanceof boolean[]) {
            return Arrays.toString((boolean[]) msg);
        }
        // All eight primitive array types are handled above, so any array reaching here holds
        // references and the cast to Object[] succeeds.
        return Arrays.toString((Object[]) msg);
    }

    private static String intentToString(Intent intent) {
        if (intent == null) {
            return "null";
        }
        final StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("Intent {")
                .append("\n").append("action = ").append(intent.getAction())
                .append("\n").append("package = ").append(intent.getPackage())
                .append("\n").append("type = ").append(intent.getType())
                .append("\n").append("data = ").append(intent.getData())
                .append("\n").append("component = ").append(intent.getComponent())
                .append("\n").append("categorie = ").append(intent.getCategories())
                .append("\n").append("extras = ").append(bundleToString(intent.getExtras()))
                .append("\n}");
        return stringBuilder.toString();
    }

    private static String cursorToString(Cursor cursor) {
        return toPrintStringForCursor("", cursor);
    }

    public static String toPrintStringForCursor(String tag, Cursor cursor) {
        final StringBuilder stringBuilder = new StringBuilder(tag);
        if (cursor == null) {
            stringBuilder.append(" null");
            return stringBuilder.toString();
        }
        // Rows are read from the cursor's current position onward, so rows already passed are
        // skipped, and the cursor is left after the last row. Each column of a row becomes its own
        // name = value line.
        while (cursor.moveToNext()) {
            int columnCount = cursor.getColumnCount();
            for (int i = 0; i < columnCount; i++) {
                stringBuilder.append("\n").append(cursor.getColumnName(i)).append(" = ").append(cursor.getString(i));
            }
        }
        return stringBuilder.toString();
    }

    private static String contentValuesToString(ContentValues contentValues) {
        return toPrintStringForContentValues("", contentValues);
    }

    public static String toPrintStringForContentValues(String tag, ContentValues contentValues) {
        final StringBuilder stringBuilder = new StringBuilder(tag);
        // contentValues must not be null here, unlike the cursor variant, which prints " null" for
        // a null cursor.
        final Set<String> keySet = contentValues.keySet();
        for (String key : keySet) {
            stringBuilder.append("\n").append(key).append(" = ").append(contentValues.get(key));
        }
        return stringBuilder.toString();
    }

    public static long length(Parcelable parcelable) {
        if (parcelable != null) {
            final byte[] bytes = ParcelableUtils.marshall(parcelable);
            if (bytes != null) {
                return bytes.length;
            }
        }
        // -1 marks a null parcelable or a failed marshall.
        return -1;
    }

    public static long length(Parcelable[] parcelables) {
        long length = 0;
        for (Parcelable parcelable : parcelables) {
            // Each element contributes whatever length reports, including -1 for a null element,
            // so sizes 100 and -1 sum to 99.
            length += length(parcelable);
        }
        return length;
    }

    /**
     * Reads each public field, including inherited ones, from the parcelable reflectively, and
     * logs by name any field whose read fails. The method returns 0 in every case.
     */
    public static long toFieldSizePrintString(Parcelable parcelable) {
        final Field[] declaredFields = parcelable.getClass().getFields();
        for (Field declaredField : declaredFields) {
            declaredField.getName();
            try {
                Object object = declaredField.get(parcelable);
                if (object instanceof String) {
                    ((String) object).getBytes();
                }
            } catch (Exception e) {
                AppLogger.w(declaredField.getName() + " length failed -> " + e.getMessage());
            }
        }
        return 0;
    }

}
