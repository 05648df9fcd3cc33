package com.calvitia.sdk.reflect.android.app.usage;

import android.app.usage.StorageStats;

import com.calvitia.sdk.reflect.ClassDef;
import com.calvitia.sdk.reflect.CtorDef;
import com.calvitia.sdk.reflect.LongFieldDef;

public class Ref_StorageStats {

    public static Class<?> TYPE = ClassDef.init(Ref_StorageStats.class, "android.app.usage.StorageStats");

    /** The hidden public no-arg constructor. */
    public static CtorDef<StorageStats> ctor;

    public static LongFieldDef codeBytes;
    public static LongFieldDef dataBytes;
    public static LongFieldDef cacheBytes;
}
