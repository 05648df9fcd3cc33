package com.calvitia.sdk.compat;

import android.os.Bundle;
import android.os.IBinder;

/**
 * Puts a binder into a bundle (Bundle.putBinder), as the chooser forwarding in the activity
 * manager hooks needs for its resultTo token.
 */
public class StateListAnimator {

    public static void TaskDescription(Bundle bundle, String key, IBinder binder) {
        bundle.putBinder(key, binder);
    }
}
