/*
 * Implements the activity-manager binder service for apps run inside the host, keeping the state
 * of virtual processes, activity records, stored intent-sender data, app-inactive flags and
 * registered receivers. ProcessList binds each app process onto a numbered stub process of the
 * host, and VirtualActivityStack tracks the activities those processes create. Most queries map a
 * host pid, task id or token to these records. Host results such as running tasks and processes
 * are then rewritten with the virtual names. A death listener set in the constructor cleans up
 * stub services, process records and activity records, and can publish event 1007.
 */
package com.calvitia.sdk.server.virtualservice.am;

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
import android.content.pm.ApplicationInfo;
import android.content.pm.IPackageDataObserver;
import android.content.pm.InstrumentationInfo;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import android.text.TextUtils;

import com.calvitia.sdk.LiteConfig;
import com.calvitia.sdk.application.ActivityManagerServiceDelegate;
import com.calvitia.sdk.application.LiteServiceDelegate;
import com.calvitia.sdk.client.IVirtualClient;
import com.calvitia.sdk.compat.AndroidVersionCompat;
import com.calvitia.sdk.context.HostContext;
import com.calvitia.sdk.context.systemservice.HostActivityManager;
import com.calvitia.sdk.logger.AppLogger;
import com.calvitia.sdk.model.StartActivityConfig;
import com.calvitia.sdk.reflect.android.app.Ref_ActivityThread;
import com.calvitia.sdk.server.customservice.config.ConfigurationManagerService;
import com.calvitia.sdk.server.virtualservice.permission.VirtualPermissionManagerService;
import com.calvitia.sdk.server.virtualservice.pm.VirtualPackageManagerService;
import com.calvitia.sdk.u406u4c0u4cf.File;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * One instance per server process, reached through getDefault. Activity-stack work runs under this
 * object's monitor, while mIntentSenders and mAppInactive are each guarded by their own monitor.
 */
public final class VirtualActivityManagerService extends IActivityManager.Stub implements com.calvitia.sdk.server.OnServerPreparedListener {
    private static VirtualActivityManagerService instance;
    /**
     * Receives instrumentation error reports in reportInstrumentationError.
     */
    private final Fragment mReporter = new Fragment();
    /**
     * Activity records and tasks of virtual apps; most token-based calls below delegate to it.
     */
    private final VirtualActivityStack mStackManager = new VirtualActivityStack();
    /**
     * Virtual process records, looked up by pid, process name or package; it also reports process
     * deaths to the listener registered in the constructor.
     */
    private final ProcessList mProcessManager = new ProcessList();
    /**
     * Intent-sender data keyed by an int hash. Insertion order is kept so the oldest entry can be
     * evicted once 10000 entries are stored.
     */
    private final Map<Integer, IntentSenderData> mIntentSenders = new LinkedHashMap<>();
    /**
     * Inactive flags keyed by package name plus "@" plus user id, for example "app.pkg@0".
     */
    private final Map<String, Boolean> mAppInactive = new HashMap<>();
    /**
     * Returned by getImpl, which hands it this service on every call; the public convenience start
     * methods go through it.
     */
    private final File mImpl = new File();
    private final BroadcastManager mReceiverManager = new BroadcastManager();
    private final ActivityManager mActivityManager = (ActivityManager) HostContext.getContext().getSystemService(android.content.Context.ACTIVITY_SERVICE);
    public static final int STOCK_PM_FLAGS = 1024;
    /**
     * Bit 3, value 8: startInstrumentation tests it to decide whether to reuse the target's
     * running process instead of killing and restarting it.
     */
    public static final int INSTR_FLAG_NO_RESTART = 1 << 3;
    /**
     * Loaded lazily by getDelegate from LiteConfig; it stays null when no "activity" delegate
     * class is configured.
     */
    private LiteServiceDelegate mDelegate;

    /**
     * The null check runs inside the class lock, so concurrent first calls still create only one
     * instance.
     */
    public static VirtualActivityManagerService getDefault() {
        synchronized (VirtualActivityManagerService.class) {
            if (instance == null) {
                instance = new VirtualActivityManagerService();
            }
        }
        return instance;
    }

    private VirtualActivityManagerService() {
        // Routes process deaths reported by the process list to onProcessDied, so records and stub
        // services are released without any caller asking.
        mProcessManager.addDeathListener(new ProcessDeathListener() {
            @Override
            public void onProcessDied(ProcessRecord content) {
                VirtualActivityManagerService.this.onProcessDied(content);
            }
        });
    }

    /**
     * Each call hands this service to mImpl again through StateListAnimator before returning it.
     */
    public File getImpl() {
        mImpl.StateListAnimator(this);
        return mImpl;
    }

    @Override
    public void onServerPrepared() {
        mProcessManager.preheatProcess(null);
    }

    /**
     * Maps a pid to the uid stored on its virtual process record.
     */
    @Override
    public int getUidByPid(int pid) {
        ProcessRecord process = mProcessManager.getRecordByPid(pid);
        if (process == null) {
            // pids without a virtual process get fixed uids
            return pid == android.os.Process.myPid() ? 1000 : 7800;
        }
        return process.uid;
    }

    @Override
    public boolean isAppPid(int pid) throws RemoteException {
        return mProcessManager.getRecordByPid(pid) != null;
    }

    @Override
    public String getAppProcessName(int pid) throws RemoteException {
        ProcessRecord process = mProcessManager.getRecordByPid(pid);
        if (process == null) {
            return null;
        }
        return process.processName;
    }

