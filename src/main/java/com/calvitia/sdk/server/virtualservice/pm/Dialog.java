/*
 * Resolves intents against the intent filters of registered content providers and turns each match
 * into a ResolveInfo. TaskDescription(Provider) records a provider by component name and adds its
 * filters to the inherited resolver, and Application(Provider) undoes both. The query methods
 * first store the caller's flags in queryFlags and then hand off to the inherited resolution,
 * which calls back into the overrides here. Those overrides build results, drop duplicate
 * providers and sort by priority. Because buildResolveInfo reads queryFlags, each query has to set
 * it before delegating.
 */
package com.calvitia.sdk.server.virtualservice.pm;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageParser;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.util.ArrayMap;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

class Dialog extends IntentResolver {
    private static int sCounter;
    private static int sIndex = 1;
    /**
     * Flags of the query in progress, written by every query entry point before delegating;
     * buildResolveInfo reads them to check enabled state and to decide whether to attach the
     * matched filter.
     */
    private int queryFlags;

    /**
     * Registered providers keyed by component name; a key already present makes
     * TaskDescription(Provider) a no-op, so one provider's filters are never added twice.
     */
    public final ArrayMap<ComponentName, PackageParser.Provider> TaskDescription = new ArrayMap<>();

    @Override
    protected boolean isPackageForFilter(String packageName, IntentFilter filter) {
        int bi = sIndex + 81;
        sCounter = bi % 128;
        boolean z = false;
        if (bi % 2 == 0) {
        } else {
            z = true;
        }
        boolean owned = ownerEquals(packageName, (PackageParser.ProviderIntentInfo) filter);
        if (z) {
            int i2 = 90 / 0;
        }
        return owned;
    }

    @Override
    protected IntentFilter[] newArray(int size) {
        sIndex = (sCounter + 99) % 128;
        int i2 = sIndex % 2;
        PackageParser.ProviderIntentInfo[] newIntentArray = newIntentArray(size);
        int bi = (sCounter + 5) % 128;
        sIndex = bi;
        if ((bi % 2 == 0 ? '_' : '\t') != '_') {
            return newIntentArray;
        }
        throw null;
    }

    @Override
    protected Object newResult(IntentFilter filter, int match, int userId) {
        sIndex = (sCounter + 107) % 128;
        int i2 = sIndex % 2;
        ResolveInfo buildResolveInfo = buildResolveInfo((PackageParser.ProviderIntentInfo) filter, match, userId);
        int bi = (sCounter + 35) % 128;
        sIndex = bi;
        if ((bi % 2 == 0 ? 'a' : 'A') != 'a') {
            return buildResolveInfo;
        }
        int i3 = 42 / 0;
        return buildResolveInfo;
    }

    @Override
    protected boolean allowFilterResult(IntentFilter filter, List resultList) {
        int bi = sCounter + 95;
        sIndex = bi % 128;
        boolean z = false;
        if (bi % 2 == 0) {
            z = true;
        }
        boolean isUniqueProvider = isUniqueProvider((PackageParser.ProviderIntentInfo) filter, resultList);
        if (z) {
            int i2 = 80 / 0;
        }
        sIndex = (sCounter + 123) % 128;
        int i3 = sIndex % 2;
        return isUniqueProvider;
    }

    @Override
    protected Object getService(IntentFilter filter) {
        sCounter = (sIndex + 75) % 128;
        int i2 = sCounter % 2;
        Object providerOf = providerOf((PackageParser.ProviderIntentInfo) filter);
        sIndex = (sCounter + 61) % 128;
        int i3 = sIndex % 2;
        return providerOf;
    }

    @Override
    protected boolean isFilterStopped(IntentFilter filter, int match) {
        sIndex = (sCounter + 59) % 128;
        int i2 = sIndex % 2;
        boolean checkFlags = checkFlags((PackageParser.ProviderIntentInfo) filter, match);
        int bi = (sIndex + 11) % 128;
        sCounter = bi;
        if ((bi % 2 != 0 ? (char) 5 : '&') != '&') {
            int i3 = 89 / 0;
            return checkFlags;
        }
        return checkFlags;
    }

    @Override
    public List<ResolveInfo> queryIntent(Intent intent, String resolvedType, boolean defaultOnly, int userId) {
        int bi = sCounter + 91;
        sIndex = bi % 128;
        if (bi % 2 == 0) {
            int i2 = 22 / 0;
        }
        if (!defaultOnly) {
            sCounter = (sIndex + 67) % 128;
        }
        // 65536 is PackageManager.MATCH_DEFAULT_ONLY
        this.queryFlags = defaultOnly ? 65536 : 0;
        return super.queryIntent(intent, resolvedType, defaultOnly, userId);
    }

