package com.calvitia.sdk.reflect.android.app.servertransaction;

import android.os.IBinder;

import com.calvitia.sdk.reflect.ClassDef;
import com.calvitia.sdk.reflect.FieldDef;

import java.util.List;

public class Ref_ClientTransaction {

    public static Class<?> TYPE = ClassDef.init(Ref_ClientTransaction.class, "android.app.servertransaction.ClientTransaction");

    public static FieldDef<IBinder> mActivityToken;

    /** ClientTransactionItem list. */
    public static FieldDef<List<Object>> mActivityCallbacks;
}
