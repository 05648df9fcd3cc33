package com.calvitia.sdk.server.virtualservice.am;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

public interface IActivityManager extends IInterface {

    abstract class Stub extends Binder implements IActivityManager {
        // BaseBundle and IBinder are branch counters; some of the branches they select deliberately throw.
        private static int BaseBundle;
        private static int IBinder = 1;
        static final int StateListAnimator = 5;

        /**
         * Registers the process-wide fallback that proxies use when a transaction is not handled.
         * A second registration throws IllegalStateException. A null impl leaves the slot empty
         * and returns false.
         */
        public static boolean setDefaultImpl(IActivityManager impl) {
            int i = IBinder;
            int i1 = (i ^ 29) + ((i & 29) << 1);
            BaseBundle = i1 % 128;
            if (i1 % 2 != 0) {
                IActivityManager current = Proxy.sDefaultImpl;
                int length = ((Object[]) null).length;
                if (current != null) {
                    throw new IllegalStateException("setDefaultImpl() called twice");
                }
            } else if (Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            }
            if (impl != null) {
                int i2 = BaseBundle;
                int i3 = ((i2 | 69) << 1) - (i2 ^ 69);
                IBinder = i3 % 128;
                Proxy.sDefaultImpl = impl;
                return i3 % 2 != 0;
            }
            int i4 = IBinder;
            BaseBundle = (((i4 | 7) << 1) - (i4 ^ 7)) % 128;
            return false;
        }

        /**
         * Returns the registered fallback, or null when setDefaultImpl has not stored one.
         */
        public static IActivityManager getDefaultImpl() {
            int i = BaseBundle + 37;
            IBinder = i % 128;
            IActivityManager iActivityManager = Proxy.sDefaultImpl;
            if (i % 2 == 0) {
                int i2 = 9 / 0;
            }
            int i4 = (BaseBundle + 64) - 1;
            IBinder = i4 % 128;
            return iActivityManager;
        }

        @Override
        public IBinder asBinder() {
            int i = BaseBundle;
            IBinder = ((i ^ 21) + ((i & 21) << 1)) % 128;
            int i2 = i + 25;
            IBinder = i2 % 128;
            if (i2 % 2 == 0) {
                int length = ((Object[]) null).length;
            }
            return this;
        }

        /**
         * Client-side half of the interface, wrapping the remote binder held in Activity. Calls
         * use codes 1 to 6 with flags 0, so each one blocks until the reply arrives.
         */
        private static class Proxy implements IActivityManager {
            private static int Application;
            private static int StateListAnimator = 1;
            /**
             * Static, so one fallback is shared by every proxy in the process. It is only assigned
             * through setDefaultImpl, which refuses to overwrite it.
             */
            public static IActivityManager sDefaultImpl;
            private IBinder Activity;

            Proxy(IBinder remote) {
                this.Activity = remote;
            }

            @Override
            public IBinder asBinder() {
                int i = StateListAnimator + 45;
                int i1 = i % 128;
                Application = i1;
                IBinder binder = this.Activity;
                if (i % 2 != 0) {
                    int length = ((Object[]) null).length;
                }
                i1 += 73;
                StateListAnimator = i1 % 128;
                return binder;
            }

            /**
             * The same string is written as the interface token by every call below. Changing one
             * without the others breaks the token check.
             */
            public String getInterfaceDescriptor() {
                int i = StateListAnimator;
                Application = (i + 39) % 128;
                int i1 = i + 101;
                Application = i1 % 128;
                if (i1 % 2 != 0) {
                    int length = ((Object[]) null).length;
                }
                return "com.calvitia.sdk.server.virtualservice.am.IActivityManager";
            }

            @Override // com.calvitia.sdk.server.virtualservice.am.IActivityManager
            public int getUidByPid(int pid) throws RemoteException {
                try {
                    int i = StateListAnimator + 55;
                    Application = i % 128;
                    Parcel _data = Parcel.obtain();
                    Parcel _reply = Parcel.obtain();
                    int _result;
                    boolean fromDefault = false;
                    boolean trap = false;
                    try {
                        // The token must match the descriptor returned by getInterfaceDescriptor.
                        // The receiving side checks it before it reads any argument, so every
                        // method writes the same string first.
                        _data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.am.IActivityManager");
                        _data.writeInt(pid);
                        // A false return from transact means the remote did not handle code 1. If
                        // a default implementation is registered the call goes to it and the reply
                        // parcel is not read. Otherwise the reply is read as if the call had been
                        // handled.
                        if (!this.Activity.transact(1, _data, _reply, 0)) {
                            int i1 = Application + 55;
                            StateListAnimator = i1 % 128;
                            fromDefault = Stub.getDefaultImpl() != null;
                        }
                        if (fromDefault) {
                            int i2 = StateListAnimator + 91;
                            Application = i2 % 128;
                            trap = i2 % 2 != 0;
                            _result = Stub.getDefaultImpl().getUidByPid(pid);
                        } else {
                            // readException must come before the result. It rethrows an exception
                            // that the service wrote in place of a result. Reading the int first
                            // would take the exception header as the uid.
                            _reply.readException();
                            _result = _reply.readInt();
                        }
                    } catch (Throwable th) {
                        // On any failure both pooled parcels go back to the pool before the
                        // throwable propagates. The normal path recycles them only after the
                        // result has been read out.
                        _reply.recycle();
                        _data.recycle();
                        throw th;
                    }
                    _reply.recycle();
                    _data.recycle();
                    // A result from the default implementation is returned without touching the
                    // reply parcel, which was never filled.
                    if (fromDefault) {
                        if (trap) {
                            int i3 = 7 / 0;
                        }
                        return _result;
                    }
                    int i4 = Application + 53;
                    StateListAnimator = i4 % 128;
                    if (i4 % 2 == 0) {
                        int i5 = 89 / 0;
                    }
                    return _result;
                } catch (Throwable undeclared$) {
                    throw rethrow$(undeclared$);
                }
            }

