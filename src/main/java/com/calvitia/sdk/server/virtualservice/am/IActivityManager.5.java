package com.calvitia.sdk.server.virtualservice.am;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ProviderInfo;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Each method maps to one transaction code. Arguments are written in a fixed order that the
 * receiving stub reads back in that same order, so reordering writes on either side corrupts every
 * later field.
 */
public interface IActivityManager extends IInterface {
    abstract class Stub extends Binder implements IActivityManager {
        private static int IBinder = 1;
        static final int StateListAnimator = 5;

        // Each call falls back to the default implementation when the remote side does not handle the transaction.
        private static class Proxy implements IActivityManager {
            private static int Application;
            private static int StateListAnimator = 1;
            private IBinder Activity;

            @Override
            public void killApplication(String pkg) throws RemoteException {
                try {
                    int i = StateListAnimator + 51;
                    Application = i % 128;
                    int i2 = i % 2;
                    Parcel _data = Parcel.obtain();
                    Parcel _reply = Parcel.obtain();
                    try {
                        // The receiving side checks this descriptor before reading any argument,
                        // so it must be the first thing written and must match exactly. A mismatch
                        // makes the receiver reject the call.
                        _data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.am.IActivityManager");
                        _data.writeString(pkg);
                        // transact returns false only when the receiving side does not recognize
                        // code 16. Only then is the default implementation tried. With no default
                        // set, control falls through and reads the reply as usual.
                        if (!this.Activity.transact(16, _data, _reply, 0)) {
                            int i3 = StateListAnimator + 27;
                            Application = i3 % 128;
                            int i4 = i3 % 2;
                            if (Stub.getDefaultImpl() != null) {
                                int i5 = StateListAnimator + 59;
                                Application = i5 % 128;
                                Stub.getDefaultImpl().killApplication(pkg);
                                if (i5 % 2 != 0) {
                                    ((Proxy) null).super$hashCode();
                                }
                                return;
                            }
                        }
                        // This rethrows any exception the remote side wrote into the reply header,
                        // so it must run before any result is read from the reply.
                        _reply.readException();
                        int i6 = Application + 69;
                        StateListAnimator = i6 % 128;
                        if (i6 % 2 == 0) {
                            ((Proxy) null).super$hashCode();
                        }
                    } finally {
                        // Recycling in finally returns both parcels to the pool even when transact
                        // or readException throws. Neither parcel may be touched after this block.
                        _reply.recycle();
                        _data.recycle();
                    }
                } catch (Throwable undeclared$) {
                    throw rethrow$(undeclared$);
                }
            }

            @Override
            public void killProcess(String pkg) throws RemoteException {
                try {
                    int i = Application + 61;
                    StateListAnimator = i % 128;
                    int i2 = i % 2;
                    Parcel _data = Parcel.obtain();
                    Parcel _reply = Parcel.obtain();
                    try {
                        _data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.am.IActivityManager");
                        _data.writeString(pkg);
                        // Short-circuit evaluation means the default implementation is consulted
                        // only after transact returned false.
                        if (!this.Activity.transact(17, _data, _reply, 0) && Stub.getDefaultImpl() != null) {
                            int i3 = StateListAnimator + 21;
                            Application = i3 % 128;
                            int i4 = i3 % 2;
                            Stub.getDefaultImpl().killProcess(pkg);
                            return;
                        }
                        _reply.readException();
                        int i5 = Application + 15;
                        StateListAnimator = i5 % 128;
                        if (i5 % 2 == 0) {
                            int length = ((Object[]) null).length;
                        }
                    } finally {
                        _reply.recycle();
                        _data.recycle();
                    }
                } catch (Throwable undeclared$) {
                    throw rethrow$(undeclared$);
                }
            }

