/*
 * Exposes the system shortcut service to the host through a lazily created singleton. Some methods
 * call the binder interface directly; others go reflectively through RefHelper or the
 * Ref_IShortcutService handles. Several reflective results pass through unwrapResult, which on API
 * 31 and 32 blocks on the returned AndroidFuture until the service answers. Each service call
 * catches Throwable, logs it and returns a fallback such as false, null, -1 or an empty list, and
 * the methods that take an AndroidFuture complete it themselves on failure.
 */
package com.calvitia.sdk.context.systemservice;

import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.IShortcutService;
import android.content.pm.ParceledListSlice;
import android.content.pm.ShortcutInfo;
import android.os.Build;
import android.os.IBinder;

import com.android.internal.infra.AndroidFuture;
import com.calvitia.sdk.context.HostContext;
import com.calvitia.sdk.logger.AppLogger;
import com.calvitia.sdk.proxy.FragmentManager;
import com.calvitia.sdk.reflect.RefHelper;
import com.calvitia.sdk.reflect.android.content.pm.Ref_IShortcutService;
import com.calvitia.sdk.reflect.android.content.pm.Ref_IShortcutServiceApi33;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

public class HostShortcutManager extends SystemService<IShortcutService> {
    /**
     * Shared instance; null until get() or initInstance() first runs, and replaced by each
     * initInstance() call.
     */
    private static HostShortcutManager instance;

    public static HostShortcutManager get() {
        if (instance == null) {
            initInstance();
        }
        return instance;
    }

    static void initInstance() {
        instance = new HostShortcutManager();
    }

    protected HostShortcutManager() {
        // Binds this wrapper to the service registered under Context.SHORTCUT_SERVICE.
        super(Context.SHORTCUT_SERVICE);
    }

    @Override
    public IShortcutService newStubInterface(IBinder binder) {
        // Converts a raw binder into the typed IShortcutService interface through the AIDL stub.
        return IShortcutService.Stub.asInterface(binder);
    }

    /**
     * Calls through the Ref_IShortcutService handle and unwraps the reply to a boolean; any
     * failure, including an exception while waiting on the future, is logged and reported as
     * false.
     */
    public boolean setDynamicShortcuts(String packageName, ParceledListSlice shortcutInfoList, int userId) {
        try {
            return unwrapResult(Ref_IShortcutService.setDynamicShortcuts.invokeWithException(getService(), packageName, shortcutInfoList, userId));
        } catch (Throwable e) {
            AppLogger.e(e);
            return false;
        }
    }

    /**
     * This reply does not pass through unwrapResult: it is cast straight to ParceledListSlice, and
     * any failure, including a failed cast, is logged and gives null rather than an empty list.
     */
    public List<ShortcutInfo> getDynamicShortcuts(String packageName, int userId) {
        try {
            return ((ParceledListSlice<ShortcutInfo>) RefHelper.callMethodNotAuto(getService(), "getDynamicShortcuts",
                    new Class<?>[]{String.class, int.class}, packageName, userId)).getList();
        } catch (Throwable e) {
            AppLogger.e(e);
            return null;
        }
    }

    /**
     * Same path as getDynamicShortcuts: a direct cast of the reflective reply, and null on any
     * failure.
     */
    public List<ShortcutInfo> getManifestShortcuts(String packageName, int userId) {
        try {
            return ((ParceledListSlice<ShortcutInfo>) RefHelper.callMethodNotAuto(getService(), "getManifestShortcuts",
                    new Class<?>[]{String.class, int.class}, packageName, userId)).getList();
        } catch (Throwable e) {
            AppLogger.e(e);
            return null;
        }
    }

    /**
     * Same unwrap-and-log path as setDynamicShortcuts, with false on any failure.
     */
    public boolean addDynamicShortcuts(String packageName, ParceledListSlice shortcutInfoList, int userId) {
        try {
            return unwrapResult(Ref_IShortcutService.addDynamicShortcuts.invokeWithException(getService(), packageName, shortcutInfoList, userId));
        } catch (Throwable e) {
            AppLogger.e(e);
            return false;
        }
    }

    /**
     * Returns the raw slice without unwrapping it or extracting its list; null on failure.
     */
    public ParceledListSlice getPinnedShortcuts(String packageName, int userId) {
        try {
            return (ParceledListSlice) RefHelper.callMethodNotAuto(getService(), "getPinnedShortcuts",
                    new Class<?>[]{String.class, int.class}, packageName, userId);
        } catch (Throwable e) {
            AppLogger.e(e);
            return null;
        }
    }

    /**
     * Variant without a result future: the unwrapped reply is the boolean result, and any failure
     * gives false.
     */
    public boolean requestPinShortcut(String packageName, ShortcutInfo shortcut, IntentSender resultIntent, int userId) {
        try {
            return unwrapResult(Ref_IShortcutService.requestPinShortcut.invokeWithException(getService(), packageName, shortcut, resultIntent, userId));
        } catch (Throwable e) {
            AppLogger.e(e);
            return false;
        }
    }

