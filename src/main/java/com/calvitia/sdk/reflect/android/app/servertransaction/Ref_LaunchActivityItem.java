package com.calvitia.sdk.reflect.android.app.servertransaction;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.IInterface;

import com.calvitia.sdk.reflect.ClassDef;
import com.calvitia.sdk.reflect.FieldDef;

public class Ref_LaunchActivityItem {

    public static Class<?> TYPE = ClassDef.init(Ref_LaunchActivityItem.class, "android.app.servertransaction.LaunchActivityItem");

    public static FieldDef<Intent> mIntent;
    public static FieldDef<ActivityInfo> mInfo;
    public static FieldDef<Bundle> mState;
    /** IActivityClientController, from Android 12 on. */
    public static FieldDef<IInterface> mActivityClientController;
}
