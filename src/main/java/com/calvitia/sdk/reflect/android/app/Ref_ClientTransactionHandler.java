package com.calvitia.sdk.reflect.android.app;

import android.os.IBinder;

import com.calvitia.sdk.reflect.ClassDef;
import com.calvitia.sdk.reflect.MethodDef;
import com.calvitia.sdk.reflect.MethodInfo;

/**
 * Base class of ActivityThread from Pie on; call its methods on the main thread object.
 */
public class Ref_ClientTransactionHandler {

    public static Class<?> TYPE = ClassDef.init(Ref_ClientTransactionHandler.class, "android.app.ClientTransactionHandler");

    /** Returns the ActivityThread$ActivityClientRecord of a token. */
    @MethodInfo({IBinder.class})
    public static MethodDef<Object> getActivityClient;
}
