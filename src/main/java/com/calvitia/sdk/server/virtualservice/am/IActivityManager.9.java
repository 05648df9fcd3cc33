package com.calvitia.sdk.server.virtualservice.am;

import android.app.ActivityManager;
import android.app.IInstrumentationWatcher;
import android.app.IUiAutomationConnection;
import android.content.ComponentName;
import android.content.IIntentReceiver;
import android.content.IntentFilter;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The Stub base class and its Proxy client marshal the IActivityManager calls over Binder.
 */
public interface IActivityManager extends IInterface {
    public static abstract class Stub extends Binder implements IActivityManager {
        private static int IBinder = 1;
        static final int StateListAnimator = 5;

        /**
         * Each method sends one transaction through the binder held in Activity; codes 50 to 55
         * select the method and must match the numbers the receiving Stub dispatches on.
         */
        private static class Proxy implements IActivityManager {
            private static int Application;
            private static int StateListAnimator = 1;
            private IBinder Activity;

            @Override // com.calvitia.sdk.server.virtualservice.am.IActivityManager
            public boolean bindProcess(String packageName, String processName, String extra) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // The token must equal the descriptor the receiving side checks, and the
                    // strings must go in the order it reads them: package, process, extra.
                    data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.am.IActivityManager");
                    data.writeString(packageName);
                    data.writeString(processName);
                    data.writeString(extra);
                    // transact returns false only when the remote side does not handle code 55;
                    // only then is the default implementation tried instead of the reply.
                    if (!this.Activity.transact(55, data, reply, 0)) {
                        int step = Application + 9;
                        StateListAnimator = step % 128;
                        if (Stub.getDefaultImpl() != null) {
                            step = StateListAnimator + 115;
                            Application = step % 128;
                            if (step % 2 != 0) {
                                boolean bindProcess = Stub.getDefaultImpl().bindProcess(packageName, processName, extra);
                                // always throws NullPointerException
                                Object[] none = null;
                                int length = none.length;
                                return bindProcess;
                            }
                            return Stub.getDefaultImpl().bindProcess(packageName, processName, extra);
                        }
                    }
                    // Rethrows any exception the remote side wrote, so it must come before the
                    // result int is read.
                    reply.readException();
                    boolean result = false;
                    // The boolean travels as an int; any nonzero value means true.
                    if (reply.readInt() != 0) {
                        int step = Application + 95;
                        StateListAnimator = step % 128;
                        result = true;
                    }
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.calvitia.sdk.server.virtualservice.am.IActivityManager
            public ActivityManager.RunningAppProcessInfo getRunningAppProcessInfo(int pid) throws RemoteException {
                int step = Application + 81;
                StateListAnimator = step % 128;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.am.IActivityManager");
                    data.writeInt(pid);
                    if (!this.Activity.transact(54, data, reply, 0)) {
                        step = Application + 23;
                        StateListAnimator = step % 128;
                        boolean hasDefault;
                        if (step % 2 == 0) {
                            IActivityManager defaultImpl = Stub.getDefaultImpl();
                            // always throws ArithmeticException
                            int trap = 32 / 0;
                            hasDefault = defaultImpl != null;
                        } else {
                            hasDefault = Stub.getDefaultImpl() != null;
                        }
                        if (hasDefault) {
                            return Stub.getDefaultImpl().getRunningAppProcessInfo(pid);
                        }
                    }
                    reply.readException();
                    // A leading 0 means the remote value was null, so no parcelable follows and
                    // null is returned; 1 means a RunningAppProcessInfo follows.
                    if (reply.readInt() != 0) {
                        step = StateListAnimator + 43;
                        Application = step % 128;
                        return ActivityManager.RunningAppProcessInfo.CREATOR.createFromParcel(reply);
                    }
                    step = Application + 57;
                    StateListAnimator = step % 128;
                    return null;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.calvitia.sdk.server.virtualservice.am.IActivityManager
            public void forceStopPackage(String packageName, int userId) throws RemoteException {
                int step = StateListAnimator + 89;
                Application = step % 128;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.am.IActivityManager");
                    data.writeString(packageName);
                    data.writeInt(userId);
                    // Short-circuit: the reply is read when the transaction was handled, or when
                    // there is no default implementation to hand the call to.
                    if (this.Activity.transact(53, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return;
                    }
                    Stub.getDefaultImpl().forceStopPackage(packageName, userId);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                step = StateListAnimator + 65;
                Application = step % 128;
                if (step % 2 != 0) {
                    // always throws ArithmeticException
                    int trap = 79 / 0;
                }
            }

            @Override // com.calvitia.sdk.server.virtualservice.am.IActivityManager
            public boolean startInstrumentation(ComponentName component, String profileFile, int flags, Bundle arguments, IInstrumentationWatcher watcher, IUiAutomationConnection connection, int userId, String abiOverride) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.am.IActivityManager");
                    // Nullable parcelables are preceded by a 1 or 0 presence flag so the reader
                    // knows whether an object follows.
                    if (component != null) {
                        int step = Application + 105;
                        StateListAnimator = step % 128;
                        if (step % 2 == 0) {
                            data.writeInt(1);
                            component.writeToParcel(data, 1);
                        } else {
                            data.writeInt(1);
                            component.writeToParcel(data, 0);
                        }
                    } else {
                        data.writeInt(0);
                    }
                    data.writeString(profileFile);
                    data.writeInt(flags);
                    // Same presence-flag rule for the Bundle: 0 alone stands for null.
                    if (arguments != null) {
                        int step = StateListAnimator + 85;
                        Application = step % 128;
                        data.writeInt(1);
                        arguments.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    IBinder watcherBinder;
                    if (watcher != null) {
                        int step = Application + 55;
                        StateListAnimator = step % 128;
                        watcherBinder = watcher.asBinder();
                        if (step % 2 == 0) {
                            // always throws NullPointerException
                            Object[] none = null;
                            int length = none.length;
                        }
                    } else {
                        watcherBinder = null;
                    }
                    // A null watcher is written as a null binder, which the reader receives as
                    // null.
                    data.writeStrongBinder(watcherBinder);
                    IBinder connectionBinder = null;
                    if (connection != null) {
                        int step = StateListAnimator + 115;
                        Application = step % 128;
                        connectionBinder = connection.asBinder();
                        step = StateListAnimator + 87;
                        Application = step % 128;
                    }
                    data.writeStrongBinder(connectionBinder);
                    // userId and abiOverride come last; moving them would shift every field the
                    // reader expects.
                    data.writeInt(userId);
                    data.writeString(abiOverride);
                    // The reply holds an optional exception and then an int; nonzero means the
                    // instrumentation started.
                    if (this.Activity.transact(52, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readInt() != 0;
                    }
                    int step = StateListAnimator + 59;
                    Application = step % 128;
                    if (step % 2 != 0) {
                        boolean startInstrumentation = Stub.getDefaultImpl().startInstrumentation(component, profileFile, flags, arguments, watcher, connection, userId, abiOverride);
                        // always throws ArithmeticException
                        int trap = 68 / 0;
                        return startInstrumentation;
                    }
                    return Stub.getDefaultImpl().startInstrumentation(component, profileFile, flags, arguments, watcher, connection, userId, abiOverride);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.calvitia.sdk.server.virtualservice.am.IActivityManager
            public void unregisterReceiver(IIntentReceiver receiver) throws RemoteException {
                int step = Application + 79;
                StateListAnimator = step % 128;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.am.IActivityManager");
                    // Only the receiver's binder crosses the process boundary; null is sent as a
                    // null binder.
                    data.writeStrongBinder(receiver != null ? receiver.asBinder() : null);
                    if (!this.Activity.transact(51, data, reply, 0)) {
                        step = Application + 63;
                        StateListAnimator = step % 128;
                        boolean hasDefault;
                        if (step % 2 != 0) {
                            hasDefault = Stub.getDefaultImpl() != null;
                        } else {
                            IActivityManager defaultImpl = Stub.getDefaultImpl();
                            // always throws NullPointerException
                            Object[] none = null;
                            int length = none.length;
                            hasDefault = defaultImpl != null;
                        }
                        if (hasDefault) {
                            step = Application + 101;
                            StateListAnimator = step % 128;
                            Stub.getDefaultImpl().unregisterReceiver(receiver);
                            if (step % 2 == 0) {
                                // always throws ArithmeticException
                                int trap = 29 / 0;
                            }
                            return;
                        }
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.calvitia.sdk.server.virtualservice.am.IActivityManager
            public void registerReceiver(String packageName, String permission, IIntentReceiver receiver, IntentFilter filter, int userId, int flags) throws RemoteException {
                int step = Application + 115;
                StateListAnimator = step % 128;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.am.IActivityManager");
                    data.writeString(packageName);
                    data.writeString(permission);
                    if (step % 2 == 0) {
                        // always throws NullPointerException
                        Object[] none = null;
                        int length = none.length;
                    }
                    // The receiver goes as its binder; null is allowed and written as a null
                    // binder.
                    data.writeStrongBinder(receiver != null ? receiver.asBinder() : null);
                    // The filter is optional: 1 followed by the filter, or 0 alone for null.
                    if (filter != null) {
                        data.writeInt(1);
                        filter.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                        step = StateListAnimator + 31;
                        Application = step % 128;
                    }
                    // userId and flags are plain ints written after the filter; the reader depends
                    // on this exact order.
                    data.writeInt(userId);
                    data.writeInt(flags);
                    if (!this.Activity.transact(50, data, reply, 0)) {
                        step = StateListAnimator + 53;
                        Application = step % 128;
                        if (step % 2 != 0) {
                            IActivityManager defaultImpl = Stub.getDefaultImpl();
                            // always throws NullPointerException
                            Object none = null;
                            none.hashCode();
                            if (defaultImpl != null) {
                                Stub.getDefaultImpl().registerReceiver(packageName, permission, receiver, filter, userId, flags);
                                return;
                            }
                        } else if (Stub.getDefaultImpl() != null) {
                            Stub.getDefaultImpl().registerReceiver(packageName, permission, receiver, filter, userId, flags);
                            return;
                        }
                    }
                    // A void call still reads the reply so a remote exception is rethrown here.
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }

}
