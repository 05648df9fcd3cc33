/*
 * Defines a binder interface for querying and changing packages held by a package-manager service,
 * together with the three implementations that carry it across processes. A caller gets an
 * IPackageManager from Stub.asInterface, which returns the local object when the binder lives in
 * the same process and otherwise wraps the binder in a Proxy. Each Proxy method writes the
 * interface token and its arguments into a Parcel, sends them with a fixed transaction code, then
 * reads the exception header and the result from the reply. Stub.onTransact on the receiving side
 * reads the same fields in the same order, calls the matching abstract method and writes the
 * result back. When transact reports a code as unhandled, Proxy hands the call to the
 * implementation registered through Stub.setDefaultImpl; Default is an implementation whose return
 * statements all yield null, zero or false. Static counters in Stub, Proxy and Default are stepped
 * modulo 128 on calls and are shared by every instance of their class.
 */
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
import android.os.Parcel;
import android.os.RemoteException;
import com.calvitia.sdk.model.EnvironmentInfo;
import com.calvitia.sdk.model.InstallConfig;
import com.calvitia.sdk.model.PackageDetailInfo;
import com.calvitia.sdk.model.ResultParcel;
import com.calvitia.sdk.server.virtualservice.am.LaunchActivityInfo;
import java.util.ArrayList;
import java.util.List;

/**
 * Every method maps to one transaction code. The Proxy writes arguments in declaration order and
 * Stub.onTransact reads them back in that same order, so reordering or retyping a parameter here
 * means changing both sides together. Each method declares RemoteException because the Proxy
 * forwards it through IBinder.transact, which reports a dead or unreachable remote process that
 * way.
 */
public interface IPackageManager extends IInterface {

    /**
     * Sent as transaction 14. The reply carries a strong binder rather than a Parcelable, and the
     * Proxy turns it back into an interface with IPackageInstaller.Stub.asInterface. When the
     * implementation returns null, the Stub writes a null binder in its place.
     */
    IPackageInstaller getPackageInstaller() throws RemoteException;

    /**
     * Sent as transaction 1. The InstallConfig travels behind a 1/0 presence int, so null is
     * allowed. The ResultParcel comes back behind the same kind of marker, so callers must be
     * ready for a null result.
     */
    ResultParcel installPackage(String packageName, InstallConfig config, String callerPackageName) throws RemoteException;

    /**
     * Handled by the Stub as transaction 53. All three arguments travel as plain strings in
     * declaration order, and the ResultParcel returns behind a presence int, so it may be null.
     */
    ResultParcel installPackageFromConfig(String packageName, String configPath, String callerPackageName) throws RemoteException;

    /**
     * Transaction 55. The name goes out and comes back through writeString and readString, so a
     * null value survives the round trip unchanged.
     */
    String getInstallerPackageName(String packageName) throws RemoteException;

    /**
     * Transaction 11. One string goes in and one comes out, and the string encoding keeps null as
     * null.
     */
    String getHostPackageName(String packageName) throws RemoteException;

    /**
     * Transaction 12. It takes no arguments, so the request parcel holds nothing but the interface
     * token.
     */
    String getServerPackageName() throws RemoteException;

    /**
     * Transaction 3. The boolean result travels as an int, and any nonzero value reads back as
     * true.
     */
    boolean isPackageInstalled(String packageName) throws RemoteException;

    /**
     * Dispatched as transaction 54 in Stub.onTransact. The result is an int that the reading side
     * treats as true when it is nonzero.
     */
    boolean isPackageInstallationInProgress(String packageName) throws RemoteException;

    /**
     * Transaction 17. The Stub writes the list with writeStringList and the Proxy rebuilds it with
     * createStringArrayList, so the caller gets a fresh ArrayList rather than the server's list. A
     * null list is written with length -1 and reads back as null, not as an empty list.
     */
    List<String> getInstalledPackageNames() throws RemoteException;

    /**
     * Transaction 18. The flag int is passed through untouched, and the PackageInfo comes back
     * behind a presence int, so the result is null when the marker is 0.
     */
    PackageInfo getPackageInfo(String packageName, int flag) throws RemoteException;

    /**
     * Transaction 23. Same layout as getPackageInfo, followed by a trailing user id int.
     */
    PackageInfo getPackageInfoAsUser(String packageName, int flag, int userId) throws RemoteException;

    /**
     * Transaction 16. The whole ParceledListSlice comes back behind a presence int, so a null
     * slice stays distinct from an empty one.
     */
    ParceledListSlice<PackageInfo> getInstalledPackages(int flag) throws RemoteException;

    /**
     * Transaction 13. The arguments go out as string, int, int, and the raw int result comes back
     * without a presence marker, so this call has no null case.
     */
    int getPackageUid(String packageName, int flag, int userId) throws RemoteException;

    /**
     * Transaction 42. The array uses writeStringArray and createStringArray, which keep a null
     * array distinct from an empty one.
     */
    String[] getPackagesForUid(int uid) throws RemoteException;

    /**
     * Transaction 34. The int written by the implementation is returned unchanged; neither side of
     * the binder interprets it.
     */
    int checkPermission(String permName, String pkgName, int userId) throws RemoteException;

    /**
     * Transaction 35. On the wire the argument order is string, int, string, matching this
     * declaration, and the int result is returned raw.
     */
    int checkUidPermission(String permName, int uid, String clientPackageName) throws RemoteException;

    /**
     * Transaction 38. Both package names go out as strings and the int result comes back raw.
     */
    int checkSignatures(String pkg1, String pkg2) throws RemoteException;

    /**
     * Transaction 39. Two ints go in and one int comes out, with no markers around either.
     */
    int checkUidSignatures(int uid1, int uid2) throws RemoteException;

    /**
     * Transaction 36. The Intent goes behind a presence int, followed by resolvedType, flags and
     * userId in that order, and the ResolveInfo returns behind its own presence int.
     */
    ResolveInfo resolveIntent(Intent intent, String resolvedType, int flags, int userId) throws RemoteException;

    /**
     * Transaction 37. The wire layout is the same as resolveIntent's, with the nullable Intent
     * marked and the nullable ResolveInfo returned behind a marker.
     */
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

    /**
     * Transaction 44. The name, flags and user id go out as string, int, int, and the ProviderInfo
     * returns behind a presence int, so a missing provider reaches the caller as null.
     */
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

    /**
     * Transaction 56. The ComponentName goes behind a presence int, and the ReceiverInfo is
     * rebuilt with ReceiverInfo.CREATOR only when the reply's marker is nonzero.
     */
    ReceiverInfo getReceiverInfoFromComponent(ComponentName component, int flag,
                                              int userId) throws RemoteException;

    /**
     * component set enabled and  set  disabled.
     */
    void setComponentEnabledSetting(ComponentName componentName, int newState,
                                    int flags, int userId) throws RemoteException;

    /**
     * Transaction 6. The trailing boolean travels as an int, and the ParcelableList of
     * ReceiverInfo comes back behind a presence int.
     */
    ParcelableList<ReceiverInfo> getReceiverInfos(String packageName, String action, int flag,
                                                         boolean isExcludeApp) throws RemoteException;

    /**
     * Transaction 41. The ComponentName may be null and is marked accordingly, and the int result
     * is returned raw.
     */
    int getComponentEnabledSetting(ComponentName componentName, int userId) throws RemoteException;

    /**
     * Transaction 48. Two nullable Parcelables go out, each behind its own presence int, then the
     * type string. The boolean result comes back encoded as an int.
     */
    boolean activitySupportsIntent(ComponentName className, Intent i, String resolvedType) throws RemoteException;

    /**
     * get uid by shared user name
     */
    int getUidForSharedUser(String sharedUserName) throws RemoteException;

    /**
     * uninstall the package with the specified name.
     */
    boolean uninstallPackage(String packageName, boolean keepData) throws RemoteException;

    /**
     * Transaction 43. One int goes in and one nullable string comes out.
     */
    String getNameForUid(int uid) throws RemoteException;

    /**
     * Transaction 50. The observer travels as a strong binder and the Stub rebuilds it with
     * IPackageDataObserver.Stub.asInterface. There is no result payload, only the exception
     * header.
     */
    void clearApplicationUserData(String packageName, IPackageDataObserver observer, int userId) throws RemoteException;

    /**
     * Transaction 57. The ComponentName goes behind a presence int, then the flag, and the
     * InstrumentationInfo comes back behind a presence int.
     */
    InstrumentationInfo getInstrumentationInfo(ComponentName component, int flag) throws RemoteException;

    /**
     * Transaction 29. A string and a flag go in, and a PermissionInfo comes out behind a presence
     * int.
     */
    PermissionInfo getPermissionInfo(String permission, int flags) throws RemoteException;

    /*
     * get PermissionGroupInfo by name
     */
    PermissionGroupInfo getPermissionGroupInfo(String permission, int flag) throws RemoteException;

    /**
     * Transaction 8. One string goes in and a string array comes out, with null kept distinct from
     * an empty array.
     */
    String[] getDangerousPermissions(String packageName) throws RemoteException;

    /**
     * Transaction 58. The EnvironmentInfo comes back through its own CREATOR behind a presence
     * int, so it may be null.
     */
    EnvironmentInfo getPackageEnvironmentInfo(String packageName) throws RemoteException;

    /**
     * Transaction 15. The launch Intent may be null and is preceded by a presence int in the
     * reply.
     */
    Intent getLaunchIntentForPackage(String packageName) throws RemoteException;

    /**
     * Transaction 52. The list is rebuilt on the proxy side with createStringArrayList, so callers
     * receive a new ArrayList or null.
     */
    List<String> getNamesForReferrer(String referrer) throws RemoteException;

    /**
     * Transaction 10. One string goes in and one nullable string comes out.
     */
    String getReferrer(String packageName) throws RemoteException;

    /*
     * get PackageDetailInfo of the App
     */
    PackageDetailInfo getPackageDetailInfo(String packageName, int userId) throws RemoteException;

    /**
     * Transaction 51. The single int is passed through as is, and the list of PackageDetailInfo
     * comes back behind a presence int.
     */
    ParcelableList<PackageDetailInfo> getInstalledPackageDetails(int userId) throws RemoteException;

    /**
     * Transaction 19. The package name and flag go in, and a ParcelableList of ActivityInfo comes
     * out behind a presence int.
     */
    ParcelableList<ActivityInfo> getPackageInfoActivities(String packageName, int flag) throws RemoteException;

    /**
     * Transaction 20. Same layout as getPackageInfoActivities, with ServiceInfo elements.
     */
    ParcelableList<ServiceInfo> getPackageInfoServices(String packageName, int flag) throws RemoteException;

    /**
     * Transaction 22. Same layout as getPackageInfoActivities, with ProviderInfo elements.
     */
    ParcelableList<ProviderInfo> getPackageInfoProviders(String packageName, int flag) throws RemoteException;

    /**
     * Transaction 49. One int goes in, and a ParceledListSlice of ApplicationInfo comes out behind
     * a presence int.
     */
    ParceledListSlice<ApplicationInfo> getInstalledApplications(int flags) throws RemoteException;

    /**
     * Transaction 21. Receivers come back as ActivityInfo elements, the same type getReceiverInfo
     * returns for a single receiver.
     */
    ParcelableList<ActivityInfo> getPackageInfoReceivers(String packageName, int flags) throws RemoteException;

    /**
     * Transaction 4. One string goes in, and a LaunchActivityInfo comes out behind a presence int.
     */
    LaunchActivityInfo getLaunchActivityInfoForPackage(String packageName) throws RemoteException;

    /**
     * Server-side base class. A concrete service extends Stub and implements the interface
     * methods; Binder delivers each incoming call to onTransact, which unpacks the request and
     * invokes those methods on this same object. asInterface is the client-side entry point, and
     * setDefaultImpl and getDefaultImpl manage the fallback that Proxy uses for unhandled codes.
     */
    abstract class Stub extends Binder implements IPackageManager {
        /**
         * The interface token. attachInterface registers this object under it, asInterface looks
         * local objects up by it, and every Proxy call writes the same string so that
         * enforceInterface on the receiving side accepts the call. The literal copies of this
         * string elsewhere in the file must stay identical to it.
         */
        private static final String DESCRIPTOR = "com.calvitia.sdk.server.virtualservice.pm.IPackageManager";

        // Counters updated on every asInterface call.
        private static int sequence = 1;
        private static int sequenceMirror;

        /**
         * IBinder.FIRST_CALL_TRANSACTION is 1, so each TRANSACTION_n constant equals n. Those are
         * the same literal codes onTransact switches on and Proxy passes to transact; changing a
         * code on one side without the other breaks the pairing.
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

        /**
         * attachInterface makes queryLocalInterface(DESCRIPTOR) return this object. That is how
         * asInterface hands callers in the same process the object itself instead of a Proxy.
         */
        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder. When the binder was created in this process and already
         * implements IPackageManager, it returns that object. Otherwise it returns a new Proxy
         * that marshals every call. The counter arithmetic alongside only updates sequence and
         * sequenceMirror and has no effect on which object comes back.
         */
        public static IPackageManager asInterface(IBinder obj) {
            // Worked step from the initial sequence of 1: 1 + 108 - 1 = 108, so sequenceMirror
            // becomes 108 and parity 0.
            int counter = sequence;
            int step = counter + 108 - 1;
            sequenceMirror = step % 128;
            int parity = step % 2;
            if (obj != null) {
                // queryLocalInterface returns non-null only for a Binder in this process that
                // called attachInterface with the same descriptor. For a binder from another
                // process it returns null, and control falls through to the Proxy wrapper.
                IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
                if (iin != null) {
                    int current = sequence;
                    // (a ^ 0x3f) + ((a & 0x3f) << 1) equals a + 63: the xor adds without carries
                    // and the shifted and supplies the carries. With sequence at 1 this gives 64.
                    step = (current ^ 0x3f) + ((current & 0x3f) << 1);
                    sequenceMirror = step % 128;
                    parity = step % 2;
                    // The instanceof test covers a local object registered under this descriptor
                    // that does not implement this type. In that case the binder is still wrapped
                    // in a Proxy rather than cast.
                    if (iin instanceof IPackageManager) {
                        // ((a | 0x13) << 1) - (a ^ 0x13) equals a + 19, so with sequence at 1 the
                        // step is 20.
                        step = ((current | 0x13) << 1) - (current ^ 0x13);
                        sequenceMirror = step % 128;
                        parity = step % 2;
                        return (IPackageManager) iin;
                    }
                }
                // A remote binder gets a fresh Proxy on every call and nothing is cached, so two
                // calls return two distinct wrappers around the same IBinder.
                return new Proxy(obj);
            }
            // (a & 0x37) + (a | 0x37) equals a + 55, so sequence 1 gives 56. The next line's
            // or/xor form adds 95, giving 151 % 128 = 23, which is stored back into sequence. Only
            // this null-binder path writes sequence.
            step = (counter & 0x37) + (counter | 0x37);
            int reduced = step % 128;
            sequenceMirror = reduced;
            parity = step % 2;
            step = ((reduced | 0x5f) << 1) - (reduced ^ 0x5f);
            sequence = step % 128;
            parity = step % 2;
            // A null binder yields null rather than a Proxy, so callers must check the result
            // before using it.
            return null;
        }
        // Counters are stepped on every call; some parities deliberately throw.
        private static int Creator = 1;
        /**
         * Handler and Creator are stepped by asBinder, setDefaultImpl and getDefaultImpl, and
         * every write reduces the value modulo 128 so it stays in 0..127.
         */
        private static int Handler;

