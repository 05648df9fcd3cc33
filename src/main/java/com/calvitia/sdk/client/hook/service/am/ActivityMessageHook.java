/*
 * Intercepts messages on the main thread's activity handler so that guest activity launches, new
 * intents, results and configuration changes are rewritten or redirected before the wrapped
 * callback sees them. handleMessage picks a branch by message code. Before Pie it matches the
 * launch and new-intent codes directly; on Pie and later it unpacks the transaction message and
 * inspects its first callback item in shouldInterceptTransaction. Each branch handler returns
 * false to consume the message and true to let the stored delegate run. Every string constant
 * comes from decode, which reads the table that the first static block loads, so that block has to
 * run before any other static initializer.
 */
package com.calvitia.sdk.client.hook.service.am;

import android.app.Activity;
import android.app.ResultInfo;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Message;
import android.os.RemoteException;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.calvitia.sdk.application.ActivityCallbackDelegate;
import com.calvitia.sdk.client.VirtualClient;
import com.calvitia.sdk.client.hook.service.app.InstrumentationLiteApp;
import com.calvitia.sdk.compat.AndroidVersionCompat;
import com.calvitia.sdk.context.HostContext;
import com.calvitia.sdk.context.systemservice.HostActivityManager;
import com.calvitia.sdk.decoder.DecoderState;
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
import com.calvitia.sdk.server.EventDispatcher;
import com.calvitia.sdk.server.virtualservice.am.ProxyIntentInfo;
import com.calvitia.sdk.u406u4c0u4cf.AutofillId;
import com.calvitia.sdk.u406u4c0u4cf.CompletionInfo;
import com.calvitia.sdk.u406u4c0u4cf.LayoutParams;
import com.calvitia.sdk.utils.ArrayUtils;
import com.calvitia.sdk.utils.ComponentUtils;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

// Callback installed on ActivityThread's H handler to redirect activity launches, results and
// new intents into the virtual environment before the original callback runs.
public class ActivityMessageHook implements Handler.Callback {

    /**
     * Filled once by initStringTable and read only by decode; each decode call reads positions
     * offset through offset+length-1, so those must stay inside the 970 entries.
     */
    public static char[] stringTable;
    /**
     * Mixed into every decoded character together with the character's position, so the same table
     * value yields different characters at different positions.
     */
    public static long stringKey;

    static {
        // Placed first because the field initializers below call decode, and Java runs static
        // initializers in textual order.
        initStringTable();
    }

    /**
     * Both public keys are decoded once at class initialization; decode interns its result, so
     * every reference shares one String instance.
     */
    public static final String KEY_ACTIVITY = decode((ViewConfiguration.getPressedStateDuration() >> 16) + 52,
            105 - TextUtils.indexOf("", '0', 0, 0), (char) (58447 - View.MeasureSpec.makeMeasureSpec(0, 0)));
    public static final String KEY_STATE = decode((ViewConfiguration.getPressedStateDuration() >> 16) + 50,
            TextUtils.lastIndexOf("", '0') + 57, (char) (-1 - MotionEvent.axisFromString("")));
    /**
     * Read by reflection from ActivityThread.H on every version, unlike the three codes below,
     * which depend on the platform version.
     */
    private static final int SCHEDULE_CRASH_WHAT = Ref_ActivityThread.H.SCHEDULE_CRASH.get();

    /**
     * A value of -1 means the code does not apply on this version; from Pie on, launches arrive
     * inside EXECUTE_TRANSACTION messages instead.
     */
    private static final int LAUNCH_ACTIVITY_WHAT =
            AndroidVersionCompat.isPie() ? -1 : Ref_ActivityThread.H.LAUNCH_ACTIVITY.get();

    /**
     * The reverse of the surrounding codes: only Pie and later have a transaction code, and
     * handleMessage also checks isPie before comparing it.
     */
    private static final int EXECUTE_TRANSACTION_WHAT =
            AndroidVersionCompat.isPie() ? Ref_ActivityThread.H.EXECUTE_TRANSACTION.get() : -1;

    private static final int NEW_INTENT_WHAT =
            AndroidVersionCompat.isPie() ? -1 : Ref_ActivityThread.H.NEW_INTENT.get();

    /**
     * Message code routed to handleResultMessage; it is resolved only before Pie and stays -1 when
     * the platform is Pie or later or when the lookup below fails.
     */
    private static int sTargetWhat = -1;

