package com.zallavik.appex;

import android.os.Bundle;
import android.os.IBinder;
import android.os.ServiceManager;

import com.calvitia.sdk.client.VirtualClient;
import com.zallavik.appex.testing.ProcessNameShadow;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.util.ReflectionHelpers;

import java.util.Map;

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

    /** Starts :vlapp1 for the virtual app com.virtual.app (uid 10099), as the server's "_stub_init_process_" call hands it. */
    public static void startVirtualApp() {
        start("com.zallavik.appex:vlapp1");
        Bundle identity = new Bundle();
        identity.putString("package_name", "com.virtual.app");
        identity.putString("process_name", "com.virtual.app");
        identity.putInt("uid", 10099);
        VirtualClient.getInst().initClient(identity);
    }

    /** The binder of a system service as the app process's ServiceManager hands it out (hooked or not). */
    public static IBinder cachedService(String name) {
        Map<String, IBinder> cache = ReflectionHelpers.getStaticField(ServiceManager.class, "sCache");
        return cache.get(name);
    }
}
