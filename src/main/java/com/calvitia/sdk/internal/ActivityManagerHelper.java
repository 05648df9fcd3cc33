/*
 * Forwards activity resolution, activity starts and content provider lookups to the
 * IActivityManager held in the field, and reads the host ActivityThread to find a running Activity
 * by token or deliver a result to it. Each start method resolves the intent to an ActivityInfo
 * first and returns START_FAILED without calling the manager when that yields null; all three then
 * funnel into startActivityInternal. Manager failures are logged and become null, or map to
 * START_FAILED.
 */
package com.calvitia.sdk.internal;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ProviderInfo;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.calvitia.sdk.compat.ActivityManagerCompat;
import com.calvitia.sdk.context.HostContext;
import com.calvitia.sdk.logger.AppLogger;
import com.calvitia.sdk.model.StartActivityConfig;
import com.calvitia.sdk.reflect.android.app.Ref_ActivityThread;
import com.calvitia.sdk.reflect.android.content.Ref_ContentProviderNative;
import com.calvitia.sdk.server.virtualservice.am.IActivityManager;

/**
 * Client-side wrapper over the virtual IActivityManager that passes the virtual user id on
 * every call. setActivityManager must run before any other method.
 */
public class ActivityManagerHelper {
	/**
	 * Null until setActivityManager runs; before that, resolveActivityInfo catches the resulting
	 * exception and returns null, so every start method returns START_FAILED.
	 */
	private IActivityManager activityManager;

	public void setActivityManager(IActivityManager activityManager) {
		this.activityManager = activityManager;
	}

	/**
	 * The extra value from FragmentManager.ActionBar() is appended to every call; any exception,
	 * including a null manager, is logged and turned into null.
	 */
	public ActivityInfo resolveActivityInfo(Intent intent, int i) {
		try {
			return activityManager.resolveActivityInfo(intent, i, com.calvitia.sdk.proxy.FragmentManager.ActionBar());
		} catch (Exception e) {
			AppLogger.e(e);
		}
		return null;
	}

	public int startActivity(Intent intent) {
		// Resolved with flags 0; the call has no result token or options, and request code -1.
		final ActivityInfo resolveActivityInfo = resolveActivityInfo(intent, 0);
		if (resolveActivityInfo == null) {
			return ActivityManagerCompat.START_FAILED;
		}
		return startActivityInternal(intent, resolveActivityInfo, null, null, null, -1, null);
	}

	public int startActivity(Intent intent, StartActivityConfig startActivityConfig) {
		final ActivityInfo resolveActivityInfo = resolveActivityInfo(intent, 0);
		if (resolveActivityInfo == null) {
			return ActivityManagerCompat.START_FAILED;
		}
		// A null config simply means no options Bundle.
		final Bundle options = startActivityConfig != null ? startActivityConfig.getOptions() : null;
		return startActivityInternal(intent, resolveActivityInfo, null, options, null, -1, null);
	}

	public int startActivityForResult(Intent intent, int i, IBinder iBinder) {
		// A negative FragmentManager.ActionBar() value is rejected before any resolution is
		// attempted.
		if (com.calvitia.sdk.proxy.FragmentManager.ActionBar() < 0) {
			return ActivityManagerCompat.START_INVALID_USER;
		}
		final ActivityInfo resolveActivityInfo;
		if ((resolveActivityInfo = resolveActivityInfo(intent, 0)) == null) {
			return ActivityManagerCompat.START_FAILED;
		}
		return startActivityInternal(intent, resolveActivityInfo, iBinder, null, null, i, null);
	}

	public int startActivityInternal(final Intent intent, ActivityInfo activityInfo, IBinder iBinder, Bundle bundle,
			String str, int i, String str2) {
		ActivityInfo activityInfo2 = activityInfo;
		// Callers may pass null to have the intent resolved here; resolving twice is avoided when
		// they already hold the ActivityInfo.
		if (activityInfo2 == null) {
			activityInfo2 = resolveActivityInfo(intent, 0);
			if (activityInfo2 == null) {
				return ActivityManagerCompat.START_FAILED;
			}
		}
		try {
			return activityManager.startActivity(intent, activityInfo2, iBinder, bundle, str, i, str2,
					com.calvitia.sdk.proxy.FragmentManager.ActionBar());
		} catch (RemoteException unused) {
			return ActivityManagerCompat.START_FAILED;
		}
	}

	public Activity findActivity(IBinder iBinder) {
		// Looks up the ActivityClientRecord in the main thread's mActivities map by token, then
		// reads its activity field; an unknown token gives null.
		Object orDefault = Ref_ActivityThread.mActivities.get(HostContext.getMainThread()).get(iBinder);
		if (orDefault != null) {
			return Ref_ActivityThread.ActivityClientRecord.activity.get(orDefault);
		}
		return null;
	}

	public IInterface acquireProviderInterface(int i, ProviderInfo providerInfo) {
		try {
			// A null binder from the manager, or any exception, ends with null; otherwise the
			// binder is wrapped through ContentProviderNative.asInterface.
			IBinder acquireProviderClient = activityManager.acquireProviderClient(i, providerInfo);
			if (acquireProviderClient != null) {
				return Ref_ContentProviderNative.asInterface.invoke(acquireProviderClient);
			}
		} catch (Exception e) {
			AppLogger.e(e);
		}
		return null;
	}

	public void sendActivityResult(IBinder iBinder, String str, int i, int i2, Intent intent) {
		// Delivery through ActivityThread.sendActivityResult happens only for a token that
		// findActivity still knows; otherwise only a warning is logged.
		if (findActivity(iBinder) != null) {
			Ref_ActivityThread.sendActivityResult.invoke(HostContext.getMainThread(), iBinder, str, i, i2, intent);
			return;
		}
		AppLogger.w("activity not found " + iBinder);
	}
}
