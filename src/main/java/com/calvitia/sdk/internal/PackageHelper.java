/*
 * Wraps the virtual IPackageManager for service resolution and referrer checks, returning null or
 * false instead of letting any exception escape.
 */
package com.calvitia.sdk.internal;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;

import com.calvitia.sdk.context.IntentChecker;
import com.calvitia.sdk.context.MainPackageEnvironment;
import com.calvitia.sdk.logger.AppLogger;
import com.calvitia.sdk.server.virtualservice.pm.IPackageManager;

public class PackageHelper {
    public static final int QUERY_FLAGS = 67108864;
    private IPackageManager packageManager;

    public void setPackageManager(IPackageManager packageManager) {
        this.packageManager = packageManager;
    }

    public ServiceInfo resolveService(Intent intent) {
        ResolveInfo resolveService;
        try {
            // Intents that IntentChecker marks as ignored return null without querying the package
            // manager.
            if (IntentChecker.isIgnored(intent)) {
                return null;
            }
            // Queries with the intent's own MIME type, flags 0 and the FragmentManager.ActionBar()
            // value.
            resolveService = this.packageManager.resolveService(intent, intent.getType(), 0, com.calvitia.sdk.proxy.FragmentManager.ActionBar());
            if (resolveService != null) {
                return resolveService.serviceInfo;
            }
            return null;
        } catch (Exception e) {
            AppLogger.e(e);
            return null;
        }
    }

    /**
     * True only when a referrer is recorded and it differs from the server host package name; e.g.
     * a stored referrer equal to that name, no referrer or a failed lookup all give false.
     */
    public boolean hasForeignReferrer(String str) {
        String referrer;
        try {
            if ((referrer = this.packageManager.getReferrer(str)) == null) {
                return false;
            }
            return !MainPackageEnvironment.getServerHostPkgName().equals(referrer);
        } catch (Exception e) {
            AppLogger.e(e);
            return false;
        }
    }
}
