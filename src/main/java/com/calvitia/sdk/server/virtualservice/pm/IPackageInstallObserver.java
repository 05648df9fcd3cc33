/*
 * Sends a package install result, a string and an int, across a binder boundary. The caller side
 * uses Proxy and the receiving side uses Stub. Stub.asInterface returns the in-process Stub when
 * the binder already holds one, and otherwise wraps the binder in a Proxy. Proxy parcels the
 * arguments behind the descriptor token, and Stub.onTransact reads them back in the same order
 * before calling the implementation. A process-wide default implementation, stored once in
 * Proxy.sDefaultImpl, takes the call when the remote transact returns false. Default is an
 * implementation that does nothing.
 */
package com.calvitia.sdk.server.virtualservice.pm;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Contract shared by Stub, Proxy and Default: one call carrying a string and an int, which can
 * fail with RemoteException when it crosses processes.
 */
public interface IPackageInstallObserver extends IInterface {
    void packageInstalled(String str, int i) throws RemoteException;

    public static abstract class Stub extends Binder implements IPackageInstallObserver {
        /**
         * Serves as the interface token written by Proxy and checked by enforceInterface, as the
         * key for attachInterface and queryLocalInterface, and as the reply to
         * INTERFACE_TRANSACTION, so both sides must use the same string.
         */
        private static final String DESCRIPTOR = "com.calvitia.sdk.server.virtualservice.pm.IPackageInstallObserver";
        /**
         * Code 1 equals IBinder.FIRST_CALL_TRANSACTION and is the only user code onTransact
         * dispatches itself.
         */
        static final int TRANSACTION_packageInstalled = 1;
        // Obfuscation counters; some of their parities deliberately end in a runtime exception.
        private static int sOpCounter = 1;
        private static int sTempCounter;

        private static class Proxy implements IPackageInstallObserver {
            private static int sProxyOpCounter;
            private static int sProxyTempCounter = 1;
            /**
             * Process-wide fallback that receives calls when the remote binder does not handle the
             * transaction; only setDefaultImpl writes it and getDefaultImpl reads it.
             */
            public static IPackageInstallObserver sDefaultImpl;
            /**
             * Remote binder given by asInterface; all transactions from this proxy go through it.
             */
            private IBinder mRemote;

            Proxy(IBinder iBinder) {
                this.mRemote = iBinder;
            }

            public IBinder asBinder() {
                int i = sProxyOpCounter;
                int i1 = i + 1;
                sProxyTempCounter = i1 % 128;
                int i2 = i1 % 2;
                IBinder iBinder = this.mRemote;
                int i3 = i + 121;
                sProxyTempCounter = i3 % 128;
                if (i3 % 2 != 0) {
                    return iBinder;
                }
                Object[] array = null;
                int length = array.length;
                return iBinder;
            }

            public String getInterfaceDescriptor() {
                int i = sProxyTempCounter + 45;
                sProxyOpCounter = i % 128;
                if (i % 2 != 0) {
                    Object obj = null;
                    obj.hashCode();
                }
                return Stub.DESCRIPTOR;
            }

