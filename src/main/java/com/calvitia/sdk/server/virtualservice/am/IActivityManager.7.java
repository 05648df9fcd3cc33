package com.calvitia.sdk.server.virtualservice.am;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.IPackageDataObserver;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder interface for activity-manager calls. Each proxy method writes the interface token first
 * and then its arguments in a fixed order, which the receiving side must read back in that same
 * order.
 */
public interface IActivityManager extends IInterface {
    /**
     * Abstract Binder for this interface. getDefaultImpl() supplies the local implementation that
     * Proxy falls back to when a transaction goes unhandled.
     */
    abstract class Stub extends Binder implements IActivityManager {
        private static int IBinder = 1;
        static final int StateListAnimator = 5;

        // Client-side proxy that marshals calls over the remote binder and falls back
        // to the default implementation when the remote side does not handle a call.
        private static class Proxy implements IActivityManager {
            private static int Application;
            private static int StateListAnimator = 1;
            /**
             * Remote binder that every proxy call transacts on. It is used without a null check,
             * so it must be set before any method runs.
             */
            private IBinder Activity;

            @Override
            public void sendBroadcast(Intent intent) throws RemoteException {
                try {
                    int counter = Application + 81;
                    StateListAnimator = counter % 128;
                    int parity = counter % 2;
                    int zero = 0;
                    Parcel _data;
                    Parcel _reply;
                    Throwable error;
                    // A break to failure lands after this block, where _reply and _data are
                    // recycled and the captured error is rethrown.
                    failure: {
                        written: {
                            hasIntent: {
                                if (parity == 0) {
                                    _data = Parcel.obtain();
                                    _reply = Parcel.obtain();
                                    try {
                                        _data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.am.IActivityManager");
                                        int trap = 71 / 0;
                                        if (intent != null) {
                                            break hasIntent;
                                        }
                                    } catch (Throwable t) {
                                        error = t;
                                        break failure;
                                    }
                                } else {
                                    _data = Parcel.obtain();
                                    _reply = Parcel.obtain();
                                    try {
                                        _data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.am.IActivityManager");
                                        if ((intent != null ? 21 : 99) == 21) {
                                            break hasIntent;
                                        }
                                    } catch (Throwable t) {
                                        error = t;
                                        break failure;
                                    }
                                }
                                // No intent: write the null marker
                                try {
                                    _data.writeInt(0);
                                    break written;
                                } catch (Throwable t) {
                                    error = t;
                                    break failure;
                                }
                            }
                            try {
                                // The presence flag 1 comes before the flattened intent, matching
                                // the 0 written for a null intent. The reader must check this int
                                // before it unparcels.
                                _data.writeInt(1);
                                intent.writeToParcel(_data, 0);
                            } catch (Throwable t) {
                                error = t;
                                break failure;
                            }
                        }
                        readReply: {
                            try {
                                // A false result from transact means the remote did not handle the
                                // code, and only then is the default implementation tried. A true
                                // result goes straight to reading the reply.
                                if ((!Activity.transact(34, _data, _reply, 0) ? 1 : 0) != 1) {
                                    break readReply;
                                }
                            } catch (Throwable t) {
                                error = t;
                                break failure;
                            }
                            int fallbackCounter = Application + 59;
                            StateListAnimator = fallbackCounter % 128;
                            int fallbackParity = fallbackCounter % 2;
                            try {
                                if ((fallbackParity == 0 ? 1 : 0) != 0) {
                                    IActivityManager defaultImpl = IActivityManager.Stub.getDefaultImpl();
                                    int trap = 13 / 0;
                                    if (defaultImpl == null) {
                                        break readReply;
                                    }
                                } else if (IActivityManager.Stub.getDefaultImpl() == null) {
                                    break readReply;
                                }
                            } catch (Throwable t) {
                                error = t;
                                break failure;
                            }
                            int callCounter = Application + 121;
                            StateListAnimator = callCounter % 128;
                            int callParity = callCounter % 2;
                            try {
                                // The fallback replaces the remote call entirely, so the reply
                                // parcel is never read on this path.
                                IActivityManager.Stub.getDefaultImpl().sendBroadcast(intent);
                            } catch (Throwable t) {
                                error = t;
                                break failure;
                            }
                            _reply.recycle();
                            _data.recycle();
                            return;
                        }
                        try {
                            // readException rethrows any exception the remote side wrote. It must
                            // run before the parcels are recycled.
                            _reply.readException();
                        } catch (Throwable t) {
                            error = t;
                            break failure;
                        }
                        _reply.recycle();
                        _data.recycle();
                        int exitCounter = StateListAnimator + 49;
                        Application = exitCounter % 128;
                        if ((exitCounter % 2 == 0 ? 1 : zero) != 1) {
                            try {
                                int length = ((Object[]) null).length;
                                return;
                            } catch (Throwable t) {
                                throw t;
                            }
                        }
                        return;
                    }
                    _reply.recycle();
                    _data.recycle();
                    // Both parcels are already recycled here, so the error can propagate without
                    // leaking a Parcel.
                    throw error;
                } catch (Throwable thrown) {
                    // Every Throwable, including RemoteException, passes through rethrow$ before
                    // leaving the method.
                    throw rethrow$(thrown);
                }
            }

