package com.calvitia.sdk.server.virtualservice.pm;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import com.calvitia.sdk.model.InstallConfig;
import com.calvitia.sdk.model.ResultParcel;
import com.calvitia.sdk.server.virtualservice.am.LaunchActivityInfo;

/**
 * Binder interface for the virtual package service. The descriptor string written as the interface
 * token identifies it on both ends of a transaction.
 */
public interface IPackageManager extends IInterface {

    /**
     * Server-side base. asBinder returns the stub itself, because the stub is the Binder.
     */
    abstract class Stub extends Binder implements IPackageManager {
        // Counters are stepped on every call; some parities deliberately throw.
        private static int Creator = 1;
        private static int Handler;
        static final int IBinder = 58;
        static final int StateListAnimator = 3;

        @Override
        public IBinder asBinder() {
            int i = Handler;
            int i2 = i + 19;
            // Taking the counter modulo 128 keeps it in 0..127; for example, 120 + 19 = 139 wraps
            // to 11.
            Creator = i2 % 128;
            if (i2 % 2 == 0) {
                int i3 = 37 / 0;
            }
            i += 125;
            Creator = i % 128;
            if (i % 2 == 0) {
                ((IPackageManager.Stub) null).super$hashCode();
            }
            return this;
        }

        /**
         * Client-side wrapper around a remote binder. Each method marshals its arguments in a
         * fixed order and sends them under its own transaction code, 1 through 6.
         */
        private static class Proxy implements IPackageManager {
            private static int Activity;
            private static int StateListAnimator = 1;
            /**
             * A process-wide fallback, set at most once through setDefaultImpl. It is used only
             * when transact returns false.
             */
            public static IPackageManager sDefaultImpl;
            private IBinder TaskDescription;

            Proxy(IBinder remote) {
                TaskDescription = remote;
            }

            @Override
            public IBinder asBinder() {
                int i = StateListAnimator + 91;
                Activity = i % 128;
                IBinder iBinder = TaskDescription;
                if (i % 2 != 0) {
                    ((Proxy) null).super$hashCode();
                }
                int i2 = StateListAnimator + 103;
                Activity = i2 % 128;
                if (i2 % 2 != 0) {
                    int length = ((Object[]) null).length;
                }
                return iBinder;
            }

            /**
             * This must equal the token written by every method, or the receiving side will reject
             * the call.
             */
            public String getInterfaceDescriptor() {
                int i = Activity;
                int i2 = i + 83;
                StateListAnimator = i2 % 128;
                if (i2 % 2 == 0) {
                    int length = ((Object[]) null).length;
                }
                i += 105;
                StateListAnimator = i % 128;
                if (i % 2 == 0) {
                    int i3 = 7 / 0;
                }
                return "com.calvitia.sdk.server.virtualservice.pm.IPackageManager";
            }
            
            @Override
            public ResultParcel installPackage(String packagePath, InstallConfig config, String callerPackage) throws RemoteException {
                try {
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try {
                        // The interface token must come first, so the receiving side can check the
                        // descriptor before it reads any argument.
                        data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                        data.writeString(packagePath);
                        // A nullable parcelable is sent as an int flag, 0 for null and 1 for
                        // present, followed by its body. The reader expects this exact
                        // flag-then-body order.
                        if (config == null) {
                            data.writeInt(0);
                        } else {
                            Activity = (StateListAnimator + 97) % 128;
                            data.writeInt(1);
                            config.writeToParcel(data, 0);
                        }
                        // The argument order is path, config flag and body, then caller package.
                        // Reordering any write breaks the receiving side's reads.
                        data.writeString(callerPackage);
                        ResultParcel _result;
                        // A false return from transact means the remote side did not handle code
                        // 1. Only then, and only if a default implementation is set, the call goes
                        // to that local fallback. Otherwise the reply is read as usual.
                        if (!TaskDescription.transact(1, data, reply, 0) && getDefaultImpl() != null) {
                            _result = getDefaultImpl().installPackage(packagePath, config, callerPackage);
                            Activity = (StateListAnimator + 97) % 128;
                            return _result;
                        }
                        // readException rethrows an exception reported by the remote side before
                        // any result is read. The reply's result int is only consumed after this
                        // call.
                        reply.readException();
                        // A result flag of 0 means the remote returned null, so no parcelable body
                        // follows.
                        if (reply.readInt() == 0) {
                            _result = null;
                        } else {
                            Activity = (StateListAnimator + 1) % 128;
                            _result = ResultParcel.CREATOR.createFromParcel(reply);
                        }
                        return _result;
                    } finally {
                        // Both parcels are recycled on every exit, including the early fallback
                        // return and thrown exceptions.
                        reply.recycle();
                        data.recycle();
                    }
                } catch (Throwable undeclared$) {
                    throw rethrow$(undeclared$);
                }
            }