    /**
     * Returns a new list holding the record's package names, so callers cannot change the record's
     * own collection; an unknown pid gives an empty list.
     */
    @Override
    public List<String> getProcessPkgList(int pid) throws RemoteException {
        ProcessRecord process = mProcessManager.getRecordByPid(pid);
        if (process != null) {
            return new ArrayList<>(process.getPackages());
        }
        return Collections.emptyList();
    }

    /**
     * Every intent is resolved before any is started. If any one cannot be resolved, none start
     * and START_FAILED is returned.
     */
    @Override
    public int startActivities(Intent[] intents, String[] resolvedTypes, IBinder resultTo, Bundle options, String callingPackage, int userId) throws RemoteException {
        synchronized (this) {
            ActivityInfo[] activityInfos = new ActivityInfo[intents.length];
            for (int index = 0; index < intents.length; index++) {
                ActivityInfo activityInfo = resolveActivityInfo(intents[index], 0, userId);
                if (activityInfo != null) {
                    activityInfos[index] = activityInfo;
                } else {
                    // A single unresolved intent, for example the second of three, aborts the
                    // whole batch before mStackManager is reached.
                    return com.calvitia.sdk.compat.ActivityManagerCompat.START_FAILED;
                }
            }
            return mStackManager.startActivities(userId, intents, activityInfos, resultTo, options);
        }
    }

    /**
     * A configured delegate may claim the start first: if onInterceptStartActivity returns true,
     * the method returns 0 and the stack is never touched. Any failure while loading or calling
     * the delegate is logged, and the normal start continues.
     */
    @Override
    public int startActivity(Intent intent, ActivityInfo activityInfo, IBinder resultTo, Bundle options, String resultWho, int requestCode, String callingPackage, int userId) {
        if (intent != null && activityInfo != null) {
            try {
                ActivityManagerServiceDelegate delegate = getDelegate();
                if (delegate != null && delegate.onInterceptStartActivity(Binder.getCallingPid(), intent, activityInfo)) {
                    return 0;
                }
            } catch (Exception e) {
                AppLogger.e(e);
            }
        }
        // The stack change runs under this object's monitor, the same lock that startActivities
        // and the token lookups use.
        synchronized (this) {
            return mStackManager.startActivityLocked(userId, intent, activityInfo, resultTo, options, resultWho, requestCode);
        }
    }

    /**
     * Looks up the stored sender data by the target's hash, merges the fill-in intent and the
     * caller's flags into the stored intent, and starts it through the host context.
     */
    @Override
    public boolean startActivityIntentSender(IBinder target, Intent fillInIntent, IBinder resultTo, String resultWho, int requestCode, Bundle options, int flagsMask, int flagsValues) throws RemoteException {
        synchronized (this) {
            if (target == null) {
                return false;
            }
            IntentSenderData intentSender = getIntentSender(target);
            if (intentSender == null) {
                return false;
            }
            // Only sender data whose Activity field is 2 and that carries an Intent in Application
            // is started here; other data falls through.
            if (intentSender.Activity == 2) {
                Intent senderIntent = intentSender.Application;
                if (senderIntent != null) {
                    // fillIn copies fields from fillInIntent into the stored intent, as allowed by
                    // the Fragment field used as the fill-in flags.
                    senderIntent.fillIn(fillInIntent, intentSender.Fragment);
                    // Only the bits in flagsMask are replaced. Example: with flags 0110, mask 0011
                    // and values 0001, the result is (0110 & 1100) | (0001 & 0011) = 0101.
                    senderIntent.setFlags((senderIntent.getFlags() & ~flagsMask) | (flagsValues & flagsMask));
                    // The start goes through HostContext.getContext(), a Context and not a known
                    // activity, and Android requires FLAG_ACTIVITY_NEW_TASK for starts from a
                    // non-activity context.
                    senderIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    HostContext.getContext().startActivity(senderIntent, options);
                    return false;
                }
            }
            return false;
        }
    }

    @Override
    public int startActivityFromHistory(Intent intent) throws RemoteException {
        return mStackManager.startActivityFromIntent(intent);
    }

    /**
     * Finds the caller's process name through the host ActivityManager's process list and rebinds
     * with restart set; an unknown caller pid does nothing.
     */
    @Override
    @Deprecated
    public void restartAppProcess(String packageName, String processName) throws RemoteException {
        String callingProcessName = getProcessNameByPid(Binder.getCallingPid());
        if (callingProcessName == null) {
            return;
        }
        bindProcessLocked(callingProcessName, packageName, processName, true);
    }

    @Override
    public boolean bindProcess(String stubProcessName, String packageName, String processName) throws RemoteException {
        return bindProcessLocked(stubProcessName, packageName, processName, false);
    }

    /**
     * If the calling pid already has a record, no process is started and the result only says
     * whether its process name equals the requested one. Otherwise the stub id is read from the
     * stub process name, and a new binding is made only if that id is not -1.
     */
    private boolean bindProcessLocked(String stubProcessName, String packageName, String processName, boolean restart) {
        ProcessRecord process = mProcessManager.getRecordByPid(Binder.getCallingPid());
        if (process == null) {
            int stubId = parseStubId(stubProcessName);
            return stubId != -1 && startProcessInternal(packageName, processName, stubId, restart) != null;
        }
        return TextUtils.equals(processName, process.processName);
    }

    @Override
    public void onApplicationBinded(String packageName) throws RemoteException {
        ProcessRecord process = mProcessManager.getRecordByPid(Binder.getCallingPid());
        if (process == null) {
            return;
        }
        process.addPackage(packageName);
    }

    @Override
    public boolean isApplicationRunning(String packageName, boolean option) {
        return mProcessManager.hasRunningProcess(packageName, option);
    }

