package com.calvitia.sdk.u406u4c0u4cf;

import android.app.Notification;
import android.content.pm.ApplicationInfo;
import android.widget.RemoteViews;

import com.calvitia.sdk.context.HostContext;

/**
 * The notification filter of the app process: NotificationManagerProxy asks it whether a
 * notification belongs to a package, and the notification fixer (AccessibilityEvent) whether a
 * notification's views are to be fixed.
 */
public final class WindowManager {
    public static final String TaskDescription = "WindowManager";

    private static final WindowManager INSTANCE = new WindowManager();

    private WindowManager() {
    }

    public static WindowManager Application() {
        return INSTANCE;
    }

    /**
     * Whether the notification was built by the package: by the application info that the builder
     * puts in its extras, else by the package of its content views.
     */
    public boolean StateListAnimator(int id, Notification notification, String packageName) {
        if (notification == null || packageName == null) {
            return false;
        }
        ApplicationInfo info = notification.extras == null ? null
                : notification.extras.getParcelable("android.appInfo", ApplicationInfo.class);
        if (info != null) {
            return packageName.equals(info.packageName);
        }
        return notification.contentView != null && packageName.equals(notification.contentView.getPackage());
    }

    /** Views are fixed only when they come from another package than the host. */
    public boolean Application(RemoteViews remoteViews) {
        return remoteViews != null && !HostContext.getPackageName().equals(remoteViews.getPackage());
    }
}
