/*
 * Hands out EnvironmentPaths per package name from two static caches. forPackage bases the layout
 * on the package's data directory from HostPackageManager. forExternal bases it on a sibling of
 * the host's external app directory named after the package. An empty name means the host package.
 * The caches are HashMaps with no locking or eviction.
 */
package com.calvitia.sdk.context;

import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.calvitia.sdk.context.systemservice.HostPackageManager;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class PackageEnvironments {
    /**
     * Keyed by package name; each entry is made once and reused.
     */
    private static final Map<String, EnvironmentPaths> dialogs = new HashMap<>();
    private static final Map<String, EnvironmentPaths> externalDialogs = new HashMap<>();

    public static EnvironmentPaths forPackage(String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            packageName = HostContext.getPackageName();
        }
        EnvironmentPaths env = dialogs.get(packageName);
        if (env == null) {
            try {
                String dataDir = HostPackageManager.get().getApplicationInfo(packageName, 0).dataDir;
                env = new EnvironmentPaths(dataDir);
                dialogs.put(packageName, env);
            } catch (PackageManager.NameNotFoundException e) {
                // Unknown packages get the host's layout (as HostEnvironment.getImpl()) and are not
                // cached, so a later call looks the package up again.
                return new EnvironmentPaths();
            }
        }
        return env;
    }

    public static EnvironmentPaths forExternal(String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            packageName = HostContext.getPackageName();
        }
        EnvironmentPaths env = externalDialogs.get(packageName);
        if (env == null) {
            File externalCacheDir = HostContext.getContext().getExternalCacheDir();
            if (externalCacheDir == null) {
                // External storage is unavailable: use the host's layout and do not cache it.
                return new EnvironmentPaths();
            }
            // From ".../Android/data/host/cache" this is ".../Android/data/host", so the layout
            // base becomes ".../Android/data/a.b" for package "a.b".
            File externalFilesDir = externalCacheDir.getParentFile();
            try {
                env = new EnvironmentPaths(new File(externalFilesDir.getParent(), packageName).getAbsolutePath());
            } catch (Exception e) {
                // If building that path throws, the host's own external directory is used and
                // still cached under the package name.
                env = new EnvironmentPaths(externalFilesDir.getAbsolutePath());
            }
            externalDialogs.put(packageName, env);
        }
        return env;
    }

}
