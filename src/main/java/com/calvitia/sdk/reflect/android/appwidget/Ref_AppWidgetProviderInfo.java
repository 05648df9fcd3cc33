package com.calvitia.sdk.reflect.android.appwidget;

import android.appwidget.AppWidgetProviderInfo;
import android.content.pm.ActivityInfo;

import com.calvitia.sdk.reflect.ClassDef;
import com.calvitia.sdk.reflect.FieldDef;

public class Ref_AppWidgetProviderInfo {

    public static Class<?> TYPE = ClassDef.init(Ref_AppWidgetProviderInfo.class, AppWidgetProviderInfo.class);

    public static FieldDef<ActivityInfo> providerInfo;
}