            @Override
            public ActivityInfo resolveActivityInfo(Intent intent, int userId, int flags) throws RemoteException {
                try {
                    int i = Application + 85;
                    StateListAnimator = i % 128;
                    boolean even = i % 2 == 0;
                    Parcel _data = Parcel.obtain();
                    Parcel _reply = Parcel.obtain();
                    try {
                        _data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.am.IActivityManager");
                        if (even) {
                            int length = ((Object[]) null).length;
                        }
                        // The 1/0 marker lets the receiver tell a null Intent from a present one.
                        // It must precede the parcelable, because the receiver reads the marker
                        // first and only then the Intent body.
                        if (intent != null) {
                            _data.writeInt(1);
                            intent.writeToParcel(_data, 0);
                        } else {
                            _data.writeInt(0);
                        }
                        _data.writeInt(userId);
                        _data.writeInt(flags);
                        // The default implementation receives the original arguments, not the
                        // marshalled parcel, so its result is returned without any reply parsing.
                        if (!this.Activity.transact(18, _data, _reply, 0) && Stub.getDefaultImpl() != null) {
                            ActivityInfo _defaultResult = Stub.getDefaultImpl().resolveActivityInfo(intent, userId, flags);
                            int i2 = Application + 43;
                            StateListAnimator = i2 % 128;
                            int i3 = i2 % 2;
                            return _defaultResult;
                        }
                        _reply.readException();
                        ActivityInfo _result = null;
                        // The reply layout after the exception header is an int marker: 0 means a
                        // null result, and nonzero is followed by the ActivityInfo fields.
                        if (_reply.readInt() != 0) {
                            _result = ActivityInfo.CREATOR.createFromParcel(_reply);
                            int i4 = Application + 105;
                            StateListAnimator = i4 % 128;
                            int i5 = i4 % 2;
                        }
                        return _result;
                    } finally {
                        _reply.recycle();
                        _data.recycle();
                    }
                } catch (Throwable undeclared$) {
                    throw rethrow$(undeclared$);
                }
            }

            @Override
            public AppTaskInfo getTaskInfo(int taskId) throws RemoteException {
                try {
                    Parcel _data = Parcel.obtain();
                    Parcel _reply = Parcel.obtain();
                    try {
                        _data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.am.IActivityManager");
                        _data.writeInt(taskId);
                        if (!this.Activity.transact(19, _data, _reply, 0) && Stub.getDefaultImpl() != null) {
                            AppTaskInfo _defaultResult = Stub.getDefaultImpl().getTaskInfo(taskId);
                            int i = Application + 111;
                            StateListAnimator = i % 128;
                            int i2 = i % 2;
                            return _defaultResult;
                        }
                        _reply.readException();
                        if (_reply.readInt() == 0) {
                            return null;
                        }
                        int i3 = Application + 103;
                        StateListAnimator = i3 % 128;
                        int i4 = i3 % 2;
                        return AppTaskInfo.CREATOR.createFromParcel(_reply);
                    } finally {
                        _reply.recycle();
                        _data.recycle();
                    }
                } catch (Throwable undeclared$) {
                    throw rethrow$(undeclared$);
                }
            }

            @Override
            public IBinder acquireProviderClient(int userId, ProviderInfo providerInfo) throws RemoteException {
                try {
                    int i = Application + 93;
                    StateListAnimator = i % 128;
                    int i2 = i % 2;
                    Parcel _data = Parcel.obtain();
                    Parcel _reply = Parcel.obtain();
                    try {
                        _data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.am.IActivityManager");
                        _data.writeInt(userId);
                        if (providerInfo != null) {
                            _data.writeInt(1);
                            providerInfo.writeToParcel(_data, 0);
                        } else {
                            _data.writeInt(0);
                        }
                        if (!this.Activity.transact(20, _data, _reply, 0)) {
                            int i3 = Application + 13;
                            StateListAnimator = i3 % 128;
                            int i4 = i3 % 2;
                            if (Stub.getDefaultImpl() != null) {
                                IBinder _defaultResult = Stub.getDefaultImpl().acquireProviderClient(userId, providerInfo);
                                int i5 = Application + 7;
                                StateListAnimator = i5 % 128;
                                if (i5 % 2 == 0) {
                                    int i6 = 52 / 0;
                                }
                                return _defaultResult;
                            }
                        }
                        _reply.readException();
                        // If the remote side wrote a null binder, the caller receives null here.
                        return _reply.readStrongBinder();
                    } finally {
                        _reply.recycle();
                        _data.recycle();
                    }
                } catch (Throwable undeclared$) {
                    throw rethrow$(undeclared$);
                }
            }

