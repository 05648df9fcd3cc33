package com.calvitia.sdk.intent;

import android.content.Intent;

/**
 * An intent that carries another intent under the "_calvitia_intent_" extra, so the host passes
 * it along without looking into the guest's intent.
 */
public class IntentWrapper {

    public final Intent intent;

    private IntentWrapper(Intent intent) {
        this.intent = intent;
    }

    /**
     * Wraps source in a new intent. With keepFilter the new intent also takes the parts of source
     * used for filter matching (Intent.cloneFilter); without it the new intent holds only the extra.
     */
    public static IntentWrapper wrap(Intent source, boolean keepFilter) {
        Intent wrapper = keepFilter && source != null ? source.cloneFilter() : new Intent();
        wrapper.putExtra("_calvitia_intent_", source);
        return new IntentWrapper(wrapper);
    }
}
