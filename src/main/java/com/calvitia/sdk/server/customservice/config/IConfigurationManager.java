/*
 * Defines a Binder IPC contract for reading and writing one ConfigurationContext and a
 * PackageConfiguration per package name, using the usual stub and proxy pattern. A caller turns an
 * IBinder into this interface with Stub.asInterface. It gets the Stub itself when the service
 * lives in the same process, and a Proxy otherwise. Proxy methods write the interface token and
 * arguments into a Parcel and send them under a transaction code; Stub.onTransact checks the
 * token, reads the arguments in the same order, calls the concrete method and writes the reply. A
 * nullable parcelable travels as an int presence flag (1 or 0) followed by its fields, and a
 * boolean travels as an int. When the remote side does not handle a transaction, a proxy can pass
 * the call to a default implementation registered once through Stub.setDefaultImpl.
 */
package com.calvitia.sdk.server.customservice.config;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.calvitia.sdk.model.ConfigurationContext;
import com.calvitia.sdk.model.PackageConfiguration;

/**
 * Services implement the four methods by extending Stub, and clients call them through whatever
 * asInterface returns, so both sides share this single contract.
 */
public interface IConfigurationManager extends IInterface {
    /**
     * Receiving side: the Binder framework delivers every incoming call to onTransact, which
     * dispatches on the transaction code to the abstract methods a concrete subclass supplies.
     */
    abstract class Stub extends Binder implements IConfigurationManager {
        /**
         * Interface token that each Proxy call writes first and each handled onTransact branch
         * checks with enforceInterface; if the two sides hold different strings, the call is
         * rejected before any argument is read.
         */
        private static final String DESCRIPTOR = "com.calvitia.sdk.server.customservice.config.IConfigurationManager";
        /**
         * Transaction codes shared by Proxy and onTransact: 1 sets the configuration, 2 gets it, 3
         * sets a package configuration and 4 gets one; changing a code on one side only would
         * route calls to the wrong method.
         */
        static final int TRANSACTION_getConfiguration = 2;
        static final int TRANSACTION_getPackageConfiguration = 4;
        static final int TRANSACTION_setConfiguration = 1;
        static final int TRANSACTION_setPackageConfiguration = 3;
        /**
         * Static counters stepped by the Stub methods and reduced modulo 128, so they stay in
         * 0..127; they are shared by every Stub instance.
         */
        private static int sIndex = 1;
        private static int sNext;

