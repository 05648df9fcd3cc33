package com.calvitia.sdk.client.hook.unittest;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The host's accessibility connection as seen by an instrumentation running in a virtual process.
 * The host passes its binder under "HostServiceConnection" in the instrumentation arguments, and
 * the virtual side registers a listener to receive the host's accessibility events.
 */
public interface ILiteAccessibilityServiceConnection extends IInterface {

    void setAccessibilityEventListener(ILiteAccessibilityEventListener listener) throws RemoteException;

    abstract class Stub extends Binder implements ILiteAccessibilityServiceConnection {
        private static final String DESCRIPTOR = "com.calvitia.sdk.client.hook.unittest.ILiteAccessibilityServiceConnection";
        static final int TRANSACTION_setAccessibilityEventListener = 1;

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Null for a null binder, the Stub itself in its own process, a Proxy otherwise.
         */
        public static ILiteAccessibilityServiceConnection asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface iInterface = binder.queryLocalInterface(DESCRIPTOR);
            if (iInterface instanceof ILiteAccessibilityServiceConnection) {
                return (ILiteAccessibilityServiceConnection) iInterface;
            }
            return new Proxy(binder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_setAccessibilityEventListener:
                    data.enforceInterface(DESCRIPTOR);
                    this.setAccessibilityEventListener(ILiteAccessibilityEventListener.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                default:
                    break;
            }
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements ILiteAccessibilityServiceConnection {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public void setAccessibilityEventListener(ILiteAccessibilityEventListener listener) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongBinder(listener != null ? listener.asBinder() : null);
                    this.remote.transact(Stub.TRANSACTION_setAccessibilityEventListener, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}
