package com.calvitia.sdk.reflect.android.content;

import android.content.ContentProviderClient;
import android.content.ContentResolver;
import android.content.IContentProvider;

import com.calvitia.sdk.reflect.ClassDef;
import com.calvitia.sdk.reflect.CtorDef;
import com.calvitia.sdk.reflect.FieldDef;
import com.calvitia.sdk.reflect.MethodInfo;

public class Ref_ContentProviderClientJB {

    public static Class<?> TYPE = ClassDef.init(Ref_ContentProviderClientJB.class, "android.content.ContentProviderClient");

    /** (resolver, provider, stable) */
    @MethodInfo({ContentResolver.class, IContentProvider.class, boolean.class})
    public static CtorDef<ContentProviderClient> ctor;

    public static FieldDef<IContentProvider> mContentProvider;
}
