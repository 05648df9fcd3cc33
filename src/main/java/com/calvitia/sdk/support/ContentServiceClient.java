/*
 * Singleton client that forwards content-observer and sync-adapter calls to a remote
 * IContentService obtained from the inherited getService() and cast to that interface. asInterface
 * turns a raw binder into that typed proxy through the generated Stub, so the base class can hand
 * back a usable service. Every forwarding method catches any exception, logs it through AppLogger
 * and falls back to a default: nothing for void calls, null for arrays and status objects, false
 * for booleans, 0 for ints and a new empty list for lists. Observer calls append the host target
 * SDK version, while several sync settings go through the AsUser variants with the current user id
 * from UserIdHelper.
 */
package com.calvitia.sdk.support;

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
import android.os.IInterface;

import com.calvitia.sdk.client.virtualservice.Application;
import com.calvitia.sdk.context.HostContext;
import com.calvitia.sdk.logger.AppLogger;
import com.calvitia.sdk.server.virtualservice.content.IContentService;

import java.util.ArrayList;
import java.util.List;

public class ContentServiceClient extends Application {
    /**
     * Created lazily by getInstance and only assigned while holding the class lock.
     */
    private static ContentServiceClient sInstance;

    @Override
    public IInterface asInterface(IBinder binder) {
        // Delegates to toContentService so the base class receives the typed IContentService
        // proxy.
        return toContentService(binder);
    }

    /**
     * Locking on the class object means two threads racing on the first call still produce one
     * instance; the return reads the field after the lock is released.
     */
    public static ContentServiceClient getInstance() {
        synchronized (ContentServiceClient.class) {
            if (sInstance == null) {
                sInstance = new ContentServiceClient();
            }
        }
        return sInstance;
    }

    private ContentServiceClient() {
        // Passes the service name "content" to the base class constructor.
        super("content");
    }

    public IContentService toContentService(IBinder binder) {
        return IContentService.Stub.asInterface(binder);
    }

    /**
     * The z and i arguments are forwarded unchanged, with the host target SDK version appended; a
     * failure is only logged, so the caller cannot tell the observer was not registered.
     */
    public void registerObserver(Uri uri, boolean z, IContentObserver iContentObserver, int i) {
        try {
            ((IContentService) getService()).registerContentObserver(uri, z, iContentObserver, i, HostContext.getTargetSdkVersion());
        } catch (Exception e) {
            AppLogger.e(e);
        }
    }

    public void unregisterObserver(IContentObserver iContentObserver) {
        try {
            ((IContentService) getService()).unregisterContentObserver(iContentObserver);
        } catch (Exception e) {
            AppLogger.e(e);
        }
    }

    /**
     * Like registerObserver, the host target SDK version is added as the last argument and
     * failures are swallowed after logging.
     */
    public void notifyChange(Uri uri, IContentObserver iContentObserver, boolean z, boolean z2, int i) {
        try {
            ((IContentService) getService()).notifyChange(uri, iContentObserver, z, z2, i, HostContext.getTargetSdkVersion());
        } catch (Exception e) {
            AppLogger.e(e);
        }
    }

    public void requestSync(Account account, String authority, Bundle bundle) {
        try {
            ((IContentService) getService()).requestSync(account, authority, bundle);
        } catch (Exception e) {
            AppLogger.e(e);
        }
    }

    public void sync(SyncRequest syncRequest) {
        try {
            ((IContentService) getService()).sync(syncRequest);
        } catch (Exception e) {
            AppLogger.e(e);
        }
    }

    public void cancelSync(Account account, String authority, ComponentName componentName) {
        try {
            ((IContentService) getService()).cancelSync(account, authority, componentName);
        } catch (Exception e) {
            AppLogger.e(e);
        }
    }

    /**
     * Returns null when the remote call throws, so callers must check for null before iterating.
     */
    public SyncAdapterType[] getSyncAdapterTypes() {
        try {
            return ((IContentService) getService()).getSyncAdapterTypes();
        } catch (Exception e) {
            AppLogger.e(e);
            return null;
        }
    }

    /**
     * Returns null on failure, indistinguishable from a service that has no status to report.
     */
    public SyncStatusInfo getSyncStatus(Account account, String authority, ComponentName componentName) {
        try {
            return ((IContentService) getService()).getSyncStatus(account, authority, componentName);
        } catch (Exception e) {
            AppLogger.e(e);
            return null;
        }
    }

    /**
     * A logged failure yields false, which looks the same as sync being off.
     */
    public boolean getSyncAutomatically(Account account, String authority) {
        try {
            return ((IContentService) getService()).getSyncAutomatically(account, authority);
        } catch (Exception e) {
            AppLogger.e(e);
            return false;
        }
    }

