package com.calvitia.sdk.server.virtualservice.am;

import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder interface for the virtual activity manager. Requests carry this interface's name as their
 * token.
 */
public interface IActivityManager extends IInterface {

    /**
     * Binder-side base type. Its nested Proxy forwards each call to a remote binder.
     */
    abstract class Stub extends Binder implements IActivityManager {
        private static int IBinder = 1;
        static final int StateListAnimator = 5;

        /**
         * Client-side marshaller. Each method obtains a request and a reply parcel and writes the
         * interface token first. It then writes the arguments in a fixed order that the receiving
         * side must read back in the same order, and transacts on Activity.
         */
        private static class Proxy implements IActivityManager {
            // counters that are stepped on each call and steer some of the branches below
            private static int Application;
            /**
             * Every update stores a sum modulo 128, so each counter stays within 0..127 once it
             * has been written. For example, Application = 100 gives 100 + 81 = 181, and 181 % 128
             * = 53, which is odd.
             */
            private static int StateListAnimator = 1;

            /**
             * Remote binder that receives every transaction from this proxy.
             */
            private IBinder Activity;

            @Override
            public boolean startActivityIntentSender(IBinder caller, Intent intent, IBinder resultTo, String resultWho, int requestCde, Bundle options, int inserIntentCode, int inserOptionCode) throws RemoteException {
                try {
                    Parcel dataParcel = Parcel.obtain();
                    Parcel resultParcel = Parcel.obtain();
                    boolean mResult = true;
                    int counter;
                    int parity;
                    try {
                        dataParcel.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.am.IActivityManager");
                        dataParcel.writeStrongBinder(caller);
                        // A presence int comes before each nullable Parcelable so the reading side
                        // knows whether to unparcel. A null intent is sent as a single 0 with
                        // nothing after it.
                        if (intent != null) {
                            dataParcel.writeInt(1);
                            intent.writeToParcel(dataParcel, 0);
                        } else {
                            dataParcel.writeInt(0);
                        }
                        dataParcel.writeStrongBinder(resultTo);
                        dataParcel.writeString(resultWho);
                        dataParcel.writeInt(requestCde);
                        if (options != null) {
                            counter = Application + 81;
                            StateListAnimator = counter % 128;
                            parity = counter % 2;
                            // the presence flag follows the counter's parity
                            dataParcel.writeInt(parity != 0 ? 1 : 0);
                            options.writeToParcel(dataParcel, 0);
                            counter = Application + 73;
                            StateListAnimator = counter % 128;
                            parity = counter % 2;
                        } else {
                            dataParcel.writeInt(0);
                        }
                        dataParcel.writeInt(inserIntentCode);
                        dataParcel.writeInt(inserOptionCode);
                        // transact returns false when the remote side did not handle the code.
                        // Only then does the call fall back to a registered default
                        // implementation. With none registered, it still goes on to read the
                        // reply.
                        if (!Activity.transact(7, dataParcel, resultParcel, 0)) {
                            counter = Application + 123;
                            StateListAnimator = counter % 128;
                            parity = counter % 2;
                            if (Stub.getDefaultImpl() != null) {
                                return Stub.getDefaultImpl().startActivityIntentSender(caller, intent, resultTo, resultWho, requestCde, options, inserIntentCode, inserOptionCode);
                            }
                        }
                        // readException rethrows any exception the remote side wrote into the
                        // reply. It must run before the result int is read, because that int comes
                        // after the exception header in the reply.
                        resultParcel.readException();
                        if (resultParcel.readInt() == 0) {
                            counter = StateListAnimator + 9;
                            Application = counter % 128;
                            parity = counter % 2;
                            mResult = false;
                        }
                    } finally {
                        // The reply is recycled before the request. Both recycles run on every
                        // exit path, including the early returns to the default implementation and
                        // any exception thrown inside the try.
                        resultParcel.recycle();
                        dataParcel.recycle();
                    }
                    return mResult;
                } catch (Throwable thrown) {
                    throw rethrow$(thrown);
                }
            }

            @Override
            public int startActivityFromHistory(Intent intent) throws RemoteException {
                try {
                    int counter = StateListAnimator + 31;
                    Application = counter % 128;
                    int parity;
                    Parcel dataParcel = Parcel.obtain();
                    Parcel resultParcel = Parcel.obtain();
                    int mResult;
                    try {
                        dataParcel.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.am.IActivityManager");
                        if (counter % 2 != 0) {
                            // always throws a NullPointerException
                            int length = ((Object[]) null).length;
                        }
                        if (intent != null) {
                            counter = StateListAnimator + 37;
                            Application = counter % 128;
                            parity = counter % 2;
                            if (parity == 0) {
                                dataParcel.writeInt(1);
                                intent.writeToParcel(dataParcel, 0);
                            } else {
                                dataParcel.writeInt(0);
                                intent.writeToParcel(dataParcel, 1);
                            }
                        } else {
                            dataParcel.writeInt(0);
                        }
                        if (!Activity.transact(8, dataParcel, resultParcel, 0)) {
                            counter = Application + 49;
                            StateListAnimator = counter % 128;
                            parity = counter % 2;
                            if (Stub.getDefaultImpl() != null) {
                                counter = Application + 97;
                                StateListAnimator = counter % 128;
                                parity = counter % 2;
                                return Stub.getDefaultImpl().startActivityFromHistory(intent);
                            }
                        }
                        resultParcel.readException();
                        mResult = resultParcel.readInt();
                    } finally {
                        resultParcel.recycle();
                        dataParcel.recycle();
                    }
                    return mResult;
                } catch (Throwable thrown) {
                    throw rethrow$(thrown);
                }
            }