    @Override
    public boolean isActivityRunning(String packageName) {
        return mStackManager.isForeground(packageName);
    }

    /**
     * Stops the two proxy services built for this stub id, with last arguments 0 and 1, in the
     * host package. A failure on the first is only logged, so the second is still tried.
     */
    public void stopStubService(int stubId, String hostPackageName) {
        try {
            Intent intent = new Intent();
            intent.setClassName(hostPackageName, com.calvitia.sdk.proxy.ProxyNames.getServiceProxyName(stubId, 0, 0));
            HostContext.getContext().stopService(intent);
        } catch (Throwable e) {
            AppLogger.w(e);
        }
        Intent intent = new Intent();
        intent.setClassName(hostPackageName, com.calvitia.sdk.proxy.ProxyNames.getServiceProxyName(stubId, 0, 1));
        HostContext.getContext().stopService(intent);
    }

    /**
     * Teardown runs in order: stop the stub services, finish every host activity of the process
     * that has a token, then kill the process. A failure in either of the first two steps is
     * logged and does not stop the kill.
     */
    private void stopProcessLocked(String packageName, ProcessRecord process) {
        try {
            stopStubService(process.stubId, VirtualPackageManagerService.getDefault().getHostPackageName(packageName));
        } catch (Exception e) {
            AppLogger.e(e);
        }
        try {
            // Activities are found by process name, so every record started in this process is
            // finished.
            Iterator<ActivityRecord> iterator = mStackManager.getRecordsForProcess(process.processName).iterator();
            while (iterator.hasNext()) {
                ActivityRecord record = iterator.next();
                if (record.token != null) {
                    HostActivityManager.get().finishActivity(record.token, 0, null, 1);
                }
            }
        } catch (Exception e) {
            AppLogger.w(e);
        }
        process.killProcess();
    }

    @Override
    public void frontActivity(String packageName) {
        mStackManager.finishTopActivityForPackage(packageName);
    }

    /**
     * Removes stored sender data whose TaskDescription equals userId and whose ActionBar equals
     * packageName. A null packageName removes nothing. Iterator.remove is used so the map can
     * change during the loop without a ConcurrentModificationException.
     */
    private void removeIntentSendersLocked(String packageName, int userId) {
        // The size check runs before the lock, so an empty map skips locking.
        if (mIntentSenders.size() > 0) {
            synchronized (mIntentSenders) {
                Iterator<IntentSenderData> iterator = mIntentSenders.values().iterator();
                while (iterator.hasNext()) {
                    IntentSenderData data = iterator.next();
                    if (packageName != null && userId == data.TaskDescription && packageName.equals(data.ActionBar)) {
                        iterator.remove();
                    }
                }
            }
        }
    }

    /**
     * Stops every process that holds the package, then drops its stored sender data for the
     * current user. A null name is ignored, and failures are logged, not thrown.
     */
    @Override
    public void killApplication(String packageName) {
        if (packageName == null) {
            return;
        }
        try {
            Iterator<ProcessRecord> iterator = mProcessManager.getRecordsByPackage(packageName).iterator();
            while (iterator.hasNext()) {
                stopProcessLocked(packageName, iterator.next());
            }
            // FragmentManager.ActionBar() supplies the user id here, as startService shows by
            // storing it in userId.
            removeIntentSendersLocked(packageName, com.calvitia.sdk.proxy.FragmentManager.ActionBar());
        } catch (Exception e) {
            AppLogger.e(e);
        }
    }

    /**
     * Only the record whose process name matches is stopped, using the package name from its
     * ApplicationInfo for the host package lookup.
     */
    @Override
    public void killProcess(String processName) {
        if (processName == null) {
            return;
        }
        try {
            ProcessRecord process = mProcessManager.findRecordByProcessName(processName);
            if (process != null) {
                stopProcessLocked(process.appInfo.packageName, process);
            }
        } catch (Exception e) {
            AppLogger.e(e);
        }
    }

    public ProcessRecord findProcessLocked(String processName) {
        return mProcessManager.findRecordByProcessName(processName);
    }

    /**
     * Returns the stub id of the acquired process, or -1 when none could be bound or an exception
     * was thrown.
     */
    int startProcessLocked(String packageName, String processName) {
        try {
            AppLogger.e("startProcessLockedForStubId hasInit %s", "dao");
            ProcessRecord process = acquireProcess(packageName, processName);
            if (process != null) {
                return process.stubId;
            }
        } catch (Exception e) {
            AppLogger.e(e);
        }
        return -1;
    }

    /**
     * Passing -1 as stub id and false for restart lets the process list pick the stub and reuse a
     * running process.
     */
    ProcessRecord acquireProcess(String packageName, String processName) {
        AppLogger.e("startProcessLockedForStubId hasInit %s", "dao");
        return startProcessInternal(packageName, processName, -1, false);
    }

    /**
     * Any exception from the process list is logged and turned into null, so callers only check
     * for null.
     */
    ProcessRecord startProcessInternal(String packageName, String processName, int stubId, boolean restart) {
        try {
            return mProcessManager.bindProcess(packageName, processName, stubId, restart);
        } catch (Exception e) {
            AppLogger.e(e);
            return null;
        }
    }

