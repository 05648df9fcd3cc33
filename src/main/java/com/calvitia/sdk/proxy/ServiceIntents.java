package com.calvitia.sdk.proxy;

import android.app.IServiceConnection;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.os.Build;
import android.os.IBinder;
import android.os.Process;

import com.calvitia.sdk.u406u4c0u4cf.CompletionInfo;

import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

public class ServiceIntents {

    private static final AtomicInteger sBindCounter = new AtomicInteger(0);

    /**
     * Returns 0 when the info is null or the API level is below Q.
     */
    public static int getForegroundType(ServiceInfo targetInfo) {
        if (targetInfo != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                return targetInfo.getForegroundServiceType();
            }
        }
        return 0;
    }

    /**
     * create the stub intent for starting a service
     *
     * @param strategy     stub strategy
     * @param targetInfo   targetInfo
     * @param targetIntent targetIntent
     * @return stub service intent
     */
    public static Intent createServiceIntent(final int strategy, final ServiceInfo targetInfo, final Intent targetIntent, final int resultCode) {
        // targetInfo must be non-null: its flags and package are read directly below, even though
        // getForegroundType tolerates null.
        Intent intent = new Intent();
        int foregroundType = getForegroundType(targetInfo);
        // The stub name depends on the strategy, the service flags and the foreground type, so
        // each combination maps to its own stub class.
        String fullActionName = TaskDescription.serviceClassName(strategy, targetInfo.flags, foregroundType);
        intent.setClassName(CompletionInfo.Activity().Fragment(targetInfo.packageName), fullActionName);
        PendingIntent.TaskDescription extra = new PendingIntent.TaskDescription(new ComponentName(targetInfo.packageName, targetInfo.name), targetInfo, targetIntent, resultCode);
        extra.toIntent(intent);

        return intent;
    }

    /**
     * create the stub action intent for a service
     *
     * @param strategy                    stub strategy
     * @param targetInfo                  target service info
     * @param originComponent             origin component name
     * @param userId                      user id of caller
     * @param callerPid                   pid of caller
     * @param caller                      caller token
     * @return stub action intent
     */
    public static Intent createActionIntent(final int strategy,
                                            final ServiceInfo targetInfo,
                                            final ComponentName originComponent,
                                            final int userId,
                                            final int callerPid,
                                            final IBinder caller) {
        Intent intent = new Intent();
        int foregroundType = getForegroundType(targetInfo);
        // Only the action is set here, with no class name, unlike the start and bind intents.
        String fullActionName = TaskDescription.serviceClassName(strategy, targetInfo.flags, foregroundType);
        intent.setAction(fullActionName);
        PendingIntent.Activity extra = new PendingIntent.Activity(userId, originComponent, callerPid, caller);
        extra.toIntent(intent);
        intent.setAction(fullActionName);

        return intent;
    }

    /**
     * create the stub intent for binding a service
     *
     * @param strategy     stub strategy
     * @param targetInfo   targetInfo
     * @param targetIntent targetIntent
     * @param userId       user id of caller
     * @param callerPid    pid of caller
     * @param connection   service connection
     * @return stub bind intent
     */
    public static Intent createBindIntent(final int strategy, final ServiceInfo targetInfo, final Intent targetIntent, final int userId,
                                          final int callerPid, final IServiceConnection connection) {
        // Passes a null instance name, so the extra is stored with a null value.
        return createBindIntentNamed(strategy, targetInfo, targetIntent, userId, callerPid, connection, null);
    }

    /**
     * create the stub intent for binding a service
     *
     * @param strategy     stub strategy
     * @param targetInfo   targetInfo
     * @param targetIntent targetIntent
     * @param userId       user id of caller
     * @param callerPid    pid of caller
     * @param connection   service connection
     * @param instance     instance name of the binder service
     * @return stub bind intent
     */
    public static Intent createBindIntentNamed(final int strategy,
                                               final ServiceInfo targetInfo,
                                               final Intent targetIntent,
                                               final int userId,
                                               final int callerPid,
                                               final IServiceConnection connection,
                                               final String instance) {
        Intent intent = new Intent();
        int foregroundType = getForegroundType(targetInfo);
        String fullActionName = TaskDescription.serviceClassName(strategy, targetInfo.flags, foregroundType);
        intent.setClassName(CompletionInfo.Activity().Fragment(targetInfo.packageName), fullActionName);
        // Android treats bind intents as the same binding when Intent.filterEquals matches, and
        // extras are ignored by that check. A type made from the pid, a per-process counter and
        // the target keeps every call distinct, for example "bind_service_1234_0_pkg|pkg.Svc". The
        // counter wraps to negative values after Integer.MAX_VALUE.
        intent.setType(String.format(Locale.US, "bind_service_%d_%d_%s|%s", Process.myPid(), sBindCounter.getAndIncrement(), targetInfo.packageName, targetInfo.name));
        PendingIntent.Application extra = new PendingIntent.Application(new ComponentName(targetInfo.packageName, targetInfo.name), targetInfo, targetIntent, userId, callerPid, connection);
        // The instance name travels as an extra, so it does not affect intent equality.
        intent.putExtra("__instance_name__", instance);
        extra.toIntent(intent);
        return intent;
    }

}
