package com.calvitia.sdk.server.virtualservice.am;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

/**
 * Binder interface for the virtual activity manager service. Calls made through the Proxy below
 * cross process boundaries as Parcel transactions.
 */
public interface IActivityManager extends IInterface {

    /**
     * Base class whose nested Proxy turns each interface call into a numbered Binder transaction.
     */
    abstract class Stub extends Binder implements IActivityManager {
        private static int IBinder = 1;
        static final int StateListAnimator = 5;

        /**
         * Client-side proxy. Each method writes the interface token, then the arguments in a fixed
         * order, then transacts on the remote binder. It then reads the exception slot followed by
         * any result. When transact reports false, a registered default implementation may handle
         * the call instead.
         */
        private static class Proxy implements IActivityManager {
            // Counters that drive the opaque branch predicates below.
            private static int Application;
            private static int StateListAnimator = 1;
            /**
             * Remote binder that every method transacts on. It must be set before any call, since
             * no method checks it for null.
             */
            private IBinder Activity;

            @Override
            public void setAppInactive(String packageName, boolean inactive, int userId) throws RemoteException {
                try {
                    // With StateListAnimator at its initial 1, seed is 40, so Application becomes
                    // 40. Because 40 is even, branch is 59 and the first path below is taken.
                    int seed = StateListAnimator + 39;
                    Application = seed % 128;
                    int branch = seed % 2 != 0 ? 66 : 59;
                    int no = 0;
                    Parcel data;
                    Parcel reply;
                    Throwable error;
                    failed: {
                        readReply: {
                            if (branch != 66) {
                                data = Parcel.obtain();
                                reply = Parcel.obtain();
                                try {
                                    // The token goes first because the receiving side checks it
                                    // before reading any argument.
                                    data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.am.IActivityManager");
                                    // The receiving side reads in this order: package string,
                                    // inactive flag as an int 1 or 0, then user id. Changing the
                                    // order shifts every field after it.
                                    data.writeString(packageName);
                                    data.writeInt(inactive ? 1 : 0);
                                    data.writeInt(userId);
                                    // A true result means the remote side handled the call, so
                                    // only the reply's exception slot is left to read.
                                    if (Activity.transact(25, data, reply, 0)) {
                                        break readReply;
                                    }
                                } catch (Throwable thrown) {
                                    error = thrown;
                                    break failed;
                                }
                            } else {
                                data = Parcel.obtain();
                                reply = Parcel.obtain();
                                try {
                                    data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.am.IActivityManager");
                                    data.writeString(packageName);
                                    data.writeInt(inactive ? 1 : 0);
                                    data.writeInt(userId);
                                    if (Activity.transact(73, data, reply, 1)) {
                                        break readReply;
                                    }
                                } catch (Throwable thrown) {
                                    error = thrown;
                                    break failed;
                                }
                            }
                            try {
                                // If transact returned false and no default implementation is
                                // registered, the code still reads the reply's exception slot.
                                if ((IActivityManager.Stub.getDefaultImpl() != null ? 1 : no) != 1) {
                                    break readReply;
                                }
                            } catch (Throwable thrown) {
                                error = thrown;
                                break failed;
                            }
                            int next = Application + 25;
                            StateListAnimator = next % 128;
                            int parity = next % 2;
                            try {
                                IActivityManager.Stub.getDefaultImpl().setAppInactive(packageName, inactive, userId);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break failed;
                            }
                            // Both parcels are recycled on every exit, including the error path,
                            // so pooled Parcels are always returned.
                            reply.recycle();
                            data.recycle();
                            return;
                        }
                        try {
                            reply.readException();
                        } catch (Throwable thrown) {
                            error = thrown;
                            break failed;
                        }
                        reply.recycle();
                        data.recycle();
                        return;
                    }
                    // Any failure caught above is rethrown only after both parcels are recycled.
                    reply.recycle();
                    data.recycle();
                    throw error;
                } catch (Throwable undeclared) {
                    throw rethrow$(undeclared);
                }
            }

