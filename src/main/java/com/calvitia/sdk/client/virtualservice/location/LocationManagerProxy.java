/*
 * Forwards location calls from the client side to the "location" virtual service. Each method gets
 * the service from the Application base class, casts it to ILocationManager and makes the matching
 * remote call. Any failure is logged rather than thrown. Methods that return a Location then give
 * null, so callers must check for null instead of catching exceptions.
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
 * Client for the "location" virtual service. Every call casts getService() to ILocationManager
 * and sends its arguments unchanged.
 */
public final class LocationManagerProxy extends Application {

    public LocationManagerProxy() {
        super("location");
    }

    /**
     * Creates the shared proxy lazily while holding the class lock. The read after the block
     * returns whichever instance the first caller stored.
     */
    public static LocationManagerProxy getInstance() {
        synchronized (LocationManagerProxy.class) {
            if (instance == null) {
                instance = new LocationManagerProxy();
            }
        }
        return instance;
    }

    private static LocationManagerProxy instance;

    /**
     * Turns a raw binder into an ILocationManager through the generated Stub. asInterface
     * delegates here, so the base class receives the typed proxy.
     */
    public ILocationManager getService(IBinder iBinder) {
        return ILocationManager.Stub.asInterface(iBinder);
    }

    @Override
    public IInterface asInterface(IBinder iBinder) {
        return getService(iBinder);
    }

    public void requestLocationUpdates(LocationRequest locationRequest, ILocationListener locationListener, PendingIntent pendingIntent, String packageName) {
        // Four-argument form for callers without attribution data. The given packageName goes into
        // the opPackageName slot, and both attributionTag and the trailing packageName are passed
        // as null.
        requestLocationUpdates(locationRequest, locationListener, pendingIntent, packageName, null, null);
    }

    public void requestLocationUpdates(LocationRequest locationRequest, ILocationListener listener, PendingIntent intent, String opPackageName, String attributionTag, String packageName) {
        try {
            // The cast assumes getService() returns the object built by asInterface. A null
            // service or a failed cast lands in the catch and is only logged.
            ILocationManager manager = (ILocationManager) getService();
            manager.requestLocationUpdates(locationRequest, listener, intent, opPackageName, attributionTag, packageName);
        } catch (Exception e) {
            AppLogger.e(e);
        }
    }

    public void removeUpdates(ILocationListener listener, PendingIntent pendingIntent, String packageName) {
        try {
            ILocationManager manager = (ILocationManager) getService();
            manager.removeUpdates(listener, pendingIntent, packageName);
        } catch (Exception e) {
            AppLogger.e(e);
        }
    }

    /**
     * Returns null both when the service has no location and when the call throws, so callers
     * cannot tell the two cases apart.
     */
    public Location getLastLocation(LocationRequest request, String opPackageName, String attributionTag) {
        try {
            ILocationManager manager = (ILocationManager) getService();
            return manager.getLastLocation(request, opPackageName, attributionTag);
        } catch (Exception e) {
            AppLogger.e(e);
            return null;
        }
    }


    /**
     * Takes a LastLocationRequest, with opPackageName as the first argument. Like getLastLocation,
     * it returns null on any failure.
     */
    public Location getLastLocationApi31(String opPackageName, LastLocationRequest request, String attributionTag, String packageName) {
        try {
            ILocationManager manager = (ILocationManager) getService();
            return manager.getLastLocationApi31(opPackageName, request, attributionTag, packageName);
        } catch (Exception e) {
            AppLogger.e(e);
            return null;
        }
    }

    public void locationCallbackFinished(ILocationListener listener) {
        try {
            ILocationManager manager = (ILocationManager) getService();
            manager.locationCallbackFinished(listener);
        } catch (Exception e) {
            AppLogger.e(e);
        }
    }

    /**
     * RemoteException is declared, but the body catches every Exception itself, so no exception
     * from the remote call reaches the caller.
     */
    public void registerLocationListener(String provider, LocationRequest locationRequest, ILocationListener listener, String packageName, String attributionTag, String listenerId) throws RemoteException {
        try {
            ILocationManager manager = (ILocationManager) getService();
            manager.registerLocationListener(provider, locationRequest, listener, packageName, attributionTag, listenerId);
        } catch (Exception e) {
            AppLogger.e(e);
        }
    }

    /**
     * Same rule as registerLocationListener: failures are logged here and never rethrown.
     */
    public void unregisterLocationListener(ILocationListener listener) throws RemoteException {
        try {
            ILocationManager manager = (ILocationManager) getService();
            manager.unregisterLocationListener(listener);
        } catch (Exception e) {
            AppLogger.e(e);
        }
    }
}
