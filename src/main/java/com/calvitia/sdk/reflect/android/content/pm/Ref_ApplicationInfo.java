package com.calvitia.sdk.reflect.android.content.pm;

import android.content.pm.ApplicationInfo;

import com.calvitia.sdk.reflect.ClassDef;
import com.calvitia.sdk.reflect.FieldDef;

public class Ref_ApplicationInfo {

    public static Class<?> TYPE = ClassDef.init(Ref_ApplicationInfo.class, ApplicationInfo.class);

    public static FieldDef<String> primaryCpuAbi;
}
