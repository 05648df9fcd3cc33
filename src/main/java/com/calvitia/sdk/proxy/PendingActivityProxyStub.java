/*
 * This activity finishes at once and hands a copy of its launch intent to the shared executor.
 * There, ProxyIntentInfo.parse extracts the wrapped intent, user id, caller binder and options,
 * and the virtual activity manager resolves and starts the target activity. Nothing is started
 * when parsing throws, returns null or reports userId -1.
 */
package com.calvitia.sdk.proxy;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;

import com.calvitia.sdk.core.ExecutorProvider;
import com.calvitia.sdk.internal.ProxyIntentInfo;
import com.calvitia.sdk.logger.AppLogger;
import com.calvitia.sdk.server.virtualservice.am.VirtualActivityManagerService;
import com.calvitia.sdk.utils.PrintUtils;

import java.util.concurrent.ExecutorService;

public class PendingActivityProxyStub extends android.app.Activity {
    private final ExecutorService mExecutor = ExecutorProvider.getExecutor();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.finish();

        // The intent is copied before onCreate returns so the background task does not touch the
        // activity's own intent after finish.
        final Intent intent = new Intent(getIntent());
        mExecutor.execute(() -> {
            startActivityFromIntent(intent);
        });
    }

    private void startActivityFromIntent(Intent intent) {
        ProxyIntentInfo p = null;
        try {
            p = ProxyIntentInfo.parse(intent, true);
        } catch (Throwable e) {
            AppLogger.w(e);
        }
        if (p != null && p.userId != -1) {
            // Resolved for the user recorded in the info; the start below names the package that made the pending intent.
            ActivityInfo info = VirtualActivityManagerService.getDefault().resolveActivityInfo(p.proxyIntent, 0, p.userId);
            if (info == null) {
                AppLogger.e("failed to resolve intent: " + intent);
                return;
            }
            if (p.callerBinder != null) {
                // This check runs on the executor thread. When the stub is not the task root, the
                // start keeps the caller binder and request code so a result can route back;
                // otherwise it opens a new task with no caller and requestCode -1.
                if (!isTaskRoot()) {
                    VirtualActivityManagerService.getDefault().startActivity(p.proxyIntent, info, p.callerBinder, p.options, null, p.requestCode, p.targetPkg);
                } else {
                    p.proxyIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    VirtualActivityManagerService.getDefault().startActivity(p.proxyIntent, info, null, p.options, null, -1, p.targetPkg);
                }
            } else {
                // Without a caller binder there is nothing to return a result to, so the start
                // always uses a new task.
                p.proxyIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                VirtualActivityManagerService.getDefault().startActivity(p.proxyIntent, info, null, p.options, null, -1, p.targetPkg);
            }
        }
        // Logging runs even when parsing failed or nothing was started.
        if (AppLogger.isCanPrintln()) {
            AppLogger.d(this + ((PrintUtils.toPrintString(intent))));
        }
    }
}
