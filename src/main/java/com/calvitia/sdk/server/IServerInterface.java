/*
 * Defines the contract between a client and a server process for checking liveness, reading the
 * server's process id, registering event callbacks, looking up a service binder by package name,
 * registering a service class for a package, and checking readiness. Stub is the server side: it
 * receives each binder transaction, checks the interface token, calls the matching method on the
 * subclass and writes the result into the reply parcel. Proxy is the client side: it writes the
 * token and arguments in the same order Stub reads them, and reads the reply back. asInterface
 * chooses between the local object and a Proxy. When a transaction is not handled, Proxy falls
 * back to a process-wide default implementation set once through setDefaultImpl. Default answers
 * every call without doing any work, mostly with false, 0 or null.
 */
package com.calvitia.sdk.server;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.calvitia.sdk.event.IBinderEventCallback;

/**
 * @Tag ServerInterface
 * @Desc 跨进程Service对象的处理类
 */
public interface IServerInterface extends IInterface {

    /**
     * Sent as an int over the binder, and a nonzero reply is read as true.
     */
    boolean isAlive() throws RemoteException;

    int getPid() throws RemoteException;

    /**
     * The callback crosses as its binder, so a null callback arrives at the server as null.
     */
    void addBinderEventCallback(IBinderEventCallback callback) throws RemoteException;

    /**
     * The returned binder may be null; Proxy reads it back with readStrongBinder, and null passes
     * through as null.
     */
    IBinder getServiceBinder(String packageName) throws RemoteException;

    /**
     * Both strings are written as packageName and then serviceClassName, and Stub reads them in
     * that same order, so swapping either side would swap the values.
     */
    void registerService(String packageName, String serviceClassName) throws RemoteException;


    boolean isPrepared() throws RemoteException;

    /**
     * Server-side base class: a subclass supplies the six methods, and onTransact turns each
     * incoming code into one call on it.
     */
    abstract class Stub extends Binder implements IServerInterface {
        /**
         * Proxy writes this token with writeInterfaceToken, and Stub checks it with
         * enforceInterface before reading any argument. If the tokens differ, enforceInterface
         * throws SecurityException and the call is not run.
         */
        private static final String DESCRIPTOR = "com.calvitia.sdk.server.IServerInterface";
        /**
         * Both Stub and Proxy must use the same number for the same method. A code not listed here
         * falls through to Binder.onTransact.
         */
        static final int TRANSACTION_isAlive = 1, TRANSACTION_getPid = 2, TRANSACTION_addBinderEventCallback = 3, TRANSACTION_getServiceBinder = 4, TRANSACTION_registerService = 5, TRANSACTION_isPrepared = 6;


        public Stub() {
            // Registers this object under DESCRIPTOR, so queryLocalInterface on its binder returns
            // it within the same process.
            attachInterface(this, DESCRIPTOR);
        }

