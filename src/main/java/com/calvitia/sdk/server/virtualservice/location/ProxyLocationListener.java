/*
 * Wraps a client's location listener so that locations from the real location service reach it
 * labelled with the provider the client originally asked for. Each delivered Location has its
 * provider overwritten with originProvider in place before it is forwarded to base. The other
 * callbacks pass through unchanged, some as direct interface calls and some by reflection through
 * Ref_ILocationListener, Ref_ILocationListenerApi31 or RefHelper.
 */
package com.calvitia.sdk.server.virtualservice.location;

import android.location.ILocationListener;
import android.location.Location;
import android.os.Bundle;
import android.os.IRemoteCallback;
import android.os.RemoteException;

import com.calvitia.sdk.reflect.RefHelper;
import com.calvitia.sdk.reflect.android.location.Ref_ILocationListener;
import com.calvitia.sdk.reflect.android.location.Ref_ILocationListenerApi31;

import java.util.Iterator;
import java.util.List;

public class ProxyLocationListener extends ILocationListener.Stub {
    /**
     * The client's listener; every callback ends up here.
     */
    public ILocationListener base;
    public String originProvider;

    public ProxyLocationListener(ILocationListener iLocationListener, String str) {
        this.base = iLocationListener;
        this.originProvider = str;
    }

    public ILocationListener getBase() {
        ILocationListener iLocationListener = this.base;
        return iLocationListener;
    }

    /**
     * The Location is changed in place, so the caller's object also carries the new provider; the
     * call reaches base through Ref_ILocationListener.
     */
    public void onLocationChanged(Location location) throws RemoteException {
        // Report the provider the client originally asked for
        if (location != null) {
            location.setProvider(this.originProvider);
        }
        Ref_ILocationListener.onLocationChanged.invoke(this.base, location);
    }

    @Override
    public void onLocationChanged(List<Location> list, IRemoteCallback iRemoteCallback) throws RemoteException {
        // A null list is forwarded as null, and null entries inside the list are left untouched.
        if (list != null) {
            Iterator<Location> it = list.iterator();
            while (it.hasNext()) {
                Location next = it.next();
                if (next != null) {
                    next.setProvider(this.originProvider);
                }
            }
        }
        Ref_ILocationListenerApi31.onLocationChanged.invoke(this.base, list, iRemoteCallback);
    }

    @Override
    public void onProviderEnabledChanged(String str, boolean z) throws RemoteException {
        // The provider name is passed through as given and is not replaced with originProvider.
        this.base.onProviderEnabledChanged(str, z);
    }

    public void onProviderEnabled(String str) throws RemoteException {
        // RefHelper looks up the method on base by name at call time.
        RefHelper.callMethod(this.base, "onProviderEnabled", str);
    }

    public void onProviderDisabled(String str) throws RemoteException {
        RefHelper.callMethod(this.base, "onProviderDisabled", str);
    }

    public void onStatusChanged(String str, int i, Bundle bundle) throws RemoteException {
        RefHelper.callMethod(this.base, "onStatusChanged", str, i, bundle);
    }

    @Override
    public void onFlushComplete(int i) throws RemoteException {
        this.base.onFlushComplete(i);
    }

    public void onRemoved() throws RemoteException {
        RefHelper.callMethod(this.base, "onRemoved");
    }
}