            @Override // com.calvitia.sdk.server.virtualservice.am.IActivityManager
            public boolean isAppPid(int pid) throws RemoteException {
                try {
                    Parcel _data = Parcel.obtain();
                    Parcel _reply = Parcel.obtain();
                    boolean _result = false;
                    boolean fromDefault = false;
                    boolean nonZero = false;
                    try {
                        _data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.am.IActivityManager");
                        _data.writeInt(pid);
                        if (!this.Activity.transact(2, _data, _reply, 0)) {
                            int i = Application + 69;
                            StateListAnimator = i % 128;
                            if (i % 2 == 0) {
                                IActivityManager defaultImpl = Stub.getDefaultImpl();
                                int i1 = 33 / 0;
                                fromDefault = defaultImpl != null;
                            } else {
                                fromDefault = Stub.getDefaultImpl() != null;
                            }
                            if (fromDefault) {
                                _result = Stub.getDefaultImpl().isAppPid(pid);
                            }
                        }
                        if (!fromDefault) {
                            _reply.readException();
                            // The boolean travels as an int. Any nonzero value means true and 0
                            // means false.
                            nonZero = _reply.readInt() != 0;
                        }
                    } catch (Throwable th) {
                        _reply.recycle();
                        _data.recycle();
                        throw th;
                    }
                    if (!fromDefault && nonZero) {
                        int i2 = StateListAnimator + 77;
                        Application = i2 % 128;
                        if (i2 % 2 == 0) {
                            _result = true;
                        }
                    }
                    _reply.recycle();
                    _data.recycle();
                    return _result;
                } catch (Throwable undeclared$) {
                    throw rethrow$(undeclared$);
                }
            }

            @Override // com.calvitia.sdk.server.virtualservice.am.IActivityManager
            public String getAppProcessName(int pid) throws RemoteException {
                try {
                    Parcel _data = Parcel.obtain();
                    Parcel _reply = Parcel.obtain();
                    String _result;
                    boolean fromDefault = false;
                    boolean trap = false;
                    try {
                        _data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.am.IActivityManager");
                        _data.writeInt(pid);
                        if (!this.Activity.transact(3, _data, _reply, 0)) {
                            int i = StateListAnimator + 3;
                            Application = i % 128;
                            fromDefault = Stub.getDefaultImpl() != null;
                        }
                        if (fromDefault) {
                            int i1 = StateListAnimator + 71;
                            Application = i1 % 128;
                            trap = i1 % 2 != 0;
                            _result = Stub.getDefaultImpl().getAppProcessName(pid);
                        } else {
                            _reply.readException();
                            // readString returns null when the service wrote a null string, so
                            // callers can get null here.
                            _result = _reply.readString();
                        }
                    } catch (Throwable th) {
                        _reply.recycle();
                        _data.recycle();
                        throw th;
                    }
                    _reply.recycle();
                    _data.recycle();
                    if (fromDefault) {
                        if (trap) {
                            int i2 = 15 / 0;
                        }
                        return _result;
                    }
                    int i3 = StateListAnimator + 63;
                    Application = i3 % 128;
                    if (i3 % 2 != 0) {
                        int length = ((Object[]) null).length;
                    }
                    return _result;
                } catch (Throwable undeclared$) {
                    throw rethrow$(undeclared$);
                }
            }

            @Override // com.calvitia.sdk.server.virtualservice.am.IActivityManager
            public List<String> getProcessPkgList(int pid) throws RemoteException {
                try {
                    int i = StateListAnimator + 33;
                    Application = i % 128;
                    Parcel _data = Parcel.obtain();
                    Parcel _reply = Parcel.obtain();
                    List<String> _result;
                    boolean fromDefault = false;
                    boolean trap = false;
                    try {
                        _data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.am.IActivityManager");
                        _data.writeInt(pid);
                        // Code 4 falls back only when transact returns false and a default
                        // implementation exists. In every other case the reply is parsed.
                        if (!this.Activity.transact(4, _data, _reply, 0) && Stub.getDefaultImpl() != null) {
                            int i1 = StateListAnimator + 63;
                            Application = i1 % 128;
                            fromDefault = true;
                            trap = i1 % 2 != 0;
                            _result = Stub.getDefaultImpl().getProcessPkgList(pid);
                        } else {
                            _reply.readException();
                            // createStringArrayList returns null when the service wrote a null
                            // list, rather than an empty list.
                            _result = _reply.createStringArrayList();
                        }
                    } catch (Throwable th) {
                        _reply.recycle();
                        _data.recycle();
                        throw th;
                    }
                    _reply.recycle();
                    _data.recycle();
                    if (fromDefault && trap) {
                        ((Proxy) null).super$hashCode();
                    }
                    return _result;
                } catch (Throwable undeclared$) {
                    throw rethrow$(undeclared$);
                }
            }

