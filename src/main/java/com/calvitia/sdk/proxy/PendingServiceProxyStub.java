/*
 * A service that takes start commands, parses the wrapped intent on the shared executor and asks
 * the virtual activity manager to start the target service for the recorded user. START_NOT_STICKY
 * keeps the system from restarting it with a null intent after it is killed.
 */
package com.calvitia.sdk.proxy;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.calvitia.sdk.core.ExecutorProvider;
import com.calvitia.sdk.internal.ProxyIntentInfo;
import com.calvitia.sdk.server.virtualservice.am.VirtualActivityManagerService;

import java.util.concurrent.ExecutorService;

public class PendingServiceProxyStub extends Service {
    private final ExecutorService mExecutor = ExecutorProvider.getExecutor();

    @Override
    public IBinder onBind(Intent intent) {
        // Мы работаем через Intent, а не через биндинг
        return null;
    }

    @Override
    public int onStartCommand(final Intent intent, int flags, int startId) {
        mExecutor.execute(() -> handleStart(intent));
        return Service.START_NOT_STICKY;
    }

    private void handleStart(Intent intent) {
        ProxyIntentInfo pkg = null;
        try {
            pkg = ProxyIntentInfo.parse(intent, false);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        if (pkg != null && pkg.userId != -1) {
            VirtualActivityManagerService.getDefault().startService(this, pkg.proxyIntent);
            // stopSelf runs only after a successful parse. When parsing fails or userId is -1, the
            // stub stays running.
            stopSelf();
        }
    }
}
