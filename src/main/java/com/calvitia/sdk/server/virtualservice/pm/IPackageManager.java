package com.calvitia.sdk.server.virtualservice.pm;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.IPackageDataObserver;
import android.content.pm.InstrumentationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ParceledListSlice;
import android.content.pm.PermissionGroupInfo;
import android.content.pm.PermissionInfo;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.calvitia.sdk.model.EnvironmentInfo;
import com.calvitia.sdk.model.InstallConfig;
import com.calvitia.sdk.model.PackageDetailInfo;
import com.calvitia.sdk.model.ResultParcel;
import com.calvitia.sdk.server.virtualservice.am.LaunchActivityInfo;
import java.util.List;

/**
 * Every method declares RemoteException because the implementation may live in another process and
 * be reached through a Binder, where the remote side can die mid-call.
 */
public interface IPackageManager extends IInterface {

    IPackageInstaller getPackageInstaller() throws RemoteException;

    ResultParcel installPackage(String packageName, InstallConfig config, String callerPackageName) throws RemoteException;

    ResultParcel installPackageFromConfig(String packageName, String configPath, String callerPackageName) throws RemoteException;

    String getInstallerPackageName(String packageName) throws RemoteException;

    String getHostPackageName(String packageName) throws RemoteException;

    String getServerPackageName() throws RemoteException;

    boolean isPackageInstalled(String packageName) throws RemoteException;

    boolean isPackageInstallationInProgress(String packageName) throws RemoteException;

    List<String> getInstalledPackageNames() throws RemoteException;

    PackageInfo getPackageInfo(String packageName, int flag) throws RemoteException;

    PackageInfo getPackageInfoAsUser(String packageName, int flag, int userId) throws RemoteException;

    ParceledListSlice<PackageInfo> getInstalledPackages(int flag) throws RemoteException;

    int getPackageUid(String packageName, int flag, int userId) throws RemoteException;

    String[] getPackagesForUid(int uid) throws RemoteException;

    int checkPermission(String permName, String pkgName, int userId) throws RemoteException;

    int checkUidPermission(String permName, int uid, String clientPackageName) throws RemoteException;

    int checkSignatures(String pkg1, String pkg2) throws RemoteException;

    int checkUidSignatures(int uid1, int uid2) throws RemoteException;

    ResolveInfo resolveIntent(Intent intent, String resolvedType, int flags, int userId) throws RemoteException;

    ResolveInfo resolveService(Intent intent, String resolvedType, int flags, int userId) throws RemoteException;

    /**
     * get ActivityInfo
     */
    ActivityInfo getActivityInfo(ComponentName className, int flags, int userId)
            throws RemoteException;

    /**
     * get ProviderInfo
     */
    ProviderInfo getProviderInfo(ComponentName className, int flags, int userId)
            throws RemoteException;

    /**
     * get ServiceInfo
     */
    ServiceInfo getServiceInfo(ComponentName className, int flags,
                               int userId) throws RemoteException;

    /**
     * get ActivityInfo
     */
    ActivityInfo getReceiverInfo(ComponentName className, int flags, int userId)
            throws RemoteException;

    /**
     * get ApplicationInfo
     */
    ApplicationInfo getApplicationInfo(String packageName, int flags)
            throws RemoteException;

    /**
     * get ApplicationInfo as User
     */
    ApplicationInfo getApplicationInfoAsUser(String packageName, int flags, int userId)
            throws RemoteException;

    /**
     * Resolve activity.
     */
    ResolveInfo resolveActivityAsUser(Intent intent, int flags, int userId) throws RemoteException;

    ProviderInfo resolveContentProvider(String name, int flags, int userId) throws RemoteException;

    /**
     * query Activities list by intent.
     */
    ParceledListSlice<ResolveInfo> queryIntentActivities(Intent intent, String resolvedType, int flags, int userId) throws RemoteException;

    /**
     * query ContentProviders list by intent.
     */
    ParceledListSlice<ResolveInfo> queryIntentContentProviders(Intent intent, String resolvedType, int flags, int userId) throws RemoteException;

    /**
     * Query Services list by intent.
     */
    ParceledListSlice<ResolveInfo> queryIntentServices(Intent intent, String resolvedType, int flags, int userId) throws RemoteException;

