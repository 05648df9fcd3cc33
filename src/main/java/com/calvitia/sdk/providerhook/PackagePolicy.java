package com.calvitia.sdk.providerhook;

import android.text.TextUtils;

import com.calvitia.sdk.context.HostContext;

/**
 * Whether a package's calls to the launcher's badge provider are made in the host's name: for every
 * virtual app, as the launcher knows only the host's package.
 */
final class PackagePolicy {
    private static final PackagePolicy INSTANCE = new PackagePolicy();

    private PackagePolicy() {
    }

    static PackagePolicy get() {
        return INSTANCE;
    }

    boolean isEnabled(String packageName) {
        return !TextUtils.isEmpty(packageName) && !packageName.equals(HostContext.getPackageName());
    }
}
