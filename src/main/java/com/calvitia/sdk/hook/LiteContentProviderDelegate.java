/*
 * Singleton that fills in ContentProviderDelegate's provider hooks by forwarding each to an SDK
 * client: authority resolution goes to CompletionInfo, provider acquisition to
 * ActivityManagerClient, and change notification plus observer registration and removal to
 * ContentServiceClient. No state is kept here, so every call reflects whatever those clients
 * return.
 */
package com.calvitia.sdk.hook;

import android.content.pm.ProviderInfo;
import android.database.IContentObserver;
import android.net.Uri;
import android.os.IInterface;

import com.calvitia.sdk.support.ContentServiceClient;
import com.calvitia.sdk.u406u4c0u4cf.ActivityManagerClient;
import com.calvitia.sdk.u406u4c0u4cf.CompletionInfo;

public class LiteContentProviderDelegate extends ContentProviderDelegate {

    public static LiteContentProviderDelegate getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * The holder class is initialized on the first getInstance call, and class initialization runs
     * once, so all callers share one delegate.
     */
    private static class Holder {
        private static final LiteContentProviderDelegate INSTANCE = new LiteContentProviderDelegate();
    }

    @Override
    protected ProviderInfo resolveContentProvider(String authority, int flags, int callingPkg) {
        // Only the authority and flags are passed on to the resolver.
        return CompletionInfo.Activity().TaskDescription(authority, flags);
    }

    @Override
    protected IInterface acquireProvider(int uid, ProviderInfo pi) {
        return ActivityManagerClient.getInstance().acquireProvider(uid, pi);
    }

    @Override
    protected void notifyChange(Uri uri, IContentObserver observer, boolean notifyForDescendents, boolean syncToNetwork, int userId) {
        ContentServiceClient.getInstance().notifyChange(uri, observer, notifyForDescendents, syncToNetwork, userId);
    }

    @Override
    protected void unregisterContentObserver(IContentObserver observer) {
        ContentServiceClient.getInstance().unregisterObserver(observer);
    }

    @Override
    protected void registerContentObserver(Uri url, boolean notifyForDescendents, IContentObserver observer, int userId) {
        ContentServiceClient.getInstance().registerObserver(url, notifyForDescendents, observer, userId);
    }

}
