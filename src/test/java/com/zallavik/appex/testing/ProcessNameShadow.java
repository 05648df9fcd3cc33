package com.zallavik.appex.testing;

import android.app.ActivityThread;
import android.app.Application;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.shadows.ShadowApplication;

/**
 * Robolectric's Application, whose process can be chosen before Robolectric creates it: Robolectric
 * binds the application to the package's own process name, and HostContext reads the name while
 * CarBoxApplication attaches.
 */
@Implements(Application.class)
public class ProcessNameShadow extends ShadowApplication {

    private static String processName;

    public static void startIn(String name) {
        processName = name;
    }

    @Implementation
    protected static String getProcessName() {
        return processName != null ? processName : ActivityThread.currentProcessName();
    }

    @Resetter
    public static void reset() {
        processName = null;
    }
}
