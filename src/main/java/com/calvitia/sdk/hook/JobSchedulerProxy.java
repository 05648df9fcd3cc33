/*
 * Redirects JobScheduler binder methods to the virtual scheduler in JobSchedulerClient.
 * registerHooks creates one MethodHook subclass per method, builds each method name with decode,
 * and registers it with addHook. Some hooks are added only on API 24+, API 26+ or when isAbove14
 * holds. Each hook reads the job id, JobInfo, JobWorkItem or package from args, with positions
 * shifted by one when isAbove14 holds. It then calls the matching JobSchedulerClient method and
 * returns that value. PackageHook is the one hook that may pass the call on through super.call.
 * decode works on the static fields of MaskedCharDecoder under its LOCK.
 */
package com.calvitia.sdk.hook;

import android.app.job.JobInfo;
import android.app.job.JobWorkItem;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ViewConfiguration;

import com.calvitia.sdk.client.VirtualClient;
import com.calvitia.sdk.compat.AndroidVersionCompat;
import com.calvitia.sdk.internal.JobWorkItemHelper;
import com.calvitia.sdk.proxy.UserIdHelper;
import com.calvitia.sdk.reflect.android.content.pm.Ref_ParceledListSlice;
import com.calvitia.sdk.support.JobSchedulerClient;
import com.calvitia.sdk.u406u4c0u4cf.CompletionInfo;
import com.calvitia.sdk.utils.ArrayUtils;
import com.calvitia.sdk.utils.SystemVersionUtils;

import java.lang.reflect.Method;
import java.util.List;

/**
 * Routes job scheduler binder calls to the virtual job scheduler.
 */
public class JobSchedulerProxy extends BinderHook {
    private static int stateA;
    private static int stateB = 1;
    /**
     * decode uses key twice. Its low bits, via reorder, choose which characters form the
     * four-character prefix. Multiplied by (index - 4), it is also XORed into each later
     * character. Changing it therefore changes every registered name.
     */
    public static long key = 2382531485444145868L;

    /**
     * Handles cancel-by-id. The id is args[1] when isAbove14 holds and args[0] otherwise. After
     * cancelling in the virtual scheduler it always answers Integer 0.
     */
    class CancelHook extends MethodHook {
        private static int stateA;
        private static int stateB = 1;

        private CancelHook() {
        }

        @Override
        public Object call(Object obj, Method method, Object... args) throws Throwable {
            int i = stateA + 121;
            stateB = i % 128;
            int i2 = i % 2;
            int i3 = 0;
            int jobId;
            // 56 != 2 holds only when isAbove14 is true, so that case takes the shifted argument
            // position.
            if ((SystemVersionUtils.isAbove14() ? 56 : 2) != 2) {
                int i4 = stateA + 93;
                stateB = i4 % 128;
                int i5 = i4 % 2;
                // This is an unboxing cast: a null or non-Integer argument throws here, before
                // cancel runs.
                jobId = (Integer) args[1];
            } else {
                jobId = (Integer) args[0];
            }
            JobSchedulerClient.getInstance().cancel(jobId);
            Integer result = 0;
            int i6 = stateA + 77;
            stateB = i6 % 128;
            if ((i6 % 2 != 0 ? 1 : i3) != 1) {
                try {
                    ((CancelHook) null).superHashCode();
                    return result;
                } catch (Throwable th) {
                    throw th;
                }
            }
            return result;
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    /**
     * Schedules a job in the virtual scheduler. Both branches look up the JobInfo the same way and
     * return the Integer from JobSchedulerClient.schedule unchanged.
     */
    class LoaderHook extends MethodHook {
        private static int stateA;
        private static int stateB = 1;

        private LoaderHook() {
        }

        @Override
        public Object call(Object obj, Method method, Object... args) throws Throwable {
            int i = stateB + 65;
            stateA = i % 128;
            Integer result;
            if ((i % 2 != 0 ? 59 : 51) != 51) {
                JobInfo job = (JobInfo) ArrayUtils.getFirst(args, JobInfo.class);
                result = JobSchedulerClient.getInstance().schedule(job);
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable th) {
                    throw th;
                }
            } else {
                // getFirst with JobInfo.class picks the argument by its class rather than by its
                // position.
                JobInfo job = (JobInfo) ArrayUtils.getFirst(args, JobInfo.class);
                result = JobSchedulerClient.getInstance().schedule(job);
            }
            return result;
        }
    }

