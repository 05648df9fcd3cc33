package com.calvitia.sdk.client.hook.service.am;

import android.app.IServiceConnection;
import android.content.pm.ServiceInfo;
import android.os.IInterface;
import com.calvitia.sdk.client.VirtualClient;
import com.calvitia.sdk.client.hook.utils.ServiceConnectionProxyInClient;
import com.calvitia.sdk.context.HostContext;
import com.calvitia.sdk.logger.AppLogger;
import com.calvitia.sdk.server.virtualservice.am.IntentSenderData;
import com.calvitia.sdk.servicehook.utils.ServiceConnectionProxy;
import com.calvitia.sdk.u406u4c0u4cf.CompletionInfo;
import com.calvitia.sdk.u406u4c0u4cf.LayoutParams;
import java.lang.reflect.Method;

/**
 * Hooks for activity-manager calls. Each nested class replaces one call, and its overridden
 * TaskDescription decides whether to answer locally, rewrite the arguments, or forward to the real
 * method.
 */
public class ActivityManager_MethodHooks {

    public static class Activity extends ActivityManager_MethodHooks.TaskDescription {
        // Branch counters that drive the parity checks below.
        private static int flowState;
        private static int flowSeed = 1;

        @Override
        protected String Fragment(Object[] objArr) {
            int step = flowSeed + 15;
            int state = step % 128;
            flowState = state;
            String str = (String) (step % 2 == 0 ? objArr[6] : objArr[79]);
            state += 85;
            flowSeed = state % 128;
            int parity = state % 2;
            return str;
        }

        @Override
        protected void PendingIntent(Object[] objArr) {
            int step = flowState + 11;
            flowSeed = step % 128;
            if (step % 2 != 0) {
                objArr[6] = null;
            } else {
                objArr[43] = null;
            }
        }

        @Override
        protected int ActionBar() {
            int step = flowState + 47;
            int state = flowSeed = step % 128;
            int parity = step % 2;
            int step2 = state + 35;
            flowState = step2 % 128;
            int parity2 = step2 % 2;
            return 7;
        }

        @Override
        public Object TaskDescription(Object who, Method method, Object... args) throws Throwable {
            int step = flowState + 123;
            flowSeed = step % 128;
            Object result;
            if (step % 2 != 0) {
                // The arguments are rewritten in place before the superclass handles them, so the
                // superclass only ever sees the rewritten array.
                com.calvitia.sdk.u406u4c0u4cf.IntentSender.Application(args);
                result = super.TaskDescription(who, method, args);
            } else {
                com.calvitia.sdk.u406u4c0u4cf.IntentSender.Application(args);
                result = super.TaskDescription(who, method, args);
                try {
                    ((ActivityManager_MethodHooks.Activity) null).super$hashCode();
                } catch (Throwable throwable) {
                    throw throwable;
                }
            }
            return result;
        }

        private int super$hashCode() {
            return super.hashCode();
        }
    }

    public static class Application extends ActivityManager_MethodHooks.TaskDescription {
        // Branch counters that drive the parity checks below.
        private static int flowSeed = 1;
        private static int flowState;

        @Override
        protected String Fragment(Object[] objArr) {
            int base = flowState;
            int step = base + 47;
            flowSeed = step % 128;
            String str = (String) (step % 2 != 0 ? objArr[6] : objArr[103]);
            int step2 = base + 1;
            flowSeed = step2 % 128;
            if (step2 % 2 == 0) {
                try {
                    int length = ((Object[]) null).length;
                    return str;
                } catch (Throwable throwable) {
                    throw throwable;
                }
            }
            return str;
        }

        @Override
        protected void PendingIntent(Object[] objArr) {
            int step = flowSeed + 51;
            int state = flowState = step % 128;
            int parity = step % 2;
            // Clears slot 6 of the array it is given. The caller's array is changed directly, not
            // a copy.
            objArr[6] = null;
            int step2 = state + 73;
            flowSeed = step2 % 128;
            int parity2 = step2 % 2;
        }

        @Override
        protected int ActionBar() {
            int step = flowSeed + 99;
            int state = flowState = step % 128;
            int parity = step % 2;
            int step2 = state + 63;
            flowSeed = step2 % 128;
            if (step2 % 2 != 0) {
                return 7;
            }
            try {
                int length = ((Object[]) null).length;
                return 7;
            } catch (Throwable throwable) {
                throw throwable;
            }
        }
    }

    public static class IntentSender extends com.calvitia.sdk.u406u4c0u4cf.IntentSender {
        // Branch counters that drive the parity checks below.
        private static int flowSeed = 1;
        private static int flowState;

