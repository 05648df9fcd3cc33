package com.calvitia.sdk.reflect.com.android.internal.content;

import com.calvitia.sdk.reflect.BooleanFieldDef;
import com.calvitia.sdk.reflect.ClassDef;
import com.calvitia.sdk.reflect.MethodInfo;
import com.calvitia.sdk.reflect.MethodReflectionInfo;
import com.calvitia.sdk.reflect.StaticMethodDef;

import java.io.File;

public class Ref_NativeLibraryHelper {

    public static Class<?> TYPE = ClassDef.init(Ref_NativeLibraryHelper.class, "com.android.internal.content.NativeLibraryHelper");

    @MethodReflectionInfo({"com.android.internal.content.NativeLibraryHelper$Handle", "java.io.File", "java.lang.String"})
    public static StaticMethodDef<Integer> copyNativeBinaries;

    /** The form before API 30, without the multi-arch flag. */
    @MethodReflectionInfo({"com.android.internal.content.NativeLibraryHelper$Handle", "java.io.File", "[Ljava.lang.String;", "boolean"})
    public static StaticMethodDef<Integer> copyNativeBinariesForSupportedAbi;

    public static class Handle {

        public static Class<?> TYPE = ClassDef.init(Handle.class, "com.android.internal.content.NativeLibraryHelper$Handle");

        /** Opens a handle on one APK file. */
        @MethodInfo({File.class})
        public static StaticMethodDef<Object> create;

        public static BooleanFieldDef extractNativeLibs;
    }
}
