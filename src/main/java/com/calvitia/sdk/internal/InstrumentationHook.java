package com.calvitia.sdk.internal;

import android.app.Instrumentation;

import com.calvitia.sdk.client.hook.service.app.InstrumentationLiteApp;
import com.calvitia.sdk.context.HostContext;
import com.calvitia.sdk.logger.AppLogger;
import com.calvitia.sdk.reflect.RefHelper;

/**
 * Keeps the SDK's InstrumentationLiteApp installed as the main thread's mInstrumentation, for
 * apps or libraries that swap it out after start.
 */
public final class InstrumentationHook {

    private InstrumentationHook() {
    }

    /**
     * Without force nothing changes while the main thread still holds an InstrumentationLiteApp.
     * With force the wrapper is set again whatever the main thread holds.
     */
    public static void reset(boolean force) {
        try {
            Object mainThread = HostContext.getMainThread();
            Object current = RefHelper.getObjectField(mainThread, "mInstrumentation");
            if (!force && current instanceof InstrumentationLiteApp) {
                return;
            }
            Instrumentation wrapper = InstrumentationLiteApp.getDefault();
            if (current != wrapper) {
                RefHelper.setObjectField(mainThread, "mInstrumentation", wrapper);
                AppLogger.d("[" + HostContext.getProcessName() + "] instrumentation reset " + current + " -> " + wrapper);
            }
        } catch (Throwable e) {
            AppLogger.e(e);
        }
    }
}
