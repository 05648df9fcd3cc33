/*
 * Defines a Binder contract through which a caller, possibly in another process, drives a client.
 * It covers delivering intents, finishing receivers and activities, creating proxy service and
 * provider binders, binding an application under instrumentation, and reporting the client's
 * thread binder, running state and services. Stub is the receiving side: onTransact maps each
 * transaction code to a private handler that checks the interface token, reads the arguments in a
 * fixed order, calls the abstract method and writes a success marker plus any result. Proxy is the
 * sending side and must write the same fields in the same order. Default is a no-op implementation
 * that a Proxy can fall back to.
 */
package com.calvitia.sdk.client;

import android.app.IInstrumentationWatcher;
import android.app.IUiAutomationConnection;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.ProviderInfo;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.calvitia.sdk.server.virtualservice.am.RunningServiceInfoEx;

import java.util.List;

public interface IVirtualClient extends IInterface {
    /**
     * On the wire this is a string, then a binder, then a presence int followed by the Intent when
     * it is non-null. Flags 0 make the caller wait until the remote side returns.
     */
    void handleNewIntent(String innerPkgName, IBinder callerTokenBinder, Intent intent) throws RemoteException;

    /**
     * The result travels as an int: 1 for true and 0 for false. Proxy reads any nonzero value as
     * true.
     */
    boolean finishReceiver(IBinder receiverToken) throws RemoteException;

    void finishActivity(IBinder activityToken) throws RemoteException;

    void finishAffinityActivitiesAndRemoveTask() throws RemoteException;

    /**
     * The component may be null, which is sent as a 0 presence flag. The returned binder is read
     * back from the reply and may also be null.
     */
    IBinder createProxyService(ComponentName component, IBinder token) throws RemoteException;

    IBinder acquireProviderClient(ProviderInfo providerInfo) throws RemoteException;

    /**
     * Marshalled as a string, three flag-prefixed parcelables, then two binders. The watcher and
     * UI connection may be null and arrive on the other side as null interfaces.
     */
    void bindApplicationFromInstrumentation(String innerPackageName, ApplicationInfo applicationInfo, ComponentName component
            , Bundle instrumentationArgs, IInstrumentationWatcher testWatcher, IUiAutomationConnection uiConnection) throws RemoteException;

    IBinder getAppThread() throws RemoteException;

    boolean isAppRunning() throws RemoteException;

    /**
     * Sent as a typed list and rebuilt with RunningServiceInfoEx.CREATOR, so that type must be
     * Parcelable with a matching creator.
     */
    List<RunningServiceInfoEx> getServices() throws RemoteException;

    /**
     * Base class for the implementing side. Its constructor registers the object under DESCRIPTOR,
     * so asInterface called in the same process gets the object itself and skips parcels.
     */
    abstract class Stub extends Binder implements IVirtualClient {
        /**
         * Interface token that every Proxy call writes first and every handler checks with
         * enforceInterface. Both sides must use the same string, or enforceInterface throws
         * SecurityException.
         */
        private static final String DESCRIPTOR = "com.calvitia.sdk.client.IVirtualClient";
        /**
         * These codes are part of the wire contract shared by Proxy and Stub, so both peers must
         * use the same numbers. Codes 1 to 10 are all taken.
         */
        static final int TRANSACTION_handleNewIntent = 1;
        static final int TRANSACTION_createProxyService = 2;
        static final int TRANSACTION_acquireProviderClient = 3;
        static final int TRANSACTION_getAppThread = 4;
        static final int TRANSACTION_isAppRunning = 5;
        static final int TRANSACTION_getServices = 6;
        static final int TRANSACTION_finishReceiver = 7;
        static final int TRANSACTION_finishActivity = 8;
        static final int TRANSACTION_finishAffinityActivitiesAndRemoveTask = 9;
        static final int TRANSACTION_bindApplicationFromInstrumentation = 10;

