package com.calvitia.sdk.u406u4c0u4cf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.IPackageDataObserver;
import android.content.pm.InstrumentationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ParceledListSlice;
import android.content.pm.PermissionGroupInfo;
import android.content.pm.PermissionInfo;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import android.os.SystemClock;
import android.text.TextUtils;

import com.calvitia.sdk.client.VirtualClient;
import com.calvitia.sdk.context.HostContext;
import com.calvitia.sdk.context.MainPackageEnvironment;
import com.calvitia.sdk.logger.AppLogger;
import com.calvitia.sdk.model.EnvironmentInfo;
import com.calvitia.sdk.model.InstallConfig;
import com.calvitia.sdk.model.PackageDetailInfo;
import com.calvitia.sdk.model.ResultParcel;
import com.calvitia.sdk.server.virtualservice.am.LaunchActivityInfo;
import com.calvitia.sdk.server.virtualservice.pm.IPackageInstaller;
import com.calvitia.sdk.server.virtualservice.pm.IPackageManager;
import com.calvitia.sdk.server.virtualservice.pm.ReceiverInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Client-side wrapper over the "package" service: each call goes to the remote IPackageManager,
 * and any exception is logged and replaced by a default (null, false, -1, -3 or a new empty list).
 */
public final class CompletionInfo extends com.calvitia.sdk.client.virtualservice.Application {

    private static CompletionInfo instance;
    private FileFilter fileFilter = new FileFilter();

    @Override
    public IInterface asInterface(IBinder pmBinder) {
        // Converts the raw binder into the typed package-manager interface used by every call
        // below.
        return Application(pmBinder);
    }

    private CompletionInfo() {
        // The service name handed to the base class; the binder this wrapper talks to is looked up
        // under it.
        super("package");
    }

    /**
     * Lazy singleton: creation is guarded by the class lock, so concurrent first calls still yield
     * one instance.
     */
    public static CompletionInfo Activity() {
        synchronized (CompletionInfo.class) {
            if (null == instance)
                instance = new CompletionInfo();
        }
        return instance;
    }

    public IPackageManager Application(IBinder pmBinder) {
        return IPackageManager.Stub.asInterface(pmBinder);
    }

    /**
     * Re-binds the shared FileFilter to the current remote interface on every call. The same
     * object is always returned, so all callers share it.
     */
    public FileFilter TaskDescription() {
        fileFilter.TaskDescription((IPackageManager) getService());
        return fileFilter;
    }

    public boolean ActionBar(String packageName) {
        boolean ret = false;
        try {
            ret = ((IPackageManager) getService()).isPackageInstalled(packageName);
        } catch (Exception e) {
            AppLogger.e(e);
        }
        return ret;
    }

    public boolean StateListAnimator(String packageName) {
        boolean ret = false;
        try {
            ret = ((IPackageManager) getService()).isPackageInstallationInProgress(packageName);
        } catch (Exception e) {
            AppLogger.e(e);
        }
        return ret;
    }

    public ResultParcel TaskDescription(String packageName) {
        return Application(packageName, null, HostContext.getPackageName());
    }

    /**
     * A null config is replaced by a default-built one. If JSON conversion throws, configJson
     * stays null and is still sent. Failures come back as ResultParcel.failure instead of null.
     */
    public ResultParcel Application(String packageName, InstallConfig config, String callerPkg) {
        if (config == null) {
            config = new InstallConfig.Builder().build();
        }
        String configJson = null;
        try {
            configJson = config.toJSONObject().toString();
        } catch (Throwable ignore) {
        }
        // Only this call's exceptions become a failure parcel; serialization errors above never
        // reach the caller.
        try {
            return ((IPackageManager) getService()).installPackageFromConfig(packageName, configJson, callerPkg);
        } catch (Exception e) {
            AppLogger.e(e);
            return ResultParcel.failure(e);
        }
    }

    /**
     * Shorthand for uninstalling with forPublic set to true.
     */
    public boolean Application(String packageName) {
        return ActionBar(packageName, true);
    }

    public boolean ActionBar(String packageName, boolean forPublic) {
        boolean ret = false;
        try {
            ret = ((IPackageManager) getService()).uninstallPackage(packageName, forPublic);
        } catch (Exception e) {
            AppLogger.e(e);
        }
        return ret;
    }