            @Override
            public boolean uninstallPackage(String packageName, boolean keepData) throws RemoteException {
                try {
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try {
                        data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                        data.writeString(packageName);
                        // The boolean is sent as an int, 1 for true and 0 for false.
                        data.writeInt(keepData ? 1 : 0);
                        // Code 2 is uninstall. If transact fails and no default implementation is
                        // set, the method still falls through and reads the reply.
                        if (!TaskDescription.transact(2, data, reply, 0)) {
                            int i = Activity + 27;
                            StateListAnimator = i % 128;
                            IPackageManager defaultImpl = getDefaultImpl();
                            if (i % 2 == 0) {
                                int length = ((Object[]) null).length;
                            }
                            if (defaultImpl != null) {
                                return getDefaultImpl().uninstallPackage(packageName, keepData);
                            }
                        }
                        reply.readException();
                        boolean _result = false;
                        // Any nonzero reply value reads as true, not only 1.
                        if (reply.readInt() != 0) {
                            Activity = (StateListAnimator + 21) % 128;
                            _result = true;
                        }
                        return _result;
                    } finally {
                        reply.recycle();
                        data.recycle();
                    }
                } catch (Throwable undeclared$) {
                    throw rethrow$(undeclared$);
                }
            }

            @Override
            public boolean isPackageInstalled(String packageName) throws RemoteException {
                try {
                    int i = Activity + 107;
                    StateListAnimator = i % 128;
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try {
                        data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                        data.writeString(packageName);
                        // Code 3 is the installed-package query. The fallback is consulted only
                        // when transact returns false.
                        if (!TaskDescription.transact(3, data, reply, 0)) {
                            int i2 = StateListAnimator + 19;
                            Activity = i2 % 128;
                            IPackageManager defaultImpl = getDefaultImpl();
                            if (i2 % 2 != 0) {
                                int length = ((Object[]) null).length;
                            }
                            if (defaultImpl != null) {
                                return getDefaultImpl().isPackageInstalled(packageName);
                            }
                        }
                        reply.readException();
                        boolean result = false;
                        if (reply.readInt() != 0) {
                            StateListAnimator = (Activity + 41) % 128;
                            result = true;
                        }
                        return result;
                    } finally {
                        reply.recycle();
                        data.recycle();
                    }
                } catch (Throwable undeclared$) {
                    throw rethrow$(undeclared$);
                }
            }

            @Override
            public LaunchActivityInfo getLaunchActivityInfoForPackage(String packageName) throws RemoteException {
                try {
                    int i = StateListAnimator + 77;
                    Activity = i % 128;
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try {
                        data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                        data.writeString(packageName);
                        // Code 4 returns launch info, or null when the reply flag is 0.
                        if (!TaskDescription.transact(4, data, reply, 0)) {
                            int i2 = Activity + 75;
                            StateListAnimator = i2 % 128;
                            IPackageManager defaultImpl = getDefaultImpl();
                            if (i2 % 2 == 0) {
                                int length = ((Object[]) null).length;
                            }
                            if (defaultImpl != null) {
                                return getDefaultImpl().getLaunchActivityInfoForPackage(packageName);
                            }
                        }
                        reply.readException();
                        return reply.readInt() != 0 ? LaunchActivityInfo.CREATOR.createFromParcel(reply) : null;
                    } finally {
                        reply.recycle();
                        data.recycle();
                    }
                } catch (Throwable undeclared$) {
                    throw rethrow$(undeclared$);
                }
            }