            @Override
            public boolean isAppInactive(String packageName, int userId) throws RemoteException {
                try {
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    boolean result;
                    Throwable error;
                    readReply: {
                        try {
                            // Order must match the receiving side: package string, then user id.
                            data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.am.IActivityManager");
                            data.writeString(packageName);
                            data.writeInt(userId);
                            IBinder binder = Activity;
                            // The result starts as false, so a zero int in the reply gives false.
                            result = false;
                            // transact returning true yields 67 and goes straight to reading the
                            // reply. Returning false yields 46 and tries the default
                            // implementation.
                            if ((!binder.transact(26, data, reply, 0) ? 46 : 67) != 46) {
                                break readReply;
                            }
                        } catch (Throwable thrown) {
                            error = thrown;
                            reply.recycle();
                            data.recycle();
                            throw error;
                        }
                        int seed = StateListAnimator + 41;
                        Application = seed % 128;
                        int parity = seed % 2;
                        boolean appInactive;
                        try {
                            // With no default implementation, execution falls back to reading the
                            // reply even though transact reported false.
                            if (IActivityManager.Stub.getDefaultImpl() == null) {
                                break readReply;
                            }
                            appInactive = IActivityManager.Stub.getDefaultImpl().isAppInactive(packageName, userId);
                        } catch (Throwable thrown) {
                            error = thrown;
                            reply.recycle();
                            data.recycle();
                            throw error;
                        }
                        reply.recycle();
                        data.recycle();
                        return appInactive;
                    }
                    int value;
                    try {
                        // The exception slot must be read before the result int, because the reply
                        // carries them in that order.
                        reply.readException();
                        value = reply.readInt();
                    } catch (Throwable thrown) {
                        error = thrown;
                        reply.recycle();
                        data.recycle();
                        throw error;
                    }
                    // Any nonzero int counts as inactive, not just 1.
                    if (value != 0) {
                        result = true;
                        int seed = Application + 15;
                        StateListAnimator = seed % 128;
                        int parity = seed % 2;
                    }
                    reply.recycle();
                    data.recycle();
                    return result;
                } catch (Throwable undeclared) {
                    throw rethrow$(undeclared);
                }
            }

            @Override
            public void handleDownloadCompleteIntent(Intent intent) throws RemoteException {
                try {
                    int seed = Application + 33;
                    StateListAnimator = seed % 128;
                    int parity = seed % 2;
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    done: {
                        Throwable error;
                        try {
                            data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.am.IActivityManager");
                            int zero = 0;
                            // A null intent is sent as a single 0 marker. A non-null intent is
                            // sent as 1 followed by its own fields, so the receiver can tell the
                            // two apart.
                            if ((intent != null ? 1 : 0) != 1) {
                                data.writeInt(0);
                            } else {
                                data.writeInt(1);
                                intent.writeToParcel(data, 0);
                            }
                            // The reply's exception slot is read when transact succeeded or when
                            // no default implementation exists. Only a failed transact with a
                            // registered default goes on to the default implementation.
                            if ((!Activity.transact(27, data, reply, 0) ? 1 : zero) != 1
                                    || IActivityManager.Stub.getDefaultImpl() == null) {
                                reply.readException();
                                break done;
                            }
                        } catch (Throwable thrown) {
                            error = thrown;
                            reply.recycle();
                            data.recycle();
                            throw error;
                        }
                        int next = Application + 27;
                        StateListAnimator = next % 128;
                        int nextParity = next % 2;
                        try {
                            if (nextParity != 0) {
                                // Both parity branches make the same call. They differ only in how
                                // the method exits afterwards.
                                IActivityManager.Stub.getDefaultImpl().handleDownloadCompleteIntent(intent);
                                break done;
                            }
                            IActivityManager.Stub.getDefaultImpl().handleDownloadCompleteIntent(intent);
                        } catch (Throwable thrown) {
                            error = thrown;
                            reply.recycle();
                            data.recycle();
                            throw error;
                        }
                        reply.recycle();
                        data.recycle();
                        try {
                            int length = ((Object[]) null).length;
                            return;
                        } catch (Throwable thrown) {
                            throw thrown;
                        }
                    }
                    // Normal exit after the remote reply has been read.
                    reply.recycle();
                    data.recycle();
                } catch (Throwable undeclared) {
                    throw rethrow$(undeclared);
                }
            }

