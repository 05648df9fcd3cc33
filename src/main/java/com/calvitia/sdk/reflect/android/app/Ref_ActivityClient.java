package com.calvitia.sdk.reflect.android.app;

import android.os.IInterface;

import com.calvitia.sdk.reflect.ClassDef;
import com.calvitia.sdk.reflect.FieldDef;
import com.calvitia.sdk.reflect.StaticFieldDef;
import com.calvitia.sdk.reflect.StaticMethodDef;

/**
 * android.app.ActivityClient, from Android 12 on.
 */
public class Ref_ActivityClient {

    public static Class<?> TYPE = ClassDef.init(Ref_ActivityClient.class, "android.app.ActivityClient");

    /** The ActivityClientControllerSingleton that caches IActivityClientController. */
    public static StaticFieldDef<Object> INTERFACE_SINGLETON;

    public static StaticMethodDef<IInterface> getActivityClientController;

    public static class ActivityClientControllerSingleton {

        public static Class<?> TYPE = ClassDef.init(ActivityClientControllerSingleton.class,
                "android.app.ActivityClient$ActivityClientControllerSingleton");

        /** When set, the singleton hands out this controller instead of creating one. */
        public static FieldDef<Object> mKnownInstance;
    }
}
