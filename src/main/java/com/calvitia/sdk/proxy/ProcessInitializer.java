package com.calvitia.sdk.proxy;

import com.calvitia.sdk.context.HostContext;
import com.calvitia.sdk.internal.AppInitializer;
import com.calvitia.sdk.internal.ServerInitializer;
import com.calvitia.sdk.logger.AppLogger;

public final class ProcessInitializer {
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
        ServerInitializer.init();
        if (stateA % 2 == 0) {
            throw new NullPointerException();
        }
    }

    private static void initApp() {
        stateA = (stateB + 91) % 128;
        AppInitializer.getInstance().init();
        stateA = (stateB + 79) % 128;
        if (stateA % 2 == 0) {
            throw new NullPointerException();
        }
    }

    private static void noopInit() {
        stateA = (stateB + 67) % 128;
    }

}
