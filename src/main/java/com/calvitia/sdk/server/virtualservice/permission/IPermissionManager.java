/*
 * Defines a Binder interface for checking permissions per package and recording permission grant
 * results, along with a Stub that decodes incoming transactions and a Proxy that encodes calls for
 * a remote binder. A caller gets an IPermissionManager through Stub.asInterface. A Stub in the
 * same process is returned directly; otherwise a Proxy wraps the binder and marshals each call
 * into a Parcel headed by the interface descriptor. onTransact reads arguments in the same order
 * the Proxy writes them, and writes a no-exception header before any result, which the Proxy
 * consumes with readException. When a proxied transact returns false, the Proxy falls back to a
 * process-wide default implementation registered once through setDefaultImpl.
 */
package com.calvitia.sdk.server.virtualservice.permission;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Every method can throw RemoteException when the call crosses a process boundary. Grant results
 * travel as int arrays next to the permission string arrays they accompany.
 */
public interface IPermissionManager extends IInterface {

    int checkPermission(String packageName, String permission) throws RemoteException;

    /**
     * Batch form of checkPermission. Over Binder the names go out with writeStringArray and the
     * results come back through createIntArray, so a null array in either direction arrives as
     * null.
     */
    int[] checkPermissions(String packageName, String[] permissions) throws RemoteException;

    void onRequestPermissionsResult(String[] permissions, int[] grantResults) throws RemoteException;

    /**
     * The package name, permission array and result array are read back by onTransact in exactly
     * this argument order.
     */
    void setPermissionResults(String packageName, String[] permissions, int[] grantResults) throws RemoteException;

    abstract class Stub extends Binder implements IPermissionManager {
        // Scrambled call counters; some of the branches they pick throw at once.
        private static int stateA = 1;
        private static int stateB = 0;
        /**
         * Transaction codes shared by Proxy and onTransact. Renumbering one side alone would send
         * calls to the wrong branch or to the framework fallback.
         */
        static final int TRANSACTION_checkPermission = 1;
        static final int TRANSACTION_checkPermissions = 2;
        static final int TRANSACTION_setPermissionResults = 3;
        static final int TRANSACTION_onRequestPermissionsResult = 4;
        /**
         * Written as the interface token by every Proxy call and checked by enforceInterface in
         * onTransact. It is also the key used with attachInterface and queryLocalInterface, so
         * both ends must use the same string.
         */
        private static final String DESCRIPTOR = "com.calvitia.sdk.server.virtualservice.permission.IPermissionManager";

        /**
         * Stores the fallback that Proxy uses when a transaction returns false. Once a non-null
         * impl is stored, any later call throws IllegalStateException. Passing null returns false
         * and leaves the slot empty, so a later call can still succeed.
         */
        public static boolean setDefaultImpl(IPermissionManager impl) {
            int next = stateB + 109;
            stateA = next % 128;
            if (next % 2 == 0) {
                ((Object) null).hashCode();
            }
            if (Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            }
            int next2 = stateB + 93;
            int mixed = next2 % 128;
            stateA = mixed;
            if (impl == null) {
                return false;
            }
            int next3 = (mixed & 0x53) + (mixed | 0x53);
            stateB = next3 % 128;
            Proxy.sDefaultImpl = impl;
            int current = stateA;
            int next4 = (current & 5) + (current | 5);
            stateB = next4 % 128;
            return true;
        }

        /**
         * Returns the stored fallback, or null if none was set. Proxy calls this after each failed
         * transact.
         */
        public static IPermissionManager getDefaultImpl() {
            int next = stateA + 125;
            stateB = next % 128;
            IPermissionManager impl = Proxy.sDefaultImpl;
            if (next % 2 != 0) {
                int length = ((Object[]) null).length;
            }
            return impl;
        }

        /**
         * Registers this object as the local implementation under DESCRIPTOR. That registration is
         * what lets asInterface in the same process hand back the Stub itself instead of wrapping
         * it in a Proxy.
         */
        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Null gives null. A binder whose local interface under DESCRIPTOR is an
         * IPermissionManager is returned as is, so its calls stay in-process with no parceling.
         * Any other binder is wrapped in a new Proxy.
         */
        public static IPermissionManager asInterface(IBinder iBinder) {
            int current = stateB;
            int next = current + 86 - 1;
            stateA = next % 128;
            if (iBinder == null) {
                current += 84;
                int next2 = current - 1;
                int mixed = next2 % 128;
                stateA = mixed;
                int next3 = (mixed & 0x3f) + (mixed | 0x3f);
                stateB = next3 % 128;
                return null;
            }
            // Finds an interface only when the binder lives in this process and was attached under
            // the same descriptor; a remote binder yields null here.
            IInterface iin = iBinder.queryLocalInterface(DESCRIPTOR);
            if (iin != null) {
                int mixed = stateA;
                int next2 = (mixed & 0x43) + (mixed | 0x43);
                stateB = next2 % 128;
                if (iin instanceof IPermissionManager) {
                    mixed += 59;
                    stateB = mixed % 128;
                    IPermissionManager manager = (IPermissionManager) iin;
                    if (mixed % 2 != 0) {
                        ((Object) null).hashCode();
                    }
                    return manager;
                }
            }
            // Also reached when a local interface exists but is not an IPermissionManager, so that
            // case is proxied rather than cast.
            return new Proxy(iBinder);
        }

