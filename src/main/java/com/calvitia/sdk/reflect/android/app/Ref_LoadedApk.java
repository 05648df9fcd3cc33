package com.calvitia.sdk.reflect.android.app;

import com.calvitia.sdk.reflect.ClassDef;
import com.calvitia.sdk.reflect.FieldDef;

import java.lang.ref.WeakReference;

public class Ref_LoadedApk {

    public static Class<?> TYPE = ClassDef.init(Ref_LoadedApk.class, "android.app.LoadedApk");

    public static class ReceiverDispatcher {

        public static Class<?> TYPE = ClassDef.init(ReceiverDispatcher.class, "android.app.LoadedApk$ReceiverDispatcher");

        /** The IIntentReceiver binder the dispatcher hands to the system. */
        public static FieldDef<Object> mIIntentReceiver;

        public static class InnerReceiver {

            public static Class<?> TYPE = ClassDef.init(InnerReceiver.class, "android.app.LoadedApk$ReceiverDispatcher$InnerReceiver");

            /** Weak link back to the owning ReceiverDispatcher. */
            public static FieldDef<WeakReference<?>> mDispatcher;
        }
    }
}
