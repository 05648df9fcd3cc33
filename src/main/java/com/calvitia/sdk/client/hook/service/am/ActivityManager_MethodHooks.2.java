package com.calvitia.sdk.client.hook.service.am;

import android.app.ActivityManager;
import android.content.IIntentReceiver;
import android.content.pm.ActivityInfo;
import android.content.pm.ProviderInfo;
import android.os.IInterface;
import android.text.TextUtils;
import com.calvitia.sdk.client.VirtualClient;
import com.calvitia.sdk.compat.AndroidVersionCompat;
import com.calvitia.sdk.context.HostContext;
import com.calvitia.sdk.context.systemservice.HostPackageManager;
import com.calvitia.sdk.logger.AppLogger;
import com.calvitia.sdk.server.virtualservice.am.IntentSenderData;
import com.calvitia.sdk.u406u4c0u4cf.CompletionInfo;
import com.calvitia.sdk.u406u4c0u4cf.LayoutParams;
import com.calvitia.sdk.utils.ArrayUtils;
import com.calvitia.sdk.utils.ComponentUtils;
import com.calvitia.sdk.utils.SystemVersionUtils;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ActivityManager_MethodHooks {
    public static class ActionBar extends com.calvitia.sdk.u406u4c0u4cf.IntentSender {
        private static int sSeqA;
        private static int sSeqB = 1;
        // Offset of the hooked call's arguments; the intent follows right after it.
        protected int argOffset = 0;

        @Override
        public Object TaskDescription(Object who, Method method, Object... args) throws Throwable {
            int argOffset1 = argOffset + 1;
            // Works on a copy of the caller's intent, so edits made while classifying it reach the
            // real arguments only when the slot is replaced below.
            android.content.Intent rawIntent = new android.content.Intent((android.content.Intent) args[argOffset1]);
            // The resolved type sits right after the intent. setDataAndType keeps the data URI
            // that setType alone would clear.
            String resolvedType = (String) args[argOffset + 2];
            rawIntent.setDataAndType(rawIntent.getData(), resolvedType);
            updateBadge(rawIntent);
            android.content.Intent intent = handleShortcut(rawIntent);
            // A null from handleShortcut means the broadcast is dropped. The system is never
            // called and 0 is returned.
            if (intent != null) {
                args[argOffset1] = intent;
                // On Android Q and later, a c2dm RECEIVE broadcast has its first Bundle argument
                // cleared. Other actions keep it.
                if (AndroidVersionCompat.isQ()) {
                    int bundle = ArrayUtils.indexOfFirst(args, android.os.Bundle.class);
                    if (bundle >= 0) {
                        int i = sSeqA + 85;
                        sSeqB = i % 128;
                        if (i % 2 == 0) {
                            boolean isC2dm = "com.google.android.c2dm.intent.RECEIVE".equals(rawIntent.getAction());
                            ((ActivityManager_MethodHooks) null).super$hashCode();
                            if (isC2dm) {
                                args[bundle] = null;
                                AppLogger.e("handle for com.google.android.c2dm.intent.RECEIVE");
                            }
                        } else if ("com.google.android.c2dm.intent.RECEIVE".equals(rawIntent.getAction())) {
                            args[bundle] = null;
                            AppLogger.e("handle for com.google.android.c2dm.intent.RECEIVE");
                        }
                    }
                }
                // The slot seven past the offset is cleared only when it holds a String or
                // String[]. Any other value there is left as it is.
                if (args[argOffset + 7] instanceof String || args[argOffset + 7] instanceof String[]) {
                    args[argOffset + 7] = null;
                }
                // The first Boolean argument is forced to false. On the "above 14" path this
                // happens only when no IIntentReceiver argument is present.
                int indexOfFirst = ArrayUtils.indexOfFirst(args, Boolean.class);
                if (SystemVersionUtils.isAbove14()) {
                    if (ArrayUtils.indexOfFirstPlus(args, IIntentReceiver.class) == -1) {
                        int i2 = sSeqB + 103;
                        sSeqA = i2 % 128;
                        int i3 = i2 % 2;
                        args[indexOfFirst] = false;
                        int i4 = sSeqB + 17;
                        sSeqA = i4 % 128;
                        int i5 = i4 % 2;
                    }
                } else {
                    args[indexOfFirst] = false;
                }
                com.calvitia.sdk.u406u4c0u4cf.IntentSender.Application(args);
                // Failures in the forwarded call are logged and swallowed, and the caller sees 0
                // instead of an exception.
                try {
                    return method.invoke(who, args);
                } catch (Throwable e) {
                    AppLogger.w(e);
                    return 0;
                }
            }
            return 0;
        }

        private boolean isAllowedIntent(android.content.Intent rawIntent) {
            int i = sSeqB + 41;
            sSeqA = i % 128;
            int i1 = i % 2;
            if ("com.google.android.googlequicksearchbox".equals(VirtualClient.getInst().getVirtualClientPkgName())) {
                int i2 = sSeqA + 37;
                sSeqB = i2 % 128;
                int i3 = i2 % 2;
                // For the named virtual client package, this one action is refused. Every other
                // intent, and every other package, is accepted.
                boolean equals = "com.google.apps.tiktok.account.api.controller.REQUIREMENT_STATE_CHANGED"
                        .equals(rawIntent.getAction());
                if (i3 == 0) {
                    int i5 = 15 / 0;
                    if (equals) {
                        return false;
                    }
                } else if (equals) {
                    return false;
                }
            }
            int i2 = sSeqA + 109;
            sSeqB = i2 % 128;
            if (i2 % 2 == 0) {
                int length = ((Object[]) null).length;
            }
            return true;
        }

        // Forwards known launcher badge broadcasts to the Huawei launcher badge provider.
        private void updateBadge(android.content.Intent intent) {
            try {
                // Badge forwarding runs only when the check on the virtual client package passes.
                if (!CompletionInfo.Activity().Dialog(VirtualClient.getInst().getVirtualClientPkgName())) {
                    return;
                }
                String action = intent.getAction();
                int badgeNumber = 0;
                String str;
                if ("android.intent.action.BADGE_COUNT_UPDATE".equals(action)) {
                    int i1 = sSeqA + 5;
                    sSeqB = i1 % 128;
                    int i2 = i1 % 2;
                    boolean hasExtra = intent.hasExtra("badge_count");
                    if (i2 == 0) {
                        ((ActivityManager_MethodHooks) null).super$hashCode();
                    }
                    if (hasExtra) {
                        int i3 = sSeqA + 95;
                        sSeqB = i3 % 128;
                        int i4 = i3 % 2;
                        str = intent.getExtras().get("badge_count").toString();
                    } else {
                        str = null;
                    }
                } else if ("android.intent.action.APPLICATION_MESSAGE_UPDATE".equals(action)) {
                    int i1 = sSeqA + 57;
                    sSeqB = i1 % 128;
                    boolean hasExtra = intent.hasExtra("android.intent.extra.update_application_message_text");
                    if (i1 % 2 == 0) {
                        int length = ((Object[]) null).length;
                    }
                    if (hasExtra) {
                        str = intent.getExtras().get("android.intent.extra.update_application_message_text").toString();
                    } else {
                        str = null;
                    }
                } else if ("com.sonyericsson.home.action.UPDATE_BADGE".equals(action)) {
                    if (intent.hasExtra("com.sonyericsson.home.intent.extra.badge.MESSAGE")) {
                        str = intent.getExtras().get("com.sonyericsson.home.intent.extra.badge.MESSAGE").toString();
                    } else {
                        str = null;
                    }
                } else if ("launcher.action.CHANGE_APPLICATION_NOTIFICATION_NUM".equals(action)
                        && intent.hasExtra("notificationNum")) {
                    str = intent.getExtras().get("notificationNum").toString();
                } else {
                    str = null;
                }
                // An unrecognised action, or a recognised one without its extra, sends nothing.
                if (str == null) {
                    return;
                }
                // The badge is attributed to the host package and its launch activity, not to the
                // virtual app. A missing launch intent throws and is caught below.
                String className = HostPackageManager.get().getLaunchIntentForPackage(HostContext.getPackageName()).getComponent().getClassName();
                android.os.Bundle bundle = new android.os.Bundle();
                bundle.putString("package", HostContext.getPackageName());
                bundle.putString("class", className);
                // An empty value becomes badge 0, and "7" becomes 7. Text that is not an integer
                // makes parseInt throw, so nothing is sent.
                if (!TextUtils.isEmpty(str)) {
                    badgeNumber = Integer.parseInt(str);
                } else {
                    int i1 = sSeqB + 67;
                    sSeqA = i1 % 128;
                    int i2 = i1 % 2;
                }
                bundle.putInt("badgenumber", badgeNumber);
                HostContext.getContext().getContentResolver().call(android.net.Uri.parse("content://com.huawei.android.launcher.settings/badge/"), "change_badge", (String) null, bundle);
            } catch (Throwable th) {
                AppLogger.e(th);
            }
        }

        // Shortcut broadcasts are handled here; other broadcasts are wrapped into the proxy broadcast intent.
        protected android.content.Intent handleShortcut(android.content.Intent intent) {
            int i = sSeqB + 7;
            sSeqA = i % 128;
            int i1 = i % 2;
            String action = intent.getAction();
            // Install-shortcut actions are rewritten by ActionBar(intent) only when shortcut
            // creation is allowed. Otherwise null drops the broadcast.
            if ("android.intent.action.CREATE_SHORTCUT".equals(action)
                    || "com.android.launcher.action.INSTALL_SHORTCUT".equals(action)
                    || "com.aliyun.homeshell.action.INSTALL_SHORTCUT".equals(action)) {
                return com.calvitia.sdk.u406u4c0u4cf.Intent.Activity().StateListAnimator().isAllowCreateShortcut()
                        ? ActionBar(intent) : null;
            }
            if (!"com.android.launcher.action.UNINSTALL_SHORTCUT".equals(action)) {
                int i2 = sSeqB + 121;
                sSeqA = i2 % 128;
                int i3 = i2 % 2;
                if (!"com.aliyun.homeshell.action.UNINSTALL_SHORTCUT".equals(action)) {
                    if ("com.google.android.c2dm.intent.RECEIVE".equals(action)) {
                        int i5 = sSeqB + 39;
                        sSeqA = i5 % 128;
                        int i6 = i5 % 2;
                        // A c2dm RECEIVE without a package falls through to the general path
                        // below.
                        if (intent.getPackage() != null) {
                            ProviderInfo providerInfo = new ProviderInfo();
                            try {
                                // The package name is used as the process name here. If no process
                                // with that name runs under the virtual client uid, a ProviderInfo
                                // with an empty authority is handed over before proxying.
                                if (findProcess(intent.getPackage(), VirtualClient.getInst().getVirtualClientUid()) == null) {
                                    providerInfo.applicationInfo = CompletionInfo.Activity().Activity(intent.getPackage(), 0);
                                    providerInfo.packageName = intent.getPackage();
                                    providerInfo.processName = intent.getPackage();
                                    providerInfo.authority = "";
                                    LayoutParams.ActionBar().TaskDescription(com.calvitia.sdk.proxy.FragmentManager.ActionBar(), providerInfo);
                                }
                            } catch (Exception e) {
                                AppLogger.w(e);
                            }
                            android.content.Intent proxyBroadcastIntent = ComponentUtils.proxyBroadcastIntent(intent, com.calvitia.sdk.proxy.FragmentManager.Application());
                            // The proxy is addressed to the package mapped from the intent's
                            // package, not to the intent's own package.
                            proxyBroadcastIntent.setPackage(CompletionInfo.Activity().Fragment(intent.getPackage()));
                            return proxyBroadcastIntent;
                        }
                    }
                    // Media-scan requests get their own rewrite and are never wrapped in the proxy
                    // broadcast.
                    if ("android.intent.action.MEDIA_SCANNER_SCAN_FILE".equals(action)) {
                        return StateListAnimator(intent);
                    }
                    // For an explicit component, the receiver's process gets the same ProviderInfo
                    // handoff. This happens only when that process is neither running under the
                    // virtual client uid nor the current virtual client process.
                    if (intent.getComponent() != null) {
                        try {
                            ActivityInfo receiverInfo = CompletionInfo.Activity().StateListAnimator(intent.getComponent(), 0);
                            if (receiverInfo != null) {
                                int i5 = sSeqA + 53;
                                sSeqB = i5 % 128;
                                int i6 = i5 % 2;
                                boolean running;
                                if (i6 != 0) {
                                    running = findProcess(receiverInfo.processName, VirtualClient.getInst().getVirtualClientUid()) != null;
                                } else {
                                    ActivityManager.RunningAppProcessInfo processInfo = findProcess(receiverInfo.processName, VirtualClient.getInst().getVirtualClientUid());
                                    int length = ((Object[]) null).length;
                                    running = processInfo != null;
                                }
                                if (!running && !TextUtils.equals(receiverInfo.processName, VirtualClient.getInst().getVirtualClientProcessName())) {
                                    ProviderInfo providerInfo2 = new ProviderInfo();
                                    providerInfo2.applicationInfo = receiverInfo.applicationInfo;
                                    providerInfo2.packageName = receiverInfo.packageName;
                                    providerInfo2.processName = receiverInfo.processName;
                                    providerInfo2.authority = "";
                                    LayoutParams.ActionBar().TaskDescription(com.calvitia.sdk.proxy.FragmentManager.ActionBar(), providerInfo2);
                                    int i7 = sSeqA + 55;
                                    sSeqB = i7 % 128;
                                    int i8 = i7 % 2;
                                }
                            }
                        } catch (Exception e2) {
                            AppLogger.w(e2);
                        }
                    }
                    // All remaining broadcasts, explicit or implicit, are wrapped into the proxy
                    // broadcast intent.
                    return ComponentUtils.proxyBroadcastIntent(intent, com.calvitia.sdk.proxy.FragmentManager.Application());
                }
            }
            // Uninstall-shortcut actions are passed to FragmentManager(intent), and the same
            // intent object is returned.
            FragmentManager(intent);
            return intent;
        }

        /**
         * Returns a fresh list, so callers may change it without touching the one from
         * ActivityManager.
         */
        public List<ActivityManager.RunningAppProcessInfo> runningAppProcesses() {
            ActivityManager activityManager = (ActivityManager) HostContext.getContext().getSystemService("activity");
            List<ActivityManager.RunningAppProcessInfo> arrayList = new ArrayList<>(activityManager.getRunningAppProcesses());
            int i = sSeqA + 111;
            sSeqB = i % 128;
            if (i % 2 == 0) {
                int i1 = 93 / 0;
            }
            return arrayList;
        }

        /**
         * Returns the first running process whose name and uid both match, or null. A null
         * processName matches nothing.
         */
        public ActivityManager.RunningAppProcessInfo findProcess(String processName, int uid) {
            int i = sSeqB + 105;
            sSeqA = i % 128;
            Iterator<ActivityManager.RunningAppProcessInfo> iterator = runningAppProcesses().iterator();
            if (i % 2 != 0) {
                int length = ((Object[]) null).length;
            }
            while (iterator.hasNext()) {
                int i2 = sSeqA + 63;
                sSeqB = i2 % 128;
                int i3 = i2 % 2;
                ActivityManager.RunningAppProcessInfo runningAppProcessInfo = iterator.next();
                if (runningAppProcessInfo.processName.equals(processName)) {
                    int i4 = sSeqA + 117;
                    sSeqB = i4 % 128;
                    if (i4 % 2 == 0) {
                        int processUid = runningAppProcessInfo.uid;
                        ((ActivityManager_MethodHooks) null).super$hashCode();
                        if (processUid != uid) {
                            continue;
                        }
                    } else if (runningAppProcessInfo.uid != uid) {
                        continue;
                    }
                    return runningAppProcessInfo;
                }
            }
            int i5 = sSeqB + 71;
            sSeqA = i5 % 128;
            int i6 = i5 % 2;
            return null;
        }
    }

    public static class ComponentName extends com.calvitia.sdk.u406u4c0u4cf.IntentSender {
        private static int sSeqA = 1;
        private static int sSeqB;

        /**
         * If LayoutParams knows a component for the token in args[0], it is returned without
         * calling the system. Otherwise the system's answer is returned.
         */
        @Override
        public Object TaskDescription(Object who, Method method, Object... args) throws Throwable {
            int i = sSeqA + 121;
            sSeqB = i % 128;
            android.os.IBinder iBinder = (android.os.IBinder) args[0];
            android.content.ComponentName componentName = LayoutParams.ActionBar().FragmentManager(iBinder);
            if (componentName != null) {
                return componentName;
            }
            Object invoke = method.invoke(who, args);
            int i3 = sSeqB + 113;
            sSeqA = i3 % 128;
            int i4 = i3 % 2;
            return invoke;
        }
    }

    public static class StateListAnimator extends com.calvitia.sdk.u406u4c0u4cf.IntentSender {
        private static int sSeqA;
        private static int sSeqB = 1;

        /**
         * The arguments are adjusted in place before the forwarded call, and the system's result
         * is returned unchanged.
         */
        @Override
        public Object TaskDescription(Object who, Method method, Object... args) throws Throwable {
            int i = sSeqA + 89;
            sSeqB = i % 128;
            com.calvitia.sdk.u406u4c0u4cf.IntentSender.TaskDescription(args);
            Object invoke = method.invoke(who, args);
            if (i % 2 == 0) {
                int length = ((Object[]) null).length;
            }
            int i1 = sSeqB + 5;
            sSeqA = i1 % 128;
            int i2 = i1 % 2;
            return invoke;
        }
    }

    public static class IntentSender extends com.calvitia.sdk.u406u4c0u4cf.IntentSender {
        private static int sSeqA;
        private static int sSeqB = 1;

        /**
         * When args[0] maps to stored sender data, that data's ActionBar value is returned and the
         * system is never called. A null args[0], or no stored data, goes through the parent hook.
         */
        @Override
        public Object TaskDescription(Object who, Method method, Object... args) throws Throwable {
            int i = sSeqA + 35;
            sSeqB = i % 128;
            int i1 = i % 2;
            IInterface iInterface = (IInterface) args[0];
            if (iInterface != null) {
                IntentSenderData intentSenderData = LayoutParams.ActionBar().PictureInPictureParams(iInterface.asBinder());
                if (intentSenderData != null) {
                    return intentSenderData.ActionBar;
                }
            }
            Object invoke = super.TaskDescription(who, method, args);
            int i2 = sSeqA + 125;
            sSeqB = i2 % 128;
            if (i2 % 2 == 0) {
                int i3 = 33 / 0;
            }
            return invoke;
        }
    }

    public static class Dialog extends com.calvitia.sdk.u406u4c0u4cf.IntentSender {
        private static int sSeqA;
        private static int sSeqB = 1;

        /**
         * The result always comes from LayoutParams for the virtual client package, and the hooked
         * method is never invoked.
         */
        @Override
        public Object TaskDescription(Object who, Method method, Object... args) throws Throwable {
            int i = sSeqB + 27;
            sSeqA = i % 128;
            String name;
            int firstValue;
            Object secondArg;
            if (i % 2 == 0) {
                name = (String) args[0];
                firstValue = (Integer) args[1];
                secondArg = args[2];
            } else {
                name = (String) args[0];
                firstValue = (Integer) args[0];
                secondArg = args[5];
            }
            int secondValue = (Integer) secondArg;
            Integer result = LayoutParams.ActionBar()
                    .Activity(name, firstValue, secondValue, VirtualClient.getInst().getVirtualClientPkgName());
            int i1 = sSeqA + 107;
            sSeqB = i1 % 128;
            int i2 = i1 % 2;
            return result;
        }
    }

    /**
     * An offset of 1 shifts every index in ActionBar by one. The intent is read from args[2] and
     * the type from args[3], and the slot at args[8] is cleared.
     */
    public static class FragmentManager extends ActionBar {
        public FragmentManager() {
            argOffset = 1;
        }
    }

    public static class Intent extends com.calvitia.sdk.u406u4c0u4cf.IntentSender {
        private static int sSeqA = 1;
        private static int sSeqB;

        /**
         * The last argument index is passed on separately. Any failure while preparing, calling,
         * or post-processing is logged and returns null.
         */
        @Override
        public Object TaskDescription(Object who, Method method, Object... args) {
            int i = sSeqA + 61;
            sSeqB = i % 128;
            int i1 = i % 2;
            Object invoke;
            try {
                com.calvitia.sdk.u406u4c0u4cf.IntentSender.TaskDescription(args);
                // For five arguments this passes index 4.
                int length = args.length - 1;
                com.calvitia.sdk.u406u4c0u4cf.IntentSender.TaskDescription(args, length);
                invoke = super.TaskDescription(who, method, args);
                // The result is post-processed before it reaches the caller.
                ActivityManager_MethodHooks.access$3300(invoke);
            } catch (Throwable th) {
                AppLogger.w(th);
                return null;
            }
            int i2 = sSeqA + 59;
            sSeqB = i2 % 128;
            int i3 = i2 % 2;
            return invoke;
        }
    }

    public static class Bundle extends Handler {
        private static int sSeqA = 1;
        private static int sSeqB;

        @Override
        public Object TaskDescription(Object who, Method method, Object... args) throws Throwable {
            int i = sSeqA + 17;
            sSeqB = i % 128;
            boolean z = i % 2 != 0;
            Object TaskDescription = super.TaskDescription(who, method, args);
            if (z) {
                ((Bundle) null).super$hashCode();
            }
            int i2 = sSeqB + 37;
            sSeqA = i2 % 128;
            if (i2 % 2 == 0) {
                int length = ((Object[]) null).length;
            }
            return TaskDescription;
        }

        private int super$hashCode() {
            return super.hashCode();
        }
    }
}
