/*
 * Defines a Binder IPC contract with one call that looks up a DomainVerificationUserState for a
 * string and an int, laid out in the standard AIDL shape. Callers turn an IBinder into the
 * interface through Stub.asInterface, which returns the local object when it lives in the same
 * process and a Proxy otherwise. The Proxy writes the interface token, the string and the int into
 * a Parcel, sends transaction code 1, then reads an exception slot, a presence flag and the
 * parcelled state. Stub.onTransact on the serving side reads and writes those same fields in the
 * same order. A process-wide fallback, set once through setDefaultImpl, answers when a transaction
 * is not delivered.
 */
package com.calvitia.sdk.server.virtualservice.pm.verify.domain;

import android.content.pm.verify.domain.DomainVerificationUserState;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IDomainVerificationManager extends IInterface {

    DomainVerificationUserState getDomainVerificationUserState(String str, int i) throws RemoteException;

    public static abstract class Stub extends Binder implements IDomainVerificationManager {
        private static final String DESCRIPTOR = "com.calvitia.sdk.server.virtualservice.pm.verify.domain.IDomainVerificationManager";
        /**
         * Must match the literal 1 used in Proxy.transact and checked in onTransact, or calls
         * reach super.onTransact instead.
         */
        static final int TRANSACTION_getDomainVerificationUserState = 1;

        private static class Proxy implements IDomainVerificationManager {
            /**
             * Static, so one fallback is shared by every Proxy in the process, and setDefaultImpl
             * lets it be set only once.
             */
            public static IDomainVerificationManager sDefaultImpl;
            private IBinder mRemote;

            Proxy(IBinder iBinder) {
                this.mRemote = iBinder;
            }

            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return Stub.DESCRIPTOR;
            }

            public DomainVerificationUserState getDomainVerificationUserState(String str, int i) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(str);
                    obtain.writeInt(i);
                    // Flags 0 make this a synchronous call that blocks until the reply parcel is
                    // filled.
                    boolean transact = this.mRemote.transact(1, obtain, obtain2, 0);
                    // Fall back to the default implementation when the remote call could not be delivered
                    if (!transact && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getDomainVerificationUserState(str, i);
                    }
                    // Rethrows any exception the serving side wrote, before any result bytes are
                    // read.
                    obtain2.readException();
                    // A 0 flag means the server returned null; any other value means a parcelled
                    // state follows.
                    if (obtain2.readInt() != 0) {
                        return DomainVerificationUserState.CREATOR.createFromParcel(obtain2);
                    }
                    return null;
                } finally {
                    // Both parcels are recycled on every exit path, including the fallback return
                    // and thrown exceptions.
                    obtain2.recycle();
                    obtain.recycle();
                }
            }
        }

        public Stub() {
            // Registering under DESCRIPTOR lets queryLocalInterface find this object, so
            // in-process callers skip parcelling.
            attachInterface(this, DESCRIPTOR);
        }

        public static IDomainVerificationManager asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface iInterface = iBinder.queryLocalInterface(DESCRIPTOR);
            if (iInterface instanceof IDomainVerificationManager) {
                return (IDomainVerificationManager) iInterface;
            }
            return new Proxy(iBinder);
        }

        public static IDomainVerificationManager getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        public static boolean setDefaultImpl(IDomainVerificationManager iDomainVerificationManager) {
            if (Proxy.sDefaultImpl != null) {
                // A second call throws even when the new value is null, while a first call with
                // null returns false and leaves the fallback unset.
                throw new IllegalStateException("setDefaultImpl() called twice");
            }
            if (iDomainVerificationManager == null) {
                return false;
            }
            Proxy.sDefaultImpl = iDomainVerificationManager;
            return true;
        }

        public IBinder asBinder() {
            return this;
        }

        public boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
            if (i == 1) {
                // Rejects parcels whose token differs from DESCRIPTOR; the string is read before
                // the int to match the Proxy's write order.
                parcel.enforceInterface(DESCRIPTOR);
                DomainVerificationUserState domainVerificationUserState = getDomainVerificationUserState(parcel.readString(), parcel.readInt());
                parcel2.writeNoException();
                if (domainVerificationUserState == null) {
                    parcel2.writeInt(0);
                } else {
                    parcel2.writeInt(1);
                    // Flag 1 is Parcelable.PARCELABLE_WRITE_RETURN_VALUE, marking the object as a
                    // return value.
                    domainVerificationUserState.writeToParcel(parcel2, 1);
                }
                return true;
            }
            // 1598968902 is IBinder.INTERFACE_TRANSACTION
            if (i == 1598968902) {
                parcel2.writeString(DESCRIPTOR);
                return true;
            }
            return super.onTransact(i, parcel, parcel2, i2);
        }
    }

    /**
     * No-op implementation that returns null for both the binder and the lookup.
     */
    class Default implements IDomainVerificationManager {

        public IBinder asBinder() {
            return null;
        }

        public DomainVerificationUserState getDomainVerificationUserState(String str, int i) throws RemoteException {
            return null;
        }
    }
}
