/*
 * Works out which configuration bits an activity should treat as changed, and drops screen size
 * changes that do not cross a size bucket threshold. Both paths copy the current Configuration
 * before updateFrom writes newConfig into it and returns the diff, so the old values stay
 * available for the bucket check. On S and later, the filtering goes by reflection through the
 * platform's SizeConfigurationBuckets.filterDiff, using the activity record found by token.
 * Earlier versions gather thresholds from the activity's size configurations and compare the old
 * and new dp values against them.
 */
package com.calvitia.sdk.client.hook.service.am;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.IBinder;
import android.util.SparseIntArray;

import com.calvitia.sdk.client.hook.service.app.InstrumentationLiteApp;
import com.calvitia.sdk.context.HostContext;
import com.calvitia.sdk.logger.AppLogger;
import com.calvitia.sdk.reflect.MethodDef;
import com.calvitia.sdk.reflect.android.app.Ref_ActivityThread;
import com.calvitia.sdk.reflect.android.app.Ref_ClientTransactionHandler;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Filters screen size configuration changes by size buckets.
 */
public class ConfigurationChangesCompat {
    private static final int UNKNOWN_CHANGES_BIT = 1 << 29;
    private static final String SIZE_CONFIGURATION_BUCKETS = "android.window.SizeConfigurationBuckets";

