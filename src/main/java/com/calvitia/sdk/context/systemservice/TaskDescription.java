package com.calvitia.sdk.context.systemservice;

import android.os.Build;

/**
 * Builds every host system service wrapper at start, before the SDK's hooks replace the
 * ServiceManager entries, so each wrapper keeps the host's own binder.
 */
public final class TaskDescription {

    private TaskDescription() {
    }

    public static void Application() {
        HostActivityManager.createInstance();
        HostPackageManager.initInstance();
        HostAccountManager.init();
        HostStorageManager.initInstance();
        // Each service below exists only from the release that introduced it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            HostShortcutManager.initInstance();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            HostActivityTaskManager.createInstance();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            HostActivityClientController.init();
        }
    }
}
