/*
 * Runs process-dependent startup once. TaskDescription asks HostContext, in this order, whether
 * this is the main, server or app process and runs only the first matching initializer. The server
 * process calls ByteArrayOutputStream.TaskDescription, app processes initialize the IntentFilter
 * singleton, and the main-process initializer does no work. Any exception is logged rather than
 * thrown.
 */
package com.calvitia.sdk.proxy;

import com.calvitia.sdk.context.HostContext;
import com.calvitia.sdk.logger.AppLogger;
import com.calvitia.sdk.u406u4c0u4cf.ByteArrayOutputStream;
import com.calvitia.sdk.u406u4c0u4cf.IntentFilter;

public final class Fragment {
    /**
     * Set only after an initializer returns normally, so a logged exception leaves a later call
     * free to try again. It also becomes true when no process type matched, so such a process is
     * never checked again.
     */
    private static boolean initialized;
    private static int flowSeed;
    private static int flowState;

    static {
        flowState = 1;
        int i = flowSeed + 71;
        flowState = i % 128;
        int i1 = i % 2;
    }

    // Runs the process-specific initialization once.
    public static void TaskDescription() {
        int i = flowSeed + 13;
        flowState = i % 128;
        int i1 = i % 2;
        try {
            if (initialized) {
                return;
            }
            if (HostContext.isMainProcess()) {
                int i2 = flowSeed + 93;
                flowState = i2 % 128;
                if (i2 % 2 != 0) {
                    initMainProcess();
                } else {
                    initMainProcess();
                    int i3 = 28 / 0;
                }
            } else if (HostContext.isServerProcess()) {
                int i2 = flowSeed + 33;
                flowState = i2 % 128;
                if (i2 % 2 != 0) {
                    initServerProcess();
                } else {
                    initServerProcess();
                    int i3 = 93 / 0;
                }
            } else if (HostContext.isAppProcess()) {
                initAppProcess();
            }
            initialized = true;
            int i7 = flowState + 107;
            flowSeed = i7 % 128;
            int i8 = i7 % 2;
        } catch (Exception e) {
            AppLogger.e(e);
        }
    }

    private static void initServerProcess() {
        int i = flowSeed + 75;
        flowState = i % 128;
        boolean z = (i % 2 == 0);
        ByteArrayOutputStream.TaskDescription();
        if (z) {
            int length = ((Object[]) null).length;
        }
        int i2 = flowSeed + 9;
        flowState = i2 % 128;
        int i3 = i2 % 2;
    }

    private static void initAppProcess() {
        int i = flowSeed + 81;
        flowState = i % 128;
        int i1 = i % 2;
        IntentFilter.getInstance().init();
        int i2 = flowState + 115;
        flowSeed = i2 % 128;
        int i3 = i2 % 2;
    }

    private static void initMainProcess() {
        int i = flowSeed + 99;
        flowState = i % 128;
        int i1 = i % 2;
    }
}
