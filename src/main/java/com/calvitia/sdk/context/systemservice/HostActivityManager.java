/*
 * Wraps the activity manager binder service for the host process so that each version-dependent
 * call is one method: pending intents, broadcasts, receiver registration, finishing activities and
 * tasks, content providers and screen orientation. Each method tests AndroidVersionCompat flags.
 * It calls the typed IActivityManager directly where the signature matches and otherwise calls
 * through RefHelper with an explicit parameter-type list. Broadcast and receiver methods branch on
 * HostContext.isAppProcess(): in the app process they build the binder call from the application's
 * base context and main thread, and elsewhere they use the plain Context APIs. Most methods log
 * failures and return false, null or an empty list, while sendBroadcast, registerReceiver and
 * unregisterReceiver let RemoteException escape unless called through their NotException variants.
 */
package com.calvitia.sdk.context.systemservice;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityThread;
import android.app.AppOpsManager;
import android.app.ContentProviderHolder;
import android.app.IActivityManager;
import android.app.IApplicationThread;
import android.app.Instrumentation;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.IIntentReceiver;
import android.content.IIntentSender;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Process;
import android.os.RemoteException;
import android.os.UserHandle;

import com.calvitia.sdk.compat.AndroidVersionCompat;
import com.calvitia.sdk.context.HostContext;
import com.calvitia.sdk.logger.AppLogger;
import com.calvitia.sdk.proxy.FragmentManager;
import com.calvitia.sdk.reflect.RefHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Singleton wrapper bound to Context.ACTIVITY_SERVICE; every service call goes through the
 * inherited getService().
 */
public class HostActivityManager extends SystemService<IActivityManager> {
    private static final String TAG = "HostActivityManager";

    /**
     * Shared instance, set lazily by get() or directly by createInstance() from within this
     * package.
     */
    private static HostActivityManager instance;

    /**
     * Returns the shared instance, creating it on the first call.
     */
    public static HostActivityManager get() {
        if (instance == null) {
            createInstance();
        }
        return instance;
    }

    /*package*/ static void createInstance() {
        // Replaces any existing instance, so later get() calls return the new wrapper.
        instance = new HostActivityManager();
    }

    protected HostActivityManager() {
        // Passes the activity service name to SystemService so that binder is the one wrapped.
        super(Context.ACTIVITY_SERVICE);
    }

    @Override
    public IActivityManager newStubInterface(IBinder iBinder) {
        // AIDL asInterface gives the local object when the binder lives in this process and a
        // proxy otherwise.
        return IActivityManager.Stub.asInterface(iBinder);
    }

    public List<ActivityManager.RunningAppProcessInfo> getRunningAppProcesses() {
        try {
            // On RemoteException an empty mutable list is returned, so callers can iterate without
            // a null check; other exceptions still propagate.
            return getService().getRunningAppProcesses();
        } catch (RemoteException e) {
            return new ArrayList<>();
        }
    }

    public void setServiceForeground(ComponentName name, IBinder token, int id, Notification notification, int flags, int foregroundServiceType) {
        try {
            // The isQ branch calls the six-argument method directly; otherwise reflection calls
            // the five-argument form, and foregroundServiceType is not sent.
            if (AndroidVersionCompat.isQ()) {
                getService().setServiceForeground(name, token, id, notification, flags, foregroundServiceType);
            } else {
                RefHelper.callMethodNotAuto(getService(), "setServiceForeground",
                        new Class<?>[]{ComponentName.class, IBinder.class, int.class, Notification.class, int.class},
                        name, token, id, notification, flags);
            }
        } catch (Exception e) {
            // Any failure, including a missing method on the reflective path, is logged and
            // swallowed, so the caller cannot tell whether the call reached the service.
            AppLogger.w(e);
        }
    }

    public boolean moveActivityTaskToBack(IBinder token, boolean nonRoot) {
        try {
            // Returns the service's answer; any exception gives false, the same value as a
            // refusal.
            return getService().moveActivityTaskToBack(token, nonRoot);
        } catch (Exception e) {
            AppLogger.w(e);
        }
        return false;
    }

