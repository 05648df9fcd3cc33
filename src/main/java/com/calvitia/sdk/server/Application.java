/*
 * Dispatches numbered events with a Bundle payload to two kinds of receivers: remote
 * IBinderEventCallback objects, held one per event id and removed when their binder dies, and
 * local OnReceivedEventListener objects kept in a list. Each dispatch tags the payload with a
 * random event_id and delivers it through the shared executor. It copies each receiver set under
 * that set's lock first, so delivery runs without holding the lock. Warning reports become event
 * 1010 payloads and go through the same dispatch, but only when that event is subscribed.
 */
package com.calvitia.sdk.server;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;

import com.calvitia.sdk.event.IBinderEventCallback;
import com.calvitia.sdk.event.OnReceivedEventListener;
import com.calvitia.sdk.logger.AppLogger;
import com.calvitia.sdk.server.customservice.config.ConfigurationManagerService;
import com.calvitia.sdk.u406u4c0u4cf.FileOutputStream;
import com.calvitia.sdk.utils.RandomUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;

/**
 * 事件分发，服务端
 */
public class Application {

    private Application() {
    }

    // 通过线程池执行任务
    private static final ExecutorService executor = FileOutputStream.TaskDescription(4);

    // 远程服务事件Callback列表
    private static final SparseArray<IBinderEventCallback> callbacks = new SparseArray<>();

    // 本地的事件监听器列表
    private static final List<OnReceivedEventListener> listeners = new ArrayList<>();

    /**
     * 添加事件监听器
     *
     * @param listener 需要添加的事件监听器
     */
    public static void StateListAnimator(OnReceivedEventListener listener) {
        if (listener != null) {
            synchronized (listeners) {
                listeners.add(listener);
            }
        }
    }

    /**
     * 移除事件监听器
     *
     * @param listener 需要移除的事件监听器
     */
    public static void Application(OnReceivedEventListener listener) {
        if (listener != null) {
            synchronized (listeners) {
                listeners.remove(listener);
            }
        }
    }

    /**
     * 注册「iBinderEventCallback」远程监听
     *
     * @param eventId            事件监听Id
     * @param iBinderEventCallback 需注册的远程事件监听器
     */
    public static void Activity(final int eventId, final IBinderEventCallback iBinderEventCallback) {
        try {
            // When the remote process dies, the entry for this event id is dropped so later
            // dispatches stop calling it.
            iBinderEventCallback.asBinder().linkToDeath(() -> {
                synchronized (callbacks) {
                    callbacks.remove(eventId);
                    AppLogger.d("server callback remove -> " + eventId + ", count = "
                            + callbacks.size());
                }
            }, 0);
            // The callback is stored only after linkToDeath succeeds; if the binder is already
            // dead, linkToDeath throws and the callback is never added.
            synchronized (callbacks) {
                callbacks.put(eventId, iBinderEventCallback);
                AppLogger.d("server callback add -> " + eventId + ", count = "
                        + callbacks.size());
            }
        } catch (Exception e) {
            // A null callback also ends up here, because the NullPointerException from asBinder is
            // caught and only logged.
            AppLogger.e("server callback linkToDeath: " + e + ": " + e.getMessage());
        }
    }

    /**
     * 分发事件消息
     *
     * @param eventId 事件Id
     * @param bundle  事件消息数据载体
     */
    public static void Activity(final int eventId, final Bundle bundle) {
        // One random event_id is generated per dispatch and shared by every receiver's copy of
        // this event.
        final Bundle data = new Bundle();
        data.putString("event_id", RandomUtils.randomMD5UUID8Digit());
        executor.execute(() -> {
            // Delivery is asynchronous and each receiver has its own try, so an exception from one
            // receiver does not skip the receivers after it.
            List<IBinderEventCallback> remotes = new ArrayList<>();
            // Takes a snapshot under the lock so binder calls run without holding it, and
            // registrations or death removals never wait on a slow remote.
            synchronized (callbacks) {
                for (int i = 0; i < callbacks.size(); i++) {
                    remotes.add(callbacks.valueAt(i));
                }
            }
            for (int i = 0; i < remotes.size(); i++) {
                IBinderEventCallback remoteListener = remotes.get(i);
                Bundle remoteBundle = new Bundle();
                // Each receiver gets a fresh Bundle, and the caller's bundle is added after data,
                // so a caller key named event_id overrides the generated one.
                remoteBundle.putAll(data);
                if (bundle != null) {
                    remoteBundle.putAll(bundle);
                }
                try {
                    remoteListener.onReceivedEvent(eventId, remoteBundle);
                } catch (Exception e) {
                    AppLogger.e("server remote callback error: " + eventId + ", " + e.getMessage());
                }
            }
        });

        // 调用本地监听
        if (!listeners.isEmpty()) {
            executor.execute(() -> {
                List<OnReceivedEventListener> locals;
                synchronized (listeners) {
                    locals = new ArrayList<>(listeners);
                }
                try {
                    for (int i = 0; i < locals.size(); i++) {
                        OnReceivedEventListener listener = locals.get(i);
                        Bundle copy = new Bundle();
                        copy.putAll(data);
                        if (bundle != null) {
                            copy.putAll(bundle);
                        }
                        listener.onReceivedEvent(eventId, copy);
                    }
                } catch (Exception e) {
                    AppLogger.e("server local listener error: " + eventId + ", " + e.getMessage());
                }
            });
        }
    }

    /**
     * 上报警告事件（事件Id 1010），仅在该事件被订阅时分发
     */
    public static void Application(String warningTitle, String warningMessage, Throwable throwable) {
        // Nothing is reported when the title, message and throwable are all empty or null.
        if (TextUtils.isEmpty(warningTitle) && TextUtils.isEmpty(warningMessage) && throwable == null) {
            return;
        }
        if (ConfigurationManagerService.getDefault().isEventSubscribed(1010)) {
            Bundle data = new Bundle();
            Thread thread = Thread.currentThread();
            // Null or empty texts become empty strings, so receivers always find these keys.
            data.putString("warn_title", !TextUtils.isEmpty(warningTitle) ? warningTitle : "");
            data.putString("warn_message", !TextUtils.isEmpty(warningMessage) ? warningMessage : "");
            data.putString("stack_trace", throwable != null ? Log.getStackTraceString(throwable) : "");
            // Thread details are read here on the reporting thread, before dispatch moves the work
            // onto the executor.
            data.putString("thread_name", thread.getName());
            data.putString("thread_id", String.valueOf(thread.getId()));
            Activity(1010, data);
        }
    }

}
