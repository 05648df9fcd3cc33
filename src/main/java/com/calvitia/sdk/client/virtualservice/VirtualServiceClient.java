/*
 * Lazily gets an interface to a named virtual service from ServerConnector and keeps it until the
 * server process id changes. Subclasses turn the binder into the interface in createService.
 * getService rebuilds the interface whenever isConnected is false. The service and serviceId
 * fields hold the cached interface across calls.
 */
package com.calvitia.sdk.client.virtualservice;

import android.os.IBinder;
import android.os.IInterface;

import com.calvitia.sdk.client.ServerConnector;
import com.calvitia.sdk.logger.AppLogger;

import java.net.ConnectException;

/**
 * 虚拟服务代理客户端
 */
public abstract class VirtualServiceClient<S extends IInterface> {

    /**
     * Passed to ServerConnector.getServiceBinder whenever the interface is rebuilt.
     */
    private final String serviceName;
    private S service;
    /**
     * The server pid recorded when the interface was built; 0 means it has never been built.
     */
    private int serviceId;

    public VirtualServiceClient(String serviceName) {
        this.serviceName = serviceName;
    }

    public boolean isConnected() {
        boolean connected = false;
        try {
            // For example, if the stored pid is 1200 and the server now reports 1350 after a
            // restart, this is false and the next getService rebinds. Any exception from
            // ServerConnector also counts as not connected.
            if (service != null && serviceId > 0 && (serviceId == ServerConnector.getInstance().getServerPid())) {
                connected = true;
            }
        } catch (Exception e) {
        }
        return connected;
    }

    /**
     * 创建接口实现代理
     */
    public abstract S createService(IBinder service);

    /**
     * 获取虚拟服务接口，未连接或连接已失效时重新获取
     */
    protected S getService() {
        try {
            if (!isConnected()) {
                // The server id is read before the binder and stored only once the interface is
                // created, so a restart in between leaves the binding marked stale.
                int pid = ServerConnector.getInstance().getServerPid();
                IBinder binder = ServerConnector.getInstance().getServiceBinder(serviceName);
                service = createService(binder);
                serviceId = pid;
            }
            // The ConnectException is caught and logged just below, so a missing service makes
            // getService return null rather than throw.
            if (service == null) {
                throw new ConnectException("virtual service not connected: " + serviceName);
            }
        } catch (Exception e) {
            AppLogger.w(e);
        }
        return service;
    }

}