    public List<ActivityManager.AppTask> getAppTasks(String callingPackage) {
        List<ActivityManager.AppTask> appTaskList = new ArrayList<>();
        // The public ActivityManager from the host context is the starting point because the task
        // service is reached through its getTaskService method.
        ActivityManager activityManager = (ActivityManager) HostContext.getContext().getSystemService(Context.ACTIVITY_SERVICE);
        List<IBinder> containers = null;
        try {
            // Both calls are reflective; if either throws, the still-empty list is returned at
            // once.
            Object iActivityManager = RefHelper.callMethod(activityManager, "getTaskService");
            containers = (List<IBinder>) RefHelper.callMethod(iActivityManager, "getAppTasks", callingPackage);
        } catch (Exception e) {
            AppLogger.w(e);
            return appTaskList;
        }
        // Each raw binder is wrapped with IAppTask.Stub.asInterface and handed to the AppTask
        // constructor, both found by reflection.
        for (int i = 0, n = containers.size(); i < n; i++) {
            try {
                appTaskList.add(
                        (ActivityManager.AppTask) RefHelper.newInstance(
                                ActivityManager.AppTask.class,
                                RefHelper.callStaticMethod(
                                        Class.forName("android.app.IAppTask$Stub"),
                                        "asInterface",
                                        containers.get(i)
                                )
                        )
                );
            } catch (ClassNotFoundException e) {
                // Only ClassNotFoundException is caught per item; that entry is skipped and the
                // loop goes on, while other exceptions leave the method.
                e.printStackTrace();
            }
        }
        return appTaskList;
    }

    public final ContentProviderHolder getContentProvider(IApplicationThread caller, String callingPackage, String name, int userId, boolean stable) {
        try {
            // With isQ the calling package is sent; the older four-argument signature has no
            // package slot, so callingPackage is dropped there.
            if (AndroidVersionCompat.isQ()) {
                return getService().getContentProvider(caller, callingPackage, name, userId, stable);
            } else {
                return (ContentProviderHolder) RefHelper.callMethodNotAuto(getService(), "getContentProvider",
                        new Class<?>[]{IApplicationThread.class, String.class, int.class, boolean.class},
                        caller, name, userId, stable);
            }
        } catch (Throwable e) {
            // Any Throwable, including reflection errors, is logged and turned into a null holder.
            AppLogger.e(e);
        }
        return null;
    }

    /**
     * Values for the finishTask argument of finishActivity.
     */
    public static final int DONT_FINISH_TASK_WITH_ACTIVITY = 0;
    public static final int FINISH_TASK_WITH_ROOT_ACTIVITY = 1;
    public static final int FINISH_TASK_WITH_ACTIVITY = 2;

    public boolean finishActivityAffinity(IBinder binder) {
        try {
            // isS is tested first, so its branch wins wherever isQ also holds; the isQ-only range
            // goes to the task manager, and anything older calls this service reflectively.
            if (AndroidVersionCompat.isS()) {
                return HostActivityClientController.get().finishActivityAffinity(binder);
            } else if (AndroidVersionCompat.isQ()) {
                return HostActivityTaskManager.get().finishActivityAffinity(binder);
            } else {
                return (boolean) RefHelper.callMethodNotAuto(getService(), "finishActivityAffinity", new Class<?>[]{IBinder.class}, binder);
            }
        } catch (Exception e) {
            AppLogger.w(e);
        }
        return false;
    }

    public boolean finishActivity(IBinder binder, int requestCode, Intent resultData, int finishTask) {
        try {
            // A typed call; if the method is absent at run time the Throwable catch logs it and
            // returns false.
            return getService().finishActivity(binder, requestCode, resultData, finishTask);
        } catch (Throwable e) {
            AppLogger.w(e);
        }
        return false;
    }

    /**
     * Type codes sent as the first argument of getIntentSender or getIntentSenderWithFeature to
     * say what the resulting PendingIntent launches.
     */
    public static final int INTENT_SENDER_UNKNOWN = 0;
    public static final int INTENT_SENDER_BROADCAST = 1;
    public static final int INTENT_SENDER_ACTIVITY = 2;
    public static final int INTENT_SENDER_ACTIVITY_RESULT = 3;
    public static final int INTENT_SENDER_SERVICE = 4;
    public static final int INTENT_SENDER_FOREGROUND_SERVICE = 5;

    public PendingIntent getActivityForPendingIntent(Context context, int requestCode, Intent intent, int flags) {
        // Delegates with a null options bundle.
        return getActivityForPendingIntent(context, requestCode, intent, flags, null);
    }

