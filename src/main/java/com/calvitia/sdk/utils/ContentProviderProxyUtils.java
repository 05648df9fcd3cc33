package com.calvitia.sdk.utils;

import android.content.ContentResolver;
import android.net.Uri;
import android.util.Base64;

import com.calvitia.sdk.context.HostContext;
import com.calvitia.sdk.proxy.UserIdHelper;

/**
 * Builds the host-side proxy Uris under which a virtual app's content and resources are handed to
 * the system (notification icons, sounds, shared streams). A content Uri keeps its path under the
 * host's "cp_proxy" authority, after the user id and the original authority; a resource Uri is
 * carried Base64-encoded in the last path segment, as server.proxy.ContentProviderResourceProxy
 * reads it.
 */
public final class ContentProviderProxyUtils {

    private ContentProviderProxyUtils() {
    }

    public static String getContentProxyAuthority() {
        return HostContext.getPackageName() + ".cp_proxy";
    }

    public static String getResourceProxyAuthority() {
        return HostContext.getPackageName() + ".cp_proxy.resource";
    }

    public static Uri buildContentProxyUri(int userId, String authority, Uri uri) {
        String path = uri.getEncodedPath() == null ? "" : uri.getEncodedPath();
        return new Uri.Builder().scheme(ContentResolver.SCHEME_CONTENT).authority(getContentProxyAuthority())
                .encodedPath("/" + userId + "/" + Uri.encode(authority) + path)
                .encodedQuery(uri.getEncodedQuery()).encodedFragment(uri.getEncodedFragment()).build();
    }

    public static Uri buildResourceProxyUri(int userId, String packageName, Uri uri) {
        String encoded = Base64.encodeToString(uri.toString().getBytes(), Base64.NO_WRAP);
        return new Uri.Builder().scheme(ContentResolver.SCHEME_CONTENT).authority(getResourceProxyAuthority())
                .appendPath(String.valueOf(userId)).appendPath(packageName).appendPath(encoded).build();
    }

    /**
     * The proxy Uri of the current user for a content or resource Uri; any other Uri, and one that
     * already points at the host, is returned as it is.
     */
    public static Uri getDefaultProxyUri(Uri uri) {
        if (uri == null || uri.getAuthority() == null || uri.getAuthority().startsWith(getContentProxyAuthority())) {
            return uri;
        }
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            return buildContentProxyUri(UserIdHelper.getUserId(), uri.getAuthority(), uri);
        }
        if (ContentResolver.SCHEME_ANDROID_RESOURCE.equals(uri.getScheme())) {
            return buildResourceProxyUri(UserIdHelper.getUserId(), uri.getAuthority(), uri);
        }
        return uri;
    }
}
