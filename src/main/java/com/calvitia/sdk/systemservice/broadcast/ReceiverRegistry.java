/*
 * Connects local BroadcastReceivers to a remote IBroadcastManager. Each receiver gets an
 * IBroadcastReceiver stub, stored in receiverMap so the same stub can be unregistered later.
 * Intents arriving on a stub are posted to the host main thread and delivered with the host
 * context. setBroadcastManager must be called before registering, and failures of remote calls are
 * logged, not thrown.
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

public class ReceiverRegistry {

    private IBroadcastManager broadcastManager;
    /**
     * Concurrent map holding at most one live stub per receiver, so registration and removal may
     * happen from different threads.
     */
    private final Map<BroadcastReceiver, IBroadcastReceiver.Stub> receiverMap = new ConcurrentHashMap<>();

    public void setBroadcastManager(IBroadcastManager manager) {
        this.broadcastManager = manager;
    }

    /**
     * A null receiver or filter is logged and ignored. Only the filter's actions are forwarded, in
     * order, so categories and data are dropped; a filter with no actions registers an empty
     * array.
     */
    public void registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        if (receiver == null || filter == null) {
            AppLogger.w(new InvalidParameterException("receiver or filter is null"));
            return;
        }
        List<String> list = new ArrayList<>();
        Iterator<String> iterator = filter.actionsIterator();
        while (iterator.hasNext()) {
            list.add(iterator.next());
        }
        String[] actions = list.toArray(new String[0]);
        registerReceiver(receiver, actions);
    }

    public void registerReceiver(BroadcastReceiver receiver, String... actions) {
        if (receiver == null) {
            return;
        }
        // Each registration gets a new stub, so an earlier registration can be told apart and
        // removed.
        IBroadcastReceiver.Stub stub = new IBroadcastReceiver.Stub() {
            @Override
            public void onReceive(Intent intent) {
                // Delivery is moved to the main thread, and receiver exceptions are logged so they
                // never reach the main looper.
                HostContext.getMainHandler().post(() -> {
                    try {
                        receiver.onReceive(HostContext.getContext(), intent);
                    } catch (Throwable e) {
                        AppLogger.e(e);
                    }
                });
            }
        };
        // Registering the same receiver twice first unregisters the old stub, so one intent is not
        // delivered twice.
        IBroadcastReceiver.Stub previous = receiverMap.put(receiver, stub);
        if (previous != null) {
            unregisterStub(previous);
        }
        registerStub(stub, actions);
    }

    public void registerStub(IBroadcastReceiver.Stub stub, String... actions) {
        try {
            // Any exception, including one from a manager that was never set, is logged and
            // swallowed, leaving the stub recorded locally anyway.
            broadcastManager.registerReceiver(actions, stub);
        } catch (Exception e) {
            AppLogger.e(e);
        }
    }

    public void unregisterReceiver(BroadcastReceiver receiver) {
        if (receiver != null) {
            // For a receiver that was never registered, remove yields null, and that null is
            // passed on to unregisterStub.
            IBroadcastReceiver.Stub receivedStub = receiverMap.remove(receiver);
            unregisterStub(receivedStub);
        }
    }

    public void unregisterStub(IBroadcastReceiver.Stub stub) {
        try {
            broadcastManager.unregisterReceiver(stub);
        } catch (Exception e) {
            AppLogger.e(e);
        }
    }
}