    public PendingIntent getActivityForPendingIntent(Context context, int requestCode, Intent intent, int flags, Bundle options) {
        try {
            // Context.getUser is called reflectively; if it yields null, the user is rebuilt from
            // getUserId through UserHandle.of.
            UserHandle user = (UserHandle) RefHelper.callMethod(context, "getUser");
            if (user == null) {
                user = (UserHandle) RefHelper.callStaticMethod(UserHandle.class, "of", RefHelper.callMethod(context, "getUserId"));
            }
            return getActivityAsUserForPendingIntent(context, requestCode, intent, flags, options, user);
        } catch (Throwable e) {
            AppLogger.e(e);
        }
        return null;
    }

    public PendingIntent getActivityAsUserForPendingIntent(Context mContext, int requestCode, Intent intent, int flags, Bundle options, UserHandle user) {
        try {
            PendingIntent pendingIntent = null;
            String packageName = mContext.getPackageName();
            // resolvedType is null when intent is null or has no type to resolve; it is later sent
            // as a one-element array or as null.
            String resolvedType = intent != null ? intent.resolveTypeIfNeeded(mContext.getContentResolver()) : null;
            // The isR branch passes the context to migrateExtraStreamToClipData, older releases
            // the no-argument form; both run before the intent is sent to the service.
            if (AndroidVersionCompat.isR()) {
                RefHelper.callMethod(intent, "migrateExtraStreamToClipData", mContext);
            } else {
                RefHelper.callMethod(intent, "migrateExtraStreamToClipData");
            }
            // prepareToLeaveProcess likewise takes the context from N on.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                RefHelper.callMethod(intent, "prepareToLeaveProcess", mContext);
            } else {
                RefHelper.callMethod(intent, "prepareToLeaveProcess");
            }
            IIntentSender target;
            // The isR call also sends the context's attribution tag; both paths send null for the
            // token and resultWho and take the user id from UserHandle.getIdentifier.
            if (AndroidVersionCompat.isR()) {
                target = getService().getIntentSenderWithFeature(
                        INTENT_SENDER_ACTIVITY, packageName,
                        mContext.getAttributionTag(), null, null, requestCode,
                        new Intent[]{intent}, resolvedType != null ? new String[]{resolvedType} : null, flags, options,
                        (int) RefHelper.callMethod(user, "getIdentifier")
                );
            } else {
                target = getService().getIntentSender(INTENT_SENDER_ACTIVITY, packageName,
                        null, null, requestCode, new Intent[]{intent},
                        resolvedType != null ? new String[]{resolvedType} : null,
                        flags,
                        options, (int) RefHelper.callMethod(user, "getIdentifier"));
            }
            // The returned sender is wrapped in a PendingIntent through its IIntentSender
            // constructor, reached by reflection; a null sender gives null.
            pendingIntent = target != null ? (PendingIntent) RefHelper.newInstance(PendingIntent.class, target) : null;
            return pendingIntent;
        } catch (Throwable e) {
            AppLogger.e(e);
        }
        return null;
    }

    public PendingIntent getActivitiesForPendingIntent(Context context, int requestCode, Intent[] intents, int flags) {
        return getActivitiesForPendingIntent(context, requestCode, intents, flags, null);
    }

    public PendingIntent getActivitiesForPendingIntent(Context context, int requestCode, Intent[] intents, int flags, Bundle options) {
        try {
            UserHandle user = (UserHandle) RefHelper.callMethod(context, "getUser");
            if (user == null) {
                user = (UserHandle) RefHelper.callStaticMethod(UserHandle.class, "of", RefHelper.callMethod(context, "getUserId"));
            }
            // Same user resolution as the single-intent version before delegating.
            return getActivitiesAsUserForPendingIntent(context, requestCode, intents, flags, options, user);
        } catch (Throwable e) {
            AppLogger.e(e);
        }
        return null;
    }

    public PendingIntent getActivitiesAsUserForPendingIntent(Context mContext, int requestCode, Intent[] intents, int flags, Bundle options, UserHandle user) {
        try {
            PendingIntent pendingIntent = null;
            String packageName = mContext.getPackageName();
            // One resolved type per intent in the same order; entries may be null, and an empty
            // intents array yields an empty types array that is still sent.
            String[] resolvedTypes = new String[intents.length];
            // Each intent is migrated and prepared before its type is resolved, whereas the
            // single-intent version resolves the type first.
            for (int i = 0; i < intents.length; i++) {
                if (AndroidVersionCompat.isR()) {
                    RefHelper.callMethod(intents[i], "migrateExtraStreamToClipData", mContext);
                } else {
                    RefHelper.callMethod(intents[i], "migrateExtraStreamToClipData");
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    RefHelper.callMethod(intents[i], "prepareToLeaveProcess", mContext);
                } else {
                    RefHelper.callMethod(intents[i], "prepareToLeaveProcess");
                }
                resolvedTypes[i] = intents[i].resolveTypeIfNeeded(mContext.getContentResolver());
            }
            IIntentSender target;
            if (AndroidVersionCompat.isR()) {
                target = getService().getIntentSenderWithFeature(
                        INTENT_SENDER_ACTIVITY, packageName,
                        mContext.getAttributionTag(), null, null, requestCode,
                        intents, resolvedTypes, flags, options,
                        (int) RefHelper.callMethod(user, "getIdentifier")
                );
            } else {
                target = getService().getIntentSender(INTENT_SENDER_ACTIVITY, packageName, null, null, requestCode, intents, resolvedTypes, flags, options, (int) RefHelper.callMethod(user, "getIdentifier"));
            }
            pendingIntent = target != null ? (PendingIntent) RefHelper.newInstance(PendingIntent.class, target) : null;
            return pendingIntent;
        } catch (Throwable e) {
            AppLogger.e(e);
        }
        return null;
    }

    public PendingIntent getBroadcastForPendingIntent(Context mContext, int requestCode, Intent intent, int flags) {
        // Uses this process's own user from Process.myUserHandle, not the context's user.
        return getBroadcastAsUserForPendingIntent(mContext, requestCode, intent, flags, Process.myUserHandle());
    }

    public PendingIntent getBroadcastAsUserForPendingIntent(Context mContext, int requestCode, Intent intent, int flags, UserHandle user) {
        PendingIntent pendingIntent = null;
        String packageName = mContext.getPackageName();
        // resolveTypeIfNeeded runs outside the try, so intent must be non-null or the exception
        // reaches the caller instead of being logged.
        String resolvedType = intent.resolveTypeIfNeeded(mContext.getContentResolver());
        try {
            IIntentSender target;
            // Unlike the activity variants there is no migrateExtraStreamToClipData step, and the
            // options bundle sent is null.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                RefHelper.callMethod(intent, "prepareToLeaveProcess", mContext);
            } else {
                RefHelper.callMethod(intent, "prepareToLeaveProcess");
            }
            if (AndroidVersionCompat.isR()) {
                target = getService().getIntentSenderWithFeature(
                        INTENT_SENDER_BROADCAST, packageName,
                        mContext.getAttributionTag(), null, null, requestCode,
                        new Intent[]{intent}, resolvedType != null ? new String[]{resolvedType} : null, flags, null,
                        (int) RefHelper.callMethod(user, "getIdentifier")
                );
            } else {
                target = getService().getIntentSender(INTENT_SENDER_BROADCAST, packageName, null, null, requestCode,
                        new Intent[]{intent}, resolvedType != null ? new String[]{resolvedType} : null, flags, null,
                        (int) RefHelper.callMethod(user, "getIdentifier"));
            }
            pendingIntent = target != null ? (PendingIntent) RefHelper.newInstance(PendingIntent.class, target) : null;
        } catch (Throwable e) {
            AppLogger.e(e);
        }
        // Null on failure or when the service returns no sender.
        return pendingIntent;
    }

    public PendingIntent getServiceForPendingIntent(Context mContext, int requestCode, Intent intent, int flags) {
        return getPendingIntent(mContext, requestCode, intent, flags, INTENT_SENDER_SERVICE);
    }

    public PendingIntent getForegroundServiceForPendingIntent(Context mContext, int requestCode, Intent intent, int flags) {
        return getPendingIntent(mContext, requestCode, intent, flags, INTENT_SENDER_FOREGROUND_SERVICE);
    }

    /**
     * Shared by the service and foreground-service variants: sender picks the type code, and the
     * user id comes from the context's getUserId rather than from a UserHandle.
     */
    private PendingIntent getPendingIntent(Context mContext, int requestCode, Intent intent, int flags, int sender) {
        String packageName = mContext.getPackageName();
        PendingIntent pendingIntent = null;
        String resolvedType = intent != null ? intent.resolveTypeIfNeeded(mContext.getContentResolver()) : null;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                RefHelper.callMethod(intent, "prepareToLeaveProcess", mContext);
            } else {
                RefHelper.callMethod(intent, "prepareToLeaveProcess");
            }
            IIntentSender target;
            if (AndroidVersionCompat.isR()) {
                target = getService().getIntentSenderWithFeature(
                        sender, packageName,
                        mContext.getAttributionTag(), null,
                        null, requestCode, new Intent[]{intent},
                        resolvedType != null ? new String[]{resolvedType} : null, flags, null,
                        (int) RefHelper.callMethod(mContext, "getUserId")
                );
            } else {
                target = getService().getIntentSender(sender, packageName, null, null, requestCode, new Intent[]{intent}, resolvedType != null ? new String[]{resolvedType} : null, flags, null, (int) RefHelper.callMethod(mContext, "getUserId"));
            }
            pendingIntent = target != null ? (PendingIntent) RefHelper.newInstance(PendingIntent.class, target) : null;
        } catch (Throwable e) {
            AppLogger.e(e);
        }
        return pendingIntent;
    }

    /**
     * Same as sendBroadcast, but any Throwable is logged instead of thrown.
     */
    public void sendBroadcastNotException(Intent intent) {
        try {
            sendBroadcast(intent);
        } catch (Throwable e) {
            AppLogger.w(e);
        }
    }

    public void sendBroadcast(Intent intent) {
        try {
            // In the app process the broadcast goes straight to the service as the main thread's
            // application thread; elsewhere Context.sendBroadcast handles it.
            if (HostContext.isAppProcess()) {
                Context mContext = HostContext.getContext();
                String resolvedType = intent.resolveTypeIfNeeded(mContext.getContentResolver());
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    RefHelper.callMethod(intent, "prepareToLeaveProcess", mContext);
                } else {
                    RefHelper.callMethod(intent, "prepareToLeaveProcess");
                }
                IApplicationThread applicationThread = (IApplicationThread) RefHelper.callMethod(HostContext.getMainThread(), "getApplicationThread");
                // OP_NONE is read reflectively from AppOpsManager and fills the app-op argument.
                int OP_NONE = RefHelper.getStaticIntField(AppOpsManager.class, "OP_NONE");
                // The three branches differ only in the number of null placeholders each release's
                // signature expects: T takes one more than S. The last argument is the user id
                // from FragmentManager.myUserId(), the same id that receiver registration
                // uses.
                if (AndroidVersionCompat.isT()) {
                    // -1 fills the result-code slot and the result receiver is null, so no result
                    // is collected.
                    getService().broadcastIntentWithFeature(
                            applicationThread, mContext.getAttributionTag(), intent, resolvedType, null,
                            -1, null, null, null, null, null,
                            OP_NONE, null,
                            false, false,
                            FragmentManager.myUserId()
                    );
                } else if (AndroidVersionCompat.isS()) {
                    // The S form is reached by reflection with its exact fifteen parameter types,
                    // because the typed interface is called here only with the T argument list.
                    RefHelper.callMethodNotAuto(getService(), "broadcastIntentWithFeature",
                            new Class<?>[]{IApplicationThread.class, String.class, Intent.class, String.class,
                                    IIntentReceiver.class, int.class, String.class, Bundle.class, String[].class,
                                    String[].class, int.class, Bundle.class, boolean.class, boolean.class, int.class},
                            applicationThread, mContext.getAttributionTag(), intent, resolvedType, null,
                            -1, null, null, null, null,
                            OP_NONE, null,
                            false, false,
                            FragmentManager.myUserId()
                    );
                } else {
                    getService().broadcastIntent(applicationThread, intent, resolvedType, null, -1, null, null, null,
                            OP_NONE, null, false, false, FragmentManager.myUserId());
                }
            } else {
                HostContext.getContext().sendBroadcast(intent);
            }
        } catch (RemoteException e) {
            // RemoteException is rethrown unchecked, so it reaches callers although the method
            // declares nothing.
            throw sneakyThrow(e);
        }
    }

    /**
     * Returns null when registration throws, which callers cannot tell apart from a null sticky
     * intent.
     */
    public Intent registerReceiverNotException(BroadcastReceiver receiver, IntentFilter filter) {
        try {
            return registerReceiver(receiver, filter);
        } catch (Throwable e) {
            AppLogger.w(e);
        }
        return null;
    }

    public Intent registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        // Defaults are the user id from FragmentManager.myUserId(), no permission, no
        // scheduler and flags 0.
        return registerReceiverInternal(receiver, FragmentManager.myUserId(), filter, null, null, 0);
    }

    public Intent registerReceiverNotException(BroadcastReceiver receiver, IntentFilter filter, Handler scheduler) {
        try {
            return registerReceiver(receiver, filter, scheduler);
        } catch (Throwable e) {
            AppLogger.w(e);
        }
        return null;
    }

    /**
     * A null scheduler becomes the main handler inside registerReceiverInternal, but only on the
     * app-process path.
     */
    public Intent registerReceiver(BroadcastReceiver receiver, IntentFilter filter, Handler scheduler) {
        return registerReceiverInternal(receiver, FragmentManager.myUserId(), filter, null, scheduler, 0);
    }

    public Intent registerReceiverNotException(BroadcastReceiver receiver, IntentFilter filter, int flags) {
        try {
            return registerReceiver(receiver, filter, flags);
        } catch (Throwable e) {
            AppLogger.w(e);
        }
        return null;
    }

    /**
     * The flags are passed through and may gain RECEIVER_EXPORTED inside registerReceiverInternal.
     */
    public Intent registerReceiver(BroadcastReceiver receiver, IntentFilter filter, int flags) {
        return registerReceiverInternal(receiver, FragmentManager.myUserId(), filter, null, null, flags);
    }

    /**
     * Outside the app process registration goes to Context.registerReceiver and userId is not
     * sent; inside it, a receiver dispatcher is built from the base context's mPackageInfo and
     * registered with the service directly.
     */
    private Intent registerReceiverInternal(BroadcastReceiver receiver, int userId, IntentFilter filter, String broadcastPermission, Handler scheduler, int flags) {
        try {
            if (!HostContext.isAppProcess()) {
                // Flags need the O overload; before O they are dropped.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    return HostContext.getContext().registerReceiver(receiver, filter, broadcastPermission, scheduler, flags);
                } else {
                    return HostContext.getContext().registerReceiver(receiver, filter, broadcastPermission, scheduler);
                }
            }
            // The Context path above keeps a null scheduler as given; only this direct path
            // substitutes the main handler.
            if (scheduler == null) {
                scheduler = HostContext.getMainHandler();
            }
            // The application's base context is used because its mPackageInfo object supplies
            // getReceiverDispatcher, and unregisterReceiver must look up the same object later.
            Context mContext = ((android.app.Application) HostContext.getContext().getApplicationContext()).getBaseContext();
            String packageName = HostContext.getPackageName();
            Object mPackageInfo = RefHelper.getObjectField(mContext, "mPackageInfo");
            ActivityThread mainThread = HostContext.getMainThread();
            Instrumentation mInstrumentation = (Instrumentation) RefHelper.callMethod(mainThread, "getInstrumentation");
            // rd is the binder the service delivers broadcasts to; unregisterReceiver gets it back
            // through forgetReceiverDispatcher with the same base context and receiver.
            IIntentReceiver rd = (IIntentReceiver) RefHelper.callMethod(mPackageInfo, "getReceiverDispatcher", receiver, mContext, scheduler, mInstrumentation, true);
            IApplicationThread thread = (IApplicationThread) RefHelper.callMethod(mainThread, "getApplicationThread");
            // Under instrumentation, receivers not explicitly marked as not exported are registered as exported
            if (AndroidVersionCompat.isT() && (Boolean) RefHelper.callMethod(mInstrumentation, "isInstrumenting")
                    && (flags & Context.RECEIVER_NOT_EXPORTED) == 0
            ) {
                // Example: on T while instrumenting, flags 0 becomes RECEIVER_EXPORTED, while
                // flags carrying RECEIVER_NOT_EXPORTED stay unchanged.
                flags |= Context.RECEIVER_EXPORTED;
            }
            Intent intent;
            if (AndroidVersionCompat.isS()) {
                // From S the call also needs a receiver id computed reflectively by
                // AppOpsManager.toReceiverId.
                String receiverId = (String) RefHelper.callStaticMethod(AppOpsManager.class, "toReceiverId", receiver);
                intent = getService().registerReceiverWithFeature(thread,
                        packageName, mContext.getAttributionTag(),
                        receiverId, rd, filter, broadcastPermission, userId, flags);
            } else if (AndroidVersionCompat.isR()) {
                // The isR-only form has no receiver id and is called by reflection with its eight
                // parameter types.
                intent = (Intent) RefHelper.callMethodNotAuto(getService(), "registerReceiverWithFeature",
                        new Class<?>[]{IApplicationThread.class, String.class, String.class, IIntentReceiver.class,
                                IntentFilter.class, String.class, int.class, int.class},
                        thread, packageName, mContext.getAttributionTag(),
                        rd, filter, broadcastPermission, userId, flags);
            } else {
                intent = getService().registerReceiver(thread, packageName,
                        rd, filter, broadcastPermission, userId, flags);
            }
            // A non-null result is a sticky broadcast the service already holds; it gets the host
            // class loader for its extras and is prepared for this process, on S with the
            // protected-broadcast flag and the context's attribution source.
            if (intent != null) {
                intent.setExtrasClassLoader(HostContext.getContext().getClassLoader());
                if (AndroidVersionCompat.isS()) {
                    Object attributionSource = RefHelper.callMethod(mContext, "getAttributionSource");
                    RefHelper.callMethod(intent, "prepareToEnterProcess",
                            RefHelper.callStaticMethod(ActivityThread.class, "isProtectedBroadcast", intent), attributionSource);
                } else {
                    RefHelper.callMethod(intent, "prepareToEnterProcess");
                }
            }
            return intent;
        } catch (RemoteException e) {
            throw sneakyThrow(e);
        }
    }

    public void unregisterReceiverNotException(BroadcastReceiver receiver) {
        try {
            unregisterReceiver(receiver);
        } catch (Throwable e) {
            AppLogger.w(e);
        }
    }

    public void unregisterReceiver(BroadcastReceiver receiver) throws RemoteException {
        // In the app process the dispatcher is looked up on the same base context used at
        // registration and then unregistered from the service.
        if (HostContext.isAppProcess()) {
            Context mContext = ((android.app.Application) HostContext.getContext().getApplicationContext()).getBaseContext();
            Object mPackageInfo = RefHelper.getObjectField(mContext, "mPackageInfo");
            if (mPackageInfo != null) {
                IIntentReceiver rd = (IIntentReceiver) RefHelper.callMethod(mPackageInfo, "forgetReceiverDispatcher", mContext, receiver);
                getService().unregisterReceiver(rd);
            } else {
                // A null mPackageInfo is rejected with a RuntimeException instead of calling the
                // service.
                throw new RuntimeException("Not supported in system context");
            }
        } else {
            HostContext.getContext().unregisterReceiver(receiver);
        }
    }

    /**
     * Recurses up mParent to the topmost activity and sends that activity's mToken to the service;
     * on any failure it falls back to the public setter on the activity it was given at that
     * level.
     */
    public void setRequestedOrientation(Activity activity, int requestedOrientation) {
        try {
            Object mParent = RefHelper.getObjectField(activity, "mParent");
            Object mToken = RefHelper.getObjectField(activity, "mToken");
            if (mParent == null) {
                getService().setRequestedOrientation((IBinder) mToken, requestedOrientation);
            } else {
                setRequestedOrientation((Activity) mParent, requestedOrientation);
            }
        } catch (Throwable e) {
            AppLogger.e(e);
            activity.setRequestedOrientation(requestedOrientation);
        }
    }

    /**
     * Only a parent-less activity asks the service, by reflection; a child reads its parent's
     * public getter, and failures fall back to the activity's own getter.
     */
    public int getRequestedOrientation(Activity activity) {
        try {
            Object mParent = RefHelper.getObjectField(activity, "mParent");
            Object mToken = RefHelper.getObjectField(activity, "mToken");
            if (mParent == null) {
                return (int) RefHelper.callMethodNotAuto(getService(), "getRequestedOrientation", new Class<?>[]{IBinder.class}, mToken);
            }
            return ((Activity) mParent).getRequestedOrientation();
        } catch (Throwable e) {
            AppLogger.e(e);
            return activity.getRequestedOrientation();
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // T is inferred as RuntimeException at call sites, so the unchecked cast lets the original
        // checked exception be thrown unchanged; the return type exists only so callers can write
        // throw sneakyThrow(e).
        throw (T) throwable;
    }
}
