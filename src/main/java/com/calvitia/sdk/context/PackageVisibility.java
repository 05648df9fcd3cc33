/*
 * Decides which package names are treated as belonging to the host device rather than the sandbox.
 * refreshHostPackages seeds a shared name-to-boolean cache from the packages of one uid and fills
 * a set of host-dependent names; isSystemPackage reads that cache and extends it lazily.
 * isHostPackage is the main entry point: it runs an ordered chain of name rules, the
 * host-dependent set, the current WebView provider, the system check and finally the client's own
 * package name. refreshHostPackages should run before isHostDependentPackage is consulted, since
 * that set is filled only there.
 */
package com.calvitia.sdk.context;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Process;
import android.os.UserHandle;

import com.calvitia.sdk.client.VirtualClient;
import com.calvitia.sdk.context.systemservice.HostPackageManager;
import com.calvitia.sdk.filter.PackageFilter;
import com.calvitia.sdk.gms.GmsUtils;
import com.calvitia.sdk.logger.AppLogger;
import com.calvitia.sdk.proxy.UserIdHelper;
import com.calvitia.sdk.reflect.RefHelper;
import com.calvitia.sdk.reflect.android.webkit.Ref_IWebViewUpdateService;
import com.calvitia.sdk.reflect.android.webkit.Ref_WebViewFactory;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class PackageVisibility {
    /**
     * Maps a package name to whether it counts as a system package; it is filled by
     * refreshHostPackages and isSystemPackage and never cleared, so a cached answer lasts for the
     * process lifetime.
     */
    private static final Map<String, Boolean> systemPackageCache = new HashMap<>();
    /**
     * Names that count as host packages regardless of flags: "android", the standard WebView name
     * and the current provider, once refreshHostPackages has run.
     */
    private static final Set<String> hostDependentPackages = new HashSet<>();

    public static void refreshHostPackages(){
        // Fallback if the reflective UserHandle.getUid call fails; on success the uid is rebuilt
        // for the current user id with SYSTEM_UID as the app id.
        int uid = Process.SYSTEM_UID;
        try {
            uid = (int) RefHelper.callStaticMethod(
                    UserHandle.class, 
                    "getUid", 
                    UserIdHelper.getUserId(),
                    uid
            );
        } catch (Throwable e){
            AppLogger.e(e);
        }
        try {
            String[] hostPackages = HostPackageManager.get().getPackagesForUid(uid);
            if (hostPackages != null){
                for (String name : hostPackages) {
                    // Excluded names are cached as false, so isSystemPackage later returns false
                    // for them without asking the package manager.
                    systemPackageCache.put(name, !PackageFilter.get().isExcluded(name));
                }
            }
            AppLogger.d(uid + " host system packages " + systemPackageCache);
            hostDependentPackages.add("android");
            hostDependentPackages.add("com.google.android.webview");
            String webview = getWebViewPackageName();
            if (webview != null){
                hostDependentPackages.add(webview);
            }
            AppLogger.d(uid + " host dependent packages " + hostDependentPackages);
        } catch (Throwable e){
            AppLogger.e(e);
        }
    }

    /**
     * Both outcomes are cached, unknown packages as false, so each name costs at most one package
     * manager lookup.
     */
    public static boolean isSystemPackage(String packageName){
        synchronized (systemPackageCache){
            Boolean sysPkg = systemPackageCache.get(packageName);
            if (sysPkg == null) {
                try {
                    if (PackageFilter.get().isExcluded(packageName)) {
                        sysPkg = false;
                    } else {
                        ApplicationInfo app = HostPackageManager.get().getApplicationInfo(packageName, 0);
                        sysPkg = isSystemApp(app);
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    sysPkg = false;
                }
                systemPackageCache.put(packageName, sysPkg);
            }
            return sysPkg;
        }
    }

    /**
     * Order matters: a Google app or service is never system even with system flags, a forced
     * package always is, any uid below FIRST_APPLICATION_UID (10000) is system, and otherwise the
     * system or updated-system flag decides.
     */
    private static boolean isSystemApp(ApplicationInfo app){
        if (app == null){
            return false;
        } else {
            if (GmsUtils.isGoogleAppOrService(app.packageName)) {
                return false;
            }
            if (ForcedSystemPackages.contains(app.packageName)) {
                return true;
            }
            if (app.uid < Process.FIRST_APPLICATION_UID) {
                return true;
            } else {
                return (app.flags & (ApplicationInfo.FLAG_SYSTEM | ApplicationInfo.FLAG_UPDATED_SYSTEM_APP)) != 0;
            }
        }
    }

    /**
     * Returns null below API 24, when the update service is unavailable, or on any reflection
     * error, which is logged.
     */
    public static String getWebViewPackageName(){
        //WebView 包名
        if (Build.VERSION.SDK_INT >= 24){
            try {
                Object service = Ref_WebViewFactory.getUpdateService.invoke();
                if (service != null){
                    String pkg = (String) Ref_IWebViewUpdateService.getCurrentWebViewPackageName.invoke(service);
                    return pkg;
                }
            } catch (Throwable e){
                AppLogger.e(e);
            }
        }
        return null;
    }

    /**
     * Queries the update service on every call rather than reading the host-dependent set.
     */
    private static boolean isWebViewPackage(String packageName){
        if (packageName == null){
            return false;
        }
        return packageName.equals(getWebViewPackageName());
    }

    public static boolean isHostDependentPackage(String packageName){
        if (packageName == null){
            return false;
        }
        return hostDependentPackages.contains(packageName);
    }

    /**
     * Checks run in order and the first match wins; for example "com.android.chrome", if GmsUtils
     * does not flag it and it is not host-dependent, returns false here before the broader
     * "com.android." prefix rule would return true.
     */
    public static boolean isHostPackage(String packageName){
        if (packageName == null){
            return false;
        }

        if (GmsUtils.isGoogleAppOrService(packageName)){
            return false;
        }

        if (isHostDependentPackage(packageName) || isWebViewPackage(packageName)){
            return true;
        }

        if (packageName.startsWith("com.google.")){
            return false;
        }
        if (packageName.equals("com.android.chrome"))
            return false;

        if (packageName.startsWith("com.android.")){
            return true;
        }

        if (isSystemPackage(packageName)){
            return true;
        }

        // Before the client is initialised, any package that got past the system check is treated
        // as not host.
        if (!VirtualClient.getInst().hasInit())
            return false;

        String SDKPackageName = VirtualClient.getInst().getVirtualClientPkgName();
        if (packageName.equals(SDKPackageName)){
            return false;
        }

        // Once initialised, remaining packages are host unless they are the client's own package,
        // or the client's own package is itself a GMS core app, in which case all of them are
        // reported as not host.
        if (GmsUtils.isGmsCoreApp(SDKPackageName)){
            return false;
        }

        return true;
    }

}
