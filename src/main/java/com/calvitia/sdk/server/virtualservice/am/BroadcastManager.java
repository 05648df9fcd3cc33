/*
 * Keeps a registry of dynamically registered broadcast receivers, keyed by binder, and delivers
 * broadcasts to virtual apps through the host. Registration adds a DynamicReceiverFilter to both
 * the map and the resolver, then links a death recipient so that a dead client is removed just as
 * if it had unregistered. sendBroadcast hands work to an executor, where dispatchBroadcast merges
 * static receivers from the virtual package manager with matching dynamic ones, starts any static
 * receiver's process that is not running, then sends one proxy broadcast per referrer package
 * through the host context. mReceivers and the resolver are changed together under the mReceivers
 * lock.
 */
package com.calvitia.sdk.server.virtualservice.am;

import android.content.IIntentReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.os.IBinder;
import android.os.SystemClock;
import android.text.TextUtils;

import com.calvitia.sdk.context.HostContext;
import com.calvitia.sdk.logger.AppLogger;
import com.calvitia.sdk.utils.ComponentUtils;
import com.calvitia.sdk.server.virtualservice.pm.IntentResolver;
import com.calvitia.sdk.server.virtualservice.pm.VirtualPackageManagerService;
import com.calvitia.sdk.utils.PrintUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;

public class BroadcastManager {

    /**
     * Dispatch runs on this executor, so sendBroadcast returns before any receiver lookup or
     * delivery takes place.
     */
    private final ExecutorService mExecutor = com.calvitia.sdk.u406u4c0u4cf.FileOutputStream.TaskDescription(2);
    /**
     * Holds the same filter objects that are the values of mReceivers; it is only changed inside
     * synchronized(mReceivers) so the two stay consistent.
     */
    private final IntentResolver<DynamicReceiverFilter, ResolveInfo> mDispatcher;
    private final Map<IBinder, DynamicReceiverFilter> mReceivers = new HashMap<>();
    /**
     * Synchronized because it is touched outside the mReceivers lock, including from death
     * callbacks that run on binder threads.
     */
    private final Map<IBinder, IBinder.DeathRecipient> mDeathRecipients = Collections.synchronizedMap(new HashMap<>());

    public BroadcastManager() {
        mDispatcher = new ActivityDispatcher(this);
    }

    /**
     * A null receiver or filter, or an empty authority or package name, makes the call a silent
     * no-op. A binder that is already registered keeps its first filter and the new one is
     * ignored, which also keeps its death link from being added twice. Exceptions are logged,
     * never thrown.
     */
    void registerReceiver(String authority, String packageName, IIntentReceiver iIntentReceiver, IntentFilter intentFilter) {
        try {
            if (iIntentReceiver != null && intentFilter != null && !TextUtils.isEmpty(authority) && !TextUtils.isEmpty(packageName)) {
                final IBinder binder = iIntentReceiver.asBinder();
                synchronized (mReceivers) {
                    if (!mReceivers.containsKey(binder)) {
                        DynamicReceiverFilter callback = new DynamicReceiverFilter(authority, packageName, intentFilter);
                        mReceivers.put(binder, callback);
                        mDispatcher.addFilter(callback);
                        AppLogger.d("add dynamic receiver count = " + mReceivers.size() + " -> " + binder + ", " + callback);
                    } else {
                        return;
                    }
                }
                // Linking happens after the lock is released; if linkToDeath fails, the failure is
                // only logged and the receiver stays registered until unregisterReceiver removes
                // it.
                linkDeath(binder);
            }
        } catch (Exception e) {
            AppLogger.e(e);
        }
    }

    private void linkDeath(IBinder binder) {
        try {
            // On death the receiver is removed through the same path as an explicit unregister,
            // which also unlinks and drops this recipient.
            IBinder.DeathRecipient deathRecipient = () -> removeReceiver(binder);
            // Stored before linking because unlinkToDeath needs the identical recipient instance,
            // which unlinkDeath can only find through this map.
            mDeathRecipients.put(binder, deathRecipient);
            binder.linkToDeath(deathRecipient, 0);
        } catch (Throwable e) {
            AppLogger.w("linkToDeath " + e.getMessage());
        }
    }

    private void unlinkDeath(IBinder binder) {
        try {
            IBinder.DeathRecipient remove = mDeathRecipients.remove(binder);
            if (remove != null) {
                binder.unlinkToDeath(remove, 0);
            }
        } catch (Throwable e) {
            AppLogger.w("unlinkToDeath " + e.getMessage());
        }
    }

    void unregisterReceiver(IIntentReceiver iIntentReceiver) {
        if (iIntentReceiver != null) {
            removeReceiver(iIntentReceiver.asBinder());
        }
    }

