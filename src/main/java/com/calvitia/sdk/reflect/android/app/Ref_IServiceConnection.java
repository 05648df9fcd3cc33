package com.calvitia.sdk.reflect.android.app;

import android.content.ComponentName;
import android.os.IBinder;

import com.calvitia.sdk.reflect.ClassDef;
import com.calvitia.sdk.reflect.MethodDef;
import com.calvitia.sdk.reflect.MethodInfo;

/**
 * Before Oreo, IServiceConnection.connected takes no dead flag.
 */
public class Ref_IServiceConnection {

    public static Class<?> TYPE = ClassDef.init(Ref_IServiceConnection.class, "android.app.IServiceConnection");

    @MethodInfo({ComponentName.class, IBinder.class})
    public static MethodDef<Void> connected;
}