            @Override
            public String getCallingPackage(IBinder token) throws RemoteException {
                try {
                    int counter = Application + 105;
                    StateListAnimator = counter % 128;
                    Parcel _data;
                    Parcel _reply;
                    Throwable error;
                    readReply: {
                        if (counter % 2 == 0) {
                            _data = Parcel.obtain();
                            _reply = Parcel.obtain();
                            try {
                                _data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.am.IActivityManager");
                                _data.writeStrongBinder(token);
                                if (Activity.transact(105, _data, _reply, 1)) {
                                    break readReply;
                                }
                            } catch (Throwable t) {
                                error = t;
                                _reply.recycle();
                                _data.recycle();
                                throw error;
                            }
                        } else {
                            _data = Parcel.obtain();
                            _reply = Parcel.obtain();
                            try {
                                _data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.am.IActivityManager");
                                _data.writeStrongBinder(token);
                                if ((!Activity.transact(35, _data, _reply, 0) ? 0 : 52) != 0) {
                                    break readReply;
                                }
                            } catch (Throwable t) {
                                error = t;
                                _reply.recycle();
                                _data.recycle();
                                throw error;
                            }
                        }
                        String callingPackage;
                        try {
                            // With no default implementation, the reply is read anyway, even
                            // though transact reported the call as unhandled.
                            if ((IActivityManager.Stub.getDefaultImpl() != null ? 1 : 0) != 1) {
                                break readReply;
                            }
                            callingPackage = IActivityManager.Stub.getDefaultImpl().getCallingPackage(token);
                        } catch (Throwable t) {
                            error = t;
                            _reply.recycle();
                            _data.recycle();
                            throw error;
                        }
                        _reply.recycle();
                        _data.recycle();
                        int exitCounter = StateListAnimator + 99;
                        Application = exitCounter % 128;
                        if (exitCounter % 2 != 0) {
                            try {
                                int trap = 89 / 0;
                                return callingPackage;
                            } catch (Throwable t) {
                                throw t;
                            }
                        }
                        return callingPackage;
                    }
                    String _result;
                    try {
                        // The exception status must be consumed before the string. Reading them in
                        // the other order would misalign the reply.
                        _reply.readException();
                        _result = _reply.readString();
                    } catch (Throwable t) {
                        error = t;
                        _reply.recycle();
                        _data.recycle();
                        throw error;
                    }
                    _reply.recycle();
                    _data.recycle();
                    return _result;
                } catch (Throwable thrown) {
                    throw rethrow$(thrown);
                }
            }

