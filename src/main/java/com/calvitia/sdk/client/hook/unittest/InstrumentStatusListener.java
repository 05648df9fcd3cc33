/*
 * Declares a single-method callback that receives an integer code with an Android Bundle.
 */
package com.calvitia.sdk.client.hook.unittest;

import android.os.Bundle;

public interface InstrumentStatusListener {
    void onStatus(int cmd, Bundle bundle);
}
