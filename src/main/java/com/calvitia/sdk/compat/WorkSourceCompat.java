/*
 * Runs a task with the binder calling work source cleared and then set to a fixed uid on SDK 29
 * and up. The saved work source is restored in finally, even when the task throws.
 */
package com.calvitia.sdk.compat;

import android.os.Binder;
import android.os.Build;

public class WorkSourceCompat {
    public static void runWithWorkSourceCleared(ThrowingRunnable runnable) throws Exception {
        // The -1 is never passed on below SDK 29, because the restore step is guarded by the same
        // version check.
        long s = -1;
        if (Build.VERSION.SDK_INT >= 29) {
            s = Binder.clearCallingWorkSource();
            Binder.setCallingWorkSourceUid(578875);
        }
        try {
            runnable.call();
        } finally {
            if (Build.VERSION.SDK_INT >= 29) {
                Binder.restoreCallingWorkSource(s);
            }
        }
    }

    public interface ThrowingRunnable {
        void call() throws Exception;
    }
}
