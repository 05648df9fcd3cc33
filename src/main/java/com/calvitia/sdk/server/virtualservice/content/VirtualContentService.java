package com.calvitia.sdk.server.virtualservice.content;

import android.accounts.Account;
import android.content.ComponentName;
import android.content.ISyncStatusObserver;
import android.content.PeriodicSync;
import android.content.SyncAdapterType;
import android.content.SyncInfo;
import android.content.SyncRequest;
import android.content.SyncStatusInfo;
import android.database.IContentObserver;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import com.calvitia.sdk.context.HostContext;
import com.calvitia.sdk.logger.AppLogger;

import java.util.ArrayList;
import java.util.List;

/**
 * The content service of the virtual apps: their content observers, told of the changes that they
 * notify, and their sync settings and requests (SyncManager).
 */
public class VirtualContentService extends IContentService.Stub {
    /** The user of the calls that name none. */
    static final int DEFAULT_USER = 0;
    private static VirtualContentService sInstance;

    /** One registered observer. */
    private static final class ObserverEntry implements IBinder.DeathRecipient {
        final Uri uri;
        final boolean notifyForDescendants;
        final IContentObserver observer;
        final int userId;
        final List<ObserverEntry> owner;

        ObserverEntry(Uri uri, boolean notifyForDescendants, IContentObserver observer, int userId, List<ObserverEntry> owner) {
            this.uri = uri;
            this.notifyForDescendants = notifyForDescendants;
            this.observer = observer;
            this.userId = userId;
            this.owner = owner;
        }

        @Override
        public void binderDied() {
            synchronized (owner) {
                owner.remove(this);
            }
        }
    }

    private final List<ObserverEntry> observers = new ArrayList<>();
    final SyncManager syncManager = new SyncManager(HostContext.getContext());

    public static VirtualContentService getDefault() {
        synchronized (VirtualContentService.class) {
            if (sInstance == null) {
                sInstance = new VirtualContentService();
            }
            return sInstance;
        }
    }

    @Override
    public void registerContentObserver(Uri uri, boolean notifyForDescendants, IContentObserver observer, int userHandle, int targetSdkVersion) throws RemoteException {
        if (uri == null || observer == null) {
            throw new IllegalArgumentException("uri and observer must be given");
        }
        ObserverEntry entry = new ObserverEntry(uri, notifyForDescendants, observer, userHandle, observers);
        observer.asBinder().linkToDeath(entry, 0);
        synchronized (observers) {
            observers.add(entry);
        }
    }

    @Override
    public void unregisterContentObserver(IContentObserver observer) {
        if (observer == null) {
            return;
        }
        synchronized (observers) {
            for (int i = observers.size() - 1; i >= 0; i--) {
                ObserverEntry entry = observers.get(i);
                if (entry.observer.asBinder() == observer.asBinder()) {
                    observers.remove(i);
                    entry.observer.asBinder().unlinkToDeath(entry, 0);
                }
            }
        }
    }

    /**
     * Tells the observers of uri, of its ancestors that watch descendants, and of its descendants;
     * the notifying observer only when it wants its own changes.
     */
    @Override
    public void notifyChange(Uri uri, IContentObserver observer, boolean observerWantsSelfNotifications, boolean syncToNetwork, int userHandle, int targetSdkVersion) {
        IBinder self = observer == null ? null : observer.asBinder();
        List<ObserverEntry> targets = new ArrayList<>();
        synchronized (observers) {
            for (ObserverEntry entry : observers) {
                if (entry.userId != userHandle && entry.userId >= 0 && userHandle >= 0) {
                    continue;
                }
                boolean isSelf = entry.observer.asBinder() == self;
                if ((isSelf && !observerWantsSelfNotifications) || !covers(entry, uri)) {
                    continue;
                }
                targets.add(entry);
            }
        }
        for (ObserverEntry entry : targets) {
            try {
                entry.observer.onChange(entry.observer.asBinder() == self, uri, userHandle);
            } catch (RemoteException e) {
                AppLogger.w("content observer gone " + entry.uri, e);
            }
        }
        if (syncToNetwork) {
            syncManager.Activity(null, userHandle, -1, uri.getAuthority(), new Bundle(), 0L, 0L, false);
        }
    }

