/*
 * Client-side facade that forwards activity, service, process, broadcast and provider requests to
 * a remote IActivityManager obtained from the base class's getService(). Most methods cast that
 * service, make one call, and on any exception log it and return a fallback value: false, null,
 * -1, an empty list, START_FAILED or PERMISSION_DENIED. Activity-token helpers first resolve a
 * token against the host main ActivityThread's activity map, then against VirtualClient. Outside
 * the server process, service binding wraps each ServiceConnection in a ConnectionWrapper kept in
 * a static map, so unbinding can find the same wrapper. The wrapper unwraps an IBinderProxyService
 * so the caller sees the component and binder that the proxy reports.
 */
package com.calvitia.sdk.u406u4c0u4cf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityThread;
import android.app.IInstrumentationWatcher;
import android.app.IUiAutomationConnection;
import android.content.ComponentName;
import android.content.Context;
import android.content.IIntentReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.pm.ActivityInfo;
import android.content.pm.IPackageDataObserver;
import android.content.pm.ProviderInfo;
import android.content.pm.ServiceInfo;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.calvitia.sdk.client.VirtualClient;
import com.calvitia.sdk.context.HostContext;
import com.calvitia.sdk.logger.AppLogger;
import com.calvitia.sdk.model.StartActivityConfig;
import com.calvitia.sdk.proxy.ServiceIntents;
import com.calvitia.sdk.proxy.UserIdHelper;
import com.calvitia.sdk.reflect.android.app.Ref_Activity;
import com.calvitia.sdk.reflect.android.app.Ref_ActivityThread;
import com.calvitia.sdk.reflect.android.content.Ref_ContentProviderNative;
import com.calvitia.sdk.server.IBinderProxyService;
import com.calvitia.sdk.server.virtualservice.am.AppTaskInfo;
import com.calvitia.sdk.server.virtualservice.am.IActivityManager;
import com.calvitia.sdk.server.virtualservice.am.IntentSenderData;
import com.calvitia.sdk.server.virtualservice.am.RunningServiceInfoEx;
import com.calvitia.sdk.servicehook.utils.ServiceConnectionProxy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Single process-wide instance; the base class is constructed with Context.ACTIVITY_SERVICE as its
 * service name.
 */
public final class ActivityManagerClient extends com.calvitia.sdk.client.virtualservice.Application {

    /**
     * One helper object is reused by every getManager call; only the service reference handed to
     * it changes between calls.
     */
    private final File manager = new File();

    /**
     * Created lazily and assigned only inside the class lock in getInstance.
     */
    private static ActivityManagerClient instance;

    /**
     * The null check and the construction both run under the class lock, so two threads racing on
     * first use build only one instance.
     */
    public static ActivityManagerClient getInstance() {
        synchronized (ActivityManagerClient.class) {
            if (instance == null) {
                instance = new ActivityManagerClient();
            }
        }
        return instance;
    }

    /**
     * Private, so getInstance is the only way to obtain an instance.
     */
    private ActivityManagerClient() {
        super(Context.ACTIVITY_SERVICE);
    }

    /**
     * Turns a raw binder into the typed IActivityManager stub proxy; the asInterface override
     * routes through here, so the base class holds the typed interface.
     */
    public IActivityManager asActivityManager(IBinder binder) {
        return IActivityManager.Stub.asInterface(binder);
    }

    @Override
    public IInterface asInterface(IBinder binder) {
        return asActivityManager(binder);
    }

    /**
     * Hands the current getService() result to the shared helper before returning it, so the four
     * start and result methods below use the service as it is at call time rather than a reference
     * captured earlier.
     */
    public File getManager() {
        manager.StateListAnimator((IActivityManager) getService());
        return manager;
    }

    /**
     * This method and the next three delegate wholly to the helper; their results and failure
     * handling come from it, not from this class.
     */
    public int queryIntent(Intent data) {
        return getManager().StateListAnimator(data);
    }

    public int startActivity(Intent data, StartActivityConfig config) {
        return getManager().ActionBar(data, config);
    }

    public int startActivityWithInfo(Intent intent, ActivityInfo info, IBinder resultTo, Bundle options, String resultWho, int requestCode, String callerPackage) {
        return getManager().Application(intent, info, resultTo, options, resultWho, requestCode, callerPackage);
    }

    public int startActivityForResult(Intent data, int stubId, IBinder binder) {
        return getManager().Activity(data, stubId, binder);
    }

