package com.calvitia.sdk.u406u4c0u4cf;

import com.calvitia.sdk.application.TraceInterface;
import com.calvitia.sdk.core.ConfigManager;
import com.calvitia.sdk.logger.AppLogger;
import com.calvitia.sdk.model.PackageConfiguration;
import com.calvitia.sdk.trace.VMOSTrace;
import com.calvitia.sdk.trace.XCrashTrace;

public final class BufferType {
    private BufferType() {
    }

    public static void TaskDescription(android.app.Application application) {
        try {
            PackageConfiguration config = ConfigManager.getInstance().getPackageConfiguration();
            AppLogger.d("TraceHelper initTrace isEnableTraceNativeCrash = " + config.isEnableTraceNativeCrash() + ", isEnableTraceAnr = " + config.isEnableTraceAnr());
            if (config.isEnableTraceNativeCrash() || config.isEnableTraceAnr()) {
                TraceInterface trace = ConfigManager.getInstance().getTraceInterface();
                if (trace == null) {
                    if (XCrashTrace.isXCrashIntegrated()) {
                        trace = new XCrashTrace();
                    } else if (VMOSTrace.isVmosTraceAvailable()) {
                        trace = new VMOSTrace();
                    }
                }
                if (trace != null) {
                    trace.init(application, config.isEnableTraceAnr(), config.isEnableTraceNativeCrash());
                }
                AppLogger.i("TraceHelper initTrace -> " + trace);
            }
        } catch (Throwable th) {
            AppLogger.e("TraceHelper initTrace error", th);
        }
    }
}