    /**
     * An explicit component is looked up directly. Otherwise the intent is resolved with its MIME
     * type, taken from the host content resolver, and the activityInfo of the match is returned.
     * With no match the result is null.
     */
    @Override
    public ActivityInfo resolveActivityInfo(Intent intent, int flags, int userId) {
        if (intent == null) {
            return null;
        }
        ComponentName component = intent.getComponent();
        if (component != null) {
            return VirtualPackageManagerService.getDefault().getActivityInfo(component, flags, userId);
        }
        ActivityInfo activityInfo = null;
        ResolveInfo resolveInfo = VirtualPackageManagerService.getDefault()
                .resolveIntent(intent, intent.resolveTypeIfNeeded(HostContext.getContext().getContentResolver()), flags, userId);
        if (resolveInfo != null) {
            activityInfo = resolveInfo.activityInfo;
        }
        return activityInfo;
    }

    @Override
    public AppTaskInfo getTaskInfo(int taskId) throws RemoteException {
        return mStackManager.getTaskInfo(taskId);
    }

    /**
     * An exception from the stack is logged and gives null, not an empty list.
     */
    @Override
    public List<AppTaskInfo> getTaskInfoList(String packageName) throws RemoteException {
        try {
            return mStackManager.getTaskInfos(packageName);
        } catch (Exception e) {
            AppLogger.w(e);
            return null;
        }
    }

    @Override
    public void registerReceiver(String packageName, String permission, IIntentReceiver receiver, IntentFilter filter, int userId, int flags) throws RemoteException {
        mReceiverManager.registerReceiver(packageName, permission, receiver, filter);
    }

    @Override
    public void unregisterReceiver(IIntentReceiver receiver) throws RemoteException {
        mReceiverManager.unregisterReceiver(receiver);
    }

    /**
     * Starts or reuses the provider's process, then asks that process's client for the provider
     * binder. Both a failed start and a failed call give null.
     */
    @Override
    public IBinder acquireProviderClient(int userId, ProviderInfo providerInfo) {
        ProcessRecord process = acquireProcess(providerInfo.packageName, providerInfo.processName);
        if (process != null) {
            try {
                return process.getClient().acquireProviderClient(providerInfo);
            } catch (Exception e) {
                AppLogger.w(e);
            }
        }
        return null;
    }

    /**
     * Asks each live client in turn to finish the receiver for this token, stopping at the first
     * that reports success. A client that throws is logged and skipped.
     */
    @Override
    public boolean broadcastFinish(IBinder token) throws RemoteException {
        List<IVirtualClient> clients = mProcessManager.getAllClients();
        boolean finished = false;
        for (IVirtualClient client : clients) {
            try {
                // Clients whose binder does not answer a ping are skipped without a call.
                if (client.asBinder().pingBinder()) {
                    finished = client.finishReceiver(token);
                }
            } catch (Throwable e) {
                AppLogger.e(e);
            }
            if (finished) {
                break;
            }
        }
        clients.clear();
        return finished;
    }

    /**
     * Stores or merges sender data under the hash of its StateListAnimator field; getIntentSender
     * and removeIntentSender look entries up by token.hashCode(). Data with a null
     * StateListAnimator is ignored.
     */
    @Override
    public void addOrUpdateIntentSender(IntentSenderData intentSenderData, int userId) throws RemoteException {
        if (intentSenderData != null && intentSenderData.StateListAnimator != null) {
            int hashCode = intentSenderData.StateListAnimator.hashCode();
            // The field is cleared after its hash is taken, so a stored entry holds only the key,
            // not the object it came from.
            intentSenderData.StateListAnimator = null;
            synchronized (mIntentSenders) {
                try {
                    IntentSenderData existing = mIntentSenders.get(hashCode);
                    // An existing entry is updated in place through its Activity method. Its
                    // position in the insertion order stays the same, so it can still be the first
                    // one evicted.
                    if (existing != null) {
                        existing.Activity(intentSenderData);
                    } else {
                        try {
                            // drop the oldest entry once the limit is reached
                            if (mIntentSenders.size() >= 10000) {
                                // LinkedHashMap iterates in insertion order, so the first entry is
                                // the one stored longest ago.
                                Iterator<Map.Entry<Integer, IntentSenderData>> iterator = mIntentSenders.entrySet().iterator();
                                iterator.next();
                                iterator.remove();
                            }
                        } catch (Throwable e) {
                            AppLogger.e("limit IntentSender max size error -> " + e.getMessage());
                        }
                        // The new entry goes in even if the eviction step threw.
                        mIntentSenders.put(hashCode, intentSenderData);
                    }
                } catch (Throwable e) {
                    AppLogger.e("save IntentSender error -> " + e.getMessage());
                }
            }
        }
    }

    /**
     * Removes by token.hashCode(), the same key used when the data was stored.
     */
    @Override
    public void removeIntentSender(IBinder token) throws RemoteException {
        if (token != null) {
            synchronized (mIntentSenders) {
                mIntentSenders.remove(Integer.valueOf(token.hashCode()));
            }
        }
    }

    @Override
    public IntentSenderData getIntentSender(IBinder token) throws RemoteException {
        if (token != null) {
            synchronized (mIntentSenders) {
                return mIntentSenders.get(token.hashCode());
            }
        }
        return null;
    }

    /**
     * Records the flag under a combined key, so the same package can have different values for
     * different users.
     */
    @Override
    public void setAppInactive(String packageName, boolean inactive, int userId) throws RemoteException {
        synchronized (mAppInactive) {
            Map<String, Boolean> map = mAppInactive;
            map.put(packageName + "@" + userId, inactive);
        }
    }

    @Override
    public boolean isAppInactive(String packageName, int userId) throws RemoteException {
        Boolean inactive;
        synchronized (mAppInactive) {
            inactive = mAppInactive.get(packageName + "@" + userId);
        }
        // A package never set, or set under another user, reads as active, that is false.
        return inactive != null && inactive;
    }

