/*
 * Listens for system package broadcasts and, when a package is fully removed, uninstalls from the
 * virtual package manager every package that lists it as referrer. onReceive keeps only intents
 * whose data is a package-scheme URI with a non-empty name, then dispatches by action. Removal
 * work is posted to a background handler thread, so the uninstall loop runs off the thread that
 * delivers the broadcast. Added packages go to an empty handler.
 */
package com.calvitia.sdk.internal;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Binder;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.SystemClock;
import android.text.TextUtils;

import com.calvitia.sdk.logger.AppLogger;
import com.calvitia.sdk.server.virtualservice.pm.VirtualPackageManagerService;

import java.util.List;

/**
 * 监听包变化
 * fully_removed -> 卸载以该包为 referrer 的应用
 */
public class PackageChangeReceiver extends BroadcastReceiver {

    /**
     * Created by getHandler on the first removal and reused for every later one.
     */
    private Handler workHandler;

    /**
     * Returns the cached handler, or starts a named HandlerThread and binds a new handler to its
     * looper.
     */
    private Handler getHandler() {
        if (workHandler != null) {
            return workHandler;
        }
        HandlerThread thread = new HandlerThread("lite-package-removed-thread");
        thread.start();
        workHandler = new Handler(thread.getLooper());
        return workHandler;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) {
            return;
        }
        // Logs the calling pid from Binder next to the intent.
        AppLogger.d("package change receive -> " + intent + ", calling = " + Binder.getCallingPid());
        try {
            String action = intent.getAction();
            Uri uri = intent.getData();
            // Only package: URIs carry the package name as their scheme-specific part; any other
            // intent is dropped here.
            if (uri == null || !"package".equals(uri.getScheme())) {
                return;
            }
            String packName = uri.getSchemeSpecificPart();
            if (TextUtils.isEmpty(packName)) {
                return;
            }
            // ACTION_PACKAGE_FULLY_REMOVED is not sent when an update replaces a package, so
            // referrer cleanup runs only on a real uninstall; other actions are ignored.
            if (Intent.ACTION_PACKAGE_ADDED.equals(action)) {
                onPackageAdded(packName);
            } else if (Intent.ACTION_PACKAGE_FULLY_REMOVED.equals(action)) {
                onPackageRemoved(packName);
            }
        } catch (Exception e) {
            // Exceptions are logged and swallowed so they never escape onReceive.
            AppLogger.e("package change receive failed", e);
        }
    }

    private void onPackageAdded(String packName) {

    }

    private void onPackageRemoved(String packName) {
        // Looks up every package whose referrer is the removed one, uninstalls each with the flag
        // set to true, and logs the list with the elapsed uptime in milliseconds.
        getHandler().post(() -> {
            long st = SystemClock.uptimeMillis();
            List<String> packList = VirtualPackageManagerService.getDefault().getNamesForReferrer(packName);
            for (String i : packList) {
                VirtualPackageManagerService.getDefault().uninstallPackage(i, true);
            }
            AppLogger.d("package change receive removed -> referrer = " + packName + ", uninstall = " + packList + ", " + (SystemClock.uptimeMillis() - st) + "");
        });
    }

}
