package com.calvitia.sdk.reflect.android.content;

import android.content.Intent;
import android.os.Bundle;

import com.calvitia.sdk.reflect.ClassDef;
import com.calvitia.sdk.reflect.MethodDef;
import com.calvitia.sdk.reflect.MethodInfo;

public class Ref_IIntentReceiverJB {

    public static Class<?> TYPE = ClassDef.init(Ref_IIntentReceiverJB.class, "android.content.IIntentReceiver");

    /** (intent, resultCode, data, extras, ordered, sticky, sendingUser) */
    @MethodInfo({Intent.class, int.class, String.class, Bundle.class, boolean.class, boolean.class, int.class})
    public static MethodDef<Void> performReceive;
}
