package com.calvitia.sdk.reflect.android.content;

import com.calvitia.sdk.reflect.ClassDef;
import com.calvitia.sdk.reflect.FieldDef;

public class Ref_ContentProvider {

    public static Class<?> TYPE = ClassDef.init(Ref_ContentProvider.class, "android.content.ContentProvider");

    /** The provider's ContentProvider$Transport binder object. */
    public static FieldDef<Object> mTransport;
}