    /**
     * Keeps the whole flag word for buildResolveInfo and derives defaultOnly from bit 65536; for
     * example, flags 65600 (65536 | 64) give defaultOnly true and also attach the matched filter
     * to each result.
     */
    public List<ResolveInfo> ActionBar(Intent intent, String resolvedType, int flags, int userId) {
        this.queryFlags = flags;
        boolean defaultOnly = false;
        if ((flags & 65536) != 0) {
            int bi = sCounter + 103;
            sIndex = bi % 128;
            defaultOnly = true;
            sIndex = (sCounter + 89) % 128;
        }
        return super.queryIntent(intent, resolvedType, defaultOnly, userId);
    }

    /**
     * Restricts the search to the given providers: each provider's non-empty intent list becomes
     * one array, and the arrays go to queryIntentFromList. A null list returns null rather than an
     * empty list.
     */
    public List<ResolveInfo> ActionBar(Intent intent, String resolvedType, int flags, ArrayList<PackageParser.Provider> packageProviders, int userId) {
        if (packageProviders != null) {
            this.queryFlags = flags;
            boolean defaultOnly = (flags & 65536) != 0;
            int N = packageProviders.size();
            ArrayList<IntentFilter[]> listCut = new ArrayList<>(N);
            for (int i = 0; i < N; i++) {
                sIndex = (sCounter + 95) % 128;
                int i2 = sIndex % 2;
                ArrayList<PackageParser.ProviderIntentInfo> intentInfos = packageProviders.get(i).intents;
                // Providers whose intents are null or empty add nothing, so no empty arrays reach
                // queryIntentFromList.
                if (intentInfos != null) {
                    int bi = sCounter + 101;
                    sIndex = bi % 128;
                    if (bi % 2 == 0) {
                        throw null;
                    }
                    if (intentInfos.size() > 0) {
                        PackageParser.ProviderIntentInfo[] array = new PackageParser.ProviderIntentInfo[intentInfos.size()];
                        intentInfos.toArray(array);
                        listCut.add(array);
                    }
                }
            }
            return super.queryIntentFromList(intent, resolvedType, defaultOnly, listCut, userId);
        }
        return null;
    }

    /**
     * Registers a provider; the map entry is written before the filters are added, and unlike the
     * list query this expects provider.intents to be non-null.
     */
    public final void TaskDescription(PackageParser.Provider provider) {
        if (this.TaskDescription.containsKey(provider.getComponentName())) {
            return;
        }
        this.TaskDescription.put(provider.getComponentName(), provider);
        int size = provider.intents.size();
        for (int i = 0; i < size; i++) {
            sCounter = (sIndex + 59) % 128;
            int i2 = sCounter % 2;
            addFilter((PackageParser.ProviderIntentInfo) provider.intents.get(i));
        }
        int bi = sIndex + 105;
        sCounter = bi % 128;
        if (bi % 2 != 0) {
            throw null;
        }
    }

    /**
     * Unregisters a provider by removing its map entry and each of its filters; the filters are
     * removed even when the component was never registered.
     */
    public final void Application(PackageParser.Provider provider) {
        sIndex = (sCounter + 89) % 128;
        int i2 = sIndex % 2;
        this.TaskDescription.remove(provider.getComponentName());
        int size = provider.intents.size();
        for (int i = 0; i < size; i++) {
            sCounter = (sIndex + 53) % 128;
            int i3 = sCounter % 2;
            removeFilter((PackageParser.ProviderIntentInfo) provider.intents.get(i));
        }
        int bi = sCounter + 99;
        sIndex = bi % 128;
        if (bi % 2 == 0) {
            int i4 = 90 / 0;
        }
    }

    /**
     * Scans resolveList from the end and returns false once an entry's providerInfo has the same
     * name and packageName. Both fields are compared with ==, so only identical String instances
     * count as a match. Each entry must carry a non-null providerInfo.
     */
    protected boolean isUniqueProvider(PackageParser.ProviderIntentInfo info, List<ResolveInfo> resolveList) {
        sIndex = (sCounter + 89) % 128;
        int i = sIndex % 2;
        ProviderInfo info2 = info.provider.info;
        for (int i2 = resolveList.size() - 1; i2 >= 0; i2--) {
            ProviderInfo providerInfo = resolveList.get(i2).providerInfo;
            if (providerInfo.name == info2.name) {
                boolean z = providerInfo.packageName == info2.packageName;
                if (z) {
                    sIndex = (sCounter + 31) % 128;
                    int i3 = sIndex % 2;
                    return false;
                }
            }
        }
        return true;
    }

