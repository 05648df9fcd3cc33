package com.calvitia.sdk.internal;

import android.graphics.ImageFormat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import com.calvitia.sdk.utils.ParceledListSliceUtils;

import java.util.Collections;

public class StringTable extends ValueMap {

    public StringTable(Object packageName) {
        super(packageName);
    }

    @Override
    protected void initValues() {
        ValueHolder.Entry nullEntry = new ValueHolder.Entry(null);
        int nullKey = (ViewConfiguration.getWindowTouchSlop() >> 8) + 35081;
        Object[] nullName = new Object[1];
        decode("", nullKey, nullName);
        put(((String) nullName[0]).intern(), nullEntry);

        ValueHolder.Entry emptyEntry = new ValueHolder.Entry("");
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        int emptyKey = 45738 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
        Object[] emptyName = new Object[1];
        decode("", emptyKey, emptyName);
        put(((String) emptyName[0]).intern(), emptyEntry);

        ValueHolder.Entry secondEmptyEntry = new ValueHolder.Entry("");
        int secondEmptyKey = 45233 - KeyEvent.normalizeMetaState(0);
        Object[] secondEmptyName = new Object[1];
        decode("", secondEmptyKey, secondEmptyName);
        put(((String) secondEmptyName[0]).intern(), secondEmptyEntry);

        ValueHolder.Entry compatEntry = new ValueHolder.Entry(ParceledListSliceUtils.create(Collections.emptyList()));
        int compatKey = 8941 - TextUtils.getOffsetBefore("", 0);
        Object[] compatName = new Object[1];
        decode("", compatKey, compatName);
        put(((String) compatName[0]).intern(), compatEntry);

        ValueHolder.Entry listEntry = new ValueHolder.Entry(Collections.emptyList());
        int listKey = 23662 - ImageFormat.getBitsPerPixel(0);
        Object[] listName = new Object[1];
        decode("", listKey, listName);
        put(((String) listName[0]).intern(), listEntry);
    }

    // XOR-decodes the given text with the position-dependent key and stores the result in out[0]
    private static void decode(String text, int key, Object[] out) {
        char[] chars = text != null ? text.toCharArray() : null;
        String result;
        synchronized (DecodeState.lock) {
            DecodeState.key = key;
            char[] decoded = new char[chars.length];
            DecodeState.index = 0;
            while (DecodeState.index < chars.length) {
                decoded[DecodeState.index] = (char) (int) (chars[DecodeState.index]
                        ^ DecodeState.index * DecodeState.key ^ KEY);
                DecodeState.index++;
            }
            result = new String(decoded);
        }
        out[0] = result;
    }

    public static long KEY = 6575096920083354159L;
}
