package com.calvitia.sdk.reflect.android.content;

import android.os.IBinder;
import android.os.IInterface;

import com.calvitia.sdk.reflect.ClassDef;
import com.calvitia.sdk.reflect.MethodInfo;
import com.calvitia.sdk.reflect.StaticMethodDef;

public class Ref_ContentProviderNative {

    public static Class<?> TYPE = ClassDef.init(Ref_ContentProviderNative.class, "android.content.ContentProviderNative");

    /** Turns a provider binder into an IContentProvider. */
    @MethodInfo({IBinder.class})
    public static StaticMethodDef<IInterface> asInterface;
}
