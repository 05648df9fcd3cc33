/*
 * Wraps the system package service behind a lazily created singleton, turning each remote call
 * into a plain Java method for the host. Most lookups pass the user id from
 * FragmentManager.myUserId(), while the list queries default to getUserId(). MIME types for intent
 * queries are resolved through the host context's content resolver, and the activity query and
 * service resolution run their flags through adjustFlags first. RemoteException from the lookups
 * is rethrown unchecked, the OrNull variants turn any failure into null, and the enable-state and
 * permission helpers log and return a default value instead.
 */
package com.calvitia.sdk.context.systemservice;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.IPackageManager;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ParceledListSlice;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.os.IBinder;
import android.os.RemoteException;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calvitia.sdk.compat.AndroidVersionCompat;
import com.calvitia.sdk.context.HostContext;
import com.calvitia.sdk.logger.AppLogger;
import com.calvitia.sdk.reflect.RefHelper;
import com.calvitia.sdk.proxy.FragmentManager;

import java.util.Collections;
import java.util.List;

public class HostPackageManager extends SystemService<IPackageManager> {
    /**
     * Shared instance; null until get() or initInstance() first runs, and replaced whenever
     * initInstance() is called again.
     */
    private static HostPackageManager instance;

    public static HostPackageManager get() {
        if (instance == null) {
            initInstance();
        }
        return instance;
    }

    static void initInstance() {
        instance = new HostPackageManager();
    }

    /**
     * Protected, so code outside the package and subclasses obtains the wrapper through get(); the
     * string names the system service it is bound to.
     */
    protected HostPackageManager() {
        super("package");
    }

    @Override
    public IPackageManager newStubInterface(IBinder binder) {
        return IPackageManager.Stub.asInterface(binder);
    }

    /**
     * User id for the default list queries; it comes from FragmentManager.Application(), not from
     * myUserId() as the single-item lookups use.
     */
    public int getUserId() {
        return FragmentManager.Application();
    }

    /**
     * A RemoteException becomes an unchecked RuntimeException, and a null reply from the service
     * is reported as NameNotFoundException carrying the package name, so callers never receive
     * null here.
     */
    public PackageInfo getPackageInfo(String packageName, int flag) throws PackageManager.NameNotFoundException {
        PackageInfo info;
        try {
            if (AndroidVersionCompat.isT()) {
                info = getService().getPackageInfo(packageName, flag, FragmentManager.myUserId());
            } else {
                info = getService().getPackageInfo(packageName, flag, FragmentManager.myUserId());
            }
        } catch (RemoteException exception) {
            throw new RuntimeException(exception);
        }
        if (info != null) {
            return info;
        }
        throw new PackageManager.NameNotFoundException(packageName);
    }

    /**
     * Catches Throwable, so the not-found case, a wrapped RemoteException and any other failure
     * all come back as null without logging.
     */
    public PackageInfo getPackageInfoOrNull(String packageName, int flag) {
        try {
            return getPackageInfo(packageName, flag);
        } catch (Throwable e) {
            return null;
        }
    }

    /**
     * Same contract as getPackageInfo: remote failure is rethrown unchecked and a null reply
     * becomes NameNotFoundException.
     */
    public ApplicationInfo getApplicationInfo(String packageName, int flag) throws PackageManager.NameNotFoundException {
        ApplicationInfo info;
        try {
            if (AndroidVersionCompat.isT()) {
                info = getService().getApplicationInfo(packageName, flag, FragmentManager.myUserId());
            } else {
                info = getService().getApplicationInfo(packageName, flag, FragmentManager.myUserId());
            }
        } catch (RemoteException exception) {
            throw new RuntimeException(exception);
        }
        if (info != null) {
            return info;
        }
        throw new PackageManager.NameNotFoundException(packageName);
    }

    /**
     * Swallows every failure without logging and returns null.
     */
    public ApplicationInfo getApplicationInfoOrNull(String packageName, int flag) {
        try {
            return getApplicationInfo(packageName, flag);
        } catch (Throwable ignored) {
            return null;
        }
    }

    @NonNull
    public List<PackageInfo> getInstalledPackages(int flags) {
        return getInstalledPackagesAsUser(flags, getUserId());
    }

