/*
 * Hooks four contacts-provider methods, whose names are decoded at registration, so that argument
 * values from the virtual client no longer carry a hard-coded package string. Three handlers pass
 * the arguments through sanitize, which edits the first Uri and the first Bundle before the call
 * goes on. The fourth walks the batch of ContentProviderOperation objects and rewrites the
 * account_type entry of each one's values through reflection. All four then hand the arguments to
 * the base handler's invoke.
 */
package com.calvitia.sdk.providerhook;

import android.content.ContentProviderOperation;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.util.ArrayMap;
import android.view.ViewConfiguration;

import com.calvitia.sdk.compat.AndroidVersionCompat;
import com.calvitia.sdk.logger.AppLogger;
import com.calvitia.sdk.decoder.DecoderState;
import com.calvitia.sdk.reflect.RefHelper;
import com.calvitia.sdk.utils.ArrayUtils;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;

public class ContactsProviderHook extends ContentProviderHook {

    private final String tag;

    /**
     * The four key chars used in decode's rounds; changing any of them changes every decoded
     * method name.
     */
    public static char keyB = '{';
    public static char keyA = '\uba7c';
    public static char keyC = '\ub145';
    public static char keyD = '\ub45d';

    public ContactsProviderHook(Object o) {
        super(o, true);
        tag = "";
    }

