/*
 * Client-side layer over a virtual IActivityManager, which StateListAnimator(IActivityManager)
 * must install before any resolve, start or provider call. Each start method first resolves the
 * intent to an ActivityInfo for the current virtual user. When nothing matches it returns
 * START_FAILED; otherwise it funnels into the seven-argument Application, which forwards to the
 * manager. The token-based methods instead work through reflection on the host's main
 * ActivityThread, finding live activities and delivering results to them.
 */
package com.calvitia.sdk.u406u4c0u4cf;

import android.app.ActivityThread;
import android.content.pm.ActivityInfo;
import android.content.pm.ProviderInfo;
import android.os.IInterface;
import android.os.RemoteException;

import com.calvitia.sdk.context.HostContext;
import com.calvitia.sdk.logger.AppLogger;
import com.calvitia.sdk.model.StartActivityConfig;
import com.calvitia.sdk.reflect.android.app.Ref_ActivityThread;
import com.calvitia.sdk.reflect.android.content.Ref_ContentProviderNative;
import com.calvitia.sdk.server.virtualservice.am.IActivityManager;

public class File {


    private IActivityManager iActivityManager;

    public void StateListAnimator(IActivityManager iActivityManager) {
        this.iActivityManager = iActivityManager;
    }

    /**
     * Resolves for the user id from FragmentManager.ActionBar(). Any exception, including one from
     * an unset manager, is logged and becomes null.
     */
    public ActivityInfo Application(android.content.Intent intent, int flags) {
        try {
            return iActivityManager.resolveActivityInfo(intent, flags, com.calvitia.sdk.proxy.FragmentManager.ActionBar());
        } catch (Exception e) {
            AppLogger.e(e);
        }
        return null;
    }

    public int StateListAnimator(android.content.Intent intent) {
        ActivityInfo activityInfo = Application(intent, 0);
        if (activityInfo == null) {
            return com.calvitia.sdk.compat.ActivityManagerCompat.START_FAILED;
        }
        return Application(intent, activityInfo, null, null, null, -1, null);
    }

    public int ActionBar(android.content.Intent intent, StartActivityConfig config) {
        ActivityInfo activityInfo = Application(intent, 0);
        if (activityInfo == null) {
            return com.calvitia.sdk.compat.ActivityManagerCompat.START_FAILED;
        }
        return Application(intent, activityInfo, null, config != null ? config.getOptions() : null, null, -1, null);
    }

    /**
     * Only this entry checks the user id up front, answering START_INVALID_USER for a negative id
     * before resolving.
     */
    public int Activity(android.content.Intent intent, int requestCode, android.os.IBinder resultTo) {
        int userId = com.calvitia.sdk.proxy.FragmentManager.ActionBar();
        if (userId < 0) {
            return com.calvitia.sdk.compat.ActivityManagerCompat.START_INVALID_USER;
        }
        ActivityInfo activityInfo = Application(intent, 0);
        if (activityInfo == null) {
            return com.calvitia.sdk.compat.ActivityManagerCompat.START_FAILED;
        }
        return Application(intent, activityInfo, resultTo, null, null, requestCode, null);
    }

    /**
     * A null activityInfo is resolved here with flags 0. A RemoteException from the manager maps
     * to START_FAILED, while other exceptions propagate.
     */
    public int Application(android.content.Intent intent, ActivityInfo activityInfo, android.os.IBinder resultTo, android.os.Bundle options, String resultWho, int requestCode, String callingPkg) {
        if (activityInfo == null) {
            activityInfo = Application(intent, 0);
            if (activityInfo == null) {
                return com.calvitia.sdk.compat.ActivityManagerCompat.START_FAILED;
            }
        }
        try {
            return iActivityManager.startActivity(intent, activityInfo, resultTo, options, resultWho, requestCode, callingPkg, com.calvitia.sdk.proxy.FragmentManager.ActionBar());
        } catch (RemoteException e) {
            return com.calvitia.sdk.compat.ActivityManagerCompat.START_FAILED;
        }
    }


    /**
     * Looks the token up in the main thread's mActivities map and reads the activity out of its
     * ActivityClientRecord. Returns null when the token is not a live activity in this process.
     */
    public android.app.Activity ActionBar(android.os.IBinder token) {
        Object r = Ref_ActivityThread.mActivities.get(HostContext.getMainThread()).get(token);
        return r != null ? Ref_ActivityThread.ActivityClientRecord.activity.get(r) : null;
    }

    /**
     * A null binder or any exception yields null. A non-null binder is turned into a provider
     * interface through ContentProviderNative.asInterface.
     */
    public IInterface StateListAnimator(int userId, ProviderInfo info) {
        try {
            android.os.IBinder provider = iActivityManager.acquireProviderClient(userId, info);
            if (provider != null) {
                return Ref_ContentProviderNative.asInterface.invoke(provider);
            }
        } catch (Exception e) {
            AppLogger.e(e);
        }
        return null;
    }

    public void ActionBar(android.os.IBinder token, String id, int requestCode, int resultCode, android.content.Intent data) {
        // The activity lookup guards delivery, so a token with no live activity is only logged as
        // a warning.
        if (ActionBar(token) != null) {
            ActivityThread mainThread = HostContext.getMainThread();
            Ref_ActivityThread.sendActivityResult.invoke(mainThread, token, id, requestCode, resultCode, data);
        } else {
            AppLogger.w("activity not found " + token);
        }
    }
}
