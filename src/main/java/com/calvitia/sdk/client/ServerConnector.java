/*
 * Keeps a process-wide connection to a server reached through a content provider call. connect
 * fetches a binder from the provider and wraps it as IServerInterface. In the main process it also
 * watches for the binder's death, forwards server events into EventDispatcher and notifies the
 * lifecycle. getServerInterface connects if needed, then blocks until the server reports prepared.
 * isServerAlive, isServerPrepared and getServerPid never connect and report false or 0 instead.
 */
package com.calvitia.sdk.client;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.os.SystemClock;

import com.calvitia.sdk.application.ServerProviderLifecycle;
import com.calvitia.sdk.context.HostContext;
import com.calvitia.sdk.context.MainPackageEnvironment;
import com.calvitia.sdk.event.IBinderEventCallback;
import com.calvitia.sdk.event.OnReceivedEventListener;
import com.calvitia.sdk.logger.AppLogger;
import com.calvitia.sdk.server.IServerInterface;

import java.util.Objects;

/**
 * Connects a host process to the server provider
 */
public final class ServerConnector {
    private static ServerConnector instance;
    private ServerProviderLifecycle lifecycle;
    /**
     * True only while connect runs, and reset even after a failure because the catch absorbs it.
     * getServerInterface checks it so it does not start a second connect.
     */
    private boolean connecting;
    private IServerInterface serverInterface;

    public static ServerConnector getInstance() {
        synchronized (ServerConnector.class) {
            if (null == instance) {
                instance = new ServerConnector();
            }
        }
        return instance;
    }

    public void connect() {
        connecting = true;
        try {
            long d = SystemClock.uptimeMillis();
            Context hostContext = HostContext.getContext();
            Uri uri = getContentUri(hostContext);
            // Calls provider method connect_provider and takes the binder stored under
            // server_interface_binder. Any failure here, including a null Bundle, ends in the
            // catch and leaves serverInterface as it was.
            IBinder binder = hostContext.getContentResolver()
                    .call(uri, "connect_provider", null, null)
                    .getBinder("server_interface_binder");
            if (HostContext.isMainProcess()) {
                // The death recipient tells the lifecycle the server disconnected and logs which
                // process saw it.
                binder.linkToDeath(() -> {
                    if (null != lifecycle) {
                        lifecycle.onServerDisconnected();
                    }
                    AppLogger.e(uri + "\n"
                            + "┌---------------------------------\n"
                            + "│["
                            + HostContext.getProcessName()
                            + "] server provider died !\n"
                            + "└---------------------------------"
                    );
                }, 0);
            }
            serverInterface = IServerInterface.Stub.asInterface(binder);
            if (HostContext.isMainProcess()) {
                // Server events reach the main process through this callback and are passed to
                // EventDispatcher, which picks a thread per event type.
                serverInterface.addBinderEventCallback(new IBinderEventCallback.Stub() {
                    @Override
                    public void onReceivedEvent(int type, Bundle data) throws RemoteException {
                        EventDispatcher.dispatchEvent(type, data);
                    }
                });
            }
            if (HostContext.isMainProcess()) {
                if (null != lifecycle) {
                    lifecycle.onServerConnected();
                }
            }
            AppLogger.d("[" + HostContext.getProcessName() + "] "
                    + "connect provider cost " + (SystemClock.uptimeMillis() - d) + "ms"
                    + ", thread: " + Thread.currentThread().getName()
            );
        } catch (Exception e) {
            AppLogger.e(e);
        }
        connecting = false;
    }

    public boolean isServerAlive() {
        try {
            return (null != serverInterface) && serverInterface.isAlive();
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 服务端是否准备就绪
     */
    public boolean isServerPrepared() {
        try {
            return (null != serverInterface) && serverInterface.isPrepared();
        } catch (Exception e) {
            return false;
        }
    }

    private void waitForPrepared() {
        long d = SystemClock.uptimeMillis();
        // Polls every millisecond with no timeout. Any exception inside isServerPrepared counts as
        // not prepared, so the caller keeps waiting.
        while (!isServerPrepared()) {
            SystemClock.sleep(1);
        }
        AppLogger.d("server client prepared " + (SystemClock.uptimeMillis() - d) + "ms");
    }

    public void setLifecycle(ServerProviderLifecycle lifecycle) {
        if (null != lifecycle) {
            this.lifecycle = lifecycle;
        }
    }

    /**
     * If another thread is already connecting, this thread skips connect and only waits.
     */
    private IServerInterface getServerInterface() {
        if (!isServerPrepared()) {
            if (!connecting) {
                connect();
            }
            waitForPrepared();
        }
        return Objects.requireNonNull(serverInterface);
    }

    /**
     * Returns 0 when not connected or when the call fails.
     */
    public int getServerPid() {
        try {
            if (null != serverInterface) {
                return serverInterface.getPid();
            }
        } catch (Exception ignore) {
        }
        return 0;
    }

    public IBinder getServiceBinder(String innerPkgName) {
        try {
            // May block in getServerInterface until the server is prepared. On any failure it logs
            // and returns null.
            return getServerInterface().getServiceBinder(innerPkgName);
        } catch (Exception e) {
            AppLogger.e(e);
            return null;
        }
    }

    public void addEventListener(OnReceivedEventListener listener) {
        EventDispatcher.addListener(listener);
    }

    public void removeEventListener(OnReceivedEventListener listener) {
        EventDispatcher.removeListener(listener);
    }

    /**
     * Example: a server host package com.example.host gives the authority
     * com.example.host.calvitia.provider.
     */
    public static String getAuthority(Context context) {
        return MainPackageEnvironment.getServerHostPkgName() + ".calvitia.provider";
    }

    public static Uri getContentUri(Context context) {
        return getContentUri(context, "");
    }

    public static Uri getContentUri(Context context, String path) {
        return Uri.parse("content://" + getAuthority(context) + "/" + path);
    }
}
