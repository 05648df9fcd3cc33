// Stand-in for the vmos trace library (not served by the registry): the callback its tracers report to.
package com.vmos.trace.vmos_trace;

public interface ReportCallback {
    void onReport(String name, String reason, String threadName, String threadId);
}