        @Override
        public IBinder asBinder() {
            int current = stateB;
            int next = (current & 0x79) + (current | 0x79);
            int mixed = next % 128;
            stateA = mixed;
            int next2 = ((mixed | 0x29) << 1) - (mixed ^ 0x29);
            stateB = next2 % 128;
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            int current = stateA;
            int next = (current & 0x49) + (current | 0x49);
            stateB = next % 128;
            // Answered by writing only the descriptor string, with no interface check and no call
            // into the implementation.
            if (code == 1598968902) {
                reply.writeString(DESCRIPTOR);
                int next2 = stateB + 60 - 1;
                stateA = next2 % 128;
                if (next2 % 2 == 0) {
                    int trap = 64 / 0;
                }
                return true;
            }
            int next2 = (current ^ 0x1f) + ((current & 0x1f) << 1);
            stateB = next2 % 128;
            if (code == TRANSACTION_checkPermission) {
                // enforceInterface throws SecurityException if the token in data does not match
                // DESCRIPTOR, so a parcel built for another interface never reaches
                // checkPermission.
                data.enforceInterface(DESCRIPTOR);
                // Java evaluates arguments left to right, so the first readString is the package
                // name and the second is the permission, matching the write order in
                // Proxy.checkPermission.
                int checkPermission = checkPermission(data.readString(), data.readString());
                reply.writeNoException();
                reply.writeInt(checkPermission);
                return true;
            } else if (code == TRANSACTION_checkPermissions) {
                data.enforceInterface(DESCRIPTOR);
                int[] checkPermissions = checkPermissions(data.readString(), data.createStringArray());
                reply.writeNoException();
                reply.writeIntArray(checkPermissions);
                int next3 = stateA + 31;
                stateB = next3 % 128;
                if (next3 % 2 != 0) {
                    int trap = 68 / 0;
                }
                return true;
            } else if (code == TRANSACTION_setPermissionResults) {
                data.enforceInterface(DESCRIPTOR);
                // Three reads in order: package string, permission array, result array, matching
                // Proxy.setPermissionResults.
                setPermissionResults(data.readString(), data.createStringArray(), data.createIntArray());
                reply.writeNoException();
                int mixed = stateB;
                int next3 = (mixed & 0x13) + (mixed | 0x13);
                stateA = next3 % 128;
                if (next3 % 2 == 0) {
                    int trap = 92 / 0;
                }
                return true;
            } else if (code == TRANSACTION_onRequestPermissionsResult) {
                data.enforceInterface(DESCRIPTOR);
                // No package name here: just the two arrays, read in the order
                // Proxy.onRequestPermissionsResult writes them.
                onRequestPermissionsResult(data.createStringArray(), data.createIntArray());
                reply.writeNoException();
                return true;
            }
            // Unknown codes go to Binder.onTransact, which handles the framework's own codes and
            // otherwise returns false. That false status is what a calling Proxy sees before
            // trying the default implementation.
            boolean handled = super.onTransact(code, data, reply, flags);
            int next3 = stateA + 54 - 1;
            stateB = next3 % 128;
            if (next3 % 2 != 0) {
                int length = ((Object[]) null).length;
            }
            return handled;
        }

        /**
         * Client side of a remote binder. Each call obtains two Parcels, writes the token and
         * arguments, transacts, and recycles both parcels in finally. This returns them to the
         * pool even when transact, the fallback, or readException throws.
         */
        private static class Proxy implements IPermissionManager {
            private static int stateA = 1;
            private static int stateB = 0;
            private IBinder mRemote;
            /**
             * Process-wide fallback written only by Stub.setDefaultImpl and read through
             * Stub.getDefaultImpl.
             */
            public static IPermissionManager sDefaultImpl;

            Proxy(IBinder iBinder) {
                this.mRemote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                int next = stateA + 39;
                stateB = next % 128;
                IBinder binder = this.mRemote;
                if (next % 2 != 0) {
                    int trap = 74 / 0;
                }
                return binder;
            }

            /**
             * Returns the same descriptor that every call writes as its token. This method is not
             * part of IPermissionManager.
             */
            public String getInterfaceDescriptor() {
                int next = stateA + 27;
                int mixed = stateB = next % 128;
                int next2 = mixed + 33;
                stateA = next2 % 128;
                return DESCRIPTOR;
            }