    /**
     * Scans records for one with the same user and package, then asks its client whether the app
     * is running and compares the process name. A match returns the pid, and every other result is
     * -1.
     */
    @Override
    public int getAppPid(String packageName, int userId, String processName) throws RemoteException {
        for (ProcessRecord process : mProcessManager.getAllRecords()) {
            if (process.userId != userId) {
                continue;
            }
            if (!process.appInfo.packageName.equals(packageName)) {
                continue;
            }
            try {
                if (!process.getClient().isAppRunning()) {
                    return -1;
                }
                if (!process.appInfo.processName.equals(processName)) {
                    return -1;
                }
                return process.getPid();
            } catch (Exception e) {
                AppLogger.w(e);
            }
            return -1;
        }
        return -1;
    }

    /**
     * Links a newly created activity to the calling process. The token must be an ActivityRecord
     * from this stack, and the caller's pid must have a record, or the call does nothing.
     */
    @Override
    public void activityCreated(IBinder token, IBinder activityToken, int taskId) throws RemoteException {
        AppLogger.d("activityCreated " + token);
        ProcessRecord process = mProcessManager.getRecordByPid(Binder.getCallingPid());
        if (process != null && token instanceof ActivityRecord) {
            mStackManager.attachRecord(process, activityToken, taskId, (ActivityRecord) token);
        }
    }

    /**
     * The token calls from here on pass FragmentManager.ActionBar() as the user id for the record
     * lookup.
     */
    @Override
    public void activityFinish(IBinder token) throws RemoteException {
        mStackManager.markRecord(com.calvitia.sdk.proxy.FragmentManager.ActionBar(), token);
    }

    /**
     * Reads the record that receives this token's result and returns its package, or null when
     * there is none.
     */
    @Override
    public String getCallingPackage(IBinder token) throws RemoteException {
        synchronized (this) {
            ActivityRecord record = mStackManager.getResultRecord(com.calvitia.sdk.proxy.FragmentManager.ActionBar(), token);
            if (record != null) {
                return record.info.packageName;
            }
            return null;
        }
    }

    /**
     * The component of the result record's intent comes first, then the record's own component.
     * Null means there is no result record or neither value is set.
     */
    @Override
    public ComponentName getCallingActivity(IBinder token, String callingPackage) throws RemoteException {
        synchronized (this) {
            ActivityRecord record = mStackManager.getResultRecord(com.calvitia.sdk.proxy.FragmentManager.ActionBar(), token);
            if (record == null) {
                return null;
            }
            if (record.intent != null && record.intent.getComponent() != null) {
                return record.intent.getComponent();
            }
            if (record.component != null) {
                return record.component;
            }
            return null;
        }
    }

    @Override
    public void activityResumed(IBinder token) throws RemoteException {
        mStackManager.moveRecordToTop(com.calvitia.sdk.proxy.FragmentManager.ActionBar(), token);
    }

    @Override
    public ComponentName getActivityClassForToken(IBinder token) throws RemoteException {
        return mStackManager.getRecordComponent(com.calvitia.sdk.proxy.FragmentManager.ActionBar(), token);
    }

    @Override
    public String getPackageForToken(IBinder token) throws RemoteException {
        return mStackManager.getPackageNameForRecord(com.calvitia.sdk.proxy.FragmentManager.ActionBar(), token);
    }

    @Override
    public int checkPermission(String permission, int pid, int uid, String packageName) throws RemoteException {
        return VirtualPermissionManagerService.getDefault().checkPermission(packageName, permission);
    }

    @Override
    public void activityDestroyed(IBinder token) throws RemoteException {
        mStackManager.removeRecord(com.calvitia.sdk.proxy.FragmentManager.ActionBar(), token);
    }

    /**
     * Stops every process of the package before its data is cleared, and always reports true.
     */
    @Override
    public boolean clearApplicationUserData(String packageName, boolean keepState, IPackageDataObserver observer, int userId) {
        killApplication(packageName);
        VirtualPackageManagerService.getDefault().clearApplicationUserData(packageName, observer, userId);
        return true;
    }

    /**
     * Collects running services only from processes that hold the package and whose client is
     * alive. A client that throws is skipped, and the list is cut to its first maxNum entries.
     */
    @Override
    public List<RunningServiceInfoEx> getServices(String packageName, int maxNum, int flags) throws RemoteException {
        List<RunningServiceInfoEx> services = new ArrayList<>();
        try {
            Iterator<ProcessRecord> iterator = mProcessManager.getAllRecords().iterator();
            while (iterator.hasNext()) {
                ProcessRecord process = iterator.next();
                if (!process.containsPackage(packageName)) {
                    continue;
                }
                if (!process.isClientAlive()) {
                    continue;
                }
                try {
                    services.addAll(process.getClient().getServices());
                } catch (Exception e) {
                    AppLogger.w(e);
                }
            }
            // Example: 8 services with maxNum 5 return the first 5, as a subList view over the
            // collected list.
            if (services.size() <= maxNum) {
                return services;
            }
            return services.subList(0, maxNum);
        } catch (Exception e) {
            AppLogger.e(e);
            return services;
        }
    }

    /**
     * Same collection as getServices, but over every process with at least one package and a live
     * client.
     */
    @Override
    public List<RunningServiceInfoEx> getRunningServices(int maxNum) {
        List<RunningServiceInfoEx> services = new ArrayList<>();
        try {
            Iterator<ProcessRecord> iterator = mProcessManager.getAllRecords().iterator();
            while (iterator.hasNext()) {
                ProcessRecord process = iterator.next();
                try {
                    if (process.noPackages() || !process.isClientAlive()) {
                        continue;
                    }
                    services.addAll(process.getClient().getServices());
                } catch (Exception e) {
                    AppLogger.w(e);
                }
            }
            if (services.size() <= maxNum) {
                return services;
            }
            return services.subList(0, maxNum);
        } catch (Exception e) {
            AppLogger.e(e);
            return services;
        }
    }

