package com.calvitia.sdk.server.virtualservice.pm.installer;

import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.IPackageInstallObserver2;
import android.content.pm.IPackageInstallerCallback;
import android.content.pm.IPackageInstallerSession;
import android.content.pm.PackageInstaller;
import android.content.pm.PackageManager;
import android.os.Binder;
import android.os.Bundle;
import android.os.HandlerThread;
import android.os.RemoteCallbackList;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.SparseArray;

import com.calvitia.sdk.context.HostContext;
import com.calvitia.sdk.context.HostEnvironment;
import com.calvitia.sdk.logger.AppLogger;
import com.calvitia.sdk.server.virtualservice.pm.IPackageInstaller;

import java.io.File;
import java.io.IOException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * The package installer of the virtual apps that IPackageManager.getPackageInstaller hands out.
 * Sessions live in memory; each stages its files in its own folder and commits on the install
 * thread through VirtualPackageManagerService.installPackage.
 */
public class VirtualPackageInstallerService extends IPackageInstaller.Stub {
    private static VirtualPackageInstallerService sInstance;

    private final SparseArray<PackageInstallerSession> sessions = new SparseArray<>();
    private final RemoteCallbackList<IPackageInstallerCallback> callbacks = new RemoteCallbackList<>();
    private final Random random = new SecureRandom();
    private final HandlerThread installThread = new HandlerThread("VirtualPackageInstaller");
    private final Application internalCallback = new Application();

    private VirtualPackageInstallerService() {
        installThread.start();
    }

    public static VirtualPackageInstallerService getDefault() {
        synchronized (VirtualPackageInstallerService.class) {
            if (sInstance == null) {
                sInstance = new VirtualPackageInstallerService();
            }
            return sInstance;
        }
    }

    @Override
    public int createSession(SessionParams params, String installerPackageName, int userId) {
        int sessionId;
        synchronized (sessions) {
            File stageDir;
            do {
                sessionId = random.nextInt(Integer.MAX_VALUE - 1) + 1;
                stageDir = HostEnvironment.getPackageInstallerStageDir(sessionId);
            } while (sessions.get(sessionId) != null || stageDir.exists());
            sessions.put(sessionId, new PackageInstallerSession(internalCallback, HostContext.getContext(),
                    installThread.getLooper(), installerPackageName, sessionId, userId, Binder.getCallingUid(),
                    params, stageDir, this::getSession));
        }
        final int createdId = sessionId;
        notifyCallbacks(userId, callback -> callback.onSessionCreated(createdId));
        return sessionId;
    }

    private PackageInstallerSession getSession(int sessionId) {
        synchronized (sessions) {
            return sessions.get(sessionId);
        }
    }

    private PackageInstallerSession getExistingSession(int sessionId) {
        PackageInstallerSession session = getSession(sessionId);
        if (session == null) {
            throw new SecurityException("Caller has no access to session " + sessionId);
        }
        return session;
    }

