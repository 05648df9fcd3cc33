package com.calvitia.sdk.reflect.android.content.pm;

import android.content.IntentSender;
import android.content.pm.ShortcutInfo;

import com.calvitia.sdk.reflect.ClassDef;
import com.calvitia.sdk.reflect.MethodDef;
import com.calvitia.sdk.reflect.MethodInfo;

/**
 * Results are Object: S and S_V2 return an AndroidFuture where older releases return the value.
 */
public class Ref_IShortcutService {

    public static Class<?> TYPE = ClassDef.init(Ref_IShortcutService.class, "android.content.pm.IShortcutService");

    public static MethodDef<Object> setDynamicShortcuts;
    public static MethodDef<Object> addDynamicShortcuts;
    public static MethodDef<Object> getDynamicShortcuts;
    public static MethodDef<Object> getShortcuts;
    public static MethodDef<Object> updateShortcuts;

    /** (packageName, shortcut, resultIntent, userId), up to S_V2 */
    @MethodInfo({String.class, ShortcutInfo.class, IntentSender.class, int.class})
    public static MethodDef<Object> requestPinShortcut;
}
