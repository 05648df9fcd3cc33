/*
 * Does one-time setup for the current process, picked by the kind of process HostContext reports.
 * For the main process it only updates a counter; for the server process it calls
 * ByteArrayOutputStream.TaskDescription; for an app process it initializes the IntentFilter
 * singleton. init tests main, server and app in that order and runs only the first match. A
 * process that matches none of them is still marked initialized.
 */
package com.calvitia.sdk.proxy;

import com.calvitia.sdk.context.HostContext;
import com.calvitia.sdk.logger.AppLogger;
import com.calvitia.sdk.u406u4c0u4cf.ByteArrayOutputStream;
import com.calvitia.sdk.u406u4c0u4cf.IntentFilter;

public final class ProcessInitializer {
    /**
     * Set only after a branch finishes without throwing. An exception is logged and leaves this
     * false, so a later init call tries again.
     */
    private static boolean initialized;

    // Rolling counters; some methods throw when a counter has a certain parity.
    private static int stateA = 1;
    private static int stateB = 0;

    static {
        stateB = (stateA + 41) % 128;
    }

    public static void init() {
        try {
            if (initialized) {
                return;
            }
            if (HostContext.isMainProcess()) {
                stateB = (stateA + 37) % 128;
                noopInit();
            } else if (HostContext.isServerProcess()) {
                stateB = (stateA + 9) % 128;
                initStreams();
            } else if (HostContext.isAppProcess()) {
                initApp();
                stateB = (stateA + 63) % 128;
            }
            initialized = true;
        } catch (Exception e) {
            AppLogger.e(e);
        }
    }

    private static void initStreams() {
        stateA = (stateB + 95) % 128;
        ByteArrayOutputStream.TaskDescription();
        if (stateA % 2 == 0) {
            throw new NullPointerException();
        }
    }

    private static void initApp() {
        stateA = (stateB + 91) % 128;
        IntentFilter.getInstance().init();
        stateA = (stateB + 79) % 128;
        if (stateA % 2 == 0) {
            throw new NullPointerException();
        }
    }

    private static void noopInit() {
        stateA = (stateB + 67) % 128;
    }

}
