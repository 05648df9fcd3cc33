/*
 * Implements LiteContentResolver by forwarding each data, file and call operation to a
 * ContentProviderClient chosen by URI authority and user. An authority may carry a "userId@"
 * prefix, which is parsed for the user and stripped before lookup. Subclasses supply provider
 * lookup, the provider binder and observer registration and notification. Clients are cached per
 * authority and user; a ProviderClientRef evicts its entry when the provider's binder dies or
 * stops answering a ping. Failures are logged and turned into null, -1 or no action instead of
 * being thrown.
 */
package com.calvitia.sdk.u406u4c0u4cf;

import android.content.ContentProviderClient;
import android.content.ContentValues;
import android.content.pm.ProviderInfo;
import android.content.res.AssetFileDescriptor;
import android.database.ContentObserver;
import android.database.Cursor;
import android.database.IContentObserver;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.IBinder;
import android.os.IInterface;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;

import com.calvitia.sdk.application.LiteContentResolver;
import com.calvitia.sdk.context.HostContext;
import com.calvitia.sdk.logger.AppLogger;
import com.calvitia.sdk.proxy.FragmentManager;
import com.calvitia.sdk.reflect.android.content.Ref_ContentProviderClientJB;
import com.calvitia.sdk.reflect.android.database.Ref_ContentObserver;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public abstract class ProxyContentResolver implements LiteContentResolver {

    /**
     * Every access is synchronized on the map itself; ProviderClientRef removes its own entry
     * through the same lock.
     */
    private final Map<ProviderKey, ProviderClientRef> clientCache = new HashMap<>();

    @Override
    public final Bundle call(Uri uri, String method, String arg, Bundle extras) {
        return call(uri.getAuthority(), method, arg, extras);
    }

    @Override
    public Bundle call(String authority, String method, String arg, Bundle extras) {
        try {
            ContentProviderClient client = getProviderClient(authority);
            if (client == null) {
                return null;
            }
            // The overload that takes the authority exists only from Android Q; earlier releases
            // offer only the three-argument call.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                return client.call(authority, method, arg, extras);
            }
            return client.call(method, arg, extras);
        } catch (Exception e) {
            AppLogger.e(e);
        }
        return null;
    }

    @Override
    public final int delete(Uri url, String selection, String[] selectionArgs) {
        try {
            ContentProviderClient client = getProviderClient(url.getAuthority());
            if (client != null) {
                return client.delete(url, selection, selectionArgs);
            }
        } catch (Exception e) {
            AppLogger.e(e);
        }
        // -1 marks a missing client or a failure, apart from a real count of zero rows.
        return -1;
    }

    @Override
    public final int delete(Uri uri, Bundle extras) {
        try {
            ContentProviderClient client = getProviderClient(uri.getAuthority());
            if (client != null) {
                return client.delete(uri, extras);
            }
        } catch (Exception e) {
            AppLogger.e(e);
        }
        return -1;
    }

    @Override
    public final Uri insert(Uri url, ContentValues values) {
        return insert(url, values, null);
    }

    @Override
    public final Uri insert(Uri uri, ContentValues values, Bundle extras) {
        try {
            ContentProviderClient client = getProviderClient(uri.getAuthority());
            if (client != null) {
                // Insert with extras exists only from Android R; on older releases the extras are
                // dropped.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    return client.insert(uri, values, extras);
                } else {
                    return client.insert(uri, values);
                }
            }
        } catch (Exception e) {
            AppLogger.e(e);
        }
        // On failure or a missing client, this returns null, as a failed insert does.
        return null;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return query(uri, projection, selection, selectionArgs, sortOrder, null);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder, CancellationSignal cancellationSignal) {
        try {
            ContentProviderClient client = getProviderClient(uri.getAuthority());
            if (client != null) {
                return client.query(uri, projection, selection, selectionArgs, sortOrder, cancellationSignal);
            }
        } catch (Exception e) {
            AppLogger.e(e);
        }
        return null;
    }

    @Override
    public final int update(Uri uri, ContentValues values, String where, String[] selectionArgs) {
        try {
            ContentProviderClient client = getProviderClient(uri.getAuthority());
            if (client != null) {
                return client.update(uri, values, where, selectionArgs);
            }
        } catch (Exception e) {
            AppLogger.e(e);
        }
        return -1;
    }

    @Override
    public final int update(Uri uri, ContentValues values, Bundle extras) {
        try {
            ContentProviderClient client = getProviderClient(uri.getAuthority());
            if (client != null) {
                return client.update(uri, values, extras);
            }
        } catch (Exception e) {
            AppLogger.e(e);
        }
        return -1;
    }

    @Override
    public void registerContentObserver(Uri uri, boolean notifyForDescendants, ContentObserver contentObserver) {
        try {
            // Registers only when the provider is found and enabled for the user in the authority
            // prefix. The subclass then receives the stripped URI, with "10@media" becoming
            // "media", and user 10.
            if (uri != null && contentObserver != null &&
                    isProviderEnabled(uri.getAuthority())) {
                // The ContentObserver's IContentObserver transport is obtained reflectively, since
                // that is what the subclass registers.
                IContentObserver observer = Ref_ContentObserver.getContentObserver.invoke(contentObserver);
                registerObserverInternal(stripUserIdFromUri(uri), notifyForDescendants, observer, getUserId(uri));
            }
        } catch (Throwable throwable) {
            AppLogger.e(throwable);
        }
    }

    @Override
    public final void unregisterContentObserver(ContentObserver contentObserver) {
        try {
            // Releasing the transport here pairs with the one handed out at registration, so the
            // subclass can drop it.
            IContentObserver observer = Ref_ContentObserver.releaseContentObserver.invoke(contentObserver);
            releaseObserver(observer);
        } catch (Throwable throwable) {
            AppLogger.e(throwable);
        }
    }

    @Override
    public void notifyChange(Uri uri, ContentObserver observer) {
        notifyChange(uri, observer, true /* sync to network */);
    }

    @Override
    public void notifyChange(Uri uri, ContentObserver observer, boolean syncToNetwork) {
        // The user id comes from the original URI before stripping; without a prefix,
        // FragmentManager.Application() supplies it.
        notifyChange(stripUserIdFromUri(uri), observer, syncToNetwork, getUserId(uri));
    }

    @Override
    public void notifyChange(Uri uri, ContentObserver observer, boolean syncToNetwork, int userHandle) {
        try {
            // Without an observer, no transport is passed and selfChange is false; with one,
            // selfChange follows deliverSelfNotifications().
            IContentObserver contentObserver = observer != null ? Ref_ContentObserver.getContentObserver.invoke(observer) : null;
            boolean selfChange = observer != null && observer.deliverSelfNotifications();
            notifyChangeInternal(uri, contentObserver, selfChange, syncToNetwork, userHandle);
        } catch (Throwable throwable) {
            AppLogger.e(throwable);
        }
    }

    @Override
    public final InputStream openInputStream(Uri uri) {
        try {
            String scheme = uri.getScheme();
            // "file" URIs are opened straight from the path without a provider; any other scheme
            // goes through a provider in read mode.
            if (TextUtils.equals("file", scheme)) {
                return new FileInputStream(uri.getPath());
            }
            AssetFileDescriptor fd = openAssetFileDescriptor(uri, "r", null);
            return fd != null ? fd.createInputStream() : null;
        } catch (Throwable throwable) {
            AppLogger.w(throwable);
            return null;
        }
    }

    @Override
    public final OutputStream openOutputStream(Uri uri) {
        return openOutputStream(uri, "w");
    }

    @Override
    public final OutputStream openOutputStream(Uri uri, String mode) {
        try {
            AssetFileDescriptor fd = openAssetFileDescriptor(uri, mode, null);
            // Any failure, including a provider that returns no descriptor, yields null rather
            // than an exception.
            return fd != null ? fd.createOutputStream() : null;
        } catch (Throwable throwable) {
            AppLogger.w(throwable);
            return null;
        }
    }

    @Override
    public final ParcelFileDescriptor openFile(Uri uri, String mode, CancellationSignal signal) {
        return openFileDescriptor(uri, mode, signal);
    }

    @Override
    public final ParcelFileDescriptor openFileDescriptor(Uri uri, String mode) {
        return openFileDescriptor(uri, mode, null);
    }

    @Override
    public final ParcelFileDescriptor openFileDescriptor(Uri uri, String mode, CancellationSignal signal) {
        AssetFileDescriptor fd = openAssetFileDescriptor(uri, mode, signal);
        if (fd == null) {
            return null;
        } else if (fd.getDeclaredLength() < 0) {
            return fd.getParcelFileDescriptor();
        }
        try {
            fd.close();
        } catch (IOException e) {
        }
        return null;
    }

    @Override
    public final AssetFileDescriptor openAssetFileDescriptor(Uri uri, String mode) {
        return openAssetFileDescriptor(uri, mode, null);
    }

    @Override
    public final AssetFileDescriptor openAssetFileDescriptor(Uri uri, String mode, CancellationSignal signal) {
        try {
            ContentProviderClient client = getProviderClient(uri.getAuthority());
            if (client != null) {
                return client.openAssetFile(uri, mode, signal);
            }
        } catch (Exception e) {
            AppLogger.e(e);
        }
        return null;
    }

    private boolean isProviderEnabled(String authority) {
        if (TextUtils.isEmpty(authority)) return false;
        // The user prefix is parsed before it is stripped, because stripUserId drops it.
        int userId = parseUserIdOrDefault(authority, FragmentManager.Application());
        ProviderInfo info = queryProviderInfo(stripUserId(authority), 0, userId);
        return info != null && info.enabled;
    }

    @SuppressWarnings("deprecation")
    private ContentProviderClient getProviderClient(String authority) {
        if (TextUtils.isEmpty(authority)) return null;
        int userId = parseUserIdOrDefault(authority, FragmentManager.Application());
        authority = stripUserId(authority);

        ProviderKey key = new ProviderKey(authority, userId);
        ProviderClientRef clientRef;
        synchronized (clientCache) {
            clientRef = clientCache.get(key);
        }
        // A cached client is reused only if its provider binder still answers a ping; isAlive
        // evicts a dead entry itself.
        if (clientRef != null && clientRef.isAlive()) return clientRef.client;

        ProviderInfo info = queryProviderInfo(authority, 0, userId);
        // A binder is requested only for an enabled provider, with user handle 0.
        IInterface provider = info != null && info.enabled ? getProviderBinder(0, info) : null;
        if (provider != null) {
            // The client is built reflectively around the provider interface, with the host
            // context's ContentResolver.
            ContentProviderClient client = Ref_ContentProviderClientJB.ctor.newInstance(
                    HostContext.getContext().getContentResolver(), provider, Boolean.TRUE);
            if (client != null) {
                synchronized (clientCache) {
                    // Another thread may have cached a client for this key since the lookup, so
                    // that entry is released (removed and unlinked) before the new one is stored.
                    ProviderClientRef existClientRef = clientCache.get(key);
                    if (existClientRef != null) {
                        existClientRef.release();
                    }
                    clientCache.put(key, new ProviderClientRef(key, client, clientCache));
                }
            }
            return client;
        }
        return null;
    }

    private static String stripUserId(String authority) {
        if (authority != null) {
            // "10@media" gives "media"; with no '@', lastIndexOf gives -1, so the substring starts
            // at 0 and the whole authority is returned.
            return authority.substring(authority.lastIndexOf('@') + 1);
        }
        return null;
    }

    private static Uri stripUserIdFromUri(Uri uri) {
        if (uri == null) {
            return null;
        }
        Uri.Builder builder = uri.buildUpon();
        builder.authority(stripUserId(uri.getAuthority()));
        return builder.build();
    }

    private static int getUserId(Uri uri) {
        return getUserIdOrDefault(uri, FragmentManager.Application());
    }

    private static int getUserIdOrDefault(Uri uri, int defaultUserId) {
        if (uri == null) {
            return defaultUserId;
        }
        String authority = uri.getAuthority();
        return parseUserIdOrDefault(authority, defaultUserId);
    }

    /**
     * "10@media" gives 10, and "media" gives defaultUserId. A non-numeric prefix such as "x@media"
     * falls back to FragmentManager.Application(), not to defaultUserId.
     */
    private static int parseUserIdOrDefault(String authority, int defaultUserId) {
        if (authority == null) {
            return defaultUserId;
        }
        int index = authority.lastIndexOf('@');
        if (index == -1) {
            return defaultUserId;
        }
        String userIdString = authority.substring(0, index);
        try {
            return Integer.parseInt(userIdString);
        } catch (NumberFormatException e) {
            return FragmentManager.Application();
        }
    }

    protected abstract void notifyChangeInternal(Uri uri, IContentObserver observer, boolean selfChange, boolean syncToNetwork, int userHandle);

    protected abstract void registerObserverInternal(Uri uri, boolean notifyForDescendants, IContentObserver observer, int userHandle);

    protected abstract void releaseObserver(IContentObserver observer);

    /**
     * Returns null when no provider matches; callers treat that as "not available".
     */
    protected abstract ProviderInfo queryProviderInfo(String authority, int flags, int userHandle);

    protected abstract IInterface getProviderBinder(int userHandle, ProviderInfo info);

    /**
     * Ties one cached client to its cache entry and watches the provider's binder, so the entry
     * disappears when that process dies.
     */
    private static class ProviderClientRef implements IBinder.DeathRecipient {
        public ContentProviderClient client;
        public Map<ProviderKey, ProviderClientRef> cache;
        public ProviderKey key;

        public ProviderClientRef(ProviderKey key, ContentProviderClient client, Map<ProviderKey, ProviderClientRef> cache) {
            this.client = client;
            this.cache = cache;
            this.key = key;

            try {
                // If linking fails, the entry stays cached without death tracking; the ping in
                // isAlive still catches a dead provider later.
                Ref_ContentProviderClientJB.mContentProvider.get(client).asBinder().linkToDeath(this, 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void binderDied() {
            release();
        }

        public boolean isAlive() {
            try {
                // A failed ping or a reflection error both evict the entry and report the client
                // as not alive.
                boolean alive = Ref_ContentProviderClientJB.mContentProvider.get(client).asBinder().pingBinder();

                if (!alive) {
                    release();
                }
                return alive;
            } catch (Exception e) {
                release();
            }
            return false;
        }

        /**
         * Removes the entry under this key, then unlinks from the binder; an unlink failure is
         * only logged.
         */
        public void release() {
            synchronized (cache) {
                cache.remove(key);
            }
            try {
                Ref_ContentProviderClientJB.mContentProvider.get(client).asBinder().unlinkToDeath(this, 0);
            } catch (Exception e) {
                AppLogger.w(e);
            }
        }
    }

    /**
     * Equal when the authority (null-safe) and user id both match; the hash XORs the authority's
     * hash with the user id, consistent with equals.
     */
    private static class ProviderKey {
        private String authority;
        private int userId;

        public ProviderKey(String authority, int userId) {
            this.authority = authority;
            this.userId = userId;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj instanceof ProviderKey) {
                ProviderKey key = (ProviderKey) obj;
                return Objects.equals(authority, key.authority) &&
                        userId == key.userId;
            }
            return false;
        }

        @Override
        public int hashCode() {
            return (authority != null ? authority.hashCode() : 0) ^ userId;
        }
    }
}
