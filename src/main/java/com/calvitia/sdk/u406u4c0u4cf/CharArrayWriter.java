/*
 * Intercepts calls made through an activity-manager binder interface and answers them from the
 * virtual activity and package services, or rewrites their arguments before invoking the real
 * method. The registration method decodes a method name for each nested handler and registers the
 * handler under it through the inherited ActionBar(name, handler). The service handlers share one
 * path: copy the incoming Intent, skip calls aimed at the host package, find the user id, resolve
 * a ServiceInfo, start the owning process through VirtualActivityManagerService, then rewrite the
 * intent and forward it. Each nested class keeps its own pair of static counters, which are
 * rewritten on each call and shared by every instance.
 */
package com.calvitia.sdk.u406u4c0u4cf;

import android.app.ActivityManager;
import android.app.IServiceConnection;
import android.content.pm.IPackageDataObserver;
import android.content.pm.ServiceInfo;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.Build;
import android.os.IInterface;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.calvitia.sdk.compat.AndroidVersionCompat;
import com.calvitia.sdk.context.HostContext;
import com.calvitia.sdk.logger.AppLogger;
import com.calvitia.sdk.reflect.android.content.pm.Ref_ParceledListSlice;
import com.calvitia.sdk.reflect.android.content.pm.Ref_UserInfo;
import com.calvitia.sdk.server.customservice.broadcast.BinderBroadcastManagerService;
import com.calvitia.sdk.server.servicehook.utils.ServiceConnectionProxyInServer;
import com.calvitia.sdk.server.virtualservice.am.AppTaskInfo;
import com.calvitia.sdk.server.virtualservice.am.IntentSenderData;
import com.calvitia.sdk.server.virtualservice.am.VirtualActivityManagerService;
import com.calvitia.sdk.server.virtualservice.pm.VirtualPackageManagerService;
import com.calvitia.sdk.servicehook.utils.ServiceConnectionProxy;
import com.calvitia.sdk.utils.ArrayUtils;
import com.calvitia.sdk.utils.ClassTypeUtils;
import com.calvitia.sdk.utils.SystemVersionUtils;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Registry of activity-manager handlers. The hooked object goes to the SharedPreferences
 * superclass, and the Activity() override fills the registry with one handler per decoded method
 * name.
 */
public class CharArrayWriter extends SharedPreferences {
    /**
     * Static counters updated by modular arithmetic; after each update they hold values in 0..127,
     * and their parity selects between otherwise matching branches.
     */
    private static int counterB;
    private static int counterA = 1;
    /**
     * Constant mask XORed into every character produced by decodeWithSeed.
     */
    public static long Activity = -4756572860865333024L;
    /**
     * Character table read by decodeFromTable; each registered name is a slice of it chosen by a
     * length and a start offset.
     */
    public static char[] Application_4 = {};
    /**
     * Multiplier applied to the character position in decodeFromTable, so the same stored
     * character yields different output at different positions.
     */
    public static long StateListAnimator_3 = 6294694905527650980L;

    /**
     * Hands the hooked target to the superclass, which the registered handlers later receive as
     * obj when they call method.invoke.
     */
    public CharArrayWriter(Object target) {
        super(target);
    }

    /**
     * Handles a clear-user-data call entirely inside the virtual activity service. It returns that
     * service's boolean and does not pass the call to the real method.
     */
    static class Activity extends com.calvitia.sdk.servicehook.StateListAnimator {
        private static int counterB;
        private static int counterA = 1;

        private Activity() {
        }

        @Override
        public Object TaskDescription(Object obj, Method method, Object... objArr) throws Throwable {
            boolean clearApplicationUserData;
            // Counter step example: with counterB at 0, i is 97, counterA becomes 97, and because
            // 97 is odd the ternary yields 20, which differs from 40, so the first branch runs.
            int i = counterB + 97;
            counterA = i % 128;
            if ((i % 2 == 0 ? 40 : 20) != 40) {
                // Arguments are read in the order package name, keep-state flag, data observer and
                // user id, at positions 0 to 3.
                String packageName = (String) objArr[0];
                boolean keepState = (Boolean) objArr[1];
                IPackageDataObserver observer = (IPackageDataObserver) objArr[2];
                int userId = (Integer) objArr[3];
                clearApplicationUserData = VirtualActivityManagerService.getDefault().clearApplicationUserData(packageName, keepState, observer, userId);
            } else {
                String packageName = (String) objArr[0];
                boolean keepState = (Boolean) objArr[0];
                IPackageDataObserver observer = (IPackageDataObserver) objArr[5];
                int userId = (Integer) objArr[2];
                clearApplicationUserData = VirtualActivityManagerService.getDefault().clearApplicationUserData(packageName, keepState, observer, userId);
            }
            // Boxed so the proxy layer can return the result as an Object of the expected boolean
            // type.
            return Boolean.valueOf(clearApplicationUserData);
        }
    }

    /**
     * Handler that returns null in place of the real result; the real method is never invoked.
     */
    static class TaskStackBuilder extends com.calvitia.sdk.servicehook.StateListAnimator {
        private static int counterA = 1;
        private static int counterB;

        private TaskStackBuilder() {
        }

        @Override
        public Object TaskDescription(Object obj, Method method, Object... objArr) throws Throwable {
            int i = counterA + 59;
            counterB = i % 128;
            if ((i % 2 != 0 ? 1 : 0) != 0) {
                try {
                    ((TaskStackBuilder) null).superHashCode();
                } catch (Throwable e) {
                    throw e;
                }
            }
            // A null result means the intercepted call has no effect on the system side.
            return null;
        }

        /**
         * Exposes Object.hashCode through super for use within this class.
         */
        private int superHashCode() {
            return super.hashCode();
        }
    }

    /**
     * Answers the call with a constant 0 or 1 picked by counter parity, without invoking the real
     * method.
     */
    static class Dialog extends com.calvitia.sdk.servicehook.StateListAnimator {
        private static int counterA = 1;
        private static int counterB;

        private Dialog() {
        }

        @Override
        public Object TaskDescription(Object obj, Method method, Object... objArr) throws Throwable {
            int i = counterA + 113;
            counterB = i % 128;
            // Worked example: counterA 1 gives i = 114, which is even, so the ternary yields 56;
            // 56 differs from 38, so 0 is returned, boxed as an Integer.
            return (i % 2 != 0 ? 38 : 56) != 38 ? 0 : 1;
        }
    }

    /**
     * Kill-application handler. A String first argument is treated as a package to kill in the
     * virtual space; any other first argument falls through to the generic superclass handling.
     */
    static class AssistContent extends com.calvitia.sdk.servicehook.StateListAnimator {
        private static int counterA = 1;
        private static int counterB;

        private AssistContent() {
        }