    @Override
    public void sendBroadcastToApp(Intent intent) {
        mReceiverManager.sendBroadcast(intent);
    }

    /**
     * Keeps only host tasks that the virtual stack knows, replacing their base and top activities
     * with the virtual ones. Unknown tasks are dropped.
     */
    @Override
    public List<ActivityManager.RunningTaskInfo> getTasks(int maxNum) {
        List<ActivityManager.RunningTaskInfo> tasks = new ArrayList<>();
        List<ActivityManager.RunningTaskInfo> runningTasks = mActivityManager.getRunningTasks(maxNum);
        for (int index = 0; index < runningTasks.size(); index++) {
            ActivityManager.RunningTaskInfo runningTaskInfo = runningTasks.get(index);
            int taskId;
            // The task id is read from taskId on Android Q and later and from id on earlier
            // versions.
            if (AndroidVersionCompat.isQ()) {
                taskId = runningTaskInfo.taskId;
            } else {
                taskId = runningTaskInfo.id;
            }
            AppTaskInfo appTaskInfo = mStackManager.getTaskInfo(taskId);
            if (appTaskInfo != null) {
                runningTaskInfo.baseActivity = appTaskInfo.baseActivity;
                runningTaskInfo.topActivity = appTaskInfo.topActivity;
                // On Q and later the base intent and original activity are also replaced, so they
                // name the virtual app.
                if (AndroidVersionCompat.isQ()) {
                    runningTaskInfo.baseIntent = appTaskInfo.intent;
                    runningTaskInfo.origActivity = appTaskInfo.baseActivity;
                }
                tasks.add(runningTaskInfo);
            }
        }
        // The host list was already requested with maxNum, so this cut only applies if the host
        // returned more.
        if (tasks.size() > maxNum) {
            return tasks.subList(0, maxNum);
        }
        return tasks;
    }

    @Override
    public boolean finishActivityAffinity(IBinder token) throws RemoteException {
        return mStackManager.markActivitiesBelow(com.calvitia.sdk.proxy.FragmentManager.ActionBar(), token);
    }

    @Override
    public List<String> getRunningPackageNames() {
        return mProcessManager.getPackageNames();
    }

    @Override
    public List<String> getRunningProcessNames() {
        return mProcessManager.getProcessNames();
    }

    /**
     * Cleanup order: stop the stub services, drop the process record by pid, then remove its
     * activities from the stack. After that, if event 1007 has subscribers, a bundle describing
     * the dead process is published. A null record is ignored.
     */
    private void onProcessDied(ProcessRecord process) {
        if (process == null) {
            return;
        }
        AppLogger.i("process died [" + process.processName + "] " + process.getPid());
        try {
            stopStubService(process.stubId, VirtualPackageManagerService.getDefault().getHostPackageName(process.appInfo.packageName));
        } catch (Exception e) {
            AppLogger.e(e);
        }
        // The pid is read from the record, so the record must still report the dead process's pid
        // here.
        mProcessManager.removeRecord(process.getPid());
        mStackManager.removeProcess(process);
        try {
            // Without a subscription to event 1007 nothing more is done.
            if (!ConfigurationManagerService.getDefault().isEventSubscribed(1007)) {
                return;
            }
            String[] packageNames;
            if (process.getPackages() != null) {
                packageNames = process.getPackages().toArray(new String[0]);
            } else {
                packageNames = null;
            }
            Bundle bundle = new Bundle();
            bundle.putString("process_name", process.processName);
            bundle.putInt("pid", process.getPid());
            // package_name holds the first entry of the package array, and both keys are left out
            // when the process had no packages.
            if (packageNames != null && packageNames.length > 0) {
                bundle.putStringArray("package_name_array", packageNames);
                bundle.putString("package_name", packageNames[0]);
            }
            bundle.putInt("uid", process.uid);
            bundle.putInt("stub_id", process.stubId);
            com.calvitia.sdk.server.Application.Activity(1007, bundle);
        } catch (Exception e) {
            AppLogger.w(e);
        }
    }

    @Override
    public void sendBroadcast(Intent intent) {
        com.calvitia.sdk.context.IntentActionRules.rewriteIntentAction(intent);
        HostContext.getContext().sendBroadcast(intent);
    }

    @Override
    public ActivityInfo getActivityInfoForToken(IBinder token) throws RemoteException {
        ActivityRecord record = mStackManager.findRecordByToken(token);
        if (record != null) {
            return record.info;
        }
        return null;
    }

    /**
     * Checks the top activity of the virtual stack. It returns true for two fixed activity class
     * names in one fixed process name, or when the process name or package name equals another
     * fixed name. A missing top record, process or component gives false.
     */
    public boolean needBlockPermTargetActivity() {
        VirtualActivityStack stackManager = mStackManager;
        if (stackManager == null) {
            return false;
        }
        ActivityRecord record = stackManager.getTopRecord();
        if (record == null || record.process == null) {
            return false;
        }
        ComponentName component = record.component;
        if (component == null) {
            return false;
        }
        String packageName = component.getPackageName();
        String processName = record.process.processName;
        String className = record.component.getClassName();
        if (TextUtils.equals(processName, "com.google.android.gms.ui")) {
            if (TextUtils.equals(className, "com.google.android.gms.auth.uiflows.minutemaid.MinuteMaidActivity")) {
                return true;
            }
            if (TextUtils.equals(className, "com.google.android.gms.auth.uiflows.addaccount.PreAddAccountActivity")) {
                return true;
            }
        }
        if (TextUtils.equals(processName, "com.google.android.apps.tachyon")) {
            return true;
        }
        return TextUtils.equals(packageName, "com.google.android.apps.tachyon");
    }