        public Stub() {
            // Registering this object under DESCRIPTOR is what lets queryLocalInterface return it
            // in the same process, so asInterface can skip the Proxy and calls become direct
            // method calls.
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder, the local object itself when it already implements this
         * interface, and otherwise a new Proxy around the binder.
         */
        public static IConfigurationManager asInterface(IBinder iBinder) {
            // Adding 66 and subtracting 1 is a plain step of 65, so sNext 10 gives i = 75 and
            // sIndex becomes 75.
            int i = (sNext + 66) - 1;
            int i1 = i % 128;
            sIndex = i1;
            int i2 = i % 2;
            if (iBinder == null) {
                // (a & b) + (a | b) always equals a + b, so i1 = 75 gives 198, and sNext becomes
                // 198 % 128 = 70.
                int i3 = (i1 & 123) + (i1 | 123);
                sNext = i3 % 128;
                if (i3 % 2 != 0) {
                    // throws NullPointerException
                    Object[] objArr = null;
                    int length = objArr.length;
                }
                return null;
            }
            // Asks the binder for a same-process object registered under this descriptor; a remote
            // binder returns null here.
            IInterface queryLocalInterface = iBinder.queryLocalInterface(DESCRIPTOR);
            if (queryLocalInterface != null) {
                int i4 = sNext;
                // (a ^ 1) + ((a & 1) << 1) adds the carry-free bits to the doubled carries, which
                // equals a + 1; for sNext 5 this gives 4 + 2 = 6.
                int i5 = (i4 ^ 1) + ((i4 & 1) << 1);
                sIndex = i5 % 128;
                if (i5 % 2 == 0) {
                    // throws NullPointerException
                    Object[] objArr = null;
                    int length = objArr.length;
                }
                // A local object registered under this descriptor that is not an
                // IConfigurationManager falls through to the Proxy branch instead of being cast.
                if (queryLocalInterface instanceof IConfigurationManager) {
                    int i6 = (sIndex + 108) - 1;
                    sNext = i6 % 128;
                    int i7 = i6 % 2;
                    return (IConfigurationManager) queryLocalInterface;
                }
            }
            // Reached for remote binders and for local objects of another type; every call then
            // goes through transact.
            return new Proxy(iBinder);
        }

        /**
         * The Stub is the Binder itself, so asBinder hands back this object rather than a wrapper.
         */
        public IBinder asBinder() {
            int i = (sIndex + 12) - 1;
            int i1 = i % 128;
            sNext = i1;
            if (i % 2 != 0) {
                // throws NullPointerException
                Object[] objArr = null;
                int length = objArr.length;
            }
            int i2 = (i1 & 119) + (i1 | 119);
            sIndex = i2 % 128;
            int i3 = i2 % 2;
            return this;
        }

        /**
         * Registers the fallback that Proxy uses when transact reports an unhandled call. It
         * returns true once an implementation is stored, returns false for null without storing
         * anything, and throws once a value is already stored.
         */
        public static boolean setDefaultImpl(IConfigurationManager iConfigurationManager) {
            int i = sNext + 123;
            sIndex = i % 128;
            int i1 = i % 2;
            if (Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            }
            int i2 = sIndex;
            int i3 = (i2 + 36) - 1;
            sNext = i3 % 128;
            int i4 = i3 % 2;
            if (iConfigurationManager != null) {
                int i5 = (i2 ^ 79) + ((i2 & 79) << 1);
                sNext = i5 % 128;
                boolean result = true;
                Proxy.sDefaultImpl = iConfigurationManager;
                int i6 = sNext;
                int i7 = (i6 & 43) + (i6 | 43);
                sIndex = i7 % 128;
                int i8 = i7 % 2;
                return result;
            }
            int i9 = i2 + 69;
            sNext = i9 % 128;
            if (i9 % 2 != 0) {
                // throws ArithmeticException
                int i10 = 64 / 0;
            }
            return false;
        }

        /**
         * Reads the shared Proxy.sDefaultImpl field, which stays null until setDefaultImpl stores
         * a non-null value.
         */
        public static IConfigurationManager getDefaultImpl() {
            int i = sNext;
            int i1 = (i & 33) + (i | 33);
            sIndex = i1 % 128;
            int i2 = i1 % 2;
            IConfigurationManager iConfigurationManager = Proxy.sDefaultImpl;
            int i3 = (sNext + 120) - 1;
            sIndex = i3 % 128;
            int i4 = i3 % 2;
            return iConfigurationManager;
        }

        /**
         * i is the transaction code, parcel the incoming data, parcel2 the reply and i2 the call
         * flags. It returns true for each code it handles itself and leaves every other code to
         * Binder.onTransact.
         */
        public boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
            int i3 = ((sNext + 18) - 1) % 128;
            sIndex = i3;
            int i4 = i3 % 2;
            // These defaults mean that a zero presence flag arrives as a null argument and a zero
            // boolean int arrives as false.
            boolean z = false;
            PackageConfiguration packageConfiguration = null;
            ConfigurationContext configurationContext = null;
            // INTERFACE_TRANSACTION is the framework's descriptor query and is answered with the
            // descriptor string alone, without a token check.
            if (i != INTERFACE_TRANSACTION) {
                int i5 = ((i3 + 84) - 1) % 128;
                sNext = i5;
                int i6 = i5 % 2;
                if (i != 1) {
                    if (i == 2) {
                        parcel.enforceInterface(DESCRIPTOR);
                        ConfigurationContext configuration = getConfiguration();
                        parcel2.writeNoException();
                        // Reply layout read by Proxy.getConfiguration: no-exception marker, then 1
                        // followed by the object, or just 0 for null.
                        if (configuration != null) {
                            parcel2.writeInt(1);
                            // Flag 1 is Parcelable.PARCELABLE_WRITE_RETURN_VALUE, marking the
                            // object as a return value rather than an argument.
                            configuration.writeToParcel(parcel2, 1);
                        } else {
                            parcel2.writeInt(0);
                        }
                        return true;
                    } else if (i != 3) {
                        if (i != 4) {
                            // Unknown codes go to Binder.onTransact, which handles the framework's
                            // own codes and returns false for the rest.
                            boolean onTransact = super.onTransact(i, parcel, parcel2, i2);
                            int i9 = (sIndex + 10) - 1;
                            sNext = i9 % 128;
                            int i10 = i9 % 2;
                            return onTransact;
                        }
                        parcel.enforceInterface(DESCRIPTOR);
                        // The package name is read as written by the proxy and may arrive as null
                        // if the caller passed null.
                        PackageConfiguration packageConfiguration2 = getPackageConfiguration(parcel.readString());
                        parcel2.writeNoException();
                        if (packageConfiguration2 != null) {
                            int i11 = sNext;
                            int i12 = (i11 ^ 19) + ((i11 & 19) << 1);
                            sIndex = i12 % 128;
                            int i13 = i12 % 2;
                            parcel2.writeInt(1);
                            packageConfiguration2.writeToParcel(parcel2, 1);
                        } else {
                            parcel2.writeInt(0);
                        }
                        return true;
                    } else {
                        // Code 3 reads token, package name, presence flag with optional
                        // PackageConfiguration, then the boolean int, the exact order
                        // Proxy.setPackageConfiguration writes them; reading out of order would
                        // misparse every later field.
                        parcel.enforceInterface(DESCRIPTOR);
                        String readString = parcel.readString();
                        if (parcel.readInt() != 0) {
                            int i14 = (sIndex + 80) - 1;
                            sNext = i14 % 128;
                            int i15 = i14 % 2;
                            packageConfiguration = PackageConfiguration.CREATOR.createFromParcel(parcel);
                        }
                        // Any non-zero int decodes as true; the proxy only writes 0 or 1.
                        if (parcel.readInt() != 0) {
                            int i16 = sIndex;
                            int i17 = (i16 + 80) - 1;
                            sNext = i17 % 128;
                            int i18 = i17 % 2;
                            int i19 = (i16 + 124) - 1;
                            sNext = i19 % 128;
                            int i20 = i19 % 2;
                            z = true;
                        }
                        setPackageConfiguration(readString, packageConfiguration, z);
                        // The no-exception marker is written only after the implementation
                        // returns, so the caller's readException succeeds only if the call
                        // completed.
                        parcel2.writeNoException();
                        return true;
                    }
                } else {
                    // Code 1 reads token, presence flag with optional ConfigurationContext, then
                    // the boolean int, mirroring Proxy.setConfiguration.
                    parcel.enforceInterface(DESCRIPTOR);
                    if (parcel.readInt() != 0) {
                        configurationContext = ConfigurationContext.CREATOR.createFromParcel(parcel);
                        int i21 = sIndex;
                        int i22 = (i21 ^ 51) + ((i21 & 51) << 1);
                        sNext = i22 % 128;
                        int i23 = i22 % 2;
                    }
                    if (parcel.readInt() != 0) {
                        int i24 = sIndex;
                        int i25 = (i24 ^ 85) + ((i24 & 85) << 1);
                        sNext = i25 % 128;
                        int i26 = i25 % 2;
                        int i27 = (i24 ^ 5) + ((i24 & 5) << 1);
                        sNext = i27 % 128;
                        int i28 = i27 % 2;
                        z = true;
                    } else {
                        int i29 = sIndex;
                        int i30 = ((i29 | 61) << 1) - (i29 ^ 61);
                        sNext = i30 % 128;
                        int i31 = i30 % 2;
                    }
                    setConfiguration(configurationContext, z);
                    parcel2.writeNoException();
                    return true;
                }
            } else {
                // Writing the descriptor into the reply is the whole answer to the framework's
                // interface query.
                parcel2.writeString(DESCRIPTOR);
                int i32 = sIndex;
                int i33 = (i32 ^ 77) + ((i32 & 77) << 1);
                sNext = i33 % 128;
                if (i33 % 2 == 0) {
                    return true;
                }
                // throws NullPointerException
                Object[] objArr = null;
                int length = objArr.length;
                return true;
            }
        }

