/*
 * Relays one scheduled job between a host-side job callback and a job service that is bound
 * through the virtual activity manager. bindJobService binds with this object as the connection,
 * and onServiceConnected wraps the binder and then either starts the job or, if a stop already
 * arrived, reports an empty run. The service's callbacks return through the IJobCallback methods,
 * which forward to the host callback; acknowledge, dequeue, complete and finish swap in the
 * record's job id. Finishing, an empty work queue and most stop paths end in unbindIfNeeded, which
 * unbinds and notifies the finish listener at most once.
 */
package com.calvitia.sdk.server.virtualservice.job;

import android.app.Notification;
import android.app.job.IJobCallback;
import android.app.job.JobParameters;
import android.app.job.JobWorkItem;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import com.calvitia.sdk.compat.JobWorkItemCompat;
import com.calvitia.sdk.context.HostContext;
import com.calvitia.sdk.logger.AppLogger;
import com.calvitia.sdk.server.virtualservice.am.VirtualActivityManagerService;

class JobServiceContext extends IJobCallback.Stub implements ServiceConnection {

    private final JobProxyInfo mRecord;
    private final JobFinishedCallback mStopListener;

    /**
     * Host-side callback that receives every forwarded message; setHostRunningCallback can replace
     * it while the job runs.
     */
    private IJobCallback mCallback;
    private android.app.job.IJobService mService;

    private boolean mAcknowledged;
    /**
     * Guards unbindIfNeeded so that the unbind and listener notification happen once, even though
     * stop, finish, failure and empty-queue paths all reach it.
     */
    private boolean mUnbound = false;
    /**
     * Once set, start, network-change and transfer-byte requests are no longer passed to the
     * service.
     */
    private boolean mStopRequested = false;

    private JobParameters mParams;

    public JobServiceContext(JobParameters jobParameters, JobProxyInfo record, IJobCallback callback, JobFinishedCallback stopListener) {
        mParams = jobParameters;
        mRecord = record;
        mCallback = callback;
        mStopListener = stopListener;
    }

    public void setParams(JobParameters jobParameters) {
        this.mParams = jobParameters;
    }

    public void setHostRunningCallback(IJobCallback mHostRunningCallback) {
        this.mCallback = mHostRunningCallback;
    }

    /**
     * Runs under the lock from onServiceConnected; a stop that came before the connection turns
     * the start into an empty report, so the host still gets a start and finish.
     */
    private void onServiceReady() {
        if (mStopRequested) {
            callbackEmpty();
            return;
        }
        if (mService != null) {
            startJobNow();
        } else {
            callbackEmpty();
        }
    }

    /**
     * Does nothing until the service is connected; in that case the start happens later through
     * onServiceReady.
     */
    public void startJob() {
        if (mService != null) {
            startJobNow();
        }
    }

    /**
     * If the service call throws, the job is reported finished without reschedule and the
     * connection is released.
     */
    private void startJobNow() {
        try {
            mService.startJob(mParams);
        } catch (Exception e) {
            AppLogger.e(e);
            finishJobSafely();
        }

    }

    public void onNetworkChanged(JobParameters params) {
        if (mStopRequested) {
            return;
        }
        if (mService != null) {
            try {
                mService.onNetworkChanged(params);
            } catch (Throwable t) {
                AppLogger.w(t);
            }
        }
    }

    public void getTransferredDownloadBytes(JobParameters jobParams, JobWorkItem jobWorkItem) {
        if (mStopRequested) {
            return;
        }
        if (mService != null) {
            try {
                mService.getTransferredDownloadBytes(jobParams, jobWorkItem);
            } catch (Throwable t) {
                AppLogger.w(t);
            }
        }
    }

    public void getTransferredUploadBytes(JobParameters jobParams, JobWorkItem jobWorkItem) {
        if (mStopRequested) {
            return;
        }
        if (mService != null) {
            try {
                mService.getTransferredUploadBytes(jobParams, jobWorkItem);
            } catch (Throwable t) {
                AppLogger.w(t);
            }
        }
    }

    /**
     * Only the first call acts. With no service yet, the listener is notified directly and the
     * early return skips unbinding.
     */
    public void stopJob() {
        try {
            synchronized (this) {
                if (mStopRequested) {
                    return;
                }
                mStopRequested = true;
                if (mService != null) {
                    mService.stopJob(mParams);
                } else {
                    notifyStopListener();
                    return;
                }
            }
        } catch (Exception e) {
            AppLogger.e(e);
        }
        // Runs outside the lock, and also after a failed stopJob call, since the exception is
        // caught above.
        unbindIfNeeded();
    }

    private void unbindIfNeeded() {
        synchronized (this) {
            if (!mUnbound) {
                VirtualActivityManagerService.getDefault().unbindService(HostContext.getContext(), this);
                notifyStopListener();
                mUnbound = true;
            }
        }
    }

