package com.calvitia.sdk.reflect.android.app;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.res.CompatibilityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.PersistableBundle;

import com.calvitia.sdk.reflect.BooleanFieldDef;
import com.calvitia.sdk.reflect.ClassDef;
import com.calvitia.sdk.reflect.FieldDef;
import com.calvitia.sdk.reflect.MethodDef;
import com.calvitia.sdk.reflect.MethodInfo;
import com.calvitia.sdk.reflect.StaticIntFieldDef;

import java.util.List;
import java.util.Map;

public class Ref_ActivityThread {

    public static Class<?> TYPE = ClassDef.init(Ref_ActivityThread.class, "android.app.ActivityThread");

    /** Client records by activity token; the values are ActivityThread$ActivityClientRecord. */
    public static FieldDef<Map<IBinder, Object>> mActivities;

    public static FieldDef<Instrumentation> mInstrumentation;

    public static FieldDef<Handler> mH;

    @MethodInfo({IBinder.class, String.class, int.class, int.class, Intent.class})
    public static MethodDef<Void> sendActivityResult;

    /** Gone in newer releases, where the field stays null. */
    @MethodInfo({IBinder.class})
    public static MethodDef<Object> getLaunchingActivity;

    @MethodInfo({ApplicationInfo.class, CompatibilityInfo.class})
    public static MethodDef<Object> getPackageInfoNoCheck;

    @MethodInfo({IBinder.class})
    public static MethodDef<Void> scheduleRelaunchActivity;

    public static class ActivityClientRecord {

        public static Class<?> TYPE = ClassDef.init(ActivityClientRecord.class, "android.app.ActivityThread$ActivityClientRecord");

        public static FieldDef<Activity> activity;
        public static FieldDef<ActivityInfo> activityInfo;
        /** A CompatibilityInfo. */
        public static FieldDef<Object> compatInfo;
        public static FieldDef<Intent> intent;
        public static BooleanFieldDef isTopResumedActivity;
        /** A LoadedApk. */
        public static FieldDef<Object> packageInfo;
        public static FieldDef<PersistableBundle> persistentState;
        public static FieldDef<Bundle> state;
        public static FieldDef<IBinder> token;
    }

    /** Message codes of the main thread handler; codes a release lacks stay null. */
    public static class H {

        public static Class<?> TYPE = ClassDef.init(H.class, "android.app.ActivityThread$H");

        public static StaticIntFieldDef LAUNCH_ACTIVITY;
        public static StaticIntFieldDef NEW_INTENT;
        public static StaticIntFieldDef EXECUTE_TRANSACTION;
        public static StaticIntFieldDef SCHEDULE_CRASH;
    }

    /** Payload of NEW_INTENT before Pie. */
    public static class NewIntentData {

        public static Class<?> TYPE = ClassDef.init(NewIntentData.class, "android.app.ActivityThread$NewIntentData");

        /** Bound by the framework's field name. */
        public static FieldDef<List<Intent>> intents;

        /** The name callers read the intents under. */
        public static FieldDef<List<Intent>> mIntents = intents;
    }
}
