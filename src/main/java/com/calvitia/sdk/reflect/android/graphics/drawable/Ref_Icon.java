package com.calvitia.sdk.reflect.android.graphics.drawable;

import com.calvitia.sdk.reflect.ClassDef;
import com.calvitia.sdk.reflect.FieldDef;

public class Ref_Icon {

    public static Class<?> TYPE = ClassDef.init(Ref_Icon.class, "android.graphics.drawable.Icon");

    /** Icon.TYPE_* of the icon. */
    public static FieldDef<Integer> mType;
    /** The bitmap, resources or data, depending on mType. */
    public static FieldDef<Object> mObj1;
    /** The package name or uri string, depending on mType. */
    public static FieldDef<String> mString1;
}