    @Override
    public IPackageInstallerSession openSession(int sessionId) {
        PackageInstallerSession session = getExistingSession(sessionId);
        try {
            session.open();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return session;
    }

    @Override
    public SessionInfo getSessionInfo(int sessionId) {
        PackageInstallerSession session = getSession(sessionId);
        return session != null ? session.generateInfo() : null;
    }

    @Override
    public List<SessionInfo> getAllSessions(int userId) {
        return getMySessions(null, userId);
    }

    /** The user's sessions, or with an installer package only those that it created. */
    @Override
    public List<SessionInfo> getMySessions(String installerPackageName, int userId) {
        List<SessionInfo> infos = new ArrayList<>();
        synchronized (sessions) {
            for (int i = 0; i < sessions.size(); i++) {
                PackageInstallerSession session = sessions.valueAt(i);
                if (session.userId == userId && (installerPackageName == null
                        || TextUtils.equals(installerPackageName, session.installerPackageName))) {
                    infos.add(session.generateInfo());
                }
            }
        }
        return infos;
    }

    @Override
    public void abandonSession(int sessionId) throws RemoteException {
        getExistingSession(sessionId).abandon();
    }

    @Override
    public void registerCallback(IPackageInstallerCallback callback, int userId) {
        callbacks.register(callback, userId);
    }

    @Override
    public void unregisterCallback(IPackageInstallerCallback callback) {
        callbacks.unregister(callback);
    }

    private interface CallbackEvent {
        void send(IPackageInstallerCallback callback) throws RemoteException;
    }

    /** Tells the callbacks registered for the user; one that has died is skipped. */
    private void notifyCallbacks(int userId, CallbackEvent event) {
        synchronized (callbacks) {
            int count = callbacks.beginBroadcast();
            try {
                for (int i = 0; i < count; i++) {
                    if ((int) callbacks.getBroadcastCookie(i) == userId) {
                        try {
                            event.send(callbacks.getBroadcastItem(i));
                        } catch (RemoteException ignored) {
                        }
                    }
                }
            } finally {
                callbacks.finishBroadcast();
            }
        }
    }

    /**
     * What the sessions tell the installer.
     */
    public class Application {

        /** The session's progress changed. */
        public void Activity(PackageInstallerSession session, float progress) {
            notifyCallbacks(session.userId, callback -> callback.onSessionProgressChanged(session.sessionId, progress));
        }

        /** The session was sealed by its commit; sessions are not written to disk. */
        public void Activity(PackageInstallerSession session) {
        }

        /** The session got its first writer, or lost its last. */
        public void Application(PackageInstallerSession session, boolean active) {
            notifyCallbacks(session.userId, callback -> callback.onSessionActiveChanged(session.sessionId, active));
        }

        /** The session was opened for the first time; sessions are not written to disk. */
        public void ActionBar(PackageInstallerSession session) {
        }

        /** The session was installed, failed or abandoned: it is dropped. */
        public void TaskDescription(PackageInstallerSession session, boolean success) {
            synchronized (sessions) {
                sessions.remove(session.sessionId);
            }
            notifyCallbacks(session.userId, callback -> callback.onSessionFinished(session.sessionId, success));
        }
    }

    /**
     * Sends a commit's result to the IntentSender that the app gave, with the platform's
     * status extras.
     */
    public static class ActionBar extends InstallObserverHolder {
        private final Context context;
        private final IntentSender target;
        private final int sessionId;

        public ActionBar(Context context, IntentSender target, int sessionId, int userId) {
            this.context = context;
            this.target = target;
            this.sessionId = sessionId;
        }

        public IPackageInstallObserver2 Activity() {
            return getObserver();
        }

        @Override
        public void onUserAction(Intent intent) {
            Intent fillIn = new Intent();
            fillIn.putExtra(PackageInstaller.EXTRA_SESSION_ID, sessionId);
            fillIn.putExtra(PackageInstaller.EXTRA_STATUS, PackageInstaller.STATUS_PENDING_USER_ACTION);
            fillIn.putExtra(Intent.EXTRA_INTENT, intent);
            send(fillIn);
        }

        @Override
        public void onInstalled(String basePackageName, int returnCode, String msg, Bundle extras) {
            Intent fillIn = new Intent();
            fillIn.putExtra(PackageInstaller.EXTRA_PACKAGE_NAME, basePackageName);
            fillIn.putExtra(PackageInstaller.EXTRA_SESSION_ID, sessionId);
            fillIn.putExtra(PackageInstaller.EXTRA_STATUS, PackageManager.installStatusToPublicStatus(returnCode));
            fillIn.putExtra(PackageInstaller.EXTRA_STATUS_MESSAGE, PackageManager.installStatusToString(returnCode, msg));
            fillIn.putExtra(PackageInstaller.EXTRA_LEGACY_STATUS, returnCode);
            send(fillIn);
        }

        private void send(Intent fillIn) {
            try {
                target.sendIntent(context, 0, fillIn, null, null);
            } catch (IntentSender.SendIntentException e) {
                AppLogger.w(e);
            }
        }
    }
}
