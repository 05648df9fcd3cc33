package com.calvitia.sdk.core;

import com.calvitia.sdk.u406u4c0u4cf.FileOutputStream;

import java.util.concurrent.ExecutorService;

/**
 * The one worker pool on which the pending-intent stubs run their starts and sends, off the main
 * thread.
 */
public class ExecutorProvider {
    private static ExecutorService sExecutor;

    public static synchronized ExecutorService getExecutor() {
        if (sExecutor == null) {
            sExecutor = FileOutputStream.Application();
        }
        return sExecutor;
    }
}
