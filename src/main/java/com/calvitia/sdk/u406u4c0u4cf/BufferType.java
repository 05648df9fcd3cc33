package com.calvitia.sdk.u406u4c0u4cf;

import com.calvitia.sdk.application.TraceInterface;
import com.calvitia.sdk.logger.AppLogger;
import com.calvitia.sdk.model.PackageConfiguration;
import com.calvitia.sdk.trace.VMOSTrace;
import com.calvitia.sdk.trace.XCrashTrace;

public final class BufferType {
    private BufferType() {
    }

    public static void TaskDescription(android.app.Application application) {
        try {
            PackageConfiguration config = Intent.Activity().StateListAnimator();
            AppLogger.d("TraceHelper initTrace isEnableTraceNativeCrash = " + config.isEnableTraceNativeCrash() + ", isEnableTraceAnr = " + config.isEnableTraceAnr());
            if (config.isEnableTraceNativeCrash() || config.isEnableTraceAnr()) {
                TraceInterface trace = Intent.Activity().Dialog();
                if (trace == null) {
                    if (XCrashTrace.TaskDescription()) {
                        trace = new XCrashTrace();
                    } else if (VMOSTrace.StateListAnimator()) {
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
