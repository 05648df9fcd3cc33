/*
 * Supplies one Instrumentation per process. It is read once by reflection from
 * ActivityThread.getInstrumentation() on HostContext's main-thread object, with a new
 * Instrumentation as the fallback.
 */
package com.calvitia.sdk.context;

import android.app.Instrumentation;

import com.calvitia.sdk.logger.AppLogger;

public class HostInstrumentation {
    private static Instrumentation instrumentation;

    public static Instrumentation getInstrumentation() {
        if (instrumentation == null) {
            try {
                instrumentation = (Instrumentation) Class.forName("android.app.ActivityThread")
                        .getMethod("getInstrumentation")
                        .invoke(HostContext.getMainThread());
            } catch (Exception e) {
                AppLogger.e(e);
            }
        }
        // If reflection threw or returned null, a plain instance is cached, so later calls keep it
        // and do not retry.
        if (instrumentation == null) {
            instrumentation = new Instrumentation();
        }
        return instrumentation;
    }
}
