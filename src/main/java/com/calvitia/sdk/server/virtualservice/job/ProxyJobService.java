/*
 * Runs scheduler jobs through per-job JobServiceContext objects kept in a static map keyed by the
 * incoming job id. onCreate starts a handler thread. Start, stop, network and byte-transfer
 * callbacks are posted to that thread, so creating, binding and stopping contexts happen one at a
 * time and off the main thread. A start replaces any context already mapped to the id, points the
 * parameters' job id and callback binder at the new context, then binds it. Contexts leave the map
 * on stop, on replacement, or when their finished callback fires.
 */
package com.calvitia.sdk.server.virtualservice.job;

import android.app.job.IJobCallback;
import android.app.job.JobParameters;
import android.app.job.JobWorkItem;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.RemoteException;
import android.util.SparseArray;

import com.calvitia.sdk.logger.AppLogger;
import com.calvitia.sdk.reflect.android.app.job.Ref_JobParameters;
import com.calvitia.sdk.proxy.Fragment;
import com.calvitia.sdk.utils.PrintUtils;

public class ProxyJobService extends CustomJobService {
    /**
     * Shared by every instance of the service; each read and write below happens inside a block
     * synchronized on this map, including the finished callback built in createJobContext.
     */
    private static final SparseArray<JobServiceContext> contexts = new SparseArray<>();
    /**
     * Null before onCreate and after onDestroy. Only stopJobInternal checks it for null.
     */
    private Handler handler;
    
    @Override
    public void onCreate() {
        super.onCreate();
        Fragment.TaskDescription();
        // A single background looper, so posted job work runs in the order it was posted.
        HandlerThread handlerThread = new HandlerThread("ProxyJobService");
        handlerThread.start();
        this.handler = new Handler(handlerThread.getLooper());
    }

    @Override
    public boolean onStartJob(JobParameters params) {
        return startJobInternal(params);
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return stopJobInternal(params);
    }

    @Override
    public void onNetworkChanged(JobParameters params) {
        // Posting keeps this event ordered after any start queued for the same id. If no context
        // is mapped, because the job was stopped or never started, the event is dropped.
        this.handler.post(() -> {
            int jobId = params.getJobId();
            JobServiceContext jobContext;
            synchronized (contexts) {
                jobContext = contexts.get(jobId);
            }
            if (jobContext != null) {
                jobContext.onNetworkChanged(params);
            }
        });
    }

    @Override
    public void onDownloadBytesTransferred(JobParameters params, JobWorkItem item) {
        this.handler.post(() -> {
            int jobId = params.getJobId();
            JobServiceContext jobContext;
            synchronized (contexts) {
                jobContext = contexts.get(jobId);
            }
            if (jobContext != null) {
                jobContext.getTransferredDownloadBytes(params, item);
            }
        });
    }