    /**
     * Unlike the deprecated overloads below, this goes through the helper rather than the local
     * ActivityThread.
     */
    public void sendResult(IBinder self, String who, int requestCode, int resultCode, Intent data) {
        getManager().ActionBar(self, who, requestCode, resultCode, data);
    }

    /**
     * Sends a null data intent with result code 0; note that sendActivityResult takes data before
     * resultCode.
     */
    @Deprecated
    public void sendResult(IBinder self, String who, int requestCode) {
        sendActivityResult(self, who, requestCode, null, 0);
    }

    @Deprecated
    public void sendActivityResult(IBinder self, String who, int requestCode, Intent data, int resultCode) {
        Activity activity = findActivity(self);
        // Only dispatched when the token maps to an activity in this process; otherwise the call
        // does nothing.
        if (activity != null) {
            // The result is delivered by reflectively invoking ActivityThread.sendActivityResult
            // on the host main thread, with the original token.
            ActivityThread thread = HostContext.getMainThread();
            Ref_ActivityThread.sendActivityResult.invoke(thread, self, who, requestCode, resultCode, data);
        }
    }

    /**
     * Any exception, including a remote failure, is logged and turned into
     * ActivityManagerCompat.START_FAILED instead of being thrown.
     */
    public int startActivities(Intent[] intents, String[] resolvedTypes, IBinder iBinder, Bundle bundle, String callingPackage, int userId) {
        try {
            return ((IActivityManager) getService()).startActivities(intents, resolvedTypes, iBinder, bundle, callingPackage, userId);
        } catch (Exception e) {
            AppLogger.e(e);
        }
        return com.calvitia.sdk.compat.ActivityManagerCompat.START_FAILED;
    }

    /**
     * Returns null both when the service has no entry for the token and when the call fails, so
     * callers cannot tell the two apart.
     */
    public IntentSenderData getIntentSender(IBinder token) {
        try {
            return ((IActivityManager) getService()).getIntentSender(token);
        } catch (Exception e) {
            AppLogger.e(e);
            return null;
        }
    }

    /**
     * False on any failure, the same value as a refused start.
     */
    public boolean startActivityIntentSender(IBinder whoThread, Intent fillIn, IBinder resultTo, String resultWho, int requestCode, Bundle options, int flagsMask, int flagsValues) {
        try {
            return ((IActivityManager) getService()).startActivityIntentSender(whoThread, fillIn, resultTo, resultWho, requestCode, options, flagsMask, flagsValues);
        } catch (Exception e) {
            AppLogger.e(e);
        }
        return false;
    }

    /**
     * Fire-and-forget; failures are only logged.
     */
    public void startActivityFromHistory(Intent intent) {
        try {
            ((IActivityManager) getService()).startActivityFromHistory(intent);
        } catch (Exception e) {
            AppLogger.e(e);
        }
    }

    /**
     * The caller's own process name from HostContext is sent along with the target package and
     * process names.
     */
    public boolean bindProcess(String packageName, String processName) {
        try {
            return ((IActivityManager) getService()).bindProcess(HostContext.getProcessName(), packageName, processName);
        } catch (Exception e) {
            AppLogger.e(e);
            return false;
        }
    }

    /**
     * Returns false, with a log line, when the token maps to no local or virtual activity.
     */
    public boolean finishActivity(IBinder token) {
        Activity activity = findActivity(token);
        if (activity == null) {
            AppLogger.e("finishActivity fail, activity = null");
            return false;
        }
        // Walk up to the top-level parent activity
        while (true) {
            Activity parent = Ref_Activity.mParent.get(activity);
            if (parent != null) {
                activity = parent;
            } else {
                // At the root, finish is requested for the original token, with the root
                // activity's stored mResultCode and mResultData and flags 0; mFinished is then set
                // on the root whatever the call returned.
                boolean result = com.calvitia.sdk.compat.ActivityManagerCompat.finishActivity(token, Ref_Activity.mResultCode.get(activity), Ref_Activity.mResultData.get(activity), 0);
                Ref_Activity.mFinished.set(activity, true);
                return result;
            }
        }
    }

    /**
     * Same as the four-argument form with flags 0.
     */
    public boolean setActivityResult(IBinder token, int resultCode, Intent data) {
        return setActivityResult(token, resultCode, data, 0);
    }

