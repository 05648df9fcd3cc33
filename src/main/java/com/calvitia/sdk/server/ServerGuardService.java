/*
 * Service that logs each start request with its intent and the host process id, and returns
 * START_STICKY so the system recreates it after the process is killed. onBind returns null, so
 * clients can start it but never bind to it.
 */
package com.calvitia.sdk.server;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.calvitia.sdk.context.HostContext;
import com.calvitia.sdk.logger.AppLogger;

public class ServerGuardService extends Service {

    // Call counters; certain parities make calls throw
    private static int lastCounter;
    private static int startCounter = 1;


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Logs the service, the intent (null when the system restarts it) and the pid reported by
        // HostContext.
        AppLogger.d(this + " " + intent + ", pid = " + HostContext.getPid());
        lastCounter = ((startCounter + 35) % 128);
        int i = ((startCounter + 35) % 2);
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        int i = lastCounter;
        startCounter = ((i + 3) % 128);
        if (((i + 3) % 2 == 0)) {
            int length = ((Object[]) null).length;
        }
        startCounter = ((i + 79) % 128);
        if (((i + 79) % 2 == 0)) {
            int length = ((Object[]) null).length;
        }
        return null;
    }
}