    /**
     * On failure this logs and completes result with null (read as false), so a caller waiting on it is
     * released here.
     */
    public void requestPinShortcutApi33(String packageName, ShortcutInfo shortcut, IntentSender resultIntent, int userId, AndroidFuture<String> result) {
        try {
            Ref_IShortcutServiceApi33.requestPinShortcut.invokeWithException(getService(), packageName, shortcut, resultIntent, userId, result);
        } catch (Throwable e) {
            AppLogger.e(e);
            result.complete(null);
        }
    }

    /**
     * -1 signals a failed call; getRemainingCallCount, getRateLimitResetTime and
     * getIconMaxDimensions follow the same rule.
     */
    public int getMaxShortcutCountPerActivity(String packageName, int userId) {
        try {
            return getService().getMaxShortcutCountPerActivity(packageName, userId);
        } catch (Throwable e) {
            AppLogger.e(e);
            return -1;
        }
    }

    public int getRemainingCallCount(String packageName, int userId) {
        try {
            return getService().getRemainingCallCount(packageName, userId);
        } catch (Throwable e) {
            AppLogger.e(e);
            return -1;
        }
    }

    public long getRateLimitResetTime(String packageName, int userId) {
        try {
            return getService().getRateLimitResetTime(packageName, userId);
        } catch (Throwable e) {
            AppLogger.e(e);
            return -1;
        }
    }

    public int getIconMaxDimensions(String packageName, int userId) {
        try {
            return getService().getIconMaxDimensions(packageName, userId);
        } catch (Throwable e) {
            AppLogger.e(e);
            return -1;
        }
    }

    /**
     * Failures are logged and otherwise ignored.
     */
    public void resetThrottling() {
        try {
            getService().resetThrottling();
        } catch (Throwable e) {
            AppLogger.e(e);
        }
    }

    /**
     * Null when the call fails.
     */
    public byte[] getBackupPayload(int userId) {
        try {
            return getService().getBackupPayload(userId);
        } catch (Throwable e) {
            AppLogger.e(e);
        }
        return null;
    }

    public boolean isRequestPinItemSupported(int callingUserId, int requestType) {
        try {
            return getService().isRequestPinItemSupported(callingUserId, requestType);
        } catch (Throwable e) {
            AppLogger.e(e);
        }
        return false;
    }

    public boolean hasShareTargets(String packageName, String clsName, int callingUserId) {
        try {
            return getService().hasShareTargets(packageName, clsName, callingUserId);
        } catch (Throwable e) {
            AppLogger.e(e);
        }
        return false;
    }

    /**
     * Unwraps the reply to a slice and returns its list; any failure, including a null slice that
     * throws on getList(), yields a new empty ArrayList.
     */
    public List<ShortcutInfo> getShortcuts(String packageName, int shortcutFlags, int userId) {
        try {
            ParceledListSlice<ShortcutInfo> parceledList = unwrapResult(Ref_IShortcutService.getShortcuts.invokeWithException(getService(), packageName, shortcutFlags, userId));
            return parceledList.getList();
        } catch (Throwable e) {
            AppLogger.e(e);
        }
        return new ArrayList<>();
    }

    public boolean updateShortcuts(String packageName, ParceledListSlice shortcutInfoList, int userId) {
        try {
            return unwrapResult(Ref_IShortcutService.updateShortcuts.invokeWithException(getService(), packageName, shortcutInfoList, userId));
        } catch (Throwable e) {
            AppLogger.e(e);
            return false;
        }
    }

    /**
     * Synchronous form: calls reflectively with the host package name and myUserId(), unwraps the
     * reply, and returns null on failure.
     */
    public Intent createShortcutResultIntent(ShortcutInfo shortcut) {
        try {
            return unwrapResult(RefHelper.callMethod(getService(), "createShortcutResultIntent", HostContext.getPackageName(), shortcut, FragmentManager.myUserId()));
        } catch (Throwable e) {
            AppLogger.e(e);
        }
        return null;
    }

    /**
     * Asynchronous form: the service fills in result; if the call throws, result is completed with
     * an empty Intent so a waiter is released.
     */
    public void createShortcutResultIntent(ShortcutInfo shortcut, AndroidFuture<Intent> result) {
        try {
            getService().createShortcutResultIntent(HostContext.getPackageName(), shortcut, FragmentManager.myUserId(), result);
        } catch (Throwable e) {
            AppLogger.e(e);
            result.complete(new Intent());
        }
    }

    // On API 31/32 the reflective calls return an AndroidFuture that has to be awaited
    private static <T> T unwrapResult(Object obj) throws ExecutionException, InterruptedException {
        // Example: on API 31 a boolean call yields an AndroidFuture whose get() blocks and then
        // gives the Boolean; on any other level the object already is the result and is only cast.
        // The casts are unchecked, so a wrong type surfaces as ClassCastException inside the
        // caller's try block.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.S || Build.VERSION.SDK_INT == Build.VERSION_CODES.S_V2) {
            return (T) ((AndroidFuture<?>) obj).get();
        } else {
            return (T) obj;
        }
    }
}
