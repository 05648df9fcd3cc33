package com.calvitia.sdk.reflect.android.app;

import android.content.Intent;
import android.os.IBinder;

import com.calvitia.sdk.reflect.ClassDef;
import com.calvitia.sdk.reflect.MethodDef;
import com.calvitia.sdk.reflect.MethodInfo;

/**
 * finishActivity on API 21 to 23, with a boolean finishTask.
 */
public class Ref_IActivityManagerL {

    public static Class<?> TYPE = ClassDef.init(Ref_IActivityManagerL.class, "android.app.IActivityManager");

    @MethodInfo({IBinder.class, int.class, Intent.class, boolean.class})
    public static MethodDef<Boolean> finishActivity;
}