    public String Activity(String callPkg) {
        String referrer = null;
        try {
            referrer = ((IPackageManager) getService()).getReferrer(callPkg);
        } catch (Exception e) {
            AppLogger.e(e);
        }
        return referrer;
    }

    /**
     * Unlike most lookups here, a failure falls back to the host package name rather than null.
     */
    public String Fragment(String packageName) {
        try {
            return ((IPackageManager) getService()).getHostPackageName(packageName);
        } catch (Exception e) {
            AppLogger.e(e);
        }
        return HostContext.getPackageName();
    }

    public String ActionBar() {
        String serverPkgName = null;
        try {
            serverPkgName = ((IPackageManager) getService()).getServerPackageName();
        } catch (Exception e) {
            AppLogger.e(e);
        }
        return serverPkgName;
    }

    public boolean Dialog(String packageName) {
        return TaskDescription().ActionBar(packageName);
    }

    /**
     * A null or empty name counts as the server host package, because TextUtils.isEmpty accepts
     * null.
     */
    public boolean FragmentManager(String packageName) {
        return TextUtils.isEmpty(packageName) || MainPackageEnvironment.getServerHostPkgName().equals(packageName);
    }

    public LaunchActivityInfo PendingIntent(String packageName) {
        try {
            return ((IPackageManager) getService()).getLaunchActivityInfoForPackage(packageName);
        } catch (Exception e) {
            AppLogger.e(e);
        }
        return null;
    }

    public ResolveInfo Activity(Intent intent, int flags) {
        return ActionBar(intent, flags, com.calvitia.sdk.proxy.FragmentManager.ActionBar());
    }

    public ResolveInfo ActionBar(Intent intent, int flags, int userId) {
        try {
            return ((IPackageManager) getService()).resolveActivityAsUser(intent, flags, userId);
        } catch (Exception e) {
            AppLogger.e(e);
        }
        return null;
    }

    public PackageDetailInfo ActionBar(String packageName, int flags) {
        try {
            return ((IPackageManager) getService()).getPackageDetailInfo(packageName, flags);
        } catch (Exception e) {
            AppLogger.e(e);
        }
        return null;
    }

    public PackageInfo StateListAnimator(String packageName, int flags) {
        try {
            return ((IPackageManager) getService()).getPackageInfo(packageName, flags);
        } catch (Exception e) {
            AppLogger.e(e);
        }
        return null;
    }

    public ApplicationInfo Activity(String packageName, int flags) {
        try {
            return ((IPackageManager) getService()).getApplicationInfo(packageName, flags);
        } catch (Exception e) {
            AppLogger.e(e);
        }
        return null;
    }

    /**
     * The cast is unchecked, so a slice holding another element type only fails when an element is
     * read. A null slice and a remote failure both give a new empty list.
     */
    public List<PackageInfo> TaskDescription(int flags) {
        try {
            ParceledListSlice<?> slice = ((IPackageManager) getService()).getInstalledPackages(flags);
            if (slice != null) {
                return (List<PackageInfo>) slice.getList();
            }
        } catch (Exception e) {
            AppLogger.e(e);
        }
        return new ArrayList<>();
    }

    /**
     * A null list from details.Activity() makes size() throw inside the try, so that case also
     * ends in an empty list.
     */
    public List<PackageDetailInfo> StateListAnimator(int flags) {
        try {
            long begin = SystemClock.uptimeMillis();
            com.calvitia.sdk.server.virtualservice.pm.ParcelableList<PackageDetailInfo> details = ((IPackageManager) getService()).getInstalledPackageDetails(flags);
            if (details != null) {
                List<PackageDetailInfo> ret = details.getList();
                AppLogger.d("getInstalledPackageDetails count = " + ret.size() + ", " + (SystemClock.uptimeMillis() - begin) + "ms");
                return ret;
            }
        } catch (Exception e) {
            AppLogger.e(e);
        }
        return new ArrayList<>();
    }

    /**
     * The remote list is returned as is, with no null check. An empty list is substituted only
     * when the call throws.
     */
    public List<String> Application() {
        try {
            return ((IPackageManager) getService()).getInstalledPackageNames();
        } catch (Exception e) {
            AppLogger.e(e);
        }
        return new ArrayList<>();
    }

    public ActivityInfo ActionBar(ComponentName componentName, int flags) {
        try {
            return ((IPackageManager) getService()).getActivityInfo(componentName, flags, com.calvitia.sdk.proxy.FragmentManager.ActionBar());
        } catch (Exception e) {
            AppLogger.e(e);
        }
        return null;
    }

