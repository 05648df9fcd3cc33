/*
 * Defines a Binder IPC contract for a job scheduling service. Each call carries a user id along
 * with job ids, JobInfo descriptions or JobWorkItem payloads. A caller turns an IBinder into an
 * IJobScheduler through Stub.asInterface, which hands back the local object when the service lives
 * in the same process and a Proxy otherwise. The Proxy writes the interface token and the
 * arguments into a Parcel and calls transact with a numeric code; Stub.onTransact checks the
 * token, reads the arguments back in the same order, calls the abstract method and writes an
 * exception header plus any result. When transact returns false, the Proxy passes the call to a
 * process-wide default implementation if one was registered through setDefaultImpl.
 */
package com.calvitia.sdk.server.virtualservice.job;

import android.app.job.JobInfo;
import android.app.job.JobWorkItem;
import android.content.pm.ParceledListSlice;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Every method can throw RemoteException because a Proxy may forward it across a process boundary;
 * service-side implementations extend Stub and supply the method bodies.
 */
public interface IJobScheduler extends IInterface {
    /**
     * Sent as transaction 3 carrying two ints, userId then jobId; the reply holds only the
     * exception header.
     */
    void cancel(int userId, int jobId) throws RemoteException;

    /**
     * Sent as transaction 4 carrying only the userId; the reply holds nothing but the exception
     * header.
     */
    void cancelAll(int userId) throws RemoteException;

    /**
     * Sent as transaction 2; each object argument travels as a presence int (0 for null, 1
     * otherwise) followed by its parceled form only when present, and the reply carries one int
     * result.
     */
    int enqueue(int userId, JobInfo jobInfo, JobWorkItem jobWorkItem) throws RemoteException;

    /**
     * Sent as transaction 5; a null result is legal and travels as a single 0 in the reply.
     */
    ParceledListSlice getAllPendingJobs(int userId) throws RemoteException;

    /**
     * Sent as transaction 6 with userId then jobId; a null JobInfo comes back as a single 0 in the
     * reply.
     */
    JobInfo getPendingJob(int userId, int jobId) throws RemoteException;

    /**
     * Sent as transaction 1 with the userId and a possibly null JobInfo; the int result is read
     * straight from the reply.
     */
    int schedule(int userId, JobInfo jobInfo) throws RemoteException;

    /**
     * Service-side base class: a subclass implements the six interface methods, and the Binder
     * machinery calls onTransact on it for each incoming transaction.
     */
    public static abstract class Stub extends Binder implements IJobScheduler {
        /**
         * The client writes this token with writeInterfaceToken, enforceInterface checks it here,
         * and queryLocalInterface uses it as a lookup key, so both sides must use the identical
         * string or calls are rejected.
         */
        private static final String DESCRIPTOR = "com.calvitia.sdk.server.virtualservice.job.IJobScheduler";
        /**
         * The Proxy passes the literal numbers 1 to 6 to transact instead of these constants, so
         * renumbering one here also means changing the matching literal in the Proxy and the
         * matching case in onTransact.
         */
        static final int TRANSACTION_cancel = 3;
        static final int TRANSACTION_cancelAll = 4;
        static final int TRANSACTION_enqueue = 2;
        static final int TRANSACTION_getAllPendingJobs = 5;
        static final int TRANSACTION_getPendingJob = 6;
        static final int TRANSACTION_schedule = 1;
        private static int sCounterA;
        private static int sCounterB = 1;