        /**
         * Client side: holds the remote binder and turns each method call into one transaction,
         * obtaining a data and a reply Parcel and recycling both afterwards.
         */
        private static class Proxy implements IConfigurationManager {
            private static int sIndex = 1;
            private static int sNext;
            /**
             * Process-wide fallback shared by all proxies, written only through
             * Stub.setDefaultImpl.
             */
            public static IConfigurationManager sDefaultImpl;
            private IBinder mRemote;

            /**
             * Lets callers check which interface this proxy speaks; it returns the same token
             * written into every request.
             */
            public String getInterfaceDescriptor() {
                int i = sNext + 107;
                int i1 = i % 128;
                sIndex = i1;
                int i2 = i % 2;
                int i3 = i1 + 79;
                sNext = i3 % 128;
                if (i3 % 2 != 0) {
                    // throws NullPointerException
                    Object[] objArr = null;
                    int length = objArr.length;
                }
                return Stub.DESCRIPTOR;
            }

            /**
             * mRemote is kept as given and used for every transact; asInterface never passes null
             * here because it returns early for a null binder.
             */
            Proxy(IBinder iBinder) {
                this.mRemote = iBinder;
            }

            /**
             * Returns the wrapped remote binder, the object that transactions are actually sent
             * through.
             */
            public IBinder asBinder() {
                int i = sNext;
                int i2 = i + 51;
                sIndex = i2 % 128;
                int i4 = i2 % 2;
                IBinder iBinder = this.mRemote;
                int i3 = i + 29;
                sIndex = i3 % 128;
                if (i3 % 2 == 0) {
                    // throws NullPointerException
                    Object[] objArr = null;
                    int length = objArr.length;
                }
                return iBinder;
            }

