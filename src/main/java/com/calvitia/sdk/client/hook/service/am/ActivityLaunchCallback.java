/*
 * Intercepts messages on the main thread's handler before a wrapped callback, and rewrites
 * activity launches, new intents, activity results and configuration changes before the framework
 * handles them. handleMessage sorts messages by what. Before Pie, LAUNCH_ACTIVITY and NEW_INTENT
 * messages carry their records directly; on Pie and later, EXECUTE_TRANSACTION is unpacked in
 * handleTransactionMessage and routed by the class of its first callback item. Each helper returns
 * false to swallow a message, in which case handleMessage returns true and skips the delegate, or
 * true to let it go on. Every string comes from decodeString over a static char table, which the
 * static initializer must fill first.
 */
package com.calvitia.sdk.client.hook.service.am;

import android.app.Activity;
import android.app.ResultInfo;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.RemoteException;
import android.text.TextUtils;

import com.calvitia.sdk.application.ActivityCallbackDelegate;
import com.calvitia.sdk.client.VirtualClient;
import com.calvitia.sdk.client.hook.service.app.InstrumentationLiteApp;
import com.calvitia.sdk.compat.AndroidVersionCompat;
import com.calvitia.sdk.context.HostContext;
import com.calvitia.sdk.context.systemservice.HostActivityManager;
import com.calvitia.sdk.server.EventDispatcher;
import com.calvitia.sdk.logger.AppLogger;
import com.calvitia.sdk.reflect.RefHelper;
import com.calvitia.sdk.reflect.android.app.Ref_Activity;
import com.calvitia.sdk.reflect.android.app.Ref_ActivityClient;
import com.calvitia.sdk.reflect.android.app.Ref_ActivityManagerNative;
import com.calvitia.sdk.reflect.android.app.Ref_ActivityThread;
import com.calvitia.sdk.reflect.android.app.Ref_ClientTransactionHandler;
import com.calvitia.sdk.reflect.android.app.Ref_IActivityManager;
import com.calvitia.sdk.reflect.android.app.servertransaction.Ref_ActivityConfigurationChangeItem;
import com.calvitia.sdk.reflect.android.app.servertransaction.Ref_ActivityResultItem;
import com.calvitia.sdk.reflect.android.app.servertransaction.Ref_ClientTransaction;
import com.calvitia.sdk.reflect.android.app.servertransaction.Ref_LaunchActivityItem;
import com.calvitia.sdk.reflect.android.app.servertransaction.Ref_NewIntentItem;
import com.calvitia.sdk.reflect.android.app.servertransaction.Ref_TopResumedActivityChangeItem;
import com.calvitia.sdk.reflect.com.android.internal.content.Ref_ReferrerIntent;
import com.calvitia.sdk.server.virtualservice.am.ProxyIntentInfo;
import com.calvitia.sdk.u406u4c0u4cf.ApplicationInfo;
import com.calvitia.sdk.u406u4c0u4cf.AutofillId;
import com.calvitia.sdk.u406u4c0u4cf.CompletionInfo;
import com.calvitia.sdk.u406u4c0u4cf.LayoutParams;
import com.calvitia.sdk.u406u4c0u4cf.PictureInPictureParams;
import com.calvitia.sdk.utils.ArrayUtils;
import com.calvitia.sdk.utils.ComponentUtils;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ActivityLaunchCallback implements Handler.Callback {

    /**
     * Extra key for the int array of grant results, which handleResultIntent reads and may write
     * back; it is assigned in the static block.
     */
    public static final String GRANT_RESULTS_EXTRA;

    public static final String PERMISSIONS_EXTRA;

    /**
     * Message codes are read by reflection from ActivityThread.H when the class loads, so they
     * match the running platform.
     */
    private static final int SCHEDULE_CRASH_WHAT = Ref_ActivityThread.H.SCHEDULE_CRASH.get();

    /**
     * Set to -1 on Pie and later, where launches arrive inside EXECUTE_TRANSACTION instead of as
     * their own message.
     */
    private static final int LAUNCH_ACTIVITY_WHAT = AndroidVersionCompat.isPie() ? -1 : Ref_ActivityThread.H.LAUNCH_ACTIVITY.get();

    /**
     * Set only on Pie and later; handleMessage also checks isPie before it compares against this
     * value.
     */
    private static final int EXECUTE_TRANSACTION_WHAT = AndroidVersionCompat.isPie() ? Ref_ActivityThread.H.EXECUTE_TRANSACTION.get() : -1;

    /**
     * Used only before Pie; on newer platforms new intents arrive as NewIntentItem inside a
     * transaction.
     */
    private static final int NEW_INTENT_WHAT = AndroidVersionCompat.isPie() ? -1 : Ref_ActivityThread.H.NEW_INTENT.get();

    // Android 9以前通过反射查得的消息类型, 否则为 -1
    private static int reflectedWhat = -1;

    /**
     * Prefix that ResultInfo.mResultWho must start with for deliverActivityResults to send the
     * result through the permission-result path.
     */
    private static String RESULT_WHO_PREFIX;

    // 递归调用标志
    private boolean inHandleMessage = false;

    /**
     * The callback the handler used before this one; every message that is not swallowed is
     * forwarded to it.
     */
    private Handler.Callback delegateCallback;

    static {
        // The key and table must be set before any decodeString call below. A failure here is
        // rethrown unchecked through sneakyThrow, so class initialization fails.
        try {
            cipherKey = -891000474320574875L;
            char[] chars = new char[970];
            ByteBuffer.wrap(""
                    .getBytes("ISO-8859-1")).asCharBuffer().get(chars, 0, 970);
            cipherChars = chars;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }

        // These depend on cipherChars and cipherKey, so they must come after the assignments
        // above.
        GRANT_RESULTS_EXTRA = decodeString(52, 106, (char) 58447);
        PERMISSIONS_EXTRA = decodeString(50, 56, (char) 0);
        RESULT_WHO_PREFIX = decodeString(28, 890, (char) 13500);

        // Before Pie, a class and a static int field are looked up by decoded names; on Pie and
        // later the code stays -1.
        int what = -1;
        try {
            if (!AndroidVersionCompat.isPie()) {
                Class<?> holder = Class.forName(decodeString(28, 918, (char) 0));
                what = RefHelper.getStaticIntField(holder, decodeString(11, 946, (char) 0));
            }
            // Reached only if the lookup succeeds; on an exception the failure is only logged and
            // reflectedWhat keeps its initial -1.
            reflectedWhat = what;
        } catch (Throwable throwable) {
            AppLogger.w(throwable);
        }
    }

    /**
     * The callback may be null; handleMessage then returns false for every message it lets
     * through.
     */
    public ActivityLaunchCallback(Handler.Callback callback) {
        delegateCallback = callback;
    }

    public Handler.Callback getDelegateCallback() {
        return delegateCallback;
    }

    public void setDelegateCallback(Handler.Callback delegateCallback) {
        this.delegateCallback = delegateCallback;
    }

    /**
     * Returning true stops Handler.dispatchMessage from calling the Handler's own handleMessage. A
     * nested call during a run returns false at once, so that message gets no rewriting here and
     * no delegate call.
     */
    @Override
    public boolean handleMessage(Message msg) {
        // 防止递归调用导致的栈溢出
        if (inHandleMessage) {
            return false;
        }
        inHandleMessage = true;

        try {
            // In each branch, a false result from the helper means the message was re-posted or
            // should be dropped, so true is returned to consume it.
            if (LAUNCH_ACTIVITY_WHAT == msg.what) {// Android 9以前通过LAUNCH_ACTIVITY消息启动Activity
                boolean result = handleLaunchItem(msg, msg.obj);
                if (!result) {
                    return true;
                }
            } else if (AndroidVersionCompat.isPie() && EXECUTE_TRANSACTION_WHAT == msg.what) {// Android 9+ 通过EXECUTE_TRANSACTION消息启动Activity
                boolean result = handleTransactionMessage(msg);
                if (!result) {
                    return true;
                }
            } else if (SCHEDULE_CRASH_WHAT == msg.what) {
                String defaultMessage = decodeString(13, 957, (char) 0);
                new RemoteException(msg.obj instanceof String ? (String) msg.obj : defaultMessage).printStackTrace();
                return false;
            } else if (NEW_INTENT_WHAT == msg.what) {
                boolean result = handleNewIntentItem(msg, msg.obj);
                if (!result) {
                    return true;
                }
            } else if (reflectedWhat == msg.what) {
                handleActivityCallbacks(msg);
            }
            // Messages that were not swallowed reach the previous callback, which keeps its
            // earlier behaviour.
            if (delegateCallback != null) {
                return delegateCallback.handleMessage(msg);
            }
            return false;
        } finally {
            // Runs on every exit path, including exceptions, so a throw cannot leave the guard
            // stuck on and block later messages.
            inHandleMessage = false;
        }
    }

    /**
     * Delivers the activity results carried by the message.
     */
    private void handleActivityCallbacks(Message msg) {
        // Reads the token and results fields from the message record by decoded names, then finds
        // the ActivityClientRecord in mActivities by that token. Any reflection error is logged,
        // and the message still goes on to the delegate.
        try {
            Object record = msg.obj;
            IBinder token = (IBinder) RefHelper.getObjectField(record, decodeString(5, 0, (char) 0));
            Object activityRecord = Ref_ActivityThread.mActivities.get(HostContext.getMainThread()).get(token);
            List<ResultInfo> results = (List<ResultInfo>) RefHelper.getObjectField(record, decodeString(7, 5, (char) 36450));
            deliverActivityResults(activityRecord, results);
        } catch (Throwable throwable) {
            AppLogger.w(throwable);
        }
    }

    /**
     * Does nothing for a null or empty list, or before VirtualClient has initialized. Each
     * non-null ResultInfo has its mData copied into a new Intent that uses the virtual class
     * loader, so its extras can unparcel the app's classes. A result with no resultWho goes to
     * onActivityResult, one with the prefix goes to the permission path, and any other resultWho
     * is skipped.
     */
    private void deliverActivityResults(Object activityRecord, List<ResultInfo> results) {
        if (results == null || results.size() == 0 || !VirtualClient.getInst().hasInit()) {
            return;
        }
        // The Activity instance is read from a field of the client record; the results are
        // delivered against it.
        Activity activity = (Activity) RefHelper.getObjectField(activityRecord, decodeString(8, 12, (char) 28008));

        for (int i = 0; i < results.size(); i++) {
            ResultInfo ri = results.get(i);
            if (ri == null) {
                continue;
            }
            Intent data = null;
            if (ri.mData != null) {
                data = new Intent(ri.mData);
                data.setExtrasClassLoader(VirtualClient.getInst().getClassLoader());
            }
            // The delegate may be null; each branch checks it before calling, so results are then
            // dropped without error.
            ActivityCallbackDelegate delegate = com.calvitia.sdk.u406u4c0u4cf.Intent.Activity().Fragment();
            if (ri.mResultWho == null) {
                if (delegate != null) {
                    delegate.onActivityResult(activity, ri.mRequestCode, ri.mResultCode, data);
                }
            } else if (ri.mResultWho.startsWith(RESULT_WHO_PREFIX)) {
                handleResultIntent(activity, ri, data, delegate);
            }
        }
        AppLogger.d(decodeString(27, 20, (char) 47042) + activity + decodeString(9, 47, (char) 37449) + results);
    }

    /**
     * Returns without a callback when the result has no data. The permission and grant arrays are
     * passed to AutofillId.TaskDescription(); if its Activity() returns true, they are replaced by
     * the keys and values of the map from ActionBar. A map's keySet and values iterate in the same
     * order, so each permission stays paired with its result.
     */
    private void handleResultIntent(Activity activity, ResultInfo ri, Intent data, ActivityCallbackDelegate delegate) {
        if (data == null) {
            return;
        }
        String []perms = data.getStringArrayExtra(PERMISSIONS_EXTRA);
        int []grantResults = data.getIntArrayExtra(GRANT_RESULTS_EXTRA);
        AutofillId.TaskDescription().TaskDescription(perms, grantResults);
        if (AutofillId.TaskDescription().Activity()) {
            Map<String, Integer> map= AutofillId.TaskDescription().ActionBar(perms, grantResults);
            perms = map.keySet().toArray(new String[0]);
            grantResults = ArrayUtils.toIntArray(map.values());
            // The rewritten arrays go into ri.mData itself, not the local copy, so the ResultInfo
            // still held by the message carries them too.
            ri.mData.putExtra(PERMISSIONS_EXTRA, perms);
            ri.mData.putExtra(GRANT_RESULTS_EXTRA, grantResults);
        }
        if (delegate != null) {
            delegate.onRequestPermissionsResult(activity, perms, grantResults);
        }
    }


    /**
     * Only the first callback item of the transaction is examined. A missing list, an empty list
     * or a null item lets the transaction pass unchanged. With no client record yet, only a
     * LaunchActivityItem is handled; with a record, new-intent, result, top-resumed and
     * configuration items are each handled.
     */
    private boolean handleTransactionMessage(Message msg) {
        IBinder token;
        Object record;
        List<Object> list;
        Object transactionItem = msg.obj;
        token = Ref_ClientTransaction.mActivityToken.get(transactionItem);
        record = Ref_ClientTransactionHandler.getActivityClient.invoke(HostContext.getMainThread(), token);
        list = Ref_ClientTransaction.mActivityCallbacks.get(transactionItem);
        if (list == null) {
            return true;
        }
        if (list.isEmpty()) {
            return true;
        }
        Object clientTransactionItem = list.get(0);
        if (clientTransactionItem == null) {
            return true;
        }
        Class clazz = clientTransactionItem.getClass();
        if (record == null) {
            if (Ref_LaunchActivityItem.TYPE == clazz) {// Android 9+
                return handleLaunchItem(msg, clientTransactionItem);
            }
        } else {
            if (Ref_NewIntentItem.TYPE == clazz) {
                return handleNewIntentItem(msg, clientTransactionItem);
            }
            if (Ref_ActivityResultItem.TYPE == clazz) {
                // Results are delivered to the delegate here, and the transaction still continues,
                // so the framework delivers them as well.
                try {
                    List<ResultInfo> results = (List<ResultInfo>) RefHelper.getObjectField(clientTransactionItem, decodeString(15, 158, (char) 0));
                    deliverActivityResults(record, results);
                } catch (Throwable throwable) {
                    AppLogger.w(throwable);
                }
            } else if (Ref_TopResumedActivityChangeItem.TYPE != null && Ref_TopResumedActivityChangeItem.TYPE == clazz) {// TopResumedActivityChangeItem
                try {
                    // If the requested on-top state differs from the record's current
                    // isTopResumedActivity, the item passes through. If they are equal, it is
                    // logged and swallowed. An exception while reading either value also ends in
                    // false.
                    if (Ref_TopResumedActivityChangeItem.mOnTop.get(clientTransactionItem) != Ref_ActivityThread.ActivityClientRecord.isTopResumedActivity.get(record)) {
                        return true;
                    }
                    AppLogger.e(decodeString(71, 173, (char) 44015) + Ref_TopResumedActivityChangeItem.mOnTop.get(clientTransactionItem));
                } catch (Throwable ignore) {
                }
                return false;
            } else if (Ref_ActivityConfigurationChangeItem.TYPE != null && Ref_ActivityConfigurationChangeItem.TYPE == clazz) {
                return applyConfigurationChange(token, clientTransactionItem, record);
            }
        }
        return true;
    }

    /**
     * The Activity is resolved from the token. Its previous configuration comes from
     * configurationMap, keyed by activity.toString(), or else from the Activity itself. A copy is
     * kept in original before the change set is computed, and a copy of the new configuration is
     * stored for the next comparison.
     */
    private boolean applyConfigurationChange(IBinder token, Object clientTransactionItem, Object record){
        Activity activity = LayoutParams.ActionBar().Application(token);
        Configuration newConfig = Ref_ActivityConfigurationChangeItem.mConfiguration.get(clientTransactionItem);
        Configuration configuration = InstrumentationLiteApp.configurationMap.get(activity.toString());
        if(configuration == null) {
            configuration = getActivityConfiguration(activity);
        }
        Configuration original = new Configuration(configuration);
        int packageChange = ConfigurationChangesCompat.getConfigurationChanges(configuration, newConfig, token, activity);
        int configChanges = adjustConfigChanges(Ref_Activity.mActivityInfo.get(activity).configChanges);
        InstrumentationLiteApp.configurationMap.put(activity.toString(), new Configuration(newConfig));
        AppLogger.d(decodeString(43, 244, (char) 16710) + packageChange + decodeString(23, 287, (char) 0) + configChanges);
        // Relaunch is needed only for changes the activity does not declare. For example, a
        // packageChange of 0x80 (orientation) with configChanges 0 gives 0x80 & ~0 = 0x80, which
        // triggers a relaunch; if configChanges includes 0x80, the result is 0 and no relaunch
        // happens.
        if ((packageChange & ~configChanges) != 0 && activity.getComponentName() != null) {
            // Three decoded class names are excluded from the relaunch path and fall through to
            // the in-place handling below.
            if (!activity.getComponentName().getClassName().equals(decodeString(49, 310, (char) 0)) && !activity.getComponentName().getClassName().equals(decodeString(41, 359, (char) 10008)) && !activity.getComponentName().getClassName().equals(decodeString(70, 400, (char) 64655))) {
                AppLogger.d(decodeString(78, 470, (char) 15086), new Object[0]);
                // The new configuration is written into the client record before the relaunch is
                // scheduled. Returning false drops the transaction, so the change is applied only
                // through the relaunch.
                copyConfigurationToRecord(clientTransactionItem, record);
                Ref_ActivityThread.scheduleRelaunchActivity.invoke(HostContext.getMainThread(), token);
                return false;
            }
        }
        // In-place path: a decoded method is called on the current configuration with the new one.
        // A nonzero int result lets the transaction proceed unchanged; an exception also lets it
        // proceed.
        AppLogger.d(decodeString(94, 548, (char) 6068), new Object[0]);
        try {
            Configuration currConfig = getActivityConfiguration(activity);
            if (((Integer) RefHelper.invokeNonStaticMethod(currConfig, new Class[]{Configuration.class},
                    decodeString(14, 642, (char) 0), new Object[]{newConfig})).intValue() != 0) {
                return true;
            }
        } catch (Exception e) {
            AppLogger.d(decodeString(36, 670, (char) 0), new Object[]{e});
            return true;
        }
        try {
            // When the call returns 0, the Activity's configuration field is set back to the copy
            // taken before the comparison. Failure is only logged, and true is still returned.
            Field activityConfigField = Ref_Activity.TYPE.getDeclaredField(decodeString(14, 656, (char) 12339));
            activityConfigField.setAccessible(true);
            activityConfigField.set(activity, original);
        } catch (Exception e) {
            AppLogger.d(decodeString(36, 670, (char) 0), new Object[]{e});
        }
        return true;
    }


    /**
     * The resources configuration is the fallback. It is replaced by the Activity's own declared
     * field when reflection succeeds; on an error the fallback is logged and returned.
     */
    private Configuration getActivityConfiguration(Activity activity){
        Configuration configuration = activity.getResources().getConfiguration();
        try {
            Field field = Ref_Activity.TYPE.getDeclaredField(decodeString(14, 656, (char) 12339));
            field.setAccessible(true);
            configuration = (Configuration) field.get(activity);
        } catch (Exception e) {
            AppLogger.d(decodeString(56, 706, (char) 0) + e);
        }
        return configuration;
    }

    /**
     * For example, with targetSdkVersion 12, which is below HONEYCOMB_MR2 (13), CONFIG_SCREEN_SIZE
     * (0x400) and CONFIG_SMALLEST_SCREEN_SIZE (0x800) are added. Those bits then no longer force a
     * relaunch in applyConfigurationChange.
     */
    private int adjustConfigChanges(int configChanges) {
        // targetSdk 低于 HONEYCOMB_MR2 时, 屏幕尺寸变化视为已由应用处理
        boolean implicitScreenSizeChange =
                HostContext.getContext().getApplicationInfo().targetSdkVersion < Build.VERSION_CODES.HONEYCOMB_MR2;
        if (implicitScreenSizeChange) {
            configChanges |= ActivityInfo.CONFIG_SCREEN_SIZE;
            configChanges |= ActivityInfo.CONFIG_SMALLEST_SCREEN_SIZE;
        }
        return configChanges;
    }

    /**
     * Stores the item's Configuration object itself, not a copy, into the ActivityClientRecord
     * field named by the decoded string. A failure is only logged, and the relaunch is still
     * scheduled.
     */
    private void copyConfigurationToRecord(Object clientTransactionItem, Object record){
        try {
            Configuration mConfiguration = Ref_ActivityConfigurationChangeItem.mConfiguration.get(clientTransactionItem);
            Field configuration = Ref_ActivityThread.ActivityClientRecord.TYPE.getDeclaredField(decodeString(14, 762, (char) 0));
            configuration.setAccessible(true);
            configuration.set(record, mConfiguration);
        } catch (Exception e) {
            AppLogger.e(decodeString(64, 776, (char) 59837) + e);
        }
    }

    /**
     * Unwraps the incoming intent with ProxyIntentInfo and passes the message through unchanged
     * when no inner intent or ActivityInfo comes out. Before Pie the item is the
     * ActivityClientRecord itself; on Pie and later the token comes from the enclosing transaction
     * in msg.obj.
     */
    private boolean handleLaunchItem(Message msg, Object clientTransactionItem) {
        // Android 9+ 为 LaunchActivityItem, 之前为 ActivityClientRecord
        Intent stubIntent = AndroidVersionCompat.isPie() ? Ref_LaunchActivityItem.mIntent.get(clientTransactionItem)
                : Ref_ActivityThread.ActivityClientRecord.intent.get(clientTransactionItem);
        ProxyIntentInfo taskContext = new ProxyIntentInfo(stubIntent);
        Intent intent = taskContext.intent;
        if (null == intent) {
            return true;
        }
        IBinder token;
        if (AndroidVersionCompat.isPie()) {//Android 9+
            token = Ref_ClientTransaction.mActivityToken.get(msg.obj);
        } else {
            token = Ref_ActivityThread.ActivityClientRecord.token.get(clientTransactionItem);
        }
        ActivityInfo activityInfo = taskContext.activityInfo;
        if (null == activityInfo) {
            return true;
        }
        // Before VirtualClient has initialized, a package that fails the CompletionInfo check
        // passes through. If the StateListAnimator check fails, the activity is finished.
        // Otherwise a copy of the message is queued at the front and this one is dropped, so it
        // comes back through handleMessage.
        if (!VirtualClient.getInst().hasInit()) {
            if (!CompletionInfo.Activity().ActionBar(activityInfo.packageName)) {
                return true;
            }
            if (!LayoutParams.ActionBar().StateListAnimator(activityInfo.packageName, activityInfo.processName)) {
                return finishActivityLater(token, activityInfo);
            } else {
                // 重新交给虚拟进程启动
                Ref_ActivityThread.mH.get(HostContext.getMainThread()).sendMessageAtFrontOfQueue(Message.obtain(msg));
                return false;
            }
        }

        // A launch whose process name differs from this client's virtual process is finished
        // instead of started.
        if (!TextUtils.equals(activityInfo.processName, VirtualClient.getInst().getVirtualClientProcessName())) {
            return finishActivityLater(token, activityInfo);
        }
        // The application is bound before the task id is queried and the record is registered with
        // its token and task.
        VirtualClient.getInst().bindApplication(activityInfo.packageName, activityInfo.processName);
        int taskId = (int) Ref_IActivityManager.getTaskForActivity.invoke(Ref_ActivityManagerNative.getDefault.invoke(), token, false);

        LayoutParams.ActionBar().Application(taskContext.record, token, taskId);

        // The real intent's packed fill-in extras are unpacked with the class loader of the target
        // app.
        ComponentUtils.unpackFillIn(intent, VirtualClient.getInst().getClassLoader(activityInfo.applicationInfo));

        if (AndroidVersionCompat.isPie()) {// Android 9+
            // On Android 12+, the launching ActivityClientRecord may already exist. Its intent,
            // ActivityInfo and package info are replaced with those of the real activity and its
            // application.
            if (AndroidVersionCompat.isS()) {// Android 12+ LaunchingActivities
                if (Ref_ActivityThread.getLaunchingActivity != null) {
                    Object launchingActivity = Ref_ActivityThread.getLaunchingActivity.invoke(HostContext.getMainThread(), token);
                    if (launchingActivity != null) {
                        Object compatInfo = Ref_ActivityThread.ActivityClientRecord.compatInfo.get(launchingActivity);
                        Object pkgInfo = Ref_ActivityThread.getPackageInfoNoCheck.invoke(HostContext.getMainThread(), activityInfo.applicationInfo, compatInfo);
                        Ref_ActivityThread.ActivityClientRecord.intent.set(launchingActivity, intent);
                        Ref_ActivityThread.ActivityClientRecord.activityInfo.set(launchingActivity, activityInfo);
                        Ref_ActivityThread.ActivityClientRecord.packageInfo.set(launchingActivity, pkgInfo);
                    }
                }
            }

            if (AndroidVersionCompat.isS()) {
                // When the item carries an activity client controller, the known instance in the
                // ActivityClient singleton is set to ApplicationInfo.Activity_3.
                if (Ref_LaunchActivityItem.mActivityClientController != null && Ref_LaunchActivityItem.mActivityClientController.get(clientTransactionItem) != null) {
                    Ref_ActivityClient.ActivityClientControllerSingleton.mKnownInstance.set(Ref_ActivityClient.INTERFACE_SINGLETON.get(), ApplicationInfo.Activity_3);
                }
            }
            // The saved-state bundle gets the virtual class loader so that its parcelables from
            // the app can be read.
            Bundle mState = Ref_LaunchActivityItem.mState.get(clientTransactionItem);
            if (mState != null) {// Android 9+ LaunchActivityItem
                mState.setClassLoader(VirtualClient.getInst().getClassLoader());
            }
            // The real intent and ActivityInfo are written back into the item, so the framework
            // launches with them instead of the incoming ones.
            Ref_LaunchActivityItem.mIntent.set(clientTransactionItem, intent);
            Ref_LaunchActivityItem.mInfo.set(clientTransactionItem, activityInfo);

        } else {
            Ref_ActivityThread.ActivityClientRecord.intent.set(clientTransactionItem, intent);
            Ref_ActivityThread.ActivityClientRecord.activityInfo.set(clientTransactionItem, activityInfo);
        }
        return true;
    }

    /**
     * Hands the intent returned for the package by CompletionInfo to
     * LayoutParams.ActionBar().StateListAnimator. On Android 12+, the launching record's saved
     * state is cleared and true lets the launch go on. Earlier versions post
     * finishActivityAffinity to run after the current message and return false to drop the launch.
     */
    private boolean finishActivityLater(IBinder token, ActivityInfo activityInfo) {
        Intent taskIntent = CompletionInfo.Activity().LoaderManager(activityInfo.packageName);
        LayoutParams.ActionBar().StateListAnimator(taskIntent);
        if (AndroidVersionCompat.isS()) {
            try {
                Object activityClientRecord = Ref_ActivityThread.getLaunchingActivity.invoke(HostContext.getMainThread(), token);
                Ref_ActivityThread.ActivityClientRecord.state.set(activityClientRecord, null);
                Ref_ActivityThread.ActivityClientRecord.persistentState.set(activityClientRecord, null);
            } catch (Throwable e) {
                AppLogger.w(e);
            }
            return true;
        } else {
            // 在主线程中请求结束该Activity
            Ref_ActivityThread.mH.get(HostContext.getMainThread()).post(new Runnable() {
                @Override
                public void run() {
                    HostActivityManager.get().finishActivityAffinity(token);
                }
            });
        }
        return false;
    }

    /**
     * Always returns true. Each intent is unwrapped and rewrapped as a ReferrerIntent that keeps
     * its own referrer. If any intent fails to unwrap, a warning is reported and the list is left
     * untouched. Exceptions are only logged.
     */
    private boolean handleNewIntentItem(Message msg, Object clientTransactionItem) {
        List<Intent> intents = null;
        try {
            if (AndroidVersionCompat.isPie()) {
                intents = Ref_NewIntentItem.mIntents.get(clientTransactionItem);
            } else {
                intents = Ref_ActivityThread.NewIntentData.mIntents.get(clientTransactionItem);
            }

            if (null == intents || intents.size() == 0) {
                return true;
            }

            // The first intent is used only in the reported warnings, with its flags.
            Intent origin = intents.get(0);

            EventDispatcher.reportWarning(decodeString(9, 840, (char) 0),
                    decodeString(6, 849, (char) 50436) + origin.getFlags() + decodeString(10, 855, (char) 0) + origin, null);
            List<Intent> newIntentList = new ArrayList<>();
            for (Object intent : intents) {
                ProxyIntentInfo taskContext = new ProxyIntentInfo((Intent) intent);
                Intent newIntent = taskContext.intent;

                if (null == newIntent) {
                    EventDispatcher.reportWarning(decodeString(9, 840, (char) 0),
                            decodeString(25, 865, (char) 0) + origin, null);
                    return true;
                }
                newIntentList.add((Intent) Ref_ReferrerIntent.ctor.newInstance(newIntent, Ref_ReferrerIntent.mReferrer.get(intent)));
            }
            // The list is replaced in place, so the item or record that owns it sees the rewritten
            // intents.
            intents.clear();
            intents.addAll(newIntentList);
        } catch (Throwable e) {
            AppLogger.w(e);
        }
        return true;
    }

    /**
     * Returns the decoded text interned, so repeated decodes of one slice share one String
     * instance.
     */
    private static String decodeString(int length, int offset, char key) {
        Object[] out = new Object[1];
        decode(length, offset, key, out);
        return ((String) out[0]).intern();
    }

    // 从字符表中解出一段字符串
    private static void decode(int length, int offset, char key, Object[] out) {
        // The loop index is the shared static PictureInPictureParams.TaskDescription, so the lock
        // serializes decoding. Each output char is cipherChars[offset + i] XOR (i * cipherKey) XOR
        // key, truncated to 16 bits; at i = 0 the product is 0, leaving the table char XOR key.
        synchronized (PictureInPictureParams.Activity) {
            char[] chars = new char[length];
            PictureInPictureParams.TaskDescription = 0;
            while (PictureInPictureParams.TaskDescription < length) {
                chars[PictureInPictureParams.TaskDescription] =
                        (char) ((long) ((int) cipherChars[PictureInPictureParams.TaskDescription + offset])
                                ^ ((long) PictureInPictureParams.TaskDescription * cipherKey) ^ (long) key);
                PictureInPictureParams.TaskDescription++;
            }
            out[0] = new String(chars);
        }
    }

    /**
     * The unchecked cast lets any Throwable escape unwrapped without being declared. Callers write
     * throw sneakyThrow(t) only to satisfy the compiler, since the method itself always throws.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Multiplier applied to each index in decode; it is assigned in the static block before the
     * first decode.
     */
    public static long cipherKey;

    /**
     * Table of 970 chars that every decode reads from. offset + length must stay within it; the
     * largest use, offset 957 with length 13, ends exactly at 970.
     */
    public static char[] cipherChars;

}
