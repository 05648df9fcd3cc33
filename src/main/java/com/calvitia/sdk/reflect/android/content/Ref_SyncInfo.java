package com.calvitia.sdk.reflect.android.content;

import android.accounts.Account;
import android.content.SyncInfo;

import com.calvitia.sdk.reflect.ClassDef;
import com.calvitia.sdk.reflect.CtorDef;
import com.calvitia.sdk.reflect.MethodInfo;

public class Ref_SyncInfo {

    public static Class<?> TYPE = ClassDef.init(Ref_SyncInfo.class, SyncInfo.class);

    /** (authorityId, account, authority, startTime) */
    @MethodInfo({int.class, Account.class, String.class, long.class})
    public static CtorDef<SyncInfo> ctor;
}
