/*
 * Lets a job scheduled by a hosted app run through ProxyJobService under an id the host owns, and
 * recovers the app's own job afterwards. wrapJobInfo copies the JobInfo, stores the original job
 * id, uid and service component in its extras under reserved keys, and then replaces the id with
 * hashIds(uid, id) and the service with the proxy. When the job runs, fromJobParameters reads
 * those keys back into an instance. restoreJobInfo rebuilds a JobInfo carrying the original id and
 * component, and removeExtras strips the keys from the parameters' extras. JobInfo fields that
 * have no public setter are written through the Ref_JobInfo reflection handles.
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

/**
 * Rewrites job infos so they run through {@link ProxyJobService}, keeping the
 * original job id, uid and service component in the extras.
 */
public class Activity {
    /**
     * These four reserved keys are written by wrapJobInfo and read or removed by every other
     * static method. Renaming one breaks jobs that were scheduled before the change.
     */
    private static final String KEY_COMPONENT_CLASS = "__job_component_class__";
    private static final String KEY_COMPONENT_PACKAGE = "__job_component_package__";
    private static final String KEY_JOB_ID = "__job_id__";
    private static final String KEY_JOB_UID = "__job_uid__";
    // Scratch counters updated by parity checks
    private static int sCounterA = 0;
    private static int sCounterB = 1;
    /**
     * The id under which the job is known to the system, which is the hashed value that
     * wrapJobInfo gave it.
     */
    private final int mHostId;
    private int mJobId;
    private ComponentName mService;
    private int mUid;

    private Activity(int hostId) {
        this.mHostId = hostId;
    }

    /**
     * Builds a key from both ids, for example uid 10050 and jobId 7 give the key "10050_7", and
     * returns the absolute value of its String hash. Distinct pairs can share a value. A hash of
     * Integer.MIN_VALUE stays negative after Math.abs.
     */
    public static int hashIds(int uid, int jobId) {
        String uniId = uid + "_" + jobId;
        int hash = Math.abs(uniId.hashCode());
        int i = sCounterB + 39;
        sCounterA = i % 128;
        boolean z = true;
        if (i % 2 == 0) {
            z = false;
        }
        if (!z) {
            return hash;
        }
        int i2 = 24 / 0;
        return hash;
    }

    /**
     * The result is boxed so that a missing uid (null) can be told apart from uid 0. It is null
     * when the job has no extras or has no uid key.
     */
    public static Integer getUidFromExtras(JobInfo info) {
        boolean z;
        int i = sCounterB + 33;
        sCounterA = i % 128;
        PersistableBundle extras = info.getExtras();
        if (extras != null) {
            z = true;
        } else {
            z = false;
        }
        if (z && extras.containsKey(KEY_JOB_UID)) {
            int i3 = sCounterA + 29;
            sCounterB = i3 % 128;
            int i4 = i3 % 2;
            Integer valueOf = Integer.valueOf(extras.getInt(KEY_JOB_UID));
            if (i4 == 0) {
                Object[] none = null;
                int length = none.length;
            }
            return valueOf;
        }
        return null;
    }

    /**
     * Returns null for a null origin, for missing extras, or when no component package was stored.
     * The job id falls back to origin.getId() when its key is absent. The changes go onto a parcel
     * copy, so origin and its extras are left untouched.
     */
    public static JobInfo restoreJobInfo(JobInfo origin) {
        if (origin != null) {
            PersistableBundle extras = origin.getExtras();
            if (extras != null) {
                boolean hasProxyInfo = false;
                int jobId = extras.getInt(KEY_JOB_ID, origin.getId());
                String pkg = extras.getString(KEY_COMPONENT_PACKAGE);
                String cls = extras.getString(KEY_COMPONENT_CLASS);
                if (!TextUtils.isEmpty(pkg)) {
                    hasProxyInfo = true;
                }
                if (hasProxyInfo) {
                    int i = sCounterB + 89;
                    sCounterA = i % 128;
                    if (!TextUtils.isEmpty(pkg)) {
                        JobInfo newJobInfo = copyJobInfo(origin);
                        PersistableBundle extrasCopy = newJobInfo.getExtras();
                        extrasCopy.remove(KEY_COMPONENT_PACKAGE);
                        extrasCopy.remove(KEY_COMPONENT_CLASS);
                        extrasCopy.remove(KEY_JOB_ID);
                        extrasCopy.remove(KEY_JOB_UID);
                        Ref_JobInfo.jobId.set(newJobInfo, jobId);
                        Ref_JobInfo.service.set(newJobInfo, new ComponentName(pkg, cls));
                        return newJobInfo;
                    }
                }
            }
        }
        int i3 = sCounterA + 31;
        sCounterB = i3 % 128;
        return null;
    }