    protected PackageParser.ProviderIntentInfo[] newIntentArray(int size) {
        sIndex = (sCounter + 23) % 128;
        int i = sIndex % 2;
        PackageParser.ProviderIntentInfo[] array = new PackageParser.ProviderIntentInfo[size];
        sCounter = (sIndex + 125) % 128;
        int i2 = sCounter % 2;
        return array;
    }

    /**
     * The name must be non-null, since equals is called on it.
     */
    protected boolean ownerEquals(String name, PackageParser.ProviderIntentInfo info) {
        sCounter = (sIndex + 57) % 128;
        int i = sCounter % 2;
        boolean equals = name.equals(info.provider.owner.packageName);
        sCounter = (sIndex + 61) % 128;
        int i2 = sCounter % 2;
        return equals;
    }

    /**
     * Returns null when the provider is not enabled or matching for queryFlags and userId, or when
     * no ProviderInfo can be generated. Otherwise it fills a ResolveInfo from the generated info
     * and the filter. The owner's mExtras must be a PackageSettingEx, because its per-user state
     * feeds generateProviderInfo.
     */
    protected ResolveInfo buildResolveInfo(PackageParser.ProviderIntentInfo info, int match, int userId) {
        PackageParser.Provider provider;
        PackageSettingEx ps;
        sIndex = (sCounter + 9) % 128;
        if ((sIndex % 2 == 0 ? ')' : 'R') != ')') {
            provider = info.provider;
            ps = (PackageSettingEx) provider.owner.mExtras;
            if (!ComponentStateUtils.isEnabledAndMatch(provider.info, this.queryFlags, userId)) {
                return null;
            }
        } else {
            provider = info.provider;
            ps = (PackageSettingEx) provider.owner.mExtras;
            boolean visible = ComponentStateUtils.isEnabledAndMatch(provider.info, this.queryFlags, userId);
            int i2 = 5 / 0;
            if (!visible) {
                return null;
            }
        }
        // Per-user state from the package setting makes the generated ProviderInfo reflect userId.
        ProviderInfo pi = ComponentInfoGenerator.generateProviderInfo(provider, this.queryFlags, ps.getUserState(userId), userId, null);
        // True only when pi is null; the provider is then left out of the results.
        if ((pi == null ? 31 : '_') != '_') {
            return null;
        }
        ResolveInfo res = new ResolveInfo();
        res.providerInfo = pi;
        // 64 is PackageManager.GET_RESOLVED_FILTER
        if (((this.queryFlags & 64) == 0 ? '.' : ')') != '.') {
            sIndex = (sCounter + 3) % 128;
            int i2 = sIndex % 2;
            // The filter is attached only when the caller asked for it through queryFlags.
            res.filter = info;
        }
        // Priority and preferredOrder are read by RESOLVE_PRIORITY_SORTER in sortResults.
        res.priority = info.getPriority();
        res.preferredOrder = provider.owner.mPreferredOrder;
        res.match = match;
        res.isDefault = info.hasDefault;
        res.labelRes = info.labelRes;
        res.nonLocalizedLabel = info.nonLocalizedLabel;
        res.icon = info.icon;
        return res;
    }

    @Override
    protected void sortResults(List results) {
        sIndex = (sCounter + 87) % 128;
        int i = sIndex % 2;
        Collections.sort(results, IntentResolver.RESOLVE_PRIORITY_SORTER);
        if (i == 0) {
            throw null;
        }
    }

    /**
     * Maps a filter back to its owning Provider, the object getService hands to the inherited
     * resolver.
     */
    protected Object providerOf(PackageParser.ProviderIntentInfo filter) {
        sCounter = (sIndex + 103) % 128;
        int i = sCounter % 2;
        PackageParser.Provider provider = filter.provider;
        sIndex = (sCounter + 113) % 128;
        int i2 = sIndex % 2;
        return provider;
    }

    /**
     * Ignores both arguments and returns false.
     */
    protected boolean checkFlags(PackageParser.ProviderIntentInfo info, int match) {
        sIndex = (sCounter + 73) % 128;
        int i = sIndex % 2;
        return false;
    }
}
