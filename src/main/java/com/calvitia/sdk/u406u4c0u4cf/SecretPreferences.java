/*
 * In its Activity override, this SharedPreferences subclass passes five name/value pairs to the
 * inherited ActionBar method. Each name comes from decode with an int key computed from a constant
 * and a platform call, and is interned. Each value is an IntentSender.ActionBar wrapping a
 * default: null, a String twice, an empty ParceledListSliceUtils result, and an empty list.
 */
package com.calvitia.sdk.u406u4c0u4cf;

import android.graphics.ImageFormat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import com.calvitia.sdk.utils.ParceledListSliceUtils;

import java.util.Collections;

public class SecretPreferences extends SharedPreferences {
    /**
     * This field is public and not final, so changing it alters every later decode result.
     */
    public static long KEY = 6575096920083354159L;

    public SecretPreferences(Object data) {
        super(data);
    }

    @Override
    protected void Activity() {
        IntentSender.ActionBar nullValue = new IntentSender.ActionBar(null);
        ActionBar(decode("", (ViewConfiguration.getWindowTouchSlop() >> 8) + 35081).intern(), nullValue);
        IntentSender.ActionBar emptyValue = new IntentSender.ActionBar("");
        ActionBar(decode("", 45738 - Long.signum(ViewConfiguration.getZoomControlsTimeout())).intern(), emptyValue);
        IntentSender.ActionBar otherEmptyValue = new IntentSender.ActionBar("");
        ActionBar(decode("", 45233 - KeyEvent.normalizeMetaState(0)).intern(), otherEmptyValue);
        IntentSender.ActionBar compatValue = new IntentSender.ActionBar(ParceledListSliceUtils.create(Collections.emptyList()));
        ActionBar(decode("", 8941 - TextUtils.getOffsetBefore("", 0)).intern(), compatValue);
        IntentSender.ActionBar emptyListValue = new IntentSender.ActionBar(Collections.emptyList());
        ActionBar(decode("", 23662 - ImageFormat.getBitsPerPixel(0)).intern(), emptyListValue);
    }

    // Decodes an obfuscated string: each char is XORed with (index * key) and KEY.
    private static String decode(String encoded, int key) {
        char[] chars = encoded != null ? encoded.toCharArray() : null;
        String result;
        // The key and loop index live in shared static ComponentName fields. The lock keeps
        // concurrent calls from overwriting each other's index or key.
        synchronized (ComponentName.Activity) {
            ComponentName.Application = key;
            char[] decoded = new char[chars.length];
            ComponentName.ActionBar = 0;
            while (ComponentName.ActionBar < chars.length) {
                // The XOR is computed as a long because KEY is a long, then cast to a char,
                // keeping the low 16 bits.
                decoded[ComponentName.ActionBar] = (char) (int) (chars[ComponentName.ActionBar]
                        ^ ComponentName.ActionBar * ComponentName.Application ^ KEY);
                ComponentName.ActionBar++;
            }
            result = new String(decoded);
        }
        return result;
    }
}