            /**
             * Writes the token first, then the string, then the int, which is exactly the order
             * onTransact reads them. Flag 0 makes the call synchronous, so the reply parcel is
             * filled before transact returns.
             */
            public void packageInstalled(String str, int i) throws RemoteException {
                int i2 = sProxyTempCounter + 27;
                sProxyOpCounter = i2 % 128;
                if (i2 % 2 == 0) {
                    Parcel obtain = Parcel.obtain();
                    Parcel obtain2 = Parcel.obtain();
                    try {
                        obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                        obtain.writeString(str);
                        obtain.writeInt(i);
                        // A true result means the remote side ran the call, and readException
                        // rethrows any exception it wrote into the reply. A false result means
                        // nothing handled the code.
                        if (this.mRemote.transact(TRANSACTION_packageInstalled, obtain, obtain2, 0)) {
                            obtain2.readException();
                        } else if (Stub.getDefaultImpl() != null) {
                            int i3 = sProxyOpCounter + 87;
                            sProxyTempCounter = i3 % 128;
                            int i4 = i3 % 2;
                            Stub.getDefaultImpl().packageInstalled(str, i);
                            int i5 = sProxyOpCounter + 53;
                            sProxyTempCounter = i5 % 128;
                            int i6 = i5 % 2;
                        } else {
                            obtain2.readException();
                        }
                    } finally {
                        obtain2.recycle();
                        obtain.recycle();
                    }
                } else {
                    Parcel obtain3 = Parcel.obtain();
                    Parcel obtain4 = Parcel.obtain();
                    try {
                        obtain3.writeInterfaceToken(Stub.DESCRIPTOR);
                        obtain3.writeString(str);
                        obtain3.writeInt(i);
                        // This counter parity sends transaction code 0.
                        if (this.mRemote.transact(0, obtain3, obtain4, 0)) {
                            obtain4.readException();
                        } else if (Stub.getDefaultImpl() != null) {
                            int i3 = sProxyOpCounter + 87;
                            sProxyTempCounter = i3 % 128;
                            int i4 = i3 % 2;
                            Stub.getDefaultImpl().packageInstalled(str, i);
                            int i5 = sProxyOpCounter + 53;
                            sProxyTempCounter = i5 % 128;
                            int i6 = i5 % 2;
                        } else {
                            obtain4.readException();
                        }
                    } finally {
                        obtain4.recycle();
                        obtain3.recycle();
                    }
                }
            }
        }

        /**
         * A null binder yields null. A binder in the same process returns the Stub it was attached
         * to, because the Stub constructor registered it under DESCRIPTOR, so calls skip
         * parceling. Any other binder gets a new Proxy.
         */
        public static IPackageInstallObserver asInterface(IBinder iBinder) {
            int i = sTempCounter;
            int i2 = i + 119;
            sOpCounter = i2 % 128;
            int i3 = i2 % 2;
            if (iBinder == null) {
                int i4 = i + 5;
                sOpCounter = i4 % 128;
                int i5 = i4 % 2;
                int i6 = i + 63;
                sOpCounter = i6 % 128;
                int i7 = i6 % 2;
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface(DESCRIPTOR);
            // The instanceof check guards against a local object registered under this descriptor
            // that does not implement the interface; such a binder is wrapped like a remote one.
            if (queryLocalInterface == null || !(queryLocalInterface instanceof IPackageInstallObserver)) {
                Proxy proxy = new Proxy(iBinder);
                int i4 = sTempCounter + 13;
                sOpCounter = i4 % 128;
                int i5 = i4 % 2;
                return proxy;
            }
            int i4 = sTempCounter + 111;
            sOpCounter = i4 % 128;
            int i5 = i4 % 2;
            return (IPackageInstallObserver) queryLocalInterface;
        }

        /**
         * Handles code 1 by unmarshalling and calling packageInstalled. INTERFACE_TRANSACTION
         * answers with DESCRIPTOR so a peer can identify the interface. Every other code is passed
         * to Binder.onTransact.
         */
        public boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
            int i3 = sTempCounter;
            int i5 = i3 + 85;
            sOpCounter = i5 % 128;
            if (i != TRANSACTION_packageInstalled) {
                if (i == INTERFACE_TRANSACTION) {
                    parcel2.writeString(DESCRIPTOR);
                    int i6 = sTempCounter + 13;
                    sOpCounter = i6 % 128;
                    if (i6 % 2 == 0) {
                        Object obj = null;
                        obj.hashCode();
                    }
                    return true;
                }
                int i7 = i3 + 29;
                sOpCounter = i7 % 128;
                int i8 = i7 % 2;
                boolean z = super.onTransact(i, parcel, parcel2, i2);
                int i9 = sTempCounter + 65;
                sOpCounter = i9 % 128;
                if (i9 % 2 == 0) {
                    int i10 = 62 / 0;
                }
                return z;
            }
            // Rejects a parcel whose leading token is not DESCRIPTOR by throwing, before any
            // argument is read.
            parcel.enforceInterface(DESCRIPTOR);
            packageInstalled(parcel.readString(), parcel.readInt());
            // Writing no exception lets the proxy's readException return normally for a call that
            // completed.
            parcel2.writeNoException();
            return true;
        }

