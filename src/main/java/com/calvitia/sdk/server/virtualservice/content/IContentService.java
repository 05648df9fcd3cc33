package com.calvitia.sdk.server.virtualservice.content;

import android.accounts.Account;
import android.content.ComponentName;
import android.content.ISyncStatusObserver;
import android.content.PeriodicSync;
import android.content.SyncAdapterType;
import android.content.SyncInfo;
import android.content.SyncRequest;
import android.content.SyncStatusInfo;
import android.database.IContentObserver;
import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import java.util.List;

/**
 * Content observers and sync settings of the virtual apps, kept by the server in the shape of the framework's IContentService.
 */
public interface IContentService extends IInterface {

    void registerContentObserver(Uri uri, boolean notifyForDescendants, IContentObserver observer, int userHandle, int targetSdkVersion) throws RemoteException;

    void unregisterContentObserver(IContentObserver observer) throws RemoteException;

    void notifyChange(Uri uri, IContentObserver observer, boolean observerWantsSelfNotifications, boolean syncToNetwork, int userHandle, int targetSdkVersion) throws RemoteException;

    void requestSync(Account account, String authority, Bundle extras) throws RemoteException;

    void sync(SyncRequest request) throws RemoteException;

    void cancelSync(Account account, String authority, ComponentName cname) throws RemoteException;

    SyncAdapterType[] getSyncAdapterTypes() throws RemoteException;

    SyncStatusInfo getSyncStatus(Account account, String authority, ComponentName cname) throws RemoteException;

    boolean getSyncAutomatically(Account account, String authority) throws RemoteException;

    void setSyncAutomaticallyAsUser(Account account, String authority, boolean sync, int userId) throws RemoteException;

    void addPeriodicSync(Account account, String authority, Bundle extras, long pollFrequency) throws RemoteException;

    void addStatusChangeListener(int mask, ISyncStatusObserver callback) throws RemoteException;

    void removeStatusChangeListener(ISyncStatusObserver callback) throws RemoteException;

    void removePeriodicSync(Account account, String authority, Bundle extras) throws RemoteException;

    List<PeriodicSync> getPeriodicSyncs(Account account, String authority, ComponentName cname) throws RemoteException;

    int getIsSyncableAsUser(Account account, String authority, int userId) throws RemoteException;

    void setIsSyncable(Account account, String authority, int syncable) throws RemoteException;

    boolean getMasterSyncAutomaticallyAsUser(int userId) throws RemoteException;

    void setMasterSyncAutomaticallyAsUser(boolean flag, int userId) throws RemoteException;

    boolean isSyncActive(Account account, String authority, ComponentName cname) throws RemoteException;

    boolean isSyncPending(Account account, String authority, ComponentName cname) throws RemoteException;

    List<SyncInfo> getCurrentSyncs() throws RemoteException;

    List<SyncInfo> getCurrentSyncsAsUser(int userId) throws RemoteException;

