package com.calvitia.sdk.reflect.android.app;

import android.content.ComponentName;
import android.os.IBinder;

import com.calvitia.sdk.reflect.ClassDef;
import com.calvitia.sdk.reflect.MethodDef;
import com.calvitia.sdk.reflect.MethodInfo;

/**
 * From Oreo on, IServiceConnection.connected takes a dead flag.
 */
public class Ref_IServiceConnectionO {

    public static Class<?> TYPE = ClassDef.init(Ref_IServiceConnectionO.class, "android.app.IServiceConnection");

    @MethodInfo({ComponentName.class, IBinder.class, boolean.class})
    public static MethodDef<Void> connected;
}
