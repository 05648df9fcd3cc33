/*
 * Abstract bound service modelled on the platform JobService. Subclasses implement the five job
 * callbacks, and binding gives the system a binder from a lazily created engine that routes
 * incoming start, stop, transfer and network events back into those callbacks. The final helper
 * methods work in the other direction: they forward a job's finish, byte estimates, transferred
 * bytes and notification requests from the subclass to that same engine. onBind must therefore run
 * before any helper is called, because every helper dereferences the engine it creates.
 * getCallback does not use the engine and reads the callback binder straight out of a
 * JobParameters.
 */
package com.calvitia.sdk.server.virtualservice.job;

import android.app.Notification;
import android.app.Service;
import android.app.job.IJobCallback;
import android.app.job.JobParameters;
import android.app.job.JobWorkItem;
import android.content.Intent;
import android.os.IBinder;

import com.calvitia.sdk.reflect.android.app.job.Ref_JobParameters;

/**
 * 模仿{@link android.app.job.JobService}而来
 */
public abstract class CustomJobService extends Service {
    private static final String TAG = "JobService";

    
    /**
     * Platform permission that a job service declares in its manifest so the job scheduler can
     * bind it.
     */
    public static final String PERMISSION_BIND_JOB_SERVICE = "android.permission.BIND_JOB_SERVICE";

    public static final int STATE_IDLE = 0;

    public static final int STATE_RUNNING = 1;

    /**
     * Created on the first bind and reused for later binds; each helper method below forwards to
     * it, so it is null until onBind has run.
     */
    private CustomJobServiceEngine mEngine;

    // 不透明谓词所用的计数器
    private static int sCounterA = 0, sCounterB = 1;

    public abstract boolean onStartJob(JobParameters params);

    public abstract boolean onStopJob(JobParameters params);

    public abstract void onDownloadBytesTransferred(JobParameters params, JobWorkItem work);

    public abstract void onUploadBytesTransferred(JobParameters params, JobWorkItem work);

    public abstract void onNetworkChanged(JobParameters params);

    
    /**
     * Creates the engine once, passing this service both as the callback target and as the Service
     * the engine base class needs, then returns the engine's binder, so repeated binds hand out
     * the same binder.
     */
    @Override
    public final IBinder onBind(Intent intent) {
        int counter = sCounterB + 45;
        sCounterA = counter % 128;
        if (mEngine == null) {
            mEngine = new JobServiceEngineImpl(this, this);
            counter = sCounterB + 25;
            sCounterA = counter % 128;
        }
        IBinder binder = mEngine.getBinder();
        counter = sCounterA + 113;
        sCounterB = counter % 128;
        return binder;
    }

    /**
     * Hands the finished job to the engine; needsReschedule is passed through unchanged for the
     * engine to report.
     */
    public final void jobFinished(JobParameters params, boolean needsReschedule) {
        int counter = sCounterB + 81;
        sCounterA = counter % 128;
        mEngine.jobFinished(params, needsReschedule);
        if (counter % 2 != 0) {
            int trap = ((Object[]) null).length;
        }
    }

    
    /**
     * Whole-job form of the estimate report: it passes a null work item so the numbers apply to
     * the job rather than to one piece of work.
     */
    public final void updateEstimatedNetworkBytes(
            JobParameters params,
            long downloadedBytes,
            long uploadedBytes) {
        int counter = sCounterB + 59;
        sCounterA = counter % 128;
        mEngine.updateEstimatedNetworkBytes(params, null, downloadedBytes, uploadedBytes);
        counter = sCounterB + 103;
        sCounterA = counter % 128;
    }

    
    /**
     * Unlike its neighbours, this overload takes this package's own JobWorkItem type, so Java
     * picks it only when the caller passes that type, not the platform one.
     */
    public final void updateEstimatedNetworkBytes(
            JobParameters params, com.calvitia.sdk.server.virtualservice.job.JobWorkItem work,
            long downloadedBytes,
            long uploadedBytes) {
        int counter = sCounterA + 99;
        sCounterB = counter % 128;
        mEngine.updateEstimatedNetworkBytes(params, work, downloadedBytes, uploadedBytes);
        if (counter % 2 == 0) {
            ((CustomJobService) null).hashCode();
        }
        counter = sCounterA + 53;
        sCounterB = counter % 128;
        if (counter % 2 == 0) {
            ((CustomJobService) null).hashCode();
        }
    }

    
    /**
     * Whole-job form of the transferred-bytes report, again passing a null work item to the
     * engine.
     */
    public final void updateTransferredNetworkBytes(
            JobParameters params,
            long downloadedBytes,
            long uploadedBytes) {
        int counter = sCounterB + 91;
        sCounterA = counter % 128;
        mEngine.updateTransferredNetworkBytes(params, null, downloadedBytes, uploadedBytes);
        counter = sCounterB + 55;
        sCounterA = counter % 128;
    }

    
    /**
     * Per-work-item form that takes the platform JobWorkItem and forwards it with the byte counts.
     */
    public final void updateTransferredNetworkBytes(
            JobParameters params,
            JobWorkItem work,
            long downloadedBytes,
            long uploadedBytes) {
        int counter = sCounterA + 53;
        sCounterB = counter % 128;
        mEngine.updateTransferredNetworkBytes(params, work, downloadedBytes, uploadedBytes);
        counter = sCounterB + 11;
        sCounterA = counter % 128;
        if (counter % 2 != 0) {
            int trap = ((Object[]) null).length;
        }
    }

    
    /**
     * Forwards the notification and the end-of-job policy value to the engine without checking
     * either.
     */
    public final void setNotification(JobParameters params, int notificationId,
                                      Notification notification, int jobEndNotificationPolicy) {
        int counter = sCounterA + 101;
        sCounterB = counter % 128;
        mEngine.setNotification(params, notificationId, notification, jobEndNotificationPolicy);
        counter = sCounterA + 33;
        sCounterB = counter % 128;
    }

    /**
     * Reads the hidden callback field of params through a reflection helper and wraps the raw
     * binder as an IJobCallback proxy, so a caller can reach the scheduler's callback without
     * going through the engine.
     */
    public static IJobCallback getCallback(JobParameters params) {
        int counter = sCounterA + 57;
        sCounterB = counter % 128;
        IJobCallback callback = IJobCallback.Stub.asInterface(Ref_JobParameters.callback.get(params));
        if (counter % 2 == 0) {
            int trap = 3 / 0;
        }
        return callback;
    }
}
