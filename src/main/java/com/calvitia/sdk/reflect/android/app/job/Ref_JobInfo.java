package com.calvitia.sdk.reflect.android.app.job;

import android.app.job.JobInfo;
import android.content.ComponentName;
import android.os.PersistableBundle;

import com.calvitia.sdk.reflect.ClassDef;
import com.calvitia.sdk.reflect.FieldDef;
import com.calvitia.sdk.reflect.IntFieldDef;

public class Ref_JobInfo {

    public static Class<?> TYPE = ClassDef.init(Ref_JobInfo.class, JobInfo.class);

    public static IntFieldDef jobId;
    public static FieldDef<ComponentName> service;
    public static FieldDef<PersistableBundle> extras;
}
