package com.calvitia.sdk.hook;

import android.content.pm.ProviderInfo;
import android.database.IContentObserver;
import android.net.Uri;
import android.os.IInterface;

/**
 * Where a content provider and its observers are looked up: LiteContentProviderDelegate answers
 * from the virtual services.
 */
public abstract class ContentProviderDelegate {

    protected abstract ProviderInfo resolveContentProvider(String authority, int flags, int callingPkg);

    protected abstract IInterface acquireProvider(int uid, ProviderInfo pi);

    protected abstract void notifyChange(Uri uri, IContentObserver observer, boolean notifyForDescendents, boolean syncToNetwork, int userId);

    protected abstract void unregisterContentObserver(IContentObserver observer);

    protected abstract void registerContentObserver(Uri url, boolean notifyForDescendents, IContentObserver observer, int userId);
}
