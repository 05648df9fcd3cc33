package com.calvitia.sdk.reflect.android.content.pm.pkg;

import com.calvitia.sdk.reflect.ClassDef;
import com.calvitia.sdk.reflect.StaticFieldDef;

public class Ref_FrameworkPackageUserState {

    public static Class<?> TYPE = ClassDef.init(Ref_FrameworkPackageUserState.class, "android.content.pm.pkg.FrameworkPackageUserState");

    public static StaticFieldDef<Object> DEFAULT;
}
