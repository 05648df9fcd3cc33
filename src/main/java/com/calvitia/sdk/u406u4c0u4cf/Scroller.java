/*
 * Routes each content-provider operation of its ProxyContentResolver base to a separate singleton.
 * Provider info lookups go to CompletionInfo, provider binders to LayoutParams, and observer
 * registration, change notification and release to ViewStructure. One shared instance is exposed
 * through a holder class.
 */
package com.calvitia.sdk.u406u4c0u4cf;

import android.content.pm.ProviderInfo;
import android.database.IContentObserver;
import android.net.Uri;
import android.os.IInterface;

public class Scroller extends ProxyContentResolver {

    /**
     * The holder class is initialised, and the instance built, only on the first call, so JVM
     * class initialisation makes the creation happen once even under concurrent calls.
     */
    public static Scroller Application() {
        return Holder.INSTANCE;
    }

    @Override
    protected ProviderInfo queryProviderInfo(String name, int flags, int userHandle) {
        return CompletionInfo.Activity().TaskDescription(name, flags);
    }

    @Override
    protected IInterface getProviderBinder(int uid, ProviderInfo info) {
        return LayoutParams.ActionBar().TaskDescription(uid, info);
    }

    @Override
    protected void notifyChangeInternal(Uri uri, IContentObserver observer, boolean descendants, boolean inCache, int uid) {
        ViewStructure.Activity().TaskDescription(uri, observer, descendants, inCache, uid);
    }

    @Override
    protected void releaseObserver(IContentObserver observer) {
        ViewStructure.Activity().ActionBar(observer);
    }

    @Override
    protected void registerObserverInternal(Uri uri, boolean notifyDescendants, IContentObserver observer, int uid) {
        ViewStructure.Activity().StateListAnimator(uri, notifyDescendants, observer, uid);
    }

    private static class Holder {
        private static final Scroller INSTANCE = new Scroller();
    }


}
