package com.calvitia.sdk.server.virtualservice.am;

import android.content.Intent;

/** A new intent held for an activity whose process has not attached it yet. */
class PendingNewIntent {
    /** Package of the sender. */
    final String name;
    final Intent intent;

    PendingNewIntent(String name, Intent intent) {
        this.name = name;
        this.intent = intent;
    }
}
