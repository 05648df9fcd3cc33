package com.calvitia.sdk.proxy;

import android.app.Activity;
import android.os.Bundle;

import com.calvitia.sdk.compat.AndroidVersionCompat;

abstract class AutoFinishActivity extends Activity {
    private static int sCursor = 1;
    private static int sIndex;

    @Override
    protected void onCreate(Bundle bundle) {
        int i = sIndex + 25;
        sCursor = i % 128;
        int i1 = i % 2;
        super.onCreate(bundle);
        if (!(!AndroidVersionCompat.isS())) {
            finishAndRemoveTask();
        }
        int i2 = sCursor + 11;
        sIndex = i2 % 128;
        if ((i2 % 2 != 0 ? 64 : 6) != 64) {
            return;
        }
        try {
            int i3 = 57 / 0;
            return;
        } catch (Throwable e) {
            throw e;
        }
    }
}
