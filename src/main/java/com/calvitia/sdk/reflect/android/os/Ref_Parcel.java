package com.calvitia.sdk.reflect.android.os;

import android.os.Parcel;
import android.os.Parcelable;

import com.calvitia.sdk.reflect.ClassDef;
import com.calvitia.sdk.reflect.MethodDef;
import com.calvitia.sdk.reflect.MethodInfo;

public class Ref_Parcel {

    public static Class<?> TYPE = ClassDef.init(Ref_Parcel.class, Parcel.class);

    @MethodInfo({Parcelable.class})
    public static MethodDef<Void> writeParcelableCreator;

    @MethodInfo({ClassLoader.class})
    public static MethodDef<Parcelable.Creator> readParcelableCreator;
}
