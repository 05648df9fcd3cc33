package com.calvitia.sdk.server.virtualservice.content;

import android.content.ISyncStatusObserver;

class SyncManager$9 extends ISyncStatusObserver.Stub {
    // Branch counters without effect on the result.
    private static int sStateA = 1;
    private static int sStateB;
    final SyncManager syncManager;

    SyncManager$9(SyncManager sm) {
        this.syncManager = sm;
    }

    /**
     * Any state value leads to the same access$3400 call on the owning manager.
     */
    @Override
    public void onStatusChanged(int state) {
        int next = sStateA + 125;
        sStateB = next % 128;
        SyncManager.access$3400(this.syncManager);
        int next2 = sStateB + 0x65;
        sStateA = next2 % 128;
    }
}