            @Override
            public ComponentName getCallingActivity(IBinder token, String callingPackage) throws RemoteException {
                try {
                    Parcel _data = Parcel.obtain();
                    Parcel _reply = Parcel.obtain();
                    int zero;
                    ComponentName empty;
                    Throwable error;
                    readReply: {
                        try {
                            _data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.am.IActivityManager");
                            _data.writeStrongBinder(token);
                            _data.writeString(callingPackage);
                            IBinder remote = Activity;
                            zero = 0;
                            boolean handled = remote.transact(36, _data, _reply, 0);
                            empty = null;
                            // A handled call skips the fallback and goes straight to parsing the
                            // reply.
                            if (handled) {
                                break readReply;
                            }
                        } catch (Throwable t) {
                            error = t;
                            _reply.recycle();
                            _data.recycle();
                            throw error;
                        }
                        int fallbackCounter = StateListAnimator + 17;
                        Application = fallbackCounter % 128;
                        int fallbackParity = fallbackCounter % 2;
                        ComponentName callingActivity;
                        try {
                            // The 0/1 mapping is inverted here. A present default implementation
                            // gives 0, which leads to the fallback call, and a missing one reads
                            // the reply instead.
                            if ((IActivityManager.Stub.getDefaultImpl() != null ? 0 : 1) != 0) {
                                break readReply;
                            }
                            callingActivity = IActivityManager.Stub.getDefaultImpl().getCallingActivity(token, callingPackage);
                        } catch (Throwable t) {
                            error = t;
                            _reply.recycle();
                            _data.recycle();
                            throw error;
                        }
                        _reply.recycle();
                        _data.recycle();
                        int exitCounter = Application + 83;
                        StateListAnimator = exitCounter % 128;
                        if ((exitCounter % 2 == 0 ? 1 : zero) != 0) {
                            try {
                                ((Proxy) null).super$hashCode();
                                return callingActivity;
                            } catch (Throwable t) {
                                throw t;
                            }
                        }
                        return callingActivity;
                    }
                    ComponentName _result;
                    try {
                        // The reply carries an int flag before the ComponentName. A value of 0
                        // yields null, and any other value means a ComponentName follows.
                        _reply.readException();
                        _result = (_reply.readInt() != 0 ? 1 : zero) != 0 ? ComponentName.CREATOR.createFromParcel(_reply)
                                : empty;
                    } catch (Throwable t) {
                        error = t;
                        _reply.recycle();
                        _data.recycle();
                        throw error;
                    }
                    _reply.recycle();
                    _data.recycle();
                    return _result;
                } catch (Throwable thrown) {
                    throw rethrow$(thrown);
                }
            }

            @Override
            public void activityResumed(IBinder token) throws RemoteException {
                try {
                    Parcel _data = Parcel.obtain();
                    Parcel _reply = Parcel.obtain();
                    int zero;
                    Throwable error;
                    readReply: {
                        try {
                            _data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.am.IActivityManager");
                            _data.writeStrongBinder(token);
                            IBinder remote = Activity;
                            zero = 0;
                            // The ternary maps the transact result to a number. 72 means handled,
                            // so the reply is read. 33 means unhandled, so the default
                            // implementation is tried.
                            if ((!remote.transact(37, _data, _reply, 0) ? 33 : 72) == 72) {
                                break readReply;
                            }
                        } catch (Throwable t) {
                            error = t;
                            _reply.recycle();
                            _data.recycle();
                            throw error;
                        }
                        int fallbackCounter = StateListAnimator + 1;
                        Application = fallbackCounter % 128;
                        int fallbackParity = fallbackCounter % 2;
                        try {
                            // With no default implementation, control breaks out to readException
                            // on the reply.
                            if (IActivityManager.Stub.getDefaultImpl() == null) {
                                break readReply;
                            }
                            IActivityManager.Stub.getDefaultImpl().activityResumed(token);
                        } catch (Throwable t) {
                            error = t;
                            _reply.recycle();
                            _data.recycle();
                            throw error;
                        }
                        _reply.recycle();
                        _data.recycle();
                        return;
                    }
                    try {
                        _reply.readException();
                    } catch (Throwable t) {
                        error = t;
                        _reply.recycle();
                        _data.recycle();
                        throw error;
                    }
                    _reply.recycle();
                    _data.recycle();
                    int exitCounter = Application + 117;
                    StateListAnimator = exitCounter % 128;
                    if ((exitCounter % 2 != 0 ? 1 : zero) != 1) {
                        try {
                            ((Proxy) null).super$hashCode();
                            return;
                        } catch (Throwable t) {
                            throw t;
                        }
                    }
                } catch (Throwable thrown) {
                    throw rethrow$(thrown);
                }
            }