    abstract class Stub extends Binder implements IContentService {
        private static final String DESCRIPTOR = "com.calvitia.sdk.server.virtualservice.content.IContentService";
        static final int TRANSACTION_registerContentObserver = IBinder.FIRST_CALL_TRANSACTION + 0;
        static final int TRANSACTION_unregisterContentObserver = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_notifyChange = IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_requestSync = IBinder.FIRST_CALL_TRANSACTION + 3;
        static final int TRANSACTION_sync = IBinder.FIRST_CALL_TRANSACTION + 4;
        static final int TRANSACTION_cancelSync = IBinder.FIRST_CALL_TRANSACTION + 5;
        static final int TRANSACTION_getSyncAdapterTypes = IBinder.FIRST_CALL_TRANSACTION + 6;
        static final int TRANSACTION_getSyncStatus = IBinder.FIRST_CALL_TRANSACTION + 7;
        static final int TRANSACTION_getSyncAutomatically = IBinder.FIRST_CALL_TRANSACTION + 8;
        static final int TRANSACTION_setSyncAutomaticallyAsUser = IBinder.FIRST_CALL_TRANSACTION + 9;
        static final int TRANSACTION_addPeriodicSync = IBinder.FIRST_CALL_TRANSACTION + 10;
        static final int TRANSACTION_addStatusChangeListener = IBinder.FIRST_CALL_TRANSACTION + 11;
        static final int TRANSACTION_removeStatusChangeListener = IBinder.FIRST_CALL_TRANSACTION + 12;
        static final int TRANSACTION_removePeriodicSync = IBinder.FIRST_CALL_TRANSACTION + 13;
        static final int TRANSACTION_getPeriodicSyncs = IBinder.FIRST_CALL_TRANSACTION + 14;
        static final int TRANSACTION_getIsSyncableAsUser = IBinder.FIRST_CALL_TRANSACTION + 15;
        static final int TRANSACTION_setIsSyncable = IBinder.FIRST_CALL_TRANSACTION + 16;
        static final int TRANSACTION_getMasterSyncAutomaticallyAsUser = IBinder.FIRST_CALL_TRANSACTION + 17;
        static final int TRANSACTION_setMasterSyncAutomaticallyAsUser = IBinder.FIRST_CALL_TRANSACTION + 18;
        static final int TRANSACTION_isSyncActive = IBinder.FIRST_CALL_TRANSACTION + 19;
        static final int TRANSACTION_isSyncPending = IBinder.FIRST_CALL_TRANSACTION + 20;
        static final int TRANSACTION_getCurrentSyncs = IBinder.FIRST_CALL_TRANSACTION + 21;
        static final int TRANSACTION_getCurrentSyncsAsUser = IBinder.FIRST_CALL_TRANSACTION + 22;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IContentService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof IContentService) {
                return (IContentService) iin;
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
                case TRANSACTION_registerContentObserver: {
                    data.enforceInterface(DESCRIPTOR);
                    Uri _arg0 = data.readInt() != 0 ? Uri.CREATOR.createFromParcel(data) : null;
                    boolean _arg1 = data.readInt() != 0;
                    IContentObserver _arg2 = IContentObserver.Stub.asInterface(data.readStrongBinder());
                    int _arg3 = data.readInt();
                    int _arg4 = data.readInt();
                    this.registerContentObserver(_arg0, _arg1, _arg2, _arg3, _arg4);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_unregisterContentObserver: {
                    data.enforceInterface(DESCRIPTOR);
                    IContentObserver _arg0 = IContentObserver.Stub.asInterface(data.readStrongBinder());
                    this.unregisterContentObserver(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_notifyChange: {
                    data.enforceInterface(DESCRIPTOR);
                    Uri _arg0 = data.readInt() != 0 ? Uri.CREATOR.createFromParcel(data) : null;
                    IContentObserver _arg1 = IContentObserver.Stub.asInterface(data.readStrongBinder());
                    boolean _arg2 = data.readInt() != 0;
                    boolean _arg3 = data.readInt() != 0;
                    int _arg4 = data.readInt();
                    int _arg5 = data.readInt();
                    this.notifyChange(_arg0, _arg1, _arg2, _arg3, _arg4, _arg5);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_requestSync: {
                    data.enforceInterface(DESCRIPTOR);
                    Account _arg0 = data.readInt() != 0 ? Account.CREATOR.createFromParcel(data) : null;
                    String _arg1 = data.readString();
                    Bundle _arg2 = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
                    this.requestSync(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_sync: {
                    data.enforceInterface(DESCRIPTOR);
                    SyncRequest _arg0 = data.readInt() != 0 ? SyncRequest.CREATOR.createFromParcel(data) : null;
                    this.sync(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_cancelSync: {
                    data.enforceInterface(DESCRIPTOR);
                    Account _arg0 = data.readInt() != 0 ? Account.CREATOR.createFromParcel(data) : null;
                    String _arg1 = data.readString();
                    ComponentName _arg2 = data.readInt() != 0 ? ComponentName.CREATOR.createFromParcel(data) : null;
                    this.cancelSync(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_getSyncAdapterTypes: {
                    data.enforceInterface(DESCRIPTOR);
                    SyncAdapterType[] _result = this.getSyncAdapterTypes();
                    reply.writeNoException();
                    reply.writeTypedArray(_result, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                }
                case TRANSACTION_getSyncStatus: {
                    data.enforceInterface(DESCRIPTOR);
                    Account _arg0 = data.readInt() != 0 ? Account.CREATOR.createFromParcel(data) : null;
                    String _arg1 = data.readString();
                    ComponentName _arg2 = data.readInt() != 0 ? ComponentName.CREATOR.createFromParcel(data) : null;
                    SyncStatusInfo _result = this.getSyncStatus(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    if (_result != null) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_getSyncAutomatically: {
                    data.enforceInterface(DESCRIPTOR);
                    Account _arg0 = data.readInt() != 0 ? Account.CREATOR.createFromParcel(data) : null;
                    String _arg1 = data.readString();
                    boolean _result = this.getSyncAutomatically(_arg0, _arg1);
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_setSyncAutomaticallyAsUser: {
                    data.enforceInterface(DESCRIPTOR);
                    Account _arg0 = data.readInt() != 0 ? Account.CREATOR.createFromParcel(data) : null;
                    String _arg1 = data.readString();
                    boolean _arg2 = data.readInt() != 0;
                    int _arg3 = data.readInt();
                    this.setSyncAutomaticallyAsUser(_arg0, _arg1, _arg2, _arg3);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_addPeriodicSync: {
                    data.enforceInterface(DESCRIPTOR);
                    Account _arg0 = data.readInt() != 0 ? Account.CREATOR.createFromParcel(data) : null;
                    String _arg1 = data.readString();
                    Bundle _arg2 = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
                    long _arg3 = data.readLong();
                    this.addPeriodicSync(_arg0, _arg1, _arg2, _arg3);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_addStatusChangeListener: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    ISyncStatusObserver _arg1 = ISyncStatusObserver.Stub.asInterface(data.readStrongBinder());
                    this.addStatusChangeListener(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_removeStatusChangeListener: {
                    data.enforceInterface(DESCRIPTOR);
                    ISyncStatusObserver _arg0 = ISyncStatusObserver.Stub.asInterface(data.readStrongBinder());
                    this.removeStatusChangeListener(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_removePeriodicSync: {
                    data.enforceInterface(DESCRIPTOR);
                    Account _arg0 = data.readInt() != 0 ? Account.CREATOR.createFromParcel(data) : null;
                    String _arg1 = data.readString();
                    Bundle _arg2 = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
                    this.removePeriodicSync(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_getPeriodicSyncs: {
                    data.enforceInterface(DESCRIPTOR);
                    Account _arg0 = data.readInt() != 0 ? Account.CREATOR.createFromParcel(data) : null;
                    String _arg1 = data.readString();
                    ComponentName _arg2 = data.readInt() != 0 ? ComponentName.CREATOR.createFromParcel(data) : null;
                    List<PeriodicSync> _result = this.getPeriodicSyncs(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    reply.writeTypedList(_result);
                    return true;
                }
                case TRANSACTION_getIsSyncableAsUser: {
                    data.enforceInterface(DESCRIPTOR);
                    Account _arg0 = data.readInt() != 0 ? Account.CREATOR.createFromParcel(data) : null;
                    String _arg1 = data.readString();
                    int _arg2 = data.readInt();
                    int _result = this.getIsSyncableAsUser(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_setIsSyncable: {
                    data.enforceInterface(DESCRIPTOR);
                    Account _arg0 = data.readInt() != 0 ? Account.CREATOR.createFromParcel(data) : null;
                    String _arg1 = data.readString();
                    int _arg2 = data.readInt();
                    this.setIsSyncable(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_getMasterSyncAutomaticallyAsUser: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    boolean _result = this.getMasterSyncAutomaticallyAsUser(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_setMasterSyncAutomaticallyAsUser: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _arg0 = data.readInt() != 0;
                    int _arg1 = data.readInt();
                    this.setMasterSyncAutomaticallyAsUser(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_isSyncActive: {
                    data.enforceInterface(DESCRIPTOR);
                    Account _arg0 = data.readInt() != 0 ? Account.CREATOR.createFromParcel(data) : null;
                    String _arg1 = data.readString();
                    ComponentName _arg2 = data.readInt() != 0 ? ComponentName.CREATOR.createFromParcel(data) : null;
                    boolean _result = this.isSyncActive(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_isSyncPending: {
                    data.enforceInterface(DESCRIPTOR);
                    Account _arg0 = data.readInt() != 0 ? Account.CREATOR.createFromParcel(data) : null;
                    String _arg1 = data.readString();
                    ComponentName _arg2 = data.readInt() != 0 ? ComponentName.CREATOR.createFromParcel(data) : null;
                    boolean _result = this.isSyncPending(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_getCurrentSyncs: {
                    data.enforceInterface(DESCRIPTOR);
                    List<SyncInfo> _result = this.getCurrentSyncs();
                    reply.writeNoException();
                    reply.writeTypedList(_result);
                    return true;
                }
                case TRANSACTION_getCurrentSyncsAsUser: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    List<SyncInfo> _result = this.getCurrentSyncsAsUser(_arg0);
                    reply.writeNoException();
                    reply.writeTypedList(_result);
                    return true;
                }
            }
            return super.onTransact(code, data, reply, flags);
        }

        public static boolean setDefaultImpl(IContentService impl) {
            if (Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            }
            if (impl == null) {
                return false;
            }
            Proxy.sDefaultImpl = impl;
            return true;
        }

        public static IContentService getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        private static class Proxy implements IContentService {
            static IContentService sDefaultImpl;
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
            public void registerContentObserver(Uri uri, boolean notifyForDescendants, IContentObserver observer, int userHandle, int targetSdkVersion) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if (uri != null) {
                        _data.writeInt(1);
                        uri.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    _data.writeInt(notifyForDescendants ? 1 : 0);
                    _data.writeStrongBinder(observer != null ? observer.asBinder() : null);
                    _data.writeInt(userHandle);
                    _data.writeInt(targetSdkVersion);
                    boolean handled = this.mRemote.transact(Stub.TRANSACTION_registerContentObserver, _data, _reply, 0);
                    if (!handled && getDefaultImpl() != null) {
                        getDefaultImpl().registerContentObserver(uri, notifyForDescendants, observer, userHandle, targetSdkVersion);
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void unregisterContentObserver(IContentObserver observer) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongBinder(observer != null ? observer.asBinder() : null);
                    boolean handled = this.mRemote.transact(Stub.TRANSACTION_unregisterContentObserver, _data, _reply, 0);
                    if (!handled && getDefaultImpl() != null) {
                        getDefaultImpl().unregisterContentObserver(observer);
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void notifyChange(Uri uri, IContentObserver observer, boolean observerWantsSelfNotifications, boolean syncToNetwork, int userHandle, int targetSdkVersion) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if (uri != null) {
                        _data.writeInt(1);
                        uri.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    _data.writeStrongBinder(observer != null ? observer.asBinder() : null);
                    _data.writeInt(observerWantsSelfNotifications ? 1 : 0);
                    _data.writeInt(syncToNetwork ? 1 : 0);
                    _data.writeInt(userHandle);
                    _data.writeInt(targetSdkVersion);
                    boolean handled = this.mRemote.transact(Stub.TRANSACTION_notifyChange, _data, _reply, 0);
                    if (!handled && getDefaultImpl() != null) {
                        getDefaultImpl().notifyChange(uri, observer, observerWantsSelfNotifications, syncToNetwork, userHandle, targetSdkVersion);
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void requestSync(Account account, String authority, Bundle extras) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if (account != null) {
                        _data.writeInt(1);
                        account.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    _data.writeString(authority);
                    if (extras != null) {
                        _data.writeInt(1);
                        extras.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    boolean handled = this.mRemote.transact(Stub.TRANSACTION_requestSync, _data, _reply, 0);
                    if (!handled && getDefaultImpl() != null) {
                        getDefaultImpl().requestSync(account, authority, extras);
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void sync(SyncRequest request) throws RemoteException {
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
                    boolean handled = this.mRemote.transact(Stub.TRANSACTION_sync, _data, _reply, 0);
                    if (!handled && getDefaultImpl() != null) {
                        getDefaultImpl().sync(request);
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void cancelSync(Account account, String authority, ComponentName cname) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if (account != null) {
                        _data.writeInt(1);
                        account.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    _data.writeString(authority);
                    if (cname != null) {
                        _data.writeInt(1);
                        cname.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    boolean handled = this.mRemote.transact(Stub.TRANSACTION_cancelSync, _data, _reply, 0);
                    if (!handled && getDefaultImpl() != null) {
                        getDefaultImpl().cancelSync(account, authority, cname);
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public SyncAdapterType[] getSyncAdapterTypes() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean handled = this.mRemote.transact(Stub.TRANSACTION_getSyncAdapterTypes, _data, _reply, 0);
                    if (!handled && getDefaultImpl() != null) {
                        return getDefaultImpl().getSyncAdapterTypes();
                    }
                    _reply.readException();
                    return _reply.createTypedArray(SyncAdapterType.CREATOR);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public SyncStatusInfo getSyncStatus(Account account, String authority, ComponentName cname) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if (account != null) {
                        _data.writeInt(1);
                        account.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    _data.writeString(authority);
                    if (cname != null) {
                        _data.writeInt(1);
                        cname.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    boolean handled = this.mRemote.transact(Stub.TRANSACTION_getSyncStatus, _data, _reply, 0);
                    if (!handled && getDefaultImpl() != null) {
                        return getDefaultImpl().getSyncStatus(account, authority, cname);
                    }
                    _reply.readException();
                    return _reply.readInt() != 0 ? SyncStatusInfo.CREATOR.createFromParcel(_reply) : null;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean getSyncAutomatically(Account account, String authority) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if (account != null) {
                        _data.writeInt(1);
                        account.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    _data.writeString(authority);
                    boolean handled = this.mRemote.transact(Stub.TRANSACTION_getSyncAutomatically, _data, _reply, 0);
                    if (!handled && getDefaultImpl() != null) {
                        return getDefaultImpl().getSyncAutomatically(account, authority);
                    }
                    _reply.readException();
                    return _reply.readInt() != 0;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void setSyncAutomaticallyAsUser(Account account, String authority, boolean sync, int userId) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if (account != null) {
                        _data.writeInt(1);
                        account.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    _data.writeString(authority);
                    _data.writeInt(sync ? 1 : 0);
                    _data.writeInt(userId);
                    boolean handled = this.mRemote.transact(Stub.TRANSACTION_setSyncAutomaticallyAsUser, _data, _reply, 0);
                    if (!handled && getDefaultImpl() != null) {
                        getDefaultImpl().setSyncAutomaticallyAsUser(account, authority, sync, userId);
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void addPeriodicSync(Account account, String authority, Bundle extras, long pollFrequency) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if (account != null) {
                        _data.writeInt(1);
                        account.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    _data.writeString(authority);
                    if (extras != null) {
                        _data.writeInt(1);
                        extras.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    _data.writeLong(pollFrequency);
                    boolean handled = this.mRemote.transact(Stub.TRANSACTION_addPeriodicSync, _data, _reply, 0);
                    if (!handled && getDefaultImpl() != null) {
                        getDefaultImpl().addPeriodicSync(account, authority, extras, pollFrequency);
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void addStatusChangeListener(int mask, ISyncStatusObserver callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(mask);
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    boolean handled = this.mRemote.transact(Stub.TRANSACTION_addStatusChangeListener, _data, _reply, 0);
                    if (!handled && getDefaultImpl() != null) {
                        getDefaultImpl().addStatusChangeListener(mask, callback);
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void removeStatusChangeListener(ISyncStatusObserver callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    boolean handled = this.mRemote.transact(Stub.TRANSACTION_removeStatusChangeListener, _data, _reply, 0);
                    if (!handled && getDefaultImpl() != null) {
                        getDefaultImpl().removeStatusChangeListener(callback);
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void removePeriodicSync(Account account, String authority, Bundle extras) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if (account != null) {
                        _data.writeInt(1);
                        account.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    _data.writeString(authority);
                    if (extras != null) {
                        _data.writeInt(1);
                        extras.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    boolean handled = this.mRemote.transact(Stub.TRANSACTION_removePeriodicSync, _data, _reply, 0);
                    if (!handled && getDefaultImpl() != null) {
                        getDefaultImpl().removePeriodicSync(account, authority, extras);
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public List<PeriodicSync> getPeriodicSyncs(Account account, String authority, ComponentName cname) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if (account != null) {
                        _data.writeInt(1);
                        account.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    _data.writeString(authority);
                    if (cname != null) {
                        _data.writeInt(1);
                        cname.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    boolean handled = this.mRemote.transact(Stub.TRANSACTION_getPeriodicSyncs, _data, _reply, 0);
                    if (!handled && getDefaultImpl() != null) {
                        return getDefaultImpl().getPeriodicSyncs(account, authority, cname);
                    }
                    _reply.readException();
                    return _reply.createTypedArrayList(PeriodicSync.CREATOR);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int getIsSyncableAsUser(Account account, String authority, int userId) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if (account != null) {
                        _data.writeInt(1);
                        account.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    _data.writeString(authority);
                    _data.writeInt(userId);
                    boolean handled = this.mRemote.transact(Stub.TRANSACTION_getIsSyncableAsUser, _data, _reply, 0);
                    if (!handled && getDefaultImpl() != null) {
                        return getDefaultImpl().getIsSyncableAsUser(account, authority, userId);
                    }
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void setIsSyncable(Account account, String authority, int syncable) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if (account != null) {
                        _data.writeInt(1);
                        account.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    _data.writeString(authority);
                    _data.writeInt(syncable);
                    boolean handled = this.mRemote.transact(Stub.TRANSACTION_setIsSyncable, _data, _reply, 0);
                    if (!handled && getDefaultImpl() != null) {
                        getDefaultImpl().setIsSyncable(account, authority, syncable);
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean getMasterSyncAutomaticallyAsUser(int userId) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(userId);
                    boolean handled = this.mRemote.transact(Stub.TRANSACTION_getMasterSyncAutomaticallyAsUser, _data, _reply, 0);
                    if (!handled && getDefaultImpl() != null) {
                        return getDefaultImpl().getMasterSyncAutomaticallyAsUser(userId);
                    }
                    _reply.readException();
                    return _reply.readInt() != 0;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void setMasterSyncAutomaticallyAsUser(boolean flag, int userId) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(flag ? 1 : 0);
                    _data.writeInt(userId);
                    boolean handled = this.mRemote.transact(Stub.TRANSACTION_setMasterSyncAutomaticallyAsUser, _data, _reply, 0);
                    if (!handled && getDefaultImpl() != null) {
                        getDefaultImpl().setMasterSyncAutomaticallyAsUser(flag, userId);
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean isSyncActive(Account account, String authority, ComponentName cname) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if (account != null) {
                        _data.writeInt(1);
                        account.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    _data.writeString(authority);
                    if (cname != null) {
                        _data.writeInt(1);
                        cname.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    boolean handled = this.mRemote.transact(Stub.TRANSACTION_isSyncActive, _data, _reply, 0);
                    if (!handled && getDefaultImpl() != null) {
                        return getDefaultImpl().isSyncActive(account, authority, cname);
                    }
                    _reply.readException();
                    return _reply.readInt() != 0;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean isSyncPending(Account account, String authority, ComponentName cname) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if (account != null) {
                        _data.writeInt(1);
                        account.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    _data.writeString(authority);
                    if (cname != null) {
                        _data.writeInt(1);
                        cname.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    boolean handled = this.mRemote.transact(Stub.TRANSACTION_isSyncPending, _data, _reply, 0);
                    if (!handled && getDefaultImpl() != null) {
                        return getDefaultImpl().isSyncPending(account, authority, cname);
                    }
                    _reply.readException();
                    return _reply.readInt() != 0;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public List<SyncInfo> getCurrentSyncs() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean handled = this.mRemote.transact(Stub.TRANSACTION_getCurrentSyncs, _data, _reply, 0);
                    if (!handled && getDefaultImpl() != null) {
                        return getDefaultImpl().getCurrentSyncs();
                    }
                    _reply.readException();
                    return _reply.createTypedArrayList(SyncInfo.CREATOR);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public List<SyncInfo> getCurrentSyncsAsUser(int userId) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(userId);
                    boolean handled = this.mRemote.transact(Stub.TRANSACTION_getCurrentSyncsAsUser, _data, _reply, 0);
                    if (!handled && getDefaultImpl() != null) {
                        return getDefaultImpl().getCurrentSyncsAsUser(userId);
                    }
                    _reply.readException();
                    return _reply.createTypedArrayList(SyncInfo.CREATOR);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }

    class Default implements IContentService {
        @Override
        public void registerContentObserver(Uri uri, boolean notifyForDescendants, IContentObserver observer, int userHandle, int targetSdkVersion) throws RemoteException {
        }

        @Override
        public void unregisterContentObserver(IContentObserver observer) throws RemoteException {
        }

        @Override
        public void notifyChange(Uri uri, IContentObserver observer, boolean observerWantsSelfNotifications, boolean syncToNetwork, int userHandle, int targetSdkVersion) throws RemoteException {
        }

        @Override
        public void requestSync(Account account, String authority, Bundle extras) throws RemoteException {
        }

        @Override
        public void sync(SyncRequest request) throws RemoteException {
        }

        @Override
        public void cancelSync(Account account, String authority, ComponentName cname) throws RemoteException {
        }

        @Override
        public SyncAdapterType[] getSyncAdapterTypes() throws RemoteException {
            return null;
        }

        @Override
        public SyncStatusInfo getSyncStatus(Account account, String authority, ComponentName cname) throws RemoteException {
            return null;
        }

        @Override
        public boolean getSyncAutomatically(Account account, String authority) throws RemoteException {
            return false;
        }

        @Override
        public void setSyncAutomaticallyAsUser(Account account, String authority, boolean sync, int userId) throws RemoteException {
        }

        @Override
        public void addPeriodicSync(Account account, String authority, Bundle extras, long pollFrequency) throws RemoteException {
        }

        @Override
        public void addStatusChangeListener(int mask, ISyncStatusObserver callback) throws RemoteException {
        }

        @Override
        public void removeStatusChangeListener(ISyncStatusObserver callback) throws RemoteException {
        }

        @Override
        public void removePeriodicSync(Account account, String authority, Bundle extras) throws RemoteException {
        }

        @Override
        public List<PeriodicSync> getPeriodicSyncs(Account account, String authority, ComponentName cname) throws RemoteException {
            return null;
        }

        @Override
        public int getIsSyncableAsUser(Account account, String authority, int userId) throws RemoteException {
            return 0;
        }

        @Override
        public void setIsSyncable(Account account, String authority, int syncable) throws RemoteException {
        }

        @Override
        public boolean getMasterSyncAutomaticallyAsUser(int userId) throws RemoteException {
            return false;
        }

        @Override
        public void setMasterSyncAutomaticallyAsUser(boolean flag, int userId) throws RemoteException {
        }

        @Override
        public boolean isSyncActive(Account account, String authority, ComponentName cname) throws RemoteException {
            return false;
        }

        @Override
        public boolean isSyncPending(Account account, String authority, ComponentName cname) throws RemoteException {
            return false;
        }

        @Override
        public List<SyncInfo> getCurrentSyncs() throws RemoteException {
            return null;
        }

        @Override
        public List<SyncInfo> getCurrentSyncsAsUser(int userId) throws RemoteException {
            return null;
        }

        @Override
        public IBinder asBinder() {
            return null;
        }
    }
}
