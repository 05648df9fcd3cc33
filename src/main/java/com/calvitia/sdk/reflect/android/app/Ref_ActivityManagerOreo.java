package com.calvitia.sdk.reflect.android.app;

import android.app.ActivityManager;

import com.calvitia.sdk.reflect.ClassDef;
import com.calvitia.sdk.reflect.StaticFieldDef;

/**
 * From Oreo on, ActivityManager keeps the IActivityManager in an android.util.Singleton.
 */
public class Ref_ActivityManagerOreo {

    public static Class<?> TYPE = ClassDef.init(Ref_ActivityManagerOreo.class, ActivityManager.class);

    public static StaticFieldDef<Object> IActivityManagerSingleton;
}
