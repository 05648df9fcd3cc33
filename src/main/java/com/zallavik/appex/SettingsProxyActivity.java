/*
 * Resolves the wrapped app's APPLICATION_PREFERENCES activity through CalviTia's package data and
 * launches the first match there. The activity shows nothing of its own; it finishes whether or
 * not a match was found.
 */
package com.zallavik.appex;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Bundle;

import com.calvitia.sdk.CalviTia;
import com.calvitia.sdk.context.HostContext;

import java.util.List;

import kotlin.text.StringsKt;

/**
 * Opens the wrapped app's APPLICATION_PREFERENCES activity inside CalviTia, then closes itself.
 */
public class SettingsProxyActivity extends Activity {
    private ComponentName mServiceNameProxy;
    private String mServiceName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // strip the "com.zallavik." prefix to get the wrapped app's package
        mServiceName = StringsKt.substringAfter(HostContext.getPackageName(), "com.zallavik.", HostContext.getPackageName());
        Intent intentSetting = new Intent();
        intentSetting.setAction("android.intent.action.APPLICATION_PREFERENCES");
        intentSetting.setPackage(mServiceName);
        // Only the first resolved activity is launched; with no match nothing starts.
        List<ResolveInfo> resolveInfoList = CalviTia.get().queryIntentActivities(intentSetting, 0);
        if (resolveInfoList != null && !resolveInfoList.isEmpty()) {
            String packageName = resolveInfoList.get(0).activityInfo.packageName;
            String className = resolveInfoList.get(0).activityInfo.name;
            mServiceNameProxy = new ComponentName(packageName, className);
            Intent intent = new Intent();
            intent.setComponent(mServiceNameProxy);
            CalviTia.get().startActivity(intent);
        }
        // Called on both paths, so the proxy never stays on the back stack.
        finish();
    }
}
