/*
 * Answers permission checks for packages running inside the host by layering several sources. The
 * first source is per-package results saved through ProviderDatabase and mirrored in
 * permissionCache. After that come fixed special cases, then a global "*" entry, and last the
 * host's own grants as reported by PackageManager. The constructor loads the cache and records
 * which permissions the host requests and already holds. setPermissionResults writes to storage
 * before updating the cache, and the request-result callbacks add host grants. getDefault hands
 * out one lazily created shared instance.
 */
package com.calvitia.sdk.server.virtualservice.permission;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteException;
import android.os.RemoteException;
import android.text.TextUtils;

import com.calvitia.sdk.compat.AndroidVersionCompat;
import com.calvitia.sdk.context.HostContext;
import com.calvitia.sdk.gms.GmsUtils;
import com.calvitia.sdk.logger.AppLogger;
import com.calvitia.sdk.server.virtualservice.am.VirtualActivityManagerService;
import com.calvitia.sdk.server.virtualservice.pm.Fragment;
import com.calvitia.sdk.server.virtualservice.pm.VirtualPackageManagerService;
import com.calvitia.sdk.provider.ProviderDatabase;
import com.calvitia.sdk.u406u4c0u4cf.ComponentCallbacks2;
import com.calvitia.sdk.u406u4c0u4cf.PermissionHelper;

import java.security.InvalidParameterException;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Extends the IPermissionManager stub, so the overridden methods below are the entry points for
 * binder calls.
 */
public class VirtualPermissionManagerService extends IPermissionManager.Stub {
    /**
     * keyA to keyD are the four 16-bit round keys read by decode; they are non-final statics, so
     * changing any of them changes every string decode returns.
     */
    public static char keyC = 11756;
    /**
     * Shared helper; getImpl attaches this manager to it before every use.
     */
    private final PermissionHelper impl = new PermissionHelper();
    private static VirtualPermissionManagerService instance;

    private final Set<String> declaredPermissions = new HashSet<>();
    /**
     * Wrapped in a synchronized view because checkUidPermissionFast reads it while the result
     * callbacks add to it; declaredPermissions is filled only during construction.
     */
    private final Set<String> grantedPermissions = Collections.synchronizedSet(new HashSet<>());
    private final PackageManager packageManager;
    public static char keyD = 30643;
    /**
     * Keys come from permissionKey(package, permission), or permissionKey("*", permission) for
     * global entries. A stored 0, which equals PERMISSION_GRANTED, is not returned as-is by the
     * check paths; only a nonzero value such as PERMISSION_DENIED (-1) short-circuits them.
     */
    private final Map<String, Integer> permissionCache;
    public static char keyA = 2055;
    public static char keyB = 57076;

    /**
     * Creation happens under the class lock, so concurrent first callers still get a single
     * instance.
     */
    public static VirtualPermissionManagerService getDefault() {
        synchronized (VirtualPermissionManagerService.class) {
            if (instance == null) {
                instance = new VirtualPermissionManagerService();
            }
        }
        return instance;
    }

    /**
     * packageManager must be assigned before initPermissions runs, because initPermissions queries
     * it.
     */
    public VirtualPermissionManagerService() {
        packageManager = HostContext.getContext().getPackageManager();
        permissionCache = ProviderDatabase.getInstance().queryPermissions();
        initPermissions();
    }

    public PermissionHelper getImpl() {
        impl.setPermissionManager(this);
        return impl;
    }

