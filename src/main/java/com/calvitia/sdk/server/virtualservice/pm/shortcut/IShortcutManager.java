/*
 * Defines a Binder IPC contract for three shortcut operations keyed by a package name: pinning one
 * shortcut, adding dynamic shortcuts and listing them. Callers obtain an implementation from
 * Stub.asInterface, which returns the local object when the binder lives in the same process and
 * otherwise wraps the binder in Proxy. Proxy writes the arguments into a Parcel in a fixed order
 * and sends a numbered transaction. Stub.onTransact on the serving side reads the arguments back
 * in that same order, calls the concrete method and writes the result. Nullable parcelables travel
 * as an int flag, 1 or 0, followed by the object only when the flag is 1.
 */
package com.calvitia.sdk.server.virtualservice.pm.shortcut;

import android.content.IntentSender;
import android.content.pm.ParceledListSlice;
import android.content.pm.ShortcutInfo;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

public interface IShortcutManager extends IInterface {

    /**
     * The returned boolean is the int the serving side writes into the reply, decoded as nonzero
     * means true; null info or resultIntent is sent as a 0 flag with no object.
     */
    boolean requestPinShortcut(String packageName, ShortcutInfo info, IntentSender resultIntent) throws RemoteException;

    boolean addDynamicShortcuts(String packageName, ParceledListSlice<ShortcutInfo> shortcutInfoList) throws RemoteException;

    ParceledListSlice<ShortcutInfo> getDynamicShortcuts(String packageName) throws RemoteException;

    abstract class Stub extends Binder implements IShortcutManager {

        /**
         * Transaction codes shared by Stub and Proxy; both sides must agree on each value or a
         * call reaches the wrong branch of onTransact.
         */
        static final int TRANSACTION_requestPinShortcut = 1;
        static final int TRANSACTION_addDynamicShortcuts = 2;
        static final int TRANSACTION_getDynamicShortcuts = 3;

        /**
         * Proxy writes this token before the arguments and enforceInterface checks it;
         * queryLocalInterface also looks objects up by it.
         */
        private static final String DESCRIPTOR = "com.calvitia.sdk.server.virtualservice.pm.shortcut.IShortcutManager";

