package com.calvitia.sdk.client.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import com.calvitia.sdk.client.VirtualClient;
import com.calvitia.sdk.context.IntentActionRules;
import com.calvitia.sdk.logger.AppLogger;
import com.calvitia.sdk.server.virtualservice.pm.ReceiverInfo;
import com.calvitia.sdk.utils.ComponentUtils;

/**
 * Registers a virtual app's manifest receivers in its running process: each filter is registered
 * under the host's proxy broadcast actions, and a broadcast that arrives is unwrapped and handed to
 * a new instance of the app's receiver class.
 */
public final class TaskDescription {

    private static final TaskDescription INSTANCE = new TaskDescription();

    private TaskDescription() {
    }

    public static TaskDescription Activity() {
        return INSTANCE;
    }

    public void TaskDescription(ReceiverInfo info) {
        Context context = VirtualClient.getInst().getContext();
        if (context == null || info.filters == null) {
            return;
        }
        String receiverClass = info.activityInfo.name;
        for (IntentFilter filter : info.filters) {
            IntentFilter proxyFilter = new IntentFilter(filter);
            IntentActionRules.rewriteFilterNames(proxyFilter);
            BroadcastReceiver dispatcher = new BroadcastReceiver() {
                @Override
                public void onReceive(Context receiverContext, Intent intent) {
                    try {
                        ClassLoader loader = VirtualClient.getInst().getClassLoader();
                        Intent appIntent = IntentActionRules.rewriteIntent(com.calvitia.sdk.proxy.FragmentManager.Application(), intent);
                        ComponentUtils.unpackFillIn(appIntent, loader);
                        BroadcastReceiver receiver = (BroadcastReceiver) loader.loadClass(receiverClass).newInstance();
                        receiver.onReceive(receiverContext, appIntent);
                    } catch (Throwable e) {
                        AppLogger.e(e);
                    }
                }
            };
            // Other apps' broadcasts reach it, so from Android 13 on it is registered as exported.
            if (Build.VERSION.SDK_INT >= 33) {
                context.registerReceiver(dispatcher, proxyFilter, Context.RECEIVER_EXPORTED);
            } else {
                context.registerReceiver(dispatcher, proxyFilter);
            }
        }
    }
}
