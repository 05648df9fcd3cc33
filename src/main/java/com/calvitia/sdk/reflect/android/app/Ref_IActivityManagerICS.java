package com.calvitia.sdk.reflect.android.app;

import android.content.Intent;
import android.os.IBinder;

import com.calvitia.sdk.reflect.ClassDef;
import com.calvitia.sdk.reflect.MethodDef;
import com.calvitia.sdk.reflect.MethodInfo;

/**
 * finishActivity before API 21: (token, resultCode, resultData).
 */
public class Ref_IActivityManagerICS {

    public static Class<?> TYPE = ClassDef.init(Ref_IActivityManagerICS.class, "android.app.IActivityManager");

    @MethodInfo({IBinder.class, int.class, Intent.class})
    public static MethodDef<Boolean> finishActivity;
}