    public List<ResolveInfo> ActionBar(Intent intent, int flags) {
        // Reads intent before the try, so a null intent throws to the caller. The MIME type is
        // resolved through the host's ContentResolver before querying.
        return ActionBar(intent, intent.resolveTypeIfNeeded(HostContext.getContext().getContentResolver()), flags, com.calvitia.sdk.proxy.FragmentManager.ActionBar());
    }

    public List<ResolveInfo> ActionBar(Intent intent, String resolvedType, int flags, int userId) {
        try {
            ParceledListSlice<?> slice = ((IPackageManager) getService()).queryIntentActivities(intent, resolvedType, flags, userId);
            if (slice != null) {
                return (List<ResolveInfo>) slice.getList();
            }
        } catch (Exception e) {
            AppLogger.e(e);
        }
        return new ArrayList<>();
    }

    public Intent LoaderManager(String packageName) {
        try {
            return ((IPackageManager) getService()).getLaunchIntentForPackage(packageName);
        } catch (Exception e) {
            AppLogger.e(e);
        }
        return null;
    }

    public List<ProviderInfo> Application(String processName, int uid, int flags) {
        try {
            ParceledListSlice<?> slice = ((IPackageManager) getService()).queryContentProviders(processName, uid, flags);
            if (slice != null) {
                return (List<ProviderInfo>) slice.getList();
            }
        } catch (Exception e) {
            AppLogger.e(e);
        }
        return new ArrayList<>();
    }

    public PermissionInfo Application(String name, int flags) {
        try {
            return ((IPackageManager) getService()).getPermissionInfo(name, flags);
        } catch (Exception e) {
            AppLogger.e(e);
        }
        return null;
    }

    public ActivityInfo StateListAnimator(ComponentName componentName, int flags) {
        try {
            return ((IPackageManager) getService()).getReceiverInfo(componentName, flags, com.calvitia.sdk.proxy.FragmentManager.ActionBar());
        } catch (Exception e) {
            AppLogger.e(e);
        }
        return null;
    }

    public ServiceInfo Application(ComponentName componentName, int flags) {
        try {
            return ((IPackageManager) getService()).getServiceInfo(componentName, flags, com.calvitia.sdk.proxy.FragmentManager.ActionBar());
        } catch (Exception e) {
            AppLogger.e(e);
        }
        return null;
    }

    public ProviderInfo TaskDescription(ComponentName componentName, int flags) {
        try {
            return ((IPackageManager) getService()).getProviderInfo(componentName, flags, com.calvitia.sdk.proxy.FragmentManager.ActionBar());
        } catch (Exception e) {
            AppLogger.e(e);
        }
        return null;
    }

    /**
     * The arguments are passed on in swapped order: package name first, then permission name.
     */
    public int Activity(String permName, String packageName) {
        return AutofillId.TaskDescription().Application(packageName, permName);
    }

    public ResolveInfo ActionBar(Intent intent, String resolvedType, int flags) {
        try {
            // The result is returned whether or not it is null. A null result only adds a debug
            // log entry.
            ResolveInfo info = ((IPackageManager) getService()).resolveIntent(intent, resolvedType, flags, com.calvitia.sdk.proxy.FragmentManager.ActionBar());
            if (info == null) {
                String action = intent.getAction();
                String virtualClientPkgName = VirtualClient.getInst().getVirtualClientPkgName();
                // Only logs unresolved speech recognition requests coming from Google Maps
                if (!TextUtils.isEmpty(action) && !TextUtils.isEmpty(virtualClientPkgName)
                        && action.equals("android.speech.action.RECOGNIZE_SPEECH")
                        && virtualClientPkgName.equals("com.google.android.apps.maps")) {
                    AppLogger.d("resolveIntent request speech " + virtualClientPkgName);
                }
            }
            return info;
        } catch (Exception e) {
            AppLogger.e(e);
        }
        return null;
    }

    /**
     * -3 on failure equals PackageManager.SIGNATURE_NO_MATCH, so a failed check reads as
     * "signatures differ".
     */
    public int Application(String pkg1, String pkg2) {
        try {
            return ((IPackageManager) getService()).checkSignatures(pkg1, pkg2);
        } catch (Exception e) {
            AppLogger.e(e);
        }
        return -3;
    }

