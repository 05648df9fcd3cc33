package com.calvitia.sdk.reflect.android.os;

import android.os.Process;

import com.calvitia.sdk.reflect.ClassDef;
import com.calvitia.sdk.reflect.MethodInfo;
import com.calvitia.sdk.reflect.StaticMethodDef;

public class Ref_Process {

    public static Class<?> TYPE = ClassDef.init(Ref_Process.class, Process.class);

    /** Sets the process name shown by ps and in traces. */
    @MethodInfo({String.class})
    public static StaticMethodDef<Void> setArgV0;
}