    /**
     * When no activity is found, the given resultCode and data are passed straight to
     * finishActivity; otherwise the loop climbs to the root parent and sends the values read from
     * that root's mResultCode and mResultData with the given flags. For example, a child with
     * parent P finishes with the child's token and P's fields.
     */
    public boolean setActivityResult(IBinder token, int resultCode, Intent data, int flags) {
        Activity activity = findActivity(token);
        if (activity == null) {
            return com.calvitia.sdk.compat.ActivityManagerCompat.finishActivity(token, resultCode, data, flags);
        }
        while (true) {
            Activity parent = Ref_Activity.mParent.get(activity);
            if (parent != null) {
                activity = parent;
            } else {
                boolean result = com.calvitia.sdk.compat.ActivityManagerCompat.finishActivity(token, Ref_Activity.mResultCode.get(activity), Ref_Activity.mResultData.get(activity), flags);
                Ref_Activity.mFinished.set(activity, true);
                return result;
            }
        }
    }

    /**
     * Looks the token up in the main ActivityThread's mActivities map and reads the record's
     * activity field; when no record exists, it falls back to VirtualClient.findActivityByToken,
     * which may also yield null.
     */
    public Activity findActivity(IBinder token) {
        ActivityThread thread = HostContext.getMainThread();
        Object self = Ref_ActivityThread.mActivities.get(thread).get(token);
        if (self != null) {
            return Ref_ActivityThread.ActivityClientRecord.activity.get(self);
        }
        return VirtualClient.getInst().findActivityByToken(token);
    }

    /**
     * Null on failure, and also whenever the service itself returns null.
     */
    public String getCallingPackage(IBinder token) {
        try {
            return ((IActivityManager) getService()).getCallingPackage(token);
        } catch (Exception e) {
            AppLogger.e(e);
        }
        return null;
    }

    /**
     * Null on failure.
     */
    public ComponentName getCallingActivity(IBinder token, String callingPackage) {
        try {
            return ((IActivityManager) getService()).getCallingActivity(token, callingPackage);
        } catch (Exception e) {
            AppLogger.e(e);
        }
        return null;
    }

    /**
     * Lifecycle notification only; failures are logged and swallowed.
     */
    public void activityResumed(IBinder iBinder) {
        try {
            ((IActivityManager) getService()).activityResumed(iBinder);
        } catch (Exception e) {
            AppLogger.e(e);
        }
    }

    /**
     * False on failure.
     */
    public boolean finishActivityAffinity(IBinder token) {
        try {
            return ((IActivityManager) getService()).finishActivityAffinity(token);
        } catch (Exception e) {
            AppLogger.e(e);
        }
        return false;
    }

    /**
     * Notification only; nothing is returned, even when the call fails.
     */
    public void onApplicationBinded(String packageName) {
        try {
            ((IActivityManager) getService()).onApplicationBinded(packageName);
        } catch (Exception e) {
            AppLogger.e(e);
        }
    }

    /**
     * False on failure, which reads the same as not running.
     */
    public boolean isApplicationRunning(String packageName, boolean foreground) {
        try {
            return ((IActivityManager) getService()).isApplicationRunning(packageName, foreground);
        } catch (Exception e) {
            AppLogger.e(e);
        }
        return false;
    }

    /**
     * False on failure.
     */
    public boolean isActivityRunning(String taskAffinity) {
        try {
            return ((IActivityManager) getService()).isActivityRunning(taskAffinity);
        } catch (Exception e) {
            AppLogger.e(e);
        }
        return false;
    }

    /**
     * Failures are logged; the caller gets no signal.
     */
    public void frontActivity(final String incomingPkg) {
        try {
            ((IActivityManager) getService()).frontActivity(incomingPkg);
        } catch (Exception e) {
            AppLogger.e(e);
        }
    }

    /**
     * Scoped to the current user id from UserIdHelper rather than to a caller-supplied one.
     */
    public void forceStopPackage(String pkgName) {
        try {
            ((IActivityManager) getService()).forceStopPackage(pkgName, UserIdHelper.getUserId());
        } catch (Exception e) {
            AppLogger.e(e);
        }
    }

    /**
     * Logged and ignored on failure.
     */
    public void killApplication(String packageName) {
        try {
            ((IActivityManager) getService()).killApplication(packageName);
        } catch (Exception e) {
            AppLogger.e(e);
        }
    }

