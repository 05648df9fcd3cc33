/*
 * Routes broadcasts through a single system receiver. dispatchBroadcast hides the real action in
 * an extra and sends the intent under one dispatch action built from the server package name. The
 * receiver registered for that action restores the real action and hands the intent to each local
 * receiver listed for it. Local receivers live in receiverEntries, guarded by that map's own
 * monitor. The system receiver is registered lazily, on the first registerReceiver call, and runs
 * on a dedicated handler thread.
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

public class DispatchReceiverManager {
    private static DispatchReceiverManager instance;
    /**
     * This flag is set once, under this object's lock, when the system receiver is first
     * registered.
     */
    private boolean receiverRegistered = false;
    private final Map<BroadcastReceiver, ReceiverEntry> receiverEntries = new HashMap<>();

    private DispatchReceiverManager() {

    }

    /**
     * 获取实例
     */
    public static DispatchReceiverManager getInstance() {
        // Locks on every call, not only the first, so concurrent first calls can't create two
        // instances.
        synchronized (DispatchReceiverManager.class) {
            if (instance == null) {
                instance = new DispatchReceiverManager();
            }
        }
        return instance;
    }

    /**
     * 将真实 action 存入 extra，并以统一的分发 action 发送广播
     *
     * @param intent
     */
    public void dispatchBroadcast(Intent intent) {
        // The caller's intent is changed in place. For an action "com.example.X", the extra takes
        // "com.example.X" and the action becomes the dispatch action for the configured server
        // package.
        intent.putExtra("__lite_action__", intent.getAction());
        intent.setAction("__lite_dispatch_receiver_" + LiteConfig.get().getServerPackageName() + "__");
        HostActivityManager.get().sendBroadcastNotException(intent);
    }

    public void registerReceiver(BroadcastReceiver receiver, String... actions) {
        ensureReceiverRegistered();
        // Registering the same receiver again replaces its entry, so its action list is swapped
        // rather than grown. An empty actions list matches nothing.
        ReceiverEntry entry = new ReceiverEntry(receiver, Arrays.asList(actions));
        synchronized (receiverEntries) {
            receiverEntries.put(receiver, entry);
        }
    }

    public void unregisterReceiver(BroadcastReceiver receiver) {
        synchronized (receiverEntries) {
            receiverEntries.remove(receiver);
        }
    }

    /**
     * The flag is claimed inside the lock but the registration is done outside it. Only the first
     * caller registers, and later callers may return before that registration has finished.
     */
    private void ensureReceiverRegistered() {
        synchronized (this) {
            if (receiverRegistered) {
                return;
            }
            receiverRegistered = true;
        }
        BroadcastReceiver outReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getStringExtra("__lite_action__");
                // Intents on the dispatch action that lack the extra are dropped.
                if (TextUtils.isEmpty(action)) {
                    return;
                }
                // The real action is restored and the extra removed, so local receivers see the
                // action and extras the intent had before dispatchBroadcast.
                intent.removeExtra("__lite_action__");
                intent.setAction(action);
                dispatchToReceivers(context, intent);
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction("__lite_dispatch_receiver_" + LiteConfig.get().getServerPackageName() + "__");
        // The handler from createHandler makes outReceiver, and so every local receiver, run on
        // that background thread rather than the main thread.
        HostActivityManager.get().registerReceiverNotException(outReceiver, filter, createHandler());
    }

    private void dispatchToReceivers(Context context, Intent intent) {
        try {
            Collection<ReceiverEntry> entries;
            synchronized (receiverEntries) {
                // Entries are copied under the lock and matched outside it, so a receiver can
                // register or unregister from inside onReceive while delivery continues.
                entries = new ArrayList<>(receiverEntries.values());
            }
            List<BroadcastReceiver> receivers = new ArrayList<>();
            if (intent != null) {
                String action = intent.getAction();
                for (ReceiverEntry entry : entries) {
                    // Matching is exact string equality. An entry that lists the action twice
                    // still gets the intent once, because the loop runs per entry.
                    if (entry.getActions().contains(action)) {
                        receivers.add(entry.getReceiver());
                    }
                }
            }
            for (int i = 0; i < receivers.size(); i++) {
                try {
                    // A failure from one receiver is logged and the loop continues, so the
                    // remaining receivers are still called.
                    receivers.get(i).onReceive(context, intent);
                } catch (Throwable t) {
                    AppLogger.e("send broadcast error " + intent + ", " + t);
                }
            }

        } catch (Throwable e) {
            AppLogger.e(e);
        }
    }

    private Handler createHandler() {
        // Reached only on first registration, so a single thread is started per manager.
        HandlerThread handlerThread = new HandlerThread("_lite_dispatch_receiver_");
        handlerThread.start();
        return new Handler(handlerThread.getLooper());
    }
}
