package com.calvitia.sdk.server.virtualservice.pm.installer;

import com.calvitia.sdk.server.virtualservice.pm.IPackageInstaller;

/**
 * The package installer of the virtual apps that IPackageManager.getPackageInstaller hands out.
 * Its interface declares no calls yet, so it only stands for the installer.
 */
public class VirtualPackageInstallerService extends IPackageInstaller.Stub {
    private static VirtualPackageInstallerService sInstance;

    public static VirtualPackageInstallerService getDefault() {
        synchronized (VirtualPackageInstallerService.class) {
            if (sInstance == null) {
                sInstance = new VirtualPackageInstallerService();
            }
            return sInstance;
        }
    }
}
