package com.calvitia.sdk.reflect.android.ddm;

import com.calvitia.sdk.reflect.ClassDef;
import com.calvitia.sdk.reflect.MethodInfo;
import com.calvitia.sdk.reflect.StaticMethodDef;

/**
 * DdmHandleAppName as of 4.2, where setAppName takes the user id too.
 */
public class Ref_DdmHandleAppNameJBMR1 {

    public static Class<?> TYPE = ClassDef.init(Ref_DdmHandleAppNameJBMR1.class, "android.ddm.DdmHandleAppName");

    @MethodInfo({String.class, int.class})
    public static StaticMethodDef<Void> setAppName;
}
