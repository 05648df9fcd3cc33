package com.calvitia.sdk.server.virtualservice.settings;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.Map;

/**
 * Settings values of the virtual apps, kept by domain and key in the server process.
 */
public interface ISettingsProviderService extends IInterface {

    boolean isDomainExist(String domain) throws RemoteException;

    void putSettingsString(String domain, String key, String value) throws RemoteException;

    String getSettingsString(String domain, String key) throws RemoteException;

    int setConfigStringsForPrefix(String prefix, Map<String, String> keyValues) throws RemoteException;

    abstract class Stub extends Binder implements ISettingsProviderService {
        private static final String DESCRIPTOR = "com.calvitia.sdk.server.virtualservice.settings.ISettingsProviderService";
        static final int TRANSACTION_isDomainExist = IBinder.FIRST_CALL_TRANSACTION + 0;
        static final int TRANSACTION_putSettingsString = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_getSettingsString = IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_setConfigStringsForPrefix = IBinder.FIRST_CALL_TRANSACTION + 3;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static ISettingsProviderService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof ISettingsProviderService) {
                return (ISettingsProviderService) iin;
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
                case TRANSACTION_isDomainExist: {
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0 = data.readString();
                    boolean _result = this.isDomainExist(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_putSettingsString: {
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0 = data.readString();
                    String _arg1 = data.readString();
                    String _arg2 = data.readString();
                    this.putSettingsString(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_getSettingsString: {
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0 = data.readString();
                    String _arg1 = data.readString();
                    String _result = this.getSettingsString(_arg0, _arg1);
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_setConfigStringsForPrefix: {
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0 = data.readString();
                    Map<String, String> _arg1 = data.readHashMap(getClass().getClassLoader());
                    int _result = this.setConfigStringsForPrefix(_arg0, _arg1);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
            }
            return super.onTransact(code, data, reply, flags);
        }

        public static boolean setDefaultImpl(ISettingsProviderService impl) {
            if (Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            }
            if (impl == null) {
                return false;
            }
            Proxy.sDefaultImpl = impl;
            return true;
        }

        public static ISettingsProviderService getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        private static class Proxy implements ISettingsProviderService {
            static ISettingsProviderService sDefaultImpl;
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
            public boolean isDomainExist(String domain) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(domain);
                    boolean handled = this.mRemote.transact(Stub.TRANSACTION_isDomainExist, _data, _reply, 0);
                    if (!handled && getDefaultImpl() != null) {
                        return getDefaultImpl().isDomainExist(domain);
                    }
                    _reply.readException();
                    return _reply.readInt() != 0;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void putSettingsString(String domain, String key, String value) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(domain);
                    _data.writeString(key);
                    _data.writeString(value);
                    boolean handled = this.mRemote.transact(Stub.TRANSACTION_putSettingsString, _data, _reply, 0);
                    if (!handled && getDefaultImpl() != null) {
                        getDefaultImpl().putSettingsString(domain, key, value);
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public String getSettingsString(String domain, String key) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(domain);
                    _data.writeString(key);
                    boolean handled = this.mRemote.transact(Stub.TRANSACTION_getSettingsString, _data, _reply, 0);
                    if (!handled && getDefaultImpl() != null) {
                        return getDefaultImpl().getSettingsString(domain, key);
                    }
                    _reply.readException();
                    return _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int setConfigStringsForPrefix(String prefix, Map<String, String> keyValues) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(prefix);
                    _data.writeMap(keyValues);
                    boolean handled = this.mRemote.transact(Stub.TRANSACTION_setConfigStringsForPrefix, _data, _reply, 0);
                    if (!handled && getDefaultImpl() != null) {
                        return getDefaultImpl().setConfigStringsForPrefix(prefix, keyValues);
                    }
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }

    class Default implements ISettingsProviderService {
        @Override
        public boolean isDomainExist(String domain) throws RemoteException {
            return false;
        }

        @Override
        public void putSettingsString(String domain, String key, String value) throws RemoteException {
        }

        @Override
        public String getSettingsString(String domain, String key) throws RemoteException {
            return null;
        }

        @Override
        public int setConfigStringsForPrefix(String prefix, Map<String, String> keyValues) throws RemoteException {
            return 0;
        }

        @Override
        public IBinder asBinder() {
            return null;
        }
    }
}
