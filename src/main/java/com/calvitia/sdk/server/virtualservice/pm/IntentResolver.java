package com.calvitia.sdk.server.virtualservice.pm;

import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.util.ArrayMap;
import android.util.ArraySet;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Filters indexed by scheme, mime type and action, and the intent query over them (the framework's
 * IntentResolver algorithm). Subclasses say how a matched filter becomes a result. The index arrays
 * are null-terminated and grow through newArray.
 */
public abstract class IntentResolver<F extends IntentFilter, R> {
    private static final String TAG = "IntentResolver";

    /**
     * Orders results by priority, then preferred order, default first, then match quality, all
     * descending.
     */
    public static final Comparator<ResolveInfo> RESOLVE_PRIORITY_SORTER = (r1, r2) -> {
        if (r1.priority != r2.priority) {
            return r1.priority > r2.priority ? -1 : 1;
        }
        if (r1.preferredOrder != r2.preferredOrder) {
            return r1.preferredOrder > r2.preferredOrder ? -1 : 1;
        }
        if (r1.isDefault != r2.isDefault) {
            return r1.isDefault ? -1 : 1;
        }
        if (r1.match != r2.match) {
            return r1.match > r2.match ? -1 : 1;
        }
        return 0;
    };
    public static final Comparator<ResolveInfo> sResolveInfoComparator = RESOLVE_PRIORITY_SORTER;

    private static final Comparator<Object> FILTER_PRIORITY_SORTER = (o1, o2) ->
            Integer.compare(((IntentFilter) o2).getPriority(), ((IntentFilter) o1).getPriority());

    private final ArraySet<F> mFilters = new ArraySet<>();
    private final ArrayMap<String, F[]> mTypeToFilter = new ArrayMap<>();
    private final ArrayMap<String, F[]> mBaseTypeToFilter = new ArrayMap<>();
    private final ArrayMap<String, F[]> mWildTypeToFilter = new ArrayMap<>();
    private final ArrayMap<String, F[]> mSchemeToFilter = new ArrayMap<>();
    private final ArrayMap<String, F[]> mActionToFilter = new ArrayMap<>();
    private final ArrayMap<String, F[]> mTypedActionToFilter = new ArrayMap<>();

    public void addFilter(F f) {
        mFilters.add(f);
        int numS = register(f, f.schemesIterator(), mSchemeToFilter);
        int numT = registerMimeTypes(f);
        if (numS == 0 && numT == 0) {
            register(f, f.actionsIterator(), mActionToFilter);
        }
        if (numT != 0) {
            register(f, f.actionsIterator(), mTypedActionToFilter);
        }
    }

    public void removeFilter(F f) {
        mFilters.remove(f);
        int numS = unregister(f, f.schemesIterator(), mSchemeToFilter);
        int numT = unregisterMimeTypes(f);
        if (numS == 0 && numT == 0) {
            unregister(f, f.actionsIterator(), mActionToFilter);
        }
        if (numT != 0) {
            unregister(f, f.actionsIterator(), mTypedActionToFilter);
        }
    }

    public Set<F> filterSet() {
        return Collections.unmodifiableSet(mFilters);
    }

    public List<R> queryIntentFromList(Intent intent, String resolvedType, boolean defaultOnly, ArrayList<F[]> listCut, int userId) {
        ArrayList<R> resultList = new ArrayList<>();
        Set<String> categories = intent.getCategories();
        String scheme = intent.getScheme();
        for (int i = 0; i < listCut.size(); i++) {
            buildResolveList(intent, categories, defaultOnly, resolvedType, scheme, listCut.get(i), resultList, userId);
        }
        sortResults(resultList);
        return resultList;
    }

    public List<R> queryIntent(Intent intent, String resolvedType, boolean defaultOnly, int userId) {
        String scheme = intent.getScheme();
        ArrayList<R> finalList = new ArrayList<>();
        F[] firstTypeCut = null;
        F[] secondTypeCut = null;
        F[] thirdTypeCut = null;
        F[] schemeCut = null;

        // A resolved type picks the filters for that exact type, its base type and the wild types.
        if (resolvedType != null) {
            int slashpos = resolvedType.indexOf('/');
            if (slashpos > 0) {
                String baseType = resolvedType.substring(0, slashpos);
                if (!baseType.equals("*")) {
                    if (resolvedType.length() != slashpos + 2 || resolvedType.charAt(slashpos + 1) != '*') {
                        firstTypeCut = mTypeToFilter.get(resolvedType);
                    } else {
                        firstTypeCut = mBaseTypeToFilter.get(baseType);
                    }
                    secondTypeCut = mWildTypeToFilter.get(baseType);
                    thirdTypeCut = mWildTypeToFilter.get("*");
                } else if (intent.getAction() != null) {
                    // "*/*" matches any filter with a type for this action.
                    firstTypeCut = mTypedActionToFilter.get(intent.getAction());
                }
            }
        }
        if (scheme != null) {
            schemeCut = mSchemeToFilter.get(scheme);
        }
        // With neither type nor scheme, only the filters that declare no data are searched.
        if (resolvedType == null && scheme == null && intent.getAction() != null) {
            firstTypeCut = mActionToFilter.get(intent.getAction());
        }

        Set<String> categories = intent.getCategories();
        if (firstTypeCut != null) {
            buildResolveList(intent, categories, defaultOnly, resolvedType, scheme, firstTypeCut, finalList, userId);
        }
        if (secondTypeCut != null) {
            buildResolveList(intent, categories, defaultOnly, resolvedType, scheme, secondTypeCut, finalList, userId);
        }
        if (thirdTypeCut != null) {
            buildResolveList(intent, categories, defaultOnly, resolvedType, scheme, thirdTypeCut, finalList, userId);
        }
        if (schemeCut != null) {
            buildResolveList(intent, categories, defaultOnly, resolvedType, scheme, schemeCut, finalList, userId);
        }
        sortResults(finalList);
        return finalList;
    }

