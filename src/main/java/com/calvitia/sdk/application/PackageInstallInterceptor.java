/*
 * Lets an install-side callback see lightweight package parses. Both config-taking variants
 * forward to the four-argument onParsePackageLite and ignore its answer, which by default is
 * false.
 */
package com.calvitia.sdk.application;

import com.calvitia.sdk.model.InstallConfig;

public abstract class PackageInstallInterceptor implements SdkCallback {
    public enum ParsePackageLiteAction {
        HANDLED,
        UNHANDLED,
        UNHANDLED_IGNORE_PACKAGE_LIST,
    }

    public boolean onParsePackageLite(String path, int flags, String hostCallingPkg,
                                      String origPath, InstallConfig config) throws Exception {
        // The forwarded result is discarded, so this overload reports not intercepted unless a
        // subclass overrides it.
        onParsePackageLite(path, flags, hostCallingPkg, origPath);
        return false;
    }


    public ParsePackageLiteAction onParsePackageLiteForAction(String path, int flags, String hostCallingPkg,
                                                              String origPath, InstallConfig config) throws Exception {
        onParsePackageLite(path, flags, hostCallingPkg, origPath);
        // UNHANDLED is returned whatever the forwarded call returned.
        return ParsePackageLiteAction.UNHANDLED;
    }

    /**
     * @param path path to package
     * @return if intercept, return true
     */
    public boolean onParsePackageLite(String path, int flags, String hostCallingPkg, String origPath) throws Exception {
        return false;
    }
}
