package com.calvitia.sdk.u406u4c0u4cf;

import com.calvitia.sdk.context.TargetIntent;

/**
 * The app intent that a host intent carries (context.TargetIntent), taken back out.
 */
public final class ExtractedText {

    /** The carried intent. */
    public final android.content.Intent ActionBar;

    private ExtractedText(android.content.Intent intent) {
        this.ActionBar = intent;
    }

    /**
     * Null when the intent carries none. The flag does not change the result: callers pass either
     * value on equivalent paths.
     */
    public static ExtractedText ActionBar(android.content.Intent intent, boolean flag) {
        android.content.Intent inner = new TargetIntent(intent).intent;
        return inner == null ? null : new ExtractedText(inner);
    }
}