    /**
     * Only declaredPermissions is cleared here; grantedPermissions keeps anything already added.
     */
    private void initPermissions() {
        try {
            declaredPermissions.clear();
            PackageInfo packageInfo = packageManager.getPackageInfo(HostContext.getPackageName(), PackageManager.GET_PERMISSIONS);
            if (packageInfo == null) {
                return;
            }
            String[] reqPermissions = packageInfo.requestedPermissions;
            if (reqPermissions == null || reqPermissions.length <= 0) {
                return;
            }
            declaredPermissions.addAll(Arrays.asList(reqPermissions));
            int[] reqPermissionFlags = packageInfo.requestedPermissionsFlags;
            // requestedPermissionsFlags is read as parallel to requestedPermissions. For example,
            // three names with flags {GRANTED, 0, GRANTED} add the first and third names. If the
            // lengths differ, nothing is marked granted.
            if (reqPermissionFlags != null &&
                    packageInfo.requestedPermissions.length == reqPermissionFlags.length) {
                for (int i = 0; i < reqPermissionFlags.length; i++) {
                    if ((reqPermissionFlags[i] & PackageInfo.REQUESTED_PERMISSION_GRANTED) != 0) {
                        grantedPermissions.add(packageInfo.requestedPermissions[i]);
                    }
                }
            }
        } catch (Exception e) {
            // Any lookup failure is only logged, which leaves the sets empty or partly filled.
            AppLogger.w(e);
        }
    }

    /**
     * Resolution order: a nonzero cached package result wins, then a special-case rule. With no
     * package entry at all, a nonzero "*" entry is used next. Everything else falls to the host
     * check. For example, no package entry, no rule and a global -1 returns -1, while a global 0
     * goes on to hostCheckPermission.
     */
    private int checkPermissionInternal(String packageName, String permission) {
        try {
            String key = ProviderDatabase.getInstance().permissionKey(packageName, permission);
            Integer result = permissionCache.get(key);
            AppLogger.d("checkPermissionInternal [" + packageName + "] " + permission + " = " + result);
		
            if (result == null || result == 0) {
		
		
                Integer spResult = checkPmSpecialPermission(permission, packageName);
                if (spResult == null) {
		
		
                    // The global entry is consulted only when the package has no entry; a package
                    // entry of 0 skips it and goes straight to the host.
                    if (result == null) {
		
		
                        // try global
                        key = ProviderDatabase.getInstance().permissionKey("*", permission);
                        Integer globalResult = permissionCache.get(key);
                        AppLogger.d("checkPermissionInternal globalResult [" + packageName + "] " + permission + " = " + globalResult);
                        if (globalResult == null || globalResult == 0) {
		
		
                            return hostCheckPermission(permission);
                        }
                        return globalResult;
                    }
                    return hostCheckPermission(permission);
                }
                return spResult;
            }
            return result;
        } catch (Exception e) {
            AppLogger.e("checkPermissionInternal [" + packageName + "] " + permission, e);
        }
        // Any exception during resolution yields a denial.
        return PackageManager.PERMISSION_DENIED;
    }

    /**
     * A null return means "no rule applies", and callers then continue with their own fallbacks;
     * any non-null value overrides them.
     */
    public Integer checkPmSpecialPermission(String permission, String packageName) {
        if (permission == null) {
            return PackageManager.PERMISSION_DENIED;
        }
        if ("android.permission.ACCOUNT_MANAGER".equals(permission)) {
            return PackageManager.PERMISSION_GRANTED;
        } else if ("android.permission.RECEIVE_BOOT_COMPLETED".equals(permission)) {
            return PackageManager.PERMISSION_GRANTED;
        } else if ("android.permission.BACKUP".equals(permission)) {
            return PackageManager.PERMISSION_GRANTED;
        } else if ("android.permission.INTERACT_ACROSS_USERS".equals(permission) ||
                "android.permission.INTERACT_ACROSS_USERS_FULL".equals(permission)) {
            return PackageManager.PERMISSION_DENIED;
        } else if (AndroidVersionCompat.isS() && GmsUtils.isGoogleAppOrService(packageName) &&
                TextUtils.equals("android.permission.READ_DEVICE_CONFIG", permission)) {
            return PackageManager.PERMISSION_GRANTED;
        } else if (decode("\uc50e\u3d50\u9101\u9bbb\u7a1e\u3038\u06d2\ub6a7\u76e5\ub917\u43a6\u874e\u6d6a\u842d\u8158\u649e\u077b\u47e4\u739f\u35ae\u63e3\u89a8", 22).intern().equals(packageName) &&
                TextUtils.equals(permission, "android.permission.READ_PHONE_STATE")) {
            if (VirtualActivityManagerService.getDefault().needBlockPermTargetActivity()) {
                return PackageManager.PERMISSION_DENIED;
            }
        }
        // For permissions GmsUtils marks as GMS-only, Google apps get whatever the host itself
        // holds.
        if (GmsUtils.isGmsOnlyPerm(permission) && GmsUtils.isGoogleAppOrService(packageName)) {
            return packageManager.checkPermission(permission, HostContext.getPackageName());
        } else if (!TextUtils.equals("com.facebook.katana", packageName) &&
                GmsUtils.isNeededPerm(permission) && !declaredPermissions.contains(permission)) {
            return PackageManager.PERMISSION_GRANTED;
        }
        return null;
    }

