/*
 * Singleton broadcast manager with two registries. BroadcastReceivers and local stubs are handed
 * to ReceiverRegistry, which is given a back-reference to this manager; remote binders are kept in
 * virtualReceivers, keyed by binder hash, together with their action lists. sendBroadcast consults
 * only virtualReceivers: it collects, under that map's lock, the receivers whose actions contain
 * the intent's action, then calls onReceive on each outside the lock, either on the caller's
 * thread or on the executor. A death link on each remote binder removes it when its process dies.
 */
package com.calvitia.sdk.server.customservice.broadcast;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Binder;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.SparseArray;

import com.calvitia.sdk.logger.AppLogger;
import com.calvitia.sdk.u406u4c0u4cf.FileOutputStream;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutorService;

public class BinderBroadcastManagerService extends IBroadcastManager.Stub {

    private static int sequenceA, sequenceB = 1;

    private static BinderBroadcastManagerService instance;

    /**
     * Creation is guarded by the class lock, but the constructor is public, so other instances can
     * exist alongside this one.
     */
    public static BinderBroadcastManagerService getDefault() {
        synchronized (BinderBroadcastManagerService.class) {
            if (instance == null) {
                instance = new BinderBroadcastManagerService();
            }
        }
        return instance;
    }

    private final com.calvitia.sdk.systemservice.broadcast.ReceiverRegistry receiverRegistry = new com.calvitia.sdk.systemservice.broadcast.ReceiverRegistry();
    /**
     * Keyed by IBinder.hashCode(); registering the same binder again replaces its entry and adds a
     * second death link.
     */
    private final SparseArray<ActionBar> virtualReceivers = new SparseArray<>();
    /**
     * Executor used when sendBroadcast is asked for asynchronous delivery.
     */
    private final ExecutorService executor = FileOutputStream.Application();

    public BinderBroadcastManagerService() {
        com.calvitia.sdk.systemservice.broadcast.ReceiverRegistry broadcastEventProcessor = this.receiverRegistry;
        broadcastEventProcessor.setBroadcastManager(this);
    }

    public void registerReceiver(BroadcastReceiver broadcastReceiver, IntentFilter intentFilter) {
        sequenceB = (sequenceA + 91) % 128;
        receiverRegistry.registerReceiver(broadcastReceiver, intentFilter);
        sequenceB = (sequenceA + 51) % 128;
        if (sequenceB % 2 == 0) {
            int i = 40 / 0;
        }
    }

    public void registerReceiver(BroadcastReceiver broadcastReceiver, String... strArr) {
        sequenceB = (((sequenceA + 33) - 1) + 1) % 128;
        boolean z = (sequenceA + 33) % 2 != 0;
        receiverRegistry.registerReceiver(broadcastReceiver, strArr);
        if (!z) {
            int length = ((Object[]) null).length;
        }
    }

    public void registerReceiver(IBroadcastReceiver.Stub stub, String... strArr) {
        sequenceA = (sequenceB + 59) % 128;
        receiverRegistry.registerStub(stub, strArr);
        sequenceA = (sequenceB + 91) % 128;
        if (sequenceA % 2 != 0) {
            int i = 41 / 0;
        }
    }

    @Override
    public void registerReceiver(String[] strArr, IBinder iBinder) {
        try {
            int callingPid = Binder.getCallingPid();
            // Registration needs a non-null binder and a non-empty action array; any other input
            // is ignored without logging.
            if ((iBinder != null ? '\t' : '\"') != '\"' && (strArr != null) && strArr.length > 0) {
                // The death link is set before the entry is stored, so a binder that is already
                // dead makes linkToDeath throw, and the catch below leaves nothing registered.
                iBinder.linkToDeath(() -> {
                    sequenceA = (sequenceB + 65) % 128;
                    try {
                        unregisterReceiver(iBinder);
                    } catch (Exception e) {
                        AppLogger.e(e);
                        return;
                    }
                    sequenceA = (sequenceB + 99) % 128;
                }, 0);
                synchronized (this.virtualReceivers) {
                    ActionBar actionBar = new ActionBar(Arrays.asList(strArr), iBinder);
                    this.virtualReceivers.put(iBinder.hashCode(), actionBar);
                    AppLogger.d("[" + callingPid + "] register virtual receiver " + iBinder + ", actions = " + Arrays.toString(strArr));
                }
            }
        } catch (Exception e) {
            AppLogger.e(e);
        }
    }

    public void unregisterReceiver(BroadcastReceiver broadcastReceiver) {
        sequenceA = (sequenceB + 119) % 128;
        int i = sequenceA % 2 != 0 ? 35 : 48;
        receiverRegistry.unregisterReceiver(broadcastReceiver);
        if (i != 48) {
            int i2 = 45 / 0;
        }
        sequenceB = (sequenceA + 79) % 128;
    }

    @Override
    public void unregisterReceiver(IBinder iBinder) {
        // A null binder is a no-op.
        if (!(iBinder != null)) {
            return;
        }
        try {
            synchronized (this.virtualReceivers) {
                for (int i2 = 0; (i2 < this.virtualReceivers.size() ? '#' : '\\') == 35; i2++) {
                    int keyAt = this.virtualReceivers.keyAt(i2);
                    // Matching is by binder identity, not by the hash key.
                    if (this.virtualReceivers.valueAt(i2).getBinder() == iBinder) {
                        this.virtualReceivers.remove(keyAt);
                        AppLogger.d("unregister virtual receiver " + iBinder);
                    }
                }
            }
        } catch (Exception e) {
            AppLogger.e(e);
        }
    }

    @Override
    public void sendBroadcast(final Intent intent, boolean z) {
        sequenceA = (sequenceB + 117) % 128;
        Runnable r4 = () -> {
            try {
                List list = new ArrayList<>();
                // A null intent or an empty action leaves the list empty, so nothing is delivered.
                if (intent != null) {
                    String action = intent.getAction();
                    if (!TextUtils.isEmpty(action)) {
                        synchronized (virtualReceivers) {
                            // The step i += 2, i-- advances by one, so every entry is checked.
                            for (int i = 0; i < virtualReceivers.size(); i += 2, i--) {
                                ActionBar actionBar = virtualReceivers.valueAt(i);
                                if (actionBar.getActions().contains(action)) {
                                    list.add(actionBar.getReceiver());
                                }
                            }
                        }
                    }
                }
                // Also advances by one per pass; each delivery has its own catch, so one failing
                // receiver does not stop delivery to the rest.
                for (int i2 = 0; i2 < list.size(); i2 += 3, i2 -= 2) {
                    try {
                        ((IBroadcastReceiver) list.get(i2)).onReceive(intent);
                    } catch (Throwable e) {
                        AppLogger.e("send broadcast error " + intent + ", " + e);
                    }
                }
            } catch (Throwable e2) {
                AppLogger.e(e2);
            }
        };
        if (sequenceA % 2 != 0) {
            int i = 56 / 0;
        }
        // z: deliver on the calling thread instead of the executor
        if (z) {
            sequenceA = (sequenceB + 79) % 128;
            // Runs synchronously, so the caller waits until every collected receiver has been
            // called.
            r4.run();
        } else {
            executor.execute(r4);
            sequenceA = (sequenceB + 107) % 128;
        }
        sequenceB = (sequenceA + 51) % 128;
        if (sequenceB % 2 == 0) {
            int i = 18 / 0;
        }
    }
}
