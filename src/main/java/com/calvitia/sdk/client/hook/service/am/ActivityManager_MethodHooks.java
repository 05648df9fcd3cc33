package com.calvitia.sdk.client.hook.service.am;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.ApplicationExitInfo;
import android.app.IServiceConnection;
import android.app.Notification;
import android.app.RemoteAction;
import android.content.IIntentReceiver;
import android.content.pm.ActivityInfo;
import android.content.pm.IPackageDataObserver;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.os.ConditionVariable;
import android.os.IBinder;
import android.os.IInterface;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.Log;
import android.util.LongSparseArray;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import com.calvitia.sdk.application.IntentInterceptor;
import com.calvitia.sdk.client.VirtualClient;
import com.calvitia.sdk.client.hook.service.am.InvocationHandlers.IServiceConnectionHandles;
import com.calvitia.sdk.client.hook.utils.ServiceConnectionProxyInClient;
import com.calvitia.sdk.client.virtualservice.StubServiceRuntime;
import com.calvitia.sdk.compat.AndroidVersionCompat;
import com.calvitia.sdk.context.HostContext;
import com.calvitia.sdk.context.MainPackageEnvironment;
import com.calvitia.sdk.context.systemservice.HostPackageManager;
import com.calvitia.sdk.jni.Native;
import com.calvitia.sdk.logger.AppLogger;
import com.calvitia.sdk.proxy.ShortcutForwardActivity;
import com.calvitia.sdk.proxy.StubService;
import com.calvitia.sdk.reflect.BooleanFieldDef;
import com.calvitia.sdk.reflect.RefHelper;
import com.calvitia.sdk.reflect.android.app.Ref_Activity;
import com.calvitia.sdk.reflect.android.app.Ref_ActivityManager;
import com.calvitia.sdk.reflect.android.app.Ref_IActivityManager;
import com.calvitia.sdk.reflect.android.app.Ref_IAppTask;
import com.calvitia.sdk.reflect.android.app.Ref_LoadedApk;
import com.calvitia.sdk.reflect.android.app.Ref_PictureInPictureParams;
import com.calvitia.sdk.reflect.android.content.Ref_ContentProviderHolderOreo;
import com.calvitia.sdk.reflect.android.content.Ref_IIntentReceiverJB;
import com.calvitia.sdk.reflect.android.content.Ref_IntentFilter;
import com.calvitia.sdk.reflect.android.content.pm.Ref_ActivityInfo;
import com.calvitia.sdk.reflect.android.content.pm.Ref_ParceledListSlice;
import com.calvitia.sdk.reflect.android.os.Ref_UserHandle;
import com.calvitia.sdk.server.virtualservice.am.AppTaskInfo;
import com.calvitia.sdk.server.virtualservice.am.IntentSenderData;
import com.calvitia.sdk.servicehook.utils.ServiceConnectionProxy;
import com.calvitia.sdk.u406u4c0u4cf.NotificationManagerProxy;
import com.calvitia.sdk.u406u4c0u4cf.AutofillId;
import com.calvitia.sdk.u406u4c0u4cf.CompletionInfo;
import com.calvitia.sdk.u406u4c0u4cf.ExtractedText;
import com.calvitia.sdk.u406u4c0u4cf.FileOutputStream;
import com.calvitia.sdk.u406u4c0u4cf.LayoutParams;
import com.calvitia.sdk.u406u4c0u4cf.TextView;
import com.calvitia.sdk.u406u4c0u4cf.Toast;
import com.calvitia.sdk.utils.ArrayUtils;
import com.calvitia.sdk.utils.BitmapUtils;
import com.calvitia.sdk.utils.ClassTypeUtils;
import com.calvitia.sdk.utils.ComponentUtils;
import com.calvitia.sdk.utils.ContentProviderProxyUtils;
import com.calvitia.sdk.utils.PackageUtils;
import com.calvitia.sdk.utils.SystemVersionUtils;
import com.calvitia.sdk.utils.io.IOUtils;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;


public class ActivityManager_MethodHooks {

