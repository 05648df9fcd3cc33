package com.calvitia.sdk.server.virtualservice.pm;

import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.InstrumentationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageParser;
import android.content.pm.PermissionGroupInfo;
import android.content.pm.PermissionInfo;
import android.content.pm.ProviderInfo;
import android.content.pm.ServiceInfo;
import android.content.pm.SharedLibraryInfo;

import com.calvitia.sdk.compat.Dialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Component infos for one user of a virtual package: none while the package is not installed or
 * is hidden for that user (unless uninstalled ones are asked for).
 */
final class ComponentInfoGenerator {

    private ComponentInfoGenerator() {
    }

    static boolean isInstalledOrMatches(int flags, PackageUserStateEx state) {
        if ((flags & PackageManager.MATCH_UNINSTALLED_PACKAGES) != 0) {
            return true;
        }
        return state != null && state.installed && !state.hidden;
    }

    /**
     * appInfo, when given, is the application info the result carries (a caller building many
     * infos of one package makes it once); otherwise the generated one is kept. userId is the
     * user the state belongs to.
     */
    static ServiceInfo generateServiceInfo(PackageParser.Service service, int flags, PackageUserStateEx state,
                                           int userId, ApplicationInfo appInfo) {
        if (service == null || !isInstalledOrMatches(flags, state)) {
            return null;
        }
        ServiceInfo generated = Dialog.generateServiceInfo(service, flags);
        if (generated == null) {
            return null;
        }
        // A copy, so the parsed service's own info is never changed.
        ServiceInfo info = new ServiceInfo(generated);
        if (appInfo != null) {
            info.applicationInfo = appInfo;
        }
        return info;
    }

    static ActivityInfo generateActivityInfo(PackageParser.Activity activity, int flags, PackageUserStateEx state,
                                             int userId, ApplicationInfo appInfo) {
        if (activity == null || !isInstalledOrMatches(flags, state)) {
            return null;
        }
        ActivityInfo generated = Dialog.generateActivityInfo(activity, flags);
        if (generated == null) {
            return null;
        }
        ActivityInfo info = new ActivityInfo(generated);
        if (appInfo != null) {
            info.applicationInfo = appInfo;
        }
        return info;
    }

    static ProviderInfo generateProviderInfo(PackageParser.Provider provider, int flags, PackageUserStateEx state,
                                             int userId, ApplicationInfo appInfo) {
        if (provider == null || !isInstalledOrMatches(flags, state)) {
            return null;
        }
        ProviderInfo generated = Dialog.generateProviderInfo(provider, flags);
        if (generated == null) {
            return null;
        }
        ProviderInfo info = new ProviderInfo(generated);
        if (appInfo != null) {
            info.applicationInfo = appInfo;
        }
        return info;
    }

    /** From S the loader reads the library list from sharedLibraryInfos: one entry a file. */
    static void setSharedLibraryInfos(ApplicationInfo info, String[] files) {
        List<SharedLibraryInfo> libraries = new ArrayList<>();
        for (String file : files) {
            libraries.add(new SharedLibraryInfo(file, null, Collections.singletonList(file), file,
                    SharedLibraryInfo.VERSION_UNDEFINED, SharedLibraryInfo.TYPE_STATIC, null, null, null, false));
        }
        info.sharedLibraryInfos = libraries;
    }

    static ApplicationInfo generateApplicationInfo(PackageParser.Package pkg, int flags) {
        return pkg == null ? null : Dialog.generateApplicationInfo(pkg, flags);
    }

    /** Install and update times come from the package's PackageSettingEx. */
    static PackageInfo generatePackageInfo(PackageParser.Package pkg, int flags, int[] gids) {
        if (pkg == null) {
            return null;
        }
        PackageSettingEx ex = (PackageSettingEx) pkg.mExtras;
        long firstInstallTime = ex != null ? ex.firstInstallTime : 0;
        long lastUpdateTime = ex != null ? ex.lastUpdateTime : 0;
        return Dialog.generatePackageInfo(pkg, gids, flags, firstInstallTime, lastUpdateTime);
    }

    static PermissionInfo generatePermissionInfo(PackageParser.Permission permission, int flags) {
        return PackageParser.generatePermissionInfo(permission, flags);
    }

    static PermissionGroupInfo generatePermissionGroupInfo(PackageParser.PermissionGroup group, int flags) {
        return PackageParser.generatePermissionGroupInfo(group, flags);
    }

    static InstrumentationInfo generateInstrumentationInfo(PackageParser.Instrumentation instrumentation, int flags) {
        return PackageParser.generateInstrumentationInfo(instrumentation, flags);
    }

    /** The package's components of one kind, for user 0's view; null for a missing package. */
    static ParcelableList<ActivityInfo> activitiesOf(PackageParser.Package pkg, int flags) {
        if (pkg == null) {
            return null;
        }
        List<ActivityInfo> list = new ArrayList<>();
        for (PackageParser.Activity activity : pkg.activities) {
            list.add(Dialog.generateActivityInfo(activity, flags));
        }
        return new ParcelableList<>(list);
    }

    static ParcelableList<ActivityInfo> receiversOf(PackageParser.Package pkg, int flags) {
        if (pkg == null) {
            return null;
        }
        List<ActivityInfo> list = new ArrayList<>();
        for (PackageParser.Activity receiver : pkg.receivers) {
            list.add(Dialog.generateActivityInfo(receiver, flags));
        }
        return new ParcelableList<>(list);
    }

    static ParcelableList<ServiceInfo> servicesOf(PackageParser.Package pkg, int flags) {
        if (pkg == null) {
            return null;
        }
        List<ServiceInfo> list = new ArrayList<>();
        for (PackageParser.Service service : pkg.services) {
            list.add(Dialog.generateServiceInfo(service, flags));
        }
        return new ParcelableList<>(list);
    }

    static ParcelableList<ProviderInfo> providersOf(PackageParser.Package pkg, int flags) {
        if (pkg == null) {
            return null;
        }
        List<ProviderInfo> list = new ArrayList<>();
        for (PackageParser.Provider provider : pkg.providers) {
            list.add(Dialog.generateProviderInfo(provider, flags));
        }
        return new ParcelableList<>(list);
    }
}
