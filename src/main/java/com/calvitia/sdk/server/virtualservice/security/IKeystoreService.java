/*
 * Defines a Binder IPC contract of three operations, list, insert and del, each taking strings and
 * an int. Stub is the service side: it turns incoming transactions into calls on a subclass. Proxy
 * is the client side: it packs each call into a Parcel for a remote binder, and asInterface
 * chooses between Stub and Proxy. Default implements every operation as a no-op returning null. A
 * fallback registered once through setDefaultImpl is shared by all proxies and handles calls whose
 * transact returns false. Static counters in each class are rewritten on most calls and shared
 * across all instances and threads.
 */
package com.calvitia.sdk.server.virtualservice.security;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Both sides must agree on DESCRIPTOR and the transaction numbers, and Stub.onTransact must read
 * arguments in exactly the order Proxy writes them.
 */
public interface IKeystoreService extends IInterface {
    /**
     * Does nothing on insert and del, and returns null from list and asBinder, so it suits use as
     * a setDefaultImpl fallback.
     */
    public static class Default implements IKeystoreService {
        // Counters feeding the branch conditions below; their parity never takes the throwing branches.
        private static int sDefaultStateA = 1;
        private static int sDefaultStateB;

        /**
         * Returns null because Default is not backed by a Binder; the counter arithmetic before it
         * never changes the returned value.
         */
        public IBinder asBinder() {
            int i = sDefaultStateA + 111;
            int i2 = sDefaultStateB = i % 128;
            int i3 = i % 2;
            int i4 = i2 + 37;
            sDefaultStateA = i4 % 128;
            if ((i4 % 2 == 0 ? 0 : 1) != 0) {
                return null;
            }
            try {
                Object obj = null;
                int length = ((Object[]) obj).length;
                return null;
            } catch (Throwable th) {
                throw th;
            }
        }

        /**
         * Discards all arguments; only the shared counters change.
         */
        public void del(String str, int i, String str2) throws RemoteException {
            int i2 = sDefaultStateA + 1;
            sDefaultStateB = i2 % 128;
            int i3 = i2 % 2;
        }

        /**
         * Discards all arguments; only the shared counters change.
         */
        public void insert(String str, int i, String str2) throws RemoteException {
            int i2 = sDefaultStateB + 95;
            sDefaultStateA = i2 % 128;
            int i3 = i2 % 2;
        }

        /**
         * Returns null rather than an empty array, so callers must handle a null result.
         */
        public String[] list(String[] strArr, int i, String str) throws RemoteException {
            int i2 = sDefaultStateA;
            int i3 = i2 + 39;
            sDefaultStateB = i3 % 128;
            int i4 = i3 % 2;
            int i5 = i2 + 65;
            sDefaultStateB = i5 % 128;
            if (i5 % 2 != 0) {
                Object obj = null;
                int length = ((Object[]) obj).length;
            }
            return null;
        }
    }

    /**
     * Sent as transaction 3 with arguments in the order string, int, string, and no reply value.
     */
    void del(String str, int i, String str2) throws RemoteException;

    /**
     * Sent as transaction 2 with arguments in the order string, int, string, and no reply value.
     */
    void insert(String str, int i, String str2) throws RemoteException;

    /**
     * Sent as transaction 1. The reply array can be null if the implementation returned null.
     */
    String[] list(String[] strArr, int i, String str) throws RemoteException;

    /**
     * A concrete subclass implements the three operations and is handed out as the binder;
     * onTransact then calls those methods on incoming requests.
     */
    public static abstract class Stub extends Binder implements IKeystoreService {
        /**
         * These codes must match the numbers Proxy passes to transact and the branches in
         * onTransact.
         */
        static final int TRANSACTION_list = 1;
        static final int TRANSACTION_insert = 2;
        static final int TRANSACTION_del = 3;
        /**
         * Written as the interface token by Proxy, checked by enforceInterface, and used as the
         * key for queryLocalInterface.
         */
        private static final String DESCRIPTOR = "com.calvitia.sdk.server.virtualservice.security.IKeystoreService";
        // Counters feeding the branch conditions below; their parity never takes the throwing branches.
        private static int sStateA = 0;
        private static int sStateB = 1;

