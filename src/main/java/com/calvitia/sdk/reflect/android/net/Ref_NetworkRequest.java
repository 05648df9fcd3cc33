package com.calvitia.sdk.reflect.android.net;

import android.net.NetworkCapabilities;
import android.net.NetworkRequest;

import com.calvitia.sdk.reflect.ClassDef;
import com.calvitia.sdk.reflect.FieldDef;

public class Ref_NetworkRequest {

    public static Class<?> TYPE = ClassDef.init(Ref_NetworkRequest.class, NetworkRequest.class);

    public static FieldDef<NetworkCapabilities> networkCapabilities;
}