    /**
     * query BroadcastReceiver list by intent.
     */
    ParceledListSlice<ResolveInfo> queryIntentReceivers(Intent intent, String resolvedType, int flags, int userId) throws RemoteException;


    /**
     * query ContentProviders list of process name uid.
     */
    ParceledListSlice<ProviderInfo> queryContentProviders(String processName, int uid, int flags) throws RemoteException;

    ReceiverInfo getReceiverInfoFromComponent(ComponentName component, int flag,
                                              int userId) throws RemoteException;

    /**
     * component set enabled and  set  disabled.
     */
    void setComponentEnabledSetting(ComponentName componentName, int newState,
                                    int flags, int userId) throws RemoteException;

    SharedElementCallback<ReceiverInfo> getReceiverInfos(String packageName, String action, int flag,
                                                         boolean isExcludeApp) throws RemoteException;

    int getComponentEnabledSetting(ComponentName componentName, int userId) throws RemoteException;

    boolean activitySupportsIntent(ComponentName className, Intent i, String resolvedType) throws RemoteException;

    /**
     * get uid by shared user name
     */
    int getUidForSharedUser(String sharedUserName) throws RemoteException;

    /**
     * uninstall the package with the specified name.
     */
    boolean uninstallPackage(String packageName, boolean keepData) throws RemoteException;

    String getNameForUid(int uid) throws RemoteException;

    void clearApplicationUserData(String packageName, IPackageDataObserver observer, int userId) throws RemoteException;

    InstrumentationInfo getInstrumentationInfo(ComponentName component, int flag) throws RemoteException;

    PermissionInfo getPermissionInfo(String permission, int flags) throws RemoteException;

    /*
     * get PermissionGroupInfo by name
     */
    PermissionGroupInfo getPermissionGroupInfo(String permission, int flag) throws RemoteException;

    String[] getDangerousPermissions(String packageName) throws RemoteException;

    EnvironmentInfo getPackageEnvironmentInfo(String packageName) throws RemoteException;

    Intent getLaunchIntentForPackage(String packageName) throws RemoteException;

    List<String> getNamesForReferrer(String referrer) throws RemoteException;

    String getReferrer(String packageName) throws RemoteException;

    /*
     * get PackageDetailInfo of the App
     */
    PackageDetailInfo getPackageDetailInfo(String packageName, int userId) throws RemoteException;

    SharedElementCallback<PackageDetailInfo> getInstalledPackageDetails(int userId) throws RemoteException;

    SharedElementCallback<ActivityInfo> getPackageInfoActivities(String packageName, int flag) throws RemoteException;

    SharedElementCallback<ServiceInfo> getPackageInfoServices(String packageName, int flag) throws RemoteException;

    SharedElementCallback<ProviderInfo> getPackageInfoProviders(String packageName, int flag) throws RemoteException;

    ParceledListSlice<ApplicationInfo> getInstalledApplications(int flags) throws RemoteException;

    SharedElementCallback<ActivityInfo> getPackageInfoReceivers(String packageName, int flags) throws RemoteException;

    LaunchActivityInfo getLaunchActivityInfoForPackage(String packageName) throws RemoteException;


    /**
     * Server-side base class. A concrete subclass supplies every IPackageManager method, and the
     * constructor registers it under DESCRIPTOR.
     */
    public abstract static class Stub extends Binder implements IPackageManager {
        /**
         * Both ends must use exactly this string. queryLocalInterface matches on it, so changing
         * it stops same-process lookups from finding the stub.
         */
        private static final String DESCRIPTOR = "com.calvitia.sdk.server.virtualservice.pm.IPackageManager";

        // Counters updated on every asInterface call.
        private static int sequence = 1;
        /**
         * Only the null-binder branch of asInterface writes sequence, while every path writes
         * sequenceMirror. Both stay in 0..127 once written, because each value is reduced modulo
         * 128.
         */
        private static int sequenceMirror;

