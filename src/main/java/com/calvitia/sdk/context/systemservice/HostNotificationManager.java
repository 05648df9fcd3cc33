package com.calvitia.sdk.context.systemservice;

import android.app.INotificationManager;
import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.content.Context;
import android.os.IBinder;
import android.os.UserHandle;

import com.calvitia.sdk.compat.AndroidVersionCompat;
import com.calvitia.sdk.context.HostContext;
import com.calvitia.sdk.logger.AppLogger;
import com.calvitia.sdk.reflect.RefHelper;

/**
 * Singleton over the notification service binder, asked about the host package's own channels
 * and groups. Failures are logged and answered with null.
 */
public class HostNotificationManager extends SystemService<INotificationManager> {
    private static HostNotificationManager instance;

    public static HostNotificationManager get() {
        if (instance == null) {
            initInstance();
        }
        return instance;
    }

    static void initInstance() {
        instance = new HostNotificationManager();
    }

    protected HostNotificationManager() {
        super(Context.NOTIFICATION_SERVICE);
    }

    @Override
    public INotificationManager newStubInterface(IBinder binder) {
        return INotificationManager.Stub.asInterface(binder);
    }

    /** The host's channel with that id, or null if the host has none. */
    public NotificationChannel getNotificationChannel(String channelId) {
        String pkg = HostContext.getPackageName();
        try {
            if (AndroidVersionCompat.isR()) {
                return getService().getNotificationChannel(pkg, UserHandle.myUserId(), pkg, channelId);
            }
            // Before R the call takes only the package and the channel id.
            return (NotificationChannel) RefHelper.callMethod(getService(), "getNotificationChannel", pkg, channelId);
        } catch (Throwable e) {
            AppLogger.e(e);
        }
        return null;
    }

    /** The host's channel group with that id, or null if the host has none. */
    public NotificationChannelGroup getNotificationChannelGroup(String groupId) {
        try {
            return getService().getNotificationChannelGroup(HostContext.getPackageName(), groupId);
        } catch (Throwable e) {
            AppLogger.e(e);
        }
        return null;
    }
}
