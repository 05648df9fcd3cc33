// Stand-in for the vmos trace library (not served by the registry). The real tracer catches the
// process's ANR signal natively, which a JVM cannot; this one only records that tracing started.
package com.vmos.trace.vmos_trace.trace;

import android.app.Application;
import com.vmos.trace.vmos_trace.ReportCallback;

public class SignalAnrTracer {
    private final ReportCallback callback;
    private boolean tracing;

    public SignalAnrTracer(Application application, ReportCallback callback) {
        this.callback = callback;
    }

    public void onStartTrace() {
        tracing = true;
    }
}
