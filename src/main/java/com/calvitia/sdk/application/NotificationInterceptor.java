package com.calvitia.sdk.application;

import android.app.Notification;

/**
 * Sees each notification a virtual app posts, with the app's own package, tag and id. Returning
 * true drops the notification; the default lets it through.
 */
public abstract class NotificationInterceptor implements SdkCallback {
    public boolean onInterceptNotify(String packageName, String tag, int id, Notification notification) {
        return false;
    }
}
