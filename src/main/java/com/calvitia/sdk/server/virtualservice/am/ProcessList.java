/*
 * Keeps the registry of virtual app processes that run inside numbered stub processes, and drives
 * how each one is bound, started and preheated. Two SparseArrays share one lock, the monitor of
 * mRecordsByPid: mRecordsByStubId holds records that own a stub slot but are still starting or
 * idle, and mRecordsByPid holds started processes. bindProcess picks or allocates a slot, then
 * startProcess asks that slot's stub content provider to initialize the process, links to its
 * client binder, may wait for a permission prompt, moves the record into the pid map and drops it
 * from the stub map. After each successful start, preheatProcess tops up idle host stub processes
 * on a background thread, and death listeners hear when a started process's client binder dies.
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
import android.os.RemoteException;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.SparseArray;

import com.calvitia.sdk.client.IVirtualClient;
import com.calvitia.sdk.compat.PermissionUtils;
import com.calvitia.sdk.context.HostContext;
import com.calvitia.sdk.jni.Native;
import com.calvitia.sdk.logger.AppLogger;
import com.calvitia.sdk.proxy.RequestPermissionsActivity;
import com.calvitia.sdk.proxy.ProxyNames;
import com.calvitia.sdk.server.EventDispatcher;
import com.calvitia.sdk.server.IRequestPermissionsResult;
import com.calvitia.sdk.server.customservice.config.ConfigurationManagerService;
import com.calvitia.sdk.server.virtualservice.permission.VirtualPermissionManagerService;
import com.calvitia.sdk.server.virtualservice.pm.PackageSettingEx;
import com.calvitia.sdk.server.virtualservice.pm.VirtualPackageManagerService;
import com.calvitia.sdk.utils.PrintUtils;

import java.security.InvalidParameterException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;

public class ProcessList {
    /**
     * Started processes keyed by pid. Its monitor also guards mRecordsByStubId and every stub id
     * allocation, so slot checks and slot claims happen atomically.
     */
    private final SparseArray<ProcessRecord> mRecordsByPid = new SparseArray<>();
    /**
     * Guarded by its own monitor rather than the record lock. notifyProcessDied works on a copy,
     * so listeners run without the lock and may add or remove themselves.
     */
    private final List<ProcessDeathListener> mDeathListeners = new ArrayList<>();
    /**
     * Records keyed by stub id that are not in mRecordsByPid yet: ones being started, and
     * preheated ones whose process name is null. A record leaves this map when startProcess ends,
     * whether it succeeded or failed, or when a preheated process's client dies.
     */
    private final SparseArray<ProcessRecord> mRecordsByStubId = new SparseArray<>();
    /**
     * Runs preheat work one task at a time on its own thread, so bindProcess callers never wait
     * for extra stub processes to come up.
     */
    private final Handler mPreheatHandler;

    public ProcessList() {
        HandlerThread handlerThread = new HandlerThread("preheat-process-thread");
        handlerThread.start();
        mPreheatHandler = new Handler(handlerThread.getLooper());
    }

    void addDeathListener(ProcessDeathListener listener) {
        synchronized (mDeathListeners) {
            mDeathListeners.add(listener);
        }
    }

    void removeDeathListener(ProcessDeathListener listener) {
        synchronized (mDeathListeners) {
            mDeathListeners.remove(listener);
        }
    }

    /**
     * Each listener is wrapped separately, so one that throws is logged and the rest are still
     * called. The outer catch only logs.
     */
    void notifyProcessDied(ProcessRecord record) {
        try {
            List<ProcessDeathListener> deathListeners;
            synchronized (mDeathListeners) {
                deathListeners = new ArrayList<>(mDeathListeners);
            }
            for (ProcessDeathListener listener : deathListeners) {
                try {
                    listener.onProcessDied(record);
                } catch (Exception exception) {
                    AppLogger.e("notify process died, " + record + ", " + exception.getMessage());
                }
            }
        } catch (Exception exception) {
            AppLogger.e("notify process died, " + record, exception);
        }
    }

    /**
     * Returns the running record for processName, or a newly started one. It throws
     * NameNotFoundException when the package is not installed and IllegalStateException while it
     * is installing. A stubId of -1 lets the list choose a slot. Any other value asks for that
     * exact slot, and isolate then forces a new record there without checking whether the name is
     * already running or whether the slot is free.
     */
    ProcessRecord bindProcess(String packName, String processName, int stubId, boolean isolate) throws Exception {
        ProcessRecord processRecord;
        PackageSettingEx packageSettingEx = VirtualPackageManagerService.getDefault().getPackageSetting(packName);
        if (packageSettingEx == null) {
            throw new PackageManager.NameNotFoundException("[" + packName + "] not installed");
        }
        String referrer = VirtualPackageManagerService.getDefault().getReferrer(packName);
        if (VirtualPackageManagerService.getDefault().isPackageInstallationInProgress(packName)) {
            throw new IllegalStateException("[" + packName + "] is installing");
        }
        // Example of the -1 path: on the first pass a running record is returned as it is. If
        // another thread is already starting the same name, this thread waits once and loops; on
        // the second pass that start has normally either finished, so the running record is found,
        // or failed and left the stub map, so a fresh slot is taken.
        if (stubId == -1) {
            boolean waitRet = false;
            int i = 0;
            // A start of the same process that is already pending is waited for once, outside the lock
            while (true) {
                ProcessRecord startingProcessRecord;
                synchronized (mRecordsByPid) {
                    ProcessRecord findRecordByProcessName = findRecordByProcessName(processName);
                    if (findRecordByProcessName != null) {
                        return findRecordByProcessName;
                    }
                    startingProcessRecord = findStubRecordByProcessName(processName);
                    if (startingProcessRecord == null) {
                        // Only a host-referred process can take an idle preheated record;
                        // otherwise, or when none is idle, a new slot is allocated.
                        ProcessRecord findRecordForReferrer = findRecordForReferrer(referrer, processName);
                        if (findRecordForReferrer == null) {
                            findRecordForReferrer = createRecord(processName);
                        }
                        processRecord = findRecordForReferrer;
                        AppLogger.e("bindProcessLocked getStartingProcess %s %d", "dao", "" + findRecordForReferrer.stubId);
                        break;
                    }
                }
                // Getting here with i non-zero means the single wait already happened and the
                // other start has still neither finished nor left the stub map. The bind gives up
                // instead of waiting again.
                if (i != 0) {
                    long elapsedTime = startingProcessRecord.getElapsedTime();
                    EventDispatcher.reportWarning("ProcessList", "process [" + processName + "] bind wait error waitRet: " + waitRet + " elapsedTime " + elapsedTime + " starting: " + startingProcessRecord, null);
                    throw new UnsupportedOperationException("process [" + processName + "] bind wait error waitRet: " + waitRet + " starting: " + startingProcessRecord + "  startTime: " + elapsedTime);
                }
                AppLogger.w("ProcessList wait bindProcess: " + processName);
                // The wait runs outside the lock so the starting thread can take it in
                // startProcess's finally block. waitRet only feeds the error message.
                waitRet = startingProcessRecord.waitForStart();
                i++;
            }
        } else {
            synchronized (mRecordsByPid) {
                if (isolate) {
                    processRecord = newRecord(processName, stubId);
                } else {
                    // A running process with the same name is reused only if it sits in the
                    // requested slot. The same name in a different slot is rejected.
                    ProcessRecord findRecordByProcessName2 = findRecordByProcessName(processName);
                    if (findRecordByProcessName2 != null) {
                        if (findRecordByProcessName2.stubId == stubId) {
                            return findRecordByProcessName2;
                        }
                        throw new InvalidParameterException("process [" + processName + "]  already exists");
                    }
                    // A host-referred process may claim the idle preheated record in this slot.
                    // Otherwise the slot must be unused in both maps before a new record is put
                    // there.
                    processRecord = findHostRecord(referrer, processName, stubId);
                    if (processRecord == null) {
                        if (!isStubIdFree(stubId)) {
                            throw new InvalidParameterException("process [" + processName + "] bind fail stubId [" + stubId + "] is not free ");
                        }
                        processRecord = newRecord(processName, stubId);
                    }
                }
            }
        }
        // newRecord hands back an unregistered record with stub id -1, not null, when no slot from
        // 1 to 99 is free, so allocation failure has to be caught here before any provider call.
        if (processRecord.isInvalid()) {
            throw new InvalidParameterException("process [" + processName + "] bind getId fail");
        }
        AppLogger.e("bindProcessLocked hasInit %s", "dao");
        // startProcess runs outside the lock because it makes cross-process calls and may block on
        // a permission prompt.
        return startProcess(processRecord, packName, processName, packageSettingEx.appId);
    }

    /**
     * The caller holds the lock. TextUtils.equals lets preheated records, whose name is null, sit
     * in the scan without matching a real name.
     */
    private ProcessRecord findStubRecordByProcessName(String processName) {
        int i = 0;
        while (true) {
            if (!(i < mRecordsByStubId.size())) {
                return null;
            }
            ProcessRecord valueAt = mRecordsByStubId.valueAt(i);
            if (TextUtils.equals(processName, valueAt.processName)) {
                return valueAt;
            }
            i++;
        }
    }

    /**
     * Every failure becomes null, which startProcess turns into UnsupportedOperationException.
     * IllegalArgumentException, which ContentResolver.call throws for an unknown authority, is
     * logged with the method and its arguments.
     */
    private Bundle callStub(int stubId, String packageName, String stub, Bundle bundle) {
        try {
            return callStubProvider(stubId, packageName, stub, bundle);
        } catch (IllegalArgumentException e) {
            AppLogger.e(e.getMessage() + ", call " + stub + "(" + bundle + ")");
            return null;
        } catch (Throwable e) {
            AppLogger.e(e);
            return null;
        }
    }

    /**
     * The authority is the referrer package, a fixed infix and the hex form of stubId, so each
     * slot reaches its own provider. Calling a provider in another process makes Android start
     * that process if it is not running.
     */
    private Bundle callStubProvider(int stubId, String packageName, String method, Bundle bundle) {
        Uri.Builder builder = new Uri.Builder();
        builder.scheme("content");
        builder.authority(packageName + ".calvitia.stub.provider" + ProxyNames.toHex(stubId));
        return HostContext.getContext().getContentResolver().call(builder.build(), method, null, bundle);
    }

    private ProcessRecord findRecordForReferrer(String referrer, String processName) {
        ProcessRecord hostRecord = findHostRecord(referrer, processName, -1);
        if (hostRecord != null) {
            return hostRecord;
        }
        return null;
    }

    /**
     * Works only when the referrer is the host package. Setting the process name claims the
     * preheated record, so countPreheatedRecords stops counting it and findStubRecordByProcessName
     * treats it as a start in progress. Any exception gives null, which sends the caller on to
     * allocation or to the slot check.
     */
    private ProcessRecord findHostRecord(String referrerPackageName, String processName, int stubId) {
        try {
            if (TextUtils.equals(HostContext.getPackageName(), referrerPackageName)) {
                ProcessRecord preheatedRecord;
                if (stubId == -1) {
                    preheatedRecord = findPreheatedRecord();
                } else {
                    preheatedRecord = getPreheatedRecord(stubId);
                }
                if (preheatedRecord != null) {
                    preheatedRecord.setProcessName(processName);
                    return preheatedRecord;
                }
                return preheatedRecord;
            }
            return null;
        } catch (Exception e) {
            AppLogger.e(e);
            return null;
        }
    }

    /**
     * Returns the slot's record only while it is idle. A named record in the slot is already being
     * started for some process.
     */
    private ProcessRecord getPreheatedRecord(int i) {
        ProcessRecord processRecord = mRecordsByStubId.get(i);
        if (processRecord != null) {
            if (!processRecord.isProcessNameNull()) {
                return null;
            }
            return processRecord;
        }
        return null;
    }

    /**
     * SparseArray keeps its keys in ascending order, so this returns the idle record with the
     * lowest stub id.
     */
    private ProcessRecord findPreheatedRecord() {
        int i3 = 0;
        while (true) {
            if (!(i3 < mRecordsByStubId.size())) {
                return null;
            }
            ProcessRecord valueAt = mRecordsByStubId.valueAt(i3);
            if (valueAt.isProcessNameNull()) {
                return valueAt;
            }
            i3++;
        }
    }

    /**
     * Initializes the stub process for the record's slot and registers the result. The uid passed
     * in is the package's appId. Each step raises the record's state from 2 up to 6, and the
     * finally block sets it to 7.
     */
    private ProcessRecord startProcess(final ProcessRecord processRecord, String packNme, String processName, int uid) throws Exception {
        try {
            String referrerPackName = VirtualPackageManagerService.getDefault().getReferrer(packNme);
            PackageInfo packageInfo = VirtualPackageManagerService.getDefault().getPackageInfo(packNme, 0);
            if (packageInfo == null) {
                throw new NullPointerException("[" + packNme + "] not Installed");
            }
            // Everything the stub process needs to load the package goes in this bundle, including
            // the full PackageInfo and its version fields.
            Bundle bundle = new Bundle();
            bundle.putString("package_name", packNme);
            bundle.putString("process_name", processName);
            bundle.putInt("stub_id", processRecord.stubId);
            bundle.putInt("uid", uid);
            bundle.putString("referrer", referrerPackName);
            bundle.putParcelable("package_info", packageInfo);
            bundle.putLong("version_code", packageInfo.versionCode);
            bundle.putString("version_name", packageInfo.versionName);
            long startTime = SystemClock.uptimeMillis();
            processRecord.setState(2);
            AppLogger.d("ProcessList bindProcessLocked [" + processName + "] stubId = " + processRecord.stubId + ", referrer = " + referrerPackName);
            Bundle bundle2 = callStub(processRecord.stubId, referrerPackName, "_stub_init_process_", bundle);
            processRecord.setState(3);
            AppLogger.d("ProcessList bindProcessLocked [" + processName + "] stubId = " + processRecord.stubId + ", referrer = " + referrerPackName + ", " + (SystemClock.uptimeMillis() - startTime) + "ms, " + PrintUtils.toPrintString(bundle2));
            // A null bundle means callStub caught an exception or the provider returned nothing.
            if (bundle2 == null) {
                throw new UnsupportedOperationException("process [" + processName + "] bind failed");
            }
            // getInt gives 0 when the key is missing, and killProcess rejects any pid of 0 or
            // below.
            int pid = bundle2.getInt("pid");
            final IBinder processBinder = bundle2.getBinder("client");
            // asInterface returns null for a null binder, so a missing "client" entry ends up in
            // the branch below.
            IVirtualClient clientStub = IVirtualClient.Stub.asInterface(processBinder);
            if (clientStub == null) {
                killProcess(pid);
                throw new UnsupportedOperationException("process [" + processName + "] bind failed");
            }
            try {
                // The recipient unlinks itself and tells the listeners. Removing the record from
                // mRecordsByPid is left to them.
                IBinder.DeathRecipient deathRecipient = new IBinder.DeathRecipient() {
                    @Override
                    public void binderDied() {
                        processBinder.unlinkToDeath(this, 0);
                        notifyProcessDied(processRecord);
                    }
                };
                processBinder.linkToDeath(deathRecipient, 0);
            } catch (RemoteException e2) {
                AppLogger.w(e2);
            }
            // init must run before addRecord, because addRecord keys the record by getPid.
            processRecord.init(packageInfo.applicationInfo, uid, pid, clientStub);
            processRecord.setState(4);
            // This may block the calling thread until the user answers the host's permission
            // prompt.
            requestPermissions(processRecord);
            processRecord.setState(5);
            addRecord(processRecord);
            processRecord.setState(6);
            AppLogger.d("start process " + processRecord);
        } finally {
            synchronized (mRecordsByPid) {
                mRecordsByStubId.remove(processRecord.stubId);
            }
            processRecord.setState(7);
            AppLogger.d("ProcessList remove PendingStarts [" + processName + "] stubId = " + processRecord.stubId);
            processRecord.countDownStart();
        }
        // Reached only after a successful start, because an exception skips this line. It refills
        // the preheated slot this start may have used.
        preheatProcess(VirtualPackageManagerService.getDefault().getReferrer(packNme));
        return processRecord;
    }

    /**
     * Idle preheated records are the ones whose process name is still null.
     */
    private int countPreheatedRecords() {
        int count = 0;
        synchronized (mRecordsByPid) {
            for (int i = 0; i < mRecordsByStubId.size(); i++) {
                if (mRecordsByStubId.valueAt(i).isProcessNameNull()) {
                    count++;
                }
            }
        }
        return count;
    }

    /**
     * Only the host package gets preheated stubs, which matches findHostRecord, the only place
     * they are claimed. The work is posted, so this returns at once.
     */
    public void preheatProcess(String packageName) {
        try {
            // An empty package name means the host package
            if (TextUtils.isEmpty(packageName)) {
                packageName = HostContext.getPackageName();
            }
            if (!HostContext.getPackageName().equals(packageName)) {
                return;
            }
            final String hostPackageName = packageName;
            mPreheatHandler.post(() -> {
                try {
                    // A negative configured maximum is clamped to 0, which turns preheating off.
                    int max = Math.max(0, ConfigurationManagerService.getDefault().getConfiguration().getMaxPreheatProcessCount());
                    if (max == 0) {
                        return;
                    }
                    int preheatProcessCount = countPreheatedRecords();
                    // Example: maximum 3 with 1 idle gives sub 2, so two new stub processes are
                    // requested.
                    int sub = max - preheatProcessCount;
                    if (preheatProcessCount >= max) {
                        AppLogger.w("ProcessList preheat process " + preheatProcessCount + " >= " + max);
                        return;
                    }
                    AppLogger.d("ProcessList preheat process forkCount = " + sub + ", preheatProcessCount = " + preheatProcessCount + ", maxPreheatCount = " + max);
                    if (sub <= 0) {
                        return;
                    }
                    for (int i = 0; i < sub; i++) {
                        // A null name registers an idle record in the stub map under a fresh slot,
                        // claiming the slot before the provider call.
                        ProcessRecord processRecord = createRecord(null);
                        if (processRecord.isInvalid()) {
                            AppLogger.w("ProcessList preheat process id unknown");
                        } else {
                            AppLogger.d("ProcessList _stub_preheat_process_ [" + hostPackageName + "] stubId = " + processRecord.stubId + ", referrer = " + hostPackageName);
                            try {
                                // Calls the provider directly instead of through callStub, so
                                // failures reach the catch below and free the slot.
                                Bundle result = callStubProvider(processRecord.stubId, hostPackageName, "_stub_preheat_process_", null);
                                IBinder client = result == null ? null : result.getBinder("client");
                                if (client != null) {
                                    // If an idle preheated process dies, its slot is dropped from
                                    // the stub map so it can be allocated again.
                                    client.linkToDeath(() -> {
                                        synchronized (mRecordsByPid) {
                                            mRecordsByStubId.remove(processRecord.stubId);
                                        }
                                    }, 0);
                                    processRecord.setClient(IVirtualClient.Stub.asInterface(client));
                                }
                                AppLogger.d("ProcessList preheat process, result = " + PrintUtils.toPrintString(result));
                            } catch (Exception e) {
                                AppLogger.w(e);
                                synchronized (mRecordsByPid) {
                                    mRecordsByStubId.remove(processRecord.stubId);
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    AppLogger.w("ProcessList preheat process failed", e);
                }
            });
        } catch (Exception e) {
            AppLogger.w("ProcessList preheat process failed", e);
        }
    }

    ProcessRecord getRecordByPid(int pid) {
        synchronized (mRecordsByPid) {
            return mRecordsByPid.get(pid);
        }
    }

    /**
     * Returns the first match in ascending pid order. The lock is reentrant, so bindProcess can
     * call this while already holding it.
     */
    ProcessRecord findRecordByProcessName(String processName) {
        synchronized (mRecordsByPid) {
            for (int i = 0; i < mRecordsByPid.size(); i++) {
                ProcessRecord processRecord = mRecordsByPid.valueAt(i);
                if (processRecord.processName.equals(processName)) {
                    return processRecord;
                }
            }
            return null;
        }
    }

    /**
     * Matches on getPackages, so a process that hosts several packages is returned for each of
     * them. The result is a snapshot built under the lock.
     */
    List<ProcessRecord> getRecordsByPackage(String packageName) {
        ArrayList arrayList = new ArrayList();
        synchronized (mRecordsByPid) {
            for (int i = 0; i < mRecordsByPid.size(); i++) {
                ProcessRecord processRecord = mRecordsByPid.valueAt(i);
                if (processRecord.getPackages().contains(packageName)) {
                    arrayList.add(processRecord);
                }
            }
        }
        return arrayList;
    }

    /**
     * Records without a client are skipped, and any exception leaves whatever was collected so
     * far.
     */
    List<IVirtualClient> getAllClients() {
        ArrayList arrayList = new ArrayList();
        try {
            synchronized (mRecordsByPid) {
                for (int i = 0; i < mRecordsByPid.size(); i++) {
                    ProcessRecord processRecord = mRecordsByPid.valueAt(i);
                    if (processRecord.getClient() != null) {
                        arrayList.add(processRecord.getClient());
                    }
                }
            }
        } catch (Exception e) {
            AppLogger.e(e);
        }
        return arrayList;
    }

    /**
     * Returns a copy so callers can walk it, and make slow calls, without holding the lock.
     */
    List<ProcessRecord> getAllRecords() {
        ArrayList arrayList = new ArrayList();
        synchronized (mRecordsByPid) {
            for (int i = 0; i < mRecordsByPid.size(); i++) {
                arrayList.add(mRecordsByPid.valueAt(i));
            }
        }
        return arrayList;
    }

    /**
     * The LinkedHashSet removes duplicates and keeps pid order. A record whose appInfo access
     * throws is logged and skipped, not fatal.
     */
    List<String> getPackageNames() {
        LinkedHashSet<String> linkedHashSet = new LinkedHashSet<>();
        synchronized (mRecordsByPid) {
            int i = 0;
            while (true) {
                if (!(i < mRecordsByPid.size())) {
                    return new ArrayList(linkedHashSet);
                }
                try {
                    linkedHashSet.add(mRecordsByPid.valueAt(i).appInfo.packageName);
                } catch (Exception e) {
                    AppLogger.w("get package names [" + i + "] failed " + ", " + e.getMessage());
                }
                i++;
            }
        }
    }

    /**
     * Same dedup and skip rules as getPackageNames, applied to process names.
     */
    List<String> getProcessNames() {
        LinkedHashSet<String> linkedHashSet = new LinkedHashSet<>();
        synchronized (mRecordsByPid) {
            int i = 0;
            while (true) {
                if (!(i < mRecordsByPid.size())) {
                    return new ArrayList(linkedHashSet);
                }
                try {
                    linkedHashSet.add(mRecordsByPid.valueAt(i).processName);
                } catch (Exception e) {
                    AppLogger.w("get process names [" + i + "] failed " + ", " + e.getMessage());
                }
                i++;
            }
        }
    }

    /**
     * The map entry and the native pid-to-uid entry change together under the lock. removeRecord
     * resets the native entry to -1.
     */
    void addRecord(ProcessRecord processRecord) {
        synchronized (mRecordsByPid) {
            int pid = processRecord.getPid();
            mRecordsByPid.put(pid, processRecord);
            Native.setPidSelfUid(pid, processRecord.uid);
        }
    }

    void removeRecord(int pid) {
        synchronized (mRecordsByPid) {
            Native.setPidSelfUid(pid, -1);
            mRecordsByPid.remove(pid);
        }
    }

    /**
     * With stubId -1 the slot is allocated here. If none is free, nothing is registered and the -1
     * record goes back to the caller. An empty name uses the one-argument constructor, as
     * preheating does. Every registered record starts at state 1 in the stub map.
     */
    private ProcessRecord newRecord(String processName, int stubId) {
        ProcessRecord processRecord = null;
        synchronized (mRecordsByPid) {
            if (stubId == -1) {
                stubId = allocateStubId(processName);
            }
            if (stubId != -1) {
                if (TextUtils.isEmpty(processName)) {
                    processRecord = new ProcessRecord(stubId);
                } else {
                    processRecord = new ProcessRecord(stubId, processName);
                }
                processRecord.setState(1);
                AppLogger.d("ProcessList newProcessRecordLocked [" + processName + "] stubId = " + stubId);
                mRecordsByStubId.put(stubId, processRecord);
            }
        }
        return processRecord != null ? processRecord : new ProcessRecord(-1);
    }

    private ProcessRecord createRecord(String processName) {
        return newRecord(processName, -1);
    }

    /**
     * Returns the lowest id from 1 to 99 that is held by neither a started nor a pending record.
     * Example: started processes on 1 and 2 and a pending start on 3 give 4. When all 99 are taken
     * it returns -1.
     */
    int findFreeStubId() {
        synchronized (mRecordsByPid) {
            ArrayList arrayList = new ArrayList();
            for (int i = 0; i < mRecordsByPid.size(); i++) {
                arrayList.add(mRecordsByPid.valueAt(i).stubId);
            }
            for (int i2 = 1; i2 < 100; i2++) {
                if (!arrayList.contains(i2) && mRecordsByStubId.get(i2) == null) {
                    return i2;
                }
            }
            return -1;
        }
    }

    int allocateStubId(String processName) {
        // A taken id is skipped whichever process holds it, so this is findFreeStubId's rule.
        return findFreeStubId();
    }

    /**
     * Applies the same two checks as findFreeStubId, for a single id.
     */
    boolean isStubIdFree(int stubId) {
        synchronized (mRecordsByPid) {
            if (mRecordsByStubId.get(stubId) != null) {
                return false;
            }
            for (int i = 0; i < mRecordsByPid.size(); i++) {
                if (stubId == mRecordsByPid.valueAt(i).stubId) {
                    return false;
                }
            }
            return true;
        }
    }

    /**
     * With matchProcessName, a process name or a package name match counts. Without it, only
     * package membership is checked.
     */
    public boolean hasRunningProcess(String name, boolean matchProcessName) {
        synchronized (mRecordsByPid) {
            for (int i = 0; i < mRecordsByPid.size(); i++) {
                ProcessRecord processRecord = mRecordsByPid.valueAt(i);
                if (matchProcessName && processRecord.processName.equals(name)) {
                    return true;
                } else if (processRecord.getPackages().contains(name)) {
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * Returns without prompting when the package declares no dangerous permissions, the host
     * already holds all of them, or none counts as rare under PermissionUtils. Otherwise the
     * calling thread blocks until the result callback opens the condition.
     */
    private void requestPermissions(ProcessRecord processRecord) {
        String[] dangerousPermissions = VirtualPackageManagerService.getDefault().getDangerousPermissions(processRecord.appInfo.packageName);
        if (dangerousPermissions == null || dangerousPermissions.length <= 0) {
            return;
        }
        if (PermissionUtils.checkAllPermissions(dangerousPermissions)) {
            return;
        }
        if (!PermissionUtils.hasRarePermission(dangerousPermissions)) {
            return;
        }
        ConditionVariable conditionVariable = new ConditionVariable();
        requestPermissionsAndWait(dangerousPermissions, conditionVariable);
        conditionVariable.block();
    }

    /**
     * Below API 23 there are no runtime permissions, so the condition opens at once. In the
     * callback, the finally block releases the waiting thread even if forwarding the result
     * throws.
     */
    private void requestPermissionsAndWait(String[] permissionsToRequest, final ConditionVariable conditionVariable) {
        if (Build.VERSION.SDK_INT >= 23) {
            RequestPermissionsActivity.launch(HostContext.getContext(), permissionsToRequest, new IRequestPermissionsResult.Stub() {
                @Override
                public boolean onResult(int requestCode, String[] permissions, int[] grantResults) throws RemoteException {
                    boolean granted;
                    try {
                        VirtualPermissionManagerService.getDefault().onHostRequestPermissionsResult(permissions, grantResults);
                        granted = PermissionUtils.allGranted(grantResults);
                    } catch (Exception e) {
                        AppLogger.e(e);
                        granted = false;
                    } finally {
                        conditionVariable.open();
                    }
                    return granted;
                }
            });
        } else {
            conditionVariable.open();
        }
    }

    /**
     * Kills through the getAllRecords snapshot, so the record lock is not held during the kills.
     */
    private void releaseAll() {
        Iterator<ProcessRecord> it = getAllRecords().iterator();
        while (true) {
            if (it.hasNext()) {
                it.next().killProcess();
            } else {
                return;
            }
        }
    }

    /**
     * A pid of 0 or below is refused before reaching android.os.Process, and a failing kill is
     * only logged.
     */
    public void killProcess(int pid) {
        if (pid <= 0) {
            AppLogger.e("kill process failed, pid is " + pid);
            return;
        }
        try {
            android.os.Process.killProcess(pid);
        } catch (Throwable th) {
            AppLogger.e("kill process failed, " + th.getMessage());
        }
    }
}
