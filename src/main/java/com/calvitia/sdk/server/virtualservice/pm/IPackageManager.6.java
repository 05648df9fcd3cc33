package com.calvitia.sdk.server.virtualservice.pm;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ParceledListSlice;
import android.content.pm.PermissionInfo;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * This is the binder interface to the virtual package manager service. Each method becomes one
 * transaction with its own code.
 */
public interface IPackageManager extends IInterface {

    /**
     * The Stub side extends Binder and implements the interface itself. Local callers therefore
     * see the same type whether the service is in-process or remote.
     */
    public static abstract class Stub extends Binder implements IPackageManager {
        static final int CODE_3 = 3;
        static final int CODE_58 = 58;

        /**
         * The client-side marshaller writes arguments into a data parcel, sends them through
         * remote, and unpacks the reply parcel. It must stay in step, field for field, with
         * whatever serves these codes.
         */
        private static class Proxy implements IPackageManager {
            // Counters stepped on every call; their parity decides the guard checks below.
            private static int sCursor;
            private static int sIndex = 1;
            private IBinder remote;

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
                        // The token must equal the descriptor that the receiving side checks
                        // before it reads any arguments. Every later write must follow the order
                        // in which the remote side reads them.
                        data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                        data.writeString(packageName);
                        data.writeInt(userId);
                        // A false return means the remote side did not handle code 24. Only then
                        // is the default implementation tried, and its result is returned without
                        // reading the reply.
                        if (!this.remote.transact(24, data, reply, 0)) {
                            sCursor = (sIndex + 113) % 128;
                            if (Stub.getDefaultImpl() != null) {
                                sCursor = (sIndex + 77) % 128;
                                result = Stub.getDefaultImpl().getApplicationInfo(packageName, userId);
                                delegated = true;
                            }
                        }
                        if (!delegated) {
                            // This rethrows, on the calling side, any exception the remote side
                            // recorded. It must run before the result is read, because the
                            // exception header comes first in the reply.
                            reply.readException();
                            // The reply carries an int marker before the object. Zero means a null
                            // result, and anything else means an ApplicationInfo follows.
                            if (reply.readInt() != 0) {
                                int next = sIndex + 25;
                                sCursor = next % 128;
                                oddParity = next % 2 != 0;
                                result = ApplicationInfo.CREATOR.createFromParcel(reply);
                            }
                        }
                    } catch (Throwable th) {
                        // Both pooled parcels are returned to the pool on every failure path
                        // before the throwable is passed on. Otherwise they would be lost to the
                        // pool.
                        reply.recycle();
                        data.recycle();
                        throw th;
                    }
                    if (oddParity) {
                        // Fails with a NullPointerException before the parcels are recycled
                        int length = ((Object[]) null).length;
                    }
                    // Recycling happens only after the result has been fully read from reply. A
                    // created ApplicationInfo must not depend on reply after that point.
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
                        // Code 25 carries three ints' worth of arguments: a string followed by two
                        // ints. A different argument order on either side would shift every later
                        // read.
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
                    // On success, the reply is recycled before data, matching the order used on
                    // the failure path.
                    reply.recycle();
                    data.recycle();
                    return result;
                } catch (Throwable undeclared$) {
                    throw rethrow$(undeclared$);
                }
            }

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
                        // A nullable Parcelable is sent as an int marker followed by its fields,
                        // with 1 for present and 0 for null. The receiver reads the marker first,
                        // so a null ComponentName costs only the 0.
                        if (className != null) {
                            data.writeInt(1);
                            className.writeToParcel(data, 0);
                        } else {
                            data.writeInt(0);
                        }
                        data.writeInt(flags);
                        data.writeInt(userId);
                        // The fallback is taken only when transact fails and a default
                        // implementation exists. Any other failed transact still reads the reply,
                        // just as the other methods do.
                        if (!this.remote.transact(26, data, reply, 0) && Stub.getDefaultImpl() != null) {
                            sIndex = (sCursor + 59) % 128;
                            result = Stub.getDefaultImpl().getActivityInfo(className, flags, userId);
                            delegated = true;
                        } else {
                            // This is reached both after a successful transact and after a failed
                            // one with no default implementation.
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
                    // Both parcels are released on success here too. Delegated calls never touched
                    // reply beyond the transact, so recycling it is still required.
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
                        // The Intent uses the same 1/0 presence marker as the ComponentName
                        // arguments. The receiver must check the marker before reading Intent
                        // fields.
                        if (intent != null) {
                            data.writeInt(1);
                            intent.writeToParcel(data, 0);
                        } else {
                            data.writeInt(0);
                        }
                        // Parcel.writeString accepts null, so a null resolvedType needs no marker
                        // of its own.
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
                                // The list arrives as a ParceledListSlice after the presence
                                // marker. A zero marker leaves the result null rather than an
                                // empty list.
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
                        ((Proxy) null).super$hashCode();
                    }
                    return _result;
                } catch (Throwable undeclared$) {
                    throw rethrow$(undeclared$);
                }
            }

            @Override
            public ParceledListSlice<ProviderInfo> queryContentProviders(String processName, int uid, int flags) throws RemoteException {
                try {
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    ParceledListSlice<ProviderInfo> _result = null;
                    boolean delegated = false;
                    try {
                        data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                        // processName is written as a plain string with no marker, so null passes
                        // through as a null string.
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
                        // This method keeps no delegated flag because the fallback and the reply
                        // read sit in exclusive branches. The reply is never read after a
                        // successful delegation.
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

            @Override
            public ActivityInfo getReceiverInfo(ComponentName className, int flags, int userId) throws RemoteException {
                try {
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    ActivityInfo result = null;
                    boolean delegated = false;
                    try {
                        data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                        // Both branches write the same presence marker 1 before the ComponentName
                        // fields. They differ only in the flags passed to writeToParcel.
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
                            // A null className writes only the 0 marker, so flags and userId
                            // follow immediately after it.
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
                            // A default implementation is looked up only after transact reports
                            // code 30 unhandled. If none is set, the empty reply is read as usual.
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
                        // Code 31 is sent with the same argument layout as codes 26 and 30: the
                        // ComponentName marker and fields, then flags, then userId.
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
                            // A zero marker gives null, and otherwise a ServiceInfo is built from
                            // the rest of the reply.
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
        }
    }
}
