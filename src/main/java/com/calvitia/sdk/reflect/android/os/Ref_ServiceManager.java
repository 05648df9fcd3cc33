package com.calvitia.sdk.reflect.android.os;

import android.os.IBinder;
import android.os.IInterface;

import com.calvitia.sdk.reflect.ClassDef;
import com.calvitia.sdk.reflect.MethodInfo;
import com.calvitia.sdk.reflect.StaticFieldDef;
import com.calvitia.sdk.reflect.StaticMethodDef;

import java.util.Map;

public class Ref_ServiceManager {

    public static Class<?> TYPE = ClassDef.init(Ref_ServiceManager.class, "android.os.ServiceManager");

    /** Binders handed out by name before the service manager is asked. */
    public static StaticFieldDef<Map<String, IBinder>> sCache;

    @MethodInfo({String.class})
    public static StaticMethodDef<IBinder> getService;

    @MethodInfo({String.class})
    public static StaticMethodDef<IBinder> checkService;

    public static StaticMethodDef<IInterface> getIServiceManager;
}
