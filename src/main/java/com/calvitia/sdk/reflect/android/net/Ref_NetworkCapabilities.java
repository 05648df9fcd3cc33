package com.calvitia.sdk.reflect.android.net;

import android.net.NetworkCapabilities;

import com.calvitia.sdk.reflect.ClassDef;
import com.calvitia.sdk.reflect.MethodDef;
import com.calvitia.sdk.reflect.MethodInfo;

public class Ref_NetworkCapabilities {

    public static Class<?> TYPE = ClassDef.init(Ref_NetworkCapabilities.class, NetworkCapabilities.class);

    @MethodInfo({int.class})
    public static MethodDef<NetworkCapabilities> setSingleUid;
}
