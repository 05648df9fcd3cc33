package com.calvitia.sdk.hook;

import android.content.pm.ProviderInfo;
import android.database.IContentObserver;
import android.net.Uri;
import android.os.IInterface;

public class LiteContentProviderDelegate extends ContentProviderDelegate {

    public static LiteContentProviderDelegate getInstance() {
        return Holder.INSTANCE;
    }

    private static class Holder {
        private static final LiteContentProviderDelegate INSTANCE = new LiteContentProviderDelegate();
    }

    @Override
    protected ProviderInfo resolveContentProvider(String authority, int flags, int callingPkg) {
        return LitePackageManager.get().resolveContentProvider(authority, flags);
    }

    @Override
    protected IInterface acquireProvider(int uid, ProviderInfo pi) {
        return LiteProviderManager.get().acquireProvider(uid, pi);
    }

    @Override
    protected void notifyChange(Uri uri, IContentObserver observer, boolean notifyForDescendents, boolean syncToNetwork, int userId) {
        LiteContentService.get().notifyChange(uri, observer, notifyForDescendents, syncToNetwork, userId);
    }

    @Override
    protected void unregisterContentObserver(IContentObserver observer) {
        LiteContentService.get().unregisterContentObserver(observer);
    }

    @Override
    protected void registerContentObserver(Uri url, boolean notifyForDescendents, IContentObserver observer, int userId) {
        LiteContentService.get().registerContentObserver(url, notifyForDescendents, observer, userId);
    }

}
