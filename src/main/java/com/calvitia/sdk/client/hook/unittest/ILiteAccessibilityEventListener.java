/*
 * Defines a one-method Binder interface that delivers an AccessibilityEvent across processes, in
 * the standard AIDL layout. The receiving side subclasses Stub, whose onTransact unpacks each
 * incoming call and invokes onAccessibilityEventListener. The sending side gets a Proxy from
 * asInterface, and that Proxy writes the event into a Parcel and transacts it. A process-wide
 * fallback, set once through setDefaultImpl, takes calls that the remote side reports as
 * unhandled. Default is an implementation that does nothing.
 */
package com.calvitia.sdk.client.hook.unittest;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.view.accessibility.AccessibilityEvent;

public interface ILiteAccessibilityEventListener extends IInterface {

    void onAccessibilityEventListener(AccessibilityEvent event) throws RemoteException;

    abstract class Stub extends Binder implements ILiteAccessibilityEventListener {
        /**
         * Proxy writes this string as the interface token and onTransact checks it with
         * enforceInterface, so both processes must use exactly the same value.
         */
        private static final String DESCRIPTOR = "com.calvitia.sdk.client.hook.unittest.ILiteAccessibilityEventListener";
        /**
         * Code 1 is the first value Binder leaves for user-defined calls (FIRST_CALL_TRANSACTION).
         */
        static final int TRANSACTION_onAccessibilityEventListener = 1;

        public Stub() {
            // Registering this object under DESCRIPTOR lets queryLocalInterface in the same
            // process return the Stub itself rather than a Proxy.
            this.attachInterface(this, DESCRIPTOR);
        }

        public static ILiteAccessibilityEventListener asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            // A local binder yields the Stub itself, so calls skip parceling; a remote binder
            // yields null here and gets wrapped in a Proxy below.
            IInterface iInterface = binder.queryLocalInterface(DESCRIPTOR);
            if (iInterface != null && iInterface instanceof ILiteAccessibilityEventListener) {
                return (ILiteAccessibilityEventListener) iInterface;
            }
            return new ILiteAccessibilityEventListener.Stub.Proxy(binder);
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_onAccessibilityEventListener:
                    data.enforceInterface(DESCRIPTOR);
                    AccessibilityEvent arg0;
                    // A leading int flag tells whether an event follows: 0 stands for null,
                    // matching what Proxy writes.
                    if (data.readInt() != 0) {
                        arg0 = AccessibilityEvent.CREATOR.createFromParcel(data);
                    } else {
                        arg0 = null;
                    }
                    this.onAccessibilityEventListener(arg0);
                    reply.writeNoException();
                    return true;
                default:
                    break;
            }
            // Codes not handled here go to Binder, which handles its own system codes and returns
            // false for anything else.
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements ILiteAccessibilityEventListener {
            /**
             * Static, so one fallback is shared by every Proxy in the process.
             */
            public static ILiteAccessibilityEventListener sDefaultImpl;
            private IBinder remote;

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
            public void onAccessibilityEventListener(AccessibilityEvent event) throws RemoteException {
                // Both Parcels come from a pool and are recycled in the finally block, even when
                // transact throws.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if (event != null) {
                        _data.writeInt(1);
                        event.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    // Flags 0 makes the call synchronous, so it blocks until the remote side has
                    // written its reply.
                    boolean _status = this.remote.transact(Stub.TRANSACTION_onAccessibilityEventListener, _data, _reply, 0);
                    // transact returns false when the remote side did not handle the code; the
                    // call then goes to the default implementation locally, if one is set.
                    if (!_status && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().onAccessibilityEventListener(event);
                        return;
                    }
                    // Rethrows any exception the remote side recorded in the reply; a reply from
                    // writeNoException passes.
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }

        /**
         * Once a fallback is stored, every later call throws, even one passing null; passing null
         * first returns false and leaves the fallback unset.
         */
        public static boolean setDefaultImpl(ILiteAccessibilityEventListener impl) {
            if (Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            }
            if (impl != null) {
                Proxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }

        public static ILiteAccessibilityEventListener getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }

    class Default implements ILiteAccessibilityEventListener {

        @Override
        public void onAccessibilityEventListener(AccessibilityEvent event) throws RemoteException {
        }

        @Override
        public IBinder asBinder() {
            return null;
        }
    }

}
