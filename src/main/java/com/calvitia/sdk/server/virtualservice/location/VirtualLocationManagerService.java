/*
 * Stands in for the platform location manager binder inside the virtual environment, forwarding
 * each call to the host's real location service binder under the host package name. That host
 * binder is read once, by reflection, from the host LocationManager when the singleton is built.
 * Client listeners are wrapped in ProxyLocationListener objects kept in a map keyed by the
 * client's listener binder. The register and request paths therefore share one proxy per listener,
 * and the remove paths and the binder death callback look it up by the same key. Most calls pick a
 * reflective or direct host method by SDK level and log host exceptions instead of rethrowing
 * them.
 */
package com.calvitia.sdk.server.virtualservice.location;

import android.app.PendingIntent;
import android.content.Context;
import android.location.ILocationListener;
import android.location.LastLocationRequest;
import android.location.Location;
import android.location.LocationManager;
import android.location.LocationRequest;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.os.RemoteException;

import com.calvitia.sdk.compat.AndroidVersionCompat;
import com.calvitia.sdk.context.HostContext;
import com.calvitia.sdk.logger.AppLogger;
import com.calvitia.sdk.reflect.RefHelper;
import com.calvitia.sdk.reflect.android.location.Ref_LocationManager;
import com.calvitia.sdk.reflect.android.location.Ref_LocationRequest;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Extends the stub of the ILocationManager in this package, which is a different type from the
 * android.location.ILocationManager it forwards to.
 */
public class VirtualLocationManagerService extends ILocationManager.Stub {

    private static VirtualLocationManagerService sInstance;

    /**
     * Host system location binder; every forwarded call in this class targets it.
     */
    private final android.location.ILocationManager mService;
    /**
     * Maps each client listener binder to its proxy. It is guarded by synchronizing on itself, and
     * LinkedHashMap keeps insertion order.
     */
    private final Map<Object, ProxyLocationListener> mProxies = new LinkedHashMap<>();
    /**
     * Death callbacks linked for the listeners in mProxies, same key and lock.
     */
    private final Map<Object, IBinder.DeathRecipient> mDeathRecipients = new LinkedHashMap<>();

    /**
     * Creates the single instance lazily under the class lock, so concurrent first calls build
     * only one instance and read the host service only once.
     */
    public static VirtualLocationManagerService getDefault() {
        synchronized (VirtualLocationManagerService.class) {
            if (sInstance == null) {
                sInstance = new VirtualLocationManagerService();
            }
        }
        return sInstance;
    }


    private VirtualLocationManagerService() {
        // Reads the mService field of the host LocationManager through the reflection helper, so
        // HostContext must be ready before the first getDefault call.
        LocationManager locationManager = (LocationManager) HostContext.getContext().getSystemService(Context.LOCATION_SERVICE);
        mService = (android.location.ILocationManager) Ref_LocationManager.mService.get(locationManager);
    }

    public android.location.ILocationManager getHost() {
        return mService;
    }

