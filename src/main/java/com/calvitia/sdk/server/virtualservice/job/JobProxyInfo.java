/*
 * Carries a client app's job through the host's job scheduler and back. wrap copies the client's
 * JobInfo and stores the original job id, uid and service component in its extras under reserved
 * keys. It then rewrites the copy's id to a value derived from the uid and job id, and its service
 * to the host's ProxyJobService. When the job runs, from reads those keys out of the JobParameters
 * into an instance, restore rebuilds the client-facing JobInfo from a scheduled one, and
 * clearExtras strips the keys in place. The reading methods return null, or do nothing, when their
 * marker key is absent, which is how they tell wrapped jobs from other jobs.
 */
package com.calvitia.sdk.server.virtualservice.job;

import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.content.ComponentName;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.os.Build;
import android.os.Parcel;
import android.os.PersistableBundle;
import android.text.TextUtils;

import com.calvitia.sdk.context.HostContext;
import com.calvitia.sdk.reflect.android.app.job.Ref_JobInfo;
import com.calvitia.sdk.reflect.android.net.Ref_NetworkCapabilities;
import com.calvitia.sdk.reflect.android.net.Ref_NetworkRequest;

public class JobProxyInfo {
    /**
     * Jobs already scheduled keep these names in their extras, so changing a value leaves earlier
     * wrapped jobs unreadable by from, restore and getUidFromInfo.
     */
    private static final String KEY_JOB_ID = "__job_id__";
    private static final String KEY_UID = "__job_uid__";
    private static final String KEY_COMPONENT_PACKAGE = "__job_component_package__";
    private static final String KEY_COMPONENT_CLASS = "__job_component_class__";

    // 不透明谓词所用的计数器
    private static int sCounterA = 0, sCounterB = 1;

    /**
     * Id the job has in the host's scheduler, taken from the running parameters; it differs from
     * mJobId, which is the client's own id.
     */
    private final int mHostId;

    private int mJobId;
    private int mUid;

    /**
     * Stays null when the wrapped job carried no package name.
     */
    private ComponentName mService;

    private JobProxyInfo(int hostId) {
        mHostId = hostId;
    }

    /**
     * 根据uid和客户端任务ID生成Host端的任务ID
     */
    public static int generateHostId(int uid, int jobId) {
        // Joins the two numbers as text, so uid 10001 and job 7 give "10001_7". The same client
        // job id under two uids therefore hashes two different strings, and the absolute value
        // keeps the resulting id non-negative in most cases.
        String id = uid + "_" + jobId;
        int hostId = Math.abs(id.hashCode());
        int counter = sCounterA + 111;
        sCounterB = counter % 128;
        if (counter % 2 == 0) {
            int trap = ((Object[]) null).length;
        }
        return hostId;
    }

    public static Integer getUidFromInfo(JobInfo jobInfo) {
        int counter = sCounterB + 99;
        sCounterA = counter % 128;
        PersistableBundle extras = jobInfo.getExtras();
        if (counter % 2 != 0) {
            int trap = ((Object[]) null).length;
        }
        // A job without extras, or without the uid key, yields null rather than a default uid,
        // which lets callers tell host-wrapped jobs from other jobs.
        if (extras == null) {
            return null;
        }

        counter = sCounterB + 103;
        sCounterA = counter % 128;
        if (counter % 2 != 0) {
            int trap = 64 / 0;
        }
        if (!extras.containsKey(KEY_UID)) {
            return null;
        }
        int uid = extras.getInt(KEY_UID);
        counter = sCounterA + 107;
        sCounterB = counter % 128;
        return uid;
    }


