/*
 * Hides PackageParser differences between SDK levels by choosing the reflective binding that
 * matches Build.VERSION.SDK_INT. Callers can then parse an APK, collect its certificates and build
 * ApplicationInfo, ActivityInfo, ServiceInfo, ProviderInfo or PackageInfo without version checks
 * of their own. The usual order is createPackageParser, then parsePackage with the same File, then
 * collectCertificates, then the generate methods on the parsed package or its components. All
 * generate methods share one user-state object built at class load. isComponentEnabled is
 * separate: it resolves a component's enabled state from a per-user registry.
 */
package com.calvitia.sdk.compat;

import android.content.ComponentName;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ComponentInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageParser;
import android.content.pm.ProviderInfo;
import android.content.pm.ServiceInfo;
import android.os.Build;
import android.util.DisplayMetrics;

import com.calvitia.sdk.reflect.StaticMethodDef;
import com.calvitia.sdk.reflect.android.content.pm.Ref_PackageParser;
import com.calvitia.sdk.reflect.android.content.pm.Ref_PackageParserApi16;
import com.calvitia.sdk.reflect.android.content.pm.Ref_PackageParserApi17;
import com.calvitia.sdk.reflect.android.content.pm.Ref_PackageParserApi21;
import com.calvitia.sdk.reflect.android.content.pm.Ref_PackageParserApi22;
import com.calvitia.sdk.reflect.android.content.pm.Ref_PackageParserApi23;
import com.calvitia.sdk.reflect.android.content.pm.Ref_PackageParserNougat;
import com.calvitia.sdk.reflect.android.content.pm.Ref_PackageParserPie;
import com.calvitia.sdk.reflect.android.content.pm.Ref_PackageUserState;
import com.calvitia.sdk.reflect.android.content.pm.pkg.Ref_FrameworkPackageUserState;

import java.io.File;

public class Dialog {
    private static final int NO_FLAGS = 0;
    /**
     * Built during class initialization, so createDefaultUserState runs once before any generate
     * call. It is null below JELLY_BEAN_MR1, but no branch for those levels reads it.
     */
    private static final Object DEFAULT_USER_STATE = createDefaultUserState();

