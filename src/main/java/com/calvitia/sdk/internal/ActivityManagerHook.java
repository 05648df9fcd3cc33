package com.calvitia.sdk.internal;

import android.content.Context;

import com.calvitia.sdk.reflect.android.app.Ref_ActivityManagerOreo;
import com.calvitia.sdk.reflect.android.app.Ref_IActivityManager;
import com.calvitia.sdk.reflect.android.util.Ref_Singleton;
import com.calvitia.sdk.servicehook.ServiceHook;

public class ActivityManagerHook extends ServiceHook {
    public static void install() {
        hookActivityManager();
    }

    public static void hookActivityManager() {
        try {
            hookService(Context.ACTIVITY_SERVICE, ActivityManagerProxy.class, Ref_IActivityManager.Stub.asInterface);
            Object hookAMN = Ref_ActivityManagerOreo.IActivityManagerSingleton.get();
            Ref_Singleton.mInstance.set(hookAMN, getService(Context.ACTIVITY_SERVICE));
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }
}
