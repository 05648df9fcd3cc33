/*
 * Connects guest shortcut calls to HostShortcutManager through a lazily created singleton whose
 * superclass is given the name "shortcut". Pin requests and dynamic-shortcut requests go ahead
 * only when the package configuration allows them. Where AndroidVersionCompat.isT() is true, pin
 * requests and result-intent creation deliver their result through the caller's AndroidFuture
 * rather than a return value. Queries run against the host package's shortcuts for the current
 * user and keep only entries whose package matches the requested name.
 */
package com.calvitia.sdk.u406u4c0u4cf;

import android.content.pm.ParceledListSlice;
import android.content.pm.ShortcutInfo;
import android.os.Build;
import android.os.IInterface;

import com.android.internal.infra.AndroidFuture;
import com.calvitia.sdk.compat.AndroidVersionCompat;
import com.calvitia.sdk.context.HostContext;
import com.calvitia.sdk.context.systemservice.HostShortcutManager;
import com.calvitia.sdk.logger.AppLogger;
import com.calvitia.sdk.server.virtualservice.pm.shortcut.IShortcutManager;

import java.util.ArrayList;
import java.util.List;

public final class AutofillValue extends com.calvitia.sdk.client.virtualservice.Application {
    /**
     * Shared instance, created on the first call to Application() and reused after that.
     */
    private static AutofillValue instance;

    @Override
    public IInterface asInterface(android.os.IBinder iBinder) {
        return Activity(iBinder);
    }

    public static AutofillValue Application() {
        // Creation happens under the class lock, so concurrent first callers share one instance
        // instead of each building its own.
        synchronized (AutofillValue.class) {
            if (instance == null) {
                instance = new AutofillValue();
            }
        }
        return instance;
    }

    private AutofillValue() {
        super("shortcut");
    }

    public IShortcutManager Activity(android.os.IBinder iBinder) {
        return IShortcutManager.Stub.asInterface(iBinder);
    }


    /**
     * Returns the host's answer only on the path where isT() is false; the isT() path always
     * returns false and the outcome arrives through future. A disallowed request or any exception
     * also yields false, and the exception is logged.
     */
    public boolean Activity(String packageName, ShortcutInfo info,
                            android.content.IntentSender resultIntent, AndroidFuture<String> future) {
        try {
            if (com.calvitia.sdk.core.ConfigManager.getInstance().getPackageConfiguration().isAllowCreateShortcut()) {
                if (!AndroidVersionCompat.isT()) {
                    return HostShortcutManager.get().requestPinShortcut(packageName, info, resultIntent, com.calvitia.sdk.proxy.FragmentManager.myUserId());
                } else {
                    HostShortcutManager.get().requestPinShortcutApi33(packageName, info, resultIntent, com.calvitia.sdk.proxy.FragmentManager.myUserId(), future);
                }
            } else {
                if (AndroidVersionCompat.isT()) {
                    // Completing with null gives a caller waiting on the future an answer even
                    // though no request was sent.
                    future.complete(null);
                }
                AppLogger.w("current configuration does not allow the creation of shortcuts");
            }
        } catch (Exception e) {
            AppLogger.e(e);
        }
        return false;
    }

    /**
     * On the isT() path the host fills future and this returns null; otherwise a null host result,
     * or any exception, is replaced by an empty Intent, so that path never returns null.
     */
    public android.content.Intent TaskDescription(ShortcutInfo info, AndroidFuture<android.content.Intent> future) {
        try {
            if (AndroidVersionCompat.isT()) {
                HostShortcutManager.get().createShortcutResultIntent(info, future);
                return null;
            } else {
                android.content.Intent intent = HostShortcutManager.get().createShortcutResultIntent(info);
                return intent == null ? new android.content.Intent() : intent;
            }
        } catch (Exception e) {
            AppLogger.w(e);
        }
        return new android.content.Intent();
    }


    public boolean TaskDescription(String packageName, ParceledListSlice<ShortcutInfo> info) {
        try {
            // Dynamic shortcuts are gated by their own configuration flag, separate from the pin
            // flag used above.
            if (com.calvitia.sdk.core.ConfigManager.getInstance().getPackageConfiguration().isAllowCreateDynamicShortcut()) {
                return HostShortcutManager.get().addDynamicShortcuts(packageName, info, com.calvitia.sdk.proxy.FragmentManager.myUserId());
            } else {
                AppLogger.w("current configuration does not allow the creation of dynamic shortcuts");
            }
        } catch (Exception e) {
            AppLogger.e(e);
        }
        return false;
    }


    /**
     * Fetches the host package's dynamic shortcuts for the current user and keeps those whose
     * package equals str. Example: host entries for packages a, b and a with str "a" return the
     * two "a" entries. A null host list, or an exception, yields an empty list rather than null.
     */
    public List<ShortcutInfo> ActionBar(String str) {
        List<ShortcutInfo> results = new ArrayList<>();
        try {
            List<ShortcutInfo> dynamicShortcuts = HostShortcutManager.get().getDynamicShortcuts(HostContext.getPackageName(), com.calvitia.sdk.proxy.FragmentManager.myUserId());
            if (dynamicShortcuts != null) {
                for (ShortcutInfo item : dynamicShortcuts) {
                    if (str.equals(item.getPackage())) {
                        results.add(item);
                    }
                }
                return results;
            }
        } catch (Exception e) {
            AppLogger.e(e);
        }
        return results;

    }

    public ParceledListSlice StateListAnimator(String str, int flag, int userId) {
        // This host call sits outside the try block, so an exception from it reaches the caller.
        // The shortcuts are read under the host package name, with flag and userId passed
        // unchanged.
        List<ShortcutInfo> shortcuts = HostShortcutManager.get().getShortcuts(HostContext.getPackageName(), flag, userId);
        List<ShortcutInfo> retShortcuts = new ArrayList<>();
        if (shortcuts != null) {
            try {
                if (shortcuts.size() > 0) {
                    for (ShortcutInfo item : shortcuts) {
                        // ShortcutInfo exists only from API 25, so below that level nothing is
                        // added and an empty slice is returned.
                        if (Build.VERSION.SDK_INT >= 25 && str.equals(item.getPackage())) {
                            retShortcuts.add(item);
                        }
                    }
                }
            } catch (Exception e) {
                AppLogger.w(e);
            }
        }
        return com.calvitia.sdk.utils.ParceledListSliceUtils.create(retShortcuts);
    }


    public boolean Activity(String str, ParceledListSlice slice, int userId) {
        // Updates are always issued under the host package name with the caller's userId.
        return HostShortcutManager.get().updateShortcuts(HostContext.getPackageName(), slice, userId);
    }

    // On API 31 and 32 the result is wrapped in a completed AndroidFuture.
    private static <T> Object adaptResult(T result) {
        if (Build.VERSION.SDK_INT == 31 || Build.VERSION.SDK_INT == 32) {
            return AndroidFuture.completedFuture(result);
        }
        return result;
    }
}