    /**
     * The IBinder token is used only on S and later, and the Activity only before S.
     */
    public static int getConfigurationChanges(Configuration curr, Configuration newConfig, IBinder token, Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return getChangesFromActivityRecord(curr, newConfig, token);
        } else {
            return computeChangedBits(curr, newConfig, activity);
        }
    }

    private static int getChangesFromActivityRecord(Configuration curr, Configuration newConfig, IBinder token) {
        int changes = 0;
        Configuration cfg = new Configuration(curr);
        changes = curr.updateFrom(newConfig);
        try {
            // The record is looked up first through getLaunchingActivity, if that reflected method
            // exists, and otherwise through the transaction handler's getActivityClient.
            MethodDef<Object> getLaunchingActivity = Ref_ActivityThread.getLaunchingActivity;
            Object activityClientRecord = getLaunchingActivity != null
                    ? getLaunchingActivity.invoke(HostContext.getMainThread(), token)
                    : null;
            if (activityClientRecord == null) {
                activityClientRecord = Ref_ClientTransactionHandler.getActivityClient
                        .invoke(HostContext.getMainThread(), token);
            }
            // mSizeConfigurations is read from the record's private field by reflection.
            Field mSizeConfigurationsField = Ref_ActivityThread.ActivityClientRecord.TYPE
                    .getDeclaredField("mSizeConfigurations");
            mSizeConfigurationsField.setAccessible(true);
            Object mSizeConfigurations = mSizeConfigurationsField.get(activityClientRecord);
            Method filterDiffMethod =
                    Class.forName(SIZE_CONFIGURATION_BUCKETS)
                            .getDeclaredMethod("filterDiff", int.class, Configuration.class, Configuration.class, Class.forName(SIZE_CONFIGURATION_BUCKETS));
            // filterDiff is static, hence the null receiver; it takes the raw diff, the old and
            // new configuration and the record's buckets. If any reflective step throws, the catch
            // keeps the unfiltered updateFrom result.
            changes = (int) filterDiffMethod.invoke(null, changes, cfg, newConfig, mSizeConfigurations);
            // On this path the bit is cleared only when every reflective step succeeded, because
            // the catch skips this line.
            if ((changes & UNKNOWN_CHANGES_BIT) != 0) {
                changes &= ~UNKNOWN_CHANGES_BIT;
            }
        } catch (Exception e) {
            AppLogger.e("ConfigurationChangesCompat getConfigurationChanges: " + e);
        }
        AppLogger.d("ConfigurationChangesCompat getConfigurationChanges: " + changes);
        return changes;
    }

    private static int computeChangedBits(Configuration curr, Configuration newConfig, Activity activity) {
        int changes = 0;
        Configuration cfg = new Configuration(curr);
        changes = curr.updateFrom(newConfig);
        Configuration[] sSizeConfigurations = null;
        // The class name must match exactly: a plain Resources answers getSizeConfigurations
        // itself, while a subclass has its configurations looked up by package name from
        // InstrumentationLiteApp.
        if (activity.getResources().getClass().getName().equals(Resources.class.getName())) {
            sSizeConfigurations = getSizeConfigurations(activity.getResources());
        } else {
            sSizeConfigurations = InstrumentationLiteApp.getDefault().getSizeConfiguration(activity.getPackageName());
        }
        // If no size configurations were found, the helpers return false and the bit is dropped.
        // Example: with buckets {320, 600}, a width going from 500 to 650 crosses 600 and keeps
        // the bit, while 610 to 700 drops it unless the height crosses a threshold.
        if ((changes & ActivityInfo.CONFIG_SCREEN_SIZE) != 0) {
            boolean widthBucketChanged =
                    isWidthBucketChanged(sSizeConfigurations, cfg.screenWidthDp, newConfig.screenWidthDp);
            boolean heightBucketChanged =
                    isHeightBucketChanged(sSizeConfigurations, cfg.screenHeightDp, newConfig.screenHeightDp);
            if (!widthBucketChanged && !heightBucketChanged) {
                // Ignore screen size change if both height and width buckets are not changed.
                changes = changes & ~ActivityInfo.CONFIG_SCREEN_SIZE;
            }
        }

        // The same filter applies to smallest width, using only smallestScreenWidthDp values.
        if ((changes & ActivityInfo.CONFIG_SMALLEST_SCREEN_SIZE) != 0) {
            boolean smallestWidthBucketChanged =
                    isSmallestWidthBucketChanged(
                            sSizeConfigurations, cfg.smallestScreenWidthDp, newConfig.smallestScreenWidthDp);
            if (!smallestWidthBucketChanged) {
                // Ignore smallest screen width change if smallest width bucket is not changed.
                changes = changes & ~ActivityInfo.CONFIG_SMALLEST_SCREEN_SIZE;
            }
        }

        // Cleared on this path whatever the filtering did, after both size checks.
        if ((changes & UNKNOWN_CHANGES_BIT) != 0) {
            changes &= ~UNKNOWN_CHANGES_BIT;
        }
        return changes;
    }

    /**
     * The thresholds are the distinct defined screenWidthDp values; a null array gives no
     * thresholds and reports no change.
     */
    private static boolean isWidthBucketChanged(
            Configuration[] configs, int oldWidthDp, int newWidthDp) {
        if (configs == null) {
            return false;
        }

        // SparseIntArray keeps its keys unique and sorted, so duplicate widths collapse into one
        // threshold; the stored values are placeholders.
        SparseIntArray buckets = new SparseIntArray();
        for (int i = configs.length - 1; i >= 0; i--) {
            int widthDp = configs[i].screenWidthDp;
            if (widthDp != Configuration.SCREEN_WIDTH_DP_UNDEFINED) {
                buckets.put(widthDp, 0 /* unused */);
            }
        }

        int[] widthBuckets = toIntArray(buckets);
        return isInBuckets(widthBuckets, oldWidthDp, newWidthDp);
    }

    /**
     * Same as the width check, but over the defined screenHeightDp values.
     */
    private static boolean isHeightBucketChanged(
            Configuration[] configs, int oldHeightDp, int newHeightDp) {
        if (configs == null) {
            return false;
        }

        SparseIntArray buckets = new SparseIntArray();
        for (int i = configs.length - 1; i >= 0; i--) {
            int heightDp = configs[i].screenHeightDp;
            if (heightDp != Configuration.SCREEN_HEIGHT_DP_UNDEFINED) {
                buckets.put(heightDp, 0 /* unused */);
            }
        }

        int[] heightBuckets = toIntArray(buckets);
        return isInBuckets(heightBuckets, oldHeightDp, newHeightDp);
    }

    /**
     * Same as the width check, but over the defined smallestScreenWidthDp values.
     */
    private static boolean isSmallestWidthBucketChanged(
            Configuration[] configs, int oldWidthDp, int newWidthDp) {
        if (configs == null) {
            return false;
        }

        SparseIntArray buckets = new SparseIntArray();
        for (int i = configs.length - 1; i >= 0; i--) {
            int widthDp = configs[i].smallestScreenWidthDp;
            if (widthDp != Configuration.SMALLEST_SCREEN_WIDTH_DP_UNDEFINED) {
                buckets.put(widthDp, 0 /* unused */);
            }
        }

        int[] widthBuckets = toIntArray(buckets);
        return isInBuckets(widthBuckets, oldWidthDp, newWidthDp);
    }

    /**
     * Copies only the keys in index order, which for SparseIntArray is ascending key order.
     */
    private static int[] toIntArray(SparseIntArray a) {
        int[] result = new int[a.size()];
        for (int i = 0; i < a.size(); i++) {
            result[i] = a.keyAt(i);
        }
        return result;
    }

    /**
     * Returns {@code true} when {@code oldDp} and {@code newDp} lie on different sides of
     * any bucket boundary, {@code false} otherwise.
     */
    private static boolean isInBuckets(int[] buckets, int oldDp, int newDp) {
        // An empty array, as built when every configuration leaves the dp undefined, also yields
        // false, because the loop never runs.
        if (buckets == null) {
            return false;
        }
        // A value equal to a threshold counts as at or above it: 599 to 600 crosses 600, while 600
        // to 700 does not.
        for (int i = buckets.length - 1; i >= 0; i--) {
            int bucketSize = buckets[i];
            if ((oldDp < bucketSize && newDp >= bucketSize)
                    || (oldDp >= bucketSize && newDp < bucketSize)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Looks up a public getSizeConfigurations on the runtime class; a missing method, any
     * invocation failure or a null result leaves null.
     */
    public static Configuration[] getSizeConfigurations(Resources mResources) {
        Configuration[] configurations = null;
        try {
            Method method = mResources.getClass().getMethod("getSizeConfigurations");
            method.setAccessible(true);
            Object obj = method.invoke(mResources);
            if (obj != null) {
                configurations = (Configuration[]) obj;
            }
        } catch (Throwable e) {
            AppLogger.e("ConfigurationChangesCompat getSizeConfigurations: ", e);
        }
        return configurations;
    }

}
