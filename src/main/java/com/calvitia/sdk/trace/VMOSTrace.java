/*
 * Connects the VMOS trace library's ANR and native crash tracers to BaseTrace crash reporting.
 * init first checks by reflection that the library is present, then starts each tracer its flags
 * enable. Each tracer's callback turns a report into a reportCrash call, which packs the fields
 * into a Bundle and dispatches event 1005.
 */
package com.calvitia.sdk.trace;

import android.app.Application;

import com.calvitia.sdk.logger.AppLogger;
import com.vmos.trace.vmos_trace.ReportCallback;
import com.vmos.trace.vmos_trace.trace.NativeCrashTracer;
import com.vmos.trace.vmos_trace.trace.SignalAnrTracer;

public class VMOSTrace extends BaseTrace {

    /**
     * Loading SignalAnrTracer by name tests whether the library is present. A
     * ClassNotFoundException yields false instead of propagating.
     */
    public static boolean isVmosTraceAvailable() {
        try {
            Class.forName("com.vmos.trace.vmos_trace.trace.SignalAnrTracer");
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public void init(Application application, boolean enableTraceAnr, boolean enableTraceNativeCrash) {
        // Without the library, init logs an error and starts no tracer, even if both flags are
        // true.
        if (!isVmosTraceAvailable()) {
            AppLogger.e("VMOS Trace SDK is not integrated");
            return;
        }
        AppLogger.d("VMOS Trace init enableTraceAnr:" + enableTraceAnr + " enableTraceNativeCrash:" + enableTraceNativeCrash);

        if (enableTraceAnr) {
             new SignalAnrTracer(application, new ReportCallback() {
                @Override
                public void onReport(String name, String reason, String threadName, String threadId) {
                    AppLogger.d("VMOSTrace report: "+name);
                    // The report name fills both crashName and crashMessage, and reason goes into
                    // the stackTrace field. The type is "anr" here and "native" for the native
                    // tracer.
                    reportCrash("anr", name, name, reason, threadName, threadId);
                }
            }).onStartTrace();
        }

        if (enableTraceNativeCrash) {
             new NativeCrashTracer(application, new ReportCallback() {
                @Override
                public void onReport(String name, String reason, String threadName, String threadId) {
                    AppLogger.d("VMOSTrace report: "+name);
                    reportCrash("native", name, name, reason, threadName, threadId);
                }
            }).onStartTrace();
        }
    }
}
