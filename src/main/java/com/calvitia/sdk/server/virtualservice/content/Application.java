package com.calvitia.sdk.server.virtualservice.content;

import android.accounts.Account;
import android.content.ContentResolver;
import android.content.ISyncStatusObserver;
import android.content.PeriodicSync;
import android.os.Bundle;
import android.os.RemoteCallbackList;
import android.os.RemoteException;
import android.util.Base64;

import com.calvitia.sdk.context.HostEnvironment;
import com.calvitia.sdk.logger.AppLogger;
import com.calvitia.sdk.utils.ParcelableUtils;
import com.calvitia.sdk.utils.io.FileUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The sync settings of the virtual apps: per account and authority whether it is syncable and
 * synced automatically, its periodic syncs, and per user the master switch. A change of a setting
 * is told to the status listeners, and one that turns syncing on asks for a sync through the
 * request listener. ActionBar writes the settings to the sync directory, where they are read back
 * at start.
 */
final class Application {

    /** Asks for a sync when a setting turns syncing on. */
    interface Application_2 {
        void Application(Account account, int userId, int reason, String authority, Bundle extras);
    }

    static final int REASON_SYNC_AUTO = -5;
    static final int REASON_MASTER_SYNC_AUTO = -7;
    static final int REASON_IS_SYNCABLE = -5;

    /** The settings of one account and authority for one user. */
    static final class Authority {
        final Account account;
        final String authority;
        final int userId;
        final int id;
        int syncable = -1;
        boolean enabled;
        final List<PeriodicSync> periodicSyncs = new ArrayList<>();

        Authority(Account account, String authority, int userId, int id) {
            this.account = account;
            this.authority = authority;
            this.userId = userId;
            this.id = id;
        }
    }

    private final Map<String, Authority> authorities = new HashMap<>();
    private final Map<Integer, Boolean> masterSync = new HashMap<>();
    private final RemoteCallbackList<ISyncStatusObserver> listeners = new RemoteCallbackList<>();
    private final File file = new File(HostEnvironment.getSyncDirectory(), "accounts.json");
    private Application_2 requestListener;
    private int nextId;

    Application() {
        read();
    }

    void setOnSyncRequestListener(Application_2 listener) {
        this.requestListener = listener;
    }

    void addStatusChangeListener(int mask, ISyncStatusObserver callback) {
        listeners.register(callback, mask);
    }

    void removeStatusChangeListener(ISyncStatusObserver callback) {
        listeners.unregister(callback);
    }

    private static String key(Account account, String authority, int userId) {
        return userId + "/" + (account == null ? "" : account.type + "/" + account.name) + "/" + authority;
    }

    synchronized Authority get(Account account, String authority, int userId, boolean create) {
        String key = key(account, authority, userId);
        Authority entry = authorities.get(key);
        if (entry == null && create) {
            entry = new Authority(account, authority, userId, nextId++);
            authorities.put(key, entry);
        }
        return entry;
    }

    /** The entries of userId for account and authority, a null one matching any. */
    synchronized List<Authority> find(Account account, String authority, int userId) {
        List<Authority> found = new ArrayList<>();
        for (Authority entry : authorities.values()) {
            if (entry.userId == userId && (account == null || account.equals(entry.account))
                    && (authority == null || authority.equals(entry.authority))) {
                found.add(entry);
            }
        }
        return found;
    }

    int getIsSyncable(Account account, String authority, int userId) {
        Authority entry = get(account, authority, userId, false);
        return entry == null ? -1 : entry.syncable;
    }

    void setIsSyncable(Account account, String authority, int userId, int syncable) {
        Authority entry = get(account, authority, userId, true);
        int old = entry.syncable;
        entry.syncable = syncable < 0 ? -1 : Math.min(syncable, 1);
        if (old == entry.syncable) {
            return;
        }
        if (entry.syncable > 0) {
            requestSync(account, userId, REASON_IS_SYNCABLE, authority);
        }
        reportChange(ContentResolver.SYNC_OBSERVER_TYPE_SETTINGS);
    }

    boolean getSyncAutomatically(Account account, String authority, int userId) {
        Authority entry = get(account, authority, userId, false);
        return entry != null && entry.enabled;
    }

    void setSyncAutomatically(Account account, String authority, int userId, boolean sync) {
        Authority entry = get(account, authority, userId, true);
        if (entry.enabled == sync) {
            return;
        }
        entry.enabled = sync;
        if (sync) {
            requestSync(account, userId, REASON_SYNC_AUTO, authority);
        }
        reportChange(ContentResolver.SYNC_OBSERVER_TYPE_SETTINGS);
    }

    boolean getMasterSyncAutomatically(int userId) {
        Boolean on = masterSync.get(userId);
        return on == null || on;
    }

    void setMasterSyncAutomatically(boolean flag, int userId) {
        if (getMasterSyncAutomatically(userId) == flag) {
            return;
        }
        masterSync.put(userId, flag);
        if (flag) {
            requestSync(null, userId, REASON_MASTER_SYNC_AUTO, null);
        }
        reportChange(ContentResolver.SYNC_OBSERVER_TYPE_SETTINGS);
    }