        /**
         * Binder calls this on a binder thread for each incoming transaction. Every case checks
         * the interface token first, reads the arguments in exactly the order the matching Proxy
         * method wrote them, calls the abstract method, then writes the no-exception header
         * followed by the result. Returning true tells the caller the code was handled. A
         * RuntimeException thrown by an implementation escapes before writeNoException, and Binder
         * writes it into the reply, where Proxy's readException rethrows it.
         */
        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                // INTERFACE_TRANSACTION lets a client ask which interface this binder implements.
                // The answer is the descriptor string, and no token check is made for it.
                case INTERFACE_TRANSACTION: {
                    reply.writeString("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                    return true;
                }
                case 1: {
                    // enforceInterface reads the token the Proxy wrote first and throws
                    // SecurityException if it names a different interface. A parcel meant for
                    // another service is therefore rejected before any argument is read.
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                    String _arg0;
                    _arg0 = data.readString();
                    InstallConfig _arg1;
                    // A 0 marker means the Proxy sent a null InstallConfig, and only a nonzero
                    // marker is followed by the object's fields. Reading the object without
                    // checking the marker would misalign every later read.
                    if (data.readInt() != 0) {
                        _arg1 = InstallConfig.CREATOR.createFromParcel(data);
                    } else {
                        _arg1 = null;
                    }
                    String _arg2 = data.readString();
                    ResultParcel _result = Stub.this.installPackage(_arg0, _arg1, _arg2);
                    // writeNoException must come before the payload, because Proxy calls
                    // readException before it reads any result field.
                    reply.writeNoException();
                    if (_result != null) {
                        // The 1 marker tells the Proxy that a ResultParcel follows. Flag 1 is
                        // PARCELABLE_WRITE_RETURN_VALUE, which marks the write as a return value.
                        reply.writeInt(1);
                        _result.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case 2: {
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                    String _arg0_22 = data.readString();
                    boolean _arg1_2;
                    // keepData arrives as an int, and any nonzero value counts as true, matching
                    // the 1 or 0 the Proxy writes.
                    _arg1_2 = data.readInt() != 0;
                    boolean _result_1_0 = Stub.this.uninstallPackage(_arg0_22, _arg1_2);
                    reply.writeNoException();
                    // The boolean result goes back as 1 or 0, and the Proxy treats any nonzero int
                    // as true.
                    reply.writeInt(_result_1_0 ? 1 : 0);
                    return true;
                }
                case 3: {
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                    String _arg0_211 = data.readString();
                    boolean _result_2 = Stub.this.isPackageInstalled(_arg0_211);
                    reply.writeNoException();
                    reply.writeInt(_result_2 ? 1 : 0);
                    return true;
                }
                case 4: {
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                    String _arg0_210 = data.readString();
                    LaunchActivityInfo _result_3 = Stub.this.getLaunchActivityInfoForPackage(_arg0_210);
                    reply.writeNoException();
                    if (_result_3 != null) {
                        reply.writeInt(1);
                        _result_3.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case 5: {
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                    Intent _arg0_21;
                    // The Intent defaults to null and is read only when the presence marker is
                    // nonzero, so a null Intent from the caller reaches the implementation as
                    // null.
                    _arg0_21 = null;
                    if (data.readInt() != 0) {
                        _arg0_21 = Intent.CREATOR.createFromParcel(data);
                    }
                    int _arg1_1 = data.readInt();
                    int _arg2_1 = data.readInt();
                    ResolveInfo _result_4 = Stub.this.resolveActivityAsUser(_arg0_21, _arg1_1, _arg2_1);
                    reply.writeNoException();
                    if (_result_4 != null) {
                        reply.writeInt(1);
                        _result_4.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case 6: {
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                    String _arg0_20 = data.readString();
                    String _arg1_0 = data.readString();
                    int _arg2_0 = data.readInt();
                    boolean _arg3;
                    // The fourth argument is a boolean encoded as an int. It is read after the two
                    // strings and the int, which is the order Proxy.getReceiverInfos writes them.
                    _arg3 = data.readInt() != 0;
                    ParcelableList<ReceiverInfo> _result_5 = Stub.this.getReceiverInfos(_arg0_20, _arg1_0, _arg2_0, _arg3);
                    reply.writeNoException();
                    if (_result_5 != null) {
                        reply.writeInt(1);
                        _result_5.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case 8: {
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                    String _arg0_18 = data.readString();
                    String[] _result_6 = Stub.this.getDangerousPermissions(_arg0_18);
                    reply.writeNoException();
                    // writeStringArray writes -1 for a null array, and the Proxy's
                    // createStringArray turns that back into null.
                    reply.writeStringArray(_result_6);
                    return true;
                }
                case 9: {
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                    String _arg0_17 = data.readString();
                    int _result_7 = Stub.this.getUidForSharedUser(_arg0_17);
                    reply.writeNoException();
                    // An int result needs no presence marker: whatever the implementation returns,
                    // negative values included, is sent unchanged.
                    reply.writeInt(_result_7);
                    return true;
                }
                case 10: {
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                    String _arg0_16 = data.readString();
                    String _result_8 = Stub.this.getReferrer(_arg0_16);
                    reply.writeNoException();
                    // writeString handles null, so a null referrer is returned to the caller as
                    // null.
                    reply.writeString(_result_8);
                    return true;
                }
                case 11: {
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                    String _arg0_15 = data.readString();
                    String _result_9 = Stub.this.getHostPackageName(_arg0_15);
                    reply.writeNoException();
                    reply.writeString(_result_9);
                    return true;
                }
                case 12: {
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                    // There are no arguments to read, so after the token check the implementation
                    // is called directly.
                    String _result_10 = Stub.this.getServerPackageName();
                    reply.writeNoException();
                    reply.writeString(_result_10);
                    return true;
                }
                case 13: {
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                    String _arg0_13 = data.readString();
                    int _arg1_112 = data.readInt();
                    int _arg2_112 = data.readInt();
                    // Arguments are passed by position: the string, then the two ints in the order
                    // they arrived. Parameter names play no part in the wire format.
                    int _result_11 = Stub.this.getPackageUid(_arg0_13, _arg1_112, _arg2_112);
                    reply.writeNoException();
                    reply.writeInt(_result_11);
                    return true;
                }
                case 14: {
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                    IInterface _result_12 = Stub.this.getPackageInstaller();
                    reply.writeNoException();
                    // The installer is sent as its binder. A null installer is written as a null
                    // binder so the reply layout stays the same.
                    reply.writeStrongBinder(_result_12 != null ? _result_12.asBinder() : null);
                    return true;
                }
                case 15: {
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                    String _arg0_12 = data.readString();
                    Intent _result_13 = Stub.this.getLaunchIntentForPackage(_arg0_12);
                    reply.writeNoException();
                    if (_result_13 != null) {
                        reply.writeInt(1);
                        _result_13.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case 16: {
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                    int _arg0_16 = data.readInt();
                    ParceledListSlice<PackageInfo> _result_14 = Stub.this.getInstalledPackages(_arg0_16);
                    reply.writeNoException();
                    if (_result_14 != null) {
                        reply.writeInt(1);
                        _result_14.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case 17: {
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                    List<String> _result_15 = Stub.this.getInstalledPackageNames();
                    reply.writeNoException();
                    // writeStringList writes -1 for a null list, so the Proxy reads it back as
                    // null rather than as an empty list.
                    reply.writeStringList(_result_15);
                    return true;
                }
                case 18: {
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                    String _arg0_15 = data.readString();
                    int _arg1_15 = data.readInt();
                    PackageInfo _result_16 = Stub.this.getPackageInfo(_arg0_15, _arg1_15);
                    reply.writeNoException();
                    if (_result_16 != null) {
                        reply.writeInt(1);
                        _result_16.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case 19: {
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                    String _arg0_17 = data.readString();
                    int _arg1_117 = data.readInt();
                    ParcelableList<ActivityInfo> _result_17 = Stub.this.getPackageInfoActivities(_arg0_17, _arg1_117);
                    reply.writeNoException();
                    if (_result_17 != null) {
                        reply.writeInt(1);
                        _result_17.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case 20: {
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                    String _arg0_18 = data.readString();
                    int _arg1_118 = data.readInt();
                    ParcelableList<ServiceInfo> _result_18 = Stub.this.getPackageInfoServices(_arg0_18, _arg1_118);
                    reply.writeNoException();
                    if (_result_18 != null) {
                        reply.writeInt(1);
                        _result_18.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case 21: {
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                    String _arg0_19 = data.readString();
                    int _arg1_119 = data.readInt();
                    ParcelableList<ActivityInfo> _result_19 = Stub.this.getPackageInfoReceivers(_arg0_19, _arg1_119);
                    reply.writeNoException();
                    if (_result_19 != null) {
                        reply.writeInt(1);
                        _result_19.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case 22: {
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                    String _arg0_21 = data.readString();
                    int _arg1_122 = data.readInt();
                    ParcelableList<ProviderInfo> _result_20 = Stub.this.getPackageInfoProviders(_arg0_21, _arg1_122);
                    reply.writeNoException();
                    if (_result_20 != null) {
                        reply.writeInt(1);
                        _result_20.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case 23: {
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                    String _arg0_22 = data.readString();
                    int _arg1_122 = data.readInt();
                    int _arg2_122 = data.readInt();
                    PackageInfo _result_21 = Stub.this.getPackageInfoAsUser(_arg0_22, _arg1_122, _arg2_122);
                    reply.writeNoException();
                    if (_result_21 != null) {
                        reply.writeInt(1);
                        _result_21.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case 24: {
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                    String _arg0_24 = data.readString();
                    int _arg1_124 = data.readInt();
                    ApplicationInfo _result_22 = Stub.this.getApplicationInfo(_arg0_24, _arg1_124);
                    reply.writeNoException();
                    if (_result_22 != null) {
                        reply.writeInt(1);
                        _result_22.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case 25: {
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                    String _arg0_27 = data.readString();
                    int _arg1_125 = data.readInt();
                    int _arg2_125 = data.readInt();
                    ApplicationInfo _result_24 = Stub.this.getApplicationInfoAsUser(_arg0_27, _arg1_125, _arg2_125);
                    reply.writeNoException();
                    if (_result_24 != null) {
                        reply.writeInt(1);
                        _result_24.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case 26: {
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                    ComponentName _arg0_26;
                    _arg0_26 = null;
                    // A 0 marker leaves the ComponentName null. Otherwise its fields follow
                    // immediately, before the flags and user id ints.
                    if (data.readInt() != 0) {
                        _arg0_26 = ComponentName.CREATOR.createFromParcel(data);
                    }
                    int _arg1_127 = data.readInt();
                    int _arg2_127 = data.readInt();
                    ActivityInfo _result_26 = Stub.this.getActivityInfo(_arg0_26, _arg1_127, _arg2_127);
                    reply.writeNoException();
                    if (_result_26 != null) {
                        reply.writeInt(1);
                        _result_26.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case 27: {
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                    Intent _arg0_25;
                    _arg0_25 = null;
                    if (data.readInt() != 0) {
                        _arg0_25 = Intent.CREATOR.createFromParcel(data);
                    }
                    String _arg1_128 = data.readString();
                    int _arg2_129 = data.readInt();
                    int _arg3_1 = data.readInt();
                    ParceledListSlice<ResolveInfo> _result_27 = Stub.this.queryIntentActivities(_arg0_25, _arg1_128, _arg2_129, _arg3_1);
                    reply.writeNoException();
                    if (_result_27 != null) {
                        reply.writeInt(1);
                        _result_27.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case 28: {
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                    String _arg0_27 = data.readString();
                    int _arg1_130 = data.readInt();
                    int _arg2_131 = data.readInt();
                    ParceledListSlice<ProviderInfo> _result_28 = Stub.this.queryContentProviders(_arg0_27, _arg1_130, _arg2_131);
                    reply.writeNoException();
                    if (_result_28 != null) {
                        reply.writeInt(1);
                        _result_28.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case 29: {
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                    String _arg0_29 = data.readString();
                    int _arg1_133 = data.readInt();
                    PermissionInfo _result_29 = Stub.this.getPermissionInfo(_arg0_29, _arg1_133);
                    reply.writeNoException();
                    if (_result_29 != null) {
                        reply.writeInt(1);
                        _result_29.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case 30: {
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                    ComponentName _arg0_28;
                    _arg0_28 = null;
                    if (data.readInt() != 0) {
                        _arg0_28 = ComponentName.CREATOR.createFromParcel(data);
                    }
                    int _arg1_135 = data.readInt();
                    int _arg2_132 = data.readInt();
                    ActivityInfo _result_30 = Stub.this.getReceiverInfo(_arg0_28, _arg1_135, _arg2_132);
                    reply.writeNoException();
                    if (_result_30 != null) {
                        reply.writeInt(1);
                        _result_30.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case 31: {
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                    ComponentName _arg0_30;
                    _arg0_30 = null;
                    if (data.readInt() != 0) {
                        _arg0_30 = ComponentName.CREATOR.createFromParcel(data);
                    }
                    int _arg1_132 = data.readInt();
                    int _arg2_134 = data.readInt();
                    ServiceInfo _result_31 = Stub.this.getServiceInfo(_arg0_30, _arg1_132, _arg2_134);
                    reply.writeNoException();
                    if (_result_31 != null) {
                        reply.writeInt(1);
                        _result_31.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case 32: {
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                    ComponentName _arg0_31;
                    _arg0_31 = null;
                    if (data.readInt() != 0) {
                        _arg0_31 = ComponentName.CREATOR.createFromParcel(data);
                    }
                    int _arg1_139 = data.readInt();
                    int _arg2_137 = data.readInt();
                    ProviderInfo _result_32 = Stub.this.getProviderInfo(_arg0_31, _arg1_139, _arg2_137);
                    reply.writeNoException();
                    if (_result_32 != null) {
                        reply.writeInt(1);
                        _result_32.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case 33: {
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                    String _arg0_32 = data.readString();
                    int _arg1_141 = data.readInt();
                    PermissionGroupInfo _result_33 = Stub.this.getPermissionGroupInfo(_arg0_32, _arg1_141);
                    reply.writeNoException();
                    if (_result_33 != null) {
                        reply.writeInt(1);
                        _result_33.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case 34: {
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                    String _arg0_33 = data.readString();
                    String _arg1_142 = data.readString();
                    int _arg2_138 = data.readInt();
                    int _result_34 = Stub.this.checkPermission(_arg0_33, _arg1_142, _arg2_138);
                    reply.writeNoException();
                    reply.writeInt(_result_34);
                    return true;
                }
                case 35: {
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                    String _arg0_34 = data.readString();
                    int _arg1_144 = data.readInt();
                    String _arg2_141 = data.readString();
                    int _result_35 = Stub.this.checkUidPermission(_arg0_34, _arg1_144, _arg2_141);
                    reply.writeNoException();
                    reply.writeInt(_result_35);
                    return true;
                }
                case 36: {
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                    Intent _arg0_32;
                    _arg0_32 = null;
                    if (data.readInt() != 0) {
                        _arg0_32 = Intent.CREATOR.createFromParcel(data);
                    }
                    String _arg1_148 = data.readString();
                    int _arg2_142 = data.readInt();
                    int _arg3_2 = data.readInt();
                    ResolveInfo _result_36 = Stub.this.resolveIntent(_arg0_32, _arg1_148, _arg2_142, _arg3_2);
                    reply.writeNoException();
                    if (_result_36 != null) {
                        reply.writeInt(1);
                        _result_36.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case 37: {
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                    Intent _arg0_33;
                    _arg0_33 = null;
                    if (data.readInt() != 0) {
                        _arg0_33 = Intent.CREATOR.createFromParcel(data);
                    }
                    String _arg1_149 = data.readString();
                    int _arg2_143 = data.readInt();
                    int _arg3_3 = data.readInt();
                    ResolveInfo _result_37 = Stub.this.resolveService(_arg0_33, _arg1_149, _arg2_143, _arg3_3);
                    reply.writeNoException();
                    if (_result_37 != null) {
                        reply.writeInt(1);
                        _result_37.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case 38: {
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                    String _arg0_35 = data.readString();
                    String _arg1_143 = data.readString();
                    int _result_38 = Stub.this.checkSignatures(_arg0_35, _arg1_143);
                    reply.writeNoException();
                    reply.writeInt(_result_38);
                    return true;
                }
                case 39: {
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                    int _arg0_36 = data.readInt();
                    int _arg1_146 = data.readInt();
                    int _result_39 = Stub.this.checkUidSignatures(_arg0_36, _arg1_146);
                    reply.writeNoException();
                    reply.writeInt(_result_39);
                    return true;
                }
                case 40: {
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                    ComponentName _arg0_34;
                    _arg0_34 = null;
                    if (data.readInt() != 0) {
                        _arg0_34 = ComponentName.CREATOR.createFromParcel(data);
                    }
                    int _arg1_150 = data.readInt();
                    int _arg2_146 = data.readInt();
                    int _arg3_4 = data.readInt();
                    // setComponentEnabledSetting returns nothing, so the reply holds only the
                    // no-exception header that Proxy's readException consumes.
                    Stub.this.setComponentEnabledSetting(_arg0_34, _arg1_150, _arg2_146, _arg3_4);
                    reply.writeNoException();
                    return true;
                }
                case 41: {
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                    ComponentName _arg0_35;
                    _arg0_35 = null;
                    if (data.readInt() != 0) {
                        _arg0_35 = ComponentName.CREATOR.createFromParcel(data);
                    }
                    int _arg1_153 = data.readInt();
                    int _result_40 = Stub.this.getComponentEnabledSetting(_arg0_35, _arg1_153);
                    reply.writeNoException();
                    reply.writeInt(_result_40);
                    return true;
                }
                case 42: {
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                    int _arg0_37 = data.readInt();
                    String[] _result_41 = Stub.this.getPackagesForUid(_arg0_37);
                    reply.writeNoException();
                    reply.writeStringArray(_result_41);
                    return true;
                }
                case 43: {
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                    int _arg0_38 = data.readInt();
                    String _result_42 = Stub.this.getNameForUid(_arg0_38);
                    reply.writeNoException();
                    reply.writeString(_result_42);
                    return true;
                }
                case 44: {
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                    String _arg0_36 = data.readString();
                    int _arg1_161 = data.readInt();
                    int _arg2_156 = data.readInt();
                    ProviderInfo _result_43 = Stub.this.resolveContentProvider(_arg0_36, _arg1_161, _arg2_156);
                    reply.writeNoException();
                    if (_result_43 != null) {
                        reply.writeInt(1);
                        _result_43.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case 45: {
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                    Intent _arg0_37;
                    _arg0_37 = null;
                    if (data.readInt() != 0) {
                        _arg0_37 = Intent.CREATOR.createFromParcel(data);
                    }
                    String _arg1_162 = data.readString();
                    int _arg2_158 = data.readInt();
                    int _arg3_5 = data.readInt();
                    ParceledListSlice<ResolveInfo> _result_44 = Stub.this.queryIntentServices(_arg0_37, _arg1_162, _arg2_158, _arg3_5);
                    reply.writeNoException();
                    if (_result_44 != null) {
                        reply.writeInt(1);
                        _result_44.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case 46: {
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                    Intent _arg0_38;
                    _arg0_38 = null;
                    if (data.readInt() != 0) {
                        _arg0_38 = Intent.CREATOR.createFromParcel(data);
                    }
                    String _arg1_171 = data.readString();
                    int _arg2_169 = data.readInt();
                    int _arg3_6 = data.readInt();
                    ParceledListSlice<ResolveInfo> _result_45 = Stub.this.queryIntentReceivers(_arg0_38, _arg1_171, _arg2_169, _arg3_6);
                    reply.writeNoException();
                    if (_result_45 != null) {
                        reply.writeInt(1);
                        _result_45.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case 47: {
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                    Intent _arg0_39;
                    _arg0_39 = null;
                    if (data.readInt() != 0) {
                        _arg0_39 = Intent.CREATOR.createFromParcel(data);
                    }
                    String _arg1_172 = data.readString();
                    int _arg2_171 = data.readInt();
                    int _arg3_7 = data.readInt();
                    ParceledListSlice<ResolveInfo> _result_46 = Stub.this.queryIntentContentProviders(_arg0_39, _arg1_172, _arg2_171, _arg3_7);
                    reply.writeNoException();
                    if (_result_46 != null) {
                        reply.writeInt(1);
                        _result_46.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case 48: {
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                    ComponentName _arg0_40;
                    _arg0_40 = null;
                    if (data.readInt() != 0) {
                        _arg0_40 = ComponentName.CREATOR.createFromParcel(data);
                    }
                    // The second Parcelable has its own marker. The ComponentName marker and data
                    // come first and the Intent marker and data second, mirroring the Proxy's
                    // write order.
                    Intent _arg1_173 = null;
                    if (data.readInt() != 0) {
                        _arg1_173 = Intent.CREATOR.createFromParcel(data);
                    }
                    String _arg2_172 = data.readString();
                    boolean _result_47 = Stub.this.activitySupportsIntent(_arg0_40, _arg1_173, _arg2_172);
                    reply.writeNoException();
                    reply.writeInt(_result_47 ? 1 : 0);
                    return true;
                }
                case 49: {
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                    int _arg0_39 = data.readInt();
                    ParceledListSlice<ApplicationInfo> _result_48 = Stub.this.getInstalledApplications(_arg0_39);
                    reply.writeNoException();
                    if (_result_48 != null) {
                        reply.writeInt(1);
                        _result_48.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case 50: {
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                    String _arg0_42 = data.readString();
                    // The observer crosses as a binder, and asInterface turns it back into a
                    // callable IPackageDataObserver. The implementation can call back through it
                    // even when the observer lives in another process.
                    IPackageDataObserver _arg1_181 = IPackageDataObserver.Stub.asInterface(data.readStrongBinder());
                    int _arg2_177 = data.readInt();
                    Stub.this.clearApplicationUserData(_arg0_42, _arg1_181, _arg2_177);
                    reply.writeNoException();
                    return true;
                }
                case 51: {
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                    int _arg0_40 = data.readInt();
                    ParcelableList<PackageDetailInfo> _result_49 = Stub.this.getInstalledPackageDetails(_arg0_40);
                    reply.writeNoException();
                    if (_result_49 != null) {
                        reply.writeInt(1);
                        _result_49.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case 52: {
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                    String _arg0_43 = data.readString();
                    List<String> _result_50 = Stub.this.getNamesForReferrer(_arg0_43);
                    reply.writeNoException();
                    // The reference list goes out with writeStringList, so a null list is marked
                    // as length -1 and reaches the caller as null.
                    reply.writeStringList(_result_50);
                    return true;
                }
                case 53: {
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                    String _arg0_44 = data.readString();
                    String _arg1_182 = data.readString();
                    String _arg2_178 = data.readString();
                    ResultParcel _result_51 = Stub.this.installPackageFromConfig(_arg0_44, _arg1_182, _arg2_178);
                    reply.writeNoException();
                    if (_result_51 != null) {
                        reply.writeInt(1);
                        _result_51.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case 54: {
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                    String _arg0_45 = data.readString();
                    boolean _result_52 = Stub.this.isPackageInstallationInProgress(_arg0_45);
                    reply.writeNoException();
                    reply.writeInt(_result_52 ? 1 : 0);
                    return true;
                }
                case 55: {
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                    String _arg0_46 = data.readString();
                    String _result_53 = Stub.this.getInstallerPackageName(_arg0_46);
                    reply.writeNoException();
                    reply.writeString(_result_53);
                    return true;
                }
                case 56: {
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                    ComponentName _arg0_41;
                    _arg0_41 = null;
                    if (data.readInt() != 0) {
                        _arg0_41 = ComponentName.CREATOR.createFromParcel(data);
                    }
                    int _arg1_184 = data.readInt();
                    int _arg2_180 = data.readInt();
                    ReceiverInfo _result_54 = Stub.this.getReceiverInfoFromComponent(_arg0_41, _arg1_184, _arg2_180);
                    reply.writeNoException();
                    if (_result_54 != null) {
                        reply.writeInt(1);
                        _result_54.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case 57: {
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                    ComponentName _arg0_42;
                    _arg0_42 = null;
                    if (data.readInt() != 0) {
                        _arg0_42 = ComponentName.CREATOR.createFromParcel(data);
                    }
                    int _arg1_186 = data.readInt();
                    InstrumentationInfo _result_55 = Stub.this.getInstrumentationInfo(_arg0_42, _arg1_186);
                    reply.writeNoException();
                    if (_result_55 != null) {
                        reply.writeInt(1);
                        _result_55.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case 58: {
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                    String _arg0_48 = data.readString();
                    EnvironmentInfo _result_56 = Stub.this.getPackageEnvironmentInfo(_arg0_48);
                    reply.writeNoException();
                    if (_result_56 != null) {
                        reply.writeInt(1);
                        _result_56.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case 59: {
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                    String _arg0_49 = data.readString();
                    int _arg1_189 = data.readInt();
                    PackageDetailInfo _result_57 = Stub.this.getPackageDetailInfo(_arg0_49, _arg1_189);
                    reply.writeNoException();
                    if (_result_57 != null) {
                        reply.writeInt(1);
                        _result_57.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
            }
            // Codes not listed above, such as 7 or anything beyond 59, reach Binder.onTransact. It
            // handles the standard system codes and returns false for the rest, which a calling
            // Proxy sees as an unhandled transaction.
            return super.onTransact(code, data, reply, flags);
        }
        /**
         * Inside Proxy, the name StateListAnimator refers to Proxy's own static counter, which
         * hides this constant. Only code in Stub outside Proxy sees the value 3.
         */
        static final int StateListAnimator = 3;

        /**
         * The Stub is itself the Binder, so asBinder hands back this object. The counter steps
         * before the return only update Creator.
         */
        @Override
        public IBinder asBinder() {
            // Worked step with Handler at its initial 0: Creator becomes 19, then 125. Both sums
            // are odd, so neither parity test changes the path, and this is returned.
            int i = Handler;
            int i2 = i + 19;
            Creator = i2 % 128;
            if (i2 % 2 == 0) {
                int i3 = 37 / 0;
            }
            i += 125;
            Creator = i % 128;
            if (i % 2 == 0) {
                ((IPackageManager.Stub) null).hashCode();
            }
            return this;
        }

        /**
         * Client-side wrapper around a binder from another process. Each method obtains a data
         * Parcel and a reply Parcel, writes the interface token and arguments, and calls transact
         * with its code; most pass flags 0, which blocks until the reply arrives. If transact
         * returns false and a default is registered, the default answers; otherwise readException
         * runs and the result is decoded. Both parcels are recycled on every exit path.
         */
        private static class Proxy implements IPackageManager {
            // Counters stepped on every call; their parity picks the branch taken.
            private static int Activity;
            /**
             * Proxy's own StateListAnimator counter, starting at 1. For all code in this class it
             * hides Stub's constant of the same name.
             */
            private static int StateListAnimator = 1;
            /**
             * Process-wide fallback shared by every Proxy, written by Stub.setDefaultImpl and read
             * by Stub.getDefaultImpl. While it is null, an unhandled transaction goes on to read
             * the reply as usual.
             */
            public static IPackageManager sDefaultImpl;
            /**
             * The binder every call is sent through, assigned once in the constructor. The field
             * named remote holds the same reference, and methods below use the two
             * interchangeably.
             */
            private IBinder TaskDescription;

            /**
             * Stores the binder in both fields. Nothing is sent until a method is called, so a
             * dead binder first shows up as a RemoteException from that call.
             */
            Proxy(IBinder remote) {
                TaskDescription = remote;
                this.remote = remote;
            }

            /**
             * Returns the wrapped binder, so writing this Proxy into a parcel or passing it to
             * asInterface again refers to the same remote object.
             */
            @Override
            public IBinder asBinder() {
                // These steps write only Activity: with StateListAnimator at 1 they give 92, then
                // 104. The binder returned does not depend on them.
                int i = StateListAnimator + 91;
                Activity = i % 128;
                IBinder iBinder = TaskDescription;
                int i2 = StateListAnimator + 103;
                Activity = i2 % 128;
                return iBinder;
            }

            /**
             * Reports the same token the Stub registers. It is a helper on Proxy and not part of
             * the interface.
             */
            public String getInterfaceDescriptor() {
                int i = Activity;
                int i2 = i + 83;
                StateListAnimator = i2 % 128;
                if (i2 % 2 == 0) {
                    int length = ((Object[]) null).length;
                }
                i += 105;
                StateListAnimator = i % 128;
                if (i % 2 == 0) {
                    int i3 = 7 / 0;
                }
                // Must equal Stub's DESCRIPTOR and the token written by each call below, since
                // enforceInterface on the receiving side compares them.
                return "com.calvitia.sdk.server.virtualservice.pm.IPackageManager";
            }
            
            /**
             * Sends transaction 1 and decodes a nullable ResultParcel. When the code goes
             * unhandled and a default is registered, the default's answer is returned and the
             * reply parcel is never read.
             */
            @Override
            public ResultParcel installPackage(String packagePath, InstallConfig config, String callerPackage) throws RemoteException {
                try {
                    // Parcel.obtain takes parcels from a shared pool. The finally block returns
                    // both of them even when transact or decoding throws, so an exception never
                    // keeps a pooled parcel.
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try {
                        // The token must be written first, because onTransact's enforceInterface
                        // reads it before any argument.
                        data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                        data.writeString(packagePath);
                        // A null config is written as a single 0. Otherwise a 1 precedes the
                        // config's fields so the Stub knows to read them.
                        if (config == null) {
                            data.writeInt(0);
                        } else {
                            Activity = (StateListAnimator + 97) % 128;
                            data.writeInt(1);
                            config.writeToParcel(data, 0);
                        }
                        data.writeString(callerPackage);
                        ResultParcel _result;
                        // transact returns false when the receiver did not handle code 1. Only
                        // then, and only with a default registered, is the call delegated; a true
                        // result or a missing default both continue to reading the reply.
                        if (!TaskDescription.transact(1, data, reply, 0) && getDefaultImpl() != null) {
                            _result = getDefaultImpl().installPackage(packagePath, config, callerPackage);
                            Activity = (StateListAnimator + 97) % 128;
                            return _result;
                        }
                        // readException rethrows any exception the server wrote in place of the
                        // no-exception header, and does so before any payload field is read.
                        reply.readException();
                        if (reply.readInt() == 0) {
                            _result = null;
                        } else {
                            Activity = (StateListAnimator + 1) % 128;
                            _result = ResultParcel.CREATOR.createFromParcel(reply);
                        }
                        return _result;
                    } finally {
                        reply.recycle();
                        data.recycle();
                    }
                } catch (Throwable undeclared$) {
                    // rethrow$ passes the throwable on as it is, so a RemoteException or runtime
                    // exception reaches the caller unchanged after the finally block has recycled
                    // the parcels.
                    throw rethrow$(undeclared$);
                }
            }

            /**
             * Sends transaction 2 with keepData written as 1 or 0, and reads back an int in which
             * any nonzero value means true.
             */
            @Override
            public boolean uninstallPackage(String packageName, boolean keepData) throws RemoteException {
                try {
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try {
                        data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                        data.writeString(packageName);
                        data.writeInt(keepData ? 1 : 0);
                        // When code 2 goes unhandled, the counter step runs before the default
                        // lookup. With no default registered, the method still goes on to read the
                        // reply.
                        if (!TaskDescription.transact(2, data, reply, 0)) {
                            int i = Activity + 27;
                            StateListAnimator = i % 128;
                            IPackageManager defaultImpl = getDefaultImpl();
                            if (i % 2 == 0) {
                                int length = ((Object[]) null).length;
                            }
                            if (defaultImpl != null) {
                                return getDefaultImpl().uninstallPackage(packageName, keepData);
                            }
                        }
                        reply.readException();
                        // The result starts as false, so a 0 from the server returns false and the
                        // counter update is skipped.
                        boolean _result = false;
                        if (reply.readInt() != 0) {
                            Activity = (StateListAnimator + 21) % 128;
                            _result = true;
                        }
                        return _result;
                    } finally {
                        reply.recycle();
                        data.recycle();
                    }
                } catch (Throwable undeclared$) {
                    throw rethrow$(undeclared$);
                }
            }

            /**
             * Transaction 3 carrying just the package name. The boolean result is decoded from an
             * int, where nonzero means true.
             */
            @Override
            public boolean isPackageInstalled(String packageName) throws RemoteException {
                try {
                    int i = Activity + 107;
                    StateListAnimator = i % 128;
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try {
                        data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                        data.writeString(packageName);
                        if (!TaskDescription.transact(3, data, reply, 0)) {
                            int i2 = StateListAnimator + 19;
                            Activity = i2 % 128;
                            IPackageManager defaultImpl = getDefaultImpl();
                            if (i2 % 2 != 0) {
                                int length = ((Object[]) null).length;
                            }
                            if (defaultImpl != null) {
                                return getDefaultImpl().isPackageInstalled(packageName);
                            }
                        }
                        reply.readException();
                        boolean result = false;
                        if (reply.readInt() != 0) {
                            StateListAnimator = (Activity + 41) % 128;
                            result = true;
                        }
                        return result;
                    } finally {
                        reply.recycle();
                        data.recycle();
                    }
                } catch (Throwable undeclared$) {
                    throw rethrow$(undeclared$);
                }
            }

            /**
             * Transaction 4. Returns null when the reply's presence marker is 0; otherwise returns
             * a LaunchActivityInfo built by its CREATOR.
             */
            @Override
            public LaunchActivityInfo getLaunchActivityInfoForPackage(String packageName) throws RemoteException {
                try {
                    int i = StateListAnimator + 77;
                    Activity = i % 128;
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try {
                        data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                        data.writeString(packageName);
                        if (!TaskDescription.transact(4, data, reply, 0)) {
                            int i2 = Activity + 75;
                            StateListAnimator = i2 % 128;
                            IPackageManager defaultImpl = getDefaultImpl();
                            if (i2 % 2 == 0) {
                                int length = ((Object[]) null).length;
                            }
                            if (defaultImpl != null) {
                                return getDefaultImpl().getLaunchActivityInfoForPackage(packageName);
                            }
                        }
                        reply.readException();
                        // The presence marker is read before the object. A 0 means the Stub
                        // returned null and nothing else follows in the reply.
                        return reply.readInt() != 0 ? LaunchActivityInfo.CREATOR.createFromParcel(reply) : null;
                    } finally {
                        reply.recycle();
                        data.recycle();
                    }
                } catch (Throwable undeclared$) {
                    throw rethrow$(undeclared$);
                }
            }

            /**
             * Transaction 5. The Intent goes behind a presence int, then flags and userId in that
             * order, which is the order onTransact reads them.
             */
            @Override
            public ResolveInfo resolveActivityAsUser(Intent intent, int flags, int userId) throws RemoteException {
                try {
                    int i = StateListAnimator + 101;
                    Activity = i % 128;
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try {
                        data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                        if (intent == null) {
                            data.writeInt(0);
                        } else {
                            StateListAnimator = (Activity + 53) % 128;
                            data.writeInt(1);
                            intent.writeToParcel(data, 0);
                        }
                        data.writeInt(flags);
                        data.writeInt(userId);
                        // Delegation happens only when code 5 went unhandled and a default exists.
                        // The default receives the original arguments, not the parcel.
                        if (!TaskDescription.transact(5, data, reply, 0) && getDefaultImpl() != null) {
                            int i2 = StateListAnimator + 1;
                            Activity = i2 % 128;
                            ResolveInfo resolveActivityAsUser = getDefaultImpl().resolveActivityAsUser(intent, flags, userId);
                            if (i2 % 2 != 0) {
                                int length = ((Object[]) null).length;
                            }
                            return resolveActivityAsUser;
                        }
                        reply.readException();
                        ResolveInfo _result = null;
                        if (reply.readInt() != 0) {
                            int i2 = StateListAnimator + 17;
                            Activity = i2 % 128;
                            _result = ResolveInfo.CREATOR.createFromParcel(reply);
                            if (i2 % 2 != 0) {
                                ((Proxy) null).hashCode();
                            }
                        } else {
                            StateListAnimator = (Activity + 23) % 128;
                        }
                        return _result;
                    } finally {
                        reply.recycle();
                        data.recycle();
                    }
                } catch (Throwable undeclared$) {
                    throw rethrow$(undeclared$);
                }
            }

            /**
             * Transaction 6. The four arguments go out as string, string, int and a boolean
             * encoded as an int, matching onTransact's reads. Unlike most methods around it there
             * is no catch routing through rethrow$, but exceptions still propagate after the
             * finally block recycles both parcels.
             */
            @Override
            public ParcelableList<ReceiverInfo> getReceiverInfos(String packageName, String callerPackageName, int userId, boolean userOnly) throws RemoteException {
                int i = StateListAnimator + 77;
                Activity = i % 128;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                ParcelableList _result;
                try {
                    data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                    data.writeString(packageName);
                    data.writeString(callerPackageName);
                    data.writeInt(userId);
                    data.writeInt(userOnly ? 1 : 0);
                    // A true transact result or a missing default both lead to reading the reply.
                    // Either branch assigns _result, so it is defined once the finally block has
                    // run.
                    if (!TaskDescription.transact(6, data, reply, 0) && getDefaultImpl() != null) {
                        _result = getDefaultImpl().getReceiverInfos(packageName, callerPackageName, userId, userOnly);
                    } else {
                        reply.readException();
                        if (reply.readInt() == 0) {
                            _result = null;
                        } else {
                            _result = ParcelableList.CREATOR.createFromParcel(reply);
                            StateListAnimator = (Activity + 43) % 128;
                        }
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            /**
             * Transaction 8. Sends one string and returns a string array, which is null when the
             * server wrote a null array.
             */
            @Override
            public String[] getDangerousPermissions(String groupName) throws RemoteException {
                try {
                    int i = Activity + 51;
                    StateListAnimator = i % 128;
                    int i1 = i % 2;
                    Parcel _data = Parcel.obtain();
                    Parcel _reply = Parcel.obtain();
                    String[] _result;
                    try {
                        _data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                        _data.writeString(groupName);
                        if (!TaskDescription.transact(8, _data, _reply, 0)) {
                            int i2 = StateListAnimator + 27;
                            Activity = i2 % 128;
                            int i3 = i2 % 2;
                            if (Stub.getDefaultImpl() != null) {
                                return Stub.getDefaultImpl().getDangerousPermissions(groupName);
                            }
                        }
                        _reply.readException();
                        // createStringArray reads the length written by writeStringArray and
                        // returns null when that length is -1.
                        _result = _reply.createStringArray();
                    } finally {
                        _reply.recycle();
                        _data.recycle();
                    }
                    int i4 = StateListAnimator + 9;
                    Activity = i4 % 128;
                    if (i4 % 2 != 0) {
                        // Fails on purpose for odd counter values
                        int length = ((Object[]) null).length;
                    }
                    return _result;
                } catch (Throwable undeclared$) {
                    throw rethrow$(undeclared$);
                }
            }

            /**
             * Transaction 9. The reply's single int is returned as is, with no presence marker
             * around it.
             */
            @Override
            public int getUidForSharedUser(String sharedUserName) throws RemoteException {
                try {
                    int i = Activity + 41;
                    StateListAnimator = i % 128;
                    int i1 = i % 2;
                    Parcel _data = Parcel.obtain();
                    Parcel _reply = Parcel.obtain();
                    try {
                        _data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                        _data.writeString(sharedUserName);
                        if (!TaskDescription.transact(9, _data, _reply, 0) && Stub.getDefaultImpl() != null) {
                            int i3 = Activity + 29;
                            StateListAnimator = i3 % 128;
                            int i4 = i3 % 2;
                            int uidForSharedUser = Stub.getDefaultImpl().getUidForSharedUser(sharedUserName);
                            if (i4 == 0) {
                                // Fails on purpose for even counter values
                                ((Proxy) null).hashCode();
                            }
                            return uidForSharedUser;
                        }
                        _reply.readException();
                        return _reply.readInt();
                    } finally {
                        _reply.recycle();
                        _data.recycle();
                    }
                } catch (Throwable undeclared$) {
                    throw rethrow$(undeclared$);
                }
            }

            /**
             * Transaction 10. Returns the server's string, null included, or the default's answer
             * when the code was unhandled.
             */
            @Override
            public String getReferrer(String packageName) throws RemoteException {
                try {
                    int i = StateListAnimator + 77;
                    Activity = i % 128;
                    Parcel _data = Parcel.obtain();
                    Parcel _reply = Parcel.obtain();
                    try {
                        _data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                        _data.writeString(packageName);
                        // The transaction code is the same for every call
                        int code = 10;
                        if (!TaskDescription.transact(code, _data, _reply, 0) && Stub.getDefaultImpl() != null) {
                            int i1 = StateListAnimator + 111;
                            Activity = i1 % 128;
                            int i2 = i1 % 2;
                            return Stub.getDefaultImpl().getReferrer(packageName);
                        }
                        _reply.readException();
                        return _reply.readString();
                    } finally {
                        _reply.recycle();
                        _data.recycle();
                    }
                } catch (Throwable undeclared$) {
                    throw rethrow$(undeclared$);
                }
            }

            /**
             * Transaction 11, with the test written in positive form: if transact succeeded or no
             * default is set, the reply is read and returned. Only otherwise does the call go to
             * the default.
             */
            @Override
            public String getHostPackageName(String serverPackageName) throws RemoteException {
                try {
                    Parcel _data = Parcel.obtain();
                    Parcel _reply = Parcel.obtain();
                    String _result;
                    try {
                        _data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                        _data.writeString(serverPackageName);
                        if (TaskDescription.transact(11, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                            _reply.readException();
                            return _reply.readString();
                        }
                        int i = Activity + 91;
                        StateListAnimator = i % 128;
                        int i1 = i % 2;
                        _result = Stub.getDefaultImpl().getHostPackageName(serverPackageName);
                        if (i1 == 0) {
                            // Fails on purpose for even counter values
                            ((Proxy) null).hashCode();
                        }
                    } finally {
                        _reply.recycle();
                        _data.recycle();
                    }
                    int i2 = Activity + 55;
                    StateListAnimator = i2 % 128;
                    int i3 = i2 % 2;
                    return _result;
                } catch (Throwable undeclared$) {
                    throw rethrow$(undeclared$);
                }
            }

            /**
             * Transaction 12, carrying only the interface token. The string result comes from
             * readString.
             */
            @Override
            public String getServerPackageName() throws RemoteException {
                int i = Activity + 47;
                StateListAnimator = i % 128;
                int i1 = i % 2;
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                String serverPackageName;
                try {
                    _data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                    // The same positive form as getHostPackageName: success or a missing default
                    // reads the reply and returns directly, and the finally block still recycles
                    // both parcels.
                    if (TaskDescription.transact(12, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        return _reply.readString();
                    }
                    serverPackageName = Stub.getDefaultImpl().getServerPackageName();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                int i2 = StateListAnimator + 91;
                Activity = i2 % 128;
                if (i2 % 2 != 0) {
                    // Fails on purpose for odd counter values
                    int i3 = 55 / 0;
                }
                return serverPackageName;
            }

            /**
             * Transaction 13. The two ints are written by position, so the Stub's second and third
             * reads land on this method's second and third parameters whatever their names are.
             */
            @Override
            public int getPackageUid(String packageName, int userId, int flags) throws RemoteException {
                try {
                    Parcel _data = Parcel.obtain();
                    Parcel _reply = Parcel.obtain();
                    try {
                        _data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                        _data.writeString(packageName);
                        _data.writeInt(userId);
                        _data.writeInt(flags);
                        if (!TaskDescription.transact(13, _data, _reply, 0)) {
                            int i3 = Activity + 35;
                            StateListAnimator = i3 % 128;
                            int i4 = i3 % 2;
                            if (Stub.getDefaultImpl() != null) {
                                int i5 = Activity + 11;
                                StateListAnimator = i5 % 128;
                                int i6 = i5 % 2;
                                int packageUid = Stub.getDefaultImpl().getPackageUid(packageName, userId, flags);
                                int i7 = StateListAnimator + 29;
                                Activity = i7 % 128;
                                int i8 = i7 % 2;
                                return packageUid;
                            }
                        }
                        _reply.readException();
                        return _reply.readInt();
                    } finally {
                        _reply.recycle();
                        _data.recycle();
                    }
                } catch (Throwable undeclared$) {
                    throw rethrow$(undeclared$);
                }
            }

            /**
             * Transaction 14. Reads a strong binder from the reply and wraps it with
             * IPackageInstaller.Stub.asInterface.
             */
            @Override
            public IPackageInstaller getPackageInstaller() throws RemoteException {
                try {
                    int i = StateListAnimator + 109;
                    Activity = i % 128;
                    int i1 = i % 2;
                    Parcel _data = Parcel.obtain();
                    Parcel _reply = Parcel.obtain();
                    try {
                        _data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                        if (!TaskDescription.transact(14, _data, _reply, 0) && Stub.getDefaultImpl() != null) {
                            int i2 = Activity + 85;
                            StateListAnimator = i2 % 128;
                            int i3 = i2 % 2;
                            return Stub.getDefaultImpl().getPackageInstaller();
                        }
                        _reply.readException();
                        // A reply path with no presence marker: the binder slot itself carries the
                        // value, and the Stub writes a null binder for a null installer.
                        return IPackageInstaller.Stub.asInterface(_reply.readStrongBinder());
                    } finally {
                        _reply.recycle();
                        _data.recycle();
                    }
                } catch (Throwable undeclared$) {
                    throw rethrow$(undeclared$);
                }
            }

            /**
             * Transaction 15. Returns null when the presence marker is 0; otherwise returns an
             * Intent rebuilt with Intent.CREATOR.
             */
            @Override
            public Intent getLaunchIntentForPackage(String packageName) throws RemoteException {
                try {
                    Parcel _data = Parcel.obtain();
                    Parcel _reply = Parcel.obtain();
                    try {
                        _data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                        _data.writeString(packageName);
                        if (!TaskDescription.transact(15, _data, _reply, 0)) {
                            int i = StateListAnimator + 1;
                            Activity = i % 128;
                            int i1 = i % 2;
                            if (Stub.getDefaultImpl() != null) {
                                int i2 = StateListAnimator + 83;
                                Activity = i2 % 128;
                                int i3 = i2 % 2;
                                Intent launchIntentForPackage = Stub.getDefaultImpl().getLaunchIntentForPackage(packageName);
                                if (i3 != 0) {
                                    // Fails on purpose for odd counter values
                                    int i4 = 83 / 0;
                                }
                                return launchIntentForPackage;
                            }
                        }
                        _reply.readException();
                        if (_reply.readInt() != 0) {
                            return Intent.CREATOR.createFromParcel(_reply);
                        }
                        int i = StateListAnimator + 7;
                        Activity = i % 128;
                        int i1 = i % 2;
                        return null;
                    } finally {
                        _reply.recycle();
                        _data.recycle();
                    }
                } catch (Throwable undeclared$) {
                    throw rethrow$(undeclared$);
                }
            }

            /**
             * Transaction 16. The flags int is the only argument after the token.
             */
            @Override
            public ParceledListSlice<PackageInfo> getInstalledPackages(int flags) throws RemoteException {
                try {
                    int i1 = Activity + 47;
                    StateListAnimator = i1 % 128;
                    int i2 = i1 % 2;
                    Parcel _data = Parcel.obtain();
                    Parcel _reply = Parcel.obtain();
                    try {
                        _data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                        _data.writeInt(flags);
                        boolean _status;
                        // Both counter parities send the same transaction code and flags
                        if (i2 != 0) {
                            _status = TaskDescription.transact(16, _data, _reply, 0);
                        } else {
                            _status = TaskDescription.transact(16, _data, _reply, 0);
                        }
                        if (!_status && Stub.getDefaultImpl() != null) {
                            return Stub.getDefaultImpl().getInstalledPackages(flags);
                        }
                        _reply.readException();
                        if (_reply.readInt() == 0) {
                            return null;
                        }
                        int i4 = Activity + 29;
                        StateListAnimator = i4 % 128;
                        int i5 = i4 % 2;
                        // ParceledListSlice.CREATOR rebuilds the list from the reply once the
                        // nonzero marker has been consumed.
                        return ParceledListSlice.CREATOR.createFromParcel(_reply);
                    } finally {
                        _reply.recycle();
                        _data.recycle();
                    }
                } catch (Throwable undeclared$) {
                    throw rethrow$(undeclared$);
                }
            }

            /**
             * Transaction 17, written with labeled blocks. Breaking out of readReply jumps to
             * decoding the reply, breaking out of failed jumps to recycling both parcels and
             * rethrowing the saved throwable, and the delegation path returns from inside the
             * blocks. The two parity branches send the same request and differ only in how they
             * test the transact result.
             */
            @Override // com.calvitia.sdk.server.virtualservice.pm.IPackageManager
            public List<String> getInstalledPackageNames() throws RemoteException {
                try {
                    int step = StateListAnimator + 65;
                    Activity = step % 128;
                    int parity = step % 2;
                    int zero = 0;
                    Parcel data;
                    Parcel reply;
                    Throwable error;
                    failed: {
                        readReply: {
                            // Parity 0 takes this branch. An odd step takes the else branch, which
                            // sends the same transaction code and flags.
                            if ((parity != 0 ? 1 : 0) != 1) {
                                data = Parcel.obtain();
                                reply = Parcel.obtain();
                                try {
                                    data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                                    // (!transact ? 1 : 0) != 1 is true when transact succeeded,
                                    // which jumps straight to reading the reply.
                                    if ((!TaskDescription.transact(17, data, reply, 0) ? 1 : 0) != 1) {
                                        break readReply;
                                    }
                                } catch (Throwable t) {
                                    error = t;
                                    break failed;
                                }
                            } else {
                                data = Parcel.obtain();
                                reply = Parcel.obtain();
                                try {
                                    data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                                    // In this branch a true transact result jumps to reading the
                                    // reply, and a false one continues to the default lookup.
                                    if (TaskDescription.transact(17, data, reply, 0)) {
                                        break readReply;
                                    }
                                } catch (Throwable t) {
                                    error = t;
                                    break failed;
                                }
                            }
                            try {
                                // With no default registered the method still reads the reply, the
                                // same rule every other proxy method follows.
                                if ((IPackageManager.Stub.getDefaultImpl() != null ? 1 : zero) != 1) {
                                    break readReply;
                                }
                            } catch (Throwable t) {
                                error = t;
                                break failed;
                            }
                            int step2 = StateListAnimator + 35;
                            Activity = step2 % 128;
                            int parity2 = step2 % 2;
                            List<String> installedPackageNames;
                            try {
                                installedPackageNames = IPackageManager.Stub.getDefaultImpl().getInstalledPackageNames();
                            } catch (Throwable t) {
                                error = t;
                                break failed;
                            }
                            // The delegation path recycles the parcels itself, because it returns
                            // before reaching the code that recycles them for the reply path.
                            reply.recycle();
                            data.recycle();
                            int step3 = StateListAnimator + 11;
                            Activity = step3 % 128;
                            int parity3 = step3 % 2;
                            return installedPackageNames;
                        }
                        ArrayList<String> packageNames;
                        try {
                            reply.readException();
                            // createStringArrayList returns a new ArrayList, or null when the
                            // server wrote a null list.
                            packageNames = reply.createStringArrayList();
                        } catch (Throwable t) {
                            error = t;
                            break failed;
                        }
                        reply.recycle();
                        data.recycle();
                        return packageNames;
                    }
                    // Reached only by breaking out of failed. The parcels are recycled before the
                    // saved throwable is rethrown, so no exit leaves them out of the pool.
                    reply.recycle();
                    data.recycle();
                    throw error;
                } catch (Throwable undeclared$) {
                    throw rethrow$(undeclared$);
                }
            }

            /**
             * Transaction 18. Breaking out of useDefault happens when the code was unhandled and a
             * default exists, which skips ahead to delegation. Breaking out of done carries either
             * the decoded PackageInfo or null.
             */
            @Override // com.calvitia.sdk.server.virtualservice.pm.IPackageManager
            public PackageInfo getPackageInfo(String packageName, int flags) throws RemoteException {
                try {
                    int step = StateListAnimator + 15;
                    Activity = step % 128;
                    int parity = step % 2;
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    Throwable error;
                    useDefault: {
                        PackageInfo info;
                        done: {
                            try {
                                data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                                data.writeString(packageName);
                                data.writeInt(flags);
                                // (!transact ? 21 : 29) == 21 means transact returned false, and
                                // (default != null ? 68 : 14) != 14 means a default is set. Only
                                // both together choose delegation.
                                if ((!TaskDescription.transact(18, data, reply, 0) ? 21 : 29) == 21
                                        && (IPackageManager.Stub.getDefaultImpl() != null ? 68 : 14) != 14) {
                                    break useDefault;
                                }
                                reply.readException();
                                // A 0 presence marker ends decoding with a null PackageInfo, and
                                // no object is read.
                                if (reply.readInt() == 0) {
                                    info = null;
                                    break done;
                                }
                            } catch (Throwable t) {
                                error = t;
                                reply.recycle();
                                data.recycle();
                                throw error;
                            }
                            int step2 = Activity + 35;
                            StateListAnimator = step2 % 128;
                            int parity2 = step2 % 2;
                            try {
                                // (parity2 == 0 ? 73 : 63) != 73 holds for an odd step. Both arms
                                // build the PackageInfo the same way; one leaves through break
                                // done and the other falls out of the block.
                                if ((parity2 == 0 ? 73 : 63) != 73) {
                                    info = PackageInfo.CREATOR.createFromParcel(reply);
                                    break done;
                                }
                                info = PackageInfo.CREATOR.createFromParcel(reply);
                            } catch (Throwable t) {
                                error = t;
                                reply.recycle();
                                data.recycle();
                                throw error;
                            }
                        }
                        // Both the null and the decoded result arrive here, and the parcels are
                        // recycled before the value is returned.
                        reply.recycle();
                        data.recycle();
                        int step3 = StateListAnimator + 115;
                        Activity = step3 % 128;
                        if (step3 % 2 != 0) {
                            try {
                                int length = ((Object[]) null).length;
                                return info;
                            } catch (Throwable t) {
                                throw t;
                            }
                        }
                        return info;
                    }
                    // Delegation path, reached by breaking out of useDefault. Each exit from it
                    // recycles both parcels.
                    int step4 = Activity + 23;
                    StateListAnimator = step4 % 128;
                    int parity4 = step4 % 2;
                    PackageInfo packageInfo;
                    viaDefault: {
                        PackageInfo defaultPackageInfo;
                        try {
                            if (parity4 == 0) {
                                packageInfo = IPackageManager.Stub.getDefaultImpl().getPackageInfo(packageName, flags);
                                break viaDefault;
                            }
                            defaultPackageInfo = IPackageManager.Stub.getDefaultImpl().getPackageInfo(packageName, flags);
                        } catch (Throwable t) {
                            error = t;
                            reply.recycle();
                            data.recycle();
                            throw error;
                        }
                        reply.recycle();
                        data.recycle();
                        return defaultPackageInfo;
                    }
                    reply.recycle();
                    data.recycle();
                    try {
                        int length = ((Object[]) null).length;
                        return packageInfo;
                    } catch (Throwable t) {
                        throw t;
                    }
                } catch (Throwable undeclared$) {
                    throw rethrow$(undeclared$);
                }
            }

            /**
             * Transaction 19. The readReply block is left to decode the reply on a successful
             * transact, or when no default is registered. Otherwise the default answers and the
             * method returns from inside the block.
             */
            @Override // com.calvitia.sdk.server.virtualservice.pm.IPackageManager
            public ParcelableList<ActivityInfo> getPackageInfoActivities(String packageName, int flags) throws RemoteException {
                try {
                    int step = Activity + 103;
                    StateListAnimator = step % 128;
                    int parity = step % 2;
                    int zero = 0;
                    Parcel data;
                    Parcel reply;
                    Throwable error;
                    readReply: {
                        // Both branches send the same transaction code and write the same token,
                        // name and flags.
                        if (parity == 0) {
                            data = Parcel.obtain();
                            reply = Parcel.obtain();
                            try {
                                data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                                data.writeString(packageName);
                                data.writeInt(flags);
                                // (!transact ? 1 : zero) != 1 is true on success, which jumps to
                                // decoding the reply.
                                if ((!TaskDescription.transact(19, data, reply, 0) ? 1 : zero) != 1) {
                                    break readReply;
                                }
                            } catch (Throwable t) {
                                error = t;
                                reply.recycle();
                                data.recycle();
                                throw error;
                            }
                        } else {
                            data = Parcel.obtain();
                            reply = Parcel.obtain();
                            try {
                                data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                                data.writeString(packageName);
                                data.writeInt(flags);
                                if (TaskDescription.transact(19, data, reply, 0)) {
                                    break readReply;
                                }
                            } catch (Throwable t) {
                                error = t;
                                reply.recycle();
                                data.recycle();
                                throw error;
                            }
                        }
                        int step2 = StateListAnimator + 89;
                        Activity = step2 % 128;
                        int parity2 = step2 % 2;
                        ParcelableList<ActivityInfo> packageInfoActivities;
                        try {
                            // (default != null ? 9 : 85) != 9 is true when no default is set, so
                            // the reply is read even though transact returned false.
                            if ((IPackageManager.Stub.getDefaultImpl() != null ? 9 : 85) != 9) {
                                break readReply;
                            }
                            packageInfoActivities = IPackageManager.Stub.getDefaultImpl().getPackageInfoActivities(packageName, flags);
                        } catch (Throwable t) {
                            error = t;
                            reply.recycle();
                            data.recycle();
                            throw error;
                        }
                        reply.recycle();
                        data.recycle();
                        return packageInfoActivities;
                    }
                    ParcelableList sharedElementCallback;
                    try {
                        reply.readException();
                        // The presence marker chooses between building the list with
                        // ParcelableList.CREATOR and returning null.
                        sharedElementCallback = reply.readInt() != 0 ? ParcelableList.CREATOR.createFromParcel(reply)
                                : null;
                    } catch (Throwable t) {
                        error = t;
                        reply.recycle();
                        data.recycle();
                        throw error;
                    }
                    reply.recycle();
                    data.recycle();
                    return sharedElementCallback;
                } catch (Throwable undeclared$) {
                    throw rethrow$(undeclared$);
                }
            }

            /**
             * Transaction 20. The useDefault block exits with the default's answer, and the done
             * block with the decoded list or null. Each exit recycles both parcels before
             * returning.
             */
            @Override // com.calvitia.sdk.server.virtualservice.pm.IPackageManager
            public ParcelableList<ServiceInfo> getPackageInfoServices(String packageName, int flags) throws RemoteException {
                try {
                    int step = Activity + 111;
                    StateListAnimator = step % 128;
                    int parity = step % 2;
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    ParcelableList<ServiceInfo> packageInfoServices;
                    useDefault: {
                        ParcelableList sharedElementCallback;
                        done: {
                            Throwable error;
                            try {
                                data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                                data.writeString(packageName);
                                data.writeInt(flags);
                                IBinder binder = TaskDescription;
                                int zero = 0;
                                // (!transact ? 66 : 52) != 52 is true only when transact returned
                                // false; together with a registered default, that sends the call
                                // to the default.
                                if ((!binder.transact(20, data, reply, 0) ? 66 : 52) != 52
                                        && IPackageManager.Stub.getDefaultImpl() != null) {
                                    packageInfoServices = IPackageManager.Stub.getDefaultImpl()
                                            .getPackageInfoServices(packageName, flags);
                                    break useDefault;
                                }
                                reply.readException();
                                // present is 1 when the marker is nonzero. A 0 leaves the result
                                // null and exits the done block.
                                int present = reply.readInt() != 0 ? 1 : zero;
                                sharedElementCallback = null;
                                if (present != 1) {
                                    break done;
                                }
                            } catch (Throwable t) {
                                error = t;
                                reply.recycle();
                                data.recycle();
                                throw error;
                            }
                            int step2 = Activity + 5;
                            StateListAnimator = step2 % 128;
                            int parity2 = step2 % 2;
                            try {
                                if (parity2 != 0) {
                                    sharedElementCallback = ParcelableList.CREATOR.createFromParcel(reply);
                                    break done;
                                }
                                sharedElementCallback = ParcelableList.CREATOR.createFromParcel(reply);
                            } catch (Throwable t) {
                                error = t;
                                reply.recycle();
                                data.recycle();
                                throw error;
                            }
                        }
                        reply.recycle();
                        data.recycle();
                        return sharedElementCallback;
                    }
                    reply.recycle();
                    data.recycle();
                    return packageInfoServices;
                } catch (Throwable undeclared$) {
                    throw rethrow$(undeclared$);
                }
            }

            /**
             * Transaction 21, with the same readReply and failed structure as
             * getInstalledPackageNames: decode on success or when no default is set, delegate
             * otherwise, and a single recycle-and-rethrow exit for failures.
             */
            @Override // com.calvitia.sdk.server.virtualservice.pm.IPackageManager
            public ParcelableList<ActivityInfo> getPackageInfoReceivers(String packageName, int flags) throws RemoteException {
                try {
                    int step = Activity + 5;
                    StateListAnimator = step % 128;
                    int parity = step % 2;
                    int one = 1;
                    Parcel data;
                    Parcel reply;
                    Throwable error;
                    failed: {
                        readReply: {
                            // Parity 0 makes the test 0 != 1 and takes this branch. An odd parity
                            // takes the else branch, which sends the same transaction code.
                            if ((parity == 0 ? 0 : 1) != 1) {
                                data = Parcel.obtain();
                                reply = Parcel.obtain();
                                try {
                                    data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                                    data.writeString(packageName);
                                    data.writeInt(flags);
                                    // (!transact ? 1 : 0) == 0 is true on success.
                                    if ((!TaskDescription.transact(21, data, reply, 0) ? 1 : 0) == 0) {
                                        break readReply;
                                    }
                                } catch (Throwable t) {
                                    error = t;
                                    break failed;
                                }
                            } else {
                                data = Parcel.obtain();
                                reply = Parcel.obtain();
                                try {
                                    data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                                    data.writeString(packageName);
                                    data.writeInt(flags);
                                    // (!transact ? 11 : 92) == 92 is also true on success; the two
                                    // arms differ only in the constants they compare.
                                    if ((!TaskDescription.transact(21, data, reply, 0) ? 11 : 92) == 92) {
                                        break readReply;
                                    }
                                } catch (Throwable t) {
                                    error = t;
                                    break failed;
                                }
                            }
                            try {
                                if (IPackageManager.Stub.getDefaultImpl() == null) {
                                    break readReply;
                                }
                            } catch (Throwable t) {
                                error = t;
                                break failed;
                            }
                            int step2 = Activity + 39;
                            StateListAnimator = step2 % 128;
                            int parity2 = step2 % 2;
                            ParcelableList<ActivityInfo> packageInfoReceivers;
                            try {
                                packageInfoReceivers = IPackageManager.Stub.getDefaultImpl()
                                        .getPackageInfoReceivers(packageName, flags);
                            } catch (Throwable t) {
                                error = t;
                                break failed;
                            }
                            reply.recycle();
                            data.recycle();
                            return packageInfoReceivers;
                        }
                        ParcelableList sharedElementCallback;
                        try {
                            reply.readException();
                            // one holds 1, so the expression is nonzero exactly when the presence
                            // marker is nonzero.
                            if ((reply.readInt() == 0 ? 0 : one) != 0) {
                                sharedElementCallback = ParcelableList.CREATOR.createFromParcel(reply);
                            } else {
                                sharedElementCallback = null;
                            }
                        } catch (Throwable t) {
                            error = t;
                            break failed;
                        }
                        reply.recycle();
                        data.recycle();
                        int step3 = Activity + 7;
                        StateListAnimator = step3 % 128;
                        if (step3 % 2 == 0) {
                            try {
                                ((Proxy) null).hashCode();
                                return sharedElementCallback;
                            } catch (Throwable t) {
                                throw t;
                            }
                        }
                        return sharedElementCallback;
                    }
                    reply.recycle();
                    data.recycle();
                    throw error;
                } catch (Throwable undeclared$) {
                    throw rethrow$(undeclared$);
                }
            }

            /**
             * Transaction 22. A successful transact or a missing default leads to the created
             * block, which decodes the reply; otherwise the default's list is returned.
             */
            @Override // com.calvitia.sdk.server.virtualservice.pm.IPackageManager
            public ParcelableList<ProviderInfo> getPackageInfoProviders(String packageName, int flags) throws RemoteException {
                try {
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    int zero;
                    Throwable error;
                    readReply: {
                        try {
                            data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                            data.writeString(packageName);
                            data.writeInt(flags);
                            IBinder binder = TaskDescription;
                            zero = 0;
                            // (!transact ? 35 : 70) == 70 is true on success.
                            if ((!binder.transact(22, data, reply, 0) ? 35 : 70) == 70) {
                                break readReply;
                            }
                        } catch (Throwable t) {
                            error = t;
                            reply.recycle();
                            data.recycle();
                            throw error;
                        }
                        int step = Activity + 77;
                        StateListAnimator = step % 128;
                        int parity = step % 2;
                        try {
                            // (default != null ? 1 : 0) == 0 means no default is set, so the reply
                            // is decoded.
                            if ((IPackageManager.Stub.getDefaultImpl() != null ? 1 : 0) == 0) {
                                break readReply;
                            }
                        } catch (Throwable t) {
                            error = t;
                            reply.recycle();
                            data.recycle();
                            throw error;
                        }
                        int step2 = StateListAnimator + 99;
                        Activity = step2 % 128;
                        int parity2 = step2 % 2;
                        ParcelableList<ProviderInfo> packageInfoProviders;
                        viaDefault: {
                            try {
                                if (parity2 != 0) {
                                    packageInfoProviders = IPackageManager.Stub.getDefaultImpl()
                                            .getPackageInfoProviders(packageName, flags);
                                    break viaDefault;
                                }
                                packageInfoProviders = IPackageManager.Stub.getDefaultImpl()
                                        .getPackageInfoProviders(packageName, flags);
                            } catch (Throwable t) {
                                error = t;
                                reply.recycle();
                                data.recycle();
                                throw error;
                            }
                            reply.recycle();
                            data.recycle();
                            return packageInfoProviders;
                        }
                        reply.recycle();
                        data.recycle();
                        try {
                            int unused = 24 / 0;
                            return packageInfoProviders;
                        } catch (Throwable t) {
                            throw t;
                        }
                    }
                    ParcelableList sharedElementCallback;
                    created: {
                        try {
                            reply.readException();
                            // (readInt() == 0 ? 1 : zero) != 1 is true when the marker is nonzero,
                            // so the list is built. A 0 marker falls through to the null result.
                            if ((reply.readInt() == 0 ? 1 : zero) != 1) {
                                sharedElementCallback = ParcelableList.CREATOR.createFromParcel(reply);
                                break created;
                            }
                        } catch (Throwable t) {
                            error = t;
                            reply.recycle();
                            data.recycle();
                            throw error;
                        }
                        sharedElementCallback = null;
                        int step3 = Activity + 39;
                        StateListAnimator = step3 % 128;
                        int parity3 = step3 % 2;
                    }
                    reply.recycle();
                    data.recycle();
                    int step4 = StateListAnimator + 91;
                    Activity = step4 % 128;
                    int parity4 = step4 % 2;
                    return sharedElementCallback;
                } catch (Throwable undeclared$) {
                    throw rethrow$(undeclared$);
                }
            }

            /**
             * Transaction 23: name, flags and userId go out, and a PackageInfo comes back behind a
             * presence marker. The readReply block is left on success or when no default is set,
             * and the created block holds the decoded or null result.
             */
            @Override // com.calvitia.sdk.server.virtualservice.pm.IPackageManager
            public PackageInfo getPackageInfoAsUser(String packageName, int flags, int userId) throws RemoteException {
                try {
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    Throwable error;
                    failed: {
                        int zero;
                        readReply: {
                            try {
                                data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                                data.writeString(packageName);
                                data.writeInt(flags);
                                data.writeInt(userId);
                                IBinder binder = TaskDescription;
                                zero = 0;
                                // (!transact ? 1 : 0) == 0 is true when transact succeeded.
                                if ((!binder.transact(23, data, reply, 0) ? 1 : 0) == 0) {
                                    break readReply;
                                }
                            } catch (Throwable t) {
                                error = t;
                                break failed;
                            }
                            int counter = StateListAnimator;
                            int marker = 35;
                            int step = counter + 35;
                            Activity = step % 128;
                            int parity = step % 2;
                            try {
                                // (parity != 0 ? 78 : 10) != 78 selects this arm for an even step.
                                if ((parity != 0 ? 78 : 10) != 78) {
                                    // (default == null ? 50 : marker) == 50 is true only when no
                                    // default is set, because marker holds 35; that case goes on
                                    // to read the reply.
                                    if ((IPackageManager.Stub.getDefaultImpl() == null ? 50 : marker) == 50) {
                                        break readReply;
                                    }
                                } else {
                                    IPackageManager defaultImpl = IPackageManager.Stub.getDefaultImpl();
                                    int length = ((Object[]) null).length;
                                    if ((defaultImpl != null ? 1 : 0) == 0) {
                                        break readReply;
                                    }
                                }
                            } catch (Throwable t) {
                                error = t;
                                break failed;
                            }
                            int step2 = StateListAnimator + 43;
                            Activity = step2 % 128;
                            int parity2 = step2 % 2;
                            PackageInfo packageInfoAsUser;
                            viaDefault: {
                                try {
                                    if (parity2 != 0) {
                                        packageInfoAsUser = IPackageManager.Stub.getDefaultImpl()
                                                .getPackageInfoAsUser(packageName, flags, userId);
                                        break viaDefault;
                                    }
                                    packageInfoAsUser = IPackageManager.Stub.getDefaultImpl()
                                            .getPackageInfoAsUser(packageName, flags, userId);
                                } catch (Throwable t) {
                                    error = t;
                                    break failed;
                                }
                                reply.recycle();
                                data.recycle();
                                return packageInfoAsUser;
                            }
                            reply.recycle();
                            data.recycle();
                            try {
                                int unused = 14 / 0;
                                return packageInfoAsUser;
                            } catch (Throwable t) {
                                throw t;
                            }
                        }
                        PackageInfo info;
                        created: {
                            try {
                                reply.readException();
                                // (readInt() != 0 ? 28 : 40) == 40 is true for a 0 marker, which
                                // gives a null result.
                                if ((reply.readInt() != 0 ? 28 : 40) == 40) {
                                    info = null;
                                    break created;
                                }
                            } catch (Throwable t) {
                                error = t;
                                break failed;
                            }
                            int step3 = Activity + 79;
                            StateListAnimator = step3 % 128;
                            int parity3 = step3 % 2;
                            try {
                                if ((parity3 == 0 ? 0 : 1) != 0) {
                                    info = PackageInfo.CREATOR.createFromParcel(reply);
                                    break created;
                                }
                                info = PackageInfo.CREATOR.createFromParcel(reply);
                            } catch (Throwable t) {
                                error = t;
                                break failed;
                            }
                            try {
                                int length = ((Object[]) null).length;
                            } catch (Throwable t) {
                                throw t;
                            }
                        }
                        reply.recycle();
                        data.recycle();
                        int step4 = Activity + 13;
                        StateListAnimator = step4 % 128;
                        if ((step4 % 2 == 0 ? 1 : zero) != 0) {
                            try {
                                int length = ((Object[]) null).length;
                                return info;
                            } catch (Throwable t) {
                                throw t;
                            }
                        }
                        return info;
                    }
                    reply.recycle();
                    data.recycle();
                    throw error;
                } catch (Throwable undeclared$) {
                    throw rethrow$(undeclared$);
                }
            }
            // Counters stepped on every call; their parity decides the guard checks below.
            private static int sCursor;
            /**
             * Starts at 1. The methods below add assorted constants to it and to sCursor, and
             * reduce each sum modulo 128.
             */
            private static int sIndex = 1;
            /**
             * Assigned together with TaskDescription in the constructor, so both fields name one
             * binder.
             */
            private IBinder remote;

            /**
             * Transaction 24. delegated records whether the default answered, so the reply is read
             * only when it did not. The inner catch recycles the parcels before rethrowing, and
             * the normal path recycles them afterward.
             */
            @Override
            public ApplicationInfo getApplicationInfo(String packageName, int userId) throws RemoteException {
                try {
                    sCursor = (sIndex + 59) % 128;
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    ApplicationInfo result = null;
                    boolean delegated = false;
                    boolean oddParity = false;
                    try {
                        data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                        data.writeString(packageName);
                        data.writeInt(userId);
                        if (!this.remote.transact(24, data, reply, 0)) {
                            sCursor = (sIndex + 113) % 128;
                            if (Stub.getDefaultImpl() != null) {
                                sCursor = (sIndex + 77) % 128;
                                result = Stub.getDefaultImpl().getApplicationInfo(packageName, userId);
                                delegated = true;
                            }
                        }
                        // A false transact result with no default leaves delegated false, so the
                        // reply is still read and its exception header checked.
                        if (!delegated) {
                            reply.readException();
                            if (reply.readInt() != 0) {
                                int next = sIndex + 25;
                                sCursor = next % 128;
                                oddParity = next % 2 != 0;
                                result = ApplicationInfo.CREATOR.createFromParcel(reply);
                            }
                        }
                    } catch (Throwable th) {
                        reply.recycle();
                        data.recycle();
                        throw th;
                    }
                    if (oddParity) {
                        // Fails with a NullPointerException before the parcels are recycled
                        int length = ((Object[]) null).length;
                    }
                    reply.recycle();
                    data.recycle();
                    if (!delegated) {
                        sIndex = (sCursor + 29) % 128;
                    }
                    return result;
                } catch (Throwable undeclared$) {
                    throw rethrow$(undeclared$);
                }
            }

            /**
             * Transaction 25: a string and two ints in parameter order, then a nullable
             * ApplicationInfo back. Only the reply path reads from the parcel, and a delegated
             * call keeps the default's result.
             */
            @Override
            public ApplicationInfo getApplicationInfoAsUser(String packageName, int userId, int uid) throws RemoteException {
                try {
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    ApplicationInfo result = null;
                    boolean delegated = false;
                    try {
                        data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                        data.writeString(packageName);
                        data.writeInt(userId);
                        data.writeInt(uid);
                        if (!this.remote.transact(25, data, reply, 0)) {
                            sCursor = (sIndex + 11) % 128;
                            if (Stub.getDefaultImpl() != null) {
                                result = Stub.getDefaultImpl().getApplicationInfoAsUser(packageName, userId, uid);
                                delegated = true;
                            }
                        }
                        if (!delegated) {
                            reply.readException();
                            if (reply.readInt() != 0) {
                                sCursor = (sIndex + 91) % 128;
                                result = ApplicationInfo.CREATOR.createFromParcel(reply);
                            }
                        }
                    } catch (Throwable th) {
                        reply.recycle();
                        data.recycle();
                        throw th;
                    }
                    reply.recycle();
                    data.recycle();
                    return result;
                } catch (Throwable undeclared$) {
                    throw rethrow$(undeclared$);
                }
            }

            /**
             * Transaction 26. The ComponentName goes behind a presence marker, followed by flags
             * and userId; the result is an ActivityInfo or null.
             */
            @Override
            public ActivityInfo getActivityInfo(ComponentName className, int flags, int userId) throws RemoteException {
                try {
                    sCursor = (sIndex + 119) % 128;
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    ActivityInfo result = null;
                    boolean delegated = false;
                    try {
                        data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                        if (className != null) {
                            data.writeInt(1);
                            className.writeToParcel(data, 0);
                        } else {
                            data.writeInt(0);
                        }
                        data.writeInt(flags);
                        data.writeInt(userId);
                        // The && folds both conditions into one test, so a missing default falls
                        // into the else branch and reads the reply.
                        if (!this.remote.transact(26, data, reply, 0) && Stub.getDefaultImpl() != null) {
                            sIndex = (sCursor + 59) % 128;
                            result = Stub.getDefaultImpl().getActivityInfo(className, flags, userId);
                            delegated = true;
                        } else {
                            reply.readException();
                            if (reply.readInt() != 0) {
                                result = ActivityInfo.CREATOR.createFromParcel(reply);
                                sCursor = (sIndex + 123) % 128;
                            }
                        }
                    } catch (Throwable th) {
                        reply.recycle();
                        data.recycle();
                        throw th;
                    }
                    reply.recycle();
                    data.recycle();
                    if (delegated) {
                        int next = sIndex + 23;
                        sCursor = next % 128;
                        if (next % 2 != 0) {
                            int i = 29 / 0;
                        }
                        return result;
                    }
                    sIndex = (sCursor + 113) % 128;
                    return result;
                } catch (Throwable undeclared$) {
                    throw rethrow$(undeclared$);
                }
            }

            /**
             * Transaction 27: the Intent behind a marker, then resolvedType, flags and userId; a
             * ParceledListSlice of ResolveInfo or null comes back.
             */
            @Override
            public ParceledListSlice<ResolveInfo> queryIntentActivities(Intent intent, String resolvedType, int flags, int userId) throws RemoteException {
                try {
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    ParceledListSlice<ResolveInfo> _result = null;
                    boolean delegated = false;
                    boolean oddParity = false;
                    try {
                        data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                        if (intent != null) {
                            data.writeInt(1);
                            intent.writeToParcel(data, 0);
                        } else {
                            data.writeInt(0);
                        }
                        data.writeString(resolvedType);
                        data.writeInt(flags);
                        data.writeInt(userId);
                        if (!this.remote.transact(27, data, reply, 0) && Stub.getDefaultImpl() != null) {
                            int next = sIndex + 11;
                            sCursor = next % 128;
                            oddParity = next % 2 != 0;
                            _result = Stub.getDefaultImpl().queryIntentActivities(intent, resolvedType, flags, userId);
                            delegated = true;
                        } else {
                            reply.readException();
                            if (reply.readInt() != 0) {
                                _result = ParceledListSlice.CREATOR.createFromParcel(reply);
                                sIndex = (sCursor + 1) % 128;
                            }
                        }
                    } catch (Throwable th) {
                        reply.recycle();
                        data.recycle();
                        throw th;
                    }
                    reply.recycle();
                    data.recycle();
                    if (delegated && oddParity) {
                        // Fails with a NullPointerException
                        ((Proxy) null).hashCode();
                    }
                    return _result;
                } catch (Throwable undeclared$) {
                    throw rethrow$(undeclared$);
                }
            }

            /**
             * Transaction 28: process name, uid and flags go out, and a nullable ParceledListSlice
             * of ProviderInfo comes back.
             */
            @Override
            public ParceledListSlice<ProviderInfo> queryContentProviders(String processName, int uid, int flags) throws RemoteException {
                try {
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    ParceledListSlice<ProviderInfo> _result = null;
                    boolean delegated = false;
                    try {
                        data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                        data.writeString(processName);
                        data.writeInt(uid);
                        data.writeInt(flags);
                        if (!this.remote.transact(28, data, reply, 0)) {
                            sIndex = (sCursor + 91) % 128;
                            if (Stub.getDefaultImpl() != null) {
                                sCursor = (sIndex + 1) % 128;
                                _result = Stub.getDefaultImpl().queryContentProviders(processName, uid, flags);
                                delegated = true;
                            }
                        }
                        if (!delegated) {
                            reply.readException();
                            if (reply.readInt() != 0) {
                                sCursor = (sIndex + 65) % 128;
                                _result = ParceledListSlice.CREATOR.createFromParcel(reply);
                            }
                        }
                    } catch (Throwable th) {
                        reply.recycle();
                        data.recycle();
                        throw th;
                    }
                    reply.recycle();
                    data.recycle();
                    if (delegated) {
                        int next = sIndex + 63;
                        sCursor = next % 128;
                        if (next % 2 != 0) {
                            int i = 28 / 0;
                        }
                    }
                    return _result;
                } catch (Throwable undeclared$) {
                    throw rethrow$(undeclared$);
                }
            }

            /**
             * Transaction 29. Returns a PermissionInfo or null: from the default when it handled
             * the call, otherwise from the reply.
             */
            @Override
            public PermissionInfo getPermissionInfo(String permName, int flags) throws RemoteException {
                try {
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    PermissionInfo result = null;
                    try {
                        data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                        data.writeString(permName);
                        data.writeInt(flags);
                        if (!this.remote.transact(29, data, reply, 0) && Stub.getDefaultImpl() != null) {
                            sIndex = (sCursor + 33) % 128;
                            result = Stub.getDefaultImpl().getPermissionInfo(permName, flags);
                        } else {
                            reply.readException();
                            if (reply.readInt() != 0) {
                                result = PermissionInfo.CREATOR.createFromParcel(reply);
                                sIndex = (sCursor + 7) % 128;
                            }
                        }
                    } catch (Throwable th) {
                        reply.recycle();
                        data.recycle();
                        throw th;
                    }
                    reply.recycle();
                    data.recycle();
                    return result;
                } catch (Throwable undeclared$) {
                    throw rethrow$(undeclared$);
                }
            }

            /**
             * Transaction 30. Both arms of the parity test write a 1 marker and then the
             * component; they differ only in the flags value passed to writeToParcel.
             */
            @Override
            public ActivityInfo getReceiverInfo(ComponentName className, int flags, int userId) throws RemoteException {
                try {
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    ActivityInfo result = null;
                    boolean delegated = false;
                    try {
                        data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                        if (className != null) {
                            int next = sIndex + 73;
                            sCursor = next % 128;
                            if (next % 2 != 0) {
                                data.writeInt(1);
                                className.writeToParcel(data, 1);
                            } else {
                                data.writeInt(1);
                                className.writeToParcel(data, 0);
                            }
                        } else {
                            data.writeInt(0);
                        }
                        data.writeInt(flags);
                        data.writeInt(userId);
                        if (!this.remote.transact(30, data, reply, 0)) {
                            int next = sIndex + 7;
                            sCursor = next % 128;
                            IPackageManager defaultImpl = Stub.getDefaultImpl();
                            if (next % 2 != 0) {
                                // Fails with a NullPointerException
                                int length = ((Object[]) null).length;
                            }
                            if (defaultImpl != null) {
                                result = Stub.getDefaultImpl().getReceiverInfo(className, flags, userId);
                                delegated = true;
                            }
                        }
                        if (!delegated) {
                            reply.readException();
                            if (reply.readInt() != 0) {
                                sCursor = (sIndex + 65) % 128;
                                result = ActivityInfo.CREATOR.createFromParcel(reply);
                            }
                        }
                    } catch (Throwable th) {
                        reply.recycle();
                        data.recycle();
                        throw th;
                    }
                    reply.recycle();
                    data.recycle();
                    return result;
                } catch (Throwable undeclared$) {
                    throw rethrow$(undeclared$);
                }
            }

            /**
             * Transaction 31. The ServiceInfo is decoded only on the reply path, and null is
             * returned for a 0 marker.
             */
            @Override
            public ServiceInfo getServiceInfo(ComponentName className, int flags, int userId) throws RemoteException {
                try {
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    ServiceInfo result = null;
                    boolean delegated = false;
                    try {
                        data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                        if (className != null) {
                            data.writeInt(1);
                            className.writeToParcel(data, 0);
                        } else {
                            data.writeInt(0);
                        }
                        data.writeInt(flags);
                        data.writeInt(userId);
                        if (!this.remote.transact(31, data, reply, 0)) {
                            sIndex = (sCursor + 125) % 128;
                            if (Stub.getDefaultImpl() != null) {
                                sCursor = (sIndex + 33) % 128;
                                result = Stub.getDefaultImpl().getServiceInfo(className, flags, userId);
                                delegated = true;
                            }
                        }
                        if (!delegated) {
                            reply.readException();
                            result = reply.readInt() != 0 ? ServiceInfo.CREATOR.createFromParcel(reply) : null;
                        }
                    } catch (Throwable th) {
                        reply.recycle();
                        data.recycle();
                        throw th;
                    }
                    reply.recycle();
                    data.recycle();
                    return result;
                } catch (Throwable undeclared$) {
                    throw rethrow$(undeclared$);
                }
            }

            /**
             * Transaction 32, with the usual ComponentName marker, flag and userId; the
             * ProviderInfo returns behind a marker.
             */
            @Override
            public ProviderInfo getProviderInfo(ComponentName componentName, int flag, int userId) throws RemoteException {
                try {
                    StateListAnimator = (Activity + 85) % 128;
                    Parcel _data = Parcel.obtain();
                    Parcel _reply = Parcel.obtain();
                    ProviderInfo _result;
                    boolean trap = false;
                    try {
                        _data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                        if (componentName != null) {
                            StateListAnimator = (Activity + 11) % 128;
                            _data.writeInt(1);
                            componentName.writeToParcel(_data, 0);
                        } else {
                            _data.writeInt(0);
                        }
                        _data.writeInt(flag);
                        _data.writeInt(userId);
                        if (!TaskDescription.transact(32, _data, _reply, 0) && Stub.getDefaultImpl() != null) {
                            int counter = StateListAnimator + 83;
                            Activity = counter % 128;
                            trap = counter % 2 != 0;
                            _result = Stub.getDefaultImpl().getProviderInfo(componentName, flag, userId);
                        } else {
                            _reply.readException();
                            _result = _reply.readInt() != 0 ? ProviderInfo.CREATOR.createFromParcel(_reply) : null;
                        }
                    } catch (Throwable th) {
                        _reply.recycle();
                        _data.recycle();
                        throw th;
                    }
                    _reply.recycle();
                    _data.recycle();
                    if (trap) {
                        // always throws NullPointerException
                        int length = ((Object[]) null).length;
                    }
                    return _result;
                } catch (Throwable undeclared$) {
                    throw rethrow$(undeclared$);
                }
            }

            /**
             * Transaction 33: a name and a flag go in, and a PermissionGroupInfo or null comes
             * out.
             */
            @Override
            public PermissionGroupInfo getPermissionGroupInfo(String str, int flag) throws RemoteException {
                try {
                    Parcel _data = Parcel.obtain();
                    Parcel _reply = Parcel.obtain();
                    PermissionGroupInfo _result;
                    try {
                        _data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                        _data.writeString(str);
                        _data.writeInt(flag);
                        if (!TaskDescription.transact(33, _data, _reply, 0) && Stub.getDefaultImpl() != null) {
                            Activity = (StateListAnimator + 93) % 128;
                            _result = Stub.getDefaultImpl().getPermissionGroupInfo(str, flag);
                        } else {
                            _reply.readException();
                            if (_reply.readInt() != 0) {
                                _result = PermissionGroupInfo.CREATOR.createFromParcel(_reply);
                                Activity = (StateListAnimator + 27) % 128;
                            } else {
                                _result = null;
                            }
                        }
                    } catch (Throwable th) {
                        _reply.recycle();
                        _data.recycle();
                        throw th;
                    }
                    _reply.recycle();
                    _data.recycle();
                    return _result;
                } catch (Throwable undeclared$) {
                    throw rethrow$(undeclared$);
                }
            }

            /**
             * Transaction 34. delegated is decided first and the call made afterward, so the
             * default is looked up twice, once to test it and once to call it.
             */
            @Override
            public int checkPermission(String permName, String pkgName, int userId) throws RemoteException {
                try {
                    Parcel _data = Parcel.obtain();
                    Parcel _reply = Parcel.obtain();
                    int _result;
                    boolean delegated = false;
                    try {
                        _data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                        _data.writeString(permName);
                        _data.writeString(pkgName);
                        _data.writeInt(userId);
                        if (!TaskDescription.transact(34, _data, _reply, 0)) {
                            int counter = StateListAnimator + 5;
                            Activity = counter % 128;
                            if (counter % 2 != 0) {
                                IPackageManager defaultImpl = Stub.getDefaultImpl();
                                // always throws ArithmeticException
                                int unused = 72 / 0;
                                delegated = defaultImpl != null;
                            } else {
                                delegated = Stub.getDefaultImpl() != null;
                            }
                        }
                        // A delegated result never reads the reply. Otherwise readException runs
                        // before the int is taken.
                        if (delegated) {
                            _result = Stub.getDefaultImpl().checkPermission(permName, pkgName, userId);
                        } else {
                            _reply.readException();
                            _result = _reply.readInt();
                        }
                    } catch (Throwable th) {
                        _reply.recycle();
                        _data.recycle();
                        throw th;
                    }
                    _reply.recycle();
                    _data.recycle();
                    if (delegated) {
                        Activity = (StateListAnimator + 37) % 128;
                    }
                    return _result;
                } catch (Throwable undeclared$) {
                    throw rethrow$(undeclared$);
                }
            }

            /**
             * Transaction 35. delegated combines the transact result and the default check in one
             * expression, then picks between the default's answer and the reply's int.
             */
            @Override
            public int checkUidPermission(String permName, int uid, String pkgName) throws RemoteException {
                try {
                    Activity = (StateListAnimator + 39) % 128;
                    Parcel _data = Parcel.obtain();
                    Parcel _reply = Parcel.obtain();
                    int _result;
                    boolean delegated;
                    try {
                        _data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                        _data.writeString(permName);
                        _data.writeInt(uid);
                        _data.writeString(pkgName);
                        delegated = !TaskDescription.transact(35, _data, _reply, 0) && Stub.getDefaultImpl() != null;
                        if (delegated) {
                            StateListAnimator = (Activity + 31) % 128;
                            _result = Stub.getDefaultImpl().checkUidPermission(permName, uid, pkgName);
                        } else {
                            _reply.readException();
                            _result = _reply.readInt();
                        }
                    } catch (Throwable th) {
                        _reply.recycle();
                        _data.recycle();
                        throw th;
                    }
                    _reply.recycle();
                    _data.recycle();
                    if (delegated) {
                        int counter = Activity + 109;
                        StateListAnimator = counter % 128;
                        if (counter % 2 == 0) {
                            // always throws NullPointerException
                            int length = ((Object[]) null).length;
                        }
                    } else {
                        StateListAnimator = (Activity + 43) % 128;
                    }
                    return _result;
                } catch (Throwable undeclared$) {
                    throw rethrow$(undeclared$);
                }
            }

            /**
             * Transaction 36. On the reply path the ResolveInfo is built only for a nonzero
             * marker; a 0 marker leaves the initial null in place.
             */
            @Override
            public ResolveInfo resolveIntent(Intent intent, String resolvedType, int flags, int userId) throws RemoteException {
                try {
                    int counter = StateListAnimator + 15;
                    Activity = counter % 128;
                    boolean z = counter % 2 != 0;
                    ResolveInfo resolveInfo = null;
                    boolean trap = false;
                    Parcel _data = Parcel.obtain();
                    Parcel _reply = Parcel.obtain();
                    try {
                        _data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                        if (intent != null) {
                            StateListAnimator = (Activity + 23) % 128;
                            _data.writeInt(1);
                            intent.writeToParcel(_data, 0);
                        } else {
                            _data.writeInt(0);
                        }
                        _data.writeString(resolvedType);
                        _data.writeInt(flags);
                        _data.writeInt(userId);
                        if (!TaskDescription.transact(36, _data, _reply, 0) && Stub.getDefaultImpl() != null) {
                            resolveInfo = Stub.getDefaultImpl().resolveIntent(intent, resolvedType, flags, userId);
                        } else {
                            _reply.readException();
                            if (_reply.readInt() != 0) {
                                int counter2 = StateListAnimator + 77;
                                Activity = counter2 % 128;
                                trap = counter2 % 2 != 0;
                                resolveInfo = ResolveInfo.CREATOR.createFromParcel(_reply);
                            }
                        }
                    } catch (Throwable th) {
                        _reply.recycle();
                        _data.recycle();
                        throw th;
                    }
                    _reply.recycle();
                    _data.recycle();
                    return resolveInfo;
                } catch (Throwable undeclared$) {
                    throw rethrow$(undeclared$);
                }
            }

            /**
             * Transaction 37, with the same layout as resolveIntent: a marked Intent,
             * resolvedType, flags, userId, and a marked ResolveInfo back.
             */
            @Override
            public ResolveInfo resolveService(Intent intent, String resolvedType, int flags, int userId) throws RemoteException {
                try {
                    int counter = StateListAnimator + 67;
                    Activity = counter % 128;
                    boolean z = counter % 2 != 0;
                    ResolveInfo resolveInfo = null;
                    Parcel _data = Parcel.obtain();
                    Parcel _reply = Parcel.obtain();
                    try {
                        _data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                        if (z) {
                            // always throws NullPointerException
                            int length = ((Object[]) null).length;
                        }
                        if (intent != null) {
                            _data.writeInt(1);
                            intent.writeToParcel(_data, 0);
                            StateListAnimator = (Activity + 13) % 128;
                        } else {
                            _data.writeInt(0);
                        }
                        _data.writeString(resolvedType);
                        _data.writeInt(flags);
                        _data.writeInt(userId);
                        if (!TaskDescription.transact(37, _data, _reply, 0) && Stub.getDefaultImpl() != null) {
                            resolveInfo = Stub.getDefaultImpl().resolveService(intent, resolvedType, flags, userId);
                        } else {
                            _reply.readException();
                            if (_reply.readInt() != 0) {
                                StateListAnimator = (Activity + 81) % 128;
                                resolveInfo = ResolveInfo.CREATOR.createFromParcel(_reply);
                            } else {
                                StateListAnimator = (Activity + 61) % 128;
                            }
                        }
                    } catch (Throwable th) {
                        _reply.recycle();
                        _data.recycle();
                        throw th;
                    }
                    _reply.recycle();
                    _data.recycle();
                    return resolveInfo;
                } catch (Throwable undeclared$) {
                    throw rethrow$(undeclared$);
                }
            }

            /**
             * Transaction 38. Two strings go in, and the raw int result comes from the default or
             * from the reply.
             */
            @Override
            public int checkSignatures(String pkg1, String pkg2) throws RemoteException {
                try {
                    StateListAnimator = (Activity + 7) % 128;
                    Parcel _data = Parcel.obtain();
                    Parcel _reply = Parcel.obtain();
                    int _result;
                    try {
                        _data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                        _data.writeString(pkg1);
                        _data.writeString(pkg2);
                        boolean delegated = false;
                        if (!TaskDescription.transact(38, _data, _reply, 0)) {
                            int counter = StateListAnimator + 123;
                            Activity = counter % 128;
                            if (counter % 2 != 0) {
                                IPackageManager defaultImpl = Stub.getDefaultImpl();
                                // always throws ArithmeticException
                                int unused = 63 / 0;
                                delegated = defaultImpl != null;
                            } else {
                                delegated = Stub.getDefaultImpl() != null;
                            }
                        }
                        if (delegated) {
                            _result = Stub.getDefaultImpl().checkSignatures(pkg1, pkg2);
                        } else {
                            _reply.readException();
                            _result = _reply.readInt();
                        }
                    } catch (Throwable th) {
                        _reply.recycle();
                        _data.recycle();
                        throw th;
                    }
                    _reply.recycle();
                    _data.recycle();
                    return _result;
                } catch (Throwable undeclared$) {
                    throw rethrow$(undeclared$);
                }
            }

            /**
             * Transaction 39. Two ints go in and one int comes out, from the default when the code
             * was unhandled.
             */
            @Override
            public int checkUidSignatures(int uid1, int uid2) throws RemoteException {
                try {
                    StateListAnimator = (Activity + 99) % 128;
                    Parcel _data = Parcel.obtain();
                    Parcel _reply = Parcel.obtain();
                    int _result;
                    try {
                        _data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                        _data.writeInt(uid1);
                        _data.writeInt(uid2);
                        boolean delegated = false;
                        if (!TaskDescription.transact(39, _data, _reply, 0)) {
                            int counter = Activity + 71;
                            StateListAnimator = counter % 128;
                            if (counter % 2 == 0) {
                                IPackageManager defaultImpl = Stub.getDefaultImpl();
                                // always throws NullPointerException
                                int length = ((Object[]) null).length;
                                delegated = defaultImpl != null;
                            } else {
                                delegated = Stub.getDefaultImpl() != null;
                            }
                        }
                        if (delegated) {
                            _result = Stub.getDefaultImpl().checkUidSignatures(uid1, uid2);
                        } else {
                            _reply.readException();
                            _result = _reply.readInt();
                        }
                    } catch (Throwable th) {
                        _reply.recycle();
                        _data.recycle();
                        throw th;
                    }
                    _reply.recycle();
                    _data.recycle();
                    return _result;
                } catch (Throwable undeclared$) {
                    throw rethrow$(undeclared$);
                }
            }

      /**
       * Transaction 40. No result is decoded: on the reply path readException is the only read,
       * and it surfaces a server-side exception. On the default path the default's void call
       * stands in for the remote one.
       */
      @Override
      public void setComponentEnabledSetting(ComponentName componentName, int state, int flags, int userId) throws RemoteException {
        try {
          int _i = 85 + Activity; StateListAnimator = _i % 128; int _m = _i % 2;
          Parcel _data = Parcel.obtain(); Parcel _reply = Parcel.obtain();
          boolean _fallback;
          int _i2 = 0;
          try {
            _data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
            if (componentName != null) { _data.writeInt(1); componentName.writeToParcel(_data, 0); }
            else { _data.writeInt(0); }
            _data.writeInt(state); _data.writeInt(flags); _data.writeInt(userId);
            // _fallback is true only for an unhandled code with a default set. The finally block
            // recycles the parcels whichever branch ran.
            _fallback = !TaskDescription.transact(40, _data, _reply, 0) && Stub.getDefaultImpl() != null;
            if (_fallback) {
              _i2 = 11 + StateListAnimator; Activity = _i2 % 128;
              Stub.getDefaultImpl().setComponentEnabledSetting(componentName, state, flags, userId);
            } else {
              _reply.readException();
            }
          } finally {
            _reply.recycle(); _data.recycle();
          }
          if (_fallback) {
            if (_i2 % 2 != 0) { int length = ((Object[]) null).length; }
            return;
          }
          int _i3 = 79 + StateListAnimator; Activity = _i3 % 128;
          // Division by zero on odd counter values
          if (_i3 % 2 != 0) { int _x = 50 / 0; }
        } catch (Throwable undeclared$) {
          throw rethrow$(undeclared$);
        }
      }

      /**
       * Transaction 41: the ComponentName behind a marker, then userId. The int state comes back
       * from the reply or from the default.
       */
      @Override
      public int getComponentEnabledSetting(ComponentName componentName, int userId) throws RemoteException {
        try {
          Parcel _data = Parcel.obtain(); Parcel _reply = Parcel.obtain();
          int _result;
          int _i3 = 0;
          boolean _fallback = false;
          try {
            _data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
            if (componentName != null) {
              int _i = 33 + Activity; StateListAnimator = _i % 128;
              if (_i % 2 == 0) { _data.writeInt(1); componentName.writeToParcel(_data, 1); }
              else { _data.writeInt(1); componentName.writeToParcel(_data, 0); }
            } else {
              _data.writeInt(0);
            }
            _data.writeInt(userId);
            if (!TaskDescription.transact(41, _data, _reply, 0)) {
              int _i2 = 23 + StateListAnimator; Activity = _i2 % 128;
              _fallback = Stub.getDefaultImpl() != null;
            }
            if (_fallback) {
              _i3 = 57 + StateListAnimator; Activity = _i3 % 128;
              _result = Stub.getDefaultImpl().getComponentEnabledSetting(componentName, userId);
            } else {
              _reply.readException();
              _result = _reply.readInt();
            }
          } finally {
            _reply.recycle(); _data.recycle();
          }
          // Division by zero on odd counter values
          if (_fallback && _i3 % 2 != 0) { int _x = 65 / 0; }
          return _result;
        } catch (Throwable undeclared$) {
          throw rethrow$(undeclared$);
        }
      }

      /**
       * Transaction 42. Both parity arms send the same request, and the array comes from
       * createStringArray, so a null array from the server stays null.
       */
      @Override
      public String[] getPackagesForUid(int uid) throws RemoteException {
        try {
          int _i = 17 + Activity; StateListAnimator = _i % 128;
          boolean _even = _i % 2 == 0;
          Parcel _data = Parcel.obtain(); Parcel _reply = Parcel.obtain();
          try {
            _data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
            _data.writeInt(uid);
            boolean _status;
            if (_even) { _status = TaskDescription.transact(42, _data, _reply, 0); }
            else { _status = TaskDescription.transact(42, _data, _reply, 0); }
            if (!_status && Stub.getDefaultImpl() != null) {
              int _i2 = 9 + StateListAnimator; Activity = _i2 % 128;
              return Stub.getDefaultImpl().getPackagesForUid(uid);
            }
            _reply.readException();
            return _reply.createStringArray();
          } finally {
            _reply.recycle(); _data.recycle();
          }
        } catch (Throwable undeclared$) {
          throw rethrow$(undeclared$);
        }
      }

      /**
       * Transaction 43. Returns the default's answer when the code was unhandled and a default
       * exists, and the reply's string otherwise.
       */
      @Override
      public String getNameForUid(int uid) throws RemoteException {
        try {
          int _i = 115 + Activity; StateListAnimator = _i % 128;
          Parcel _data = Parcel.obtain(); Parcel _reply = Parcel.obtain();
          String _result;
          try {
            _data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
            _data.writeInt(uid);
            if (!TaskDescription.transact(43, _data, _reply, 0)) {
              int _i2 = 99 + Activity; StateListAnimator = _i2 % 128;
              if (Stub.getDefaultImpl() != null) {
                return Stub.getDefaultImpl().getNameForUid(uid);
              }
            }
            _reply.readException();
            _result = _reply.readString();
          } finally {
            _reply.recycle(); _data.recycle();
          }
          int _i3 = 117 + StateListAnimator; Activity = _i3 % 128;
          return _result;
        } catch (Throwable undeclared$) {
          throw rethrow$(undeclared$);
        }
      }

      /**
       * Transaction 44: name, flags and userId in that order; a ProviderInfo or null comes back.
       */
      @Override
      public ProviderInfo resolveContentProvider(String name, int flags, int userId) throws RemoteException {
        try {
          int _i = 103 + StateListAnimator; Activity = _i % 128;
          Parcel _data = Parcel.obtain(); Parcel _reply = Parcel.obtain();
          ProviderInfo _result;
          boolean _odd = false;
          try {
            _data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
            _data.writeString(name); _data.writeInt(flags); _data.writeInt(userId);
            boolean _fallback = false;
            if (!TaskDescription.transact(44, _data, _reply, 0)) {
              int _i2 = 19 + StateListAnimator; Activity = _i2 % 128;
              _fallback = Stub.getDefaultImpl() != null;
            }
            if (_fallback) {
              int _i3 = 93 + StateListAnimator; Activity = _i3 % 128; _odd = _i3 % 2 != 0;
              _result = Stub.getDefaultImpl().resolveContentProvider(name, flags, userId);
            } else {
              _reply.readException();
              // (readInt() != 0 ? 50 : 71) == 50 is true for a nonzero marker, the only case in
              // which a ProviderInfo is read.
              _result = (_reply.readInt() != 0 ? 50 : 71) == 50
                  ? ProviderInfo.CREATOR.createFromParcel(_reply) : null;
            }
          } finally {
            _reply.recycle(); _data.recycle();
          }
          // Null dereference on odd counter values
          if (_odd) { ((Proxy) null).hashCode(); }
          return _result;
        } catch (Throwable undeclared$) {
          throw rethrow$(undeclared$);
        }
      }

      /**
       * Transaction 45. Delegation returns from inside the try block, and the finally block still
       * recycles the parcels before the value reaches the caller.
       */
      @Override
      public ParceledListSlice<ResolveInfo> queryIntentServices(Intent intent, String resolvedType, int flags, int userId) throws RemoteException {
        try {
          Parcel _data = Parcel.obtain(); Parcel _reply = Parcel.obtain();
          ParceledListSlice _result;
          try {
            _data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
            if (intent != null) {
              int _i = 5 + StateListAnimator; Activity = _i % 128;
              if (_i % 2 != 0) { _data.writeInt(1); intent.writeToParcel(_data, 1); }
              else { _data.writeInt(1); intent.writeToParcel(_data, 0); }
            } else {
              _data.writeInt(0);
            }
            _data.writeString(resolvedType);
            _data.writeInt(flags);
            _data.writeInt(userId);
            if (!TaskDescription.transact(45, _data, _reply, 0)) {
              int _i2 = 89 + StateListAnimator; Activity = _i2 % 128;
              if (Stub.getDefaultImpl() != null) {
                return Stub.getDefaultImpl().queryIntentServices(intent, resolvedType, flags, userId);
              }
            }
            _reply.readException();
            if (_reply.readInt() != 0) {
              _result = ParceledListSlice.CREATOR.createFromParcel(_reply);
            } else {
              int _i3 = 57 + Activity; StateListAnimator = _i3 % 128;
              _result = null;
            }
          } finally {
            _reply.recycle(); _data.recycle();
          }
          int _i4 = 1 + StateListAnimator; Activity = _i4 % 128;
          return _result;
        } catch (Throwable undeclared$) {
          throw rethrow$(undeclared$);
        }
      }

      /**
       * Transaction 46: the Intent behind a marker, then resolvedType, flags and userId; a
       * nullable ParceledListSlice comes back.
       */
      @Override
      public ParceledListSlice<ResolveInfo> queryIntentReceivers(Intent intent, String resolvedType, int flags, int userId) throws RemoteException {
        try {
          int _i = 89 + StateListAnimator; Activity = _i % 128; int _m = _i % 2;
          ParceledListSlice _result = null;
          Parcel _data = Parcel.obtain(); Parcel _reply = Parcel.obtain();
          boolean _even = false;
          try {
            _data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
            // Null dereference on odd counter values
            if (_m != 0) { int length = ((Object[]) null).length; }
            if (intent != null) {
              _data.writeInt(1);
              intent.writeToParcel(_data, 0);
            } else {
              _data.writeInt(0);
            }
            _data.writeString(resolvedType);
            _data.writeInt(flags);
            _data.writeInt(userId);
            if (!TaskDescription.transact(46, _data, _reply, 0) && Stub.getDefaultImpl() != null) {
              return Stub.getDefaultImpl().queryIntentReceivers(intent, resolvedType, flags, userId);
            }
            _reply.readException();
            if (_reply.readInt() != 0) {
              int _i2 = 119 + Activity; StateListAnimator = _i2 % 128; _even = _i2 % 2 == 0;
              _result = ParceledListSlice.CREATOR.createFromParcel(_reply);
            }
          } finally {
            _reply.recycle(); _data.recycle();
          }
          // Null dereference on even counter values
          if (_even) { int length = ((Object[]) null).length; }
          return _result;
        } catch (Throwable undeclared$) {
          throw rethrow$(undeclared$);
        }
      }
            /**
             * Counter pair used by the remaining Proxy methods. Like the others it is stepped on
             * calls and reduced modulo 128.
             */
            private static int lastTicket = 1;
            private static int ticket;

            /**
             * Transaction 47. This method and the ones after it have no catch routing through
             * rethrow$: RemoteException is declared, runtime exceptions propagate directly, and
             * the finally block recycles both parcels first.
             */
            @Override // com.calvitia.sdk.server.virtualservice.pm.IPackageManager
            public ParceledListSlice<ResolveInfo> queryIntentContentProviders(Intent intent, String resolvedType, int flags, int userId) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                    if (intent != null) {
                        lastTicket = (ticket + 41) % 128;
                        _data.writeInt(1);
                        intent.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    _data.writeString(resolvedType);
                    _data.writeInt(flags);
                    _data.writeInt(userId);
                    if (!this.remote.transact(47, _data, _reply, 0)) {
                        int i = ticket + 5;
                        lastTicket = i % 128;
                        if (i % 2 == 0) {
                            // always throws
                            int unused = 22 / 0;
                        }
                        if (Stub.getDefaultImpl() != null) {
                            return Stub.getDefaultImpl().queryIntentContentProviders(intent, resolvedType, flags, userId);
                        }
                    }
                    _reply.readException();
                    ParceledListSlice<ResolveInfo> _result = null;
                    if (_reply.readInt() != 0) {
                        int i = ticket + 5;
                        lastTicket = i % 128;
                        _result = ParceledListSlice.CREATOR.createFromParcel(_reply);
                        if (i % 2 == 0) {
                            // always throws
                            int unused = 32 / 0;
                        }
                    }
                    int i = lastTicket + 7;
                    ticket = i % 128;
                    if (i % 2 != 0) {
                        // always throws
                        int length = ((Object[]) null).length;
                    }
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Transaction 48. Each Parcelable gets its own 0 or 1 marker, written in the order the
             * Stub reads them, then resolvedType follows. Success or a missing default reads the
             * boolean from the reply; otherwise the default answers.
             */
            @Override // com.calvitia.sdk.server.virtualservice.pm.IPackageManager
            public boolean activitySupportsIntent(ComponentName name, Intent intent, String resolvedType) throws RemoteException {
                lastTicket = (ticket + 59) % 128;
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                    if (name == null) {
                        _data.writeInt(0);
                    } else {
                        _data.writeInt(1);
                        name.writeToParcel(_data, 0);
                    }
                    if (intent == null) {
                        _data.writeInt(0);
                    } else {
                        _data.writeInt(1);
                        intent.writeToParcel(_data, 0);
                    }
                    _data.writeString(resolvedType);
                    boolean _status = this.remote.transact(48, _data, _reply, 0);
                    if (_status || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        boolean _result;
                        if (_reply.readInt() != 0) {
                            lastTicket = (ticket + 3) % 128;
                            _result = true;
                        } else {
                            ticket = (lastTicket + 77) % 128;
                            _result = false;
                        }
                        lastTicket = (ticket + 53) % 128;
                        return _result;
                    }
                    return Stub.getDefaultImpl().activitySupportsIntent(name, intent, resolvedType);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Transaction 49. flags goes in, and a ParceledListSlice of ApplicationInfo or null
             * comes out.
             */
            @Override // com.calvitia.sdk.server.virtualservice.pm.IPackageManager
            public ParceledListSlice<ApplicationInfo> getInstalledApplications(int flags) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                    _data.writeInt(flags);
                    boolean _status = this.remote.transact(49, _data, _reply, 0);
                    if (!_status) {
                        ticket = (lastTicket + 31) % 128;
                        if (Stub.getDefaultImpl() != null) {
                            lastTicket = (ticket + 33) % 128;
                            return Stub.getDefaultImpl().getInstalledApplications(flags);
                        }
                    }
                    _reply.readException();
                    ParceledListSlice<ApplicationInfo> _result = null;
                    if (_reply.readInt() != 0) {
                        int i = ticket + 69;
                        lastTicket = i % 128;
                        _result = ParceledListSlice.CREATOR.createFromParcel(_reply);
                        if (i % 2 == 0) {
                            // always throws
                            ((Proxy) null).hashCode();
                        }
                    }
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Transaction 50. The observer is sent as its binder, or as a null binder when there
             * is none, so the server can call back into this process; only the exception header is
             * read back.
             */
            @Override // com.calvitia.sdk.server.virtualservice.pm.IPackageManager
            public void clearApplicationUserData(String packageName, IPackageDataObserver observer, int userId) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                    _data.writeString(packageName);
                    // For an observer implemented in this process, asBinder is the local Binder,
                    // which the binder driver turns into a reference the server can call.
                    _data.writeStrongBinder(observer != null ? observer.asBinder() : null);
                    _data.writeInt(userId);
                    if (!this.remote.transact(50, _data, _reply, 0)) {
                        lastTicket = (ticket + 59) % 128;
                        if (Stub.getDefaultImpl() != null) {
                            Stub.getDefaultImpl().clearApplicationUserData(packageName, observer, userId);
                            return;
                        }
                    }
                    _reply.readException();
                    lastTicket = (ticket + 5) % 128;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Transaction 51. Reads a presence marker and builds a ParcelableList of
             * PackageDetailInfo only when it is nonzero.
             */
            @Override // com.calvitia.sdk.server.virtualservice.pm.IPackageManager
            public ParcelableList<PackageDetailInfo> getInstalledPackageDetails(int flags) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                    _data.writeInt(flags);
                    if (this.remote.transact(51, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        ParcelableList<PackageDetailInfo> _result = null;
                        if (_reply.readInt() != 0) {
                            lastTicket = (ticket + 77) % 128;
                            _result = ParcelableList.CREATOR.createFromParcel(_reply);
                            ticket = (lastTicket + 3) % 128;
                        }
                        return _result;
                    }
                    lastTicket = (ticket + 25) % 128;
                    return Stub.getDefaultImpl().getInstalledPackageDetails(flags);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Transaction 52. The list comes from createStringArrayList, or from the default when
             * the code was unhandled and one is set.
             */
            @Override // com.calvitia.sdk.server.virtualservice.pm.IPackageManager
            public List<String> getNamesForReferrer(String referrer) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                    _data.writeString(referrer);
                    if (!this.remote.transact(52, _data, _reply, 0)) {
                        int i = lastTicket + 29;
                        ticket = i % 128;
                        if (i % 2 != 0) {
                            // always throws
                            int unused = 67 / 0;
                        }
                        if (Stub.getDefaultImpl() != null) {
                            return Stub.getDefaultImpl().getNamesForReferrer(referrer);
                        }
                    }
                    _reply.readException();
                    ArrayList<String> _result = _reply.createStringArrayList();
                    int i = ticket + 123;
                    lastTicket = i % 128;
                    if (i % 2 == 0) {
                        // always throws
                        int length = ((Object[]) null).length;
                    }
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Writes the three strings in order and returns a ResultParcel or null: from the reply
             * when the call was handled or no default exists, otherwise from the default.
             */
            @Override // com.calvitia.sdk.server.virtualservice.pm.IPackageManager
            public ResultParcel installPackageFromConfig(String hostPath, String configPath, String configFileName) throws RemoteException {
                int i = ticket + 29;
                lastTicket = i % 128;
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                    _data.writeString(hostPath);
                    _data.writeString(configPath);
                    _data.writeString(configFileName);
                    if (this.remote.transact(i % 2 == 0 ? 76 : 53, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        ResultParcel _result = null;
                        if (_reply.readInt() != 0) {
                            lastTicket = (ticket + 107) % 128;
                            _result = ResultParcel.CREATOR.createFromParcel(_reply);
                        }
                        return _result;
                    }
                    return Stub.getDefaultImpl().installPackageFromConfig(hostPath, configPath, configFileName);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Writes the package name and decodes a boolean from the reply's int. When the call
             * goes unhandled and a default exists, the default's answer is used instead.
             */
            @Override // com.calvitia.sdk.server.virtualservice.pm.IPackageManager
            public boolean isPackageInstallationInProgress(String packageName) throws RemoteException {
                boolean _result;
                int i = ticket + 115;
                lastTicket = i % 128;
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                    _data.writeString(packageName);
                    boolean _status = i % 2 == 0
                            ? this.remote.transact(106, _data, _reply, 1)
                            : this.remote.transact(54, _data, _reply, 0);
                    if (!_status) {
                        int j = lastTicket + 51;
                        ticket = j % 128;
                        if (j % 2 != 0) {
                            // always throws
                            int unused = 2 / 0;
                        }
                        if (Stub.getDefaultImpl() != null) {
                            _result = Stub.getDefaultImpl().isPackageInstallationInProgress(packageName);
                            lastTicket = (ticket + 33) % 128;
                            return _result;
                        }
                    }
                    _reply.readException();
                    _result = _reply.readInt() != 0;
                    int j = lastTicket + 37;
                    ticket = j % 128;
                    if (j % 2 != 0) {
                        // always throws
                        int unused = 58 / 0;
                    }
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Transaction 55 in the plain form: unhandled with a default means delegate, and
             * anything else reads the exception header and then the string.
             */
            @Override // com.calvitia.sdk.server.virtualservice.pm.IPackageManager
            public String getInstallerPackageName(String packageName) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                    _data.writeString(packageName);
                    if (!this.remote.transact(55, _data, _reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getInstallerPackageName(packageName);
                    }
                    _reply.readException();
                    return _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Transaction 57: the ComponentName behind a marker, then the flag; an
             * InstrumentationInfo or null comes back.
             */
            @Override // com.calvitia.sdk.server.virtualservice.pm.IPackageManager
            public InstrumentationInfo getInstrumentationInfo(ComponentName component, int flag) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                    if (component != null) {
                        _data.writeInt(1);
                        component.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    _data.writeInt(flag);
                    if (!this.remote.transact(57, _data, _reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getInstrumentationInfo(component, flag);
                    }
                    _reply.readException();
                    return _reply.readInt() != 0 ? InstrumentationInfo.CREATOR.createFromParcel(_reply) : null;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Transaction 58. The EnvironmentInfo is built only when the marker is nonzero, and
             * null is returned otherwise.
             */
            @Override // com.calvitia.sdk.server.virtualservice.pm.IPackageManager
            public EnvironmentInfo getPackageEnvironmentInfo(String packageName) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                    _data.writeString(packageName);
                    if (!this.remote.transact(58, _data, _reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getPackageEnvironmentInfo(packageName);
                    }
                    _reply.readException();
                    return _reply.readInt() != 0 ? EnvironmentInfo.CREATOR.createFromParcel(_reply) : null;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Transaction 56. Same shape as getInstrumentationInfo plus a userId, decoding a
             * ReceiverInfo with its CREATOR.
             */
            @Override // com.calvitia.sdk.server.virtualservice.pm.IPackageManager
            public ReceiverInfo getReceiverInfoFromComponent(ComponentName component, int flag, int userId) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                    if (component != null) {
                        _data.writeInt(1);
                        component.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    _data.writeInt(flag);
                    _data.writeInt(userId);
                    if (!this.remote.transact(56, _data, _reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getReceiverInfoFromComponent(component, flag, userId);
                    }
                    _reply.readException();
                    return _reply.readInt() != 0 ? ReceiverInfo.CREATOR.createFromParcel(_reply) : null;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Transaction 59: a string and an int go in, and a PackageDetailInfo or null comes
             * out.
             */
            @Override // com.calvitia.sdk.server.virtualservice.pm.IPackageManager
            public PackageDetailInfo getPackageDetailInfo(String packageName, int userId) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                    _data.writeString(packageName);
                    _data.writeInt(userId);
                    if (!this.remote.transact(59, _data, _reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getPackageDetailInfo(packageName, userId);
                    }
                    _reply.readException();
                    return _reply.readInt() != 0 ? PackageDetailInfo.CREATOR.createFromParcel(_reply) : null;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
}

        /**
         * Registers the process-wide fallback that every Proxy uses when a transaction code goes
         * unhandled. When a default is already present, the check throws IllegalStateException. A
         * null argument returns false and leaves the slot as it was; otherwise impl is stored and
         * true returned. The slot is a static field written without synchronization.
         */
        public static boolean setDefaultImpl(IPackageManager impl) {
            int i = Handler + 119;
            Creator = i % 128;
            if (i % 2 != 0) {
                if (Proxy.sDefaultImpl != null) {
                    throw new IllegalStateException("setDefaultImpl() called twice");
                }
            } else {
                IPackageManager current = Proxy.sDefaultImpl;
                ((IPackageManager.Stub) null).hashCode();
                if (current != null) {
                    throw new IllegalStateException("setDefaultImpl() called twice");
                }
            }

            int i2 = Creator + 1;
            Handler = i2 % 128;
            if (i2 % 2 != 0) {
                int length = ((Object[]) null).length;
            }
            // Null is rejected only after the duplicate check, so passing null never clears an
            // existing default.
            if (impl == null) {
                return false;
            }
            Proxy.sDefaultImpl = impl;
            Creator = (Handler + 21) % 128;
            return true;
        }

        /**
         * Returns the implementation stored by setDefaultImpl, or null if none has been stored.
         * Every Proxy method consults it after transact returns false.
         */
        public static IPackageManager getDefaultImpl() {
            Creator = (Handler + 47) % 128;
            IPackageManager iPackageManager = Proxy.sDefaultImpl;
            int i = Handler + 81;
            Creator = i % 128;
            if (i % 2 == 0) {
                int length = ((Object[]) null).length;
            }
            return iPackageManager;
        }
        static final int CODE_3 = 3;
        static final int CODE_58 = 58;
        static final int TRANSACTION_BASE = 3;
        static final int TRANSACTION_LIMIT = 58;
}

    /**
     * An implementation with no behavior: each method's return statement yields null, 0 or false,
     * void methods do nothing, and asBinder returns null. Methods also step indexA and indexB. An
     * instance can be passed to setDefaultImpl so that unhandled Proxy calls get these empty
     * answers.
     */
    class Default implements IPackageManager {
        @Override
        public IBinder asBinder() {
            // No binder backs this object, so there is nothing to hand to another process.
            return null;
        }

        @Override
        public String getHostPackageName(String packageName) throws RemoteException {
            return null;
        }

        /**
         * 0 is also PackageManager.PERMISSION_GRANTED, so a caller comparing against that constant
         * reads this answer as granted.
         */
        @Override
        public int checkPermission(String permName, String pkgName, int userId) throws RemoteException {
            return 0;
        }

        @Override
        public int checkUidPermission(String permName, int uid, String clientPackageName) throws RemoteException {
            return 0;
        }

        /**
         * 0 equals PackageManager.SIGNATURE_MATCH, so a caller comparing against that constant
         * sees a match.
         */
        @Override
        public int checkSignatures(String pkg1, String pkg2) throws RemoteException {
            return 0;
        }

        @Override
        public int checkUidSignatures(int uid1, int uid2) throws RemoteException {
            return 0;
        }

        @Override
        public ActivityInfo getActivityInfo(ComponentName className, int flags, int userId) throws RemoteException {
            return null;
        }

        @Override
        public ApplicationInfo getApplicationInfo(String packageName, int flags) throws RemoteException {
            return null;
        }

        @Override
        public ApplicationInfo getApplicationInfoAsUser(String packageName, int flags, int userId) throws RemoteException {
            return null;
        }

        /**
         * 0 equals PackageManager.COMPONENT_ENABLED_STATE_DEFAULT.
         */
        @Override
        public int getComponentEnabledSetting(ComponentName componentName, int userId) throws RemoteException {
            return 0;
        }

        @Override
        public boolean activitySupportsIntent(ComponentName className, Intent i, String resolvedType) throws RemoteException {
            return false;
        }

        /**
         * Does nothing, and in particular never calls the observer back.
         */
        @Override
        public void clearApplicationUserData(String packageName, IPackageDataObserver observer, int userId) throws RemoteException {
        }

        @Override
        public String[] getDangerousPermissions(String packageName) throws RemoteException {
            return null;
        }

        @Override
        public ParceledListSlice<ApplicationInfo> getInstalledApplications(int flags) throws RemoteException {
            return null;
        }

        // Counters driving the opaque branch conditions below
        private static int indexA = 0;
        private static int indexB = 1;

        /**
         * With indexA at its start-up 0, next is 59 and next2 is 53. Because 53 is odd the test
         * picks 39, the comparison is false, and null is returned directly.
         */
        @Override
        public ParcelableList<PackageDetailInfo> getInstalledPackageDetails(int userId) throws RemoteException {
            int base = indexA;
            int next = base + 59;
            indexB = next % 128;
            int parity = next % 2;
            int next2 = base + 53;
            indexB = next2 % 128;
            if ((next2 % 2 == 0 ? 57 : 39) != 39) {
                try {
                    ((IPackageManager.Default) null).superHashCode();
                    return null;
                } catch (Throwable th) {
                    throw th;
                }
            }
            return null;
        }

        /**
         * With indexB at its start-up 1, next2 is 62, which is even, so the test picks 48 and null
         * is returned directly.
         */
        @Override
        public List<String> getInstalledPackageNames() throws RemoteException {
            int base = indexB;
            int next = base + 11;
            indexA = next % 128;
            int parity = next % 2;
            int next2 = base + 61;
            indexA = next2 % 128;
            if ((next2 % 2 != 0 ? 19 : 48) != 48) {
                try {
                    int trap = 10 / 0;
                    return null;
                } catch (Throwable th) {
                    throw th;
                }
            }
            return null;
        }

        /**
         * Start-up trace with indexB at 1: next is 36, even, so 60 is chosen and the first test is
         * false. indexA becomes 36, next2 is 153, odd, 78 differs from 75, and null is returned.
         */
        @Override
        public ParceledListSlice<PackageInfo> getInstalledPackages(int userId) throws RemoteException {
            int next = indexB + 35;
            indexA = next % 128;
            if ((next % 2 == 0 ? 60 : 35) != 60) {
                try {
                    ((IPackageManager.Default) null).superHashCode();
                } catch (Throwable th) {
                    throw th;
                }
            }
            int next2 = indexA + 117;
            indexB = next2 % 128;
            if ((next2 % 2 == 0 ? 75 : 78) != 75) {
                return null;
            }
            try {
                int trap = 16 / 0;
                return null;
            } catch (Throwable th) {
                throw th;
            }
        }

        /**
         * Returns null; only indexA and indexB change, and every write is reduced modulo 128.
         */
        @Override
        public String getInstallerPackageName(String packageName) throws RemoteException {
            int next = indexB + 111;
            int current = indexA = next % 128;
            int parity = next % 2;
            int next2 = current + 13;
            indexB = next2 % 128;
            int parity2 = next2 % 2;
            return null;
        }

        /**
         * With indexB at 1, next is 80, even, so 52 is chosen and null is returned.
         */
        @Override
        public InstrumentationInfo getInstrumentationInfo(ComponentName component, int flags) throws RemoteException {
            int next = indexB + 79;
            indexA = next % 128;
            if ((next % 2 != 0 ? 16 : 52) != 52) {
                try {
                    ((IPackageManager.Default) null).superHashCode();
                } catch (Throwable th) {
                    throw th;
                }
            }
            return null;
        }

        /**
         * With indexA at 0, next is 121, odd, so the test picks 1 and null is returned.
         */
        @Override
        public LaunchActivityInfo getLaunchActivityInfoForPackage(String packageName) throws RemoteException {
            int next = indexA + 121;
            indexB = next % 128;
            if ((next % 2 == 0 ? 0 : 1) != 1) {
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable th) {
                    throw th;
                }
            }
            return null;
        }

        /**
         * With indexA at 0, next is 61, odd, so 74 is chosen. base then becomes 39, also odd,
         * which picks 99 and returns null.
         */
        @Override
        public Intent getLaunchIntentForPackage(String packageName) throws RemoteException {
            int base = indexA;
            int next = base + 61;
            indexB = next % 128;
            if ((next % 2 == 0 ? 24 : 74) == 24) {
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable th) {
                    throw th;
                }
            }
            base += 39;
            indexB = base % 128;
            if ((base % 2 == 0 ? 7 : 99) != 7) {
                return null;
            }
            try {
                ((IPackageManager.Default) null).superHashCode();
                return null;
            } catch (Throwable th) {
                throw th;
            }
        }

        /**
         * Returns null; the two steps only move indexA.
         */
        @Override
        public String getNameForUid(int uid) throws RemoteException {
            int base = indexB;
            int next = base + 85;
            indexA = next % 128;
            int parity = next % 2;
            int next2 = base + 123;
            indexA = next2 % 128;
            int parity2 = next2 % 2;
            return null;
        }

        /**
         * With indexB at 1, next is 34, even, so 15 is chosen and null is returned.
         */
        @Override
        public List<String> getNamesForReferrer(String referrer) throws RemoteException {
            int next = indexB + 33;
            indexA = next % 128;
            if ((next % 2 != 0 ? 94 : 15) == 94) {
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable th) {
                    throw th;
                }
            }
            return null;
        }

        /**
         * With indexB at 1, next is 78, even, so the test yields 1 and null is returned.
         */
        @Override
        public PackageDetailInfo getPackageDetailInfo(String packageName, int userId) throws RemoteException {
            int next = indexB + 77;
            indexA = next % 128;
            if ((next % 2 != 0 ? 0 : 1) == 0) {
                try {
                    ((IPackageManager.Default) null).superHashCode();
                } catch (Throwable th) {
                    throw th;
                }
            }
            return null;
        }

        /**
         * With indexB at 1, next is 102, even, so the first test is false. indexA ends at 20 and
         * null is returned.
         */
        @Override
        public EnvironmentInfo getPackageEnvironmentInfo(String packageName) throws RemoteException {
            int next = indexB + 101;
            indexA = next % 128;
            if ((next % 2 != 0 ? 0 : 1) != 1) {
                try {
                    ((IPackageManager.Default) null).superHashCode();
                } catch (Throwable th) {
                    throw th;
                }
            }
            int next2 = indexB + 19;
            indexA = next2 % 128;
            int parity = next2 % 2;
            return null;
        }

        /**
         * With indexB at 1, next is 18, even, so 0 is chosen and null is returned.
         */
        @Override
        public PackageInfo getPackageInfo(String packageName, int flags) throws RemoteException {
            int next = indexB + 17;
            indexA = next % 128;
            if ((next % 2 != 0 ? 1 : 0) != 0) {
                try {
                    int trap = 14 / 0;
                } catch (Throwable th) {
                    throw th;
                }
            }
            return null;
        }

        /**
         * With indexA at 0, next is 125, odd, so 1 is chosen and null is returned.
         */
        @Override
        public ParcelableList<ActivityInfo> getPackageInfoActivities(String packageName, int flags) throws RemoteException {
            int next = indexA + 125;
            indexB = next % 128;
            if ((next % 2 == 0 ? 7 : 1) != 1) {
                try {
                    int trap = 85 / 0;
                } catch (Throwable th) {
                    throw th;
                }
            }
            return null;
        }

        /**
         * With indexB at 1, next is 108, even, so 26 is chosen and null is returned.
         */
        @Override
        public PackageInfo getPackageInfoAsUser(String packageName, int flags, int userId) throws RemoteException {
            int next = indexB + 107;
            indexA = next % 128;
            if ((next % 2 != 0 ? 59 : 26) != 26) {
                try {
                    ((IPackageManager.Default) null).superHashCode();
                } catch (Throwable th) {
                    throw th;
                }
            }
            return null;
        }

        /**
         * With indexA at 0, indexB becomes 87 and next2 is 124, even, so 57 is chosen and null is
         * returned.
         */
        @Override
        public ParcelableList<ProviderInfo> getPackageInfoProviders(String packageName, int flags) throws RemoteException {
            int next = indexA + 87;
            int current = indexB = next % 128;
            int parity = next % 2;
            int next2 = current + 37;
            indexA = next2 % 128;
            if ((next2 % 2 != 0 ? 7 : 57) != 57) {
                try {
                    ((IPackageManager.Default) null).superHashCode();
                    return null;
                } catch (Throwable th) {
                    throw th;
                }
            }
            return null;
        }

        /**
         * With indexA at 0, indexB becomes 59 and next2 is 88, even, so 18 is chosen and null is
         * returned directly.
         */
        @Override
        public ParcelableList<ActivityInfo> getPackageInfoReceivers(String packageName, int flags) throws RemoteException {
            int next = indexA + 59;
            int current = indexB = next % 128;
            int parity = next % 2;
            int next2 = current + 29;
            indexA = next2 % 128;
            if ((next2 % 2 != 0 ? 13 : 18) != 13) {
                return null;
            }
            try {
                int length = ((Object[]) null).length;
                return null;
            } catch (Throwable th) {
                throw th;
            }
        }

        /**
         * With indexA at 0, next is 27, odd, so 17 is chosen and null is returned.
         */
        @Override
        public ParcelableList<ServiceInfo> getPackageInfoServices(String packageName, int flags) throws RemoteException {
            int next = indexA + 27;
            indexB = next % 128;
            if ((next % 2 == 0 ? 66 : 17) == 66) {
                try {
                    ((IPackageManager.Default) null).superHashCode();
                } catch (Throwable th) {
                    throw th;
                }
            }
            return null;
        }

        /**
         * With indexA at 0, indexB becomes 91 and next2 is 150, even, so 0 is chosen and null is
         * returned directly.
         */
        @Override
        public IPackageInstaller getPackageInstaller() throws RemoteException {
            int next = indexA + 91;
            int current = indexB = next % 128;
            int parity = next % 2;
            int next2 = current + 59;
            indexA = next2 % 128;
            if ((next2 % 2 != 0 ? 1 : 0) != 1) {
                return null;
            }
            try {
                int trap = 15 / 0;
                return null;
            } catch (Throwable th) {
                throw th;
            }
        }

        /**
         * Returns 0; the two steps only move indexA.
         */
        @Override
        public int getPackageUid(String packageName, int flags, int userId) throws RemoteException {
            int base = indexB;
            int next = base + 71;
            indexA = next % 128;
            int parity = next % 2;
            int next2 = base + 115;
            indexA = next2 % 128;
            int parity2 = next2 % 2;
            return 0;
        }

        /**
         * With indexB at 1, next is 112, even, so 27 is chosen and null is returned.
         */
        @Override
        public String[] getPackagesForUid(int uid) throws RemoteException {
            int next = indexB + 111;
            indexA = next % 128;
            if ((next % 2 != 0 ? 68 : 27) == 68) {
                try {
                    ((IPackageManager.Default) null).superHashCode();
                } catch (Throwable th) {
                    throw th;
                }
            }
            return null;
        }

        /**
         * With indexA at 0, next is 87, odd, so 0 is chosen and null is returned.
         */
        @Override
        public PermissionGroupInfo getPermissionGroupInfo(String name, int flags) throws RemoteException {
            int next = indexA + 87;
            indexB = next % 128;
            if ((next % 2 == 0 ? 1 : 0) == 1) {
                try {
                    int trap = 81 / 0;
                } catch (Throwable th) {
                    throw th;
                }
            }
            return null;
        }

        /**
         * With indexB at 1, current is 124, even, so the first test is false. current then becomes
         * 127, odd, which picks 72, and null is returned.
         */
        @Override
        public PermissionInfo getPermissionInfo(String name, int flags) throws RemoteException {
            int next = indexB + 123;
            int current = next % 128;
            indexA = current;
            if ((next % 2 != 0 ? 0 : 1) != 1) {
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable th) {
                    throw th;
                }
            }
            current += 3;
            indexB = current % 128;
            if ((current % 2 == 0 ? 90 : 72) != 72) {
                try {
                    int trap = 87 / 0;
                    return null;
                } catch (Throwable th) {
                    throw th;
                }
            }
            return null;
        }

        /**
         * With indexB at 1, next is 10, even, so 2 is chosen and null is returned.
         */
        @Override
        public ProviderInfo getProviderInfo(ComponentName component, int flags, int userId) throws RemoteException {
            int next = indexB + 9;
            indexA = next % 128;
            if ((next % 2 != 0 ? 44 : 2) == 44) {
                try {
                    int trap = 52 / 0;
                } catch (Throwable th) {
                    throw th;
                }
            }
            return null;
        }

        /**
         * Returns null; the steps move indexA, then indexB.
         */
        @Override
        public ActivityInfo getReceiverInfo(ComponentName component, int flags, int userId) throws RemoteException {
            int next = indexB + 7;
            int current = indexA = next % 128;
            int parity = next % 2;
            int next2 = current + 19;
            indexB = next2 % 128;
            int parity2 = next2 % 2;
            return null;
        }

        /**
         * With indexB at 1, next is 4, even, so the test yields 1. indexA ends at 28 and null is
         * returned.
         */
        @Override
        public ReceiverInfo getReceiverInfoFromComponent(ComponentName component, int flags, int userId) throws RemoteException {
            int base = indexB;
            int next = base + 3;
            indexA = next % 128;
            if ((next % 2 != 0 ? 0 : 1) == 0) {
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable th) {
                    throw th;
                }
            }
            base += 27;
            indexA = base % 128;
            int parity = base % 2;
            return null;
        }

        /**
         * Returns null; the steps move indexA, then indexB.
         */
        @Override
        public ParcelableList<ReceiverInfo> getReceiverInfos(String packageName, String processName, int userId, boolean option)
                throws RemoteException {
            int next = indexB + 99;
            int current = indexA = next % 128;
            int parity = next % 2;
            int next2 = current + 93;
            indexB = next2 % 128;
            int parity2 = next2 % 2;
            return null;
        }

        /**
         * With indexA at 0, next2 is 49, odd, so the test yields 1 and null is returned directly.
         */
        @Override
        public String getReferrer(String packageName) throws RemoteException {
            int base = indexA;
            int next = base + 43;
            indexB = next % 128;
            int parity = next % 2;
            int next2 = base + 49;
            indexB = next2 % 128;
            if ((next2 % 2 == 0 ? 0 : 1) != 0) {
                return null;
            }
            try {
                int trap = 79 / 0;
                return null;
            } catch (Throwable th) {
                throw th;
            }
        }

        /**
         * With indexB at 1, next is 60, even, so the test yields 1 and null is returned.
         */
        @Override
        public String getServerPackageName() throws RemoteException {
            int next = indexB + 59;
            indexA = next % 128;
            if ((next % 2 != 0 ? 0 : 1) != 1) {
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable th) {
                    throw th;
                }
            }
            return null;
        }

        /**
         * With indexA at 0, next is 51, odd, so 2 is chosen. base then becomes 23, odd, which
         * yields 0, and null is returned directly.
         */
        @Override
        public ServiceInfo getServiceInfo(ComponentName component, int flags, int userId) throws RemoteException {
            int base = indexA;
            int next = base + 51;
            indexB = next % 128;
            if ((next % 2 == 0 ? 69 : 2) != 2) {
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable th) {
                    throw th;
                }
            }
            base += 23;
            indexB = base % 128;
            if ((base % 2 == 0 ? 1 : 0) != 1) {
                return null;
            }
            try {
                int trap = 55 / 0;
                return null;
            } catch (Throwable th) {
                throw th;
            }
        }

        /**
         * With indexB at 1, indexA becomes 98 and next2 is 157, odd, so 50 is chosen and 0 is
         * returned.
         */
        @Override
        public int getUidForSharedUser(String sharedUserName) throws RemoteException {
            int next = indexB + 97;
            int current = indexA = next % 128;
            int parity = next % 2;
            int next2 = current + 59;
            indexB = next2 % 128;
            if ((next2 % 2 == 0 ? 82 : 50) != 50) {
                try {
                    ((IPackageManager.Default) null).superHashCode();
                    return 0;
                } catch (Throwable th) {
                    throw th;
                }
            }
            return 0;
        }

        /**
         * With indexB at 1, next is 48, even, so 6 is chosen and null is returned.
         */
        @Override
        public ResultParcel installPackage(String path, InstallConfig config, String installerPackageName) throws RemoteException {
            int next = indexB + 47;
            indexA = next % 128;
            if ((next % 2 != 0 ? 97 : 6) == 97) {
                try {
                    int trap = 90 / 0;
                } catch (Throwable th) {
                    throw th;
                }
            }
            return null;
        }

        /**
         * With indexB at 1, next is 104, even, so 88 is chosen. next2 is 106, also even, which
         * yields 1, and null is returned directly.
         */
        @Override
        public ResultParcel installPackageFromConfig(String path, String config, String installerPackageName) throws RemoteException {
            int next = indexB + 103;
            indexA = next % 128;
            if ((next % 2 != 0 ? 91 : 88) != 88) {
                try {
                    ((IPackageManager.Default) null).superHashCode();
                } catch (Throwable th) {
                    throw th;
                }
            }
            int next2 = indexB + 105;
            indexA = next2 % 128;
            if ((next2 % 2 != 0 ? 0 : 1) != 0) {
                return null;
            }
            try {
                ((IPackageManager.Default) null).superHashCode();
                return null;
            } catch (Throwable th) {
                throw th;
            }
        }

        /**
         * Returns false; the two steps only move indexA.
         */
        @Override
        public boolean isPackageInstallationInProgress(String packageName) throws RemoteException {
            int base = indexB;
            int next = base + 69;
            indexA = next % 128;
            int parity = next % 2;
            int next2 = base + 5;
            indexA = next2 % 128;
            int parity2 = next2 % 2;
            return false;
        }

        /**
         * With indexA at 0, next2 is 79, odd, so 38 is chosen and false is returned.
         */
        @Override
        public boolean isPackageInstalled(String packageName) throws RemoteException {
            int base = indexA;
            int next = base + 119;
            indexB = next % 128;
            int parity = next % 2;
            int next2 = base + 79;
            indexB = next2 % 128;
            if ((next2 % 2 == 0 ? 66 : 38) != 38) {
                try {
                    ((IPackageManager.Default) null).superHashCode();
                    return false;
                } catch (Throwable th) {
                    throw th;
                }
            }
            return false;
        }

        /**
         * With indexA at 0, next is 59, odd, so 0 is chosen and null is returned.
         */
        @Override
        public ParceledListSlice<ProviderInfo> queryContentProviders(String processName, int uid, int flags) throws RemoteException {
            int next = indexA + 59;
            indexB = next % 128;
            if ((next % 2 == 0 ? 1 : 0) == 1) {
                try {
                    ((IPackageManager.Default) null).superHashCode();
                } catch (Throwable th) {
                    throw th;
                }
            }
            return null;
        }

        /**
         * Returns null; the steps move indexB, then indexA.
         */
        @Override
        public ParceledListSlice<ResolveInfo> queryIntentActivities(Intent intent, String resolvedType, int flags, int userId)
                throws RemoteException {
            int next = indexA + 49;
            int current = indexB = next % 128;
            int parity = next % 2;
            int next2 = current + 55;
            indexA = next2 % 128;
            int parity2 = next2 % 2;
            return null;
        }

        /**
         * With indexB at 1, next is 66, even, so 0 is chosen and null is returned.
         */
        @Override
        public ParceledListSlice<ResolveInfo> queryIntentContentProviders(Intent intent, String resolvedType, int flags, int userId)
                throws RemoteException {
            int next = indexB + 65;
            indexA = next % 128;
            if ((next % 2 != 0 ? 1 : 0) != 0) {
                try {
                    int trap = 52 / 0;
                } catch (Throwable th) {
                    throw th;
                }
            }
            return null;
        }

        /**
         * With indexA at 0, next2 is 53, odd, so 14 is chosen and null is returned directly.
         */
        @Override
        public ParceledListSlice<ResolveInfo> queryIntentReceivers(Intent intent, String resolvedType, int flags, int userId)
                throws RemoteException {
            int base = indexA;
            int next = base + 125;
            indexB = next % 128;
            int parity = next % 2;
            int next2 = base + 53;
            indexB = next2 % 128;
            if ((next2 % 2 == 0 ? 47 : 14) != 47) {
                return null;
            }
            try {
                int length = ((Object[]) null).length;
                return null;
            } catch (Throwable th) {
                throw th;
            }
        }

        /**
         * With indexA at 0, indexB becomes 107 and next2 is 204, even, so 65 is chosen and null is
         * returned.
         */
        @Override
        public ParceledListSlice<ResolveInfo> queryIntentServices(Intent intent, String resolvedType, int flags, int userId)
                throws RemoteException {
            int next = indexA + 107;
            int current = indexB = next % 128;
            int parity = next % 2;
            int next2 = current + 97;
            indexA = next2 % 128;
            if ((next2 % 2 != 0 ? 25 : 65) != 65) {
                try {
                    ((IPackageManager.Default) null).superHashCode();
                    return null;
                } catch (Throwable th) {
                    throw th;
                }
            }
            return null;
        }

        /**
         * Returns null; the steps move indexA, then indexB.
         */
        @Override
        public ResolveInfo resolveActivityAsUser(Intent intent, int flags, int userId) throws RemoteException {
            int next = indexB + 105;
            int current = indexA = next % 128;
            int parity = next % 2;
            int next2 = current + 55;
            indexB = next2 % 128;
            int parity2 = next2 % 2;
            return null;
        }

        /**
         * With indexA at 0, next2 is 111, odd, so 11 is chosen and null is returned.
         */
        @Override
        public ProviderInfo resolveContentProvider(String authority, int flags, int userId) throws RemoteException {
            int base = indexA;
            int next = base + 47;
            indexB = next % 128;
            int parity = next % 2;
            int next2 = base + 111;
            indexB = next2 % 128;
            if ((next2 % 2 == 0 ? 21 : 11) != 11) {
                try {
                    ((IPackageManager.Default) null).superHashCode();
                    return null;
                } catch (Throwable th) {
                    throw th;
                }
            }
            return null;
        }

        /**
         * With indexB at 1, next is 34, even, so 59 is chosen and null is returned.
         */
        @Override
        public ResolveInfo resolveIntent(Intent intent, String resolvedType, int flags, int userId) throws RemoteException {
            int next = indexB + 33;
            indexA = next % 128;
            if ((next % 2 != 0 ? 87 : 59) != 59) {
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable th) {
                    throw th;
                }
            }
            return null;
        }

        /**
         * Returns null; the two steps only move indexB.
         */
        @Override
        public ResolveInfo resolveService(Intent intent, String resolvedType, int flags, int userId) throws RemoteException {
            int base = indexA;
            int next = base + 125;
            indexB = next % 128;
            int parity = next % 2;
            int next2 = base + 3;
            indexB = next2 % 128;
            int parity2 = next2 % 2;
            return null;
        }

        /**
         * Does nothing beyond stepping indexB.
         */
        @Override
        public void setComponentEnabledSetting(ComponentName component, int newState, int flags, int userId) throws RemoteException {
            int next = indexA + 71;
            indexB = next % 128;
            int parity = next % 2;
        }

        /**
         * With indexA at 0, indexB becomes 79 and next2 is 104, even, so 81 is chosen and false is
         * returned.
         */
        @Override
        public boolean uninstallPackage(String packageName, boolean keepData) throws RemoteException {
            int next = indexA + 79;
            int current = indexB = next % 128;
            int parity = next % 2;
            int next2 = current + 25;
            indexA = next2 % 128;
            if ((next2 % 2 != 0 ? 11 : 81) != 81) {
                try {
                    ((IPackageManager.Default) null).superHashCode();
                    return false;
                } catch (Throwable th) {
                    throw th;
                }
            }
            return false;
        }

        /**
         * Returns the identity hash from Object for this instance.
         */
        private int superHashCode() {
            return super.hashCode();
        }
}

    /**
     * Rethrows t as it is, checked or not, for the catch blocks that pass every throwable on.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable t) throws T {
        // The cast to T is unchecked and erased at run time, so t is thrown with its real type,
        // checked or not. The declared RuntimeException return only lets callers write throw
        // rethrow$(...), so the statement ends the path.
        throw (T) t;
    }
}
