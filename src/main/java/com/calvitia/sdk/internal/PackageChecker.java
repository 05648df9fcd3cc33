package com.calvitia.sdk.internal;

import com.calvitia.sdk.context.HostContext;
import com.calvitia.sdk.server.virtualservice.pm.VirtualPackageManagerService;
import com.calvitia.sdk.servicehook.MethodProxy;

public class PackageChecker extends MethodProxy {
    
    public static boolean isHostPackage(String packageName) {
        if (!HostContext.getPackageName().equals(packageName)) {
            return false;
        }
        return true;
    }

    // Replaces the first installed virtual package name in args with the host package name
    public static String findInstalledPackage(Object[] args) {
        if (args == null) return null;
        for(int i = 0; i < args.length; i++) {
            if (!(args[i] instanceof String)) continue;
            String packageName = (String) args[i];
            if (VirtualPackageManagerService.getDefault().isPackageInstalled(packageName)) {
                args[i] = HostContext.getPackageName();
                return packageName;
            }
        }
        return null;
    }
}