    void addPeriodicSync(PeriodicSync sync, int userId) {
        Authority entry = get(sync.account, sync.authority, userId, true);
        synchronized (this) {
            for (int i = entry.periodicSyncs.size() - 1; i >= 0; i--) {
                if (PeriodicSync.syncExtrasEquals(entry.periodicSyncs.get(i).extras, sync.extras)) {
                    entry.periodicSyncs.remove(i);
                }
            }
            entry.periodicSyncs.add(sync);
        }
        reportChange(ContentResolver.SYNC_OBSERVER_TYPE_SETTINGS);
    }

    void removePeriodicSync(Account account, String authority, Bundle extras, int userId) {
        Authority entry = get(account, authority, userId, false);
        if (entry == null) {
            return;
        }
        synchronized (this) {
            for (int i = entry.periodicSyncs.size() - 1; i >= 0; i--) {
                if (PeriodicSync.syncExtrasEquals(entry.periodicSyncs.get(i).extras, extras)) {
                    entry.periodicSyncs.remove(i);
                }
            }
        }
        reportChange(ContentResolver.SYNC_OBSERVER_TYPE_SETTINGS);
    }

    synchronized List<PeriodicSync> getPeriodicSyncs(Account account, String authority, int userId) {
        Authority entry = get(account, authority, userId, false);
        return entry == null ? new ArrayList<>() : new ArrayList<>(entry.periodicSyncs);
    }

    private void requestSync(Account account, int userId, int reason, String authority) {
        if (requestListener != null) {
            requestListener.Application(account, userId, reason, authority, new Bundle());
        }
    }

    /** Tells each listener whose mask holds which. */
    void reportChange(int which) {
        synchronized (listeners) {
            int count = listeners.beginBroadcast();
            for (int i = 0; i < count; i++) {
                if ((((Integer) listeners.getBroadcastCookie(i)) & which) == 0) {
                    continue;
                }
                try {
                    listeners.getBroadcastItem(i).onStatusChanged(which);
                } catch (RemoteException e) {
                    AppLogger.w(e);
                }
            }
            listeners.finishBroadcast();
        }
    }

    /** Writes the settings to the sync directory. */
    synchronized void ActionBar() {
        try {
            JSONArray list = new JSONArray();
            for (Authority entry : authorities.values()) {
                JSONObject item = new JSONObject();
                if (entry.account != null) {
                    item.put("account_name", entry.account.name);
                    item.put("account_type", entry.account.type);
                }
                item.put("authority", entry.authority);
                item.put("user", entry.userId);
                item.put("syncable", entry.syncable);
                item.put("enabled", entry.enabled);
                JSONArray periodic = new JSONArray();
                for (PeriodicSync sync : entry.periodicSyncs) {
                    periodic.put(new JSONObject().put("period", sync.period).put("extras",
                            Base64.encodeToString(ParcelableUtils.marshallWriteBundle(sync.extras), Base64.NO_WRAP)));
                }
                item.put("periodic", periodic);
                list.put(item);
            }
            JSONObject master = new JSONObject();
            for (Map.Entry<Integer, Boolean> entry : masterSync.entrySet()) {
                master.put(String.valueOf(entry.getKey()), entry.getValue());
            }
            JSONObject state = new JSONObject().put("authorities", list).put("master", master);
            FileUtils.copyInputStreamToFile(new ByteArrayInputStream(state.toString().getBytes(StandardCharsets.UTF_8)), file);
        } catch (Exception e) {
            AppLogger.w("sync settings write failed", e);
        }
    }

    private synchronized void read() {
        if (!file.isFile()) {
            return;
        }
        try {
            JSONObject state = new JSONObject(FileUtils.readFileString(file));
            JSONArray list = state.optJSONArray("authorities");
            for (int i = 0; list != null && i < list.length(); i++) {
                JSONObject item = list.getJSONObject(i);
                Account account = item.has("account_name") ? new Account(item.getString("account_name"), item.getString("account_type")) : null;
                Authority entry = get(account, item.optString("authority", null), item.getInt("user"), true);
                entry.syncable = item.getInt("syncable");
                entry.enabled = item.getBoolean("enabled");
                JSONArray periodic = item.optJSONArray("periodic");
                for (int j = 0; periodic != null && j < periodic.length(); j++) {
                    JSONObject sync = periodic.getJSONObject(j);
                    Bundle extras = ParcelableUtils.unmarshallReadBundle(
                            Base64.decode(sync.getString("extras"), Base64.NO_WRAP), getClass().getClassLoader());
                    entry.periodicSyncs.add(new PeriodicSync(account, entry.authority, extras, sync.getLong("period")));
                }
            }
            JSONObject master = state.optJSONObject("master");
            if (master != null) {
                for (java.util.Iterator<String> keys = master.keys(); keys.hasNext(); ) {
                    String user = keys.next();
                    masterSync.put(Integer.parseInt(user), master.getBoolean(user));
                }
            }
        } catch (Exception e) {
            AppLogger.w("sync settings read failed", e);
        }
    }
}
