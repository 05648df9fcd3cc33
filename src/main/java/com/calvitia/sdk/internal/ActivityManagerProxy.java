package com.calvitia.sdk.internal;

import com.calvitia.sdk.u406u4c0u4cf.SharedPreferences;

/**
 * The hook stub ActivityManagerHook installs over IActivityManager. The activity manager's method
 * handlers live in the client's ActivityManager_MethodHooks, which is not in the build, so none
 * is registered here: every call goes on to the real service.
 */
public class ActivityManagerProxy extends SharedPreferences {

    public ActivityManagerProxy(Object base) {
        super(base);
    }
}