    public static class Intent extends com.calvitia.sdk.u406u4c0u4cf.IntentSender {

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
                ActivityManager_MethodHooks.Application(invoke);
            } catch (Throwable th) {
                AppLogger.w(th);
                return null;
            }
            int i2 = sSeqA + 59;
            sSeqB = i2 % 128;
            int i3 = i2 % 2;
            return invoke;
        }
        private static int sSeqA = 1;
        private static int sSeqB;
		private static int seqA = 1;
		private static int seqB;
        private static int Activity = 1;
        private static int TaskDescription;
        private static int stepA = 1;
        private static int stepB;
}

    public static class IntentSender extends com.calvitia.sdk.u406u4c0u4cf.IntentSender {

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
        private static int sSeqA;
        private static int sSeqB = 1;

        private static int Application = 1;

        private static int StateListAnimator;
        // Branch counters that drive the parity checks below.
        private static int flowSeed = 1;
        private static int flowState;
		private static int seqA = 1;
		private static int seqB;
        private static int stepB = 1;
        private static int stepA;
}

    public static class IBinder extends Handler {

        @Override
        public Object TaskDescription(Object who, Method method, Object... args) throws Throwable {
            int counter = StateListAnimator + 99;
            ActionBar = counter % 128;
            int parity = counter % 2;
            Object result = super.TaskDescription(who, method, args);
            int nextCounter = ActionBar + 31;
            StateListAnimator = nextCounter % 128;
            int nextParity = nextCounter % 2;
            return result;
        }
		private static int seqA = 1;
		private static int seqB;
        private static int ActionBar;
        private static int StateListAnimator = 1;
}

    static class PictureInPictureParams extends com.calvitia.sdk.u406u4c0u4cf.IntentSender {
        @Override
        public Object TaskDescription(Object who, Method method, Object... args) throws Throwable {
            // Arguments 0 to 3 must be present and in this order; a null flag or userId fails on
            // unboxing. The original method is never called.
            String packageName = (String) args[0];
            boolean flag = (Boolean) args[1];
            IPackageDataObserver pckDataObserver = (IPackageDataObserver) args[2];
            int userId = (Integer) args[3];
            return LayoutParams.ActionBar().Application(packageName, flag, pckDataObserver, userId);
        }
		private static int seqA = 1;
		private static int seqB;
}

    public static class TaskStackBuilder extends com.calvitia.sdk.u406u4c0u4cf.IntentSender {
        @Override
        public Object TaskDescription(Object who, Method method, Object... args) throws Throwable {
            // Only the first PictureInPictureParams argument is checked. A null icon maps to type
            // 0, which never matches TYPE_RESOURCE.
            int index = ArrayUtils.indexOfObject(args, Ref_PictureInPictureParams.TYPE, 0);
            if (index >= 0) {
                VirtualClient.getInst().getVirtualClientPkgName();
                Collection userActions = (Collection) Ref_PictureInPictureParams.mUserActions.get(args[index]);
                if (!ArrayUtils.isEmpty(userActions)) {
                    for (Object action : userActions) {
                        Icon icon = ((RemoteAction) action).getIcon();
                        int type = icon != null ? icon.getType() : 0;
                        if (type == Icon.TYPE_RESOURCE) {
                            Toast.Activity(icon, VirtualClient.getInst().getContext(), VirtualClient.getInst().getVirtualClientPkgName(), false);
                        }
                    }
                }
            }
            // The result is unboxed to boolean, so the call must return a non-null Boolean.
            return (boolean) super.TaskDescription(who, method, args);
        }
}

    public static class LoaderManager extends com.calvitia.sdk.u406u4c0u4cf.IntentSender {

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

        private static int Activity;

        private static int Application = 1;
        private static int stepA;
        private static int stepB = 1;
}

    public static class CursorFactory extends com.calvitia.sdk.u406u4c0u4cf.IntentSender {
        @Override
        public Object TaskDescription(Object who, Method method, Object... args) throws Throwable {
            // The call is swallowed and the original method is never reached.
            return null;
        }
}

    public static class UserHandle extends com.calvitia.sdk.u406u4c0u4cf.IntentSender {
        @Override
        public Object StateListAnimator(Object who, Method method, Object[] args, Object result) throws Throwable {
            // uid is replaced by the value looked up for the same pid before the result handling
            // runs.
            if (args[0] != null) {
                ((ActivityManager.RunningAppProcessInfo) args[0]).uid = LayoutParams.ActionBar().StateListAnimator(((ActivityManager.RunningAppProcessInfo) args[0]).pid);
            }
            return super.StateListAnimator(who, method, args, result);
        }
}

    public static class Bundle extends Handler {

        @Override
        public Object TaskDescription(Object who, Method method, Object... args) throws Throwable {
            int counter = ActionBar + 17;
            Activity = counter % 128;
            int flag = counter % 2 != 0 ? 0 : 1;
            Object result = super.TaskDescription(who, method, args);
            if (flag != 1) {
                try {
                    ((Bundle) null).super$hashCode();
                } catch (Throwable e) {
                    throw e;
                }
            }
            int nextCounter = Activity + 37;
            ActionBar = nextCounter % 128;
            if ((nextCounter % 2 == 0 ? 89 : 38) != 89) {
                return result;
            }
            try {
                int length = ((Object[]) null).length;
                return result;
            } catch (Throwable e) {
                throw e;
            }
        }
        private static int sSeqA = 1;
        private static int sSeqB;

        private int super$hashCode() {
            return super.hashCode();
        }

        private static int ActionBar = 1;

        private static int Activity;
		private static int seqA = 1;
		private static int seqB;

		private int superHashCode() {
			return super.hashCode();
		}
}

    public static class Drawable extends com.calvitia.sdk.u406u4c0u4cf.IntentSender {

        @Override
        public Object TaskDescription(Object who, Method method, Object[] args) throws Throwable {
            try {
                // While a forced orientation is set, that is, not -1, the call is dropped. Errors
                // are logged and also return null.
                if (com.calvitia.sdk.u406u4c0u4cf.Intent.Activity().Application().getForceOrientation() != -1) {
                    return null;
                } else {
                    return super.TaskDescription(who, method, args);
                }
            } catch (Throwable e) {
                AppLogger.w(e);
            }
            return null;
        }
}

    public static class Canvas extends com.calvitia.sdk.u406u4c0u4cf.IntentSender {
        @Override
        public Object TaskDescription(Object who, Method method, Object... args) {
            // true only for 0; a null argument fails on unboxing.
            int value = (Integer) args[0];
            if (value == 0) {
                return true;
            }
            return false;
        }
}



    public static class Resources extends com.calvitia.sdk.u406u4c0u4cf.IntentSender {

        @Override
        public Object TaskDescription(Object who, Method method, Object[] args) throws Throwable {
            return super.TaskDescription(who, method, args);
        }
}

    @Deprecated
    public static class SharedElementCallback extends TaskStackBuilder {

        @Override
        public Object TaskDescription(Object who, Method method, Object... args) throws Throwable {
            boolean supportsPictureInPicture = false;
            // A failed activity lookup is logged and counts as unsupported, so it also ends in the
            // IllegalStateException below.
            try {
                final android.app.Activity activity = LayoutParams.ActionBar().Application((android.os.IBinder) args[0]);
                supportsPictureInPicture = Ref_ActivityInfo.supportsPictureInPicture.invoke(Ref_Activity.mActivityInfo.get(activity));
            } catch (Exception e) {
                AppLogger.e(e);
            }
            if (!supportsPictureInPicture) {
                throw new IllegalStateException(method.getName() + ": Current activity does not support picture-in-picture.");
            }

            return super.TaskDescription(who, method, args);
        }
}


    public static class DatabaseErrorHandler extends com.calvitia.sdk.u406u4c0u4cf.IntentSender {
        @Override
        public Object TaskDescription(Object who, Method method, Object... args) throws Throwable {
            com.calvitia.sdk.u406u4c0u4cf.IntentSender.TaskDescription(args);
            com.calvitia.sdk.u406u4c0u4cf.IntentSender.Application(args);

            // instanceof is false for null, so only a real Uri in slot 2 goes through
            // processOutsideUri.
            if (args[2] != null && args[2] instanceof android.net.Uri) {
                args[2] = ComponentUtils.processOutsideUri(0, (android.net.Uri) args[2], null);
            }
            // Method.invoke wraps the target's exception in InvocationTargetException, so a
            // SecurityException from the call shows up as the cause.
            try {
                AppLogger.e("------->dao---->" + args[0] + "url::" + args[1] + "--->" + args[2]);
                method.invoke(who, args);
                return null;
            } catch (Exception e) {
                // a SecurityException raised from Intent.migrateExtraStreamToClipData is ignored
                if (e.getCause() != null && e.getCause() instanceof SecurityException) {
                    for (StackTraceElement stackTraceElement : e.getStackTrace()) {
                        if (TextUtils.equals(stackTraceElement.getClassName(), android.content.Intent.class.getName()) && TextUtils.equals(stackTraceElement.getMethodName(), "migrateExtraStreamToClipData")) {
                            return null;
                        }
                    }
                }
                throw e;
            }
        }
}

    public static class Typeface extends com.calvitia.sdk.u406u4c0u4cf.IntentSender {

        @Override
        public Object TaskDescription(Object who, Method method, Object... args) throws Throwable {
            final int index = ArrayUtils.indexOfObject(args, Ref_PictureInPictureParams.TYPE, 0);
            if (index >= 0) {
                VirtualClient.getInst().getVirtualClientPkgName();
                Collection userActions = (Collection) Ref_PictureInPictureParams.mUserActions.get(args[index]);
                if (!ArrayUtils.isEmpty(userActions)) {
                    for (Object action : userActions) {
                        Icon icon = ((RemoteAction) action).getIcon();
                        int type = icon != null ? icon.getType() : 0;
                        if (type == Icon.TYPE_RESOURCE) {
                            Toast.Activity(icon, VirtualClient.getInst().getContext(), VirtualClient.getInst().getVirtualClientPkgName(), false);
                        }
                    }
                }
            }
            return super.TaskDescription(who, method, args);
        }
}

    private static int ActionBar_2 = 1;
    private static int StateListAnimator_3;

    // Rewrites the package name of each ApplicationExitInfo to the host package.
    private static void Application(Object result) {
        // A null result is skipped, and failures are logged rather than thrown, so the result is
        // returned as is.
        try {
            if (result != null) {
                for (Object appExitInfo : Ref_ParceledListSlice.getList.invoke(result)) {
                    RefHelper.setObjectField((ApplicationExitInfo) appExitInfo, "mPackageName", HostContext.getPackageName());
                }
            }
        } catch (Throwable e) {
            AppLogger.w(e);
        }
    }

    /**
     * Starts the stored intent of a sender record, filled in from the caller's intent and flags.
     * Returns false on every path.
     */
    private static boolean ActionBar(android.content.Context context, Object who, android.content.Intent intent, android.os.IBinder resultTo, String resultWho, int requestCode, android.os.Bundle options, int flagsMask, int flagsValues, IInterface finishedReceiver) {
        if (who instanceof IInterface) {
            IntentSenderData cmdData = LayoutParams.ActionBar().PictureInPictureParams(((IInterface) who).asBinder());
            if (cmdData == null) {
                return false;
            }
            // Only records whose Activity field is 2 are started here; any other record, a missing
            // record or a non-IInterface who changes nothing.
            if (cmdData.Activity == 2) {
                final android.content.Intent intent1 = cmdData.Application;
                if (intent1 != null) {
                    intent1.fillIn(intent, cmdData.Fragment);
                    // Bits set in flagsMask come from flagsValues and all other bits keep
                    // intent1's flags; for example mask 0x3, values 0x1 and existing 0x6 give 0x1
                    // | 0x4 = 0x5.
                    intent1.setFlags((flagsValues & flagsMask) | (intent1.getFlags() & ~flagsMask));
                    // A Context that is not an Activity can only start an activity with
                    // FLAG_ACTIVITY_NEW_TASK.
                    intent1.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent1, options);
                    if ((android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.JELLY_BEAN)) {
                        if (finishedReceiver != null) {
                            final ConditionVariable variable = new ConditionVariable(false);
                            new Thread(() -> {
                                // deliver the result to the finished receiver, then release the waiting caller
                                Ref_IIntentReceiverJB.performReceive.invoke(finishedReceiver, intent1, 0, null, null, false, false, Ref_UserHandle.myUserId.invoke());
                                variable.open();
                            }).start();
                            // Waits at most 10 * 1000 = 10000 ms; if performReceive throws, open()
                            // is never reached and the caller waits the full time.
                            variable.block(10 * 1000L);
                        }
                    }
                }
            }
        }
        return false;
    }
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
                            ((ActivityManager_MethodHooks) null).hashCode();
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
                        ((ActivityManager_MethodHooks) null).hashCode();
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
                return com.calvitia.sdk.core.ConfigManager.getInstance().getPackageConfiguration().isAllowCreateShortcut()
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
                        ((ActivityManager_MethodHooks) null).hashCode();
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

        // Maps a file:// data uri to its real path inside the virtual environment
        private android.content.Intent StateListAnimator(android.content.Intent intent) {
            if(intent==null)
                return null;

            android.net.Uri data = intent.getData();
            if (data == null) {
                return intent;
            }

            if (!"file".equalsIgnoreCase(data.getScheme())) {
                return intent;
            }

            // The data is replaced only when the mapped path exists as a file. Otherwise the
            // original uri is kept. Intents that are null, have no data, or use a non-file scheme
            // pass through untouched.
            String path = data.getPath();
            if (path != null) {
                path = Native.Activity(path);
                File file = new File(path);
                if (!file.exists()) {
                    return intent;
                }
                intent.setData(android.net.Uri.fromFile(file));
            }
            return intent;
        }

        /**
         * Replaces the shortcut's target with a proxy intent aimed at the host package. The proxy
         * carries the original intent, its toUri(0) string and the user id. If the inner intent is
         * missing or does not resolve, the intent is returned unchanged.
         */
        private android.content.Intent ActionBar(android.content.Intent intent) {
            android.content.Intent innerIntent = intent.getParcelableExtra(android.content.Intent.EXTRA_SHORTCUT_INTENT);
            if (innerIntent != null) {
                android.content.ComponentName intentComponent = innerIntent.resolveActivity(HostContext.getContext().getPackageManager());
                if (intentComponent != null) {
                    String packageName = intentComponent.getPackageName();
                    android.content.Intent shortcutProxyIntent = new android.content.Intent();
                    shortcutProxyIntent.addCategory(android.content.Intent.CATEGORY_DEFAULT);
                    shortcutProxyIntent.setAction(com.calvitia.sdk.context.StateListAnimator.ComponentCallbacks2_2);
                    shortcutProxyIntent.setPackage(HostContext.getPackageName());
                    shortcutProxyIntent.putExtra("_calvitia_intent_", innerIntent);
                    shortcutProxyIntent.putExtra("_calvitia_uri_", innerIntent.toUri(0));
                    shortcutProxyIntent.putExtra("_calvitia_user_id_", com.calvitia.sdk.proxy.FragmentManager.Application());
                    intent.removeExtra(android.content.Intent.EXTRA_SHORTCUT_INTENT);
                    intent.putExtra(android.content.Intent.EXTRA_SHORTCUT_INTENT, shortcutProxyIntent);

                    // An icon resource is turned into a bitmap only when it names a package other
                    // than the host. The lookup uses the resolved component's package, not the
                    // package in the icon resource. If no drawable id is found, the bitmap is
                    // null, or an error occurs, the resource extra is kept.
                    android.content.Intent.ShortcutIconResource iconResource = intent.getParcelableExtra(android.content.Intent.EXTRA_SHORTCUT_ICON_RESOURCE);
                    if (iconResource != null && !TextUtils.equals(iconResource.packageName, HostContext.getPackageName())) {
                        try {
                            android.content.res.Resources res = VirtualClient.getInst().getResources(packageName);
                            int resId = res.getIdentifier(iconResource.resourceName, "drawable", packageName);
                            if (resId > 0) {
                                android.graphics.Bitmap bitmap = BitmapUtils.drawableToBitmap(res.getDrawable(resId));
                                if (bitmap != null) {
                                    intent.removeExtra(android.content.Intent.EXTRA_SHORTCUT_ICON_RESOURCE);
                                    intent.putExtra(android.content.Intent.EXTRA_SHORTCUT_ICON, bitmap);
                                }
                            }
                        } catch (Throwable throwable) {
                            AppLogger.w(throwable);
                        }
                    }
                }
            }
            return intent;
        }

        /**
         * Only the toUri(0) form of the shortcut intent is carried. It is passed to
         * ShortcutForwardActivity in the host package, and nothing changes when the intent does not
         * resolve.
         */
        private void FragmentManager(android.content.Intent target) {
            android.content.Intent shortcutIntent = target.getParcelableExtra(android.content.Intent.EXTRA_SHORTCUT_INTENT);
            if (shortcutIntent == null) {
                return;
            }
            android.content.ComponentName intentComponent = shortcutIntent.resolveActivity(HostContext.getContext().getPackageManager());
            if (intentComponent != null) {
                android.content.Intent shortcutProxyIntent = new android.content.Intent();
                shortcutProxyIntent.putExtra("_calvitia_uri_", shortcutIntent.toUri(0));
                shortcutProxyIntent.setClassName(HostContext.getPackageName(), ShortcutForwardActivity.class.getName());
                shortcutProxyIntent.removeExtra(android.content.Intent.EXTRA_SHORTCUT_INTENT);
                target.putExtra(android.content.Intent.EXTRA_SHORTCUT_INTENT, shortcutProxyIntent);
            }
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

        private static int ActionBar;

        private static int StateListAnimator = 1;
        private static int stepA;
        private static int stepB = 1;
}

    public static class Dialog extends com.calvitia.sdk.u406u4c0u4cf.IntentSender {
        private static int sSeqA;
        private static int sSeqB = 1;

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

        private static int ActionBar;

        private static int Application = 1;
}

    /**
     * An offset of 1 shifts every index in ActionBar by one. The intent is read from args[2] and
     * the type from args[3], and the slot at args[8] is cleared.
     */
    public static class FragmentManager extends ActionBar {

        public FragmentManager(){
            super();
            this.argOffset = 1;
        }
}

    public static class LocaleList extends com.calvitia.sdk.u406u4c0u4cf.IntentSender {

        @Override
        public Object TaskDescription(Object who, Method method, Object... args) throws Throwable {
            try{
                android.content.ComponentName componentName = (android.content.ComponentName) args[0];
                android.os.IBinder token = (android.os.IBinder) args[1];
                int id = (int) args[2];
                ServiceInfo servInfo = CompletionInfo.Activity().Application(componentName, 0);
                int appId;
                if(servInfo!=null){
                    appId = LayoutParams.ActionBar().Activity(servInfo.packageName, servInfo.processName);
                    if(appId != -1){
                        android.content.Intent proxyIntent = com.calvitia.sdk.proxy.ServiceIntents.createActionIntent(appId, servInfo, componentName, 0, id, token);
                        com.calvitia.sdk.u406u4c0u4cf.ContentResolver.Application().StateListAnimator(proxyIntent);
                        return true;
                    }
                }else{
                    if(com.calvitia.sdk.u406u4c0u4cf.IntentSender.Application(componentName.getPackageName())){
                        return method.invoke(who, args);
                    }
                    return false;
                }

                AppLogger.e("failed to initProcess when stopServiceToken");

            }catch (Exception e){
                AppLogger.e(e);
            }
            return false;
        }
}

    public static class Bitmap extends com.calvitia.sdk.u406u4c0u4cf.IntentSender {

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

        private static int ActionBar;

        private static int TaskDescription = 1;
}

    public static class Callback extends com.calvitia.sdk.u406u4c0u4cf.IntentSender {
        private ExecutorService ActionBar;

        @Override
        public Object TaskDescription(Object who, Method method, Object... args) throws Throwable {
            try{
                android.os.IBinder token = (android.os.IBinder) args[0];
                ActivityManager.TaskDescription taskDescription = (ActivityManager.TaskDescription) args[1];
                android.graphics.Bitmap icon = taskDescription.getIcon();
                ActivityInfo info = LayoutParams.ActionBar().Fragment(token);
                android.app.Application app = VirtualClient.getInst().getApplication();
                StateListAnimator(app, info, () -> {
                    if(app!=null){
                        try{
                            CharSequence appLabel = taskDescription.getLabel();
                            // Label fallback order: the description's own label, then the activity
                            // label, then the application label if the result is still null or
                            // empty.
                            if(appLabel==null && info!=null && !TextView.Application(info)){
                                appLabel = info.loadLabel(app.getPackageManager());
                            }
                            if(TextUtils.isEmpty(appLabel)){
                                appLabel = app.getApplicationInfo().loadLabel(app.getPackageManager());
                            }
                            if(appLabel!=null){
                                Ref_ActivityManager.TaskDescription.setLabel.invoke(taskDescription, appLabel.toString());
                            }
                        }catch (Exception e){
                            AppLogger.w(e);
                        }
                        // An icon is filled in only when the caller supplied none. On API 30 and
                        // above the setter takes an Icon, so the bitmap is wrapped first.
                        if(icon==null){
                            try{
                                android.graphics.drawable.Drawable drawable = null;
                                if(info!=null && !TextView.Application(info)){
                                    drawable = info.loadIcon(app.getPackageManager());
                                }
                                if(drawable==null){
                                    drawable = app.getApplicationInfo().loadIcon(app.getPackageManager());
                                }
                                if(drawable!=null){
                                    android.graphics.Bitmap bitmap = BitmapUtils.toBitmap(drawable);
                                    if(AndroidVersionCompat.isR()){
                                        Icon icon2 = Icon.createWithBitmap(bitmap);
                                        Ref_ActivityManager.TaskDescriptionApi30.setIcon.invoke(taskDescription, icon2);
                                    }else{
                                        Ref_ActivityManager.TaskDescription.setIcon.invoke(taskDescription, bitmap);
                                    }
                                }
                            }catch (Exception e){
                                AppLogger.w(e);
                            }
                        }
                    }
                    // The same description object, filled in above, is passed to the real call.
                    // This also runs when there is no application, in which case the description
                    // is forwarded unchanged.
                    args[1] = taskDescription;
                    try {
                        method.invoke(who, args);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });

            }catch (Throwable e){
                AppLogger.e(e);
            }
            return null;
        }

        // Runs the task description update on a worker thread while preloaded drawables are present
        private void StateListAnimator(android.app.Application app, ActivityInfo info, Runnable taskDescriptionRun) {
            if(app==null){
                taskDescriptionRun.run();
                return;
            }

            try{
                Object mResourcesImpl = RefHelper.getObjectField(app.getResources(), "mResourcesImpl");
                Object sPreloadedDrawables = RefHelper.getObjectField(mResourcesImpl, "sPreloadedDrawables");
                if(sPreloadedDrawables!=null
                        && ((LongSparseArray[])sPreloadedDrawables).length>0
                        && "android.util.LongSparseArray".equals(((LongSparseArray[])sPreloadedDrawables)[0].getClass().getName())){
                    TaskDescription().execute(taskDescriptionRun);
                    AppLogger.d("SetTaskDescription child thread execute ");
                }else{
                    taskDescriptionRun.run();
                }
            }catch (Throwable e){
                taskDescriptionRun.run();
            }
        }

        /**
         * Creates the executor lazily, at most once, under a lock on this hook. Later calls reuse
         * the same executor.
         */
        private ExecutorService TaskDescription() {
            if(ActionBar==null){
                synchronized (this){
                    if(ActionBar==null){
                        ActionBar = FileOutputStream.StateListAnimator();
                    }
                }
            }
            return ActionBar;
        }
}

    public static class Context extends com.calvitia.sdk.u406u4c0u4cf.IntentSender {
        private boolean Application(Object o) {
            BooleanFieldDef waitProcessStart;
            if (o == null || (waitProcessStart = Ref_IActivityManager.ContentProviderHolderMIUI.waitProcessStart) == null) {
                return false;
            }
            return waitProcessStart.get(o);
        }

        @Override // com.calvitia.sdk.u406u4c0u4cf.IntentSender
        public Object TaskDescription(Object obj, Method method, Object... objArr) throws Throwable {
            int index = TaskDescription();
            String authority = (String) objArr[index];
            // Authorities owned by the SDK's proxy or client skip translation and go straight to
            // the real call.
            if (authority.contains(com.calvitia.sdk.proxy.TaskDescription.defaultAuthority()) || authority.equals(com.calvitia.sdk.client.ServerConnector.getAuthority(HostContext.getContext()))) {
                com.calvitia.sdk.u406u4c0u4cf.IntentSender.Application(objArr);
                return method.invoke(obj, objArr);
            }
            // On Q and above the argument before the authority, when it is a String, is replaced
            // with the host package name.
            if (AndroidVersionCompat.isQ() && (objArr[index - 1] instanceof String)) {
                objArr[index - 1] = HostContext.getPackageName();
            }
            boolean loading = false;
            int userId = com.calvitia.sdk.proxy.FragmentManager.Application();
            ProviderInfo providerInfo = CompletionInfo.Activity().TaskDescription(authority, 0);
            // A provider that is known but disabled is reported as absent, and the real call is
            // never made.
            if (providerInfo != null && !providerInfo.enabled) {
                return null;
            }
            if (providerInfo != null && CompletionInfo.Activity().ActionBar(providerInfo.packageName)) {
                int pid = LayoutParams.ActionBar().Activity(providerInfo.packageName, providerInfo.processName);
                // A pid of -1 means the provider's process could not be started, so no holder is
                // returned.
                if (pid == -1) {
                    AppLogger.e("failed to initProcess for provider: " + authority);
                    return null;
                }
                // The authority is rewritten from the pid and the package, so the system resolves
                // the provider that the started process publishes and not the one the caller asked
                // for.
                objArr[index] = com.calvitia.sdk.proxy.TaskDescription.authority(pid, providerInfo.packageName);
                com.calvitia.sdk.u406u4c0u4cf.IntentSender.Application(objArr);
                Object invoke = method.invoke(obj, objArr);
                if (invoke != null) {
                    IInterface iInterface = Ref_ContentProviderHolderOreo.provider.get(invoke);
                    if (iInterface != null) {
                        // The provider the system returned is only a sign that one was published.
                        // The one actually handed back comes from the virtual service for this
                        // userId.
                        iInterface = LayoutParams.ActionBar().TaskDescription(userId, providerInfo);
                        if (iInterface != null) {
                            iInterface = com.calvitia.sdk.u406u4c0u4cf.ApplicationInfo.TaskDescription(false, authority, iInterface);
                        }
                    } else {
                        // The holder has no provider yet, the process is still publishing it
                        loading = true;
                    }
                    // A null here means either the provider is still loading or the virtual
                    // service gave no provider. Only the loading case returns the holder, with the
                    // virtual ProviderInfo set and no provider, so the caller can wait for it to
                    // be published.
                    if (iInterface == null) {
                        if (loading) {
                            AppLogger.w("Loading provider: " + providerInfo.authority + "(" + providerInfo.processName + ")");
                            Ref_ContentProviderHolderOreo.info.set(invoke, providerInfo);
                            return invoke;
                        }
                        AppLogger.e("acquireProviderClient fail: " + providerInfo.authority + "(" + providerInfo.processName + ")");
                        return null;
                    }
                    Ref_ContentProviderHolderOreo.provider.set(invoke, iInterface);
                    Ref_ContentProviderHolderOreo.info.set(invoke, providerInfo);
                    return invoke;
                }
            } else if (!com.calvitia.sdk.u406u4c0u4cf.Intent.Activity().Application().getDisableHostProviderAuthorities().contains(authority)) {
                com.calvitia.sdk.u406u4c0u4cf.IntentSender.Application(objArr);
                Object invoke2 = method.invoke(obj, objArr);
                if (invoke2 != null) {
                    IInterface iInterface2 = Ref_ContentProviderHolderOreo.provider.get(invoke2);
                    ProviderInfo providerInfo2 = Ref_ContentProviderHolderOreo.info.get(invoke2);
                    if (iInterface2 != null) {
                        iInterface2 = com.calvitia.sdk.u406u4c0u4cf.ApplicationInfo.TaskDescription(true, providerInfo2.authority, iInterface2);
                    }
                    Ref_ContentProviderHolderOreo.provider.set(invoke2, iInterface2);
                    return invoke2;
                }
            }
            return null;
        }

        // Index of the authority argument
        public int TaskDescription() {
            // Below Q this returns 1; on Q and above it returns 2, because 1 ^ 1 is 0. The caller
            // also reads the slot just before this index.
            return (1 ^ (AndroidVersionCompat.isQ() ? 1 : 0)) != 0 ? 1 : 2;
        }
}

    public static class RegisterReceiver extends com.calvitia.sdk.u406u4c0u4cf.IntentSender {
        // Argument indexes: receiver, filter, argument cleared before the call, and the two ints passed on
        int ActionBar = 2;
        int Activity = 3;
        int Application = 4;
        int TaskDescription = 5;
        int StateListAnimator = 6;
        private final WeakHashMap<android.os.IBinder, IIntentReceiver> Dialog = new WeakHashMap<>();

        public static class IIntentReceiverProxy extends IIntentReceiver.Stub {
            IInterface ActionBar;
            android.content.IntentFilter TaskDescription;

            IIntentReceiverProxy(IInterface iInterface, android.content.IntentFilter intentFilter) {
                this.ActionBar = iInterface;
                this.TaskDescription = intentFilter;
            }

            @Override
            public void performReceive(android.content.Intent intent, int i, String str, android.os.Bundle bundle, boolean z, boolean z2, int i2) {
                // Intents are restored and their fill-in extras unpacked with the client class
                // loader before the wrapped receiver sees them.
                android.content.Intent restoredIntent = com.calvitia.sdk.context.IntentActionRules.rewriteIntent(com.calvitia.sdk.proxy.FragmentManager.Application(), intent);
                ComponentUtils.unpackFillIn(restoredIntent, VirtualClient.getInst().getClassLoader());
                if (!SystemVersionUtils.isAbove14()) {
                    Ref_IIntentReceiverJB.performReceive.invoke(this.ActionBar, restoredIntent, Integer.valueOf(i), str, bundle, Boolean.valueOf(z), Boolean.valueOf(z2), Integer.valueOf(i2));
                } else {
                    // This uses the longer performReceive signature. The extra boolean is passed
                    // as false, the extra int as -1 and the String as null.
                    RefHelper.callMethodNotAuto(this.ActionBar, "performReceive", new Class[]{android.content.Intent.class, Integer.TYPE, String.class, android.os.Bundle.class, Boolean.TYPE, Boolean.TYPE, Boolean.TYPE, Integer.TYPE, Integer.TYPE, String.class}, restoredIntent, Integer.valueOf(i), str, bundle, Boolean.valueOf(z), Boolean.valueOf(z2), Boolean.FALSE, Integer.valueOf(i2), -1, null);
                }
            }

            public void performReceive(android.content.Intent intent, int i, String str, android.os.Bundle bundle, boolean z, boolean z2) {
                // The older six-argument form forwards with 0 as the last int.
                performReceive(intent, i, str, bundle, z, z2, 0);
            }
}

        private void Application(Object obj, Method method, Object[] objArr) {
            try {
                // This works on a copy, so the caller's filter is never changed here.
                android.content.IntentFilter intentFilter = new android.content.IntentFilter((android.content.IntentFilter) objArr[this.Activity]);
                if (intentFilter.hasCategory("_calvitia_static_receiver_")) {
                    return;
                }
                String virtualClientPkgName = VirtualClient.getInst().getVirtualClientPkgName();
                String virtualClientProcessName = VirtualClient.getInst().getVirtualClientProcessName();
                IIntentReceiver receiver = (IIntentReceiver) objArr[this.ActionBar];
                if (receiver instanceof IIntentReceiverProxy) {
                    // A proxy is unwrapped, so the virtual service always stores the caller's own
                    // receiver.
                    receiver = (IIntentReceiver) ((IIntentReceiverProxy) receiver).ActionBar;
                }
                int firstValue = (Integer) objArr[this.TaskDescription];
                int secondValue = (Integer) objArr[this.StateListAnimator];
                LayoutParams.ActionBar().ActionBar(virtualClientPkgName, virtualClientProcessName, receiver, intentFilter, firstValue, secondValue);
            } catch (Throwable th) {
                AppLogger.e(obj + "." + method.getName() + "(" + Arrays.toString(objArr) + ") error -> " + th.getMessage());
            }
        }

        @Override // com.calvitia.sdk.u406u4c0u4cf.IntentSender
        public Object TaskDescription(Object obj, Method method, Object... objArr) throws Throwable {
            // Recording runs first, while the arguments still hold the caller's receiver and
            // filter. The steps below change them.
            Application(obj, method, objArr);
            com.calvitia.sdk.u406u4c0u4cf.IntentSender.TaskDescription(objArr);
            com.calvitia.sdk.u406u4c0u4cf.IntentSender.ActionBar(objArr);
            objArr[this.Application] = null;
            android.content.IntentFilter intentFilter = (android.content.IntentFilter) objArr[this.Activity];
            // A null filter is passed through with no rewrite and no receiver wrapping.
            if (intentFilter == null) {
                return method.invoke(obj, objArr);
            }
            android.content.IntentFilter intentFilter2 = new android.content.IntentFilter(intentFilter);
            // Filters marked as static receivers skip the filter rewrite and the receiver
            // wrapping.
            if (intentFilter2.hasCategory("_calvitia_static_receiver_")) {
                Ref_IntentFilter.mCategories.get(intentFilter2).remove("_calvitia_static_receiver_");
                return method.invoke(obj, objArr);
            }
            // The copy is rewritten and passed on, so the caller's filter object stays as it was.
            com.calvitia.sdk.context.IntentActionRules.rewriteFilterNames(intentFilter2);
            objArr[this.Activity] = intentFilter2;
            int receiverIndex = this.ActionBar;
            if (objArr.length > receiverIndex && objArr[receiverIndex] instanceof IIntentReceiver) {
                IInterface iInterface = (IInterface) objArr[receiverIndex];
                if (!(iInterface instanceof IIntentReceiverProxy)) {
                    android.os.IBinder asBinder = iInterface.asBinder();
                    if (asBinder != null) {
                        // When the receiver's process dies, its cached proxy is dropped and this
                        // recipient unlinks itself.
                        asBinder.linkToDeath(new android.os.IBinder.DeathRecipient() {
                            @Override // android.os.IBinder.DeathRecipient
                            public void binderDied() {
                                asBinder.unlinkToDeath(this, 0);
                                RegisterReceiver.this.Dialog.remove(asBinder);
                            }
                        }, 0);
                        // One proxy per receiver binder, reused on later registrations of the same
                        // receiver. The WeakHashMap holds the binder keys weakly.
                        IIntentReceiver iIntentReceiver = this.Dialog.get(asBinder);
                        if (iIntentReceiver == null) {
                            iIntentReceiver = new IIntentReceiverProxy(iInterface, intentFilter2);
                            this.Dialog.put(asBinder, iIntentReceiver);
                        }
                        // This applies only when the receiver belongs to a LoadedApk dispatcher.
                        // The dispatcher is pointed at the proxy, so the receiver it hands out
                        // later is the same binder the system was given.
                        WeakReference<?> weakReference = Ref_LoadedApk.ReceiverDispatcher.InnerReceiver.mDispatcher.get(iInterface);
                        if (weakReference != null) {
                            Ref_LoadedApk.ReceiverDispatcher.mIIntentReceiver.set(weakReference.get(), iIntentReceiver);
                            objArr[this.ActionBar] = iIntentReceiver;
                        }
                    }
                }
            }
            // A returned sticky intent is restored the same way as delivered intents.
            android.content.Intent intent = (android.content.Intent) method.invoke(obj, objArr);
            if (intent != null) {
                intent = com.calvitia.sdk.context.IntentActionRules.rewriteIntent(com.calvitia.sdk.proxy.FragmentManager.Application(), intent);
            }
            return intent;
        }
}

    public static class Paint extends RegisterReceiver {
        public Paint() {
            // Each argument index moves up by one on S. For example, the receiver sits at 4 on S,
            // at 3 before S, and at 2 in the base class.
            if (AndroidVersionCompat.isS()) {
                this.ActionBar = 4;
                this.Activity = 5;
                this.Application = 6;
                this.TaskDescription = 7;
                this.StateListAnimator = 8;
                return;
            }
            this.ActionBar = 3;
            this.Activity = 4;
            this.Application = 5;
            this.TaskDescription = 6;
            this.StateListAnimator = 7;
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
                    sparseArray.put(appTaskInfo.taskId, appTaskInfo);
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
                    android.content.ComponentName componentName = appTaskInfo.baseActivity;
                    // Base and top activity are always rewritten. Below API 29 nothing further is
                    // changed.
                    next.baseActivity = componentName;
                    next.topActivity = appTaskInfo.topActivity;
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
                            next.baseIntent = appTaskInfo.intent;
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
                            next.baseIntent = appTaskInfo.intent;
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

    public static class PendingIntent extends com.calvitia.sdk.u406u4c0u4cf.IntentSender {

        private static int StateListAnimator;

        private static int TaskDescription = 1;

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
        // Branch counters that drive the parity checks below.
        private static int flowState;
        private static int flowSeed = 1;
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
                    args[0] = com.calvitia.sdk.proxy.ServiceIntents.createBindIntent(VirtualClient.getInst()
                            .getVirtualClientStubId(), serviceInfo, intent, 0, userId, null);
                } else {
                    args[1] = com.calvitia.sdk.proxy.ServiceIntents.createBindIntent(VirtualClient.getInst()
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
                    android.content.Intent proxyIntent = com.calvitia.sdk.proxy.ServiceIntents.createActionIntent(processId, serviceInfo,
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

    public static class ComponentCallbacks extends com.calvitia.sdk.u406u4c0u4cf.IntentSender {
        @Override
        public Object TaskDescription(Object who, Method method, Object... args) throws Throwable {
            com.calvitia.sdk.u406u4c0u4cf.IntentSender.TaskDescription(args);
            String pkgName = VirtualClient.getInst().getVirtualClientPkgName();
            Object res = super.TaskDescription(who, method, args);
            try {
                List<android.os.IBinder> ret = (List<android.os.IBinder>) res;
                if (ret == null || ret.size() <= 0) {
                    return res;
                }
                SparseArray<AppTaskInfo> virtualTaskInfos = new SparseArray<AppTaskInfo>();
                List<AppTaskInfo> appTasks = LayoutParams.ActionBar().LoaderManager(pkgName);
                if (appTasks != null) {
                    for (AppTaskInfo ti : appTasks) {
                        virtualTaskInfos.put(ti.taskId, ti);
                    }
                }
                List<Object> result = new ArrayList<>();
                for (android.os.IBinder iBinder : ret) {
                    IInterface appTask = Ref_IAppTask.Stub.asInterface.invoke(iBinder);
                    AppTaskInfo vti = virtualTaskInfos.get(Ref_IAppTask.getTaskInfo.invoke(appTask).id);
                    if (vti != null) {
                        com.calvitia.sdk.servicehook.TaskDescription hookAppTask = new com.calvitia.sdk.client.hook.service.app.Application(appTask);
                        hookAppTask.createBinderProxy();
                        result.add(hookAppTask.getBinder());
                    }
                }
                res = result;

            } catch (Exception e) {
                AppLogger.w(e);
            }
            return res;
        }

        private int super$hashCode() {
            return super.hashCode();
        }
}

    public static class Parcelable extends com.calvitia.sdk.u406u4c0u4cf.IntentSender {
        @Override
        public Object TaskDescription(Object who, Method method, Object... args) throws Throwable {
            android.content.Intent service = new android.content.Intent((android.content.Intent) args[1]);
            final String resolvedType = (String) args[2];
            com.calvitia.sdk.u406u4c0u4cf.IntentSender.Application(args);

            android.content.ComponentName component = service.getComponent();
            if (component != null && HostContext.getPackageName().equals(component.getPackageName())) {
                return method.invoke(who, args);
            }
            int userId;
            if (!HostContext.isServerProcess()) {
                userId = com.calvitia.sdk.proxy.FragmentManager.Application();
            } else {
                userId = service.getIntExtra("_calvitia_user_id_", -1);
            }
            if (userId == -1) {
                return method.invoke(who, args);
            }
            service.setDataAndType(service.getData(), resolvedType);
            ServiceInfo serviceInfo = CompletionInfo.Activity().TaskDescription(service, userId);
            if (serviceInfo == null) {
                if (component != null && com.calvitia.sdk.u406u4c0u4cf.IntentSender.Application(component.getPackageName())
                        || service.getPackage() == null
                        || com.calvitia.sdk.u406u4c0u4cf.IntentSender.Application(service.getPackage())) {
                    com.calvitia.sdk.u406u4c0u4cf.IntentSender.Application(args);
                    return method.invoke(who, args);
                }
                return null;
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                if (args.length >= 6 && args[3] instanceof Boolean) {
                    args[3] = Boolean.FALSE;
                }
            }
            int ret = LayoutParams.ActionBar().Activity(serviceInfo.packageName, serviceInfo.processName);
            if (ret == -1) {
                AppLogger.e("failed to initProcess when startService for " + component);
                return null;
            }

            args[1] = com.calvitia.sdk.proxy.ServiceIntents.createServiceIntent(ret, serviceInfo, service, userId);
            com.calvitia.sdk.u406u4c0u4cf.IntentSender.Application(args);

            android.content.ComponentName res = (android.content.ComponentName) method.invoke(who, args);
            if (res != null) {
                res = new android.content.ComponentName(serviceInfo.packageName, serviceInfo.name);
            }
            return res;
        }

        private int super$hashCode() {
            return super.hashCode();
        }
}


    public static class TaskDescription extends com.calvitia.sdk.u406u4c0u4cf.IntentSender {
        public static long TaskDescription = -2833320945867219268L;

        @Override
        public Object TaskDescription(Object who, Method method, Object... args) throws Throwable {
            android.content.Intent client = new android.content.Intent((android.content.Intent) args[2]);
        	final String resolvedType = (String) args[3];
        	final IServiceConnection connection = (IServiceConnection) args[4];

            client.setDataAndType(client.getData(), resolvedType);
            android.content.ComponentName component = client.getComponent();
            if (component != null && HostContext.getPackageName().equals(component.getPackageName())) {
                return method.invoke(who, args);
            }
            if (component != null) {
                android.content.ComponentName com = new android.content.ComponentName("com.heytap.openid", "com.heytap.openid.IdentifyService");
                if (component.compareTo(com) == 0) {
                    client.setComponent(new android.content.ComponentName(HostContext.getPackageName(), "com.calvitia.sdk.openid.proxy.ProxyHeytapIdentifyService"));
                    args[2] = client;
                    return method.invoke(who, args);
                }
            }

            boolean needIgnore = false;
            if (client.getAction() != null && client.getPackage() != null) {
                if ((client.getAction().equals("com.google.android.contextmanager.service.ContextManagerService.START"))
                        || (client.getAction().equals("com.google.android.gms.udc.service.START"))) {
                    Object[] decoded = new Object[1];
                    StateListAnimator("", ViewConfiguration.getTapTimeout() >> 16, decoded);
                    if (client.getPackage().equals(((String) decoded[0]).intern())) {
                        ServiceConnectionProxyInClient.addIgnoreConnection(connection);
                        needIgnore = true;
                    }
                }
            }
            if (needIgnore) {
                return 0;
            }

            int request_code = ActionBar();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (args.length >= 8 && args[request_code] instanceof String) {
                    args[request_code] = HostContext.getPackageName();
                }
            }

            int flags = ClassTypeUtils.intValue(args[5]);
            int userId = com.calvitia.sdk.proxy.FragmentManager.Application();

            ServiceInfo serviceInfo = CompletionInfo.Activity().TaskDescription(client, userId);
            if (serviceInfo == null) {
                boolean sharedUserBind = false;
                ResolveInfo resolveInfo = HostPackageManager.get().resolveService(client, 0);
                if (resolveInfo != null) {
                    ServiceInfo info = resolveInfo.serviceInfo;
                    if (info == null || com.calvitia.sdk.u406u4c0u4cf.IntentSender.Application(info.packageName)) {
                        sharedUserBind = true;
                    }
                }

                if (sharedUserBind) {
                    com.calvitia.sdk.u406u4c0u4cf.IntentSender.TaskDescription(args, args.length - 1);
                    return method.invoke(who, args);
                } else {
                    ServiceConnectionProxyInClient.addIgnoreConnection(connection);
                    return 0;
                }
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // clear the highest flag bit before passing the flags on
                if ((flags & 0x80000000) != 0) {
                    args[5] = 0x7fffffff & flags;
                }
            }

            String processName = Fragment(args);
            String stubProcessName = StubService.TaskDescription(serviceInfo, processName);
            int ret = LayoutParams.ActionBar().Activity(serviceInfo.packageName, stubProcessName);
            if (ret == -1) {
                AppLogger.e("failed to initProcess for bindService: " + component);
                ServiceConnectionProxyInClient.addIgnoreConnection(connection);
                return 0;
            }
            args[2] = com.calvitia.sdk.proxy.ServiceIntents.createBindIntentNamed(ret, serviceInfo, client, flags, userId, connection, processName);
            args[4] = ServiceConnectionProxyInClient.getOrCreateProxy(connection);
            if (client.getAction() != null&& client.getAction().equals("android.media.browse.MediaBrowserService")){
                Log.e("","bindServices::"+client.getAction());
                args[4] = new IServiceConnectionHandles(connection);
            }
            PendingIntent(args);
            com.calvitia.sdk.u406u4c0u4cf.IntentSender.TaskDescription(args, args.length - 1);
            return method.invoke(who, args);
        }

        // Decodes an obfuscated string and stores the result in out[0].
        private static void StateListAnimator(String encoded, int key, Object[] out) {
            char[] chars = encoded != null ? encoded.toCharArray() : null;
            String result;
            synchronized (com.calvitia.sdk.u406u4c0u4cf.TaskStackBuilder.StateListAnimator) {
                char[] decoded = com.calvitia.sdk.u406u4c0u4cf.TaskStackBuilder.TaskDescription(TaskDescription, chars, key);
                com.calvitia.sdk.u406u4c0u4cf.TaskStackBuilder.TaskDescription = 4;
                while (com.calvitia.sdk.u406u4c0u4cf.TaskStackBuilder.TaskDescription < decoded.length) {
                    com.calvitia.sdk.u406u4c0u4cf.TaskStackBuilder.Application = com.calvitia.sdk.u406u4c0u4cf.TaskStackBuilder.TaskDescription
                            - 4;
                    decoded[com.calvitia.sdk.u406u4c0u4cf.TaskStackBuilder.TaskDescription] = (char) (int) (decoded[com.calvitia.sdk.u406u4c0u4cf.TaskStackBuilder.TaskDescription]
                            ^ decoded[com.calvitia.sdk.u406u4c0u4cf.TaskStackBuilder.TaskDescription % 4]
                            ^ com.calvitia.sdk.u406u4c0u4cf.TaskStackBuilder.Application * TaskDescription);
                    com.calvitia.sdk.u406u4c0u4cf.TaskStackBuilder.TaskDescription++;
                }
                result = new String(decoded, 4, decoded.length - 4);
            }
            out[0] = result;
        }

        // Index of the argument that is replaced by the host package name.
        protected int ActionBar() {
            return 6;
        }

        protected String Fragment(Object[] args) {
            return null;
        }

        protected void PendingIntent(Object[] args) {

        }

        private int super$hashCode() {
            return super.hashCode();
        }
}
	public static class Configuration extends com.calvitia.sdk.u406u4c0u4cf.IntentSender {
		private static int seqA = 1;
		private static int seqB;
		@Override
		public Object TaskDescription(Object receiver, Method method, Object... args) throws Throwable {
			int n = seqA + 97;
			seqB = n % 128;
			int first;
			Object second;
			if ((n % 2 != 0 ? 1 : 0) != 1) {
				first = (Integer) args[0];
				second = args[1];
			} else {
				first = (Integer) args[0];
				second = args[0];
			}
			int secondValue = (Integer) second;
			return LayoutParams.ActionBar().Application(VirtualClient.getInst().getVirtualClientPkgName(), first, secondValue);
		}
}
	public static class BaseBundle extends com.calvitia.sdk.u406u4c0u4cf.IntentSender {
		private static int seqA = 1;
		private static int seqB;
		@Override
		public Object TaskDescription(Object receiver, Method method, Object... args) throws Throwable {
			int n = seqA + 111;
			seqB = n % 128;
			int n2 = n % 2;
			int branch = AndroidVersionCompat.isOreo() ? 27 : 57;
			// argument positions shift by one from Oreo on
			int flagsValuesIndex = 9;
			int flagsMaskIndex = 8;
			int requestCodeIndex = 7;
			int resultWhoIndex = 6;
			int resultToIndex = 5;
			int intentIndex;
			int optionsIndex;
			if (branch != 27) {
				int n3 = seqB + 36 - 1;
				seqA = n3 % 128;
				int n4 = n3 % 2;
				intentIndex = 2;
				flagsValuesIndex = 8;
				flagsMaskIndex = 7;
				requestCodeIndex = 6;
				resultWhoIndex = 5;
				resultToIndex = 4;
				optionsIndex = 9;
			} else {
				int n3 = seqB;
				int n4 = ((n3 | 0x7d) << 1) - (n3 ^ 0x7d);
				seqA = n4 % 128;
				int n5 = n4 % 2;
				intentIndex = 3;
				optionsIndex = 10;
				int n6 = n3 + 52 - 1;
				seqA = n6 % 128;
				int n7 = n6 % 2;
			}
			IInterface target = (IInterface) args[1];
			android.content.Intent fillInIntent = (android.content.Intent) args[intentIndex];
			android.os.IBinder resultTo = (android.os.IBinder) args[resultToIndex];
			String resultWho = (String) args[resultWhoIndex];
			int requestCode = (Integer) args[requestCodeIndex];
			android.os.Bundle options = (android.os.Bundle) args[optionsIndex];
			((Integer) args[flagsMaskIndex]).intValue();
			((Integer) args[flagsValuesIndex]).intValue();
			if (fillInIntent == null) {
				fillInIntent = new android.content.Intent();
				args[intentIndex] = fillInIntent;
				int n3 = seqA + 25;
				seqB = n3 % 128;
				int n4 = n3 % 2;
			}
			ComponentUtils.parcelActivityIntentSender(fillInIntent, resultTo, requestCode, options);
			IntentSenderData senderData = null;
			try {
				senderData = LayoutParams.ActionBar().PictureInPictureParams(target.asBinder());
			} catch (Exception e) {
				AppLogger.w(e);
			}
			if ((senderData != null ? 75 : 32) != 32) {
				args[requestCodeIndex] = -1;
				int n3 = seqB;
				int n4 = ((n3 | 0x15) << 1) - (n3 ^ 0x15);
				seqA = n4 % 128;
				int n5 = n4 % 2;
			}
			Object result = super.TaskDescription(receiver, method, args);
			int n3 = seqA;
			int n4 = (n3 & 0x5f) + (n3 | 0x5f);
			seqB = n4 % 128;
			if ((n4 % 2 != 0 ? 0 : 1) != 1) {
				try {
					int zero = 84 / 0;
					return result;
				} catch (Throwable e) {
					throw e;
				}
			}
			return result;
		}
}
	public static class Matrix extends com.calvitia.sdk.u406u4c0u4cf.IntentSender {
		private static int seqA = 1;
		private static int seqB;
		@Override
		public Object TaskDescription(Object receiver, Method method, Object... args) throws Throwable {
			int n = seqA + 93;
			seqB = n % 128;
			int n2 = n % 2;
			IInterface caller = (IInterface) args[0];
			int intentIndex = ArrayUtils.indexOfObject(args, Integer.class, 1) + 1;
			android.content.Intent intent = (android.content.Intent) args[intentIndex];
			android.os.Bundle options = (android.os.Bundle) args[args.length - 1];
			int stringIndex = args.length - 2;
			int requestCode = (Integer) (SystemVersionUtils.isAbove14() ? args[3] : args[2]);
			if ((args[stringIndex] instanceof String ? 54 : 95) == 54) {
				args[stringIndex] = null;
			}
			// drop broadcast options the virtual app is not allowed to pass on
			if ((options != null ? 0 : 1) != 1) {
				options.remove("android:broadcast.temporaryAppAllowlistDuration");
				options.remove("android:broadcast.temporaryAppWhitelistDuration");
				options.remove("android:broadcast.allowBackgroundActivityStarts");
				options.remove("android:broadcast.dontSendToRestrictedApps");
				int n3 = seqA + 103;
				seqB = n3 % 128;
				int n4 = n3 % 2;
			}
			if (args[intentIndex] != null) {
				int n3 = seqB + 75;
				seqA = n3 % 128;
				int n4 = n3 % 2;
				if ((LayoutParams.ActionBar().Activity(intent, 0) != null ? 8 : 15) != 15) {
					int n5 = seqA + 59;
					seqB = n5 % 128;
					if (n5 % 2 != 0) {
						ComponentUtils.parcelActivityIntentSender(intent, null, requestCode, options);
						try {
							int zero = 68 / 0;
						} catch (Throwable e) {
							throw e;
						}
					} else {
						ComponentUtils.parcelActivityIntentSender(intent, null, requestCode, options);
					}
				}
			}
			return super.TaskDescription(receiver, method, args);
		}
}
	public static class DialogInterface extends com.calvitia.sdk.u406u4c0u4cf.IntentSender {
		private static int seqA;
		private static int seqB = 1;
		@Override
		public Object StateListAnimator(Object receiver, Method method, Object[] args, Object result) {
			int n = seqB + 39;
			seqA = n % 128;
			android.content.Intent intent;
			if ((n % 2 != 0 ? 43 : 85) != 43) {
				intent = (android.content.Intent) result;
				if ((intent != null ? 44 : 98) != 44) {
					return intent;
				}
			} else {
				intent = (android.content.Intent) result;
				try {
					((DialogInterface) null).superHashCode();
				} catch (Throwable e) {
					throw e;
				}
				if (intent == null) {
					return intent;
				}
			}
			ExtractedText extracted;
			Throwable error;
			try {
				extracted = ExtractedText.ActionBar(intent, false);
				if ((extracted == null ? 1 : 0) != 0) {
					return intent;
				}
			} catch (Throwable e) {
				error = e;
				AppLogger.w(error);
				return intent;
			}
			int n2 = seqA + 21;
			seqB = n2 % 128;
			int n3 = n2 % 2;
			android.content.Intent unwrapped;
			try {
				if (n3 == 0) {
					unwrapped = extracted.ActionBar;
					int length = ((Object[]) null).length;
				} else {
					unwrapped = extracted.ActionBar;
				}
			} catch (Throwable e) {
				error = e;
				AppLogger.w(error);
				return intent;
			}
			int n4 = seqB + 83;
			seqA = n4 % 128;
			int n5 = n4 % 2;
			return unwrapped;
		}

		private int superHashCode() {
			return super.hashCode();
		}
}
	public static class Cursor extends com.calvitia.sdk.u406u4c0u4cf.IntentSender {
		private static int seqA = 1;
		private static int seqB;
		@Override
		public Object TaskDescription(Object receiver, Method method, Object... args) throws Throwable {
			IInterface sender = (IInterface) args[0];
			if ((sender != null ? 65 : 71) == 65) {
				int n = seqA + 17;
				seqB = n % 128;
				IntentSenderData senderData;
				if ((n % 2 != 0 ? 52 : 12) != 52) {
					senderData = LayoutParams.ActionBar().PictureInPictureParams(sender.asBinder());
					if ((senderData != null ? 0 : 1) == 0) {
						return CompletionInfo.Activity().TaskStackBuilder(senderData.ActionBar);
					}
				} else {
					senderData = LayoutParams.ActionBar().PictureInPictureParams(sender.asBinder());
					int n2;
					try {
						int length = ((Object[]) null).length;
						n2 = senderData != null ? 39 : 12;
					} catch (Throwable e) {
						throw e;
					}
					if (n2 != 12) {
						return CompletionInfo.Activity().TaskStackBuilder(senderData.ActionBar);
					}
				}
			}
			Integer fallback = -1;
			int n = seqA + 73;
			seqB = n % 128;
			if (n % 2 != 0) {
				try {
					int zero = 12 / 0;
					return fallback;
				} catch (Throwable e) {
					throw e;
				}
			}
			return fallback;
		}
}
	public static class Factory extends com.calvitia.sdk.u406u4c0u4cf.IntentSender {
		private static int seqA = 1;
		private static int seqB;
		@Override
		public Object TaskDescription(Object receiver, Method method, Object... args) throws Throwable {
			int n = seqA + 117;
			seqB = n % 128;
			int n2 = n % 2;
			com.calvitia.sdk.u406u4c0u4cf.IntentSender.TaskDescription(args);
			Object result = method.invoke(receiver, args);
			int n3 = seqA + 105;
			seqB = n3 % 128;
			int n4 = n3 % 2;
			return result;
		}
}
	public static class MediaController extends com.calvitia.sdk.u406u4c0u4cf.IntentSender {
		private static int seqA;
		private static int seqB = 1;
		@Override
		public Object TaskDescription(Object receiver, Method method, Object... args) throws Throwable {
			int id = (Integer) args[2];
			Notification notification = (Notification) args[3];
			int flags = (Integer) args[4];
			int notificationId;
			if (notification != null) {
				Object component = args[0];
				if ((component instanceof android.content.ComponentName ? 85 : 32) != 32) {
					int n = seqA + 91;
					seqB = n % 128;
					int n2 = n % 2;
					NotificationManagerProxy.getInstance()
							.remapNotificationChannelId(notification, ((android.content.ComponentName) component).getPackageName(), false);
				}
				notificationId = NotificationManagerProxy.getInstance()
						.getNotificationId(id, VirtualClient.getInst().getVirtualClientPkgName(), null);
				NotificationManagerProxy.getInstance().isVirtualNotification(notificationId, notification);
				NotificationManagerProxy.getInstance()
						.addOriginNotification(notificationId, id, VirtualClient.getInst().getVirtualClientPkgName(), null, null);
			} else {
				notificationId = id;
			}
			android.os.IBinder token = (android.os.IBinder) args[1];
			int foregroundServiceType;
			if ((args.length > 5 ? 0 : 1) != 1) {
				int n = seqA + 83;
				seqB = n % 128;
				foregroundServiceType = n % 2 == 0 ? ((Integer) args[4]).intValue() : ((Integer) args[5]).intValue();
			} else {
				foregroundServiceType = 0;
			}
			if (token instanceof StubServiceRuntime.ServiceRecord) {
				int n = seqA + 111;
				seqB = n % 128;
				int n2 = n % 2 == 0 ? 0 : 1;
				StubServiceRuntime.ActionBar()
						.Application((StubServiceRuntime.ServiceRecord) token, notificationId, notification, flags, foregroundServiceType);
				if (n2 != 1) {
					try {
						int zero = 39 / 0;
					} catch (Throwable e) {
						throw e;
					}
				}
			} else {
				AppLogger.e("setServiceForeground token not ServiceRecord -> " + Arrays.toString(args));
			}
			return null;
		}
}
	public static class TypedArray extends com.calvitia.sdk.u406u4c0u4cf.IntentSender {
		private static int seqA = 1;
		private static int seqB;
		@Override
		public Object TaskDescription(Object receiver, Method method, Object... args) throws Throwable {
			int n = seqB + 95;
			seqA = n % 128;
			int n2 = n % 2;
			com.calvitia.sdk.u406u4c0u4cf.IntentSender.TaskDescription(args);
			Object result = method.invoke(receiver, args);
			int n3 = seqB + 107;
			seqA = n3 % 128;
			int n4 = n3 % 2;
			return result;
		}
}
	public static class Point extends com.calvitia.sdk.u406u4c0u4cf.IntentSender {
		private static int seqA = 1;
		private static int seqB;
		@Override
		public Object TaskDescription(Object receiver, Method method, Object... args) throws Throwable {
			int n = seqA + 15;
			seqB = n % 128;
			int n2 = n % 2;
			Object result = method.invoke(receiver, args);
			int n3 = seqB + 85;
			seqA = n3 % 128;
			int n4 = n3 % 2;
			return result;
		}
}
	public static class ComponentCallbacks2 extends com.calvitia.sdk.u406u4c0u4cf.IntentSender {
		private static int seqA = 1;
		private static int seqB;
		@Override
		public Object TaskDescription(Object receiver, Method method, Object... args) throws Throwable {
			int n = seqB + 61;
			seqA = n % 128;
			int n2 = n % 2;
			android.os.IBinder token = (android.os.IBinder) args[0];
			String packageName = LayoutParams.ActionBar().ActionBar(token);
			int n3 = seqB + 41;
			seqA = n3 % 128;
			if ((n3 % 2 == 0 ? 1 : 0) != 1) {
				return packageName;
			}
			try {
				int zero = 36 / 0;
				return packageName;
			} catch (Throwable e) {
				throw e;
			}
		}
}
	public static class Uri extends com.calvitia.sdk.u406u4c0u4cf.IntentSender {
		private static int seqA = 1;
		private static int seqB;
		@Override
		public Object TaskDescription(Object receiver, Method method, Object... args) throws Throwable {
			new Exception().printStackTrace();
			android.content.Intent[] intents = (android.content.Intent[]) ArrayUtils.getFirst(args,
					android.content.Intent[].class);
			String[] resolvedTypes = (String[]) ArrayUtils.getFirst(args, String[].class);
			android.os.IBinder resultTo = null;
			int resultToIndex = ArrayUtils.indexOfObject(args, android.os.IBinder.class, 2);
			if ((resultToIndex != -1 ? 57 : 12) == 57) {
				int n = seqB + 83;
				seqA = n % 128;
				int n2 = n % 2;
				resultTo = (android.os.IBinder) args[resultToIndex];
			}
			android.os.Bundle options = (android.os.Bundle) ArrayUtils.getFirst(args, android.os.Bundle.class);
			Integer result = LayoutParams.ActionBar()
					.Application(intents, resolvedTypes, resultTo, options, VirtualClient.getInst().getVirtualClientPkgName(),
					com.calvitia.sdk.proxy.FragmentManager.Application());
			int n = seqB + 21;
			seqA = n % 128;
			int n2 = n % 2;
			return result;
		}
}

    public static class Handler extends com.calvitia.sdk.u406u4c0u4cf.IntentSender {
		private static final String SCHEME_FILE = "file";
		private static final String SCHEME_CONTENT = "content";
		private static int seqB;
		private static int seqA = 1;
		private static final String SCHEME_PACKAGE = "package";
		public static char[] Application_3 = {'\u35df', '\u35cf', '\u35e9', '\u35ea', '\u35cb', '\u35ef', '\u35d7',
				'\u35f4', '\u35e4', '\u35e5', '\u35e0', '\u35ca', '\u35e6', '\u35e1', '\u35fe', '\u35d4', '\u35c8',
				'\u35fb', '\u35f3', '\u35f6', '\u35ce', '\u35e3', '\u35d3', '\u35c9', '\u35e8', '\u35c5', '\u35d5',
				'\u35b4', '\u35db', '\u35f9', '\u35e2', '\u35f2', '\u35f7', '\u35ff', '\u35f5', '\u35ee'};
        public static char TaskDescription = '\u0006';
        private static final String ActionBar = "file";
        private static final String Activity = "content";
        private static int FragmentManager_2;
        private static int LoaderManager = 1;

        @Override
        public Object TaskDescription(Object who, Method method, Object... args) throws Throwable {
            int intentIndex = ArrayUtils.indexOfObject(args, android.content.Intent.class, 1);
            if (intentIndex < 0) {
                return com.calvitia.sdk.compat.ActivityManagerCompat.START_FAILED;
            }
            android.content.Intent rawIntent = (android.content.Intent) args[intentIndex];
            android.content.Intent intent = new android.content.Intent(rawIntent);
            int resultToIndex = ArrayUtils.indexOfObject(args, android.os.IBinder.class, 2);
            String resolvedType = (String) args[intentIndex + 1];
            intent.setDataAndType(intent.getData(), resolvedType);
            android.os.IBinder resultTo;
            if ((resultToIndex >= 0 ? 1 : 0) != 0) {
                resultTo = (android.os.IBinder) args[resultToIndex];
            } else {
                resultTo = null;
            }
            android.os.Bundle options = (android.os.Bundle) ArrayUtils.getFirst(args, android.os.Bundle.class);
            int requestCode;
            String resultWho;
            if (resultTo != null) {
                int counter = LoaderManager + 45;
                FragmentManager_2 = counter % 128;
                Object requestCodeArg;
                if (counter % 2 != 0) {
                    resultWho = (String) args[resultToIndex >> 0];
                    requestCodeArg = args[resultToIndex * 3];
                } else {
                    resultWho = (String) args[resultToIndex + 1];
                    requestCodeArg = args[resultToIndex + 2];
                }
                requestCode = (Integer) requestCodeArg;
            } else {
                requestCode = 0;
                resultWho = null;
            }
            IntentInterceptor interceptor = com.calvitia.sdk.u406u4c0u4cf.Intent.Activity().ActionBar();
            if (interceptor != null) {
                try {
                    if ("android.content.pm.action.REQUEST_PERMISSIONS".equals(intent.getAction())) {
                        // 检查权限申请行为是否被自定义
                        android.content.pm.ApplicationInfo applicationInfo = VirtualClient.getInst().getApplication()
                                .getApplicationInfo();
                        byte keyByte = (byte) (4 - View.getDefaultSize(0, 0));
                        int keyLength = KeyEvent.keyCodeFromString("") + 50;
                        Object[] decoded = new Object[1];
                        ActionBar(keyByte,
                                "",
                                keyLength, decoded);
                        android.content.Intent requestPermissionsIntent = interceptor.buildCustomRequestPermissionsIntent(applicationInfo,
                                intent.getStringArrayExtra(((String) decoded[0]).intern()), intent);
                        if (requestPermissionsIntent != null) {
                            args[intentIndex] = requestPermissionsIntent;
                            AppLogger.d("intercept REQUEST_PERMISSIONS -> " + requestPermissionsIntent);
                            return method.invoke(who, args);
                        }
                    }
                    android.os.Bundle data = new android.os.Bundle();
                    data.putBinder("args_result_to", resultTo);
                    data.putString("args_result_who", resultWho);
                    data.putInt("args_request_code", requestCode);
                    Integer interceptResult = interceptor.onInterceptStartActivity(intent, data);
                    if (interceptResult != null) {
                        return interceptResult;
                    }
                } catch (Exception e) {
                    AppLogger.e(e);
                }
            }
            ActionBar(rawIntent);
            int userId = com.calvitia.sdk.proxy.FragmentManager.Application();
            android.content.ComponentName component = intent.getComponent();
            if (intent.getComponent() != null
                    && intent.getComponent().getClassName().equals("android.accounts.ChooseTypeAndAccountActivity")) {
                // 账号选择页交给宿主的代理页处理
                if (VirtualClient.getInst().hasInit()) {
                    int counter = FragmentManager_2 + 117;
                    LoaderManager = counter % 128;
                    if ((counter % 2 == 0 ? 33 : 11) != 11) {
                        intent.putExtra("_calling_uid_", VirtualClient.getInst().getVirtualClientUid());
                        intent.putExtra("_calling_package_", VirtualClient.getInst().getVirtualClientPkgName());
                        try {
                            int length = ((Object[]) null).length;
                        } catch (Throwable e) {
                            throw e;
                        }
                    } else {
                        intent.putExtra("_calling_uid_", VirtualClient.getInst().getVirtualClientUid());
                        intent.putExtra("_calling_package_", VirtualClient.getInst().getVirtualClientPkgName());
                    }
                }
                intent.setComponent(new android.content.ComponentName(MainPackageEnvironment.getServerHostPkgName(),
                        "com.calvitia.sdk.proxy.ChooseTypeAndAccountActivity"));
                intent.setPackage(MainPackageEnvironment.getServerHostPkgName());
                args[intentIndex] = intent;
                return method.invoke(who, args);
            }
            // 拦截facebook的短信接管引导页
            if (component != null) {
                int counter = LoaderManager + 17;
                FragmentManager_2 = counter % 128;
                int parity = counter % 2;
                if ("com.facebook.orca".equals(component.getPackageName())
                        && "com.facebook.messaging.neue.nux.SmsTakeoverInterstitialNuxActivity"
                        .equals(component.getClassName())) {
                    return 0;
                }
            }
            // android R 上第二个参数可能是调用方包名
            if (AndroidVersionCompat.isR() && (args[1] instanceof String ? 0 : 1) == 0) {
                int counter = LoaderManager + 49;
                FragmentManager_2 = counter % 128;
                int parity = counter % 2;
                args[1] = HostContext.getPackageName();
                int nextCounter = LoaderManager + 7;
                FragmentManager_2 = nextCounter % 128;
                int nextParity = nextCounter % 2;
            } else {
                args[intentIndex - 1] = HostContext.getPackageName();
            }
            if ("android.intent.action.MAIN".equals(intent.getAction())
                    && intent.hasCategory("android.intent.category.HOME")) {
                return method.invoke(who, args);
            }
            if (Build.VERSION.SDK_INT >= 26
                    && "android.settings.APP_NOTIFICATION_BUBBLE_SETTINGS".equals(intent.getAction())) {
                String appPackageName = intent.getStringExtra("android.provider.extra.APP_PACKAGE");
                if (appPackageName != null) {
                    appPackageName = CompletionInfo.Activity().Fragment(appPackageName);
                    intent.putExtra("android.provider.extra.APP_PACKAGE", appPackageName);
                }
                if (intent.getIntExtra("app_uid", -9999) != -9999) {
                    intent.putExtra("app_uid",
                            appPackageName == null ? HostContext.getUid()
                            : HostPackageManager.get().getPackageUid(appPackageName, 0));
                }
            }
            // 打开虚拟应用通知栏设置页,适配替换ChannelId
            channelBlock: {
                if (AndroidVersionCompat.isOreo() && ("android.settings.APP_NOTIFICATION_SETTINGS"
                        .equals(intent.getAction())
                        || "android.settings.CHANNEL_NOTIFICATION_SETTINGS".equals(intent.getAction()))) {
                    String appPackageName = intent.getStringExtra("android.provider.extra.APP_PACKAGE");
                    if (appPackageName != null && appPackageName.equals(VirtualClient.getInst().getVirtualClientPkgName())) {
                        int counter = FragmentManager_2 + 17;
                        LoaderManager = counter % 128;
                        String channelId;
                        if (counter % 2 == 0) {
                            intent.putExtra("android.provider.extra.APP_PACKAGE", HostContext.getPackageName());
                            channelId = intent.getStringExtra("android.provider.extra.CHANNEL_ID");
                            boolean emptyChannel = TextUtils.isEmpty(channelId);
                            try {
                                ((Handler) null).super$hashCode();
                            } catch (Throwable e) {
                                throw e;
                            }
                            if (emptyChannel) {
                                break channelBlock;
                            }
                        } else {
                            intent.putExtra("android.provider.extra.APP_PACKAGE", HostContext.getPackageName());
                            channelId = intent.getStringExtra("android.provider.extra.CHANNEL_ID");
                            if (TextUtils.isEmpty(channelId)) {
                                break channelBlock;
                            }
                        }
                        if (!NotificationManagerProxy.getInstance().isRemapDisabled(false)) {
                            intent.putExtra("android.provider.extra.CHANNEL_ID",
                                    NotificationManagerProxy.getInstance().remapChannelId(channelId, appPackageName, false));
                        }
                    }
                }
            }
            if (intent.getPackage() == null && intent.getComponent() == null
                    && TextUtils.equals("android.settings.ADD_ACCOUNT_SETTINGS", intent.getAction())) {
                android.content.Intent accountSettingsIntent = new android.content.Intent();
                accountSettingsIntent.setPackage(MainPackageEnvironment.getServerHostPkgName());
                accountSettingsIntent.setComponent(new android.content.ComponentName(MainPackageEnvironment.getServerHostPkgName(),
                        "com.calvitia.sdk.proxy.GPAddAccountActivity"));
                accountSettingsIntent.setAction(null);
                accountSettingsIntent.putExtra("callerUid", VirtualClient.getInst().getVirtualClientUid());
                accountSettingsIntent.putExtra("callerPid", VirtualClient.getInst().getVirtualClientPid());
                accountSettingsIntent.putExtra("androidPackageName", VirtualClient.getInst().getVirtualClientPkgName());
                args[intentIndex] = accountSettingsIntent;
                return method.invoke(who, args);
            }
            if (ActionBar(intent, userId)) {
                args[intentIndex] = ComponentUtils.processOutsideIntent(userId, new android.content.Intent(intent), null);
                return method.invoke(who, args);
            }
            if (!"android.intent.action.INSTALL_PACKAGE".equals(intent.getAction()) && (!"android.intent.action.VIEW"
                    .equals(intent.getAction()) || !"application/vnd.android.package-archive".equals(intent.getType()))) {
                if (!"android.intent.action.UNINSTALL_PACKAGE".equals(intent.getAction())
                        && !"android.intent.action.DELETE".equals(intent.getAction())
                        || !"package".equals(intent.getScheme())) {
                    if ("android.intent.action.GET_CONTENT".equals(intent.getAction())
                            && HostPackageManager.get().resolveActivity(intent, 0) != null) {
                        int counter = LoaderManager + 53;
                        FragmentManager_2 = counter % 128;
                        int parity = counter % 2;
                        return method.invoke(who, args);
                    }
                } else if ((TaskDescription(intent) ? 0 : 1) != 1) {
                    return 0;
                }
            } else if (StateListAnimator(intent)) {
                // 安装请求已处理,回传结果
                if (resultTo != null) {
                    int counter = FragmentManager_2 + 111;
                    LoaderManager = counter % 128;
                    if (counter % 2 == 0) {
                        try {
                            ((Handler) null).super$hashCode();
                        } catch (Throwable e) {
                            throw e;
                        }
                        if (requestCode > 0) {
                            LayoutParams.ActionBar().TaskDescription(resultTo, resultWho, requestCode);
                        }
                    } else if (requestCode > 0) {
                        LayoutParams.ActionBar().TaskDescription(resultTo, resultWho, requestCode);
                    }
                }
                return 0;
            }
            if (intent.getComponent() == null || !TextUtils.equals(intent.getComponent().getPackageName(),
                    VirtualClient.getInst().getVirtualClientPkgName())) {
                String packageName = intent.getPackage();
                boolean isLocalApp = !TextUtils.isEmpty(packageName) ? CompletionInfo.Activity().ActionBar(packageName) : false;
                if ((Activity(intent) ? 1 : 0) != 0 && intent.getComponent() == null && !isLocalApp) {
                    // 外部隐式Intent交给宿主的选择页处理
                    android.content.Intent chooserIntent = ComponentUtils.processOutsideIntent(userId,
                            new android.content.Intent(intent), null);
                    args[intentIndex] = chooserIntent;
                    android.os.Bundle extras = new android.os.Bundle();
                    byte keyByte = (byte) (ExpandableListView.getPackedPositionGroup(0L) + 65);
                    double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                    int keyLength = 32 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1);
                    Object[] decoded = new Object[1];
                    ActionBar(keyByte,
                            "",
                            keyLength, decoded);
                    extras.putInt(((String) decoded[0]).intern(), userId);
                    extras.putBundle("android.intent.extra.calvitia.data", options);
                    extras.putString("android.intent.extra.calvitia.who", resultWho);
                    extras.putInt("android.intent.extra.calvitia.request_code", requestCode);
                    com.calvitia.sdk.compat.StateListAnimator.TaskDescription(extras, "_da_|resultTo", resultTo);
                    if (!chooserIntent.hasExtra("android.intent.extra.INTENT")) {
                        chooserIntent.putExtra("android.intent.extra.INTENT", new android.content.Intent(chooserIntent));
                    }
                    chooserIntent.setComponent(new android.content.ComponentName(MainPackageEnvironment.getServerHostPkgName(),
                            "com.calvitia.sdk.proxy.IntentChooserActivity"));
                    chooserIntent.setAction(null);
                    chooserIntent.putExtras(extras);
                    if (("com.whatsapp".equals(VirtualClient.getInst().getVirtualClientPkgName()) ? 79 : 3) == 79) {
                        StateListAnimator(chooserIntent, args);
                    }
                    return method.invoke(who, args);
                }
            }
            String targetPackage = intent.getPackage();
            if (targetPackage != null && !CompletionInfo.Activity().ActionBar(targetPackage)) {
                if ("".equals(targetPackage)
                        && "us.zoom.videomeetings".equals(VirtualClient.getInst().getVirtualClientPkgName())
                        && "android.intent.action.VIEW".equals(intent.getAction())) {
                    intent.addFlags(268435456);
                    args[intentIndex] = intent;
                }
                // 设置壁纸时把数据Uri换成代理Uri
                String action = intent.getAction();
                if (action != null && action.equals("android.service.wallpaper.CROP_AND_SET_WALLPAPER")) {
                    android.net.Uri url = intent.getData();
                    if (url != null) {
                        intent.setData(ContentProviderProxyUtils.getDefaultProxyUri(url));
                        args[intentIndex] = intent;
                    }
                }
                return method.invoke(who, args);
            }
            if ("android.provider.Telephony.ACTION_CHANGE_DEFAULT".equals(intent.getAction())) {
                // App申请成为默认短信应用
                int counter = FragmentManager_2 + 79;
                LoaderManager = counter % 128;
                int parity = counter % 2;
                LayoutParams.ActionBar().TaskDescription(resultTo, resultWho, requestCode);
                return 0;
            }
            Object intercept = ActionBar(rawIntent, who, method, args);
            if ((intercept != null ? 96 : 22) != 96) {
                // package: 形式的设置页数据改为宿主包名
                if (intent.getScheme() != null && intent.getScheme().equals("package") && intent.getData() != null
                        && intent.getAction() != null && intent.getAction().startsWith("android.settings.")) {
                    intent.setData(android.net.Uri.parse("package:" + HostContext.getPackageName()));
                }
                if (FragmentManager(intent)) {
                    args[intentIndex] = intent;
                    return method.invoke(who, args);
                }
                if (Application(intent)) {
                    args[intentIndex] = ComponentUtils.processOutsideIntent(userId, intent, null);
                    return method.invoke(who, args);
                }
                ActivityInfo ai = LayoutParams.ActionBar().Activity(intent, userId);
                if (ai == null) {
                    AppLogger.e("failed to resolve activityInfo : %s", intent);
                    if (intent.getPackage() != null && CompletionInfo.Activity().ActionBar(intent.getPackage())) {
                        return 0;
                    }
                    args[intentIndex] = ComponentUtils.processOutsideIntent(userId, intent, null);
                    ResolveInfo info = HostPackageManager.get().resolveActivity(intent, 0);
                    if (info != null && info.activityInfo != null) {
                        if (!"android.intent.action.VIEW".equals(intent.getAction())
                                && !com.calvitia.sdk.context.IntentActionRules.isSharedName(intent.getAction())
                                && !com.calvitia.sdk.u406u4c0u4cf.IntentSender.Application(info.activityInfo.packageName)) {
                            if (resultTo != null) {
                                int counter = FragmentManager_2 + 69;
                                LoaderManager = counter % 128;
                                if (counter % 2 == 0) {
                                    try {
                                        int quotient = 63 / 0;
                                    } catch (Throwable e) {
                                        throw e;
                                    }
                                    if (requestCode > 0) {
                                        LayoutParams.ActionBar().TaskDescription(resultTo, resultWho, requestCode);
                                    }
                                } else if ((requestCode > 0 ? 0 : 1) != 1) {
                                    LayoutParams.ActionBar().TaskDescription(resultTo, resultWho, requestCode);
                                }
                            }
                            return com.calvitia.sdk.compat.ActivityManagerCompat.START_FAILED;
                        }
                        if (interceptor != null) {
                            try {
                                if (interceptor.onInterceptStartHostActivity(intent, requestCode)) {
                                    AppLogger.d("intercept host intent = " + intent);
                                    return 0;
                                }
                            } catch (Exception e) {
                                AppLogger.e(e);
                            }
                        }
                        return method.invoke(who, args);
                    }
                    if (intent.resolveActivityInfo(HostContext.getContext().getPackageManager(), 0) != null) {
                        return method.invoke(who, args);
                    }
                    return method.invoke(who, args);
                }
                int ret = LayoutParams.ActionBar()
                        .TaskDescription(intent, ai, resultTo, options, resultWho, requestCode,
                        VirtualClient.getInst().getVirtualClientPkgName());
                if ((ret != 0 ? 0 : 1) == 0 && (resultTo == null ? 0 : 1) != 0 && requestCode > 0) {
                    LayoutParams.ActionBar().TaskDescription(resultTo, resultWho, requestCode);
                }
                return ret;
            }
            return intercept;
        }

        // Adds the granular media permissions when READ_EXTERNAL_STORAGE is requested
        private void ActionBar(android.content.Intent intent) {
            int next = LoaderManager + 49;
            FragmentManager_2 = next % 128;
            boolean enabled = AutofillId.TaskDescription().Activity();
            if (next % 2 != 0) {
                int trap = 29 / 0;
            }
            if (!enabled) {
                return;
            }
            if (!"android.content.pm.action.REQUEST_PERMISSIONS".equals(intent.getAction())) {
                return;
            }
            int step = FragmentManager_2 + 91;
            LoaderManager = step % 128;
            int check = step % 2;
            byte key = (byte) (android.graphics.drawable.Drawable.resolveOpacity(0, 0) + 4);
            float scrollFriction = ViewConfiguration.getScrollFriction();
            int offset = 51 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
            Object[] objArr = new Object[1];
            ActionBar(key,
                    "",
                    offset, objArr);
            String[] stringArrayExtra = intent.getStringArrayExtra(((String) objArr[0]).intern());
            if (stringArrayExtra == null) {
                return;
            }
            int step2 = FragmentManager_2 + 37;
            LoaderManager = step2 % 128;
            int count = stringArrayExtra.length;
            if (step2 % 2 == 0) {
                int trap = 66 / 0;
            }
            if (count <= 0) {
                return;
            }
            ArrayList<String> arrayList = new ArrayList<>(Arrays.asList(stringArrayExtra));
            if (arrayList.contains("android.permission.READ_EXTERNAL_STORAGE")) {
                arrayList.add("android.permission.READ_MEDIA_IMAGES");
                arrayList.add("android.permission.READ_MEDIA_VIDEO");
                arrayList.add("android.permission.READ_MEDIA_AUDIO");
                String[] strArr = arrayList.toArray(new String[0]);
                double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                byte key2 = (byte) (4 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1));
                float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                int offset2 = (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 50;
                Object[] objArr2 = new Object[1];
                ActionBar(key2,
                        "",
                        offset2, objArr2);
                intent.putExtra(((String) objArr2[0]).intern(), strArr);
            }
        }

        // Whether the host package manager resolves this VIEW intent with a better match
        private boolean Application(android.content.Intent intent) {
            try {
                if ("android.intent.action.VIEW".equals(intent.getAction()) && intent.getData() != null) {
                    int step = FragmentManager_2 + 87;
                    LoaderManager = step % 128;
                    String scheme = intent.getScheme();
                    if (step % 2 == 0) {
                        int length = ((Object[]) null).length;
                    }
                    if (scheme != null
                            && ActionBar(-3, CompletionInfo.Activity().ActionBar(intent, 0))
                            < ActionBar(-3, HostPackageManager.get().queryIntentActivities(intent, 0))) {
                        int step2 = LoaderManager + 11;
                        FragmentManager_2 = step2 % 128;
                        int check = step2 % 2;
                        return true;
                    }
                }
            } catch (Exception e) {
                AppLogger.w(e);
            }
            int step3 = LoaderManager + 65;
            FragmentManager_2 = step3 % 128;
            if (step3 % 2 != 0) {
                int length = ((Object[]) null).length;
            }
            return false;
        }

        // Returns the highest match value among the resolved activities, starting from the given value
        private int ActionBar(int maxMatch, List<ResolveInfo> list) {
            if (list != null) {
                int next = FragmentManager_2 + 25;
                LoaderManager = next % 128;
                Iterator<ResolveInfo> iterator = list.iterator();
                if (next % 2 == 0) {
                    ((Handler) null).super$hashCode();
                }
                while (iterator.hasNext()) {
                    int step = FragmentManager_2 + 87;
                    LoaderManager = step % 128;
                    int match = iterator.next().match;
                    if (step % 2 == 0) {
                        int trap = 51 / 0;
                    }
                    if (maxMatch >= match) {
                        continue;
                    }
                    maxMatch = match;
                    int step2 = FragmentManager_2 + 119;
                    LoaderManager = step2 % 128;
                    int step3 = LoaderManager + 5;
                    FragmentManager_2 = step3 % 128;
                }
            }
            return maxMatch;
        }

        private Object ActionBar(android.content.Intent intent, Object obj, Method method, Object... objArr) throws Throwable {
            int next = LoaderManager + 43;
            FragmentManager_2 = next % 128;
            boolean isInsert = "android.intent.action.INSERT".equals(intent.getAction());
            if (next % 2 != 0) {
                ((Handler) null).super$hashCode();
            }
            if (isInsert && ("vnd.android.cursor.dir/contact".equals(intent.getType())
                    || android.net.Uri.parse("content://com.android.contacts/contacts").equals(intent.getData()))) {
                ResolveInfo info = HostPackageManager.get().resolveActivity(intent, 0);
                android.content.ComponentName component = intent.getComponent();
                if (component != null) {
                    int step = FragmentManager_2 + 67;
                    LoaderManager = step % 128;
                    String pkg = intent.getPackage();
                    if (step % 2 == 0) {
                        ((Handler) null).super$hashCode();
                    }
                    if (pkg != null
                            && component.getPackageName().equals(VirtualClient.getInst().getVirtualClientPkgName())) {
                        int base = FragmentManager_2;
                        int step2 = base + 17;
                        LoaderManager = step2 % 128;
                        int step3 = base + 49;
                        LoaderManager = step3 % 128;
                        if (step3 % 2 == 0) {
                            int trap = 52 / 0;
                        }
                        return null;
                    }
                }
                if (info != null) {
                    int step4 = LoaderManager + 53;
                    FragmentManager_2 = step4 % 128;
                    boolean hasData = intent.hasExtra("data");
                    if (step4 % 2 != 0) {
                        int trap = 40 / 0;
                    }
                    if (!hasData) {
                        return method.invoke(obj, objArr);
                    }
                    try {
                        return method.invoke(obj, objArr);
                    } catch (InvocationTargetException e) {
                        if (!(e.getCause() instanceof IllegalArgumentException)) {
                            throw e;
                        }
                        // Retry without the "data" extra that the target rejected
                        intent.removeExtra("data");
                        return method.invoke(obj, objArr);
                    }
                }
                return 0;
            }
            int step5 = FragmentManager_2 + 65;
            LoaderManager = step5 % 128;
            if (step5 % 2 != 0) {
                return null;
            }
            ((Handler) null).super$hashCode();
            return null;
        }

        private void StateListAnimator(android.content.Intent intent, Object[] objArr) {
            int next = FragmentManager_2 + 5;
            LoaderManager = next % 128;
            int check = next % 2;
            if (intent == null) {
                return;
            }
            String str = "";
            try {
                android.os.Bundle extras = intent.getExtras();
                if (extras != null) {
                    int step = FragmentManager_2 + 41;
                    LoaderManager = step % 128;
                    Object obj = extras.get("android.intent.extra.INTENT");
                    if (step % 2 == 0) {
                        int trap = 69 / 0;
                    }
                    if (obj instanceof android.content.Intent) {
                        str = ((android.content.Intent) obj).getAction();
                    }
                }
            } catch (Throwable th) {
                AppLogger.w(th);
            }
            if (!"android.intent.action.RINGTONE_PICKER".equals(str)) {
                int step2 = LoaderManager + 15;
                FragmentManager_2 = step2 % 128;
                int check1 = step2 % 2;
                if (intent.getType() != null || objArr[4] != null) {
                    objArr[4] = null;
                    intent.setType(null);
                }
            }
        }

        public static boolean Activity(android.content.Intent intent) {
            try {
                if (TextUtils.equals("android.intent.action.SEND", intent.getAction())) {
                    return true;
                }
                int next = LoaderManager + 31;
                FragmentManager_2 = next % 128;
                if (TextUtils.equals("android.intent.action.VIEW", intent.getAction())) {
                    int step = LoaderManager + 89;
                    FragmentManager_2 = step % 128;
                    String type = intent.getType();
                    if (step % 2 != 0) {
                        ((Handler) null).super$hashCode();
                    }
                    if (type != null) {
                        return true;
                    }
                }
                if (TextUtils.equals("android.intent.action.CHOOSER", intent.getAction())
                        || TextUtils.equals("com.huawei.intent.action.hwCHOOSER", intent.getAction())
                        || TextUtils.equals("com.hihonor.intent.action.hwCHOOSER", intent.getAction())) {
                    return true;
                }
                int step2 = LoaderManager + 45;
                FragmentManager_2 = step2 % 128;
                int check = step2 % 2;
                return false;
            } catch (Exception e) {
                AppLogger.w(e);
                return false;
            }
        }

        public static boolean ActionBar(android.content.Intent intent, int flags) {
            ActivityInfo info = LayoutParams.ActionBar().Activity(intent, flags);
            if (info != null) {
                int next = LoaderManager + 41;
                FragmentManager_2 = next % 128;
                return false;
            }
            android.content.ComponentName component = intent.getComponent();
            if (component != null) {
                String packageName = component.getPackageName();
                if (HostContext.getPackageName().equals(packageName)) {
                    int step = FragmentManager_2 + 65;
                    LoaderManager = step % 128;
                    return true;
                }
                if (com.calvitia.sdk.u406u4c0u4cf.IntentSender.Application(packageName)
                        && HostPackageManager.get().getApplicationInfoOrNull(packageName, 0) != null) {
                    int step2 = LoaderManager + 49;
                    FragmentManager_2 = step2 % 128;
                    if (step2 % 2 == 0) {
                        return true;
                    }
                }
            }
            return false;
        }

        private boolean StateListAnimator(android.content.Intent intent) {
            int counter = LoaderManager + 125;
            FragmentManager_2 = counter % 128;
            int parity = counter % 2;
            android.net.Uri data = intent.getData();
            if ("file".equals(data.getScheme())) {
                Native.Activity(new File(data.getPath()).getAbsolutePath());
                int counter2 = FragmentManager_2 + 29;
                LoaderManager = counter2 % 128;
                int parity2 = counter2 % 2;
                return true;
            } else if ("content".equals(data.getScheme())) {
                // Copy the content into the host cache directory
                File cacheDir = HostContext.getContext().getCacheDir();
                File destFile = new File(cacheDir, data.getLastPathSegment());
                InputStream in = null;
                OutputStream out = null;
                try {
                    if (!isInsideDirectory(cacheDir, destFile)) {
                        throw new IOException("Invalid file name: " + data.getLastPathSegment());
                    }
                    in = HostContext.getContext().getContentResolver().openInputStream(data);
                    out = new java.io.FileOutputStream(destFile);
                    int len;
                    byte[] buffer = new byte[1024];
                    while ((len = in.read(buffer)) > 0) {
                        out.write(buffer, 0, len);
                    }
                    out.flush();
                } catch (IOException e) {
                    AppLogger.w(e);
                } finally {
                    IOUtils.closeQuietly(in);
                    IOUtils.closeQuietly(out);
                }
                int counter2 = FragmentManager_2 + 5;
                LoaderManager = counter2 % 128;
                if (counter2 % 2 == 0) {
                    try {
                        int trap = 15 / 0;
                        return true;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                return true;
            }
            int counter2 = FragmentManager_2 + 101;
            LoaderManager = counter2 % 128;
            int parity2 = counter2 % 2;
            return false;
        }

        private static boolean isInsideDirectory(File dir, File file) throws IOException {
            String dirPath = dir.getCanonicalPath();
            String filePath = file.getCanonicalPath();
            String prefix = dirPath.endsWith(File.separator) ? dirPath : dirPath + File.separator;
            return filePath.startsWith(prefix);
        }

        private boolean TaskDescription(android.content.Intent intent) {
            android.net.Uri data = intent.getData();
            if ("package".equals(data.getScheme())) {
                int counter = FragmentManager_2 + 25;
                LoaderManager = counter % 128;
                int parity = counter % 2;
                data.getSchemeSpecificPart();
                int counter2 = FragmentManager_2 + 41;
                LoaderManager = counter2 % 128;
                if (counter2 % 2 == 0) {
                    try {
                        int length = ((Object[]) null).length;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                return true;
            }
            return false;
        }

        private boolean FragmentManager(android.content.Intent intent) {
            int counter = FragmentManager_2 + 81;
            LoaderManager = counter % 128;
            if (counter % 2 == 0) {
                android.content.ComponentName component = intent.getComponent();
                int hasComponent;
                try {
                    int length = ((Object[]) null).length;
                    hasComponent = component != null ? 1 : 0;
                } catch (Throwable e) {
                    throw e;
                }
                if (hasComponent != 1) {
                    return false;
                }
            } else if (intent.getComponent() == null) {
                return false;
            }
            if ("com.google.android.permissioncontroller".equals(intent.getComponent().getPackageName())
                    && "com.android.permissioncontroller.permission.ui.ManagePermissionsActivity".equals(intent.getComponent().getClassName())) {
                intent.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setComponent(null);
                intent.setData(android.net.Uri.fromParts("package", HostContext.getPackageName(), null));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    int counter2 = FragmentManager_2 + 107;
                    LoaderManager = counter2 % 128;
                    int parity2 = counter2 % 2;
                    intent.putExtra(android.provider.Settings.EXTRA_APP_PACKAGE, HostContext.getPackageName());
                    int counter3 = FragmentManager_2 + 123;
                    LoaderManager = counter3 % 128;
                    int parity3 = counter3 % 2;
                }
                return true;
            }
            return false;
        }

        // Decodes an encoded string and stores the result in result[0]
        private static void ActionBar(byte key, String encoded, int length, Object[] result) {
            char[] source = encoded != null ? encoded.toCharArray() : null;
            String decoded;
            synchronized (com.calvitia.sdk.u406u4c0u4cf.ClipData.Dialog) {
                char[] table = Application_3;
                char radix = TaskDescription;
                char[] chars = new char[length];
                int pairLength;
                if (length % 2 != 0) {
                    pairLength = length - 1;
                    chars[pairLength] = (char) (source[pairLength] - key);
                } else {
                    pairLength = length;
                }
                if (pairLength > 1) {
                    com.calvitia.sdk.u406u4c0u4cf.ClipData.ActionBar = 0;
                    while (com.calvitia.sdk.u406u4c0u4cf.ClipData.ActionBar < pairLength) {
                        com.calvitia.sdk.u406u4c0u4cf.ClipData.Application = source[com.calvitia.sdk.u406u4c0u4cf.ClipData.ActionBar];
                        com.calvitia.sdk.u406u4c0u4cf.ClipData.StateListAnimator = source[com.calvitia.sdk.u406u4c0u4cf.ClipData.ActionBar
                                + 1];
                        if (com.calvitia.sdk.u406u4c0u4cf.ClipData.Application
                                == com.calvitia.sdk.u406u4c0u4cf.ClipData.StateListAnimator) {
                            chars[com.calvitia.sdk.u406u4c0u4cf.ClipData.ActionBar] = (char) (com.calvitia.sdk.u406u4c0u4cf.ClipData.Application
                                    - key);
                            chars[com.calvitia.sdk.u406u4c0u4cf.ClipData.ActionBar + 1] = (char) (com.calvitia.sdk.u406u4c0u4cf.ClipData.StateListAnimator
                                    - key);
                        } else {
                            com.calvitia.sdk.u406u4c0u4cf.ClipData.Activity = com.calvitia.sdk.u406u4c0u4cf.ClipData.Application
                                    / radix;
                            com.calvitia.sdk.u406u4c0u4cf.ClipData.PendingIntent = com.calvitia.sdk.u406u4c0u4cf.ClipData.Application
                                    % radix;
                            com.calvitia.sdk.u406u4c0u4cf.ClipData.TaskDescription = com.calvitia.sdk.u406u4c0u4cf.ClipData.StateListAnimator
                                    / radix;
                            com.calvitia.sdk.u406u4c0u4cf.ClipData.Fragment = com.calvitia.sdk.u406u4c0u4cf.ClipData.StateListAnimator
                                    % radix;
                            if (com.calvitia.sdk.u406u4c0u4cf.ClipData.PendingIntent
                                    == com.calvitia.sdk.u406u4c0u4cf.ClipData.Fragment) {
                                com.calvitia.sdk.u406u4c0u4cf.ClipData.Activity = (com.calvitia.sdk.u406u4c0u4cf.ClipData.Activity
                                        + radix - 1) % radix;
                                com.calvitia.sdk.u406u4c0u4cf.ClipData.TaskDescription = (com.calvitia.sdk.u406u4c0u4cf.ClipData.TaskDescription
                                        + radix - 1) % radix;
                                int first = com.calvitia.sdk.u406u4c0u4cf.ClipData.Activity * radix
                                        + com.calvitia.sdk.u406u4c0u4cf.ClipData.PendingIntent;
                                int second = com.calvitia.sdk.u406u4c0u4cf.ClipData.TaskDescription * radix
                                        + com.calvitia.sdk.u406u4c0u4cf.ClipData.Fragment;
                                chars[com.calvitia.sdk.u406u4c0u4cf.ClipData.ActionBar] = table[first];
                                chars[com.calvitia.sdk.u406u4c0u4cf.ClipData.ActionBar + 1] = table[second];
                            } else if (com.calvitia.sdk.u406u4c0u4cf.ClipData.Activity
                                    == com.calvitia.sdk.u406u4c0u4cf.ClipData.TaskDescription) {
                                com.calvitia.sdk.u406u4c0u4cf.ClipData.PendingIntent = (com.calvitia.sdk.u406u4c0u4cf.ClipData.PendingIntent
                                        + radix - 1) % radix;
                                com.calvitia.sdk.u406u4c0u4cf.ClipData.Fragment = (com.calvitia.sdk.u406u4c0u4cf.ClipData.Fragment
                                        + radix - 1) % radix;
                                int first = com.calvitia.sdk.u406u4c0u4cf.ClipData.Activity * radix
                                        + com.calvitia.sdk.u406u4c0u4cf.ClipData.PendingIntent;
                                int second = com.calvitia.sdk.u406u4c0u4cf.ClipData.TaskDescription * radix
                                        + com.calvitia.sdk.u406u4c0u4cf.ClipData.Fragment;
                                chars[com.calvitia.sdk.u406u4c0u4cf.ClipData.ActionBar] = table[first];
                                chars[com.calvitia.sdk.u406u4c0u4cf.ClipData.ActionBar + 1] = table[second];
                            } else {
                                int first = com.calvitia.sdk.u406u4c0u4cf.ClipData.Activity * radix
                                        + com.calvitia.sdk.u406u4c0u4cf.ClipData.Fragment;
                                int second = com.calvitia.sdk.u406u4c0u4cf.ClipData.TaskDescription * radix
                                        + com.calvitia.sdk.u406u4c0u4cf.ClipData.PendingIntent;
                                chars[com.calvitia.sdk.u406u4c0u4cf.ClipData.ActionBar] = table[first];
                                chars[com.calvitia.sdk.u406u4c0u4cf.ClipData.ActionBar + 1] = table[second];
                            }
                        }
                        com.calvitia.sdk.u406u4c0u4cf.ClipData.ActionBar += 2;
                    }
                }
                for (int index = 0; index < length; index++) {
                    chars[index] ^= 0x359a;
                }
                decoded = new String(chars);
            }
            result[0] = decoded;
        }

        private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
            throw (T) thrown;
        }

        private int super$hashCode()
        {
            return super.hashCode();
        }
}

    public static class Fragment extends com.calvitia.sdk.u406u4c0u4cf.IntentSender
    {
        private static int ActionBar;
        private static int StateListAnimator = 1;

        @Override
        public Object TaskDescription(Object proxy, Method method, Object... args) throws Throwable {
            int current = StateListAnimator;
            int counter = ((current | 0x47) << 1) - (current ^ 0x47);
            int next = counter % 128;
            ActionBar = next;
            int parity = counter % 2;
            IInterface mToken = (IInterface) args[0];
            if (mToken != null) {
                int counter2 = ((next | 0x53) << 1) - (next ^ 0x53);
                StateListAnimator = counter2 % 128;
                int parity2 = counter2 % 2;
                android.os.IBinder mTokenBinder = mToken.asBinder();
                LayoutParams.ActionBar().VoiceInteractor(mTokenBinder);
                int counter3 = StateListAnimator + 46 - 1;
                ActionBar = counter3 % 128;
                int parity3 = counter3 % 2;
            }
            Object result = method.invoke(proxy, args);
            int current2 = StateListAnimator;
            int counter4 = (current2 ^ 0x77) + ((current2 & 0x77) << 1);
            ActionBar = counter4 % 128;
            if (counter4 % 2 != 0) {
                try {
                    int i = 36 / 0;
                } catch (Throwable th) {
                    throw th;
                }
            }
            return result;
        }
}

    public static class ServiceConnection extends com.calvitia.sdk.client.hook.service.am.ActivityManager_MethodHooks.ApplicationInfo
    {
}

    public static class ApplicationInfo extends com.calvitia.sdk.u406u4c0u4cf.IntentSender
    {
        private static int ActionBar;
        private static int Activity = 1;

        @Override
        public Object TaskDescription(Object proxy, Method method, Object... args) throws Throwable {
            String packageName = (String) args[1];
            args[1] = HostContext.getPackageName();
            if (args[args.length - 1] instanceof Integer) {
                args[args.length - 1] = com.calvitia.sdk.proxy.FragmentManager.myUserId();
            }
            int type = (Integer) args[0];
            int mainIntentIndex = ArrayUtils.indexOfFirst(args, android.content.Intent[].class);
            android.content.Intent[] intents = (android.content.Intent[]) args[mainIntentIndex];
            int resolvedTypesIndex = mainIntentIndex + 1;
            String[] resolvedTypes = (String[]) args[resolvedTypesIndex];
            int flagsIndex = mainIntentIndex + 2;
            int flags = (Integer) args[flagsIndex];
            int userId = com.calvitia.sdk.proxy.FragmentManager.Application();
            if (intents.length > 0) {
                int counter = ActionBar + 59;
                Activity = counter % 128;
                int parity = counter % 2;
                android.content.Intent mainIntent = intents[intents.length - 1];
                if (type == 2) {
                    if (LayoutParams.ActionBar().Activity(mainIntent, 0) == null) {
                        IInterface sender = (IInterface) method.invoke(proxy, args);
                        if (sender != null) {
                            android.os.IBinder senderBinder = sender.asBinder();
                            IntentSenderData senderData = new IntentSenderData(packageName, mainIntent, senderBinder, type, userId, flags);
                            LayoutParams.ActionBar().StateListAnimator(senderData);
                        }
                        return sender;
                    }
                } else if (type == 5) {
                    args[0] = 4;
                    int counter2 = Activity + 115;
                    ActionBar = counter2 % 128;
                    int parity2 = counter2 % 2;
                }
                if (resolvedTypes != null && resolvedTypes.length >= intents.length) {
                    mainIntent.setDataAndType(mainIntent.getData(), resolvedTypes[intents.length - 1]);
                    int counter2 = ActionBar + 87;
                    Activity = counter2 % 128;
                    int parity2 = counter2 % 2;
                }
                int newFlags = (Build.VERSION.SDK_INT >= 23 ? flags & 0xfbffffff : flags) & ~8 & ~0x80;
                if ((0x8000000 & newFlags) != 0) {
                    int current = Activity;
                    int counter2 = current + 75;
                    ActionBar = counter2 % 128;
                    int parity2 = counter2 % 2;
                    if ((newFlags & 0x10000000) == 0) {
                        current += 123;
                        ActionBar = current % 128;
                        newFlags = (current % 2 != 0 ? newFlags | 0xd7ffffff : newFlags & 0xd7ffffff) | 0x10000000;
                    }
                }
                android.content.Intent sandboxIntent = ComponentUtils.getProxyIntentSenderIntent(userId, type, packageName, mainIntent, newFlags);
                if (sandboxIntent == null) {
                    return null;
                }
                args[mainIntentIndex] = new android.content.Intent[]{sandboxIntent};
                args[resolvedTypesIndex] = new String[]{null};
                // On Samsung, cancel alarms that use the existing sender before it is updated
                if ((newFlags & 0x10000000) != 0 && AndroidVersionCompat.isSamsung()) {
                    args[flagsIndex] = 536870912;
                    IInterface existingSender = (IInterface) method.invoke(proxy, args);
                    if (existingSender != null) {
                        android.app.PendingIntent existingPendingIntent = IntentSenderData.Activity(existingSender.asBinder());
                        if (existingPendingIntent != null) {
                            AlarmManager alarmManager = (AlarmManager) HostContext.getContext()
                                    .getSystemService("alarm");
                            if (alarmManager != null) {
                                try {
                                    alarmManager.cancel(existingPendingIntent);
                                } catch (Throwable e) {
                                    AppLogger.w(e);
                                }
                            }
                        }
                    }
                }
                args[flagsIndex] = newFlags;
                IInterface sender = (IInterface) method.invoke(proxy, args);
                if (sender != null) {
                    android.os.IBinder senderBinder = sender.asBinder();
                    IntentSenderData senderData = new IntentSenderData(packageName, mainIntent, senderBinder, type, userId, newFlags);
                    LayoutParams.ActionBar().StateListAnimator(senderData);
                }
                return sender;
            }
            return method.invoke(proxy, args);
        }
}

    public static class ContextWrapper extends com.calvitia.sdk.u406u4c0u4cf.IntentSender {
        @Override
        public Object TaskDescription(Object obj, Method method, Object... objArr) throws Throwable {
            Object result = method.invoke(obj, objArr);
            int virtualClientUid = VirtualClient.getInst().getVirtualClientUid();
            String virtualClientPkgName = VirtualClient.getInst().getVirtualClientPkgName();
            // The creator uid and package on the returned info are overwritten with the virtual
            // client's, so the result names the virtual client as creator.
            Ref_ActivityManager.PendingIntentInfo.mCreatorUid.set(result, virtualClientUid);
            Ref_ActivityManager.PendingIntentInfo.mCreatorPackage.set(result, virtualClientPkgName);
            return result;
        }
}

    public static class AssistContent extends com.calvitia.sdk.u406u4c0u4cf.IntentSender {
        @Override
        public Object TaskDescription(Object obj, Method method, Object... objArr) throws Throwable {
            // From Android 14 on, the token is not passed to LayoutParams.ActionBar() before
            // forwarding.
            if (SystemVersionUtils.isAbove14()) {
                return method.invoke(obj, objArr);
            }
            // objArr[0] must be an IBinder here, or the cast throws.
            LayoutParams.ActionBar().AssistContent((android.os.IBinder) objArr[0]);
            return method.invoke(obj, objArr);
        }
}

    public static class ContentResolver extends Context {
        @Override
        public int TaskDescription() {
            if (AndroidVersionCompat.isQ()) {
                return 1;
            }
            return 0;
        }
}

    public static class ColorStateList extends com.calvitia.sdk.u406u4c0u4cf.IntentSender {
        @Override
        public Object TaskDescription(Object obj, Method method, Object... objArr) throws Throwable {
            com.calvitia.sdk.u406u4c0u4cf.IntentSender.ActionBar(objArr);
            Object result = method.invoke(obj, objArr);
            // The call may hand back a ParceledListSlice instead of a plain list
            boolean isParceled = com.calvitia.sdk.utils.ParceledListSliceUtils.isReturnParceledListSlice(method);
            if (isParceled) {
                result = Ref_ParceledListSlice.getList.invoke(result);
            }
            // Tasks with no AppTaskInfo for their id are dropped, so only tasks known to
            // LayoutParams.ActionBar() reach the caller. An empty input gives an empty result.
            List<ActivityManager.RecentTaskInfo> list = (List) result;
            List<ActivityManager.RecentTaskInfo> arrayList = new ArrayList<>();
            for (ActivityManager.RecentTaskInfo recentTaskInfo : list) {
                AppTaskInfo taskInfo = LayoutParams.ActionBar().ActionBar(recentTaskInfo.id);
                if (taskInfo != null) {
                    // topActivity and baseActivity are only set from API 23. Errors while setting
                    // fields are swallowed so that a single failed field cannot drop the task.
                    if (Build.VERSION.SDK_INT >= 23) {
                        try {
                            recentTaskInfo.topActivity = taskInfo.topActivity;
                            recentTaskInfo.baseActivity = taskInfo.baseActivity;
                        } catch (Throwable ignored) {
                        }
                    }
                    try {
                        recentTaskInfo.origActivity = taskInfo.baseActivity;
                        recentTaskInfo.baseIntent = taskInfo.intent;
                    } catch (Throwable ignored) {
                    }
                    arrayList.add(recentTaskInfo);
                }
            }
            Object taskList = arrayList;
            // Wrap the list again when the call returned a ParceledListSlice, so the caller gets
            // back the same type it asked for.
            if (isParceled) {
                taskList = com.calvitia.sdk.utils.ParceledListSliceUtils.create(arrayList);
            }
            return taskList;
        }
}

    public static class VoiceInteractor extends com.calvitia.sdk.u406u4c0u4cf.IntentSender {
        @Override
        public Object TaskDescription(Object obj, Method method, Object... objArr) throws Throwable {
            return method.invoke(obj, objArr);
        }
}

    public static class AssetManager extends com.calvitia.sdk.u406u4c0u4cf.IntentSender {
        @Override
        public Object TaskDescription(Object obj, Method method, Object... objArr) throws Throwable {
            if (objArr[0] != null && objArr[0] instanceof android.net.Uri) {
                // The Uri is rewritten before it reaches the superclass handler.
                objArr[0] = ComponentUtils.processOutsideUri(0, (android.net.Uri) objArr[0], null);
            }
            return super.TaskDescription(obj, method, objArr);
        }
}

    public static class SharedPreferences extends com.calvitia.sdk.u406u4c0u4cf.IntentSender {
        @Override
        public Object TaskDescription(Object obj, Method method, Object... objArr) throws Throwable {
            // Any String first argument is replaced with the host package name. Calls with no
            // arguments pass through unchanged.
            if (objArr.length > 0 && (objArr[0] instanceof String)) {
                objArr[0] = HostContext.getPackageName();
            }
            return method.invoke(obj, objArr);
        }
}

    public static class GetChars extends com.calvitia.sdk.u406u4c0u4cf.IntentSender {
        @Override
        public Object TaskDescription(Object obj, Method method, Object... objArr) throws Throwable {
            // A null first argument returns 0 without calling through. An empty objArr throws
            // instead.
            if (objArr[0] == null) {
                return 0;
            }
            return method.invoke(obj, objArr);
        }
}

    public static class ClipData extends com.calvitia.sdk.u406u4c0u4cf.IntentSender {
        @Override
        public Object TaskDescription(Object obj, Method method, Object... objArr) throws Throwable {
            // The original method is never invoked. After the name is passed on, the result is
            // always 0. A first argument that is not a String makes the cast throw.
            String str = (String) objArr[0];
            LayoutParams.ActionBar().StateListAnimator(str);
            return 0;
        }
}

    public static class IntentFilter extends com.calvitia.sdk.u406u4c0u4cf.IntentSender {
        @Override
        public Object TaskDescription(Object obj, Method method, Object... objArr) throws Throwable {
            String packageName = LayoutParams.ActionBar().SharedElementCallback((android.os.IBinder) objArr[0]);
            // A package name found for the token is returned without calling the original method.
            // A null falls back to super.
            if (packageName != null) {
                return packageName;
            }
            return super.TaskDescription(obj, method, objArr);
        }
}

    /**
     * Rethrows t as it is, checked or not, for the catch blocks that pass every throwable on.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable t) throws T {
        throw (T) t;
    }
}