    /**
     * Whether another result may be added for this filter; e.g. false when dest already holds one
     * for the same component.
     */
    protected boolean allowFilterResult(F filter, List<R> dest) {
        return true;
    }

    protected boolean isFilterStopped(F filter, int userId) {
        return false;
    }

    protected abstract boolean isPackageForFilter(String packageName, F filter);

    /** Makes the index arrays; a subclass overrides this or newCallbackArray. */
    protected F[] newArray(int size) {
        return newCallbackArray(size);
    }

    protected F[] newCallbackArray(int size) {
        throw new UnsupportedOperationException(getClass().getName() + " makes no filter array");
    }

    /** The result for a matched filter, or null to drop it; a subclass overrides this or toResolveInfo. */
    protected R newResult(F filter, int match, int userId) {
        return toResolveInfo(filter, match, userId);
    }

    @SuppressWarnings("unchecked")
    protected R toResolveInfo(F filter, int match, int userId) {
        return (R) filter;
    }

    /** The component a filter belongs to. */
    protected Object getService(F filter) {
        return filter;
    }

    @SuppressWarnings("unchecked")
    protected void sortResults(List<R> results) {
        Collections.sort(results, (Comparator<R>) (Comparator<?>) FILTER_PRIORITY_SORTER);
    }

    private void buildResolveList(Intent intent, Set<String> categories, boolean defaultOnly, String resolvedType,
                                  String scheme, F[] src, List<R> dest, int userId) {
        String action = intent.getAction();
        Uri data = intent.getData();
        String packageName = intent.getPackage();
        boolean excludingStopped = intent.isExcludingStopped();
        for (F filter : src) {
            if (filter == null) {
                break;
            }
            if (excludingStopped && isFilterStopped(filter, userId)) {
                continue;
            }
            if (packageName != null && !isPackageForFilter(packageName, filter)) {
                continue;
            }
            if (!allowFilterResult(filter, dest)) {
                continue;
            }
            int match = filter.match(action, resolvedType, scheme, data, categories, TAG);
            if (match >= 0 && (!defaultOnly || filter.hasCategory(Intent.CATEGORY_DEFAULT))) {
                R oneResult = newResult(filter, match, userId);
                if (oneResult != null) {
                    dest.add(oneResult);
                }
            }
        }
    }

    private int registerMimeTypes(F filter) {
        Iterator<String> i = filter.typesIterator();
        if (i == null) {
            return 0;
        }
        int num = 0;
        while (i.hasNext()) {
            String name = i.next();
            num++;
            String baseName = name;
            int slashpos = name.indexOf('/');
            if (slashpos > 0) {
                baseName = name.substring(0, slashpos).intern();
            } else {
                name = name + "/*";
            }
            addToMap(mTypeToFilter, name, filter);
            addToMap(slashpos > 0 ? mBaseTypeToFilter : mWildTypeToFilter, baseName, filter);
        }
        return num;
    }

    private int unregisterMimeTypes(F filter) {
        Iterator<String> i = filter.typesIterator();
        if (i == null) {
            return 0;
        }
        int num = 0;
        while (i.hasNext()) {
            String name = i.next();
            num++;
            String baseName = name;
            int slashpos = name.indexOf('/');
            if (slashpos > 0) {
                baseName = name.substring(0, slashpos).intern();
            } else {
                name = name + "/*";
            }
            removeFromMap(mTypeToFilter, name, filter);
            removeFromMap(slashpos > 0 ? mBaseTypeToFilter : mWildTypeToFilter, baseName, filter);
        }
        return num;
    }

    private int register(F filter, Iterator<String> i, ArrayMap<String, F[]> dest) {
        if (i == null) {
            return 0;
        }
        int num = 0;
        while (i.hasNext()) {
            num++;
            addToMap(dest, i.next(), filter);
        }
        return num;
    }

    private int unregister(F filter, Iterator<String> i, ArrayMap<String, F[]> dest) {
        if (i == null) {
            return 0;
        }
        int num = 0;
        while (i.hasNext()) {
            num++;
            removeFromMap(dest, i.next(), filter);
        }
        return num;
    }

    private void addToMap(ArrayMap<String, F[]> map, String name, F filter) {
        F[] array = map.get(name);
        if (array == null) {
            array = newArray(2);
            map.put(name, array);
            array[0] = filter;
            return;
        }
        int n = array.length;
        int i = n;
        while (i > 0 && array[i - 1] == null) {
            i--;
        }
        if (i < n) {
            array[i] = filter;
        } else {
            F[] newa = newArray((n * 3) / 2);
            System.arraycopy(array, 0, newa, 0, n);
            newa[n] = filter;
            map.put(name, newa);
        }
    }

    private void removeFromMap(ArrayMap<String, F[]> map, String name, F object) {
        F[] array = map.get(name);
        if (array == null) {
            return;
        }
        int last = array.length - 1;
        while (last >= 0 && array[last] == null) {
            last--;
        }
        for (int idx = last; idx >= 0; idx--) {
            if (array[idx] == object) {
                int remain = last - idx;
                if (remain > 0) {
                    System.arraycopy(array, idx + 1, array, idx, remain);
                }
                array[last] = null;
                last--;
            }
        }
        if (last < 0) {
            map.remove(name);
        } else if (last < (array.length / 2)) {
            F[] newa = newArray(last + 2);
            System.arraycopy(array, 0, newa, 0, last + 1);
            map.put(name, newa);
        }
    }
}
