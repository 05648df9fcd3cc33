package com.calvitia.sdk.u406u4c0u4cf;

import android.accounts.Account;
import android.content.ISyncStatusObserver;
import android.content.PeriodicSync;
import android.content.SyncAdapterType;
import android.content.SyncInfo;
import android.content.SyncRequest;
import android.content.SyncStatusInfo;
import android.database.IContentObserver;
import android.os.IInterface;

import com.calvitia.sdk.context.HostContext;
import com.calvitia.sdk.logger.AppLogger;
import com.calvitia.sdk.server.virtualservice.content.IContentService;

import java.util.ArrayList;
import java.util.List;

public class ViewStructure extends com.calvitia.sdk.client.virtualservice.Application {
    private static ViewStructure sInstance;

    @Override
    public IInterface asInterface(android.os.IBinder binder) {
        return Application(binder);
    }

    public static ViewStructure Activity() {
        synchronized (ViewStructure.class) {
            if (sInstance == null) {
                sInstance = new ViewStructure();
            }
        }
        return sInstance;
    }

    private ViewStructure() {
        super("content");
    }

    public IContentService Application(android.os.IBinder iBinder) {
        return IContentService.Stub.asInterface(iBinder);
    }

    public void StateListAnimator(android.net.Uri uri, boolean z, IContentObserver iContentObserver, int i) {
        try {
            ((IContentService) getService()).registerContentObserver(uri, z, iContentObserver, i, HostContext.getTargetSdkVersion());
        } catch (Exception e) {
            AppLogger.e(e);
        }
    }

    public void ActionBar(IContentObserver iContentObserver) {
        try {
            ((IContentService) getService()).unregisterContentObserver(iContentObserver);
        } catch (Exception e) {
            AppLogger.e(e);
        }
    }

    public void TaskDescription(android.net.Uri uri, IContentObserver iContentObserver, boolean z, boolean z2, int i) {
        try {
            ((IContentService) getService()).notifyChange(uri, iContentObserver, z, z2, i, HostContext.getTargetSdkVersion());
        } catch (Exception e) {
            AppLogger.e(e);
        }
    }

    public void Application(Account account, String str, android.os.Bundle bundle) {
        try {
            ((IContentService) getService()).requestSync(account, str, bundle);
        } catch (Exception e) {
            AppLogger.e(e);
        }
    }

    public void Application(SyncRequest syncRequest) {
        try {
            ((IContentService) getService()).sync(syncRequest);
        } catch (Exception e) {
            AppLogger.e(e);
        }
    }

    public void StateListAnimator(Account account, String str, android.content.ComponentName componentName) {
        try {
            ((IContentService) getService()).cancelSync(account, str, componentName);
        } catch (Exception e) {
            AppLogger.e(e);
        }
    }

    public SyncAdapterType[] ActionBar() {
        try {
            return ((IContentService) getService()).getSyncAdapterTypes();
        } catch (Exception e) {
            AppLogger.e(e);
            return null;
        }
    }

    public SyncStatusInfo TaskDescription(Account account, String str, android.content.ComponentName componentName) {
        try {
            return ((IContentService) getService()).getSyncStatus(account, str, componentName);
        } catch (Exception e) {
            AppLogger.e(e);
            return null;
        }
    }

    public boolean ActionBar(Account account, String str) {
        try {
            return ((IContentService) getService()).getSyncAutomatically(account, str);
        } catch (Exception e) {
            AppLogger.e(e);
            return false;
        }
    }

    public void TaskDescription(Account account, String str, boolean z) {
        try {
            ((IContentService) getService()).setSyncAutomaticallyAsUser(account, str, z, com.calvitia.sdk.proxy.FragmentManager.ActionBar());
        } catch (Exception e) {
            AppLogger.e(e);
        }
    }

    public void Application(Account account, String str, android.os.Bundle bundle, long j) {
        try {
            ((IContentService) getService()).addPeriodicSync(account, str, bundle, j);
        } catch (Exception e) {
            AppLogger.e(e);
        }
    }

    public void TaskDescription(int i, ISyncStatusObserver iSyncStatusObserver) {
        try {
            ((IContentService) getService()).addStatusChangeListener(i, iSyncStatusObserver);
        } catch (Exception e) {
            AppLogger.e(e);
        }
    }

    public void Activity(ISyncStatusObserver iSyncStatusObserver) {
        try {
            ((IContentService) getService()).removeStatusChangeListener(iSyncStatusObserver);
        } catch (Exception e) {
            AppLogger.e(e);
        }
    }

    public void TaskDescription(Account account, String str, android.os.Bundle bundle) {
        try {
            ((IContentService) getService()).removePeriodicSync(account, str, bundle);
        } catch (Exception e) {
            AppLogger.e(e);
        }
    }

    public List<PeriodicSync> Activity(Account account, String str, android.content.ComponentName componentName) {
        try {
            return ((IContentService) getService()).getPeriodicSyncs(account, str, componentName);
        } catch (Exception e) {
            AppLogger.e(e);
            return new ArrayList<>();
        }
    }

    public int Activity(Account account, String str) {
        try {
            return ((IContentService) getService()).getIsSyncableAsUser(account, str, com.calvitia.sdk.proxy.FragmentManager.ActionBar());
        } catch (Exception e) {
            AppLogger.e(e);
            return 0;
        }
    }

    public void Activity(Account account, String str, int i) {
        try {
            ((IContentService) getService()).setIsSyncable(account, str, i);
        } catch (Exception e) {
            AppLogger.e(e);
        }
    }

    public boolean TaskDescription() {
        try {
            return ((IContentService) getService()).getMasterSyncAutomaticallyAsUser(com.calvitia.sdk.proxy.FragmentManager.ActionBar());
        } catch (Exception e) {
            AppLogger.e(e);
            return false;
        }
    }

    public void Activity(boolean z) {
        try {
            ((IContentService) getService()).setMasterSyncAutomaticallyAsUser(z, com.calvitia.sdk.proxy.FragmentManager.ActionBar());
        } catch (Exception e) {
            AppLogger.e(e);
        }
    }

    public boolean Application(Account account, String str, android.content.ComponentName componentName) {
        try {
            return ((IContentService) getService()).isSyncActive(account, str, componentName);
        } catch (Exception e) {
            AppLogger.e(e);
            return false;
        }
    }

    public boolean ActionBar(Account account, String str, android.content.ComponentName componentName) {
        try {
            return ((IContentService) getService()).isSyncPending(account, str, componentName);
        } catch (Exception e) {
            AppLogger.e(e);
            return false;
        }
    }

    public List<SyncInfo> StateListAnimator() {
        try {
            return ((IContentService) getService()).getCurrentSyncs();
        } catch (Exception e) {
            AppLogger.e(e);
            return new ArrayList<>();
        }
    }

    public List Application() {
        try {
            return ((IContentService) getService()).getCurrentSyncsAsUser(com.calvitia.sdk.proxy.FragmentManager.ActionBar());
        } catch (Exception e) {
            AppLogger.e(e);
            return new ArrayList<>();
        }
    }
}
