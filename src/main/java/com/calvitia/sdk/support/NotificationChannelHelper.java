/*
 * Helpers for notification channels and builders that depend on both the device SDK level and the
 * host target SDK version. The two channel ids are public constants, with static fields holding
 * the ids actually in use. ensureChannel either creates a silent channel or, for an existing
 * channel with an android.resource sound, clones it under an id remapped by
 * NotificationManagerProxy with a proxied sound uri. createBuilder picks the channel-aware builder
 * only when both device and target are at least O.
 */
package com.calvitia.sdk.support;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.os.Build;

import com.calvitia.sdk.context.HostContext;
import com.calvitia.sdk.logger.AppLogger;
import com.calvitia.sdk.reflect.android.app.Ref_NotificationChannel;
import com.calvitia.sdk.u406u4c0u4cf.NotificationManagerProxy;
import com.calvitia.sdk.utils.ContentProviderProxyUtils;

import java.util.Locale;

public class NotificationChannelHelper {
    public static final String DEFAULT_CHANNEL_ID = "notification_default";
    public static final String DAEMON_CHANNEL_ID = "notification_daemon";
    /**
     * Mutable static ids that start at the constants above.
     */
    public static String sDefaultNotificationChannelId = DEFAULT_CHANNEL_ID;
    public static String sDaemonNotificationChannelId = DAEMON_CHANNEL_ID;

    public static boolean isChannelSupported() {
        // Requires the device SDK to be strictly above O, while createBuilder accepts O itself; on
        // an O device the builder still takes a channel id but this returns false.
        return Build.VERSION.SDK_INT > Build.VERSION_CODES.O && HostContext.getTargetSdkVersion() >= Build.VERSION_CODES.O;
    }

    // Creates the channel if missing; an existing channel whose sound is a package resource
    // is re-created under a mapped id with a proxied sound uri.
    public static String ensureChannel(Context hostContext, String channelId, String appName) {
        // Returns null below O, after creating a new channel, when the existing sound is not an
        // android.resource uri, or when re-creation throws; only the remapped path returns an id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager nm = (NotificationManager) hostContext.getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationChannel nc = nm.getNotificationChannel(channelId);
            if (nc == null) {
                nc = new NotificationChannel(channelId, appName, NotificationManager.IMPORTANCE_DEFAULT);
                nc.setDescription(String.format(Locale.US, "Notification Channel for %s", appName));
                // New channels get no sound and no badge.
                nc.setSound(null, null);
                nc.setShowBadge(false);
                try {
                    nm.createNotificationChannel(nc);
                } catch (Throwable e) {
                    AppLogger.w(e);
                }
            } else {
                Uri uri = nc.getSound();
                if (uri != null && ContentResolver.SCHEME_ANDROID_RESOURCE.equals(uri.getScheme())) {
                    String pkg = uri.getAuthority();
                    Uri proxyUri = ContentProviderProxyUtils.buildResourceProxyUri(com.calvitia.sdk.proxy.UserIdHelper.getUserId(), pkg, uri);
                    String newId = NotificationManagerProxy.getInstance().remapChannelId(channelId, hostContext.getPackageName(), false);
                    // If the remapped channel was already created, it is reused rather than
                    // rebuilt.
                    if (nm.getNotificationChannel(newId) != null) {
                        return newId;
                    }
                    try {
                        nc.setSound(proxyUri, nc.getAudioAttributes());
                        // Reflection overwrites the id on the fetched channel object, so
                        // createNotificationChannel registers a second channel under newId and
                        // leaves the original one in place.
                        Ref_NotificationChannel.mId.set(nc, newId);
                        nm.createNotificationChannel(nc);
                        return newId;
                    } catch (Exception e) {
                        AppLogger.w(e);
                    }
                }
            }
        }
        return null;
    }

    /**
     * With device and target both at or above O the channel id is used; otherwise the deprecated
     * constructor ignores channelId.
     */
    public static Notification.Builder createBuilder(Context context, String channelId) {
        //noinspection deprecation
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && HostContext.getTargetSdkVersion() >= Build.VERSION_CODES.O
                ? new Notification.Builder(context, channelId) : new Notification.Builder(context);
    }
}