        public static IServerInterface asInterface(IBinder obj) {
            int i = callCounter + 45;
            lastCounter = i % 128;
            if (i % 2 != 0) {
                int x = 24 / 0;
            }
            // A null binder gives a null interface rather than a Proxy around nothing.
            if ((obj == null)) {
                return null;
            }
            // Non-null only when the binder lives in this process and was attached with the same
            // descriptor. In that case calls go straight to the object with no parceling.
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin != null) {
                int j = callCounter + 29;
                lastCounter = j % 128;
                if (j % 2 != 0) {
                    int length = ((Object[]) null).length;
                }
                if (iin instanceof IServerInterface) {
                    return ((IServerInterface) iin);
                }
            }
            // Used for a remote binder, or for a local object that is not an IServerInterface.
            // Every call then goes through transact.
            return new IServerInterface.Stub.Proxy(obj);
        }

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    // Answers the standard descriptor query without enforceInterface, since the
                    // caller is asking which interface this is.
                    reply.writeString(DESCRIPTOR);
                    int i = lastCounter + 73;
                    callCounter = i % 128;
                    if (i % 2 == 0) {
                        int length = ((Object[]) null).length;
                    }
                    return true;
                }
                case TRANSACTION_isAlive: {
                    // Each case checks the token first, so a parcel built for another interface is
                    // rejected before its data is read.
                    data.enforceInterface(DESCRIPTOR);
                    boolean result = this.isAlive();
                    // writeNoException must come before the result, because Proxy calls
                    // readException before reading the value.
                    reply.writeNoException();
                    // The boolean travels as 1 for true and 0 for false.
                    reply.writeInt(((result) ? (1) : (0)));
                    return true;
                }
                case TRANSACTION_getPid: {
                    data.enforceInterface(DESCRIPTOR);
                    int result = this.getPid();
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                case TRANSACTION_addBinderEventCallback: {
                    data.enforceInterface(DESCRIPTOR);
                    // A null binder in the parcel becomes a null callback, since asInterface
                    // returns null for null.
                    IBinderEventCallback callback = IBinderEventCallback.Stub.asInterface(data.readStrongBinder());
                    this.addBinderEventCallback(callback);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_getServiceBinder: {
                    data.enforceInterface(DESCRIPTOR);
                    java.lang.String packageName = data.readString();
                    // The binder is passed back unchanged, including null when the subclass
                    // returns null.
                    android.os.IBinder result = this.getServiceBinder(packageName);
                    reply.writeNoException();
                    reply.writeStrongBinder(result);
                    int i = lastCounter + 121;
                    callCounter = i % 128;
                    if (i % 2 == 0) {
                        int length = ((Object[]) null).length;
                    }
                    return true;
                }
                case TRANSACTION_registerService: {
                    data.enforceInterface(DESCRIPTOR);
                    // Read in the order Proxy wrote them: package name first, then class name.
                    java.lang.String packageName = data.readString();
                    java.lang.String serviceClassName = data.readString();
                    this.registerService(packageName, serviceClassName);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_isPrepared: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean result = this.isPrepared();
                    reply.writeNoException();
                    reply.writeInt(((result) ? (1) : (0)));
                    int i = lastCounter + 81;
                    callCounter = i % 128;
                    if (i % 2 == 0) {
                        int length = ((Object[]) null).length;
                    }
                    return true;
                }


            }
            // Unknown codes go to Binder, which handles the framework's built-in codes and returns
            // false for the rest.
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements IServerInterface {
            // Call counters; certain parities make calls throw
            private static int proxyCounter = 1;
            private static int proxyLast = 0;
            /**
             * Process-wide fallback used by every Proxy when transact returns false. It is written
             * only through setDefaultImpl.
             */
            public static IServerInterface sDefaultImpl;
            /**
             * Binder of the server. Every call is sent through it, and asBinder returns it.
             */
            private android.os.IBinder remote;

            Proxy(android.os.IBinder remote) {
                this.remote = remote;
            }

            @Override
            public android.os.IBinder asBinder() {
                int i = proxyLast + 95;
                proxyCounter = i % 128;
                if (i % 2 == 0) {
                    int length = ((Object[]) null).length;
                }
                return remote;
            }

            public java.lang.String getInterfaceDescriptor() {
                proxyLast = (proxyCounter + 99) % 128;
                proxyCounter = (proxyLast + 93) % 128;
                return DESCRIPTOR;
            }

            @Override
            public boolean isAlive() throws android.os.RemoteException {
                proxyCounter = (proxyLast + 83) % 128;
                // Both parcels come from the shared pool and are recycled in the finally block.
                // This also happens on an early return to the default implementation or when an
                // exception is thrown.
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                boolean result = false;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Flags 0 makes this a two-way call that waits for the reply. A false result
                    // means the remote side did not handle the code.
                    boolean _status = remote.transact(Stub.TRANSACTION_isAlive, data, reply, 0);
                    if (!_status) {
                        int i = proxyCounter + 19;
                        proxyLast = i % 128;
                        if (i % 2 != 0) {
                            IServerInterface.Stub.getDefaultImpl();
                            int length = ((Object[]) null).length;
                        }
                        if (IServerInterface.Stub.getDefaultImpl() != null) {
                            // Hands the whole call to the default implementation and skips reading
                            // the reply. The finally block still recycles both parcels.
                            return IServerInterface.Stub.getDefaultImpl().isAlive();
                        }
                    }
                    // Rethrows any exception the server wrote into the reply. On the normal path
                    // it consumes the no-exception marker before the result.
                    reply.readException();
                    // Any nonzero value counts as true, matching Stub's 1/0 encoding.
                    if (0 != reply.readInt()) {
                        proxyLast = (proxyCounter + 85) % 128;
                        result = true;
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return result;
            }

            @Override
            public int getPid() throws android.os.RemoteException {
                proxyCounter = (proxyLast + 31) % 128;
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                int result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = remote.transact(Stub.TRANSACTION_getPid, data, reply, 0);
                    if (!_status) {
                        proxyCounter = (proxyLast + 109) % 128;
                        if (IServerInterface.Stub.getDefaultImpl() != null) {
                            int i = proxyLast + 13;
                            proxyCounter = i % 128;
                            int pid = IServerInterface.Stub.getDefaultImpl().getPid();
                            if (i % 2 == 0) {
                                int length = ((Object[]) null).length;
                            }
                            return pid;
                        }
                    }
                    reply.readException();
                    // The reply holds the server's pid as written by Stub after the no-exception
                    // marker.
                    result = reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return result;
            }

            @Override
            public void addBinderEventCallback(IBinderEventCallback callback) throws RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    android.os.IBinder binder = null;
                    // A null callback is sent as a null binder, which Stub turns back into a null
                    // callback.
                    if (callback != null) {
                        proxyCounter = (proxyLast + 73) % 128;
                        binder = callback.asBinder();
                    }
                    data.writeStrongBinder(binder);
                    boolean _status = remote.transact(Stub.TRANSACTION_addBinderEventCallback, data, reply, 0);
                    // Unlike the other methods, the fallback check is a single condition. With no
                    // default implementation set, it still goes on to readException.
                    if (!_status && IServerInterface.Stub.getDefaultImpl() != null) {
                        proxyLast = (proxyCounter + 7) % 128;
                        IServerInterface.Stub.getDefaultImpl().addBinderEventCallback(callback);
                        proxyLast = (proxyCounter + 121) % 128;
                        return;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public android.os.IBinder getServiceBinder(java.lang.String packageName) throws android.os.RemoteException {
                proxyCounter = (proxyLast + 63) % 128;
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                android.os.IBinder result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // The string is written right after the token, because Stub reads it right
                    // after enforceInterface.
                    data.writeString(packageName);
                    boolean _status = remote.transact(Stub.TRANSACTION_getServiceBinder, data, reply, 0);
                    if (!_status) {
                        proxyCounter = (proxyLast + 123) % 128;
                        if (IServerInterface.Stub.getDefaultImpl() != null) {
                            proxyCounter = (proxyLast + 105) % 128;
                            return IServerInterface.Stub.getDefaultImpl().getServiceBinder(packageName);
                        }
                    }
                    reply.readException();
                    // Gives the binder the server returned, which may be null.
                    result = reply.readStrongBinder();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return result;
            }

            @Override
            public void registerService(java.lang.String packageName, java.lang.String serviceClassName) throws android.os.RemoteException {
                proxyCounter = (proxyLast + 11) % 128;
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(packageName);
                    // The second string follows the first, as Stub reads them in that order.
                    data.writeString(serviceClassName);
                    boolean _status = remote.transact(Stub.TRANSACTION_registerService, data, reply, 0);
                    if (!_status) {
                        proxyCounter = (proxyLast + 53) % 128;
                        if (IServerInterface.Stub.getDefaultImpl() != null) {
                            IServerInterface.Stub.getDefaultImpl().registerService(packageName, serviceClassName);
                            return;
                        }
                    }
                    // The method returns nothing, so the reply only carries the exception status.
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean isPrepared() throws RemoteException {
                proxyLast = (proxyCounter + 17) % 128;
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                boolean result = false;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = remote.transact(Stub.TRANSACTION_isPrepared, data, reply, 0);
                    if (!_status && IServerInterface.Stub.getDefaultImpl() != null) {
                        proxyLast = (proxyCounter + 117) % 128;
                        return IServerInterface.Stub.getDefaultImpl().isPrepared();
                    }
                    reply.readException();
                    // Same 1/0 decoding as isAlive.
                    if (0 != reply.readInt()) {
                        proxyLast = (proxyCounter + 29) % 128;
                        result = true;
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return result;
            }
        }

        // Call counters; certain parities make calls throw
        private static int callCounter = 1;
        private static int lastCounter = 0;

        /**
         * Stores the fallback for all Proxy instances. A second call after one has been stored
         * throws IllegalStateException. A null argument stores nothing and returns false.
         */
        public static boolean setDefaultImpl(IServerInterface impl) {
            if (Stub.Proxy.sDefaultImpl != null) {
                throw new IllegalStateException(("setDefaultImpl() called twice"));
            }
            int i = callCounter;
            lastCounter = (i + 55) % 128;
            if (impl == null) {
                i += 9;
                lastCounter = i % 128;
                if (i % 2 != 0) {
                    int length = ((Object[]) null).length;
                }
                return false;
            }

            int i2 = lastCounter + 63;
            callCounter = i2 % 128;
            Stub.Proxy.sDefaultImpl = impl;
            lastCounter = (callCounter + 109) % 128;
            return i2 % 2 != 0;
        }

        /**
         * Returns the stored fallback, or null if setDefaultImpl never stored one.
         */
        public static IServerInterface getDefaultImpl() {
            lastCounter = ((callCounter + 105) % 128);
            if (((callCounter + 105) % 2 != 0)) {
                IServerInterface serverInterface = Stub.Proxy.sDefaultImpl;
                int length = ((Object[]) null).length;
                return serverInterface;
            }

            return Stub.Proxy.sDefaultImpl;
        }

        /**
         * A Stub is its own binder, so the object itself is what gets passed across processes.
         */
        @Override
        public android.os.IBinder asBinder() {
            lastCounter = ((callCounter + 1) % 128);
            if ((callCounter + 1) % 2 != 0) {
                int length = ((Object[]) null).length;
            }
            return this;
        }
    }

    /**
     * Implementation that performs no work. isAlive returns false, getPid 0, getServiceBinder and
     * asBinder null, and the two void methods do nothing.
     */
    class Default implements IServerInterface {

        private static int defaultCounter = 1;
        private static int defaultLast = 0;

        @Override
        public boolean isAlive() throws RemoteException {
            int i = defaultLast;
            defaultCounter = ((i + 17) % 128);
            defaultCounter = ((i + 121) % 128);
            return false;
        }

        @Override
        public int getPid() throws RemoteException {
            defaultCounter = ((defaultLast + 19) % 128);
            return 0;
        }

        @Override
        public void addBinderEventCallback(IBinderEventCallback callback) throws RemoteException {
            defaultLast = ((defaultCounter + 17) % 128);
            int i = ((defaultCounter + 17) % 2);
        }

        @Override
        public IBinder getServiceBinder(String packageName) throws RemoteException {
            int i = defaultLast + 19;
            defaultCounter = i % 128;
            if (i % 2 == 0) {
                int length = ((Object[]) null).length;
            }
            return null;
        }

        @Override
        public void registerService(String packageName, String serviceClassName) throws RemoteException {
            defaultCounter = ((defaultLast + 31) % 128);
        }

        @Override
        public boolean isPrepared() throws RemoteException {
            int i = defaultCounter + 37;
            defaultLast = i % 128;
            return i % 2 != 0;
        }

        @Override
        public IBinder asBinder() {
            defaultCounter = ((defaultLast + 41) % 128);
            int i = ((defaultLast + 41) % 2);
            defaultLast = ((defaultCounter + 47) % 128);
            int i2 = ((defaultCounter + 47) % 2);
            return null;
        }
    }

}
