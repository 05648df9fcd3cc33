package com.calvitia.sdk.server.virtualservice.job;

import android.app.Notification;
import android.app.Service;
import android.app.job.IJobCallback;
import android.app.job.IJobService;
import android.app.job.JobParameters;
import android.os.Handler;
import android.os.IBinder;
import android.os.RemoteException;

import com.calvitia.sdk.logger.AppLogger;

/**
 * Like android.app.job.JobServiceEngine: the binder the scheduler talks to. Its calls run on the
 * service's main thread; start and stop are acknowledged to the job's callback with the
 * subclass's answer.
 */
public abstract class CustomJobServiceEngine {

    private final Handler mHandler;
    private final IJobService.Stub mBinder = new IJobService.Stub() {
        @Override
        public void startJob(JobParameters params) {
            mHandler.post(() -> {
                // Read before onStartJob, which may hand the parameters on to another callback.
                IJobCallback callback = params.getCallback();
                int jobId = params.getJobId();
                boolean workOngoing = onStartJob(params);
                try {
                    callback.acknowledgeStartMessage(jobId, workOngoing);
                } catch (RemoteException e) {
                    AppLogger.e(e);
                }
            });
        }

        @Override
        public void stopJob(JobParameters params) {
            mHandler.post(() -> {
                IJobCallback callback = params.getCallback();
                int jobId = params.getJobId();
                boolean reschedule = onStopJob(params);
                try {
                    callback.acknowledgeStopMessage(jobId, reschedule);
                } catch (RemoteException e) {
                    AppLogger.e(e);
                }
            });
        }

        @Override
        public void onNetworkChanged(JobParameters params) {
            mHandler.post(() -> CustomJobServiceEngine.this.onNetworkChanged(params));
        }

        @Override
        public void getTransferredDownloadBytes(JobParameters params, android.app.job.JobWorkItem work) {
            mHandler.post(() -> onDownloadBytesTransferred(params, work));
        }

        @Override
        public void getTransferredUploadBytes(JobParameters params, android.app.job.JobWorkItem work) {
            mHandler.post(() -> onUploadBytesTransferred(params, work));
        }
    };

    public CustomJobServiceEngine(Service service) {
        mHandler = new Handler(service.getMainLooper());
    }

    public final IBinder getBinder() {
        return mBinder.asBinder();
    }

    public abstract boolean onStartJob(JobParameters params);

    public abstract boolean onStopJob(JobParameters params);

    public abstract void onDownloadBytesTransferred(JobParameters params, android.app.job.JobWorkItem work);

    public abstract void onUploadBytesTransferred(JobParameters params, android.app.job.JobWorkItem work);

    public abstract void onNetworkChanged(JobParameters params);

    public void jobFinished(JobParameters params, boolean needsReschedule) {
        try {
            params.getCallback().jobFinished(params.getJobId(), needsReschedule);
        } catch (RemoteException e) {
            AppLogger.e(e);
        }
    }

    public void updateEstimatedNetworkBytes(JobParameters params, JobWorkItem work,
                                            long downloadBytes, long uploadBytes) {
        try {
            params.getCallback().updateEstimatedNetworkBytes(params.getJobId(),
                    work == null ? null : work.getWorkItem(), downloadBytes, uploadBytes);
        } catch (RemoteException e) {
            AppLogger.e(e);
        }
    }

    public void updateTransferredNetworkBytes(JobParameters params, android.app.job.JobWorkItem work,
                                              long downloadBytes, long uploadBytes) {
        try {
            params.getCallback().updateTransferredNetworkBytes(params.getJobId(), work,
                    downloadBytes, uploadBytes);
        } catch (RemoteException e) {
            AppLogger.e(e);
        }
    }

    public void setNotification(JobParameters params, int notificationId, Notification notification,
                                int jobEndNotificationPolicy) {
        try {
            params.getCallback().setNotification(params.getJobId(), notificationId, notification,
                    jobEndNotificationPolicy);
        } catch (RemoteException e) {
            AppLogger.e(e);
        }
    }
}
