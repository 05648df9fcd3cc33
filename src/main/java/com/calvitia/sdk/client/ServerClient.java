/*
 * Keeps one shared connection to a server that is reached through a content provider, and hands
 * out its IServerInterface. connectProvider calls the provider's "connect_provider" method, wraps
 * the binder it returns and, in the main process only, adds a death recipient and an event
 * callback and notifies the lifecycle. Calls that need the server go through getServerInterface,
 * which connects if needed and blocks until the server is prepared. The status and pid queries
 * only read the current interface.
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
 * @noinspection unused
 */
public final class ServerClient {

    /**
     * The null check and the assignment run under the class lock, so concurrent first calls create
     * only one instance.
     */
    public static ServerClient getInstance() {
        synchronized (ServerClient.class) {
            if (INSTANCE == null) {
                INSTANCE = new ServerClient();
            }
        }
        return INSTANCE;
    }

    /**
     * Built only from the server host package name plus a fixed suffix; the context argument is
     * not read.
     */
    public static String getAuthority(Context context) {
        return MainPackageEnvironment.getServerHostPkgName() + ".calvitia.provider";
    }

    public static Uri getProviderUri(Context context) {
        return getProviderUri(context, "");
    }

    /**
     * With the empty path passed by the one-argument overload, the Uri ends in a bare slash after
     * the authority.
     */
    public static Uri getProviderUri(Context context, String path) {
        String authority = getAuthority(context);
        return Uri.parse("content://" + authority + "/" + path);
    }

    /**
     * mConnecting keeps getServerInterface from starting a second connect while this one runs; any
     * Exception, such as a null Bundle, is only logged, and the flag is cleared afterwards.
     */
    public void connectProvider() {
        mConnecting = true;
        try {
            long start = SystemClock.uptimeMillis();
            Context context = HostContext.getContext();
            Uri providerUri = getProviderUri(context);

            // This is a synchronous provider call, and the returned Bundle must carry the server
            // binder under "server_interface_binder".
            Bundle bundle = context.getContentResolver().call(providerUri, "connect_provider", null, null);
            IBinder iBinder = bundle.getBinder("server_interface_binder");
            // When the server process dies, the recipient first notifies the lifecycle and then
            // logs the provider Uri and the process name.
            if (HostContext.isMainProcess()) {
                iBinder.linkToDeath(() -> {
                    if (mLifecycle != null) {
                        mLifecycle.onServerDisconnected();
                    }

                    AppLogger.e(providerUri + "\n" +
                            "┌---------------------------------\n" +
                            "│[" + HostContext.getProcessName() + "] server provider died !\n" +
                            "└---------------------------------"
                    );
                }, 0);
            }

            mServerInterface = IServerInterface.Stub.asInterface(iBinder);
            if (HostContext.isMainProcess()) {
                // Server-pushed events reach the listeners registered through addEventListener by
                // way of EventDispatcher.
                mServerInterface.addBinderEventCallback(new IBinderEventCallback.Stub() {
                    @Override
                    public void onReceivedEvent(int event, Bundle bundle) throws RemoteException {
                        EventDispatcher.dispatchEvent(event, bundle);
                    }
                });
            }

            if (HostContext.isMainProcess()) {
                if (mLifecycle != null) {
                    mLifecycle.onServerConnected();
                }
            }

            AppLogger.d("[" + HostContext.getProcessName() + "] connect provider cost " + (SystemClock.uptimeMillis() - start)
                    + "ms, thread: " + Thread.currentThread().getName());
        } catch (Exception e) {
            AppLogger.e(e);
        }
        mConnecting = false;
    }

    /**
     * Returns false when no interface is set or the remote call throws.
     */
    public boolean isServerAlive() {
        try {
            if (mServerInterface != null) {
                return mServerInterface.isAlive();
            }
        } catch (Exception ignore) {
        }
        return false;
    }

    public boolean isServerPrepared() {
        try {
            if (mServerInterface != null) {
                return mServerInterface.isPrepared();
            }
        } catch (Exception ignore) {
        }
        return false;
    }

    /**
     * Polls every millisecond and returns only once the server reports prepared, so the calling
     * thread blocks until then.
     */
    private void waitForServerPrepared() {
        long start = SystemClock.uptimeMillis();
        while (!isServerPrepared()) {
            SystemClock.sleep(1);
        }
        AppLogger.d("server client prepared " + (SystemClock.uptimeMillis() - start) + "ms");
    }

    /**
     * A null argument is ignored, so this method cannot clear an existing lifecycle.
     */
    public void setLifecycle(ServerProviderLifecycle lifecycle) {
        if (lifecycle != null) {
            this.mLifecycle = lifecycle;
        }
    }

    /**
     * Starts a connection unless one is already running, then waits; requireNonNull throws if the
     * interface is still null.
     */
    private IServerInterface getServerInterface() {
        if (!isServerPrepared()) {
            if (!mConnecting) {
                connectProvider();
            }
            waitForServerPrepared();
        }
        return Objects.requireNonNull(mServerInterface);
    }

    public int getServerPid() {
        try {
            if (mServerInterface != null) {
                return mServerInterface.getPid();
            }
        } catch (Exception ignore) {
        }
        return 0;
    }

    /**
     * @noinspection UnusedReturnValue
     */
    public IBinder getServiceBinder(String processName) {
        // Any failure, including the requireNonNull in getServerInterface, is logged and becomes a
        // null return.
        try {
            return getServerInterface().getServiceBinder(processName);
        } catch (Exception e) {
            AppLogger.e(e);
            return null;
        }
    }

    public void addEventListener(OnReceivedEventListener l) {
        EventDispatcher.addListener(l);
    }

    public void removeEventListener(OnReceivedEventListener l) {
        EventDispatcher.removeListener(l);
    }

    private static ServerClient INSTANCE;
    private ServerProviderLifecycle mLifecycle;
    private IServerInterface mServerInterface;
    private boolean mConnecting = false;
}
