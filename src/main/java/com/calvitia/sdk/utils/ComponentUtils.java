package com.calvitia.sdk.utils;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;

import com.calvitia.sdk.context.HostContext;
import com.calvitia.sdk.context.TargetIntent;
import com.calvitia.sdk.internal.IntentProxyUtils;

/**
 * The intent and component helpers under the name the hooks and the activity stack use; the work
 * is done by internal.IntentProxyUtils.
 */
public class ComponentUtils {

    public static String getTaskAffinity(ActivityInfo info) {
        return IntentProxyUtils.getTaskKey(info);
    }

    public static boolean isSameIntent(Intent a, Intent b) {
        return IntentProxyUtils.isSameIntent(a, b);
    }

    public static void unpackFillIn(Intent intent, ClassLoader loader) {
        IntentProxyUtils.fixExtras(intent, loader);
    }

    public static void parcelActivityIntentSender(Intent intent, IBinder resultTo, int requestCode, Bundle options) {
        IntentProxyUtils.packExtras(intent, resultTo, requestCode, options);
    }

    public static Intent processOutsideIntent(int userId, Intent intent, ComponentName sender) {
        return IntentProxyUtils.proxyUris(userId, intent, sender);
    }

    public static Uri processOutsideUri(int userId, Uri uri, ComponentName sender) {
        return IntentProxyUtils.proxyUri(userId, uri, sender);
    }

    public static Intent proxyBroadcastIntent(Intent intent, int userId) {
        return IntentProxyUtils.proxyIntent(intent, userId);
    }

    /**
     * The host intent that a pending intent of a virtual app fires: it names the host's pending
     * stub for the sender type (1 broadcast, 2 activity, 4 and 5 service) and carries the app's
     * intent, user, package and flags in its selector, where the stubs read them
     * (internal.ProxyIntentInfo.parse); the explicit stub component keeps the selector out of the
     * resolution. Null for any other type.
     */
    public static Intent getProxyIntentSenderIntent(int userId, int type, String packageName, Intent intent, int flags) {
        String stub;
        switch (type) {
            case 1:
                stub = "com.calvitia.sdk.proxy.PendingReceiverProxyStub";
                break;
            case 2:
                stub = "com.calvitia.sdk.proxy.PendingActivityProxyStub";
                break;
            case 4:
            case 5:
                stub = "com.calvitia.sdk.proxy.PendingServiceProxyStub";
                break;
            default:
                return null;
        }
        Intent proxy = new Intent();
        proxy.setClassName(HostContext.getPackageName(), stub);
        Intent selector = new Intent();
        new TargetIntent(userId, intent, packageName).writeToIntent(selector);
        selector.putExtra("_calvitia_original_flags_", flags);
        proxy.setSelector(selector);
        return proxy;
    }
}
