/*
 * Android Service whose onBind hands out an IJobService binder that forwards startJob and stopJob
 * to JobWorkServiceProxyStub together with this service instance, logs network-change calls, and
 * answers transferred-byte queries. Those queries post work to the host main handler, which looks
 * up the job's IJobCallback and acknowledges zero bytes for the job id and work id. The service
 * and its anonymous binder each keep a pair of static int counters that most methods read and
 * rewrite. The values one call sees therefore depend on the calls made before it, across all
 * instances. Work posted to the main handler runs after the binder method has returned.
 */
package com.calvitia.sdk.server.virtualservice.job;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.app.job.IJobCallback;
import android.app.job.JobParameters;
import android.os.RemoteException;
import com.calvitia.sdk.context.HostContext;
import com.calvitia.sdk.logger.AppLogger;
import com.calvitia.sdk.proxy.JobWorkServiceProxyStub;
import com.calvitia.sdk.reflect.android.app.job.Ref_JobWorkItem;

/**
 * Bound service whose only state is the jobService binder; its lifecycle hooks otherwise only
 * update counters and call the Service superclass.
 */
@Deprecated
public class JobServiceProxyStub extends Service {
    // State counters stepped on every call; some states deliberately throw.
    private static int primaryCounter = 1;
    /**
     * Starts at the default 0 while primaryCounter starts at 1; inside jobService and its lambdas
     * these names refer to the stub's own static fields, which shadow these.
     */
    private static int secondaryCounter;
    /**
     * One binder object per service instance, so every onBind call returns the same binder.
     * IJobService stub tied to one JobServiceProxyStub. Start and stop are forwarded, network changes
     * are only logged, and transfer byte queries are answered with zero bytes.
     */
    private final android.app.job.IJobService jobService = new android.app.job.IJobService.Stub() {
        // State counters stepped on every call; some states deliberately throw.
        private static int primaryCounter;
        // Shadows the outer service's counters, so code in this stub never touches the outer pair.
        private static int secondaryCounter = 1;

        @Override // android.app.job.IJobService.Stub, android.app.job.IJobService
        public void startJob(JobParameters params) {
            // With the initial secondaryCounter of 1 this gives 1 + 68 - 1 = 68, so primaryCounter
            // becomes 68.
            int i = secondaryCounter + 68 - 1;
            primaryCounter = i % 128;
            int i1 = i % 2;
            // Passes the outer Service instance rather than the stub, with params unchanged, so
            // the proxy receives the service the job was bound to.
            JobWorkServiceProxyStub.startJob(JobServiceProxyStub.this, params);
            int i2 = secondaryCounter + 3;
            primaryCounter = i2 % 128;
            if (i2 % 2 != 0) {
                ((JobServiceProxyStub) null).superHashCode();
            }
        }

        @Override // android.app.job.IJobService.Stub, android.app.job.IJobService
        public void stopJob(JobParameters params) {
            int i = secondaryCounter;
            // XOR gives the sum without carries and AND shifted left gives the carries, so this
            // equals i + 0x6b; with secondaryCounter 1 it is 108 and primaryCounter becomes 108.
            int i1 = (i ^ 0x6b) + ((i & 0x6b) << 1);
            primaryCounter = i1 % 128;
            // Either branch forwards the stop to JobWorkServiceProxyStub with this service and the
            // same params.
            if (i1 % 2 == 0) {
                JobWorkServiceProxyStub.stopJob(JobServiceProxyStub.this, params);
            } else {
                JobWorkServiceProxyStub.stopJob(JobServiceProxyStub.this, params);
                int length = ((Object[]) null).length;
            }
            int i2 = secondaryCounter;
            // Same carry identity as above, giving i2 + 0x5b, which is i2 + 91.
            int i3 = (i2 ^ 0x5b) + ((i2 & 0x5b) << 1);
            primaryCounter = i3 % 128;
            if (i3 % 2 != 0) {
                int i4 = 84 / 0;
            }
        }

        @Override // android.app.job.IJobService.Stub, android.app.job.IJobService
        public void onNetworkChanged(JobParameters params) throws RemoteException {
            // Reads primaryCounter and writes secondaryCounter, the reverse of startJob and
            // stopJob; the step is i + 0x63, which is i + 99.
            int i = primaryCounter;
            int i1 = (i ^ 0x63) + ((i & 0x63) << 1);
            secondaryCounter = i1 % 128;
            // Nothing is forwarded whichever branch runs; the two log calls differ only in the
            // extra one-element varargs array.
            if (i1 % 2 != 0) {
                AppLogger.d("onNetworkChanged() not implemented. Must override in a subclass.");
            } else {
                AppLogger.d("onNetworkChanged() not implemented. Must override in a subclass.", new Object[1]);
            }
        }

        @Override // android.app.job.IJobService.Stub, android.app.job.IJobService
        public void getTransferredDownloadBytes(JobParameters params, android.app.job.JobWorkItem item)
                throws RemoteException {
            int i = primaryCounter;
            // AND plus OR of two values equals their sum, so this is i + 0x21; from primaryCounter
            // 0 it gives 33.
            int i1 = (i & 0x21) + (i | 0x21);
            secondaryCounter = i1 % 128;
            if (i1 % 2 == 0) {
                // The reply is posted to the host main handler, so the callback lookup and
                // acknowledgement run on the main thread after this binder call returns, using the
                // captured params and item.
                HostContext.getMainHandler().post(() -> {
                    int i3 = secondaryCounter;
                    // Twice the OR minus the XOR is again the plain sum, i3 + 0xb, which is i3 +
                    // 11.
                    int i4 = ((i3 | 0xb) << 1) - (i3 ^ 0xb);
                    primaryCounter = i4 % 128;
                    IJobCallback mCallback;
                    int id;
                    int workId;
                    // If the callback or job id cannot be obtained, the failure is logged and the
                    // posted work ends without acknowledging anything.
                    try {
                        mCallback = CustomJobService.getCallback(params);
                        id = params.getJobId();
                    } catch (Throwable e) {
                        AppLogger.w(e);
                        return;
                    }
                    if (i4 % 2 != 0) {
                        ((JobServiceProxyStub) null).superHashCode();
                    }
                    // A null item is acknowledged with work id -1 instead of a read id.
                    if (item == null) {
                        int i5 = secondaryCounter;
                        int i6 = (i5 ^ 0x63) + ((i5 & 0x63) << 1);
                        int i7 = primaryCounter = i6 % 128;
                        workId = -1;
                        int i8 = i7 + 74 - 1;
                        secondaryCounter = i8 % 128;
                    } else {
                        try {
                            // The work id is read through the Ref_JobWorkItem accessor; a read
                            // failure is logged and ends the posted work before any
                            // acknowledgement.
                            workId = Ref_JobWorkItem.mWorkId.get(item);
                        } catch (Throwable e) {
                            AppLogger.w(e);
                            return;
                        }
                    }
                    try {
                        // Reports 0 transferred download bytes for the job id and work id; a
                        // failing remote call is only logged.
                        mCallback.acknowledgeGetTransferredDownloadBytesMessage(id, workId, 0L);
                    } catch (Throwable e) {
                        AppLogger.w(e);
                    }
                });
                int i2 = 96 / 0;
            } else {
                // Posts the same work as the other branch: callback lookup, work id -1 for a null
                // item, and a zero-byte acknowledgement.
                HostContext.getMainHandler().post(() -> {
                    int i3 = secondaryCounter;
                    int i4 = ((i3 | 0xb) << 1) - (i3 ^ 0xb);
                    primaryCounter = i4 % 128;
                    IJobCallback mCallback;
                    int id;
                    int workId;
                    try {
                        mCallback = CustomJobService.getCallback(params);
                        id = params.getJobId();
                    } catch (Throwable e) {
                        AppLogger.w(e);
                        return;
                    }
                    if (i4 % 2 != 0) {
                        ((JobServiceProxyStub) null).superHashCode();
                    }
                    if (item == null) {
                        int i5 = secondaryCounter;
                        int i6 = (i5 ^ 0x63) + ((i5 & 0x63) << 1);
                        int i7 = primaryCounter = i6 % 128;
                        workId = -1;
                        int i8 = i7 + 74 - 1;
                        secondaryCounter = i8 % 128;
                    } else {
                        try {
                            workId = Ref_JobWorkItem.mWorkId.get(item);
                        } catch (Throwable e) {
                            AppLogger.w(e);
                            return;
                        }
                    }
                    try {
                        mCallback.acknowledgeGetTransferredDownloadBytesMessage(id, workId, 0L);
                    } catch (Throwable e) {
                        AppLogger.w(e);
                    }
                });
            }
        }

        @Override // android.app.job.IJobService.Stub, android.app.job.IJobService
        public void getTransferredUploadBytes(JobParameters params, android.app.job.JobWorkItem item)
                throws RemoteException {
            int i = primaryCounter;
            // Equals i + 0x75 by the OR/XOR identity; from primaryCounter 0 it gives 117.
            int i1 = ((i | 0x75) << 1) - (i ^ 0x75);
            secondaryCounter = i1 % 128;
            if (i1 % 2 == 0) {
                HostContext.getMainHandler().post(() -> {
                    int i4 = secondaryCounter;
                    int i5 = ((i4 | 0x45) << 1) - (i4 ^ 0x45);
                    primaryCounter = i5 % 128;
                    int i6 = i5 % 2;
                    IJobCallback mCallback;
                    int id;
                    // The work id defaults to -1 and keeps it for a null item; unlike the download
                    // path, the id is read inside the same try as the callback lookup, so any of
                    // the three failures ends the posted work.
                    int workId = -1;
                    try {
                        mCallback = CustomJobService.getCallback(params);
                        id = params.getJobId();
                        if (item != null) {
                            workId = Ref_JobWorkItem.mWorkId.get(item);
                        }
                    } catch (Throwable e) {
                        AppLogger.w(e);
                        return;
                    }
                    int i7;
                    if (item != null) {
                        i7 = primaryCounter + 77;
                        secondaryCounter = i7 % 128;
                    } else {
                        int i8 = primaryCounter + 76 - 1;
                        int i9 = i8 % 128;
                        secondaryCounter = i9;
                        if (i8 % 2 == 0) {
                            int i10 = 13 / 0;
                        }
                        i7 = ((i9 | 0x1f) << 1) - (i9 ^ 0x1f);
                        primaryCounter = i7 % 128;
                    }
                    int i8 = i7 % 2;
                    try {
                        // Reports 0 transferred upload bytes; when this remote call fails the work
                        // returns at once, skipping the final counter step.
                        mCallback.acknowledgeGetTransferredUploadBytesMessage(id, workId, 0L);
                    } catch (Throwable e) {
                        AppLogger.w(e);
                        return;
                    }
                    int i9 = secondaryCounter;
                    int i10 = ((i9 | 0x35) << 1) - (i9 ^ 0x35);
                    primaryCounter = i10 % 128;
                    int i11 = i10 % 2;
                });
                int length = ((Object[]) null).length;
            } else {
                // Posts the same upload acknowledgement as the other branch.
                HostContext.getMainHandler().post(() -> {
                    int i4 = secondaryCounter;
                    int i5 = ((i4 | 0x45) << 1) - (i4 ^ 0x45);
                    primaryCounter = i5 % 128;
                    int i6 = i5 % 2;
                    IJobCallback mCallback;
                    int id;
                    int workId = -1;
                    try {
                        mCallback = CustomJobService.getCallback(params);
                        id = params.getJobId();
                        if (item != null) {
                            workId = Ref_JobWorkItem.mWorkId.get(item);
                        }
                    } catch (Throwable e) {
                        AppLogger.w(e);
                        return;
                    }
                    int i7;
                    if (item != null) {
                        i7 = primaryCounter + 77;
                        secondaryCounter = i7 % 128;
                    } else {
                        int i8 = primaryCounter + 76 - 1;
                        int i9 = i8 % 128;
                        secondaryCounter = i9;
                        if (i8 % 2 == 0) {
                            int i10 = 13 / 0;
                        }
                        i7 = ((i9 | 0x1f) << 1) - (i9 ^ 0x1f);
                        primaryCounter = i7 % 128;
                    }
                    int i8 = i7 % 2;
                    try {
                        mCallback.acknowledgeGetTransferredUploadBytesMessage(id, workId, 0L);
                    } catch (Throwable e) {
                        AppLogger.w(e);
                        return;
                    }
                    int i9 = secondaryCounter;
                    int i10 = ((i9 | 0x35) << 1) - (i9 ^ 0x35);
                    primaryCounter = i10 % 128;
                    int i11 = i10 % 2;
                });
            }
            // Runs after either post has been queued, not after the acknowledgement, which happens
            // later on the main thread.
            int i2 = secondaryCounter + 28 - 1;
            primaryCounter = i2 % 128;
            if (i2 % 2 != 0) {
                int i3 = 92 / 0;
            }
        }
    };

    @Override
    public void onCreate() {
        // If no earlier call changed secondaryCounter, i is 0 + 103 = 103, which is odd, so i1 is
        // 0.
        int i = secondaryCounter + 103;
        primaryCounter = i % 128;
        int i1 = i % 2 == 0 ? 1 : 0;
        // Must run for the Service lifecycle; nothing of this class is initialised here.
        super.onCreate();
        if (i1 == 1) {
            int i2 = 91 / 0;
        }
        int i2 = secondaryCounter + 1;
        primaryCounter = i2 % 128;
        if (i2 % 2 == 0) {
            int i3 = 12 / 0;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // The intent is ignored; from secondaryCounter 0 this gives 61.
        int i = secondaryCounter + 61;
        primaryCounter = i % 128;
        IBinder asBinder;
        if (i % 2 == 0) {
            // Both branches take the binder of the same jobService field.
            asBinder = this.jobService.asBinder();
            ((JobServiceProxyStub) null).superHashCode();
        } else {
            asBinder = this.jobService.asBinder();
        }
        int i1 = primaryCounter + 99;
        secondaryCounter = i1 % 128;
        int i2 = i1 % 2;
        return asBinder;
    }

    /**
     * Returns the superclass hashCode for this instance.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
