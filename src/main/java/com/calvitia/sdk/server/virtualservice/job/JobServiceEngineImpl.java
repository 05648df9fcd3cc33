/*
 * Adapter that plugs a CustomJobService into the engine base class. Each engine callback is handed
 * unchanged to the matching abstract method of the service. For start and stop, the service's
 * boolean result is returned to the engine. The Service passed to the constructor goes to the base
 * class, and CustomJobService.onBind passes the same object for both arguments.
 */
package com.calvitia.sdk.server.virtualservice.job;

import android.app.Service;
import android.app.job.JobParameters;
import android.app.job.JobWorkItem;

class JobServiceEngineImpl extends CustomJobServiceEngine {
    // 不透明谓词所用的计数器
    private static int sCounterA = 0, sCounterB = 1;

    /**
     * Target of every forwarded callback; it is final, so an engine stays paired with one service
     * for its whole lifetime.
     */
    final CustomJobService mJobService;

    JobServiceEngineImpl(CustomJobService jobService, Service service) {
        super(service);
        mJobService = jobService;
    }

    @Override
    public boolean onStartJob(JobParameters params) {
        int counter = sCounterB + 21;
        sCounterA = counter % 128;
        // The subclass's answer is returned to the engine unchanged; this method adds no logic of
        // its own.
        boolean result = mJobService.onStartJob(params);
        if (counter % 2 != 0) {
            int trap = 9 / 0;
        }
        return result;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        int counter = sCounterA + 3;
        sCounterB = counter % 128;
        // As with start, the service's boolean is returned to the engine as is.
        boolean result = mJobService.onStopJob(params);
        counter = sCounterB + 95;
        sCounterA = counter % 128;
        if (counter % 2 != 0) {
            ((JobServiceEngineImpl) null).hashCode();
        }
        return result;
    }

    @Override
    public void onDownloadBytesTransferred(JobParameters params, JobWorkItem work) {
        int counter = sCounterB + 109;
        sCounterA = counter % 128;
        mJobService.onDownloadBytesTransferred(params, work);
        counter = sCounterB + 63;
        sCounterA = counter % 128;
        if (counter % 2 != 0) {
            int trap = ((Object[]) null).length;
        }
    }

    @Override
    public void onUploadBytesTransferred(JobParameters params, JobWorkItem work) {
        int counter = sCounterB + 83;
        sCounterA = counter % 128;
        mJobService.onUploadBytesTransferred(params, work);
        if (counter % 2 != 0) {
            int trap = ((Object[]) null).length;
        }
        counter = sCounterB + 61;
        sCounterA = counter % 128;
    }

    @Override
    public void onNetworkChanged(JobParameters params) {
        int counter = sCounterA + 97;
        sCounterB = counter % 128;
        mJobService.onNetworkChanged(params);
        if (counter % 2 == 0) {
            ((JobServiceEngineImpl) null).hashCode();
        }
    }
}