    @Override
    public int initProcess(String packageName, String processName) {
        return startProcessLocked(packageName, processName);
    }

    /**
     * Returns 0 when no record has that process name, unlike startProcessLocked, which returns -1
     * on failure.
     */
    @Override
    public int queryStubIdByPkgNameAndProcessName(String packageName, String processName) throws RemoteException {
        ProcessRecord process = mProcessManager.findRecordByProcessName(processName);
        if (process == null) {
            return 0;
        }
        return process.stubId;
    }

    /**
     * Searches the host's list of running processes by pid and returns null when the pid is not
     * listed.
     */
    @Deprecated
    private String getProcessNameByPid(int pid) {
        for (ActivityManager.RunningAppProcessInfo runningAppProcessInfo : mActivityManager.getRunningAppProcesses()) {
            if (runningAppProcessInfo.pid == pid) {
                return runningAppProcessInfo.processName;
            }
        }
        return null;
    }

    /**
     * Starts from the host's running processes that share the host uid and have a virtual record
     * with packages. Their name, package list and uid are replaced with the virtual ones, so
     * callers see the app processes and not the stub processes.
     */
    @Override
    public List<ActivityManager.RunningAppProcessInfo> getRunningAppProcesses() {
        List<ActivityManager.RunningAppProcessInfo> processes = new ArrayList<>();
        try {
            Iterator<ActivityManager.RunningAppProcessInfo> iterator = mActivityManager.getRunningAppProcesses().iterator();
            while (iterator.hasNext()) {
                ActivityManager.RunningAppProcessInfo info = iterator.next();
                // Processes of other uids can't be virtual app processes here, so they are skipped
                // before the pid lookup.
                if (HostContext.getUid() != info.uid) {
                    continue;
                }
                ProcessRecord process = mProcessManager.getRecordByPid(info.pid);
                if (process == null) {
                    continue;
                }
                if (process.noPackages()) {
                    continue;
                }
                info.processName = process.processName;
                info.pkgList = process.getPackageList();
                info.uid = process.uid;
                processes.add(info);
            }
        } catch (Exception e) {
            AppLogger.e(e);
        }
        return processes;
    }

    /**
     * Builds the info from the virtual record alone; a pid without a record gives null.
     */
    @Override
    public ActivityManager.RunningAppProcessInfo getRunningAppProcessInfo(int pid) {
        ProcessRecord process = mProcessManager.getRecordByPid(pid);
        if (process == null) {
            return null;
        }
        return process.toRunningAppProcessInfo();
    }

    /**
     * Reads the stub id from the text after the first ":vlapp" in the process name. For
     * "host:vlapp3" the text "3" goes to ProxyNames.parseHex. A null name, a name without the
     * marker or a NumberFormatException gives -1.
     */
    private int parseStubId(String stubProcessName) {
        if (stubProcessName == null) {
            return -1;
        }
        if (stubProcessName.contains(":vlapp")) {
            try {
                String stubSuffix = stubProcessName.substring(stubProcessName.indexOf(":vlapp") + ":vlapp".length());
                return com.calvitia.sdk.proxy.ProxyNames.parseHex(stubSuffix);
            } catch (NumberFormatException e) {
                return -1;
            }
        }
        return -1;
    }

    /**
     * Resolves the service, makes sure its process is bound to get the stub id from initProcess,
     * and starts the proxy service intent built from it. An unresolved service does nothing, and
     * errors are logged.
     */
    public void startService(Context context, Intent intent) {
        try {
            ServiceInfo serviceInfo = VirtualPackageManagerService.getDefault().resolveServiceInfo(intent);
            if (serviceInfo != null) {
                int userId = com.calvitia.sdk.proxy.FragmentManager.ActionBar();
                context.startService(com.calvitia.sdk.proxy.ServiceIntents.createServiceIntent(initProcess(serviceInfo.packageName, serviceInfo.processName), serviceInfo, intent, userId));
            }
        } catch (Exception e) {
            AppLogger.e(e);
        }
    }

    public int startActivity(Intent intent) {
        return getImpl().StateListAnimator(intent);
    }

    public int startActivity(Intent intent, StartActivityConfig startActivityConfig) {
        return getImpl().ActionBar(intent, startActivityConfig);
    }

    public int startActivityForResult(Intent intent, int requestCode, IBinder resultTo) {
        return getImpl().Activity(intent, requestCode, resultTo);
    }

    public int startActivity(Intent intent, ActivityInfo activityInfo, IBinder resultTo, Bundle options, String resultWho, int requestCode, String callingPackage) {
        return getImpl().Application(intent, activityInfo, resultTo, options, resultWho, requestCode, callingPackage);
    }

    /**
     * Sends a result with null data and result code 0.
     */
    @Deprecated
    public void sendCancelActivityResult(IBinder token, String resultWho, int requestCode) {
        sendActivityResult(token, resultWho, requestCode, null, 0);
    }

    /**
     * Sends the result only when getImpl().ActionBar(token) returns a value. The result goes
     * through the host main thread's sendActivityResult, called by reflection.
     */
    @Deprecated
    public void sendActivityResult(IBinder token, String resultWho, int requestCode, Intent data, int resultCode) {
        if (getImpl().ActionBar(token) != null) {
            ActivityThread mainThread = HostContext.getMainThread();
            Ref_ActivityThread.sendActivityResult.invoke(mainThread, token, resultWho, requestCode, resultCode, data);
        }
    }

