package com.calvitia.sdk.reflect.android.app;

import android.content.Intent;
import android.os.IBinder;

import com.calvitia.sdk.reflect.ClassDef;
import com.calvitia.sdk.reflect.MethodDef;
import com.calvitia.sdk.reflect.MethodInfo;

/**
 * finishActivity from API 24 on, with an int finishTask.
 */
public class Ref_IActivityManagerN {

    public static Class<?> TYPE = ClassDef.init(Ref_IActivityManagerN.class, "android.app.IActivityManager");

    @MethodInfo({IBinder.class, int.class, Intent.class, int.class})
    public static MethodDef<Boolean> finishActivity;
}