    /**
     * Only RemoteException is caught here. Other exceptions, including a failed cast, reach the
     * caller.
     */
    public int StateListAnimator(int uid1, int uid2) {
        try {
            return ((IPackageManager) getService()).checkUidSignatures(uid1, uid2);
        } catch (RemoteException e) {
            AppLogger.e(e);
        }
        return -3;
    }

    public void TaskDescription(ComponentName componentName, int newState, int flags) {
        try {
            ((IPackageManager) getService()).setComponentEnabledSetting(componentName, newState, flags, com.calvitia.sdk.proxy.FragmentManager.ActionBar());
        } catch (Exception e) {
            AppLogger.e(e);
        }
    }

    /**
     * On failure this reports the default state, as if the component setting were never changed.
     */
    public int Activity(ComponentName componentName) {
        try {
            return ((IPackageManager) getService()).getComponentEnabledSetting(componentName, com.calvitia.sdk.proxy.FragmentManager.ActionBar());
        } catch (Exception e) {
            AppLogger.e(e);
        }
        return PackageManager.COMPONENT_ENABLED_STATE_DEFAULT;
    }

    public ProviderInfo TaskDescription(String authority, int flags) {
        try {
            return ((IPackageManager) getService()).resolveContentProvider(authority, flags, com.calvitia.sdk.proxy.FragmentManager.ActionBar());
        } catch (Exception e) {
            AppLogger.e(e);
        }
        return null;
    }

    public int PictureInPictureParams(String sharedUserName) {
        try {
            return ((IPackageManager) getService()).getUidForSharedUser(sharedUserName);
        } catch (Exception e) {
            AppLogger.e(e);
        }
        return -1;
    }

    /**
     * Flags are always 0 for this lookup.
     */
    public int TaskStackBuilder(String packageName) {
        try {
            return ((IPackageManager) getService()).getPackageUid(packageName, 0, com.calvitia.sdk.proxy.FragmentManager.ActionBar());
        } catch (Exception e) {
            AppLogger.e(e);
        }
        return -1;
    }

    /**
     * When AssistContent.ActionBar(intent) is true, returns null without querying. The type comes
     * from intent.getType(), not from a ContentResolver lookup.
     */
    public ServiceInfo TaskDescription(Intent intent, int flags) {
        try {
            if (com.calvitia.sdk.context.IntentActionRules.matchesActionIntent(intent)) {
                return null;
            }
            String resolvedType = intent.getType();
            ResolveInfo resolveInfo = Activity(intent, resolvedType, 0, flags);
            return (resolveInfo == null) ? null : resolveInfo.serviceInfo;
        } catch (Exception e) {
            AppLogger.e(e);
        }
        return null;
    }

    public IPackageInstaller StateListAnimator() {
        try {
            return ((IPackageManager) getService()).getPackageInstaller();
        } catch (Exception e) {
            AppLogger.e(e);
        }
        return null;
    }

    public List<ResolveInfo> Application(Intent intent, String resolvedType, int flags, int userId) {
        try {
            ParceledListSlice<?> slice = ((IPackageManager) getService()).queryIntentServices(intent, resolvedType, flags, userId);
            if (slice != null) {
                return (List<ResolveInfo>) slice.getList();
            }
        } catch (Exception e) {
            AppLogger.e(e);
        }
        return new ArrayList<>();
    }

    public ResolveInfo Activity(Intent intent, String resolvedType, int flags, int userId) {
        try {
            return ((IPackageManager) getService()).resolveService(intent, resolvedType, flags, userId);
        } catch (Exception e) {
            AppLogger.e(e);
        }
        return null;
    }

    public PermissionGroupInfo Dialog(String groupName, int flag) {
        try {
            return ((IPackageManager) getService()).getPermissionGroupInfo(groupName, flag);
        } catch (Exception e) {
            AppLogger.e(e);
        }
        return null;
    }

    public String[] Application(int uid) {
        try {
            return ((IPackageManager) getService()).getPackagesForUid(uid);
        } catch (Exception e) {
            AppLogger.e(e);
        }
        return new String[0];
    }

    public String Activity(int uid) {
        try {
            return ((IPackageManager) getService()).getNameForUid(uid);
        } catch (Exception e) {
            AppLogger.e(e);
        }
        return null;
    }

