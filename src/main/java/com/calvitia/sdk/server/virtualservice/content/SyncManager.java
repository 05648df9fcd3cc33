package com.calvitia.sdk.server.virtualservice.content;

import android.accounts.Account;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.ISyncStatusObserver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SyncAdapterType;
import android.content.SyncStatusInfo;
import android.content.pm.RegisteredServicesCacheListener;
import android.os.Bundle;

import com.calvitia.sdk.logger.AppLogger;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The syncs that the virtual apps ask for: a request that the settings allow waits as a pending
 * operation until it is cancelled or the settings no longer allow it. No sync adapter of a virtual
 * app is run here, so none is ever active.
 */
final class SyncManager {

    /** A sync asked for and not yet cancelled. */
    static final class SyncOperation {
        final Account account;
        final int userId;
        final int reason;
        final String authority;
        final Bundle extras;

        SyncOperation(Account account, int userId, int reason, String authority, Bundle extras) {
            this.account = account;
            this.userId = userId;
            this.reason = reason;
            this.authority = authority;
            this.extras = extras;
        }

        boolean matches(Account account, String authority, int userId) {
            return this.userId == userId && (account == null || account.equals(this.account))
                    && (authority == null || authority.equals(this.authority));
        }
    }

    private final Application storage = new Application();
    private final List<SyncOperation> pending = new ArrayList<>();

    /** Writes the settings before the device shuts down. */
    private final BroadcastReceiver shutdownReceiver = new BroadcastReceiver() {
        // Branch counters: on some parities the code below deliberately throws.
        private static int sReceiverCount = 1;
        private static int sReceiverState;

        @Override
        public void onReceive(Context context, Intent intent) {
            int next = sReceiverCount + 29;
            sReceiverState = next % 128;
            if (next % 2 != 0) {
                SyncManager.this.storage.ActionBar();
                try {
                    ((BroadcastReceiver) null).hashCode();
                } catch (Throwable th) {
                    throw th;
                }
            } else {
                SyncManager.this.storage.ActionBar();
            }
        }
    };

    /** A sync adapter that was added or changed gets a sync of its authority. */
    final RegisteredServicesCacheListener<SyncAdapterType> adapterListener = new RegisteredServicesCacheListener<SyncAdapterType>() {
        // Branch counters: on some parities the code below deliberately throws.
        private static int sStateA;
        private static int sStateB = 1;

        /**
         * The change is handled by TaskDescription before either counter check, so the adapter
         * update has already been processed even on paths that then throw.
         */
        @Override
        public void onServiceChanged(SyncAdapterType obj, int i, boolean serviceRemoved) {
            int next = sStateA + 13;
            sStateB = next % 128;
            boolean callOverride = next % 2 == 0;
            TaskDescription(obj, i, serviceRemoved);
            if (callOverride) {
                try {
                    ((Object) null).hashCode();
                } catch (Throwable th) {
                    throw th;
                }
            }
            int next2 = sStateA + 39;
            sStateB = next2 % 128;
            if (next2 % 2 == 0) {
                try {
                    ((Object) null).hashCode();
                    return;
                } catch (Throwable th2) {
                    throw th2;
                }
            }
        }

        /**
         * A removed adapter schedules nothing.
         */
        public void TaskDescription(SyncAdapterType adapterType, int userId, boolean removed) {
            int next = sStateB + 119;
            sStateA = next % 128;
            // Schedule a sync for the adapter's authority unless it was removed.
            if (!removed) {
                // Only the adapter's authority is passed on. The account and bundle arguments are
                // null here.
                SyncManager.this.Activity(null, 0, -3, adapterType.authority, null, 0L, 0L, false);
            }
            int next2 = sStateA + 25;
            sStateB = next2 % 128;
        }
    };

