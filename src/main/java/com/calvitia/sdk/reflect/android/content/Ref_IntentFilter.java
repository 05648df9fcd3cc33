package com.calvitia.sdk.reflect.android.content;

import android.content.IntentFilter;

import com.calvitia.sdk.reflect.ClassDef;
import com.calvitia.sdk.reflect.FieldDef;

import java.util.List;

public class Ref_IntentFilter {

    public static Class<?> TYPE = ClassDef.init(Ref_IntentFilter.class, IntentFilter.class);

    public static FieldDef<List<String>> mCategories;
}