    @Override
    public void requestLocationUpdates(LocationRequest request, ILocationListener listener, PendingIntent pendingIntent, String packageName, String attributionTag, String listenerId) throws RemoteException {
        // With nothing to deliver to, the request is dropped without reaching the host.
        if (listener == null && pendingIntent == null) return;
        try {
            // A negative interval is clamped to 0. Zero asks for the fastest updates and is
            // forwarded like any other interval. For example, -1 is logged as 0.
            long duration = Math.max(0L, Ref_LocationRequest.getInterval.invoke(request).longValue());
            if (duration < 0) {
                return;
            }
            // Only a listener gets a proxy; a PendingIntent is passed to the host as is. The
            // provider comes from the request's mProvider field, read by reflection.
            ProxyLocationListener proxy = listener == null ? null : getOrCreateProxy(listener, Ref_LocationRequest.mProvider.get(request));
            // From Android R the host method also takes attributionTag and listenerId. In both
            // forms the caller's packageName is replaced by the host package name.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                RefHelper.callMethod(mService, "requestLocationUpdates", request, proxy, pendingIntent, HostContext.getPackageName(), attributionTag, listenerId);
            } else {
                RefHelper.callMethod(mService, "requestLocationUpdates", request, proxy, pendingIntent, HostContext.getPackageName());
            }
            AppLogger.d("LocationService requestLocationUpdates count = " + mProxies.size() +
                    ", interval = " + duration + ", callingPid = " + Binder.getCallingPid() +
                    " , proxy = " + proxy + ", listener = " + listener + ", listenerBinder = " + (listener == null ? null : listener.asBinder()));
        } catch (SecurityException e) {
            // A SecurityException from the host is logged as a warning and swallowed, so the
            // client sees a normal return.
            AppLogger.w("requestLocationUpdates -> " + e.getClass().getName() + ": " + e.getMessage());
        } catch (Exception e) {
            AppLogger.e(e);
        }
    }

    @Override
    public void removeUpdates(ILocationListener listener, PendingIntent pendingIntent, String packageName) throws RemoteException {
        removeListener(listener, pendingIntent);
    }

    private void removeListener(ILocationListener listener, PendingIntent pendingIntent) {
        if (listener == null && pendingIntent == null) return;
        try {
            synchronized (mProxies) {
                // The client binder is the map key. With only a PendingIntent it stays null, and
                // neither map is touched.
                IBinder key = listener == null ? null : listener.asBinder();
                ProxyLocationListener proxy = key == null ? null : mProxies.remove(key);
                IBinder.DeathRecipient recipient = key == null ? null : mDeathRecipients.remove(key);
                AppLogger.d("LocationService removeUpdatesInternal count = " + mProxies.size() + ", proxy = " + proxy + ", listener = " + listener);
                // A listener without a proxy was never registered or was already removed, for
                // example by the death callback, so the host is not called.
                if (proxy == null && listener != null) return;
                // On S and later the typed host method is called directly. R uses the two-argument
                // removeUpdates, and earlier versions add the host package name.
                if (AndroidVersionCompat.isS()) {
                    mService.unregisterLocationListener(proxy);
                } else if (AndroidVersionCompat.isR()) {
                    RefHelper.callMethod(mService, "removeUpdates", proxy, pendingIntent);
                } else {
                    RefHelper.callMethod(mService, "removeUpdates", proxy, pendingIntent, HostContext.getPackageName());
                }
                // The death link is dropped after the host call, and only when getOrCreateProxy
                // recorded one.
                if (recipient != null) key.unlinkToDeath(recipient, 0);
            }
        } catch (Exception e) {
            AppLogger.e(e);
        }
    }

    @Override
    public void locationCallbackFinished(ILocationListener listener) throws RemoteException {
        // Passes the client's listener rather than its proxy. There is no catch here, so host
        // failures reach the caller.
        RefHelper.callMethod(mService, "locationCallbackFinished", listener);
    }

    @Override
    public Location getLastLocation(LocationRequest request, String packageName, String attributionTag) throws RemoteException {
        try {
            // R and later take an attribution tag. The host package name replaces packageName, and
            // any failure makes the method return null.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                return (Location) RefHelper.callMethod(mService, "getLastLocation", request, HostContext.getPackageName(), attributionTag);
            }
            return (Location) RefHelper.callMethod(mService, "getLastLocation", request, HostContext.getPackageName());
        } catch (SecurityException e) {
            AppLogger.w("getLastLocation -> " + e.getClass().getName() + ": " + e.getMessage());
        } catch (Exception e) {
            AppLogger.e(e);
        }
        return null;
    }

    @Override
    public Location getLastLocationApi31(String provider, LastLocationRequest request, String featureId, String attributionTag) throws RemoteException {
        try {
            // featureId is not forwarded, and the host package name is sent instead of the
            // caller's packageName.
            return mService.getLastLocation(provider, request, HostContext.getPackageName(), attributionTag);
        } catch (SecurityException e) {
            AppLogger.w("getLastLocationApi31 -> " + e.getClass().getName() + ": " + e.getMessage());
        } catch (Exception e) {
            AppLogger.e(e);
        }
        return null;
    }

    @Override
    public void registerLocationListener(String provider, LocationRequest request, ILocationListener listener, String packageName, String attributionTag, String listenerId) throws RemoteException {
        try {
            long duration = Math.max(0L, Ref_LocationRequest.getInterval.invoke(request).longValue());
            if (duration < 0) return;
            // There is no null check here, unlike requestLocationUpdates. A null listener fails
            // inside getOrCreateProxy, and that exception is logged by the catch below.
            ProxyLocationListener proxy = getOrCreateProxy(listener, provider);
            mService.registerLocationListener(provider, request, proxy, HostContext.getPackageName(), attributionTag, listenerId);
            AppLogger.d("LocationService requestLocationUpdates count = " + mProxies.size() +
                    ", interval = " + duration + ", callingPid = " + Binder.getCallingPid() +
                    " , proxy = " + proxy + ", listener = " + listener + ", listenerBinder = " + listener.asBinder());
        } catch (SecurityException e) {
            AppLogger.w("registerLocationListener -> " + e.getClass().getName() + ": " + e.getMessage());
        } catch (Exception e) {
            AppLogger.e(e);
        }
    }

    @Override
    public void unregisterLocationListener(ILocationListener listener) throws RemoteException {
        removeListener(listener, null);
    }

    /**
     * Returns the existing proxy for the listener's binder or creates one. A second request with
     * the same listener reuses the first proxy, which keeps the provider it was built with.
     */
    private ProxyLocationListener getOrCreateProxy(ILocationListener listener, String provider) {
        synchronized (mProxies) {
            IBinder key = listener.asBinder();
            ProxyLocationListener value = mProxies.get(key);
            if (value == null) {
                value = new ProxyLocationListener(listener, provider);
                try {
                    // Drops the proxy once the client's binder dies.
                    IBinder.DeathRecipient recipient = () -> {
                        removeListener(listener, null);
                    };
                    // If linking fails, for example because the binder is already dead, the error
                    // is logged and the proxy is still stored without a death recipient.
                    key.linkToDeath(recipient, 0);
                    mDeathRecipients.put(key, recipient);
                } catch (Exception e) {
                    AppLogger.e(e);
                }
                // The proxy is stored after the link attempt and inside the same lock, so
                // removeListener, which takes that lock too, sees both maps updated together.
                mProxies.put(key, value);
            }
            return value;
        }
    }
}
