package com.calvitia.sdk.reflect.com.android.internal.content;

import android.content.Intent;

import com.calvitia.sdk.reflect.ClassDef;
import com.calvitia.sdk.reflect.CtorDef;
import com.calvitia.sdk.reflect.FieldDef;
import com.calvitia.sdk.reflect.MethodInfo;

/**
 * com.android.internal.content.ReferrerIntent, an Intent carrying its referrer package.
 */
public class Ref_ReferrerIntent {

    public static Class<?> TYPE = ClassDef.init(Ref_ReferrerIntent.class, "com.android.internal.content.ReferrerIntent");

    @MethodInfo({Intent.class, String.class})
    public static CtorDef<Intent> ctor;

    public static FieldDef<String> mReferrer;
}