        @Override
        public Object TaskDescription(Object who, Method method, Object... args) throws Throwable {
            int step = flowState + 35;
            flowSeed = step % 128;
            int parity = step % 2;
            // A null interface, or a binder with no IntentSenderData, skips the local lookup and
            // falls through to the superclass.
            IInterface iInterface = (IInterface) args[0];
            if (iInterface != null) {
                IntentSenderData senderData = LayoutParams.ActionBar().PictureInPictureParams(iInterface.asBinder());
                if (senderData != null) {
                    // A recorded sender answers locally, so the superclass is not called.
                    return senderData.ActionBar;
                }
            }
            Object result = super.TaskDescription(who, method, args);
            int step2 = flowState + 125;
            flowSeed = step2 % 128;
            if (step2 % 2 == 0) {
                try {
                    int trap = 33 / 0;
                    return result;
                } catch (Throwable throwable) {
                    throw throwable;
                }
            }
            return result;
        }
    }

    public static class PendingIntent extends com.calvitia.sdk.u406u4c0u4cf.IntentSender {
        // Branch counters that drive the parity checks below.
        private static int flowState;
        private static int flowSeed = 1;

        @Override
        public Object TaskDescription(Object who, Method method, Object... args) throws Throwable {
            int step = flowSeed + 77;
            flowState = step % 128;
            int parity = step % 2;
            // Unboxing throws NullPointerException if either Integer argument is null. The real
            // method is never invoked, so the local lookup's result, which may be null, is the
            // only answer.
            String str = (String) args[0];
            int intValue = (Integer) args[1];
            int intValue2 = (Integer) args[2];
            Integer result = LayoutParams.ActionBar()
                    .Activity(str, intValue, intValue2, VirtualClient.getInst().getVirtualClientPkgName());
            int step2 = flowSeed + 37;
            flowState = step2 % 128;
            int parity2 = step2 % 2;
            return result;
        }

    }

    public static class Looper extends com.calvitia.sdk.u406u4c0u4cf.IntentSender {
        // Branch counters that drive the parity checks below.
        private static int flowState;
        private static int flowSeed = 1;

        @Override
        public Object TaskDescription(Object who, Method method, Object... args) throws Throwable {
            IServiceConnection iServiceConnection = (IServiceConnection) args[0];
            // Both registries are cleared before branching, so the connection is dropped from each
            // one whichever branch runs.
            ServiceConnectionProxy removeProxy = ServiceConnectionProxy.removeProxy(iServiceConnection);
            boolean removeIgnoreConnection = ServiceConnectionProxyInClient.removeIgnoreConnection(iServiceConnection);
            if (removeProxy != null) {
                int base = flowState;
                int step = base + 83;
                flowSeed = step % 128;
                int parity = step % 2;
                // Swaps in the proxy object so the system receives the connection it actually
                // holds.
                args[0] = removeProxy;
                int step2 = base + 41;
                flowSeed = step2 % 128;
                int parity2 = step2 % 2;
            } else if (removeIgnoreConnection) {
                // A connection in the ignore set is answered with FALSE without reaching the
                // system.
                Boolean result = Boolean.FALSE;
                int step = flowState + 73;
                flowSeed = step % 128;
                int parity = step % 2;
                return result;
            }
            return method.invoke(who, args);
        }
    }

    public static class Rect extends com.calvitia.sdk.u406u4c0u4cf.IntentSender {
        // Branch counters that drive the parity checks below.
        private static int flowSeed = 1;
        private static int flowState;

        @Override
        public Object TaskDescription(Object who, Method method, Object... args) throws Throwable {
            // Works on a copy so setDataAndType below does not change the caller's Intent.
            android.content.Intent intent = new android.content.Intent((android.content.Intent) args[0]);
            String str = (String) args[1];
            android.content.ComponentName component = intent.getComponent();
            if (component != null) {
                int step = flowState + 63;
                flowSeed = step % 128;
                if (step % 2 == 0) {
                    // A component in the host package goes straight to the real method with the
                    // arguments unchanged.
                    boolean isHost = HostContext.getPackageName().equals(component.getPackageName());
                    int hostFlag;
                    try {
                        int length = ((Object[]) null).length;
                        hostFlag = isHost ? 1 : 0;
                    } catch (Throwable throwable) {
                        throw throwable;
                    }
                    if (hostFlag != 0) {
                        return method.invoke(who, args);
                    }
                } else if (HostContext.getPackageName().equals(component.getPackageName())) {
                    return method.invoke(who, args);
                }
            }
            int userId = com.calvitia.sdk.proxy.FragmentManager.Application();
            // The resolved type from args[1] is attached before resolving, so matching by type can
            // take effect.
            intent.setDataAndType(intent.getData(), str);
            // A null result means no service for this intent was found for this user.
            ServiceInfo serviceInfo = CompletionInfo.Activity().TaskDescription(intent, userId);
            if (serviceInfo != null) {
                int step = flowSeed + 11;
                flowState = step % 128;
                if (step % 2 == 0) {
                    args[0] = com.calvitia.sdk.proxy.ActionBar.TaskDescription(VirtualClient.getInst()
                            .getVirtualClientStubId(), serviceInfo, intent, 0, userId, null);
                } else {
                    args[1] = com.calvitia.sdk.proxy.ActionBar.TaskDescription(VirtualClient.getInst()
                            .getVirtualClientStubId(), serviceInfo, intent, 0, userId, null);
                }
                // The argument is replaced by a proxy intent for the resolved service before the
                // call is forwarded.
                return method.invoke(who, args);
            }
            // An intent that did not resolve is forwarded unchanged only when its package passes
            // the IntentSender.Application check. A null component, or a failed check, returns
            // null without calling the system.
            if (component != null
                    && com.calvitia.sdk.u406u4c0u4cf.IntentSender.Application(component.getPackageName())) {
                int step = flowState + 73;
                flowSeed = step % 128;
                int parity = step % 2;
                Object result = method.invoke(who, args);
                if (parity == 0) {
                    try {
                        int length = ((Object[]) null).length;
                        return result;
                    } catch (Throwable throwable) {
                        throw throwable;
                    }
                }
                return result;
            }
            return null;
        }
    }

