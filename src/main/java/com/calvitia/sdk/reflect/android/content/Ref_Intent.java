package com.calvitia.sdk.reflect.android.content;

import android.content.Intent;
import android.os.IBinder;

import com.calvitia.sdk.reflect.ClassDef;
import com.calvitia.sdk.reflect.MethodDef;
import com.calvitia.sdk.reflect.MethodInfo;

public class Ref_Intent {

    public static Class<?> TYPE = ClassDef.init(Ref_Intent.class, Intent.class);

    @MethodInfo({String.class, IBinder.class})
    public static MethodDef<Intent> putExtra;

    @MethodInfo({String.class})
    public static MethodDef<IBinder> getIBinderExtra;
}
