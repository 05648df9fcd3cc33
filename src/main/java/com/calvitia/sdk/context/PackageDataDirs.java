package com.calvitia.sdk.context;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.calvitia.sdk.context.systemservice.HostPackageManager;

/**
 * Builds the directory layout rooted at the data directory of an installed package.
 */

public final class PackageDataDirs {

    /**
     * Returns null for a null name or for a package the host package manager does not know.
     * Otherwise it builds a fresh, uncached SandboxPaths over that package's dataDir.
     */
    public static SandboxPaths forPackage(String packageName) {
        if (packageName == null) {
            return null;
        }
        String dataDir;
        try {
            final ApplicationInfo hostInfo =
                    HostPackageManager.get().getApplicationInfo(
                            packageName,
                            0
                    );
            dataDir = hostInfo.dataDir;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
        return new SandboxPaths(dataDir);
    }
}
