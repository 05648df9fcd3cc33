/*
 * Resolves intents to the services of parsed packages, building on IntentResolver. addService
 * records a service in mServices under its component name and registers each of its intent filters
 * with the base resolver, and removeService undoes both steps. Each query method stores the
 * caller's PackageManager flags in mFlags before it delegates to the base class. The overridden
 * callbacks then use those flags to turn matching filters into ResolveInfo results, drop repeat
 * hits on the same service, and sort by priority. Because mFlags is one shared field, a query must
 * set it before any results are built from it.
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

/**
 * Each callback casts the incoming IntentFilter to PackageParser.ServiceIntentInfo, so any filter
 * of another type that reaches this resolver makes the cast throw ClassCastException.
 */
final class ServiceIntentResolver extends IntentResolver {

    // Counters that drive the opaque predicates below.
    private static int sCounterShadow;
    private static int sCounter = 1;

    /**
     * Keyed by component name. Adding a service whose component name is already present replaces
     * the map entry, but addFilter is still called for each of the new service's filters.
     */
    public final ArrayMap<ComponentName, PackageParser.Service> mServices = new ArrayMap();

    /**
     * Flags of the query in progress. newResolveInfo reads them to check whether the component is
     * enabled and matches, to generate the ServiceInfo, and to decide whether to attach the
     * filter.
     */
    private int mFlags;

    @Override
    protected boolean isPackageForFilter(String s, IntentFilter filter) {
        int i = sCounterShadow + 103;
        sCounter = i % 128;
        int i2 = i % 2;
        boolean isPackageMatch = isPackageMatch(s, (PackageParser.ServiceIntentInfo) filter);
        int i3 = sCounter + 93;
        sCounterShadow = i3 % 128;
        int i4 = i3 % 2;
        return isPackageMatch;
    }

    @Override
    protected IntentFilter[] newArray(int size) {
        int i = sCounter + 73;
        sCounterShadow = i % 128;
        boolean z = i % 2 != 0;
        PackageParser.ServiceIntentInfo[] newServiceInfoArray = newServiceInfoArray(size);
        if (z) {
            try {
                int i2 = 67 / 0;
            } catch (Throwable th) {
                throw th;
            }
        }
        return newServiceInfoArray;
    }

    @Override
    protected Object newResult(IntentFilter filter, int i, int i2) {
        int i3 = sCounterShadow + 33;
        sCounter = i3 % 128;
        boolean z = i3 % 2 == 0;
        ResolveInfo newResolveInfo = newResolveInfo((PackageParser.ServiceIntentInfo) filter, i, i2);
        if (!z) {
            return newResolveInfo;
        }
        try {
            ((ServiceIntentResolver) null).superHashCode();
            return newResolveInfo;
        } catch (Throwable th) {
            throw th;
        }
    }

