package com.calvitia.sdk.server.virtualservice.pm;

import android.content.pm.PackageParser;

/**
 * An installed package as ProviderDatabase stores it: its plain columns, the parsed package (null
 * when its parcel was written under another platform) and its setting, read from JSON or, failing
 * that, from its parcel.
 */
public class PackageRecord {
    public final String packageName;
    public final int uid;
    public final String sharedUserId;
    public final String apkPath;
    public String sdkIntKey;
    public PackageParser.Package pkg;
    public PackageSettingEx setting;
    public PackageSettingEx parcelSetting;

    public PackageRecord(String packageName, int uid, String sharedUserId, String apkPath) {
        this.packageName = packageName;
        this.uid = uid;
        this.sharedUserId = sharedUserId;
        this.apkPath = apkPath;
    }

    /** The setting read from JSON, else the one read from its parcel (as readPackage sets mExtras). */
    public PackageSettingEx getSetting() {
        return setting != null ? setting : parcelSetting;
    }

    /**
     * The key that a package's app id is kept under in the shared-user map and stored in the
     * shared user id column: its shared user id, or, with none, its package name converted.
     */
    public static String sharedUserKey(PackageParser.Package pkg) {
        return pkg.mSharedUserId != null ? pkg.mSharedUserId : convertSharedUserId(pkg.packageName);
    }

    /** The spelling of a package's own name as a shared user key, apart from real shared user ids. */
    public static String convertSharedUserId(String name) {
        return name == null ? null : "package:" + name;
    }
}
