package com.calvitia.sdk.application;

import android.app.Application;

/**
 * A crash/ANR tracer started for a virtual app when its package configuration asks for it.
 */
public interface TraceInterface {
    void init(Application application, boolean enableTraceAnr, boolean enableTraceNativeCrash);
}
