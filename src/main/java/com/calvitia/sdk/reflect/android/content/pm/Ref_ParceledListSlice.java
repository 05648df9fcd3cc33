package com.calvitia.sdk.reflect.android.content.pm;

import android.os.Parcelable;

import com.calvitia.sdk.reflect.ClassDef;
import com.calvitia.sdk.reflect.CtorDef;
import com.calvitia.sdk.reflect.MethodDef;
import com.calvitia.sdk.reflect.MethodInfo;

import java.util.List;

public class Ref_ParceledListSlice {

    public static Class<?> TYPE = ClassDef.init(Ref_ParceledListSlice.class, "android.content.pm.ParceledListSlice");

    @MethodInfo({List.class})
    public static CtorDef<Parcelable> ctorQ;

    public static MethodDef<List> getList;
}
