/*
 * Adds four call handlers to the inherited methodHandlers table, each filed under its own decoded
 * name. SanitizeProxy, ArgsProxy and ResultProxy run sanitizeArgs on the argument array and then
 * forward to their base class. ContentValuesProxy instead walks a list of ContentProviderOperation
 * objects and reads and rewrites their account_type values through reflection before forwarding.
 * sanitizeArgs edits arguments in place: it removes a hardcoded package name from the first Uri
 * argument and from String and String[] values in the first Bundle argument. formatColumn and
 * logCursor turn cursor rows into log text, and decode turns character pairs back into names using
 * the four static key chars.
 */
package com.calvitia.sdk.u406u4c0u4cf;

import android.content.ContentProviderOperation;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.util.ArrayMap;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.calvitia.sdk.compat.AndroidVersionCompat;
import com.calvitia.sdk.logger.AppLogger;
import com.calvitia.sdk.reflect.RefHelper;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;

public class PackageManager extends AssetManager {
    private static int slot;
    /**
     * Round keys for decode: keyA and keyB feed the update of the second char of each pair, and
     * keyC and keyD feed the first.
     */
    public static char keyA;
    public static char keyD;
    public static char keyB;
    public static char keyC;
    private static int nextSlot;

    private final String label;

    static {
        keyA = '\uba7c';
        keyD = '{';
        keyB = '\ub145';
        keyC = '\ub45d';
        slot = 1;
        nextSlot = 0;
    }

    public PackageManager(Object base) {
        super(base, true);
        this.label = "";
    }

