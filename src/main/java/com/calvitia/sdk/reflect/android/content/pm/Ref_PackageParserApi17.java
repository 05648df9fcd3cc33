package com.calvitia.sdk.reflect.android.content.pm;

import android.content.pm.PackageParser;

import com.calvitia.sdk.reflect.ClassDef;
import com.calvitia.sdk.reflect.CtorDef;
import com.calvitia.sdk.reflect.MethodInfo;

/**
 * PackageParser of API 17 to 20, which is built on the archive path.
 */
public class Ref_PackageParserApi17 {

    public static Class<?> TYPE = ClassDef.init(Ref_PackageParserApi17.class, "android.content.pm.PackageParser");

    @MethodInfo({String.class})
    public static CtorDef<PackageParser> ctor;
}