        public Stub() {
            // Registering under DESCRIPTOR lets queryLocalInterface return this object for
            // same-process callers, so asInterface can skip marshalling.
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * A null binder yields null. A binder with a local IKeystoreService under DESCRIPTOR is
         * returned as is. Anything else is wrapped in a new Proxy, so repeated calls on a remote
         * binder create a new wrapper each time.
         */
        public static IKeystoreService asInterface(IBinder iBinder) {
            int i = sStateA;
            int i2 = i + 59;
            sStateB = i2 % 128;
            int i3 = i2 % 2;
            if (iBinder == null) {
                int i4 = (i & 11) + (i | 11);
                sStateB = i4 % 128;
                if (i4 % 2 != 0) {
                    return null;
                }
                try {
                    Object[] objArr = null;
                    int length = objArr.length;
                    return null;
                } catch (Throwable th) {
                    throw th;
                }
            }
            // Non-null only when the binder was attached locally under this same descriptor.
            IInterface queryLocalInterface = iBinder.queryLocalInterface(DESCRIPTOR);
            if (queryLocalInterface != null) {
                int i5 = sStateA + 93;
                sStateB = i5 % 128;
                if (i5 % 2 == 0) {
                    boolean z = queryLocalInterface instanceof IKeystoreService;
                    int length2 = ((Object[]) null).length;
                }
                // A local object of some other type falls through and is wrapped in a Proxy like a
                // remote binder.
                if (queryLocalInterface instanceof IKeystoreService) {
                    int i6 = i5 % 128;
                    sStateB = i6;
                    int i7 = i5 % 2;
                    IKeystoreService iKeystoreService = (IKeystoreService) queryLocalInterface;
                    int i8 = ((i6 | 29) << 1) - (i6 ^ 29);
                    sStateA = i8 % 128;
                    if (i8 % 2 != 0) {
                        int length3 = ((Object[]) null).length;
                    }
                    return iKeystoreService;
                }
            }
            Proxy proxy = new Proxy(iBinder);
            int i9 = sStateA + 66 - 1;
            sStateB = i9 % 128;
            if (i9 % 2 == 0) {
                Object obj = null;
                int length4 = ((Object[]) obj).length;
            }
            return proxy;
        }

        public IBinder asBinder() {
            int i = sStateA;
            int i2 = (i & 27) + (i | 27);
            sStateB = i2 % 128;
            int i3 = i2 % 2;
            int i4 = ((i | 1) << 1) - (i ^ 1);
            sStateB = i4 % 128;
            if (i4 % 2 == 0) {
                int length = ((Object[]) null).length;
            }
            return this;
        }

        /**
         * The code i selects the operation, parcel holds the request and parcel2 receives the
         * reply. Returning true tells Binder the code was handled; Proxy treats false as unhandled
         * and may delegate to the default implementation.
         */
        public boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
            if (i == 1) {
                // enforceInterface throws SecurityException if the caller's token differs from
                // DESCRIPTOR, so a mismatched client is rejected before any argument is read.
                parcel.enforceInterface(DESCRIPTOR);
                // Arguments are evaluated left to right, matching Proxy's write order: array, then
                // int, then string.
                String[] list = list(parcel.createStringArray(), parcel.readInt(), parcel.readString());
                // The success marker must come before the result, because Proxy calls
                // readException before reading the array.
                parcel2.writeNoException();
                parcel2.writeStringArray(list);
                return true;
            }
            int i3 = sStateA;
            int i4 = (i3 & 107) + (i3 | 107);
            int i5 = i4 % 128;
            sStateB = i5;
            int i6 = i4 % 2;
            if (i == 2) {
                parcel.enforceInterface(DESCRIPTOR);
                // Reads string, int, string in the order Proxy.insert wrote them.
                insert(parcel.readString(), parcel.readInt(), parcel.readString());
                parcel2.writeNoException();
                int i7 = sStateA + 75;
                sStateB = i7 % 128;
                if (i7 % 2 == 0) {
                    Object obj = null;
                    try {
                        int length = ((Object[]) obj).length;
                    } catch (Throwable th) {
                        throw th;
                    }
                }
                return true;
            } else if (i == 3) {
                parcel.enforceInterface(DESCRIPTOR);
                // Same argument layout as insert, dispatched to del.
                del(parcel.readString(), parcel.readInt(), parcel.readString());
                parcel2.writeNoException();
                int i7 = sStateA + 33;
                sStateB = i7 % 128;
                if (i7 % 2 != 0) {
                    return true;
                }
                Object[] objArr = null;
                int length2 = objArr.length;
                return true;
            } else {
                int i7 = (i5 & 75) + (i5 | 75);
                int i8 = i7 % 128;
                sStateA = i8;
                int i9 = i7 % 2;
                // For this one code the reply carries only the descriptor string. Every other
                // unknown code goes to Binder's own onTransact.
                if (i != 1598968902) {
                    int i10 = (i8 + 2) - 1;
                    sStateB = i10 % 128;
                    int i11 = i10 % 2;
                    // The base handler decides the result for codes this interface does not
                    // define.
                    boolean onTransact = super.onTransact(i, parcel, parcel2, i2);
                    int i12 = sStateA;
                    int i13 = (i12 & 21) + (i12 | 21);
                    sStateB = i13 % 128;
                    int i14 = i13 % 2;
                    return onTransact;
                }
                parcel2.writeString(DESCRIPTOR);
                return true;
            }
        }

