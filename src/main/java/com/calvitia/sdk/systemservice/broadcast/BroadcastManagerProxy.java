/*
 * Adapts ordinary BroadcastReceivers to the IBroadcastManager binder interface: each receiver is
 * wrapped in an IBroadcastReceiver.Stub whose callback hands the intent back to that receiver. The
 * receiverStubs map links each receiver to its live stub, so that unregisterReceiver can find the
 * stub to pass to the manager. setBroadcastManager must be called before any register or
 * unregister call reaches broadcastManager; otherwise the call throws, and the exception is only
 * logged.
 */
package com.calvitia.sdk.systemservice.broadcast;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;

import com.calvitia.sdk.context.HostContext;
import com.calvitia.sdk.logger.AppLogger;
import com.calvitia.sdk.server.customservice.broadcast.IBroadcastManager;
import com.calvitia.sdk.server.customservice.broadcast.IBroadcastReceiver;

import java.security.InvalidParameterException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class BroadcastManagerProxy {
    /**
     * The remote manager that holds the actual registrations. It is null until setBroadcastManager
     * is called.
     */
    private IBroadcastManager broadcastManager;

    public void setBroadcastManager(IBroadcastManager broadcastManager) {
        this.broadcastManager = broadcastManager;
    }

    private final Map<BroadcastReceiver, IBroadcastReceiver.Stub> receiverStubs = new ConcurrentHashMap<>();

    public void registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        if (receiver == null || filter == null) {
            AppLogger.w(new InvalidParameterException("receiver or filter is null"));
            return;
        }
        // Only the filter's actions are forwarded. Categories and data types in the filter play no
        // part, and a filter with no actions registers an empty array.
        List<String> actionList = new ArrayList<>();
        Iterator<String> iterator = filter.actionsIterator();
        while (iterator.hasNext()) {
            actionList.add(iterator.next());
        }
        registerReceiver(receiver, actionList.toArray(new String[0]));
    }

    public void registerReceiver(BroadcastReceiver receiver, String... actions) {
        if (receiver == null) {
            return;
        }
        IBroadcastReceiver.Stub stub = new IBroadcastReceiver.Stub() {
            @Override
            public void onReceive(Intent intent) {
                // The binder callback doesn't run the receiver directly. It posts to the host main
                // handler, so onReceive runs on that looper with the host context, and a throwable
                // from the receiver is logged instead of escaping the task.
                HostContext.getMainHandler().post(() -> {
                    try {
                        receiver.onReceive(HostContext.getContext(), intent);
                    } catch (Throwable throwable) {
                        AppLogger.e(throwable);
                    }
                });
            }
        };
        // Registering the same receiver again replaces its stub in this map, and the previous
        // stub is unregistered so only the newest stays registered.
        IBroadcastReceiver.Stub previous = receiverStubs.put(receiver, stub);
        if (previous != null) {
            unregisterStub(previous);
        }
        registerStub(stub, actions);
    }

    public void registerStub(IBroadcastReceiver.Stub stub, String... actions) {
        try {
            // Any exception from the remote call is logged and swallowed, so the caller can't tell
            // whether the registration succeeded.
            broadcastManager.registerReceiver(actions, stub);
        } catch (Exception e) {
            AppLogger.e(e);
        }
    }

    public void unregisterReceiver(BroadcastReceiver receiver) {
        if (receiver == null) {
            return;
        }
        // The local mapping is dropped before the remote call, so the receiver is forgotten here
        // even if the remote unregister fails.
        unregisterStub(receiverStubs.remove(receiver));
    }

    public void unregisterStub(IBroadcastReceiver.Stub stub) {
        try {
            broadcastManager.unregisterReceiver(stub);
        } catch (Exception e) {
            AppLogger.e(e);
        }
    }
}
