/*
 * Keeps a client's jobs in the host's real job scheduler by wrapping each client JobInfo into a
 * host job with JobProxyInfo, tagged with the client uid. schedule and enqueue wrap the job and
 * forward it to HostJobScheduler. cancel and getPendingJob turn a (uid, job id) pair into a host
 * id with generateHostId. The listing methods read every pending host job, recover its uid and
 * original job, and filter by uid. One lazily created instance serves all callers, and most
 * methods log failures and return 0, an empty list or nothing instead of throwing.
 */
package com.calvitia.sdk.server.virtualservice.job;

import android.app.job.JobInfo;
import android.content.pm.ParceledListSlice;
import android.os.RemoteException;

import com.calvitia.sdk.utils.ParceledListSliceUtils;
import com.calvitia.sdk.context.systemservice.HostJobScheduler;
import com.calvitia.sdk.logger.AppLogger;

import java.util.ArrayList;
import java.util.List;

public class LiteJobSchedulerService extends IJobScheduler.Stub {

    private static LiteJobSchedulerService instance;


    /**
     * The lock on the class object means two threads calling this at once still create only one
     * instance.
     */
    public static LiteJobSchedulerService getDefault() {
        synchronized (LiteJobSchedulerService.class) {
            if (instance == null) instance = new LiteJobSchedulerService();
        }
        return instance;
    }

    private LiteJobSchedulerService() {
    }

    @Override
    public int schedule(int targetUID, JobInfo service) throws RemoteException {
        // A null job returns 0 without touching the host scheduler, the same value returned when
        // wrapping or scheduling throws.
        if (service == null) return 0;
        try {
            final JobInfo proxyJob = JobProxyInfo.wrap(targetUID, service);
            if (AppLogger.isEnabled()) {
                AppLogger.d("JobSchedulerService Scheduling job = " + service + ", proxy job = " + proxyJob);
            }
            // The host scheduler's result is returned unchanged, so the client sees the platform's
            // success and failure codes.
            return HostJobScheduler.get().schedule(proxyJob);
        } catch (Throwable tr) {
            AppLogger.e(tr);
        }
        return 0;
    }

    @Override
    public int enqueue(int targetUID, JobInfo service, android.app.job.JobWorkItem work) throws RemoteException {
        if (service == null) return 0;
        try {
            final JobInfo proxyJob = JobProxyInfo.wrap(targetUID, service);
            if (AppLogger.isEnabled()) {
                AppLogger.d("JobSchedulerService Enqueueing job = " + service + " work = " + work);
            }
            // Only the JobInfo is wrapped; the work item goes to the host unchanged.
            return HostJobScheduler.get().enqueue(proxyJob, work);
        } catch (Throwable tr) {
            AppLogger.e(tr);
        }
        return 0;
    }

    @Override
    public void cancel(int targetUID, int jobbId) {
        int proxyId = -1;
        try {
            // The host id comes from generateHostId, the same derivation getPendingJob uses to
            // look a job up.
            proxyId = JobProxyInfo.generateHostId(targetUID, jobbId);
            HostJobScheduler.get().cancel(proxyId);
            AppLogger.d("JobSchedulerService cancel uid = " + targetUID + ", jobId = " + jobbId + ", hostJobId = " + proxyId);
        } catch (Throwable tr) {
            AppLogger.e(tr);
        }
    }

    @Override
    public void cancelAll(int targetUID) {
        try {
            // Passing false returns the host JobInfos, so getId yields host ids that the host
            // scheduler can cancel; a uid of -1 would cancel every wrapped job.
            List<JobInfo> jobsForUid = getAllPendingJobsForList(targetUID, false);
            for (JobInfo jobInfo : jobsForUid) {
                HostJobScheduler.get().cancel(jobInfo.getId());
            }

            AppLogger.d("JobSchedulerService cancelAll uid = " + targetUID + ", jobsForUid = " + jobsForUid);
        } catch (Throwable tr) {
            AppLogger.e(tr);
        }
    }

    @Override
    public ParceledListSlice getAllPendingJobs(int targetUID) throws RemoteException {
        // Passing true returns the restored client jobs, so the client sees its own job ids rather
        // than host ids.
        return ParceledListSliceUtils.create(getAllPendingJobsForList(targetUID, true));
    }

    /**
     * Collects the host's pending jobs that belong to {@code targetUID} (or to every uid when it is -1).
     * With {@code clientForHost} set the original client jobs are returned, otherwise the host jobs.
     */
    public List<JobInfo> getAllPendingJobsForList(int targetUID, boolean clientForHost) {
        List<JobInfo> list = new ArrayList<>();
        try {
            List<JobInfo> jobInfos = HostJobScheduler.get().getAllPendingJobs();
            for (JobInfo jobInfo : jobInfos) {
                // Host jobs from which no uid or original job can be recovered are skipped.
                Integer originUid = JobProxyInfo.getUidFromInfo(jobInfo);
                if (originUid == null) continue;
                JobInfo originJob = JobProxyInfo.restore(jobInfo);
                if (originJob == null) continue;
                // originUid is unboxed for the comparison because targetUID is an int, so equal
                // values match; -1 matches every uid.
                if (originUid == targetUID || targetUID == -1) {
                    if (clientForHost) {
                        list.add(originJob);
                    } else {
                        list.add(jobInfo);
                    }
                }
            }
        } catch (Throwable th) {
            // On failure the jobs collected before the throw are still returned.
            AppLogger.e(th);
        }
        return list;
    }

    @Override
    public JobInfo getPendingJob(int targetUID, int jobId) throws RemoteException {
        int proxyId = JobProxyInfo.generateHostId(targetUID, jobId);
        // Nothing here catches exceptions, and restore receives whatever the host returns for that
        // id, including no job.
        JobInfo pendingJob = JobProxyInfo.restore(HostJobScheduler.get().getPendingJob(proxyId));
        return pendingJob;
    }
}