        public Stub() {
            // Registering this object under DESCRIPTOR makes queryLocalInterface return it, so
            // asInterface can hand back the object itself in-process.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an IShortcutManager interface,
         * generating a proxy if needed.
         */
        public static IShortcutManager asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            // A binder in the same process that registered an IShortcutManager is returned
            // directly, so calls skip parceling; any other binder is wrapped in a Proxy.
            if (iin instanceof IShortcutManager) {
                return (IShortcutManager) iin;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        /**
         * Throws if a fallback is already set, whatever the argument; a null argument leaves the
         * fallback unset and returns false.
         */
        public static boolean setDefaultImpl(IShortcutManager imp) {
            if (Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            }
            if (imp != null) {
                Proxy.sDefaultImpl = imp;
                return true;
            }
            return false;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Each branch must read in exactly the order Proxy writes: token, package string, then
            // for each parcelable an int flag where 0 means null, followed by the object when the
            // flag is nonzero.
            if (code == TRANSACTION_requestPinShortcut) {
                data.enforceInterface(DESCRIPTOR);
                String _arg0 = data.readString();
                ShortcutInfo _arg1 = data.readInt() == 0 ? null : ShortcutInfo.CREATOR.createFromParcel(data);
                IntentSender _arg2 = data.readInt() != 0 ? IntentSender.CREATOR.createFromParcel(data) : null;
                boolean _result = requestPinShortcut(_arg0, _arg1, _arg2);
                // writeNoException comes before the result so that readException in Proxy finds
                // the no-error header and then reads the int, 1 for true and 0 for false.
                reply.writeNoException();
                reply.writeInt(_result ? 1 : 0);
                return true;
            } else if (code == TRANSACTION_addDynamicShortcuts) {
                data.enforceInterface(DESCRIPTOR);
                String _arg0 = data.readString();
                ParceledListSlice _arg1 = data.readInt() != 0 ? ParceledListSlice.CREATOR.createFromParcel(data) : null;
                boolean _result = addDynamicShortcuts(_arg0, _arg1);
                reply.writeNoException();
                reply.writeInt(_result ? 1 : 0);
                return true;
            } else if (code == TRANSACTION_getDynamicShortcuts) {
                data.enforceInterface(DESCRIPTOR);
                ParceledListSlice<ShortcutInfo> infos = getDynamicShortcuts(data.readString());
                reply.writeNoException();
                // A null list goes back as a lone 0 flag, which Proxy turns back into null without
                // reading a list.
                if (infos != null) {
                    reply.writeInt(1);
                    // PARCELABLE_WRITE_RETURN_VALUE marks the list as being written as a return
                    // value in the reply.
                    infos.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                } else {
                    reply.writeInt(0);
                }
                return true;
            } else if (code == IBinder.INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            // Unknown codes fall through to the default Binder handling.
            return super.onTransact(code, data, reply, flags);
        }

        public static IShortcutManager getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        private static class Proxy implements IShortcutManager {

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
            public boolean requestPinShortcut(String pkg, ShortcutInfo shortcutInfo, IntentSender resultIntent) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(pkg);
                    if (shortcutInfo != null) {
                        _data.writeInt(1);
                        shortcutInfo.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    if (resultIntent != null) {
                        _data.writeInt(1);
                        resultIntent.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    // transact returns false when the remote side did not handle the code; if a
                    // fallback is set, the call is then served by it with the original arguments,
                    // and otherwise the reply is read as usual.
                    if (!remote.transact(Stub.TRANSACTION_requestPinShortcut, _data, _reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().requestPinShortcut(pkg, shortcutInfo, resultIntent);
                    }
                    _reply.readException();
                    return _reply.readInt() != 0;
                } finally {
                    // Recycling both parcels in finally returns them to the pool on every path,
                    // including the early return through the fallback and any thrown
                    // RemoteException.
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean addDynamicShortcuts(String pkg, ParceledListSlice<ShortcutInfo> shortcutInfoList) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(pkg);
                    if (shortcutInfoList != null) {
                        _data.writeInt(1);
                        shortcutInfoList.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    if (!remote.transact(Stub.TRANSACTION_addDynamicShortcuts, _data, _reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().addDynamicShortcuts(pkg, shortcutInfoList);
                    }
                    _reply.readException();
                    return _reply.readInt() != 0;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public ParceledListSlice<ShortcutInfo> getDynamicShortcuts(String pkg) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(pkg);
                    if (!remote.transact(Stub.TRANSACTION_getDynamicShortcuts, _data, _reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getDynamicShortcuts(pkg);
                    }
                    _reply.readException();
                    // A 0 flag means the server returned null, so no list is read.
                    if (_reply.readInt() == 0) {
                        return null;
                    }
                    // The list is read right after the flag, matching the writeToParcel call in
                    // onTransact.
                    return ParceledListSlice.CREATOR.createFromParcel(_reply);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Process-wide fallback shared by every Proxy; it is set only through
             * Stub.setDefaultImpl and read through Stub.getDefaultImpl.
             */
            public static IShortcutManager sDefaultImpl;
        }
    }

    /**
     * No-op implementation: every call returns false or null without any IPC, and asBinder returns
     * null.
     */
    class Default implements IShortcutManager {

        @Override
        public IBinder asBinder() {
            return null;
        }

        @Override
        public boolean requestPinShortcut(String packageName, ShortcutInfo info, IntentSender resultIntent) throws RemoteException {
            return false;
        }

        @Override
        public boolean addDynamicShortcuts(String packageName, ParceledListSlice<ShortcutInfo> shortcutInfoList) throws RemoteException {
            return false;
        }

        @Override
        public ParceledListSlice<ShortcutInfo> getDynamicShortcuts(String packageName) throws RemoteException {
            return null;
        }

    }
}
