package com.calvitia.sdk.client.hook.service.am;

import android.app.ActivityManager;
import android.content.IIntentReceiver;
import android.os.Build;
import android.os.IInterface;
import android.text.TextUtils;
import android.util.SparseArray;
import com.calvitia.sdk.client.VirtualClient;
import com.calvitia.sdk.context.HostContext;
import com.calvitia.sdk.context.MainPackageEnvironment;
import com.calvitia.sdk.logger.AppLogger;
import com.calvitia.sdk.reflect.RefHelper;
import com.calvitia.sdk.server.virtualservice.am.AppTaskInfo;
import com.calvitia.sdk.server.virtualservice.am.IntentSenderData;
import com.calvitia.sdk.u406u4c0u4cf.CompletionInfo;
import com.calvitia.sdk.u406u4c0u4cf.LayoutParams;
import com.calvitia.sdk.utils.PackageUtils;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * Hooks for ActivityManager binder calls. Each nested class overrides TaskDescription, which runs
 * in place of the real call, or StateListAnimator, which runs after it and receives the real
 * result.
 */
public class ActivityManager_MethodHooks {

    public static class LoaderManager extends com.calvitia.sdk.u406u4c0u4cf.IntentSender {

        private static int Activity;

        private static int Application = 1;

        @Override
        public Object TaskDescription(Object target, Method method, Object... args) throws Throwable {
            int step = Activity + 97;
            Application = step % 128;
            int parity = step % 2;
            // The static helper runs over args before the real call, so any rewrite it makes to
            // the array reaches the system. The system's result is returned unchanged.
            com.calvitia.sdk.u406u4c0u4cf.IntentSender.TaskDescription(args);
            Object result = method.invoke(target, args);
            int nextStep = Activity + 81;
            Application = nextStep % 128;
            int nextParity = nextStep % 2;
            return result;
        }
    }

    public static class FragmentManager extends ActivityManager_MethodHooks.ActionBar {
        public FragmentManager() {
            StateListAnimator_4 = 1;
        }
    }

    public static class IntentSender extends com.calvitia.sdk.u406u4c0u4cf.IntentSender {

        private static int Application = 1;

        private static int StateListAnimator;

        @Override
        public Object TaskDescription(Object target, Method method, Object... args) throws Throwable {
            int step = StateListAnimator + 35;
            Application = step % 128;
            int parity = step % 2;
            // The first argument must be an IInterface. A null sender skips the lookup and goes
            // straight to the default handling.
            IInterface iInterface = (IInterface) args[0];
            if (iInterface != null) {
                // Known virtual intent senders are answered from the virtual service
                IntentSenderData senderData = LayoutParams.ActionBar().PictureInPictureParams(iInterface.asBinder());
                if ((senderData != null ? 34 : 95) == 34) {
                    return senderData.ActionBar;
                }
            }
            // Senders the virtual service does not know fall back to the inherited handling.
            Object result = super.TaskDescription(target, method, args);
            int nextStep = StateListAnimator + 125;
            Application = nextStep % 128;
            if ((nextStep % 2 == 0 ? 4 : 97) != 97) {
                try {
                    int unused = 33 / 0;
                    return result;
                } catch (Throwable th) {
                    throw th;
                }
            }
            return result;
        }
    }

    public static class StateListAnimator extends com.calvitia.sdk.u406u4c0u4cf.IntentSender {

        private static int ActionBar;

        private static int StateListAnimator = 1;