    /**
     * Takes a process name, not a pid.
     */
    public void killProcess(String stubKillProcessName) {
        try {
            ((IActivityManager) getService()).killProcess(stubKillProcessName);
        } catch (Exception e) {
            AppLogger.e(e);
        }
    }

    /**
     * On failure returns a new empty list; a null from the service is passed back as is.
     */
    public List<String> getRunningPackageNames() {
        try {
            return ((IActivityManager) getService()).getRunningPackageNames();
        } catch (Exception e) {
            AppLogger.e(e);
        }
        return new ArrayList<>();
    }

    /**
     * Same fallback rule as getRunningPackageNames.
     */
    public List<String> getRunningProcessNames() {
        try {
            return ((IActivityManager) getService()).getRunningProcessNames();
        } catch (Exception e) {
            AppLogger.e(e);
        }
        return new ArrayList<>();
    }

    /**
     * Empty list on failure; a null from the service is passed back unchanged.
     */
    public List<ActivityManager.RunningAppProcessInfo> getRunningAppProcesses() {
        try {
            return ((IActivityManager) getService()).getRunningAppProcesses();
        } catch (Exception e) {
            AppLogger.e(e);
        }
        return new ArrayList<>();
    }

    /**
     * Null on failure or when the pid is unknown to the service.
     */
    public ActivityManager.RunningAppProcessInfo getRunningAppProcessInfo(int pid) {
        try {
            return ((IActivityManager) getService()).getRunningAppProcessInfo(pid);
        } catch (Exception e) {
            AppLogger.e(e);
        }
        return null;
    }

    /**
     * Forwards the creation event with the task reference and int argument unchanged.
     */
    public void activityCreated(IBinder token, IBinder taskRef, int i) {
        try {
            ((IActivityManager) getService()).activityCreated(token, taskRef, i);
        } catch (Exception e) {
            AppLogger.e(e);
        }
    }

    /**
     * Logged and ignored on failure.
     */
    public void activityFinish(IBinder token) {
        try {
            ((IActivityManager) getService()).activityFinish(token);
        } catch (Exception e) {
            AppLogger.e(e);
        }
    }

    /**
     * Resolved under the current user id from UserIdHelper.
     */
    public ActivityInfo resolveActivity(Intent intent, int flags) {
        try {
            return ((IActivityManager) getService()).resolveActivityInfo(intent, flags, UserIdHelper.getUserId());
        } catch (Exception e) {
            AppLogger.e(e);
        }
        return null;
    }

    /**
     * Takes one of two paths. In the server process the intent is tagged with the user id under
     * the "_calvitia_user_id_" extra and bound directly with the caller's own connection,
     * unwrapped. Elsewhere the target ServiceInfo is looked up, its process is obtained through
     * initProcess, and a bind intent is built with that stub id and a dispatcher; the bind then
     * uses the wrapper.
     */
    public boolean bindService(Context context, Intent intent, ServiceConnection conn, int flags) {
        int userId = UserIdHelper.getUserId();
        if (HostContext.isServerProcess()) {
            intent.putExtra("_calvitia_user_id_", userId);
            return context.bindService(intent, conn, flags);
        } else {
            // The wrapper is created or reused before the target lookup, so it stays in
            // connectionMap even when no target is found and false is returned.
            ConnectionWrapper wrapper = getWrapper(conn);
            ServiceInfo targetInfo = CompletionInfo.Activity().TaskDescription(intent, userId);
            if (targetInfo != null) {
                // initProcess returns -1 on failure, and that value is passed into
                // createBindIntent unchanged.
                int targetStubId = initProcess(targetInfo.packageName, targetInfo.processName);
                Intent targetIntent = ServiceIntents.createBindIntent(targetStubId, targetInfo, intent, flags, userId, ServiceConnectionProxy.getDispatcher(context, wrapper, flags));
                return context.bindService(targetIntent, wrapper, flags);
            } else {
                return false;
            }
        }
    }

    /**
     * removeWrapper returns the registered wrapper when one matches, and otherwise the argument
     * itself, so a connection bound on the server path, which was never wrapped, is unbound as the
     * original object; any exception from unbindService is logged as a warning.
     */
    public void unbindService(Context context, ServiceConnection conn) {
        try {
            ServiceConnection wrapper = removeWrapper(conn);
            context.unbindService(wrapper);
        } catch (Exception e) {
            AppLogger.w(e);
        }
    }

