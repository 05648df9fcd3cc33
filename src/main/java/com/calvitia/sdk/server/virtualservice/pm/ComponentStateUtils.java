package com.calvitia.sdk.server.virtualservice.pm;

import android.content.pm.ComponentInfo;
import android.content.pm.PackageManager;

import com.calvitia.sdk.compat.Dialog;

/**
 * Whether a component counts for a query: enabled for the user (unless disabled ones are asked
 * for) and matching the query's direct-boot flags.
 */
final class ComponentStateUtils {

    private ComponentStateUtils() {
    }

    static boolean isEnabledAndMatch(ComponentInfo info, int flags, int userId) {
        if (info == null) {
            return false;
        }
        if ((flags & PackageManager.MATCH_DISABLED_COMPONENTS) == 0 && !Dialog.isComponentEnabled(info, flags, userId)) {
            return false;
        }
        int bootFlags = flags & (PackageManager.MATCH_DIRECT_BOOT_AWARE | PackageManager.MATCH_DIRECT_BOOT_UNAWARE);
        // No direct-boot flag means both kinds match, as VirtualPackageManagerService.adjustFlags sets.
        if (bootFlags == 0) {
            return true;
        }
        boolean matchesAware = (bootFlags & PackageManager.MATCH_DIRECT_BOOT_AWARE) != 0 && info.directBootAware;
        boolean matchesUnaware = (bootFlags & PackageManager.MATCH_DIRECT_BOOT_UNAWARE) != 0 && !info.directBootAware;
        return matchesAware || matchesUnaware;
    }
}
