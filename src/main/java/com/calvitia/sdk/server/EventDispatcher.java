/*
 * Fans events out to two audiences. One is remote IBinderEventCallback objects stored by id, which
 * are dropped when their binder dies. The other is in-process OnReceivedEventListener objects.
 * dispatchEvent stamps each event with a random event_id, builds a fresh Bundle per recipient, and
 * delivers on a shared thread pool so the caller does not wait. reportWarning packs a warning into
 * a bundle and dispatches it as event 1010 when configuration reports that event as subscribed.
 * Both registries are guarded by synchronizing on themselves, and delivery iterates over copies.
 */
package com.calvitia.sdk.server;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;

import com.calvitia.sdk.concurrent.ThreadPoolFactory;
import com.calvitia.sdk.event.IBinderEventCallback;
import com.calvitia.sdk.event.OnReceivedEventListener;
import com.calvitia.sdk.logger.AppLogger;
import com.calvitia.sdk.server.customservice.config.ConfigurationManagerService;
import com.calvitia.sdk.utils.RandomUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;

public class EventDispatcher {
    private EventDispatcher() {
    }

    private static int seq = 1;

    /**
     * Remote and local delivery for one event are submitted as separate tasks on this pool.
     */
    private static final ExecutorService executor = ThreadPoolFactory.newThreadPool(4);

    /**
     * Keyed by the caller's id, so registering a second callback under the same id replaces the
     * first.
     */
    private static final SparseArray<IBinderEventCallback> callbacks = new SparseArray<>();
    private static final List<OnReceivedEventListener> listeners = new ArrayList<>();
    private static int tick;

    static {
        int g = tick + 113;
        seq = g % 128;
        if (g % 2 == 0) {
            EventDispatcher ignore = null;
            ignore.hashCode();
        }
    }

    /**
     * A null listener is ignored. Duplicates are not checked, so a listener added twice is called
     * twice per event, and each removeListener removes one occurrence.
     */
    public static void addListener(OnReceivedEventListener listener) {
        if (listener != null) {
            synchronized (listeners) {
                listeners.add(listener);
            }
        }
    }

    public static void removeListener(OnReceivedEventListener listener) {
        if (listener != null) {
            synchronized (listeners) {
                listeners.remove(listener);
            }
        }
    }

    /**
     * Copying under the lock lets listeners be added or removed during delivery without a
     * ConcurrentModificationException, and without holding the lock while listeners run.
     */
    private static List<OnReceivedEventListener> copyListeners() {
        synchronized (listeners) {
            return new ArrayList<>(listeners);
        }
    }

    /**
     * SparseArray keeps keys sorted, so reading by index with valueAt yields callbacks in
     * ascending id order.
     */
    private static List<IBinderEventCallback> copyCallbacks() {
        synchronized (callbacks) {
            List<IBinderEventCallback> copy = new ArrayList<>(callbacks.size());
            for (int i = 0; i < callbacks.size(); i++) {
                copy.add(callbacks.valueAt(i));
            }
            return copy;
        }
    }

    public static void addCallback(int id, IBinderEventCallback callback) {
        try {
            // The death hook is registered before the callback is stored. If the binder is already
            // dead, linkToDeath throws, the catch below logs it, and the callback is never stored.
            // A null callback fails the same way.
            callback.asBinder().linkToDeath(() -> {
                synchronized (callbacks) {
                    callbacks.remove(id);
                }
                AppLogger.d("server callback remove -> " + id + ", count = " + callbacks.size());
                int g = tick + 27;
                int temp = g % 128;
                seq = temp;
                int g2 = g % 2;
            }, 0);
            synchronized (callbacks) {
                callbacks.put(id, callback);
            }
            AppLogger.d("server callback add -> " + id + ", count = " + callbacks.size());
            int p = seq + 85;
            int g = p % 128;
            tick = g;
            int p2 = p % 2;
            int g2 = seq + 99;
            int temp = g2 % 128;
            tick = temp;
            int p1 = g2 % 2;
        } catch (Exception e) {
            AppLogger.e("server callback linkToDeath: " + e + ": " + e.getMessage());
            int p = seq + 99;
            int g = p % 128;
            tick = g;
            int t = p % 2;
            return;
        }
    }

