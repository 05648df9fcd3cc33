package com.calvitia.sdk.server.virtualservice.am;

import android.app.ActivityManager;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

/**
 * Client-side view of the virtual activity manager's binder interface. Each call marshals its
 * arguments into a Parcel in a fixed order that the receiving side must read back in the same
 * order.
 */
public interface IActivityManager extends IInterface {

    /**
     * Binder base for this interface. The proxies below fall back to getDefaultImpl() whenever the
     * remote side does not handle a transaction.
     */
    abstract class Stub extends Binder implements IActivityManager {
        private static int IBinder = 1;
        static final int StateListAnimator = 5;

        /**
         * Every method writes the interface token first and its arguments second. Both parcels are
         * recycled in a finally block, so they return to the pool on every exit, including early
         * returns and exceptions.
         */
        private static class Proxy implements IActivityManager {
            // Counters that pick between equivalent code paths on every call.
            private static int Application;
            private static int StateListAnimator = 1;
            // Remote binder that receives the transactions.
            private IBinder Activity;

            @Override
            public List<RunningServiceInfoEx> getServices(String packageName, int userId, int maxNum) throws RemoteException {
                try {
                    // With StateListAnimator at its initial 1, counter is 100. Application becomes
                    // 100 % 128 = 100 and parity is 0. The % 128 keeps both counters in 0..127.
                    int counter = StateListAnimator + 99;
                    Application = counter % 128;
                    int parity = counter % 2;
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    List<RunningServiceInfoEx> services;
                    int fallbackParity;
                    try {
                        // This token must equal the receiving stub's descriptor string, or the
                        // remote side rejects the transaction.
                        data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.am.IActivityManager");
                        data.writeString(packageName);
                        data.writeInt(userId);
                        data.writeInt(maxNum);
                        // transact returns false when the remote side did not handle the code. The
                        // call is delegated only if a default implementation is set. Otherwise the
                        // reply is read as usual.
                        if (Activity.transact(42, data, reply, 0)
                                || IActivityManager.Stub.getDefaultImpl() == null) {
                            // This rethrows any exception the remote side wrote into the reply, so
                            // it must come before any payload is read.
                            reply.readException();
                            // createTypedArrayList returns null when the remote side wrote a
                            // negative count, so callers can get null rather than an empty list.
                            return reply.createTypedArrayList(RunningServiceInfoEx.CREATOR);
                        }
                        // The remote side did not handle the call: use the default implementation.
                        int fallbackCounter = StateListAnimator + 109;
                        Application = fallbackCounter % 128;
                        fallbackParity = fallbackCounter % 2;
                        services = IActivityManager.Stub.getDefaultImpl().getServices(packageName, userId, maxNum);
                    } finally {
                        // Runs even after the early return above, so both parcels are released on
                        // the success path too.
                        reply.recycle();
                        data.recycle();
                    }
                    // Only reached after the default implementation served the call, since the
                    // remote path returns inside the try block.
                    if (fallbackParity != 0) {
                        // Throws a NullPointerException.
                        int length = ((Object[]) null).length;
                    }
                    return services;
                } catch (Throwable thrown) {
                    throw rethrow$(thrown);
                }
            }

            @Override
            public boolean finishActivityAffinity(IBinder token) throws RemoteException {
                try {
                    // Application starts at 0, so the first call gives counter 11.
                    // StateListAnimator becomes 11, and parity 1 selects code 43 with flags 0.
                    int counter = Application + 11;
                    StateListAnimator = counter % 128;
                    int parity = counter % 2;
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    boolean result;
                    try {
                        data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.am.IActivityManager");
                        data.writeStrongBinder(token);
                        // The transaction code and flags both depend on the counter's parity. The
                        // stub must accept whichever code is sent.
                        boolean transacted = parity == 0
                                ? Activity.transact(121, data, reply, 1)
                                : Activity.transact(43, data, reply, 0);
                        if (!transacted) {
                            int fallbackCounter = StateListAnimator + 77;
                            Application = fallbackCounter % 128;
                            int fallbackParity = fallbackCounter % 2;
                            if (IActivityManager.Stub.getDefaultImpl() != null) {
                                return IActivityManager.Stub.getDefaultImpl().finishActivityAffinity(token);
                            }
                        }
                        reply.readException();
                        // The boolean travels as an int, and any nonzero value means true.
                        result = reply.readInt() != 0;
                    } finally {
                        reply.recycle();
                        data.recycle();
                    }
                    int exitCounter = StateListAnimator + 75;
                    Application = exitCounter % 128;
                    int exitParity = exitCounter % 2;
                    return result;
                } catch (Throwable thrown) {
                    throw rethrow$(thrown);
                }
            }

