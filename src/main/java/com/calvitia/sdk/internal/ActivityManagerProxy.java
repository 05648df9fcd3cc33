package com.calvitia.sdk.internal;

import com.calvitia.sdk.client.hook.service.am.ActivityManager_MethodHooks;
import com.calvitia.sdk.u406u4c0u4cf.SharedPreferences;

/**
 * The hook stub ActivityManagerHook installs over IActivityManager. It registers the handlers of
 * ActivityManager_MethodHooks whose method their code or comments name (bindService, startService,
 * stopServiceToken, setServiceForeground); the other handlers name their method nowhere in
 * readable form, so they stay unregistered and those calls go on to the real service.
 */
public class ActivityManagerProxy extends SharedPreferences {

    public ActivityManagerProxy(Object base) {
        super(base);
    }

    @Override
    protected void Activity() {
        ActionBar("bindService", new ActivityManager_MethodHooks.TaskDescription());
        ActionBar("startService", new ActivityManager_MethodHooks.Parcelable());
        ActionBar("stopServiceToken", new ActivityManager_MethodHooks.LocaleList());
        ActionBar("setServiceForeground", new ActivityManager_MethodHooks.MediaController());
    }
}
