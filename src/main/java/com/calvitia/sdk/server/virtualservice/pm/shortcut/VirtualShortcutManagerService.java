/*
 * Forwards shortcut calls to the host app's own system shortcut service, passing the host's user
 * id from Ref_UserHandle on each call. The constructor reads the platform IShortcutService proxy
 * out of the host ShortcutManager through a reflected field. Each forwarding method picks the
 * reflected signature by SDK level, because the platform call returns a value directly, returns an
 * AndroidFuture, or (for pinning from API 33) completes a future the caller supplies. awaitResult
 * turns those futures back into blocking results.
 */
package com.calvitia.sdk.server.virtualservice.pm.shortcut;

import android.content.Context;
import android.content.IntentSender;
import android.content.pm.IShortcutService;
import android.content.pm.ParceledListSlice;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.os.Build;
import android.os.RemoteException;

import com.android.internal.infra.AndroidFuture;
import com.calvitia.sdk.context.HostContext;
import com.calvitia.sdk.reflect.android.content.pm.Ref_IShortcutService;
import com.calvitia.sdk.reflect.android.content.pm.Ref_IShortcutServiceApi33;
import com.calvitia.sdk.reflect.android.content.pm.Ref_ShortcutManager;
import com.calvitia.sdk.reflect.android.os.Ref_UserHandle;

import java.util.concurrent.ExecutionException;

public class VirtualShortcutManagerService extends IShortcutManager.Stub {
    /**
     * Created lazily by getDefault and then reused, so the reflected proxy is looked up once.
     */
    private static VirtualShortcutManagerService sInstance;
    public final String TAG = "IShortcutManagerService";
    private final IShortcutService mService;

    public VirtualShortcutManagerService() {
        ShortcutManager shortcutManager = (ShortcutManager) HostContext.getContext().getSystemService(Context.SHORTCUT_SERVICE);
        mService = (IShortcutService) Ref_ShortcutManager.mService.get(shortcutManager);
    }

    public static VirtualShortcutManagerService getDefault() {
        synchronized (VirtualShortcutManagerService.class) {
            // The null check and construction run under the class lock, so concurrent first calls
            // build a single instance.
            if (sInstance == null) {
                sInstance = new VirtualShortcutManagerService();
            }
        }
        return sInstance;
    }

    @Override
    public boolean requestPinShortcut(String packageName, ShortcutInfo shortcutInfo, IntentSender resultIntent) throws RemoteException {
        // Above S_V2 the platform method completes a future passed as its last argument, with the
        // result as a String. parseBoolean gives true only for "true" in any letter case, so null
        // or any other text counts as false.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2) {
            AndroidFuture<String> future = new AndroidFuture<>();
            Ref_IShortcutServiceApi33.requestPinShortcut.invoke(mService, packageName,
                    shortcutInfo, resultIntent, Ref_UserHandle.myUserId.invoke(),
                    future);
            return Boolean.parseBoolean(awaitResult(future));
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            AndroidFuture<Boolean> future = (AndroidFuture<Boolean>) Ref_IShortcutService.requestPinShortcut.invoke(mService, packageName,
                    shortcutInfo, resultIntent, Ref_UserHandle.myUserId.invoke());
            return awaitResult(future);
        } else {
            return (Boolean) Ref_IShortcutService.requestPinShortcut.invoke(mService, packageName,
                    shortcutInfo, resultIntent, Ref_UserHandle.myUserId.invoke());
        }
    }

    @Override
    public boolean addDynamicShortcuts(String s, ParceledListSlice<ShortcutInfo> parceledListSlice) {
        // From S the reflected call returns a future to await; earlier it returns the Boolean
        // directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            AndroidFuture<Boolean> future = (AndroidFuture<Boolean>) Ref_IShortcutService.addDynamicShortcuts.invoke(mService,
                    s, parceledListSlice, Ref_UserHandle.myUserId.invoke());
            return awaitResult(future);
        } else {
            return (Boolean) Ref_IShortcutService.addDynamicShortcuts.invoke(mService,
                    s, parceledListSlice, Ref_UserHandle.myUserId.invoke());
        }
    }

    @Override
    public ParceledListSlice<ShortcutInfo> getDynamicShortcuts(String s) throws RemoteException {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            AndroidFuture<ParceledListSlice<ShortcutInfo>> future = (AndroidFuture<ParceledListSlice<ShortcutInfo>>) Ref_IShortcutService.getDynamicShortcuts.invoke(mService,
                    s, Ref_UserHandle.myUserId.invoke());
            return awaitResult(future);
        } else {
            return (ParceledListSlice<ShortcutInfo>) Ref_IShortcutService.getDynamicShortcuts.invoke(mService,
                    s, Ref_UserHandle.myUserId.invoke());
        }
    }

    /**
     * Blocks until the future completes and unwraps an ExecutionException to its cause. Unchecked
     * exceptions and errors are rethrown unchanged, while a checked one, such as an
     * InterruptedException from get, is wrapped in a RuntimeException.
     */
    private static <T> T awaitResult(AndroidFuture<T> future) {
        try {
            return future.get();
        } catch (Throwable t) {
            Throwable e = t;
            if (e instanceof ExecutionException) {
                e = e.getCause();
            }
            if (e instanceof RuntimeException) {
                throw (RuntimeException) e;
            }
            if (e instanceof Error) {
                throw (Error) e;
            }
            throw new RuntimeException(e);
        }
    }
}