    public static class Parcel extends com.calvitia.sdk.u406u4c0u4cf.IntentSender {
        // Branch counters that drive the parity checks below.
        private static int flowSeed = 1;
        private static int flowState;

        @Override
        public Object TaskDescription(Object who, Method method, Object... args) throws Throwable {
            // args[1] is the Intent and args[2] its resolved type. The Intent is copied so the
            // caller's object is not changed.
            android.content.Intent intent = new android.content.Intent((android.content.Intent) args[1]);
            String str = (String) args[2];
            intent.setDataAndType(intent.getData(), str);
            android.content.ComponentName component = intent.getComponent();
            // An explicit component in the host package bypasses all virtual handling.
            if (component != null && HostContext.getPackageName().equals(component.getPackageName())) {
                int step = flowState + 81;
                flowSeed = step % 128;
                if (step % 2 != 0) {
                    return method.invoke(who, args);
                }
                Object result = method.invoke(who, args);
                try {
                    int length = ((Object[]) null).length;
                    return result;
                } catch (Throwable throwable) {
                    throw throwable;
                }
            }
            int userId;
            // Outside the server process the user id comes from the current client. Inside it, the
            // id must travel in the intent extra, and -9999 marks that it is absent.
            if (!HostContext.isServerProcess()) {
                userId = com.calvitia.sdk.proxy.FragmentManager.Application();
                int step = flowState + 51;
                flowSeed = step % 128;
                int parity = step % 2;
            } else {
                userId = intent.getIntExtra("_calvitia_user_id_", -9999);
            }
            // With no user id the call cannot be routed, so it goes to the real method unchanged.
            if (userId == -9999) {
                int step = flowSeed + 33;
                flowState = step % 128;
                int parity = step % 2;
                return method.invoke(who, args);
            }
            ServiceInfo serviceInfo = CompletionInfo.Activity().TaskDescription(intent, userId);
            resolved: {
                if (serviceInfo != null) {
                    int step = flowState + 67;
                    flowSeed = step % 128;
                    if (step % 2 == 0) {
                        // The package must also pass the ActionBar check. Otherwise handling drops
                        // to the fallback after the labeled block.
                        boolean known = CompletionInfo.Activity().ActionBar(serviceInfo.packageName);
                        try {
                            ((Parcel) null).super$hashCode();
                        } catch (Throwable throwable) {
                            throw throwable;
                        }
                        if (!known) {
                            break resolved;
                        }
                    } else if (!CompletionInfo.Activity().ActionBar(serviceInfo.packageName)) {
                        break resolved;
                    }
                    int processId = LayoutParams.ActionBar().TaskDescription(serviceInfo.packageName, serviceInfo.processName);
                    // -1 means no process could be found for the service. The call still returns 1
                    // and is not forwarded.
                    if (processId == -1) {
                        AppLogger.e("no process exists");
                        return 1;
                    }
                    // An implicit intent has no component, so one is built from the resolved
                    // service's package and class name.
                    android.content.Intent proxyIntent = com.calvitia.sdk.proxy.ActionBar.ActionBar(processId, serviceInfo,
                            component == null ? new android.content.ComponentName(serviceInfo.packageName, serviceInfo.name)
                            : component, userId, -1, null);
                    com.calvitia.sdk.u406u4c0u4cf.ContentResolver.Application().StateListAnimator(proxyIntent);
                    // The proxy intent is handed over locally and the real method is never called.
                    // This path returns 1, while the not-handled path returns 0.
                    return 1;
                }
            }
            if (component != null
                    && com.calvitia.sdk.u406u4c0u4cf.IntentSender.Application(component.getPackageName())) {
                // Arguments are rewritten before forwarding, so only packages that pass the check
                // reach the system.
                com.calvitia.sdk.u406u4c0u4cf.IntentSender.Application(args);
                return method.invoke(who, args);
            }
            return 0;
        }

        private int super$hashCode() {
            return super.hashCode();
        }
    }

}
