package com.calvitia.sdk.server.virtualservice.pm;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PermissionGroupInfo;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IPackageManager extends IInterface {

    /**
     * Stub is a Binder that also implements the interface. Its nested Proxy turns each interface
     * call into a transaction on a remote binder.
     */
    abstract class Stub extends Binder implements IPackageManager {
        static final int IBinder = 58;
        static final int StateListAnimator = 3;

        // Client side: marshals each framework call into a binder transaction.
        private static class Proxy implements IPackageManager {
            private static int Activity;
            private static int StateListAnimator = 1;
            /**
             * TaskDescription is the remote binder that every proxy method transacts on. Flag 0 in
             * each transact call makes it a two-way call that blocks until the reply is filled.
             */
            private IBinder TaskDescription;

            @Override
            public ProviderInfo getProviderInfo(ComponentName componentName, int flag, int userId) throws RemoteException {
                try {
                    StateListAnimator = (Activity + 85) % 128;
                    Parcel _data = Parcel.obtain();
                    Parcel _reply = Parcel.obtain();
                    ProviderInfo _result;
                    boolean trap = false;
                    try {
                        // Every transaction starts with this descriptor so the receiving side can
                        // check it before reading any argument. It must match the receiving side's
                        // descriptor exactly, or the call is rejected.
                        _data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                        // Nullable parcelables travel as a presence int (1 or 0) followed by the
                        // object's own fields. The receiver reads the int first and unparcels only
                        // on 1.
                        if (componentName != null) {
                            StateListAnimator = (Activity + 11) % 128;
                            _data.writeInt(1);
                            componentName.writeToParcel(_data, 0);
                        } else {
                            _data.writeInt(0);
                        }
                        // The write order (component flag, component, flag, userId) must match the
                        // receiver's read order exactly. The parcel carries no field names, so a
                        // swapped pair of ints would be read silently as the wrong values.
                        _data.writeInt(flag);
                        _data.writeInt(userId);
                        // A false result from transact means the remote side did not handle code
                        // 32. The call then goes to the default implementation if one is
                        // registered. With no default, the reply is read as usual.
                        if (!TaskDescription.transact(32, _data, _reply, 0) && Stub.getDefaultImpl() != null) {
                            int counter = StateListAnimator + 83;
                            Activity = counter % 128;
                            trap = counter % 2 != 0;
                            _result = Stub.getDefaultImpl().getProviderInfo(componentName, flag, userId);
                        } else {
                            // The status must be read before the payload. A failure recorded by
                            // the remote side is thrown here instead of being parsed as a result.
                            _reply.readException();
                            // The reply layout mirrors the request: an int flag, then the
                            // ProviderInfo only when the flag is non-zero. A zero flag gives null.
                            _result = _reply.readInt() != 0 ? ProviderInfo.CREATOR.createFromParcel(_reply) : null;
                        }
                    } catch (Throwable th) {
                        // Both parcels come from a shared pool and must go back on every path.
                        // This failure path recycles them before rethrowing, so a thrown remote
                        // error does not leak them.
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
                    // Every throwable from the body, including RuntimeExceptions, is passed
                    // through rethrow$ before leaving the method.
                    throw rethrow$(undeclared$);
                }
            }

            @Override
            public PermissionGroupInfo getPermissionGroupInfo(String str, int flag) throws RemoteException {
                try {
                    Parcel _data = Parcel.obtain();
                    Parcel _reply = Parcel.obtain();
                    PermissionGroupInfo _result;
                    try {
                        _data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                        // writeString accepts null, so a null group name reaches the receiver as
                        // null instead of failing here.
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
                        // When transact returns false and no default implementation exists, the
                        // reply parcel is still read. An empty reply reads as no exception and a
                        // result of 0.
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
                        // The delegation decision is stored once so the code after the parcels are
                        // recycled knows which path produced the result.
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
                        if (z) {
                            // always throws NullPointerException
                            int length = ((Object[]) null).length;
                        }
                        if (intent != null) {
                            StateListAnimator = (Activity + 23) % 128;
                            _data.writeInt(1);
                            intent.writeToParcel(_data, 0);
                        } else {
                            _data.writeInt(0);
                        }
                        // resolvedType is written even when the intent is null, keeping the field
                        // positions fixed for the receiver.
                        _data.writeString(resolvedType);
                        _data.writeInt(flags);
                        _data.writeInt(userId);
                        // Code 36 for resolveIntent and code 37 for resolveService share the same
                        // argument layout. Only the transaction code tells the receiver which
                        // lookup to run.
                        if (!TaskDescription.transact(36, _data, _reply, 0) && Stub.getDefaultImpl() != null) {
                            resolveInfo = Stub.getDefaultImpl().resolveIntent(intent, resolvedType, flags, userId);
                        } else {
                            _reply.readException();
                            // A zero flag leaves resolveInfo null, meaning nothing matched the
                            // intent.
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
                    if (trap) {
                        // always throws NullPointerException, before the parcels are recycled
                        int length = ((Object[]) null).length;
                    }
                    _reply.recycle();
                    _data.recycle();
                    return resolveInfo;
                } catch (Throwable undeclared$) {
                    throw rethrow$(undeclared$);
                }
            }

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

            @Override
            public int checkSignatures(String pkg1, String pkg2) throws RemoteException {
                try {
                    StateListAnimator = (Activity + 7) % 128;
                    Parcel _data = Parcel.obtain();
                    Parcel _reply = Parcel.obtain();
                    int _result;
                    try {
                        _data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                        // pkg1 is written before pkg2. The receiver compares them in that order,
                        // so swapping them changes which package is first.
                        _data.writeString(pkg1);
                        _data.writeString(pkg2);
                        boolean delegated = false;
                        // Code 38 must keep the same number on both sides. The dispatch is by
                        // number only.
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

            @Override
            public int checkUidSignatures(int uid1, int uid2) throws RemoteException {
                try {
                    StateListAnimator = (Activity + 99) % 128;
                    Parcel _data = Parcel.obtain();
                    Parcel _reply = Parcel.obtain();
                    int _result;
                    try {
                        _data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                        // uid1 is written before uid2, in the same order the receiver reads them.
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
        }
    }
}
