/*
 * Lazily creates one process-wide HandlerThread at priority 10
 * (Process.THREAD_PRIORITY_BACKGROUND) and a Handler bound to its Looper. Both getters take the
 * class lock and start the thread on first use, so later calls return the same pair.
 */
package com.calvitia.sdk.internal;

import android.os.Handler;
import android.os.HandlerThread;

public final class BackgroundThread extends HandlerThread {
    private static Handler handler;
    private static BackgroundThread instance;

    private BackgroundThread() {
        super("calvitia.android.background", 10);
    }

    /**
     * Holds no lock itself; callers must hold the class lock, or two threads could each create a
     * thread.
     */
    private static void ensureStarted() {
        if (instance != null) {
            return;
        }
        BackgroundThread backgroundThread = new BackgroundThread();
        instance = backgroundThread;
        backgroundThread.start();
        // getLooper blocks until the started thread has prepared its Looper, so start must come
        // first.
        handler = new Handler(instance.getLooper());
    }

    public static BackgroundThread getInstance() {
        BackgroundThread backgroundThread;
        synchronized (BackgroundThread.class) {
            ensureStarted();
            backgroundThread = instance;
        }
        return backgroundThread;
    }

    public static Handler getHandler() {
        Handler handler2;
        synchronized (BackgroundThread.class) {
            ensureStarted();
            handler2 = handler;
        }
        return handler2;
    }
}