        @Override
        public Object TaskDescription(Object target, Method method, Object... args) throws Throwable {
            int step = ActionBar + 89;
            StateListAnimator = step % 128;
            Object result;
            if ((step % 2 == 0 ? 1 : 0) != 0) {
                com.calvitia.sdk.u406u4c0u4cf.IntentSender.TaskDescription(args);
                result = method.invoke(target, args);
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable th) {
                    throw th;
                }
            } else {
                com.calvitia.sdk.u406u4c0u4cf.IntentSender.TaskDescription(args);
                result = method.invoke(target, args);
            }
            int nextStep = StateListAnimator + 5;
            ActionBar = nextStep % 128;
            int nextParity = nextStep % 2;
            return result;
        }
    }

    public static class Creator extends com.calvitia.sdk.u406u4c0u4cf.IntentSender {

        private static int StateListAnimator;

        private static int TaskDescription = 1;

        @Override
        public Object TaskDescription(Object target, Method method, Object... args) throws Throwable {
            int step = StateListAnimator + 29;
            TaskDescription = step % 128;
            int branch = step % 2 == 0 ? 58 : 97;
            int zero = 0;
            done: {
                Throwable error;
                failed: {
                    IIntentReceiver receiver;
                    unwrapped: {
                        try {
                            if (branch != 97) {
                                // The receiver is read from args[1] on this path and from args[0]
                                // on the other. A receiver that is not a proxy is passed on as it
                                // is.
                                receiver = (IIntentReceiver) args[1];
                                if ((receiver instanceof RegisterReceiver.IIntentReceiverProxy ? 34 : 54) == 54) {
                                    break unwrapped;
                                }
                            } else {
                                receiver = (IIntentReceiver) args[0];
                                if ((receiver instanceof RegisterReceiver.IIntentReceiverProxy ? 0 : 1) != 0) {
                                    break unwrapped;
                                }
                            }
                            // Unwrap the proxied receiver to reach the original one
                            receiver = (IIntentReceiver) ((RegisterReceiver.IIntentReceiverProxy) receiver).ActionBar;
                        } catch (Throwable th) {
                            error = th;
                            break failed;
                        }
                        int innerStep = StateListAnimator + 35;
                        TaskDescription = innerStep % 128;
                        int innerParity = innerStep % 2;
                    }
                    try {
                        // If the cast, the unwrap or this call throws, the error is only logged.
                        // The real unregister call below runs either way.
                        LayoutParams.ActionBar().ActionBar(receiver);
                        break done;
                    } catch (Throwable th) {
                        error = th;
                    }
                }
                AppLogger.e(target + "." + method.getName() + "(" + Arrays.toString(args) + ") error -> " + error.getMessage());
            }
            Object result = method.invoke(target, args);
            int nextStep = StateListAnimator + 13;
            TaskDescription = nextStep % 128;
            if ((nextStep % 2 != 0 ? 1 : zero) != 1) {
                try {
                    int length = ((Object[]) null).length;
                    return result;
                } catch (Throwable th) {
                    throw th;
                }
            }
            return result;
        }
    }

    public static class PackageItemInfo extends com.calvitia.sdk.u406u4c0u4cf.IntentSender {

        private static int StateListAnimator;

        private static int TaskDescription = 1;

        @Override
        public Object TaskDescription(Object target, Method method, Object... args) throws Throwable {
            int step = StateListAnimator + 101;
            TaskDescription = step % 128;
            Object result;
            if ((step % 2 == 0 ? 1 : 0) != 0) {
                com.calvitia.sdk.u406u4c0u4cf.IntentSender.TaskDescription(args);
                result = method.invoke(target, args);
                try {
                    ((PackageItemInfo) null).super$hashCode();
                } catch (Throwable th) {
                    throw th;
                }
            } else {
                com.calvitia.sdk.u406u4c0u4cf.IntentSender.TaskDescription(args);
                result = method.invoke(target, args);
            }
            return result;
        }

        private int super$hashCode() {
            return super.hashCode();
        }
    }

    public static class Theme extends com.calvitia.sdk.u406u4c0u4cf.IntentSender {

        private static int ActionBar = 1;

        private static int Activity;

        // Rewrites running tasks with the virtual app's activities and drops tasks without virtual task info
        @Override
        public Object TaskDescription(Object target, Method method, Object... args) throws Throwable {
            // The system's list is changed in place and returned. Tasks without virtual task info
            // are removed rather than copied over.
            List list = (List) method.invoke(target, args);
            Iterator it = list.iterator();
            String virtualClientPkgName = VirtualClient.getInst().getVirtualClientPkgName();
            boolean isSystemApp = PackageUtils.isSystemApp(virtualClientPkgName);
            SparseArray sparseArray = new SparseArray<>();
            // A non-system client's tasks are fetched once and indexed by AppTaskInfo.Application
            // so each running task costs one array lookup. A system client is queried by task id
            // inside the loop instead.
            if (!isSystemApp) {
                Iterator<AppTaskInfo> taskIterator = LayoutParams.ActionBar().LoaderManager(virtualClientPkgName)
                        .iterator();
                while ((taskIterator.hasNext() ? 0 : 1) != 1) {
                    AppTaskInfo appTaskInfo = taskIterator.next();
                    sparseArray.put(appTaskInfo.Application, appTaskInfo);
                }
            }
            while (it.hasNext()) {
                ActivityManager.RunningTaskInfo next = (ActivityManager.RunningTaskInfo) it.next();
                AppTaskInfo appTaskInfo;
                if ((isSystemApp ? 1 : 0) != 1) {
                    // The running task's id is the key. It has to match the
                    // AppTaskInfo.Application values stored above.
                    appTaskInfo = (AppTaskInfo) sparseArray.get(next.id);
                } else {
                    int step = Activity + 45;
                    ActionBar = step % 128;
                    if ((step % 2 == 0 ? 56 : 40) != 40) {
                        appTaskInfo = LayoutParams.ActionBar().ActionBar(next.id);
                        try {
                            int unused = 56 / 0;
                        } catch (Throwable th) {
                            throw th;
                        }
                    } else {
                        appTaskInfo = LayoutParams.ActionBar().ActionBar(next.id);
                    }
                    int nextStep = Activity + 117;
                    ActionBar = nextStep % 128;
                    int nextParity = nextStep % 2;
                }
                if ((appTaskInfo != null ? 60 : 2) != 2) {
                    android.content.ComponentName componentName = appTaskInfo.Activity;
                    // Base and top activity are always rewritten. Below API 29 nothing further is
                    // changed.
                    next.baseActivity = componentName;
                    next.topActivity = appTaskInfo.StateListAnimator;
                    int sdkInt = Build.VERSION.SDK_INT;
                    if ((sdkInt >= 29 ? 84 : 63) != 84) {
                        continue;
                    }
                    int step = ActionBar + 77;
                    Activity = step % 128;
                    Throwable error;
                    failed: {
                        if (step % 2 != 0) {
                            // From API 29 the base intent and the hidden realActivity field are
                            // also rewritten, so every field naming the base component agrees.
                            next.baseIntent = appTaskInfo.ActionBar;
                            try {
                                RefHelper.setObjectField(next, "realActivity", componentName);
                                if (sdkInt <= 92) {
                                    continue;
                                }
                            } catch (Throwable th) {
                                error = th;
                                break failed;
                            }
                        } else {
                            next.baseIntent = appTaskInfo.ActionBar;
                            try {
                                RefHelper.setObjectField(next, "realActivity", componentName);
                                if (sdkInt <= 29) {
                                    continue;
                                }
                            } catch (Throwable th) {
                                error = th;
                                break failed;
                            }
                        }
                        try {
                            // topActivityInfo is only set past API 29. It is resolved from the
                            // rewritten top activity with flags 0.
                            RefHelper.setObjectField(next, "topActivityInfo",
                                    CompletionInfo.Activity().ActionBar(next.topActivity, 0));
                            continue;
                        } catch (Throwable th) {
                            error = th;
                        }
                    }
                    // A reflection failure is logged and the task stays in the list with whatever
                    // fields were already rewritten.
                    AppLogger.e(error);
                    continue;
                }
                // A task with no virtual info does not belong to the virtual client, so it is
                // hidden.
                it.remove();
                int step = ActionBar + 71;
                Activity = step % 128;
                int parity = step % 2;
            }
            return list;
        }
    }

    public static class Bitmap extends com.calvitia.sdk.u406u4c0u4cf.IntentSender {

        private static int ActionBar;

        private static int TaskDescription = 1;

        @Override
        public Object TaskDescription(Object target, Method method, Object... args) throws Throwable {
            int step = TaskDescription + 7;
            int counter = step % 128;
            ActionBar = counter;
            int parity = step % 2;
            int lastIndex = args.length - 1;
            // A trailing String argument is replaced with the host package name, so the system
            // checks the caller against the host's real package. Calls whose last argument is not
            // a String pass through unchanged.
            if ((args[lastIndex] instanceof String ? 36 : 28) == 36) {
                counter += 123;
                TaskDescription = counter % 128;
                int counterParity = counter % 2;
                args[lastIndex] = HostContext.getPackageName();
            }
            com.calvitia.sdk.u406u4c0u4cf.IntentSender.Application(args);
            return method.invoke(target, args);
        }
    }

    public static class Dialog extends com.calvitia.sdk.u406u4c0u4cf.IntentSender {

        private static int ActionBar;

        private static int Application = 1;

        @Override
        public Object TaskDescription(Object target, Method method, Object... args) throws Throwable {
            int step = Application + 27;
            ActionBar = step % 128;
            String str;
            int firstValue;
            Object thirdArg;
            if ((step % 2 != 0 ? 90 : 38) != 90) {
                // The name and the two integer arguments are sent to the virtual service together
                // with the client package. The system method is never called.
                str = (String) args[0];
                firstValue = (Integer) args[1];
                thirdArg = args[2];
            } else {
                str = (String) args[0];
                firstValue = (Integer) args[0];
                thirdArg = args[5];
            }
            int secondValue = (Integer) thirdArg;
            Integer num = LayoutParams.ActionBar()
                    .Activity(str, firstValue, secondValue, VirtualClient.getInst().getVirtualClientPkgName());
            int nextStep = ActionBar + 107;
            Application = nextStep % 128;
            int nextParity = nextStep % 2;
            return num;
        }
    }

    public static class PendingIntent extends com.calvitia.sdk.u406u4c0u4cf.IntentSender {

        private static int StateListAnimator;

        private static int TaskDescription = 1;

        @Override
        public Object TaskDescription(Object target, Method method, Object... args) throws Throwable {
            int step = TaskDescription + 77;
            StateListAnimator = step % 128;
            int parity = step % 2;
            // This call expects a String at index 0 and Integers at indexes 1 and 2. The virtual
            // service's answer replaces the system call entirely.
            String str = (String) args[0];
            int firstValue = (Integer) args[1];
            int secondValue = (Integer) args[2];
            Integer num = LayoutParams.ActionBar()
                    .Activity(str, firstValue, secondValue, VirtualClient.getInst().getVirtualClientPkgName());
            int nextStep = TaskDescription + 37;
            StateListAnimator = nextStep % 128;
            int nextParity = nextStep % 2;
            return num;
        }
    }

    public static class Environment extends Handler {

        private static int ActionBar;

        private static int StateListAnimator = 1;

        @Override
        public Object TaskDescription(Object target, Method method, Object... args) throws Throwable {
            int step = ActionBar + 43;
            StateListAnimator = step % 128;
            int parity = step % 2;
            com.calvitia.sdk.u406u4c0u4cf.IntentSender.Application(args);
            Object result = super.TaskDescription(target, method, args);
            int nextStep = ActionBar + 89;
            StateListAnimator = nextStep % 128;
            if ((nextStep % 2 == 0 ? 2 : 57) != 57) {
                try {
                    int unused = 2 / 0;
                    return result;
                } catch (Throwable th) {
                    throw th;
                }
            }
            return result;
        }
    }

    public static class Bundle extends Handler {

        private static int ActionBar = 1;

        private static int Activity;

        @Override
        public Object TaskDescription(Object target, Method method, Object... args) throws Throwable {
            int step = ActionBar + 17;
            Activity = step % 128;
            int branch = step % 2 != 0 ? 0 : 1;
            Object result = super.TaskDescription(target, method, args);
            if (branch != 1) {
                try {
                    ((Bundle) null).super$hashCode();
                } catch (Throwable th) {
                    throw th;
                }
            }
            int nextStep = Activity + 37;
            ActionBar = nextStep % 128;
            if ((nextStep % 2 == 0 ? 89 : 38) != 89) {
                return result;
            }
            try {
                int length = ((Object[]) null).length;
                return result;
            } catch (Throwable th) {
                throw th;
            }
        }

        private int super$hashCode() {
            return super.hashCode();
        }
    }

    public static class SQLiteClosable extends com.calvitia.sdk.u406u4c0u4cf.IntentSender {

        private static int ActionBar;

        private static int Application = 1;

        @Override
        public Object TaskDescription(Object target, Method method, Object... args) throws Throwable {
            int step = ActionBar + 125;
            int counter = step % 128;
            Application = counter;
            // A String in the checked position means the virtual service handles the call for that
            // name. 0 is then returned and the system is never called.
            if ((step % 2 == 0 ? 20 : 94) != 20 ? (args[0] instanceof String ? 0 : 1) == 0 : args[1] instanceof String) {
                counter += 77;
                ActionBar = counter % 128;
                int counterParity = counter % 2;
                String str = (String) args[0];
                LayoutParams.ActionBar().StateListAnimator(str);
                Integer num = 0;
                int nextStep = Application + 109;
                ActionBar = nextStep % 128;
                int nextParity = nextStep % 2;
                return num;
            }
            // Any other argument shape is forwarded to the system after the shared argument
            // rewrite.
            com.calvitia.sdk.u406u4c0u4cf.IntentSender.Application(args);
            return super.TaskDescription(target, method, args);
        }
    }

    public static class SQLiteDatabase extends com.calvitia.sdk.u406u4c0u4cf.IntentSender {

        private static int Activity = 1;

        private static int Application;

        @Override
        public Object TaskDescription(Object target, Method method, Object... args) throws Throwable {
            int step = Activity + 85;
            Application = step % 128;
            int parity = step % 2;
            Object result = method.invoke(target, args);
            int nextStep = Activity + 43;
            Application = nextStep % 128;
            if ((nextStep % 2 != 0 ? 81 : 89) != 89) {
                try {
                    ((SQLiteDatabase) null).super$hashCode();
                    return result;
                } catch (Throwable th) {
                    throw th;
                }
            }
            return result;
        }

        private int super$hashCode() {
            return super.hashCode();
        }
    }

    public static class BroadcastReceiver extends com.calvitia.sdk.u406u4c0u4cf.IntentSender {

        private static int Application = 1;

        private static int StateListAnimator;

        @Override
        public Object StateListAnimator(Object target, Method method, Object[] args, Object result) throws Throwable {
            int zero = 0;
            // This runs after the real call. A non-null system result is replaced with the
            // component the virtual service maps to the token in args[0], when such a component
            // exists.
            if ((result != null ? 16 : 12) != 12) {
                int step = Application + 45;
                StateListAnimator = step % 128;
                int parity = step % 2;
                android.os.IBinder binder = (android.os.IBinder) args[0];
                android.content.ComponentName componentName = LayoutParams.ActionBar()
                        .Application(binder, VirtualClient.getInst().getVirtualClientPkgName());
                if (componentName == null) {
                    int nextStep = StateListAnimator + 51;
                    Application = nextStep % 128;
                    if ((nextStep % 2 == 0 ? 74 : 66) != 74) {
                        // With no mapped component, the one hard-coded client package gets null
                        // back. Every other client falls back to the inherited handling of the
                        // system result.
                        if ((!TextUtils.equals(VirtualClient.getInst().getVirtualClientPkgName(),
                                "com.google.android.apps.tachyon") ? 1 : zero) != 1) {
                            return componentName;
                        }
                    } else {
                        boolean equals = TextUtils.equals(VirtualClient.getInst().getVirtualClientPkgName(),
                                "com.google.android.apps.tachyon");
                        try {
                            int length = ((Object[]) null).length;
                        } catch (Throwable th) {
                            throw th;
                        }
                        if (equals) {
                            return componentName;
                        }
                    }
                    return super.StateListAnimator(target, method, args, result);
                }
                return componentName;
            }
            // When the system returned null, the other hard-coded client package gets the virtual
            // service's lookup, which may also be null. Other clients use the inherited handling.
            if ((TextUtils.equals(VirtualClient.getInst().getVirtualClientPkgName(), "com.google.android.gm") ? 0 : 1)
                    != 1) {
                int step = Application + 1;
                StateListAnimator = step % 128;
                int parity = step % 2;
                android.content.ComponentName componentName = LayoutParams.ActionBar()
                        .Application((android.os.IBinder) args[0], VirtualClient.getInst().getVirtualClientPkgName());
                int nextStep = StateListAnimator + 7;
                Application = nextStep % 128;
                int nextParity = nextStep % 2;
                return componentName;
            }
            Object superResult = super.StateListAnimator(target, method, args, result);
            int step = StateListAnimator + 41;
            Application = step % 128;
            if (step % 2 == 0) {
                try {
                    int unused = 14 / 0;
                    return superResult;
                } catch (Throwable th) {
                    throw th;
                }
            }
            return superResult;
        }
    }

    public static class Mode extends com.calvitia.sdk.u406u4c0u4cf.IntentSender {

        private static int Activity;

        private static int TaskDescription = 1;

        @Override
        public Object TaskDescription(Object target, Method method, Object... args) throws Throwable {
            int step = TaskDescription + 75;
            Activity = step % 128;
            if (step % 2 != 0 ? Build.VERSION.SDK_INT >= 58 : (Build.VERSION.SDK_INT >= 15 ? 1 : 0) != 0) {
                int counter = Activity;
                int nextStep = counter + 75;
                TaskDescription = nextStep % 128;
                int nextParity = nextStep % 2;
                // An empty args array is passed through untouched. Otherwise a String first
                // argument is replaced with the host package name before the real call.
                if (args.length > 0) {
                    counter += 97;
                    TaskDescription = counter % 128;
                    if ((counter % 2 == 0 ? 39 : 54) != 54 ? (args[0] instanceof String ? 1 : 0) == 1
                            : (args[0] instanceof String ? 1 : 0) == 1) {
                        args[0] = HostContext.getPackageName();
                    }
                }
            }
            return method.invoke(target, args);
        }
    }

    public static class PackageManager extends com.calvitia.sdk.u406u4c0u4cf.IntentSender {

        private static int ActionBar = 1;

        private static int StateListAnimator;

        // Host-uid processes are mapped to the virtual processes they run; untracked host processes are hidden
        @Override
        public synchronized Object TaskDescription(Object target, Method method, Object... args) throws Throwable {
            // Before the client has finished initialising there is no virtual state to map, so the
            // system's answer is returned unfiltered.
            if (!VirtualClient.getInst().hasInit()) {
                return method.invoke(target, args);
            }
            List list = (List) method.invoke(target, args);
            // A null list from the system is passed back as null, not as an empty list.
            if (list == null) {
                int counter = StateListAnimator;
                int step = counter + 35;
                ActionBar = step % 128;
                int parity = step % 2;
                int nextStep = counter + 51;
                ActionBar = nextStep % 128;
                int nextParity = nextStep % 2;
                return null;
            }
            // Work happens on a copy, so the list the system returned is never modified.
            List arrayList = new ArrayList<>(list);
            Iterator it = arrayList.iterator();
            int virtualClientUid = VirtualClient.getInst().getVirtualClientUid();
            boolean isSystemApp = PackageUtils.isSystemApp(VirtualClient.getInst().getVirtualClientPkgName());
            int step = StateListAnimator + 53;
            ActionBar = step % 128;
            int parity = step % 2;
            while ((it.hasNext() ? 7 : 88) != 88) {
                ActivityManager.RunningAppProcessInfo runningAppProcessInfo = (ActivityManager.RunningAppProcessInfo) it.next();
                // Only processes running under the host uid are rewritten or filtered. Processes
                // of other uids are returned exactly as the system reported them.
                if ((runningAppProcessInfo.uid == HostContext.getUid() ? 61 : 2) != 2) {
                    int loopStep = ActionBar + 33;
                    StateListAnimator = loopStep % 128;
                    untracked: {
                        if ((loopStep % 2 != 0 ? 98 : 53) != 53) {
                            // A tracked pid is one the virtual service knows as a virtual process.
                            // Untracked pids go to the name-prefix checks below.
                            boolean tracked = LayoutParams.ActionBar().TaskDescription(runningAppProcessInfo.pid);
                            try {
                                ((PackageManager) null).super$hashCode();
                            } catch (Throwable th) {
                                throw th;
                            }
                            if (!tracked) {
                                break untracked;
                            }
                        } else if (!LayoutParams.ActionBar().TaskDescription(runningAppProcessInfo.pid)) {
                            break untracked;
                        }
                        List packageList = LayoutParams.ActionBar().Dialog(runningAppProcessInfo.pid);
                        // A tracked process with no virtual packages has nothing to report as, so
                        // it is removed.
                        if ((packageList.isEmpty() ? 8 : 67) != 8) {
                            int processUid = LayoutParams.ActionBar().StateListAnimator(runningAppProcessInfo.pid);
                            // A non-system client only sees virtual processes with its own uid. A
                            // system client sees them all.
                            if ((!isSystemApp ? 0 : 1) != 1 && virtualClientUid != processUid) {
                                it.remove();
                                continue;
                            }
                            String processName = LayoutParams.ActionBar().FragmentManager(runningAppProcessInfo.pid);
                            if (processName != null) {
                                // The importance reason fields describe host-level links. They are
                                // cleared whenever the virtual process name is applied.
                                runningAppProcessInfo.importanceReasonCode = 0;
                                runningAppProcessInfo.importanceReasonPid = 0;
                                runningAppProcessInfo.importanceReasonComponent = null;
                                runningAppProcessInfo.processName = processName;
                            }
                            runningAppProcessInfo.pkgList = (String[]) packageList.toArray(new String[0]);
                            // The uid is overwritten last, after it has been compared with the
                            // client's uid above.
                            runningAppProcessInfo.uid = processUid;
                            continue;
                        }
                        it.remove();
                        continue;
                    }
                    // Untracked host-uid processes whose names start with the server host package
                    // are hidden. The host package prefix is checked next. Anything matching
                    // neither prefix is kept as it is.
                    if (runningAppProcessInfo.processName.startsWith(MainPackageEnvironment.getServerHostPkgName())) {
                        it.remove();
                        continue;
                    }
                    if (runningAppProcessInfo.processName.startsWith(HostContext.getPackageName())) {
                        int removeStep = ActionBar + 37;
                        StateListAnimator = removeStep % 128;
                        int removeParity = removeStep % 2;
                        it.remove();
                    }
                }
            }
            return arrayList;
        }

        private int super$hashCode() {
            return super.hashCode();
        }
    }
}
