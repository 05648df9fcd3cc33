package com.calvitia.sdk.reflect.android.content.res;

import android.content.pm.ApplicationInfo;

import com.calvitia.sdk.reflect.ClassDef;
import com.calvitia.sdk.reflect.CtorDef;
import com.calvitia.sdk.reflect.MethodInfo;

public class Ref_CompatibilityInfo {

    public static Class<?> TYPE = ClassDef.init(Ref_CompatibilityInfo.class, "android.content.res.CompatibilityInfo");

    /** (appInfo, screenLayout, smallestScreenWidthDp, forceCompat) */
    @MethodInfo({ApplicationInfo.class, int.class, int.class, boolean.class})
    public static CtorDef<Object> ctor;

    /** The variant some vendor builds (LG) have, with a trailing int. */
    @MethodInfo({ApplicationInfo.class, int.class, int.class, boolean.class, int.class})
    public static CtorDef<Object> ctorLG;
}
