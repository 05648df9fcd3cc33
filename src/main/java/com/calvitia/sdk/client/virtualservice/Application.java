package com.calvitia.sdk.client.virtualservice;

import android.os.IBinder;
import android.os.IInterface;

import com.calvitia.sdk.logger.AppLogger;

import java.net.ConnectException;

/**
 * Binds a virtual service by name on first use. It binds again whenever the id it recorded no
 * longer matches the current one.
 */
public abstract class Application<S extends IInterface> {
    private final String serviceName;
    private int connectedId;
    private S service;

    public Application(String serviceName) {
        this.serviceName = serviceName;
    }

    public boolean isConnected() {
        try {
            // Connected only while a positive recorded id equals the current id. Any exception
            // counts as not connected.
            return service != null && connectedId > 0 &&
                    connectedId == com.calvitia.sdk.client.ServerConnector.getInstance().getServerPid();
        } catch (Exception ignored) {
        }
        return false;
    }

    protected S getService() {
        try {
            if (!isConnected()) {
                service = null;
                int pid = com.calvitia.sdk.client.ServerConnector.getInstance().getServerPid();
                IBinder b = com.calvitia.sdk.client.ServerConnector.getInstance().getServiceBinder(serviceName);
                service = asInterface(b);
                connectedId = pid;
            }
            if (service == null) {
                // This is caught just below and only logged, so callers can still get null.
                throw new ConnectException("virtual service not connected: " + serviceName);
            }
        } catch (Exception e) {
            AppLogger.w(e);
        }
        return service;
    }

    public abstract S asInterface(IBinder b);
}
