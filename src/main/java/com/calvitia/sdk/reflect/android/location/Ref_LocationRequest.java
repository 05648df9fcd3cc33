package com.calvitia.sdk.reflect.android.location;

import android.location.LocationRequest;

import com.calvitia.sdk.reflect.ClassDef;
import com.calvitia.sdk.reflect.FieldDef;
import com.calvitia.sdk.reflect.MethodDef;

public class Ref_LocationRequest {

    public static Class<?> TYPE = ClassDef.init(Ref_LocationRequest.class, LocationRequest.class);

    public static MethodDef<Long> getInterval;

    public static FieldDef<String> mProvider;
}
