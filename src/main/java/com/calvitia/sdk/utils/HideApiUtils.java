package com.calvitia.sdk.utils;

import java.lang.reflect.Method;

/**
 * Lifts the runtime's hidden-API checks for this process, so that the reflection wrappers reach
 * the framework's hidden members. A runtime without those checks is left as it is.
 */
public final class HideApiUtils {
    private static boolean bypassed;

    private HideApiUtils() {
    }

    public static synchronized void bypassHiddenAPI() {
        if (bypassed) {
            return;
        }
        bypassed = true;
        try {
            Class<?> vmRuntime = Class.forName("dalvik.system.VMRuntime");
            Object runtime = vmRuntime.getDeclaredMethod("getRuntime").invoke(null);
            Method exemptions = vmRuntime.getDeclaredMethod("setHiddenApiExemptions", String[].class);
            exemptions.invoke(runtime, (Object) new String[] {"L"});
        } catch (Throwable ignored) {
        }
    }
}
