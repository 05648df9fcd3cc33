package com.calvitia.sdk.application;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.os.Bundle;

import com.calvitia.sdk.compat.ActivityManagerCompat;
import com.calvitia.sdk.logger.AppLogger;

public abstract class IntentInterceptor implements SdkCallback {

    public static final String KEY_REQUEST_CODE = "args_request_code";
    public static final String KEY_RESULT_WHO = "args_result_who";
    public static final String KEY_RESULT_TO = "args_result_to";

    /**
     * start activity success
     */
    public final static int START_SUCCESS = ActivityManagerCompat.START_SUCCESS;

    /**
     * intent could not be resolved
     */
    public final static int START_INTENT_NOT_RESOLVED = ActivityManagerCompat.START_INTENT_NOT_RESOLVED;

    /**
     * this method was deprecated, use onInterceptResolveHostIntent instead
     */
    @Deprecated
    public void onInterceptHostResolveIntent(ResolveInfo hookInfo, Intent realOrigIntent, String resolvedType, int flags) {
        // Forwards to the newer hook and discards its returned ResolveInfo. Any exception is
        // logged, not rethrown.
        try {
            onInterceptResolveHostIntent(hookInfo, realOrigIntent, resolvedType, flags);
        } catch (Exception e) {
            AppLogger.e(e);
        }
    }

    /**
     * provide a hook interface to intercept resolve intent on host environment
     *
     * @param origIntent   resolve info
     * @param realIntent   intent to resolve
     * @param resolvedType resolved type of intent
     * @param flags        resolve flags
     */
    public ResolveInfo onInterceptResolveHostIntent(ResolveInfo origIntent, Intent realIntent, String resolvedType, int flags) throws Exception {
        return null;
    }

    /**
     * this method was deprecated, use onInterceptStartHostActivity instead
     */
    @Deprecated
    public Integer onInterceptHostIntent(Intent origIntent, boolean isScanned) {
        try {
            // A true isScanned maps to scanActivity 0 and false maps to -1. The boolean result is
            // ignored and 0 is always returned.
            onInterceptStartHostActivity(origIntent, isScanned ? 0 : -1);
        } catch (Exception e) {
            AppLogger.e(e);
        }
        return 0;
    }

    /**
     * intercept start activity on host environment
     *
     * @param origIntent   origin intent
     * @param scanActivity activity resolve type
     */
    public boolean onInterceptStartHostActivity(Intent origIntent, int scanActivity) throws Exception {
        return false;
    }


    /**
     * this method was deprecated, use onInterceptStartActivity instead
     */
    @Deprecated
    public boolean onInterceptStartActivity(Intent realOrigIntent) throws Exception {
        return false;
    }

    /**
     * intercept start activity
     *
     * @param realIntent send to start activity
     * @param options    options which carried with intent
     * @return start result, or null if not intercepted
     */
    public Integer onInterceptStartActivity(Intent realIntent, Bundle options) throws Exception {
        // The default bridges to the deprecated one-argument overload: true becomes START_SUCCESS
        // and false becomes null. A subclass that overrides only the old form is still honoured.
        return onInterceptStartActivity(realIntent) ? Integer.valueOf(START_SUCCESS) : null;
    }

    /**
     * intercept request permission
     *
     * @param targetInfo  info
     * @param permissions permissions which want to request
     * @param intent      intent for the permission request
     */
    public Intent buildCustomRequestPermissionsIntent(ApplicationInfo targetInfo, String[] permissions, Intent intent) {
        // By default no custom intent is built and null is returned.
        return null;
    }
}
