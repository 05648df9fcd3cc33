package com.calvitia.sdk.reflect.dalvik.system;

import com.calvitia.sdk.reflect.ClassDef;
import com.calvitia.sdk.reflect.MethodDef;
import com.calvitia.sdk.reflect.StaticMethodDef;

public class Ref_VMRuntime {

    public static Class<?> TYPE = ClassDef.init(Ref_VMRuntime.class, "dalvik.system.VMRuntime");

    public static StaticMethodDef<Object> getRuntime;

    public static StaticMethodDef<String> getCurrentInstructionSet;

    /** Instance method; call it on getRuntime(). */
    public static MethodDef<Boolean> is64Bit;
}
