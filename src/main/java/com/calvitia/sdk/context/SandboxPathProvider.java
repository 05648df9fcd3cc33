/*
 * Maps a package name to Dialog objects built from either its data directory or its external
 * storage directory, caching each one per package in static maps. An empty or null package name
 * means the host package. Lookups that fail fall back to HostEnvironment.getImpl().
 */
package com.calvitia.sdk.context;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.calvitia.sdk.context.systemservice.HostPackageManager;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class SandboxPathProvider {
    private static final Map<String, Dialog> dataPathCache = new HashMap<>();
    private static final Map<String, Dialog> externalPathCache = new HashMap<>();

    public static Dialog getDataPaths(String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            packageName = HostContext.getPackageName();
        }
        Dialog paths = dataPathCache.get(packageName);
        if (paths == null) {
            try {
                ApplicationInfo appInfo = HostPackageManager.get().getApplicationInfo(packageName, 0);
                String dataDir = appInfo.dataDir;
                paths = new Dialog(dataDir);
                dataPathCache.put(packageName, paths);
            } catch (PackageManager.NameNotFoundException e) {
                paths = HostEnvironment.getImpl();
            }
        }
        return paths;
    }

    public static Dialog getExternalPaths(String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            packageName = HostContext.getPackageName();
        }
        Dialog paths = externalPathCache.get(packageName);
        if (paths == null) {
            // The external root is derived from the host's external cache directory. For example,
            // .../Android/data/host/cache has parent .../Android/data/host, whose parent
            // .../Android/data plus the package name gives .../Android/data/pkg. A null cache
            // directory returns the fallback without caching it.
            File cacheDir = HostContext.getContext().getExternalCacheDir();
            if (cacheDir == null) {
                return HostEnvironment.getImpl();
            }
            File cache = cacheDir.getParentFile();
            try {
                File pkgFile = new File(cache.getParent(), packageName);
                paths = new Dialog(pkgFile.getAbsolutePath());
            } catch (Exception e) {
                // If building the package path throws, the host's own external directory is used
                // and cached under this package.
                paths = new Dialog(cache.getAbsolutePath());
            }
            externalPathCache.put(packageName, paths);
        }
        return paths;
    }
}