    /**
     * Returns the slice's contents, or an immutable empty list when the service replies null;
     * flags pass through resolveFlags, and RemoteException is rethrown unchecked.
     */
    @NonNull
    public List<PackageInfo> getInstalledPackagesAsUser(int flags, int userId) {
        try {
            ParceledListSlice<PackageInfo> list;
            if (AndroidVersionCompat.isT()) {
                list = getService().getInstalledPackages(resolveFlags(flags, userId), userId);
            } else {
                list = getService().getInstalledPackages(resolveFlags(flags, userId), userId);
            }
            if (list == null) {
                return Collections.emptyList();
            }
            return list.getList();
        } catch (RemoteException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Resolves the intent's MIME type against the host's content resolver, then asks the service
     * for the best activity match under myUserId(); flags are passed as given, without
     * adjustFlags.
     */
    public ResolveInfo resolveActivity(Intent intent, int flags) {
        try {
            if (AndroidVersionCompat.isT()) {
                return getService().resolveIntent(intent, intent.resolveTypeIfNeeded(HostContext.getContext().getContentResolver()), flags, FragmentManager.myUserId());
            }
            return getService().resolveIntent(intent, intent.resolveTypeIfNeeded(HostContext.getContext().getContentResolver()), flags, FragmentManager.myUserId());
        } catch (RemoteException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Looks up the provider for an authority under myUserId(); RemoteException is rethrown
     * unchecked.
     */
    public ProviderInfo resolveContentProvider(String authority, int flags) {
        try {
            if (AndroidVersionCompat.isT()) {
                return getService().resolveContentProvider(authority, flags, FragmentManager.myUserId());
            }
            return getService().resolveContentProvider(authority, flags, FragmentManager.myUserId());
        } catch (RemoteException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Never returns null: a null reply and any thrown failure (which is logged) both give an empty
     * array.
     */
    public String[] getPackagesForUid(int uid) {
        try {
            String[] result = getService().getPackagesForUid(uid);
            if (result != null) {
                return result;
            }
        } catch (Throwable e) {
            AppLogger.e(e);
        }
        return new String[0];
    }

    /**
     * RemoteException is rethrown unchecked, as in the other lookups.
     */
    public int getPackageUid(String packageName, int userId) {
        try {
            if (AndroidVersionCompat.isT()) {
                return getService().getPackageUid(packageName, userId, FragmentManager.myUserId());
            }
            return getService().getPackageUid(packageName, userId, FragmentManager.myUserId());
        } catch (RemoteException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Tries an ACTION_MAIN query with CATEGORY_INFO first and, only if that finds nothing, retries
     * with CATEGORY_LAUNCHER; the first match wins. For example, a package with only a launcher
     * activity gets an intent with ACTION_MAIN, CATEGORY_LAUNCHER, the package,
     * FLAG_ACTIVITY_NEW_TASK and that activity's class. Returns null when both queries are empty.
     */
    @Nullable
    public Intent getLaunchIntentForPackage(String packageName) {
        Intent queryIntent = new Intent(Intent.ACTION_MAIN);
        queryIntent.addCategory(Intent.CATEGORY_INFO);
        queryIntent.setPackage(packageName);
        List<ResolveInfo> resolveInfos = queryIntentActivities(queryIntent, 0);
        if (resolveInfos == null || resolveInfos.size() <= 0) {
            // INFO must be removed before LAUNCHER is added, otherwise the retry would require the
            // matching activity to declare both categories.
            queryIntent.removeCategory(Intent.CATEGORY_INFO);
            queryIntent.addCategory(Intent.CATEGORY_LAUNCHER);
            queryIntent.setPackage(packageName);
            resolveInfos = queryIntentActivities(queryIntent, 0);
        }
        if (resolveInfos != null && resolveInfos.size() > 0) {
            // Copying the query intent keeps its action, category and package; setFlags then
            // replaces any flags with FLAG_ACTIVITY_NEW_TASK alone.
            Intent intent = new Intent(queryIntent);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Makes the intent explicit using the first resolved activity's package and class.
            intent.setClassName(resolveInfos.get(0).activityInfo.packageName,
                    resolveInfos.get(0).activityInfo.name);

            return intent;
        }
        return null;
    }

    @Nullable
    public List<ResolveInfo> queryIntentActivities(Intent intent, int flags) {
        // Runs the query for the user from getUserId().
        return queryIntentActivitiesAsUser(intent, flags, getUserId());
    }

    @NonNull
    public List<ResolveInfo> queryIntentActivitiesAsUser(Intent intent, int flags, int userId) {
        try {
            ParceledListSlice<ResolveInfo> list;
            if (AndroidVersionCompat.isT()) {
                list = getService().queryIntentActivities(intent, intent.resolveTypeIfNeeded(HostContext.getContext().getContentResolver()), adjustFlags(flags, userId, intent), userId);
            } else {
                list = getService().queryIntentActivities(intent, intent.resolveTypeIfNeeded(HostContext.getContext().getContentResolver()), adjustFlags(flags, userId, intent), userId);
            }
            if (list == null) {
                return Collections.emptyList();
            }
            return list.getList();
        } catch (RemoteException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Any failure from the reflective call is logged and dropped, so the caller gets no sign that
     * the state was not changed.
     */
    public void setComponentEnabledSetting(@NonNull ComponentName componentName, int newState, int flags) {
        try {
            setComponentEnabledSettingOrThrow(componentName, newState, flags);
        } catch (Throwable e) {
            AppLogger.e(e);
        }
    }

    /**
     * Invokes the service method reflectively by the explicit signature (ComponentName, int, int,
     * int), with myUserId() as the last argument; whatever the reflective call throws reaches the
     * caller.
     */
    public void setComponentEnabledSettingOrThrow(@NonNull ComponentName componentName, int newState, int flags) throws Throwable {
        RefHelper.callMethodNotAuto(getService(), "setComponentEnabledSetting",
                new Class<?>[]{ComponentName.class, int.class, int.class, int.class},
                componentName, newState, flags, FragmentManager.myUserId());
    }

    /**
     * Returns 0 if the call fails, the same value as
     * PackageManager.COMPONENT_ENABLED_STATE_DEFAULT, so a failure cannot be told apart from a
     * default state.
     */
    public int getComponentEnabledSetting(@Nullable ComponentName componentName) {
        try {
            return getService().getComponentEnabledSetting(componentName, FragmentManager.myUserId());
        } catch (Exception e) {
            AppLogger.e(e);
        }
        return 0;
    }

    /**
     * Unlike most methods here, the caller supplies the user id; failures are logged and dropped.
     */
    public void setApplicationEnabledSetting(
            @NonNull String packageName, int newState, int flags, int userId, @NonNull String callingPackage) {
        try {
            getService().setApplicationEnabledSetting(packageName, newState, flags, userId, callingPackage);
        } catch (Exception e) {
            AppLogger.e(e);
        }
    }

    /**
     * Same 0 fallback as getComponentEnabledSetting when the call fails.
     */
    public int getApplicationEnabledSetting(@NonNull String packageName, int userId) {
        try {
            return getService().getApplicationEnabledSetting(packageName, userId);
        } catch (Exception e) {
            AppLogger.e(e);
        }
        return 0;
    }

    /**
     * Returns -1 on failure, equal to PackageManager.PERMISSION_DENIED, so a failed check reads as
     * denied.
     */
    public int checkPermission(String permissionName, String packageName) {
        try {
            return getService().checkPermission(permissionName, packageName, FragmentManager.myUserId());
        } catch (Throwable e) {
            AppLogger.e(e);
        }
        return -1;
    }

    // Intent flag 0x100 on the intent maps to match flag 0x10000000 on the query
    private int adjustFlags(int flags, int userId, Intent intent) {
        // Example: flags 0x1 with intent flags 0x104 gives 0x10000001; with intent flags 0x4 the
        // flags stay 0x1, and a null intent also leaves them unchanged.
        if (intent != null && (intent.getFlags() & 0x100) != 0) {
            flags |= 0x10000000;
        }
        return flags;
    }

    private int resolveFlags(int flags, int userId) {
        return flags;
    }

    /**
     * Passes FragmentManager.myUserId() as the user id, whereas queryIntentActivities uses
     * getUserId().
     */
    public ResolveInfo resolveService(Intent intent, int flags) {
        return resolveServiceAsUser(intent, flags, FragmentManager.myUserId());
    }

    /**
     * Resolves the MIME type through the host content resolver and applies adjustFlags; unlike
     * resolveActivity, any failure is logged and yields null instead of being rethrown.
     */
    public ResolveInfo resolveServiceAsUser(Intent intent, int flags, int userId) {
        try {
            if (AndroidVersionCompat.isT()) {
                return getService().resolveService(intent, intent.resolveTypeIfNeeded(HostContext.getContext().getContentResolver()), adjustFlags(flags, userId, intent), userId);
            }
            return getService().resolveService(intent, intent.resolveTypeIfNeeded(HostContext.getContext().getContentResolver()), adjustFlags(flags, userId, intent), userId);
        } catch (Throwable e) {
            AppLogger.e(e);
        }
        return null;
    }

    public static final int PACKAGE_REMOVED = 0;

    public static final int PACKAGE_REPLACED = 3;
}
