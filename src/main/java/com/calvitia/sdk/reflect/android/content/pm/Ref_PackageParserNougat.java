package com.calvitia.sdk.reflect.android.content.pm;

import com.calvitia.sdk.reflect.ClassDef;
import com.calvitia.sdk.reflect.MethodReflectionInfo;
import com.calvitia.sdk.reflect.StaticMethodDef;

/**
 * collectCertificates of API 24 to 27, where it became static and takes the parse flags.
 */
public class Ref_PackageParserNougat {

    public static Class<?> TYPE = ClassDef.init(Ref_PackageParserNougat.class, "android.content.pm.PackageParser");

    @MethodReflectionInfo({"android.content.pm.PackageParser$Package", "int"})
    public static StaticMethodDef<Void> collectCertificates;
}
