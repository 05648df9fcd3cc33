/*
 * Tracks the virtual processes of guest packages: it binds each one to a numbered stub, starts it
 * by calling a content provider in the host, and keeps a pool of pre-started ("preheated") stubs.
 * bindProcess chooses a record for a process name, either an existing one, a ready preheated one,
 * or a new one under a free stub id. It then hands the record to startProcess, which sends the
 * package data to the stub, registers the returned client by pid and refills the pool. Registered
 * processes live in mProcesses and starting or preheated ones in mPending, and both maps are
 * guarded by the mProcesses monitor. Death of a client binder is reported to listeners registered
 * with addListener.
 */
package com.calvitia.sdk.server.virtualservice.am;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.ConditionVariable;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Process;
import android.os.RemoteException;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.SparseArray;

import com.calvitia.sdk.client.IVirtualClient;
import com.calvitia.sdk.compat.TaskStackBuilder;
import com.calvitia.sdk.context.HostContext;
import com.calvitia.sdk.jni.Native;
import com.calvitia.sdk.logger.AppLogger;
import com.calvitia.sdk.proxy.RequestPermissionsActivity;
import com.calvitia.sdk.server.IRequestPermissionsResult;
import com.calvitia.sdk.server.customservice.config.ConfigurationManagerService;
import com.calvitia.sdk.server.virtualservice.permission.VirtualPermissionManagerService;
import com.calvitia.sdk.server.virtualservice.pm.PackageSettingEx;
import com.calvitia.sdk.server.virtualservice.pm.VirtualPackageManagerService;
import com.calvitia.sdk.utils.PrintUtils;

