package com.calvitia.sdk.reflect.android.location;

import android.location.LocationManager;

import com.calvitia.sdk.reflect.ClassDef;
import com.calvitia.sdk.reflect.FieldDef;

public class Ref_LocationManager {

    public static Class<?> TYPE = ClassDef.init(Ref_LocationManager.class, LocationManager.class);

    /** The ILocationManager the manager talks to. */
    public static FieldDef<Object> mService;
}