        /**
         * Once a default is stored it is never replaced: a later call throws before reaching the
         * assignment. A null argument is never stored. Only a non-null argument is stored, and
         * true is then returned.
         */
        public static boolean setDefaultImpl(IPackageInstallObserver iPackageInstallObserver) {
            int i = sTempCounter + 87;
            sOpCounter = i % 128;
            if (i % 2 == 0) {
                IPackageInstallObserver current = Proxy.sDefaultImpl;
                int i2 = 83 / 0;
                if (current != null) {
                    throw new IllegalStateException("setDefaultImpl() called twice");
                }
            } else if (Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            }
            int i8 = sTempCounter + 9;
            int i9 = i8 % 128;
            sOpCounter = i9;
            if (i8 % 2 == 0) {
                int i10 = 47 / 0;
            }
            if (iPackageInstallObserver != null) {
                Proxy.sDefaultImpl = iPackageInstallObserver;
                int i11 = sOpCounter + 29;
                sTempCounter = i11 % 128;
                int i12 = i11 % 2;
                return true;
            }
            int i14 = i9 + 29;
            sTempCounter = i14 % 128;
            if (i14 % 2 != 0) {
                Object[] array = null;
                int length = array.length;
            }
            return false;
        }

        /**
         * Reads the same field that setDefaultImpl writes, so the result stays null until a
         * non-null default has been stored.
         */
        public static IPackageInstallObserver getDefaultImpl() {
            int i = sOpCounter;
            int i2 = i + 35;
            sTempCounter = i2 % 128;
            int i3 = i2 % 2;
            IPackageInstallObserver iPackageInstallObserver = Proxy.sDefaultImpl;
            if (i3 != 0) {
                Object obj = null;
                obj.hashCode();
            }
            int i4 = sTempCounter + 99;
            sOpCounter = i4 % 128;
            if (i4 % 2 != 0) {
                return iPackageInstallObserver;
            }
            Object obj2 = null;
            obj2.hashCode();
            return iPackageInstallObserver;
        }

        /**
         * Registering this object under DESCRIPTOR is what lets queryLocalInterface in asInterface
         * find it for in-process callers.
         */
        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * The Stub is itself the binder, so callers passing it to another process hand over this
         * object.
         */
        public IBinder asBinder() {
            int i = sOpCounter;
            int i2 = i + 55;
            sTempCounter = i2 % 128;
            int i3 = i2 % 2;
            int i4 = i + 74;
            int i5 = i4 - 1;
            sTempCounter = i5 % 128;
            int i6 = i5 % 2;
            return this;
        }
    }

    /**
     * Implementation that ignores every notification. Its asBinder returns null because no binder
     * stands behind it.
     */
    public static class Default implements IPackageInstallObserver {
        private static int sOpCounter = 1;
        private static int sTempCounter;

        public IBinder asBinder() {
            int i = sOpCounter + 107;
            sTempCounter = i % 128;
            if (i % 2 != 0) {
                Object obj = null;
                obj.hashCode();
            }
            return null;
        }

        /**
         * Performs no work with the string or the int, so calls routed here have no effect.
         */
        public void packageInstalled(String str, int i) throws RemoteException {
            int i2 = sTempCounter + 77;
            sOpCounter = i2 % 128;
            int i3 = i2 % 2;
        }
    }
}
