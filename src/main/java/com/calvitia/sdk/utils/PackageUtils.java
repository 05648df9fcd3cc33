/*
 * Decides whether an app counts as a system app, either by looking up a package name through the
 * host package manager or from an ApplicationInfo already at hand.
 */
package com.calvitia.sdk.utils;

import android.content.pm.ApplicationInfo;

import com.calvitia.sdk.context.systemservice.HostPackageManager;

public class PackageUtils {

    public static boolean isSystemApp(String packageName) {
        final ApplicationInfo info = HostPackageManager.get().getApplicationInfoOrNull(packageName, 0);
        // A package the manager cannot resolve is reported as not a system app.
        if (info == null) return false;
        return isSystemApp(info);
    }


    public static boolean isSystemApp(ApplicationInfo applicationInfo) {
        // Apps flagged FLAG_UPDATED_SYSTEM_APP count as system apps too.
        return (applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0 || (applicationInfo.flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) != 0;
    }
}
