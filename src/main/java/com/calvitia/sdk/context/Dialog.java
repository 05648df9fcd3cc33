package com.calvitia.sdk.context;

import java.io.File;

/**
 * Sandbox directory layout under a data directory. The short names are those HostEnvironment,
 * MainPackageEnvironment and the package service call; each maps to the SandboxPaths getter named
 * beside it in HostEnvironment.
 */
public class Dialog extends SandboxPaths {

    /** Layout rooted at the host app's own data directory. */
    public Dialog() {
        super();
    }

    /** Layout rooted at the given data directory. */
    public Dialog(String dataDir) {
        super(dataDir);
    }

    /** rootDir: dataDir/_root. */
    public File Activity() {
        return getRootDir();
    }

    /** _root/data */
    public File TaskDescription() {
        return getDataDir();
    }

    /** _root/data/data */
    public File ActionBar() {
        return getDataDataDir();
    }

    /** _root/data/user */
    public File StateListAnimator() {
        return getUserDir();
    }

    /** _root/data/user/0/pkg */
    public File Application(String pkg) {
        return getUserPackageDir(pkg);
    }

    public File ActionBar(String pkg) {
        return getCacheDir(pkg);
    }

    public File StateListAnimator(String pkg) {
        return getLibDir(pkg);
    }

    /** _root/data/user_de */
    public File Application() {
        return getUserDeDir();
    }

    public File FragmentManager() {
        return getSystemDir();
    }

    public File Fragment() {
        return getUsersZeroDir();
    }

    public File LoaderManager() {
        return getSystemDeDir();
    }

    public File PendingIntent() {
        return getSystemCeDir();
    }

    /** _root/data/user_de/0/pkg */
    public File Activity(String pkg) {
        return getUserDePackageDir(pkg);
    }

    /** Data app dir: _root/data/internal_app */
    public File Dialog() {
        return getInternalAppDir();
    }

    /** _root/data/self_app */
    public File SharedElementCallback() {
        return getSelfAppDir();
    }

    /** Per-package dir under self_app, named from the package and its hash. */
    @SuppressWarnings("deprecation")
    public File PendingIntent(String pkg) {
        return getSelfAppFile(pkg);
    }

    /** _root/sdcard/Android */
    public File VoiceInteractor() {
        return getSdcardAndroidDir();
    }

    public File PictureInPictureParams() {
        return getAndroidDataDir();
    }

    public File TaskStackBuilder() {
        return getObbDir();
    }

    /** sdcard/Android/data/pkg */
    public File Fragment(String pkg) {
        return getAndroidDataFile(pkg);
    }

    /** sdcard/Android/obb/pkg */
    public File Dialog(String pkg) {
        return getObbFile(pkg);
    }

    /** base.apk inside an installed package dir. */
    public File Activity(File apkPath) {
        return getBaseApk(apkPath);
    }

    public String Application(String packageName, boolean split) {
        return getApkFileName(packageName, split);
    }

    public File StateListAnimator(File baseApk, String splitName) {
        return getSplitApk(baseApk, splitName);
    }

    public File StateListAnimator(File apkPath) {
        return getOdexFile(apkPath);
    }

    public File ActionBar(File apkPath) {
        return getLibDir(apkPath);
    }

    public File Application(File baseApk, String abi) {
        return getLibFile(baseApk, abi);
    }

    /** Host cache dir temp, shared by every layout. */
    public File ComponentName() {
        return getTempDir();
    }

    public File ComponentCallbacks() {
        return getVmbDir();
    }

    public File ClipData() {
        return getJobConfFile();
    }

    public File ComponentCallbacks2() {
        return getSyncFile();
    }

    /** _root/tmp */
    public File ContentResolver() {
        return getTmpDir();
    }

    /** Installer session staging dir under _root/tmp. */
    public File Activity(int sessionId) {
        return getSessionDir(sessionId);
    }

    /** dataDir/PID_SELF, outside _root. */
    public File BroadcastReceiver() {
        return getPidSelfDir();
    }
}