            @Override
            public ResolveInfo resolveActivityAsUser(Intent intent, int flags, int userId) throws RemoteException {
                try {
                    int i = StateListAnimator + 101;
                    Activity = i % 128;
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try {
                        data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                        if (i % 2 != 0) {
                            int length = ((Object[]) null).length;
                        }
                        // The Intent uses the same 0/1 null flag as other parcelables. flags and
                        // userId follow its body in that order.
                        if (intent == null) {
                            data.writeInt(0);
                        } else {
                            StateListAnimator = (Activity + 53) % 128;
                            data.writeInt(1);
                            intent.writeToParcel(data, 0);
                        }
                        data.writeInt(flags);
                        data.writeInt(userId);
                        // Code 5. The fallback receives the original intent, flags and userId
                        // unchanged.
                        if (!TaskDescription.transact(5, data, reply, 0) && getDefaultImpl() != null) {
                            int i2 = StateListAnimator + 1;
                            Activity = i2 % 128;
                            ResolveInfo resolveActivityAsUser = getDefaultImpl().resolveActivityAsUser(intent, flags, userId);
                            if (i2 % 2 != 0) {
                                int length = ((Object[]) null).length;
                            }
                            return resolveActivityAsUser;
                        }
                        reply.readException();
                        ResolveInfo _result = null;
                        if (reply.readInt() != 0) {
                            int i2 = StateListAnimator + 17;
                            Activity = i2 % 128;
                            _result = ResolveInfo.CREATOR.createFromParcel(reply);
                            if (i2 % 2 != 0) {
                                ((Proxy) null).super$hashCode();
                            }
                        } else {
                            StateListAnimator = (Activity + 23) % 128;
                        }
                        return _result;
                    } finally {
                        reply.recycle();
                        data.recycle();
                    }
                } catch (Throwable undeclared$) {
                    throw rethrow$(undeclared$);
                }
            }

            /**
             * Code 6. Unlike the other methods, this one has no outer catch, so exceptions from
             * transact or readException propagate as they are.
             */
            @Override
            public SharedElementCallback<ReceiverInfo> getReceiverInfos(String packageName, String callerPackageName, int userId, boolean userOnly) throws RemoteException {
                int i = StateListAnimator + 77;
                Activity = i % 128;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                SharedElementCallback _result;
                try {
                    data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                    data.writeString(packageName);
                    data.writeString(callerPackageName);
                    data.writeInt(userId);
                    data.writeInt(userOnly ? 1 : 0);
                    // Fallback on a false transact return. Otherwise the reply is read, with 0
                    // meaning a null result.
                    if (!TaskDescription.transact(6, data, reply, 0) && getDefaultImpl() != null) {
                        _result = getDefaultImpl().getReceiverInfos(packageName, callerPackageName, userId, userOnly);
                    } else {
                        reply.readException();
                        if (reply.readInt() == 0) {
                            _result = null;
                        } else {
                            _result = SharedElementCallback.CREATOR.createFromParcel(reply);
                            StateListAnimator = (Activity + 43) % 128;
                        }
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                // Both parcels are recycled in the finally block before this return.
                return _result;
            }
        }

        /**
         * Installs the process-wide fallback. A second call throws IllegalStateException if one is
         * already set, even when impl is null. Passing null returns false and leaves the slot
         * empty.
         */
        public static boolean setDefaultImpl(IPackageManager impl) {
            int i = Handler + 119;
            Creator = i % 128;
            if (i % 2 != 0) {
                if (Proxy.sDefaultImpl != null) {
                    throw new IllegalStateException("setDefaultImpl() called twice");
                }
            } else {
                IPackageManager current = Proxy.sDefaultImpl;
                ((IPackageManager.Stub) null).super$hashCode();
                if (current != null) {
                    throw new IllegalStateException("setDefaultImpl() called twice");
                }
            }

            int i2 = Creator + 1;
            Handler = i2 % 128;
            if (i2 % 2 != 0) {
                int length = ((Object[]) null).length;
            }
            // A null impl is rejected after the duplicate check, so it never overwrites an
            // existing default.
            if (impl == null) {
                return false;
            }
            Proxy.sDefaultImpl = impl;
            Creator = (Handler + 21) % 128;
            return true;
        }

        /**
         * Returns null until setDefaultImpl has succeeded. The Proxy methods check for null before
         * using the result.
         */
        public static IPackageManager getDefaultImpl() {
            Creator = (Handler + 47) % 128;
            IPackageManager iPackageManager = Proxy.sDefaultImpl;
            int i = Handler + 81;
            Creator = i % 128;
            if (i % 2 == 0) {
                int length = ((Object[]) null).length;
            }
            return iPackageManager;
        }
    }
}