    /**
     * Uses the same target lookup and initProcess step as bindService but has no connection; when
     * no target is found, nothing is started and nothing is reported back.
     */
    public void startService(Context context, Intent intent) {
        try {
            int userId = UserIdHelper.getUserId();
            ServiceInfo targetInfo = CompletionInfo.Activity().TaskDescription(intent, userId);
            if (targetInfo != null) {
                int targetStubId = initProcess(targetInfo.packageName, targetInfo.processName);
                Intent targetIntent = ServiceIntents.createServiceIntent(targetStubId, targetInfo, intent, userId);
                context.startService(targetIntent);
            }
        } catch (Exception e) {
            AppLogger.e(e);
        }
    }

    /**
     * Returns -1 on failure, and the log line records isConnected() together with the exception.
     */
    public int queryStubId(String pkgName, String processName) {
        try {
            return ((IActivityManager) getService()).queryStubIdByPkgNameAndProcessName(pkgName, processName);
        } catch (Exception e) {
            AppLogger.e("initProcess isAlive = " + isConnected(), e);
        }
        return -1;
    }

    /**
     * The stub id returned here is what the bind and start paths put into their rebuilt intents;
     * -1 signals a failed call.
     */
    public int initProcess(String pkgName, String processName) {
        try {
            return ((IActivityManager) getService()).initProcess(pkgName, processName);
        } catch (Exception e) {
            AppLogger.e("initProcess isAlive = " + isConnected(), e);
        }
        return -1;
    }

    /**
     * Null on failure.
     */
    public AppTaskInfo getTaskInfo(int taskId) {
        try {
            return ((IActivityManager) getService()).getTaskInfo(taskId);
        } catch (Exception e) {
            AppLogger.e(e);
        }
        return null;
    }

    /**
     * Null on failure, unlike the process and service list getters, which return empty lists.
     */
    public List<AppTaskInfo> getTaskInfoList(String userPackageName) {
        try {
            return ((IActivityManager) getService()).getTaskInfoList(userPackageName);
        } catch (Exception e) {
            AppLogger.e(e);
        }
        return null;
    }

    /**
     * Null on failure.
     */
    public ComponentName getActivityClassForToken(IBinder token) {
        try {
            return ((IActivityManager) getService()).getActivityClassForToken(token);
        } catch (Exception e) {
            AppLogger.e(e);
        }
        return null;
    }

    /**
     * Null on failure.
     */
    public ActivityInfo getActivityInfoForToken(IBinder token) {
        try {
            return ((IActivityManager) getService()).getActivityInfoForToken(token);
        } catch (Exception e) {
            AppLogger.e(e);
        }
        return null;
    }

    /**
     * Logged and ignored on failure.
     */
    public void activityDestroyed(IBinder token) {
        try {
            ((IActivityManager) getService()).activityDestroyed(token);
        } catch (Exception e) {
            AppLogger.e(e);
        }
    }

    /**
     * Null on failure.
     */
    public String getPackageForToken(IBinder token) {
        try {
            return ((IActivityManager) getService()).getPackageForToken(token);
        } catch (Exception e) {
            AppLogger.e(e);
        }
        return null;
    }

    /**
     * Stored under the current user id from UserIdHelper.
     */
    public void addOrUpdateIntentSender(IntentSenderData data) {
        try {
            ((IActivityManager) getService()).addOrUpdateIntentSender(data, UserIdHelper.getUserId());
        } catch (Exception e) {
            AppLogger.e(e);
        }
    }

    /**
     * Logged and ignored on failure.
     */
    public void removeIntentSender(IBinder iBinder) {
        try {
            ((IActivityManager) getService()).removeIntentSender(iBinder);
        } catch (Exception e) {
            AppLogger.e(e);
        }
    }

    /**
     * Each RunningServiceInfoEx is converted with toRunningServiceInfo into a fresh list; a null
     * list from the service and a failed call both yield an empty list.
     */
    public List<ActivityManager.RunningServiceInfo> getServices(String packageName, int maxNum, int flags) {
        try {
            List<RunningServiceInfoEx> list = ((IActivityManager) getService()).getServices(packageName, maxNum, flags);
            if (list != null) {
                List<ActivityManager.RunningServiceInfo> target = new ArrayList<>();
                for (RunningServiceInfoEx ex : list) {
                    ActivityManager.RunningServiceInfo info = ex.toRunningServiceInfo();
                    target.add(info);
                }
                return target;
            }
        } catch (Exception e) {
            AppLogger.e(e);
        }
        return new ArrayList<>();
    }