    /**
     * Three tiers: an internal permission known to the package manager service, then the legacy
     * media mapping, then the host's real grant.
     */
    public int hostCheckPermission(String permission) {
        if (VirtualPackageManagerService.getDefault().hasInternalPermission(permission)) {
            AppLogger.d("hostCheckPermission [" + HostContext.getPackageName() + "] " + permission + " = " + true);
            return PackageManager.PERMISSION_GRANTED;
        } else if (PermissionHelper.shouldMapLegacyPermission(permission)) {
            // every permission of the group must be granted to the host
            for (String p : PermissionHelper.MEDIA_PERMISSIONS) {
                if (packageManager.checkPermission(p, HostContext.getPackageName()) != PackageManager.PERMISSION_GRANTED) {
                    return PackageManager.PERMISSION_DENIED;
                }
            }
            return PackageManager.PERMISSION_GRANTED;
        } else {
            AppLogger.d("base.checkPermission [" + HostContext.getPackageName() + "] " + permission + " = query ::" + packageManager.checkPermission(permission, HostContext.getPackageName()));
            return packageManager.checkPermission(permission, HostContext.getPackageName());
        }
    }

    /**
     * Lighter than checkPermissionInternal: it skips the "*" entry and the PackageManager query
     * and uses only the cache, the special rules and the grantedPermissions snapshot.
     */
    public int checkPermissionFast(String packageName, String permission) {
        String key = ProviderDatabase.getInstance().permissionKey(packageName, permission);
        Integer result = permissionCache.get(key);

        if (result == null) {
            return checkUidPermissionFast(permission, packageName);
        }
        if (result != 0) {
            return result;
        }

        return checkUidPermissionFast(permission, packageName);

    }

    /**
     * The argument order is (permission, packageName), the reverse of checkPermissionFast.
     */
    public int checkUidPermissionFast(String permission, String packageName) {
        Integer result = checkPmSpecialPermission(permission, packageName);
        if (result != null) {
            return result;
        }
        return grantedPermissions.contains(permission) ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
    }

    @Override
    public int checkPermission(String packageName, String permission) {
        // An empty or null package or permission is denied without touching the cache.
        if (!TextUtils.isEmpty(packageName) && !TextUtils.isEmpty(permission)) {
            return checkPermissionInternal(packageName, permission);
        }
        AppLogger.w("check permission parameter is null [" + packageName + "] " + permission);
        return PackageManager.PERMISSION_DENIED;
    }

    @Override
    public int[] checkPermissions(String packageName, String[] permissions) {
        // A null array gives an empty result. Otherwise the output always matches the input
        // length, and empty entries or an empty package are denied per slot.
        if (permissions == null) {
            AppLogger.w("check permissions is null");
            return new int[0];
        }
        int[] results = new int[permissions.length];
        if (!TextUtils.isEmpty(packageName)) {
            for (int i = 0; i < permissions.length; i++) {
                String permission = permissions[i];
                if (!TextUtils.isEmpty(permission)) {
                    results[i] = checkPermissionInternal(packageName, permission);
                } else {
                    results[i] = PackageManager.PERMISSION_DENIED;
                }
            }
        } else {
            for (int i = 0; i < permissions.length; i++) {
                results[i] = PackageManager.PERMISSION_DENIED;
            }
            AppLogger.w("check permissions packageName is null");
        }
        return results;
    }

