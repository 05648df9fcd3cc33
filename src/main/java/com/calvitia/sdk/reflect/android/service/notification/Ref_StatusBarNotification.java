package com.calvitia.sdk.reflect.android.service.notification;

import android.service.notification.StatusBarNotification;

import com.calvitia.sdk.reflect.ClassDef;
import com.calvitia.sdk.reflect.FieldDef;
import com.calvitia.sdk.reflect.IntFieldDef;

public class Ref_StatusBarNotification {

    public static Class<?> TYPE = ClassDef.init(Ref_StatusBarNotification.class, StatusBarNotification.class);

    public static IntFieldDef id;
    public static FieldDef<String> tag;
}