        /**
         * The transaction codes run consecutively from FIRST_CALL_TRANSACTION. Both processes must
         * agree on them, so inserting or removing one in the middle shifts every later code and
         * mismatches a peer built with the old numbering.
         */
        static final int TRANSACTION_1 = (IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_2 = (IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_3 = (IBinder.FIRST_CALL_TRANSACTION + 2);
        static final int TRANSACTION_4 = (IBinder.FIRST_CALL_TRANSACTION + 3);
        static final int TRANSACTION_5 = (IBinder.FIRST_CALL_TRANSACTION + 4);
        static final int TRANSACTION_6 = (IBinder.FIRST_CALL_TRANSACTION + 5);
        static final int TRANSACTION_7 = (IBinder.FIRST_CALL_TRANSACTION + 6);
        static final int TRANSACTION_8 = (IBinder.FIRST_CALL_TRANSACTION + 7);
        static final int TRANSACTION_9 = (IBinder.FIRST_CALL_TRANSACTION + 8);
        static final int TRANSACTION_10 = (IBinder.FIRST_CALL_TRANSACTION + 9);
        static final int TRANSACTION_11 = (IBinder.FIRST_CALL_TRANSACTION + 10);
        static final int TRANSACTION_12 = (IBinder.FIRST_CALL_TRANSACTION + 11);
        static final int TRANSACTION_13 = (IBinder.FIRST_CALL_TRANSACTION + 12);
        static final int TRANSACTION_14 = (IBinder.FIRST_CALL_TRANSACTION + 13);
        static final int TRANSACTION_15 = (IBinder.FIRST_CALL_TRANSACTION + 14);
        static final int TRANSACTION_16 = (IBinder.FIRST_CALL_TRANSACTION + 15);
        static final int TRANSACTION_17 = (IBinder.FIRST_CALL_TRANSACTION + 16);
        static final int TRANSACTION_18 = (IBinder.FIRST_CALL_TRANSACTION + 17);
        static final int TRANSACTION_19 = (IBinder.FIRST_CALL_TRANSACTION + 18);
        static final int TRANSACTION_20 = (IBinder.FIRST_CALL_TRANSACTION + 19);
        static final int TRANSACTION_21 = (IBinder.FIRST_CALL_TRANSACTION + 20);
        static final int TRANSACTION_22 = (IBinder.FIRST_CALL_TRANSACTION + 21);
        static final int TRANSACTION_23 = (IBinder.FIRST_CALL_TRANSACTION + 22);
        static final int TRANSACTION_24 = (IBinder.FIRST_CALL_TRANSACTION + 23);
        static final int TRANSACTION_25 = (IBinder.FIRST_CALL_TRANSACTION + 24);
        static final int TRANSACTION_26 = (IBinder.FIRST_CALL_TRANSACTION + 25);
        static final int TRANSACTION_27 = (IBinder.FIRST_CALL_TRANSACTION + 26);
        static final int TRANSACTION_28 = (IBinder.FIRST_CALL_TRANSACTION + 27);
        static final int TRANSACTION_29 = (IBinder.FIRST_CALL_TRANSACTION + 28);
        static final int TRANSACTION_30 = (IBinder.FIRST_CALL_TRANSACTION + 29);
        static final int TRANSACTION_31 = (IBinder.FIRST_CALL_TRANSACTION + 30);
        static final int TRANSACTION_32 = (IBinder.FIRST_CALL_TRANSACTION + 31);
        static final int TRANSACTION_33 = (IBinder.FIRST_CALL_TRANSACTION + 32);
        static final int TRANSACTION_34 = (IBinder.FIRST_CALL_TRANSACTION + 33);
        static final int TRANSACTION_35 = (IBinder.FIRST_CALL_TRANSACTION + 34);
        static final int TRANSACTION_36 = (IBinder.FIRST_CALL_TRANSACTION + 35);
        static final int TRANSACTION_37 = (IBinder.FIRST_CALL_TRANSACTION + 36);
        static final int TRANSACTION_38 = (IBinder.FIRST_CALL_TRANSACTION + 37);
        static final int TRANSACTION_39 = (IBinder.FIRST_CALL_TRANSACTION + 38);
        static final int TRANSACTION_40 = (IBinder.FIRST_CALL_TRANSACTION + 39);
        static final int TRANSACTION_41 = (IBinder.FIRST_CALL_TRANSACTION + 40);
        static final int TRANSACTION_42 = (IBinder.FIRST_CALL_TRANSACTION + 41);
        static final int TRANSACTION_43 = (IBinder.FIRST_CALL_TRANSACTION + 42);
        static final int TRANSACTION_44 = (IBinder.FIRST_CALL_TRANSACTION + 43);
        static final int TRANSACTION_45 = (IBinder.FIRST_CALL_TRANSACTION + 44);
        static final int TRANSACTION_46 = (IBinder.FIRST_CALL_TRANSACTION + 45);
        static final int TRANSACTION_47 = (IBinder.FIRST_CALL_TRANSACTION + 46);
        static final int TRANSACTION_48 = (IBinder.FIRST_CALL_TRANSACTION + 47);
        static final int TRANSACTION_49 = (IBinder.FIRST_CALL_TRANSACTION + 48);
        static final int TRANSACTION_50 = (IBinder.FIRST_CALL_TRANSACTION + 49);
        static final int TRANSACTION_51 = (IBinder.FIRST_CALL_TRANSACTION + 50);
        static final int TRANSACTION_52 = (IBinder.FIRST_CALL_TRANSACTION + 51);
        static final int TRANSACTION_53 = (IBinder.FIRST_CALL_TRANSACTION + 52);
        static final int TRANSACTION_54 = (IBinder.FIRST_CALL_TRANSACTION + 53);
        static final int TRANSACTION_55 = (IBinder.FIRST_CALL_TRANSACTION + 54);
        static final int TRANSACTION_56 = (IBinder.FIRST_CALL_TRANSACTION + 55);
        static final int TRANSACTION_57 = (IBinder.FIRST_CALL_TRANSACTION + 56);
        static final int TRANSACTION_58 = (IBinder.FIRST_CALL_TRANSACTION + 57);
        static final int TRANSACTION_59 = (IBinder.FIRST_CALL_TRANSACTION + 58);

        public Stub() {
            // Attaching itself under DESCRIPTOR means queryLocalInterface on this same object
            // returns the stub. asInterface can then hand it back directly instead of wrapping it.
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Turns a raw binder into an IPackageManager. A null binder gives null, a same-process
         * stub is returned as is, and anything else is wrapped in a new Proxy.
         */
        public static IPackageManager asInterface(IBinder obj) {
            int counter = sequence;
            // For example, with sequence at its initial 1, step is 1 + 107 = 108, so
            // sequenceMirror becomes 108.
            int step = counter + 108 - 1;
            sequenceMirror = step % 128;
            int parity = step % 2;
            // Callers must handle a null result, because a null binder never produces a Proxy.
            if (obj != null) {
                IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
                if (iin != null) {
                    int current = sequence;
                    // (x ^ 0x3f) + ((x & 0x3f) << 1) equals x + 0x3f. With x = 1 this gives 64.
                    step = (current ^ 0x3f) + ((current & 0x3f) << 1);
                    sequenceMirror = step % 128;
                    parity = step % 2;
                    // A local interface registered under this descriptor that does not implement
                    // IPackageManager is not cast. It falls through to the Proxy branch instead of
                    // throwing ClassCastException.
                    if (iin instanceof IPackageManager) {
                        // ((x | 0x13) << 1) - (x ^ 0x13) equals x + 0x13. With x = 1 this gives
                        // 20.
                        step = ((current | 0x13) << 1) - (current ^ 0x13);
                        sequenceMirror = step % 128;
                        parity = step % 2;
                        return (IPackageManager) iin;
                    }
                }
                // No wrapper is cached, so each call with the same remote binder builds a separate
                // Proxy.
                return new Proxy(obj);
            }
            // (x & 0x37) + (x | 0x37) equals x + 0x37. With counter = 1 this gives 56.
            step = (counter & 0x37) + (counter | 0x37);
            int reduced = step % 128;
            sequenceMirror = reduced;
            parity = step % 2;
            // This equals reduced + 0x5f. Starting from 56 it gives 151, and 151 % 128 = 23
            // becomes the new sequence.
            step = ((reduced | 0x5f) << 1) - (reduced ^ 0x5f);
            sequence = step % 128;
            parity = step % 2;
            return null;
        }
    }
}