    @Override
    public void setPermissionResults(final String packageName, String[] permissions, int[] results) {
        try {
            // Failures here are only logged and never reach the caller, so a failed save leaves
            // the cache unchanged.
            if (TextUtils.isEmpty(packageName) || permissions == null || results == null) {
                throw new InvalidParameterException("set permission results params is null");
            }
            // Storage is written before the cache, so the cache changes only after a successful
            // save; results[i] pairs with permissions[i].
            boolean ret = ProviderDatabase.getInstance().savePermissions(packageName, permissions, results);
            if (!ret) {
                throw new SQLiteException("persist permission results failed");
            }
            for (int i = 0; i < permissions.length; i++) {
                String permission = permissions[i];
                String key = ProviderDatabase.getInstance().permissionKey(packageName, permission);
                permissionCache.put(key, results[i]);
            }
        } catch (Exception e) {
            AppLogger.e("[" + packageName + "] permissions = " + Arrays.toString(permissions) + ", result = " + Arrays.toString(results), e);
        }
    }

    @Override
    public void onRequestPermissionsResult(String[] permissions, int[] grantResults) throws RemoteException {
        // Host grants are recorded before Fragment.Activity() is called.
        onHostRequestPermissionsResult(permissions, grantResults);
        Fragment.Activity();
	
    }

    /**
     * The loop runs over grantResults, so permissions must be at least as long. Only granted
     * entries are added, and denied ones never remove an earlier grant.
     */
    public void onHostRequestPermissionsResult(String[] permissions, int[] grantResults) {
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                String permission = permissions[i];
                grantedPermissions.add(permission);
	
	
            }
        }
    }

    public void onPackageUninstalled(String packageName) {
        // Only the stored rows are deleted; permissionCache is left as it is.
        ProviderDatabase.getInstance().deletePermissions(packageName);
    }

    public Intent buildRequestPermissionsResultIntent(String[] permissions, int[] grantResults) {
        // Goes through getImpl so the helper has this manager attached before it builds the
        // intent.
        return getImpl().createRequestPermissionsIntent(permissions, grantResults);
    }

    // Decodes an obfuscated string block-wise (two chars per round, 16 rounds)
    private static String decode(String str, int length) {
        // Works on pairs of chars, so input length must be even, and only the first length chars
        // of the output are kept. The char arithmetic wraps at 16 bits, and delta starts at 58224
        // and drops by 40503 each round.
        char[] chars = str == null ? null : str.toCharArray();
        // The index is the shared static ComponentCallbacks2.ActionBar, so every user of it must
        // hold this same lock.
        synchronized (ComponentCallbacks2.StateListAnimator) {
            int tmp = 16;
            int delta = 58224;
            char[] out = new char[chars.length];
            ComponentCallbacks2.ActionBar = 0;
            char[] v = new char[2];
            while (ComponentCallbacks2.ActionBar < chars.length) {
                v[0] = chars[ComponentCallbacks2.ActionBar];
                v[1] = chars[ComponentCallbacks2.ActionBar + 1];
                delta = 58224;
                tmp = 16;
                while (tmp-- > 0) {
                    v[1] -= v[0] + delta ^ (v[0] << 4) + keyA ^ (v[0] >>> 5) + keyB;
                    v[0] -= v[1] + delta ^ (v[1] << 4) + keyC ^ (v[1] >>> 5) + keyD;
                    delta -= 40503;
                }
                out[ComponentCallbacks2.ActionBar] = v[0];
                out[ComponentCallbacks2.ActionBar + 1] = v[1];
                ComponentCallbacks2.ActionBar += 2;
            }
            return new String(out, 0, length);
        }
    }
}
