package com.calvitia.sdk.u406u4c0u4cf;

import android.app.job.JobInfo;
import android.app.job.JobWorkItem;
import android.os.IInterface;

import com.calvitia.sdk.client.VirtualClient;
import com.calvitia.sdk.logger.AppLogger;
import com.calvitia.sdk.server.virtualservice.job.IJobScheduler;

import java.util.List;

@Deprecated
public class ViewPropertyAnimator extends com.calvitia.sdk.client.virtualservice.Application {
    private static ViewPropertyAnimator sInstance;

    @Override
    public IInterface asInterface(android.os.IBinder binder) {
        return TaskDescription(binder);
    }

    public static ViewPropertyAnimator Activity() {
        synchronized (ViewPropertyAnimator.class) {
            if (sInstance == null) {
                sInstance = new ViewPropertyAnimator();
            }
        }
        return sInstance;
    }

    private ViewPropertyAnimator() {
        super("jobscheduler");
    }

    public IJobScheduler TaskDescription(android.os.IBinder iBinder) {
        return IJobScheduler.Stub.asInterface(iBinder);
    }

    public int Activity(JobInfo jobInfo) {
        try {
            return ((IJobScheduler) getService()).schedule(VirtualClient.getInst().getVirtualClientUid(), jobInfo);
        } catch (Exception e) {
            AppLogger.e(e);
            return 0;
        }
    }

    public void Application(int i) {
        try {
            ((IJobScheduler) getService()).cancel(VirtualClient.getInst().getVirtualClientUid(), i);
        } catch (Exception e) {
            AppLogger.e(e);
        }
    }

    public void Application() {
        try {
            ((IJobScheduler) getService()).cancelAll(VirtualClient.getInst().getVirtualClientUid());
        } catch (Exception e) {
            AppLogger.e(e);
        }
    }

    public List<JobInfo> StateListAnimator() {
        try {
            return ((IJobScheduler) getService()).getAllPendingJobs(VirtualClient.getInst().getVirtualClientUid()).getList();
        } catch (Exception e) {
            AppLogger.e(e);
            return null;
        }
    }

    public JobInfo TaskDescription(int i) {
        try {
            return ((IJobScheduler) getService()).getPendingJob(VirtualClient.getInst().getVirtualClientUid(), i);
        } catch (Exception e) {
            AppLogger.e(e);
            return null;
        }
    }

    public int StateListAnimator(JobInfo jobInfo, JobWorkItem jobWorkItem) {
        try {
            return ((IJobScheduler) getService()).enqueue(VirtualClient.getInst().getVirtualClientUid(), jobInfo, jobWorkItem);
        } catch (Exception e) {
            AppLogger.e(e);
            return -1;
        }
    }
}
