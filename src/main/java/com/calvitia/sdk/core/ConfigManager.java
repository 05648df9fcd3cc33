package com.calvitia.sdk.core;

import android.os.IBinder;

import com.calvitia.sdk.application.TraceInterface;
import com.calvitia.sdk.client.VirtualClient;
import com.calvitia.sdk.client.virtualservice.VirtualServiceClient;
import com.calvitia.sdk.logger.AppLogger;
import com.calvitia.sdk.model.PackageConfiguration;
import com.calvitia.sdk.server.customservice.config.IConfigurationManager;

/**
 * The configuration of the virtual app running in this process, asked of the server's
 * configuration service.
 */
public final class ConfigManager extends VirtualServiceClient<IConfigurationManager> {
    private static final ConfigManager INSTANCE = new ConfigManager();

    // A tracer set for this process; none is set by default, so the tracing libraries are probed.
    private volatile TraceInterface traceInterface;

    private ConfigManager() {
        super("configuration");
    }

    public static ConfigManager getInstance() {
        return INSTANCE;
    }

    @Override
    public IConfigurationManager createService(IBinder service) {
        return IConfigurationManager.Stub.asInterface(service);
    }

    /**
     * The configuration of this process's virtual package; the default one when the server can't
     * be asked.
     */
    public PackageConfiguration getPackageConfiguration() {
        try {
            IConfigurationManager service = getService();
            if (service != null) {
                PackageConfiguration config = service.getPackageConfiguration(VirtualClient.getInst().getVirtualClientPkgName());
                if (config != null) {
                    return config;
                }
            }
        } catch (Exception e) {
            AppLogger.w(e);
        }
        return PackageConfiguration.DEFAULT_CONFIG;
    }

    public TraceInterface getTraceInterface() {
        return traceInterface;
    }
}
