package com.calvitia.sdk.proxy;

import android.app.IServiceConnection;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.os.Build;
import android.os.IBinder;

import com.calvitia.sdk.u406u4c0u4cf.CompletionInfo;

import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

public class ServiceStubIntents {
    private static int sCounterA;
    private final static AtomicInteger sBindCounter = new AtomicInteger(0);
    private static int sCounterB = 1;

    static {
        int i = sCounterA + 9;
        sCounterB = i % 128;
        if ((i % 2 != 0 ? 1 : 0) != 1) {
            try {
                ((ServiceStubIntents) null).superHashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    public static int getForegroundServiceType(ServiceInfo serviceInfo) {
        int i = sCounterB + 109;
        int i1 = i % 128;
        sCounterA = i1;
        int i2 = i % 2;
        if ((serviceInfo != null ? 1 : 0) != 0) {
            i1 += 83;
            sCounterB = i1 % 128;
            int i3 = i1 % 2;
            if ((Build.VERSION.SDK_INT >= 29 ? 72 : 2) != 2) {
                return serviceInfo.getForegroundServiceType();
            }
        }
        return 0;
    }

    public static Intent startServiceIntent(int instanceId, ServiceInfo serviceInfo, Intent intent, int userId) {
        Intent actionIntent = new Intent();
        int serviceType = getForegroundServiceType(serviceInfo);
        String actionName = ProxyNames.getServiceProxyName(instanceId, serviceInfo.flags, serviceType);
        actionIntent.setClassName(CompletionInfo.Activity().Fragment(serviceInfo.packageName), actionName);
        new PendingIntent.TaskDescription(new ComponentName(serviceInfo.packageName, serviceInfo.name), serviceInfo, intent, userId).toIntent(actionIntent);
        int i = sCounterA + 1;
        sCounterB = i % 128;
        int i1 = i % 2;
        return actionIntent;
    }

    public static Intent createActionIntent(int instanceId, ServiceInfo serviceInfo, ComponentName component, int processId, int userId, IBinder token) {
        Intent actionIntent = new Intent();
        int serviceType = getForegroundServiceType(serviceInfo);
        String actionName = ProxyNames.getServiceProxyName(instanceId, serviceInfo.flags, serviceType);
        actionIntent.setAction(actionName);
        new PendingIntent.Activity(processId, component, userId, token).toIntent(actionIntent);
        actionIntent.setAction(actionName);
        int i = sCounterA + 25;
        sCounterB = i % 128;
        int i1 = i % 2;
        return actionIntent;
    }

    public static Intent bindServiceIntent(int instanceId, ServiceInfo serviceInfo, Intent intent, int processId, int userId, IServiceConnection connection) {
        int i = sCounterA + 83;
        sCounterB = i % 128;
        Intent actionIntent;
        if ((i % 2 == 0 ? 0 : 1) != 1) {
            actionIntent = createBindServiceIntent(instanceId, serviceInfo, intent, processId, userId, connection, null);
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            actionIntent = createBindServiceIntent(instanceId, serviceInfo, intent, processId, userId, connection, null);
        }
        return actionIntent;
    }

    public static Intent createBindServiceIntent(int instanceId, ServiceInfo serviceInfo, Intent intent, int processId, int userId, IServiceConnection connection, String shareInstanceNamespace) {
        Intent actionIntent = new Intent();
        int serviceType = getForegroundServiceType(serviceInfo);
        String actionName = ProxyNames.getServiceProxyName(instanceId, serviceInfo.flags, serviceType);
        actionIntent.setClassName(CompletionInfo.Activity().Fragment(serviceInfo.packageName), actionName);
        actionIntent.setType(String.format(Locale.US, "bind_service_%d_%d_%s|%s", android.os.Process.myPid(), sBindCounter.getAndIncrement(), serviceInfo.packageName, serviceInfo.name));
        PendingIntent.Application binderParams = new PendingIntent.Application(new ComponentName(serviceInfo.packageName, serviceInfo.name), serviceInfo, intent, processId, userId, connection);
        actionIntent.putExtra("__instance_name__", shareInstanceNamespace);
        binderParams.toIntent(actionIntent);
        int i = sCounterB + 35;
        sCounterA = i % 128;
        if ((i % 2 != 0 ? 19 : 9) != 9) {
            try {
                ((ServiceStubIntents) null).superHashCode();
                return actionIntent;
            } catch (Throwable e) {
                throw e;
            }
        }
        return actionIntent;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
