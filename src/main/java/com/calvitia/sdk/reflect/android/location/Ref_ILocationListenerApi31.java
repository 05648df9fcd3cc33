package com.calvitia.sdk.reflect.android.location;

import android.os.IRemoteCallback;

import com.calvitia.sdk.reflect.ClassDef;
import com.calvitia.sdk.reflect.MethodDef;
import com.calvitia.sdk.reflect.MethodInfo;

import java.util.List;

/**
 * ILocationListener from API 31 on: a list of locations and a completion callback.
 */
public class Ref_ILocationListenerApi31 {

    public static Class<?> TYPE = ClassDef.init(Ref_ILocationListenerApi31.class, "android.location.ILocationListener");

    @MethodInfo({List.class, IRemoteCallback.class})
    public static MethodDef<Void> onLocationChanged;
}
