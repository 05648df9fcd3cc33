package com.calvitia.sdk.server.virtualservice.location;

import android.app.PendingIntent;
import android.location.ILocationListener;
import android.location.LastLocationRequest;
import android.location.Location;
import android.location.LocationRequest;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

/**
 * Location service of the virtual apps; the server passes the calls on to the host's location service.
 */
public interface ILocationManager extends IInterface {

    void requestLocationUpdates(LocationRequest request, ILocationListener listener, PendingIntent pendingIntent, String packageName, String attributionTag, String listenerId) throws RemoteException;

    void removeUpdates(ILocationListener listener, PendingIntent pendingIntent, String packageName) throws RemoteException;

    void locationCallbackFinished(ILocationListener listener) throws RemoteException;

    Location getLastLocation(LocationRequest request, String packageName, String attributionTag) throws RemoteException;

    Location getLastLocationApi31(String provider, LastLocationRequest request, String featureId, String attributionTag) throws RemoteException;

    void registerLocationListener(String provider, LocationRequest request, ILocationListener listener, String packageName, String attributionTag, String listenerId) throws RemoteException;

    void unregisterLocationListener(ILocationListener listener) throws RemoteException;

    abstract class Stub extends Binder implements ILocationManager {
        private static final String DESCRIPTOR = "com.calvitia.sdk.server.virtualservice.location.ILocationManager";
        static final int TRANSACTION_requestLocationUpdates = IBinder.FIRST_CALL_TRANSACTION + 0;
        static final int TRANSACTION_removeUpdates = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_locationCallbackFinished = IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_getLastLocation = IBinder.FIRST_CALL_TRANSACTION + 3;
        static final int TRANSACTION_getLastLocationApi31 = IBinder.FIRST_CALL_TRANSACTION + 4;
        static final int TRANSACTION_registerLocationListener = IBinder.FIRST_CALL_TRANSACTION + 5;
        static final int TRANSACTION_unregisterLocationListener = IBinder.FIRST_CALL_TRANSACTION + 6;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static ILocationManager asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof ILocationManager) {
                return (ILocationManager) iin;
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
                case TRANSACTION_requestLocationUpdates: {
                    data.enforceInterface(DESCRIPTOR);
                    LocationRequest _arg0 = data.readInt() != 0 ? LocationRequest.CREATOR.createFromParcel(data) : null;
                    ILocationListener _arg1 = ILocationListener.Stub.asInterface(data.readStrongBinder());
                    PendingIntent _arg2 = data.readInt() != 0 ? PendingIntent.CREATOR.createFromParcel(data) : null;
                    String _arg3 = data.readString();
                    String _arg4 = data.readString();
                    String _arg5 = data.readString();
                    this.requestLocationUpdates(_arg0, _arg1, _arg2, _arg3, _arg4, _arg5);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_removeUpdates: {
                    data.enforceInterface(DESCRIPTOR);
                    ILocationListener _arg0 = ILocationListener.Stub.asInterface(data.readStrongBinder());
                    PendingIntent _arg1 = data.readInt() != 0 ? PendingIntent.CREATOR.createFromParcel(data) : null;
                    String _arg2 = data.readString();
                    this.removeUpdates(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_locationCallbackFinished: {
                    data.enforceInterface(DESCRIPTOR);
                    ILocationListener _arg0 = ILocationListener.Stub.asInterface(data.readStrongBinder());
                    this.locationCallbackFinished(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_getLastLocation: {
                    data.enforceInterface(DESCRIPTOR);
                    LocationRequest _arg0 = data.readInt() != 0 ? LocationRequest.CREATOR.createFromParcel(data) : null;
                    String _arg1 = data.readString();
                    String _arg2 = data.readString();
                    Location _result = this.getLastLocation(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    if (_result != null) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_getLastLocationApi31: {
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0 = data.readString();
                    LastLocationRequest _arg1 = data.readInt() != 0 ? LastLocationRequest.CREATOR.createFromParcel(data) : null;
                    String _arg2 = data.readString();
                    String _arg3 = data.readString();
                    Location _result = this.getLastLocationApi31(_arg0, _arg1, _arg2, _arg3);
                    reply.writeNoException();
                    if (_result != null) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_registerLocationListener: {
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0 = data.readString();
                    LocationRequest _arg1 = data.readInt() != 0 ? LocationRequest.CREATOR.createFromParcel(data) : null;
                    ILocationListener _arg2 = ILocationListener.Stub.asInterface(data.readStrongBinder());
                    String _arg3 = data.readString();
                    String _arg4 = data.readString();
                    String _arg5 = data.readString();
                    this.registerLocationListener(_arg0, _arg1, _arg2, _arg3, _arg4, _arg5);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_unregisterLocationListener: {
                    data.enforceInterface(DESCRIPTOR);
                    ILocationListener _arg0 = ILocationListener.Stub.asInterface(data.readStrongBinder());
                    this.unregisterLocationListener(_arg0);
                    reply.writeNoException();
                    return true;
                }
            }
            return super.onTransact(code, data, reply, flags);
        }

        public static boolean setDefaultImpl(ILocationManager impl) {
            if (Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            }
            if (impl == null) {
                return false;
            }
            Proxy.sDefaultImpl = impl;
            return true;
        }

        public static ILocationManager getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        private static class Proxy implements ILocationManager {
            static ILocationManager sDefaultImpl;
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
            public void requestLocationUpdates(LocationRequest request, ILocationListener listener, PendingIntent pendingIntent, String packageName, String attributionTag, String listenerId) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if (request != null) {
                        _data.writeInt(1);
                        request.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    _data.writeStrongBinder(listener != null ? listener.asBinder() : null);
                    if (pendingIntent != null) {
                        _data.writeInt(1);
                        pendingIntent.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    _data.writeString(packageName);
                    _data.writeString(attributionTag);
                    _data.writeString(listenerId);
                    boolean handled = this.mRemote.transact(Stub.TRANSACTION_requestLocationUpdates, _data, _reply, 0);
                    if (!handled && getDefaultImpl() != null) {
                        getDefaultImpl().requestLocationUpdates(request, listener, pendingIntent, packageName, attributionTag, listenerId);
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void removeUpdates(ILocationListener listener, PendingIntent pendingIntent, String packageName) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongBinder(listener != null ? listener.asBinder() : null);
                    if (pendingIntent != null) {
                        _data.writeInt(1);
                        pendingIntent.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    _data.writeString(packageName);
                    boolean handled = this.mRemote.transact(Stub.TRANSACTION_removeUpdates, _data, _reply, 0);
                    if (!handled && getDefaultImpl() != null) {
                        getDefaultImpl().removeUpdates(listener, pendingIntent, packageName);
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void locationCallbackFinished(ILocationListener listener) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongBinder(listener != null ? listener.asBinder() : null);
                    boolean handled = this.mRemote.transact(Stub.TRANSACTION_locationCallbackFinished, _data, _reply, 0);
                    if (!handled && getDefaultImpl() != null) {
                        getDefaultImpl().locationCallbackFinished(listener);
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public Location getLastLocation(LocationRequest request, String packageName, String attributionTag) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if (request != null) {
                        _data.writeInt(1);
                        request.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    _data.writeString(packageName);
                    _data.writeString(attributionTag);
                    boolean handled = this.mRemote.transact(Stub.TRANSACTION_getLastLocation, _data, _reply, 0);
                    if (!handled && getDefaultImpl() != null) {
                        return getDefaultImpl().getLastLocation(request, packageName, attributionTag);
                    }
                    _reply.readException();
                    return _reply.readInt() != 0 ? Location.CREATOR.createFromParcel(_reply) : null;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public Location getLastLocationApi31(String provider, LastLocationRequest request, String featureId, String attributionTag) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(provider);
                    if (request != null) {
                        _data.writeInt(1);
                        request.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    _data.writeString(featureId);
                    _data.writeString(attributionTag);
                    boolean handled = this.mRemote.transact(Stub.TRANSACTION_getLastLocationApi31, _data, _reply, 0);
                    if (!handled && getDefaultImpl() != null) {
                        return getDefaultImpl().getLastLocationApi31(provider, request, featureId, attributionTag);
                    }
                    _reply.readException();
                    return _reply.readInt() != 0 ? Location.CREATOR.createFromParcel(_reply) : null;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void registerLocationListener(String provider, LocationRequest request, ILocationListener listener, String packageName, String attributionTag, String listenerId) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(provider);
                    if (request != null) {
                        _data.writeInt(1);
                        request.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    _data.writeStrongBinder(listener != null ? listener.asBinder() : null);
                    _data.writeString(packageName);
                    _data.writeString(attributionTag);
                    _data.writeString(listenerId);
                    boolean handled = this.mRemote.transact(Stub.TRANSACTION_registerLocationListener, _data, _reply, 0);
                    if (!handled && getDefaultImpl() != null) {
                        getDefaultImpl().registerLocationListener(provider, request, listener, packageName, attributionTag, listenerId);
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void unregisterLocationListener(ILocationListener listener) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongBinder(listener != null ? listener.asBinder() : null);
                    boolean handled = this.mRemote.transact(Stub.TRANSACTION_unregisterLocationListener, _data, _reply, 0);
                    if (!handled && getDefaultImpl() != null) {
                        getDefaultImpl().unregisterLocationListener(listener);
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

    class Default implements ILocationManager {
        @Override
        public void requestLocationUpdates(LocationRequest request, ILocationListener listener, PendingIntent pendingIntent, String packageName, String attributionTag, String listenerId) throws RemoteException {
        }

        @Override
        public void removeUpdates(ILocationListener listener, PendingIntent pendingIntent, String packageName) throws RemoteException {
        }

        @Override
        public void locationCallbackFinished(ILocationListener listener) throws RemoteException {
        }

        @Override
        public Location getLastLocation(LocationRequest request, String packageName, String attributionTag) throws RemoteException {
            return null;
        }

        @Override
        public Location getLastLocationApi31(String provider, LastLocationRequest request, String featureId, String attributionTag) throws RemoteException {
            return null;
        }

        @Override
        public void registerLocationListener(String provider, LocationRequest request, ILocationListener listener, String packageName, String attributionTag, String listenerId) throws RemoteException {
        }

        @Override
        public void unregisterLocationListener(ILocationListener listener) throws RemoteException {
        }

        @Override
        public IBinder asBinder() {
            return null;
        }
    }
}
