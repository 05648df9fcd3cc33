package com.calvitia.sdk.reflect.android.app;

import android.os.IBinder;
import android.os.IInterface;

import com.calvitia.sdk.reflect.BooleanFieldDef;
import com.calvitia.sdk.reflect.ClassDef;
import com.calvitia.sdk.reflect.MethodDef;
import com.calvitia.sdk.reflect.MethodInfo;
import com.calvitia.sdk.reflect.StaticMethodDef;

public class Ref_IActivityManager {

    public static Class<?> TYPE = ClassDef.init(Ref_IActivityManager.class, "android.app.IActivityManager");

    /** Bound by name alone, since its parameter list differs between releases. */
    public static MethodDef<Integer> startActivity;

    @MethodInfo({IBinder.class, boolean.class})
    public static MethodDef<Integer> getTaskForActivity;

    @MethodInfo({IBinder.class, int.class})
    public static MethodDef<Void> setRequestedOrientation;

    public static class Stub {

        public static Class<?> TYPE = ClassDef.init(Stub.class, "android.app.IActivityManager$Stub");

        @MethodInfo({IBinder.class})
        public static StaticMethodDef<IInterface> asInterface;
    }

    /** MIUI adds waitProcessStart to the content provider holder. */
    public static class ContentProviderHolderMIUI {

        public static Class<?> TYPE = ClassDef.init(ContentProviderHolderMIUI.class, "android.app.IActivityManager$ContentProviderHolder");

        public static BooleanFieldDef waitProcessStart;
    }
}
