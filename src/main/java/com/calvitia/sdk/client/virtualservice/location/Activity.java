/*
 * Provides one shared client for the "location" virtual service. The constructor registers the
 * service name with the base class, and asInterface turns a binder into an ILocationManager proxy.
 * Each public method then casts getService() to that interface and forwards its arguments. Any
 * exception from a forwarded call is logged and swallowed, so void calls quietly do nothing and
 * the two location getters return null.
 */
package com.calvitia.sdk.client.virtualservice.location;

import android.app.PendingIntent;
import android.location.ILocationListener;
import android.location.LastLocationRequest;
import android.location.Location;
import android.location.LocationRequest;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.calvitia.sdk.client.virtualservice.Application;
import com.calvitia.sdk.logger.AppLogger;
import com.calvitia.sdk.server.virtualservice.location.ILocationManager;

/**
 * Client-side wrapper for the "location" virtual service. Every call casts the object from
 * getService() to ILocationManager and forwards the arguments unchanged.
 */
final public class Activity extends Application {
    /**
     * Created lazily by getInstance; it is assigned only inside that method's synchronized block.
     */
    private static Activity instance = null;
    public static Activity getInstance() {
        // Locking on the class object stops two threads that race on the first call from each
        // creating their own instance.
        synchronized (Activity.class) {
            if (instance == null) {
                instance = new Activity();
            }
        }
        return instance;
    }
    public Activity() {
        super("location");
    }

    /**
     * The base class gets its typed proxy through this override, which delegates to
     * getLocationManager.
     */
    @Override
    public IInterface asInterface(IBinder binder) {
        return getLocationManager(binder);
    }

    public ILocationManager getLocationManager(IBinder binder) {
        return ILocationManager.Stub.asInterface(binder);
    }


    /**
     * Shorter form of requestLocationUpdates that passes null for both the attribution tag and the
     * listener id.
     */
    public void requestUpdates(LocationRequest request, ILocationListener listener, PendingIntent intent, String callerPackage) {
        requestLocationUpdates(request, listener, intent, callerPackage, null, null);
    }

    public void requestLocationUpdates(LocationRequest request, ILocationListener listener, PendingIntent intent, String callerPackage, String callerAttributionTag, String listenerId) {
        // Every Exception is caught here, including a RemoteException or a ClassCastException if
        // getService() returns another type. A caller therefore cannot tell a failed request from
        // a successful one.
        try {
            ((ILocationManager) getService()).requestLocationUpdates(request, listener, intent, callerPackage, callerAttributionTag, listenerId);
        } catch (Exception e) {
            AppLogger.e(e);
        }
    }

    public void removeUpdates(ILocationListener listener, PendingIntent intent, String callerPackage) {
        try {
            ((ILocationManager) getService()).removeUpdates(listener, intent, callerPackage);
        } catch (Exception e) {
            AppLogger.e(e);
        }
    }

    /**
     * Returns null both when the service itself answers null and when the call fails, so null
     * alone does not show which of the two happened.
     */
    public Location getLastLocation(LocationRequest request, String callerPackage, String callerAttributionTag) {
        try {
            return ((ILocationManager) getService()).getLastLocation(request, callerPackage, callerAttributionTag);
        } catch (Exception e) {
            AppLogger.e(e);
            return null;
        }
    }

    /**
     * Variant that takes a provider name and a LastLocationRequest. It has the same
     * null-on-failure behaviour as getLastLocation.
     */
    public Location getLastLocationApi31(String provider, LastLocationRequest lastLocationRequest, String packageName, String attributionTag) {
        try {
            return ((ILocationManager) getService()).getLastLocationApi31(provider, lastLocationRequest, packageName, attributionTag);
        } catch (Exception e) {
            AppLogger.e(e);
            return null;
        }
    }

    public void locationCallbackFinished(ILocationListener listener) {
        try {
            ((ILocationManager) getService()).locationCallbackFinished(listener);
        } catch (Exception e) {
            AppLogger.e(e);
        }
    }

    /**
     * Although this method declares RemoteException, the catch block absorbs every Exception, so
     * nothing is thrown from here.
     */
    public void registerLocationListener(String provider, LocationRequest request, ILocationListener listener, String packageName, String attributionTag, String listenerId) throws RemoteException {
        try {
            ((ILocationManager) getService()).registerLocationListener(provider, request, listener, packageName, attributionTag, listenerId);
        } catch (Exception e) {
            AppLogger.e(e);
        }
    }

    /**
     * As with registerLocationListener, the declared RemoteException never escapes because the
     * catch block logs it instead.
     */
    public void unregisterLocationListener(ILocationListener listener) throws RemoteException {
        try {
            ((ILocationManager) getService()).unregisterLocationListener(listener);
        } catch (Exception e) {
            AppLogger.e(e);
        }
    }
}