    private void notifyStopListener() {
        if (mStopListener != null) {
            mStopListener.onJobFinished(mRecord.getJobId());
        }
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        synchronized (this) {
            mService = android.app.job.IJobService.Stub.asInterface(service);
            onServiceReady();
        }
    }

    /**
     * Unbinds through the host context rather than the virtual manager, and clearing mService
     * makes later forwarded requests no-ops.
     */
    @Override
    public void onServiceDisconnected(ComponentName name) {
        try {
            HostContext.getContext().unbindService(this);
        } catch (Exception e) {
            AppLogger.e(e);
        }
        mService = null;
    }

    @Override
    public void acknowledgeStartMessage(int jobId, boolean ongoing) throws RemoteException {
        mAcknowledged = true;
        mCallback.acknowledgeStartMessage(mRecord.getJobId(), ongoing);
    }

    @Override
    public void acknowledgeStopMessage(int jobId, boolean reschedule) throws RemoteException {
        mAcknowledged = false;
        mCallback.acknowledgeStopMessage(mRecord.getJobId(), reschedule);

    }

    /**
     * A null item from the host means the queue is empty, which ends the run and releases the
     * binding; a failure stops the job and also yields null.
     */
    @Override
    public JobWorkItem dequeueWork(int jobId) throws RemoteException {
        try {
            JobWorkItem work = mCallback.dequeueWork(mRecord.getJobId());
            if (work == null) {
                mAcknowledged = false;
                unbindIfNeeded();
                return null;
            }
            return JobWorkItemCompat.convert(work);
        } catch (Exception e) {
            AppLogger.w(e);
            this.stopJob();
        }
        return null;
    }

    @Override
    public boolean completeWork(int jobId, int workId) throws RemoteException {
        mCallback.completeWork(mRecord.getJobId(), workId);
        return true;
    }

    @Override
    public void jobFinished(int jobId, boolean reschedule) throws RemoteException {
        mAcknowledged = false;
        mCallback.jobFinished(mRecord.getJobId(), reschedule);
        unbindIfNeeded();
        AppLogger.d("JobServiceContext.jobFinished -> jobId = " + jobId + ", hostJobId = " + mRecord.getJobId() + ", reschedule = " + reschedule + ", " + mRecord.getService());
    }

    @Override
    public void acknowledgeGetTransferredDownloadBytesMessage(int jobId, int workId, long transferredBytes) throws RemoteException {
        mCallback.acknowledgeGetTransferredDownloadBytesMessage(jobId, workId, transferredBytes);
    }

    @Override
    public void acknowledgeGetTransferredUploadBytesMessage(int jobId, int workId, long transferredBytes) throws RemoteException {
        mCallback.acknowledgeGetTransferredUploadBytesMessage(jobId, workId, transferredBytes);
    }

    @Override
    public void updateEstimatedNetworkBytes(int jobId, JobWorkItem work, long downloadBytes, long uploadBytes) throws RemoteException {
        mCallback.updateEstimatedNetworkBytes(jobId, work, downloadBytes, uploadBytes);
    }

    @Override
    public void updateTransferredNetworkBytes(int jobId, JobWorkItem work, long downloadBytes, long uploadBytes) throws RemoteException {
        mCallback.updateTransferredNetworkBytes(jobId, work, downloadBytes, uploadBytes);
    }

    @Override
    public void setNotification(int jobId, int notificationId, Notification notification, int jobEndNotificationPolicy) throws RemoteException {
        mCallback.setNotification(jobId, notificationId, notification, jobEndNotificationPolicy);
    }

    /**
     * The finally block unbinds even when the host call throws.
     */
    private void finishJobSafely() {
        try {
            mCallback.jobFinished(mRecord.getJobId(), false);
        } catch (Exception e) {
            AppLogger.w(e);
        } finally {
            unbindIfNeeded();
        }
    }

    // Reports the job to the host as started and immediately finished, then unbinds.
    public void callbackEmpty() {
        try {
            mCallback.acknowledgeStartMessage(mRecord.getJobId(), true);
            mCallback.jobFinished(mRecord.getJobId(), false);
        } catch (Exception e) {
            AppLogger.w(e);
        } finally {
            // Unbinding in finally releases the binding even if the host callback fails.
            unbindIfNeeded();
        }
    }

    /**
     * Copies the record's component into a new ComponentName, binds with auto-create and
     * not-foreground flags, and returns false if binding throws.
     */
    public boolean bindJobService() {
        boolean bound = false;
        try {
            Intent intent = new Intent();
            ComponentName name = mRecord.getService();
            intent.setComponent(new ComponentName(name.getPackageName(), name.getClassName()));
            bound = VirtualActivityManagerService.getDefault().bindService(HostContext.getContext(), intent, this, Context.BIND_AUTO_CREATE | Context.BIND_NOT_FOREGROUND);
        } catch (Throwable t) {
            AppLogger.e(t);
        }
        return bound;
    }
}
