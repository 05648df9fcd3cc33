package com.calvitia.sdk.reflect.android.location;

import android.os.IBinder;
import android.os.IInterface;

import com.calvitia.sdk.reflect.ClassDef;
import com.calvitia.sdk.reflect.MethodInfo;
import com.calvitia.sdk.reflect.StaticMethodDef;

public class Ref_ILocationManager {

    public static Class<?> TYPE = ClassDef.init(Ref_ILocationManager.class, "android.location.ILocationManager");

    public static class Stub {

        public static Class<?> TYPE = ClassDef.init(Stub.class, "android.location.ILocationManager$Stub");

        @MethodInfo({IBinder.class})
        public static StaticMethodDef<IInterface> asInterface;
    }
}
