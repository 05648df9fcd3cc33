// Stand-in for the vmos trace library (not served by the registry). The real tracer catches native
// crashes by signal handlers, which a JVM cannot install; this one only records that tracing started.
package com.vmos.trace.vmos_trace.trace;

import android.app.Application;
import com.vmos.trace.vmos_trace.ReportCallback;

public class NativeCrashTracer {
    private final ReportCallback callback;
    private boolean tracing;

    public NativeCrashTracer(Application application, ReportCallback callback) {
        this.callback = callback;
    }

    public void onStartTrace() {
        tracing = true;
    }
}