            @Override
            public int checkPermission(String packageName, String permission) throws RemoteException {
                int next = stateA + 3;
                stateB = next % 128;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(packageName);
                    data.writeString(permission);
                    boolean status;
                    if (next % 2 == 0) {
                        status = this.mRemote.transact(TRANSACTION_checkPermission, data, reply, 0);
                    } else {
                        status = this.mRemote.transact(0, data, reply, 1);
                    }
                    // A false status means the remote did not handle the code. Only then, and only
                    // if a default exists, is the call rerouted, and the reply parcel is never
                    // read.
                    if (!status && Stub.getDefaultImpl() != null) {
                        int next2 = stateA + 79;
                        stateB = next2 % 128;
                        int result = Stub.getDefaultImpl().checkPermission(packageName, permission);
                        if (next2 % 2 != 0) {
                            int length = ((Object[]) null).length;
                        }
                        return result;
                    }
                    // readException rethrows any exception the remote side wrote in place of
                    // writeNoException, so readInt only runs after a clean reply header.
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int[] checkPermissions(String packageName, String[] permissions) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(packageName);
                    data.writeStringArray(permissions);
                    // Same fallback rule as checkPermission: the default is consulted only on a
                    // false status, and if none is set the method falls through to reading the
                    // reply.
                    if (!this.mRemote.transact(TRANSACTION_checkPermissions, data, reply, 0)) {
                        int next = stateA + 97;
                        stateB = next % 128;
                        if (Stub.getDefaultImpl() != null) {
                            int[] results = Stub.getDefaultImpl().checkPermissions(packageName, permissions);
                            int next2 = stateA + 115;
                            stateB = next2 % 128;
                            return results;
                        }
                    }
                    reply.readException();
                    // createIntArray returns null when the service replied with a null array.
                    return reply.createIntArray();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void setPermissionResults(String packageName, String[] permissions, int[] grantResults) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(packageName);
                    data.writeStringArray(permissions);
                    data.writeIntArray(grantResults);
                    // Flags 0 make this a blocking two-way call, so the reply exists to be checked
                    // below.
                    if (!this.mRemote.transact(TRANSACTION_setPermissionResults, data, reply, 0)) {
                        int next = stateA + 39;
                        stateB = next % 128;
                        IPermissionManager impl = Stub.getDefaultImpl();
                        if (next % 2 != 0) {
                            int trap = 59 / 0;
                        }
                        if (impl != null) {
                            Stub.getDefaultImpl().setPermissionResults(packageName, permissions, grantResults);
                            return;
                        }
                    }
                    // Even with no return value, the reply header is read so that an exception
                    // thrown by the service surfaces to the caller.
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                int next = stateA + 117;
                stateB = next % 128;
                if (next % 2 != 0) {
                    int length = ((Object[]) null).length;
                }
            }

            @Override
            public void onRequestPermissionsResult(String[] permissions, int[] grantResults) throws RemoteException {
                int next = stateB + 99;
                stateA = next % 128;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeStringArray(permissions);
                    data.writeIntArray(grantResults);
                    // Falls back to the default only when transact reports the code unhandled;
                    // otherwise any remote exception is rethrown by readException below.
                    if (!this.mRemote.transact(TRANSACTION_onRequestPermissionsResult, data, reply, 0)) {
                        int next2 = stateA + 71;
                        stateB = next2 % 128;
                        IPermissionManager impl = Stub.getDefaultImpl();
                        if (next2 % 2 != 0) {
                            ((Object) null).hashCode();
                        }
                        if (impl != null) {
                            Stub.getDefaultImpl().onRequestPermissionsResult(permissions, grantResults);
                            return;
                        }
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                int next3 = stateB + 33;
                stateA = next3 % 128;
                if (next3 % 2 == 0) {
                    int trap = 13 / 0;
                }
            }
        }
    }

    /**
     * No-op implementation that can be passed to setDefaultImpl. The checks report 0 or null
     * without looking at their arguments, and the two setters keep nothing from their input.
     */
    class Default implements IPermissionManager {
        private static int stateA = 1;
        private static int stateB = 0;

        @Override
        public IBinder asBinder() {
            int next = stateB + 123;
            int mixed = next % 128;
            stateA = mixed;
            if (next % 2 == 0) {
                int length = ((Object[]) null).length;
            }
            mixed += 7;
            stateB = mixed % 128;
            if (mixed % 2 != 0) {
                int length = ((Object[]) null).length;
            }
            return null;
        }

        @Override
        public int checkPermission(String packageName, String permission) throws RemoteException {
            int current = stateB;
            int next = current + 101;
            stateA = next % 128;
            int next2 = current + 83;
            stateA = next2 % 128;
            // Returns 0 for any package and permission.
            return 0;
        }

        @Override
        public int[] checkPermissions(String packageName, String[] permissions) throws RemoteException {
            int current = stateA;
            int next = current + 51;
            stateB = next % 128;
            int next2 = current + 83;
            stateB = next2 % 128;
            // Returns null rather than an empty array, so callers that index the result must check
            // for null first.
            return null;
        }

        @Override
        public void setPermissionResults(String packageName, String[] permissions, int[] grantResults) throws RemoteException {
            // The package and arrays are ignored; only the class's own counters change.
            int next = stateA + 85;
            stateB = next % 128;
        }

        @Override
        public void onRequestPermissionsResult(String[] permissions, int[] grantResults) throws RemoteException {
            int next = stateA + 57;
            stateB = next % 128;
            if (next % 2 != 0) {
                ((Object) null).hashCode();
            }
        }
    }
}
