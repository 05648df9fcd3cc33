package com.calvitia.sdk.server.virtualservice.pm;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.InstrumentationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ParceledListSlice;
import android.content.pm.PermissionGroupInfo;
import android.content.pm.PermissionInfo;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.IInterface;
import android.os.RemoteException;

import com.calvitia.sdk.model.EnvironmentInfo;
import com.calvitia.sdk.model.InstallConfig;
import com.calvitia.sdk.model.PackageDetailInfo;
import com.calvitia.sdk.model.ResultParcel;
import com.calvitia.sdk.server.virtualservice.am.LaunchActivityInfo;
import java.util.List;

/**
 * Extends IInterface, so implementations can be exposed over Binder; every method declares
 * RemoteException for a failed remote call.
 */
public interface IPackageManager extends IInterface {

    /**
     * Fallback implementation. Whenever a method here returns normally, it returns the neutral
     * value for its type: null, 0 or false. No method reads its arguments. The only state touched
     * is the two static counters, which all instances and threads share. Each ternary comparison
     * in this class reduces to a parity test on a freshly computed counter value; the two
     * constants only decide which parity passes.
     */
    class Default implements IPackageManager {
        // Counters driving the opaque branch conditions below
        private static int indexA = 0;
        /**
         * indexB starts at 1, so methods that read it first begin from an odd base. For example,
         * the first getNameForUid call sets indexA to (1 + 123) % 128 = 124.
         */
        private static int indexB = 1;

