/*
 * Sets up crash and ANR tracing for an application when the package configuration enables either
 * kind. It prefers a TraceInterface supplied through ConfigManager, then XCrashTrace if
 * integrated, then VMOSTrace if available. When none applies, it only logs. Any Throwable is
 * caught and logged, so failures never leave initTrace.
 */
package com.calvitia.sdk.core;

import android.app.Application;

import com.calvitia.sdk.application.TraceInterface;
import com.calvitia.sdk.logger.AppLogger;
import com.calvitia.sdk.model.PackageConfiguration;
import com.calvitia.sdk.trace.VMOSTrace;
import com.calvitia.sdk.trace.XCrashTrace;

/**
 * Trace helper.
 */
public final class TraceInitializer {

    private TraceInitializer() {
    }


    public static void initTrace(Application application) {
        try {
            PackageConfiguration packageConfiguration = ConfigManager.getInstance().getPackageConfiguration();
            AppLogger.d("TraceHelper initTrace isEnableTraceNativeCrash = " + packageConfiguration.isEnableTraceNativeCrash()
                    + ", isEnableTraceAnr = " + packageConfiguration.isEnableTraceAnr());

            if (!packageConfiguration.isEnableTraceNativeCrash() && !packageConfiguration.isEnableTraceAnr()) {
                return;
            }

            TraceInterface traceInterface = ConfigManager.getInstance().getTraceInterface();
            if (traceInterface == null) {
                if (XCrashTrace.isXCrashIntegrated()) {
                    traceInterface = new XCrashTrace();
                } else if (VMOSTrace.isVmosTraceAvailable()) {
                    traceInterface = new VMOSTrace();
                }
            }

            if (traceInterface != null) {
                // Argument order matters: the ANR flag comes before the native crash flag.
                traceInterface.init(application, packageConfiguration.isEnableTraceAnr(),
                        packageConfiguration.isEnableTraceNativeCrash());
            }
            // This line is logged even when no tracer was found, in which case it prints null.
            AppLogger.i("TraceHelper initTrace -> " + traceInterface);

        } catch (Throwable e) {
            AppLogger.e("TraceHelper initTrace error", e);
        }
    }

}
