/*
 * Provides shared default behaviour for the lite client interface. Single-argument convenience
 * methods forward to their two-argument forms with false or null. Package directories are read
 * from the package's environment info, with a fallback that computes them from the host's sandbox
 * paths. Other members read per-process memory through a reflective call, switch logging locally
 * or broadcast the switch through the activity manager, register shell resolvers through a content
 * provider call, and report fixed version values.
 */
package com.calvitia.sdk;

import android.app.Instrumentation;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Debug;
import android.os.IInterface;
import android.text.TextUtils;

import com.calvitia.sdk.application.IShellCmdResolver;
import com.calvitia.sdk.context.HostContext;
import com.calvitia.sdk.context.HostInstrumentation;
import com.calvitia.sdk.context.MainPackageEnvironment;
import com.calvitia.sdk.context.SandboxPathProvider;
import com.calvitia.sdk.context.SandboxPaths;
import com.calvitia.sdk.context.SdkIdentifiers;
import com.calvitia.sdk.context.systemservice.HostActivityManager;
import com.calvitia.sdk.internal.InstrumentationHook;
import com.calvitia.sdk.logger.AppLogger;
import com.calvitia.sdk.model.ConfigurationContext;
import com.calvitia.sdk.model.DeviceEnvInfo;
import com.calvitia.sdk.model.EnvironmentInfo;
import com.calvitia.sdk.model.PackageConfiguration;
import com.calvitia.sdk.model.ResultParcel;
import com.calvitia.sdk.reflect.RefHelper;

import java.io.File;

/**
 * Being abstract, this class relies on the two-argument overloads and getPackageEnvironmentInfo it
 * calls being implemented elsewhere in the hierarchy.
 */
abstract class AbstractLiteClient implements ILiteClient {
    @Override
    public String getServerPackageName() {
        return LiteConfig.get().getServerPackageName();
    }

    @Override
    public String getSDKIdentifier() {
        return SdkIdentifiers.getIdentifier();
    }

    @Override
    public void setConfigurationContext(ConfigurationContext configuration) {
        // Passes false as the flag, so any behaviour tied to that flag happens only when callers
        // use the two-argument form.
        setConfigurationContext(configuration, false);
    }

    @Override
    public void setPackageConfiguration(PackageConfiguration configuration) {
        setPackageConfiguration(configuration, false);
    }

    @Override
    public void setDeviceEnvInfo(DeviceEnvInfo deviceEnvInfo) {
        setDeviceEnvInfo(deviceEnvInfo, false);
    }

    @Override
    public ResultParcel installPackage(String packageName) {
        // A null second argument is forwarded unchanged, so the two-argument installPackage must
        // accept null there.
        return installPackage(packageName, null);
    }

    @Override
    public File getHostDir(String packageName, String hostPackageName, String directoryKey) {
        try {
            // If the environment info is null or the lookup throws, control drops to
            // resolveHostDir. A null field such as externalObbDir makes new File throw
            // NullPointerException, which is caught and logged, and the fallback runs. For
            // example, key "external_obb" returns environmentInfo.externalObbDir when that is
            // non-null.
            EnvironmentInfo environmentInfo = getPackageEnvironmentInfo(packageName);
            if (environmentInfo != null) {
                if ("source".equals(directoryKey)) {
                    return new File(environmentInfo.dataAppDir);
                } else if ("external_data".equals(directoryKey)) {
                    return new File(environmentInfo.externalDataDir);
                } else if ("external_obb".equals(directoryKey)) {
                    return new File(environmentInfo.externalObbDir);
                } else if ("sdcard_external_data".equals(directoryKey)) {
                    return new File(environmentInfo.sdcardExternalDataDir);
                } else if ("sdcard_external_obb".equals(directoryKey)) {
                    return new File(environmentInfo.sdcardExternalObbDir);
                } else {
                    // Any unrecognised key, including null, selects dataDir, because a string
                    // constant's equals(null) is false.
                    return new File(environmentInfo.dataDir);
                }
            }
        } catch (Exception e) {
            AppLogger.e(e);
        }
        // 未取到环境信息时按宿主目录推算
        return resolveHostDir(packageName, hostPackageName, directoryKey);
    }

    @Deprecated
    private File resolveHostDir(String packageName, String hostPackageName, String directoryKey) {
        // With an empty or null packageName, each branch returns the parent directory instead of a
        // per-package entry. For "source", the server host package uses the internal app directory
        // and every other host uses its own app directory. The two sdcard keys take external paths
        // and build the package child with new File, while the other keys use the data-path
        // helpers.
        if ("source".equals(directoryKey)) {
            SandboxPaths app = SandboxPathProvider.getDataPaths(hostPackageName);
            if (MainPackageEnvironment.getServerHostPkgName()
                    .equals(hostPackageName)) {
                return TextUtils.isEmpty(packageName) ? app.getInternalAppDir() : app.getInternalAppFile(packageName);
            } else {
                return TextUtils.isEmpty(packageName) ? app.getSelfAppDir() : app.getSelfAppFile(packageName);
            }
        } else if ("external_data".equals(directoryKey)) {
            SandboxPaths app = SandboxPathProvider.getDataPaths(hostPackageName);
            return TextUtils.isEmpty(packageName) ? app.getAndroidDataDir() : app.getAndroidDataFile(packageName);
        } else if ("external_obb".equals(directoryKey)) {
            SandboxPaths app = SandboxPathProvider.getDataPaths(hostPackageName);
            return TextUtils.isEmpty(packageName) ? app.getObbDir() : app.getObbFile(packageName);
        } else if ("sdcard_external_data".equals(directoryKey)) {
            SandboxPaths app = SandboxPathProvider.getExternalPaths(hostPackageName);
            return TextUtils.isEmpty(packageName)
                    ? app.getAndroidDataDir()
                    : new File(app.getAndroidDataDir(), packageName);
        } else if ("sdcard_external_obb".equals(directoryKey)) {
            SandboxPaths app = SandboxPathProvider.getExternalPaths(hostPackageName);
            return TextUtils.isEmpty(packageName)
                    ? app.getObbDir()
                    : new File(app.getObbDir(), packageName);
        } else {
            // Unknown keys get the user directory or the per-package user directory, mirroring the
            // dataDir default in getHostDir.
            SandboxPaths app = SandboxPathProvider.getDataPaths(hostPackageName);
            return TextUtils.isEmpty(packageName) ? app.getUserDir() : app.getUserPackageDir(packageName);
        }
    }