            @Override
            public ComponentName getActivityClassForToken(IBinder token) throws RemoteException {
                try {
                    Parcel _data = Parcel.obtain();
                    Parcel _reply = Parcel.obtain();
                    ComponentName activityClassForToken;
                    done: {
                        Throwable error;
                        try {
                            _data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.am.IActivityManager");
                            _data.writeStrongBinder(token);
                            IBinder remote = Activity;
                            int zero = 0;
                            // The fallback needs both an unhandled transact and a non-null default
                            // implementation. Otherwise the reply is parsed.
                            if ((!remote.transact(38, _data, _reply, 0) ? 1 : 0) == 1
                                    && IActivityManager.Stub.getDefaultImpl() != null) {
                                activityClassForToken = IActivityManager.Stub.getDefaultImpl()
                                        .getActivityClassForToken(token);
                                break done;
                            }
                            _reply.readException();
                            // A 0 flag in the reply means the remote sent no ComponentName, so the
                            // result is null and no CREATOR call is made.
                            if ((_reply.readInt() == 0 ? 1 : zero) == 1) {
                                activityClassForToken = null;
                                break done;
                            }
                        } catch (Throwable t) {
                            error = t;
                            _reply.recycle();
                            _data.recycle();
                            throw error;
                        }
                        int counter = Application + 31;
                        StateListAnimator = counter % 128;
                        int parity = counter % 2;
                        try {
                            // Reached only when the flag was nonzero, so a flattened ComponentName
                            // follows in the reply.
                            activityClassForToken = ComponentName.CREATOR.createFromParcel(_reply);
                        } catch (Throwable t) {
                            error = t;
                            _reply.recycle();
                            _data.recycle();
                            throw error;
                        }
                        int exitCounter = Application + 87;
                        StateListAnimator = exitCounter % 128;
                        int exitParity = exitCounter % 2;
                    }
                    _reply.recycle();
                    _data.recycle();
                    return activityClassForToken;
                } catch (Throwable thrown) {
                    throw rethrow$(thrown);
                }
            }

            @Override
            public String getPackageForToken(IBinder token) throws RemoteException {
                try {
                    int counter = StateListAnimator + 89;
                    Application = counter % 128;
                    int parity = counter % 2;
                    int one = 1;
                    Parcel _data;
                    Parcel _reply;
                    Throwable error;
                    failure: {
                        readReply: {
                            if ((parity != 0 ? 1 : 0) != 0) {
                                _data = Parcel.obtain();
                                _reply = Parcel.obtain();
                                try {
                                    _data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.am.IActivityManager");
                                    _data.writeStrongBinder(token);
                                    // The ternary maps the transact result: 64 (handled) reads the
                                    // reply, and 35 (unhandled) falls through to the default
                                    // implementation check.
                                    if ((!Activity.transact(109, _data, _reply, 0) ? 35 : 64) != 35) {
                                        break readReply;
                                    }
                                } catch (Throwable t) {
                                    error = t;
                                    break failure;
                                }
                            } else {
                                _data = Parcel.obtain();
                                _reply = Parcel.obtain();
                                try {
                                    _data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.am.IActivityManager");
                                    _data.writeStrongBinder(token);
                                    if (Activity.transact(39, _data, _reply, 0)) {
                                        break readReply;
                                    }
                                } catch (Throwable t) {
                                    error = t;
                                    break failure;
                                }
                            }
                            try {
                                // one stands for a present default implementation. The value 0
                                // means there is none, so the reply is read instead.
                                if ((IActivityManager.Stub.getDefaultImpl() == null ? 0 : one) == 0) {
                                    break readReply;
                                }
                            } catch (Throwable t) {
                                error = t;
                                break failure;
                            }
                            int fallbackCounter = StateListAnimator + 69;
                            Application = fallbackCounter % 128;
                            int fallbackParity = fallbackCounter % 2;
                            String packageForToken;
                            recycled: {
                                trapped: {
                                    try {
                                        if (fallbackParity != 0) {
                                            packageForToken = IActivityManager.Stub.getDefaultImpl()
                                                    .getPackageForToken(token);
                                            break trapped;
                                        }
                                        packageForToken = IActivityManager.Stub.getDefaultImpl()
                                                .getPackageForToken(token);
                                    } catch (Throwable t) {
                                        error = t;
                                        break failure;
                                    }
                                    // Recycling happens here on the normal fallback exit, before
                                    // the method returns the fallback's result.
                                    _reply.recycle();
                                    _data.recycle();
                                    break recycled;
                                }
                                _reply.recycle();
                                _data.recycle();
                                try {
                                    int length = ((Object[]) null).length;
                                } catch (Throwable t) {
                                    throw t;
                                }
                            }
                            int exitCounter = Application + 91;
                            StateListAnimator = exitCounter % 128;
                            if (exitCounter % 2 == 0) {
                                try {
                                    int length = ((Object[]) null).length;
                                    return packageForToken;
                                } catch (Throwable t) {
                                    throw t;
                                }
                            }
                            return packageForToken;
                        }
                        String _result;
                        try {
                            // The exception status comes before the string in the reply, so
                            // readException must run first.
                            _reply.readException();
                            _result = _reply.readString();
                        } catch (Throwable t) {
                            error = t;
                            break failure;
                        }
                        _reply.recycle();
                        _data.recycle();
                        return _result;
                    }
                    // Every path that breaks to failure ends here. Both parcels are recycled, then
                    // the captured error is rethrown.
                    _reply.recycle();
                    _data.recycle();
                    throw error;
                } catch (Throwable thrown) {
                    throw rethrow$(thrown);
                }
            }