    /**
     * Uses the AsUser variant with the current user id, whereas requestSync and addPeriodicSync
     * forward no user at all.
     */
    public void setSyncAutomatically(Account account, String authority, boolean sync) {
        try {
            ((IContentService) getService()).setSyncAutomaticallyAsUser(account, authority, sync, com.calvitia.sdk.proxy.UserIdHelper.getUserId());
        } catch (Exception e) {
            AppLogger.e(e);
        }
    }

    public void addPeriodicSync(Account account, String authority, Bundle extras, long pollFrequency) {
        try {
            ((IContentService) getService()).addPeriodicSync(account, authority, extras, pollFrequency);
        } catch (Exception e) {
            AppLogger.e(e);
        }
    }

    public void addStatusChangeListener(int mask, ISyncStatusObserver callback) {
        try {
            ((IContentService) getService()).addStatusChangeListener(mask, callback);
        } catch (Exception e) {
            AppLogger.e(e);
        }
    }

    public void removeStatusChangeListener(ISyncStatusObserver callback) {
        try {
            ((IContentService) getService()).removeStatusChangeListener(callback);
        } catch (Exception e) {
            AppLogger.e(e);
        }
    }

    public void removePeriodicSync(Account account, String authority, Bundle extras) {
        try {
            ((IContentService) getService()).removePeriodicSync(account, authority, extras);
        } catch (Exception e) {
            AppLogger.e(e);
        }
    }

    /**
     * On failure a new empty list is returned, the same as a reply with no periodic syncs.
     */
    public List<PeriodicSync> getPeriodicSyncs(Account account, String authority, ComponentName component) {
        try {
            return ((IContentService) getService()).getPeriodicSyncs(account, authority, component);
        } catch (Exception e) {
            AppLogger.e(e);
            return new ArrayList<>();
        }
    }

    /**
     * Reads through the AsUser variant for the current user; a failure returns 0, which is also a
     * value the service itself can return.
     */
    public int getIsSyncable(Account account, String authority) {
        try {
            return ((IContentService) getService()).getIsSyncableAsUser(account, authority, com.calvitia.sdk.proxy.UserIdHelper.getUserId());
        } catch (Exception e) {
            AppLogger.e(e);
            return 0;
        }
    }

    public void setIsSyncable(Account account, String authority, int syncable) {
        try {
            ((IContentService) getService()).setIsSyncable(account, authority, syncable);
        } catch (Exception e) {
            AppLogger.e(e);
        }
    }

    /**
     * Reads the master setting for the current user id and falls back to false on failure.
     */
    public boolean getMasterSyncAutomatically() {
        try {
            return ((IContentService) getService()).getMasterSyncAutomaticallyAsUser(com.calvitia.sdk.proxy.UserIdHelper.getUserId());
        } catch (Exception e) {
            AppLogger.e(e);
            return false;
        }
    }

    /**
     * Writes the master setting for the current user id only.
     */
    public void setMasterSyncAutomatically(boolean flag) {
        try {
            ((IContentService) getService()).setMasterSyncAutomaticallyAsUser(flag, com.calvitia.sdk.proxy.UserIdHelper.getUserId());
        } catch (Exception e) {
            AppLogger.e(e);
        }
    }

    /**
     * Failure returns false, which reads as "not active".
     */
    public boolean isSyncActive(Account account, String authority, ComponentName cname) {
        try {
            return ((IContentService) getService()).isSyncActive(account, authority, cname);
        } catch (Exception e) {
            AppLogger.e(e);
            return false;
        }
    }

    /**
     * Failure returns false, which reads as "not pending".
     */
    public boolean isSyncPending(Account account, String authority, ComponentName cname) {
        try {
            return ((IContentService) getService()).isSyncPending(account, authority, cname);
        } catch (Exception e) {
            AppLogger.e(e);
            return false;
        }
    }

    public List<SyncInfo> getCurrentSyncs() {
        try {
            return ((IContentService) getService()).getCurrentSyncs();
        } catch (Exception e) {
            AppLogger.e(e);
            return new ArrayList<>();
        }
    }

    /**
     * Returns a raw List from the AsUser call for the current user, or a new empty list on
     * failure.
     */
    public List getCurrentSyncsAsUser() {
        try {
            return ((IContentService) getService()).getCurrentSyncsAsUser(com.calvitia.sdk.proxy.UserIdHelper.getUserId());
        } catch (Exception e) {
            AppLogger.e(e);
            return new ArrayList<>();
        }
    }
}
