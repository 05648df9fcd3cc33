package com.calvitia.sdk.reflect.android.database;

import android.database.ContentObserver;
import android.database.IContentObserver;

import com.calvitia.sdk.reflect.ClassDef;
import com.calvitia.sdk.reflect.MethodDef;

public class Ref_ContentObserver {

    public static Class<?> TYPE = ClassDef.init(Ref_ContentObserver.class, ContentObserver.class);

    /** The observer's transport binder, created on first use. */
    public static MethodDef<IContentObserver> getContentObserver;

    /** Detaches and returns the transport, or null if there was none. */
    public static MethodDef<IContentObserver> releaseContentObserver;
}
