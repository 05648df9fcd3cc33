package com.calvitia.sdk.server.virtualservice.am;

import android.app.IInstrumentationWatcher;
import android.content.ComponentName;
import android.os.Bundle;
import android.os.RemoteException;

/**
 * Reports the end of an instrumentation run to its watcher.
 */
final class Fragment {

    void TaskDescription(IInstrumentationWatcher watcher, ComponentName name, int resultCode, Bundle results) throws RemoteException {
        watcher.instrumentationFinished(name, resultCode, results);
    }
}
