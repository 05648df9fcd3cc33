package com.calvitia.sdk;

import android.app.Instrumentation;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.os.Debug;

import com.calvitia.sdk.application.IShellCmdResolver;
import com.calvitia.sdk.model.ConfigurationContext;
import com.calvitia.sdk.model.DeviceEnvInfo;
import com.calvitia.sdk.model.EnvironmentInfo;
import com.calvitia.sdk.model.InstallConfig;
import com.calvitia.sdk.model.PackageConfiguration;
import com.calvitia.sdk.model.ResultParcel;

import java.io.File;
import java.util.List;

/**
 * What the host app asks of CalviTia through CalviTia.get(): installing and launching virtual
 * packages, querying them, and the SDK's settings.
 */
public interface ILiteClient {

    String getServerPackageName();

    String getSDKIdentifier();

    void setConfigurationContext(ConfigurationContext configuration);

    void setConfigurationContext(ConfigurationContext configuration, boolean persistent);

    void setPackageConfiguration(PackageConfiguration configuration);

    void setPackageConfiguration(PackageConfiguration configuration, boolean persistent);

    void setDeviceEnvInfo(DeviceEnvInfo deviceEnvInfo);

    void setDeviceEnvInfo(DeviceEnvInfo deviceEnvInfo, boolean persistent);

    ResultParcel installPackage(String packageName);

    ResultParcel installPackage(String packagePath, InstallConfig config);

    PackageInfo getPackageInfo(String packageName, int flags);

    EnvironmentInfo getPackageEnvironmentInfo(String packageName);

    File getHostDir(String packageName, String hostPackageName, String directoryKey);

    boolean isApplicationRunning(String packageName);

    boolean isApplicationRunning(String packageName, boolean checkProcess);

    void launchApplication(String packageName);

    List<ResolveInfo> queryIntentActivities(Intent intent, int flags);

    List<ResolveInfo> queryIntentServices(Intent intent, String resolvedType, int flags, int userId);

    void startActivity(Intent intent);

    void startService(Intent intent);

    Debug.MemoryInfo[] getProcessMemoryInfo(int[] pids);

    void setLoggerEnabled(boolean base, boolean hook);

    void broadcastLoggerEnabled(boolean base, boolean hook);

    Instrumentation getInstrumentation();

    void resetInstrumentation();

    void registerCustomShell(String head, Class<IShellCmdResolver> resolverClass);

    int getSDKVersionCode();

    String getSDKVersionName();
}