            @Override
            public void activityDestroyed(IBinder token) throws RemoteException {
                try {
                    int counter = StateListAnimator + 41;
                    Application = counter % 128;
                    Parcel _data;
                    handled: {
                        Throwable error;
                        if (counter % 2 != 0) {
                            _data = Parcel.obtain();
                            try {
                                _data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.am.IActivityManager");
                                _data.writeStrongBinder(token);
                                if (Activity.transact(27, _data, null, 0)) {
                                    break handled;
                                }
                            } catch (Throwable t) {
                                error = t;
                                _data.recycle();
                                throw error;
                            }
                        } else {
                            _data = Parcel.obtain();
                            try {
                                _data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.am.IActivityManager");
                                _data.writeStrongBinder(token);
                                // The ternary maps handled to 0, which skips the fallback.
                                // Unhandled gives 1 and continues to the default implementation.
                                if ((Activity.transact(40, _data, null, 1) ? 0 : 1) == 0) {
                                    break handled;
                                }
                            } catch (Throwable t) {
                                error = t;
                                _data.recycle();
                                throw error;
                            }
                        }
                        int fallbackCounter = StateListAnimator + 47;
                        Application = fallbackCounter % 128;
                        int fallbackParity = fallbackCounter % 2;
                        try {
                            if (fallbackParity != 0) {
                                IActivityManager defaultImpl = IActivityManager.Stub.getDefaultImpl();
                                int trap = 15 / 0;
                                if (defaultImpl == null) {
                                    break handled;
                                }
                            } else if ((IActivityManager.Stub.getDefaultImpl() != null ? 99 : 63) != 99) {
                                break handled;
                            }
                            IActivityManager.Stub.getDefaultImpl().activityDestroyed(token);
                        } catch (Throwable t) {
                            error = t;
                            _data.recycle();
                            throw error;
                        }
                        // Only _data exists in this method, so it is the only parcel to recycle
                        // before returning.
                        _data.recycle();
                        return;
                    }
                    // On the handled path the single _data parcel is recycled once here.
                    _data.recycle();
                } catch (Throwable thrown) {
                    throw rethrow$(thrown);
                }
            }

