/*
 * Creates the Intent objects used to start, bind or otherwise address a service under a class name
 * chosen in the host. Each builder gets the foreground service type from ActionBar(ServiceInfo)
 * and passes it, with the index and the service flags, to TaskDescription.serviceClassName. It
 * then hands the caller's arguments and the new intent to a PendingIntent nested type through
 * toIntent. The start and bind builders target the host package that VirtualPackageManagerService
 * reports for the service's package, while the third builder puts the class name in the action
 * instead.
 */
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

/**
 * Builds the intents that point a service of a package at a class in the host package. The class
 * name comes from TaskDescription.serviceClassName for the given index, the service flags and the foreground
 * type.
 */
public class Application {
    private static int flowSeed;
    /**
     * Shared by every bind intent in the process. getAndIncrement hands out 0, 1, 2 and so on
     * without locking, so two binds of the same service still get different type strings.
     */
    private static final AtomicInteger bindCounter;
    private static int flowState;

    static {
        flowState = 1;
        bindCounter = new AtomicInteger(0);
        int i = flowSeed + 71;
        flowState = i % 128;
        if (i % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    // Foreground service type of the service, or 0 when unknown or unsupported.
    public static int ActionBar(ServiceInfo serviceInfo) {
        if (serviceInfo != null) {
            int i1 = flowSeed + 65;
            flowState = i1 % 128;
            int i2 = i1 % 2;
            // getForegroundServiceType exists only from API 29, so earlier releases always get 0.
            if (Build.VERSION.SDK_INT >= 29) {
                int foregroundServiceType = serviceInfo.getForegroundServiceType();
                int i3 = flowSeed + 95;
                flowState = i3 % 128;
                if (i3 % 2 != 0) {
                    return foregroundServiceType;
                }
                ((Application) null).superHashCode();
                return foregroundServiceType;
            }
        }
        return 0;
    }

    /**
     * serviceInfo must not be null here, because its flags and names are read directly even though
     * ActionBar accepts null. The caller's intent and arg go with the service's ComponentName
     * through PendingIntent.TaskDescription.
     */
    public static Intent Application(int index, ServiceInfo serviceInfo, Intent intent, int arg) {
        Intent intent2 = new Intent();
        int type = ActionBar(serviceInfo);
        String str = TaskDescription.serviceClassName(index, serviceInfo.flags, type);
        intent2.setClassName(VirtualPackageManagerService.getDefault().getHostPackageName(serviceInfo.packageName), str);
        new PendingIntent.TaskDescription(new ComponentName(serviceInfo.packageName, serviceInfo.name), serviceInfo, intent, arg).toIntent(intent2);
        int i5 = flowSeed + 61;
        flowState = i5 % 128;
        int i6 = i5 % 2;
        return intent2;
    }

    /**
     * Same target as the start builder, plus a MIME type. For pid 1234, counter value 0, package
     * a.b and service a.b.S, the type is bind_service_1234_0_a.b|a.b.S. Locale.US keeps the digits
     * ASCII under any device locale.
     */
    public static Intent ActionBar(int index, ServiceInfo serviceInfo, Intent intent, int arg1, int arg2, IServiceConnection iServiceConnection) {
        Intent intent2 = new Intent();
        int type = ActionBar(serviceInfo);
        String str = TaskDescription.serviceClassName(index, serviceInfo.flags, type);
        intent2.setClassName(VirtualPackageManagerService.getDefault().getHostPackageName(serviceInfo.packageName), str);
        // A unique type keeps every bind intent distinct.
        intent2.setType(String.format(Locale.US, "bind_service_%d_%d_%s|%s", Integer.valueOf(android.os.Process.myPid()), Integer.valueOf(bindCounter.getAndIncrement()), serviceInfo.packageName, serviceInfo.name));
        new PendingIntent.Application(new ComponentName(serviceInfo.packageName, serviceInfo.name), serviceInfo, intent, arg1, arg2, iServiceConnection).toIntent(intent2);
        int i8 = flowSeed + 113;
        flowState = i8 % 128;
        if (i8 % 2 == 0) {
            int i9 = 74 / 0;
        }
        return intent2;
    }

    /**
     * No class or package is set: the computed name becomes the action, and the caller supplies
     * the ComponentName. The action is set again after toIntent, so the computed name stays even
     * if toIntent changes the action.
     */
    public static Intent TaskDescription(int index, ServiceInfo serviceInfo, ComponentName componentName, int arg1, int arg2, IBinder iBinder) {
        Intent intent = new Intent();
        int type = ActionBar(serviceInfo);
        String str = TaskDescription.serviceClassName(index, serviceInfo.flags, type);
        intent.setAction(str);
        new PendingIntent.Activity(arg1, componentName, arg2, iBinder).toIntent(intent);
        intent.setAction(str);
        int i8 = flowState + 117;
        flowSeed = i8 % 128;
        int i9 = i8 % 2;
        return intent;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
