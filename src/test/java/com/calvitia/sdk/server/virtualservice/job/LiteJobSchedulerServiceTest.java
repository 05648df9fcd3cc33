package com.calvitia.sdk.server.virtualservice.job;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;

import com.zallavik.appex.CarBoxStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import java.util.List;

/** A job that a virtual app schedules through the server is listed back for its uid only, as the app's own job. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class LiteJobSchedulerServiceTest {

    @Test
    public void scheduledJobIsListedForItsUidAsTheAppsJobUntilCancelled() throws Exception {
        CarBoxStart.start("com.zallavik.appex:server");
        LiteJobSchedulerService jobs = LiteJobSchedulerService.getDefault();
        ComponentName appService = new ComponentName("com.example.app", "com.example.app.SyncJob");
        JobInfo job = new JobInfo.Builder(7, appService).setMinimumLatency(60000).build();

        assertEquals(JobScheduler.RESULT_SUCCESS, jobs.schedule(10001, job));
        List<JobInfo> listed = jobs.getAllPendingJobs(10001).getList();
        assertEquals(1, listed.size());
        assertEquals(7, listed.get(0).getId());
        assertEquals(appService, listed.get(0).getService());
        assertTrue(jobs.getAllPendingJobs(10002).getList().isEmpty());

        jobs.cancel(10001, 7);
        assertTrue(jobs.getAllPendingJobs(10001).getList().isEmpty());
    }
}
