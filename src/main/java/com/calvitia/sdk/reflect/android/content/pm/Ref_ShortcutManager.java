package com.calvitia.sdk.reflect.android.content.pm;

import android.content.pm.ShortcutManager;
import android.os.IInterface;

import com.calvitia.sdk.reflect.ClassDef;
import com.calvitia.sdk.reflect.FieldDef;

public class Ref_ShortcutManager {

    public static Class<?> TYPE = ClassDef.init(Ref_ShortcutManager.class, ShortcutManager.class);

    /** The IShortcutService proxy the manager talks to. */
    public static FieldDef<IInterface> mService;
}
