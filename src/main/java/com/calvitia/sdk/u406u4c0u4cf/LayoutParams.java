package com.calvitia.sdk.u406u4c0u4cf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.IInstrumentationWatcher;
import android.app.IUiAutomationConnection;
import android.content.ComponentName;
import android.content.IIntentReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.IPackageDataObserver;
import android.content.pm.ProviderInfo;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;

import com.calvitia.sdk.server.virtualservice.am.AppTaskInfo;
import com.calvitia.sdk.server.virtualservice.am.IntentSenderData;

import java.util.List;

/**
 * Short-named entry to the virtual activity manager used by the hooks. Every call is served by
 * ActivityManagerClient.
 */
public final class LayoutParams {

    private static final LayoutParams INSTANCE = new LayoutParams();

    private LayoutParams() {
    }

    public static LayoutParams ActionBar() {
        return INSTANCE;
    }

    private static ActivityManagerClient client() {
        return ActivityManagerClient.getInstance();
    }

    public Activity Application(IBinder token) {
        return client().findActivity(token);
    }

    public boolean StateListAnimator(String packageName, String processName) {
        return client().bindProcess(packageName, processName);
    }

    public void Application(IBinder record, IBinder token, int taskId) {
        client().activityCreated(record, token, taskId);
    }

    public void StateListAnimator(Intent intent) {
        client().startActivityFromHistory(intent);
    }

    public void StateListAnimator(String packageName) {
        client().forceStopPackage(packageName);
    }

    public int StateListAnimator(int pid) {
        return client().getUidByPid(pid);
    }

    public IntentSenderData PictureInPictureParams(IBinder token) {
        return client().getIntentSender(token);
    }

    public boolean Application(String packageName, boolean keepState, IPackageDataObserver observer, int userId) {
        return client().clearApplicationUserData(packageName, keepState, observer, userId);
    }

    public boolean Application(ComponentName className, String profileFile, int flags, Bundle arguments,
                               IInstrumentationWatcher watcher, IUiAutomationConnection connection, int userId,
                               String abiOverride) {
        return client().startInstrumentation(className, profileFile, flags, arguments, watcher, connection, userId, abiOverride);
    }

    public ComponentName Application(IBinder token, String callingPackage) {
        return client().getCallingActivity(token, callingPackage);
    }

    public IInterface TaskDescription(int userId, ProviderInfo info) {
        return client().acquireProvider(userId, info);
    }

    public boolean TaskDescription(int pid) {
        return client().isAppPid(pid);
    }

    public ComponentName FragmentManager(IBinder token) {
        return client().getActivityClassForToken(token);
    }

    public ActivityInfo Fragment(IBinder token) {
        return client().getActivityInfoForToken(token);
    }

    public int Activity(String permission, int pid, int uid, String packageName) {
        return client().checkPermission(permission, pid, uid, packageName);
    }

    // Starts (or finds) the process; -1 when it could not be started.
    public int Activity(String packageName, String processName) {
        return client().initProcess(packageName, processName);
    }

    public List<String> Activity() {
        return client().getRunningPackageNames();
    }

    public void ActionBar(String packageName, String processName, IIntentReceiver receiver, IntentFilter filter,
                          int flags, int userId) {
        client().registerReceiver(packageName, processName, receiver, filter, flags, userId);
    }

    public void ActionBar(IIntentReceiver receiver) {
        client().unregisterReceiver(receiver);
    }

    public void ActionBar(Intent intent) {
        client().sendBroadcastToApp(intent);
    }

    public AppTaskInfo ActionBar(int taskId) {
        return client().getTaskInfo(taskId);
    }

    public List<AppTaskInfo> LoaderManager(String packageName) {
        return client().getTaskInfoList(packageName);
    }

    public List<String> Dialog(int pid) {
        return client().getProcessPkgList(pid);
    }

    public String FragmentManager(int pid) {
        return client().getAppProcessName(pid);
    }

    public int TaskDescription(String packageName, String processName) {
        return client().queryStubId(packageName, processName);
    }

    public List<ActivityManager.RunningServiceInfo> Application(String packageName, int maxNum, int flags) {
        return client().getServices(packageName, maxNum, flags);
    }

    public String ActionBar(IBinder token) {
        return client().getPackageForToken(token);
    }

    public String SharedElementCallback(IBinder token) {
        return client().getCallingPackage(token);
    }

    public int Application(Intent[] intents, String[] resolvedTypes, IBinder resultTo, Bundle options, String callingPackage, int userId) {
        return client().startActivities(intents, resolvedTypes, resultTo, options, callingPackage, userId);
    }

    public void TaskDescription(IBinder resultTo, String resultWho, int requestCode) {
        client().sendResult(resultTo, resultWho, requestCode);
    }

    public ActivityInfo Activity(Intent intent, int flags) {
        return client().resolveActivity(intent, flags);
    }

    public int TaskDescription(Intent intent, ActivityInfo info, IBinder resultTo, Bundle options, String resultWho, int requestCode, String callingPackage) {
        return client().startActivityWithInfo(intent, info, resultTo, options, resultWho, requestCode, callingPackage);
    }

    public void VoiceInteractor(IBinder sender) {
        client().removeIntentSender(sender);
    }

    public void StateListAnimator(IntentSenderData data) {
        client().addOrUpdateIntentSender(data);
    }

    public void AssistContent(IBinder token) {
        client().activityDestroyed(token);
    }
}
