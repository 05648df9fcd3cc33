/*
 * Resolves intents against activity intent filters for a package manager, on top of the
 * IntentResolver base class. Activities are registered with their filters by the add method and
 * dropped by the remove method, and the TaskDescription map indexes them by component. A query
 * first stores its match flags in mFlags and then runs the base resolver. During that run the base
 * class calls back into the overrides to check package ownership, skip duplicate activities, build
 * a ResolveInfo for each hit and sort by priority. Because the flags live in mFlags rather than
 * being passed along, a query must set them before results are built.
 */
package com.calvitia.sdk.server.virtualservice.pm;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageParser;
import android.content.pm.ResolveInfo;
import android.util.ArrayMap;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

final class Application extends IntentResolver {
    // Counters that drive the branch predicates spread through this class.
    private static int sCounterA = 0;
    private static int sCounterB = 1;
    // Share and view actions.
    private static final Set<String> SHARE_ACTIONS;
    /**
     * Match flags of the query in progress, read when each ResolveInfo is built; every query entry
     * point overwrites it before calling into the base resolver.
     */
    private int mFlags;
    /**
     * Registered activities keyed by component name; filled by ActionBar(Activity, String) and
     * emptied by Application(Activity, String), with put replacing any earlier entry for the same
     * component.
     */
    public final ArrayMap<ComponentName, PackageParser.Activity> TaskDescription
            = new ArrayMap<>();

    static {
        // The set is only read through contains(), so insertion order does not affect the result.
        SHARE_ACTIONS = new LinkedHashSet<>();
        SHARE_ACTIONS.add(Intent.ACTION_SEND);
        SHARE_ACTIONS.add(Intent.ACTION_SENDTO);
        SHARE_ACTIONS.add(Intent.ACTION_SEND_MULTIPLE);
        SHARE_ACTIONS.add(Intent.ACTION_VIEW);
        int step = sCounterA + 59;
        sCounterB = step % 128;
        int parity = step % 2;
    }

