package com.calvitia.sdk.reflect.android.content.res;

import android.content.res.AssetManager;

import com.calvitia.sdk.reflect.ClassDef;
import com.calvitia.sdk.reflect.CtorDef;
import com.calvitia.sdk.reflect.MethodDef;
import com.calvitia.sdk.reflect.MethodInfo;

public class Ref_AssetManager {

    public static Class<?> TYPE = ClassDef.init(Ref_AssetManager.class, AssetManager.class);

    public static CtorDef<AssetManager> ctor;

    /** Returns the new cookie, 0 on failure. */
    @MethodInfo({String.class})
    public static MethodDef<Integer> addAssetPath;
}