    public IInterface acquireProviderClientForInterface(ProviderInfo providerInfo) {
        return getImpl().StateListAnimator(com.calvitia.sdk.proxy.FragmentManager.ActionBar(), providerInfo);
    }

    public boolean bindService(Context context, Intent intent, ServiceConnection serviceConnection, int flags) {
        // The current user id travels with the intent under "_calvitia_user_id_".
        intent.putExtra("_calvitia_user_id_", com.calvitia.sdk.proxy.FragmentManager.ActionBar());
        return context.bindService(intent, serviceConnection, flags);
    }

    public void unbindService(Context context, ServiceConnection serviceConnection) {
        try {
            context.unbindService(serviceConnection);
        } catch (Exception e) {
            AppLogger.w(e);
        }
    }

    public void sendActivityResult(IBinder token, String resultWho, int requestCode, int resultCode, Intent data) {
        getImpl().ActionBar(token, resultWho, requestCode, resultCode, data);
    }

    @Override
    public void forceStopPackage(String packageName, int userId) {
        killPackageProcesses(packageName, userId);
    }

    private void killPackageProcesses(String packageName, int userId) {
        killApplication(packageName);
    }

    /**
     * With bit INSTR_FLAG_NO_RESTART set (for example flags 8), the target's current process is
     * reused. Otherwise the target package is killed and a fresh process is acquired. The process
     * client is then asked to bind the application for instrumentation.
     */
    @Override
    public boolean startInstrumentation(ComponentName componentName, String profileFile, int flags, Bundle arguments, IInstrumentationWatcher watcher, IUiAutomationConnection uiAutomationConnection, int userId, String abiOverride) throws RemoteException {
        // Example: flags 9 & 8 = 8, so noRestart is true; flags 1 & 8 = 0, so it is false.
        boolean noRestart = (flags & INSTR_FLAG_NO_RESTART) != 0;
        try {
            InstrumentationInfo instrumentationInfo = VirtualPackageManagerService.getDefault().getInstrumentationInfo(componentName, STOCK_PM_FLAGS);
            if (instrumentationInfo == null) {
                reportInstrumentationError(watcher, componentName, "Unable to find instrumentation info for: " + componentName);
                return false;
            }
            ApplicationInfo applicationInfo = VirtualPackageManagerService.getDefault().getApplicationInfoAsUser(instrumentationInfo.targetPackage, STOCK_PM_FLAGS, userId);
            if (applicationInfo == null) {
                reportInstrumentationError(watcher, componentName, "Unable to find instrumentation target package: " + instrumentationInfo.targetPackage);
                return false;
            }
            ProcessRecord process;
            if (!noRestart) {
                killPackageProcesses(instrumentationInfo.targetPackage, userId);
                process = acquireProcess(applicationInfo.packageName, applicationInfo.processName);
            } else {
                // Without a restart the lookup is by process name only, so a target that is not
                // running gives null and an error report.
                process = mProcessManager.findRecordByProcessName(applicationInfo.processName);
            }
            if (process != null) {
                process.getClient().bindApplicationFromInstrumentation(applicationInfo.packageName, applicationInfo, componentName, arguments, watcher, uiAutomationConnection);
            } else {
                reportInstrumentationError(watcher, componentName, "Unable to start app " + applicationInfo.packageName + "/" + applicationInfo.processName);
            }
            return true;
        } catch (Exception e) {
            AppLogger.e(e);
        }
        return false;
    }

    /**
     * Logs the message and, if a watcher was given, sends it a bundle with "id" and "Error"
     * through mReporter with result code -1. Any failure while reporting is logged, not thrown.
     */
    private void reportInstrumentationError(IInstrumentationWatcher watcher, ComponentName componentName, String message) {
        try {
            AppLogger.w(message);
            if (watcher != null) {
                Bundle bundle = new Bundle();
                bundle.putString("id", "ActivityManagerService");
                bundle.putString("Error", message);
                mReporter.TaskDescription(watcher, componentName, -1, bundle);
            }
        } catch (Throwable e) {
            AppLogger.e(e);
        }
    }

    /**
     * On the first call, reads the class name configured under "activity" and creates it by
     * reflection through its public no-argument constructor. Reflection errors propagate to the
     * caller. The instance is cached, but it is returned only if it is an
     * ActivityManagerServiceDelegate; otherwise the result is null.
     */
    private ActivityManagerServiceDelegate getDelegate() throws ClassNotFoundException, NoSuchMethodException, InvocationTargetException, IllegalAccessException, InstantiationException {
        if (mDelegate == null) {
            Map<String, String> liteServiceDelegateClassNames = LiteConfig.get().getLiteServiceDelegateClassNames();
            if (liteServiceDelegateClassNames != null) {
                String className = liteServiceDelegateClassNames.get("activity");
                // An empty or missing name leaves mDelegate null, so the lookup is repeated on the
                // next call.
                if (!TextUtils.isEmpty(className)) {
                    Constructor<?> constructor = Class.forName(className).getConstructor();
                    constructor.setAccessible(true);
                    mDelegate = (LiteServiceDelegate) constructor.newInstance();
                }
            }
        }
        if (mDelegate instanceof ActivityManagerServiceDelegate) {
            return (ActivityManagerServiceDelegate) mDelegate;
        }
        return null;
    }

    /**
     * Accepts the intent and does nothing with it.
     */
    @Override
    public void handleDownloadCompleteIntent(Intent intent) throws RemoteException {
    }
}
