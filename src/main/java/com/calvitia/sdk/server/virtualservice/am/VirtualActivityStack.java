/*
 * Tracks virtual activities inside host tasks and decides, for each launch, whether to reuse a
 * task, clear records, send a new intent to an existing record or start a proxy activity through
 * the host. mTasks maps each system task id to a TaskRecord whose ordered records list has its top
 * at the end. startActivityLocked syncs with the running tasks, picks a task by flags, launch mode
 * and affinity, marks records to clear, and builds a proxy intent via startProcessActivityIntent
 * and buildTargetIntent. attachRecord later binds the record to its real task id and token.
 * Clearing happens in two steps: records get marked, then finishMarkedActivities asks their
 * clients to finish them, with mTasks as the outer lock and each records list as the inner one.
 */
package com.calvitia.sdk.server.virtualservice.am;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.util.ArrayMap;
import android.util.SparseArray;

import com.calvitia.sdk.context.HostContext;
import com.calvitia.sdk.context.systemservice.HostActivityManager;
import com.calvitia.sdk.utils.ComponentUtils;
import com.calvitia.sdk.internal.DecodeState;
import com.calvitia.sdk.logger.AppLogger;
import com.calvitia.sdk.proxy.ProxyNames;
import com.calvitia.sdk.reflect.RefHelper;
import com.calvitia.sdk.reflect.android.app.Ref_ActivityManagerNative;
import com.calvitia.sdk.reflect.android.app.Ref_IActivityManager;
import com.calvitia.sdk.server.virtualservice.pm.VirtualPackageManagerService;
import com.calvitia.sdk.utils.ArrayUtils;
import com.calvitia.sdk.utils.ClassUtils;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Objects;
import java.util.Set;

public class VirtualActivityStack {

    /**
     * Multiplied by the character index in decodeString; set once by initDecodeTable before any
     * decode runs.
     */
    public static long decodeKey;
    /**
     * Shared table that decodeString reads from at a caller-given offset; filled by
     * initDecodeTable.
     */
    public static char[] encodedChars;
    /**
     * Read once at class load; gates the extra log lines in attachRecord, removeRecord and the
     * no-caller failure path of startActivityLocked.
     */
    private static final boolean sLogEnabled;
    /**
     * Host ActivityManager resolved in the constructor; used for moveTaskToFront and for the
     * single-entry running task lookup in getTopRecord.
     */
    private final ActivityManager mActivityManager;
    /**
     * Records created by startActivityLocked and not yet attached; attachRecord removes them, and
     * startActivityFromIntent rejects any record that is not in this set.
     */
    private final Set<ActivityRecord> mActivityRecords = Collections.synchronizedSet(new HashSet<>());
    /**
     * Keyed by system task id, so SparseArray iteration runs in ascending task id;
     * syncTasksWithSystem drops entries whose id is no longer running.
     */
    private final SparseArray<TaskRecord> mTasks = new SparseArray<>();
    /**
     * Copy of the last proxy intent per target component, written by startProcessActivityIntent,
     * read by bringTaskToFront to relaunch, and removed whenever a record of that component is
     * finished or removed.
     */
    private final ArrayMap<ComponentName, Intent> mComponentIntents = new ArrayMap<>();

    static {
        // The table must exist before the constructor or any other method calls decodeString.
        initDecodeTable();
        sLogEnabled = AppLogger.isCanPrintln();
    }

    /**
     * Package-private; decodes a system service name and casts the result to ActivityManager, so
     * it relies on the static block having built the table.
     */
    VirtualActivityStack() {
        Object[] out = new Object[1];
        decodeString(8, 0, (char) 46764, out);
        mActivityManager = (ActivityManager) HostContext.getContext().getSystemService(((String) out[0]).intern());
    }

    private static boolean intentHasFlag(Intent intent, int flag) {
        return (intent.getFlags() & flag) != 0;
    }

    /**
     * Delivers the intent at once when the target is started and has a live client; otherwise it
     * parks it as a PendingNewIntent, which attachRecord sends once the record is bound to its
     * process. A null target is ignored. The caller name is the source's package, or a fixed
     * decoded name when there is no source.
     */
    private void deliverNewIntent(ActivityRecord source, ActivityRecord target, Intent intent) {
        if (target == null) {
            return;
        }
        final String packageName;
        if (source != null) {
            packageName = source.component.getPackageName();
        } else {
            Object[] out = new Object[1];
            decodeString(7, 8, (char) 0, out);
            packageName = ((String) out[0]).intern();
        }
        // Each of the three checks guards a dereference; a record that is not yet started or has
        // no client cannot take the call, so the intent waits instead.
        if (target.started && target.process != null && target.process.getClient() != null) {
            try {
                target.process.getClient().handleNewIntent(packageName, target.token, intent);
            } catch (Exception e) {
                AppLogger.w(e);
            }
        } else {
            target.pendingNewIntent = new PendingNewIntent(packageName, intent);
        }
    }

