/*
 * Registers the clipboard service methods to be hooked. Each method name is passed to the
 * inherited addHook with a MethodHook.DefaultHook. getPrimaryClip is registered on every API
 * level; the other seven names are registered only above JELLY_BEAN_MR1.
 */
package com.calvitia.sdk.core;

import android.os.Build;

/**
 * Clipboard hook.
 */
public class ClipboardHook extends ServiceHook {

    private static int sSeed = 1;
    private static int sIdx;

    public ClipboardHook(Object base) {
        super(base);
    }

    @Override
    protected void hook() {
        // getPrimaryClip
        addHook("getPrimaryClip", new MethodHook.DefaultHook());
        // The test is strictly greater than, so on JELLY_BEAN_MR1 itself (API 17) only
        // getPrimaryClip is registered, while API 18 and later get all eight names.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR1) {
            //setPrimaryClip
            addHook("setPrimaryClip", new MethodHook.DefaultHook());
            // getPrimaryClipDescription
            addHook("getPrimaryClipDescription", new MethodHook.DefaultHook());
            // hasPrimaryClip
            addHook("hasPrimaryClip", new MethodHook.DefaultHook());
            // addPrimaryClipChangedListener
            addHook("addPrimaryClipChangedListener", new MethodHook.DefaultHook());
            // removePrimaryClipChangedListener
            addHook("removePrimaryClipChangedListener", new MethodHook.DefaultHook());
            // hasClipboardText
            addHook("hasClipboardText", new MethodHook.DefaultHook());

            // clearPrimaryClip has no label comment like its neighbours, but it sits in the same
            // API-gated group.
            addHook("clearPrimaryClip", new MethodHook.DefaultHook());
            int i = sIdx + 43;
            sSeed = i % 128;
            int i1 = i % 2;
        }
        int i = sIdx + 63;
        sSeed = i % 128;
        int i1 = i % 2;
    }
}