    public boolean ActionBar(ComponentName name, Intent intent, String resolvedType) {
        try {
            return ((IPackageManager) getService()).activitySupportsIntent(name, intent, resolvedType);
        } catch (Exception e) {
            AppLogger.e(e);
        }
        return false;
    }

    public List<ApplicationInfo> ActionBar(int flags) {
        try {
            ParceledListSlice<?> slice = ((IPackageManager) getService()).getInstalledApplications(flags);
            if (slice != null) {
                return (List<ApplicationInfo>) slice.getList();
            }
        } catch (Exception e) {
            AppLogger.e(e);
        }
        return new ArrayList<>();
    }

    public List<ResolveInfo> TaskDescription(Intent intent, String resolvedType, int flags, int userId) {
        try {
            ParceledListSlice<?> slice = ((IPackageManager) getService()).queryIntentReceivers(intent, resolvedType, flags, userId);
            if (slice != null) {
                return (List<ResolveInfo>) slice.getList();
            }
        } catch (Exception e) {
            AppLogger.e(e);
        }
        return new ArrayList<>();
    }

    public List<ResolveInfo> StateListAnimator(Intent intent, String resolvedType, int flags, int userId) {
        try {
            ParceledListSlice<?> slice = ((IPackageManager) getService()).queryIntentContentProviders(intent, resolvedType, flags, userId);
            if (slice != null) {
                return (List<ResolveInfo>) slice.getList();
            }
        } catch (Exception e) {
            AppLogger.e(e);
        }
        return new ArrayList<>();
    }

    public List<ReceiverInfo> Activity(String action, String callingPkg, int flags, boolean isStatic) {
        try {
            com.calvitia.sdk.server.virtualservice.pm.ParcelableList<ReceiverInfo> receiverInfos = ((IPackageManager) getService()).getReceiverInfos(action, callingPkg, flags, isStatic);
            if (receiverInfos != null) {
                return receiverInfos.getList();
            }
        } catch (Exception e) {
            AppLogger.e(e);
        }
        return new ArrayList<>();
    }

    public ReceiverInfo ActionBar(ComponentName component, int flags, int pkgUid) {
        try {
            return ((IPackageManager) getService()).getReceiverInfoFromComponent(component, flags, pkgUid);
        } catch (Exception e) {
            AppLogger.e(e);
        }
        return null;
    }

    /**
     * Passes no observer, so nothing is notified when clearing finishes. The user id comes from
     * FragmentManager.Application(), not ActionBar() as in the other calls.
     */
    public void VoiceInteractor(String packageName) {
        StateListAnimator(packageName, null, com.calvitia.sdk.proxy.FragmentManager.Application());
    }

    public void StateListAnimator(String packageName, IPackageDataObserver observer, int userId) {
        try {
            ((IPackageManager) getService()).clearApplicationUserData(packageName, observer, userId);
        } catch (Exception e) {
            AppLogger.e(e);
        }
    }

    public String[] AssistContent(String packageName) {
        try {
            return ((IPackageManager) getService()).getDangerousPermissions(packageName);
        } catch (Exception e) {
            AppLogger.e(e);
        }
        return new String[0];
    }

    /**
     * Only the first name for the referrer is returned. A null or empty list gives null.
     */
    public String SharedElementCallback(String referrer) {
        List<String> names;
        try {
            names = ((IPackageManager) getService()).getNamesForReferrer(referrer);
            if (names == null || names.isEmpty()) {
                return null;
            }
            return names.get(0);
        } catch (Exception e) {
            AppLogger.e(e);
        }
        return null;
    }

    public String BroadcastReceiver(String packageName) {
        try {
            return ((IPackageManager) getService()).getInstallerPackageName(packageName);
        } catch (Exception e) {
            AppLogger.e(e);
        }
        return null;
    }

    public InstrumentationInfo Activity(ComponentName componentName, int flags) {
        try {
            return ((IPackageManager) getService()).getInstrumentationInfo(componentName, flags);
        } catch (Exception e) {
            AppLogger.e(e);
        }
        return null;
    }

    /**
     * A null or empty package name returns null without a remote call.
     */
    public EnvironmentInfo ComponentName(String packageName) {
        EnvironmentInfo environmentInfo = null;
        try {
            if (!TextUtils.isEmpty(packageName)) {
                environmentInfo = ((IPackageManager) getService()).getPackageEnvironmentInfo(packageName);
            }
        } catch (Exception e) {
            AppLogger.e(e);
        }
        return environmentInfo;
    }


}