        @Override
        public SharedElementCallback<PackageDetailInfo> getInstalledPackageDetails(int userId) throws RemoteException {
            // Both writes to indexB come from this single snapshot, so the first write is replaced
            // by the second before anything reads it.
            int base = indexA;
            int next = base + 59;
            indexB = next % 128;
            int parity = next % 2;
            int next2 = base + 53;
            indexB = next2 % 128;
            // True only when base + 53 is even, that is, when indexA was odd on entry. From the
            // starting state indexA is 0, next2 is 53, the test fails and null is returned.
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

        @Override
        public List<String> getInstalledPackageNames() throws RemoteException {
            int base = indexB;
            int next = base + 11;
            indexA = next % 128;
            int parity = next % 2;
            int next2 = base + 61;
            indexA = next2 % 128;
            // True only for odd next2, which means indexB was even on entry. From the starting
            // state indexB is 1, next2 is 62, and the branch is skipped.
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

        @Override
        public ParceledListSlice<PackageInfo> getInstalledPackages(int userId) throws RemoteException {
            // The second step reads the indexA written here, so both checks follow from the single
            // indexB value read on entry.
            int next = indexB + 35;
            indexA = next % 128;
            if ((next % 2 == 0 ? 60 : 35) != 60) {
                try {
                    ((IPackageManager.Default) null).superHashCode();
                } catch (Throwable th) {
                    throw th;
                }
            }
            // With indexB at 1 on entry, indexA becomes 36 and next2 is 36 + 117 = 153. indexB
            // becomes 153 % 128 = 25, and since 153 is odd the method returns null on the next
            // line.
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

        @Override
        public String getInstallerPackageName(String packageName) throws RemoteException {
            // Chains the counters. indexA takes (indexB + 111) % 128, then indexB takes (indexA +
            // 13) % 128. Since 111 + 13 = 124, indexB drops by 4 modulo 128: from 1 it goes to
            // 125, with indexA at 112.
            int next = indexB + 111;
            int current = indexA = next % 128;
            int parity = next % 2;
            int next2 = current + 13;
            indexB = next2 % 128;
            int parity2 = next2 % 2;
            return null;
        }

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

        @Override
        public LaunchActivityInfo getLaunchActivityInfoForPackage(String packageName) throws RemoteException {
            int next = indexA + 121;
            indexB = next % 128;
            // True only when next is even.
            if ((next % 2 == 0 ? 0 : 1) != 1) {
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable th) {
                    throw th;
                }
            }
            return null;
        }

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
            // base still holds the indexA read on entry, so this step is indexA + 39 and does not
            // depend on the indexB write above, which it overwrites.
            base += 39;
            indexB = base % 128;
            // Returns null when base is odd. From indexA at 0, indexB goes to 61 and then to 39;
            // 39 is odd, so null is returned here.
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

        @Override
        public String getNameForUid(int uid) throws RemoteException {
            int base = indexB;
            int next = base + 85;
            indexA = next % 128;
            int parity = next % 2;
            // Only this second write to indexA lasts; both writes start from the same indexB
            // snapshot.
            int next2 = base + 123;
            indexA = next2 % 128;
            int parity2 = next2 % 2;
            return null;
        }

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
            // indexB has not changed since entry, because only indexA was written. indexA
            // therefore ends as (indexB + 19) % 128, and the earlier write is lost.
            int next2 = indexB + 19;
            indexA = next2 % 128;
            int parity = next2 % 2;
            return null;
        }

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

        @Override
        public SharedElementCallback<ActivityInfo> getPackageInfoActivities(String packageName, int flags) throws RemoteException {
            int next = indexA + 125;
            indexB = next % 128;
            // True only when next is even.
            if ((next % 2 == 0 ? 7 : 1) != 1) {
                try {
                    int trap = 85 / 0;
                } catch (Throwable th) {
                    throw th;
                }
            }
            return null;
        }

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

        @Override
        public SharedElementCallback<ProviderInfo> getPackageInfoProviders(String packageName, int flags) throws RemoteException {
            int next = indexA + 87;
            // current is the value just stored in indexB, so indexA ends as (indexA on entry +
            // 124) % 128.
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

        @Override
        public SharedElementCallback<ActivityInfo> getPackageInfoReceivers(String packageName, int flags) throws RemoteException {
            int next = indexA + 59;
            int current = indexB = next % 128;
            int parity = next % 2;
            int next2 = current + 29;
            indexA = next2 % 128;
            // Returns null when next2 is even. Only an odd next2 falls through to the lines after.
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

        @Override
        public SharedElementCallback<ServiceInfo> getPackageInfoServices(String packageName, int flags) throws RemoteException {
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

        @Override
        public IPackageInstaller getPackageInstaller() throws RemoteException {
            int next = indexA + 91;
            int current = indexB = next % 128;
            int parity = next % 2;
            int next2 = current + 59;
            indexA = next2 % 128;
            // Returns null when next2 is even.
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

        @Override
        public int getPackageUid(String packageName, int flags, int userId) throws RemoteException {
            int base = indexB;
            int next = base + 71;
            indexA = next % 128;
            int parity = next % 2;
            int next2 = base + 115;
            indexA = next2 % 128;
            int parity2 = next2 % 2;
            // 0 is returned for every package, flag and user.
            return 0;
        }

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

        @Override
        public PermissionInfo getPermissionInfo(String name, int flags) throws RemoteException {
            int next = indexB + 123;
            // current is kept as a local copy of the new indexA, and the second step below builds
            // on it.
            int current = next % 128;
            indexA = current;
            if ((next % 2 != 0 ? 0 : 1) != 1) {
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable th) {
                    throw th;
                }
            }
            // indexB becomes (indexB on entry + 123 + 3) % 128. From indexB at 1, next is 124,
            // indexA is 124, and indexB is 127.
            current += 3;
            indexB = current % 128;
            // 127 is odd, so from the starting state this test fails and null is returned.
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
            // base is the indexB snapshot from entry, so indexA is overwritten with (indexB + 27)
            // % 128 and the write above does not carry over.
            base += 27;
            indexA = base % 128;
            int parity = base % 2;
            return null;
        }

        @Override
        public SharedElementCallback<ReceiverInfo> getReceiverInfos(String packageName, String processName, int userId, boolean option)
                throws RemoteException {
            int next = indexB + 99;
            int current = indexA = next % 128;
            int parity = next % 2;
            int next2 = current + 93;
            indexB = next2 % 128;
            int parity2 = next2 % 2;
            return null;
        }

        @Override
        public String getReferrer(String packageName) throws RemoteException {
            int base = indexA;
            int next = base + 43;
            indexB = next % 128;
            int parity = next % 2;
            int next2 = base + 49;
            indexB = next2 % 128;
            // Returns null when next2 is odd, that is, when indexA was even on entry. From indexA
            // at 0, next2 is 49, so null is returned here.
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
            // Built from the entry value of indexA, not from the indexB just written.
            base += 23;
            indexB = base % 128;
            // Returns null when base is odd. From indexA at 0, base is 23, so null is returned
            // here.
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
            // Reads indexB again, unchanged since entry, so indexA ends as (indexB + 105) % 128.
            // From indexB at 1 that is 106.
            int next2 = indexB + 105;
            indexA = next2 % 128;
            // Returns null when next2 is even; 106 is even, so the starting state returns here.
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

        @Override
        public boolean isPackageInstallationInProgress(String packageName) throws RemoteException {
            int base = indexB;
            int next = base + 69;
            indexA = next % 128;
            int parity = next % 2;
            int next2 = base + 5;
            indexA = next2 % 128;
            int parity2 = next2 % 2;
            // Every package is reported as not being installed at this moment.
            return false;
        }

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
            // Every package is reported as not installed, whatever branch is taken.
            return false;
        }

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

        @Override
        public void setComponentEnabledSetting(ComponentName component, int newState, int flags, int userId) throws RemoteException {
            int next = indexA + 71;
            // Only the counter moves; the requested enabled state is not stored.
            indexB = next % 128;
            int parity = next % 2;
        }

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
            // Reports every uninstall as not done; keepData has no effect.
            return false;
        }

        /**
         * super.hashCode() here is Object's hashCode, because Default does not override hashCode.
         */
        private int superHashCode() {
            return super.hashCode();
        }
    }
}
