/*
 * Runs a bound Android service whose IJobService binder receives job callbacks and routes them
 * into the SDK's job handling. Start and stop requests go to static JobWorkServiceProxyStub
 * methods, with this service passed as context. Transfer-byte queries are answered asynchronously
 * on the host main thread through the callback that CustomJobService looks up for the job
 * parameters. Network-change notices are only logged.
 */
package com.calvitia.sdk.proxy;

import android.app.Service;
import android.app.job.IJobService;
import android.app.job.JobParameters;
import android.app.job.JobWorkItem;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;

import com.calvitia.sdk.context.HostContext;
import com.calvitia.sdk.logger.AppLogger;
import com.calvitia.sdk.reflect.android.app.job.Ref_JobWorkItem;
import com.calvitia.sdk.server.virtualservice.job.CustomJobService;

public class JobServiceProxyStub extends Service {
    // Binder handed to the system; start/stop are forwarded to JobWorkServiceProxyStub.
    private final IJobService mBinder = new IJobService.Stub() {
        @Override
        public void startJob(JobParameters params) {
            // Binder calls arrive off the main thread, and the handler gets this service instance
            // rather than state held in the binder.
            JobWorkServiceProxyStub.startJob(JobServiceProxyStub.this, params);
        }

        @Override
        public void stopJob(JobParameters params) {
            JobWorkServiceProxyStub.stopJob(JobServiceProxyStub.this, params);
        }

        @Override
        public void onNetworkChanged(JobParameters params) throws RemoteException {
            AppLogger.d("onNetworkChanged() not implemented. Must override in a subclass.");
        }

        @Override
        public void getTransferredDownloadBytes(JobParameters params, JobWorkItem jobWorkItem) throws RemoteException {
            // Acknowledge with zero transferred bytes; -1 marks a missing work item.
            HostContext.getMainHandler().post(() -> {
                try {
                    // Any Throwable from the callback lookup, the reflective work-id read or the
                    // acknowledgement is logged as a warning, so the posted task does not fail on
                    // the main thread.
                    CustomJobService.getCallback(params).acknowledgeGetTransferredDownloadBytesMessage(params.getJobId(), jobWorkItem == null ? -1 : Ref_JobWorkItem.mWorkId.get(jobWorkItem), 0L);
                } catch (Throwable th) {
                    AppLogger.w(th);
                }
            });
        }

        @Override
        public void getTransferredUploadBytes(JobParameters params, JobWorkItem jobWorkItem) throws RemoteException {
            // Acknowledge with zero transferred bytes; -1 marks a missing work item.
            HostContext.getMainHandler().post(() -> {
                try {
                    // Mirrors the download case but acknowledges the upload counter.
                    CustomJobService.getCallback(params).acknowledgeGetTransferredUploadBytesMessage(params.getJobId(), jobWorkItem == null ? -1 : Ref_JobWorkItem.mWorkId.get(jobWorkItem), 0L);
                } catch (Throwable th) {
                    AppLogger.w(th);
                }
            });
        }
    };

    @Override // android.app.Service
    public void onCreate() {
        super.onCreate();
    }

    @Override // android.app.Service
    public IBinder onBind(Intent intent) {
        // Every bind returns the same binder, whatever the intent holds.
        return this.mBinder.asBinder();
    }
}