import java.security.InvalidParameterException;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class FragmentManager {

    /**
     * Registered processes, keyed by the value registerProcess takes from StateListAnimator(),
     * which getProcess and removeProcess look up as the pid; guarded by its own monitor, which
     * also guards mPending.
     */
    private final SparseArray<AssistContent> mProcesses;
    /**
     * Runs preheat work, one task at a time, on the dedicated "preheat-process-thread", so pool
     * refills never run in the caller's thread or alongside each other.
     */
    private final Handler mHandler;

    /**
     * Guarded by its own monitor, separately from mProcesses.
     */
    private final List<VoiceInteractor> mListeners;
    /**
     * stub id -> starting process
     */
    private final SparseArray<AssistContent> mPending;

    public FragmentManager() {
        mProcesses = new SparseArray<>();
        mListeners = new ArrayList<>();
        mPending = new SparseArray<>();
        // The handler thread is started here and kept for the manager's lifetime, because mHandler
        // needs its looper.
        HandlerThread handlerThread = new HandlerThread("preheat-process-thread");
        handlerThread.start();
        mHandler = new Handler(handlerThread.getLooper());
    }

    void addListener(VoiceInteractor listener) {
        synchronized (mListeners) {
            mListeners.add(listener);
        }
    }

    void removeListener(VoiceInteractor listener) {
        synchronized (mListeners) {
            mListeners.remove(listener);
        }
    }

    /**
     * Called from the client binder's death callback set up in startProcess, so it runs on a
     * binder thread.
     */
    void notifyListeners(AssistContent record) {
        try {
            List<VoiceInteractor> listeners;
            synchronized (mListeners) {
                // Iterates over a copy taken under the lock, so a listener may add or remove
                // listeners during its callback without a ConcurrentModificationException, and the
                // lock is not held while callbacks run.
                listeners = new ArrayList<>(mListeners);
            }
            for (VoiceInteractor listener : listeners) {
                try {
                    listener.StateListAnimator(record);
                } catch (Exception e) {
                    AppLogger.e("notify process died, " + record + ", " + e.getMessage());
                }
            }
        } catch (Exception e) {
            AppLogger.e("notify process died, " + record, e);
        }
    }

    /**
     * 绑定进程
     *
     * @param packageName 包名
     * @param processName 进程名
     * @param stubId      全局进程 id
     * @param isolated    是否是隔离进程
     * @return 进程信息 {@link AssistContent}
     */
    AssistContent bindProcess(String packageName,
                              String processName,
                              int stubId,
                              boolean isolated) throws Exception {
        // The package must be installed and not mid-install, or binding fails before any record is
        // created or any stub id is used.
        PackageSettingEx ps = VirtualPackageManagerService.getDefault()
                .getPackageSetting(packageName);
        if (ps == null) throw new PackageManager.NameNotFoundException("[" + packageName + "] not installed");
        String referrer = VirtualPackageManagerService.getDefault().getReferrer(packageName);
        if (VirtualPackageManagerService.getDefault().isPackageInstallationInProgress(packageName)) {
            throw new IllegalStateException("[" + packageName + "] is installing");
        }
        final AssistContent record;

        // A stubId of -1 means any stub will do: reuse a running process, wait for one already
        // starting, take a ready preheated stub, or allocate a new id.
        if (stubId == -1) {
            boolean needWait = false;
            boolean waitRet = false;
            boolean isProcessStarting;
            AssistContent knownProcess = null;
            // The loop allows one wait at most. On the first pass that finds a starting record,
            // needWait becomes true while isProcessStarting stays false, so the code only logs and
            // calls TaskDescription(). If the same name is still pending on the second pass,
            // isProcessStarting is true and the bind fails with UnsupportedOperationException.
            while (true) {
                synchronized (mProcesses) {
                    AssistContent process = getProcessByName(processName);
                    if (process != null) {
                        return process;
                    }
                    // findPending matches by process name among records still in mPending, so a
                    // second bind of the same name sees the first one's record before it is
                    // registered.
                    AssistContent startingProcess = findPending(processName);
                    if (startingProcess == null) {
                        // A ready preheated stub is preferred. Only if none is ready is a new
                        // record created, and that record may carry id -1 when all ids are taken.
                        AssistContent pending = obtainContent(referrer, processName);
                        if (pending == null) {
                            pending = createProcess(processName);
                        }
                        record = pending;
                        AppLogger.e("bindProcessLocked getStartingProcess %s %d",
                                "dao", "" + record.Application);
                        break;
                    }
                    // isProcessStarting takes the previous pass's needWait, which is false on the
                    // first wait and true on any later one.
                    isProcessStarting = needWait;
                    knownProcess = startingProcess;
                    needWait = true;
                }
                // Runs outside the lock, so the starting process can finish and register while
                // this thread waits.
                if (isProcessStarting) {
                    long elapsedTimes = knownProcess.ComponentName();
                    com.calvitia.sdk.server.Application.Application("ProcessList",
                            "process [" + processName + "] bind wait error " +
                            "waitRet: " + waitRet + " elapsedTime " + elapsedTimes +
                            " starting: " + knownProcess, null);
                    throw new UnsupportedOperationException("process [" + processName + "] bind wait error " +
                            "waitRet: " + waitRet +
                            " starting: " + knownProcess + "  startTime: " + elapsedTimes);
                } else {
                    AppLogger.w("ProcessList wait bindProcess: " + processName);
                }
                // The boolean from the starting record is kept only for the error message of a
                // later failed pass.
                waitRet = knownProcess.TaskDescription();
            }
        } else {
            // A caller-chosen stub id is checked and reserved under the lock, so two binds cannot
            // claim the same id.
            synchronized (mProcesses) {
                // Isolated processes always get a fresh record under the given id, without a name
                // lookup or an isStubIdFree check.
                if (isolated) {
                    record = newProcessRecord(processName, stubId);
                } else {
                    AssistContent process = getProcessByName(processName);
                    if (process != null) {
                        // A process with this name may only be rebound to the stub it already runs
                        // on. Example: "app:remote" registered on stub 3 and asked for stub 5
                        // throws InvalidParameterException.
                        if (process.Application != stubId) {
                            throw new InvalidParameterException("process [" + processName + "]  already exists");
                        }
                        return process;
                    }
                    // Takes the preheated record for this exact stub id, if it is ready, and gives
                    // it the process name.
                    AssistContent existProcess = bindProcess(referrer, processName, stubId);
                    if (existProcess != null) {
                        record = existProcess;
                    } else {
                        // A new record is created only if neither a registered process nor a
                        // pending record already holds the id.
                        if (isStubIdFree(stubId)) {
                            record = newProcessRecord(processName, stubId);
                        } else {
                            throw new InvalidParameterException("process [" + processName + "] bind fail stubId [" + stubId + "] is not free ");
                        }
                    }
                }
            }
        }

        // Rejects the placeholder record that newProcessRecord returns when no id could be
        // allocated.
        if (record.Activity()) {
            throw new InvalidParameterException("process [" + processName + "] bind getId fail");
        }
        AppLogger.e("bindProcessLocked hasInit %s", "dao");
        // The package's appId is passed as the uid the new process is set up with.
        return startProcess(record, packageName, processName, ps.appId);
    }

    /**
     * Uses TextUtils.equals, so it is null-safe: unnamed preheated records match only a null
     * processName.
     */
    private AssistContent findPending(String processName) {
        for (int i = 0; i < mPending.size(); i++) {
            AssistContent pending = mPending.valueAt(i);
            if (TextUtils.equals(processName, pending.Dialog)) {
                return pending;
            }
        }
        return null;
    }

    /**
     * Turns every failure of the provider call into null after logging it, so callers have a
     * single failure case to check.
     */
    private Bundle callStubSafe(int stubId, String referrer, String method, Bundle bundle) {
        try {
            return callStub(stubId, referrer, method, bundle);
        } catch (IllegalArgumentException e) {
            AppLogger.e(e.getMessage() + ", call " + method + "(" + bundle + ")");
            return null;
        } catch (Throwable e) {
            AppLogger.e(e);
            return null;
        }
    }

    private Bundle callStub(int stubId, String referrer, String method, Bundle bundle) {
        // Each stub has its own provider authority: the referrer package, the fixed
        // ".calvitia.stub.provider" suffix and the stub id as given by ProxyNames.toHex. The call
        // then goes through the host's ContentResolver, which makes the system start the stub's
        // process if needed.
        String authority = referrer + ".calvitia.stub.provider" + com.calvitia.sdk.proxy.ProxyNames.toHex(stubId);
        Uri uri = new Uri.Builder().scheme("content").authority(authority).build();
        return HostContext.getContext().getContentResolver().call(uri, method, null, bundle);
    }

    /**
     * 获取可用的预创建进程记录，无则返回 null
     *
     * @param referrer    referrer 包名
     * @param processName 进程名
     */
    private AssistContent obtainContent(String referrer, String processName) {
        // Passing -1 means any ready preheated stub will do.
        return bindProcess(referrer, processName, -1);
    }

    /**
     * 获取可用的预创建进程记录，无则返回 null
     *
     * @param referrer    referrer 包名
     * @param processName 进程名
     * @param stubId      stub id
     */
    private AssistContent bindProcess(String referrer, String processName, int stubId) {
        try {
            // Preheated stubs exist only under the host's own package, so any other referrer never
            // gets one.
            if (!TextUtils.equals(HostContext.getPackageName(), referrer)) {
                return null;
            }
            AssistContent existProcess;
            if (stubId != -1) {
                existProcess = getPendingStub(stubId);
            } else {
                existProcess = findReadyPending();
            }
            // The chosen record stays in mPending, so no other bind can take it, and is renamed to
            // the requested process.
            if (existProcess != null) {
                existProcess.TaskDescription(processName);
            }
            return existProcess;
        } catch (Exception e) {
            AppLogger.e(e);
            return null;
        }
    }

    /**
     * 预创建的进程
     *
     * @param stubId stub id
     * @return 进程信息 {@link AssistContent}
     */
    private AssistContent getPendingStub(int stubId) {
        // A record kept under this id is returned only if its ActionBar() check passes, the same
        // check used by findReadyPending and countReady.
        AssistContent pending = mPending.get(stubId);
        return pending != null && pending.ActionBar() ? pending : null;
    }

    /**
     * 获取准备好的预创建进程
     *
     * @return {@link AssistContent}
     */
    private AssistContent findReadyPending() {
        // Returns the first qualifying record in SparseArray key order, which is the lowest stub
        // id.
        for (int i = 0; i < mPending.size(); i++) {
            AssistContent pending = mPending.valueAt(i);
            if (pending.ActionBar()) {
                return pending;
            }
        }
        return null;
    }

    /**
     * 启动进程
     *
     * @param info        进程信息 {@link AssistContent}
     * @param packageName 包名
     * @param processName 进程名
     * @param uid         uid
     */
    private AssistContent startProcess(AssistContent info,
                                       String packageName,
                                       String processName,
                                       int uid) throws Exception {
        // The record's ActionBar(int) stage is raised from 2 to 7 as the start goes on, and the
        // finally block always ends with stage 7.
        try {
            String referrer = VirtualPackageManagerService.getDefault().getReferrer(packageName);
            PackageInfo packageInfo = VirtualPackageManagerService.getDefault()
                    .getPackageInfo(packageName, 0);
            // getPackageInfo can still return null if the package was removed since bindProcess
            // checked it, so it is checked again here.
            if (packageInfo == null) throw new NullPointerException("[" + packageName + "] not Installed");
            Bundle data = new Bundle();
            data.putString("package_name", packageName);
            data.putString("process_name", processName);
            // These keys are what the stub's "_stub_init_process_" handler receives to set up the
            // guest package in its process.
            data.putInt("stub_id", info.Application);
            data.putInt("uid", uid);
            data.putString("referrer", referrer);
            data.putParcelable("package_info", packageInfo);
            data.putLong("version_code", packageInfo.versionCode);
            data.putString("version_name", packageInfo.versionName);
            // uptimeMillis is used to time the provider call for the log below, e.g. a start at
            // 1000 and a return at 1350 log "350ms".
            long startTime = SystemClock.uptimeMillis();
            info.ActionBar(2);
            AppLogger.d("ProcessList bindProcessLocked [" + processName + "] stubId = "
                    + info.Application + ", referrer = " + referrer);
            Bundle result = callStubSafe(info.Application, referrer, "_stub_init_process_", data);
            info.ActionBar(3);
            long time = SystemClock.uptimeMillis() - startTime;
            AppLogger.d("ProcessList bindProcessLocked [" + processName + "] stubId = "
                    + info.Application + ", referrer = " + referrer + ", " + time + "ms, " +
                    PrintUtils.toPrintString(result));
            // A null result covers every failure of callStubSafe, including exceptions thrown in
            // the stub.
            if (result == null) {
                throw new UnsupportedOperationException("process [" + processName + "] bind failed");
            }
            // getInt returns 0 if the stub sent no "pid", and killProcess below then logs instead
            // of killing.
            int pid = result.getInt("pid");
            final IBinder binder = result.getBinder("client");
            IVirtualClient clientBinder = IVirtualClient.Stub.asInterface(binder);
            // Without a usable client binder the new process cannot be managed, so it is killed
            // before the failure is thrown.
            if (clientBinder == null) {
                killProcess(pid);
                throw new UnsupportedOperationException("process [" + processName + "] bind failed");
            }

            // When the client process dies, the recipient unlinks itself and tells every listener
            // about this record. A failed link is only logged, and that process's death then goes
            // unreported.
            try {
                binder.linkToDeath(new IBinder.DeathRecipient() {
                    @Override
                    public void binderDied() {
                        binder.unlinkToDeath(this, 0);
                        notifyListeners(info);
                    }
                }, 0);
            } catch (RemoteException e) {
                AppLogger.w(e);
            }

            // The record takes the app info, uid, pid and client before registration, because
            // registerProcess keys the map by what StateListAnimator() returns.
            info.Application(packageInfo.applicationInfo, uid, pid, clientBinder);
            info.ActionBar(4);
            // This may block this thread until the user answers a permission request on the host,
            // so the process is registered only after that.
            ensurePermissions(info);
            info.ActionBar(5);
            // Once registered, getProcess, getProcessByName and getClients can find the process.
            registerProcess(info);
            info.ActionBar(6);
            AppLogger.d("start process " + info);
        } finally {
            // Whether the start worked or threw, the record leaves mPending, which frees the name
            // for findPending and the stub id for reuse. Waiters in bindProcess then see either
            // the registered process or nothing.
            synchronized (this.mProcesses) {
                mPending.remove(info.Application);
            }
            info.ActionBar(7);
            AppLogger.d("ProcessList remove PendingStarts [" + processName + "] stubId = " + info.Application);
            // Called after the record has left mPending, for failed and successful starts alike.
            info.Application();
        }
        // Each successful start may use up a preheated stub, so the pool is refilled in the
        // background.
        preheat(VirtualPackageManagerService.getDefault().getReferrer(packageName));
        return info;
    }

    /**
     * Counts pending records that pass the ActionBar() check, which is the same test that binding
     * uses to reuse a preheated stub.
     */
    private int countReady() {
        synchronized (mProcesses) {
            int count = 0;
            for (int i = 0; i < mPending.size(); i++) {
                AssistContent pending = mPending.valueAt(i);
                if (pending.ActionBar()) {
                    count++;
                }
            }
            return count;
        }
    }

    /**
     * 预热进程
     */
    public void preheat(String referrer) {
        try {
            // An empty or null referrer means the host package, and preheating is only ever done
            // for the host package.
            if (TextUtils.isEmpty(referrer)) referrer = HostContext.getPackageName();
            if (HostContext.getPackageName().equals(referrer)) {
                String finalReferrer = referrer;
                // The work is posted to the preheat thread so the caller, often startProcess,
                // returns without waiting for new stubs to start.
                mHandler.post(() -> {
                    try {
                        int maxPreheatCount = ConfigurationManagerService.getDefault()
                                .getConfiguration().getMaxPreheatProcessCount();
                        // A negative configured limit counts as 0, which turns preheating off.
                        maxPreheatCount = Math.max(0, maxPreheatCount);
                        if (maxPreheatCount == 0) return;
                        int preheatProcessCount = countReady();
                        if (preheatProcessCount >= maxPreheatCount) {
                            AppLogger.w("ProcessList preheat process " + preheatProcessCount + " >= " + maxPreheatCount);
                            return;
                        }
                        // Only the shortfall is started. Example: a limit of 3 with 1 ready stub
                        // gives forkCount 2, and a limit of 2 with 2 ready gives a return before
                        // this point.
                        int forkCount = maxPreheatCount - preheatProcessCount;
                        AppLogger.d("ProcessList preheat process forkCount = " + forkCount
                                + ", preheatProcessCount = " + preheatProcessCount + ", maxPreheatCount = " + maxPreheatCount);
                        if (forkCount > 0) {
                            for (int i = 0; i < forkCount; i++) {
                                // Each new record goes into mPending with no name, which holds its
                                // stub id while the stub starts.
                                final AssistContent pending = createProcess(null);
                                if (pending.Activity()) {
                                    AppLogger.w("ProcessList preheat process id unknown");
                                } else {
                                    AppLogger.d("ProcessList _stub_preheat_process_ [" + finalReferrer + "] stubId = "
                                            + pending.Application + ", referrer = " + finalReferrer);
                                    try {
                                        // Uses callStub directly, not callStubSafe, so a failure
                                        // lands in the catch below and the reserved id is
                                        // released.
                                        Bundle result = callStub(pending.Application, finalReferrer, "_stub_preheat_process_", null);
                                        IBinder binder = result != null ? result.getBinder("client") : null;
                                        if (binder != null) {
                                            // If the preheated process dies before it is used, its
                                            // record leaves mPending so that binding will not hand
                                            // out a dead stub.
                                            binder.linkToDeath(() -> {
                                                synchronized (mProcesses) {
                                                    mPending.remove(pending.Application);
                                                }
                                            }, 0);
                                            pending.StateListAnimator(IVirtualClient.Stub.asInterface(binder));
                                        }
                                        AppLogger.d("ProcessList preheat process, result = " + PrintUtils.toPrintString(result));
                                    } catch (Exception e) {
                                        AppLogger.w(e);
                                        // A failed preheat frees its stub id right away.
                                        synchronized (mProcesses) {
                                            mPending.remove(pending.Application);
                                        }
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        AppLogger.w("ProcessList preheat process failed", e);
                    }
                });
            }
        } catch (Exception e) {
            AppLogger.w("ProcessList preheat process failed", e);
        }
    }

    /**
     * 根据 pid 获取进程
     */
    AssistContent getProcess(int pid) {
        synchronized (mProcesses) {
            return mProcesses.get(pid);
        }
    }

    /**
     * 根据进程名获取进程
     *
     * @param processName 进程名
     * @return 进程信息 {@link AssistContent}
     */
    AssistContent getProcessByName(String processName) {
        synchronized (mProcesses) {
            for (int i = 0; i < mProcesses.size(); i++) {
                AssistContent process = mProcesses.valueAt(i);
                // The name is compared exactly with each registered record's Dialog field, and the
                // first match in pid order is returned.
                if (process.Dialog.equals(processName)) {
                    return process;
                }
            }
            return null;
        }
    }

    /**
     * 根据包名获取进程
     *
     * @param packageName 包名
     * @return 进程信息 {@link AssistContent}
     */
    List<AssistContent> getProcessesContaining(String packageName) {
        List<AssistContent> processes = new ArrayList<>();
        synchronized (mProcesses) {
            for (int i = 0; i < mProcesses.size(); i++) {
                AssistContent process = mProcesses.valueAt(i);
                // A process can hold more than one package, so the test uses FragmentManager()'s
                // collection and not a single package name.
                if (process.FragmentManager().contains(packageName)) {
                    processes.add(process);
                }
            }
            return processes;
        }
    }

    /**
     * 获取所有进程的 Binder
     *
     * @return list
     */
    List<IVirtualClient> getClients() {
        List<IVirtualClient> clients = new ArrayList<>();
        try {
            synchronized (mProcesses) {
                for (int i = 0; i < mProcesses.size(); i++) {
                    AssistContent process = mProcesses.valueAt(i);
                    // Registered records without a client are skipped, and any exception leaves
                    // the list with whatever was collected so far.
                    if (process.PendingIntent() != null) {
                        clients.add(process.PendingIntent());
                    }
                }
            }
        } catch (Exception e) {
            AppLogger.e(e);
        }
        return clients;
    }

    List<AssistContent> getAllProcesses() {
        List<AssistContent> list = new ArrayList<>();
        synchronized (mProcesses) {
            for (int i = 0; i < mProcesses.size(); i++) {
                list.add(mProcesses.valueAt(i));
            }
        }
        return list;
    }

    /**
     * get package name list
     *
     * @return {@link List<String>}
     */
    List<String> getPackageNames() {
        // LinkedHashSet drops duplicates from processes that share a package but keeps first-seen
        // order. A record whose entry throws, e.g. one without app info, is logged and skipped.
        Set<String> list = new LinkedHashSet<>();
        synchronized (mProcesses) {
            for (int i = 0; i < mProcesses.size(); i++) {
                try {
                    list.add(mProcesses.valueAt(i).StateListAnimator.packageName);
                } catch (Exception e) {
                    AppLogger.w("get package names [" + i + "] failed , " + e.getMessage());
                }
            }
        }
        return new ArrayList<>(list);
    }

    /**
     * get process name list
     *
     * @return {@link List<String>}
     */
    List<String> getProcessNames() {
        Set<String> list = new LinkedHashSet<>();
        synchronized (mProcesses) {
            for (int i = 0; i < mProcesses.size(); i++) {
                try {
                    list.add(mProcesses.valueAt(i).Dialog);
                } catch (Exception e) {
                    AppLogger.w("get process names [" + i + "] failed , " + e.getMessage());
                }
            }
        }
        return new ArrayList<>(list);
    }

    /**
     * 注册进程
     *
     * @param info 记录 {@link AssistContent}
     */
    void registerProcess(AssistContent info) {
        synchronized (mProcesses) {
            // Registering a second record under the same key replaces the first one.
            mProcesses.put(info.StateListAnimator(), info);
            // The native layer is told the uid that belongs to this pid, and the update happens
            // under the same lock as the map change.
            Native.setPidSelfUid(info.StateListAnimator(), info.ActionBar);
        }
    }

    /**
     * 删除一个进程记录
     *
     * @param pid 进程 pid
     */
    void removeProcess(int pid) {
        synchronized (mProcesses) {
            // The native pid-to-uid entry is set to -1 before the record is dropped, so both are
            // cleared under the lock.
            Native.setPidSelfUid(pid, -1);
            mProcesses.remove(pid);
        }
    }

    /**
     * 创建一个进程记录
     *
     * @param processName 进程名
     * @return 进程信息 {@link AssistContent}
     */
    private AssistContent newProcessRecord(String processName, int stubId) {
        synchronized (mProcesses) {
            // A stubId of -1 asks for the lowest free id, and allocation happens under the same
            // lock as the put below, so no other thread can claim the id in between.
            if (stubId == -1) {
                stubId = allocateStubId(processName);
            }
            if (stubId != -1) {
                AssistContent info;
                // Preheated records are created without a name, and one is given later by
                // bindProcess(referrer, processName, stubId).
                if (TextUtils.isEmpty(processName)) {
                    info = new AssistContent(stubId);
                } else {
                    info = new AssistContent(stubId, processName);
                }
                info.ActionBar(1);
                AppLogger.d("ProcessList newProcessRecordLocked [" + processName + "] stubId = " + stubId);
                // The record is stored in mPending, keyed by stub id, which marks the id as taken
                // for allocateStubId and isStubIdFree.
                mPending.put(stubId, info);
                return info;
            }
        }
        // Returned when no id was free. It is kept in neither map, and callers reject it through
        // the Activity() check.
        return new AssistContent(-1);
    }

    /**
     * 创建预创建进程，在合适的时候预创建进程
     *
     * @param processName 进程名
     * @return 预创建进程信息 {@link AssistContent}
     */
    private AssistContent createProcess(String processName) {
        return newProcessRecord(processName, -1);
    }

    /**
     * 获取可用的全局进程 id
     *
     * @return id
     */
    int allocateStubId() {
        synchronized (mProcesses) {
            List<Integer> stubIds = new ArrayList<>();
            for (int i = 0; i < mProcesses.size(); i++) {
                stubIds.add(mProcesses.valueAt(i).Application);
            }
            // Ids run from 1 to 99, and the first one held by neither a registered process nor a
            // pending record is returned. Example: registered {1, 2} and pending {3} gives 4, and
            // all 99 taken gives -1.
            for (int i = 1; i < 100; i++) {
                if (!stubIds.contains(i) && mPending.get(i) == null) {
                    return i;
                }
            }
            return -1;
        }
    }

    /**
     * 获取可用的全局进程 id
     *
     * @return id
     */
    int allocateStubId(String processName) {
        // The process name has no effect on which id is picked.
        return allocateStubId();
    }

    /**
     * 判断全局进程 id 是否可用
     *
     * @param stubId 全局进程 id
     * @return true or false
     */
    boolean isStubIdFree(int stubId) {
        synchronized (mProcesses) {
            // An id counts as taken while it is pending, preheated or starting, and also while a
            // registered process uses it.
            if (mPending.get(stubId) != null) {
                return false;
            }
            for (int i = 0; i < mProcesses.size(); i++) {
                if (stubId == mProcesses.valueAt(i).Application) {
                    return false;
                }
            }
            return true;
        }
    }

    /**
     * 判断一个包是否运行在虚拟系统中
     *
     * @param packageName 包名
     * @return true or false
     */
    public boolean hasProcess(String packageName, boolean isProcessName) {
        synchronized (mProcesses) {
            for (int i = 0; i < mProcesses.size(); i++) {
                AssistContent process = mProcesses.valueAt(i);
                // With isProcessName set, the exact process name is checked first, and in either
                // mode the packages held by each process are also checked.
                if (isProcessName && process.Dialog.equals(packageName)) {
                    return true;
                }
                if (process.FragmentManager().contains(packageName)) {
                    return true;
                }
            }
            return false;
        }
    }

    private void ensurePermissions(final AssistContent record) {
        // The permissions come from IntentActionRules for this package, and with none listed the
        // method returns without asking.
        String[] permissions = com.calvitia.sdk.context.IntentActionRules.getArrayValues(record.StateListAnimator.packageName);
        if (permissions != null && permissions.length > 0) {
            // A request is made only when the TaskStackBuilder checks call for one:
            // TaskDescription(permissions) must be false and Application(permissions) true.
            if (!TaskStackBuilder.TaskDescription(permissions) &&
                    TaskStackBuilder.Application(permissions)) {
                ConditionVariable lock = new ConditionVariable();
                requestPermissions(permissions, lock);
                // block() has no timeout, so this thread waits until the result callback or the
                // pre-23 branch opens the lock.
                lock.block();
            }
        }
    }

    private void requestPermissions(String[] permissions, ConditionVariable lock) {
        // Runtime permission requests exist from API 23 on, and below that the lock is opened at
        // once so the caller never blocks.
        if (Build.VERSION.SDK_INT >= 23) {
            RequestPermissionsActivity.launch(HostContext.getContext(), permissions, new IRequestPermissionsResult.Stub() {
                @Override
                public boolean onResult(int requestCode, String[] permissions, int[] grantResults) throws RemoteException {
                    boolean result = false;
                    try {
                        VirtualPermissionManagerService.getDefault().onHostRequestPermissionsResult(permissions, grantResults);
                        result = TaskStackBuilder.Application(grantResults);
                    } catch (Exception e) {
                        AppLogger.e(e);
                    } finally {
                        // The lock is opened in finally, so the waiting start continues even if
                        // forwarding the result throws.
                        lock.open();
                    }
                    return result;
                }
            });
        } else {
            lock.open();
        }
    }

    private void releaseAll() {
        // Works on the copy from getAllProcesses, so TaskStackBuilder() runs on each record
        // without the mProcesses lock held.
        for (AssistContent process : getAllProcesses()) {
            process.TaskStackBuilder();
        }
    }

    public void killProcess(int pid) {
        try {
            // A pid of 0 or less, such as a missing "pid" from the stub, is logged and never
            // passed to Process.killProcess.
            if (pid <= 0) {
                AppLogger.e("kill process failed, pid is " + pid);
            } else {
                Process.killProcess(pid);
            }
        } catch (Throwable e) {
            AppLogger.e("kill process failed, " + e.getMessage());
        }
    }
}
