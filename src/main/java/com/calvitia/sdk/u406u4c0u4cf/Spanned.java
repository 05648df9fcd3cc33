/*
 * Registers handlers that answer intercepted job-scheduling calls, each under a name produced by
 * decode, through the inherited ActionBar(name, handler). Activity() always installs five
 * handlers, adds one more from API 24, one from API 26 and a second list handler when
 * SystemVersionUtils.isAbove14() holds. Each handler's TaskDescription receives the intercepted
 * target, Method and arguments. It pulls the JobInfo, int or JobWorkItem it needs out of the
 * arguments and passes it to the object returned by ViewTreeObserver.ActionBar(). Its result
 * becomes the reply to the call.
 */
package com.calvitia.sdk.u406u4c0u4cf;

import android.app.job.JobInfo;
import android.app.job.JobWorkItem;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ViewConfiguration;

import com.calvitia.sdk.client.VirtualClient;
import com.calvitia.sdk.compat.AndroidVersionCompat;
import com.calvitia.sdk.reflect.CtorDef;
import com.calvitia.sdk.reflect.android.content.pm.Ref_ParceledListSlice;
import com.calvitia.sdk.utils.ArrayUtils;
import com.calvitia.sdk.utils.SystemVersionUtils;

import java.lang.reflect.Method;
import java.util.List;

public class Spanned extends SharedPreferences {
    /**
     * Key mixed into every decoded character by decode; changing it changes every registered name.
     */
    public static long Activity = 2382531485444145868L;
    private static int state = 1;
    private static int base;

    public Spanned(Object base) {
        super(base);
    }

