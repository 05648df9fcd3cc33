package com.calvitia.sdk.reflect.android.app;

import android.app.ActivityManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Icon;

import com.calvitia.sdk.reflect.ClassDef;
import com.calvitia.sdk.reflect.FieldDef;
import com.calvitia.sdk.reflect.IntFieldDef;
import com.calvitia.sdk.reflect.MethodDef;
import com.calvitia.sdk.reflect.MethodInfo;
import com.calvitia.sdk.reflect.StaticIntFieldDef;

public class Ref_ActivityManager {

    public static Class<?> TYPE = ClassDef.init(Ref_ActivityManager.class, ActivityManager.class);

    /** Hidden startActivity result codes. */
    public static StaticIntFieldDef START_SUCCESS;
    public static StaticIntFieldDef START_CLASS_NOT_FOUND;
    public static StaticIntFieldDef START_INTENT_NOT_RESOLVED;
    public static StaticIntFieldDef START_NOT_CURRENT_USER_ACTIVITY;
    public static StaticIntFieldDef START_TASK_TO_FRONT;

    /** Setters of ActivityManager$TaskDescription before API 30 (icon as a Bitmap). */
    public static class TaskDescription {

        public static Class<?> TYPE = ClassDef.init(TaskDescription.class, "android.app.ActivityManager$TaskDescription");

        @MethodInfo({String.class})
        public static MethodDef<Void> setLabel;

        @MethodInfo({Bitmap.class})
        public static MethodDef<Void> setIcon;
    }

    /** From API 30 on, TaskDescription.setIcon takes an Icon. */
    public static class TaskDescriptionApi30 {

        public static Class<?> TYPE = ClassDef.init(TaskDescriptionApi30.class, "android.app.ActivityManager$TaskDescription");

        @MethodInfo({Icon.class})
        public static MethodDef<Void> setIcon;
    }

    public static class PendingIntentInfo {

        public static Class<?> TYPE = ClassDef.init(PendingIntentInfo.class, "android.app.ActivityManager$PendingIntentInfo");

        public static IntFieldDef mCreatorUid;
        public static FieldDef<String> mCreatorPackage;
    }
}