        @Override
        public boolean onTransact(int transactionCode, Parcel data, Parcel reply, int flags) throws RemoteException {
            // INTERFACE_TRANSACTION is answered with the descriptor string, so the framework can
            // ask which interface this binder implements.
            if (transactionCode == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            // Each listed code returns true. Other codes fall through to Binder.onTransact, which
            // handles the standard framework codes and otherwise returns false. Proxy treats false
            // as the signal to try its default implementation.
            switch (transactionCode) {
                case TRANSACTION_handleNewIntent:
                    return handleNewIntent$Transaction(data, reply);
                case TRANSACTION_createProxyService:
                    return createProxyService$Transaction(data, reply);
                case TRANSACTION_acquireProviderClient:
                    return acquireProviderClient$Transaction(data, reply);
                case TRANSACTION_getAppThread:
                    return getAppThread$Transaction(data, reply);
                case TRANSACTION_isAppRunning:
                    return isAppRunning$Transaction(data, reply);
                case TRANSACTION_getServices:
                    return getServices$Transaction(data, reply);
                case TRANSACTION_finishReceiver:
                    return finishReceiver$Transaction(data, reply);
                case TRANSACTION_finishActivity:
                    return finishActivity$Transaction(data, reply);
                case TRANSACTION_finishAffinityActivitiesAndRemoveTask:
                    return finishAffinityActivitiesAndRemoveTask$Transaction(data, reply);
                case TRANSACTION_bindApplicationFromInstrumentation:
                    return bindApplicationFromInstrumentation$Transaction(data, reply);
            }
            return super.onTransact(transactionCode, data, reply, flags);
        }

        /**
         * Reads fields in exactly the order Proxy writes them: a string, three parcelables each
         * preceded by a presence int, then two binders. Changing the order on one side only would
         * misread every field that follows.
         */
        private boolean bindApplicationFromInstrumentation$Transaction(Parcel data, Parcel reply) throws RemoteException {
            data.enforceInterface(DESCRIPTOR);

            String innerPackageName = data.readString();
            ApplicationInfo applicationInfo;
            // A zero flag means the sender passed null. Any nonzero value means the parcelable
            // follows in the parcel.
            if (data.readInt() != 0) {
                applicationInfo = ApplicationInfo.CREATOR.createFromParcel(data);
            } else {
                applicationInfo = null;
            }
            ComponentName component;
            if (data.readInt() != 0) {
                component = ComponentName.CREATOR.createFromParcel(data);
            } else {
                component = null;
            }

            Bundle instrumentationArgs;
            if (data.readInt() != 0) {
                instrumentationArgs = Bundle.CREATOR.createFromParcel(data);
            } else {
                instrumentationArgs = null;
            }
            // readStrongBinder yields null for a null binder, and Stub.asInterface then returns
            // null. The implementation can therefore receive null for either argument.
            IInstrumentationWatcher testWatcher = IInstrumentationWatcher.Stub.asInterface(data.readStrongBinder());
            IUiAutomationConnection uiConnection = IUiAutomationConnection.Stub.asInterface(data.readStrongBinder());

            bindApplicationFromInstrumentation(innerPackageName, applicationInfo, component, instrumentationArgs,
                    testWatcher, uiConnection);
            // The reply holds only the success marker, which Proxy consumes with readException.
            reply.writeNoException();
            return true;
        }

        /**
         * There are no arguments, only the token check, so the reply is just the success marker.
         */
        private boolean finishAffinityActivitiesAndRemoveTask$Transaction(Parcel data, Parcel reply) throws RemoteException {
            data.enforceInterface(DESCRIPTOR);
            this.finishAffinityActivitiesAndRemoveTask();
            reply.writeNoException();
            return true;
        }

        private boolean finishActivity$Transaction(Parcel data, Parcel reply) throws RemoteException {
            data.enforceInterface(DESCRIPTOR);
            // Only a binder token is sent. A null token is read back as null.
            IBinder callerTokenBinder = data.readStrongBinder();
            this.finishActivity(callerTokenBinder);
            reply.writeNoException();
            return true;
        }

        private boolean finishReceiver$Transaction(Parcel data, Parcel reply) throws RemoteException {
            data.enforceInterface(DESCRIPTOR);
            IBinder callerTokenBinder = data.readStrongBinder();
            boolean result = this.finishReceiver(callerTokenBinder);
            reply.writeNoException();
            // The success marker is written before the result, so Proxy's readException consumes
            // it before reading the int.
            reply.writeInt(result ? 1 : 0);
            return true;
        }

        private boolean getServices$Transaction(Parcel data, Parcel reply) throws RemoteException {
            data.enforceInterface(DESCRIPTOR);
            List<RunningServiceInfoEx> list = this.getServices();
            reply.writeNoException();
            // For a null list, writeTypedList writes a count of -1, and createTypedArrayList on
            // the Proxy side turns that back into null.
            reply.writeTypedList(list);
            return true;
        }

        private boolean isAppRunning$Transaction(Parcel data, Parcel reply) throws RemoteException {
            data.enforceInterface(DESCRIPTOR);
            boolean result = this.isAppRunning();
            reply.writeNoException();
            reply.writeInt(result ? 1 : 0);
            return true;
        }

        private boolean getAppThread$Transaction(Parcel data, Parcel reply) throws RemoteException {
            data.enforceInterface(DESCRIPTOR);
            IBinder result = this.getAppThread();
            reply.writeNoException();
            // A null result binder is written as null and read back as null by Proxy.
            reply.writeStrongBinder(result);
            return true;
        }

        private boolean acquireProviderClient$Transaction(Parcel data, Parcel reply) throws RemoteException {
            data.enforceInterface(DESCRIPTOR);
            ProviderInfo providerInfo;
            // A flag of 0 means the caller passed null ProviderInfo, and the implementation
            // receives null.
            if (data.readInt() != 0) {
                providerInfo = ProviderInfo.CREATOR.createFromParcel(data);
            } else {
                providerInfo = null;
            }
            IBinder result = this.acquireProviderClient(providerInfo);
            reply.writeNoException();
            reply.writeStrongBinder(result);
            return true;
        }

        private boolean createProxyService$Transaction(Parcel data, Parcel reply) throws RemoteException {
            data.enforceInterface(DESCRIPTOR);
            ComponentName componentName;
            if (data.readInt() != 0) {
                componentName = ComponentName.CREATOR.createFromParcel(data);
            } else {
                componentName = null;
            }
            // The token is read after the component, matching Proxy's write order.
            IBinder token = data.readStrongBinder();
            IBinder result = this.createProxyService(componentName, token);
            reply.writeNoException();
            reply.writeStrongBinder(result);
            return true;
        }

        private boolean handleNewIntent$Transaction(Parcel data, Parcel reply) throws RemoteException {
            data.enforceInterface(DESCRIPTOR);
            // Here the string and binder come before the flag-prefixed Intent, mirroring
            // Proxy.handleNewIntent.
            String innerPkgName = data.readString();
            IBinder callerTokenBinder = data.readStrongBinder();
            Intent intent;
            if (data.readInt() != 0) {
                intent = Intent.CREATOR.createFromParcel(data);
            } else {
                intent = null;
            }
            this.handleNewIntent(innerPkgName, callerTokenBinder, intent);
            reply.writeNoException();
            return true;
        }

        /**
         * Returns null for a null binder. If the binder belongs to a Stub in this process
         * registered under DESCRIPTOR, that object is returned directly with no marshalling.
         * Otherwise a new Proxy wraps the binder on each call.
         */
        public static IVirtualClient asInterface(IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof IVirtualClient))) {
                return ((IVirtualClient) iin);
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        /**
         * attachInterface makes queryLocalInterface return this object for DESCRIPTOR, which
         * asInterface relies on.
         */
        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Calling side that holds the remote binder. Each method obtains two pooled parcels,
         * writes the token and arguments, transacts and recycles both parcels in finally. The
         * parcels are recycled even when transact or readException throws.
         */
        private static class Proxy implements IVirtualClient {
            /**
             * Shared by all Proxy instances. It is set once through Stub.setDefaultImpl and
             * consulted only when transact returns false.
             */
            public static IVirtualClient sDefaultImpl;
            private IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public void handleNewIntent(String innerPkgName, IBinder callerTokenBinder, Intent intent) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(innerPkgName);
                    _data.writeStrongBinder(callerTokenBinder);
                    if (intent != null) {
                        _data.writeInt(1);
                        intent.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    boolean _status = remote.transact(Stub.TRANSACTION_handleNewIntent, _data, _reply, 0);
                    // transact returns false when the remote onTransact did not handle the code. A
                    // default implementation, if set, then handles the call locally, and the reply
                    // is not read.
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().handleNewIntent(innerPkgName, callerTokenBinder, intent);
                        return;
                    }
                    // readException rethrows any exception the remote side wrote into the reply.
                    // Otherwise it just consumes the success marker.
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public IBinder createProxyService(ComponentName component, IBinder token) throws RemoteException {
                IBinder _result;
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Presence flag: 1 followed by the parcelled component, or 0 alone for null,
                    // which the Stub handler mirrors.
                    if (component != null) {
                        _data.writeInt(1);
                        component.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    _data.writeStrongBinder(token);
                    boolean _status = remote.transact(Stub.TRANSACTION_createProxyService, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        // Returning from inside try still runs finally, so both parcels are
                        // recycled before the default result reaches the caller.
                        return getDefaultImpl().createProxyService(component, token);
                    }
                    _reply.readException();
                    // The binder must be read inside try, before finally recycles the reply
                    // parcel.
                    _result = _reply.readStrongBinder();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public IBinder acquireProviderClient(ProviderInfo providerInfo) throws RemoteException {
                IBinder _result;
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if (providerInfo != null) {
                        _data.writeInt(1);
                        providerInfo.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    boolean _status = remote.transact(Stub.TRANSACTION_acquireProviderClient, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().acquireProviderClient(providerInfo);
                    }
                    _reply.readException();
                    _result = _reply.readStrongBinder();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public IBinder getAppThread() throws RemoteException {
                IBinder _result;
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = remote.transact(Stub.TRANSACTION_getAppThread, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().getAppThread();
                    }
                    _reply.readException();
                    _result = _reply.readStrongBinder();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean isAppRunning() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = remote.transact(Stub.TRANSACTION_isAppRunning, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().isAppRunning();
                    }
                    _reply.readException();
                    // Any nonzero int decodes as true. Finally still recycles both parcels after
                    // the return value has been computed.
                    return ((0 != _reply.readInt()));
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public List<RunningServiceInfoEx> getServices() throws RemoteException {
                List<RunningServiceInfoEx> _result;
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = remote.transact(Stub.TRANSACTION_getServices, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().getServices();
                    }
                    _reply.readException();
                    // A count of -1, written for a null list, gives a null result rather than an
                    // empty list.
                    _result = _reply.createTypedArrayList(RunningServiceInfoEx.CREATOR);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean finishReceiver(IBinder receiverToken) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongBinder(receiverToken);
                    boolean _status = remote.transact(Stub.TRANSACTION_finishReceiver, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().finishReceiver(receiverToken);
                    }
                    _reply.readException();
                    return ((0 != _reply.readInt()));
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void finishActivity(IBinder activityToken) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongBinder(activityToken);
                    boolean _status = remote.transact(Stub.TRANSACTION_finishActivity, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().finishActivity(activityToken);
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void finishAffinityActivitiesAndRemoveTask() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = remote.transact(Stub.TRANSACTION_finishAffinityActivitiesAndRemoveTask, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().finishAffinityActivitiesAndRemoveTask();
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void bindApplicationFromInstrumentation(String innerPackageName, ApplicationInfo applicationInfo,
                                                           ComponentName component, Bundle instrumentationArgs,
                                                           IInstrumentationWatcher testWatcher, IUiAutomationConnection uiConnection) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(innerPackageName);

                    if (applicationInfo != null) {
                        _data.writeInt(1);
                        applicationInfo.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }

                    if (component != null) {
                        _data.writeInt(1);
                        component.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }

                    if (instrumentationArgs != null) {
                        _data.writeInt(1);
                        instrumentationArgs.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }

                    // Interfaces travel as their binders. A null interface is sent as a null
                    // binder, which the Stub turns back into a null interface.
                    _data.writeStrongBinder((testWatcher != null) ? testWatcher.asBinder() : null);
                    _data.writeStrongBinder((uiConnection != null) ? uiConnection.asBinder() : null);

                    // Flags 0 make this a blocking two-way call, so readException below can
                    // surface failures raised by the remote implementation.
                    boolean _status = remote.transact(Stub.TRANSACTION_bindApplicationFromInstrumentation, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().bindApplicationFromInstrumentation(innerPackageName, applicationInfo, component,
                                instrumentationArgs, testWatcher, uiConnection);
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }

        /**
         * Installs the fallback once. A non-null impl while none is set returns true. Once one is
         * set, any later call, even with null, throws IllegalStateException. Null while none is
         * set returns false.
         */
        public static boolean setDefaultImpl(IVirtualClient impl) {
            if ((Proxy.sDefaultImpl == null) && (impl != null)) {
                Proxy.sDefaultImpl = impl;
                return true;
            } else if (Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            }
            return false;
        }

        /**
         * Null until setDefaultImpl succeeds, in which case every Proxy skips the fallback.
         */
        public static IVirtualClient getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }
    }

    /**
     * No-op implementation: void methods do nothing, booleans return false, and binders and the
     * service list return null. asBinder returns null, so it has no binder to send to another
     * process. It suits local use, such as the fallback installed with setDefaultImpl.
     */
    class Default implements IVirtualClient {
        @Override
        public IBinder asBinder() {
            return null;
        }

        @Override
        public void handleNewIntent(String innerPkgName, IBinder callerTokenBinder, Intent intent) throws RemoteException {

        }

        @Override
        public boolean finishReceiver(IBinder receiverToken) throws RemoteException {
            return false;
        }

        @Override
        public void finishActivity(IBinder activityToken) throws RemoteException {

        }

        @Override
        public void finishAffinityActivitiesAndRemoveTask() throws RemoteException {

        }

        @Override
        public IBinder createProxyService(ComponentName component, IBinder token) throws RemoteException {
            return null;
        }

        @Override
        public IBinder acquireProviderClient(ProviderInfo providerInfo) throws RemoteException {
            return null;
        }

        @Override
        public void bindApplicationFromInstrumentation(String innerPackageName, ApplicationInfo applicationInfo,
                                                       ComponentName component, Bundle instrumentationArgs,
                                                       IInstrumentationWatcher testWatcher,
                                                       IUiAutomationConnection uiConnection) throws RemoteException {

        }

        @Override
        public IBinder getAppThread() throws RemoteException {
            return null;
        }

        @Override
        public boolean isAppRunning() throws RemoteException {
            return false;
        }

        @Override
        public List<RunningServiceInfoEx> getServices() throws RemoteException {
            return null;
        }
    }
}
