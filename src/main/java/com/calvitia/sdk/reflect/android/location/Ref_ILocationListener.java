package com.calvitia.sdk.reflect.android.location;

import android.location.Location;

import com.calvitia.sdk.reflect.ClassDef;
import com.calvitia.sdk.reflect.MethodDef;
import com.calvitia.sdk.reflect.MethodInfo;

/**
 * ILocationListener before API 31, one Location per call.
 */
public class Ref_ILocationListener {

    public static Class<?> TYPE = ClassDef.init(Ref_ILocationListener.class, "android.location.ILocationListener");

    @MethodInfo({Location.class})
    public static MethodDef<Void> onLocationChanged;
}