    SyncManager(Context context) {
        storage.setOnSyncRequestListener(new Application.Application_2() {
            // Branch counters selecting between the two calls below.
            private static int sStateA = 1;
            private static int sStateB;

            /**
             * Arguments are forwarded unchanged. The branches differ only in the seventh argument,
             * 0 or 1, chosen by the parity of sStateB + 75.
             */
            @Override
            public void Application(Account account, int userId, int reason, String authority, Bundle bundle) {
                int next = sStateB + 75;
                sStateA = next % 128;
                if (next % 2 != 0) {
                    SyncManager.this.Activity(account, userId, reason, authority, bundle, 0L, 0L, false);
                } else {
                    SyncManager.this.Activity(account, userId, reason, authority, bundle, 0L, 1L, false);
                }
            }
        });
        storage.addStatusChangeListener(ContentResolver.SYNC_OBSERVER_TYPE_SETTINGS, new ISyncStatusObserver.Stub() {
            // Branch counters without effect on the result.
            private static int sStateA = 1;
            private static int sStateB;

            /**
             * Any state value leads to the same checkPending call on the owning manager.
             */
            @Override
            public void onStatusChanged(int state) {
                int next = sStateA + 125;
                sStateB = next % 128;
                SyncManager.this.checkPending();
                int next2 = sStateB + 0x65;
                sStateA = next2 % 128;
            }
        });
        context.registerReceiver(shutdownReceiver, new IntentFilter(Intent.ACTION_SHUTDOWN));
    }

    Application getStorage() {
        return storage;
    }

    /**
     * Schedules a sync of account and authority for userId (a null account or authority stands for
     * every one known for that user). Only settings that allow it are scheduled: the user's master
     * switch on and the authority syncable, or, with onlyThoseWithUnknownSyncableState, not yet
     * known to be syncable. The run times are not used, as nothing runs here.
     */
    void Activity(Account account, int userId, int reason, String authority, Bundle extras,
                  long beforeRuntimeMillis, long runtimeMillis, boolean onlyThoseWithUnknownSyncableState) {
        if (!storage.getMasterSyncAutomatically(userId)) {
            return;
        }
        List<Application.Authority> targets = new ArrayList<>();
        synchronized (storage) {
            if (account != null && authority != null) {
                targets.add(storage.get(account, authority, userId, true));
            }
        }
        if (targets.isEmpty()) {
            targets.addAll(storage.find(account, authority, userId));
        }
        synchronized (pending) {
            for (Application.Authority target : targets) {
                boolean unknown = target.syncable < 0;
                if (onlyThoseWithUnknownSyncableState ? !unknown : target.syncable == 0) {
                    continue;
                }
                if (!isPending(target.account, target.authority, userId)) {
                    pending.add(new SyncOperation(target.account, userId, reason, target.authority, extras));
                    AppLogger.d("sync pending [" + target.authority + "] " + target.account + " reason " + reason);
                }
            }
        }
    }

    /** Drops the pending syncs that the settings no longer allow. */
    void checkPending() {
        synchronized (pending) {
            for (Iterator<SyncOperation> it = pending.iterator(); it.hasNext(); ) {
                SyncOperation op = it.next();
                if (!storage.getMasterSyncAutomatically(op.userId)
                        || storage.getIsSyncable(op.account, op.authority, op.userId) == 0) {
                    it.remove();
                }
            }
        }
    }

    void cancelSync(Account account, String authority, int userId) {
        synchronized (pending) {
            pending.removeIf(op -> op.matches(account, authority, userId));
        }
    }

    boolean isPending(Account account, String authority, int userId) {
        synchronized (pending) {
            for (SyncOperation op : pending) {
                if (op.matches(account, authority, userId)) {
                    return true;
                }
            }
            return false;
        }
    }

    SyncStatusInfo getSyncStatus(Account account, String authority, int userId) {
        Application.Authority entry = storage.get(account, authority, userId, false);
        if (entry == null) {
            return null;
        }
        SyncStatusInfo info = new SyncStatusInfo(entry.id);
        info.pending = isPending(account, authority, userId);
        return info;
    }
}
