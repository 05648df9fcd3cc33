package com.calvitia.sdk.server.virtualservice.job;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

@Deprecated
public class JobServiceProxyStub extends Service {
    // State counters stepped on every call; some states deliberately throw.
    private static int primaryCounter = 1;
    private static int secondaryCounter;
    /**
     * One binder object per service instance, so every onBind call returns the same binder.
     */
    private final android.app.job.IJobService jobService = new JobServiceProxyStub$1(this);

    @Override
    public void onCreate() {
        int i = secondaryCounter + 103;
        primaryCounter = i % 128;
        int i1 = i % 2 == 0 ? 1 : 0;
        super.onCreate();
        if (i1 == 1) {
            int i2 = 91 / 0;
        }
        int i2 = secondaryCounter + 1;
        primaryCounter = i2 % 128;
        if (i2 % 2 == 0) {
            int i3 = 12 / 0;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        int i = secondaryCounter + 61;
        primaryCounter = i % 128;
        IBinder asBinder;
        if (i % 2 == 0) {
            asBinder = this.jobService.asBinder();
            ((JobServiceProxyStub) null).superHashCode();
        } else {
            asBinder = this.jobService.asBinder();
        }
        int i1 = primaryCounter + 99;
        secondaryCounter = i1 % 128;
        int i2 = i1 % 2;
        return asBinder;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
