package com.calvitia.sdk.u406u4c0u4cf;

import android.app.Notification;

/**
 * Short-named entry to the virtual notification manager used by the hooks. Every call is served
 * by NotificationManagerProxy.
 */
public final class Animation {

    private static final Animation INSTANCE = new Animation();

    private Animation() {
    }

    public static Animation StateListAnimator() {
        return INSTANCE;
    }

    private static NotificationManagerProxy client() {
        return NotificationManagerProxy.getInstance();
    }

    public boolean StateListAnimator(boolean reverse) {
        return client().isRemapDisabled(reverse);
    }

    public String Application(String channelId, String packageName, boolean reverse) {
        return client().remapChannelId(channelId, packageName, reverse);
    }

    public void Application(Notification notification, String packageName, boolean reverse) {
        client().remapNotificationChannelId(notification, packageName, reverse);
    }

    public int ActionBar(int id, String packageName, String tag) {
        return client().getNotificationId(id, packageName, tag);
    }

    public boolean ActionBar(int id, Notification notification) {
        return client().isVirtualNotification(id, notification);
    }

    public void ActionBar(int id, int originId, String packageName, String originTag, String tag) {
        client().addOriginNotification(id, originId, packageName, originTag, tag);
    }
}
