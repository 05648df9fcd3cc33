package com.zallavik.appex;

import com.zallavik.appex.testing.ProcessNameShadow;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

/**
 * Starts CarBoxApplication in a given process as Android does: Robolectric creates the manifest's
 * application, which runs its attachBaseContext and onCreate, in that process (ProcessNameShadow). The test classes that call this are
 * {@code @LazyApplication(ON)}, so that the process name (and the host's binders) are set first.
 */
public final class CarBoxStart {

    private CarBoxStart() {
    }

    public static CarBoxApplication start(String processName) {
        ProcessNameShadow.startIn(processName);
        CarBoxApplication app = (CarBoxApplication) RuntimeEnvironment.getApplication();
        ShadowApplication.setProcessName(processName);
        return app;
    }
}
