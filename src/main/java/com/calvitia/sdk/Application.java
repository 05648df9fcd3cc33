package com.calvitia.sdk;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.os.IBinder;

import com.calvitia.sdk.client.virtualservice.VirtualServiceClient;
import com.calvitia.sdk.context.HostContext;
import com.calvitia.sdk.logger.AppLogger;
import com.calvitia.sdk.model.ConfigurationContext;
import com.calvitia.sdk.model.DeviceEnvInfo;
import com.calvitia.sdk.model.EnvironmentInfo;
import com.calvitia.sdk.model.InstallConfig;
import com.calvitia.sdk.model.PackageConfiguration;
import com.calvitia.sdk.model.ResultParcel;
import com.calvitia.sdk.model.StartActivityConfig;
import com.calvitia.sdk.server.customservice.config.IConfigurationManager;
import com.calvitia.sdk.server.virtualservice.am.LaunchActivityInfo;
import com.calvitia.sdk.u406u4c0u4cf.ActivityManagerClient;
import com.calvitia.sdk.u406u4c0u4cf.CompletionInfo;

import java.util.List;

/**
 * The client of every process but the server's: each call goes to the server's virtual services
 * through their client wrappers.
 */
class Application extends AbstractLiteClient {

    @Override
    public ResultParcel installPackage(String packagePath, InstallConfig config) {
        return CompletionInfo.Activity().Application(packagePath, config, HostContext.getPackageName());
    }

    @Override
    public PackageInfo getPackageInfo(String packageName, int flags) {
        return CompletionInfo.Activity().StateListAnimator(packageName, flags);
    }

    @Override
    public EnvironmentInfo getPackageEnvironmentInfo(String packageName) {
        return CompletionInfo.Activity().ComponentName(packageName);
    }

    @Override
    public List<ResolveInfo> queryIntentActivities(Intent intent, int flags) {
        return CompletionInfo.Activity().ActionBar(intent, flags);
    }

    @Override
    public List<ResolveInfo> queryIntentServices(Intent intent, String resolvedType, int flags, int userId) {
        return CompletionInfo.Activity().Application(intent, resolvedType, flags, userId);
    }

    @Override
    public boolean isApplicationRunning(String packageName, boolean checkProcess) {
        return ActivityManagerClient.getInstance().isApplicationRunning(packageName, checkProcess);
    }

    /**
     * Starts the package's launcher activity; a package without one is only logged.
     */
    @Override
    public void launchApplication(String packageName) {
        LaunchActivityInfo launchInfo = CompletionInfo.Activity().PendingIntent(packageName);
        if (launchInfo == null || launchInfo.Activity == null) {
            AppLogger.w("launch application [" + packageName + "] no launch activity");
            return;
        }
        startActivity(launchInfo.Activity);
    }

    @Override
    public void startActivity(Intent intent) {
        ActivityManagerClient.getInstance().startActivity(intent, new StartActivityConfig());
    }

    @Override
    public void startService(Intent intent) {
        ActivityManagerClient.getInstance().startService(HostContext.getContext(), intent);
    }

    @Override
    public void setConfigurationContext(ConfigurationContext configuration, boolean persistent) {
        try {
            configurations.getService().setConfiguration(configuration, persistent);
        } catch (Exception e) {
            AppLogger.e(e);
        }
    }

    /**
     * The configuration names no package: it is set for every installed package.
     */
    @Override
    public void setPackageConfiguration(PackageConfiguration configuration, boolean persistent) {
        try {
            for (String packageName : CompletionInfo.Activity().Application()) {
                configurations.getService().setPackageConfiguration(packageName, configuration, persistent);
            }
        } catch (Exception e) {
            AppLogger.e(e);
        }
    }

    /**
     * No device service is in this build.
     */
    @Override
    public void setDeviceEnvInfo(DeviceEnvInfo deviceEnvInfo, boolean persistent) {
        throw new UnsupportedOperationException("no device service");
    }

    private final ConfigurationClient configurations = new ConfigurationClient();

    private static final class ConfigurationClient extends VirtualServiceClient<IConfigurationManager> {
        ConfigurationClient() {
            super("configuration");
        }

        @Override
        public IConfigurationManager createService(IBinder service) {
            return IConfigurationManager.Stub.asInterface(service);
        }

        @Override
        protected IConfigurationManager getService() {
            return super.getService();
        }
    }
}
