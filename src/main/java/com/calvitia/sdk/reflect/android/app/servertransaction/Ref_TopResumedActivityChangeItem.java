package com.calvitia.sdk.reflect.android.app.servertransaction;

import com.calvitia.sdk.reflect.BooleanFieldDef;
import com.calvitia.sdk.reflect.ClassDef;

/**
 * From Android 10 on.
 */
public class Ref_TopResumedActivityChangeItem {

    public static Class<?> TYPE = ClassDef.init(Ref_TopResumedActivityChangeItem.class, "android.app.servertransaction.TopResumedActivityChangeItem");

    public static BooleanFieldDef mOnTop;
}