        /**
         * Wraps a remote binder. Each call obtains a request Parcel and a reply Parcel, writes the
         * token and arguments, runs transact, reads the reply and recycles both Parcels.
         */
        private static class Proxy implements IKeystoreService {
            // Counters feeding the branch conditions below; their parity never takes the throwing branches.
            private static int sProxyStateA = 0;
            private static int sProxyStateB = 1;
            /**
             * Static, so one fallback serves every Proxy in the process; it is written only
             * through Stub.setDefaultImpl.
             */
            public static IKeystoreService sDefaultImpl;
            /**
             * The remote endpoint every transact goes through; it is set once in the constructor.
             */
            private IBinder mRemote;

            Proxy(IBinder iBinder) {
                this.mRemote = iBinder;
            }

            /**
             * Exposes the wrapped remote binder so the interface can be passed on or compared by
             * binder identity.
             */
            public IBinder asBinder() {
                int i = sProxyStateB + 65;
                int i2 = sProxyStateA = i % 128;
                int i3 = i % 2;
                IBinder iBinder = this.mRemote;
                int i4 = i2 + 87;
                sProxyStateB = i4 % 128;
                int i5 = i4 % 2;
                return iBinder;
            }

            /**
             * Reports the same descriptor that Stub registers and checks.
             */
            public String getInterfaceDescriptor() {
                int i = sProxyStateA;
                int i2 = i + 29;
                sProxyStateB = i2 % 128;
                int i3 = i2 % 2;
                int i4 = i + 23;
                sProxyStateB = i4 % 128;
                int i5 = i4 % 2;
                return DESCRIPTOR;
            }

            /**
             * Writes the token, array, int and string, then sends transaction 1. If transact
             * returns false and a fallback exists, the fallback computes the result locally.
             * Otherwise readException rethrows any exception the service reported, and
             * createStringArray reads the returned array.
             */
            public String[] list(String[] strArr, int i, String str) throws RemoteException {
                boolean z;
                boolean z2 = false;
                String[] strArr2;
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    int i2 = sProxyStateA + 25;
                    sProxyStateB = i2 % 128;
                    if (i2 % 2 == 0) {
                        obtain.writeInterfaceToken(DESCRIPTOR);
                        obtain.writeStringArray(strArr);
                        obtain.writeInt(i);
                        obtain.writeString(str);
                        z = this.mRemote.transact(1, obtain, obtain2, 1);
                    } else {
                        obtain.writeInterfaceToken(DESCRIPTOR);
                        obtain.writeStringArray(strArr);
                        obtain.writeInt(i);
                        obtain.writeString(str);
                        z = this.mRemote.transact(1, obtain, obtain2, 0);
                    }
                    // Without a fallback, a false return still goes to readException and reads the
                    // reply as if handled.
                    if (!z && Stub.getDefaultImpl() != null) {
                        int i3 = sProxyStateB + 85;
                        sProxyStateA = i3 % 128;
                        z2 = i3 % 2 != 0;
                        strArr2 = Stub.getDefaultImpl().list(strArr, i, str);
                    } else {
                        obtain2.readException();
                        strArr2 = obtain2.createStringArray();
                    }
                } catch (Throwable th2) {
                    // Both Parcels go back to the pool before the exception propagates; on success
                    // the same two recycles run after the try.
                    obtain2.recycle();
                    obtain.recycle();
                    throw th2;
                }
                obtain2.recycle();
                obtain.recycle();
                if (z2) {
                    Object[] objArr = null;
                    int length = objArr.length;
                }
                return strArr2;
            }

