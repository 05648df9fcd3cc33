package com.calvitia.sdk.server.virtualservice.am;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.IBinder;

/** What a proxy activity intent carries for the client: the app's intent, activity and record. */
public class ProxyIntentInfo {
    public final Intent intent;
    public final ActivityInfo activityInfo;
    public final IBinder record;

    public ProxyIntentInfo(Intent proxyIntent) {
        IntentRewriter rewriter = new IntentRewriter(proxyIntent);
        this.intent = rewriter.intent;
        this.activityInfo = rewriter.info;
        this.record = rewriter.activityRecord;
    }
}
