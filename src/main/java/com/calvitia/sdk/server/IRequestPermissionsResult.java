/*
 * Defines a binder callback that takes a permission request's code, permission names and grant
 * results and returns a boolean. Stub is the receiving side: asInterface hands back the local
 * object when the binder lives in this process and otherwise wraps it in Proxy, while onTransact
 * unpacks transaction 1, calls the subclass's onResult and writes the boolean back as an int.
 * Proxy does the reverse, writing the arguments in the order Stub reads them. One process-wide
 * fallback, set once through setDefaultImpl, is what Proxy calls when transact reports failure.
 */
package com.calvitia.sdk.server;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IRequestPermissionsResult extends IInterface {
    /**
     * Across a process boundary this is delivered by Proxy and Stub as transaction 1, with the
     * boolean carried back in the reply parcel.
     */
    boolean onResult(int requestCode, String[] permissions, int[] grantResults) throws RemoteException;

    /**
     * Does nothing: onResult returns false and asBinder returns null, so there is no binder to
     * pass to another process.
     */
    public static class Default implements IRequestPermissionsResult {
        // State for the inserted control-flow checks
        private static int stateA = 1;
        private static int stateB = 0;

        @Override // com.calvitia.sdk.server.IRequestPermissionsResult
        public boolean onResult(int requestCode, String[] permissions, int[] grantResults) throws RemoteException {
            int tick = stateB + 43;
            stateA = tick % 128;
            int tick2 = stateA + 17;
            stateB = tick2 % 128;
            if ((tick2 % 2 != 0 ? '\r' : 'S') != 'S') {
                Object obj = null;
                obj.hashCode();
            }
            return false;
        }

        @Override // android.os.IInterface
        public IBinder asBinder() {
            int tick = stateA + 85;
            stateB = tick % 128;
            if ((tick % 2 != 0 ? '(' : 'H') != 'H') {
                Object obj = null;
                obj.hashCode();
            }
            return null;
        }
    }

    public static abstract class Stub extends Binder implements IRequestPermissionsResult {
        /**
         * Interface token that Proxy writes and onTransact checks with enforceInterface; both
         * sides must use the same string or the call is rejected.
         */
        private static final String DESCRIPTOR = "com.calvitia.sdk.server.IRequestPermissionsResult";
        /**
         * The code Proxy passes to transact, which onTransact compares against as the literal 1.
         */
        static final int TRANSACTION_onResult = 1;
        // State for the inserted control-flow checks
        private static int stateA = 1;
        private static int stateB = 0;

        @Override // android.os.IInterface
        public IBinder asBinder() {
            int tick = stateB + 3;
            stateA = tick % 128;
            if (tick % 2 == 0) {
                Object obj = null;
                obj.hashCode();
            }
            int tick2 = stateA + 57;
            stateB = tick2 % 128;
            return this;
        }

        public Stub() {
            // Registers this object under DESCRIPTOR so that queryLocalInterface in asInterface
            // finds it in the same process and no Proxy is needed.
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder, the binder's local object when it implements this
         * interface, and otherwise a Proxy that forwards calls through the binder.
         */
        public static IRequestPermissionsResult asInterface(IBinder binder) {
            if ((binder == null ? '2' : '\\') == '\\') {
                IInterface localInterface = binder.queryLocalInterface(DESCRIPTOR);
                if (localInterface != null) {
                    int base = stateA;
                    stateB = (base + 41) % 128;
                    if (localInterface instanceof IRequestPermissionsResult) {
                        int tick = base + 11;
                        stateB = tick % 128;
                        if (tick % 2 != 0) {
                            Object obj = null;
                            obj.hashCode();
                        }
                        return (IRequestPermissionsResult) localInterface;
                    }
                }
                // Reached when the binder has no matching local interface, for example when it
                // belongs to another process.
                return new Proxy(binder);
            }
            int tick2 = stateA + 77;
            stateB = tick2 % 128;
            if (tick2 % 2 != 0) {
                Object obj = null;
                obj.hashCode();
            }
            return null;
        }

        @Override // android.os.Binder
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            int tick = stateA + 97;
            stateB = tick % 128;
            // Any code other than 1 takes this branch: 1598968902 is Binder's interface-descriptor
            // query, answered with DESCRIPTOR, and every other code is left to Binder's default
            // handling.
            if ((code != 1 ? (char) 2 : '\r') != '\r') {
                if (!(code != 1598968902)) {
                    reply.writeString(DESCRIPTOR);
                    int tick2 = stateA + 1;
                    stateB = tick2 % 128;
                    return true;
                }
                int tick3 = stateA + 13;
                stateB = tick3 % 128;
                return super.onTransact(code, data, reply, flags);
            }
            // Reads in the order Proxy writes: token, request code, string array, int array;
            // changing the order on only one side corrupts the call.
            data.enforceInterface(DESCRIPTOR);
            int requestCode = data.readInt();
            String[] permissions = data.createStringArray();
            int[] grantResults = data.createIntArray();
            boolean onResult = onResult(requestCode, permissions, grantResults);
            // The no-exception marker must come before the result, because Proxy calls
            // readException before reading the int.
            reply.writeNoException();
            reply.writeInt(onResult ? 1 : 0);
            return true;
        }

        private static class Proxy implements IRequestPermissionsResult {
            // State for the inserted control-flow checks
            private static int stateA = 1;
            private static int stateB = 0;
            /**
             * Fallback shared by all proxies in the process, stored once through
             * Stub.setDefaultImpl.
             */
            public static IRequestPermissionsResult sDefaultImpl;
            /**
             * Binder of the remote Stub; onResult sends every call through its transact.
             */
            private IBinder remote;

            Proxy(IBinder binder) {
                this.remote = binder;
            }

            @Override // android.os.IInterface
            public IBinder asBinder() {
                int tick = stateA + 23;
                stateB = tick % 128;
                if (tick % 2 != 0) {
                    Object obj = null;
                    obj.hashCode();
                }
                return this.remote;
            }

            public String getInterfaceDescriptor() {
                int tick = stateA + 79;
                stateB = tick % 128;
                int tick2 = stateB + 97;
                stateA = tick2 % 128;
                if ((tick2 % 2 != 0 ? '#' : '0') != '0') {
                    return DESCRIPTOR;
                }
                Object obj = null;
                obj.hashCode();
                return DESCRIPTOR;
            }

            @Override // com.calvitia.sdk.server.IRequestPermissionsResult
            public boolean onResult(int requestCode, String[] permissions, int[] grantResults) throws RemoteException {
                int tick = stateA + 125;
                stateB = tick % 128;
                // Both parcels come from the pool and are recycled in the finally block, so this
                // also happens on the early fallback return or when an exception is thrown.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeInt(requestCode);
                    data.writeStringArray(permissions);
                    data.writeIntArray(grantResults);
                    // Flags 0 makes this a blocking two-way call, so the reply is filled in before
                    // transact returns.
                    boolean transact = this.remote.transact(1, data, reply, 0);
                    // When transact returns false and a fallback is set, the call goes to the
                    // fallback and the reply is never read.
                    if (!transact && Stub.getDefaultImpl() != null) {
                        int tick2 = stateA + 11;
                        stateB = tick2 % 128;
                        return Stub.getDefaultImpl().onResult(requestCode, permissions, grantResults);
                    }
                    // Rethrows any exception the remote side recorded; after that, any nonzero int
                    // counts as true, so 1 gives true and 0 gives false.
                    reply.readException();
                    int readInt = reply.readInt();
                    boolean result = false;
                    if (readInt != 0) {
                        int tick3 = stateB + 83;
                        stateA = tick3 % 128;
                        result = true;
                    }
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }

        /**
         * Stores the fallback only once: a call made while one is already stored throws
         * IllegalStateException, and a null argument returns false without storing anything.
         */
        public static boolean setDefaultImpl(IRequestPermissionsResult impl) {
            if (Proxy.sDefaultImpl == null) {
                int tick = stateB + 115;
                stateA = tick % 128;
                if ((tick % 2 == 0 ? '`' : '7') != '7') {
                    Object obj = null;
                    obj.hashCode();
                }
                // A non-null impl maps to 22 and passes on to be stored; null maps to '6', which
                // differs from 22, so the method returns false.
                if ((impl != null ? (char) 22 : '6') != 22) {
                    return false;
                }
                Proxy.sDefaultImpl = impl;
                int tick2 = stateB + 1;
                stateA = tick2 % 128;
                if (tick2 % 2 == 0) {
                    Object obj = null;
                    obj.hashCode();
                }
                return true;
            }
            throw new IllegalStateException("setDefaultImpl() called twice");
        }

        /**
         * Returns the fallback stored by setDefaultImpl, or null if none has been set.
         */
        public static IRequestPermissionsResult getDefaultImpl() {
            int tick = stateA + 99;
            stateB = tick % 128;
            IRequestPermissionsResult defaultImpl = Proxy.sDefaultImpl;
            if ((tick % 2 != 0 ? 'A' : 'N') != 'N') {
                int fault = 40 / 0;
            }
            int tick2 = stateA + 1;
            stateB = tick2 % 128;
            if ((tick2 % 2 != 0 ? '"' : 'd') != 'd') {
                int fault = 31 / 0;
            }
            return defaultImpl;
        }
    }
}
