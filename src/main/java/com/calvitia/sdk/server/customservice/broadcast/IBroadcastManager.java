package com.calvitia.sdk.server.customservice.broadcast;

import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Server-side broadcast hub: client processes register receiver binders for actions and send broadcasts through it.
 */
public interface IBroadcastManager extends IInterface {

    void registerReceiver(String[] actions, IBinder receiver) throws RemoteException;

    void unregisterReceiver(IBinder receiver) throws RemoteException;

    void sendBroadcast(Intent intent, boolean ordered) throws RemoteException;

    abstract class Stub extends Binder implements IBroadcastManager {
        private static final String DESCRIPTOR = "com.calvitia.sdk.server.customservice.broadcast.IBroadcastManager";
        static final int TRANSACTION_registerReceiver = IBinder.FIRST_CALL_TRANSACTION + 0;
        static final int TRANSACTION_unregisterReceiver = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_sendBroadcast = IBinder.FIRST_CALL_TRANSACTION + 2;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IBroadcastManager asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof IBroadcastManager) {
                return (IBroadcastManager) iin;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            switch (code) {
                case TRANSACTION_registerReceiver: {
                    data.enforceInterface(DESCRIPTOR);
                    String[] _arg0 = data.createStringArray();
                    IBinder _arg1 = data.readStrongBinder();
                    this.registerReceiver(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_unregisterReceiver: {
                    data.enforceInterface(DESCRIPTOR);
                    IBinder _arg0 = data.readStrongBinder();
                    this.unregisterReceiver(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_sendBroadcast: {
                    data.enforceInterface(DESCRIPTOR);
                    Intent _arg0 = data.readInt() != 0 ? Intent.CREATOR.createFromParcel(data) : null;
                    boolean _arg1 = data.readInt() != 0;
                    this.sendBroadcast(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
            }
            return super.onTransact(code, data, reply, flags);
        }

        public static boolean setDefaultImpl(IBroadcastManager impl) {
            if (Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            }
            if (impl == null) {
                return false;
            }
            Proxy.sDefaultImpl = impl;
            return true;
        }

        public static IBroadcastManager getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        private static class Proxy implements IBroadcastManager {
            static IBroadcastManager sDefaultImpl;
            private final IBinder mRemote;

            Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public void registerReceiver(String[] actions, IBinder receiver) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStringArray(actions);
                    _data.writeStrongBinder(receiver);
                    boolean handled = this.mRemote.transact(Stub.TRANSACTION_registerReceiver, _data, _reply, 0);
                    if (!handled && getDefaultImpl() != null) {
                        getDefaultImpl().registerReceiver(actions, receiver);
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void unregisterReceiver(IBinder receiver) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongBinder(receiver);
                    boolean handled = this.mRemote.transact(Stub.TRANSACTION_unregisterReceiver, _data, _reply, 0);
                    if (!handled && getDefaultImpl() != null) {
                        getDefaultImpl().unregisterReceiver(receiver);
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void sendBroadcast(Intent intent, boolean ordered) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if (intent != null) {
                        _data.writeInt(1);
                        intent.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    _data.writeInt(ordered ? 1 : 0);
                    boolean handled = this.mRemote.transact(Stub.TRANSACTION_sendBroadcast, _data, _reply, 0);
                    if (!handled && getDefaultImpl() != null) {
                        getDefaultImpl().sendBroadcast(intent, ordered);
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }

    class Default implements IBroadcastManager {
        @Override
        public void registerReceiver(String[] actions, IBinder receiver) throws RemoteException {
        }

        @Override
        public void unregisterReceiver(IBinder receiver) throws RemoteException {
        }

        @Override
        public void sendBroadcast(Intent intent, boolean ordered) throws RemoteException {
        }

        @Override
        public IBinder asBinder() {
            return null;
        }
    }
}
