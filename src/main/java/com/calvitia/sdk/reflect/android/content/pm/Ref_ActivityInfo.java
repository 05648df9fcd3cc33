package com.calvitia.sdk.reflect.android.content.pm;

import android.content.pm.ActivityInfo;

import com.calvitia.sdk.reflect.ClassDef;
import com.calvitia.sdk.reflect.MethodDef;

public class Ref_ActivityInfo {

    public static Class<?> TYPE = ClassDef.init(Ref_ActivityInfo.class, ActivityInfo.class);

    public static MethodDef<Boolean> supportsPictureInPicture;
}