    @Override
    public void registerMethodHandlers() {
        super.registerMethodHandlers();
        Sanitizer sanitizer = new Sanitizer();
        Object[] sanitizerKey = new Object[1];
        // Each value passed to decode is computed at runtime from a platform call and a constant,
        // and decode uses it as the output length.
        decode("", (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 5, sanitizerKey);
        // The decoded names, interned, are the keys under which each handler is stored in
        // methodHandlers.
        methodHandlers.put(((String) sanitizerKey[0]).intern(), sanitizer);

        AccountTypeFixer accountTypeFixer = new AccountTypeFixer();
        Object[] accountTypeFixerKey = new Object[1];
        decode("", android.os.Process.getGidForName("") + 11, accountTypeFixerKey);
        methodHandlers.put(((String) accountTypeFixerKey[0]).intern(), accountTypeFixer);

        ApplicationHandler applicationHandler = new ApplicationHandler();
        Object[] applicationHandlerKey = new Object[1];
        decode("", 5 - android.view.MotionEvent.axisFromString(""), applicationHandlerKey);
        methodHandlers.put(((String) applicationHandlerKey[0]).intern(), applicationHandler);

        ResultHandler resultHandler = new ResultHandler();
        Object[] resultHandlerKey = new Object[1];
        decode("", 6 - android.view.View.MeasureSpec.makeMeasureSpec(0, 0), resultHandlerKey);
        methodHandlers.put(((String) resultHandlerKey[0]).intern(), resultHandler);
    }

    private String readValue(int i, Cursor c, int ii) {

        switch (i) {
            case Cursor.FIELD_TYPE_NULL://0
                return "undefine";

            case Cursor.FIELD_TYPE_STRING://3

                return c.getString(ii);
            case Cursor.FIELD_TYPE_BLOB://4
                byte[] bs = c.getBlob(ii);
                return " Blob.size[" + bs.length + "] ";
            case Cursor.FIELD_TYPE_INTEGER://1
                return String.valueOf(c.getInt(ii));

            case Cursor.FIELD_TYPE_FLOAT://2
                float f = c.getFloat(ii);
                return String.valueOf(f);

        }
        return "";
    }

    private void logQuery(Cursor c, String[] alias) {
        if (c != null) {
            try {
                String values = "";
                if (alias != null) {
                    for (int i = 0, count = alias.length; i < count; ++i) {
                        values = values + alias[i] + ",";
                    }
                }
                String datas = "";

                c.moveToFirst();
                while (c.moveToNext()) {
                    for (int i = 0; i < c.getColumnCount(); ++i) {
                        String name = c.getColumnName(i);
                        int type = c.getType(i);
                        String value = readValue(type, c, i);

                        datas = datas + "{" + name + " : " + value + "}";
                    }

                }
                AppLogger.w("contactsProvider Query [%s] result = %s", values, datas);
                //return start pos
                c.moveToFirst();

            } catch (Exception e) {
                AppLogger.e(e);
            }

        }

    }

    // Removes "com.whatsapp" from the Uri argument and from the Bundle argument's values.
    void sanitize(Object[] args) {
        // Only the first Uri argument is checked, and only when its text contains both
        // account_type and the package string.
        int i = ArrayUtils.indexOfFirstPlus(args, android.net.Uri.class);
        if (i != -1) {
            Uri uri = (Uri) args[i];
            String url = uri.toString();

            if (url.contains("account_type")) {
                if (url.contains("com.whatsapp")) {
                    url = url.replaceAll("com.whatsapp", "");
                    // The edited text is parsed into a new Uri and written back into args, so the
                    // forwarded call receives the new Uri.
                    args[i] = Uri.parse(url);
                }
            }
        }

        i = ArrayUtils.indexOfFirstPlus(args, android.os.Bundle.class);
        if (i != -1) {
            Bundle bundle = (Bundle) args[i];
            // Only String and String[] values are checked, and values of any other type pass
            // through unchanged.
            for (Iterator<String> iterator = bundle.keySet().iterator(); iterator.hasNext(); ) {
                String name = iterator.next();
                Object value = bundle.get(name);
                if (value instanceof String) {
                    String v = (String) value;
                    // Values containing vnd.android.cursor.item, the prefix of item MIME types,
                    // are kept as they are even when they hold the package string.
                    if (v.contains("com.whatsapp") && !v.contains("vnd.android.cursor.item")) {
                        bundle.putString(name, v.replaceAll("com.whatsapp", ""));
                    }
                } else if (value instanceof String[]) {
                    String[] ss = (String[]) value;
                    for (int j = 0, l = ss.length; j < l; ++j) {
                        String v = ss[j];
                        if (v.contains("com.whatsapp") && !v.contains("vnd.android.cursor.item")) {
                            ss[j] = v.replaceAll("com.whatsapp", "");
                        }
                    }
                    // The array is edited in place and then stored again under the same key.
                    bundle.putStringArray(name, ss);
                }
            }
        }
    }

    /**
     * ResultHandler and ApplicationHandler behave identically: they sanitize the arguments, then
     * forward the call.
     */
    class ResultHandler extends MethodHandler {
        private ResultHandler() {
            super();
        }

        @Override
        public Object invoke(Object who, Method method, Object[] args) throws Throwable {
            sanitize(args);
            return super.invoke(who, method, args);
        }
    }

    class ApplicationHandler extends MethodHandler {
        private ApplicationHandler() {
            super();
        }

        @Override
        public Object invoke(Object who, Method method, Object[] args) throws Throwable {
            sanitize(args);
            return super.invoke(who, method, args);
        }
    }

    class AccountTypeFixer extends MethodHandler {
        private AccountTypeFixer() {
            super();
        }

        @Override
        public Object invoke(Object who, Method method, Object[] args) throws Throwable {
            // The first ArrayList argument is taken to be the batch of operations.
            int ops = ArrayUtils.indexOfFirstPlus(args, ArrayList.class);
            if (args[ops] != null) {
                ArrayList<ContentProviderOperation> arrayList = (ArrayList<ContentProviderOperation>) args[ops];
                for (ContentProviderOperation contentProviderOperation : arrayList) {
                    try {

                        // The code reads mValues as a ContentValues before Android R and as an
                        // ArrayMap from R on, so the cast depends on this version check.
                        if (!AndroidVersionCompat.isR()) {
                            ContentValues values = (ContentValues) RefHelper.getObjectField(contentProviderOperation, "mValues");
                            // Only operations whose values already contain account_type are
                            // changed.
                            if (values.containsKey("account_type")) {
                                values.put("account_type", "" + (String) values.get("account_type"));
                            }
                        } else {
                            ArrayMap<String, Object> values = (ArrayMap<String, Object>) RefHelper.getObjectField(contentProviderOperation, "mValues");
                            if (values.containsKey("account_type")) {
                                values.put("account_type", "" + (String) values.get("account_type"));
                            }
                        }


                    } catch (Throwable throwable) {
                        // A failure on one operation is logged and the loop moves on to the next,
                        // so the rest of the batch is still processed.
                        AppLogger.e(throwable);
                    }

                }

            }

            return super.invoke(who, method, args);
        }
    }

    /**
     * Uses the same sanitizing step as the other handlers, but extends CursorMethodHandler instead
     * of MethodHandler.
     */
    class Sanitizer extends CursorMethodHandler {
        private Sanitizer() {
            super();
        }

        @Override
        public Object invoke(Object who, Method method, Object[] args) throws Throwable {
            sanitize(args);
            return super.invoke(who, method, args);
        }
    }

    // Decodes an obfuscated string of the given length into out[0].
    private static void decode(String encoded, int length, Object[] out) {
        char[] chars = encoded == null ? null : encoded.toCharArray();
        // The loop index is a shared static field, so the lock keeps concurrent decodes apart.
        synchronized (DecoderState.lock) {
            char[] result = new char[chars.length];
            // Chars are read two at a time, so the encoded text must have an even length; a 6-char
            // input, for example, decodes as 3 blocks.
            for (DecoderState.index = 0; DecoderState.index < chars.length; DecoderState.index += 2) {
                char[] block = new char[2];
                block[0] = chars[DecoderState.index];
                block[1] = chars[DecoderState.index + 1];
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    // Each of the 16 rounds subtracts from one half a value built from the other
                    // half's shifts, two of the key chars and sum, which starts at 58224 and drops
                    // by 40503 per round; char compound assignment wraps at 16 bits.
                    block[1] -= block[0] + sum ^ (block[0] << 4) + keyA ^ (block[0] >>> 5) + keyC;
                    block[0] -= block[1] + sum ^ (block[1] << 4) + keyD ^ (block[1] >>> 5) + keyB;
                    sum -= 40503;
                }

                result[DecoderState.index] = block[0];
                result[DecoderState.index + 1] = block[1];
            }
            // Only the first length chars are kept, and any decoded chars past that point are
            // dropped.
            out[0] = new String(result, 0, length);
        }
    }
}