    @Override
    protected boolean allowFilterResult(IntentFilter filter, List list) {
        int i = sCounter + 51;
        sCounterShadow = i % 128;
        boolean z = true;
        if (i % 2 == 0) {
            z = false;
        }
        boolean allowServiceResult = allowServiceResult((PackageParser.ServiceIntentInfo) filter, list);
        if (z) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable th) {
                throw th;
            }
        }
        int i2 = sCounter + 51;
        sCounterShadow = i2 % 128;
        int i3 = i2 % 2;
        return allowServiceResult;
    }

    @Override
    protected Object getService(IntentFilter filter) {
        int i = sCounterShadow + 13;
        sCounter = i % 128;
        boolean z = i % 2 == 0;
        Object service = getFilterService((PackageParser.ServiceIntentInfo) filter);
        if (z) {
            try {
                int i2 = 83 / 0;
            } catch (Throwable th) {
                throw th;
            }
        }
        int i3 = sCounter + 69;
        sCounterShadow = i3 % 128;
        int i4 = i3 % 2;
        return service;
    }

    @Override // com.calvitia.sdk.server.virtualservice.pm.IntentResolver
    protected boolean isFilterStopped(IntentFilter filter, int i) {
        int i2 = sCounter + 5;
        sCounterShadow = i2 % 128;
        boolean z = i2 % 2 != 0;
        boolean isFilterStopped = isServiceFilterStopped((PackageParser.ServiceIntentInfo) filter, i);
        if (!z) {
            return isFilterStopped;
        }
        try {
            ((ServiceIntentResolver) null).superHashCode();
            return isFilterStopped;
        } catch (Throwable th) {
            throw th;
        }
    }

    @Override
    public List<ResolveInfo> queryIntent(Intent intent, String str, boolean z, int userId) {
        int i = sCounter;
        int i2 = i + 77;
        int i3 = i2 % 128;
        sCounterShadow = i3;
        int i4 = i2 % 2;
        int flags = 0;
        if (!z) {
            i += 7;
            sCounterShadow = i % 128;
            int i5 = i % 2;
        } else {
            i3 += 35;
            sCounter = i3 % 128;
            if (i3 % 2 == 0) {
                try {
                    int i6 = 56 / 0;
                } catch (Throwable th) {
                    throw th;
                }
            }
            flags = PackageManager.MATCH_DEFAULT_ONLY;
        }
        // This must be set before the base query runs, because newResolveInfo reads mFlags while
        // the results are built.
        mFlags = flags;
        return super.queryIntent(intent, str, z, userId);
    }

    /**
     * Keeps the caller's full flags in mFlags and derives the default-only boolean from the
     * MATCH_DEFAULT_ONLY bit. For example, MATCH_DEFAULT_ONLY | GET_RESOLVED_FILTER gives z =
     * true, and each result carries its matching filter.
     */
    public List<ResolveInfo> queryIntent(Intent intent, String str, int flags, int userId) {
        mFlags = flags;
        boolean z = false;
        if ((flags & PackageManager.MATCH_DEFAULT_ONLY) != 0) {
            z = true;
            int i = sCounterShadow + 17;
            sCounter = i % 128;
            int i2 = i % 2;
        }
        List<ResolveInfo> queryIntent = super.queryIntent(intent, str, z, userId);
        int i3 = sCounter + 83;
        sCounterShadow = i3 % 128;
        if (i3 % 2 != 0) {
            try {
                int i4 = 85 / 0;
                return queryIntent;
            } catch (Throwable th) {
                throw th;
            }
        }
        return queryIntent;
    }

    /**
     * Resolves only against the given services and not against every registered filter. A null
     * service list returns null, not an empty list.
     */
    public List<ResolveInfo> queryIntentForPackage(Intent intent, String str, int flags,
                                                   ArrayList<PackageParser.Service> arrayList, int i) {
        if (arrayList == null) {
            return null;
        }
        mFlags = flags;
        boolean z;
        if ((flags & PackageManager.MATCH_DEFAULT_ONLY) == 0) {
            z = false;
        } else {
            int i3 = sCounter + 115;
            sCounterShadow = i3 % 128;
            int i4 = i3 % 2;
            z = true;
        }
        // Builds one array of filters per service for queryIntentFromList. Services whose intents
        // list is null or empty add no array, so the result list can be shorter than the input
        // list.
        int size = arrayList.size();
        ArrayList arrayList2 = new ArrayList(size);
        for (int i5 = 0; i5 < size; i5++) {
            int i6 = sCounterShadow + 31;
            sCounter = i6 % 128;
            ArrayList<PackageParser.ServiceIntentInfo> arrayList3 = arrayList.get(i5).intents;
            if (i6 % 2 == 0) {
                try {
                    int i7 = 47 / 0;
                } catch (Throwable th) {
                    throw th;
                }
            }
            if (arrayList3 == null) {
                continue;
            }
            int i8 = sCounterShadow + 85;
            sCounter = i8 % 128;
            if (i8 % 2 == 0) {
                try {
                    int i9 = 94 / 0;
                } catch (Throwable th) {
                    throw th;
                }
            }
            if (arrayList3.size() <= 0) {
                continue;
            }
            // The filters are copied into a new array, so later changes to the service's intents
            // list do not affect this query.
            PackageParser.ServiceIntentInfo[] serviceIntentInfoArr = new PackageParser.ServiceIntentInfo[arrayList3.size()];
            arrayList3.toArray(serviceIntentInfoArr);
            arrayList2.add(serviceIntentInfoArr);
        }
        List<ResolveInfo> queryIntentFromList = super.queryIntentFromList(intent, str, z, arrayList2, i);
        int i10 = sCounterShadow + 43;
        sCounter = i10 % 128;
        if (i10 % 2 != 0) {
            return queryIntentFromList;
        }
        try {
            int i11 = 65 / 0;
            return queryIntentFromList;
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * Stores the service before registering its filters. service.intents must not be null, because
     * size() is called on it without a check.
     */
    public final void addService(PackageParser.Service service) {
        this.mServices.put(service.getComponentName(), service);
        int size = service.intents.size();
        for (int i = 0; i < size; i++) {
            int i2 = sCounterShadow + 69;
            sCounter = i2 % 128;
            int i3 = i2 % 2;
            addFilter(service.intents.get(i));
        }
        int i4 = sCounterShadow + 35;
        sCounter = i4 % 128;
        if (i4 % 2 != 0) {
            return;
        }
        try {
            int i5 = 81 / 0;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Removes the map entry by component name, but the filters it removes come from the object
     * passed in, not from the stored entry. Passing the same object that was added keeps the map
     * and the filters in step. As with addService, intents must not be null.
     */
    public final void removeService(PackageParser.Service service) {
        this.mServices.remove(service.getComponentName());
        int size = service.intents.size();
        int i = 0;
        while (true) {
            if (!(i < size)) {
                break;
            }
            removeFilter(service.intents.get(i));
            i++;
            int i2 = sCounterShadow + 51;
            sCounter = i2 % 128;
            int i3 = i2 % 2;
        }
        int i4 = sCounter + 55;
        sCounterShadow = i4 % 128;
        int i5 = i4 % 2;
    }

    // Rejects the filter when the list already holds a result for the same service.
    protected boolean allowServiceResult(PackageParser.ServiceIntentInfo serviceIntentInfo, List<ResolveInfo> list) {
        int i = sCounter + 79;
        sCounterShadow = i % 128;
        int i2 = i % 2;
        ServiceInfo serviceInfo = serviceIntentInfo.service.info;
        // Scans the results already collected from the end backwards and rejects the filter on the
        // first one with the same class name and package name. An empty list always lets the
        // filter through.
        for (int size = list.size() - 1; size >= 0; size--) {
            ServiceInfo serviceInfo2 = list.get(size).serviceInfo;
            if (serviceInfo2.name == serviceInfo.name && serviceInfo2.packageName == serviceInfo.packageName) {
                return false;
            }
            int i3 = sCounter + 91;
            sCounterShadow = i3 % 128;
            int i4 = i3 % 2;
        }
        int i5 = sCounter + 21;
        sCounterShadow = i5 % 128;
        int i6 = i5 % 2;
        return true;
    }

    protected PackageParser.ServiceIntentInfo[] newServiceInfoArray(int size) {
        int i = sCounter + 121;
        sCounterShadow = i % 128;
        int i2 = i % 2;
        PackageParser.ServiceIntentInfo[] serviceIntentInfoArr = new PackageParser.ServiceIntentInfo[size];
        int i3 = sCounterShadow + 11;
        sCounter = i3 % 128;
        int i4 = i3 % 2;
        return serviceIntentInfoArr;
    }

    /**
     * str must not be null, because equals is called on it directly.
     */
    protected boolean isPackageMatch(String str, PackageParser.ServiceIntentInfo serviceIntentInfo) {
        int i = sCounter + 119;
        sCounterShadow = i % 128;
        boolean z = i % 2 != 0;
        boolean equals = str.equals(serviceIntentInfo.service.owner.packageName);
        if (z) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable th) {
                throw th;
            }
        }
        return equals;
    }

    /**
     * Builds a ResolveInfo for one matching filter. i is the match value and i2 is the user id,
     * used both for the enabled check and to pick the package's per-user state.
     */
    protected ResolveInfo newResolveInfo(PackageParser.ServiceIntentInfo serviceIntentInfo, int i, int i2) {
        int i3 = sCounter + 99;
        sCounterShadow = i3 % 128;
        boolean z = i3 % 2 != 0;
        PackageParser.Service service = serviceIntentInfo.service;
        // The owning package's mExtras must be a PackageSettingEx, or this cast throws. Its
        // per-user state feeds the generation of the ServiceInfo below.
        PackageSettingEx extras = (PackageSettingEx) service.owner.mExtras;
        boolean enabled = ComponentStateUtils.isEnabledAndMatch(service.info, mFlags, i2);
        if (z) {
            try {
                int i4 = 93 / 0;
            } catch (Throwable th) {
                throw th;
            }
        }
        // A disabled or non-matching component yields null instead of a result.
        if (!enabled) {
            int i4 = sCounterShadow + 83;
            sCounter = i4 % 128;
            int i5 = i4 % 2;
            return null;
        }
        ServiceInfo serviceInfo = ComponentInfoGenerator.generateServiceInfo(service, mFlags, extras.getUserState(i2), i2, null);
        // Generation can still yield null after the enabled check has passed. That case also
        // returns no result.
        if (serviceInfo == null) {
            int i6 = sCounterShadow + 121;
            sCounter = i6 % 128;
            int i7 = i6 % 2;
            return null;
        }
        ResolveInfo resolveInfo = new ResolveInfo();
        resolveInfo.serviceInfo = serviceInfo;
        // The filter is attached only when the caller asked for GET_RESOLVED_FILTER. Otherwise
        // resolveInfo.filter stays unset.
        if ((mFlags & PackageManager.GET_RESOLVED_FILTER) != 0) {
            resolveInfo.filter = serviceIntentInfo;
        }
        // Priority, the default flag, the label and the icon come from the filter, while
        // preferredOrder comes from the owning package. A service with several filters can
        // therefore yield results that differ in these fields.
        resolveInfo.priority = serviceIntentInfo.getPriority();
        resolveInfo.preferredOrder = service.owner.mPreferredOrder;
        resolveInfo.match = i;
        resolveInfo.isDefault = serviceIntentInfo.hasDefault;
        resolveInfo.labelRes = serviceIntentInfo.labelRes;
        resolveInfo.nonLocalizedLabel = serviceIntentInfo.nonLocalizedLabel;
        resolveInfo.icon = serviceIntentInfo.icon;
        return resolveInfo;
    }

    @Override // com.calvitia.sdk.server.virtualservice.pm.IntentResolver
    protected void sortResults(List list) {
        int i = sCounterShadow + 11;
        sCounter = i % 128;
        int i2 = i % 2;
        Collections.sort(list, IntentResolver.RESOLVE_PRIORITY_SORTER);
        int i3 = sCounterShadow + 61;
        sCounter = i3 % 128;
        int i4 = i3 % 2;
    }

    /**
     * Returns the owning service as an Object, the type the base resolver's getService contract
     * uses.
     */
    protected Object getFilterService(PackageParser.ServiceIntentInfo serviceIntentInfo) {
        int i = sCounterShadow + 25;
        sCounter = i % 128;
        boolean z = i % 2 == 0;
        Object obj = serviceIntentInfo.service;
        if (z) {
            try {
                int i2 = 8 / 0;
            } catch (Throwable th) {
                throw th;
            }
        }
        int i3 = sCounter + 95;
        sCounterShadow = i3 % 128;
        if (i3 % 2 != 0) {
            try {
                int i4 = 71 / 0;
                return obj;
            } catch (Throwable th) {
                throw th;
            }
        }
        return obj;
    }

    /**
     * The filter and the user id are not consulted, so the answer is the same for every service
     * and every user.
     */
    protected boolean isServiceFilterStopped(PackageParser.ServiceIntentInfo serviceIntentInfo, int i) {
        int i2 = sCounter + 85;
        sCounterShadow = i2 % 128;
        int i3 = i2 % 2;
        int i4 = sCounterShadow + 83;
        sCounter = i4 % 128;
        if ((i4 % 2 != 0 ? 'C' : ':') == 'C') {
            return false;
        }
        try {
            int length = ((Object[]) null).length;
            return false;
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * Returns the hash code from the superclass implementation, bypassing any override in this
     * class.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