            @Override // com.calvitia.sdk.server.customservice.config.IConfigurationManager
            public void setConfiguration(ConfigurationContext configurationContext, boolean z) throws RemoteException {
                // Parcels come from a shared pool and must be recycled exactly once, which the
                // finally block below guarantees.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean failed = false;
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // A presence int of 0 stands for a null ConfigurationContext, so the receiver
                    // knows not to unparcel anything.
                    if (configurationContext == null) {
                        data.writeInt(0);
                    } else {
                        int i = sIndex + 81;
                        sNext = i % 128;
                        int i1 = i % 2;
                        data.writeInt(1);
                        // Flag 0 marks a plain argument, unlike the return-value flag the Stub
                        // uses in replies.
                        configurationContext.writeToParcel(data, 0);
                    }
                    data.writeInt(z ? 1 : 0);
                    // If transact returns false and a default implementation exists, the call is
                    // handed to it and no reply is read; otherwise readException rethrows any
                    // exception the remote wrote into the reply.
                    if (this.mRemote.transact(1, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        int i2 = sIndex + 117;
                        sNext = i2 % 128;
                        int i3 = i2 % 2;
                        Stub.getDefaultImpl().setConfiguration(configurationContext, z);
                        failed = i3 != 0;
                    }
                } finally {
                    // Recycling in finally returns both Parcels to the pool even when transact
                    // throws RemoteException; neither Parcel may be touched after this.
                    reply.recycle();
                    data.recycle();
                }
                if (failed) {
                    // throws NullPointerException
                    Object[] objArr = null;
                    int length = objArr.length;
                }
            }

