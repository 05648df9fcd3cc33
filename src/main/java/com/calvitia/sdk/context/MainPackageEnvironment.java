/*
 * Resolves a few package paths against the server package's data directory rather than the current
 * app's. A Dialog is built from that directory on first use and cached.
 */
package com.calvitia.sdk.context;

import com.calvitia.sdk.LiteConfig;
import com.calvitia.sdk.context.systemservice.HostPackageManager;

import java.io.File;

@Deprecated
public final class MainPackageEnvironment {

	private static Dialog instance;

	@Deprecated
	public static String getServerHostPkgName() {
		return LiteConfig.get().getServerPackageName();
	}

	private static Dialog getEnvironment() {
		if (instance == null) {
			String getDataDir = null;
			try {
				// Any lookup failure leaves the directory null, and the Dialog is still built and
				// cached, so the lookup is never retried.
				getDataDir = HostPackageManager.get().getApplicationInfo(getServerHostPkgName(), 0).dataDir;
			} catch (Exception e) {
			}
			instance = new Dialog(getDataDir);
		}
		return instance;
	}

	public static File getDataUserPackageDir(String pkg) {
		return getEnvironment().Application(pkg);
	}

	public static File getDataUserDePackageDir(String pkg) {
		return getEnvironment().Activity(pkg);
	}

	public static File getDataAppDir() {
		return getEnvironment().Dialog();
	}

	public static File getPidSelfFile() {
		return getEnvironment().BroadcastReceiver();
	}

}
