package com.calvitia.sdk.proxy;

import android.app.IServiceConnection;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.os.Build;
import android.os.IBinder;

import com.calvitia.sdk.server.virtualservice.pm.VirtualPackageManagerService;

import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

public class ServiceProxyIntents {
    private static int sIndex = 1;
    private static final AtomicInteger sBindCounter = new AtomicInteger(0);
    private static int sCursor;

    static {
        int i = sIndex + 41;
        sCursor = i % 128;
        if ((i % 2 != 0 ? 1 : 0) != 0) {
            try {
                int i1 = 79 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    public static int getForegroundServiceType(ServiceInfo serviceInfo) {
        if ((serviceInfo != null ? 46 : 72) == 46) {
            int i = sCursor + 109;
            sIndex = i % 128;
            if ((i % 2 == 0 ? 1 : 0) != 0 ? Build.VERSION.SDK_INT >= 76 : Build.VERSION.SDK_INT >= 29) {
                int i1 = sCursor + 69;
                sIndex = i1 % 128;
                int i2 = i1 % 2;
                int foregroundServiceType = serviceInfo.getForegroundServiceType();
                int i3 = sCursor + 15;
                sIndex = i3 % 128;
                if ((i3 % 2 == 0 ? 80 : 3) != 3) {
                    try {
                        int i4 = 64 / 0;
                        return foregroundServiceType;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                return foregroundServiceType;
            }
        }
        return 0;
    }

    public static Intent startServiceIntent(int index, ServiceInfo serviceInfo, Intent originIntent, int flags) {
        Intent intent = new Intent();
        int foregroundServiceType = getForegroundServiceType(serviceInfo);
        String serviceClassName = ProxyStubNames.getServiceProxyName(index, serviceInfo.flags, foregroundServiceType);
        intent.setClassName(VirtualPackageManagerService.getDefault().getHostPackageName(serviceInfo.packageName), serviceClassName);
        new PendingIntent.TaskDescription(new ComponentName(serviceInfo.packageName, serviceInfo.name), serviceInfo, originIntent, flags).toIntent(intent);
        int i = sIndex + 45;
        sCursor = i % 128;
        int i1 = i % 2;
        return intent;
    }

    public static Intent bindServiceIntent(int index, ServiceInfo serviceInfo, Intent originIntent, int flags, int bindFlags, IServiceConnection conn) {
        Intent intent = new Intent();
        int foregroundServiceType = getForegroundServiceType(serviceInfo);
        String serviceClassName = ProxyStubNames.getServiceProxyName(index, serviceInfo.flags, foregroundServiceType);
        intent.setClassName(VirtualPackageManagerService.getDefault().getHostPackageName(serviceInfo.packageName), serviceClassName);
        intent.setType(String.format(Locale.US, "bind_service_%d_%d_%s|%s", android.os.Process.myPid(), sBindCounter.getAndIncrement(), serviceInfo.packageName, serviceInfo.name));
        new PendingIntent.Application(new ComponentName(serviceInfo.packageName, serviceInfo.name), serviceInfo, originIntent, flags, bindFlags, conn).toIntent(intent);
        int i = sCursor + 47;
        sIndex = i % 128;
        if ((i % 2 == 0 ? 83 : 40) != 40) {
            try {
                ((ServiceProxyIntents) null).superHashCode();
                return intent;
            } catch (Throwable e) {
                throw e;
            }
        }
        return intent;
    }

    public static Intent createActionIntent(int index, ServiceInfo serviceInfo, ComponentName comp, int flags, int bindFlags, IBinder obj) {
        Intent intent = new Intent();
        int foregroundServiceType = getForegroundServiceType(serviceInfo);
        String serviceClassName = ProxyStubNames.getServiceProxyName(index, serviceInfo.flags, foregroundServiceType);
        intent.setAction(serviceClassName);
        new PendingIntent.Activity(flags, comp, bindFlags, obj).toIntent(intent);
        intent.setAction(serviceClassName);
        int i = sCursor + 63;
        sIndex = i % 128;
        int i1 = i % 2;
        return intent;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