    /**
     * Makes a deep copy through a Parcel round trip. The data position must be rewound to 0 before
     * createFromParcel, or reading starts at the end of what was written. The parcel is recycled
     * after reading.
     */
    private static JobInfo copyJobInfo(JobInfo origin) {
        Parcel parcel;
        int i = sCounterA + 85;
        sCounterB = i % 128;
        boolean z = true;
        if (i % 2 == 0) {
            parcel = Parcel.obtain();
        } else {
            parcel = Parcel.obtain();
            z = false;
        }
        origin.writeToParcel(parcel, z ? 1 : 0);
        parcel.setDataPosition(0);
        JobInfo newJobInfo = JobInfo.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        return newJobInfo;
    }

    public static JobInfo wrapJobInfo(int uid, JobInfo origin) {
        // The hashed host id is taken from origin before the copy's id is overwritten at the end
        // of the method.
        int hostId = hashIds(uid, origin.getId());
        JobInfo newJobInfo = copyJobInfo(origin);
        boolean z = true;
        // Only on API levels 28 to 30 is the copy's required-network request bound by reflection
        // to the host process uid through setSingleUid.
        if (Build.VERSION.SDK_INT < 28 || Build.VERSION.SDK_INT >= 31) {
            z = false;
        }
        if (z) {
            int i = sCounterA + 83;
            sCounterB = i % 128;
            NetworkRequest request = newJobInfo.getRequiredNetwork();
            NetworkCapabilities capabilities = Ref_NetworkRequest.networkCapabilities.get(request);
            Ref_NetworkCapabilities.setSingleUid.invoke(capabilities, Integer.valueOf(HostContext.getUid()));
        }
        PersistableBundle extras = newJobInfo.getExtras();
        // A job with no extras gets a new bundle stored by reflection, so that the reserved keys
        // always have a place to go.
        if (extras == null) {
            extras = new PersistableBundle();
            Ref_JobInfo.extras.set(newJobInfo, extras);
        }
        extras.putInt(KEY_JOB_ID, origin.getId());
        extras.putInt(KEY_JOB_UID, uid);
        ComponentName cn = origin.getService();
        // A job without a service component gets no package key. For such a job restoreJobInfo
        // returns null and fromJobParameters leaves mService null.
        if (cn != null) {
            int i3 = sCounterA + 3;
            sCounterB = i3 % 128;
            extras.putString(KEY_COMPONENT_PACKAGE, cn.getPackageName());
            extras.putString(KEY_COMPONENT_CLASS, cn.getClassName());
        }
        ComponentName target = new ComponentName(HostContext.getContext(), ProxyJobService.class);
        Ref_JobInfo.jobId.set(newJobInfo, hostId);
        Ref_JobInfo.service.set(newJobInfo, target);
        return newJobInfo;
    }

