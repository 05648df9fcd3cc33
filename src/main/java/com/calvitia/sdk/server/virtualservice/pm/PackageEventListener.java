/*
 * Reacts to package lifecycle callbacks from the virtual package manager. After an install it
 * registers the package with the service and broadcasts the rewritten added and replaced actions.
 * After an uninstall it removes the package, broadcasts the rewritten removal actions and clears
 * per-uid permission, job and keystore state. Install, install failure, uninstall and a plain
 * extras callback each build a Bundle and pass it with a numeric event code to
 * com.calvitia.sdk.server.Application.Activity, but only when ConfigurationManagerService reports
 * that code as subscribed.
 */
package com.calvitia.sdk.server.virtualservice.pm;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.calvitia.sdk.context.IntentActionRules;
import com.calvitia.sdk.context.HostContext;
import com.calvitia.sdk.model.NewInstallConfig;
import com.calvitia.sdk.model.ResultParcel;
import com.calvitia.sdk.model.ResultParcelException;
import com.calvitia.sdk.server.customservice.config.ConfigurationManagerService;
import com.calvitia.sdk.server.virtualservice.job.LiteJobSchedulerService;
import com.calvitia.sdk.server.virtualservice.permission.VirtualPermissionManagerService;
import com.calvitia.sdk.server.virtualservice.security.LiteKeystoreService;
import com.calvitia.sdk.provider.ProviderDatabase;
import com.calvitia.sdk.utils.BundleUtils;

class PackageEventListener implements Fragment.Activity {

    /**
     * Service given at construction; installs add the package record to it and uninstalls remove
     * the package by name.
     */
    final VirtualPackageManagerService service;

    PackageEventListener(VirtualPackageManagerService service) {
        this.service = service;
    }

    @Override
    public void TaskDescription(Bundle extras) {
        // The extras bundle is forwarded unchanged under code 1011, with no keys added.
        if (ConfigurationManagerService.getDefault().isEventSubscribed(1011))
            com.calvitia.sdk.server.Application
                    .Activity(1011, extras);
    }

    @Override
    public void Application(PackageRecord packageInfo, NewInstallConfig config,
                            boolean replaced) {
        // The package is handed to the service before any broadcast is sent.
        service.addEventSubscriber(packageInfo);
        // Action names pass through IntentActionRules.rewriteName, and the data is a package URI
        // such as "package:com.example.app".
        Intent intent = new Intent(
                IntentActionRules.rewriteName(Intent.ACTION_PACKAGE_ADDED));
        intent.setData(Uri.parse("package:" + packageInfo.packageName));
        HostContext.getContext().sendBroadcast(intent);
        // A replacing install sends both broadcasts, ADDED first and REPLACED second.
        if (replaced) {
            Intent packageReplaced = new Intent(
                    IntentActionRules.rewriteName(Intent.ACTION_PACKAGE_REPLACED));
            packageReplaced.setData(Uri.parse("package:" + packageInfo.packageName));
            HostContext.getContext().sendBroadcast(packageReplaced);
        }
        if (ConfigurationManagerService.getDefault().isEventSubscribed(1000)) {
            Bundle event = new Bundle();
            event.putString("package_name", packageInfo.packageName);
            // The "referrer" key carries the APK path, not an installer name.
            event.putString("referrer", packageInfo.apkPath);
            event.putBoolean("is_override", replaced);
            if (!TextUtils.isEmpty(config.getInstallerPackageName()))
                event.putString("installer_package_name", config.getInstallerPackageName());
            // Config extras are merged last; Bundle.putAll replaces existing keys, so an extra
            // named "package_name" would overwrite the value set above.
            Bundle extras = BundleUtils.stringMapToBundle(config.getExtras());
            if (extras != null)
                event.putAll(extras);
            com.calvitia.sdk.server.Application
                    .Activity(1000, event);
        }
    }

    @Override
    public void Activity(Throwable e, NewInstallConfig config) {
        // A null throwable produces no event; the message itself may be null.
        if (e != null
                && ConfigurationManagerService.getDefault().isEventSubscribed(1001)) {
            Bundle event = new Bundle();
            event.putString("message", e.getMessage());
            // Only a ResultParcelException contributes a result code and its data bundle; other
            // throwables yield just the message.
            if (e instanceof ResultParcelException) {
                ResultParcel result = ((ResultParcelException) e).getResult();
                if (result != null) {
                    event.putInt("code", result.getCode());
                    Bundle data = result.getData();
                    if (data != null)
                        event.putAll(data);
                }
            }
            // Unlike the install path, config may be null here and is then skipped.
            if (config != null) {
                Bundle stringMapToBundle = BundleUtils.stringMapToBundle(config.getExtras());
                if (stringMapToBundle != null)
                    event.putAll(stringMapToBundle);
            }
            com.calvitia.sdk.server.Application
                    .Activity(1001, event);
        }
    }

    @Override
    public void Activity(String packageName, int uid) {
        service.removePackage(packageName);
        Intent intent = new Intent(
                IntentActionRules.rewriteName(Intent.ACTION_PACKAGE_REMOVED));
        intent.setData(Uri.parse("package:" + packageName));
        HostContext.getContext().sendBroadcast(intent);

        Intent fullRemoved = new Intent(
                IntentActionRules.rewriteName(Intent.ACTION_PACKAGE_FULLY_REMOVED));
        fullRemoved.setData(Uri.parse("package:" + packageName));
        HostContext.getContext().sendBroadcast(fullRemoved);

        VirtualPermissionManagerService.getDefault().onPackageUninstalled(packageName);
        // Jobs and keystore mappings are cleared only when ProviderDatabase no longer reports the
        // uid as used, so a uid still in use keeps them.
        if (!ProviderDatabase.getInstance().isUidUsed(uid)) {
            LiteJobSchedulerService.getDefault().cancelAll(uid);
            LiteKeystoreService.getDefault().deleteKeystoreMappingWithUid(uid);
        }
        if (ConfigurationManagerService.getDefault().isEventSubscribed(1002)) {
            Bundle event = new Bundle();
            event.putString("package_name", packageName);
            com.calvitia.sdk.server.Application
                    .Activity(1002, event);
        }
    }
}
