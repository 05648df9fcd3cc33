package com.calvitia.sdk.proxy;

import android.app.Service;
import android.app.job.JobParameters;

import com.calvitia.sdk.server.virtualservice.job.ProxyJobService;

/**
 * Runs the jobs that the host hands to the JobServiceProxyStub services: each start and stop goes
 * to one shared ProxyJobService, which restores the guest job from the parameters and runs it.
 */
public class JobWorkServiceProxyStub {

    private static ProxyJobService sRunner;

    private static synchronized ProxyJobService runner() {
        if (sRunner == null) {
            sRunner = new ProxyJobService();
            sRunner.onCreate();
        }
        return sRunner;
    }

    public static void startJob(Service service, JobParameters params) {
        runner().onStartJob(params);
    }

    public static void stopJob(Service service, JobParameters params) {
        runner().onStopJob(params);
    }
}