    /**
     * Reports whether the filter belongs to an activity of the given package.
     */
    @Override
    protected boolean isPackageForFilter(String packageValue, IntentFilter filterObj) {
        int step = sCounterA + 35;
        sCounterB = step % 128;
        int trap = step % 2 == 0 ? 1 : 0;
        // The cast assumes the resolver holds only ActivityIntentInfo filters, as the registration
        // method adds; any other filter type throws ClassCastException.
        boolean matchesPackage = StateListAnimator(packageValue, (PackageParser.ActivityIntentInfo) filterObj);
        if (trap != 0) {
            try {
                int unused = 60 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        int step2 = sCounterB + 107;
        sCounterA = step2 % 128;
        int parity = step2 % 2;
        return matchesPackage;
    }

    /**
     * Lets the base resolver allocate filter arrays of the concrete ActivityIntentInfo type.
     */
    @Override
    protected IntentFilter[] newArray(int len) {
        int step = sCounterA + 27;
        sCounterB = step % 128;
        int branch = step % 2 == 0 ? 78 : 99;
        PackageParser.ActivityIntentInfo[] infos = Application(len);
        if (branch == 78) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
        return infos;
    }

    /**
     * Turns a matched filter into the result object for the given user, or null when the activity
     * is disabled or no ActivityInfo can be generated.
     */
    @Override
    protected Object newResult(IntentFilter intentFilter, int match, int userId) {
        int step = sCounterA + 49;
        sCounterB = step % 128;
        int parity = step % 2;
        ResolveInfo resolveInfo = Application((PackageParser.ActivityIntentInfo) intentFilter, match, userId);
        int step2 = sCounterA + 73;
        sCounterB = step2 % 128;
        int parity2 = step2 % 2;
        return resolveInfo;
    }

    /**
     * Called per matching filter with the results so far; false keeps an activity that is already
     * in the list from being added a second time.
     */
    @Override
    protected boolean allowFilterResult(IntentFilter filterObj, List resultObj) {
        int step = sCounterB + 61;
        sCounterA = step % 128;
        int trap = step % 2 != 0 ? 1 : 0;
        boolean allowed = ActionBar((PackageParser.ActivityIntentInfo) filterObj, resultObj);
        if (trap == 1) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
        return allowed;
    }

    /**
     * The owning object of a filter is its activity, so filters of the same activity share one
     * owner.
     */
    @Override
    protected Object getService(IntentFilter intentFilter) {
        int step = sCounterB + 1;
        sCounterA = step % 128;
        int parity = step % 2;
        Object owner = StateListAnimator((PackageParser.ActivityIntentInfo) intentFilter);
        int step2 = sCounterB + 1;
        sCounterA = step2 % 128;
        int parity2 = step2 % 2;
        return owner;
    }

    /**
     * A filter is never treated as stopped, because the helper always returns false.
     */
    @Override
    protected boolean isFilterStopped(IntentFilter intentFilter, int userId) {
        int step = sCounterB + 65;
        sCounterA = step % 128;
        int parity = step % 2;
        boolean isFilterStopped = TaskDescription((PackageParser.ActivityIntentInfo) intentFilter, userId);
        int step2 = sCounterA + 21;
        sCounterB = step2 % 128;
        if ((step2 % 2 == 0 ? 83 : 96) != 83) {
            return isFilterStopped;
        }
        try {
            int unused = 82 / 0;
            return isFilterStopped;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Maps the defaultOnly flag onto mFlags and then resolves through the base class, so this
     * entry point always replaces any flags left by an earlier query.
     */
    @Override
    public List<ResolveInfo> queryIntent(Intent intent, String resolvedType, boolean defaultOnly,
                                         int userId) {
        int step = sCounterA + 77;
        int next = step % 128;
        sCounterB = next;
        int parity = step % 2;
        int flags = 0;
        if ((parity == 0 ? 0 : 1) != 0) {
            if ((defaultOnly ? 1 : 0) != 1) {
                next += 75;
                sCounterA = next % 128;
                int parity2 = next % 2;
            } else {
                // 65536 is 0x10000, PackageManager.MATCH_DEFAULT_ONLY, the same bit the flag-based
                // overloads test to derive defaultOnly.
                flags = 65536;
            }
        } else {
            int branch;
            try {
                int unused = 20 / 0;
                branch = defaultOnly ? 86 : 23;
            } catch (Throwable e) {
                throw e;
            }
            if (branch == 23) {
                next += 75;
                sCounterA = next % 128;
                int parity2 = next % 2;
            } else {
                flags = 65536;
            }
        }
        // Set before the base query runs, because result building reads mFlags while the query is
        // in progress; for example defaultOnly=true gives mFlags 0x10000 and defaultOnly=false
        // gives 0.
        this.mFlags = flags;
        return super.queryIntent(intent, resolvedType, defaultOnly, userId);
    }

    /**
     * Compares the package name with the filter's owning package; a null packageName throws
     * NullPointerException rather than returning false.
     */
    protected boolean StateListAnimator(String packageName, PackageParser.ActivityIntentInfo filter) {
        int step = sCounterA + 31;
        sCounterB = step % 128;
        int trap = step % 2 == 0 ? 1 : 0;
        boolean matches = packageName.equals(filter.activity.owner.packageName);
        if (trap == 1) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
        return matches;
    }

    /**
     * Allocates a new array of len empty slots; len must not be negative.
     */
    protected PackageParser.ActivityIntentInfo[] Application(int len) {
        int base = sCounterB;
        int step = base + 115;
        sCounterA = step % 128;
        int parity = step % 2;
        int trap = parity != 0 ? 1 : 0;
        PackageParser.ActivityIntentInfo[] infos = new PackageParser.ActivityIntentInfo[len];
        if (trap != 0) {
            try {
                int unused = 62 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        base += 17;
        sCounterA = base % 128;
        if ((base % 2 != 0 ? 0 : 1) != 0) {
            return infos;
        }
        try {
            int length = ((Object[]) null).length;
            return infos;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Resolves with a full flag set. defaultOnly is derived from bit 0x10000, and every bit,
     * including 0x40, stays in mFlags for result building.
     */
    public List<ResolveInfo> ActionBar(Intent intent, String resolvedType, int flags,
                                       int userId) {
        int base = sCounterB;
        int step = base + 59;
        sCounterA = step % 128;
        int branch = step % 2 != 0 ? 26 : 94;
        boolean defaultOnly = false;
        this.mFlags = flags;
        if (branch != 94
                ? ((flags & 0x10000) != 0 ? 84 : 21) != 21
                : ((flags & 0x10000) != 0 ? 1 : 0) == 1) {
            base += 65;
            sCounterA = base % 128;
            int parity = base % 2;
            defaultOnly = true;
        }
        // Calls super.queryIntent rather than this.queryIntent, because the override would reset
        // mFlags to only 0 or 0x10000 and lose the other bits the caller passed.
        return super.queryIntent(intent, resolvedType, defaultOnly, userId);
    }

    /**
     * Resolves only against the given activities instead of every registered filter, and returns
     * null when the list is null.
     */
    public List<ResolveInfo> ActionBar(Intent intent, String resolvedType, int flags,
                                       ArrayList<PackageParser.Activity> activities, int userId) {
        int base = sCounterA;
        int step = base + 109;
        sCounterB = step % 128;
        int parity = step % 2;
        int index = 0;
        if (activities == null) {
            base += 115;
            sCounterB = base % 128;
            if (base % 2 == 0) {
                try {
                    int unused = 50 / 0;
                    return null;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return null;
        }
        this.mFlags = flags;
        boolean defaultOnly;
        // Bit 0x10000 set gives defaultOnly=true, and clear gives false; for example flags 0x10040
        // gives defaultOnly=true and keeps 0x40 in mFlags.
        if (((flags & 0x10000) != 0 ? 0 : 1) != 1) {
            base += 121;
            sCounterB = base % 128;
            int parity2 = base % 2;
            defaultOnly = true;
        } else {
            base += 83;
            sCounterB = base % 128;
            int parity2 = base % 2;
            defaultOnly = false;
        }
        // Each activity contributes one array of its filters to the list; activities whose intents
        // are null or empty are skipped, so listCut can hold fewer than N entries.
        int N = activities.size();
        ArrayList listCut = new ArrayList<>(N);
        for (; (index < N ? 41 : 76) == 41; index++) {
            int loopStep = sCounterB + 71;
            sCounterA = loopStep % 128;
            int loopParity = loopStep % 2;
            ArrayList<PackageParser.ActivityIntentInfo> intents = activities.get(index).intents;
            if ((intents != null ? 89 : 65) == 89) {
                int innerStep = sCounterB + 71;
                sCounterA = innerStep % 128;
                int innerParity = innerStep % 2;
                if (intents.size() > 0) {
                    PackageParser.ActivityIntentInfo[] array = new PackageParser.ActivityIntentInfo[intents.size()];
                    intents.toArray(array);
                    listCut.add(array);
                }
            }
        }
        // The base resolver matches against these per-activity arrays and uses the same callbacks
        // and mFlags as a normal query.
        return super.queryIntentFromList(intent, resolvedType, defaultOnly, listCut, userId);
    }

    /**
     * Returns the first activity in the list related to activityInfo by name or by alias target,
     * checking four cases in order for each candidate, or null if none matches.
     */
    private PackageParser.Activity findMatchingActivity(List<PackageParser.Activity> activityList,
                                                        ActivityInfo activityInfo) {
        int step = sCounterA + 43;
        sCounterB = step % 128;
        int parity = step % 2;
        Iterator<PackageParser.Activity> iterator;
        if (parity == 0) {
            iterator = activityList.iterator();
            try {
                int unused = 61 / 0;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            iterator = activityList.iterator();
        }
        while ((iterator.hasNext() ? 79 : 63) != 63) {
            PackageParser.Activity activity = iterator.next();
            // Case 1: same class name.
            if ((activity.info.name.equals(activityInfo.name) ? 1 : 0) != 0) {
                int nameStep = sCounterB + 23;
                sCounterA = nameStep % 128;
                if (nameStep % 2 != 0) {
                    try {
                        ((Application) null).superHashCode();
                        return activity;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                return activity;
            }
            // Case 2: the candidate is the real activity that activityInfo aliases. A null
            // targetActivity never equals a name, so non-aliases skip this case.
            if (activity.info.name.equals(activityInfo.targetActivity)) {
                int targetStep = sCounterA + 109;
                sCounterB = targetStep % 128;
                if ((targetStep % 2 != 0 ? 1 : 0) == 0) {
                    try {
                        int length = ((Object[]) null).length;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                return activity;
            }
            // Cases 3 and 4 apply only when the candidate itself is an alias: either it points at
            // activityInfo, or both point at the same target.
            String targetActivity = activity.info.targetActivity;
            if (targetActivity != null) {
                int aliasStep = sCounterA + 117;
                sCounterB = aliasStep % 128;
                int aliasParity = aliasStep % 2;
                if (targetActivity.equals(activityInfo.name)) {
                    return activity;
                }
                // If activityInfo.targetActivity is null, equals returns false and the loop moves
                // on to the next candidate.
                if ((activity.info.targetActivity.equals(activityInfo.targetActivity) ? 86 : 80) != 86) {
                    continue;
                }
                int sameTargetStep = sCounterA + 119;
                sCounterB = sameTargetStep % 128;
                if (sameTargetStep % 2 == 0) {
                    try {
                        ((Application) null).superHashCode();
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                return activity;
            }
        }
        return null;
    }

    /**
     * Removes every filter from {@code list} whose provided values contain none of the
     * values from {@code allowList}.
     */
    private <T> void removeMatching(List<PackageParser.ActivityIntentInfo> list,
                                    ActionBar<T> provider, Iterator<T> allowList) {
        // Narrows the list one allowList value at a time: for each value, every filter whose
        // provider yields no equal element is removed. Survivors therefore provide every value
        // checked. For example, with values [a, b], a filter providing [a, b] stays and one
        // providing [a] is removed on b. Stops as soon as the list is empty.
        while (allowList.hasNext() && list.size() != 0) {
            T next = allowList.next();
            // A fresh iterator is taken for each value, so removals made for earlier values have
            // already shrunk the list.
            Iterator<PackageParser.ActivityIntentInfo> it = list.iterator();
            while (true) {
                boolean hasNext = it.hasNext();
                boolean found = true;
                if (!hasNext) {
                    break;
                }
                int step = sCounterA + 9;
                sCounterB = step % 128;
                int parity = step % 2;
                // The provider picks which filter component is compared: actions, categories,
                // schemes or authorities, depending on the subclass.
                Iterator<T> it2 = provider.ActionBar(it.next());
                while (true) {
                    matching:
                    {
                        // A null iterator means the filter declares nothing of that kind, so it
                        // counts as not matching and the filter is removed.
                        if (it2 != null) {
                            int checkStep = sCounterB + 101;
                            sCounterA = checkStep % 128;
                            if (checkStep % 2 != 0) {
                                boolean hasNext2 = it2.hasNext();
                                try {
                                    int unused = 65 / 0;
                                } catch (Throwable e) {
                                    throw e;
                                }
                                if (!hasNext2) {
                                    found = false;
                                    break matching;
                                }
                            } else if (!it2.hasNext()) {
                                found = false;
                                break matching;
                            }
                            T next2 = it2.next();
                            // Null elements are skipped rather than compared, which also keeps
                            // next2.equals from throwing.
                            if ((next2 != null ? 83 : 39) == 39) {
                                continue;
                            }
                            int compareStep = sCounterB + 93;
                            sCounterA = compareStep % 128;
                            int compareParity = compareStep % 2;
                            // On a mismatch the scan continues with the filter's next element; on
                            // a match control falls out of the block with found still true.
                            if ((next2.equals(next) ? 1 : 0) != 1) {
                                continue;
                            }
                            int matchStep = sCounterB + 75;
                            sCounterA = matchStep % 128;
                            int matchParity = matchStep % 2;
                        } else {
                            found = false;
                        }
                    }
                    // Removal goes through the list iterator, so the outer scan of the list stays
                    // valid.
                    if ((!found ? 29 : 66) != 66) {
                        it.remove();
                    }
                    break;
                }
            }
        }
    }

    /**
     * True when any of the filter's actions is a share or view action; a filter with no action
     * iterator or no actions gives false.
     */
    private boolean hasShareAction(PackageParser.ActivityIntentInfo filter) {
        Iterator<String> actionsIterator = filter.actionsIterator();
        int step = sCounterA + 109;
        sCounterB = step % 128;
        int parity = step % 2;
        while (actionsIterator != null && (actionsIterator.hasNext() ? 1 : 0) != 0) {
            int loopStep = sCounterB + 11;
            sCounterA = loopStep % 128;
            if (loopStep % 2 != 0) {
                String action = actionsIterator.next();
                boolean contains = SHARE_ACTIONS.contains(action);
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable e) {
                    throw e;
                }
                if (!contains) {
                    continue;
                }
            } else {
                String action = actionsIterator.next();
                if (!SHARE_ACTIONS.contains(action)) {
                    continue;
                }
            }
            // Reached only after a contained action, because the branches above continue on a
            // miss.
            return true;
        }
        return false;
    }

    /**
     * Registers an activity: records it by component name and adds each of its intent filters to
     * the resolver.
     */
    public final void ActionBar(PackageParser.Activity activity, String type) {
        int step = sCounterB + 25;
        sCounterA = step % 128;
        int parity = step % 2;
        this.TaskDescription.put(activity.getComponentName(), activity);
        int size = activity.intents.size();
        for (int index = 0; (index < size ? 1 : 0) == 1; index++) {
            int loopStep = sCounterB + 93;
            sCounterA = loopStep % 128;
            int loopParity = loopStep % 2;
            PackageParser.ActivityIntentInfo intentInfo = activity.intents.get(index);
            // Only for type "activity" is a positive priority clamped to 0; other types and
            // negative priorities keep their value. For example priority 100 becomes 0, and -5
            // stays -5. Writing "activity".equals(type) also tolerates a null type.
            if ((intentInfo.getPriority() > 0 ? 43 : 88) == 43 && "activity".equals(type)) {
                int priorityStep = sCounterA + 11;
                sCounterB = priorityStep % 128;
                int priorityParity = priorityStep % 2;
                intentInfo.setPriority(0);
            }
            // Filters are added after any clamping, so the resolver stores the adjusted priority.
            addFilter(intentInfo);
        }
        int endStep = sCounterB + 69;
        sCounterA = endStep % 128;
        int endParity = endStep % 2;
    }

    /**
     * Unregisters an activity, undoing the add method: removes its component entry and each of its
     * filters.
     */
    public final void Application(PackageParser.Activity activity, String type) {
        int step = sCounterA + 115;
        sCounterB = step % 128;
        int size;
        int index;
        if ((step % 2 == 0 ? 55 : 52) != 52) {
            this.TaskDescription.remove(activity.getComponentName());
            size = activity.intents.size();
            index = 0;
        } else {
            this.TaskDescription.remove(activity.getComponentName());
            size = activity.intents.size();
            index = 0;
        }
        while ((index < size ? 58 : 62) == 58) {
            // Each filter is removed as the same object that was added, one per index of
            // activity.intents.
            removeFilter((PackageParser.ActivityIntentInfo) activity.intents.get(index));
            index++;
            int loopStep = sCounterB + 41;
            sCounterA = loopStep % 128;
            int loopParity = loopStep % 2;
        }
    }

    /**
     * Scans the results built so far from the end and returns false as soon as one has the same
     * activity class name and package as this filter's activity.
     */
    protected boolean ActionBar(PackageParser.ActivityIntentInfo filter,
                                List<ResolveInfo> dest) {
        int step = sCounterB + 51;
        sCounterA = step % 128;
        int parity = step % 2;
        ActivityInfo activityInfo = filter.activity.info;
        int index = dest.size() - 1;
        int step2 = sCounterB + 111;
        sCounterA = step2 % 128;
        int parity2 = step2 % 2;
        for (; (index >= 0 ? 1 : 0) == 1; index--) {
            ActivityInfo destInfo = dest.get(index).activityInfo;
            // Objects.equals treats two null names or packages as equal, so null fields cannot
            // throw here.
            if (Objects.equals(destInfo.name, activityInfo.name)
                    && (Objects.equals(destInfo.packageName, activityInfo.packageName) ? 8 : 45) == 8) {
                int duplicateStep = sCounterB + 9;
                sCounterA = duplicateStep % 128;
                int duplicateParity = duplicateStep % 2;
                return false;
            }
        }
        return true;
    }

    /**
     * Builds the ResolveInfo for one matched filter, using mFlags from the current query and the
     * user's package state.
     */
    protected ResolveInfo Application(PackageParser.ActivityIntentInfo filter, int match,
                                      int userId) {
        PackageParser.Activity activity = filter.activity;
        // The owning package's extras are assumed to be a PackageSettingEx; any other type throws
        // ClassCastException.
        PackageSettingEx packageSettingEx = (PackageSettingEx) activity.owner.mExtras;
        // A disabled component, or one the flags exclude, produces no result at all.
        boolean available = ComponentStateUtils.isEnabledAndMatch(activity.info, this.mFlags, userId);
        if ((!available ? 0 : 1) != 1) {
            return null;
        }
        ActivityInfo info = ComponentInfoGenerator.generateActivityInfo(activity, this.mFlags, packageSettingEx.getUserState(userId), userId,
                null);
        if (info == null) {
            int step = sCounterB + 85;
            sCounterA = step % 128;
            if (step % 2 != 0) {
                try {
                    int length = ((Object[]) null).length;
                    return null;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return null;
        }
        ResolveInfo resolveInfo = new ResolveInfo();
        resolveInfo.activityInfo = info;
        // 0x40 is PackageManager.GET_RESOLVED_FILTER; only when it is set does the result keep a
        // reference to the matching filter.
        if (((this.mFlags & 0x40) != 0 ? 1 : 0) != 0) {
            resolveInfo.filter = filter;
            int step = sCounterA + 61;
            sCounterB = step % 128;
            int parity = step % 2;
        }
        // Priority and default status come from the filter, while preferred order comes from the
        // owning package; the base sorter uses these to order the results.
        resolveInfo.priority = filter.getPriority();
        resolveInfo.preferredOrder = activity.owner.mPreferredOrder;
        resolveInfo.match = match;
        resolveInfo.isDefault = filter.hasDefault;
        resolveInfo.labelRes = filter.labelRes;
        resolveInfo.nonLocalizedLabel = filter.nonLocalizedLabel;
        resolveInfo.icon = filter.icon;
        return resolveInfo;
    }

    /**
     * Orders results with the base class's priority comparator; Collections.sort is stable, so
     * entries that compare equal keep their order.
     */
    @Override
    protected void sortResults(List list) {
        int step = sCounterA + 15;
        sCounterB = step % 128;
        if ((step % 2 == 0 ? 0 : 1) != 1) {
            Collections.sort(list, IntentResolver.RESOLVE_PRIORITY_SORTER);
            try {
                int unused = 95 / 0;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            Collections.sort(list, IntentResolver.RESOLVE_PRIORITY_SORTER);
        }
        int step2 = sCounterB + 33;
        sCounterA = step2 % 128;
        int parity = step2 % 2;
    }

    /**
     * Returns the filter's activity, which serves as the owner object handed back to the base
     * resolver.
     */
    protected Object StateListAnimator(PackageParser.ActivityIntentInfo filter) {
        int step = sCounterA + 125;
        sCounterB = step % 128;
        int parity = step % 2;
        int trap = parity == 0 ? 0 : 1;
        PackageParser.Activity activity = filter.activity;
        if (trap == 0) {
            try {
                int unused = 65 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        int step2 = sCounterB + 45;
        sCounterA = step2 % 128;
        if ((step2 % 2 == 0 ? 1 : 0) != 1) {
            try {
                int length = ((Object[]) null).length;
                return activity;
            } catch (Throwable e) {
                throw e;
            }
        }
        return activity;
    }

    /**
     * Always returns false, whatever the filter or user.
     */
    protected boolean TaskDescription(PackageParser.ActivityIntentInfo filterObj, int userId) {
        int step = sCounterB + 121;
        sCounterA = step % 128;
        int parity = step % 2;
        return false;
    }

    /**
     * Supplies, for one filter, an iterator over the component values that removeMatching
     * compares. This base form returns null, so passing it to removeMatching removes every filter
     * that is checked.
     */
    public class ActionBar<E> {
        private static int sCounterB = 1;
        private static int sCounterA;

        public ActionBar() {
        }

        public Iterator<E> ActionBar(PackageParser.ActivityIntentInfo intentInfo) {
            int base = sCounterB;
            int step = base + 57;
            sCounterA = step % 128;
            int parity = step % 2;
            int step2 = base + 121;
            sCounterA = step2 % 128;
            if ((step2 % 2 != 0 ? 1 : 0) != 1) {
                return null;
            }
            try {
                ((ActionBar) null).superHashCode();
                return null;
            } catch (Throwable e) {
                throw e;
            }
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    /**
     * Yields the filter's authority entries, which are compared to the allow values with
     * AuthorityEntry.equals.
     */
    public class AuthoritiesIterator extends ActionBar<IntentFilter.AuthorityEntry> {
        private static int sCounterA;
        private static int sCounterB = 1;

        public AuthoritiesIterator() {
            super();
        }

        @Override
        public Iterator<IntentFilter.AuthorityEntry> ActionBar(PackageParser.ActivityIntentInfo intentInfo) {
            int step = sCounterA + 61;
            sCounterB = step % 128;
            int branch = step % 2 == 0 ? 28 : 21;
            Iterator<IntentFilter.AuthorityEntry> authoritiesIterator = intentInfo.authoritiesIterator();
            if (branch != 21) {
                try {
                    int unused = 37 / 0;
                } catch (Throwable e) {
                    throw e;
                }
            }
            int step2 = sCounterB + 107;
            sCounterA = step2 % 128;
            if ((step2 % 2 != 0 ? 0 : 1) != 1) {
                try {
                    int unused = 18 / 0;
                    return authoritiesIterator;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return authoritiesIterator;
        }
    }

    /**
     * Yields the filter's data schemes.
     */
    public class TaskDescription extends ActionBar<String> {
        private static int sCounterA;
        private static int sCounterB = 1;

        public TaskDescription() {
            super();
        }

        @Override
        public Iterator<String> ActionBar(PackageParser.ActivityIntentInfo intentInfo) {
            int step = sCounterB + 83;
            sCounterA = step % 128;
            int trap = step % 2 != 0 ? 0 : 1;
            Iterator<String> schemesIterator = intentInfo.schemesIterator();
            if (trap == 0) {
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return schemesIterator;
        }
    }

    /**
     * Yields the filter's categories.
     */
    public class Activity extends ActionBar<String> {
        private static int sCounterA;
        private static int sCounterB = 1;

        public Activity() {
            super();
        }

        @Override
        public Iterator<String> ActionBar(PackageParser.ActivityIntentInfo intentInfo) {
            int step = sCounterB + 65;
            sCounterA = step % 128;
            int parity = step % 2;
            Iterator<String> categoriesIterator = intentInfo.categoriesIterator();
            int step2 = sCounterA + 117;
            sCounterB = step2 % 128;
            if ((step2 % 2 == 0 ? 50 : 13) != 13) {
                try {
                    int length = ((Object[]) null).length;
                    return categoriesIterator;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return categoriesIterator;
        }
    }

    /**
     * Yields the filter's actions, the same iterator hasShareAction reads.
     */
    public class StateListAnimator extends ActionBar<String> {
        private static int sCounterA;
        private static int sCounterB = 1;

        public StateListAnimator() {
            super();
        }

        @Override
        public Iterator<String> ActionBar(PackageParser.ActivityIntentInfo intentInfo) {
            int step = sCounterA + 35;
            sCounterB = step % 128;
            int parity = step % 2;
            Iterator<String> actionsIterator = intentInfo.actionsIterator();
            int step2 = sCounterB + 17;
            sCounterA = step2 % 128;
            int parity2 = step2 % 2;
            return actionsIterator;
        }
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
