package com.calvitia.sdk.u406u4c0u4cf;

import android.app.job.JobInfo;
import android.app.job.JobWorkItem;
import android.content.pm.ParceledListSlice;
import android.os.IInterface;

import com.calvitia.sdk.client.VirtualClient;
import com.calvitia.sdk.context.HostContext;
import com.calvitia.sdk.logger.AppLogger;
import com.calvitia.sdk.server.virtualservice.job.IJobScheduler;

import java.util.ArrayList;
import java.util.List;

public class ViewTreeObserver extends com.calvitia.sdk.client.virtualservice.Application {
    private static ViewTreeObserver sInstance;

    @Override
    public IInterface asInterface(android.os.IBinder binder) {
        return TaskDescription(binder);
    }

    public static ViewTreeObserver ActionBar() {
        synchronized (ViewTreeObserver.class) {
            if (sInstance == null) {
                sInstance = new ViewTreeObserver();
            }
        }
        return sInstance;
    }

    private ViewTreeObserver() {
        super("jobscheduler_v2");
    }

    public IJobScheduler TaskDescription(android.os.IBinder iBinder) {
        return IJobScheduler.Stub.asInterface(iBinder);
    }

    public int Application(JobInfo jobInfo) {
        try {
            return ((IJobScheduler) getService()).schedule(getUid(), jobInfo);
        } catch (Exception e) {
            AppLogger.e(e);
            return 0;
        }
    }

    public void StateListAnimator(int i) {
        try {
            ((IJobScheduler) getService()).cancel(getUid(), i);
        } catch (Exception e) {
            AppLogger.e(e);
        }
    }

    public void Activity() {
        try {
            ((IJobScheduler) getService()).cancelAll(getUid());
        } catch (Exception e) {
            AppLogger.e(e);
        }
    }

    public List<JobInfo> StateListAnimator() {
        try {
            ParceledListSlice allPendingJobs = ((IJobScheduler) getService()).getAllPendingJobs(getUid());
            if (allPendingJobs != null) {
                return allPendingJobs.getList();
            }
        } catch (Throwable th) {
            AppLogger.e(th);
        }
        return new ArrayList<>();
    }

    public JobInfo ActionBar(int i) {
        try {
            return ((IJobScheduler) getService()).getPendingJob(getUid(), i);
        } catch (Exception e) {
            AppLogger.e(e);
            return null;
        }
    }

    public int TaskDescription(JobInfo jobInfo, JobWorkItem jobWorkItem) {
        try {
            return ((IJobScheduler) getService()).enqueue(getUid(), jobInfo, jobWorkItem);
        } catch (Exception e) {
            AppLogger.e(e);
            return 0;
        }
    }

    private int getUid() {
        if (VirtualClient.getInst().hasInit()) {
            return VirtualClient.getInst().getVirtualClientUid();
        }
        return HostContext.getUid();
    }
}
