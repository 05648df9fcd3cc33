package com.calvitia.sdk.server.virtualservice.pm;

import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ProviderInfo;
import android.content.pm.ServiceInfo;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

/**
 * Binder interface for the package-manager service. Every Proxy method writes this interface's
 * token first, so the receiving side can match the parcel to the interface before reading any
 * arguments.
 */
public interface IPackageManager extends IInterface {
    /**
     * Binder-side base class. The nested Proxy is the client half that turns each method call into
     * one transaction on a remote binder.
     */
    public static abstract class Stub extends Binder implements IPackageManager {
        static final int IBinder = 58;
        static final int StateListAnimator = 3;

        /**
         * Each method obtains a data parcel and a reply parcel and sends one transaction. Both
         * parcels are recycled on every exit, including when a call throws. If transact returns
         * false and Stub.getDefaultImpl() is non-null, the result comes from that default
         * implementation instead of the reply.
         */
        private static class Proxy implements IPackageManager {
            // Counters stepped on every call; their parity picks the branch taken.
            private static int Activity;
            /**
             * Starts at 1. The first getInstalledPackageNames call computes 1 + 65 = 66, stores 66
             * in Activity and takes the even branch. Each update is reduced modulo 128, so both
             * counters stay within 0..127. Both are static and so shared by every Proxy.
             */
            private static int StateListAnimator = 1;
            /**
             * Binder that every method transacts on. It is dereferenced unconditionally, so it
             * must be set before any call.
             */
            private IBinder TaskDescription;

            @Override // com.calvitia.sdk.server.virtualservice.pm.IPackageManager
            public List<String> getInstalledPackageNames() throws RemoteException {
                try {
                    // With StateListAnimator at 1, step is 66, Activity becomes 66 and parity is
                    // 0.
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
                            // sends a different transaction code and flags.
                            if ((parity != 0 ? 1 : 0) != 1) {
                                data = Parcel.obtain();
                                reply = Parcel.obtain();
                                try {
                                    data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                                    // A true result from transact jumps to reading the reply. A
                                    // false result falls through to the default-implementation
                                    // check.
                                    if ((!TaskDescription.transact(17, data, reply, 0) ? 1 : 0) != 1) {
                                        break readReply;
                                    }
                                } catch (Throwable t) {
                                    // The throwable is parked in error, and the failed block
                                    // recycles both parcels before rethrowing it.
                                    error = t;
                                    break failed;
                                }
                            } else {
                                data = Parcel.obtain();
                                reply = Parcel.obtain();
                                try {
                                    data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                                    if (TaskDescription.transact(87, data, reply, 1)) {
                                        break readReply;
                                    }
                                } catch (Throwable t) {
                                    error = t;
                                    break failed;
                                }
                            }
                            // Reached only when transact returned false. With no default
                            // implementation installed, the reply is still read, the same as on a
                            // delivered call.
                            try {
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
                            // The default call never uses the parcels, but they still have to go
                            // back to the pool before returning.
                            reply.recycle();
                            data.recycle();
                            int step3 = StateListAnimator + 11;
                            Activity = step3 % 128;
                            int parity3 = step3 % 2;
                            return installedPackageNames;
                        }
                        ArrayList<String> packageNames;
                        try {
                            // readException must come first. It rethrows an exception the remote
                            // side wrote in place of a result and moves past that status header,
                            // so the list is read from the right position.
                            reply.readException();
                            // A list written as null comes back as null, not as an empty list.
                            // Callers must handle both.
                            packageNames = reply.createStringArrayList();
                        } catch (Throwable t) {
                            error = t;
                            break failed;
                        }
                        reply.recycle();
                        data.recycle();
                        return packageNames;
                    }
                    // Reached only from a caught throwable. Both parcels are recycled before it is
                    // rethrown.
                    reply.recycle();
                    data.recycle();
                    throw error;
                } catch (Throwable undeclared$) {
                    // Anything thrown inside, including checked types this method does not
                    // declare, is passed to rethrow$ and the result is thrown.
                    throw rethrow$(undeclared$);
                }
            }