            @Override
            public int getAppPid(String packageName, int userId, String processName) throws RemoteException {
                try {
                    int seed = Application + 59;
                    StateListAnimator = seed % 128;
                    int parity = seed % 2;
                    int yes = 1;
                    Parcel data;
                    Parcel reply;
                    Throwable error;
                    readReply: {
                        if (parity == 0) {
                            data = Parcel.obtain();
                            reply = Parcel.obtain();
                            try {
                                // Order must match the receiving side: package string, user id,
                                // process name.
                                data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.am.IActivityManager");
                                data.writeString(packageName);
                                data.writeInt(userId);
                                data.writeString(processName);
                                if (Activity.transact(73, data, reply, 1)) {
                                    break readReply;
                                }
                            } catch (Throwable thrown) {
                                error = thrown;
                                reply.recycle();
                                data.recycle();
                                throw error;
                            }
                        } else {
                            data = Parcel.obtain();
                            reply = Parcel.obtain();
                            try {
                                data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.am.IActivityManager");
                                data.writeString(packageName);
                                data.writeInt(userId);
                                data.writeString(processName);
                                // transact returning true maps to 0 and goes to reading the reply.
                                // False maps to 1 and tries the default implementation.
                                if ((!Activity.transact(28, data, reply, 0) ? 1 : 0) == 0) {
                                    break readReply;
                                }
                            } catch (Throwable thrown) {
                                error = thrown;
                                reply.recycle();
                                data.recycle();
                                throw error;
                            }
                        }
                        int appPid;
                        try {
                            // No default implementation means the reply is read anyway, after a
                            // failed transact.
                            if ((IActivityManager.Stub.getDefaultImpl() == null ? 0 : yes) == 0) {
                                break readReply;
                            }
                            appPid = IActivityManager.Stub.getDefaultImpl().getAppPid(packageName, userId, processName);
                        } catch (Throwable thrown) {
                            error = thrown;
                            reply.recycle();
                            data.recycle();
                            throw error;
                        }
                        reply.recycle();
                        data.recycle();
                        return appPid;
                    }
                    int value;
                    try {
                        // The pid comes back as a single int after the exception slot.
                        reply.readException();
                        value = reply.readInt();
                    } catch (Throwable thrown) {
                        error = thrown;
                        reply.recycle();
                        data.recycle();
                        throw error;
                    }
                    reply.recycle();
                    data.recycle();
                    int next = Application + 67;
                    StateListAnimator = next % 128;
                    int nextParity = next % 2;
                    return value;
                } catch (Throwable undeclared) {
                    throw rethrow$(undeclared);
                }
            }

            @Override
            public int checkPermission(String permission, int pid, int uid, String packageName) throws RemoteException {
                try {
                    int seed = Application + 17;
                    StateListAnimator = seed % 128;
                    int parity = seed % 2;
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    Throwable error;
                    readReply: {
                        int no;
                        try {
                            // Order must match the receiving side: permission string, pid, uid,
                            // package string.
                            data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.am.IActivityManager");
                            data.writeString(permission);
                            data.writeInt(pid);
                            data.writeInt(uid);
                            data.writeString(packageName);
                            IBinder binder = Activity;
                            no = 0;
                            // On success, skip the default implementation and read the result from
                            // the reply.
                            if (binder.transact(29, data, reply, 0)) {
                                break readReply;
                            }
                        } catch (Throwable thrown) {
                            error = thrown;
                            reply.recycle();
                            data.recycle();
                            throw error;
                        }
                        int next = Application + 37;
                        StateListAnimator = next % 128;
                        int nextParity = next % 2;
                        int checkPermission;
                        try {
                            if ((nextParity == 0 ? 1 : 0) != 1) {
                                // No default implementation means the reply is read as if the call
                                // had succeeded.
                                if ((IActivityManager.Stub.getDefaultImpl() != null ? 1 : no) != 1) {
                                    break readReply;
                                }
                            } else {
                                IActivityManager defaultImpl = IActivityManager.Stub.getDefaultImpl();
                                ((Proxy) null).super$hashCode();
                                if ((defaultImpl == null ? 1 : no) != 0) {
                                    break readReply;
                                }
                            }
                            checkPermission = IActivityManager.Stub.getDefaultImpl().checkPermission(permission, pid, uid, packageName);
                        } catch (Throwable thrown) {
                            error = thrown;
                            reply.recycle();
                            data.recycle();
                            throw error;
                        }
                        reply.recycle();
                        data.recycle();
                        return checkPermission;
                    }
                    int value;
                    try {
                        // The reply holds the exception slot followed by the permission check
                        // result as an int.
                        reply.readException();
                        value = reply.readInt();
                    } catch (Throwable thrown) {
                        error = thrown;
                        reply.recycle();
                        data.recycle();
                        throw error;
                    }
                    reply.recycle();
                    data.recycle();
                    return value;
                } catch (Throwable undeclared) {
                    throw rethrow$(undeclared);
                }
            }

