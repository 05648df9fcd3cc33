/*
 * Thin layer over a virtual IPackageManager for resolving services and checking an app's referrer;
 * TaskDescription must set the manager before use.
 */
package com.calvitia.sdk.u406u4c0u4cf;

import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;

import com.calvitia.sdk.context.MainPackageEnvironment;
import com.calvitia.sdk.logger.AppLogger;
import com.calvitia.sdk.server.virtualservice.pm.IPackageManager;

public class FileFilter {
    public static final int Application = 67108864;

    private IPackageManager packageManager;

    public void TaskDescription(IPackageManager packageManager) {
        this.packageManager = packageManager;
    }

    public ServiceInfo StateListAnimator(android.content.Intent intent) {
        try {
            // Intents matched by IntentActionRules are never resolved and give null.
            if (com.calvitia.sdk.context.IntentActionRules.matchesActionIntent(intent)) {
                return null;
            }
            // Resolves with the intent's MIME type, flags 0 and the current virtual user id.
            // Failures are logged and become null.
            ResolveInfo info = packageManager.resolveService(intent, intent.getType(), 0, com.calvitia.sdk.proxy.FragmentManager.ActionBar());
            return info != null ? info.serviceInfo : null;
        } catch (Exception e) {
            AppLogger.e(e);
            return null;
        }
    }

    public boolean ActionBar(String pkg) {
        try {
            String ref = packageManager.getReferrer(pkg);
            if (ref == null) {
                return false;
            }
            // True only for a known referrer that differs from the server host package. A null
            // referrer or an exception gives false.
            return !MainPackageEnvironment.getServerHostPkgName().equals(ref);
        } catch (Exception e) {
            AppLogger.e(e);
        }
        return false;
    }

}
