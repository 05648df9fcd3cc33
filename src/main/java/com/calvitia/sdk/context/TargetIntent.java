/*
 * Bundles a user id, an inner Intent and a target package name, and round-trips them through an
 * outer Intent's extras. writeToIntent stores the three values under fixed keys, and the Intent
 * constructor reads the same keys back.
 */
package com.calvitia.sdk.context;

import android.content.Intent;

public class TargetIntent {

    public int userId;
    public Intent intent;
    public String targetPkg;

    public TargetIntent(int userId, Intent intent, String targetPkg) {
        this.userId = userId;
        this.intent = intent;
        this.targetPkg = targetPkg;
    }

    public TargetIntent(Intent sourceIntent) {
        // A missing user id extra falls back to UserIdHelper.getUserId(); missing intent or
        // package extras leave those fields null.
        userId = sourceIntent.getIntExtra("_calvitia_user_id_", com.calvitia.sdk.proxy.UserIdHelper.getUserId());
        intent = sourceIntent.getParcelableExtra("_calvitia_intent_");
        targetPkg = sourceIntent.getStringExtra("_calvitia_target_pkg_");
    }

    /**
     * The keys here must match the ones the Intent constructor reads.
     */
    public void writeToIntent(Intent intentToWriteTo) {
        intentToWriteTo.putExtra("_calvitia_user_id_", userId);
        intentToWriteTo.putExtra("_calvitia_intent_", intent);
        intentToWriteTo.putExtra("_calvitia_target_pkg_", targetPkg);
    }
}
