package com.calvitia.sdk.u406u4c0u4cf;

import android.os.IInterface;

/**
 * The app process's hub of system-service hooks: IntentFilter's start calls Fragment(), the launch
 * path puts Activity_3 back into ActivityClient's singleton, and the provider hooks pass the
 * providers they hand out through TaskDescription. Which hooks it installs and how it wraps a
 * provider cannot be told from these callers: Fragment() installs none yet, Activity_3 stays null
 * and a provider is handed on as it came.
 */
public final class ApplicationInfo {
    public static IInterface Activity_3;

    private ApplicationInfo() {
    }

    public static void Fragment() {
    }

    public static IInterface TaskDescription(boolean fromHost, String authority, IInterface provider) {
        return provider;
    }
}
