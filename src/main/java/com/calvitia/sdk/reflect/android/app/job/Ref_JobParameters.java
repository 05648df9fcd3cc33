package com.calvitia.sdk.reflect.android.app.job;

import android.app.job.JobParameters;
import android.os.IBinder;

import com.calvitia.sdk.reflect.ClassDef;
import com.calvitia.sdk.reflect.FieldDef;
import com.calvitia.sdk.reflect.IntFieldDef;

public class Ref_JobParameters {

    public static Class<?> TYPE = ClassDef.init(Ref_JobParameters.class, JobParameters.class);

    public static IntFieldDef jobId;

    /** The IJobCallback binder. */
    public static FieldDef<IBinder> callback;
}
