/*
 * Resolves intents against service components. It keeps a map from ComponentName to parsed
 * PackageParser.Service, adds and removes each service's ServiceIntentInfo filters through the
 * StateListAnimator base class, and overrides the hooks that base class declares. Each query
 * method stores its flags in the flags field and then calls the base matcher. buildResolveInfo,
 * reached through the StateListAnimator(IntentFilter, int, int) override, reads that field, so it
 * must be set before the super call. The package-scoped query gathers every service's filters into
 * arrays and passes them to the base class together.
 */
package com.calvitia.sdk.server.virtualservice.pm;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.PackageParser;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.util.ArrayMap;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

final class VoiceInteractor extends StateListAnimator {
    /**
     * Indexed by component name. Adding a service with an existing name replaces the earlier
     * entry, and removal uses the same key.
     */
    public final ArrayMap<ComponentName, PackageParser.Service> TaskDescription = new ArrayMap<>();
    /**
     * Flags of the most recent query, read by buildResolveInfo while results are built.
     */
    private int flags;

    @Override
    protected IntentFilter[] ActionBar(int size) {
        return newFilterArray(size);
    }

    @Override
    protected Object StateListAnimator(IntentFilter filter, int match, int userId) {
        return buildResolveInfo((PackageParser.ServiceIntentInfo)filter, match, userId);
    }
    @Override
    protected boolean StateListAnimator(IntentFilter filter, List results) {
        return isUnique((PackageParser.ServiceIntentInfo)filter, (List<ResolveInfo>)results);
    }

    @Override
    protected boolean ActionBar(String packageName, IntentFilter filter) {
        return matchesPackage(packageName, (PackageParser.ServiceIntentInfo)filter);
    }

    @Override
    protected void ActionBar(List results) {
        // Sorts the result list in place with the base class comparator StateListAnimator.Dialog.
        Collections.sort(results, StateListAnimator.Dialog);
    }

    @Override
    protected Object TaskDescription(IntentFilter filter) {
        return getService((PackageParser.ServiceIntentInfo) filter);
    }
    @Override
    protected boolean TaskDescription(IntentFilter filter, int userId) {
        return matchesFlags((PackageParser.ServiceIntentInfo)filter, userId);
    }


    @Override
    public List<ResolveInfo> Application(Intent intent, String resolvedType, boolean defaultOnly, int userId) {
        // Only MATCH_DEFAULT_ONLY or 0 can be stored here, so flags such as GET_RESOLVED_FILTER
        // never reach buildResolveInfo through this path.
        flags = defaultOnly ? PackageManager.MATCH_DEFAULT_ONLY : 0;
        return super.Application(intent, resolvedType, defaultOnly, userId);
    }

    public List<ResolveInfo> Activity(Intent intent, String resolvedType, int queryFlags, int userId) {
        flags = queryFlags;
        // The full flags are kept. For example, MATCH_DEFAULT_ONLY | GET_RESOLVED_FILTER gives
        // defaultOnly true and also attaches the filter to each result.
        boolean defaultOnly = (queryFlags & PackageManager.MATCH_DEFAULT_ONLY) != 0;
        return super.Application(intent, resolvedType, defaultOnly, userId);
    }

    public List<ResolveInfo> StateListAnimator(Intent intent, String resolvedType, int queryFlags, ArrayList<PackageParser.Service> packageServices, int userId) {
        // A null list returns null rather than an empty list.
        if (null == packageServices) return null;
        flags = queryFlags;
        boolean defaultOnly = (queryFlags & PackageManager.MATCH_DEFAULT_ONLY) != 0;
        final int N = packageServices.size();
        final ArrayList listCut = new ArrayList(N);
        for (int i = 0; i < N; ++i) {
            ArrayList<PackageParser.ServiceIntentInfo> intentFilters = packageServices.get(i).intents;
            // Services with null or empty intents are skipped, so listCut can hold fewer than N
            // arrays.
            if (intentFilters != null && intentFilters.size() > 0) {
                PackageParser.ServiceIntentInfo[] array = new PackageParser.ServiceIntentInfo[intentFilters.size()];
                intentFilters.toArray(array);
                listCut.add(array);
            }
        }
        return super.ActionBar(intent, resolvedType, defaultOnly, listCut, userId);
    }