        /**
         * Registering this object under DESCRIPTOR lets asInterface, when given this same binder
         * in-process, find it through queryLocalInterface and skip parceling.
         */
        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder, the local object when a Stub in this process registered
         * itself on the binder, and a new Proxy wrapping the binder otherwise, so callers invoke
         * the result the same way whether the service is local or remote.
         */
        public static IJobScheduler asInterface(IBinder binder) {
            int counter = sCounterA;
            int next = counter + 65;
            sCounterB = next % 128;
            int parity = next % 2;
            if (binder != null) {
                // Yields a non-null interface only when attachInterface was called on this binder
                // in the current process with the same descriptor; a binder from another process
                // yields null.
                IInterface queryLocalInterface = binder.queryLocalInterface(DESCRIPTOR);
                if (queryLocalInterface != null) {
                    int localCounter = sCounterB;
                    int localNext = localCounter + 113;
                    sCounterA = localNext % 128;
                    if (localNext % 2 != 0) {
                        boolean isScheduler = queryLocalInterface instanceof IJobScheduler;
                        int length = ((Object[]) null).length;
                        if (!isScheduler) {
                            return new Proxy(binder);
                        }
                    } else if (!(queryLocalInterface instanceof IJobScheduler)) {
                        // A local interface registered under this descriptor but of another type
                        // goes through a Proxy, which avoids a failing cast.
                        return new Proxy(binder);
                    }
                    IJobScheduler scheduler = (IJobScheduler) queryLocalInterface;
                    int afterNext = (localCounter & 0x37) + (localCounter | 0x37);
                    sCounterA = afterNext % 128;
                    int afterParity = afterNext % 2;
                    return scheduler;
                }
                // A binder from another process has no local interface, so every call is
                // marshalled through transact.
                return new Proxy(binder);
            }
            int nullNext = (counter ^ 0x7b) + ((counter & 0x7b) << 1);
            sCounterB = nullNext % 128;
            if (nullNext % 2 == 0) {
                int trap = 97 / 0;
            }
            // Without a binder there is no service, and callers must handle the null result.
            return null;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // This is IBinder.INTERFACE_TRANSACTION. It answers a descriptor query by writing
            // DESCRIPTOR and skips enforceInterface, because the asker does not need to send the
            // token first.
            if (code == 1598968902) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            switch (code) {
                case 1: {
                    // Throws SecurityException if the token at the head of data is not DESCRIPTOR.
                    // Each case reads its arguments in exactly the order the Proxy wrote them, so
                    // a change of order on one side must be mirrored on the other.
                    data.enforceInterface(DESCRIPTOR);
                    int userId = data.readInt();
                    JobInfo jobInfo = null;
                    int next;
                    // The Proxy writes this presence flag first: 0 means the caller passed null
                    // and no JobInfo bytes follow, and any other value means a parceled JobInfo
                    // comes next.
                    if (data.readInt() != 0) {
                        int counter = sCounterB;
                        int before = (counter ^ 0x3d) + ((counter & 0x3d) << 1);
                        sCounterA = before % 128;
                        int beforeParity = before % 2;
                        jobInfo = JobInfo.CREATOR.createFromParcel(data);
                        int after = sCounterB;
                        next = (after ^ 0x51) + ((after & 0x51) << 1);
                        sCounterA = next % 128;
                    } else {
                        int counter = sCounterA;
                        next = (counter & 0x7b) + (counter | 0x7b);
                        sCounterB = next % 128;
                    }
                    int parity = next % 2;
                    // The exception header must come before the int, because the Proxy calls
                    // readException before readInt; if schedule throws, neither write happens and
                    // the exception propagates out of onTransact.
                    int result = schedule(userId, jobInfo);
                    reply.writeNoException();
                    reply.writeInt(result);
                    int last = sCounterA + 87;
                    sCounterB = last % 128;
                    int lastParity = last % 2;
                    return true;
                }
                case 2: {
                    data.enforceInterface(DESCRIPTOR);
                    int userId = data.readInt();
                    JobInfo jobInfo;
                    // If data holds userId 5, then flag 0, then flag 1 and a work item, jobInfo
                    // stays null and the work item below is still read, because each argument
                    // carries its own flag.
                    if (data.readInt() == 0) {
                        jobInfo = null;
                    } else {
                        int before = sCounterA + 109;
                        sCounterB = before % 128;
                        int beforeParity = before % 2;
                        jobInfo = JobInfo.CREATOR.createFromParcel(data);
                        int counter = sCounterB;
                        int after = (counter & 0x5d) + (counter | 0x5d);
                        sCounterA = after % 128;
                        int afterParity = after % 2;
                    }
                    JobWorkItem jobWorkItem = null;
                    // The second presence flag belongs to the JobWorkItem and is read only after
                    // any JobInfo bytes have been consumed.
                    if (data.readInt() != 0) {
                        int counter = sCounterA;
                        int before = (counter ^ 0x5b) + ((counter & 0x5b) << 1);
                        sCounterB = before % 128;
                        int beforeParity = before % 2;
                        jobWorkItem = JobWorkItem.CREATOR.createFromParcel(data);
                        int after = sCounterA + 103;
                        sCounterB = after % 128;
                        int afterParity = after % 2;
                    }
                    int result = enqueue(userId, jobInfo, jobWorkItem);
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                case 3:
                    data.enforceInterface(DESCRIPTOR);
                    // Java evaluates arguments left to right, so the first readInt is the userId
                    // and the second is the jobId, which matches the order the Proxy writes them.
                    cancel(data.readInt(), data.readInt());
                    reply.writeNoException();
                    return true;
                case 4: {
                    data.enforceInterface(DESCRIPTOR);
                    // The reply gets only the exception header, which is all the Proxy's cancelAll
                    // reads.
                    cancelAll(data.readInt());
                    reply.writeNoException();
                    int counter = sCounterB;
                    int next = (counter & 1) + (counter | 1);
                    sCounterA = next % 128;
                    int parity = next % 2;
                    return true;
                }
                case 5: {
                    data.enforceInterface(DESCRIPTOR);
                    ParceledListSlice allPendingJobs = getAllPendingJobs(data.readInt());
                    reply.writeNoException();
                    // A non-null slice is written as flag 1 followed by the slice with
                    // PARCELABLE_WRITE_RETURN_VALUE (the value 1); null is written as a lone 0.
                    // This is the layout the Proxy's readInt check expects.
                    if (allPendingJobs != null) {
                        int next = sCounterA + 4 - 1;
                        sCounterB = next % 128;
                        int parity = next % 2;
                        reply.writeInt(1);
                        allPendingJobs.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case 6: {
                    data.enforceInterface(DESCRIPTOR);
                    // Reads userId then jobId, as in case 3; a null result is encoded as a single
                    // 0 just below.
                    JobInfo pendingJob = getPendingJob(data.readInt(), data.readInt());
                    reply.writeNoException();
                    if (pendingJob != null) {
                        int next = sCounterA + 11;
                        sCounterB = next % 128;
                        int parity = next % 2;
                        reply.writeInt(1);
                        pendingJob.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                default: {
                    // Unknown codes go to Binder.onTransact, which handles the framework's own
                    // codes and returns false for the rest.
                    boolean handled = super.onTransact(code, data, reply, flags);
                    int counter = sCounterA;
                    int next = ((counter | 0x21) << 1) - (counter ^ 0x21);
                    sCounterB = next % 128;
                    if (next % 2 == 0) {
                        int trap = 79 / 0;
                    }
                    return handled;
                }
            }
        }

        /**
         * Registers a fallback shared by every Proxy in the process. After one successful call, a
         * second call throws IllegalStateException even when impl is null. A null impl with
         * nothing registered returns false and stores nothing; otherwise impl is stored and true
         * is returned.
         */
        public static boolean setDefaultImpl(IJobScheduler impl) {
            int counter = sCounterA;
            int next = (counter & 0x5b) + (counter | 0x5b);
            sCounterB = next % 128;
            int parity = next % 2;
            if (Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            }
            counter = sCounterB;
            next = ((counter | 0x27) << 1) - (counter ^ 0x27);
            sCounterA = next % 128;
            parity = next % 2;
            if (impl == null) {
                next = (counter & 0x4d) + (counter | 0x4d);
                sCounterA = next % 128;
                parity = next % 2;
                return false;
            }
            next = (counter ^ 0x63) + ((counter & 0x63) << 1);
            sCounterA = next % 128;
            parity = next % 2;
            Proxy.sDefaultImpl = impl;
            return true;
        }

        /**
         * Returns the registered fallback, or null if none; each Proxy method calls this only
         * after transact has returned false.
         */
        public static IJobScheduler getDefaultImpl() {
            int counter = sCounterB;
            int next = ((counter | 0x35) << 1) - (counter ^ 0x35);
            sCounterA = next % 128;
            int parity = next % 2;
            IJobScheduler impl = Proxy.sDefaultImpl;
            counter = sCounterB;
            next = ((counter | 0x3d) << 1) - (counter ^ 0x3d);
            sCounterA = next % 128;
            parity = next % 2;
            return impl;
        }

        /**
         * The Stub is itself the binder, so it returns this, and asInterface on that binder
         * in-process leads back to this object.
         */
        @Override
        public IBinder asBinder() {
            int counter = sCounterA;
            int next = (counter ^ 0x7d) + ((counter & 0x7d) << 1);
            sCounterB = next % 128;
            if (next % 2 == 0) {
                int length = ((Object[]) null).length;
            }
            next = (counter & 0x5b) + (counter | 0x5b);
            sCounterB = next % 128;
            if (next % 2 == 0) {
                int trap = 87 / 0;
            }
            return this;
        }

        /**
         * Client-side implementation that turns each method call into one synchronous transact on
         * mRemote and decodes the reply.
         */
        private static class Proxy implements IJobScheduler {
            private static int sProxyCounterA = 1;
            private static int sProxyCounterB;
            /**
             * Because this field is static, one fallback serves every Proxy instance;
             * setDefaultImpl is its only writer and Stub.getDefaultImpl its only reader.
             */
            public static IJobScheduler sDefaultImpl;
            /**
             * The binder supplied by asInterface; every request parcel is sent through it.
             */
            private IBinder mRemote;

            Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            /**
             * Returns the wrapped binder rather than the proxy object, so asInterface on it
             * produces a new Proxy.
             */
            @Override
            public IBinder asBinder() {
                int next = sProxyCounterA + 53;
                sProxyCounterB = next % 128;
                IBinder binder = mRemote;
                if (next % 2 != 0) {
                    ((Proxy) null).superHashCode();
                }
                int after = sProxyCounterB + 13;
                sProxyCounterA = after % 128;
                int parity = after % 2;
                return binder;
            }

            /**
             * Returns the same token this Proxy writes at the head of every request.
             */
            public String getInterfaceDescriptor() {
                int next = sProxyCounterA + 15;
                int counter = next % 128;
                sProxyCounterB = counter;
                if (next % 2 != 0) {
                    int length = ((Object[]) null).length;
                }
                counter += 11;
                sProxyCounterA = counter % 128;
                if (counter % 2 != 0) {
                    return DESCRIPTOR;
                }
                int trap = 78 / 0;
                return DESCRIPTOR;
            }

            @Override
            public int schedule(int userId, JobInfo jobInfo) throws RemoteException {
                int next = sProxyCounterA + 23;
                sProxyCounterB = next % 128;
                // Both parcels come from the shared pool and are returned in the finally block on
                // every path, including early returns and thrown exceptions.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(userId);
                    if (next % 2 != 0) {
                        ((Proxy) null).superHashCode();
                    }
                    if (jobInfo != null) {
                        int before = sProxyCounterB + 43;
                        sProxyCounterA = before % 128;
                        int parity = before % 2;
                        data.writeInt(1);
                        jobInfo.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // transact returns false when the receiving side did not handle the code; with
                    // no fallback registered, control falls through and the reply is read as
                    // usual.
                    if (!mRemote.transact(1, data, reply, 0)) {
                        int fallback = sProxyCounterA + 95;
                        sProxyCounterB = fallback % 128;
                        int fallbackParity = fallback % 2;
                        if (Stub.getDefaultImpl() != null) {
                            int call = sProxyCounterB + 71;
                            sProxyCounterA = call % 128;
                            int callParity = call % 2;
                            return Stub.getDefaultImpl().schedule(userId, jobInfo);
                        }
                    }
                    // Rethrows an exception that the service side recorded in the reply header; it
                    // must run before any payload is read.
                    reply.readException();
                    return reply.readInt();
                } finally {
                    // The reply is recycled before data here; both are released whichever way the
                    // try block exits.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int enqueue(int userId, JobInfo jobInfo, JobWorkItem jobWorkItem) throws RemoteException {
                int next = sProxyCounterB + 69;
                sProxyCounterA = next % 128;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(userId);
                    if (next % 2 == 0) {
                        int trap = 49 / 0;
                    }
                    if (jobInfo != null) {
                        data.writeInt(1);
                        jobInfo.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    if (jobWorkItem == null) {
                        data.writeInt(0);
                    } else {
                        int item = sProxyCounterB + 81;
                        sProxyCounterA = item % 128;
                        int itemParity = item % 2;
                        data.writeInt(1);
                        jobWorkItem.writeToParcel(data, 0);
                    }
                    // Because && short-circuits, the fallback is looked up only when transact
                    // fails, and its result is returned without reading the reply.
                    if (!mRemote.transact(2, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().enqueue(userId, jobInfo, jobWorkItem);
                    }
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void cancel(int userId, int jobId) throws RemoteException {
                int next = sProxyCounterB + 65;
                sProxyCounterA = next % 128;
                int parity = next % 2;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(userId);
                    data.writeInt(jobId);
                    if (!mRemote.transact(3, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().cancel(userId, jobId);
                        int after = sProxyCounterA + 103;
                        sProxyCounterB = after % 128;
                        if (after % 2 != 0) {
                            ((Proxy) null).superHashCode();
                        }
                        return;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void cancelAll(int userId) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(userId);
                    if (!mRemote.transact(4, data, reply, 0)) {
                        int next = sProxyCounterB + 5;
                        sProxyCounterA = next % 128;
                        int parity = next % 2;
                        boolean hasDefault;
                        if (parity == 0) {
                            IJobScheduler defaultImpl = Stub.getDefaultImpl();
                            int trap = 65 / 0;
                            hasDefault = defaultImpl != null;
                        } else {
                            hasDefault = Stub.getDefaultImpl() != null;
                        }
                        if (hasDefault) {
                            Stub.getDefaultImpl().cancelAll(userId);
                            return;
                        }
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                int after = sProxyCounterB + 69;
                sProxyCounterA = after % 128;
                int afterParity = after % 2;
            }

            @Override
            public ParceledListSlice getAllPendingJobs(int userId) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(userId);
                    if (!mRemote.transact(5, data, reply, 0)) {
                        int next = sProxyCounterB + 31;
                        sProxyCounterA = next % 128;
                        int parity = next % 2;
                        boolean hasDefault;
                        if (parity == 0) {
                            IJobScheduler defaultImpl = Stub.getDefaultImpl();
                            int length = ((Object[]) null).length;
                            hasDefault = defaultImpl != null;
                        } else {
                            hasDefault = Stub.getDefaultImpl() != null;
                        }
                        if (hasDefault) {
                            int call = sProxyCounterA + 93;
                            sProxyCounterB = call % 128;
                            int callParity = call % 2;
                            return Stub.getDefaultImpl().getAllPendingJobs(userId);
                        }
                    }
                    reply.readException();
                    // Stays null when the service encoded a null result as a single 0.
                    ParceledListSlice slice = null;
                    if (reply.readInt() != 0) {
                        int next = sProxyCounterB + 67;
                        sProxyCounterA = next % 128;
                        int parity = next % 2;
                        slice = ParceledListSlice.CREATOR.createFromParcel(reply);
                        if (parity == 0) {
                            ((Proxy) null).superHashCode();
                        }
                    } else {
                        int next = sProxyCounterA + 87;
                        sProxyCounterB = next % 128;
                        int parity = next % 2;
                    }
                    return slice;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public JobInfo getPendingJob(int userId, int jobId) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(userId);
                    data.writeInt(jobId);
                    if (!mRemote.transact(6, data, reply, 0)) {
                        int next = sProxyCounterB + 23;
                        sProxyCounterA = next % 128;
                        int parity = next % 2;
                        if (Stub.getDefaultImpl() != null) {
                            int call = sProxyCounterB + 41;
                            sProxyCounterA = call % 128;
                            int callParity = call % 2;
                            JobInfo pendingJob = Stub.getDefaultImpl().getPendingJob(userId, jobId);
                            int after = sProxyCounterA + 43;
                            sProxyCounterB = after % 128;
                            int afterParity = after % 2;
                            return pendingJob;
                        }
                    }
                    reply.readException();
                    JobInfo jobInfo = null;
                    if (reply.readInt() != 0) {
                        // Reached only when the reply's flag was non-zero, meaning the service
                        // wrote a JobInfo after it.
                        jobInfo = JobInfo.CREATOR.createFromParcel(reply);
                        int next = sProxyCounterB + 61;
                        sProxyCounterA = next % 128;
                        int parity = next % 2;
                    }
                    return jobInfo;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            private int superHashCode() {
                return super.hashCode();
            }
        }
    }

    /**
     * A standalone implementation with no binder behind it, so it suits setDefaultImpl, where a
     * Proxy uses it when transact fails; asBinder returns null, enqueue returns 0 and
     * getAllPendingJobs returns null.
     */
    class Default implements IJobScheduler {
        private static int sDefaultCounterA;
        private static int sDefaultCounterB = 1;

        /**
         * Returns null because no binder backs this object, so it cannot be sent across processes.
         */
        @Override
        public IBinder asBinder() {
            int counter = sDefaultCounterA;
            int next = counter + 79;
            sDefaultCounterB = next % 128;
            int parity = next % 2;
            next = counter + 55;
            sDefaultCounterB = next % 128;
            parity = next % 2;
            return null;
        }

        @Override
        public void cancel(int userId, int jobId) throws RemoteException {
            int next = sDefaultCounterB + 19;
            sDefaultCounterA = next % 128;
            if (next % 2 != 0) {
                int trap = 70 / 0;
            }
        }

        @Override
        public void cancelAll(int userId) throws RemoteException {
            int next = sDefaultCounterB + 99;
            sDefaultCounterA = next % 128;
            int parity = next % 2;
        }

        /**
         * Returns 0 without recording the job or work item anywhere.
         */
        @Override
        public int enqueue(int userId, JobInfo jobInfo, JobWorkItem jobWorkItem) throws RemoteException {
            int next = sDefaultCounterB + 101;
            sDefaultCounterA = next % 128;
            int parity = next % 2;
            return 0;
        }

        /**
         * Returns null, which a caller must treat like an empty pending-job result sent back by
         * the service.
         */
        @Override
        public ParceledListSlice getAllPendingJobs(int userId) throws RemoteException {
            int next = sDefaultCounterB + 43;
            sDefaultCounterA = next % 128;
            if (next % 2 != 0) {
                int trap = 17 / 0;
            }
            return null;
        }

        @Override
        public JobInfo getPendingJob(int userId, int jobId) throws RemoteException {
            int next = sDefaultCounterA + 1;
            int counter = sDefaultCounterB = next % 128;
            int parity = next % 2;
            int after = counter + 119;
            sDefaultCounterA = after % 128;
            if (after % 2 == 0) {
                return null;
            }
            int trap = 53 / 0;
            return null;
        }

        @Override
        public int schedule(int userId, JobInfo jobInfo) throws RemoteException {
            int counter = sDefaultCounterA;
            int next = counter + 85;
            sDefaultCounterB = next % 128;
            int result;
            if (next % 2 == 0) {
                result = 1;
            } else {
                result = 0;
            }
            counter += 11;
            sDefaultCounterB = counter % 128;
            if (counter % 2 != 0) {
                return result;
            }
            int trap = 24 / 0;
            return result;
        }
    }
}
