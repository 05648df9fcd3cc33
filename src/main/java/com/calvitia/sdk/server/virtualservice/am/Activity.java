/*
 * Keeps dynamically registered broadcast receivers keyed by their binder, mirrors each one into a
 * ReceiverRegistry for intent matching, and drops them on unregister or when the remote binder
 * dies. sendBroadcast hands the intent to an executor, whose task merges static receivers from the
 * virtual package manager with matching dynamic ones. It then starts any receiver process not yet
 * running and sends the intent through the host context once per distinct referrer package. The
 * receivers map is guarded by its own lock, while deathRecipients is a synchronized map used
 * outside that lock.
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
import com.calvitia.sdk.server.virtualservice.pm.VirtualPackageManagerService;
import com.calvitia.sdk.u406u4c0u4cf.DataInputStream;
import com.calvitia.sdk.u406u4c0u4cf.FileOutputStream;
import com.calvitia.sdk.utils.PrintUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;

public class Activity {

    /**
     * Holds one entry per receiver binder and must stay in step with receiverRegistry, which is
     * why both change inside the same synchronized block.
     */
    private final Map<IBinder, SharedElementCallback> receivers = new HashMap<>();
    private final Map<IBinder, IBinder.DeathRecipient> deathRecipients = Collections.synchronizedMap(new HashMap<>());
    private final com.calvitia.sdk.server.virtualservice.pm.StateListAnimator<SharedElementCallback, ResolveInfo> receiverRegistry = new ReceiverRegistry(this);
    private final ExecutorService executor = FileOutputStream.TaskDescription(2);

    /**
     * Silently ignores a null receiver or filter, empty names, and a binder that is already
     * registered. So registering the same receiver again neither replaces its filter nor links a
     * second death recipient. Exceptions are logged, not thrown.
     */
    void registerReceiver(String packageName, String processName, IIntentReceiver receiver, IntentFilter filter) {
        try {
            if (receiver == null || filter == null
                    || TextUtils.isEmpty(packageName) || TextUtils.isEmpty(processName)) {
                return;
            }
            IBinder binder = receiver.asBinder();
            synchronized (receivers) {
                if (receivers.containsKey(binder)) {
                    return;
                }
                SharedElementCallback entry = new SharedElementCallback(packageName, processName, filter);
                receivers.put(binder, entry);
                receiverRegistry.StateListAnimator(entry);
                AppLogger.d("add dynamic receiver count = " + receivers.size() + " -> " + binder + ", " + entry);
            }
            // Linking runs outside the receivers lock. If it fails, the receiver stays registered
            // but is not removed automatically when its process dies.
            linkDeathRecipient(binder);
        } catch (Exception e) {
            AppLogger.e(e);
        }
    }

    private void linkDeathRecipient(IBinder binder) {
        try {
            // When the remote side dies, this removes the receiver the same way an explicit
            // unregister does.
            IBinder.DeathRecipient recipient = () -> {
                removeReceiver(binder);
            };
            deathRecipients.put(binder, recipient);
            binder.linkToDeath(recipient, 0);
        } catch (Throwable t) {
            AppLogger.w("linkToDeath " + t.getMessage());
        }
    }

    private void unlinkDeathRecipient(IBinder binder) {
        try {
            IBinder.DeathRecipient recipient = deathRecipients.remove(binder);
            if (recipient == null)
                return;
            binder.unlinkToDeath(recipient, 0);
        } catch (Throwable t) {
            AppLogger.w("unlinkToDeath " + t.getMessage());
        }
    }

    void unregisterReceiver(IIntentReceiver receiver) {
        if (receiver == null) {
            return;
        }
        IBinder binder = receiver.asBinder();
        removeReceiver(binder);
    }

    private void removeReceiver(IBinder binder) {
        // Unlinking first and then removing makes repeated calls harmless, because a second call
        // finds neither a recipient nor an entry.
        unlinkDeathRecipient(binder);
        try {
            synchronized (receivers) {
                SharedElementCallback entry = receivers.remove(binder);
                if (entry != null) {
                    receiverRegistry.Application(entry);
                    AppLogger.d("remove dynamic receiver count = " + receivers.size() + " -> " + binder + ", " + entry);
                }
            }
        } catch (Exception e) {
            AppLogger.e(e);
        }
    }

    public void sendBroadcast(Intent intent) {
        // Returns before delivery. The work runs on the executor, and its errors are only logged.
        executor.submit(() -> {
            dispatchBroadcast(intent);
        });
    }

    public List<ResolveInfo> queryReceivers(Intent intent, int flags) {
        // MATCH_DEFAULT_ONLY selects true as the third registry argument. In both branches the
        // intent's MIME type is resolved through the host content resolver.
        if ((flags & PackageManager.MATCH_DEFAULT_ONLY) != 0) {
            return receiverRegistry.Application(intent, intent.resolveTypeIfNeeded(HostContext.getContext().getContentResolver()), true, 0);
        }
        return receiverRegistry.Application(intent, intent.resolveTypeIfNeeded(HostContext.getContext().getContentResolver()), false, 0);
    }

    private void dispatchBroadcast(Intent intent) {
        try {
            List<ResolveInfo> targetPackages = new ArrayList<>();
            // Static receivers are queried for user 0 with no flags, and dynamic ones come through
            // queryReceivers.
            List<ResolveInfo> receivers = VirtualPackageManagerService.getDefault().queryBroadcastReceiversAsUser(intent, 0, 0);
            if (receivers != null) {
                targetPackages.addAll(receivers);
            }
            List<ResolveInfo> queries = queryReceivers(intent, 0);
            if (queries != null) {
                targetPackages.addAll(queries);
            }
            if (targetPackages.isEmpty()) {
                AppLogger.d("send broadcast receiver not found -> " + PrintUtils.toPrintString(intent));
                return;
            }
            // Make sure the process of every static receiver is running before the broadcast goes out
            for (int i = 0; receivers != null && i < receivers.size(); i++) {
                try {
                    long startTime = SystemClock.uptimeMillis();
                    ActivityInfo proxyActivityInfo = receivers.get(i).activityInfo;
                    String packageName = proxyActivityInfo.packageName;
                    String processName = proxyActivityInfo.processName;
                    if (VirtualActivityManagerService.getDefault().findProcessLocked(processName) == null) {
                        AppLogger.d("send broadcast start process [" + processName + "] " + proxyActivityInfo);
                        // A ProviderInfo with an empty authority carries the package and process
                        // name into acquireProviderClient, which is the step used here to start
                        // the process.
                        ProviderInfo providerInfo = new ProviderInfo();
                        providerInfo.applicationInfo = VirtualPackageManagerService.getDefault().getApplicationInfo(packageName, 0);
                        providerInfo.packageName = packageName;
                        providerInfo.processName = processName;
                        providerInfo.authority = "";
                        VirtualActivityManagerService.getDefault().acquireProviderClient(com.calvitia.sdk.proxy.FragmentManager.ActionBar(), providerInfo);
                        AppLogger.d("send broadcast start process [" + processName + "] " + proxyActivityInfo + " " + (SystemClock.uptimeMillis() - startTime) + "ms");
                    }
                } catch (Exception e) {
                    AppLogger.e("send broadcast start process error", e);
                }
            }
            // A LinkedHashSet keeps first-seen order and drops duplicates. For example, targets in
            // packages A, B, A whose referrers are X, X, Y yield two broadcasts, X then Y. Results
            // without activityInfo or a package name are skipped.
            Set<String> referrerPackages = new LinkedHashSet<>();
            for (ResolveInfo ri : targetPackages) {
                if (ri != null && ri.activityInfo != null && !TextUtils.isEmpty(ri.activityInfo.packageName)) {
                    referrerPackages.add(VirtualPackageManagerService.getDefault().getReferrer(ri.activityInfo.packageName));
                }
            }
            for (String packageName : referrerPackages) {
                // The Intent returned by DataInputStream.Activity(intent, 0) is pinned to the
                // referrer package before the host context sends it.
                Intent copy = DataInputStream.Activity(intent, 0);
                copy.setPackage(packageName);
                AppLogger.d("send broadcast proxy intent = " + PrintUtils.toPrintString(copy));
                HostContext.getContext().sendBroadcast(copy);
            }
        } catch (Exception e) {
            AppLogger.e(e);
        }
    }

}
