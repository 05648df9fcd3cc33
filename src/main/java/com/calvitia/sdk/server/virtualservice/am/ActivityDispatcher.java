/*
 * Adapts the generic IntentResolver to dynamically registered receiver filters, so
 * BroadcastManager can match an Intent against them and get ResolveInfo results back. Each matched
 * filter becomes a bare ResolveInfo carrying only package and process names, and the results are
 * ordered with the resolver's shared comparator.
 */
package com.calvitia.sdk.server.virtualservice.am;

import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;

import com.calvitia.sdk.server.virtualservice.pm.IntentResolver;

import java.util.Collections;
import java.util.List;

class ActivityDispatcher extends IntentResolver<DynamicReceiverFilter, ResolveInfo> {
    final BroadcastManager outer;

    ActivityDispatcher(BroadcastManager manager) {
        outer = manager;
    }

    @Override
    protected DynamicReceiverFilter[] newCallbackArray(int size) {
        return new DynamicReceiverFilter[size];
    }

    @Override
    protected boolean isPackageForFilter(String packageName, DynamicReceiverFilter filter) {
        // A filter belongs to a package only on an exact name match; a null packageName argument
        // throws here because equals is called on it.
        return packageName.equals(filter.packageName);
    }

    @Override
    protected ResolveInfo toResolveInfo(DynamicReceiverFilter filter, int match, int userId) {
        // Only packageName and processName are filled in, and match and userId are not used, so
        // callers get no component name from a dynamic match.
        ResolveInfo resolveInfo = new ResolveInfo();
        ActivityInfo activityInfo = new ActivityInfo();
        activityInfo.packageName = filter.packageName;
        activityInfo.processName = filter.processName;
        resolveInfo.activityInfo = activityInfo;
        return resolveInfo;
    }

    @Override
    protected void sortResults(List<ResolveInfo> resolveInfos) {
        // Sorts the list in place rather than returning a new one.
        Collections.sort(resolveInfos, IntentResolver.sResolveInfoComparator);
    }
}