            @Override
            public int initProcess(String packageName, String processName) throws RemoteException {
                try {
                    // With StateListAnimator at its initial 1, seed is 58, so Application becomes
                    // 58 and the parity is 0.
                    int seed = StateListAnimator + 57;
                    Application = seed % 128;
                    int parity = seed % 2;
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    Throwable error;
                    useDefaultImpl: {
                        int value;
                        try {
                            data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.am.IActivityManager");
                            data.writeString(packageName);
                            data.writeString(processName);
                            // The default implementation is used only when transact returned false
                            // and a default exists. For example, false maps to 0, and a non-null
                            // default maps to 52, not 24, so the call goes to the default. In
                            // every other case the reply is read, even after a failed transact.
                            if ((Activity.transact(30, data, reply, 0) ? 8 : 0) == 0
                                    && (IActivityManager.Stub.getDefaultImpl() != null ? 52 : 24) != 24) {
                                break useDefaultImpl;
                            }
                            reply.readException();
                            // The process init result comes back as an int after the exception
                            // slot.
                            value = reply.readInt();
                        } catch (Throwable thrown) {
                            error = thrown;
                            reply.recycle();
                            data.recycle();
                            throw error;
                        }
                        reply.recycle();
                        data.recycle();
                        return value;
                    }
                    int next = StateListAnimator + 95;
                    Application = next % 128;
                    int nextParity = next % 2;
                    int initProcess;
                    try {
                        // Reached only when the condition above confirmed a default implementation
                        // exists.
                        initProcess = IActivityManager.Stub.getDefaultImpl().initProcess(packageName, processName);
                    } catch (Throwable thrown) {
                        error = thrown;
                        reply.recycle();
                        data.recycle();
                        throw error;
                    }
                    reply.recycle();
                    data.recycle();
                    int last = StateListAnimator + 65;
                    Application = last % 128;
                    int lastParity = last % 2;
                    return initProcess;
                } catch (Throwable undeclared) {
                    throw rethrow$(undeclared);
                }
            }

            @Override
            public int queryStubIdByPkgNameAndProcessName(String packageName, String processName) throws RemoteException {
                try {
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    Throwable error;
                    useDefaultImpl: {
                        int value;
                        try {
                            data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.am.IActivityManager");
                            data.writeString(packageName);
                            data.writeString(processName);
                            // Same rule as initProcess: the default implementation is called only
                            // when transact failed and a default is registered. Otherwise the
                            // reply is read.
                            if (!Activity.transact(31, data, reply, 0)
                                    && (IActivityManager.Stub.getDefaultImpl() != null ? 1 : 0) == 1) {
                                break useDefaultImpl;
                            }
                            reply.readException();
                            // The stub id comes back as an int after the exception slot.
                            value = reply.readInt();
                        } catch (Throwable thrown) {
                            error = thrown;
                            reply.recycle();
                            data.recycle();
                            throw error;
                        }
                        reply.recycle();
                        data.recycle();
                        int seed = Application + 49;
                        StateListAnimator = seed % 128;
                        int parity = seed % 2;
                        return value;
                    }
                    int seed = Application + 87;
                    StateListAnimator = seed % 128;
                    int parity = seed % 2;
                    int stubId;
                    returnResult: {
                        int otherStubId;
                        try {
                            if ((parity == 0 ? 37 : 26) != 37) {
                                // Both parity branches query the default implementation with the
                                // same arguments.
                                stubId = IActivityManager.Stub.getDefaultImpl()
                                        .queryStubIdByPkgNameAndProcessName(packageName, processName);
                                break returnResult;
                            }
                            otherStubId = IActivityManager.Stub.getDefaultImpl()
                                    .queryStubIdByPkgNameAndProcessName(packageName, processName);
                        } catch (Throwable thrown) {
                            error = thrown;
                            reply.recycle();
                            data.recycle();
                            throw error;
                        }
                        reply.recycle();
                        data.recycle();
                        try {
                            int quotient = 70 / 0;
                            return otherStubId;
                        } catch (Throwable thrown) {
                            throw thrown;
                        }
                    }
                    reply.recycle();
                    data.recycle();
                    return stubId;
                } catch (Throwable undeclared) {
                    throw rethrow$(undeclared);
                }
            }

