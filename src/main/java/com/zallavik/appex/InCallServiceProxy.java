/*
 * Stands in as a host-side service for a service of the wrapped app that runs inside CalviTia, and
 * forwards Android lifecycle calls to that target. onCreate finds the target by querying CalviTia
 * for the SERVICE_INTERFACE action in the derived package, and keeps its ServiceInfo and
 * ComponentName. onBind creates the target instance through VirtualClient and stores it in
 * mService. From then on, start, unbind and rebind calls go to that instance; before that they
 * fall back to the default Service behaviour. onDestroy tears the instance down.
 */
package com.zallavik.appex;

import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.IBinder;
import android.util.Log;

import com.calvitia.sdk.CalviTia;
import com.calvitia.sdk.client.VirtualClient;
import com.calvitia.sdk.context.HostContext;
import com.calvitia.sdk.logger.AppLogger;

import java.util.List;

import kotlin.text.StringsKt;

public class InCallServiceProxy extends Service {

    public final static String SERVICE_INTERFACE = "android.media.browse.MediaBrowserService";
    /**
     * Target component; each forwarded intent is rewritten to point at it, so the target sees its
     * own component rather than this proxy's.
     */
    private ComponentName mServiceNameProxy;
    /**
     * Set only by a successful onBind and cleared in onDestroy; null means calls are handled by
     * this proxy itself.
     */
    private Service mService = null;
    private String mServiceName;
    private ServiceInfo serviceInfo;

    @Override
    public void onCreate() {
        AppLogger.d("onCreate");

        // strip the "com.zallavik." prefix to get the wrapped app's package
        mServiceName = StringsKt.substringAfter(HostContext.getPackageName(), "com.zallavik.", HostContext.getPackageName());

        Intent serviceIntent = new Intent(SERVICE_INTERFACE);
        serviceIntent.setPackage(mServiceName);
        String serviceResolveType = serviceIntent.resolveTypeIfNeeded(getContentResolver());
        // The lookup runs against CalviTia's package data for the host uid, not the device's
        // package manager.
        List<ResolveInfo> resolveInfoList = CalviTia.get().queryIntentServices(serviceIntent, serviceResolveType, 0, HostContext.getUid());
        if (resolveInfoList != null && resolveInfoList.size() > 0) {
            // Only the first match is used; any other services answering the action are ignored.
            ResolveInfo resolveInfo = resolveInfoList.get(0);
            serviceInfo = resolveInfo.serviceInfo;
            mServiceNameProxy = new ComponentName(resolveInfo.serviceInfo.packageName, resolveInfo.serviceInfo.name);
            // The target is started through CalviTia only while the virtual client is not
            // initialized; onBind still refuses to bind until hasInit() is true.
            if (!VirtualClient.getInst().hasInit()) {
                Intent intent = new Intent();
                intent.setComponent(mServiceNameProxy);
                CalviTia.get().startService(intent);
            }
        } else {
            AppLogger.e("InCallServiceProxy ResolveInfo is null %s", mServiceName);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        AppLogger.d("onStartCommand %s", intent);
        if (mService != null) {
            Intent intentProxy = new Intent(intent);
            // Extras are unparcelled with the target's class loader so its own Parcelable types
            // can be read.
            intentProxy.setExtrasClassLoader(mService.getClassLoader());
            intentProxy.setComponent(mServiceNameProxy);
            Log.e("dao", "" + intentProxy);
            return mService.onStartCommand(intentProxy, flags, startId);
        }
        // Reached when onBind has not yet created the target, so the command is dropped into the
        // default behaviour.
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        AppLogger.d("onBind");

        if (!VirtualClient.getInst().hasInit()) {
            AppLogger.e("InCallServiceProxy.onBind() !VirtualClient.getInst().hasInit()");
            return null;
        }

        // This intent only names the component for createService; the caller's intent is copied
        // separately below.
        Intent intent2 = new Intent().setComponent(mServiceNameProxy);
        Service service = null;
        if (serviceInfo != null) {
            // A new target instance is created on every bind and replaces any earlier one in
            // mService.
            service = VirtualClient.getInst().createService(serviceInfo, intent2, null);
        } else {
            AppLogger.e("serviceInfo is null");
            return null;
        }
        if (service == null) {
            AppLogger.e("onBind service is null " + mServiceNameProxy);
        } else {

            mService = service;
            Intent intentProxy = new Intent(intent);
            intentProxy.setExtrasClassLoader(mService.getClassLoader());
            intentProxy.setComponent(mServiceNameProxy);

            AppLogger.d("Intent %s", "" + intentProxy);

            // The client receives the target's binder directly, so later IPC bypasses this proxy.
            return mService.onBind(intentProxy);
        }
        return null;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        AppLogger.d("onUnbind %s", intent.toString());
        if (mService != null) {
            Intent intentProxy = new Intent(intent);
            intentProxy.setExtrasClassLoader(mService.getClassLoader());
            intentProxy.setComponent(mServiceNameProxy);
            // The target's answer decides whether Android later calls onRebind on this proxy.
            return mService.onUnbind(intentProxy);
        }
        return super.onUnbind(intent);
    }

    @Override
    public void onRebind(Intent intent) {
        AppLogger.d("onRebind", intent.toString());
        if (mService != null) {
            Intent intentProxy = new Intent(intent);
            intentProxy.setExtrasClassLoader(mService.getClassLoader());
            intentProxy.setComponent(mServiceNameProxy);
            Log.e("dao", "" + intentProxy);
            mService.onRebind(intentProxy);
        }
        super.onRebind(intent);
    }


    @Override
    public void onDestroy() {
        AppLogger.d("onDestroy");
        if (mService != null) {
            VirtualClient.getInst().destroyService(mService);
            // Clearing the field sends any later callbacks back to the default Service handlers.
            mService = null;
        }
        super.onDestroy();
    }
}
