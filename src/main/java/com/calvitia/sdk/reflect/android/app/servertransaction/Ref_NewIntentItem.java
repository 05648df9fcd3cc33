package com.calvitia.sdk.reflect.android.app.servertransaction;

import android.content.Intent;

import com.calvitia.sdk.reflect.ClassDef;
import com.calvitia.sdk.reflect.FieldDef;

import java.util.List;

public class Ref_NewIntentItem {

    public static Class<?> TYPE = ClassDef.init(Ref_NewIntentItem.class, "android.app.servertransaction.NewIntentItem");

    /** ReferrerIntent list. */
    public static FieldDef<List<Intent>> mIntents;
}