    /**
     * 还原JobInfo以及暂存于其中的原始任务信息
     */
    public static JobInfo restore(JobInfo jobInfo) {
        int counter = sCounterB + 27;
        sCounterA = counter % 128;
        if (counter % 2 != 0) {
            int trap = 99 / 0;
        }
        // Null input, missing extras or a missing package name all give null. The job id falls
        // back to the scheduled job's own id when its key is absent.
        if (jobInfo == null) {
            return null;
        }
        counter = sCounterB + 11;
        sCounterA = counter % 128;
        PersistableBundle extras = jobInfo.getExtras();
        if (extras == null) {
            return null;
        }
        int jobId = extras.getInt(KEY_JOB_ID
                , jobInfo.getId());
        String packageName = extras.getString(KEY_COMPONENT_PACKAGE);
        String className = extras.getString(KEY_COMPONENT_CLASS);
        if (TextUtils.isEmpty(packageName)) {
            return null;
        }
        counter = sCounterA + 101;
        sCounterB = counter % 128;

        // Works on a parcel copy so the JobInfo the scheduler holds keeps its reserved keys. The
        // keys are then removed so the client sees only its own extras.
        JobInfo copy = copyJobInfo(jobInfo);
        PersistableBundle copyExtras = copy.getExtras();
        copyExtras.remove(KEY_COMPONENT_PACKAGE);
        copyExtras.remove(KEY_COMPONENT_CLASS);
        copyExtras.remove(KEY_JOB_ID);
        copyExtras.remove(KEY_UID);

        // JobInfo exposes no setters, so the client id and service are written back into the
        // copy's fields through reflection helpers.
        Ref_JobInfo.jobId.set(copy, jobId);
        Ref_JobInfo.service.set(copy, new ComponentName(packageName, className));
        return copy;
    }

    /**
     * 复制JobInfo
     */
    private static JobInfo copyJobInfo(JobInfo jobInfo) {
        // Copies a JobInfo by writing it to a Parcel and reading it back, which gives an
        // independent object whose extras can be edited freely.
        int counter = sCounterB + 7;
        sCounterA = counter % 128;
        Parcel proxyParcel;
        switch (counter % 2 != 0 ? 59 : 81) {
            case 81:
                proxyParcel = Parcel.obtain();
                jobInfo.writeToParcel(proxyParcel, 0);
                break;
            default:
                proxyParcel = Parcel.obtain();
                jobInfo.writeToParcel(proxyParcel, 1);
                break;
        }

        // Writing leaves the position at the end of the data, so it must be rewound to 0 before
        // reading.
        proxyParcel.setDataPosition(0);
        JobInfo copy = JobInfo.CREATOR.createFromParcel(proxyParcel);
        proxyParcel.recycle();
        counter = sCounterB + 17;
        sCounterA = counter % 128;
        if (counter % 2 != 0) {
            int trap = ((Object[]) null).length;
        }
        return copy;
    }

    /**
     * 将客户端的JobInfo包装为由Host的ProxyJobService执行的任务
     */
    public static JobInfo wrap(int uid, JobInfo jobInfo) {
        int counter = sCounterA + 69;
        sCounterB = counter % 128;
        // The host id is computed from the untouched client id before the copy's id is overwritten
        // further down.
        int hostId = generateHostId(uid, jobInfo.getId());
        JobInfo packageInfo = copyJobInfo(jobInfo);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            counter = sCounterB + 7;
            sCounterA = counter % 128;
            if (counter % 2 != 0 ? Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1
                    : Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                // Rebinds the required network's capabilities to the host app's uid through a
                // hidden setter, because the job now runs under the host.
                NetworkRequest networkRequest = packageInfo.getRequiredNetwork();
                NetworkCapabilities capabilities = Ref_NetworkRequest.networkCapabilities.get(networkRequest);
                Ref_NetworkCapabilities.setSingleUid.invoke(capabilities, HostContext.getUid());
            }

        }

        PersistableBundle extras = packageInfo.getExtras();
        // A job built without extras gets a fresh bundle set straight into the copy, so the
        // reserved keys below have somewhere to go.
        if (extras == null) {
            extras = new PersistableBundle();
            Ref_JobInfo.extras.set(packageInfo, extras);
        }

        // Records the client's id and uid before the copy's id is replaced with the host id.
        extras.putInt(KEY_JOB_ID, jobInfo.getId());
        extras.putInt(KEY_UID, uid);
        // When the job has no service component, no package key is written; restore then returns
        // null for the job, while from still reads its id and uid.
        ComponentName service = jobInfo.getService();
        boolean bool = service != null;
        if (bool) {
            extras.putString(KEY_COMPONENT_PACKAGE, service.getPackageName());
            extras.putString(KEY_COMPONENT_CLASS, service.getClassName());
            counter = sCounterA + 109;
            sCounterB = counter % 128;
        }