    /**
     * Shared by explicit unregister and binder death; for a binder that is not registered, only
     * the unlink attempt happens, so a second call changes nothing.
     */
    private void removeReceiver(IBinder binder) {
        unlinkDeath(binder);
        try {
            synchronized (mReceivers) {
                DynamicReceiverFilter remove = mReceivers.remove(binder);
                if (remove != null) {
                    mDispatcher.removeFilter(remove);
                    AppLogger.d("remove dynamic receiver count = " + mReceivers.size() + " -> " + binder + ", " + remove);
                }
            }
        } catch (Exception e) {
            AppLogger.e(e);
        }
    }

    public void sendBroadcast(Intent intent) {
        mExecutor.submit(() -> dispatchBroadcast(intent));
    }

    public List<ResolveInfo> queryReceivers(Intent intent, int flags) {
        // Queries only the dynamic filters, resolving the MIME type through the host content
        // resolver with user 0. Only the MATCH_DEFAULT_ONLY bit of flags matters: for flags =
        // MATCH_DEFAULT_ONLY | x the resolver gets true, for 0 it gets false.
        return mDispatcher.queryIntent(intent, intent.resolveTypeIfNeeded(HostContext.getContext().getContentResolver()), (flags & PackageManager.MATCH_DEFAULT_ONLY) != 0, 0);
    }

    /**
     * Runs on the executor; any exception is logged and ends this broadcast without affecting
     * later ones.
     */
    private void dispatchBroadcast(Intent intent) {
        try {
            List<ResolveInfo> receiverInfos = new ArrayList<>();
            // Static receivers come from the virtual package manager for user 0 and are the only
            // ones whose processes get started below.
            List<ResolveInfo> resolveInfos1 = VirtualPackageManagerService.getDefault().queryBroadcastReceiversAsUser(intent, 0, 0);
            if (resolveInfos1 != null) {
                receiverInfos.addAll(resolveInfos1);
            }
            List<ResolveInfo> resolveInfos2 = queryReceivers(intent, 0);
            if (resolveInfos2 != null) {
                receiverInfos.addAll(resolveInfos2);
            }
            if (receiverInfos.isEmpty()) {
                AppLogger.d("send broadcast receiver not found -> " + PrintUtils.toPrintString(intent));
                return;
            }
            // Start the process of every static receiver that is not running yet
            for (int i = 0; resolveInfos1 != null && i < resolveInfos1.size(); i++) {
                try {
                    // Timestamp taken so the log can report how long the process start took.
                    long now = SystemClock.uptimeMillis();
                    ActivityInfo activityInfo = resolveInfos1.get(i).activityInfo;
                    String packageName = activityInfo.packageName;
                    String processName = activityInfo.processName;
                    if (VirtualActivityManagerService.getDefault().findProcessLocked(processName) == null) {
                        AppLogger.d("send broadcast start process [" + processName + "] " + activityInfo);
                        // acquireProviderClient is used here to start the target process, with a
                        // ProviderInfo naming the package and process and an empty authority; its
                        // return value is discarded.
                        ProviderInfo providerInfo = new ProviderInfo();
                        providerInfo.applicationInfo = VirtualPackageManagerService.getDefault().getApplicationInfo(packageName, 0);
                        providerInfo.packageName = packageName;
                        providerInfo.processName = processName;
                        providerInfo.authority = "";
                        VirtualActivityManagerService.getDefault().acquireProviderClient(com.calvitia.sdk.proxy.FragmentManager.ActionBar(), providerInfo);
                        long current = SystemClock.uptimeMillis();
                        AppLogger.d("send broadcast start process [" + processName + "] " + activityInfo + " " + (current - now) + "ms");
                    }
                } catch (Exception e) {
                    // A failure for one receiver is logged and the loop moves on to the next.
                    AppLogger.e("send broadcast start process error", e);
                }
            }
            // Dedupes target packages in first-seen order, so several receivers mapping to the
            // same referrer produce one proxy send; for example three receivers in two apps that
            // share a referrer yield a single broadcast.
            Set<String> packageNames = new LinkedHashSet<>();
            for (ResolveInfo resolveInfo : receiverInfos) {
                if (resolveInfo != null) {
                    if (resolveInfo.activityInfo != null && !TextUtils.isEmpty(resolveInfo.activityInfo.packageName)) {
                        packageNames.add(VirtualPackageManagerService.getDefault().getReferrer(resolveInfo.activityInfo.packageName));
                    }
                }
            }
            for (String packageName : packageNames) {
                // A fresh proxy intent is built per package because setPackage changes it, and the
                // host then delivers it only to that package.
                Intent proxyIntent = ComponentUtils.proxyBroadcastIntent(intent, 0);
                proxyIntent.setPackage(packageName);
                AppLogger.d("send broadcast proxy intent = " + PrintUtils.toPrintString(proxyIntent));
                HostContext.getContext().sendBroadcast(proxyIntent);
            }
        } catch (Exception e) {
            AppLogger.e(e);
        }
    }
}