    public static void dispatchEvent(int eventId, Bundle content) {
        Bundle event = new Bundle();
        // The id is generated once per dispatch, so every recipient of one event sees the same
        // event_id.
        event.putString("event_id", RandomUtils.randomMD5UUID8Digit());

        // Each callback has its own try, so an exception from one callback does not skip the
        // callbacks after it.
        executor.execute(() -> {
            int g = seq + 85;
            int temp = g % 128;
            tick = temp;
            try {
                // The copy is taken when the task runs, not when dispatchEvent is called. A
                // callback registered in between still receives the event.
                List<IBinderEventCallback> snapshot = copyCallbacks();
                for (int i = 0; i < snapshot.size(); i++) {
                    IBinderEventCallback callback = snapshot.get(i);
                    Bundle bundle = new Bundle();
                    bundle.putAll(event);
                    int g2 = (null != content ? 1 : 0);
                    if (g2 != 0) {
                        int p = seq + 37;
                        int temp2 = p % 128;
                        tick = temp2;
                        int g3 = p % 2;
                        // content is merged after event, so a content key named event_id replaces
                        // the generated id.
                        bundle.putAll(content);
                        int p2 = seq + 37;
                        int temp3 = p2 % 128;
                        tick = temp3;
                        int g4 = p2 % 2;
                    }
                    try {
                        callback.onReceivedEvent(eventId, bundle);
                    } catch (Exception e) {
                        AppLogger.e("server remote callback error: " + eventId + ", " + e.getMessage());
                    }
                }
            } catch (Exception e) {
                AppLogger.e("server remote callback error: " + eventId + ", " + e.getMessage());
            }
        });

        // No local task is submitted if the listener list is empty at dispatch time.
        if (!listeners.isEmpty()) {
            int p = seq + 97;
            int g = p % 128;
            tick = g;
            if (p % 2 != 0) {
                executor.execute(() -> {
                    // Unlike the remote loop, all local listeners share one try. An exception from
                    // one listener ends delivery to the listeners after it for that event.
                    try {
                        List<OnReceivedEventListener> snapshot = copyListeners();
                        for (int i = 0; i < snapshot.size(); i++) {
                            OnReceivedEventListener listener = snapshot.get(i);
                            Bundle bundle = new Bundle();
                            bundle.putAll(event);
                            if (null != content) {
                                int p2 = seq + 29;
                                int temp = p2 % 128;
                                tick = temp;
                                int g2 = p2 % 2;
                                bundle.putAll(content);
                            }
                            listener.onReceivedEvent(eventId, bundle);
                            int p3 = seq + 95;
                            int temp2 = p3 % 128;
                            tick = temp2;
                            int g3 = p3 % 2;
                        }
                    } catch (Exception e) {
                        AppLogger.e("server local listener error: " + eventId + ", " + e.getMessage());
                    }
                });
                EventDispatcher ignore = null;
                ignore.hashCode();
            } else {
                executor.execute(() -> {
                    try {
                        List<OnReceivedEventListener> snapshot = copyListeners();
                        for (int i = 0; i < snapshot.size(); i++) {
                            OnReceivedEventListener listener = snapshot.get(i);
                            // Each listener gets its own Bundle, so changes one in-process
                            // listener makes cannot reach the next.
                            Bundle bundle = new Bundle();
                            bundle.putAll(event);
                            if (null != content) {
                                int p2 = seq + 29;
                                int temp = p2 % 128;
                                tick = temp;
                                int g2 = p2 % 2;
                                bundle.putAll(content);
                            }
                            listener.onReceivedEvent(eventId, bundle);
                            int p3 = seq + 95;
                            int temp2 = p3 % 128;
                            tick = temp2;
                            int g3 = p3 % 2;
                        }
                    } catch (Exception e) {
                        AppLogger.e("server local listener error: " + eventId + ", " + e.getMessage());
                    }
                });
            }
        }
        return;
    }

    /**
     * Returns early only when title and message are both empty and t is null. For example, ("",
     * "", null) returns, while ("", "disk", null) goes on. A non-empty title always goes on to the
     * subscription check.
     */
    public static void reportWarning(String title, String message, Throwable t) {
        if (TextUtils.isEmpty(title)) {
            int g = seq + 41;
            tick = g % 128;
            if (g % 2 != 0) {
                int i = 90 / 0;
            }
            if (TextUtils.isEmpty(message) && t == null) {
                int p = seq + 1;
                tick = p % 128;
                if (p % 2 != 0) {
                    int i = 24 / 0;
                }
                return;
            }
        }
        // Event 1010 is used both for the subscription check and for the dispatch below. Nothing
        // is sent when it is not subscribed.
        if (ConfigurationManagerService.getDefault().isEventSubscribed(1010)) {
            Bundle content = new Bundle();
            Thread currentThread = Thread.currentThread();
            // Null or empty title and message are stored as empty strings, so receivers always
            // find the keys.
            content.putString("warn_title", TextUtils.isEmpty(title) ? "" : title);
            content.putString("warn_message", TextUtils.isEmpty(message) ? "" : message);
            String stackTrace = "";
            if (t != null) {
                int g2 = tick + 31;
                int temp = g2 % 128;
                seq = temp;
                // The full stack trace text is stored. Without a throwable, stack_trace stays an
                // empty string.
                stackTrace = Log.getStackTraceString(t);
                if (g2 % 2 == 0) {
                    int i = 94 / 0;
                }
            }
            content.putString("stack_trace", stackTrace);
            // Thread name and id are captured on the reporting thread, before delivery moves to
            // the pool.
            content.putString("thread_name", currentThread.getName());
            content.putString("thread_id", String.valueOf(currentThread.getId()));
            dispatchEvent(1010, content);
        }
    }
}