            @Override
            public boolean clearApplicationUserData(String pkgName, boolean keepState, IPackageDataObserver observer, int userId)
                    throws RemoteException {
                try {
                    Parcel _data = Parcel.obtain();
                    Parcel _reply = Parcel.obtain();
                    IBinder observerBinder;
                    Throwable error;
                    observerResolved: {
                        try {
                            _data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.am.IActivityManager");
                            _data.writeString(pkgName);
                            _data.writeInt(keepState ? 1 : 0);
                            // A non-null observer is sent as its binder. A null observer is sent
                            // as a null binder, so the receiver sees null rather than an
                            // interface.
                            if (observer != null) {
                                observerBinder = observer.asBinder();
                                break observerResolved;
                            }
                        } catch (Throwable t) {
                            error = t;
                            _reply.recycle();
                            _data.recycle();
                            throw error;
                        }
                        int nullCounter = Application + 75;
                        StateListAnimator = nullCounter % 128;
                        int nullParity = nullCounter % 2;
                        try {
                            // This path covers a null observer. The null binder keeps the argument
                            // slot in place, so userId still lands in the fourth position.
                            observerBinder = null;
                        } catch (Throwable t) {
                            error = t;
                            _reply.recycle();
                            _data.recycle();
                            throw error;
                        }
                    }
                    boolean result;
                    useDefault: {
                        int readInt;
                        try {
                            _data.writeStrongBinder(observerBinder);
                            _data.writeInt(userId);
                            IBinder remote = Activity;
                            // result starts as false, so a zero int in the reply returns false
                            // without further assignment.
                            result = false;
                            // The fallback runs only when transact is unhandled and a default
                            // implementation exists. In every other case, including unhandled with
                            // no default, the reply is parsed.
                            if (!remote.transact(41, _data, _reply, 0)
                                    && IActivityManager.Stub.getDefaultImpl() != null) {
                                break useDefault;
                            }
                            // The exception status must be read before the boolean int that
                            // follows it.
                            _reply.readException();
                            readInt = _reply.readInt();
                        } catch (Throwable t) {
                            error = t;
                            _reply.recycle();
                            _data.recycle();
                            throw error;
                        }
                        // Any nonzero reply value counts as true, so 1 and -1 both give true and
                        // only 0 keeps false.
                        if (readInt != 0) {
                            result = true;
                        } else {
                            int falseCounter = StateListAnimator + 45;
                            Application = falseCounter % 128;
                            int falseParity = falseCounter % 2;
                        }
                        _reply.recycle();
                        _data.recycle();
                        return result;
                    }
                    int fallbackCounter = StateListAnimator + 93;
                    Application = fallbackCounter % 128;
                    int fallbackParity = fallbackCounter % 2;
                    boolean clearApplicationUserData;
                    recycled: {
                        trapped: {
                            try {
                                if ((fallbackParity != 0 ? 0 : 1) != 1) {
                                    // The fallback receives the original observer interface, not
                                    // the binder written into _data. That parcel is discarded
                                    // unsent on this path.
                                    clearApplicationUserData = IActivityManager.Stub.getDefaultImpl()
                                            .clearApplicationUserData(pkgName, keepState, observer, userId);
                                    break trapped;
                                }
                                clearApplicationUserData = IActivityManager.Stub.getDefaultImpl()
                                        .clearApplicationUserData(pkgName, keepState, observer, userId);
                            } catch (Throwable t) {
                                error = t;
                                _reply.recycle();
                                _data.recycle();
                                throw error;
                            }
                            // Both parcels are recycled on the normal fallback exit before the
                            // fallback's result is returned.
                            _reply.recycle();
                            _data.recycle();
                            break recycled;
                        }
                        _reply.recycle();
                        _data.recycle();
                        try {
                            int trap = 70 / 0;
                        } catch (Throwable t) {
                            throw t;
                        }
                    }
                    int exitCounter = StateListAnimator + 3;
                    Application = exitCounter % 128;
                    if (exitCounter % 2 == 0 ? true : result) {
                        return clearApplicationUserData;
                    }
                    try {
                        ((Proxy) null).super$hashCode();
                        return clearApplicationUserData;
                    } catch (Throwable t) {
                        throw t;
                    }
                } catch (Throwable thrown) {
                    throw rethrow$(thrown);
                }
            }
        }
    }
}
