package com.calvitia.sdk.server.virtualservice.content;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Each broadcast calls ActionBar on the object that access$4500 returns for the owning manager.
 * Both branches make this same call, so the intent's contents never change the outcome.
 */
class SyncManager$5 extends BroadcastReceiver {
    // Branch counters: on some parities the code below deliberately throws.
    private static int sReceiverCount = 1;
    private static int sReceiverState;
    final SyncManager syncManager;

    SyncManager$5(SyncManager manager) {
        this.syncManager = manager;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        int next = sReceiverCount + 29;
        sReceiverState = next % 128;
        if (next % 2 != 0) {
            SyncManager.access$4500(this.syncManager).ActionBar();
            try {
                ((SyncManager$5) null).hashCode();
            } catch (Throwable th) {
                throw th;
            }
        } else {
            SyncManager.access$4500(this.syncManager).ActionBar();
        }
    }
}
