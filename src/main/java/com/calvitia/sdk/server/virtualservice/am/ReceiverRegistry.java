/*
 * Adapts the generic StateListAnimator matcher to the SharedElementCallback entries that Activity
 * stores. Each overridden hook casts its IntentFilter to SharedElementCallback, so only such
 * entries may be added. A match returns a bare ResolveInfo naming the entry's package and process,
 * and dispatchBroadcast uses that package for its referrer lookup.
 */
package com.calvitia.sdk.server.virtualservice.am;

import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;

import java.util.Collections;
import java.util.List;

class ReceiverRegistry extends com.calvitia.sdk.server.virtualservice.pm.StateListAnimator {

    final Activity activity;

    ReceiverRegistry(Activity activity) {
        this.activity = activity;
    }

    @Override
    protected boolean ActionBar(String virtualPackageName, IntentFilter filter) {
        return matchesPackage(virtualPackageName, (SharedElementCallback) filter);
    }

    @Override
    protected IntentFilter[] ActionBar(int size) {
        return newCallbackArray(size);
    }

    @Override
    protected Object StateListAnimator(IntentFilter filter, int match, int userId) {
        return createInfo((SharedElementCallback) filter, match, userId);
    }

    @Override
    protected void ActionBar(List searchResults) {
        // Result order comes from the shared StateListAnimator.Dialog comparator.
        Collections.sort(searchResults, com.calvitia.sdk.server.virtualservice.pm.StateListAnimator.Dialog);
    }

    protected boolean matchesPackage(String virtualPackageName, SharedElementCallback entry) {
        return virtualPackageName.equals(entry.ActionBar);
    }

    protected SharedElementCallback[] newCallbackArray(int size) {
        return new SharedElementCallback[size];
    }

    /**
     * match and userId are ignored. entry.ActionBar becomes packageName and entry.TaskDescription
     * becomes processName, while every other ResolveInfo field keeps its default.
     */
    protected ResolveInfo createInfo(SharedElementCallback entry, int match, int userId) {
        ResolveInfo info = new ResolveInfo();
        ActivityInfo aInfo = new ActivityInfo();
        aInfo.packageName = entry.ActionBar;
        aInfo.processName = entry.TaskDescription;
        info.activityInfo = aInfo;
        return info;
    }
}
