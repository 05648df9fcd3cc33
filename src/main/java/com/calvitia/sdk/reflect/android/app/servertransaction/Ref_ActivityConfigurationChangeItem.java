package com.calvitia.sdk.reflect.android.app.servertransaction;

import android.content.res.Configuration;

import com.calvitia.sdk.reflect.ClassDef;
import com.calvitia.sdk.reflect.FieldDef;

public class Ref_ActivityConfigurationChangeItem {

    public static Class<?> TYPE = ClassDef.init(Ref_ActivityConfigurationChangeItem.class, "android.app.servertransaction.ActivityConfigurationChangeItem");

    public static FieldDef<Configuration> mConfiguration;
}
