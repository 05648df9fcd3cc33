package com.calvitia.sdk.event;

/**
 * Told once at start-up when the SDK version differs from the one that ran last.
 */
public interface OnSDKVersionChangedListener {

    void onUpgrade(int oldVersionCode, String oldVersionName, int newVersionCode, String newVersionName);

    void onDowngrade(int oldVersionCode, String oldVersionName, int newVersionCode, String newVersionName);
}