    /**
     * Uses the same conversion and empty-list fallback as getServices, filtered by the given user
     * id.
     */
    public List<ActivityManager.RunningServiceInfo> getRunningServices(int userId) {
        try {
            List<RunningServiceInfoEx> list = ((IActivityManager) getService()).getRunningServices(userId);
            if (list != null) {
                List<ActivityManager.RunningServiceInfo> target = new ArrayList<>();
                for (RunningServiceInfoEx ex : list) {
                    ActivityManager.RunningServiceInfo info = ex.toRunningServiceInfo();
                    target.add(info);
                }
                return target;
            }
        } catch (Exception e) {
            AppLogger.e(e);
        }
        return new ArrayList<>();
    }

    /**
     * False on failure, which reads the same as a pid that does not belong to an app.
     */
    public boolean isAppPid(int pid) {
        try {
            return ((IActivityManager) getService()).isAppPid(pid);
        } catch (Exception e) {
            AppLogger.e(e);
        }
        return false;
    }

    /**
     * -1 on failure.
     */
    public int getUidByPid(int pid) {
        try {
            return ((IActivityManager) getService()).getUidByPid(pid);
        } catch (Exception e) {
            AppLogger.e(e);
        }
        return -1;
    }

    /**
     * Both a null list from the service and a failure become an empty list here.
     */
    public List<String> getProcessPkgList(int pid) {
        try {
            List<String> list = ((IActivityManager) getService()).getProcessPkgList(pid);
            if (list != null) {
                return list;
            }
        } catch (Exception e) {
            AppLogger.e(e);
        }
        return new ArrayList<>();
    }

    /**
     * Null on failure.
     */
    public String getAppProcessName(int pid) {
        try {
            return ((IActivityManager) getService()).getAppProcessName(pid);
        } catch (Exception e) {
            AppLogger.e(e);
        }
        return null;
    }

    /**
     * The binder from acquireProviderClient is turned into a provider interface through a
     * reflective ContentProviderNative.asInterface call; a null binder or a failure gives null.
     */
    public IInterface acquireProvider(int userId, ProviderInfo info) {
        try {
            IBinder binder = ((IActivityManager) getService()).acquireProviderClient(userId, info);
            if (binder != null) {
                return Ref_ContentProviderNative.asInterface.invoke(binder);
            }
        } catch (Exception e) {
            AppLogger.e(e);
        }
        return null;
    }

    /**
     * False on failure.
     */
    public boolean broadcastFinish(IBinder iBinder) {
        try {
            return ((IActivityManager) getService()).broadcastFinish(iBinder);
        } catch (Exception e) {
            AppLogger.e(e);
        }
        return false;
    }

    /**
     * Applied to the current user id from UserIdHelper.
     */
    public void setAppInactive(String packageName, boolean idle) {
        try {
            ((IActivityManager) getService()).setAppInactive(packageName, idle, UserIdHelper.getUserId());
        } catch (Exception e) {
            AppLogger.e(e);
        }
    }

    /**
     * False on failure, which reads the same as active.
     */
    public boolean isAppInactive(String packageName) {
        try {
            return ((IActivityManager) getService()).isAppInactive(packageName, UserIdHelper.getUserId());
        } catch (Exception e) {
            AppLogger.e(e);
        }
        return false;
    }

    /**
     * Maps each caller connection to its wrapper; getWrapper and removeWrapper both hold this
     * map's monitor while touching it.
     */
    private final static Map<ServiceConnection, ConnectionWrapper> connectionMap = new HashMap<>();

    /**
     * Repeated binds with the same connection object, compared by its equals and hashCode, reuse
     * one wrapper.
     */
    public ConnectionWrapper getWrapper(ServiceConnection conn) {
        synchronized (connectionMap) {
            ConnectionWrapper wrapper = connectionMap.get(conn);
            if (wrapper == null) {
                wrapper = new ConnectionWrapper(conn);
                connectionMap.put(conn, wrapper);
            }
            return wrapper;
        }
    }