            @Override // com.calvitia.sdk.server.virtualservice.pm.IPackageManager
            public PackageInfo getPackageInfo(String packageName, int flags) throws RemoteException {
                try {
                    int step = StateListAnimator + 15;
                    Activity = step % 128;
                    int parity = step % 2;
                    // Both parcels are obtained before the try, so every path below has them to
                    // recycle exactly once.
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    Throwable error;
                    useDefault: {
                        PackageInfo info;
                        done: {
                            try {
                                data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                                // The argument order, name then flags, must match the order the
                                // receiving side reads them.
                                data.writeString(packageName);
                                data.writeInt(flags);
                                // The default implementation is used only when transact returns
                                // false and one is installed. In every other case, including a
                                // false transact with no default, the reply is read.
                                if ((!TaskDescription.transact(18, data, reply, 0) ? 21 : 29) == 21
                                        && (IPackageManager.Stub.getDefaultImpl() != null ? 68 : 14) != 14) {
                                    break useDefault;
                                }
                                reply.readException();
                                // A leading int of 0 marks a null PackageInfo. Any other value
                                // means a PackageInfo follows, read through CREATOR.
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
                            // The roles swap here: this step reads Activity and writes
                            // StateListAnimator. With Activity at 66, step2 is 101,
                            // StateListAnimator becomes 101 and parity2 is 1.
                            int step2 = Activity + 35;
                            StateListAnimator = step2 % 128;
                            int parity2 = step2 % 2;
                            try {
                                // With parity2 = 1 the test is 63 != 73, which is true, so the
                                // object is read and control jumps straight to recycling.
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
                            try {
                                int unused = 32 / 0;
                            } catch (Throwable t) {
                                throw t;
                            }
                        }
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
                    // Reached only through useDefault, so getDefaultImpl() is known to be non-null
                    // here.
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
                        // Recycled only after the default call returns, so an exception from that
                        // call still reaches the catch that recycles them.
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

            @Override // com.calvitia.sdk.server.virtualservice.pm.IPackageManager
            public SharedElementCallback<ActivityInfo> getPackageInfoActivities(String packageName, int flags) throws RemoteException {
                try {
                    // This method starts from Activity rather than StateListAnimator, so the next
                    // call sees a different pair of counter values.
                    int step = Activity + 103;
                    StateListAnimator = step % 128;
                    int parity = step % 2;
                    int zero = 0;
                    Parcel data;
                    Parcel reply;
                    Throwable error;
                    readReply: {
                        // Parity only chooses which transaction code is sent. Both branches write
                        // the same token, name and flags.
                        if (parity == 0) {
                            data = Parcel.obtain();
                            reply = Parcel.obtain();
                            try {
                                data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                                data.writeString(packageName);
                                data.writeInt(flags);
                                // A false comparison here means transact returned true, so the
                                // reply is read.
                                if ((!TaskDescription.transact(84, data, reply, 0) ? 1 : zero) != 1) {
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
                        SharedElementCallback<ActivityInfo> packageInfoActivities;
                        try {
                            // With no default implementation, the reply is read even though
                            // transact reported false.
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
                    SharedElementCallback sharedElementCallback;
                    try {
                        reply.readException();
                        // The reply holds a presence int and then, only if that int is non-zero,
                        // the object itself.
                        sharedElementCallback = reply.readInt() != 0 ? SharedElementCallback.CREATOR.createFromParcel(reply)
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

            @Override // com.calvitia.sdk.server.virtualservice.pm.IPackageManager
            public SharedElementCallback<ServiceInfo> getPackageInfoServices(String packageName, int flags) throws RemoteException {
                try {
                    int step = Activity + 111;
                    StateListAnimator = step % 128;
                    int parity = step % 2;
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    SharedElementCallback<ServiceInfo> packageInfoServices;
                    useDefault: {
                        SharedElementCallback sharedElementCallback;
                        done: {
                            Throwable error;
                            try {
                                data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                                data.writeString(packageName);
                                data.writeInt(flags);
                                // Copied to a local before the call. Any later change to the field
                                // does not affect this transaction.
                                IBinder binder = TaskDescription;
                                int zero = 0;
                                // The value 66 means transact returned false. The default
                                // implementation is used only if one is installed; otherwise the
                                // reply is read.
                                if ((!binder.transact(20, data, reply, 0) ? 66 : 52) != 52
                                        && IPackageManager.Stub.getDefaultImpl() != null) {
                                    packageInfoServices = IPackageManager.Stub.getDefaultImpl()
                                            .getPackageInfoServices(packageName, flags);
                                    break useDefault;
                                }
                                reply.readException();
                                // present is 1 for a non-zero flag. A 0 leaves the result null and
                                // skips CREATOR.
                                int present = reply.readInt() != 0 ? 1 : zero;
                                // Preset to null so the done exit returns null when no object
                                // follows.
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
                            // Reads Activity and writes StateListAnimator. parity2 only picks
                            // between two identical CREATOR reads.
                            int step2 = Activity + 5;
                            StateListAnimator = step2 % 128;
                            int parity2 = step2 % 2;
                            try {
                                if (parity2 != 0) {
                                    sharedElementCallback = SharedElementCallback.CREATOR.createFromParcel(reply);
                                    break done;
                                }
                                sharedElementCallback = SharedElementCallback.CREATOR.createFromParcel(reply);
                            } catch (Throwable t) {
                                error = t;
                                reply.recycle();
                                data.recycle();
                                throw error;
                            }
                            try {
                                int length = ((Object[]) null).length;
                            } catch (Throwable t) {
                                throw t;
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

            @Override // com.calvitia.sdk.server.virtualservice.pm.IPackageManager
            public SharedElementCallback<ActivityInfo> getPackageInfoReceivers(String packageName, int flags) throws RemoteException {
                try {
                    // With Activity at 0, step is 5, StateListAnimator becomes 5 and parity is 1,
                    // which selects the else branch.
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
                            // sends the other transaction code.
                            if ((parity == 0 ? 0 : 1) != 1) {
                                data = Parcel.obtain();
                                reply = Parcel.obtain();
                                try {
                                    data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                                    data.writeString(packageName);
                                    data.writeInt(flags);
                                    // A result of 0 means transact returned true, so the reply is
                                    // read.
                                    if ((!TaskDescription.transact(25, data, reply, 0) ? 1 : 0) == 0) {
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
                                    // The value 92 means transact returned true, so the reply is
                                    // read.
                                    if ((!TaskDescription.transact(21, data, reply, 0) ? 11 : 92) == 92) {
                                        break readReply;
                                    }
                                } catch (Throwable t) {
                                    error = t;
                                    break failed;
                                }
                            }
                            try {
                                // With no default implementation, the reply is read even though
                                // transact returned false.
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
                            SharedElementCallback<ActivityInfo> packageInfoReceivers;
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
                        SharedElementCallback sharedElementCallback;
                        try {
                            reply.readException();
                            // one is always 1, so any non-zero presence flag reads the object. A 0
                            // flag gives null.
                            if ((reply.readInt() == 0 ? 0 : one) != 0) {
                                sharedElementCallback = SharedElementCallback.CREATOR.createFromParcel(reply);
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
                                ((Proxy) null).super$hashCode();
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

            @Override // com.calvitia.sdk.server.virtualservice.pm.IPackageManager
            public SharedElementCallback<ProviderInfo> getPackageInfoProviders(String packageName, int flags) throws RemoteException {
                try {
                    // No parity check precedes this transaction, so this method always sends the
                    // same transaction code.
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
                            // The value 70 means transact returned true, so control jumps to
                            // reading the reply.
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
                            // A missing default implementation also leads to reading the reply.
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
                        SharedElementCallback<ProviderInfo> packageInfoProviders;
                        viaDefault: {
                            try {
                                // Both parity cases make the same default call. An odd parity2
                                // jumps to the block that recycles and returns.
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
                    SharedElementCallback sharedElementCallback;
                    created: {
                        try {
                            reply.readException();
                            // A non-zero presence flag makes the test 0 != 1, so the object is
                            // read. A zero flag falls through to null.
                            if ((reply.readInt() == 0 ? 1 : zero) != 1) {
                                sharedElementCallback = SharedElementCallback.CREATOR.createFromParcel(reply);
                                break created;
                            }
                        } catch (Throwable t) {
                            error = t;
                            reply.recycle();
                            data.recycle();
                            throw error;
                        }
                        // Null result for a zero presence flag. The counters still advance on this
                        // path.
                        sharedElementCallback = null;
                        int step3 = Activity + 39;
                        StateListAnimator = step3 % 128;
                        int parity3 = step3 % 2;
                    }
                    // Recycling happens after the object is fully read, because CREATOR reads
                    // straight from reply.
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
                                // userId is written last, after flags, and must be read in that
                                // order.
                                data.writeInt(userId);
                                IBinder binder = TaskDescription;
                                zero = 0;
                                // A result of 0 means transact returned true, so the reply is
                                // read.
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
                                // Even parity gives 10 != 78 and takes the plain null check.
                                // Without a default implementation the reply is read.
                                if ((parity != 0 ? 78 : 10) != 78) {
                                    // marker is 35, so a non-null default makes the test 35 == 50,
                                    // which is false, and the default call follows.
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
                                    // Both parity cases make the same call with all three
                                    // arguments, so userId reaches the default implementation
                                    // unchanged.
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
                                // The value 40 means the presence flag was 0, so the result is
                                // null and CREATOR is not called.
                                if ((reply.readInt() != 0 ? 28 : 40) == 40) {
                                    info = null;
                                    break created;
                                }
                            } catch (Throwable t) {
                                error = t;
                                break failed;
                            }
                            // Reads Activity and writes StateListAnimator. parity3 only picks
                            // between two identical CREATOR reads.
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
                    // Reached only from a caught throwable. Both parcels are recycled before it is
                    // rethrown.
                    reply.recycle();
                    data.recycle();
                    throw error;
                } catch (Throwable undeclared$) {
                    throw rethrow$(undeclared$);
                }
            }
        }
    }
}
