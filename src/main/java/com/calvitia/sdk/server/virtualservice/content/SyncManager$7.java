package com.calvitia.sdk.server.virtualservice.content;

import android.accounts.Account;
import android.os.Bundle;

class SyncManager$7 implements Application.Application_2 {
    // Branch counters selecting between the two calls below.
    private static int sStateA = 1;
    private static int sStateB;
    final SyncManager syncManager;

    SyncManager$7(SyncManager manager) {
        this.syncManager = manager;
    }

    /**
     * Arguments are forwarded unchanged. The branches differ only in the seventh argument, 0 or 1,
     * chosen by the parity of sStateB + 75.
     */
    @Override
    public void Application(Account account, int userId, int reason, String authority, Bundle bundle) {
        int next = sStateB + 75;
        sStateA = next % 128;
        if (next % 2 != 0) {
            this.syncManager.Activity(account, userId, reason, authority, bundle, 0L, 0L, false);
        } else {
            this.syncManager.Activity(account, userId, reason, authority, bundle, 0L, 1L, false);
        }
    }
}
