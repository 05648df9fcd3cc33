package com.calvitia.sdk.u406u4c0u4cf;

import android.content.pm.ApplicationInfo;
import android.content.pm.ComponentInfo;
import android.text.TextUtils;

/**
 * Class names of the virtual packages' components, made whole against their package.
 */
public final class Toolbar {

    private Toolbar() {
    }

    /** ".App" and "App" in package "a.b" give "a.b.App"; a full name is kept, and null stays null. */
    public static String ActionBar(String packageName, String className) {
        if (TextUtils.isEmpty(className) || packageName == null) {
            return className;
        }
        if (className.charAt(0) == '.') {
            return packageName + className;
        }
        return className.indexOf('.') < 0 ? packageName + "." + className : className;
    }

    /** The component's name made whole, and its process named after its application's when unset. */
    public static void ActionBar(ComponentInfo info) {
        if (info == null) {
            return;
        }
        info.name = ActionBar(info.packageName, info.name);
        if (TextUtils.isEmpty(info.processName) && info.applicationInfo != null) {
            info.processName = info.applicationInfo.processName;
        }
    }

    /** The application's class name made whole, and its process named after its package when unset. */
    public static void ActionBar(ApplicationInfo info) {
        if (info == null) {
            return;
        }
        info.className = ActionBar(info.packageName, info.className);
        if (TextUtils.isEmpty(info.processName)) {
            info.processName = info.packageName;
        }
    }

    /** A component made whole together with its application. */
    public static void Application(ComponentInfo info) {
        ActionBar(info);
        if (info != null) {
            ActionBar(info.applicationInfo);
        }
    }
}