    private static boolean covers(ObserverEntry entry, Uri changed) {
        if (!String.valueOf(entry.uri.getAuthority()).equals(String.valueOf(changed.getAuthority()))) {
            return false;
        }
        List<String> watched = entry.uri.getPathSegments();
        List<String> path = changed.getPathSegments();
        int common = Math.min(watched.size(), path.size());
        if (!watched.subList(0, common).equals(path.subList(0, common))) {
            return false;
        }
        // The same uri and every descendant of the changed uri are told; an ancestor only if it
        // watches descendants.
        return watched.size() >= path.size() || entry.notifyForDescendants;
    }

    @Override
    public void requestSync(Account account, String authority, Bundle extras) {
        syncManager.Activity(account, DEFAULT_USER, -1, authority, extras, 0L, 0L, false);
    }

    @Override
    public void sync(SyncRequest request) {
        if (request.isPeriodic()) {
            addPeriodicSync(request.getAccount(), request.getProvider(), request.getBundle(), request.getSyncRunTime());
        } else {
            requestSync(request.getAccount(), request.getProvider(), request.getBundle());
        }
    }

    @Override
    public void cancelSync(Account account, String authority, ComponentName cname) {
        syncManager.cancelSync(account, authority, DEFAULT_USER);
    }

    /** No sync adapter of a virtual app is registered here. */
    @Override
    public SyncAdapterType[] getSyncAdapterTypes() {
        return new SyncAdapterType[0];
    }

    @Override
    public SyncStatusInfo getSyncStatus(Account account, String authority, ComponentName cname) {
        return syncManager.getSyncStatus(account, authority, DEFAULT_USER);
    }

    @Override
    public boolean getSyncAutomatically(Account account, String authority) {
        return syncManager.getStorage().getSyncAutomatically(account, authority, DEFAULT_USER);
    }

    @Override
    public void setSyncAutomaticallyAsUser(Account account, String authority, boolean sync, int userId) {
        syncManager.getStorage().setSyncAutomatically(account, authority, userId, sync);
    }

    @Override
    public void addPeriodicSync(Account account, String authority, Bundle extras, long pollFrequency) {
        syncManager.getStorage().addPeriodicSync(new PeriodicSync(account, authority, extras, pollFrequency), DEFAULT_USER);
    }

    @Override
    public void addStatusChangeListener(int mask, ISyncStatusObserver callback) {
        syncManager.getStorage().addStatusChangeListener(mask, callback);
    }

    @Override
    public void removeStatusChangeListener(ISyncStatusObserver callback) {
        syncManager.getStorage().removeStatusChangeListener(callback);
    }

    @Override
    public void removePeriodicSync(Account account, String authority, Bundle extras) {
        syncManager.getStorage().removePeriodicSync(account, authority, extras, DEFAULT_USER);
    }

    @Override
    public List<PeriodicSync> getPeriodicSyncs(Account account, String authority, ComponentName cname) {
        return syncManager.getStorage().getPeriodicSyncs(account, authority, DEFAULT_USER);
    }

    @Override
    public int getIsSyncableAsUser(Account account, String authority, int userId) {
        return syncManager.getStorage().getIsSyncable(account, authority, userId);
    }

    @Override
    public void setIsSyncable(Account account, String authority, int syncable) {
        syncManager.getStorage().setIsSyncable(account, authority, DEFAULT_USER, syncable);
    }

    @Override
    public boolean getMasterSyncAutomaticallyAsUser(int userId) {
        return syncManager.getStorage().getMasterSyncAutomatically(userId);
    }

    @Override
    public void setMasterSyncAutomaticallyAsUser(boolean flag, int userId) {
        syncManager.getStorage().setMasterSyncAutomatically(flag, userId);
    }

    /** No sync runs here, so none is active. */
    @Override
    public boolean isSyncActive(Account account, String authority, ComponentName cname) {
        return false;
    }

    @Override
    public boolean isSyncPending(Account account, String authority, ComponentName cname) {
        return syncManager.isPending(account, authority, DEFAULT_USER);
    }

    @Override
    public List<SyncInfo> getCurrentSyncs() {
        return getCurrentSyncsAsUser(DEFAULT_USER);
    }

    @Override
    public List<SyncInfo> getCurrentSyncsAsUser(int userId) {
        return new ArrayList<>();
    }
}
