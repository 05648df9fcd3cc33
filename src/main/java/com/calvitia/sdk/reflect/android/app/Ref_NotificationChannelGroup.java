package com.calvitia.sdk.reflect.android.app;

import com.calvitia.sdk.reflect.ClassDef;
import com.calvitia.sdk.reflect.FieldDef;

public class Ref_NotificationChannelGroup {

    public static Class<?> TYPE = ClassDef.init(Ref_NotificationChannelGroup.class, "android.app.NotificationChannelGroup");

    public static FieldDef<String> mId;
}