            @Override
            public void restartAppProcess(String processName, String packageName) throws RemoteException {
                try {
                    int counter = Application + 125;
                    StateListAnimator = counter % 128;
                    int parity = counter % 2;
                    Parcel dataParcel = Parcel.obtain();
                    Parcel resultParcel = Parcel.obtain();
                    try {
                        dataParcel.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.am.IActivityManager");
                        dataParcel.writeString(processName);
                        dataParcel.writeString(packageName);
                        // the transaction code follows the counter's parity
                        int code = parity != 0 ? 9 : 94;
                        // Forwards to the default implementation only when the transaction went
                        // unhandled and one is registered. In every other case the reply is
                        // checked for an exception.
                        if (!Activity.transact(code, dataParcel, resultParcel, 0) && Stub.getDefaultImpl() != null) {
                            Stub.getDefaultImpl().restartAppProcess(processName, packageName);
                            return;
                        }
                        resultParcel.readException();
                    } finally {
                        resultParcel.recycle();
                        dataParcel.recycle();
                    }
                    counter = StateListAnimator + 91;
                    Application = counter % 128;
                    if (counter % 2 != 0) {
                        // always throws a NullPointerException
                        ((Proxy) null).super$hashCode();
                    }
                } catch (Throwable thrown) {
                    throw rethrow$(thrown);
                }
            }

            @Override
            public void onApplicationBinded(String packageName) throws RemoteException {
                try {
                    int counter = StateListAnimator + 17;
                    Application = counter % 128;
                    int parity = counter % 2;
                    Parcel dataParcel = Parcel.obtain();
                    Parcel resultParcel = Parcel.obtain();
                    try {
                        dataParcel.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.am.IActivityManager");
                        dataParcel.writeString(packageName);
                        // Two cases end by checking the reply for an exception: a handled
                        // transaction, and an unhandled one with no default implementation. Only
                        // an unhandled call with a registered default implementation is forwarded.
                        if (Activity.transact(10, dataParcel, resultParcel, 0) || Stub.getDefaultImpl() == null) {
                            resultParcel.readException();
                            return;
                        }
                        counter = Application + 79;
                        StateListAnimator = counter % 128;
                        parity = counter % 2;
                        Stub.getDefaultImpl().onApplicationBinded(packageName);
                    } finally {
                        resultParcel.recycle();
                        dataParcel.recycle();
                    }
                    counter = StateListAnimator + 5;
                    Application = counter % 128;
                    parity = counter % 2;
                } catch (Throwable thrown) {
                    throw rethrow$(thrown);
                }
            }

            @Override
            public boolean isApplicationRunning(String packageName, boolean forever) throws RemoteException {
                try {
                    Parcel dataParcel = Parcel.obtain();
                    Parcel resultParcel = Parcel.obtain();
                    boolean isRunning = false;
                    int counter;
                    int parity;
                    try {
                        dataParcel.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.am.IActivityManager");
                        dataParcel.writeString(packageName);
                        dataParcel.writeInt(forever ? 1 : 0);
                        if (!Activity.transact(11, dataParcel, resultParcel, 0)) {
                            counter = Application + 73;
                            StateListAnimator = counter % 128;
                            parity = counter % 2;
                            if (Stub.getDefaultImpl() != null) {
                                return Stub.getDefaultImpl().isApplicationRunning(packageName, forever);
                            }
                        }
                        resultParcel.readException();
                        if (resultParcel.readInt() != 0) {
                            counter = Application + 103;
                            StateListAnimator = counter % 128;
                            parity = counter % 2;
                            isRunning = true;
                        }
                    } finally {
                        resultParcel.recycle();
                        dataParcel.recycle();
                    }
                    return isRunning;
                } catch (Throwable thrown) {
                    throw rethrow$(thrown);
                }
            }

