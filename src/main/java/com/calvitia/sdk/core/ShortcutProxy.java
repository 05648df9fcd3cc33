/*
 * Singleton proxy for the shortcut system service that forwards requests to HostShortcutManager.
 * Shortcut queries and updates are made under the host package name, and query results are
 * filtered down to shortcuts whose package equals the requested one. Pin and dynamic-shortcut
 * creation are first checked against the current PackageConfiguration and use the user id from
 * UserIdHelper. On Android 13 (isT), pinning and result-intent creation report through an
 * AndroidFuture instead of a return value.
 */
package com.calvitia.sdk.core;

import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.ParceledListSlice;
import android.content.pm.ShortcutInfo;
import android.os.Build;
import android.os.IBinder;
import android.os.IInterface;

import com.android.internal.infra.AndroidFuture;
import com.calvitia.sdk.compat.AndroidVersionCompat;
import com.calvitia.sdk.utils.ParceledListSliceUtils;
import com.calvitia.sdk.context.HostContext;
import com.calvitia.sdk.context.systemservice.HostShortcutManager;
import com.calvitia.sdk.logger.AppLogger;
import com.calvitia.sdk.model.PackageConfiguration;
import com.calvitia.sdk.proxy.UserIdHelper;
import com.calvitia.sdk.server.virtualservice.pm.shortcut.IShortcutManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Shortcut proxy.
 */
public final class ShortcutProxy extends com.calvitia.sdk.client.virtualservice.Application {

    private static ShortcutProxy sInstance;

    @Override
    public IInterface asInterface(IBinder binder) {
        return asShortcutManager(binder);
    }

    /**
     * The instance is created lazily under the class lock, so concurrent first calls still produce
     * one instance.
     */
    public static ShortcutProxy getInstance() {
        synchronized (ShortcutProxy.class) {
            if (sInstance == null) {
                sInstance = new ShortcutProxy();
            }
        }
        return sInstance;
    }


    private ShortcutProxy() {
        super(Context.SHORTCUT_SERVICE);
    }

    /**
     * Wraps the binder with the generated IShortcutManager stub.
     */
    public IShortcutManager asShortcutManager(IBinder iServiceBinder) {
        return IShortcutManager.Stub.asInterface(iServiceBinder);
    }


    public boolean requestPinShortcut(String pkgName, ShortcutInfo shortcutInfo, IntentSender resultIntent,
                                      AndroidFuture<String> future) {
        try {
            PackageConfiguration packageConfiguration = ConfigManager.getInstance().getPackageConfiguration();
            if (packageConfiguration.isAllowCreateShortcut()) {
                // Before T, the host's boolean is returned directly. On T, the result goes through
                // future, and this method falls through to return false.
                if (!AndroidVersionCompat.isT()) {
                    return HostShortcutManager.get().requestPinShortcut(pkgName, shortcutInfo, resultIntent,
                            UserIdHelper.getUserId());
                } else {
                    HostShortcutManager.get().requestPinShortcutApi33(
                            pkgName,
                            shortcutInfo,
                            resultIntent,
                            UserIdHelper.getUserId(),
                            future
                    );
                }
            } else {
                if (AndroidVersionCompat.isT()) {
                    // On T the caller reads the result from future, so it is completed with null
                    // when creation is not allowed. The exception handler below does the same.
                    future.complete(null);
                }
                AppLogger.w("current configuration does not allow the creation of " +
                        "shortcuts");
            }
        } catch (Exception e) {
            AppLogger.e(e);
            if (AndroidVersionCompat.isT()) {
                future.complete(null);
            }
        }
        return false;
    }

    public Intent createShortcutResultIntent(ShortcutInfo shortcutInfo,
                                             AndroidFuture<Intent> intentAndroidFuture) {
        try {
            // On T the intent arrives through intentAndroidFuture and null is returned. Otherwise
            // a null host result is replaced with an empty Intent, as is any exception.
            if (AndroidVersionCompat.isT()) {
                HostShortcutManager.get().createShortcutResultIntent(shortcutInfo, intentAndroidFuture);
                return null;
            }
            Intent result = HostShortcutManager.get().createShortcutResultIntent(shortcutInfo);
            return result == null ? new Intent() : result;
        } catch (Exception e) {
            AppLogger.w(e);
            return new Intent();
        }
    }

    public boolean addDynamicShortcuts(String pkgName, ParceledListSlice<ShortcutInfo> shortcutInfoList) {
        try {
            PackageConfiguration packageConfiguration = ConfigManager.getInstance().getPackageConfiguration();
            if (packageConfiguration.isAllowCreateDynamicShortcut()) {
                // Returns the host result when allowed, and false when refused or on an exception.
                return HostShortcutManager.get().addDynamicShortcuts(pkgName,
                         shortcutInfoList, UserIdHelper.getUserId());
            }
            AppLogger.w("current configuration does not allow the creation of " +
                    "dynamic shortcuts");

        } catch (Exception e) {
            AppLogger.e(e);
        }
        return false;
    }

    public List<ShortcutInfo> getDynamicShortcuts(String packageName) {
        List<ShortcutInfo> shortcuts = new ArrayList<>();
        try {
            // Fetches the host package's dynamic shortcuts and keeps those whose package equals
            // packageName. For example, shortcuts from packages a and b with packageName a keep
            // only a's. A null host list gives an empty list.
            List<ShortcutInfo> dynamicShortcuts = HostShortcutManager.get()
                    .getDynamicShortcuts(HostContext.getPackageName(),
                            UserIdHelper.getUserId());
            if (dynamicShortcuts != null) {
                for (ShortcutInfo shortcut : dynamicShortcuts) {
                    if (packageName.equals(shortcut.getPackage())) {
                        shortcuts.add(shortcut);
                    }
                }
                return shortcuts;
            }
        } catch (Exception e) {
            AppLogger.e(e);
        }
        return shortcuts;
    }

    public ParceledListSlice getShortcuts(String packageName, int matchFlags, int userId) {
        // This host call sits outside the try, so its exceptions reach the caller. Unlike the
        // other methods, userId is used as passed.
        List<ShortcutInfo> mShortcuts = HostShortcutManager.get()
                .getShortcuts(HostContext.getPackageName(), matchFlags, userId);
        List<ShortcutInfo> shortcuts = new ArrayList<>();
        try {
            if (mShortcuts != null && mShortcuts.size() > 0) {
                for (ShortcutInfo item : mShortcuts) {
                    // ShortcutInfo.getPackage needs N_MR1 (API 25), so on older versions nothing
                    // is kept and an empty slice is returned.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                        if (packageName.equals(item.getPackage())) {
                            shortcuts.add(item);
                        }
                    }
                }
            }
        } catch (Exception e) {
            AppLogger.w(e);
        }
        return ParceledListSliceUtils.create(shortcuts);
    }

    public boolean updateShortcuts(String packageName, ParceledListSlice shortcutInfo, int userId) {
        // The update is made under the host package name rather than packageName.
        return HostShortcutManager.get()
                .updateShortcuts(HostContext.getPackageName(), shortcutInfo, userId);
    }


    /**
     * On API 31 and 32 (S and S_V2) the value is returned inside an already completed
     * AndroidFuture. On other versions it is returned as is.
     */
    private static <T> Object wrapResult(T o) {
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.S ||
                Build.VERSION.SDK_INT == Build.VERSION_CODES.S_V2) {
            return AndroidFuture.completedFuture(o);
        } else {
            return o;
        }
    }
}