    static {
        // Any failure is only logged so that class initialization still completes; sTargetWhat
        // then keeps its -1 value.
        try {
            if (!AndroidVersionCompat.isPie()) {
                float scrollFriction = ViewConfiguration.getScrollFriction();
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                // Loads a class by a decoded name, and the next statement reads a static int field
                // from that class, also by a decoded name.
                Class<?> klass = Class.forName(decode(29 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                        917 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1),
                        (char) (ViewConfiguration.getJumpTapTimeout() >> 16)));
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                float length = PointF.length(0.0F, 0.0F);
                sTargetWhat = RefHelper.getStaticIntField(klass,
                        decode(11 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                                TextUtils.indexOf("", '0', 0, 0) + 947,
                                (char) (length > 0.0F ? 1 : length == 0.0F ? 0 : -1)));
            }
        } catch (Throwable t) {
            AppLogger.w(t);
        }
    }

    /**
     * deliverResults passes a result to deliverResult only when its mResultWho starts with this
     * prefix; results with other non-null who values are skipped.
     */
    private static String RESULT_WHO_PREFIX = decode(28 - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
            890 - (ViewConfiguration.getPressedStateDuration() >> 16), (char) (13500 - View.resolveSizeAndState(0, 0, 0)));

    /**
     * Set while handleMessage runs; a nested call on the same instance returns false at once,
     * leaving the message to the Handler's own handleMessage.
     */
    private boolean handling = false;
    /**
     * The callback that was installed before this hook; it runs after the checks below unless a
     * branch consumed the message, and null means there is none.
     */
    private Handler.Callback delegateCallback;

    public ActivityMessageHook(Handler.Callback callback) {
        delegateCallback = callback;
    }

    public Handler.Callback getDelegate() {
        return delegateCallback;
    }

    /**
     * Lets the installer swap the wrapped callback without creating a new hook, for example when
     * another callback was set on the handler later.
     */
    public void setDelegate(Handler.Callback callback) {
        this.delegateCallback = callback;
    }

    /**
     * Returning true tells Handler the message is consumed. Each branch helper returns false to
     * consume, hence the negations. Example: before Pie, a launch for a guest process other than
     * this client's makes finishOrRedirect return false, so this method returns true and
     * ActivityThread never launches it.
     */
    @Override
    public boolean handleMessage(Message msg) {
        if (handling) {
            return false;
        }
        handling = true;
        try {
            if (LAUNCH_ACTIVITY_WHAT == msg.what) {
                if (!handleLaunchActivity(msg, msg.obj)) {
                    return true;
                }
            } else if (AndroidVersionCompat.isPie() && EXECUTE_TRANSACTION_WHAT == msg.what) {
                if (!shouldInterceptTransaction(msg)) {
                    return true;
                }
            } else if (SCHEDULE_CRASH_WHAT == msg.what) {
                double quartSecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                String err = msg.obj instanceof String ? (String) msg.obj
                        : decode(13 - (quartSecDegrees > 0.0 ? 1 : quartSecDegrees == 0.0 ? 0 : -1),
                        957 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                        (char) (AndroidCharacter.getMirror('0') - 48));
                new RemoteException(err).printStackTrace();
                return false;
            } else if (NEW_INTENT_WHAT == msg.what) {
                if (!handleNewIntent(msg, msg.obj)) {
                    return true;
                }
            } else if (sTargetWhat == msg.what) {
                handleResultMessage(msg);
            }

            // Messages that reach this point go to the delegate, and its answer is returned so its
            // own consume decision still applies.
            if (delegateCallback != null) {
                return delegateCallback.handleMessage(msg);
            }
            return false;
        } finally {
            // Clears the re-entry flag on every exit, including the early returns and any
            // exception.
            handling = false;
        }
    }

    /**
     * Reads a token and a pending result list from the message object by decoded field names,
     * finds the matching client record in ActivityThread.mActivities, and passes both to
     * deliverResults. Errors are logged, and handleMessage still forwards the message to the
     * delegate.
     */
    private void handleResultMessage(Message message) {
        try {
            IBinder token = (IBinder) RefHelper.getObjectField(message.obj,
                    decode(5 - (ViewConfiguration.getScrollDefaultDelay() >> 16),
                            ViewConfiguration.getMaximumFlingVelocity() >> 16, (char) TextUtils.getCapsMode("", 0, 0)));
            Object clientRecord = Ref_ActivityThread.mActivities.get(HostContext.getMainThread()).get(token);
            long elapsedRealtime = SystemClock.elapsedRealtime();
            double quartSecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            List<ResultInfo> pendingResults =
                    (List<ResultInfo>) RefHelper.getObjectField(message.obj,
                            decode(7 - (ViewConfiguration.getScrollBarSize() >> 8),
                                    (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 4,
                                    (char) (36450 - (quartSecDegrees > 0.0 ? 1 : quartSecDegrees == 0.0 ? 0 : -1))));
            deliverResults(clientRecord, pendingResults);
        } catch (Throwable t) {
            AppLogger.w(t);
        }
    }

    /**
     * Does nothing when the list is null or empty or the virtual client is not initialized.
     * Otherwise it reads the activity from the record by a decoded field name and walks the
     * results, skipping null entries. A null mResultWho goes to the delegate's onActivityResult, a
     * who with RESULT_WHO_PREFIX goes to deliverResult, and any other who is ignored. It logs the
     * activity and list once at the end.
     */
    private void deliverResults(Object clientRecord, List<ResultInfo> pendingResults) {
        if (pendingResults != null && pendingResults.size() != 0 && VirtualClient.getInst().hasInit()) {
            Activity activity = (Activity) RefHelper.getObjectField(clientRecord,
                    decode(ExpandableListView.getPackedPositionType(0L) + 8, 12 - ExpandableListView.getPackedPositionType(0L),
                            (char) (28008 - TextUtils.getOffsetBefore("", 0))));
            for (int i = 0; i < pendingResults.size(); i++) {
                ResultInfo ri = pendingResults.get(i);
                if (ri == null) {
                    continue;
                }
                Intent data = null;
                if (ri.mData != null) {
                    // Uses a copy, so setting the guest class loader for unparceling extras leaves
                    // ri.mData, which the framework still delivers, unchanged.
                    data = new Intent(ri.mData);
                    data.setExtrasClassLoader(VirtualClient.getInst().getClassLoader());
                }

                // May be null; both branches check it before calling.
                ActivityCallbackDelegate delegate = com.calvitia.sdk.u406u4c0u4cf.Intent.Activity().Fragment();
                if (ri.mResultWho == null) {
                    if (delegate != null) {
                        delegate.onActivityResult(activity, ri.mRequestCode, ri.mResultCode, data);
                    }
                } else if (ri.mResultWho.startsWith(RESULT_WHO_PREFIX)) {
                    deliverResult(activity, ri, data, delegate);
                }
            }
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            AppLogger.d(decode(27 - TextUtils.getCapsMode("", 0, 0),
                    21 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                    (char) (ExpandableListView.getPackedPositionGroup(0L) + 47042))
                    + String.valueOf(activity)
                    + decode((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 9, android.os.Process.getGidForName("") + 48,
                    (char) (37449 - TextUtils.getOffsetAfter("", 0)))
                    + pendingResults);
        }
    }

    /**
     * Handles prefixed results only when they carry data. It reads a String array and an int array
     * from the copy under decoded keys and hands them to AutofillId.TaskDescription(). When its
     * Activity() check is true, the arrays are rebuilt from the returned map and written back into
     * ri.mData, so the framework's own delivery carries the same arrays the delegate receives.
     */
    private void deliverResult(Activity activity, ResultInfo ri, Intent data,
                               ActivityCallbackDelegate delegate) {
        if (data == null) {
            return;
        }

        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        String[] permissions = data.getStringArrayExtra(decode(50 - TextUtils.indexOf("", ""),
                56 - (ViewConfiguration.getEdgeSlop() >> 16),
                (char) (1 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1))));
        float complexToFloat = TypedValue.complexToFloat(0);
        float minVolume = AudioTrack.getMinVolume();
        int[] grantResults = data.getIntArrayExtra(decode(52 - TextUtils.indexOf("", ""),
                106 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                (char) ((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 58447)));
        AutofillId.TaskDescription().TaskDescription(permissions, grantResults);
        if (AutofillId.TaskDescription().Activity()) {
            Map<String, Integer> map = AutofillId.TaskDescription().ActionBar(permissions, grantResults);
            // Map keys are unique, so each permission appears at most once afterward. Pairing
            // keySet with values relies on both views of one map iterating in the same order, so
            // index i still matches a permission with its result.
            permissions = map.keySet().toArray(new String[0]);
            grantResults = ArrayUtils.toIntArray(map.values());
            // Writes into ri.mData, the intent the framework delivers, not into the local copy.
            ri.mData.putExtra(decode((ViewConfiguration.getTapTimeout() >> 16) + 50, 56 - (android.os.Process.myPid() >> 22),
                    (char) View.MeasureSpec.getMode(0)), permissions);
            ri.mData.putExtra(decode(52 - TextUtils.getCapsMode("", 0, 0), 105 - TextUtils.indexOf("", '0', 0, 0),
                    (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 58448)), grantResults);
        }
        if (delegate != null) {
            delegate.onRequestPermissionsResult(activity, permissions, grantResults);
        }
    }

    /**
     * Returns false to consume the transaction. Only the first callback item is examined, and its
     * class selects the action. With no activity record yet, only a launch item is handled. With a
     * record, new intent, activity result, top-resumed change and configuration change items are
     * handled. Every other case, including a transaction with no callbacks, returns true and lets
     * the framework run it unchanged.
     */
    private boolean shouldInterceptTransaction(Message msg) {
        Object transaction = msg.obj;

        IBinder token = Ref_ClientTransaction.mActivityToken.get(transaction);
        // Null when ActivityThread has no record for this token yet, which is the state before a
        // launch creates the activity.
        final Object activityLifecycle = Ref_ClientTransactionHandler.getActivityClient.invoke(
                HostContext.getMainThread(), token);

        List<Object> callbacks = Ref_ClientTransaction.mActivityCallbacks.get(transaction);
        if (callbacks != null && !callbacks.isEmpty()) {
            // Later items in the same transaction are never inspected or changed.
            Object lifecycleTransaction = callbacks.get(0);
            if (lifecycleTransaction == null) {
                return true;
            }

            Class<?> transKlass = lifecycleTransaction.getClass();
            if (activityLifecycle == null) {
                if (Ref_LaunchActivityItem.TYPE == transKlass) {
                    return handleLaunchActivity(msg, lifecycleTransaction);
                } else {
                    return true;
                }
            }

            if (Ref_NewIntentItem.TYPE == transKlass) {
                return handleNewIntent(msg, lifecycleTransaction);
            } else if (Ref_ActivityResultItem.TYPE == transKlass) {
                // Results go to the virtual delegate and then the method falls through to return
                // true, so the framework still executes the item.
                try {
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    List<ResultInfo> pendingResults = (List<ResultInfo>) RefHelper.getObjectField(
                            lifecycleTransaction, decode(15 - (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                                    (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 158,
                                    (char) View.resolveSizeAndState(0, 0, 0)));

                    deliverResults(activityLifecycle, pendingResults);
                } catch (Throwable t) {
                    AppLogger.w(t);
                }
            } else if (Ref_TopResumedActivityChangeItem.TYPE != null && Ref_TopResumedActivityChangeItem.TYPE == transKlass) {
                try {
                    // When the item's mOnTop differs from the record's current
                    // isTopResumedActivity, the item passes through. When they match, it is logged
                    // and consumed, so a repeated state is dropped. Example: record already top,
                    // item mOnTop true, so false is returned. A reflection failure also ends in
                    // the consuming return.
                    if (Ref_TopResumedActivityChangeItem.mOnTop.get(lifecycleTransaction)
                            != Ref_ActivityThread.ActivityClientRecord.isTopResumedActivity.get(activityLifecycle)) {
                        return true;
                    }
                    float maxVolume = AudioTrack.getMaxVolume();
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    AppLogger.e(decode((ViewConfiguration.getScrollDefaultDelay() >> 16) + 71,
                            (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 172,
                            (char) (44015 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)))
                            + String.valueOf(Ref_TopResumedActivityChangeItem.mOnTop.get(lifecycleTransaction)));
                } catch (Throwable ignored) {
                }
                return false;
            } else if (Ref_ActivityConfigurationChangeItem.TYPE != null && Ref_ActivityConfigurationChangeItem.TYPE == transKlass) {
                return relaunchIfConfigChanged(token, lifecycleTransaction, activityLifecycle);
            }
        }
        return true;
    }

    /**
     * Finds the local activity for the token and compares its previous configuration, taken from
     * InstrumentationLiteApp.configurationMap under the activity's toString or loaded from the
     * activity, with the incoming one. It then caches the incoming one. If some changed bit is not
     * declared in the manifest's configChanges and the class is not one of three excluded names,
     * it stores the new configuration in the record, schedules a relaunch and consumes the item.
     * Otherwise it may restore a field and lets the framework apply the change.
     */
    private boolean relaunchIfConfigChanged(IBinder token, final Object lifecycleTransaction, final Object activityLifecycle) {
        Activity localActivity = LayoutParams.ActionBar().Application(token);
        final Configuration configuration = Ref_ActivityConfigurationChangeItem.mConfiguration.get(lifecycleTransaction);
        Configuration lastConfig = InstrumentationLiteApp.configurationMap.get(localActivity.toString());
        if (lastConfig == null) {
            lastConfig = loadConfiguration(localActivity);
        }
        // Copy of the previous configuration, kept for the restore step near the end.
        Configuration backup = new Configuration(lastConfig);
        int changed = ConfigurationChangesCompat.getConfigurationChanges(lastConfig, configuration, token, localActivity);

        final int configChanges = adjustConfigChanges(Ref_Activity.mActivityInfo.get(localActivity).configChanges);

        // Stored as a copy, so the next change is compared against this one even if the item's
        // object is later changed.
        InstrumentationLiteApp.configurationMap.put(localActivity.toString(), new Configuration(configuration));
        AppLogger.d(decode((android.os.Process.myTid() >> 22) + 43, (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 244,
                (char) (View.MeasureSpec.getSize(0) + 16710))
                + changed
                + decode((android.os.Process.myTid() >> 22) + 23, TextUtils.indexOf("", '0', 0, 0) + 288,
                (char) View.resolveSize(0, 0))
                + configChanges);

        // Example: changed holds ORIENTATION and SCREEN_SIZE (0x80 | 0x400). With both declared,
        // 0x480 & ~0x480 is 0 and nothing is unhandled. With only ORIENTATION declared, 0x400
        // remains, which leads to a relaunch.
        boolean unHandle = (changed & ~configChanges) != 0;
        float complexToFloat = TypedValue.complexToFloat(0);
        // Activities whose class name equals any of the three decoded names are never relaunched
        // by this path.
        if (unHandle && localActivity.getComponentName() != null &&
                !localActivity.getComponentName().getClassName().equals(decode((android.os.Process.myPid() >> 22) + 49,
                        310 - ExpandableListView.getPackedPositionType(0L), (char) (android.os.Process.myTid() >> 22))) &&
                !localActivity.getComponentName().getClassName().equals(decode(ImageFormat.getBitsPerPixel(0) + 42,
                        359 - KeyEvent.normalizeMetaState(0), (char) (10007 - TextUtils.indexOf("", '0')))) &&
                !localActivity.getComponentName().getClassName().equals(decode(View.MeasureSpec.getSize(0) + 70,
                        400 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                        (char) (TextUtils.indexOf("", "") + 64655)))) {
            float minVolume = AudioTrack.getMinVolume();
            AppLogger.d(decode((ViewConfiguration.getKeyRepeatDelay() >> 16) + 78,
                    (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 470,
                    (char) (TextUtils.getOffsetAfter("", 0) + 15086)), new Object[0]);
            // The record gets the new configuration before the relaunch is scheduled, and
            // returning false keeps the framework from also applying the original item.
            applyConfiguration(lifecycleTransaction, activityLifecycle);
            Ref_ActivityThread.scheduleRelaunchActivity.invoke(HostContext.getMainThread(), token);
            return false;
        } else {
            AppLogger.d(decode(TextUtils.lastIndexOf("", '0') + 95, 548 - Color.blue(0),
                    (char) (6116 - AndroidCharacter.getMirror('0'))), new Object[0]);
        }
        // Handled path: reloads the activity's stored configuration, calls a decoded method on it
        // with the incoming configuration, and when that returns 0 writes the backup into a
        // decoded Activity field. Failures are only logged, and true lets the framework process
        // the item.
        try {
            Configuration newConfig = loadConfiguration(localActivity);
            float complexFloat = TypedValue.complexToFloat(0);
            if ((int) RefHelper.invokeNonStaticMethod(newConfig, new Class[]{Configuration.class},
                    decode(14 - (android.os.Process.myPid() >> 22), TextUtils.indexOf("", '0', 0) + 643,
                            (char) (complexFloat > 0.0F ? 1 : complexFloat == 0.0F ? 0 : -1)),
                    new Object[]{configuration}) == 0) {
                Class<?> klass = Ref_Activity.TYPE;
                Field field = klass.getDeclaredField(decode(View.resolveSize(0, 0) + 14, TextUtils.indexOf("", "", 0) + 656,
                        (char) (KeyEvent.getDeadChar(0, 0) + 12339)));
                field.setAccessible(true);
                field.set(localActivity, backup);
            }
        } catch (Exception e) {
            long elapsedRealtime = SystemClock.elapsedRealtime();
            AppLogger.d(decode(KeyEvent.keyCodeFromString("") + 36, 670 - View.getDefaultSize(0, 0),
                    (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1)), new Object[]{e});
        }

        return true;
    }

    /**
     * Starts from the resources configuration as a fallback and replaces it with the value of a
     * decoded Activity field read by reflection. If the field lookup or read fails, the resources
     * configuration is returned.
     */
    private Configuration loadConfiguration(Activity localActivity) {
        Configuration config = localActivity.getResources().getConfiguration();
        try {
            Class<?> klass = Ref_Activity.TYPE;
            Field field = klass.getDeclaredField(decode(13 - (byte) KeyEvent.getModifierMetaStateMask(),
                    (ViewConfiguration.getScrollDefaultDelay() >> 16) + 656,
                    (char) ((android.os.Process.myTid() >> 22) + 12339)));
            field.setAccessible(true);
            config = (Configuration) field.get(localActivity);
        } catch (Exception e) {
            AppLogger.d(decode(TextUtils.indexOf("", '0') + 57, 706 - KeyEvent.normalizeMetaState(0),
                    (char) ExpandableListView.getPackedPositionGroup(0L)) + e);
        }
        return config;
    }

    /**
     * Reads the host context's target SDK. Example: declared 0x80 with target SDK 12 becomes 0x80
     * | 0x400 | 0x800 = 0xC80, so screen size changes no longer count as unhandled in
     * relaunchIfConfigChanged.
     */
    private int adjustConfigChanges(int configChanges) {
        // Apps targeting below API 13 are treated as handling screen size changes themselves.
        if (HostContext.getContext().getApplicationInfo().targetSdkVersion < Build.VERSION_CODES.HONEYCOMB_MR2) {
            configChanges = configChanges | ActivityInfo.CONFIG_SCREEN_SIZE | ActivityInfo.CONFIG_SMALLEST_SCREEN_SIZE;
        }
        return configChanges;
    }

    /**
     * Copies the item's configuration into a decoded field of ActivityClientRecord; any failure is
     * logged and the relaunch is still scheduled by the caller.
     */
    private void applyConfiguration(Object lifecycleTransaction, Object activityLifecycle) {
        try {
            Configuration configuration = Ref_ActivityConfigurationChangeItem.mConfiguration.get(lifecycleTransaction);
            Class<?> klass = Ref_ActivityThread.ActivityClientRecord.TYPE;
            Field field = klass.getDeclaredField(decode(-16777202 - Color.rgb(0, 0, 0), Color.argb(0, 0, 0, 0) + 762,
                    (char) TextUtils.indexOf("", "", 0, 0)));
            field.setAccessible(true);
            field.set(activityLifecycle, configuration);
        } catch (Exception e) {
            float length = PointF.length(0.0F, 0.0F);
            AppLogger.e(decode(TextUtils.getOffsetBefore("", 0) + 64, 776 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1),
                    (char) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 59837)) + e);
        }
    }

    /**
     * o is a LaunchActivityItem from Pie on and an ActivityClientRecord before. ProxyIntentInfo
     * extracts the real target from the proxy intent; a missing intent or activity info leaves the
     * launch untouched. If the process matches this client's, the method binds the application,
     * registers the record, and swaps the target intent and info in before returning true so the
     * framework launches the guest activity. Other outcomes retry the launch or hand off to
     * finishOrRedirect.
     */
    private boolean handleLaunchActivity(Message msg, Object o) {
        Intent srcIntent = AndroidVersionCompat.isPie() ? Ref_LaunchActivityItem.mIntent.get(o)
                : Ref_ActivityThread.ActivityClientRecord.intent.get(o);

        ProxyIntentInfo description = new ProxyIntentInfo(srcIntent);
        Intent targetIntent = description.intent;
        if (targetIntent == null) {
            return true;
        }
        // From Pie on, the token lives on the ClientTransaction in msg.obj rather than on the
        // item.
        IBinder token = AndroidVersionCompat.isPie() ? Ref_ClientTransaction.mActivityToken.get(
                msg.obj) : Ref_ActivityThread.ActivityClientRecord.token.get(o);
        ActivityInfo targetActivityInfo = description.activityInfo;
        if (targetActivityInfo == null) {
            return true;
        }

        if (!VirtualClient.getInst().hasInit()) {
            // A package rejected by this check leaves the launch untouched.
            if (!CompletionInfo.Activity().ActionBar(targetActivityInfo.packageName)) {
                return true;
            }

            if (LayoutParams.ActionBar().StateListAnimator(targetActivityInfo.packageName, targetActivityInfo.processName)) {
                Handler mH = Ref_ActivityThread.mH.get(HostContext.getMainThread());
                // Sends a copy because the original goes back to the message pool after this
                // dispatch. Returning false consumes the original, so only the copy, placed at the
                // head of the queue, runs the launch.
                mH.sendMessageAtFrontOfQueue(Message.obtain(msg));
                return false;
            } else {
                return finishOrRedirect(token, targetActivityInfo);
            }
        }

        // Compares process names, not package names.
        boolean samePackage = TextUtils.equals(targetActivityInfo.processName,
                VirtualClient.getInst().getVirtualClientProcessName());
        if (samePackage) {
            //bind application info
            VirtualClient.getInst().bindApplication(targetActivityInfo.packageName,
                    targetActivityInfo.processName);

            // The task id comes from the system activity manager for this token and is stored with
            // the record.
            int taskId = Ref_IActivityManager.getTaskForActivity.invoke(
                    Ref_ActivityManagerNative.getDefault.invoke(), token, false);
            LayoutParams.ActionBar().Application(description.record, token, taskId);

            // Restores the packed target intent using the guest application's class loader so its
            // extras resolve guest classes.
            ComponentUtils.unpackFillIn(targetIntent,
                    VirtualClient.getInst().getClassLoader(targetActivityInfo.applicationInfo));

            if (AndroidVersionCompat.isPie()) {
                // On Pie up to before S, an ActivityClientRecord may already exist for the token;
                // its intent, activity info and package info are swapped too, keeping the record's
                // compat info.
                if (!AndroidVersionCompat.isS() && Ref_ActivityThread.getLaunchingActivity != null) {
                    Object clientRecord = Ref_ActivityThread.getLaunchingActivity.invoke(
                            HostContext.getMainThread(), token);
                    if (clientRecord != null) {
                        Object compatInfo = Ref_ActivityThread.ActivityClientRecord.compatInfo.get(
                                clientRecord);
                        Object packageInfo = Ref_ActivityThread.getPackageInfoNoCheck.invoke(
                                HostContext.getMainThread(), targetActivityInfo.applicationInfo,
                                compatInfo);
                        Ref_ActivityThread.ActivityClientRecord.intent.set(clientRecord,
                                targetIntent);
                        Ref_ActivityThread.ActivityClientRecord.activityInfo.set(clientRecord,
                                targetActivityInfo);
                        Ref_ActivityThread.ActivityClientRecord.packageInfo.set(clientRecord,
                                packageInfo);
                    }
                }

                // On S and later, when the item carries an activity client controller, the known
                // instance of ActivityClient's controller singleton is replaced with
                // ApplicationInfo.Activity_3.
                if (AndroidVersionCompat.isS() && Ref_LaunchActivityItem.mActivityClientController != null) {
                    IInterface clientInterface =
                            (IInterface) Ref_LaunchActivityItem.mActivityClientController.get(o);
                    if (clientInterface != null) {
                        Ref_ActivityClient.ActivityClientControllerSingleton.mKnownInstance.set(
                                Ref_ActivityClient.INTERFACE_SINGLETON.get(), com.calvitia.sdk.u406u4c0u4cf.ApplicationInfo.Activity_3);
                    }
                }

                // The saved-state bundle gets the guest class loader so unparceling it can find
                // guest classes.
                Bundle state = Ref_LaunchActivityItem.mState.get(o);
                if (state != null) {
                    state.setClassLoader(VirtualClient.getInst().getClassLoader());
                }

                // The item's intent and info are replaced last; the framework reads these when it
                // carries out the launch.
                Ref_LaunchActivityItem.mIntent.set(o, targetIntent);
                Ref_LaunchActivityItem.mInfo.set(o, targetActivityInfo);
            } else {
                Ref_ActivityThread.ActivityClientRecord.intent.set(o, targetIntent);
                Ref_ActivityThread.ActivityClientRecord.activityInfo.set(o, targetActivityInfo);
            }
            return true;
        } else {
            return finishOrRedirect(token, targetActivityInfo);
        }
    }

    /**
     * Takes an intent for the package from CompletionInfo.Activity().LoaderManager and passes it
     * to LayoutParams.ActionBar().StateListAnimator. Before S it posts finishActivityAffinity for
     * the token and returns false, consuming the launch. On S and later it clears the launching
     * record's saved and persistent state and returns true, so the launch runs without restored
     * state.
     */
    private boolean finishOrRedirect(final IBinder token, ActivityInfo targetActivityInfo) {
        Intent stubInfo = CompletionInfo.Activity().LoaderManager(targetActivityInfo.packageName);
        LayoutParams.ActionBar().StateListAnimator(stubInfo);
        if (!AndroidVersionCompat.isS()) {
            Handler mH = Ref_ActivityThread.mH.get(HostContext.getMainThread());
            // Posted so the finish runs after this dispatch has returned, not inside it.
            mH.post(new Runnable() {
                @Override
                public void run() {
                    HostActivityManager.get().finishActivityAffinity(token);
                }
            });
            return false;
        } else {
            try {
                final Object clientRecord = Ref_ActivityThread.getLaunchingActivity.invoke(
                        HostContext.getMainThread(), token);
                Ref_ActivityThread.ActivityClientRecord.state.set(clientRecord, null);
                Ref_ActivityThread.ActivityClientRecord.persistentState.set(clientRecord,
                        null);
            } catch (Throwable t) {
                AppLogger.w(t);
            }
            return true;
        }
    }

    /**
     * Always returns true, so new-intent messages are never consumed. It reports the first
     * intent's flags. It then maps each proxy intent to its real target and wraps it in a
     * ReferrerIntent that keeps the original referrer. If any intent has no target, it reports and
     * returns, leaving the list as it was. Example: two resolvable intents are replaced by two
     * ReferrerIntents in the same order.
     */
    private boolean handleNewIntent(Message msg, Object o) {
        try {
            List<Intent> intents = null;
            if (AndroidVersionCompat.isPie()) {
                intents = Ref_NewIntentItem.mIntents.get(o);
            } else {
                intents = Ref_ActivityThread.NewIntentData.mIntents.get(o);
            }
            if (intents != null && intents.size() != 0) {
                Intent tempIntent = intents.get(0);
                String eventName = decode((ViewConfiguration.getPressedStateDuration() >> 16) + 9,
                        840 - (ViewConfiguration.getPressedStateDuration() >> 16),
                        (char) (android.os.Process.getGidForName("") + 1));
                String flagsPrefix = decode((android.os.Process.myTid() >> 22) + 6, AndroidCharacter.getMirror('0') + 801,
                        (char) (View.resolveSizeAndState(0, 0, 0) + 50436));
                int flags = tempIntent.getFlags();
                EventDispatcher.reportWarning(eventName, flagsPrefix + flags
                        + decode((ViewConfiguration.getPressedStateDuration() >> 16) + 10, TextUtils.getOffsetAfter("", 0) + 855,
                        (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 1))
                        + tempIntent, null);
                List<Intent> reals = new ArrayList<>();
                for (Object i : intents) {
                    Intent item = (Intent) i;
                    ProxyIntentInfo description = new ProxyIntentInfo(item);
                    Intent targetIntent = description.intent;
                    if (targetIntent == null) {
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        String errorName = decode(10 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1),
                                839 - TextUtils.lastIndexOf("", '0', 0, 0),
                                (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
                        EventDispatcher.reportWarning(errorName,
                                decode(TextUtils.lastIndexOf("", '0', 0, 0) + 26,
                                        865 - (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                                        (char) Color.red(0)) + tempIntent, null);
                        // Returning here discards the partly built reals list, so no intent in the
                        // message is changed.
                        return true;
                    }
                    Intent newIntent = (Intent) Ref_ReferrerIntent.ctor.newInstance(targetIntent,
                            Ref_ReferrerIntent.mReferrer.get(i));
                    reals.add(newIntent);
                }
                // Edits the list in place because it belongs to the item or data object the
                // framework uses; assigning a new list would not reach it.
                intents.clear();
                intents.addAll(reals);
            }

        } catch (Throwable t) {
            AppLogger.w(t);
        }
        return true;
    }

    // Decodes a string from the obfuscated character table.
    private static String decode(int length, int offset, char key) {
        // Character i is table[offset + i] XOR (i * stringKey) XOR key, cut to 16 bits by the char
        // cast. Example: length 3 and offset 10 read table[10..12], and at i = 0 only key applies.
        // DecoderState.index is a shared static counter, so the lock serializes all callers.
        String result;
        synchronized (DecoderState.lock) {
            char[] chars = new char[length];
            DecoderState.index = 0;
            while (DecoderState.index < length) {
                chars[DecoderState.index] = (char) (int) (stringTable[DecoderState.index + offset]
                        ^ DecoderState.index * stringKey ^ key);
                DecoderState.index++;
            }
            result = new String(chars);
        }
        return result.intern();
    }

    // Loads the character table and key used by decode().
    static void initStringTable() {
        // Sets the key and then reads 970 chars into a fresh array before publishing it. Any
        // failure is rethrown unchecked through sneakyThrow, which fails class initialization
        // instead of leaving stringTable null.
        try {
            stringKey = -891000474320574875L;
            char[] chars = new char[970];
            ByteBuffer.wrap(""
                    .getBytes("ISO-8859-1")).asCharBuffer().get(chars, 0, 970);
            stringTable = chars;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Generic type erasure makes the cast unchecked, so a checked exception is thrown without
     * being declared. The RuntimeException return type lets callers write throw sneakyThrow(t), so
     * the compiler treats that path as ending.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
