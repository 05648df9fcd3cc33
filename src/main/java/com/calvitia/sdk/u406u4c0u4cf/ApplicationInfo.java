package com.calvitia.sdk.u406u4c0u4cf;

import android.app.usage.IStorageStatsManager;
import android.content.Context;
import android.content.IClipboard;
import android.content.pm.IPackageManager;
import android.os.IBinder;
import android.os.IInterface;
import android.permission.IPermissionChecker;
import android.speech.IRecognitionServiceManager;
import android.system.keystore2.IKeystoreService;

import com.calvitia.sdk.client.hook.service.pm.PackageManagerProxy;
import com.calvitia.sdk.compat.AndroidVersionCompat;
import com.calvitia.sdk.context.ServiceContext;
import com.calvitia.sdk.context.HostContext;
import com.calvitia.sdk.hook.StorageStatsServiceHook;
import com.calvitia.sdk.internal.ActivityManagerHook;
import com.calvitia.sdk.logger.AppLogger;
import com.calvitia.sdk.reflect.RefHelper;
import com.calvitia.sdk.reflect.android.os.Ref_ServiceManager;
import com.calvitia.sdk.servicehook.ServiceHookManager;
import com.calvitia.sdk.servicestub.KeyStoreStub;
import com.calvitia.sdk.servicehook.TaskDescription;

import java.util.function.Function;

/**
 * The app process's hub of system-service hooks: IntentFilter's start calls Fragment(), the launch
 * path puts Activity_3 back into ActivityClient's singleton, and the provider hooks pass the
 * providers they hand out through TaskDescription.
 * Fragment() hooks the services whose hook class names its methods in plain text, by the interface
 * those names belong to: the package service with client.hook.service.pm.PackageManagerProxy (on the
 * hook base SharedPreferences, through which the client proxies registered with LiteConfig for
 * "package" see its calls), the clipboard
 * (BaseBundle), the permission checker (ContextMenuInfo), the speech recognition manager
 * (SearchEvent), the storage stats service (hook.StorageStatsServiceHook) and, from Android 12, keystore2
 * (servicestub.KeyStoreStub); the activity manager goes through ActivityManagerHook, whose stub
 * (internal.ActivityManagerProxy) registers the handlers whose method is named. The other hook
 * classes build their
 * method tables from hidden strings, and no hook class for the activity client controller can be
 * told, so Activity_3 stays null and a provider is handed on as it came.
 */
public final class ApplicationInfo {
    private static final String PACKAGE_SERVICE = "package";

    public static IInterface Activity_3;

    private ApplicationInfo() {
    }

    public static void Fragment() {
        hookPackageService();
        ActivityManagerHook.install();
        hook(Context.CLIPBOARD_SERVICE, BaseBundle.class, IClipboard.Stub::asInterface);
        hook("permission_checker", ContextMenuInfo.class, IPermissionChecker.Stub::asInterface);
        hook("speech_recognition", SearchEvent.class, IRecognitionServiceManager.Stub::asInterface);
        hook(Context.STORAGE_STATS_SERVICE, StorageStatsServiceHook.class, IStorageStatsManager.Stub::asInterface);
        if (AndroidVersionCompat.isS()) {
            hook(ServiceContext.KEYSTORE2_SERVICE, KeyStoreStub.class, IKeystoreService.Stub::asInterface);
        }
    }

    private static IInterface hook(String name, Class<? extends TaskDescription> hookClass, Function<IBinder, IInterface> asInterface) {
        try {
            IBinder binder = Ref_ServiceManager.checkService.invoke(name);
            if (binder == null) {
                AppLogger.w("hook service [" + name + "]: no such service");
                return null;
            }
            ServiceHookManager.hookService(name, hookClass, asInterface.apply(binder));
        } catch (Throwable e) {
            AppLogger.e(e);
        }
        return ServiceHookManager.getInterface(name);
    }

    /**
     * ActivityThread keeps the package service in sPackageManager and the host context's package
     * manager keeps it in mPM: both are pointed at the hook, as ServiceHookManager does for the
     * sService/mService fields of other managers.
     */
    private static void hookPackageService() {
        try {
            IInterface hooked = hook(PACKAGE_SERVICE, PackageManagerProxy.class, IPackageManager.Stub::asInterface);
            if (hooked == null) {
                return;
            }
            RefHelper.getField(android.app.ActivityThread.class, "sPackageManager").set(null, hooked);
            Object packageManager = HostContext.getContext().getPackageManager();
            if (RefHelper.hasField(packageManager.getClass(), "mPM")) {
                RefHelper.setObjectField(packageManager, "mPM", hooked);
            }
        } catch (Throwable e) {
            AppLogger.e(e);
        }
    }

    public static IInterface TaskDescription(boolean fromHost, String authority, IInterface provider) {
        return provider;
    }
}
