package com.calvitia.sdk.context.systemservice;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.app.job.JobWorkItem;
import android.content.Context;

import com.calvitia.sdk.context.HostContext;

import java.util.List;

/**
 * The host's own job scheduler, used by the server process to place the proxy jobs of virtual
 * apps. The server process installs no service hooks, so the framework manager reaches the real
 * service.
 */
public class HostJobScheduler {

    private static HostJobScheduler instance;

    private final JobScheduler scheduler;

    public static HostJobScheduler get() {
        if (instance == null) {
            instance = new HostJobScheduler();
        }
        return instance;
    }

    private HostJobScheduler() {
        scheduler = (JobScheduler) HostContext.getContext().getSystemService(Context.JOB_SCHEDULER_SERVICE);
    }

    /** JobScheduler.RESULT_SUCCESS or RESULT_FAILURE. */
    public int schedule(JobInfo job) {
        return scheduler.schedule(job);
    }

    public int enqueue(JobInfo job, JobWorkItem work) {
        return scheduler.enqueue(job, work);
    }

    public void cancel(int jobId) {
        scheduler.cancel(jobId);
    }

    public List<JobInfo> getAllPendingJobs() {
        return scheduler.getAllPendingJobs();
    }

    /** Null when no job with that id is pending. */
    public JobInfo getPendingJob(int jobId) {
        return scheduler.getPendingJob(jobId);
    }
}
