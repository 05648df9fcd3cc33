package com.calvitia.sdk.server.virtualservice.am;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.IBinder;

/**
 * Packs the app's intent, activity info, user id and activity record into the intent that
 * starts the proxy activity, and reads them back from such an intent.
 */
class IntentRewriter {
    static final String KEY_INTENT = "_calvitia_target_intent_";
    static final String KEY_INFO = "_calvitia_target_info_";
    static final String KEY_USER_ID = "_calvitia_user_id_";
    static final String KEY_RECORD = "_calvitia_activity_record_";

    final Intent intent;
    final ActivityInfo info;
    final int userId;
    /** The ActivityRecord in the server process, its proxy elsewhere. */
    final IBinder activityRecord;

    IntentRewriter(Intent intent, ActivityInfo info, int userId, IBinder activityRecord) {
        this.intent = intent;
        this.info = info;
        this.userId = userId;
        this.activityRecord = activityRecord;
    }

    /** Reads the values from a proxy intent; fields stay null when they are missing. */
    IntentRewriter(Intent proxyIntent) {
        Intent target = null;
        ActivityInfo targetInfo = null;
        int targetUserId = -1;
        IBinder record = null;
        if (proxyIntent != null) {
            try {
                target = proxyIntent.getParcelableExtra(KEY_INTENT);
                targetInfo = proxyIntent.getParcelableExtra(KEY_INFO);
                targetUserId = proxyIntent.getIntExtra(KEY_USER_ID, -1);
                Bundle extras = proxyIntent.getExtras();
                if (extras != null) {
                    record = extras.getBinder(KEY_RECORD);
                }
            } catch (RuntimeException ignored) {
                // a foreign or damaged intent carries no values
            }
        }
        this.intent = target;
        this.info = targetInfo;
        this.userId = targetUserId;
        this.activityRecord = record;
    }

    /** Stores the values in the proxy intent. */
    void rewrite(Intent proxyIntent) {
        proxyIntent.putExtra(KEY_INTENT, intent);
        proxyIntent.putExtra(KEY_INFO, info);
        proxyIntent.putExtra(KEY_USER_ID, userId);
        Bundle bundle = new Bundle();
        bundle.putBinder(KEY_RECORD, activityRecord);
        proxyIntent.putExtras(bundle);
    }
}
