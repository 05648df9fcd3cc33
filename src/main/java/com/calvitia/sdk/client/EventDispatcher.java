/*
 * Fans out integer-typed events with a Bundle payload to every registered listener. Listeners live
 * in a copy-on-write list shared by all threads. Each dispatch builds one task that walks the
 * list, then runs it on the main looper or on a four-thread pool, depending on the event type.
 */
package com.calvitia.sdk.client;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.calvitia.sdk.event.OnReceivedEventListener;
import com.calvitia.sdk.logger.AppLogger;
import com.calvitia.sdk.internal.ExecutorHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;

public final class EventDispatcher {
    private static final ExecutorService executor;
    private static final Handler mainHandler;
    /**
     * Copy-on-write, so a dispatch task iterates a snapshot: listeners added or removed while it
     * runs don't change that pass, and no lock is needed.
     */
    private static final List<OnReceivedEventListener> listeners;

    private EventDispatcher() {
    }

    static {
        executor = ExecutorHelper.newFixedThreadPool(4);
        mainHandler = new Handler(Looper.getMainLooper());
        listeners = new CopyOnWriteArrayList<>();
    }

    public static void addListener(OnReceivedEventListener listener) {
        if (null == listener) {
            return;
        }
        try {
            listeners.add(listener);
        } catch (Exception e) {
            AppLogger.e(e);
        }
    }

    public static void removeListener(OnReceivedEventListener listener) {
        try {
            listeners.remove(listener);
        } catch (Exception e) {
            AppLogger.e(e);
        }
    }

    public static void dispatchEvent(final int type, final Bundle data) {
        try {
            if (listeners.isEmpty()) {
                return;
            }
            Runnable runnable = () -> {
                int i = 0;
                for (OnReceivedEventListener listener : listeners) {
                    i++;
                    try {
                        // A null payload becomes a fresh empty Bundle for each listener, so
                        // callbacks never receive null.
                        listener.onReceivedEvent(type, (null == data) ? new Bundle() : data);
                    } catch (Exception e) {
                        // i is incremented before the call, so i - 1 is the zero-based index: a
                        // failing third listener logs #2. The listeners after it still run.
                        AppLogger.e("main [#" + (i - 1) + "] callback error: " + type + ", " + e.getMessage());
                    }
                }
            };
            // Urgent types run in posting order on the main thread. Other types may run
            // concurrently, and out of order, on the pool.
            if (isUrgentEvent(type)) {
                mainHandler.post(runnable);
            } else {
                executor.submit(runnable);
            }
        } catch (Exception e) {
            AppLogger.e("main dispatch callback error: " + type + ", " + e.getMessage());
        }
    }

    // These event types are delivered on the main thread
    private static boolean isUrgentEvent(int type) {
        return ((1000 == type)
                || (1001 == type)
                || (1002 == type));
    }
}