    /**
     * Returns null when parameters is null or its extras lack the job-id key. The host id comes
     * from parameters.getJobId(), which is the hashed id. A missing uid key yields 0.
     */
    public static Activity fromJobParameters(JobParameters parameters) {
        int i = sCounterB + 45;
        sCounterA = i % 128;
        int i2 = i % 2;
        Activity result = null;
        boolean z = true;
        if (i2 != 0) {
            Object[] none = null;
            int length = none.length;
            if (parameters != null) {
                z = false;
            }
            if (z) {
                return null;
            }
        } else {
            if (parameters == null) {
                z = false;
            }
            if (!z) {
                return null;
            }
        }
        PersistableBundle extras = parameters.getExtras();
        if (extras.containsKey(KEY_JOB_ID)) {
            result = new Activity(parameters.getJobId());
            result.mJobId = extras.getInt(KEY_JOB_ID);
            result.mUid = extras.getInt(KEY_JOB_UID);
            String pkg = extras.getString(KEY_COMPONENT_PACKAGE);
            String cls = extras.getString(KEY_COMPONENT_CLASS);
            if (!TextUtils.isEmpty(pkg)) {
                int i4 = sCounterB + 77;
                sCounterA = i4 % 128;
                if (!TextUtils.isEmpty(pkg)) {
                    result.mService = new ComponentName(pkg, cls);
                }
            }
        }
        return result;
    }

    /**
     * Strips all four reserved keys in place, but only when the job-id key is present. A null
     * parameters object or null extras is a no-op.
     */
    public static void removeExtras(JobParameters parameters) {
        int i = sCounterA;
        int i2 = i + 33;
        sCounterB = i2 % 128;
        if (parameters == null) {
            int i4 = i + 19;
            sCounterB = i4 % 128;
            return;
        }
        PersistableBundle extras = parameters.getExtras();
        if (extras != null) {
            int i6 = sCounterA + 49;
            sCounterB = i6 % 128;
            boolean z = true;
            if (i6 % 2 == 0) {
                z = false;
            }
            if (z) {
                if (!extras.containsKey(KEY_JOB_ID)) {
                    return;
                }
            } else {
                boolean containsKey = extras.containsKey(KEY_JOB_ID);
                Object[] none = null;
                int length = none.length;
                if (!containsKey) {
                    return;
                }
            }
            int i8 = sCounterA + 77;
            sCounterB = i8 % 128;
            extras.remove(KEY_JOB_ID);
            extras.remove(KEY_JOB_UID);
            extras.remove(KEY_COMPONENT_PACKAGE);
            extras.remove(KEY_COMPONENT_CLASS);
        }
    }

    public int getUid() {
        int i = sCounterB + 123;
        sCounterA = i % 128;
        int r2 = 73;
        if (i % 2 != 0) {
            r2 = 85;
        }
        if (r2 == 85) {
            int i2 = 46 / 0;
        }
        return this.mUid;
    }

    public int getJobId() {
        int i = sCounterA + 17;
        sCounterB = i % 128;
        int r2 = 70;
        if (i % 2 != 0) {
            r2 = 19;
        }
        if (r2 == 70) {
            int i2 = 25 / 0;
        }
        return this.mJobId;
    }

    /**
     * This is the hashed id, not the app's job id, which getJobId returns.
     */
    public int getHostId() {
        int i = sCounterB + 65;
        sCounterA = i % 128;
        boolean flag = i % 2 != 0;
        int i2 = this.mHostId;
        if (flag) {
            Object[] none = null;
            int length = none.length;
        }
        int i3 = sCounterB + 9;
        sCounterA = i3 % 128;
        return i2;
    }

    /**
     * Null when the job was wrapped without a service component.
     */
    public ComponentName getService() {
        int i = sCounterA;
        int i1 = i + 121;
        sCounterB = i1 % 128;
        ComponentName result = this.mService;
        int i3 = i + 117;
        sCounterB = i3 % 128;
        if (i3 % 2 == 0) {
            Object[] none = null;
            int length = none.length;
        }
        return result;
    }

    @Override // java.lang.Object
    public String toString() {
        StringBuilder append = new StringBuilder().append("JobProxyInfo{uid=").append(this.mUid).append(", id=").append(this.mJobId).append(", hostId=").append(this.mHostId).append(", service=").append(this.mService);
        String s = append.toString();
        int i = sCounterB + 1;
        sCounterA = i % 128;
        if (i % 2 != 0) {
            int i2 = 79 / 0;
        }
        return s;
    }
}
