/*
 * Singleton client that forwards job scheduling to a remote IJobScheduler, passing the name
 * "jobscheduler_v2" to the base class. Every call is tagged with the uid from getUid, which
 * switches from the host uid to the virtual client uid once VirtualClient reports it is
 * initialized. Failures are logged and replaced by defaults: 0 from schedule and enqueue, null
 * from getPendingJob and an empty list from getAllPendingJobs.
 */
package com.calvitia.sdk.support;

import android.app.job.JobInfo;
import android.app.job.JobWorkItem;
import android.content.pm.ParceledListSlice;
import android.os.IBinder;
import android.os.IInterface;

import com.calvitia.sdk.client.VirtualClient;
import com.calvitia.sdk.client.virtualservice.Application;
import com.calvitia.sdk.context.HostContext;
import com.calvitia.sdk.logger.AppLogger;
import com.calvitia.sdk.server.virtualservice.job.IJobScheduler;

import java.util.ArrayList;
import java.util.List;

public class JobSchedulerClient extends Application {
    private static JobSchedulerClient sInstance;

    @Override
    public IInterface asInterface(IBinder binder) {
        return toJobScheduler(binder);
    }

    /**
     * Same double-creation guard as the other clients: the class lock ensures one instance even
     * when the first calls race.
     */
    public static JobSchedulerClient getInstance() {
        synchronized (JobSchedulerClient.class) {
            if (sInstance == null) {
                sInstance = new JobSchedulerClient();
            }
        }
        return sInstance;
    }

    private JobSchedulerClient() {
        super("jobscheduler_v2");
    }

    public IJobScheduler toJobScheduler(IBinder binder) {
        return IJobScheduler.Stub.asInterface(binder);
    }

    /**
     * Returns the service's result code, or 0 after a logged failure.
     */
    public int schedule(JobInfo job) {
        try {
            return ((IJobScheduler) getService()).schedule(getUid(), job);
        } catch (Exception e) {
            AppLogger.e(e);
        }
        return 0;
    }

    public void cancel(int jobId) {
        try {
            ((IJobScheduler) getService()).cancel(getUid(), jobId);
        } catch (Exception e) {
            AppLogger.e(e);
        }
    }

    public void cancelAll() {
        try {
            ((IJobScheduler) getService()).cancelAll(getUid());
        } catch (Exception e) {
            AppLogger.e(e);
        }
    }

    public List<JobInfo> getAllPendingJobs() {
        try {
            // A null slice is treated like a failure and falls through to the empty list; this
            // method catches Throwable, not just Exception.
            ParceledListSlice slice = ((IJobScheduler) getService()).getAllPendingJobs(getUid());
            if (null != slice) {
                return slice.getList();
            }
        } catch (Throwable e) {
            AppLogger.e(e);
        }
        return new ArrayList<>();
    }

    /**
     * Returns null both when no job has that id and when the call fails.
     */
    public JobInfo getPendingJob(int jobId) {
        try {
            return ((IJobScheduler) getService()).getPendingJob(getUid(), jobId);
        } catch (Exception e) {
            AppLogger.e(e);
        }
        return null;
    }

    /**
     * Queues the work item under the given job for the current uid; 0 on failure.
     */
    public int enqueue(JobInfo job, JobWorkItem work) {
        try {
            return ((IJobScheduler) getService()).enqueue(getUid(), job, work);
        } catch (Exception e) {
            AppLogger.e(e);
        }
        return 0;
    }

    // The virtual client's uid once it is initialized, otherwise the host uid.
    private int getUid() {
        return VirtualClient.getInst().hasInit() ? VirtualClient.getInst().getVirtualClientUid() : HostContext.getUid();
    }
}