    /**
     * When AndroidVersionCompat.isT() holds, it returns the framework's shared DEFAULT object.
     * From JELLY_BEAN_MR1 until then, it builds a new PackageUserState through the reflective
     * constructor. Earlier levels get null.
     */
    public static Object createDefaultUserState() {
        if (AndroidVersionCompat.isT()) {
            return Ref_FrameworkPackageUserState.DEFAULT.get();
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                return Ref_PackageUserState.ctor.newInstance();
            } else {
                return null;
            }
        }
    }

    /**
     * Branches run from newest to oldest, so the first match wins; for example, SDK 22 fails the M
     * test and takes the LOLLIPOP_MR1 branch. From LOLLIPOP on, the constructor takes no arguments
     * and apkFile is ignored. Below that, the absolute path is passed in, so apkFile must not be
     * null there.
     */
    public static PackageParser createPackageParser(File apkFile) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return Ref_PackageParserApi23.ctor.newInstance();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            return Ref_PackageParserApi22.ctor.newInstance();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return Ref_PackageParserApi21.ctor.newInstance();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return Ref_PackageParserApi17.ctor.newInstance(apkFile.getAbsolutePath());
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            return Ref_PackageParserApi16.ctor.newInstance(apkFile.getAbsolutePath());
        } else {
            return Ref_PackageParser.ctor.newInstance(apkFile.getAbsolutePath());
        }
    }


    /**
     * compat should be the parser from createPackageParser for the same SDK level, because each
     * branch invokes its own binding on it. Below LOLLIPOP, a null second argument and a new
     * default DisplayMetrics are added. invokeWithException lets parse failures reach the caller.
     */
    public static PackageParser.Package parsePackage(PackageParser compat, File apkFile, int flags) throws Exception {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return Ref_PackageParserApi23.parsePackage.invokeWithException(compat, apkFile, flags);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            return Ref_PackageParserApi22.parsePackage.invokeWithException(compat, apkFile, flags);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return Ref_PackageParserApi21.parsePackage.invokeWithException(compat, apkFile, flags);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return Ref_PackageParserApi17.parsePackage.invokeWithException(compat, apkFile, null, new DisplayMetrics(), flags);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            return Ref_PackageParserApi16.parsePackage.invokeWithException(compat, apkFile, null, new DisplayMetrics(), flags);
        } else {
            return Ref_PackageParser.parsePackage.invokeWithException(compat, apkFile, null, new DisplayMetrics(), flags);
        }
    }

    /**
     * Static form that needs no parser instance. Every level below LOLLIPOP uses the Api17 binding
     * with the canonical path string. It returns null when packageFile is null or on the unlikely
     * null path. An IOException from getCanonicalPath propagates through the declared Throwable.
     */
    public static Object parsePackageLite(File packageFile, int flags) throws Throwable {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return Ref_PackageParserApi23.parsePackageLite.invokeWithException(packageFile, flags);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            return Ref_PackageParserApi22.parsePackageLite.invokeWithException(packageFile, flags);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return Ref_PackageParserApi21.parsePackageLite.invokeWithException(packageFile, flags);
        } else {
            if (packageFile != null) {
                String path = packageFile.getCanonicalPath();
                if (path != null) {
                    return Ref_PackageParserApi17.parsePackageLite.invokeWithException(path, flags);
                }
            }
        }
        return null;
    }

    /**
     * From JELLY_BEAN_MR1 on, the shared user state and a trailing literal 0 are passed.
     * JELLY_BEAN passes Boolean.FALSE, 1 and 0 instead, and the oldest form takes only the
     * component and flags. Unlike the parse methods, these use invoke rather than
     * invokeWithException.
     */
    public static ServiceInfo generateServiceInfo(PackageParser.Service service, int flags) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return Ref_PackageParserApi23.generateServiceInfo.invoke(service, flags, DEFAULT_USER_STATE, 0);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            return Ref_PackageParserApi22.generateServiceInfo.invoke(service, flags, DEFAULT_USER_STATE, 0);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return Ref_PackageParserApi21.generateServiceInfo.invoke(service, flags, DEFAULT_USER_STATE, 0);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return Ref_PackageParserApi17.generateServiceInfo.invoke(service, flags, DEFAULT_USER_STATE, 0);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            return Ref_PackageParserApi16.generateServiceInfo.invoke(service, flags, Boolean.FALSE, 1, 0);
        } else {
            return Ref_PackageParser.generateServiceInfo.invoke(service, flags);
        }
    }

    /**
     * Follows the same version split as generateServiceInfo, but without the trailing 0 argument,
     * because this form takes a whole package rather than a component.
     */
    public static ApplicationInfo generateApplicationInfo(PackageParser.Package pkg, int flags) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return Ref_PackageParserApi23.generateApplicationInfo.invoke(pkg, flags, DEFAULT_USER_STATE);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            return Ref_PackageParserApi22.generateApplicationInfo.invoke(pkg, flags, DEFAULT_USER_STATE);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return Ref_PackageParserApi21.generateApplicationInfo.invoke(pkg, flags, DEFAULT_USER_STATE);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return Ref_PackageParserApi17.generateApplicationInfo.invoke(pkg, flags, DEFAULT_USER_STATE);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            return Ref_PackageParserApi16.generateApplicationInfo.invoke(pkg, flags, Boolean.FALSE, 1);
        } else {
            return Ref_PackageParser.generateApplicationInfo.invoke(pkg, flags);
        }
    }


    /**
     * Uses the same argument pattern as generateServiceInfo: the user state plus 0 from
     * JELLY_BEAN_MR1 on, literals on JELLY_BEAN, and just activity and flags below that.
     */
    public static ActivityInfo generateActivityInfo(PackageParser.Activity activity, int flags) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return Ref_PackageParserApi23.generateActivityInfo.invoke(activity, flags, DEFAULT_USER_STATE, 0);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            return Ref_PackageParserApi22.generateActivityInfo.invoke(activity, flags, DEFAULT_USER_STATE, 0);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return Ref_PackageParserApi21.generateActivityInfo.invoke(activity, flags, DEFAULT_USER_STATE, 0);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return Ref_PackageParserApi17.generateActivityInfo.invoke(activity, flags, DEFAULT_USER_STATE, 0);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            return Ref_PackageParserApi16.generateActivityInfo.invoke(activity, flags, Boolean.FALSE, 1, 0);
        } else {
            return Ref_PackageParser.generateActivityInfo.invoke(activity, flags);
        }
    }

    /**
     * Provider info is built with the same per-level argument pattern as activities and services.
     */
    public static ProviderInfo generateProviderInfo(PackageParser.Provider provider, int flags) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return Ref_PackageParserApi23.generateProviderInfo.invoke(provider, flags, DEFAULT_USER_STATE, 0);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            return Ref_PackageParserApi22.generateProviderInfo.invoke(provider, flags, DEFAULT_USER_STATE, 0);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return Ref_PackageParserApi21.generateProviderInfo.invoke(provider, flags, DEFAULT_USER_STATE, 0);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return Ref_PackageParserApi17.generateProviderInfo.invoke(provider, flags, DEFAULT_USER_STATE, 0);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            return Ref_PackageParserApi16.generateProviderInfo.invoke(provider, flags, Boolean.FALSE, 1, 0);
        } else {
            return Ref_PackageParser.generateProviderInfo.invoke(provider, flags);
        }
    }


    /**
     * LOLLIPOP and LOLLIPOP_MR1 share one branch that prefers the Api22 binding and falls back to
     * Api21. A null sixth argument is passed from JELLY_BEAN on. The user state is appended only
     * from JELLY_BEAN_MR1 on, and the oldest form stops after lastUpdateTime.
     */
    public static PackageInfo generatePackageInfo(PackageParser.Package pkg, int[] gids, int flags, long firstInstallTime, long lastUpdateTime) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return Ref_PackageParserApi23.generatePackageInfo.invoke(pkg, gids, flags, firstInstallTime, lastUpdateTime, null, DEFAULT_USER_STATE);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Read into a local so the null test and the call use the same value. It is null when
            // the Api22 binding did not resolve on this device.
            StaticMethodDef<PackageInfo> generatePackageInfo = Ref_PackageParserApi22.generatePackageInfo;
            if (generatePackageInfo != null) {
                return generatePackageInfo.invoke(pkg, gids, flags, firstInstallTime, lastUpdateTime, null, DEFAULT_USER_STATE);
            } else {
                return Ref_PackageParserApi21.generatePackageInfo.invoke(pkg, gids, flags, firstInstallTime, lastUpdateTime, null, DEFAULT_USER_STATE);
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return Ref_PackageParserApi17.generatePackageInfo.invoke(pkg, gids, flags, firstInstallTime, lastUpdateTime, null, DEFAULT_USER_STATE);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            return Ref_PackageParserApi16.generatePackageInfo.invoke(pkg, gids, flags, firstInstallTime, lastUpdateTime, null);
        } else {
            return Ref_PackageParser.generatePackageInfo.invoke(pkg, gids, flags, firstInstallTime, lastUpdateTime);
        }
    }

    /**
     * isPie is tested first, so Pie takes its branch ahead of the N test. The Pie and Nougat
     * bindings take only the package (Pie with a literal true in place of flags), so obj is
     * ignored there. Older levels invoke on the parser obj, and the oldest uses invoke rather than
     * invokeWithException.
     */
    public static void collectCertificates(PackageParser obj, PackageParser.Package pkg, int flags) throws Exception {
        if (AndroidVersionCompat.isPie()) {
            Ref_PackageParserPie.collectCertificates.invokeWithException(pkg, true);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Ref_PackageParserNougat.collectCertificates.invokeWithException(pkg, flags);

        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Ref_PackageParserApi23.collectCertificates.invokeWithException(obj, pkg, flags);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            Ref_PackageParserApi22.collectCertificates.invokeWithException(obj, pkg, flags);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Ref_PackageParserApi21.collectCertificates.invokeWithException(obj, pkg, flags);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            Ref_PackageParserApi17.collectCertificates.invokeWithException(obj, pkg, flags);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            Ref_PackageParserApi16.collectCertificates.invokeWithException(obj, pkg, flags);
        } else {
            Ref_PackageParser.collectCertificates.invoke(obj, pkg, flags);
        }
    }


    /**
     * Checks whether a component is enabled for the given user, using the
     * per-user enabled setting and falling back to the component's own flag.
     **/
    public static boolean isComponentEnabled(ComponentInfo componentInfo, int flags, int userId) {
        ComponentName componentName = new ComponentName(componentInfo.packageName, componentInfo.name);
        // The state is looked up per user, so the same component can be enabled for one userId and
        // disabled for another.
        int staticSetting = com.calvitia.sdk.server.virtualservice.pm.ComponentStateRegistry.getInstance(userId).getState(componentName);
        // The default state falls back to the component's own enabled flag. For one hard-coded
        // package name it also sets enabled to true on the passed object, which changes the
        // caller's ComponentInfo.
        if (staticSetting == PackageManager.COMPONENT_ENABLED_STATE_DEFAULT) {
            if (componentInfo.packageName.equals("com.facebook.katana")) {
                componentInfo.enabled = true;
                return true;
            }
            return componentInfo.enabled;
        } else if (staticSetting == PackageManager.COMPONENT_ENABLED_STATE_DISABLED) {
            return false;
        } else if (staticSetting == PackageManager.COMPONENT_ENABLED_STATE_DISABLED_UNTIL_USED) {
            return false;
        }
        // Reached for any other state. COMPONENT_ENABLED_STATE_ENABLED gives true, DISABLED_USER
        // gives false, and any unknown value also gives true.
        return staticSetting != PackageManager.COMPONENT_ENABLED_STATE_DISABLED_USER;
    }
}
