package com.calvitia.sdk.server.virtualservice.pm;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.IPackageDataObserver;
import android.content.pm.ParceledListSlice;
import android.content.pm.ResolveInfo;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import com.calvitia.sdk.model.PackageDetailInfo;
import com.calvitia.sdk.model.ResultParcel;

import java.util.ArrayList;
import java.util.List;

/**
 * Binder interface to the virtual package service. Each Proxy method writes its arguments in a
 * fixed order that the receiving side reads back in the same order, so adding, removing or
 * reordering a write changes the wire format for that transaction.
 */
public interface IPackageManager extends IInterface {

    abstract class Stub extends Binder implements IPackageManager {
        static final int TRANSACTION_BASE = 3;
        static final int TRANSACTION_LIMIT = 58;

        /**
         * Client-side proxy. Every call writes the interface token, then its arguments, then
         * transacts. If transact returns false and Stub.getDefaultImpl() is set, the call is
         * delegated to that implementation instead of reading the reply.
         */
        private static class Proxy implements IPackageManager {
            private static int lastTicket = 1;
            private static int ticket;
            private IBinder remote;

            @Override // com.calvitia.sdk.server.virtualservice.pm.IPackageManager
            public ParceledListSlice<ResolveInfo> queryIntentContentProviders(Intent intent, String resolvedType, int flags, int userId) throws RemoteException {
                // Both parcels come from the Parcel pool and are recycled in the finally block on
                // every exit path, including the default-impl return and any thrown exception.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    // The interface token must be the first thing written. The receiver checks it
                    // before reading any argument, so a different descriptor string makes the call
                    // fail rather than misread the data.
                    _data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                    // A nullable Parcelable is written as a presence int: 1 followed by the
                    // object, or 0 alone. The receiver reads the int to decide whether to
                    // unparcel, so both branches must keep this layout.
                    if (intent != null) {
                        lastTicket = (ticket + 41) % 128;
                        _data.writeInt(1);
                        intent.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    // writeString accepts null. The order resolvedType, flags, userId must match
                    // the order the receiver reads them in.
                    _data.writeString(resolvedType);
                    _data.writeInt(flags);
                    _data.writeInt(userId);
                    // A false result means the remote did not handle this transaction code.
                    // Without a default impl, execution falls through and the reply is read
                    // anyway.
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
                    // The reply begins with an exception header. readException rethrows any
                    // exception the remote reported and must run before the result is read.
                    _reply.readException();
                    ParceledListSlice<ResolveInfo> _result = null;
                    // The result uses the same presence int as the arguments, so a 0 here returns
                    // null to the caller.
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

            @Override // com.calvitia.sdk.server.virtualservice.pm.IPackageManager
            public boolean activitySupportsIntent(ComponentName name, Intent intent, String resolvedType) throws RemoteException {
                lastTicket = (ticket + 59) % 128;
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                    // ComponentName and Intent each get their own presence int, written in the
                    // order name, intent, resolvedType.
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
                    // The reply is read when the remote handled the call, or when there is no
                    // default impl to delegate to.
                    if (_status || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        boolean _result;
                        // The boolean comes back as an int. Any nonzero value means true.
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
                    // Stays null when the remote wrote a 0 presence flag, and callers must handle
                    // a null list.
                    ParceledListSlice<ApplicationInfo> _result = null;
                    if (_reply.readInt() != 0) {
                        int i = ticket + 69;
                        lastTicket = i % 128;
                        _result = ParceledListSlice.CREATOR.createFromParcel(_reply);
                        if (i % 2 == 0) {
                            // always throws
                            ((Proxy) null).super$hashCode();
                        }
                    }
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override // com.calvitia.sdk.server.virtualservice.pm.IPackageManager
            public void clearApplicationUserData(String packageName, IPackageDataObserver observer, int userId) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                    _data.writeString(packageName);
                    // The observer crosses as a binder so the remote can call back into it. A null
                    // observer writes a null binder, and the remote then has nothing to notify.
                    _data.writeStrongBinder(observer != null ? observer.asBinder() : null);
                    _data.writeInt(userId);
                    if (!this.remote.transact(50, _data, _reply, 0)) {
                        lastTicket = (ticket + 59) % 128;
                        if (Stub.getDefaultImpl() != null) {
                            Stub.getDefaultImpl().clearApplicationUserData(packageName, observer, userId);
                            return;
                        }
                    }
                    // Even with no return value, readException is still needed so that a failure
                    // reported by the remote reaches the caller.
                    _reply.readException();
                    lastTicket = (ticket + 5) % 128;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override // com.calvitia.sdk.server.virtualservice.pm.IPackageManager
            public SharedElementCallback<PackageDetailInfo> getInstalledPackageDetails(int flags) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                    _data.writeInt(flags);
                    if (this.remote.transact(51, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        // Null when the reply's presence int is 0.
                        SharedElementCallback<PackageDetailInfo> _result = null;
                        if (_reply.readInt() != 0) {
                            lastTicket = (ticket + 77) % 128;
                            _result = SharedElementCallback.CREATOR.createFromParcel(_reply);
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
                    // createStringArrayList returns null if the remote wrote a null list, so
                    // callers must check for null as well as for an empty list.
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

            @Override // com.calvitia.sdk.server.virtualservice.pm.IPackageManager
            public ResultParcel installPackageFromConfig(String hostPath, String configPath, String configFileName) throws RemoteException {
                int i = ticket + 29;
                lastTicket = i % 128;
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                    // All three strings may be null, and they are read back positionally as
                    // hostPath, configPath, configFileName.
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
                    // Nonzero means an installation of packageName is reported as in progress.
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
        }
    }
}
