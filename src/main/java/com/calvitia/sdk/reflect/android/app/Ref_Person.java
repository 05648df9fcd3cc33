package com.calvitia.sdk.reflect.android.app;

import android.graphics.drawable.Icon;

import com.calvitia.sdk.reflect.ClassDef;
import com.calvitia.sdk.reflect.FieldDef;

public class Ref_Person {

    public static Class<?> TYPE = ClassDef.init(Ref_Person.class, "android.app.Person");

    public static FieldDef<Icon> mIcon;
}