            /**
             * Writes string, int, string and sends transaction 2. The finally block recycles both
             * Parcels on every path, including the early return after delegating to the fallback.
             */
            public void insert(String str, int i, String str2) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    int i2 = sProxyStateA + 95;
                    sProxyStateB = i2 % 128;
                    int i3 = i2 % 2;
                    obtain.writeInterfaceToken(DESCRIPTOR);
                    obtain.writeString(str);
                    obtain.writeInt(i);
                    obtain.writeString(str2);
                    // False means the remote side reported the code unhandled; delegation happens
                    // only if a fallback is registered.
                    if (!this.mRemote.transact(2, obtain, obtain2, 0)) {
                        int i4 = sProxyStateA + 111;
                        sProxyStateB = i4 % 128;
                        int i5 = i4 % 2;
                        if (Stub.getDefaultImpl() != null) {
                            Stub.getDefaultImpl().insert(str, i, str2);
                            return;
                        }
                    }
                    // Rethrows an exception written by the service; on success there is no reply
                    // payload to read.
                    obtain2.readException();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            /**
             * Writes string, int, string and sends the transaction. A false return with a fallback
             * present delegates to it; otherwise readException surfaces any remote exception.
             */
            public void del(String str, int i, String str2) throws RemoteException {
                boolean z;
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    int i2 = sProxyStateA + 109;
                    sProxyStateB = i2 % 128;
                    if (i2 % 2 == 0) {
                        obtain.writeInterfaceToken(DESCRIPTOR);
                        obtain.writeString(str);
                        obtain.writeInt(i);
                        obtain.writeString(str2);
                        z = this.mRemote.transact(5, obtain, obtain2, 0);
                    } else {
                        obtain.writeInterfaceToken(DESCRIPTOR);
                        obtain.writeString(str);
                        obtain.writeInt(i);
                        obtain.writeString(str2);
                        z = this.mRemote.transact(3, obtain, obtain2, 0);
                    }
                    if (!z && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().del(str, i, str2);
                        // This path returns early, so the Parcels are recycled here; the shared
                        // recycle calls further down only cover the fall-through path.
                        obtain2.recycle();
                        obtain.recycle();
                        return;
                    }
                    obtain2.readException();
                } catch (Throwable th2) {
                    obtain2.recycle();
                    obtain.recycle();
                    throw th2;
                }
                obtain2.recycle();
                obtain.recycle();
                int i3 = sProxyStateA + 91;
                sProxyStateB = i3 % 128;
                int i4 = i3 % 2;
            }
        }

        /**
         * Stores the process-wide fallback used by every Proxy. Throws IllegalStateException if
         * one is already stored. A null argument returns false and leaves the slot empty, so a
         * later call can still set it.
         */
        public static boolean setDefaultImpl(IKeystoreService iKeystoreService) {
            int i = sStateB + 27;
            sStateA = i % 128;
            int i2 = i % 2;
            if (Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            }
            int i3 = sStateB;
            int i4 = (i3 & 63) + (i3 | 63);
            sStateA = i4 % 128;
            int i5 = i4 % 2;
            if (iKeystoreService == null) {
                int i6 = ((i3 | 73) << 1) - (i3 ^ 73);
                sStateA = i6 % 128;
                if (i6 % 2 == 0) {
                    return false;
                }
                try {
                    Object[] objArr = null;
                    int length = objArr.length;
                    return false;
                } catch (Throwable th) {
                    throw th;
                }
            }
            int i7 = i3 + 7;
            sStateA = i7 % 128;
            int i8 = i7 % 2;
            Proxy.sDefaultImpl = iKeystoreService;
            return true;
        }

        /**
         * Returns the fallback stored by setDefaultImpl, or null if none was set. Proxy checks it
         * after each transact that returns false.
         */
        public static IKeystoreService getDefaultImpl() {
            int i = sStateA;
            int i2 = ((i | 35) << 1) - (i ^ 35);
            sStateB = i2 % 128;
            boolean z = i2 % 2 == 0;
            IKeystoreService iKeystoreService = Proxy.sDefaultImpl;
            if (z) {
                Object obj = null;
                int length = ((Object[]) obj).length;
            }
            int i3 = sStateB;
            int i4 = (i3 & 9) + (i3 | 9);
            sStateA = i4 % 128;
            if (i4 % 2 != 0) {
                int length2 = ((Object[]) null).length;
            }
            return iKeystoreService;
        }
    }
}
