/*
 * Decides whether a package name belongs to the host rather than a virtual client, using a cache
 * of per-package verdicts and a fixed set of dependencies.
 */
package com.calvitia.sdk.context;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Process;
import android.os.UserHandle;

import com.calvitia.sdk.client.VirtualClient;
import com.calvitia.sdk.context.systemservice.HostPackageManager;
import com.calvitia.sdk.gms.GmsUtils;
import com.calvitia.sdk.logger.AppLogger;
import com.calvitia.sdk.reflect.RefHelper;
import com.calvitia.sdk.reflect.android.webkit.Ref_IWebViewUpdateService;
import com.calvitia.sdk.reflect.android.webkit.Ref_WebViewFactory;
import com.calvitia.sdk.u406u4c0u4cf.CompletionInfo;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class PendingIntent {

	/**
	 * Maps each package to its host-system verdict. It is filled both in bulk by cacheHostPackages
	 * and one package at a time by isHostSystemPackage.
	 */
	private static final Map<String, Boolean> hostSystemPackages = new HashMap<>();
	private static final Set<String> hostDependentPackages = new HashSet<>();

	public static void cacheHostPackages() {
		int hostUid = Process.SYSTEM_UID;
		try {
			// UserHandle.getUid joins the current user id with the system app id. If the
			// reflection fails, plain SYSTEM_UID is used.
			hostUid = (int) RefHelper.callStaticMethod(UserHandle.class, "getUid", com.calvitia.sdk.proxy.FragmentManager.myUserId(), Process.SYSTEM_UID);
		} catch (Throwable e) {
			AppLogger.e(e);
		}
		try {
			String[] packages = HostPackageManager.get().getPackagesForUid(hostUid);
			if (packages != null) {
				for (String pkg : packages) {
					// Each package sharing the system uid is cached as true unless
					// CompletionInfo.Activity().ActionBar(pkg) returns true for it.
					hostSystemPackages.put(pkg, !CompletionInfo.Activity().ActionBar(pkg));
				}
			}
			AppLogger.d(hostUid + " host system packages " + hostSystemPackages);
			Set<String> depends = hostDependentPackages;
			depends.add("android");
			depends.add("com.google.android.webview");
			String webViewPackage = getWebViewPackageName();
			if (webViewPackage != null) {
				depends.add(webViewPackage);
			}
			AppLogger.d(hostUid + " host dependent packages " + depends);
		} catch (Throwable e) {
			AppLogger.e(e);
		}
	}

	public static boolean isHostSystemPackage(String pkg) {
		// The lookup and any miss are done under the map's lock, so each package is resolved once.
		// An unknown package is cached as false.
		synchronized (hostSystemPackages) {
			Boolean hit = hostSystemPackages.get(pkg);
			if (hit == null) {
				try {
					if (CompletionInfo.Activity().ActionBar(pkg)) {
						hit = false;
					} else {
						ApplicationInfo ai = HostPackageManager.get().getApplicationInfo(pkg, 0);
						hit = isHostSystemApp(ai);
					}
				} catch (PackageManager.NameNotFoundException e) {
					hit = false;
				}
				hostSystemPackages.put(pkg, hit);
			}
			return hit;
		}
	}

	private static boolean isHostSystemApp(ApplicationInfo ai) {
		if (ai == null) {
			return false;
		}
		// Checks run in a fixed order: Google apps are excluded first, then stack names are
		// accepted. A uid below FIRST_APPLICATION_UID (10000) counts as host, and uid 1000 gives
		// true. A uid of 10123 counts only with a system or updated-system flag.
		if (GmsUtils.isGoogleAppOrService(ai.packageName)) {
			return false;
		}
		if (IntentActionRules.isStackName(ai.packageName)) {
			return true;
		}
		if (ai.uid >= Process.FIRST_APPLICATION_UID) {
			return (ai.flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) != 0 || (ai.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
		}
		return true;
	}

	public static String getWebViewPackageName() {
		// Below API 24 (N), and on any failure, the result is null.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			try {
				Object updateService = Ref_WebViewFactory.getUpdateService.invoke();
				if (updateService != null) {
					return (String) Ref_IWebViewUpdateService.getCurrentWebViewPackageName.invoke(updateService);
				}
			} catch (Throwable e) {
				AppLogger.e(e);
			}
		}
		return null;
	}

	private static boolean isWebViewPackage(String pkg) {
		if (pkg == null) {
			return false;
		}
		// Queries the update service on every call; the answer is not cached.
		return pkg.equals(getWebViewPackageName());
	}

	public static boolean isHostDependentPackage(String pkg) {
		if (pkg == null) {
			return false;
		}
		return hostDependentPackages.contains(pkg);
	}

	public static boolean isHostPackage(String pkg) {
		if (pkg == null) {
			return false;
		}
		if (GmsUtils.isGoogleAppOrService(pkg)) {
			return false;
		}
		if (isHostDependentPackage(pkg) || isWebViewPackage(pkg)) {
			return true;
		}
		// Only reached if the package is not a dependency or the WebView package, so the Google
		// prefix and Chrome exclusions do not override those two.
		if (pkg.startsWith("com.google.") || pkg.equals("com.android.chrome")) {
			return false;
		}
		if (pkg.startsWith("com.android.")) {
			return true;
		}
		if (isHostSystemPackage(pkg)) {
			return true;
		}
		// Before the client is initialized, an unrecognized package counts as not belonging to the
		// host.
		if (!VirtualClient.getInst().hasInit()) {
			return false;
		}
		String clientPackageName = VirtualClient.getInst().getVirtualClientPkgName();
		if (pkg.equals(clientPackageName)) {
			return false;
		}
		// Once the client is initialized, any other package counts as host unless the client
		// itself is a GMS core app.
		return !GmsUtils.isGmsCoreApp(clientPackageName);
	}

}
