package com.calvitia.sdk.client.hook.service.am;

import android.app.ActivityManager;
import android.app.ApplicationExitInfo;
import android.app.RemoteAction;
import android.content.pm.IPackageDataObserver;
import android.graphics.drawable.Icon;
import android.os.ConditionVariable;
import android.os.IInterface;
import android.text.TextUtils;
import com.calvitia.sdk.client.VirtualClient;
import com.calvitia.sdk.context.HostContext;
import com.calvitia.sdk.logger.AppLogger;
import com.calvitia.sdk.reflect.RefHelper;
import com.calvitia.sdk.reflect.android.app.Ref_Activity;
import com.calvitia.sdk.reflect.android.app.Ref_PictureInPictureParams;
import com.calvitia.sdk.reflect.android.content.Ref_IIntentReceiverJB;
import com.calvitia.sdk.reflect.android.content.pm.Ref_ActivityInfo;
import com.calvitia.sdk.reflect.android.content.pm.Ref_ParceledListSlice;
import com.calvitia.sdk.reflect.android.os.Ref_UserHandle;
import com.calvitia.sdk.server.virtualservice.am.IntentSenderData;
import com.calvitia.sdk.u406u4c0u4cf.LayoutParams;
import com.calvitia.sdk.u406u4c0u4cf.Toast;
import com.calvitia.sdk.utils.ArrayUtils;
import com.calvitia.sdk.utils.ComponentUtils;
import java.lang.reflect.Method;
import java.util.Collection;

public class ActivityManager_MethodHooks {

    public static class Intent extends com.calvitia.sdk.u406u4c0u4cf.IntentSender {

        @Override
        public Object TaskDescription(Object who, Method method, Object... args) {
            // Any failure, including in the original call, is logged and yields null. Both
            // argument rewrites run before the call; the second works on the last argument, so
            // empty args fail and return null.
            try {
                com.calvitia.sdk.u406u4c0u4cf.IntentSender.TaskDescription(args);
                com.calvitia.sdk.u406u4c0u4cf.IntentSender.TaskDescription(args, args.length - 1);
                Object res = super.TaskDescription(who, method, args);
                // Package names in the returned list are rewritten before the caller sees them.
                ActivityManager_MethodHooks.Application(res);
                return res;
            } catch (Throwable e) {
                AppLogger.w(e);
                return null;
            }
        }
    }

    public static class IntentSender extends com.calvitia.sdk.u406u4c0u4cf.IntentSender {

        @Override
        public Object TaskDescription(Object who, Method method, Object... args) throws Throwable {
            // When a record exists for this sender's binder, its ActionBar value is returned and
            // the original call is skipped; a null sender or an unknown binder goes to the
            // default.
            IInterface intentSender = (IInterface) args[0];
            if (intentSender != null) {
                IntentSenderData data = LayoutParams.ActionBar().PictureInPictureParams(intentSender.asBinder());
                if (data != null) {
                    return data.ActionBar;
                }
            }
            return super.TaskDescription(who, method, args);
        }
    }

    public static class IBinder extends Handler {
        @Override
        public Object TaskDescription(Object who, Method method, Object... args) throws Throwable {
            return super.TaskDescription(who, method, args);
        }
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
        public Object TaskDescription(Object who, Method method, Object... args) throws Throwable {
            com.calvitia.sdk.u406u4c0u4cf.IntentSender.TaskDescription(args);
            // The original method is called directly with the rewritten args, skipping the
            // superclass handling.
            return method.invoke(who, args);
        }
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
            return super.TaskDescription(who, method, args);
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
}
