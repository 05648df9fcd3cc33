package com.calvitia.sdk.context;

import android.os.Build;

/**
 * Whether a virtual app's file paths are redirected into the host's storage: on Android 10 and
 * later (scoped storage) for a host that targets it, as the host can reach no other external path.
 */
public final class StorageRedirect {

    private StorageRedirect() {
    }

    public static boolean isEnabled(String packageName, int hostTargetSdkVersion) {
        return packageName != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                && hostTargetSdkVersion >= Build.VERSION_CODES.Q;
    }
}
