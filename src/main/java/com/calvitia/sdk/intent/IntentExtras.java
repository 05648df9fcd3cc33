package com.calvitia.sdk.intent;

import android.content.Intent;

/**
 * Helpers for an intent's extras bundle.
 */
public class IntentExtras {

    /** The loader the intent's extras are unparcelled with; a null intent is ignored. */
    public static void setClassLoader(Intent intent, ClassLoader classLoader) {
        if (intent != null) {
            intent.setExtrasClassLoader(classLoader);
        }
    }
}