    @Override
    public boolean isApplicationRunning(String packageName) {
        return isApplicationRunning(packageName, false);
    }

    @Override
    public Debug.MemoryInfo[] getProcessMemoryInfo(int[] pids) {
        // The result array always matches pids in length. A pid whose lookup throws leaves a null
        // slot, so pids {100, 200} with a failure on 200 yields {info, null}. A null pids array
        // throws before the loop starts.
        Debug.MemoryInfo[] results = new Debug.MemoryInfo[pids.length];
        for (int i = 0; i < pids.length; ++i) {
            int pid = pids[i];
            try {
                Class<Debug> debugClass = Debug.class;
                Debug.MemoryInfo memoryInfo = new Debug.MemoryInfo();
                // The static call is made reflectively, and it fills memoryInfo in place for the
                // pid instead of returning a new object.
                RefHelper.callStaticMethod(debugClass, "getMemoryInfo",
                        pid, memoryInfo
                );
                results[i] = memoryInfo;

            } catch (Exception e) {
                AppLogger.w("get [" + pid + "] memory info error -> " + e.getMessage());
            }
        }
        return results;
    }

    @Override
    public void setLoggerEnabled(boolean base, boolean hook) {
        // Affects only the current process: base goes to the AppLogger config and hook to a static
        // flag. broadcastLoggerEnabled carries the same two values to receivers in other
        // processes.
        AppLogger.getConfig().setEnabled(base);
        com.calvitia.sdk.servicehook.TaskDescription.debugLog = hook;
    }

    @Override
    public void broadcastLoggerEnabled(boolean base, boolean hook) {

        try {
            // The action and the two extra keys must match what CalviTia.registerLogReceiver filters
            // for and logReceiver reads.
            Intent intent = new Intent(HostContext.getPackageName() + ".log.enable");

            intent.putExtra("isBaseLogEnabled", base);
            intent.putExtra("isHookLogEnabled", hook);

            // The broadcast is sent straight through the activity manager service with the host's
            // application thread and user id, both fetched reflectively, instead of through
            // Context.sendBroadcast.
            IInterface mAM = HostActivityManager.get().getService();

            Object mApplicationThread = RefHelper.callMethod(
                    HostContext.getMainThread(), "getApplicationThread");
            Object userId = RefHelper.callMethod(HostContext.getContext(), "getUserId");
            // Mirrors what the framework does to an intent before it crosses a process boundary,
            // since this path skips the normal Context send.
            RefHelper.callMethod(intent, "prepareToLeaveProcess", HostContext.getContext());
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                RefHelper.callMethod(mAM, "broadcastIntent", mApplicationThread,
                        intent, null, null, -1, null, null, null, -1, null, null,
                        false, false, userId);
            } else {
                // api >= 23 少一个参数
                RefHelper.callMethod(mAM, "broadcastIntent", mApplicationThread,
                        intent, null, null, -1, null, null, null, -1, null,
                        false, false, userId);
            }
            AppLogger.d("[" + HostContext.getProcessName() + "] broadcast logger enabled base = " + base + ", hook = " + hook);
        } catch (Throwable e) {
            // Throwable is caught, so reflection failures or API-level mismatches are only logged
            // and the caller gets no failure signal.
            AppLogger.e(e);
        }
    }

    @Override
    public Instrumentation getInstrumentation() {
        return HostInstrumentation.getInstrumentation();
    }

    @Override
    public void registerCustomShell(String head, Class<IShellCmdResolver> resolverClass) {
        try {
            Bundle bundle = new Bundle();
            bundle.putString("cmdHead", head);
            bundle.putString("resolver", resolverClass.getName());
            // The provider authority is derived from the host package name, so the call reaches
            // the provider registered under that host.
            Uri uri = Uri.parse("content://" + HostContext.getPackageName() + ".shell.provider/");

            // Only the command head and the resolver's class name cross the call, so the provider
            // side has to load the resolver class by that name. Failures are logged and not
            // rethrown.
            HostContext.getContext().getContentResolver().call(uri, "register", null, bundle);
        } catch (Throwable e) {
            AppLogger.e(e);
        }
    }

    @Override
    public void resetInstrumentation() {
        // Delegates the reset to InstrumentationHook, always passing true.
        InstrumentationHook.reset(true);
    }

    @Override
    public int getSDKVersionCode() {
        // Must stay equal to nowVersionCode in CalviTia.checkSdkVersion, or upgrade and downgrade
        // detection compares mismatched values.
        return 11117;
    }

    @Override
    public String getSDKVersionName() {
        // Must stay equal to nowVersionName in CalviTia.checkSdkVersion.
        return "1.1.1-alpha17-media";
    }

}
