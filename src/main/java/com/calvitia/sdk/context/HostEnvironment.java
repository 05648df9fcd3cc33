/*
 * Gives static access to host directory and file paths by forwarding each call to one shared
 * Dialog instance. That instance is created on the first call and reused for later calls. Many
 * getters call methods with the same name but different parameters, for example Activity(),
 * Activity(String), Activity(File) and Activity(int), so the argument type decides which method
 * runs.
 */
package com.calvitia.sdk.context;

import java.io.File;

public final class HostEnvironment {

	private static Dialog instance;

	/**
	 * Built with the no-argument constructor, unlike MainPackageEnvironment, which passes a data
	 * directory.
	 */
	public static Dialog getImpl() {
		if (instance == null) {
			instance = new Dialog();
		}
		return instance;
	}

	public static File getRootDir() {
		return getImpl().Activity();
	}

	public static File getDataRootDir() {
		return getImpl().TaskDescription();
	}

	public static File getDataDir() {
		return getImpl().ActionBar();
	}

	public static File getDataUserDir() {
		return getImpl().StateListAnimator();
	}

	/**
	 * Takes a package name. getDataUserDePackageDir forwards to a different method, Activity(pkg),
	 * so keep the two apart.
	 */
	public static File getDataUserPackageDir(String pkg) {
		return getImpl().Application(pkg);
	}

	public static File getDataUserPackageCacheDir(String pkg) {
		return getImpl().ActionBar(pkg);
	}

	public static File getUserAppLibDir(String pkg) {
		return getImpl().StateListAnimator(pkg);
	}

	public static File getDataUserDeDir() {
		return getImpl().Application();
	}

	public static File getDataSystemDir() {
		return getImpl().FragmentManager();
	}

	public static File getDataSystemUsersDir() {
		return getImpl().Fragment();
	}

	public static File getDataSystemDeDir() {
		return getImpl().LoaderManager();
	}

	public static File getDataSystemCeDir() {
		return getImpl().PendingIntent();
	}

	public static File getDataUserDePackageDir(String pkg) {
		return getImpl().Activity(pkg);
	}

	public static File getDataAppDir() {
		return getImpl().Dialog();
	}

	public static File getDataSelfAppDir() {
		return getImpl().SharedElementCallback();
	}

	public static File getDataSelfAppPackageDir(String pkg) {
		return getImpl().PendingIntent(pkg);
	}

	public static File getSdcardAndroidDir() {
		return getImpl().VoiceInteractor();
	}

	public static File getSdcardAndroidDataDir() {
		return getImpl().PictureInPictureParams();
	}

	public static File getSdcardAndroidObbDir() {
		return getImpl().TaskStackBuilder();
	}

	public static File getSdcardAndroidDataPackageDir(String pkg) {
		return getImpl().Fragment(pkg);
	}

	public static File getSdcardAndroidObbPackageDir(String pkg) {
		return getImpl().Dialog(pkg);
	}

	/**
	 * Activity(File) here is a separate method from Activity(), Activity(String) and
	 * Activity(int).
	 */
	public static File getDataAppPackageFile(File apkPath) {
		return getImpl().Activity(apkPath);
	}

	/**
	 * The only getter that returns a String, built from the package name and the isBase flag.
	 */
	public static String getSplitFileName(String packageName, boolean isBase) {
		return getImpl().Application(packageName, isBase);
	}

	public static File getDataAppSplitPackageFile(File baseApk, String splitName) {
		return getImpl().StateListAnimator(baseApk, splitName);
	}

	/**
	 * StateListAnimator(File), StateListAnimator(String) and StateListAnimator(File, String) are
	 * separate methods.
	 */
	public static File getDataAppPackageOatFile(File apkPath) {
		return getImpl().StateListAnimator(apkPath);
	}

	public static File getDataAppPackageLibDir(File apkPath) {
		return getImpl().ActionBar(apkPath);
	}

	public static File getDataAppPackageLibAbiDir(File baseApk, String abi) {
		return getImpl().Application(baseApk, abi);
	}

	public static File getTempDir() {
		return getImpl().ComponentName();
	}

	public static File getVmbDir() {
		return getImpl().ComponentCallbacks();
	}

	public static File getJobConfigFile() {
		return getImpl().ClipData();
	}

	public static File getSyncDirectory() {
		return getImpl().ComponentCallbacks2();
	}

	public static File getDataTempDir() {
		return getImpl().ContentResolver();
	}

	/**
	 * Activity(int) is selected by the int user id.
	 */
	public static File getPackageInstallerStageDir(int userId) {
		return getImpl().Activity(userId);
	}

}