        @Override
        public Object TaskDescription(Object obj, Method method, Object... objArr) throws Throwable {
            // The check is inverted: a value of 1 means the first argument is not a String, so the
            // call is not a per-package kill and goes to the superclass path.
            if ((objArr[0] instanceof String ? 0 : 1) != 0) {
                // Runs the shared argument-rewriting helper on the arguments before the superclass
                // decides how to invoke the real method.
                com.calvitia.sdk.servicehook.StateListAnimator.Dialog(objArr);
                Object result = super.TaskDescription(obj, method, objArr);
                int i = counterA + 1;
                counterB = i % 128;
                if (i % 2 != 0) {
                    try {
                        int length = ((Object[]) null).length;
                        return result;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                return result;
            }
            int i = counterA + 21;
            counterB = i % 128;
            int i2 = i % 2;
            // The package name goes straight to the virtual activity service, so the kill affects
            // only apps it manages and the real method is not called.
            String packageName = (String) objArr[0];
            VirtualActivityManagerService.getDefault().killApplication(packageName);
            // A fixed 0 is returned as the call's result after the virtual kill.
            Integer valueOf = 0;
            int i3 = counterA + 57;
            counterB = i3 % 128;
            if ((i3 % 2 != 0 ? 86 : 36) != 86) {
                return valueOf;
            }
            try {
                int length = ((Object[]) null).length;
                return valueOf;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Answers a user-info query with a freshly built UserInfo instead of the system's record.
     */
    static class PendingIntent extends com.calvitia.sdk.servicehook.StateListAnimator {
        private static int counterB;
        private static int counterA = 1;

        private PendingIntent() {
        }

        @Override
        public Object TaskDescription(Object obj, Method method, Object... objArr) throws Throwable {
            int i = counterA + 99;
            counterB = i % 128;
            int i1 = i % 2;
            // Built reflectively with id 0, name "user" and flags value 1, so every caller sees
            // the same single user.
            Object newInstance = Ref_UserInfo.ctor.newInstance(0, "user", 1);
            int i2 = counterA + 101;
            counterB = i2 % 128;
            if ((i2 % 2 != 0 ? 0 : 1) != 1) {
                try {
                    int i3 = 48 / 0;
                    return newInstance;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return newInstance;
        }
    }

    /**
     * Pass-through handler: applies IntentSender.Activity to the arguments, then lets the
     * IntentSender superclass invoke the call.
     */
    static class Application extends IntentSender {
        private static int counterB;
        private static int counterA = 1;

        private Application() {
        }

        @Override // com.calvitia.sdk.u406u4c0u4cf.IntentSender
        public Object TaskDescription(Object obj, Method method, Object... objArr) throws Throwable {
            Object obj2;
            int i = counterA + 87;
            counterB = i % 128;
            if ((i % 2 != 0 ? 1 : 0) != 1) {
                // The static helper must run before super.TaskDescription so the superclass
                // forwards the already rewritten arguments.
                IntentSender.Activity(objArr);
                obj2 = super.TaskDescription(obj, method, objArr);
            } else {
                IntentSender.Activity(objArr);
                obj2 = super.TaskDescription(obj, method, objArr);
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return obj2;
        }
    }

    /**
     * Post-processes the value returned by the real call. If the returned Intent wraps another
     * Intent, the inner one is handed back to the caller instead.
     */
    static class LoaderManager extends IntentSender {
        private static int counterA = 1;
        private static int counterB;

        private LoaderManager() {
        }

        /**
         * obj2 is the real call's result; any non-Intent value would fail the cast, so this
         * handler is registered only for calls that return an Intent.
         */
        @Override
        public Object StateListAnimator(Object obj, Method method, Object[] objArr, Object obj2) {
            android.content.Intent intent = (android.content.Intent) obj2;
            // A value of 0 means the result is non-null; a null result skips all unwrapping and is
            // returned as is.
            if ((intent != null ? 0 : 1) == 0) {
                int i = counterB + 77;
                counterA = i % 128;
                // Counter parity chooses whether ExtractedText.ActionBar gets true or false as its
                // second argument.
                int mode = i % 2 == 0 ? 51 : 80;
                Throwable error;
                // Labelled block: any exception from extraction or field access breaks out to the
                // logging step below instead of reaching the caller.
                unwrap: {
                    ExtractedText text;
                    try {
                        if (mode != 51) {
                            text = ExtractedText.ActionBar(intent, false);
                            if ((text != null ? 1 : 0) != 1) {
                                // No wrapped data was found, so the original Intent is returned
                                // unchanged.
                                return intent;
                            }
                        } else {
                            text = ExtractedText.ActionBar(intent, true);
                            if (text == null) {
                                return intent;
                            }
                        }
                    } catch (Throwable e) {
                        error = e;
                        break unwrap;
                    }
                    int i2 = counterA + 109;
                    counterB = i2 % 128;
                    int i3 = i2 % 2;
                    try {
                        android.content.Intent original;
                        if (i3 != 0) {
                            // The inner Intent stored in the ActionBar field of the extracted
                            // object replaces the returned one.
                            original = text.ActionBar;
                            int i4 = 25 / 0;
                        } else {
                            original = text.ActionBar;
                        }
                        return original;
                    } catch (Throwable e) {
                        error = e;
                    }
                }
                // Extraction failed: the error is logged as a warning and the original Intent is
                // returned, so the caller still gets a usable value.
                AppLogger.w(error);
            }
            return intent;
        }
    }

    /**
     * Bind handler variant whose hook methods move the calling-package argument to index 7 and
     * clear argument 6 after a service resolves.
     */
    static class StateListAnimator extends ActionBar {
        private static int counterA = 1;
        private static int counterB;

        private StateListAnimator() {
            super();
        }

        /**
         * Always returns true here. In ActionBar.TaskDescription that selects callingPackageIndex
         * 7 and causes objArr[6] to be set to null once a virtual service is resolved.
         */
        @Override
        protected boolean Activity() {
            int i = counterB;
            int i1 = i + 103;
            counterA = i1 % 128;
            int i2 = i1 % 2;
            int i3 = i + 97;
            counterA = i3 % 128;
            int i4 = i3 % 2;
            return true;
        }

        @Override
        public boolean StateListAnimator(Object proxy, Method method, Object... objArr) {
            int i = counterB + 3;
            counterA = i % 128;
            boolean result;
            if ((i % 2 == 0 ? 1 : 0) != 0) {
                com.calvitia.sdk.servicehook.StateListAnimator.Dialog(objArr);
                result = super.StateListAnimator(proxy, method, objArr);
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable e) {
                    throw e;
                }
            } else {
                com.calvitia.sdk.servicehook.StateListAnimator.Dialog(objArr);
                result = super.StateListAnimator(proxy, method, objArr);
            }
            return result;
        }
    }

    /**
     * Recent-tasks handler. It calls the real method, keeps only tasks known to the virtual
     * activity service, and overwrites each kept task's activity fields with the virtual task's
     * values.
     */
    static class FragmentManager extends IntentSender {
        private static int counterA = 1;
        private static int counterB;

        private FragmentManager() {
        }

        @Override
        public Object TaskDescription(Object obj, Method method, Object... objArr) throws Throwable {
            // Arguments are rewritten by the servicehook helper before the real call, because the
            // system's list is obtained first and filtered afterwards.
            com.calvitia.sdk.servicehook.StateListAnimator.FragmentManager(objArr);
            Object invoke = method.invoke(obj, objArr);
            // Some platform versions return the list wrapped in a ParceledListSlice; the flag is
            // kept so the result can be rewrapped into the same type at the end.
            boolean parceled = com.calvitia.sdk.utils.ParceledListSliceUtils.isReturnParceledListSlice(method);
            if ((parceled ? 10 : 9) == 10) {
                // Unwraps the slice through its reflected getList so the loop below can iterate a
                // plain List.
                invoke = Ref_ParceledListSlice.getList.invoke(invoke);
                int i2 = counterB + 41;
                counterA = i2 % 128;
                int i3 = i2 % 2;
            }
            List<ActivityManager.RecentTaskInfo> list = (List) invoke;
            ArrayList arrayList = new ArrayList<>();
            Object obj2 = arrayList;
            // Each RecentTaskInfo is looked up by its task id in the virtual activity service.
            for (ActivityManager.RecentTaskInfo recentTaskInfo : list) {
                int i4 = counterA + 81;
                counterB = i4 % 128;
                int i5 = i4 % 2;
                AppTaskInfo taskInfo = VirtualActivityManagerService.getDefault().getTaskInfo(recentTaskInfo.id);
                // Tasks the virtual service does not know are dropped; only tasks with an
                // AppTaskInfo reach arrayList.
                if (taskInfo == null) {
                    continue;
                }
                // topActivity and baseActivity became public RecentTaskInfo fields in API 23, so
                // they are copied only from that level on.
                if ((Build.VERSION.SDK_INT >= 23 ? 25 : 71) != 71) {
                    int i6 = counterA + 105;
                    counterB = i6 % 128;
                    int i7 = i6 % 2;
                    try {
                        recentTaskInfo.topActivity = taskInfo.topActivity;
                        recentTaskInfo.baseActivity = taskInfo.baseActivity;
                        int i8 = counterB + 59;
                        counterA = i8 % 128;
                        int i9 = i8 % 2;
                    } catch (Throwable ignored) {
                    }
                }
                // Each group of field writes is wrapped separately, so a failing write leaves the
                // task in the list instead of dropping it.
                try {
                    recentTaskInfo.origActivity = taskInfo.baseActivity;
                    recentTaskInfo.baseIntent = taskInfo.intent;
                } catch (Throwable ignored) {
                }
                arrayList.add(recentTaskInfo);
            }
            // Rewraps into a ParceledListSlice when the real method returned one, so the caller
            // gets the type it expects.
            return parceled ? com.calvitia.sdk.utils.ParceledListSliceUtils.create(arrayList) : obj2;
        }
    }

    /**
     * Resolves the package for an activity token through the virtual activity service, falling
     * back to the real call for tokens it does not know.
     */
    static class Fragment extends IntentSender {
        private static int counterB;
        private static int counterA = 1;

        private Fragment() {
        }

        @Override // com.calvitia.sdk.u406u4c0u4cf.IntentSender
        public Object TaskDescription(Object obj, Method method, Object... objArr) throws Throwable {
            int i = counterB + 83;
            counterA = i % 128;
            int i1 = i % 2;
            android.os.IBinder token = (android.os.IBinder) objArr[0];
            String packageForToken = VirtualActivityManagerService.getDefault().getPackageForToken(token);
            // The comparison is true when a package was found; that package is returned and the
            // system is not asked.
            if ((packageForToken == null ? 1 : 0) != 1) {
                int i2 = counterB + 99;
                int i3 = counterA = i2 % 128;
                int i4 = i2 % 2;
                int i5 = i3 + 117;
                counterB = i5 % 128;
                int i6 = i5 % 2;
                return packageForToken;
            }
            // Unknown token: the generic superclass path forwards the call to the real method.
            return super.TaskDescription(obj, method, objArr);
        }
    }

    /**
     * Stop-service handler. For services installed in the virtual space it sends an action
     * broadcast to the stub process hosting them instead of calling the system.
     */
    static class ComponentCallbacks2 extends IntentSender {
        private static int counterB;
        private static int counterA = 1;

        private ComponentCallbacks2() {
        }

        @Override // com.calvitia.sdk.u406u4c0u4cf.IntentSender
        public Object TaskDescription(Object obj, Method method, Object... objArr) throws Throwable {
            int zero = 0;
            IInterface caller = (IInterface) objArr[0];
            // Copies the caller's Intent so setDataAndType and later lookups do not change the
            // object the caller still holds.
            android.content.Intent intent = new android.content.Intent((android.content.Intent) objArr[1]);
            String str = (String) objArr[2];
            intent.setDataAndType(intent.getData(), str);
            android.content.ComponentName component = intent.getComponent();
            // Components of the host package itself are real services, so the call goes to the
            // system unchanged.
            if (component != null && HostContext.getPackageName().equals(component.getPackageName())) {
                return method.invoke(obj, objArr);
            }
            // In the server process the user id travels in the intent extra "_calvitia_user_id_"
            // with default -9999; other processes ask the proxy helper instead.
            int userId = HostContext.isServerProcess() ? intent.getIntExtra("_calvitia_user_id_", -9999)
                    : com.calvitia.sdk.proxy.FragmentManager.Application();
            // -9999 means no virtual user applies, and control drops to the plain real call at the
            // end of the method.
            if ((userId == -9999 ? 38 : 39) != 38) {
                ServiceInfo resolveServiceInfo = VirtualPackageManagerService.getDefault().resolveServiceInfo(intent);
                // Only services whose package the virtual package service reports as installed are
                // stopped through the broadcast path.
                if (resolveServiceInfo != null && VirtualPackageManagerService.getDefault().isPackageInstalled(resolveServiceInfo.packageName)) {
                    int i2 = counterB + 121;
                    counterA = i2 % 128;
                    int stubId;
                    if ((i2 % 2 == 0 ? 1 : 0) != 0) {
                        stubId = VirtualActivityManagerService.getDefault()
                                .queryStubIdByPkgNameAndProcessName(resolveServiceInfo.packageName, resolveServiceInfo.processName);
                        try {
                            ((ComponentCallbacks2) null).superHashCode();
                        } catch (Throwable e) {
                            throw e;
                        }
                        // -1 from the stub lookup means no process is running for that package and
                        // process name; an error is logged and 1 is returned without sending.
                        if (stubId == -1) {
                            AppLogger.e("no process exists");
                            return 1;
                        }
                    } else {
                        stubId = VirtualActivityManagerService.getDefault()
                                .queryStubIdByPkgNameAndProcessName(resolveServiceInfo.packageName, resolveServiceInfo.processName);
                        if (stubId == -1) {
                            AppLogger.e("no process exists");
                            return 1;
                        }
                    }
                    // For implicit intents the target component is rebuilt from the resolved
                    // ServiceInfo package and class name.
                    android.content.Intent broadcast = com.calvitia.sdk.proxy.ServiceIntents.createActionIntent(stubId, resolveServiceInfo,
                            component == null ? new android.content.ComponentName(resolveServiceInfo.packageName, resolveServiceInfo.name)
                            : component, userId, -1, null);
                    // The broadcast reaches the stub through the binder broadcast service, and 1
                    // is returned right after sending.
                    BinderBroadcastManagerService.getDefault().sendBroadcast(broadcast, false);
                    return 1;
                }
                // An explicit component that did not resolve in the virtual space is forwarded
                // only when IntentSender.Application accepts its package; otherwise 0 is returned.
                if (component != null) {
                    int i2 = counterA + 95;
                    counterB = i2 % 128;
                    if (i2 % 2 != 0) {
                        boolean allowed = IntentSender.Application(component.getPackageName());
                        try {
                            int i3 = 61 / 0;
                        } catch (Throwable e) {
                            throw e;
                        }
                        if (!allowed) {
                            return 0;
                        }
                    } else if ((IntentSender.Application(component.getPackageName()) ? 0 : 1) == 1) {
                        return 0;
                    }
                    int i3 = counterA + 87;
                    counterB = i3 % 128;
                    if ((i3 % 2 == 0 ? 1 : zero) != 0) {
                        com.calvitia.sdk.servicehook.StateListAnimator.Dialog(objArr);
                        return method.invoke(obj, objArr);
                    }
                    com.calvitia.sdk.servicehook.StateListAnimator.Dialog(objArr);
                    Object result = method.invoke(obj, objArr);
                    try {
                        ((ComponentCallbacks2) null).superHashCode();
                        return result;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                // Unresolved implicit intent: 0 is returned and the system is never asked.
                return 0;
            }
            return method.invoke(obj, objArr);
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    /**
     * Start-service handler. Resolved virtual services are started by replacing the intent with
     * one aimed at the process that initProcess prepares.
     */
    static class ComponentCallbacks extends IntentSender {
        private static int counterA = 1;
        private static int counterB;

        private ComponentCallbacks() {
        }

        @Override // com.calvitia.sdk.u406u4c0u4cf.IntentSender
        public Object TaskDescription(Object obj, Method method, Object... objArr) throws Throwable {
            int one = 1;
            // Works on a copy of objArr[1]; the original array slot is replaced only on the
            // virtual path.
            android.content.Intent intent = new android.content.Intent((android.content.Intent) objArr[1]);
            String str = (String) objArr[2];
            com.calvitia.sdk.servicehook.StateListAnimator.Dialog(objArr);
            android.content.ComponentName component = intent.getComponent();
            if (component != null && HostContext.getPackageName().equals(component.getPackageName())) {
                return method.invoke(obj, objArr);
            }
            int userId;
            if (HostContext.isServerProcess()) {
                int i = counterB + 55;
                counterA = i % 128;
                if (i % 2 == 0) {
                    // This handler uses -1 as the missing-user default, not the -9999 used by the
                    // stop, peek and bind handlers.
                    userId = intent.getIntExtra("_calvitia_user_id_", -1);
                    try {
                        int i2 = 39 / 0;
                    } catch (Throwable e) {
                        throw e;
                    }
                } else {
                    userId = intent.getIntExtra("_calvitia_user_id_", -1);
                }
            } else {
                userId = com.calvitia.sdk.proxy.FragmentManager.Application();
            }
            // No virtual user: the arguments go to the real method unchanged.
            if (userId == -1) {
                int i3 = counterB + 47;
                counterA = i3 % 128;
                int i4 = i3 % 2;
                Object invoke = method.invoke(obj, objArr);
                int i5 = counterB + 49;
                counterA = i5 % 128;
                int i6 = i5 % 2;
                return invoke;
            }
            intent.setDataAndType(intent.getData(), str);
            ServiceInfo resolveServiceInfo = VirtualPackageManagerService.getDefault().resolveServiceInfo(intent);
            if (resolveServiceInfo != null) {
                // On API 26 and above, with six or more arguments and a Boolean at index 3, that
                // flag is forced to false before the rewritten call.
                if (Build.VERSION.SDK_INT >= 26 && objArr.length >= 6 && (objArr[3] instanceof Boolean ? 0 : 1) == 0) {
                    objArr[3] = Boolean.FALSE;
                }
                // Prepares the process that will host the service; -1 means it could not be
                // prepared.
                int initProcess = VirtualActivityManagerService.getDefault()
                        .initProcess(resolveServiceInfo.packageName, resolveServiceInfo.processName);
                if (initProcess == -1) {
                    // The failure is logged and null is returned, which the caller receives as a
                    // start that produced no component.
                    AppLogger.e("failed to initProcess when startService for " + component);
                    return null;
                }
                // Replaces the caller's intent with one built from the process value, resolved
                // ServiceInfo, original intent and user id.
                objArr[1] = com.calvitia.sdk.proxy.ServiceIntents.createServiceIntent(initProcess, resolveServiceInfo, intent, userId);
                com.calvitia.sdk.servicehook.StateListAnimator.Dialog(objArr);
                // A non-null system result is reported as the virtual component, so the caller
                // sees the service it asked for rather than the one that was started.
                if ((android.content.ComponentName) method.invoke(obj, objArr) != null) {
                    return new android.content.ComponentName(resolveServiceInfo.packageName, resolveServiceInfo.name);
                }
                return null;
            }
            // An unresolved explicit component is forwarded only when IntentSender.Application
            // accepts its package.
            if ((component != null ? 94 : 61) == 94) {
                int i7 = counterB + 113;
                counterA = i7 % 128;
                int i8 = i7 % 2;
                if (IntentSender.Application(component.getPackageName())) {
                    com.calvitia.sdk.servicehook.StateListAnimator.Dialog(objArr);
                    return method.invoke(obj, objArr);
                }
            }
            // Implicit intent with a package set: if that package is not accepted, null is
            // returned and nothing is started.
            if ((intent.getPackage() != null ? 0 : one) == 0 && !IntentSender.Application(intent.getPackage())) {
                return null;
            }
            // Remaining cases, such as an implicit intent without a package, go to the system
            // after the shared argument rewrite.
            com.calvitia.sdk.servicehook.StateListAnimator.Dialog(objArr);
            return method.invoke(obj, objArr);
        }
    }

    /**
     * Answers a uid-for-intent-sender query from virtual records: the uid of the package recorded
     * for the sender, or -1.
     */
    static class PictureInPictureParams extends IntentSender {
        private static int counterA = 1;
        private static int counterB;

        private PictureInPictureParams() {
        }

        @Override // com.calvitia.sdk.u406u4c0u4cf.IntentSender
        public Object TaskDescription(Object obj, Method method, Object... objArr) throws Throwable {
            IInterface sender = (IInterface) objArr[0];
            int one = 1;
            // A null sender skips the lookup and falls through to -1.
            if ((sender != null ? 0 : 1) != 1) {
                int i = counterA + 99;
                counterB = i % 128;
                int i1 = i % 2;
                IntentSenderData intentSender = VirtualActivityManagerService.getDefault()
                        .getIntentSender(sender.asBinder());
                // one is 1, so this comparison is true when the virtual service has data for the
                // sender binder.
                if ((intentSender == null ? 0 : one) != 0) {
                    // The package stored in the sender data is looked up under the current virtual
                    // user with flags 0.
                    Integer uid = VirtualPackageManagerService.getDefault()
                            .getPackageUid(intentSender.ActionBar, 0, com.calvitia.sdk.proxy.FragmentManager.Application());
                    int i2 = counterB + 123;
                    counterA = i2 % 128;
                    int i3 = i2 % 2;
                    return uid;
                }
            }
            // -1 is returned both for a null sender and for a sender the virtual service does not
            // track.
            return -1;
        }
    }

    /**
     * Handler for starting an activity through an intent sender. It locates arguments by
     * version-dependent indexes, makes sure a fill-in intent exists, and packs result routing into
     * it before forwarding.
     */
    static class BroadcastReceiver extends IntentSender {
        private static int counterA = 1;
        private static int counterB;

        private BroadcastReceiver() {
        }

        @Override
        public Object TaskDescription(Object obj, Method method, Object... objArr) throws Throwable {
            int i = counterB;
            // (i ^ 0x63) + ((i & 0x63) << 1) equals i + 0x63, because XOR adds without carries and
            // the shifted AND supplies them; counterB 0 gives 99.
            int i1 = (i ^ 0x63) + ((i & 0x63) << 1);
            counterA = i1 % 128;
            int i2 = i1 % 2;
            boolean oreo = AndroidVersionCompat.isOreo();
            int zero = 0;
            // Argument positions of startActivityIntentSender; Oreo added one parameter before the fill-in intent.
            int fillInIndex = 3;
            int flagsValuesIndex = 8;
            int flagsMaskIndex = 7;
            int requestCodeIndex = 6;
            int resultWhoIndex = 5;
            int optionsIndex = 9;
            int resultToIndex;
            // True on Oreo and later, where every index from resultTo onward moves up by one:
            // resultTo 5, resultWho 6, requestCode 7, flagsMask 8, flagsValues 9, options 10.
            if ((oreo ? 0 : 1) != 1) {
                int i11 = counterB;
                // ((i | 9) << 1) - (i ^ 9) equals i + 9; with counterB at 0 this gives 9, so
                // counterA becomes 9.
                int i12 = ((i11 | 9) << 1) - (i11 ^ 9);
                int i13 = i12 % 128;
                counterA = i13;
                int i14 = i12 % 2;
                // (x ^ 3) + ((x & 3) << 1) equals x + 3.
                int i15 = (i13 ^ 3) + ((i13 & 3) << 1);
                counterB = i15 % 128;
                int i16 = i15 % 2;
                resultToIndex = 5;
                flagsValuesIndex = 9;
                flagsMaskIndex = 8;
                requestCodeIndex = 7;
                resultWhoIndex = 6;
                optionsIndex = 10;
            } else {
                // Before Oreo the fill-in intent sits at 2 and resultTo at 4, while resultWho 5,
                // requestCode 6, masks 7 and 8, and options 9 keep the defaults set above.
                resultToIndex = 4;
                fillInIndex = 2;
            }
            IInterface target = (IInterface) objArr[1];
            android.content.Intent intent = (android.content.Intent) objArr[fillInIndex];
            android.os.IBinder resultTo = (android.os.IBinder) objArr[resultToIndex];
            String resultWho = (String) objArr[resultWhoIndex];
            int requestCode = (Integer) objArr[requestCodeIndex];
            android.os.Bundle options = (android.os.Bundle) objArr[optionsIndex];
            ((Integer) objArr[flagsMaskIndex]).intValue();
            ((Integer) objArr[flagsValuesIndex]).intValue();
            // A missing fill-in intent is replaced by an empty one and stored back in the array,
            // so packExtras has a target and the real call receives it.
            if (intent == null) {
                intent = new android.content.Intent();
                objArr[fillInIndex] = intent;
                int i11 = counterB;
                // (i & 0x4f) + (i | 0x4f) equals i + 0x4f.
                int i12 = (i11 & 0x4f) + (i11 | 0x4f);
                counterA = i12 % 128;
                int i13 = i12 % 2;
            }
            // Packs resultTo, the request code and the options into the fill-in intent, so they
            // travel with it to the started activity.
            DataInputStream.packExtras(intent, resultTo, requestCode, options);
            IntentSenderData data = null;
            // Lookup failures are logged as warnings and treated as if no virtual sender data
            // existed.
            try {
                data = VirtualActivityManagerService.getDefault().getIntentSender(target.asBinder());
            } catch (Exception e) {
                AppLogger.w(e);
            }
            if ((data != null ? 1 : zero) != 0) {
                int i11 = counterA;
                // (i ^ 0x73) + ((i & 0x73) << 1) equals i + 0x73.
                int i12 = (i11 ^ 0x73) + ((i11 & 0x73) << 1);
                counterB = i12 % 128;
                int i13 = i12 % 2;
                // For senders tracked by the virtual service the request code becomes -1; a
                // negative request code asks the activity start for no result, since result
                // routing is now carried in the intent.
                objArr[requestCodeIndex] = -1;
            }
            return super.TaskDescription(obj, method, objArr);
        }
    }

    /**
     * Returns 0 for a null first argument without calling the system; any other call goes to the
     * real method.
     */
    static class ComponentName extends IntentSender {
        private static int counterB;
        private static int counterA = 1;

        private ComponentName() {
        }

        @Override
        public Object TaskDescription(Object obj, Method method, Object... objArr) throws Throwable {
            int i = counterA + 89;
            counterB = i % 128;
            int i1 = i % 2;
            if ((objArr[0] == null ? 0 : 1) != 1) {
                Integer result = 0;
                int i2 = counterB + 45;
                counterA = i2 % 128;
                int i3 = i2 % 2;
                return result;
            }
            return method.invoke(obj, objArr);
        }
    }

    /**
     * Unbind handler. The caller's connection is swapped for the proxy registered when it was
     * bound, and the proxy's registration is removed.
     */
    static class ClipData extends IntentSender {
        private static int counterA = 1;
        private static int counterB;

        private ClipData() {
        }

        @Override
        public Object TaskDescription(Object obj, Method method, Object... objArr) throws Throwable {
            int i = counterB + 113;
            counterA = i % 128;
            int i1 = i % 2;
            // removeProxy both finds and unregisters the proxy, so a second unbind of the same
            // connection finds nothing.
            ServiceConnectionProxy proxy = ServiceConnectionProxy.removeProxy((IServiceConnection) objArr[0]);
            if ((proxy != null ? 1 : 0) != 1) {
                // A connection without a proxy was never bound through the virtual path, and FALSE
                // is returned without calling the system.
                return Boolean.FALSE;
            }
            int i2 = counterB + 59;
            counterA = i2 % 128;
            int i3 = i2 % 2;
            // The real method must see the proxy, because that is the object the system holds from
            // the bind.
            objArr[0] = proxy;
            Object result = method.invoke(obj, objArr);
            int i4 = counterB + 119;
            counterA = i4 % 128;
            int i5 = i4 % 2;
            return result;
        }
    }

    /**
     * Handler for a service query taking an intent and resolved type. It forwards host-package and
     * non-virtual calls and otherwise answers only for accepted explicit components.
     */
    static class VoiceInteractor extends IntentSender {
        private static int counterB;
        private static int counterA = 1;

        private VoiceInteractor() {
        }

        @Override
        public Object TaskDescription(Object obj, Method method, Object... objArr) throws Throwable {
            int zero = 0;
            // Copies the caller's Intent before setDataAndType changes it.
            android.content.Intent intent = new android.content.Intent((android.content.Intent) objArr[0]);
            String str = (String) objArr[1];
            android.content.ComponentName component = intent.getComponent();
            if (component != null) {
                int i = counterA + 35;
                counterB = i % 128;
                int i1 = i % 2;
                if (HostContext.getPackageName().equals(component.getPackageName())) {
                    return method.invoke(obj, objArr);
                }
            }
            int userId;
            if ((HostContext.isServerProcess() ? 0 : 1) != 0) {
                userId = com.calvitia.sdk.proxy.FragmentManager.Application();
                int i2 = counterA + 81;
                counterB = i2 % 128;
                int i3 = i2 % 2;
            } else {
                userId = intent.getIntExtra("_calvitia_user_id_", -9999);
            }
            // -9999 means no virtual user, so the call goes straight to the real method.
            if (userId == -9999) {
                int i2 = counterA + 115;
                counterB = i2 % 128;
                if (i2 % 2 != 0) {
                    Object result = method.invoke(obj, objArr);
                    try {
                        int length = ((Object[]) null).length;
                        return result;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                return method.invoke(obj, objArr);
            }
            intent.setDataAndType(intent.getData(), str);
            // Resolution runs for its side effects only; the returned ServiceInfo is discarded and
            // does not affect the outcome.
            VirtualPackageManagerService.getDefault().resolveServiceInfo(intent);
            if ((component != null ? 1 : zero) == 1) {
                int i2 = counterB + 109;
                counterA = i2 % 128;
                if (i2 % 2 == 0) {
                    boolean allowed = IntentSender.Application(component.getPackageName());
                    try {
                        int length = ((Object[]) null).length;
                    } catch (Throwable e) {
                        throw e;
                    }
                    if (!allowed) {
                        return null;
                    }
                } else if ((IntentSender.Application(component.getPackageName()) ? 51 : 59) == 59) {
                    return null;
                }
                // An accepted explicit component is sent to the system with the original
                // arguments.
                return method.invoke(obj, objArr);
            }
            // Implicit intents on the virtual path get null without calling the system.
            return null;
        }
    }

    /**
     * Broadcast handler. It cleans broadcast options and the second-to-last argument, and packs
     * result data into intents that resolve to a virtual activity before forwarding.
     */
    static class SharedElementCallback extends IntentSender {
        private static int counterB;
        private static int counterA = 1;

        private SharedElementCallback() {
        }

        @Override
        public Object TaskDescription(Object obj, Method method, Object... objArr) throws Throwable {
            IInterface caller = (IInterface) objArr[0];
            int one = 1;
            // The intent sits one slot after the position ArrayUtils.indexOfObject reports for
            // Integer.class with start argument 1, so the index adapts to how many arguments this
            // platform passes.
            int intentIndex = ArrayUtils.indexOfObject(objArr, Integer.class, 1) + 1;
            android.content.Intent intent = (android.content.Intent) objArr[intentIndex];
            // The options Bundle is taken from the last argument and may be null.
            android.os.Bundle options = (android.os.Bundle) objArr[objArr.length - 1];
            int secondLastIndex = objArr.length - 2;
            int code;
            // The integer code handed to packExtras is read from index 3 when
            // SystemVersionUtils.isAbove14() holds and from index 2 otherwise.
            if ((SystemVersionUtils.isAbove14() ? 86 : 29) != 29) {
                code = (Integer) objArr[3];
            } else {
                code = (Integer) objArr[2];
                int i = counterA + 97;
                counterB = i % 128;
                int i1 = i % 2;
            }
            // A String in the second-to-last slot is replaced by null; any other value is left
            // alone.
            if ((!(objArr[secondLastIndex] instanceof String) ? 0 : one) != 0) {
                objArr[secondLastIndex] = null;
            }
            if (options != null) {
                int i = counterB + 35;
                counterA = i % 128;
                int i1 = i % 2;
                // Removes four broadcast option keys, covering temporary allowlist duration under
                // both of its key names, background activity starts and the restricted-apps
                // setting, so the forwarded options carry none of them.
                options.remove("android:broadcast.temporaryAppAllowlistDuration");
                options.remove("android:broadcast.temporaryAppWhitelistDuration");
                options.remove("android:broadcast.allowBackgroundActivityStarts");
                options.remove("android:broadcast.dontSendToRestrictedApps");
            }
            // Extras are packed only when the intent slot is non-null and the virtual activity
            // service resolves an activity for the intent under the proxy's current user.
            if (objArr[intentIndex] != null && (VirtualActivityManagerService.getDefault()
                    .resolveActivityInfo(intent, 0, com.calvitia.sdk.proxy.FragmentManager.ActionBar()) != null ? 98 : 28)
                    == 98) {
                DataInputStream.packExtras(intent, null, code, options);
            }
            // The superclass forwards the call with the modified arguments.
            return super.TaskDescription(obj, method, objArr);
        }
    }

    // XOR-decodes an obfuscated string with a position-dependent key; result goes to objArr[0].
    private static void decodeWithSeed(String str, int i, Object[] objArr) {
        // A null str leaves charArray null; callers pass a string literal.
        char[] charArray = null;
        if (str != null) {
            charArray = str.toCharArray();
        }
        // The loop index is a static field of ComponentName, so the lock keeps two threads from
        // sharing one cursor and corrupting each other's output.
        synchronized (com.calvitia.sdk.u406u4c0u4cf.ComponentName.Activity) {
            com.calvitia.sdk.u406u4c0u4cf.ComponentName.Application = i;
            char[] cArr = new char[charArray.length];
            com.calvitia.sdk.u406u4c0u4cf.ComponentName.ActionBar = 0;
            while (true) {
                if (com.calvitia.sdk.u406u4c0u4cf.ComponentName.ActionBar >= charArray.length) {
                    break;
                }
                // Each output character is the input character XOR (position times seed) XOR the
                // Activity mask; at position 0 the seed term is zero and only the mask applies.
                cArr[com.calvitia.sdk.u406u4c0u4cf.ComponentName.ActionBar] = (char) (charArray[com.calvitia.sdk.u406u4c0u4cf.ComponentName.ActionBar]
                        ^ (com.calvitia.sdk.u406u4c0u4cf.ComponentName.ActionBar * com.calvitia.sdk.u406u4c0u4cf.ComponentName.Application) ^ Activity);
                com.calvitia.sdk.u406u4c0u4cf.ComponentName.ActionBar++;
            }
            // The result travels back through the one-element array because the method returns
            // void.
            objArr[0] = new String(cArr);
        }
    }

    // Decodes i characters of Application_4 starting at offset i2; result goes to objArr[0].
    private static void decodeFromTable(int i, int i2, char c, Object[] objArr) {
        // Same locking scheme as decodeWithSeed, but with PictureInPictureParams holding the lock
        // object and the cursor field.
        synchronized (com.calvitia.sdk.u406u4c0u4cf.PictureInPictureParams.Activity) {
            char[] cArr = new char[i];
            com.calvitia.sdk.u406u4c0u4cf.PictureInPictureParams.TaskDescription = 0;
            while (com.calvitia.sdk.u406u4c0u4cf.PictureInPictureParams.TaskDescription < i) {
                // Character n of the result is Application_4[n + i2] XOR (n times
                // StateListAnimator_3) XOR c, narrowed to char.
                cArr[com.calvitia.sdk.u406u4c0u4cf.PictureInPictureParams.TaskDescription] = (char) (Application_4[com.calvitia.sdk.u406u4c0u4cf.PictureInPictureParams.TaskDescription + i2]
                        ^ (com.calvitia.sdk.u406u4c0u4cf.PictureInPictureParams.TaskDescription * StateListAnimator_3) ^ c);
                com.calvitia.sdk.u406u4c0u4cf.PictureInPictureParams.TaskDescription++;
            }
            objArr[0] = new String(cArr);
        }
    }

    // Registers each hook handler under its decoded method name.
    @Override
    protected void Activity() {
        // Each step decodes one name into a fresh one-element array and registers a newly built
        // handler under the interned name, so the registry receives one entry per step.
        int one = 1;
        Object[] objArr = new Object[1];
        // Length, table offset and key are computed from platform query results combined with
        // literal constants; the literal offsets grow from call to call, so successive names come
        // from later parts of the table.
        decodeFromTable(12 - (ViewConfiguration.getScrollBarFadeDuration() >> 16), -1 - TextUtils.lastIndexOf("", '0', 0), (char) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 11291), objArr);
        // Interning gives one shared String per name for the registry key.
        ActionBar(((String) objArr[0]).intern(), new ComponentCallbacks());
        Object[] objArr2 = new Object[1];
        float complexToFloat = TypedValue.complexToFloat(0);
        // The sign of TypedValue.complexToFloat(0), as -1, 0 or 1, serves as the character key for
        // this name.
        char signChar = (char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
        decodeFromTable(11 - (ViewConfiguration.getScrollBarFadeDuration() >> 16), 12 + (ViewConfiguration.getMaximumFlingVelocity() >> 16), signChar, objArr2);
        ActionBar(((String) objArr2[0]).intern(), new ComponentCallbacks2());
        Object[] objArr3 = new Object[1];
        decodeFromTable(11 + (ViewConfiguration.getScrollBarFadeDuration() >> 16), 24 + TextUtils.lastIndexOf("", '0', 0), (char) (-1 - ExpandableListView.getPackedPositionChild(0L)), objArr3);
        // The base bind handler is registered here; its StateListAnimator and TaskDescription
        // subclasses are registered under their own names.
        ActionBar(((String) objArr3[0]).intern(), new ActionBar());
        Object[] objArr4 = new Object[1];
        float scrollFriction = ViewConfiguration.getScrollFriction();
        int frictionSign = scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1;
        decodeFromTable(19 - (ViewConfiguration.getWindowTouchSlop() >> 8), 33 + frictionSign, (char) (TextUtils.indexOf("", '0', 0, 0) + 51847), objArr4);
        ActionBar(((String) objArr4[0]).intern(), new TaskDescription());
        Object[] objArr5 = new Object[1];
        float scrollFriction1 = ViewConfiguration.getScrollFriction();
        int frictionSign1 = scrollFriction1 > 0.0F ? 1 : scrollFriction1 == 0.0F ? 0 : -1;
        decodeFromTable(13 + android.view.View.resolveSizeAndState(0, 0, 0), 52 + frictionSign1, (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16), objArr5);
        ActionBar(((String) objArr5[0]).intern(), new ClipData());
        Object[] objArr6 = new Object[1];
        decodeWithSeed("", 12372 - android.os.Process.getGidForName(""), objArr6);
        ActionBar(((String) objArr6[0]).intern(), new StateListAnimator());
        Object[] objArr7 = new Object[1];
        decodeFromTable(11 - (ViewConfiguration.getJumpTapTimeout() >> 16), 66 - android.view.View.MeasureSpec.getSize(0), (char) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 43406), objArr7);
        ActionBar(((String) objArr7[0]).intern(), new VoiceInteractor());
        Object[] objArr8 = new Object[1];
        // Anonymous handler that answers its call with null and never invokes the real method.
        IntentSender byteArrayInputStream = new IntentSender() {
            private static int counterA = 1;
            private static int counterB;

            @Override // com.calvitia.sdk.u406u4c0u4cf.IntentSender
            public Object TaskDescription(Object obj, Method method, Object[] objArr9) throws Throwable {
                int i = counterA + 35;
                counterB = i % 128;
                if ((i % 2 != 0 ? 0 : 1) == 0) {
                    try {
                        int i1 = 3 / 0;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                return null;
            }
        };
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        // The sign of the thread CPU time compared with -1 adjusts the table offset for this name.
        int threadTimeSign = currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1;
        decodeFromTable(17 - ImageFormat.getBitsPerPixel(0), 78 - threadTimeSign, (char) (ViewConfiguration.getDoubleTapTimeout() >> 16), objArr8);
        ActionBar(((String) objArr8[0]).intern(), byteArrayInputStream);
        Object[] objArr9 = new Object[1];
        decodeFromTable(14 - TextUtils.indexOf("", ""), 95 - (android.os.Process.getThreadPriority(0) + 20 >> 6), (char) (46681 - (ViewConfiguration.getDoubleTapTimeout() >> 16)), objArr9);
        ActionBar(((String) objArr9[0]).intern(), new FragmentManager());
        Object[] objArr10 = new Object[1];
        decodeFromTable(18 - (ViewConfiguration.getEdgeSlop() >> 16), 109 + (ViewConfiguration.getTapTimeout() >> 16), (char) (15823 + android.view.MotionEvent.axisFromString("")), objArr10);
        ActionBar(((String) objArr10[0]).intern(), new Fragment());
        Object[] objArr11 = new Object[1];
        decodeWithSeed("", 63179 - android.view.Gravity.getAbsoluteGravity(0, 0), objArr11);
        ActionBar(((String) objArr11[0]).intern(), new ComponentName());
        Object[] objArr12 = new Object[1];
        long uptimeMillis = SystemClock.uptimeMillis();
        int uptimeSign = uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1;
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        int zoomSign = zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1;
        // The signs of uptime and the zoom-controls timeout adjust the offset and the key.
        decodeFromTable(25 + android.view.View.combineMeasuredStates(0, 0), 128 - uptimeSign, (char) (36798 - zoomSign), objArr12);
        ActionBar(((String) objArr12[0]).intern(), new BroadcastReceiver());
        Object[] objArr13 = new Object[1];
        decodeFromTable((byte) android.view.KeyEvent.getModifierMetaStateMask() + 22, AndroidCharacter.getMirror('0') + 104, (char) ((byte) android.view.KeyEvent.getModifierMetaStateMask() + 1), objArr13);
        ActionBar(((String) objArr13[0]).intern(), new PictureInPictureParams());
        Object[] objArr14 = new Object[1];
        decodeFromTable(android.os.Process.getGidForName("") + 25, 173 - (ViewConfiguration.getFadingEdgeLength() >> 16), (char) (16386 - (ViewConfiguration.getTouchSlop() >> 8)), objArr14);
        ActionBar(((String) objArr14[0]).intern(), new LoaderManager());
        Object[] objArr15 = new Object[1];
        decodeFromTable(16 - (android.os.Process.myPid() >> 22), 197 - (ViewConfiguration.getScrollBarSize() >> 8), (char) (-1 - TextUtils.lastIndexOf("", '0')), objArr15);
        ActionBar(((String) objArr15[0]).intern(), new SharedElementCallback());
        Object[] objArr16 = new Object[1];
        decodeWithSeed("", TextUtils.indexOf("", "") + 11437, objArr16);
        ActionBar(((String) objArr16[0]).intern(), new Application());
        Object[] objArr17 = new Object[1];
        decodeWithSeed("", TextUtils.getOffsetBefore("", 0) + 46889, objArr17);
        ActionBar(((String) objArr17[0]).intern(), new PendingIntent());
        Object[] objArr18 = new Object[1];
        long zoomControlsTimeout1 = ViewConfiguration.getZoomControlsTimeout();
        int zoomSign1 = zoomControlsTimeout1 < 0L ? -1 : zoomControlsTimeout1 == 0L ? 0 : 1;
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        int cpuTimeSign = elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1;
        decodeFromTable(23 - TextUtils.getCapsMode("", 0, 0), 214 - zoomSign1, (char) (1 - cpuTimeSign), objArr18);
        ActionBar(((String) objArr18[0]).intern(), new AssistContent());
        Object[] objArr19 = new Object[1];
        decodeWithSeed("", 4943 - (ViewConfiguration.getTouchSlop() >> 8), objArr19);
        ActionBar(((String) objArr19[0]).intern(), new Dialog());
        Object[] objArr20 = new Object[1];
        decodeWithSeed("", 30529 - Color.alpha(0), objArr20);
        ActionBar(((String) objArr20[0]).intern(), new TaskStackBuilder());
        Object[] objArr21 = new Object[1];
        decodeWithSeed("", 53938 - TextUtils.indexOf("", '0', 0, 0), objArr21);
        ActionBar(((String) objArr21[0]).intern(), new Activity());
        // Registration is complete at this point; the last step only advances the counters.
        int i = counterA + 3;
        counterB = i % 128;
        if ((i % 2 != 0 ? 0 : one) != 0) {
            return;
        }
        try {
            int i2 = 4 / 0;
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Bind-service handler, also the base class of the StateListAnimator and TaskDescription
     * handlers. Its two protected hooks choose where the calling package sits and whether argument
     * 6 is cleared.
     */
    static class ActionBar extends IntentSender {
        private static int counterB;
        private static int counterA = 1;
        /**
         * The four character constants serve as round keys in decodeBlock.
         */
        public static char TaskDescription = '\u9ef8';
        public static char ActionBar = '\udaf3';
        public static char StateListAnimator_4 = '\u7b82';
        public static char Activity = '\u2b64';

        private ActionBar() {
        }

        /**
         * Returns true when counterB + 119 is even. Example: counterB 0 gives 119, which is odd,
         * so false; counterA becomes 119 and counterB 68.
         */
        protected boolean TaskDescription() {
            int i = counterB + 119;
            int i1 = i % 128;
            counterA = i1;
            boolean result = i % 2 == 0;
            i1 += 77;
            counterB = i1 % 128;
            int i2 = i1 % 2;
            return result;
        }

        /**
         * The base class returns false, keeping the calling package at index 6 (unless
         * TaskDescription() returns true) and leaving argument 6 in place.
         */
        protected boolean Activity() {
            int i = counterA;
            int i1 = i + 1;
            counterB = i1 % 128;
            int i2 = i1 % 2;
            int i3 = i + 73;
            counterB = i3 % 128;
            int i4 = i3 % 2;
            return false;
        }

        @Override // com.calvitia.sdk.u406u4c0u4cf.IntentSender
        public Object TaskDescription(Object obj, Method method, Object... objArr) throws Throwable {
            // Expected layout: caller, token, intent, resolved type, connection at 0 to 4, flags
            // at 5, then calling package and later arguments.
            IInterface caller = (IInterface) objArr[0];
            android.os.IBinder token = (android.os.IBinder) objArr[1];
            // Copies the caller's Intent so setDataAndType and the later intent rewrite leave the
            // caller's object untouched.
            android.content.Intent intent = new android.content.Intent((android.content.Intent) objArr[2]);
            String str = (String) objArr[3];
            IServiceConnection connection = (IServiceConnection) objArr[4];
            intent.setDataAndType(intent.getData(), str);
            android.content.ComponentName component = intent.getComponent();
            // Binds to the host's own components go to the system unchanged.
            if (component != null && (HostContext.getPackageName().equals(component.getPackageName()) ? 49 : 87) != 87) {
                return method.invoke(obj, objArr);
            }
            // Some Google service bind actions aimed at one decoded package are refused.
            serviceFilter: {
                // The check applies only when the intent has both an action and an explicit
                // package.
                if ((intent.getAction() != null ? 5 : 36) != 36) {
                    int i = counterB + 117;
                    counterA = i % 128;
                    if (i % 2 == 0) {
                        String targetPackage = intent.getPackage();
                        try {
                            int i1 = 13 / 0;
                        } catch (Throwable e) {
                            throw e;
                        }
                        if (targetPackage == null) {
                            break serviceFilter;
                        }
                    } else if (intent.getPackage() == null) {
                        break serviceFilter;
                    }
                    // Only the context-manager start action and the udc start action stay in the
                    // check; any other action breaks out.
                    if ((!intent.getAction()
                            .equals("com.google.android.contextmanager.service.ContextManagerService.START") ? 1 : 0)
                            != 0) {
                        int i1 = counterB + 125;
                        counterA = i1 % 128;
                        if ((i1 % 2 == 0 ? 55 : 28) != 28) {
                            boolean equals = intent.getAction().equals("com.google.android.gms.udc.service.START");
                            int matched;
                            try {
                                int length = ((Object[]) null).length;
                                matched = equals ? 1 : 0;
                            } catch (Throwable e) {
                                throw e;
                            }
                            if (matched != 1) {
                                break serviceFilter;
                            }
                        } else if (!intent.getAction().equals("com.google.android.gms.udc.service.START")) {
                            break serviceFilter;
                        }
                    }
                    // The explicit package is compared with a decoded package name, and a match
                    // makes the bind return 0 without calling the system.
                    String targetPackage = intent.getPackage();
                    Object[] decoded = new Object[1];
                    decodeBlock("",
                            22 - (ViewConfiguration.getJumpTapTimeout() >> 16), decoded);
                    if ((targetPackage.equals(((String) decoded[0]).intern()) ? 3 : 73) != 73) {
                        return 0;
                    }
                }
            }
            int callingPackageIndex;
            // Index 6 when both hooks return false, index 7 otherwise; for the StateListAnimator
            // subclass Activity() is always true, so that subclass uses 7.
            if (!TaskDescription() && !Activity()) {
                callingPackageIndex = 6;
            } else {
                callingPackageIndex = 7;
            }
            int sdkInt = Build.VERSION.SDK_INT;
            // From API 23, with at least eight arguments and a String at the chosen index, the
            // calling package is replaced by the host package, so the system sees the host as the
            // binding package.
            if (sdkInt >= 23 && objArr.length >= 8 && (objArr[callingPackageIndex] instanceof String ? 73 : 87) == 73) {
                int i2 = counterB + 113;
                counterA = i2 % 128;
                int i3 = i2 % 2;
                objArr[callingPackageIndex] = HostContext.getPackageName();
            }
            // Flags are read from objArr[5] through ClassTypeUtils.intValue, which accepts the
            // boxed argument.
            int flags = ClassTypeUtils.intValue(objArr[5]);
            int userId;
            if ((HostContext.isServerProcess() ? 60 : 37) != 60) {
                userId = com.calvitia.sdk.proxy.FragmentManager.Application();
            } else {
                userId = intent.getIntExtra("_calvitia_user_id_", -9999);
            }
            // -9999 means no virtual user, and the call goes to the system with only the
            // calling-package rewrite applied.
            if (userId == -9999) {
                return method.invoke(obj, objArr);
            }
            ServiceInfo resolveServiceInfo = VirtualPackageManagerService.getDefault().resolveServiceInfo(intent);
            if ((resolveServiceInfo != null ? 1 : 0) != 0) {
                // Subclasses whose Activity() returns true clear argument 6 before the rewritten
                // call.
                if (Activity()) {
                    objArr[6] = null;
                }
                // On API 24 and above the top flag bit is masked off. Example: flags 0x80000001
                // become 0x00000001.
                if (sdkInt >= 24 && ((0x80000000 & flags) != 0 ? 2 : 52) != 52) {
                    int i3 = counterB + 63;
                    counterA = i3 % 128;
                    if (i3 % 2 == 0) {
                        objArr[4] = flags & 0x7fffffff;
                    } else {
                        objArr[5] = flags & 0x7fffffff;
                    }
                }
                // Prepares the process for the resolved service; on -1 an error is logged and the
                // bind reports 0.
                int initProcess = VirtualActivityManagerService.getDefault()
                        .initProcess(resolveServiceInfo.packageName, resolveServiceInfo.processName);
                if (initProcess == -1) {
                    AppLogger.e("failed to initProcess for bindService: " + component);
                    return 0;
                }
                // The intent slot is replaced by a bind intent built from the process value, the
                // ServiceInfo, the original intent, flags, user id and connection.
                objArr[2] = com.calvitia.sdk.proxy.ServiceIntents.createBindIntent(initProcess, resolveServiceInfo, intent, flags, userId, connection);
                // The connection is wrapped in a server-side proxy, reused if one already exists,
                // and the system holds that proxy; the unbind handler later swaps it back in.
                objArr[4] = ServiceConnectionProxyInServer.getOrCreateProxy(connection);
                return method.invoke(obj, objArr);
            }
            // An unresolved explicit component is forwarded only when IntentSender.Application
            // accepts its package.
            if (component != null && IntentSender.Application(component.getPackageName())) {
                com.calvitia.sdk.servicehook.StateListAnimator.Dialog(objArr);
                return method.invoke(obj, objArr);
            }
            // Anything else, such as an unresolved implicit intent, returns 0 and the system is
            // not asked.
            return 0;
        }

        // Decodes an obfuscated string two characters at a time with 16 rounds; result goes to objArr[0].
        private static void decodeBlock(String str, int i, Object[] objArr) {
            // The input length must be even, since each step reads two characters; the output is
            // cut to i characters at the end.
            char[] charArray = null;
            if (str != null) {
                charArray = str.toCharArray();
            }
            // The loop cursor is a static field of ComponentCallbacks2, held under that class's
            // lock object so concurrent decodes do not share it.
            synchronized (com.calvitia.sdk.u406u4c0u4cf.ComponentCallbacks2.StateListAnimator) {
                char[] cArr = new char[charArray.length];
                com.calvitia.sdk.u406u4c0u4cf.ComponentCallbacks2.ActionBar = 0;
                char[] cArr2 = new char[2];
                while (com.calvitia.sdk.u406u4c0u4cf.ComponentCallbacks2.ActionBar < charArray.length) {
                    cArr2[0] = charArray[com.calvitia.sdk.u406u4c0u4cf.ComponentCallbacks2.ActionBar];
                    cArr2[1] = charArray[com.calvitia.sdk.u406u4c0u4cf.ComponentCallbacks2.ActionBar + 1];
                    // The round constant starts at 58224 and drops by 40503 each round, giving
                    // 17721 after the first round and -22782 after the second.
                    int i2 = 58224;
                    for (int i3 = 0; i3 < 16; i3++) {
                        // Each round first updates the second character from the first, then the
                        // first from the updated second, mixing shifted copies, the round constant
                        // and the key characters; assignment to a char narrows each result to 16
                        // bits.
                        cArr2[1] -= cArr2[0] + i2 ^ (cArr2[0] << 4) + ActionBar ^ (cArr2[0] >>> 5) + TaskDescription;
                        cArr2[0] -= cArr2[1] + i2 ^ (cArr2[1] << 4) + Activity ^ (cArr2[1] >>> 5) + StateListAnimator_4;
                        i2 -= 40503;
                    }
                    cArr[com.calvitia.sdk.u406u4c0u4cf.ComponentCallbacks2.ActionBar] = cArr2[0];
                    cArr[com.calvitia.sdk.u406u4c0u4cf.ComponentCallbacks2.ActionBar + 1] = cArr2[1];
                    // Advances two characters, the size of one processed block.
                    com.calvitia.sdk.u406u4c0u4cf.ComponentCallbacks2.ActionBar += 2;
                }
                // The decoded text is the first i characters of the output, passed back through
                // the one-element array.
                objArr[0] = new String(cArr, 0, i);
            }
        }
    }

    /**
     * Bind handler variant whose TaskDescription() hook depends on counter parity, so the
     * calling-package index alternates between 6 and 7 across calls.
     */
    static class TaskDescription extends ActionBar {
        private static int counterB;
        private static int counterA = 1;

        private TaskDescription() {
            super();
        }

        @Override
        protected boolean TaskDescription() {
            int i = counterB;
            int i1 = i + 55;
            counterA = i1 % 128;
            // True when counterB + 55 is odd. Example: counterB 0 gives 55, so true and
            // callingPackageIndex 7; counterA ends at 17.
            boolean result = !(i1 % 2 == 0);
            i += 17;
            counterA = i % 128;
            if ((i % 2 == 0 ? 78 : 90) != 78) {
                return result;
            }
            try {
                ((CharArrayWriter.TaskDescription) null).superHashCode();
                return result;
            } catch (Throwable e) {
                throw e;
            }
        }

        /**
         * Gives access to Object.hashCode through super within this class.
         */
        private int superHashCode() {
            return super.hashCode();
        }
    }
}
