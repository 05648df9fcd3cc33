package com.calvitia.sdk.reflect.android.content.pm;

import com.calvitia.sdk.reflect.ClassDef;
import com.calvitia.sdk.reflect.MethodReflectionInfo;
import com.calvitia.sdk.reflect.StaticMethodDef;

/**
 * collectCertificates of API 28 on, where it takes whether to skip verification.
 */
public class Ref_PackageParserPie {

    public static Class<?> TYPE = ClassDef.init(Ref_PackageParserPie.class, "android.content.pm.PackageParser");

    @MethodReflectionInfo({"android.content.pm.PackageParser$Package", "boolean"})
    public static StaticMethodDef<Void> collectCertificates;
}
