package com.calvitia.sdk.internal;

import com.calvitia.sdk.u406u4c0u4cf.CompletionInfo;

/**
 * Finds the virtual package that a host package carries: the installed package whose host package
 * it is.
 */
public class PackageResolver {
    private static final PackageResolver INSTANCE = new PackageResolver();

    public static PackageResolver getInstance() {
        return INSTANCE;
    }

    /** The host package itself when no installed package names it as its host. */
    public String resolvePackageName(String hostPackageName) {
        CompletionInfo packages = CompletionInfo.Activity();
        for (String packageName : packages.Application()) {
            if (hostPackageName.equals(packages.Fragment(packageName))) {
                return packageName;
            }
        }
        return hostPackageName;
    }
}