    /**
     * Each handler is keyed by a decoded name that is interned before registration, so the name
     * string is the shared canonical instance.
     */
    @Override
    protected void Activity() {
        IntCallHandler sendToCallback = new IntCallHandler();
        Object[] name = new Object[1];
        decode("", -1 - TextUtils.indexOf("", '0', 0), name);
        ActionBar(((String) name[0]).intern(), sendToCallback);
        NoArgCallHandler noArg = new NoArgCallHandler();
        Object[] name1 = new Object[1];
        decode("", android.view.View.MeasureSpec.getSize(0), name1);
        ActionBar(((String) name1[0]).intern(), noArg);
        ListResultHandler listResult = new ListResultHandler();
        Object[] name2 = new Object[1];
        decode("", ViewConfiguration.getMaximumDrawingCacheSize() >> 24, name2);
        ActionBar(((String) name2[0]).intern(), listResult);
        JobInfoHandler jobInfo = new JobInfoHandler();
        Object[] name3 = new Object[1];
        decode("", ViewConfiguration.getLongPressTimeout() >> 16, name3);
        ActionBar(((String) name3[0]).intern(), jobInfo);
        ConditionalHandler conditional = new ConditionalHandler();
        Object[] name4 = new Object[1];
        decode("", Color.red(0), name4);
        ActionBar(((String) name4[0]).intern(), conditional);
        // SDK_INT is read once and tested against 24 and 26, so on API 26 and later both
        // version-gated handlers are added.
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= 24) {
            IntResultHandler intResult = new IntResultHandler();
            Object[] name5 = new Object[1];
            decode("", ViewConfiguration.getEdgeSlop() >> 16, name5);
            ActionBar(((String) name5[0]).intern(), intResult);
            state = (base + 109) % 128;
        }
        if (sdkInt >= 26) {
            JobItemHandler jobItem = new JobItemHandler();
            Object[] name5 = new Object[1];
            decode("", Color.rgb(0, 0, 0) + 16777216, name5);
            ActionBar(((String) name5[0]).intern(), jobItem);
        }
        // A second ListResultHandler instance is registered under another name, so two call names
        // share the same list-returning behaviour.
        if (SystemVersionUtils.isAbove14()) {
            ListResultHandler listResult2 = new ListResultHandler();
            float complexToFloat = TypedValue.complexToFloat(0);
            int sign = complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1;
            Object[] name5 = new Object[1];
            decode("", sign, name5);
            ActionBar(((String) name5[0]).intern(), listResult2);
            state = (base + 9) % 128;
        }
    }

    /**
     * Decodes an obfuscated hook name and stores it in out[0].
     */
    private static void decode(String encoded, int offset, Object[] out) {
        char[] chars = encoded != null ? encoded.toCharArray() : null;
        String result;
        // The decoder's loop counters are static fields of TaskStackBuilder, so the lock keeps
        // concurrent decodes from sharing one index.
        synchronized (com.calvitia.sdk.u406u4c0u4cf.TaskStackBuilder.StateListAnimator) {
            char[] decoded = com.calvitia.sdk.u406u4c0u4cf.TaskStackBuilder.TaskDescription(Activity, chars, offset);
            com.calvitia.sdk.u406u4c0u4cf.TaskStackBuilder.TaskDescription = 4;
            // Characters from index 4 onward are rewritten; indexes 0 to 3 act only as a repeating
            // key and are dropped from the result.
            while (com.calvitia.sdk.u406u4c0u4cf.TaskStackBuilder.TaskDescription < decoded.length) {
                com.calvitia.sdk.u406u4c0u4cf.TaskStackBuilder.Application = com.calvitia.sdk.u406u4c0u4cf.TaskStackBuilder.TaskDescription
                        - 4;
                // For index 6 the char is XORed with decoded[2] and with 2 * Activity, and the
                // cast keeps only the low 16 bits.
                decoded[com.calvitia.sdk.u406u4c0u4cf.TaskStackBuilder.TaskDescription] = (char) (int) (decoded[com.calvitia.sdk.u406u4c0u4cf.TaskStackBuilder.TaskDescription]
                        ^ decoded[com.calvitia.sdk.u406u4c0u4cf.TaskStackBuilder.TaskDescription % 4]
                        ^ com.calvitia.sdk.u406u4c0u4cf.TaskStackBuilder.Application * Activity);
                com.calvitia.sdk.u406u4c0u4cf.TaskStackBuilder.TaskDescription++;
            }
            // An input that decodes to four or fewer chars would give a negative length here, so
            // callers rely on inputs longer than the key.
            result = new String(decoded, 4, decoded.length - 4);
        }
        out[0] = result;
    }

    /**
     * Passes one int argument to StateListAnimator(int) and always answers 0 when it returns.
     */
    class IntCallHandler extends IntentSender {
        private static int occurred = 1;
        private static int base;

        private IntCallHandler() {
        }

        @Override
        public Object TaskDescription(Object obj, Method method, Object... objArr) throws Throwable {
            int i = occurred + 63;
            base = i % 128;
            int intValue;
            if (i % 2 == 0) {
                // When isAbove14() holds, the int sits at index 1 instead of 0, because the call
                // carries one extra leading argument.
                if (SystemVersionUtils.isAbove14()) {
                    intValue = (Integer) objArr[1];
                    ViewTreeObserver.ActionBar().StateListAnimator(intValue);
                    return 0;
                }
            } else {
                SystemVersionUtils.isAbove14();
                throw null;
            }
            intValue = (Integer) objArr[0];
            occurred = (base + 7) % 128;
            ViewTreeObserver.ActionBar().StateListAnimator(intValue);
            return 0;
        }
    }

    /**
     * Ignores all arguments, calls Activity() on the target and answers 0.
     */
    class NoArgCallHandler extends IntentSender {
        private static int occurred = 1;
        private static int base;

        private NoArgCallHandler() {
        }

        @Override
        public Object TaskDescription(Object obj, Method method, Object... objArr) throws Throwable {
            base = (occurred + 47) % 128;
            ViewTreeObserver.ActionBar().Activity();
            Integer valueOf = 0;
            int i = occurred + 65;
            base = i % 128;
            if (i % 2 != 0) {
                throw null;
            }
            return valueOf;
        }
    }

    /**
     * Returns the target's current job list, null when it has none.
     */
    class ListResultHandler extends IntentSender {
        private static int occurred = 1;
        private static int base;

        private ListResultHandler() {
        }

        @Override
        public Object TaskDescription(Object obj, Method method, Object... objArr) throws Throwable {
            List<JobInfo> list = ViewTreeObserver.ActionBar().StateListAnimator();
            if (list == null) {
                base = (occurred + 75) % 128;
                return null;
            }
            // Before Android Q the plain List is returned; from Q on it is wrapped in a
            // ParceledListSlice built through the reflective constructor.
            if (!AndroidVersionCompat.isQ()) {
                return list;
            }
            int i = occurred + 41;
            base = i % 128;
            Object result;
            if (i % 2 != 0) {
                CtorDef<android.os.Parcelable> ctorQ = Ref_ParceledListSlice.ctorQ;
                Object[] args = new Object[0];
                args[1] = list;
                result = ctorQ.newInstance(args);
            } else {
                result = Ref_ParceledListSlice.ctorQ.newInstance(list);
            }
            return result;
        }
    }

    /**
     * Finds the first JobInfo among the arguments by type, so it works whatever position the
     * JobInfo holds.
     */
    class JobInfoHandler extends IntentSender {
        private static int occurred = 1;
        private static int base;

        private JobInfoHandler() {
        }

        @Override
        public Object TaskDescription(Object obj, Method method, Object... objArr) throws Throwable {
            int i = base + 41;
            occurred = i % 128;
            JobInfo jobInfo = (JobInfo) ArrayUtils.getFirst(objArr, JobInfo.class);
            // The Integer from Application(JobInfo) is the value the caller receives.
            Integer result = ViewTreeObserver.ActionBar().Application(jobInfo);
            if (i % 2 == 0) {
                throw null;
            }
            int i1 = occurred + 17;
            base = i1 % 128;
            if (i1 % 2 != 0) {
                throw new ArithmeticException("/ by zero");
            }
            return result;
        }
    }

    /**
     * Handles only calls for packages that CompletionInfo accepts; others go to the base
     * IntentSender handling.
     */
    class ConditionalHandler extends IntentSender {
        private static int occurred = 1;
        private static int base;

        private ConditionalHandler() {
        }

        @Override
        public Object TaskDescription(Object obj, Method method, Object... objArr) throws Throwable {
            JobInfo jobInfo;
            String packageName;
            // When isAbove14() holds, the JobInfo and package name sit one index later, at 1 and 2
            // instead of 0 and 1.
            if (SystemVersionUtils.isAbove14()) {
                base = (occurred + 83) % 128;
                jobInfo = (JobInfo) objArr[1];
                packageName = (String) objArr[2];
            } else {
                jobInfo = (JobInfo) objArr[0];
                packageName = (String) objArr[1];
            }
            if (!CompletionInfo.Activity().ActionBar(packageName)) {
                return super.TaskDescription(obj, method, objArr);
            }
            base = (occurred + 117) % 128;
            return ViewTreeObserver.ActionBar().Application(jobInfo);
        }
    }

    /**
     * Reads an int argument and returns whatever ActionBar(int) gives for it.
     */
    class IntResultHandler extends IntentSender {
        private static int occurred = 1;
        private static int base;

        private IntResultHandler() {
        }

        @Override
        public Object TaskDescription(Object obj, Method method, Object... objArr) throws Throwable {
            occurred = (base + 61) % 128;
            int intValue;
            // Below the isAbove14() check the int is always taken from index 0.
            if (!SystemVersionUtils.isAbove14()) {
                intValue = (Integer) objArr[0];
                occurred = (base + 19) % 128;
            } else {
                int i = base + 107;
                occurred = i % 128;
                intValue = (Integer) (i % 2 == 0 ? objArr[0] : objArr[1]);
            }
            return ViewTreeObserver.ActionBar().ActionBar(intValue);
        }
    }

    /**
     * Finds the first JobInfo and JobWorkItem by type, rewrites the work item and submits both to
     * the target's TaskDescription.
     */
    class JobItemHandler extends IntentSender {
        private static int occurred = 1;
        private static int base;

        private JobItemHandler() {
        }

        @Override
        public Object TaskDescription(Object obj, Method method, Object... objArr) throws Throwable {
            occurred = (base + 55) % 128;
            JobInfo jobInfo = (JobInfo) ArrayUtils.getFirst(objArr, JobInfo.class);
            JobWorkItem jobWorkItem = (JobWorkItem) ArrayUtils.getFirst(objArr, JobWorkItem.class);
            // The work item is rebuilt for the virtual client's package name, so the target
            // receives the rewritten item, not the caller's original.
            JobWorkItem item = com.calvitia.sdk.internal.JobWorkItemHelper.proxyWorkItem(com.calvitia.sdk.proxy.FragmentManager.Application(),
                    jobWorkItem, VirtualClient.getInst().getVirtualClientPkgName());
            Integer result = ViewTreeObserver.ActionBar().TaskDescription(jobInfo, item);
            occurred = (base + 97) % 128;
            return result;
        }
    }
}
