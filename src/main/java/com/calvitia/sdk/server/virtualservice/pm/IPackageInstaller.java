package com.calvitia.sdk.server.virtualservice.pm;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;
import android.content.pm.IPackageInstallerCallback;
import android.content.pm.IPackageInstallerSession;

import com.calvitia.sdk.server.virtualservice.pm.installer.SessionInfo;
import com.calvitia.sdk.server.virtualservice.pm.installer.SessionParams;

import java.util.List;

/**
 * Package installer of the virtual apps, handed out by IPackageManager.getPackageInstaller.
 */
public interface IPackageInstaller extends IInterface {

    int createSession(SessionParams params, String installerPackageName, int userId) throws RemoteException;

    IPackageInstallerSession openSession(int sessionId) throws RemoteException;

    SessionInfo getSessionInfo(int sessionId) throws RemoteException;

    List<SessionInfo> getAllSessions(int userId) throws RemoteException;

    List<SessionInfo> getMySessions(String installerPackageName, int userId) throws RemoteException;

    void abandonSession(int sessionId) throws RemoteException;

    void registerCallback(IPackageInstallerCallback callback, int userId) throws RemoteException;

    void unregisterCallback(IPackageInstallerCallback callback) throws RemoteException;

    abstract class Stub extends Binder implements IPackageInstaller {
        private static final String DESCRIPTOR = "com.calvitia.sdk.server.virtualservice.pm.IPackageInstaller";
        static final int TRANSACTION_createSession = FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_openSession = FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_getSessionInfo = FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_getAllSessions = FIRST_CALL_TRANSACTION + 3;
        static final int TRANSACTION_getMySessions = FIRST_CALL_TRANSACTION + 4;
        static final int TRANSACTION_abandonSession = FIRST_CALL_TRANSACTION + 5;
        static final int TRANSACTION_registerCallback = FIRST_CALL_TRANSACTION + 6;
        static final int TRANSACTION_unregisterCallback = FIRST_CALL_TRANSACTION + 7;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IPackageInstaller asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof IPackageInstaller) {
                return (IPackageInstaller) iin;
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
            if (code >= TRANSACTION_createSession && code <= TRANSACTION_unregisterCallback) {
                data.enforceInterface(DESCRIPTOR);
            }
            switch (code) {
                case TRANSACTION_createSession: {
                    SessionParams params = data.readInt() != 0 ? SessionParams.CREATOR.createFromParcel(data) : null;
                    int result = createSession(params, data.readString(), data.readInt());
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                case TRANSACTION_openSession: {
                    IPackageInstallerSession result = openSession(data.readInt());
                    reply.writeNoException();
                    reply.writeStrongBinder(result != null ? result.asBinder() : null);
                    return true;
                }
                case TRANSACTION_getSessionInfo: {
                    SessionInfo result = getSessionInfo(data.readInt());
                    reply.writeNoException();
                    if (result != null) {
                        reply.writeInt(1);
                        result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_getAllSessions: {
                    List<SessionInfo> result = getAllSessions(data.readInt());
                    reply.writeNoException();
                    reply.writeTypedList(result);
                    return true;
                }
                case TRANSACTION_getMySessions: {
                    List<SessionInfo> result = getMySessions(data.readString(), data.readInt());
                    reply.writeNoException();
                    reply.writeTypedList(result);
                    return true;
                }
                case TRANSACTION_abandonSession: {
                    abandonSession(data.readInt());
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_registerCallback: {
                    registerCallback(IPackageInstallerCallback.Stub.asInterface(data.readStrongBinder()), data.readInt());
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_unregisterCallback: {
                    unregisterCallback(IPackageInstallerCallback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                }
            }
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements IPackageInstaller {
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

            /** Sends a call whose arguments {@code data} holds after the interface token. */
            private Parcel call(int code, Parcel data) throws RemoteException {
                Parcel reply = Parcel.obtain();
                try {
                    mRemote.transact(code, data, reply, 0);
                    reply.readException();
                    return reply;
                } catch (RuntimeException | RemoteException e) {
                    reply.recycle();
                    throw e;
                } finally {
                    data.recycle();
                }
            }

            private Parcel obtain() {
                Parcel data = Parcel.obtain();
                data.writeInterfaceToken(DESCRIPTOR);
                return data;
            }

            @Override
            public int createSession(SessionParams params, String installerPackageName, int userId) throws RemoteException {
                Parcel data = obtain();
                if (params != null) {
                    data.writeInt(1);
                    params.writeToParcel(data, 0);
                } else {
                    data.writeInt(0);
                }
                data.writeString(installerPackageName);
                data.writeInt(userId);
                Parcel reply = call(TRANSACTION_createSession, data);
                try {
                    return reply.readInt();
                } finally {
                    reply.recycle();
                }
            }

            @Override
            public IPackageInstallerSession openSession(int sessionId) throws RemoteException {
                Parcel data = obtain();
                data.writeInt(sessionId);
                Parcel reply = call(TRANSACTION_openSession, data);
                try {
                    return IPackageInstallerSession.Stub.asInterface(reply.readStrongBinder());
                } finally {
                    reply.recycle();
                }
            }

            @Override
            public SessionInfo getSessionInfo(int sessionId) throws RemoteException {
                Parcel data = obtain();
                data.writeInt(sessionId);
                Parcel reply = call(TRANSACTION_getSessionInfo, data);
                try {
                    return reply.readInt() != 0 ? SessionInfo.CREATOR.createFromParcel(reply) : null;
                } finally {
                    reply.recycle();
                }
            }

            @Override
            public List<SessionInfo> getAllSessions(int userId) throws RemoteException {
                Parcel data = obtain();
                data.writeInt(userId);
                Parcel reply = call(TRANSACTION_getAllSessions, data);
                try {
                    return reply.createTypedArrayList(SessionInfo.CREATOR);
                } finally {
                    reply.recycle();
                }
            }

            @Override
            public List<SessionInfo> getMySessions(String installerPackageName, int userId) throws RemoteException {
                Parcel data = obtain();
                data.writeString(installerPackageName);
                data.writeInt(userId);
                Parcel reply = call(TRANSACTION_getMySessions, data);
                try {
                    return reply.createTypedArrayList(SessionInfo.CREATOR);
                } finally {
                    reply.recycle();
                }
            }

            @Override
            public void abandonSession(int sessionId) throws RemoteException {
                Parcel data = obtain();
                data.writeInt(sessionId);
                call(TRANSACTION_abandonSession, data).recycle();
            }

            @Override
            public void registerCallback(IPackageInstallerCallback callback, int userId) throws RemoteException {
                Parcel data = obtain();
                data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                data.writeInt(userId);
                call(TRANSACTION_registerCallback, data).recycle();
            }

            @Override
            public void unregisterCallback(IPackageInstallerCallback callback) throws RemoteException {
                Parcel data = obtain();
                data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                call(TRANSACTION_unregisterCallback, data).recycle();
            }
        }
    }
}