            @Override
            public List<String> getRunningPackageNames() throws RemoteException {
                // This method has no outer catch. The finally block below recycles both parcels on
                // every path, including the one through the default implementation.
                int seed = StateListAnimator + 57;
                Application = seed % 128;
                int parity = seed % 2;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                List<String> runningPackageNames;
                fromDefaultImpl: {
                    ArrayList<String> list;
                    try {
                        data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.am.IActivityManager");
                        // transact returning false maps to 30, which differs from 74. With a
                        // registered default implementation the call is then delegated. Otherwise
                        // the reply is read.
                        if ((!Activity.transact(32, data, reply, 0) ? 30 : 74) != 74
                                && IActivityManager.Stub.getDefaultImpl() != null) {
                            runningPackageNames = IActivityManager.Stub.getDefaultImpl().getRunningPackageNames();
                            break fromDefaultImpl;
                        }
                        reply.readException();
                        // createStringArrayList returns null when the remote side wrote a null
                        // list, so callers must handle a null result as well as an empty list.
                        list = reply.createStringArrayList();
                    } finally {
                        // Runs after the default implementation call as well, so the parcels are
                        // already recycled by the time that result is returned.
                        reply.recycle();
                        data.recycle();
                    }
                    int next = StateListAnimator + 5;
                    Application = next % 128;
                    int nextParity = next % 2;
                    return list;
                }
                int next = StateListAnimator + 63;
                Application = next % 128;
                if ((next % 2 != 0 ? 48 : 52) != 48) {
                    // The list from the default implementation is returned unchanged.
                    return runningPackageNames;
                }
                try {
                    ((Proxy) null).super$hashCode();
                    return runningPackageNames;
                } catch (Throwable thrown) {
                    throw thrown;
                }
            }

            @Override
            public List<String> getRunningProcessNames() throws RemoteException {
                try {
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    Throwable error;
                    readReply: {
                        try {
                            data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.am.IActivityManager");
                            // transact returning true maps to 0 and reads the reply directly.
                            // False tries the default implementation.
                            if ((!Activity.transact(33, data, reply, 0) ? 1 : 0) == 0) {
                                break readReply;
                            }
                        } catch (Throwable thrown) {
                            error = thrown;
                            reply.recycle();
                            data.recycle();
                            throw error;
                        }
                        int seed = Application + 7;
                        StateListAnimator = seed % 128;
                        int parity = seed % 2;
                        List<String> runningProcessNames;
                        try {
                            if (parity == 0) {
                                IActivityManager defaultImpl = IActivityManager.Stub.getDefaultImpl();
                                int quotient = 20 / 0;
                                if (defaultImpl == null) {
                                    break readReply;
                                }
                            } else if (IActivityManager.Stub.getDefaultImpl() == null) {
                                break readReply;
                            }
                            // Reached only after the checks above confirmed a default
                            // implementation exists.
                            runningProcessNames = IActivityManager.Stub.getDefaultImpl().getRunningProcessNames();
                        } catch (Throwable thrown) {
                            error = thrown;
                            reply.recycle();
                            data.recycle();
                            throw error;
                        }
                        reply.recycle();
                        data.recycle();
                        int next = Application + 1;
                        StateListAnimator = next % 128;
                        if ((next % 2 == 0 ? 70 : 81) != 70) {
                            return runningProcessNames;
                        }
                        try {
                            int length = ((Object[]) null).length;
                            return runningProcessNames;
                        } catch (Throwable thrown) {
                            throw thrown;
                        }
                    }
                    // The reply holds the exception slot followed by the string list, which may be
                    // null if the remote side wrote a null list.
                    ArrayList<String> list;
                    try {
                        reply.readException();
                        list = reply.createStringArrayList();
                    } catch (Throwable thrown) {
                        error = thrown;
                        reply.recycle();
                        data.recycle();
                        throw error;
                    }
                    // Parcels are recycled only after the list has been fully read from the reply.
                    reply.recycle();
                    data.recycle();
                    return list;
                } catch (Throwable undeclared) {
                    throw rethrow$(undeclared);
                }
            }
        }
    }
}
