package com.calvitia.sdk.compat;

import android.app.Activity;

/**
 * Per-package step InstrumentationLiteApp runs before an activity's onCreate. No package has a
 * patch registered, so the step returns without changing the activity.
 */
public final class ActivityPackagePatch {

    private ActivityPackagePatch() {
    }

    /**
     * @param packageName the package of the activity's ActivityInfo, or null when it has none
     */
    public static void apply(Activity activity, String packageName) {
    }
}
