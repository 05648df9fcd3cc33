package com.zallavik.appex.testing;

import android.app.IActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IIntentReceiver;
import android.content.Intent;
import android.content.IntentFilter;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowServiceManager;

import java.lang.reflect.Array;
import java.lang.reflect.Proxy;

/**
 * The host's activity manager, which Robolectric's service table lacks: the SDK registers its
 * receivers and sends its broadcasts through it, and Robolectric's own broadcasts deliver them.
 */
public final class HostActivityManagerStandIn {

    private HostActivityManagerStandIn() {
    }

    public static void install() {
        IActivityManager am = (IActivityManager) Proxy.newProxyInstance(IActivityManager.class.getClassLoader(),
                new Class<?>[]{IActivityManager.class}, (proxy, method, args) -> {
                    Context host = RuntimeEnvironment.getApplication();
                    if (method.getName().equals("registerReceiver")) {
                        IIntentReceiver receiver = (IIntentReceiver) args[2];
                        host.registerReceiver(new BroadcastReceiver() {
                            @Override
                            public void onReceive(Context context, Intent intent) {
                                try {
                                    receiver.performReceive(intent, 0, null, null, false, false, 0);
                                } catch (Exception e) {
                                    throw new AssertionError(e);
                                }
                            }
                        }, (IntentFilter) args[3], Context.RECEIVER_EXPORTED);
                    } else if (method.getName().equals("broadcastIntent")) {
                        host.sendBroadcast((Intent) args[1]);
                    }
                    Class<?> type = method.getReturnType();
                    return type.isPrimitive() && type != void.class ? Array.get(Array.newInstance(type, 1), 0) : null;
                });
        ShadowServiceManager.addBinderService(Context.ACTIVITY_SERVICE, IActivityManager.class, am);
    }
}