            @Override // com.calvitia.sdk.server.virtualservice.am.IActivityManager
            public int startActivities(Intent[] intents, String[] resolvedTypes, IBinder resultTo, Bundle options, String callingPackage, int userId) throws RemoteException {
                try {
                    Parcel _data = Parcel.obtain();
                    Parcel _reply = Parcel.obtain();
                    int _result;
                    boolean fromDefault = false;
                    boolean trap = false;
                    try {
                        _data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.am.IActivityManager");
                        // writeTypedArray writes the length and then each element behind its own
                        // presence flag. A null array is written as length -1. The receiver must
                        // read it with the matching typed-array call.
                        _data.writeTypedArray(intents, 0);
                        _data.writeStringArray(resolvedTypes);
                        _data.writeStrongBinder(resultTo);
                        // A 0/1 flag comes before the Bundle so the receiver knows whether one
                        // follows. Null options are sent as a single 0 with no payload.
                        if (options == null) {
                            _data.writeInt(0);
                        } else {
                            int i = Application + 37;
                            StateListAnimator = i % 128;
                            _data.writeInt(1);
                            options.writeToParcel(_data, 0);
                        }
                        // These writes must stay in the order the receiving side reads them.
                        // callingPackage comes before userId, after the optional Bundle.
                        _data.writeString(callingPackage);
                        _data.writeInt(userId);
                        if (!this.Activity.transact(5, _data, _reply, 0) && Stub.getDefaultImpl() != null) {
                            int i1 = Application + 3;
                            StateListAnimator = i1 % 128;
                            fromDefault = true;
                            trap = i1 % 2 == 0;
                            _result = Stub.getDefaultImpl().startActivities(intents, resolvedTypes, resultTo, options, callingPackage, userId);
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
                    if (fromDefault) {
                        if (trap) {
                            ((Proxy) null).super$hashCode();
                        }
                        return _result;
                    }
                    int i2 = Application + 47;
                    StateListAnimator = i2 % 128;
                    return _result;
                } catch (Throwable undeclared$) {
                    throw rethrow$(undeclared$);
                }
            }

            @Override // com.calvitia.sdk.server.virtualservice.am.IActivityManager
            public int startActivity(Intent intent, ActivityInfo activityInfo, IBinder resultTo, Bundle options, String callingPackage, int requestCode, String resolvedType, int userId) throws RemoteException {
                try {
                    int i = Application + 17;
                    StateListAnimator = i % 128;
                    Parcel _data = Parcel.obtain();
                    Parcel _reply = Parcel.obtain();
                    int _result;
                    boolean trap = false;
                    try {
                        _data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.am.IActivityManager");
                        if (i % 2 == 0) {
                            int length = ((Object[]) null).length;
                        }
                        // Intent and ActivityInfo each get the same 0/1 presence flag. Passing
                        // null for either sends only the flag.
                        if (intent != null) {
                            _data.writeInt(1);
                            intent.writeToParcel(_data, 0);
                        } else {
                            _data.writeInt(0);
                        }
                        if (activityInfo != null) {
                            _data.writeInt(1);
                            activityInfo.writeToParcel(_data, 0);
                        } else {
                            _data.writeInt(0);
                        }
                        _data.writeStrongBinder(resultTo);
                        if (options != null) {
                            int i1 = StateListAnimator + 13;
                            Application = i1 % 128;
                            _data.writeInt(1);
                            options.writeToParcel(_data, 0);
                        } else {
                            _data.writeInt(0);
                        }
                        _data.writeString(callingPackage);
                        _data.writeInt(requestCode);
                        _data.writeString(resolvedType);
                        _data.writeInt(userId);
                        // This is the same fallback rule with the test inverted. The reply is read
                        // when the remote handled code 6, or when there is no default
                        // implementation to route to.
                        if (this.Activity.transact(6, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                            _reply.readException();
                            _result = _reply.readInt();
                        } else {
                            int i2 = Application + 9;
                            StateListAnimator = i2 % 128;
                            trap = i2 % 2 == 0;
                            _result = Stub.getDefaultImpl().startActivity(intent, activityInfo, resultTo, options, callingPackage, requestCode, resolvedType, userId);
                        }
                    } catch (Throwable th) {
                        _reply.recycle();
                        _data.recycle();
                        throw th;
                    }
                    _reply.recycle();
                    _data.recycle();
                    if (trap) {
                        ((Proxy) null).super$hashCode();
                    }
                    return _result;
                } catch (Throwable undeclared$) {
                    throw rethrow$(undeclared$);
                }
            }
        }
    }
}
