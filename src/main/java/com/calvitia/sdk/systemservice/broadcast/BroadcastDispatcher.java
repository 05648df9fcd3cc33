/*
 * Fans one shared system broadcast out to in-process receivers. dispatch moves an intent's action
 * into an extra and sends it under a private action built from the server package name. A single
 * internal receiver, registered lazily on its own HandlerThread by the first register call,
 * restores the action. It then calls every registered receiver whose action list contains it. The
 * receivers map is guarded by its own lock, and the registered flag by the instance lock.
 */
package com.calvitia.sdk.systemservice.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import com.calvitia.sdk.LiteConfig;
import com.calvitia.sdk.context.systemservice.HostActivityManager;
import com.calvitia.sdk.logger.AppLogger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BroadcastDispatcher {

    /**
     * Created on first getInstance call and never replaced.
     */
    private static BroadcastDispatcher instance;
    /**
     * Set by the first register call so that the internal receiver and its thread are created at
     * most once.
     */
    private boolean registered = false;

    /**
     * 已注册的广播接收者 此处精确到BroadcastReceiver
     **/
    private final Map<BroadcastReceiver, ReceiverEntry> receivers = new HashMap<>();

    /**
     * The class lock makes concurrent first calls share one instance.
     */
    public static BroadcastDispatcher getInstance() {
        synchronized (BroadcastDispatcher.class) {
            if (instance == null) {
                instance = new BroadcastDispatcher();
            }
        }
        return instance;
    }

    private BroadcastDispatcher() {
    }

    /**
     * 分发广播
     * 需要先注册广播才能收到
     */
    public void dispatch(Intent intent) {
        // Mutates the caller's intent. Example: action "a.b" becomes extra "__lite_action__" =
        // "a.b", with the action replaced by the private dispatch action, sent through
        // HostActivityManager.
        intent.putExtra("__lite_action__", intent.getAction());
        intent.setAction("__lite_dispatch_receiver_" + LiteConfig.get().getServerPackageName() + "__");
        HostActivityManager.get().sendBroadcastNotException(intent);
    }

    /**
     * 注册指定类型的广播处理
     *
     * @param receiver 广播接收者
     * @param actions  action
     */
    public void register(BroadcastReceiver receiver, String... actions) {
        // Makes sure the shared receiver exists before the entry can be matched.
        ensureDispatchReceiver();
        // Registering the same receiver again replaces its earlier actions rather than adding to
        // them; with no actions the entry never matches.
        ReceiverEntry entity = new ReceiverEntry(receiver, Arrays.asList(actions));
        synchronized (receivers) {
            receivers.put(receiver, entity);
        }
    }

    /**
     * 移除注册的广播，移除后不再负责分发
     *
     * @param receiver 广播接收者
     */
    public void unregister(BroadcastReceiver receiver) {
        synchronized (receivers) {
            receivers.remove(receiver);
        }
    }

    /**
     * 注册内部广播处理者
     */
    private void ensureDispatchReceiver() {
        // Check-and-set under the lock lets only the first caller go on; the flag is set before
        // registration is attempted.
        synchronized (this) {
            if (registered) {
                return;
            }
            registered = true;
        }
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String realAction = intent.getStringExtra("__lite_action__");
                // Broadcasts on the private action without a stored real action are dropped.
                if (TextUtils.isEmpty(realAction)) {
                    return;
                }
                // Restores the original action and removes the internal extra before receivers see
                // the intent.
                intent.removeExtra("__lite_action__");
                intent.setAction(realAction);
                dispatchToReceivers(context, intent);
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction("__lite_dispatch_receiver_" + LiteConfig.get().getServerPackageName() + "__");
        // Delivery runs on the dedicated handler thread, so registered receivers are called there,
        // not on the main thread.
        HostActivityManager.get().registerReceiverNotException(receiver, filter, createHandler());
    }

    /**
     * 将收到的广播分发到各个接收者
     *
     * @param context 接收广播时的上下文
     * @param intent  广播
     */
    private void dispatchToReceivers(Context context, Intent intent) {
        try {
            // 取出广播接收者 防止分发过久导致修改阻塞
            Collection<ReceiverEntry> entities;
            synchronized (receivers) {
                // Copying under the lock keeps slow receivers from blocking register and
                // unregister during delivery.
                entities = new ArrayList<>(receivers.values());
            }
            List<BroadcastReceiver> dispatchReceivers = new ArrayList<>();
            if (intent != null) {
                String action = intent.getAction();
                // 过滤出对应接收者
                for (ReceiverEntry entity : entities) {
                    // Exact string match against the actions given at registration.
                    if (entity.getActions().contains(action)) {
                        dispatchReceivers.add(entity.getReceiver());
                    }
                }
            }
            // Receivers are called in turn; one that throws is logged and the rest still run.
            for (int i = 0; i < dispatchReceivers.size(); i++) {
                try {
                    dispatchReceivers.get(i).onReceive(context, intent);
                } catch (Throwable e) {
                    AppLogger.e("send broadcast error " + intent + ", " + e);
                }
            }
        } catch (Throwable e) {
            AppLogger.e(e);
        }
    }

    private Handler createHandler() {
        // Starts a dedicated looper thread for the internal receiver's callbacks.
        HandlerThread thread = new HandlerThread("_lite_dispatch_receiver_");
        thread.start();
        return new Handler(thread.getLooper());
    }
}