            @Override
            public boolean broadcastFinish(IBinder broadcast) throws RemoteException {
                try {
                    int i = StateListAnimator + 121;
                    Application = i % 128;
                    int i1 = i % 2;
                    Parcel _data = Parcel.obtain();
                    Parcel _reply = Parcel.obtain();
                    try {
                        _data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.am.IActivityManager");
                        _data.writeStrongBinder(broadcast);
                        if (!this.Activity.transact(21, _data, _reply, 0)) {
                            int i2 = Application + 123;
                            StateListAnimator = i2 % 128;
                            IActivityManager defaultImpl = Stub.getDefaultImpl();
                            if (i2 % 2 == 0) {
                                int length = ((Object[]) null).length;
                            }
                            if (defaultImpl != null) {
                                int i3 = StateListAnimator + 57;
                                Application = i3 % 128;
                                boolean _defaultResult = Stub.getDefaultImpl().broadcastFinish(broadcast);
                                if (i3 % 2 != 0) {
                                    int i4 = 6 / 0;
                                }
                                return _defaultResult;
                            }
                        }
                        _reply.readException();
                        boolean _result = _reply.readInt() != 0;
                        if (!_result) {
                            int i5 = Application + 13;
                            StateListAnimator = i5 % 128;
                            int i6 = i5 % 2;
                        }
                        return _result;
                    } finally {
                        _reply.recycle();
                        _data.recycle();
                    }
                } catch (Throwable undeclared$) {
                    throw rethrow$(undeclared$);
                }
            }

            @Override
            public void addOrUpdateIntentSender(IntentSenderData data, int pid) throws RemoteException {
                try {
                    Parcel _data = Parcel.obtain();
                    Parcel _reply = Parcel.obtain();
                    try {
                        _data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.am.IActivityManager");
                        if (data != null) {
                            _data.writeInt(1);
                            data.writeToParcel(_data, 0);
                        } else {
                            _data.writeInt(0);
                        }
                        _data.writeInt(pid);
                        if (!this.Activity.transact(22, _data, _reply, 0)) {
                            int i = Application + 5;
                            StateListAnimator = i % 128;
                            IActivityManager defaultImpl = Stub.getDefaultImpl();
                            if (i % 2 == 0) {
                                int i2 = 2 / 0;
                            }
                            if (defaultImpl != null) {
                                Stub.getDefaultImpl().addOrUpdateIntentSender(data, pid);
                                return;
                            }
                        }
                        _reply.readException();
                        int i3 = StateListAnimator + 37;
                        Application = i3 % 128;
                        int i4 = i3 % 2;
                    } finally {
                        _reply.recycle();
                        _data.recycle();
                    }
                } catch (Throwable undeclared$) {
                    throw rethrow$(undeclared$);
                }
            }

            @Override
            public void removeIntentSender(IBinder sender) throws RemoteException {
                try {
                    Parcel _data = Parcel.obtain();
                    Parcel _reply = Parcel.obtain();
                    try {
                        _data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.am.IActivityManager");
                        _data.writeStrongBinder(sender);
                        if (!this.Activity.transact(23, _data, _reply, 0)) {
                            int i = StateListAnimator + 71;
                            Application = i % 128;
                            int i1 = i % 2;
                            if (Stub.getDefaultImpl() != null) {
                                int i2 = Application + 115;
                                StateListAnimator = i2 % 128;
                                int i3 = i2 % 2;
                                Stub.getDefaultImpl().removeIntentSender(sender);
                                return;
                            }
                        }
                        _reply.readException();
                    } finally {
                        _reply.recycle();
                        _data.recycle();
                    }
                } catch (Throwable undeclared$) {
                    throw rethrow$(undeclared$);
                }
            }

            @Override
            public IntentSenderData getIntentSender(IBinder sender) throws RemoteException {
                try {
                    Parcel _data = Parcel.obtain();
                    Parcel _reply = Parcel.obtain();
                    try {
                        _data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.am.IActivityManager");
                        _data.writeStrongBinder(sender);
                        if (!this.Activity.transact(24, _data, _reply, 0)) {
                            int i = Application + 81;
                            StateListAnimator = i % 128;
                            int i1 = i % 2;
                            if (Stub.getDefaultImpl() != null) {
                                int i2 = StateListAnimator + 21;
                                Application = i2 % 128;
                                IntentSenderData _defaultResult = Stub.getDefaultImpl().getIntentSender(sender);
                                if (i2 % 2 != 0) {
                                    int i3 = 13 / 0;
                                }
                                return _defaultResult;
                            }
                        }
                        _reply.readException();
                        IntentSenderData _result = null;
                        if (_reply.readInt() != 0) {
                            int i4 = StateListAnimator + 25;
                            Application = i4 % 128;
                            _result = IntentSenderData.CREATOR.createFromParcel(_reply);
                            if (i4 % 2 != 0) {
                                ((Proxy) null).super$hashCode();
                            }
                            int i5 = StateListAnimator + 3;
                            Application = i5 % 128;
                            int i6 = i5 % 2;
                        }
                        return _result;
                    } finally {
                        _reply.recycle();
                        _data.recycle();
                    }
                } catch (Throwable undeclared$) {
                    throw rethrow$(undeclared$);
                }
            }
        }
    }
}
