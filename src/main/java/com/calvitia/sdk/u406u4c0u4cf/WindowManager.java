package com.calvitia.sdk.u406u4c0u4cf;

import android.app.Notification;
import android.content.pm.ApplicationInfo;
import android.widget.RemoteViews;

import com.calvitia.sdk.context.HostContext;

/**
 * The notification filter of NotificationManagerProxy: tells whether a notification was built by
 * a given package (the application info that Notification.Builder stores in its extras). The
 * notification fixer (AccessibilityEvent) asks it whether a notification's views are to be fixed.
 */
public final class WindowManager {
    public static final String TaskDescription = "WindowManager";

    private static final WindowManager INSTANCE = new WindowManager();

    private WindowManager() {
    }

    public static WindowManager Application() {
        return INSTANCE;
    }

    public boolean StateListAnimator(int id, Notification notification, String packageName) {
        if (notification == null || notification.extras == null || packageName == null) {
            return false;
        }
        ApplicationInfo builtBy = notification.extras.getParcelable("android.appInfo");
        return builtBy != null && packageName.equals(builtBy.packageName);
    }

    /** Views are fixed only when they come from another package than the host. */
    public boolean Application(RemoteViews remoteViews) {
        return remoteViews != null && !HostContext.getPackageName().equals(remoteViews.getPackage());
    }
}