        // Pointing the copy at the host's ProxyJobService makes the system start the host's proxy
        // when the job runs.
        ComponentName wrapService = new ComponentName(HostContext.getContext(), ProxyJobService.class);
        Ref_JobInfo.jobId.set(packageInfo, hostId);
        Ref_JobInfo.service.set(packageInfo, wrapService);

        return packageInfo;
    }

    public static JobProxyInfo from(JobParameters parameters) {
        int counter = sCounterB + 123;
        sCounterA = counter % 128;
        // Null parameters, or extras without the job-id key, give null. The host id comes from the
        // parameters' job id, while the client id and uid come from the extras.
        if (parameters != null) {
            counter = sCounterB + 31;
            sCounterA = counter % 128;
            PersistableBundle extras = parameters.getExtras();
            boolean hasJobId = extras.containsKey(KEY_JOB_ID);
            if (counter % 2 != 0) {
                int trap = ((Object[]) null).length;
            }
            if (!hasJobId) {
                counter = sCounterB + 105;
                sCounterA = counter % 128;
                return null;
            }

            JobProxyInfo proxyInfo = new JobProxyInfo(parameters.getJobId());
            proxyInfo.mJobId = extras.getInt(KEY_JOB_ID);
            proxyInfo.mUid = extras.getInt(KEY_UID);
            String packageName = extras.getString(KEY_COMPONENT_PACKAGE);
            String className = extras.getString(KEY_COMPONENT_CLASS);
            if (!TextUtils.isEmpty(packageName)) {
                counter = sCounterA + 73;
                sCounterB = counter % 128;
                if (counter % 2 == 0) {
                    int trap = 77 / 0;
                }

                proxyInfo.mService = new ComponentName(packageName, className);
            }

            counter = sCounterB + 47;
            sCounterA = counter % 128;
            return proxyInfo;
        }
        counter = sCounterB + 105;
        sCounterA = counter % 128;
        return null;
    }

    /**
     * Edits the bundle that parameters returns rather than a copy. It removes all four keys only
     * when the job-id key marks the job as wrapped, and otherwise leaves the extras untouched.
     */
    public static void clearExtras(JobParameters parameters) {
        if (parameters == null) {
            return;
        }

        PersistableBundle extras = parameters.getExtras();
        if (extras != null) {
            int counter = sCounterA + 93;
            sCounterB = counter % 128;
            if (extras.containsKey(KEY_JOB_ID)) {
                extras.remove(KEY_JOB_ID);
                extras.remove(KEY_UID);
                extras.remove(KEY_COMPONENT_PACKAGE);
                extras.remove(KEY_COMPONENT_CLASS);
                counter = sCounterB + 95;
                sCounterA = counter % 128;
            }
        }
    }

    public int getUid() {
        int uid;
        int counter = sCounterB + 89;
        sCounterA = counter % 128;
        uid = mUid;
        if (counter % 2 != 0) {
            int trap = 68 / 0;
        }
        return uid;
    }

    public int getJobId() {
        int counter = sCounterB + 121;
        sCounterA = counter % 128;
        int jobId = mJobId;
        counter = sCounterA + 45;
        sCounterB = counter % 128;
        return jobId;
    }

    public int getHostId() {
        int counter = sCounterA;
        sCounterB = (counter + 91) % 128;
        int hostId = mHostId;
        sCounterB = (counter + 29) % 128;
        return hostId;
    }

    public ComponentName getService() {
        ComponentName service;
        int counter = sCounterA + 93;
        sCounterB = counter % 128;
        service = mService;
        if (counter % 2 == 0) {
            ((JobProxyInfo) null).hashCode();
        }
        counter = sCounterB + 65;
        sCounterA = counter % 128;
        if (counter % 2 != 0) {
            ((JobProxyInfo) null).hashCode();
        }
        return service;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("JobProxyInfo{");
        builder.append("uid=").append(mUid);
        builder.append(", id=").append(mJobId);
        builder.append(", hostId=").append(mHostId);
        builder.append(", service=").append(mService);
        int counter = sCounterB + 87;
        sCounterA = counter % 128;
        return builder.toString();
    }
}
