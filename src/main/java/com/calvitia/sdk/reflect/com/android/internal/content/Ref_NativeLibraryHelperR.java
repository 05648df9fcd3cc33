package com.calvitia.sdk.reflect.com.android.internal.content;

import com.calvitia.sdk.reflect.ClassDef;
import com.calvitia.sdk.reflect.MethodReflectionInfo;
import com.calvitia.sdk.reflect.StaticMethodDef;

/**
 * NativeLibraryHelper from API 30 on, where copyNativeBinariesForSupportedAbi takes a multi-arch
 * flag.
 */
public class Ref_NativeLibraryHelperR {

    public static Class<?> TYPE = ClassDef.init(Ref_NativeLibraryHelperR.class, "com.android.internal.content.NativeLibraryHelper");

    @MethodReflectionInfo({"com.android.internal.content.NativeLibraryHelper$Handle", "java.io.File", "[Ljava.lang.String;", "boolean", "boolean"})
    public static StaticMethodDef<Integer> copyNativeBinariesForSupportedAbi;
}