    @Override
    public void Activity() {
        // The base handlers are registered before the four entries added below.
        super.Activity();
        SanitizeProxy sanitizeProxy = new SanitizeProxy();
        Object[] name = new Object[1];
        decode("", (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 5, name);
        methodHandlers.put(((String) name[0]).intern(), sanitizeProxy);
        ContentValuesProxy contentValuesProxy = new ContentValuesProxy();
        Object[] name1 = new Object[1];
        decode("", android.os.Process.getGidForName("") + 11, name1);
        methodHandlers.put(((String) name1[0]).intern(), contentValuesProxy);
        ArgsProxy argsProxy = new ArgsProxy();
        Object[] name2 = new Object[1];
        decode("", 5 - MotionEvent.axisFromString(""), name2);
        methodHandlers.put(((String) name2[0]).intern(), argsProxy);
        ResultProxy resultProxy = new ResultProxy();
        Object[] name3 = new Object[1];
        decode("", 6 - View.MeasureSpec.makeMeasureSpec(0, 0), name3);
        methodHandlers.put(((String) name3[0]).intern(), resultProxy);
        int i = nextSlot + 29;
        slot = i % 128;
        if (i % 2 == 0) {
            int crash = 29 / 0;
        }
    }

    /**
     * The type codes follow Cursor.getType: 0 null, 1 integer, 2 float, 3 string, 4 blob. A null
     * value gives "undefine", a 12-byte blob gives " Blob.size[12] ", and an unknown code gives an
     * empty string.
     */
    private String formatColumn(int type, Cursor cursor, int column) {
        int i = slot + 111;
        nextSlot = i % 128;
        int i1 = i % 2;
        String s;
        if (type == 0) {
            s = "undefine";
        } else if (type == 1) {
            s = String.valueOf(cursor.getInt(column));
            int i2 = nextSlot + 9;
            slot = i2 % 128;
            int i3 = i2 % 2;
        } else if (type == 2) {
            s = String.valueOf(cursor.getFloat(column));
            int i2 = nextSlot + 69;
            slot = i2 % 128;
            int i3 = i2 % 2;
        } else if (type == 3) {
            return cursor.getString(column);
        } else if (type == 4) {
            return " Blob.size[" + cursor.getBlob(column).length + "] ";
        } else {
            return "";
        }
        return s;
    }

    /**
     * With a null cursor nothing is logged. Otherwise it joins the column names with a trailing
     * comma ({"a","b"} gives "a,b,") and adds one "{name : value}" group for each column read.
     */
    private void logCursor(Cursor cursor, String[] columns) {
        if (cursor != null) {
            String result = "";
            try {
                String columnList = "";
                if (columns != null) {
                    int i = slot + 57;
                    nextSlot = i % 128;
                    int i1 = i % 2;
                    for (String column : columns) {
                        columnList = columnList + column + ",";
                    }
                }
                cursor.moveToFirst();
                while (cursor.moveToNext()) {
                    int start = 1;
                    int i2 = nextSlot + 117;
                    slot = i2 % 128;
                    if (i2 % 2 != 0) {
                        start = 0;
                    }
                    for (int i4 = start; i4 < cursor.getColumnCount(); i4++) {
                        result = result + "{" + cursor.getColumnName(i4) + " : "
                                + formatColumn(cursor.getType(i4), cursor, i4) + "}";
                    }
                }
                AppLogger.w("contactsProvider Query [%s] result = %s", columnList, result);
                // Moves the cursor back to its first row so the caller gets it at the start after
                // logging.
                cursor.moveToFirst();
            } catch (Exception e) {
                AppLogger.e(e);
            }
        }
        int i16 = slot + 91;
        nextSlot = i16 % 128;
        if (i16 % 2 != 0) {
            ((Object) null).hashCode();
        }
    }

    /**
     * Runs sanitizeArgs and then hands off to AssetManager.ActionBar, a different base class from
     * the other three handlers.
     */
    class SanitizeProxy extends AssetManager.ActionBar {
        private static int slot = 1;
        private static int nextSlot;

        private SanitizeProxy() {
            super();
        }

        @Override
        public Object TaskDescription(Object obj, Method method, Object[] objArr) throws Throwable {
            int i = nextSlot + 19;
            slot = i % 128;
            int i1 = i % 2;
            PackageManager.this.sanitizeArgs(objArr);
            Object result = super.TaskDescription(obj, method, objArr);
            int i2 = nextSlot + 31;
            slot = i2 % 128;
            if (i2 % 2 == 0) {
                int crash = 61 / 0;
            }
            return result;
        }
    }

    class ContentValuesProxy extends AssetManager.TaskDescription {
        private static int slot = 1;
        private static int nextSlot;

        private ContentValuesProxy() {
            super();
        }

        @Override
        public Object TaskDescription(Object obj, Method method, Object[] objArr) throws Throwable {
            // Looks up the position of the ArrayList argument and uses the returned index
            // directly.
            int index = IntentSender.TaskDescription(objArr, ArrayList.class);
            if (objArr[index] != null) {
                int i = nextSlot + 45;
                slot = i % 128;
                Iterator it = ((ArrayList) objArr[index]).iterator();
                if (i % 2 == 0) {
                    int crash = 47 / 0;
                }
                while (it.hasNext()) {
                    ContentProviderOperation operation = (ContentProviderOperation) it.next();
                    try {
                        // Before Android R (checked through AndroidVersionCompat.isR) the private
                        // mValues field is read as ContentValues; on R and later it is read as an
                        // ArrayMap.
                        if (!AndroidVersionCompat.isR()) {
                            ContentValues values = (ContentValues) RefHelper.getObjectField(operation, "mValues");
                            if (values.containsKey("account_type")) {
                                // The value is put back as "" plus itself, so a String keeps its
                                // text, while a null value becomes the text "null".
                                values.put("account_type", "" + (String) values.get("account_type"));
                            }
                            continue;
                        }
                        int i2 = nextSlot + 1;
                        slot = i2 % 128;
                        int i3 = i2 % 2;
                        ArrayMap values = (ArrayMap) RefHelper.getObjectField(operation, "mValues");
                        if (values.containsKey("account_type")) {
                            values.put("account_type", "" + (String) values.get("account_type"));
                        }
                    } catch (Throwable th) {
                        AppLogger.e(th);
                    }
                }
            }
            return super.TaskDescription(obj, method, objArr);
        }
    }

    /**
     * Same flow as SanitizeProxy, but with AssetManager.TaskDescription as its base class.
     */
    class ArgsProxy extends AssetManager.TaskDescription {
        private static int slot = 1;
        private static int nextSlot;

        private ArgsProxy() {
            super();
        }

        @Override
        public Object TaskDescription(Object obj, Method method, Object[] objArr) throws Throwable {
            int i = nextSlot + 93;
            slot = i % 128;
            PackageManager.this.sanitizeArgs(objArr);
            Object result = super.TaskDescription(obj, method, objArr);
            if (i % 2 == 0) {
                int crash = 41 / 0;
            }
            int i3 = nextSlot + 121;
            slot = i3 % 128;
            int i4 = i3 % 2;
            return result;
        }
    }

    /**
     * Also sanitizes and forwards. It differs from ArgsProxy only in the bookkeeping done around
     * the call.
     */
    class ResultProxy extends AssetManager.TaskDescription {
        private static int slot = 1;
        private static int nextSlot;

        private ResultProxy() {
            super();
        }

        @Override
        public Object TaskDescription(Object obj, Method method, Object[] objArr) throws Throwable {
            int i = nextSlot + 19;
            slot = i % 128;
            int i2 = i % 2;
            PackageManager.this.sanitizeArgs(objArr);
            Object result = super.TaskDescription(obj, method, objArr);
            int i3 = slot + 105;
            nextSlot = i3 % 128;
            if (i3 % 2 != 0) {
                ((Object) null).hashCode();
            }
            return result;
        }
    }

    // Strips the WhatsApp package name from account related Uri and Bundle arguments.
    void sanitizeArgs(Object[] objArr) {
        int i = slot + 119;
        nextSlot = i % 128;
        int i1 = i % 2;
        // Only the first Uri argument is checked. It is rewritten only when its text contains both
        // account_type and the package name, and the result is parsed again. replaceAll reads the
        // name as a regex, so each "." matches any character.
        int uriIndex = IntentSender.TaskDescription(objArr, Uri.class);
        if (uriIndex != -1) {
            int i2 = nextSlot + 63;
            slot = i2 % 128;
            int i3 = i2 % 2;
            Uri uri = (Uri) objArr[uriIndex];
            if (uri.toString().contains("account_type")) {
                if (uri.toString().contains("com.whatsapp")) {
                    objArr[uriIndex] = Uri.parse(uri.toString().replaceAll("com.whatsapp", ""));
                }
            }
        }
        // Only the first Bundle argument is checked. Its String values are replaced under the same
        // keys.
        int bundleIndex = IntentSender.TaskDescription(objArr, Bundle.class);
        if (bundleIndex != -1) {
            int i4 = slot + 57;
            nextSlot = i4 % 128;
            int i5 = i4 % 2;
            Bundle bundle = (Bundle) objArr[bundleIndex];
            Iterator<String> it = bundle.keySet().iterator();
            int i6 = slot + 77;
            nextSlot = i6 % 128;
            int i7 = i6 % 2;
            while (it.hasNext()) {
                String next = it.next();
                Object obj = bundle.get(next);
                if (obj instanceof String) {
                    int i8 = nextSlot + 57;
                    slot = i8 % 128;
                    String str = (String) obj;
                    boolean hasPackage = str.contains("com.whatsapp");
                    if (i8 % 2 == 0) {
                        int crash = 86 / 0;
                    }
                    if (!hasPackage) {
                        continue;
                    }
                    int i10 = slot + 111;
                    nextSlot = i10 % 128;
                    // A value that also contains vnd.android.cursor.item is kept exactly as it is,
                    // even though it includes the package name.
                    boolean isItemType = str.contains("vnd.android.cursor.item");
                    if (i10 % 2 != 0) {
                        ((Object) null).hashCode();
                    }
                    if (isItemType) {
                        continue;
                    }
                    bundle.putString(next, str.replaceAll("com.whatsapp", ""));
                    int i11 = nextSlot + 121;
                    slot = i11 % 128;
                    int i12 = i11 % 2;
                } else if (obj instanceof String[]) {
                    // Array elements are edited in place using the same include and exclude rules
                    // as single strings, and the array is stored back under its key.
                    String[] strArr = (String[]) obj;
                    for (int i13 = 0; i13 < strArr.length; i13++) {
                        String str2 = strArr[i13];
                        if (str2.contains("com.whatsapp")) {
                            if (!str2.contains("vnd.android.cursor.item")) {
                                int i14 = slot + 33;
                                nextSlot = i14 % 128;
                                int i15 = i14 % 2;
                                strArr[i13] = str2.replaceAll("com.whatsapp", "");
                            }
                        }
                    }
                    bundle.putStringArray(next, strArr);
                }
            }
        }
    }

    /**
     * Works through the input two characters at a time. Each pair gets 16 rounds of shift, add and
     * XOR, with a round constant that starts at 58224 and drops by 40503 each round. Only the
     * first length characters are returned, so a 6-char input with length 5 keeps 5.
     */
    private static void decode(String str, int length, Object[] objArr) {
        char[] charArray = str != null ? str.toCharArray() : null;
        String result;
        // The position counter is a shared static on ComponentCallbacks2, so decodes are
        // serialized under this lock.
        synchronized (ComponentCallbacks2.StateListAnimator) {
            char[] cArr = new char[charArray.length];
            ComponentCallbacks2.ActionBar = 0;
            char[] cArr2 = new char[2];
            while (ComponentCallbacks2.ActionBar < charArray.length) {
                cArr2[0] = charArray[ComponentCallbacks2.ActionBar];
                cArr2[1] = charArray[ComponentCallbacks2.ActionBar + 1];
                int i3 = 58224;
                for (int i4 = 0; i4 < 16; i4++) {
                    cArr2[1] -= (cArr2[0] + i3) ^ ((cArr2[0] << 4) + keyA) ^ ((cArr2[0] >>> 5) + keyB);
                    cArr2[0] -= (cArr2[1] + i3) ^ ((cArr2[1] << 4) + keyC) ^ ((cArr2[1] >>> 5) + keyD);
                    i3 -= 40503;
                }
                cArr[ComponentCallbacks2.ActionBar] = cArr2[0];
                cArr[ComponentCallbacks2.ActionBar + 1] = cArr2[1];
                ComponentCallbacks2.ActionBar += 2;
            }
            result = new String(cArr, 0, length);
        }
        objArr[0] = result;
    }
}
