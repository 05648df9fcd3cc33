/*
 * Receives instrumentation status reports as a Binder callback. It logs each report's component,
 * result code and every key and value in its Bundle at warning level, then passes the result code
 * and Bundle to an optional listener.
 */
package com.calvitia.sdk.client.hook.unittest;

import android.app.IInstrumentationWatcher;
import android.content.ComponentName;
import android.os.Bundle;
import android.os.RemoteException;

import com.calvitia.sdk.logger.AppLogger;

public class InstrumentWatcher extends IInstrumentationWatcher.Stub {
    /**
     * May be null, in which case reports are only logged.
     */
    InstrumentStatusListener animator;

    public InstrumentWatcher(InstrumentStatusListener listener) {
        animator = listener;
    }

    @Override
    public void instrumentationStatus(ComponentName className, int resultCode,
                                      Bundle results) throws RemoteException {
        AppLogger.w("instrumentationStatus ComponentName:" + className);
        AppLogger.w("instrumentationStatus resultCode:" + resultCode);
        AppLogger.w("instrumentationStatus Bundle:{");
        // A null Bundle is logged as an empty pair of braces.
        if (results != null) {
            for (String key : results.keySet()) {
                AppLogger.w(key + ":" + results.get(key));
            }
        }
        AppLogger.w("}");
        // Forward the status report to the registered listener
        if (animator != null) {
            animator.onStatus(resultCode, results);
        }
    }

    @Override
    public void instrumentationFinished(ComponentName name, int resultCode, Bundle results) throws RemoteException {
    }
}
