/*
 * Forwards each status report to the Instrumentation, if present, and then to the runner's
 * onStatus. If onStatus throws, the error is logged and the runner is marked finished so its
 * polling loop stops.
 */
package com.calvitia.sdk.client.hook.unittest;

import android.app.Instrumentation;
import android.os.Bundle;

import com.calvitia.sdk.logger.AppLogger;

class ResultCallback implements InstrumentStatusListener {

    final InstrumentRunner app;


    ResultCallback(InstrumentRunner app) {
        this.app = app;
    }

    @Override
    public void onStatus(int result, Bundle data) {
        Instrumentation instrumentation = app.instrumentation;
        if (instrumentation != null)
            instrumentation.sendStatus(result, data);
        try {
            app.onStatus(result, data);
        } catch (Throwable e) {
            AppLogger.e(e);
            app.updateFinished();
        }
    }
}