    /**
     * Used for singleInstance launches; marked records are skipped, so a task whose only matching
     * record is awaiting finish is not reused. Returns the first match in ascending task id.
     */
    private TaskRecord findTaskByIdAndComponent(int userId, ComponentName component) {
        for (int i = 0; i < mTasks.size(); i++) {
            TaskRecord task = mTasks.valueAt(i);
            if (userId == task.userId) {
                synchronized (task.records) {
                    for (ActivityRecord r : task.records) {
                        if (!r.marked && r.component.equals(component)) {
                            return task;
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * Returns the first live task of the user whose affinity matches. Objects.equals means two
     * null affinities also match.
     */
    private TaskRecord findTaskByAffinity(int userId, String affinity) {
        int i = 0;
        while (i < mTasks.size()) {
            TaskRecord task = mTasks.valueAt(i);
            if (userId == task.userId) {
                if (Objects.equals(affinity, task.affinity)) {
                    if (!task.isFinishing()) {
                        // Tasks rooted by a NEW_DOCUMENT intent are left out, so document launches
                        // never absorb ordinary affinity launches.
                        if (task.intent == null || (task.intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_DOCUMENT) == 0) {
                            return task;
                        }
                    }
                }
            }
            i++;
        }
        return null;
    }

    /**
     * Compares only the component of the intents, ignoring action, data and flags; tasks with a
     * null root intent never match.
     */
    private TaskRecord findTaskByIntent(int userId, Intent intent) {
        for (int i = 0; i < mTasks.size(); i++) {
            TaskRecord task = mTasks.valueAt(i);
            if (userId != task.userId) {
                continue;
            }
            if (task.intent != null) {
                if (Objects.equals(intent.getComponent(), task.intent.getComponent())) {
                    return task;
                }
            }
        }
        return null;
    }

    /**
     * Tokens are compared by reference. There is no break, so if several records hold the token,
     * the last one scanned wins; a null token returns null. This method takes no lock on mTasks
     * itself.
     */
    private ActivityRecord findRecordByIdAndToken(int userId, IBinder token) {
        ActivityRecord result = null;
        if (token != null) {
            for (int i = 0; i < mTasks.size(); i++) {
                TaskRecord task = mTasks.valueAt(i);
                if (task.userId == userId) {
                    synchronized (task.records) {
                        for (ActivityRecord record : task.records) {
                            if (record.token == token) {
                                result = record;
                            }
                        }
                    }
                }
            }
        }
        return result;
    }

    /**
     * Same search as findRecordByIdAndToken but across all users.
     */
    ActivityRecord findRecordByToken(IBinder token) {
        ActivityRecord result = null;
        if (token != null) {
            for (int i = 0; i < mTasks.size(); i++) {
                TaskRecord task = mTasks.valueAt(i);
                synchronized (task.records) {
                    for (ActivityRecord record : task.records) {
                        if (record.token == token) {
                            result = record;
                        }
                    }
                }
            }
        }
        return result;
    }

    /**
     * Unlike the record lookups, this returns the first task that holds the token.
     */
    private TaskRecord findTaskByToken(IBinder token) {
        if (token != null) {
            for (int i = 0; i < mTasks.size(); i++) {
                TaskRecord task = mTasks.valueAt(i);
                synchronized (task.records) {
                    for (ActivityRecord record : task.records) {
                        if (record.token == token) {
                            return task;
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * Makes mTasks mirror the host's running tasks, dropping every TaskRecord whose id is no
     * longer running, together with its records.
     */
    private void syncTasksWithSystem() {
        List<ActivityManager.RunningTaskInfo> runningTasks = getRunningTasks(Integer.MAX_VALUE, 0);
        // Walks backwards so that removeAt(i) does not shift entries that have not been visited
        // yet.
        int i = mTasks.size();
        while (i-- > 0) {
            boolean needRemove = true;
            TaskRecord task = mTasks.valueAt(i);
            ListIterator<ActivityManager.RunningTaskInfo> iterator = runningTasks.listIterator();
            while (iterator.hasNext()) {
                if (iterator.next().id == task.taskId) {
                    // Each running entry is consumed once matched, so later tasks scan a shorter
                    // list; the list is a fresh ArrayList, so removal does not touch the system's
                    // data.
                    iterator.remove();
                    Object[] out = new Object[1];
                    decodeString(33, 15, (char) 0, out);
                    AppLogger.d(((String) out[0]).intern() + task.taskId);
                    needRemove = false;
                    break;
                }
            }
            if (needRemove) {
                mTasks.removeAt(i);
                Object[] out = new Object[1];
                decodeString(33, 15, (char) 0, out);
                String prefix = ((String) out[0]).intern();
                decodeString(14, 48, (char) 32002, out);
                AppLogger.d(prefix + task.taskId + ((String) out[0]).intern() + !needRemove);
            }
        }
    }

    /**
     * Returns null when the task is not running; bringTaskToFront then fails inside its reflective
     * field reads and falls into its catch.
     */
    ActivityManager.RunningTaskInfo getRunningTaskInfo(int taskId) {
        ListIterator<ActivityManager.RunningTaskInfo> iterator = getRunningTasks(Integer.MAX_VALUE, 0).listIterator();
        while (iterator.hasNext()) {
            ActivityManager.RunningTaskInfo info = iterator.next();
            if (info.id == taskId) {
                return info;
            }
        }
        return null;
    }

    /**
     * The flag argument is not used. The result is copied into an ArrayList so that callers such
     * as syncTasksWithSystem can remove entries.
     */
    private List<ActivityManager.RunningTaskInfo> getRunningTasks(int maxNum, int flag) {
        Object[] out = new Object[1];
        decodeString(8, 0, (char) 46764, out);
        ActivityManager activityManager = (ActivityManager) HostContext.getContext().
                getSystemService(((String) out[0]).intern());
        return new ArrayList<>(activityManager.getRunningTasks(maxNum));
    }

    /**
     * Launches each intent on its own through startActivityLocked with requestCode 0 and no
     * resultWho, ignoring the individual results, and always returns 0. infos must be at least as
     * long as intents.
     */
    int startActivities(int userId, Intent[] intents, ActivityInfo[] infos, IBinder resultTo, Bundle options) {
        for (int i = 0; i < intents.length; i++) {
            startActivityLocked(userId, intents[i], infos[i], resultTo, options, null, 0);
        }
        return 0;
    }

    /**
     * Scans from the end of the list, which is the top, and returns the highest unmarked record of
     * the component. Re-entering the records lock is harmless when the caller already holds it.
     */
    private ActivityRecord getTopRecordOfTask(TaskRecord task, ComponentName component) {
        synchronized (task.records) {
            for (int i = task.records.size() - 1; i >= 0; i--) {
                ActivityRecord r = task.records.get(i);
                if (r.marked) {
                    continue;
                }
                if (r.component.equals(component)) {
                    return r;
                }
            }
        }
        return null;
    }

    /**
     * Only marks records; they are actually finished by finishMarkedActivities. Returns whether
     * anything was marked, and NONE always returns false. TASK marks every record and returns true
     * only if the task was not empty. ACTIVITY marks the top unmarked instance of the component.
     * TOP finds the highest instance (marked or not) and marks from there to the top. For
     * [A,B,C,D] with component B, keepTarget true marks C and D; keepTarget false marks B, C and
     * D.
     */
    boolean applyClearAction(TaskRecord task, ComponentName component, PendingClearAction action, boolean keepTarget) {
        synchronized (task.records) {
            switch (action) {
                case TASK: {
                    boolean changed = false;
                    for (ActivityRecord r : task.records) {
                        r.marked = true;
                        changed = true;
                    }
                    return changed;
                }
                case ACTIVITY: {
                    ActivityRecord record = getTopRecordOfTask(task, component);
                    if (record != null) {
                        record.marked = true;
                        return true;
                    }
                    return false;
                }
                case TOP: {
                    int indexOfTarget = -1;
                    for (int i = task.records.size() - 1; i >= 0; i--) {
                        ActivityRecord r = task.records.get(i);
                        if (r.component.equals(component)) {
                            indexOfTarget = i;
                            break;
                        }
                    }
                    if (indexOfTarget >= 0) {
                        // mark everything above the target, and the target itself unless it is kept
                        if (keepTarget) {
                            indexOfTarget++;
                        }
                        while (indexOfTarget < task.records.size()) {
                            task.records.get(indexOfTarget).marked = true;
                            indexOfTarget++;
                        }
                        return true;
                    }
                    return false;
                }
                default:
                    return false;
            }
        }
    }

    /**
     * Acts only when the target package equals one of three fixed decoded names. For those, a
     * singleTask launch with CLEAR_TASK empties the chosen task and resyncs before
     * startActivityLocked goes on. A null task does nothing.
     */
    private void handleTopActivity(Intent intent, ActivityInfo info, TaskRecord task) {
        Object[] out = new Object[1];
        decodeString(43, 62, (char) 34558, out);
        if (!info.packageName.equals(((String) out[0]).intern())) {
            decodeString(41, 105, (char) 0, out);
            if (!info.packageName.equals(((String) out[0]).intern())) {
                decodeString(43, 146, (char) 0, out);
                if (!info.packageName.equals(((String) out[0]).intern())) {
                    return;
                }
            }
        }
        boolean clearTask = intentHasFlag(intent, Intent.FLAG_ACTIVITY_CLEAR_TASK);
        if (info.launchMode == ActivityInfo.LAUNCH_SINGLE_TASK && clearTask) {
            if (task != null) {
                task.finishAll();
                finishMarkedActivities();
                syncTasksWithSystem();
            }
        }
    }

    /**
     * Central launch path. It returns 0 when the launch was handled or started, -1 when no process
     * or caller could be found, or the value returned by the host startActivity call. The task
     * lookup depends on syncing first, and the proxy intent is built only after the clear actions
     * are chosen.
     */
    int startActivityLocked(int userId, Intent intent, ActivityInfo info, IBinder resultTo, Bundle options, String resultWho, int requestCode) {
        Object[] out = new Object[1];
        decodeString(27, 450, (char) 38733, out);
        AppLogger.e(((String) out[0]).intern() + intent);
        // Syncs first so that tasks the system has already removed cannot be picked as targets
        // below.
        synchronized (mTasks) {
            syncTasksWithSystem();
        }
        ActivityRecord sourceRecord = findRecordByIdAndToken(userId, resultTo);
        if (resultTo != null && sourceRecord == null) {
            decodeString(25, 477, (char) 11385, out);
            AppLogger.d(((String) out[0]).intern() + resultTo);
        }
        TaskRecord topTask = null;
        TaskRecord result = null;
        if (sourceRecord != null) {
            topTask = sourceRecord.task;
        } else {
            // An unknown caller token is dropped, so that no result is routed to a record that is
            // not tracked.
            resultTo = null;
        }
        String affinity = ComponentUtils.getTaskAffinity(info);
        boolean newTask = intentHasFlag(intent, Intent.FLAG_ACTIVITY_NEW_TASK);
        boolean resetTask = intentHasFlag(intent, Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        boolean clearTop = intentHasFlag(intent, Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // CLEAR_TASK and MULTIPLE_TASK count only together with NEW_TASK; REORDER_TO_FRONT is
        // ignored when CLEAR_TOP is also set.
        boolean clearTask = newTask && intentHasFlag(intent, Intent.FLAG_ACTIVITY_CLEAR_TASK);
        boolean multipleTask = newTask && intentHasFlag(intent, Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        boolean singleTop = intentHasFlag(intent, Intent.FLAG_ACTIVITY_SINGLE_TOP);
        boolean reorderToFront = intentHasFlag(intent, Intent.FLAG_ACTIVITY_REORDER_TO_FRONT) && !clearTop;
        boolean forwardResult = intentHasFlag(intent, Intent.FLAG_ACTIVITY_FORWARD_RESULT);
        boolean forceNewTask = false;
        int launchMode = info.launchMode;
        int documentMode = info.documentLaunchMode;
        // Collects the only caller flags that are copied onto the proxy intent:
        // exclude-from-recents and no-history (from the intent or the manifest), no-animation,
        // retain-in-recents, and later forward-result.
        int launchFlags = 0;
        if ((info.flags & ActivityInfo.FLAG_EXCLUDE_FROM_RECENTS) != 0 ||
                intentHasFlag(intent, Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)) {
            launchFlags = Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS;
        }
        if (intentHasFlag(intent, Intent.FLAG_ACTIVITY_NO_ANIMATION)) {
            launchFlags |= Intent.FLAG_ACTIVITY_NO_ANIMATION;
        }
        if (intentHasFlag(intent, Intent.FLAG_ACTIVITY_RETAIN_IN_RECENTS)) {
            launchFlags |= Intent.FLAG_ACTIVITY_RETAIN_IN_RECENTS;
        }
        if ((info.flags & ActivityInfo.FLAG_NO_HISTORY) != 0 ||
                intentHasFlag(intent, Intent.FLAG_ACTIVITY_NO_HISTORY)) {
            launchFlags |= Intent.FLAG_ACTIVITY_NO_HISTORY;
        }

        // singleTop, singleTask and singleInstance are all handled as single-top, which sends them
        // through the reuse branch further down.
        if (launchMode == ActivityInfo.LAUNCH_SINGLE_TOP ||
                launchMode == ActivityInfo.LAUNCH_SINGLE_TASK ||
                launchMode == ActivityInfo.LAUNCH_SINGLE_INSTANCE) {
            singleTop = true;
        }
        ComponentName cn;
        // With FORWARD_RESULT, the new activity takes over the source's own result target. If that
        // target cannot be resolved, the failure is only logged and resultTo keeps the source
        // token.
        if (forwardResult) {
            if (sourceRecord != null && sourceRecord.resultTo != null) {
                ActivityRecord old = findRecordByIdAndToken(userId, sourceRecord.resultTo);
                if (old != null) {
                    launchFlags |= Intent.FLAG_ACTIVITY_FORWARD_RESULT;
                    resultTo = old.token;
                } else {
                    decodeString(22, 502, (char) 19853, out);
                    AppLogger.e(((String) out[0]).intern() + intent);
                }
            } else {
                decodeString(22, 502, (char) 19853, out);
                AppLogger.e(((String) out[0]).intern() + intent);
            }
        }
        // An alias entry launches its targetActivity, so task matching and clearing use the real
        // class.
        if (info.targetActivity != null) {
            cn = new ComponentName(info.packageName, info.targetActivity);
        } else {
            cn = new ComponentName(info.packageName, info.name);
        }
        // INTO_EXISTING searches by intent component, ALWAYS forces a separate task through
        // startActivityDirect, and NEVER cancels MULTIPLE_TASK even when the flag is set.
        if (documentMode == ActivityInfo.DOCUMENT_LAUNCH_INTO_EXISTING) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
            forceNewTask = true;
        } else if (documentMode == ActivityInfo.DOCUMENT_LAUNCH_ALWAYS) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
            intent.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
            multipleTask = true;
        } else if (documentMode == ActivityInfo.DOCUMENT_LAUNCH_NEVER) {
            multipleTask = false;
        }
        // With multipleTask, result stays null and the launch falls through to
        // startActivityDirect.
        if (!multipleTask) {
            if (forceNewTask) {
                result = findTaskByIntent(userId, intent);
            } else {
                // The source's task is kept when NEW_TASK is absent and either a result is
                // requested or the source is not singleInstance and the target is standard or
                // singleTop. requestCode 0 counts as a request, so startActivities always stays in
                // the source task when it has one.
                if (!newTask && sourceRecord != null && (requestCode >= 0 ||
                        sourceRecord.info.launchMode != ActivityInfo.LAUNCH_SINGLE_INSTANCE &&
                                (launchMode == ActivityInfo.LAUNCH_MULTIPLE || launchMode == ActivityInfo.LAUNCH_SINGLE_TOP))) {
                    result = topTask;
                } else {
                    result = null;
                }
                // Fallback search: singleInstance by component, an empty affinity by intent
                // component, otherwise by affinity.
                if (result == null) {
                    if (launchMode == ActivityInfo.LAUNCH_SINGLE_INSTANCE) {
                        result = findTaskByIdAndComponent(userId, cn);
                    } else if (affinity.isEmpty()) {
                        result = findTaskByIntent(userId, intent);
                    } else {
                        result = findTaskByAffinity(userId, affinity);
                    }
                }
            }
        }
        handleTopActivity(intent, info, result);
        // NEW_TASK plus RESET_TASK_IF_NEEDED without CLEAR_TASK, for a package other than one
        // fixed name, returns 0 without starting anything when a task already exists.
        if (!clearTask && newTask && resetTask && result != null && isExternalPackage(info.packageName)) {
            return 0;
        }
        if (result != null && !result.isFinishing()) {
            // The task is brought forward before deciding whether a new record is needed, and its
            // return value is ignored.
            bringTaskToFront(result, info, intent);
            // not start a new activity
            boolean existing = launchMode == ActivityInfo.LAUNCH_MULTIPLE;
            existing = existing && !singleTop;
            existing = existing && !clearTask;
            existing = existing && !clearTop;
            existing = existing && !reorderToFront;
            existing = existing && requestCode <= 0;
            existing = existing && resultTo == null;
            existing = existing && ComponentUtils.isSameIntent(result.intent, intent);
            existing = existing && result.intent.getFlags() == intent.getFlags();
            if (existing) {
                for (ActivityRecord r : result.records) {
                    if (r.component == null) {
                        continue;
                    }
                    if (r.component.equals(intent.getComponent())) {
                        deliverNewIntent(sourceRecord, r, intent);
                        break;
                    }
                }
                return 0;
            }
            // Captured before any marking, so it can still serve as the caller at topRecord if the
            // source is no longer usable.
            ActivityRecord resultRecord = result.getRecordOrNull(false);
            PendingClearAction action = PendingClearAction.NONE;
            if (launchMode == ActivityInfo.LAUNCH_SINGLE_TASK || launchMode == ActivityInfo.LAUNCH_SINGLE_INSTANCE || clearTop) {
                action = PendingClearAction.TOP;
            }
            boolean changed = false;
            // Reorder: if cn is already on top it only gets the new intent. Otherwise its top
            // unmarked instance is marked, so the new record replaces it, and the TOP action is
            // dropped.
            if (reorderToFront) {
                ActivityRecord top = result.getTopRecord();
                if (top != null && cn.equals(top.component)) {
                    deliverNewIntent(sourceRecord, top, intent);
                    return 0;
                }
                for (ActivityRecord r : result.records) {
                    if (r.component.equals(cn)) {
                        changed = applyClearAction(result, cn, PendingClearAction.ACTIVITY, false);
                        break;
                    }
                }
                action = PendingClearAction.NONE;
            }
            if (clearTask) {
                action = PendingClearAction.TASK;
            }
            // For single-top launches or three fixed components, the clear is applied now, keeping
            // the target. If the top record is then cn (and not one excluded component), it gets
            // the new intent instead of a new instance. Resetting action to NONE stops
            // attachRecord from clearing a second time.
            if (singleTop || isSystemComponent(cn)) {
                if (action == PendingClearAction.TOP || action == PendingClearAction.TASK) {
                    changed = applyClearAction(result, cn, action, true);
                } else if (action == PendingClearAction.NONE) {
                    changed = true;
                }
                if (changed) {
                    ActivityRecord last = result.getTopRecord();
                    if (last != null && last.component.equals(cn) && isOtherComponent(last.component)) {
                        deliverNewIntent(sourceRecord, last, intent);
                        finishMarkedActivities();
                        return 0;
                    }
                }
                action = PendingClearAction.NONE;
            }
            // A TOP action left pending here (for example CLEAR_TOP on a standard activity) is
            // deferred to attachRecord with keepTarget false, so the old instance goes too.
            if (changed) {
                finishMarkedActivities();
            }
            ActivityRecord newRecord = createRecord(userId, intent, info, resultTo);
            newRecord.requestCode = requestCode;
            newRecord.resultWho = resultWho;
            newRecord.options = options;
            newRecord.pendingClearAction = action;
            newRecord.task = result;
            // Acquires the target process and marks the record started. A null result means no
            // process, and the record is then never added.
            Intent newIntent = startProcessActivityIntent(userId, newRecord, intent, info);
            if (newIntent == null) {
                return -1;
            }
            result.records.add(newRecord);
            mActivityRecords.add(newRecord);
            newIntent.addFlags(launchFlags);
            // Chooses whose app thread and token issue the launch: the source when it is alive in
            // the same task, otherwise the task's record, otherwise the resultRecord captured
            // earlier.
            ActivityRecord topRecord = sourceRecord;
            if (topTask != result || sourceRecord == null || sourceRecord.marked) {
                topRecord = result.getRecordOrNull(false);
                if (topRecord == null || topRecord.token == null) {
                    topRecord = resultRecord;
                }
            }
            // started is cleared when the target package equals either of two fixed names, so
            // finishMarkedActivities and removeProcess skip such records while it stays false.
            if (topRecord != null && topRecord.process != null) {
                decodeString(21, 524, (char) 28036, out);
                if (info.packageName.equals(((String) out[0]).intern())) {
                    newRecord.started = false;
                } else {
                    decodeString(21, 545, (char) 0, out);
                    newRecord.started = !info.packageName.equals(((String) out[0]).intern());
                }
                return startProcessActivity(topRecord.process, topRecord.token, newIntent, resultWho, requestCode, options);
            }
            if (sLogEnabled) {
                decodeString(24, 566, (char) 43983, out);
                AppLogger.e(((String) out[0]).intern() + intent);
            }
            // With no caller process, the record has already been added, and the call reports 0
            // only when the top record is one fixed class.
            if (topRecord != null && topRecord.component != null) {
                decodeString(67, 590, (char) 35978, out);
                if (topRecord.component.getClassName().equals(((String) out[0]).intern())) {
                    return 0;
                }
            }
            return -1;
        } else {
            return startActivityDirect(launchFlags, userId, intent, info, options);
        }
    }

    /**
     * True for every package except one fixed decoded name.
     */
    private boolean isExternalPackage(String packageName) {
        Object[] out = new Object[1];
        decodeString(27, 189, (char) 0, out);
        return !((String) out[0]).intern().equals(packageName);
    }

    /**
     * True when the component equals any of three fixed decoded component names.
     */
    private boolean isSystemComponent(ComponentName componentName) {
        Object[] out = new Object[1];
        decodeString(26, 216, (char) 39205, out);
        String packageName = ((String) out[0]).intern();
        decodeString(23, 242, (char) 0, out);
        String className = ((String) out[0]).intern();
        if (new ComponentName(packageName, className).equals(componentName)) {
            return true;
        }
        decodeString(15, 265, (char) 41960, out);
        packageName = ((String) out[0]).intern();
        decodeString(43, 280, (char) 14387, out);
        className = ((String) out[0]).intern();
        if (new ComponentName(packageName, className).equals(componentName)) {
            return true;
        }
        decodeString(13, 323, (char) 0, out);
        packageName = ((String) out[0]).intern();
        decodeString(40, 336, (char) 0, out);
        className = ((String) out[0]).intern();
        return new ComponentName(packageName, className).equals(componentName);
    }

    /**
     * True for every component except one fixed decoded one.
     */
    private boolean isOtherComponent(ComponentName componentName) {
        Object[] out = new Object[1];
        decodeString(19, 376, (char) 17646, out);
        String packageName = ((String) out[0]).intern();
        decodeString(33, 395, (char) 62354, out);
        String className = ((String) out[0]).intern();
        return !new ComponentName(packageName, className).equals(componentName);
    }

    /**
     * Stores both the resultTo token and its resolved record, so getResultRecord can fall back to
     * the record after the token stops resolving.
     */
    private ActivityRecord createRecord(int userId, Intent intent, ActivityInfo info, IBinder resultTo) {
        ActivityRecord result = new ActivityRecord(userId, intent, info, resultTo, findRecordByIdAndToken(userId, resultTo));
        return result;
    }

    /**
     * Used when no task is reused. The record joins no task and not mActivityRecords here;
     * attachRecord places it once the proxy activity reports its task. The forced flags make the
     * host open a separate document task.
     */
    private int startActivityDirect(int launchFlags, int userId, Intent intent, ActivityInfo info, Bundle options) {
        ActivityRecord newRecord = createRecord(userId, intent, info, null);
        newRecord.options = options;
        Intent realStartIntent = startProcessActivityIntent(userId, newRecord, intent, info);
        if (realStartIntent == null) {
            return -1;
        }
        realStartIntent.addFlags(launchFlags);
        realStartIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        realStartIntent.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        realStartIntent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        realStartIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        if (options != null) {
            HostContext.getContext().startActivity(realStartIntent, options);
        } else {
            HostContext.getContext().startActivity(realStartIntent);
        }
        return 0;
    }

    /**
     * Finishes each marked, started record through its client and drops it from its task and from
     * the intent cache. Marked records that are not yet started stay until a later call. If
     * finishActivity throws, the record is kept and is retried on the next call. Tasks left empty
     * are not removed here.
     */
    private void finishMarkedActivities() {
        synchronized (mTasks) {
            int i = mTasks.size();
            while (i-- > 0) {
                TaskRecord task = mTasks.valueAt(i);
                synchronized (task.records) {
                    Iterator<ActivityRecord> iterator = task.records.iterator();
                    while (iterator.hasNext()) {
                        ActivityRecord record = iterator.next();
                        if (record.marked) {
                            if (!record.started) {
                                continue;
                            }
                            try {
                                if (record.process != null && record.process.getClient() != null) {
                                    record.process.getClient().finishActivity(record.token);
                                }
                                iterator.remove();
                                mComponentIntents.remove(record.component);
                            } catch (Exception e) {
                                AppLogger.w(e);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Marks the token's record and those beneath it while their task affinity matches, stopping at
     * the first mismatch. For example, [A(x), B(y), C(y)] from C marks C and B but not A. The
     * record must have a task. Finishing runs after the lock is released, since
     * finishMarkedActivities takes it itself, and the method always returns false.
     */
    boolean markActivitiesBelow(int userId, IBinder token) {
        synchronized (mTasks) {
            ActivityRecord from = findRecordByIdAndToken(userId, token);
            if (from == null) {
                return false;
            }
            String affinity = ComponentUtils.getTaskAffinity(from.info);
            synchronized (from.task.records) {
                int index = from.task.records.indexOf(from);
                for (int i = index; i >= 0; i--) {
                    ActivityRecord record = from.task.records.get(i);
                    if (!ComponentUtils.getTaskAffinity(record.info).equals(affinity)) {
                        break;
                    }
                    record.marked = true;
                }
            }
        }
        finishMarkedActivities();
        return false;
    }

    /**
     * Issues the launch as if it came from the given process's app thread.
     */
    private int startProcessActivity(ProcessRecord processRecord, IBinder resultTo, Intent intent, String resultWho, int requestCode, Bundle options) {
        return startActivityFromHost(processRecord.getAppThread(), resultTo, intent, resultWho, requestCode, options);
    }

    /**
     * Builds the argument array for IActivityManager.startActivity by locating parameters by type
     * rather than by fixed position. resultWho and requestCode are assumed to sit right after
     * resultTo, the resolved type right after the intent, and the calling package right before it.
     * fixArgs fills the remaining slots, and a throwing call is logged and reported as 0.
     */
    private int startActivityFromHost(IInterface appThreadInterface, IBinder resultTo, Intent intent, String resultWho, int requestCode, Bundle options) {
        Class<?>[] paramClazz;
        paramClazz = Ref_IActivityManager.startActivity.getParameterTypes();
        Object[] args = new Object[paramClazz.length];

        // caller
        args[0] = appThreadInterface;

        int intentIndex = ArrayUtils.protoIndexOf(paramClazz, Intent.class);
        // The resultTo slot is the IBinder position that protoIndexOf finds with argument 2, since
        // the caller slot at index 0 also holds a binder-backed type.
        int resultToIndex = ArrayUtils.protoIndexOf(paramClazz, IBinder.class, 2);
        int optionsIndex = ArrayUtils.protoIndexOf(paramClazz, Bundle.class);

        // intent
        args[intentIndex] = intent;

        //  resultTo
        args[resultToIndex] = resultTo;

        //  resultWho
        args[resultToIndex + 1] = resultWho;

        //  requestCode
        args[resultToIndex + 2] = requestCode;

        // options
        if (optionsIndex != -1) {
            args[optionsIndex] = options;
        }

        // intent type
        args[intentIndex + 1] = intent.getType();

        // calling package
        args[intentIndex - 1] = HostContext.getPackageName();
        ClassUtils.fixArgs(paramClazz, args);
        try {
            return Ref_IActivityManager.startActivity.invokeWithException(Ref_ActivityManagerNative.getDefault.invoke(), args);
        } catch (Throwable e) {
            AppLogger.e(e);
        }
        return 0;
    }

    private Intent startProcessActivityIntent(int userId, ActivityRecord record, Intent intent, ActivityInfo targetInfo) {
        // Returns null when no process record can be obtained for the target package and process
        // name, which makes both launch paths return -1.
        ProcessRecord processRecord = VirtualActivityManagerService.getDefault().acquireProcess(targetInfo.packageName, targetInfo.processName);
        if (processRecord == null) {
            return null;
        }
        Intent launchIntent = buildTargetIntent(intent, processRecord.uid, userId, record, targetInfo);
        ComponentName componentName = new ComponentName(targetInfo.packageName, targetInfo.name);
        // Cached under info.name rather than targetActivity, and stored as a copy so that later
        // changes to the launch intent do not alter what bringTaskToFront replays.
        mComponentIntents.put(componentName, new Intent(launchIntent));
        Object[] out = new Object[1];
        decodeString(22, 428, (char) 46092, out);
        AppLogger.d(((String) out[0]).intern() + componentName);
        record.process = processRecord;
        // Set before the launch happens; startActivityLocked may clear it again for specific
        // packages.
        record.started = true;
        return launchIntent;
    }

    /**
     * Wraps the caller's intent in a proxy intent aimed at the host package's proxy activity,
     * chosen from the uid and the ActivityInfo.
     */
    private Intent buildTargetIntent(Intent intent, int uid, int userId, ActivityRecord record, ActivityInfo info) {
        Intent launchIntent = new Intent(intent);
        Intent targetIntent = new Intent();
        // BEHIND is replaced by the orientation of the task's top record, which changes the passed
        // ActivityInfo in place.
        if (info.screenOrientation == ActivityInfo.SCREEN_ORIENTATION_BEHIND &&
                record.task != null && record.task.getTopRecord() != null) {
            info.screenOrientation = record.task.getTopRecord().info.screenOrientation;
        }
        targetIntent.setClassName(VirtualPackageManagerService.getDefault().getHostPackageName(info.packageName),
                ProxyNames.getProxyActivityName(uid, info));
        ComponentName componentName = launchIntent.getComponent();
        if (componentName == null) {
            componentName = new ComponentName(info.packageName, info.name);
        }
        if (record.intent != null && record.intent.getComponent() == null) {
            record.intent.setComponent(componentName);
        }
        String comp = componentName.flattenToString();
        // The flattened real component travels in the proxy intent's type field.
        targetIntent.setType(comp);
        IntentRewriter intentRewriter = new IntentRewriter(launchIntent, info, userId, record);
        // The rewriter fills the proxy intent from the copied caller intent, info, user and
        // record; startActivityFromIntent later reads the record back through IntentRewriter.
        intentRewriter.rewrite(targetIntent);
        return targetIntent;
    }

    /**
     * Called once the proxy activity exists with a real token and task id. Afterwards the record
     * is bound to its process and sits at the top of the task under the system's task id.
     */
    void attachRecord(ProcessRecord processRecord, IBinder binder, int taskId, ActivityRecord record) {
        if (sLogEnabled) {
            Object[] out = new Object[1];
            decodeString(18, 657, (char) 0, out);
            String prefix = ((String) out[0]).intern();
            String recordInfo = String.valueOf(record.info);
            decodeString(9, 675, (char) 35639, out);
            AppLogger.d(prefix + recordInfo + ((String) out[0]).intern() + taskId);
        }
        synchronized (mTasks) {
            mActivityRecords.remove(record);
            syncTasksWithSystem();
            // Reuses a task that already holds this token. Otherwise the task planned at launch is
            // re-keyed to the real id (for example planned 12, actual 15 moves the entry to 15),
            // or a new task is created.
            TaskRecord task = findTaskByToken(record.token);
            if (task == null) {
                if (record.task != null) {
                    task = record.task;
                    mTasks.remove(task.taskId);
                    task.taskId = taskId;
                } else {
                    task = new TaskRecord(taskId, processRecord.userId,
                            ComponentUtils.getTaskAffinity(record.info), record.intent);
                }
                mTasks.put(taskId, task);
            }
            if (record.task != null && record.task != task) {
                synchronized (record.task.records) {
                    record.task.records.remove(record);
                }
            }
            record.task = task;
            synchronized (task.records) {
                // The record is removed before the pending clear, so a TOP clear with keepTarget
                // false marks the older instance and the records above it, but not this record,
                // which is then appended on top.
                task.records.remove(record);
            }
            if (record.pendingClearAction != PendingClearAction.NONE) {
                applyClearAction(task, record.component, record.pendingClearAction, false);
                record.pendingClearAction = PendingClearAction.NONE;
            }
            record.init(task, processRecord, binder);
            task.records.add(record);
            // Delivers an intent that deliverNewIntent could not send before the record had a
            // client.
            if (record.pendingNewIntent != null) {
                try {
                    record.process.getClient().handleNewIntent(record.pendingNewIntent.name,
                            record.token, record.pendingNewIntent.intent);
                } catch (Exception e) {
                    AppLogger.w(e);
                }
                record.pendingNewIntent = null;
            }
            finishMarkedActivities();
        }
    }

    /**
     * Resyncs and finishes pending records first, then moves the token's record to the end of its
     * list, which is the top.
     */
    void moveRecordToTop(int userId, IBinder token) {
        synchronized (mTasks) {
            syncTasksWithSystem();
            finishMarkedActivities();
            ActivityRecord record = findRecordByIdAndToken(userId, token);
            if (record != null) {
                synchronized (record.task.records) {
                    record.task.records.remove(record);
                    record.task.records.add(record);
                }
            }
        }
    }

    /**
     * Only marks the record; it is finished on the next finishMarkedActivities call.
     */
    void markRecord(int userId, IBinder token) {
        synchronized (mTasks) {
            ActivityRecord record = findRecordByIdAndToken(userId, token);
            if (record != null) {
                record.marked = true;
            }
        }
    }

    /**
     * Marks the record and drops it from its task and the intent cache, but keeps the task entry
     * even when it becomes empty. The record must have a task.
     */
    ActivityRecord removeRecord(int userId, IBinder token) {
        synchronized (mTasks) {
            syncTasksWithSystem();
            ActivityRecord result = findRecordByIdAndToken(userId, token);
            if (result != null) {
                if (sLogEnabled) {
                    Object[] out = new Object[1];
                    decodeString(20, 684, (char) 0, out);
                    String prefix = ((String) out[0]).intern();
                    String recordInfo = String.valueOf(result.info);
                    decodeString(9, 675, (char) 35639, out);
                    AppLogger.d(prefix + recordInfo + ((String) out[0]).intern() + result.task.taskId);
                }
                result.marked = true;
                synchronized (result.task.records) {
                    result.task.records.remove(result);
                    mComponentIntents.remove(result.component);
                }
            }
            return result;
        }
    }

    /**
     * Drops every started record whose process is gone or shares the dead process's pid, and
     * removes a task once its list empties. Walking backwards keeps removing the current key safe.
     * Records that are not started survive.
     */
    void removeProcess(ProcessRecord processRecord) {
        synchronized (mTasks) {
            syncTasksWithSystem();
            int i = mTasks.size();
            while (i-- > 0) {
                TaskRecord task = mTasks.valueAt(i);
                synchronized (task.records) {
                    Iterator<ActivityRecord> iterator = task.records.iterator();
                    while (iterator.hasNext()) {
                        ActivityRecord record = iterator.next();
                        if (!record.started) {
                            continue;
                        }
                        if (record.process == null || record.process.getPid() == processRecord.getPid()) {
                            iterator.remove();
                            if (task.records.isEmpty()) {
                                mTasks.remove(task.taskId);
                                Object[] out = new Object[1];
                                decodeString(25, 704, (char) 0, out);
                                AppLogger.d(((String) out[0]).intern() + task);
                            }
                            mComponentIntents.remove(record.component);
                        }
                    }
                }
            }
        }
    }

    String getPackageNameForRecord(int userId, IBinder token) {
        synchronized (mTasks) {
            ActivityRecord record = findRecordByIdAndToken(userId, token);
            return record != null ? record.info.packageName : null;
        }
    }

    /**
     * Resolves whom the token's record reports its result to. When the resultTo token no longer
     * resolves, it falls back to the record stored at creation. With a forward-result flag it
     * follows one more hop and returns that record only if it resolves.
     */
    ActivityRecord getResultRecord(int userId, IBinder token) {
        ActivityRecord record = findRecordByIdAndToken(userId, token);
        if (record == null) {
            return null;
        }
        ActivityRecord resultRecord = findRecordByIdAndToken(userId, record.resultTo);
        if (resultRecord == null) {
            resultRecord = record.resultToAR;
        }
        if (resultRecord != null && resultRecord.resultTo != null) {
            if (record.hasForwardResultFlag()) {
                // Result 被转接了
                ActivityRecord record1 = findRecordByIdAndToken(userId, resultRecord.resultTo);
                if (record1 != null) {
                    return record1;
                }
            }
        }
        return resultRecord;
    }

    /**
     * Returns the component of the result target, not of the token's own record.
     */
    ComponentName getComponentForRecord(int userId, IBinder token) {
        ActivityRecord record = getResultRecord(userId, token);
        return record != null ? record.component : null;
    }

    /**
     * Like getComponentForRecord, this uses the result target of the token, so it can differ from
     * getPackageNameForRecord.
     */
    String getPackageNameOrNull(int userId, IBinder token) {
        ActivityRecord record = getResultRecord(userId, token);
        if (record == null) {
            return null;
        }
        ActivityInfo info = record.info;
        return info.packageName;
    }

    AppTaskInfo getTaskInfo(int taskId) {
        synchronized (mTasks) {
            TaskRecord task = mTasks.get(taskId);
            if (task != null) {
                return task.toAppTaskInfo();
            }
            return null;
        }
    }

    /**
     * Includes a task when any of its records belongs to the package. This method reads mTasks
     * without taking its lock.
     */
    List<AppTaskInfo> getTaskInfos(String packageName) {
        List<AppTaskInfo> infos = new ArrayList<>();
        if (mTasks.size() > 0) {
            for (int i = 0; i < mTasks.size(); i++) {
                TaskRecord task = mTasks.valueAt(i);
                boolean find = false;
                for (int j = task.records.size() - 1; j >= 0; j--) {
                    if (packageName.equals(task.records.get(j).component.getPackageName())) {
                        find = true;
                        break;
                    }
                }
                if (find) {
                    AppTaskInfo info = task.toAppTaskInfo();
                    if (info != null) {
                        infos.add(info);
                    }
                }
            }
        }
        return infos;
    }

    ComponentName getRecordComponent(int userId, IBinder token) {
        synchronized (mTasks) {
            ActivityRecord record = findRecordByIdAndToken(userId, token);
            return record != null ? record.component : null;
        }
    }

    /**
     * Relaunches a proxy intent that has not been attached yet. The record carried inside it must
     * still be pending in mActivityRecords, otherwise -1. Without a task, the host context starts
     * it directly. Otherwise the caller is the resultTo record when it shares the task, else the
     * task's top record.
     */
    int startActivityFromIntent(Intent intent) {
        synchronized (mTasks) {
            ActivityRecord record = (ActivityRecord) new IntentRewriter(intent).activityRecord;
            if (record == null || !mActivityRecords.contains(record)) {
                Object[] out = new Object[1];
                decodeString(27, 729, (char) 0, out);
                AppLogger.e(((String) out[0]).intern());
                return -1;
            }
            if (record.task == null) {
                HostContext.getContext().startActivity(intent);
                return 0;
            }
            ActivityRecord resultRecord = findRecordByIdAndToken(record.userId, record.resultTo);
            if (resultRecord == null || resultRecord.task != record.task) {
                resultRecord = record.task.getTopRecord();
            }
            return startProcessActivity(resultRecord.process, resultRecord.token, intent, record.resultWho, record.requestCode, record.options);
        }
    }

    ActivityRecord getTopRecord() {
        synchronized (mTasks) {
            // Asks the host for its single frontmost task and maps it onto a tracked task; an
            // untracked front task gives null.
            List<ActivityManager.RunningTaskInfo> list = mActivityManager.getRunningTasks(1);
            ActivityManager.RunningTaskInfo topTask = null;
            if (list != null && list.size() > 0) {
                topTask = list.get(0);
            }
            if (topTask != null) {
                TaskRecord task = mTasks.get(topTask.id);
                if (task != null) {
                    return task.getTopRecord();
                }
            }
            return null;
        }
    }

    /**
     * Iterates downward and keeps overwriting, so the match left at the end is the task with the
     * lowest id that holds a record of the package. For ids 3 and 9 both matching, 3 is returned.
     */
    private TaskRecord findTopTaskForPackage(String packageName) {
        TaskRecord result = null;
        if (mTasks.size() > 0) {
            for (int i = mTasks.size() - 1; i >= 0; i--) {
                TaskRecord task = mTasks.valueAt(i);
                boolean find = false;
                for (int j = task.records.size() - 1; j >= 0; j--) {
                    if (packageName.equals(task.records.get(j).component.getPackageName())) {
                        find = true;
                        break;
                    }
                }
                if (find) {
                    result = task;
                }
            }
        }
        return result;
    }

    /**
     * Iterates upward and keeps overwriting, so the task with the highest matching id wins, the
     * opposite of findTopTaskForPackage.
     */
    private TaskRecord findTaskForPackage(String packageName) {
        TaskRecord result = null;
        if (mTasks.size() > 0) {
            for (int i = 0; i < mTasks.size(); i++) {
                TaskRecord task = mTasks.valueAt(i);
                boolean find = false;
                for (int j = task.records.size() - 1; j >= 0; j--) {
                    if (packageName.equals(task.records.get(j).component.getPackageName())) {
                        find = true;
                        break;
                    }
                }
                if (find) {
                    result = task;
                }
            }
        }
        return result;
    }

    /**
     * Resyncs first, so tasks the system has removed cannot count as foreground.
     */
    boolean isForeground(String packageName) {
        syncTasksWithSystem();
        TaskRecord task = findTopTaskForPackage(packageName);
        return task != null && !task.isFinishing();
    }

    /**
     * False only when the intent targets one fixed decoded component; a null intent counts as
     * external.
     */
    boolean isExternalIntent(Intent intent) {
        if (intent != null) {
            Object[] out = new Object[1];
            decodeString(19, 756, (char) 42448, out);
            String packageName = ((String) out[0]).intern();
            decodeString(69, 775, (char) 0, out);
            String className = ((String) out[0]).intern();
            if (new ComponentName(packageName, className).
                    equals(intent.getComponent())) {
                return false;
            }
        }
        return true;
    }

    /**
     * Reads a windowing mode value through reflection on the running task's configuration and
     * moves the task accordingly. From Q on, a value other than 2 uses moveTaskToFront for
     * external intents. Value 2 looks for the matching host AppTask. Otherwise it replays the
     * cached proxy intent with NEW_TASK and REORDER_TO_FRONT, or falls back to moveTaskToFront.
     * Any throwable, including a task that is no longer running, returns false.
     */
    boolean bringTaskToFront(TaskRecord task, ActivityInfo activityInfo, Intent intent) {
        if (task != null) {
            try {
                ActivityManager.RunningTaskInfo info = getRunningTaskInfo(task.taskId);
                Object[] out = new Object[1];
                decodeString(13, 844, (char) 0, out);
                Configuration configuration = (Configuration) RefHelper.getObjectField(info,
                        ((String) out[0]).intern());
                decodeString(19, 857, (char) 0, out);
                Object windowMode = RefHelper.getObjectField(configuration, ((String) out[0]).intern());
                decodeString(14, 876, (char) 0, out);
                int windowingMode = RefHelper.getIntField(windowMode, ((String) out[0]).intern());
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    if (windowingMode != 2) {
                        if (isExternalIntent(intent)) {
                            mActivityManager.moveTaskToFront(task.taskId, 0);
                            return true;
                        }
                        return false;
                    }
                    List<ActivityManager.AppTask> appTasks = HostActivityManager.get().getAppTasks(VirtualPackageManagerService.getDefault().getHostPackageName(activityInfo.packageName));
                    for (ActivityManager.AppTask task1 : appTasks) {
                        if (task1.getTaskInfo().taskId == task.taskId) {
                            if (intent != null) {
                                decodeString(26, 890, (char) 0, out);
                                if (!Objects.equals(intent.getAction(), ((String) out[0]).intern())) {
                                    // For an intent whose action differs from one fixed name, the
                                    // task holding the first record is sent back before being
                                    // moved to the front.
                                    HostActivityManager.get().moveActivityTaskToBack(task.records.get(0).token, false);
                                    mActivityManager.moveTaskToFront(task.taskId, 0);
                                    return true;
                                }
                            }
                            task1.moveToFront();
                            return true;
                        }
                    }
                }
                ComponentName componentName = new ComponentName(activityInfo.packageName, activityInfo.name);
                Intent countIntent = mComponentIntents.get(componentName);
                if (countIntent == null || windowingMode != 2) {
                    mActivityManager.moveTaskToFront(task.taskId, 0);
                    return false;
                }
                Intent startIntent;
                if (VirtualPackageManagerService.getDefault().isHostInstalled(activityInfo.packageName)) {
                    // For host-installed packages the cached intent is replayed as is; otherwise a
                    // parcelable extra stored in it is relaunched with the cached component.
                    startIntent = (Intent) countIntent.clone();
                } else {
                    Bundle extras = countIntent.getExtras();
                    decodeString(14, 916, (char) 34031, out);
                    startIntent = (Intent) extras.getParcelable(((String) out[0]).intern());
                    startIntent.setComponent(countIntent.getComponent());
                }
                startIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                HostContext.getContext().startActivity(startIntent);
                return true;
            } catch (Throwable e) {
                AppLogger.e(e);
            }
        }
        return false;
    }

    /**
     * Brings the package's task forward using its top record's info, passing a null intent, so the
     * Q-and-later AppTask path calls moveToFront directly. Any exception is logged, not thrown.
     */
    void finishTopActivityForPackage(String packageName) {
        try {
            syncTasksWithSystem();
            TaskRecord task = findTopTaskForPackage(packageName);
            ActivityRecord record;
            if (task != null && !task.records.isEmpty()) {
                record = task.records.get(task.records.size() - 1);
                if (record != null) {
                    bringTaskToFront(task, record.info, null);
                }
            }
            Object[] out = new Object[1];
            decodeString(18, 930, (char) 0, out);
            AppLogger.d(((String) out[0]).intern() + task);
        } catch (Exception e) {
            AppLogger.e(e);
        }
    }

    /**
     * Collects each task's root record whose process name matches; root records are expected to
     * have a process.
     */
    List<ActivityRecord> getRecordsForProcess(String processName) {
        List<ActivityRecord> records = new ArrayList<>();
        synchronized (mTasks) {
            for (int i = 0; i < mTasks.size(); i++) {
                TaskRecord task = mTasks.valueAt(i);
                ActivityRecord record = task.getRootRecord();
                if (record != null) {
                    if (processName.equals(record.process.processName)) {
                        records.add(record);
                    }
                }
            }
        }
        return records;
    }

    // Decodes a string of the given length from the encoded table into container[0].
    private static void decodeString(int length, int offset, char key, Object[] container) {
        String result;
        synchronized (DecodeState.lock) {
            char[] charsCopy = new char[length];
            DecodeState.index = 0;

            while (DecodeState.index < length) {
                charsCopy[DecodeState.index] = (char) (encodedChars[DecodeState.index + offset]
                        ^ DecodeState.index * decodeKey ^ key);
                DecodeState.index++;
            }

            result = new String(charsCopy);
        }
        container[0] = result;
    }

    /**
     * Sets the key and fills 948 table chars by viewing the embedded literal's ISO-8859-1 bytes as
     * big-endian chars, two bytes each. Any exception, including the checked encoding one, is
     * rethrown unchecked.
     */
    static void initDecodeTable() {
        try {
            decodeKey = 3668735306182880604L;
            char[] charArray = new char[948];
            ByteBuffer.wrap(""
                    .getBytes("ISO-8859-1")).asCharBuffer().get(charArray, 0, 948);
            encodedChars = charArray;
        } catch (final Throwable caughtThrowable) {
            throw rethrow(caughtThrowable);
        }
    }

    /**
     * Same bit test as intentHasFlag, applied to a raw int.
     */
    private static boolean flagSet(int value, int flag) {
        return (value & flag) != 0;
    }

    /**
     * The unchecked cast lets a checked Throwable escape without a throws clause, and the
     * RuntimeException return type lets callers write throw rethrow(e) so their catch block
     * visibly ends.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
