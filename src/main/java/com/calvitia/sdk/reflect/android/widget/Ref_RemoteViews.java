package com.calvitia.sdk.reflect.android.widget;

import android.content.pm.ApplicationInfo;
import android.widget.RemoteViews;

import com.calvitia.sdk.reflect.ClassDef;
import com.calvitia.sdk.reflect.CtorDef;
import com.calvitia.sdk.reflect.FieldDef;
import com.calvitia.sdk.reflect.MethodInfo;

public class Ref_RemoteViews {

    public static Class<?> TYPE = ClassDef.init(Ref_RemoteViews.class, RemoteViews.class);

    /** RemoteViews(ApplicationInfo, layoutId). */
    @MethodInfo({ApplicationInfo.class, int.class})
    public static CtorDef<RemoteViews> ctor;

    /** Gone in newer releases, which keep the package in mApplication. */
    public static FieldDef<String> mPackage;

    public static FieldDef<ApplicationInfo> mApplication;
}
