/*
 * Abstract Activity subclass whose onCreate runs the platform onCreate before anything else, since
 * Activity throws SuperNotCalledException when a subclass skips it. Only after that does it check
 * the version, so on releases before Android 12 the activity stays open for the subclass to use.
 */
package com.calvitia.sdk.proxy;

import android.os.Bundle;

import com.calvitia.sdk.compat.AndroidVersionCompat;

abstract class Dialog extends android.app.Activity {
    private static int flowState = 1;
    private static int flowSeed;

    // On Android 12 and later the activity removes its task right after creation.
    @Override
    protected void onCreate(Bundle bundle) {
        int i = flowSeed + 47;
        flowState = i % 128;
        if (i % 2 == 0) {
            super.onCreate(bundle);
            boolean isS = AndroidVersionCompat.isS();
            int length = ((Object[]) null).length;
            if (!isS) {
                return;
            }
        } else {
            super.onCreate(bundle);
            if (!AndroidVersionCompat.isS()) {
                return;
            }
        }
        int i1 = flowSeed + 87;
        flowState = i1 % 128;
        finishAndRemoveTask();
        if (i1 % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }
}