    @Override
    public void onUploadBytesTransferred(JobParameters params, JobWorkItem item) {
        this.handler.post(() -> {
            int jobId = params.getJobId();
            JobServiceContext jobContext;
            synchronized (contexts) {
                jobContext = contexts.get(jobId);
            }
            if (jobContext != null) {
                jobContext.getTransferredUploadBytes(params, item);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Handler handler = this.handler;
        if (handler != null) {
            // quitSafely lets messages already due run before the thread stops; anything posted
            // later is not run.
            handler.getLooper().quitSafely();
            this.handler = null;
        }
    }

    private boolean startJobInternal(final JobParameters params) {
        try {
            AppLogger.d("JobSchedulerService startJobInternal [" + this + "] " +
                    PrintUtils.toPrintString(params));
            final int jobId = params.getJobId();
            // The proxy info is read before clearExtras strips the extras from params, so these
            // two calls must keep this order.
            final JobProxyInfo virtualRunningInfo = JobProxyInfo.from(params);
            JobProxyInfo.clearExtras(params);

            // Returning false tells the scheduler nothing is running for these parameters.
            if (virtualRunningInfo == null) {
                AppLogger.w("JobSchedulerService startJobInternal: no job for id " + jobId);
                return false;
            }
            this.handler.post(new Runnable() {
                @Override
                public final void run() {
                    JobServiceContext jobContext;
                    // Get and remove happen under one lock, so a finished callback cannot remove
                    // the entry between the two steps.
                    synchronized (ProxyJobService.contexts) {
                        jobContext = contexts.get(jobId);
                        contexts.remove(jobId);
                    }
                    if (jobContext != null) {
                        try {
                            // The previous context for this id is stopped first. Its errors are
                            // only logged, so the replacement is still created.
                            jobContext.stopJob();
                        } catch (Throwable e) {
                            AppLogger.w(e);
                        }
                    }
                    // Create new job context
                    JobServiceContext newJobContext = createJobContext(params, virtualRunningInfo);
                    synchronized (contexts) {
                        contexts.put(jobId, newJobContext);
                    }
                    // If binding fails, the start is acknowledged as unsuccessful and the job is
                    // cancelled under the proxy's uid and job id.
                    if (!newJobContext.bindJobService()) {
                        try {
                            newJobContext.acknowledgeStartMessage(jobId, false);
                        } catch (RemoteException e2) {
                            e2.printStackTrace();
                        }
                        LiteJobSchedulerService.getDefault().cancel(
                                virtualRunningInfo.getUid(),
                                virtualRunningInfo.getJobId()
                        );
                    }
                }
            });
            // True is returned before binding has happened; the real start result reaches the
            // system later through acknowledgeStartMessage.
            return true;
        } catch (Exception e) {
            AppLogger.e(e);
        }
        // Reached only when an exception is thrown before the work is posted; the job finishes
        // without a reschedule.
        jobFinished(params, false);
        return false;
    }

    private JobServiceContext createJobContext(JobParameters params, JobProxyInfo activity) {
        IJobCallback callback = CustomJobService.getCallback(params);
        // Rewrites the parameters to the proxy's job id. The map stays keyed by the id read in
        // startJobInternal.
        Ref_JobParameters.jobId.set(params, activity.getJobId());
        JobServiceContext context = new JobServiceContext(params, activity, callback, new JobFinishedCallback() {
            @Override
            public void onJobFinished(int jobId) {
                synchronized (ProxyJobService.contexts) {
                    contexts.remove(jobId);
                }
            }
        });
        // From here on, callbacks made with these parameters go to the context's binder rather
        // than the host's.
        Ref_JobParameters.callback.set(params, context.asBinder());
        return context;
    }

    private void attachContext(JobServiceContext context, JobParameters params, JobProxyInfo info) {
        // Reads the host callback from the parameters before the same field is replaced with the
        // context's binder two lines later.
        context.setHostRunningCallback(IJobCallback.Stub.asInterface(Ref_JobParameters.callback.get(params)));
        Ref_JobParameters.jobId.set(params, info.getJobId());
        Ref_JobParameters.callback.set(params, context.asBinder());
        context.setParams(params);
    }

    private boolean stopJobInternal(final JobParameters params) {
        // After onDestroy there is no thread to post to, so the stop is reported as done without
        // stopping anything.
        if (this.handler == null) {
            return true;
        }
        this.handler.post(new Runnable() {
            @Override
            public final void run() {
                AppLogger.d("JobSchedulerService stopJobInternal [" + String.valueOf(ProxyJobService.this) + "] " +
                        PrintUtils.toPrintString(params));
                try {
                    int jobId = params.getJobId();
                    // Strips the extras, the same step startJobInternal performs.
                    JobProxyInfo.clearExtras(params);
                    JobServiceContext jobContext;
                    synchronized (contexts) {
                        jobContext = contexts.get(jobId);
                        contexts.remove(jobId);
                    }
                    if (jobContext != null) {
                        jobContext.stopJob();
                    }
                } catch (Exception e) {
                    AppLogger.w(e);
                }
            }
        });
        // The stop itself runs later on the handler thread; this value is returned at once.
        return true;
    }
}