    /**
     * The service is mapped before its filters are added, and service.intents must be non-null or
     * the size call fails.
     */
    public final void ActionBar(PackageParser.Service service) {
        TaskDescription.put(service.getComponentName(), service);
        final int intentsSize = service.intents.size();
        for (int i = 0; i < intentsSize; ++i) {
            PackageParser.ServiceIntentInfo filter = service.intents.get(i);
            StateListAnimator(filter);
        }
    }

    /**
     * Mirrors ActionBar(Service), removing the map entry and then each of the service's filters.
     */
    public final void Application(PackageParser.Service service) {
        TaskDescription.remove(service.getComponentName());
        final int intentsSize = service.intents.size();
        for (int i = 0; i < intentsSize; ++i) {
            PackageParser.ServiceIntentInfo filter = service.intents.get(i);
            Application(filter);
        }
    }

    /**
     * Scans the existing results from the end and rejects the filter when a result already names a
     * service with the same name and package.
     */
    protected boolean isUnique(PackageParser.ServiceIntentInfo filter, List<ResolveInfo> results) {
        ServiceInfo filterInfo = filter.service.info;
        for (int i = results.size() - 1; i >= 0; --i) {
            ResolveInfo resolveInfo = (ResolveInfo) results.get(i);
            ServiceInfo existing = resolveInfo.serviceInfo;
            if (existing.name == filterInfo.name && existing.packageName == filterInfo.packageName) {
                return false;
            }
        }
        return true;
    }

    protected PackageParser.ServiceIntentInfo[] newFilterArray(int size) {
        return new PackageParser.ServiceIntentInfo[size];
    }

    protected boolean matchesPackage(String packageName, PackageParser.ServiceIntentInfo filter) {
        // packageName must be non-null, since equals is called on it.
        return packageName.equals(filter.service.owner.packageName);
    }

    /**
     * Returns null, so no result is produced, when PictureInPictureParams.Application is true for
     * the service info and flags, or when PendingIntent.ActionBar yields no ServiceInfo.
     */
    protected ResolveInfo buildResolveInfo(PackageParser.ServiceIntentInfo filter, int match, int userId) {
        final PackageParser.Service service = filter.service;
        // The owner's mExtras is cast to PackageSettingEx, and its per-user value is passed on to
        // PendingIntent.ActionBar.
        final PackageSettingEx pkgSetting = (PackageSettingEx) service.owner.mExtras;
        if (PictureInPictureParams.Application(service.info, flags, userId))
            return null;
        final ServiceInfo si = PendingIntent.ActionBar(service, flags, pkgSetting.TaskDescription(userId), userId, null);
        if (null == si) return null;
        final ResolveInfo info = new ResolveInfo();
        info.serviceInfo = si;
        // The matching filter is exposed only when the query's flags include GET_RESOLVED_FILTER.
        if ((flags & PackageManager.GET_RESOLVED_FILTER) != 0) {
            info.filter = filter;
        }
        // Priority, preferred order and match quality are copied into the result, which the sort
        // hook then orders with StateListAnimator.Dialog.
        info.priority = filter.getPriority();
        info.preferredOrder = service.owner.mPreferredOrder;
        info.match = match;
        info.isDefault = filter.hasDefault;
        info.labelRes = filter.labelRes;
        info.nonLocalizedLabel = filter.nonLocalizedLabel;
        info.icon = filter.icon;
        return info;
    }

    protected Object getService(PackageParser.ServiceIntentInfo filter) {
        return filter.service;
    }

    protected boolean matchesFlags(PackageParser.ServiceIntentInfo filter, int userId) {
        // Returns false for every filter and user.
        return false;
    }
}
