/*
 * Registers an IntentSender.Dialog handler for each clipboard method name on the proxied object.
 * getPrimaryClip is registered on every SDK level, and the remaining seven methods are added only
 * when SDK_INT is above 17.
 */
package com.calvitia.sdk.u406u4c0u4cf;

import android.os.Build;

public class BaseBundle extends SharedPreferences {
    private static int sIndex = 1;
    private static int sOffset = 0;

    public BaseBundle(Object origin) {
        super(origin);
    }

    @Override
    protected void Activity() {
        // Each registration gets its own handler instance, so no handler state is shared between
        // methods.
        ActionBar("getPrimaryClip", new IntentSender.Dialog());
        if (Build.VERSION.SDK_INT > 17) {
            ActionBar("setPrimaryClip", new IntentSender.Dialog());
            ActionBar("getPrimaryClipDescription", new IntentSender.Dialog());
            ActionBar("hasPrimaryClip", new IntentSender.Dialog());
            ActionBar("addPrimaryClipChangedListener", new IntentSender.Dialog());
            ActionBar("removePrimaryClipChangedListener", new IntentSender.Dialog());
            ActionBar("hasClipboardText", new IntentSender.Dialog());
            ActionBar("clearPrimaryClip", new IntentSender.Dialog());
            sIndex = (sOffset + 43) % 128;
        }
        sIndex = (sOffset + 63) % 128;
    }
}
