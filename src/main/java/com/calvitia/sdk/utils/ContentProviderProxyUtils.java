package com.calvitia.sdk.utils;

import android.net.Uri;
import android.util.Base64;

import com.calvitia.sdk.context.HostContext;
import com.calvitia.sdk.proxy.UserIdHelper;

/**
 * Proxy URIs under the host's "<host package>.cp_proxy" authority, so that a URI of a virtual
 * app's provider or resource can be handed to the system and other apps. The path is the user id
 * and the original URI, Base64 encoded, as its last segment (the form
 * server.proxy.ContentProviderResourceProxy reads).
 */
public class ContentProviderProxyUtils {

    public static Uri buildContentProxyUri(int userId, String authority, Uri uri) {
        return new Uri.Builder()
                .scheme("content")
                .authority(HostContext.getPackageName() + ".cp_proxy")
                .appendPath(String.valueOf(userId))
                .appendPath(authority)
                .appendPath(Base64.encodeToString(uri.toString().getBytes(), Base64.NO_WRAP))
                .build();
    }

    /**
     * An android.resource URI of the given package.
     */
    public static Uri buildResourceProxyUri(int userId, String packageName, Uri uri) {
        return buildContentProxyUri(userId, packageName, uri);
    }

    /**
     * The proxy URI for the current user; a URI already under the proxy authority is kept.
     */
    public static Uri getDefaultProxyUri(Uri uri) {
        if (uri == null || (HostContext.getPackageName() + ".cp_proxy").equals(uri.getAuthority())) {
            return uri;
        }
        return buildContentProxyUri(UserIdHelper.getUserId(), uri.getAuthority(), uri);
    }
}