    /**
     * Handles enqueue. proxyWorkItem rebuilds the JobWorkItem with the current virtual user id and
     * the client package name. The job and the rebuilt item go to JobSchedulerClient.enqueue, and
     * its Integer is returned.
     */
    class JobScheduleHook extends MethodHook {
        private static int stateA;
        private static int stateB = 1;

        private JobScheduleHook() {
        }

        @Override
        public Object call(Object obj, Method method, Object... args) throws Throwable {
            int i = stateA + 51;
            stateB = i % 128;
            Integer result;
            if ((i % 2 == 0 ? 71 : 57) != 57) {
                JobInfo job = (JobInfo) ArrayUtils.getFirst(args, JobInfo.class);
                JobWorkItem workItem = (JobWorkItem) ArrayUtils.getFirst(args, JobWorkItem.class);
                JobWorkItem redirected = JobWorkItemHelper.proxyWorkItem(UserIdHelper.getUserId(),
                        workItem, VirtualClient.getInst().getVirtualClientPkgName());
                result = JobSchedulerClient.getInstance().enqueue(job, redirected);
                try {
                    ((JobScheduleHook) null).superHashCode();
                } catch (Throwable th) {
                    throw th;
                }
            } else {
                JobInfo job = (JobInfo) ArrayUtils.getFirst(args, JobInfo.class);
                JobWorkItem workItem = (JobWorkItem) ArrayUtils.getFirst(args, JobWorkItem.class);
                JobWorkItem redirected = JobWorkItemHelper.proxyWorkItem(UserIdHelper.getUserId(),
                        workItem, VirtualClient.getInst().getVirtualClientPkgName());
                result = JobSchedulerClient.getInstance().enqueue(job, redirected);
            }
            return result;
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    /**
     * Schedules a job on behalf of a named package.
     */
    class PackageHook extends MethodHook {
        private static int stateA = 1;
        private static int stateB;

        private PackageHook() {
        }

        @Override
        public Object call(Object obj, Method method, Object... args) throws Throwable {
            int i = SystemVersionUtils.isAbove14() ? 39 : 55;
            int i1 = 1;
            JobInfo job;
            String packageName;
            if (i != 55) {
                int i3 = stateA;
                int i4 = i3 + 79;
                stateB = i4 % 128;
                Object value;
                if (i4 % 2 != 0) {
                    job = (JobInfo) args[0];
                    value = args[5];
                } else {
                    job = (JobInfo) args[1];
                    value = args[2];
                }
                packageName = (String) value;
                i3 += 119;
                stateB = i3 % 128;
                int i6 = i3 % 2;
            } else {
                // When isAbove14 does not hold, the job is args[0] and the package name is
                // args[1].
                job = (JobInfo) args[0];
                packageName = (String) args[1];
            }
            // If ActionBar returns false for the package, the call is passed on through
            // super.call. Only when it returns true is the job scheduled in the virtual scheduler.
            if ((CompletionInfo.Activity().ActionBar(packageName) ? 0 : i1) != 0) {
                return super.call(obj, method, args);
            }
            return JobSchedulerClient.getInstance().schedule(job);
        }
    }

    /**
     * Returns the virtual scheduler's pending jobs. On Q and later they are wrapped in a
     * ParceledListSlice through the reflected ctorQ constructor; before Q the plain List is
     * returned.
     */
    class ParceledListHook extends MethodHook {
        private static int stateA = 1;
        private static int stateB;

        private ParceledListHook() {
        }

        @Override
        public Object call(Object obj, Method method, Object... args) throws Throwable {
            int i = stateB + 95;
            stateA = i % 128;
            int i1 = i % 2;
            List<JobInfo> jobs = JobSchedulerClient.getInstance().getAllPendingJobs();
            // A null list from the client comes back as null rather than as an empty slice.
            if ((jobs == null ? 1 : 0) != 0) {
                int i2 = stateA + 121;
                stateB = i2 % 128;
                int i3 = i2 % 2;
                return null;
            }
            if (AndroidVersionCompat.isQ()) {
                Object slice = Ref_ParceledListSlice.ctorQ.newInstance(jobs);
                int i2 = stateB + 73;
                stateA = i2 % 128;
                if ((i2 % 2 == 0 ? 35 : 24) != 35) {
                    return slice;
                }
                try {
                    int i3 = 90 / 0;
                    return slice;
                } catch (Throwable th) {
                    throw th;
                }
            }
            return jobs;
        }
    }

    /**
     * Looks up one pending job by id, taken from args[1] when isAbove14 holds and from args[0]
     * otherwise. The JobInfo is returned as is, including null when the virtual scheduler has no
     * such job.
     */
    class ServiceHook extends MethodHook {
        private static int stateA = 1;
        private static int stateB;

        private ServiceHook() {
        }

        @Override
        public Object call(Object obj, Method method, Object... args) throws Throwable {
            int i = stateB + 7;
            stateA = i % 128;
            int i2 = i % 2;
            // This is an unboxing cast, so a null id argument throws before the lookup.
            int jobId = (SystemVersionUtils.isAbove14() ? 1 : 0) != 0 ? ((Integer) args[1]).intValue()
                    : ((Integer) args[0]).intValue();
            JobInfo job = JobSchedulerClient.getInstance().getPendingJob(jobId);
            int i3 = stateA + 55;
            stateB = i3 % 128;
            if ((i3 % 2 == 0 ? 0 : 1) != 0) {
                try {
                    ((ServiceHook) null).superHashCode();
                    return job;
                } catch (Throwable th) {
                    throw th;
                }
            }
            return job;
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    /**
     * Cancels every virtual job and returns an Integer chosen by counter parity.
     */
    class ToggleHook extends MethodHook {
        private static int stateA;
        private static int stateB = 1;

        private ToggleHook() {
        }

        @Override
        public Object call(Object obj, Method method, Object... args) throws Throwable {
            int i = stateA + 49;
            stateB = i % 128;
            int i1 = i % 2;
            int i2 = 0;
            Integer result;
            // Starting from stateA 0, i is 49 and odd, giving result 0. stateB becomes 49, then
            // stateA becomes (49 + 109) % 128 = 30. An odd stateB plus 109 is always even, so
            // stateA stays even, i stays odd and the result stays 0.
            if ((i1 == 0 ? 0 : 1) != 1) {
                JobSchedulerClient.getInstance().cancelAll();
                result = 1;
            } else {
                JobSchedulerClient.getInstance().cancelAll();
                result = 0;
            }
            int i3 = stateB + 109;
            stateA = i3 % 128;
            if ((i3 % 2 == 0 ? 1 : i2) != 1) {
                try {
                    ((ToggleHook) null).superHashCode();
                    return result;
                } catch (Throwable th) {
                    throw th;
                }
            }
            return result;
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    public JobSchedulerProxy(Object obj) {
        super(obj);
    }

    @Override
    protected void registerHooks() {
        // Each hook is keyed by a decoded, interned name; the int passed to decode is the bit that
        // reorder compares against the key bits.
        CancelHook cancelHook = new CancelHook();
        int i = -1 - TextUtils.indexOf("", '0', 0);
        Object[] name = new Object[1];
        decode("", i, name);
        addHook(((String) name[0]).intern(), cancelHook);
        ToggleHook toggleHook = new ToggleHook();
        // MeasureSpec.getSize(0) is 0, so mode 0 here picks prefix characters whose key bit is 0.
        int size = android.view.View.MeasureSpec.getSize(0);
        Object[] name1 = new Object[1];
        decode("", size, name1);
        addHook(((String) name1[0]).intern(), toggleHook);
        ParceledListHook listHook = new ParceledListHook();
        int i1 = ViewConfiguration.getMaximumDrawingCacheSize() >> 24;
        Object[] name2 = new Object[1];
        decode("", i1, name2);
        addHook(((String) name2[0]).intern(), listHook);
        LoaderHook loaderHook = new LoaderHook();
        // The right shift by 16 yields 0 for any timeout below 65536 ms, so the mode here is 0 in
        // that case.
        int i2 = ViewConfiguration.getLongPressTimeout() >> 16;
        Object[] name3 = new Object[1];
        decode("", i2, name3);
        addHook(((String) name3[0]).intern(), loaderHook);
        PackageHook packageHook = new PackageHook();
        int red = Color.red(0);
        Object[] name4 = new Object[1];
        decode("", red, name4);
        addHook(((String) name4[0]).intern(), packageHook);
        int sdk = Build.VERSION.SDK_INT;
        // The lookup hook needs API 24 and the work-item hook needs API 26; on older versions
        // those methods are left unhooked.
        if (sdk >= 24) {
            ServiceHook serviceHook = new ServiceHook();
            int i3 = ViewConfiguration.getEdgeSlop() >> 16;
            Object[] name5 = new Object[1];
            decode("", i3, name5);
            addHook(((String) name5[0]).intern(), serviceHook);
        }
        if (sdk >= 26) {
            JobScheduleHook scheduleHook = new JobScheduleHook();
            // Color.rgb(0, 0, 0) is 0xFF000000, which is -16777216, so adding 16777216 gives mode
            // 0.
            int i3 = Color.rgb(0, 0, 0) + 16777216;
            Object[] name5 = new Object[1];
            decode("", i3, name5);
            addHook(((String) name5[0]).intern(), scheduleHook);
            int i5 = stateA + 105;
            stateB = i5 % 128;
            int i6 = i5 % 2;
        }
        // A second ParceledListHook serves another list-returning method when isAbove14 holds,
        // registered under its own decoded name.
        if (SystemVersionUtils.isAbove14()) {
            ParceledListHook listHook1 = new ParceledListHook();
            float complexToFloat = TypedValue.complexToFloat(0);
            // complexToFloat(0) is 0.0F, so the mode here is 0.
            int i3 = complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1;
            Object[] name5 = new Object[1];
            decode("", i3, name5);
            addHook(((String) name5[0]).intern(), listHook1);
        }
        int i4 = stateB + 119;
        stateA = i4 % 128;
        int i5 = i4 % 2;
    }

    // Decodes an obfuscated method name into out[0].
    private static void decode(String encoded, int mode, Object[] out) {
        // reorder returns a same-length array with up to four characters whose key bit equals mode
        // at the front, and those act as a repeating four-character key. The input needs at least
        // four characters, or new String with a negative count throws.
        char[] chars = encoded != null ? encoded.toCharArray() : null;
        String result;
        // index and offset are static fields of MaskedCharDecoder shared by every caller, so they
        // are only touched under its LOCK.
        synchronized (MaskedCharDecoder.LOCK) {
            char[] decoded = MaskedCharDecoder.reorder(key, chars, mode);
            MaskedCharDecoder.index = 4;
            // Only positions 4 and above are rewritten, so the key characters at positions 0 to 3
            // stay intact while they are read. At index 4 the multiplier is 0, so only decoded[0]
            // is XORed in; at index 5 it is decoded[1] and key once.
            while (MaskedCharDecoder.index < decoded.length) {
                MaskedCharDecoder.offset = MaskedCharDecoder.index - 4;
                decoded[MaskedCharDecoder.index] = (char) (int) (decoded[MaskedCharDecoder.index]
                        ^ decoded[MaskedCharDecoder.index % 4]
                        ^ MaskedCharDecoder.offset * key);
                MaskedCharDecoder.index++;
            }
            // The four prefix characters are dropped, so the name has length - 4 characters.
            result = new String(decoded, 4, decoded.length - 4);
        }
        out[0] = result;
    }
}