    // Accepts either the wrapper or the original connection it wraps
    public ServiceConnection removeWrapper(ServiceConnection conn) {
        synchronized (connectionMap) {
            // A linear scan over the wrappers, comparing by identity.
            for (ConnectionWrapper wrapper : connectionMap.values()) {
                if (conn == wrapper || conn == wrapper.delegate) {
                    // Removing through the values() view deletes the whole entry; the method
                    // returns at once, so the loop never continues after the map changes.
                    connectionMap.values().remove(wrapper);
                    return wrapper;
                }
            }
        }
        return conn;
    }

    /**
     * Reports PERMISSION_DENIED when the call fails.
     */
    public int checkPermission(String permission, int pid, int uid, String packageName) {
        try {
            return ((IActivityManager) getService()).checkPermission(permission, pid, uid, packageName);
        } catch (Exception e) {
            AppLogger.e(e);
        }
        return android.content.pm.PackageManager.PERMISSION_DENIED;
    }

    /**
     * The uid and pid arguments are not used; the lookup goes only by package and process name
     * through queryStubId.
     */
    public int getStubId(String pkgName, int uid, int pid, String processName) {
        return queryStubId(pkgName, processName);
    }

    /**
     * False on failure.
     */
    public boolean clearApplicationUserData(String packageName, boolean keepState, IPackageDataObserver observer, int userId) {
        try {
            return ((IActivityManager) getService()).clearApplicationUserData(packageName, keepState, observer, userId);
        } catch (Exception e) {
            AppLogger.e(e);
        }
        return false;
    }

    /**
     * Logged and ignored on failure.
     */
    @Deprecated
    public void sendBroadcast(Intent intent) {
        try {
            ((IActivityManager) getService()).sendBroadcast(intent);
        } catch (Exception e) {
            AppLogger.e(e);
        }
    }

    /**
     * Logged and ignored on failure.
     */
    public void sendBroadcastToApp(Intent intent) {
        try {
            ((IActivityManager) getService()).sendBroadcastToApp(intent);
        } catch (Exception e) {
            AppLogger.e(e);
        }
    }

    /**
     * Empty list on failure; a null from the service is passed back as is.
     */
    public List<ActivityManager.RunningTaskInfo> getTasks(int maxNum) {
        try {
            return ((IActivityManager) getService()).getTasks(maxNum);
        } catch (Exception e) {
            AppLogger.e(e);
        }
        return new ArrayList<>();

    }

    /**
     * Unlike the calls above, the user id here comes from the caller, not from UserIdHelper.
     */
    public void registerReceiver(String packageName, String receiverPermission, IIntentReceiver receiver, IntentFilter filter, int flags, int userId) {
        try {
            ((IActivityManager) getService()).registerReceiver(packageName, receiverPermission, receiver, filter, flags, userId);
        } catch (Exception e) {
            AppLogger.e(e);
        }
    }

    /**
     * Logged and ignored on failure.
     */
    public void unregisterReceiver(IIntentReceiver receiver) {
        try {
            ((IActivityManager) getService()).unregisterReceiver(receiver);
        } catch (Exception e) {
            AppLogger.e(e);
        }
    }

    /**
     * False on failure.
     */
    public boolean startInstrumentation(ComponentName className, String profileFile, int flags, Bundle arguments, IInstrumentationWatcher watcher, IUiAutomationConnection connection, int userId, String abiOverride) {
        try {
            return ((IActivityManager) getService()).startInstrumentation(className, profileFile, flags, arguments, watcher, connection, userId, abiOverride);
        } catch (Exception e) {
            AppLogger.e(e);
        }
        return false;
    }

    /**
     * This is the ServiceConnection handed to the system in place of the caller's; every callback
     * is forwarded to the delegate.
     */
    private static class ConnectionWrapper implements ServiceConnection {
        private final ServiceConnection delegate;

        public ConnectionWrapper(ServiceConnection conn) {
            delegate = conn;
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // When asInterface yields a proxy, the delegate receives the component and binder
            // reported by it rather than the ones the system passed; when it yields null, the name
            // and binder pass through unchanged. A RemoteException while querying is logged, and
            // in that case the delegate is not called at all.
            IBinderProxyService proxyService = IBinderProxyService.Stub.asInterface(service);
            if (proxyService != null) {
                try {
                    delegate.onServiceConnected(proxyService.getComponent(), proxyService.getService());
                } catch (RemoteException e) {
                    AppLogger.w(e);
                }
            } else {
                delegate.onServiceConnected(name, service);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Disconnects pass the name through with no unwrapping.
            delegate.onServiceDisconnected(name);
        }
    }

}