            @Override
            public void activityCreated(IBinder caller, IBinder activity, int flags) throws RemoteException {
                try {
                    int counter = Application + 51;
                    StateListAnimator = counter % 128;
                    int parity = counter % 2;
                    Parcel dataParcel = Parcel.obtain();
                    Parcel resultParcel = Parcel.obtain();
                    try {
                        dataParcel.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.am.IActivityManager");
                        dataParcel.writeStrongBinder(caller);
                        dataParcel.writeStrongBinder(activity);
                        dataParcel.writeInt(flags);
                        if (!Activity.transact(12, dataParcel, resultParcel, 0)) {
                            counter = Application + 67;
                            StateListAnimator = counter % 128;
                            parity = counter % 2;
                            if (Stub.getDefaultImpl() != null) {
                                Stub.getDefaultImpl().activityCreated(caller, activity, flags);
                                return;
                            }
                        }
                        resultParcel.readException();
                    } finally {
                        resultParcel.recycle();
                        dataParcel.recycle();
                    }
                    counter = Application + 123;
                    StateListAnimator = counter % 128;
                    parity = counter % 2;
                } catch (Throwable thrown) {
                    throw rethrow$(thrown);
                }
            }

            @Override
            public void activityFinish(IBinder activityToken) throws RemoteException {
                try {
                    int counter = StateListAnimator + 119;
                    Application = counter % 128;
                    boolean isEven = counter % 2 == 0;
                    Parcel dataParcel = Parcel.obtain();
                    Parcel resultParcel = Parcel.obtain();
                    try {
                        dataParcel.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.am.IActivityManager");
                        dataParcel.writeStrongBinder(activityToken);
                        // transaction code and flags follow the counter's parity
                        boolean transacted;
                        if (isEven) {
                            transacted = Activity.transact(13, dataParcel, resultParcel, 0);
                        } else {
                            transacted = Activity.transact(124, dataParcel, resultParcel, 1);
                        }
                        // Follows the same rule as the other void calls: only an unhandled
                        // transaction with a registered default implementation is forwarded.
                        if (transacted || Stub.getDefaultImpl() == null) {
                            resultParcel.readException();
                            return;
                        }
                        Stub.getDefaultImpl().activityFinish(activityToken);
                    } finally {
                        resultParcel.recycle();
                        dataParcel.recycle();
                    }
                    counter = StateListAnimator + 69;
                    Application = counter % 128;
                    int parity = counter % 2;
                } catch (Throwable thrown) {
                    throw rethrow$(thrown);
                }
            }

            @Override
            public boolean isActivityRunning(String intent) throws RemoteException {
                try {
                    int counter = Application + 45;
                    StateListAnimator = counter % 128;
                    int parity = counter % 2;
                    Parcel dataParcel = Parcel.obtain();
                    Parcel resultParcel = Parcel.obtain();
                    boolean isRuning = false;
                    try {
                        dataParcel.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.am.IActivityManager");
                        dataParcel.writeString(intent);
                        if (!Activity.transact(14, dataParcel, resultParcel, 0)) {
                            counter = StateListAnimator + 121;
                            Application = counter % 128;
                            parity = counter % 2;
                            if (parity != 0) {
                                IActivityManager defaultImpl = Stub.getDefaultImpl();
                                // always throws an ArithmeticException
                                int quotient = 49 / 0;
                                if (defaultImpl != null) {
                                    return Stub.getDefaultImpl().isActivityRunning(intent);
                                }
                            } else if (Stub.getDefaultImpl() != null) {
                                return Stub.getDefaultImpl().isActivityRunning(intent);
                            }
                        }
                        resultParcel.readException();
                        if (resultParcel.readInt() == 0) {
                            counter = StateListAnimator + 67;
                            Application = counter % 128;
                            parity = counter % 2;
                        } else {
                            isRuning = true;
                        }
                    } finally {
                        resultParcel.recycle();
                        dataParcel.recycle();
                    }
                    return isRuning;
                } catch (Throwable thrown) {
                    throw rethrow$(thrown);
                }
            }

            @Override
            public void frontActivity(String intent) throws RemoteException {
                try {
                    Parcel dataParcel = Parcel.obtain();
                    Parcel resultParcel = Parcel.obtain();
                    int counter;
                    int parity;
                    try {
                        dataParcel.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.am.IActivityManager");
                        dataParcel.writeString(intent);
                        // As in the other void calls, a handled transaction returns right after
                        // the exception check. The default implementation is reached only when the
                        // transaction went unhandled.
                        if (Activity.transact(15, dataParcel, resultParcel, 0) || Stub.getDefaultImpl() == null) {
                            resultParcel.readException();
                            return;
                        }
                        counter = StateListAnimator + 79;
                        Application = counter % 128;
                        parity = counter % 2;
                        Stub.getDefaultImpl().frontActivity(intent);
                    } finally {
                        resultParcel.recycle();
                        dataParcel.recycle();
                    }
                    counter = StateListAnimator + 29;
                    Application = counter % 128;
                    parity = counter % 2;
                } catch (Throwable thrown) {
                    throw rethrow$(thrown);
                }
            }
        }

    }

}