            @Override // com.calvitia.sdk.server.customservice.config.IConfigurationManager
            public ConfigurationContext getConfiguration() throws RemoteException {
                int i = sIndex + 85;
                sNext = i % 128;
                int i1 = i % 2;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    boolean transact = i1 != 0
                            ? this.mRemote.transact(4, data, reply, 1)
                            : this.mRemote.transact(2, data, reply, 0);
                    // An unhandled transaction with a registered default implementation returns
                    // that implementation's answer; with none, the reply is read as usual.
                    if (!transact) {
                        int i2 = sNext + 37;
                        sIndex = i2 % 128;
                        int i3 = i2 % 2;
                        if (Stub.getDefaultImpl() != null) {
                            return Stub.getDefaultImpl().getConfiguration();
                        }
                    }
                    reply.readException();
                    // The presence flag decides between unparceling and null, matching the layout
                    // onTransact writes for code 2.
                    return reply.readInt() != 0 ? ConfigurationContext.CREATOR.createFromParcel(reply) : null;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.calvitia.sdk.server.customservice.config.IConfigurationManager
            public void setPackageConfiguration(String str, PackageConfiguration packageConfiguration, boolean z) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean failed = false;
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeString(str);
                    if (packageConfiguration == null) {
                        data.writeInt(0);
                    } else {
                        int i = sNext + 51;
                        sIndex = i % 128;
                        if (i % 2 == 0) {
                            data.writeInt(1);
                        } else {
                            data.writeInt(1);
                        }
                        packageConfiguration.writeToParcel(data, 0);
                        int i2 = sNext + 103;
                        sIndex = i2 % 128;
                        int i3 = i2 % 2;
                    }
                    data.writeInt(z ? 1 : 0);
                    // Same fallback rule as setConfiguration: only an unhandled transaction with a
                    // registered default implementation skips readException.
                    if (this.mRemote.transact(3, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        int i4 = sIndex + 73;
                        sNext = i4 % 128;
                        int i5 = i4 % 2;
                        Stub.getDefaultImpl().setPackageConfiguration(str, packageConfiguration, z);
                        failed = i5 != 0;
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                if (failed) {
                    // throws ArithmeticException
                    int i6 = 46 / 0;
                }
            }

            @Override // com.calvitia.sdk.server.customservice.config.IConfigurationManager
            public PackageConfiguration getPackageConfiguration(String str) throws RemoteException {
                int i = sNext + 39;
                sIndex = i % 128;
                int i1 = i % 2;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeString(str);
                    boolean transact = i1 == 0
                            ? this.mRemote.transact(3, data, reply, 1)
                            : this.mRemote.transact(4, data, reply, 0);
                    // Falls back to the default implementation only when transact reports the code
                    // unhandled and one is registered.
                    if (!transact && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getPackageConfiguration(str);
                    }
                    reply.readException();
                    if (reply.readInt() == 0) {
                        return null;
                    }
                    int i2 = sIndex + 53;
                    sNext = i2 % 128;
                    int i3 = i2 % 2;
                    return PackageConfiguration.CREATOR.createFromParcel(reply);
                } finally {
                    // The finally block also runs after the early returns above, so the Parcels
                    // are recycled on every exit path.
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }

    /**
     * Implementation with no remote side: asBinder returns null, the getters return null when they
     * return, and the setters store nothing.
     */
    class Default implements IConfigurationManager {
        private static int sIndex;
        private static int sNext = 1;

        @Override // com.calvitia.sdk.server.customservice.config.IConfigurationManager
        public IBinder asBinder() {
            int i = sIndex + 53;
            int i1 = i % 128;
            sNext = i1;
            int i2 = i % 2;
            int i3 = i1 + 49;
            sIndex = i3 % 128;
            int i4 = i3 % 2;
            return null;
        }

        @Override // com.calvitia.sdk.server.customservice.config.IConfigurationManager
        public void setConfiguration(ConfigurationContext configurationContext, boolean z) throws RemoteException {
            int i = sIndex + 45;
            sNext = i % 128;
            int i2 = i % 2;
        }

        @Override // com.calvitia.sdk.server.customservice.config.IConfigurationManager
        public ConfigurationContext getConfiguration() throws RemoteException {
            int i = sNext + 71;
            int i1 = i % 128;
            sIndex = i1;
            int i2 = i % 2;
            int i3 = i1 + 107;
            sNext = i3 % 128;
            if (i3 % 2 != 0) {
                return null;
            }
            // throws NullPointerException
            Object[] objArr = null;
            int length = objArr.length;
            return null;
        }

        @Override // com.calvitia.sdk.server.customservice.config.IConfigurationManager
        public void setPackageConfiguration(String str, PackageConfiguration packageConfiguration, boolean z) throws RemoteException {
            int i = sIndex + 95;
            sNext = i % 128;
            if (i % 2 == 0) {
                // throws ArithmeticException
                int i1 = 55 / 0;
            }
        }

        @Override // com.calvitia.sdk.server.customservice.config.IConfigurationManager
        public PackageConfiguration getPackageConfiguration(String str) throws RemoteException {
            int i = sIndex + 107;
            sNext = i % 128;
            if (i % 2 == 0) {
                // throws NullPointerException
                Object[] objArr = null;
                int length = objArr.length;
            }
            return null;
        }
    }

    /**
     * Returns the current ConfigurationContext, or null when there is none; over Binder, null
     * travels as a 0 presence flag.
     */
    ConfigurationContext getConfiguration() throws RemoteException;

    /**
     * Looks up the configuration for the package name given in str; null is a valid result and is
     * sent as a 0 flag.
     */
    PackageConfiguration getPackageConfiguration(String str) throws RemoteException;

    /**
     * Replaces the configuration; a null context is allowed, and z travels as 0 or 1.
     */
    void setConfiguration(ConfigurationContext configurationContext, boolean z) throws RemoteException;

    /**
     * Stores a configuration under the package name str; null configurations are allowed, and z
     * travels as 0 or 1.
     */
    void setPackageConfiguration(String str, PackageConfiguration packageConfiguration, boolean z) throws RemoteException;
}
