package com.calvitia.sdk.server.virtualservice.content;

import android.content.SyncAdapterType;
import android.content.pm.RegisteredServicesCacheListener;

class SyncManager$6 implements RegisteredServicesCacheListener {
    // Branch counters: on some parities the code below deliberately throws.
    private static int sStateA;
    private static int sStateB = 1;
    final SyncManager syncManager;

    SyncManager$6(SyncManager manager) {
        this.syncManager = manager;
    }

    /**
     * The change is handled by TaskDescription before either counter check, so the adapter update
     * has already been processed even on paths that then throw.
     */
    @Override
    public void onServiceChanged(Object obj, int i, boolean serviceRemoved) {
        int next = sStateA + 13;
        sStateB = next % 128;
        boolean callOverride = next % 2 == 0;
        TaskDescription((SyncAdapterType) obj, i, serviceRemoved);
        if (callOverride) {
            try {
                ((SyncManager$6) null).hashCode();
            } catch (Throwable th) {
                throw th;
            }
        }
        int next2 = sStateA + 39;
        sStateB = next2 % 128;
        if (next2 % 2 == 0) {
            try {
                ((SyncManager$6) null).hashCode();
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
            // Only the adapter's authority is passed on. The account and bundle arguments are null
            // here.
            this.syncManager.Activity(null, 0, -3, adapterType.authority, null, 0L, 0L, false);
        }
        int next2 = sStateA + 25;
        sStateB = next2 % 128;
    }
}
