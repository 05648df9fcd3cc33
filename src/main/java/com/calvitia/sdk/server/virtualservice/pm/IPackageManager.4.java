package com.calvitia.sdk.server.virtualservice.pm;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.ParceledListSlice;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder interface for package queries served by the virtual package service; each method maps to
 * one transaction code.
 */
public interface IPackageManager extends IInterface {
    /**
     * Abstract binder base for the service side; Proxy below is the caller side that turns each
     * method into a transact call.
     */
    abstract class Stub extends Binder implements IPackageManager {
        static final int IBinder = 58;
        static final int StateListAnimator = 3;

        /**
         * Caller-side proxy: every method writes the interface token, then its arguments in
         * declared order, and the service must read them back in that same order under the same
         * code.
         */
        private static class Proxy implements IPackageManager {
            // Rolling counters; their parity picks between the call paths below.
            private static int Activity;
            /**
             * Both counters stay within 0..127 because every update takes % 128; for example
             * Activity 100 plus 51 gives 151, and 151 % 128 is 23.
             */
            private static int StateListAnimator = 1;
            /**
             * Remote binder that every method transacts on; it must be non-null before any call,
             * since each method dereferences it without a check.
             */
            private IBinder TaskDescription;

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
                        // The token must equal the descriptor the service enforces, or the service
                        // rejects the transaction.
                        _data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                        _data.writeString(groupName);
                        // transact returns false when the remote does not handle the code; only
                        // then is the default implementation tried, and if none is set the empty
                        // reply is read as usual.
                        if (!TaskDescription.transact(8, _data, _reply, 0)) {
                            int i2 = StateListAnimator + 27;
                            Activity = i2 % 128;
                            int i3 = i2 % 2;
                            if (Stub.getDefaultImpl() != null) {
                                return Stub.getDefaultImpl().getDangerousPermissions(groupName);
                            }
                        }
                        // readException comes before the result read: it rethrows an exception the
                        // service wrote, and the result is present in the reply only when none was
                        // written.
                        _reply.readException();
                        // A null array written by the service comes back as null here, not as an
                        // empty array.
                        _result = _reply.createStringArray();
                    } finally {
                        // Recycling in finally returns both parcels to the pool on every path,
                        // including the early return through the default implementation and any
                        // thrown exception.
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
                        // The default implementation is used only when the transact fails and one
                        // is registered; a failed transact with no default still reads the reply.
                        if (!TaskDescription.transact(9, _data, _reply, 0) && Stub.getDefaultImpl() != null) {
                            int i3 = Activity + 29;
                            StateListAnimator = i3 % 128;
                            int i4 = i3 % 2;
                            int uidForSharedUser = Stub.getDefaultImpl().getUidForSharedUser(sharedUserName);
                            if (i4 == 0) {
                                // Fails on purpose for even counter values
                                ((Proxy) null).super$hashCode();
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
                        // The transaction code depends on the counter parity
                        int code = i % 2 == 0 ? 10 : 47;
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

            @Override
            public String getHostPackageName(String serverPackageName) throws RemoteException {
                try {
                    Parcel _data = Parcel.obtain();
                    Parcel _reply = Parcel.obtain();
                    String _result;
                    try {
                        _data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                        _data.writeString(serverPackageName);
                        // Inverted form of the same rule: a successful transact, or no default
                        // implementation, leads to reading the reply.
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
                            ((Proxy) null).super$hashCode();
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

            @Override
            public int getPackageUid(String packageName, int userId, int flags) throws RemoteException {
                try {
                    Parcel _data = Parcel.obtain();
                    Parcel _reply = Parcel.obtain();
                    try {
                        _data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                        // Argument order packageName, userId, flags is part of the wire format for
                        // code 13.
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
                        // The binder is rebuilt into an interface on this side, so the result
                        // depends entirely on what binder the service wrote.
                        return IPackageInstaller.Stub.asInterface(_reply.readStrongBinder());
                    } finally {
                        _reply.recycle();
                        _data.recycle();
                    }
                } catch (Throwable undeclared$) {
                    throw rethrow$(undeclared$);
                }
            }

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
                        // The leading int marks presence: 0 means the service wrote null, and any
                        // other value means a full Intent follows.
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
                        // flags goes over unchanged; its meaning is left to the service.
                        _data.writeInt(flags);
                        boolean _status;
                        // The transaction code and flags depend on the counter parity
                        if (i2 != 0) {
                            _status = TaskDescription.transact(16, _data, _reply, 0);
                        } else {
                            _status = TaskDescription.transact(14, _data, _reply, 1);
                        }
                        if (!_status && Stub.getDefaultImpl() != null) {
                            return Stub.getDefaultImpl().getInstalledPackages(flags);
                        }
                        _reply.readException();
                        // Same presence marker as for the Intent: 0 returns null without reading
                        // further, so no list slice is created.
                        if (_reply.readInt() == 0) {
                            return null;
                        }
                        int i4 = Activity + 29;
                        StateListAnimator = i4 % 128;
                        int i5 = i4 % 2;
                        return ParceledListSlice.CREATOR.createFromParcel(_reply);
                    } finally {
                        _reply.recycle();
                        _data.recycle();
                    }
                } catch (Throwable undeclared$) {
                    throw rethrow$(undeclared$);
                }
            }
        }
    }
}
