/*
 * Defines a Binder contract for delivering one Intent to a receiver that may live in another
 * process. The receiving side extends Stub, which registers itself under DESCRIPTOR and unpacks
 * incoming transactions into onReceive. Callers use asInterface, which returns either the local
 * object or a Proxy that writes the Intent into a Parcel and sends it over the IBinder. Proxy can
 * fall back to a process-wide default implementation set through setDefaultImpl. Default is a
 * no-op implementation.
 */
package com.calvitia.sdk.server.customservice.broadcast;

import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

@SuppressWarnings("ALL")
public interface IBroadcastReceiver extends IInterface {
    void onReceive(Intent intent) throws RemoteException;

    public static abstract class Stub extends Binder implements IBroadcastReceiver {
        //region Fields
        private static final String DESCRIPTOR = "com.calvitia.sdk.server.customservice.broadcast.IBroadcastReceiver";
        /**
         * The literal 1 used by onTransact and Proxy.transact must stay equal to this code.
         */
        static final int TRANSACTION_onReceive = 1;
        //endregion

        public Stub() {
            // Attaching under DESCRIPTOR lets queryLocalInterface in asInterface find this object
            // in the same process, so calls skip parceling.
            this.attachInterface(this, DESCRIPTOR);
        }

        //region Static Methods
        public static IBroadcastReceiver asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface localInterface = obj.queryLocalInterface(DESCRIPTOR);
            if (localInterface != null) {
                if (localInterface instanceof IBroadcastReceiver) {
                    return (IBroadcastReceiver) localInterface;
                }
            }
            // No local match means the binder is remote, so calls go through a Proxy.
            return new Proxy(obj);
        }
        //endregion

        //region Public Methods
        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            Intent intent = null;
            // INTERFACE_TRANSACTION is answered with the descriptor, and any other unknown code
            // goes to Binder's default handling.
            if (code != 1) {
                if (code == IBinder.INTERFACE_TRANSACTION) {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                return super.onTransact(code, data, reply, flags);
            }
            // This checks the token written by writeInterfaceToken in Proxy and throws if it
            // differs.
            data.enforceInterface(DESCRIPTOR);
            // A leading 0 means the sender passed a null Intent, so intent stays null. Any other
            // value means a parceled Intent follows.
            if (data.readInt() != 0) {
                intent = Intent.CREATOR.createFromParcel(data);
            }
            onReceive(intent);
            // Writing no exception lets the caller's readException return normally.
            reply.writeNoException();
            return true;
        }

        /**
         * A non-null default can be set only once. A second call throws, and a null argument
         * returns false without storing it.
         */
        public static boolean setDefaultImpl(IBroadcastReceiver iBroadcastReceiver) {
            if (Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            }
            if (iBroadcastReceiver == null) {
                return false;
            }
            Proxy.sDefaultImpl = iBroadcastReceiver;
            return true;
        }

        public static IBroadcastReceiver getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        @Override // android.os.IInterface
        public IBinder asBinder() {
            return this;
        }
        //endregion

        private static class Proxy implements IBroadcastReceiver {
            //region Fields
            public static IBroadcastReceiver sDefaultImpl;
            private IBinder remote;
            //endregion

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            //region Public Methods
            @Override // com.calvitia.sdk.server.customservice.broadcast.IBroadcastReceiver
            public void onReceive(Intent intent) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                // The finally block recycles both pooled parcels even if transact or readException
                // throws.
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (intent == null) {
                        data.writeInt(0);
                    } else {
                        data.writeInt(1);
                        intent.writeToParcel(data, 0);
                    }
                    // If the transaction is not handled and a default exists, the call runs
                    // locally on that default and the reply is not read.
                    if (!this.remote.transact(1, data, reply, 0)) {
                        if (Stub.getDefaultImpl() != null) {
                            Stub.getDefaultImpl().onReceive(intent);
                            return;
                        }
                    }
                    // This rethrows any exception the remote side wrote into the reply.
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // android.os.IInterface
            public IBinder asBinder() {
                return this.remote;
            }

            public String getInterfaceDescriptor() {
                return Stub.DESCRIPTOR;
            }
            //endregion
        }
    }

    /**
     * Accepts every Intent and does nothing with it. Its asBinder returns null because no binder
     * backs it.
     */
    class Default implements IBroadcastReceiver {
        @Override
        public void onReceive(Intent intent) throws RemoteException {
        }

        @Override // android.os.IInterface
        public IBinder asBinder() {
            return null;
        }
    }
}
