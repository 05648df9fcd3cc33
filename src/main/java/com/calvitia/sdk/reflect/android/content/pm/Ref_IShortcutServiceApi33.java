package com.calvitia.sdk.reflect.android.content.pm;

import com.calvitia.sdk.reflect.ClassDef;
import com.calvitia.sdk.reflect.MethodDef;
import com.calvitia.sdk.reflect.MethodReflectionInfo;

public class Ref_IShortcutServiceApi33 {

    public static Class<?> TYPE = ClassDef.init(Ref_IShortcutServiceApi33.class, "android.content.pm.IShortcutService");

    /** From T the result comes back through the trailing AndroidFuture<String>. */
    @MethodReflectionInfo({"java.lang.String", "android.content.pm.ShortcutInfo", "android.content.IntentSender", "int",
            "com.android.internal.infra.AndroidFuture"})
    public static MethodDef<Void> requestPinShortcut;
}
