package com.calvitia.sdk.reflect.android.app;

import android.app.Notification;

import com.calvitia.sdk.reflect.ClassDef;
import com.calvitia.sdk.reflect.FieldDef;

public class Ref_Notification {

    public static Class<?> TYPE = ClassDef.init(Ref_Notification.class, Notification.class);

    public static FieldDef<Notification.BubbleMetadata> mBubbleMetadata;
}
