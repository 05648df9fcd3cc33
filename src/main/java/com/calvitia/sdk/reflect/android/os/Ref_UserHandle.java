package com.calvitia.sdk.reflect.android.os;

import android.os.UserHandle;

import com.calvitia.sdk.reflect.ClassDef;
import com.calvitia.sdk.reflect.StaticMethodDef;

public class Ref_UserHandle {

    public static Class<?> TYPE = ClassDef.init(Ref_UserHandle.class, UserHandle.class);

    public static StaticMethodDef<Integer> myUserId;
}