            @Override
            public ActivityInfo getActivityInfoForToken(IBinder token) throws RemoteException {
                try {
                    int counter = StateListAnimator + 123;
                    Application = counter % 128;
                    boolean oddCounter = counter % 2 != 0;
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try {
                        data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.am.IActivityManager");
                        data.writeStrongBinder(token);
                        boolean transacted = oddCounter
                                ? Activity.transact(114, data, reply, 1)
                                : Activity.transact(44, data, reply, 0);
                        if (!transacted && IActivityManager.Stub.getDefaultImpl() != null) {
                            return IActivityManager.Stub.getDefaultImpl().getActivityInfoForToken(token);
                        }
                        reply.readException();
                        // A leading int of 0 marks a null ActivityInfo. Any other value means the
                        // parcelable's fields follow.
                        if (reply.readInt() == 0) {
                            return null;
                        }
                        int readCounter = Application + 33;
                        StateListAnimator = readCounter % 128;
                        int readParity = readCounter % 2;
                        // Must be read right after the marker int, because the fields start at
                        // that position.
                        return ActivityInfo.CREATOR.createFromParcel(reply);
                    } finally {
                        reply.recycle();
                        data.recycle();
                    }
                } catch (Throwable thrown) {
                    throw rethrow$(thrown);
                }
            }

            @Override
            public List<ActivityManager.RunningAppProcessInfo> getRunningAppProcesses() throws RemoteException {
                try {
                    int counter = StateListAnimator + 67;
                    Application = counter % 128;
                    int parity = counter % 2;
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    List<ActivityManager.RunningAppProcessInfo> list;
                    try {
                        data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.am.IActivityManager");
                        // An odd counter sends code 18 with flags 1, and an even counter sends
                        // code 45 with flags 0.
                        boolean transacted = parity != 0
                                ? Activity.transact(18, data, reply, 1)
                                : Activity.transact(45, data, reply, 0);
                        if (!transacted && IActivityManager.Stub.getDefaultImpl() != null) {
                            return IActivityManager.Stub.getDefaultImpl().getRunningAppProcesses();
                        }
                        reply.readException();
                        list = reply.createTypedArrayList(ActivityManager.RunningAppProcessInfo.CREATOR);
                    } finally {
                        reply.recycle();
                        data.recycle();
                    }
                    int exitCounter = StateListAnimator + 123;
                    Application = exitCounter % 128;
                    if (exitCounter % 2 != 0) {
                        // Throws a NullPointerException.
                        ((Proxy) null).super$hashCode();
                    }
                    return list;
                } catch (Throwable thrown) {
                    throw rethrow$(thrown);
                }
            }

            @Override
            public List<RunningServiceInfoEx> getRunningServices(int userId) throws RemoteException {
                try {
                    int counter = StateListAnimator + 79;
                    Application = counter % 128;
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try {
                        data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.am.IActivityManager");
                        data.writeInt(userId);
                        // The code is 4 or 46 depending on the counter's parity. Both use flags 0,
                        // so the reply is always awaited.
                        boolean transacted = counter % 2 != 0
                                ? Activity.transact(4, data, reply, 0)
                                : Activity.transact(46, data, reply, 0);
                        if (!transacted) {
                            int fallbackCounter = StateListAnimator + 91;
                            Application = fallbackCounter % 128;
                            int fallbackParity = fallbackCounter % 2;
                            boolean hasDefault;
                            // The default implementation is looked up on both branches. Only the
                            // even branch reaches the null check without throwing.
                            if (fallbackParity != 0) {
                                IActivityManager defaultImpl = IActivityManager.Stub.getDefaultImpl();
                                // Throws an ArithmeticException.
                                int trap = 65 / 0;
                                hasDefault = defaultImpl != null;
                            } else {
                                hasDefault = IActivityManager.Stub.getDefaultImpl() != null;
                            }
                            if (hasDefault) {
                                List<RunningServiceInfoEx> runningServices =
                                        IActivityManager.Stub.getDefaultImpl().getRunningServices(userId);
                                int exitCounter = Application + 53;
                                StateListAnimator = exitCounter % 128;
                                int exitParity = exitCounter % 2;
                                return runningServices;
                            }
                        }
                        reply.readException();
                        return reply.createTypedArrayList(RunningServiceInfoEx.CREATOR);
                    } finally {
                        reply.recycle();
                        data.recycle();
                    }
                } catch (Throwable thrown) {
                    throw rethrow$(thrown);
                }
            }

