/*
 * Lazily starts one background-priority HandlerThread and a Handler bound to its looper, both
 * created on first access through either accessor.
 */
package com.calvitia.sdk.u406u4c0u4cf;

import android.os.HandlerThread;

public final class FileInputStream extends HandlerThread {
    private static FileInputStream instance;
    private static android.os.Handler handler;

    private FileInputStream() {
        super("calvitia.android.background", android.os.Process.THREAD_PRIORITY_BACKGROUND);
    }

    private static void ensureStarted() {
        if (instance == null) {
            instance = new FileInputStream();
            instance.start();
            // getLooper blocks until the started thread has prepared its looper, so start must
            // come first. The class lock keeps two callers from creating two threads.
            handler = new android.os.Handler(instance.getLooper());
        }
    }

    public static FileInputStream Activity() {
        synchronized (FileInputStream.class) {
            ensureStarted();
            return instance;
        }
    }

    public static android.os.Handler TaskDescription() {
        synchronized (FileInputStream.class) {
            ensureStarted();
            return handler;
        }
    }
}