            @Override
            public void sendBroadcastToApp(Intent intent) throws RemoteException {
                try {
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    int dispatchParity;
                    try {
                        data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.am.IActivityManager");
                        // A null intent is sent as a single 0. A non-null intent is sent as 1
                        // followed by its own fields, and the receiver reads the marker first to
                        // decide which applies.
                        if (intent == null) {
                            data.writeInt(0);
                        } else {
                            int counter = StateListAnimator + 111;
                            Application = counter % 128;
                            int parity = counter % 2;
                            data.writeInt(1);
                            intent.writeToParcel(data, 0);
                        }
                        // Stays false when the remote side handled the transaction, so the reply
                        // is then checked for an exception and the method returns.
                        boolean delegate = false;
                        if (!Activity.transact(47, data, reply, 0)) {
                            int fallbackCounter = StateListAnimator + 117;
                            Application = fallbackCounter % 128;
                            if (fallbackCounter % 2 != 0) {
                                IActivityManager defaultImpl = IActivityManager.Stub.getDefaultImpl();
                                // Throws a NullPointerException.
                                int length = ((Object[]) null).length;
                                delegate = defaultImpl != null;
                            } else {
                                delegate = IActivityManager.Stub.getDefaultImpl() != null;
                            }
                        }
                        // Covers both a handled transaction and a missing default implementation.
                        // In either case the reply is read directly.
                        if (!delegate) {
                            reply.readException();
                            return;
                        }
                        int dispatchCounter = Application + 73;
                        StateListAnimator = dispatchCounter % 128;
                        dispatchParity = dispatchCounter % 2;
                        IActivityManager.Stub.getDefaultImpl().sendBroadcastToApp(intent);
                    } finally {
                        reply.recycle();
                        data.recycle();
                    }
                    // dispatchParity is always assigned here, because the non-delegating path has
                    // already returned.
                    if (dispatchParity == 0) {
                        // Throws an ArithmeticException.
                        int trap = 3 / 0;
                    }
                    int exitCounter = StateListAnimator + 43;
                    Application = exitCounter % 128;
                    if (exitCounter % 2 != 0) {
                        // Throws an ArithmeticException.
                        int trap = 59 / 0;
                    }
                } catch (Throwable thrown) {
                    throw rethrow$(thrown);
                }
            }

            @Override
            public List<ActivityManager.RunningTaskInfo> getTasks(int userId) throws RemoteException {
                try {
                    int counter = StateListAnimator + 55;
                    Application = counter % 128;
                    int parity = counter % 2;
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    List<ActivityManager.RunningTaskInfo> tasks;
                    int fallbackParity;
                    try {
                        data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.am.IActivityManager");
                        data.writeInt(userId);
                        // Unlike the other methods, this always uses code 48 with flags 0,
                        // whatever the counter's parity.
                        boolean transacted = Activity.transact(48, data, reply, 0);
                        if (transacted || IActivityManager.Stub.getDefaultImpl() == null) {
                            reply.readException();
                            List<ActivityManager.RunningTaskInfo> list =
                                    reply.createTypedArrayList(ActivityManager.RunningTaskInfo.CREATOR);
                            int exitCounter = Application + 63;
                            StateListAnimator = exitCounter % 128;
                            int exitParity = exitCounter % 2;
                            return list;
                        }
                        // This counter is derived from Application rather than StateListAnimator,
                        // so it depends on which counter the previous call updated.
                        int fallbackCounter = Application + 111;
                        StateListAnimator = fallbackCounter % 128;
                        fallbackParity = fallbackCounter % 2;
                        tasks = IActivityManager.Stub.getDefaultImpl().getTasks(userId);
                    } finally {
                        reply.recycle();
                        data.recycle();
                    }
                    if (fallbackParity == 0) {
                        // Throws a NullPointerException.
                        int length = ((Object[]) null).length;
                    }
                    return tasks;
                } catch (Throwable thrown) {
                    throw rethrow$(thrown);
                }
            }

            @Override
            public List<AppTaskInfo> getTaskInfoList(String packageName) throws RemoteException {
                try {
                    int counter = StateListAnimator + 31;
                    Application = counter % 128;
                    int parity = counter % 2;
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    List<AppTaskInfo> taskInfoList;
                    int fallbackParity;
                    try {
                        data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.am.IActivityManager");
                        data.writeString(packageName);
                        // An even counter sends code 49 and an odd one sends 81. The payload is
                        // only the token and the package name.
                        boolean transacted = parity == 0
                                ? Activity.transact(49, data, reply, 0)
                                : Activity.transact(81, data, reply, 0);
                        if (transacted || IActivityManager.Stub.getDefaultImpl() == null) {
                            reply.readException();
                            return reply.createTypedArrayList(AppTaskInfo.CREATOR);
                        }
                        int fallbackCounter = StateListAnimator + 89;
                        Application = fallbackCounter % 128;
                        fallbackParity = fallbackCounter % 2;
                        taskInfoList = IActivityManager.Stub.getDefaultImpl().getTaskInfoList(packageName);
                    } finally {
                        reply.recycle();
                        data.recycle();
                    }
                    if (fallbackParity != 0) {
                        // Throws a NullPointerException.
                        int length = ((Object[]) null).length;
                    }
                    return taskInfoList;
                } catch (Throwable thrown) {
                    throw rethrow$(thrown);
                }
            }
        }
    }
}
