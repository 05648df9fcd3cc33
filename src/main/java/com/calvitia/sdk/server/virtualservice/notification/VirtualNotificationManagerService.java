/*
 * Keeps notification state for packages run inside the host and rewrites their notification ids
 * and tags so they stay apart when posted through the host's NotificationManager. It records each
 * rewritten id and tag together with the package's own id and tag, keeps per-package enable
 * switches and channel and group ids, and binds notification listener services. getDefault hands
 * out one shared instance; its constructor starts a handler thread that refreshes listeners one
 * second after creation and again whenever the secure listener setting changes. Listeners are
 * bound only once the host's own listener is in that setting and onListenerConnected has stored a
 * ranking update, which is then passed to each bound listener. Separate monitors guard the state:
 * mLock for the listener lists, and mNotifications, mDisabledPackages and mPackageChannels each
 * for themselves.
 */
package com.calvitia.sdk.server.virtualservice.notification;

import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.database.ContentObserver;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Message;
import android.os.RemoteException;
import android.provider.Settings;
import android.service.notification.INotificationListener;
import android.service.notification.NotificationListenerService;
import android.service.notification.NotificationRankingUpdate;
import android.text.TextUtils;

import com.calvitia.sdk.context.HostContext;
import com.calvitia.sdk.logger.AppLogger;
import com.calvitia.sdk.proxy.NotificationServiceStub;
import com.calvitia.sdk.server.virtualservice.pm.ParcelableList;
import com.calvitia.sdk.server.virtualservice.pm.VirtualPackageManagerService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class VirtualNotificationManagerService extends INotificationManager.Stub {
    /**
     * Marks tags already rewritten by dealNotificationTag, so passing a rewritten tag in again
     * returns it unchanged instead of prefixing it twice.
     */
    private static final String TAG_PREFIX = "_my_tag_pf@";

    private static VirtualNotificationManagerService sInstance = null;

    /**
     * Lazily creates the instance under the class monitor, so concurrent first calls build only
     * one service and start only one handler thread.
     */
    public static VirtualNotificationManagerService getDefault() {
        synchronized (VirtualNotificationManagerService.class) {
            if (sInstance == null) {
                sInstance = new VirtualNotificationManagerService();
            }
            return sInstance;
        }
    }

    // Keys are "pkg@userId" of packages whose notifications were switched off
    private final List<String> mDisabledPackages = new ArrayList<>();
    /**
     * Records grouped by rewritten tag; a null tag is a valid HashMap key, so untagged
     * notifications share one list. Guarded by its own monitor.
     */
    private final HashMap<String, List<NotificationRecord>> mNotifications = new HashMap<>();
    /**
     * Guards mEnabledListeners, mConnections, mPendingBinds and mRankingUpdate, which the handler
     * thread and the service connection callbacks both touch.
     */
    private Object mLock = new Object();

    /**
     * Set on the handler thread in refreshListeners; read outside mLock by
     * isNotificationListenerAccessGranted.
     */
    private boolean mListenersEnabled = false;

    /**
     * Keyed by package name; an entry is removed once both its channel and group sets become
     * empty.
     */
    private final HashMap<String, PackageChannels> mPackageChannels = new HashMap<>();

    private NotificationManager mNotificationManager;
    private Context mContext;
    private Handler mHandler;

    public VirtualNotificationManagerService() {
        mNotificationManager = (NotificationManager) HostContext.getContext()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        mContext = HostContext.getContext();
        registerSettingsObserver();
        HandlerThread thread = new HandlerThread("lite-notification-thread");
        thread.start();
        mHandler = new Handler(thread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 1) {
                    refreshListeners();
                }
            }
        };
        // What value 1 is the only message the handler acts on; this schedules the first refresh
        // one second after construction.
        mHandler.sendEmptyMessageDelayed(1, 1000);
    }

    private void registerSettingsObserver() {
        mContext.getContentResolver().registerContentObserver(
                Settings.Secure.getUriFor("enabled_notification_listeners"),
                false,
                new ContentObserver(null) {
                    @Override
                    public void onChange(boolean selfChange) {
                        super.onChange(selfChange);
                        // A ContentObserver built with a null Handler is called on a binder
                        // thread, so the refresh is posted to the listener thread instead of
                        // running here.
                        mHandler.obtainMessage(1).sendToTarget();
                    }
                });
    }

    private void refreshListeners() {
        // Computed before taking mLock, so the settings read does not hold the lock that
        // connection callbacks wait on.
        mListenersEnabled = isNotificationListenerEnabled();
        synchronized (mLock) {
            rebuildEnabledListeners();
            connectListeners();
        }
    }

    /**
     * Binds every enabled listener that is neither pending nor already connected. Callers hold
     * mLock. A component counts as handled if it is in mPendingBinds or has a ListenerConnection
     * whose mComponent equals it.
     */
    private void connectListeners() {
        if (!mListenersEnabled) {
            return;
        }
        // mRankingUpdate is only set by onListenerConnected, so no binding happens before the
        // host's own listener has connected.
        if (mRankingUpdate == null) {
            return;
        }
        for (ComponentName componentName : mEnabledListeners) {
            if (componentName == null) {
                continue;
            }
            boolean added = mPendingBinds.contains(componentName);
            if (!added) {
                Iterator<ListenerConnection> it = mConnections.iterator();
                while (it.hasNext()) {
                    ListenerConnection listenerConnection = it.next();
                    if (listenerConnection == null) {
                        continue;
                    }
                    if (!componentName.equals(listenerConnection.mComponent)) {
                        continue;
                    }
                    added = true;
                    break;
                }
            }
            if (!added) {
                try {
                    // Binds to the listener service with a fresh ListenerConnection and a fixed
                    // user id extra of 0; BIND_AUTO_CREATE starts the service if needed.
                    mContext.bindService(
                            new Intent().setComponent(
                                    componentName).putExtra("_calvitia_user_id_", 0),
                            new ListenerConnection(componentName),
                            Context.BIND_AUTO_CREATE);
                    // Marked pending only after bindService returns, so a later pass does not bind
                    // the same component again while the connection is still coming up.
                    mPendingBinds.add(componentName);
                } catch (Throwable t) {
                    mPendingBinds.remove(componentName);
                    t.printStackTrace();
                }
            }
        }
    }

    /**
     * Rebuilds the enabled list from the listener services the virtual package manager resolves
     * for the listener service action. Callers hold mLock.
     */
    private void rebuildEnabledListeners() {
        // Cleared first, so components no longer resolved drop out and repeated rebuilds add no
        // duplicates.
        mEnabledListeners.clear();
        List<ResolveInfo> services = VirtualPackageManagerService.getDefault()
                .queryIntentServicesInternal(
                        new Intent(NotificationListenerService.SERVICE_INTERFACE),
                        null,
                        PackageManager.GET_SERVICES,
                        0);
        if (services != null) {
            for (ResolveInfo info : services) {
                if (info.serviceInfo == null) {
                    continue;
                }
                // Services that do not require the listener bind permission are skipped entirely,
                // not just marked disabled.
                if (!"android.permission.BIND_NOTIFICATION_LISTENER_SERVICE".equals(info.serviceInfo.permission)) {
                    continue;
                }
                // Only the Android Auto listener is enabled, every other listener is dropped
                boolean enabled = "com.google.android.projection.gearhead".equals(info.serviceInfo.packageName);
                ServiceInfo serviceInfo;
                setNotificationListenerStatusLocked(
                        new ComponentName((serviceInfo = info.serviceInfo).packageName,
                                serviceInfo.name),
                        enabled);
            }
        }
    }

    /**
     * Expects mLock to be held by the caller; adding does not check for an existing entry, and
     * remove drops only the first match.
     */
    public void setNotificationListenerStatusLocked(ComponentName componentName, boolean enabled) {
        if (enabled) {
            mEnabledListeners.add(componentName);
        } else {
            mEnabledListeners.remove(componentName);
        }
    }

    /**
     * Checks whether the host's NotificationServiceStub component is listed in the colon-separated
     * secure setting. For "a/.X:hostpkg/" + stub class name, splitting on ":" yields the flattened
     * host entry and returns true; an empty setting or any exception gives false.
     */
    private boolean isNotificationListenerEnabled() {
        try {
            String enabledListeners = Settings.Secure.getString(
                    mContext.getContentResolver(), "enabled_notification_listeners");
            if (!TextUtils.isEmpty(enabledListeners)) {
                ComponentName componentName = new ComponentName(
                        mContext.getPackageName(), NotificationServiceStub.class.getName());
                return Arrays.asList(enabledListeners.split(":")).contains(componentName.flattenToString());
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
        return false;
    }

    @Override
    public int dealNotificationId(int i, String pkg, String tag, int userId) throws RemoteException {
        if (TextUtils.equals(HostContext.getPackageName(), pkg)) {
            return i;
        }
        return (i + "_" + pkg).hashCode();
    }

    @Override
    public String dealNotificationTag(int i, String pkg, String tag, int userId) throws RemoteException {
        if (TextUtils.equals(HostContext.getPackageName(), pkg)) {
            return tag;
        }
        if (tag != null && tag.startsWith(TAG_PREFIX)) {
            return tag;
        }
        if (tag == null) {
            return null;
        }

        StringBuilder sb = new StringBuilder();
        sb.append(TAG_PREFIX);
        sb.append(pkg);
        sb.append(":");
        sb.append(tag);
        sb.append("@");
        sb.append(userId);

        return sb.toString();
    }

    @Override
    @Deprecated
    public void addNotification(int id, String pkg, String tag, int userId) throws RemoteException {
        // Stored without origin values; since equals ignores orgId and orgTag, an existing record
        // with the same id, package, tag and user is kept and this one is dropped.
        NotificationRecord record = new NotificationRecord(id, null, pkg, null, tag, userId);
        synchronized (mNotifications) {
            List<NotificationRecord> records = mNotifications.get(tag);
            if (records == null) {
                records = new ArrayList<>();
                mNotifications.put(tag, records);
            }
            if (!records.contains(record)) {
                records.add(record);
            }
        }
    }

    @Override
    public void addNotificationWithOrigin(int id, int orgId, String pkg, String orgTag,
            String tag, int userId) throws RemoteException {
        // The first record for a given id, package, tag and user wins; a later call with different
        // origin values does not replace it.
        NotificationRecord record = new NotificationRecord(id, orgId, pkg, orgTag, tag, userId);
        synchronized (mNotifications) {
            List<NotificationRecord> records = mNotifications.get(tag);
            if (records == null) {
                records = new ArrayList<>();
                mNotifications.put(tag, records);
            }
            if (!records.contains(record)) {
                records.add(record);
            }
        }
    }

    @Override
    public int getOrgNotificationId(int id, String pkg, String tag, int userId)
            throws RemoteException {
        // A probe record with null origin fields still matches stored ones, because equals
        // compares only id, package, tag and userId. When nothing matches, a NullPointerException
        // is thrown rather than a default returned.
        NotificationRecord record = new NotificationRecord(id, null, pkg, null, tag, userId);
        synchronized (mNotifications) {
            List<NotificationRecord> records = mNotifications.get(tag);
            if (records != null) {
                for (NotificationRecord r : records) {
                    if (r.equals(record)) {
                        return r.orgId;
                    }
                }
            }
        }
        throw new NullPointerException("Notification not founded id:" + id + " tag:" + pkg);
    }

    @Override
    public String getOrgNotificationTag(int id, String pkg, String tag, int userId)
            throws RemoteException {
        // Same lookup as getOrgNotificationId, but returns null when no record matches.
        NotificationRecord record = new NotificationRecord(id, null, pkg, null, tag, userId);
        synchronized (mNotifications) {
            List<NotificationRecord> records = mNotifications.get(tag);
            if (records != null) {
                for (NotificationRecord r : records) {
                    if (r.equals(record)) {
                        return r.orgTag;
                    }
                }
            }
        }
        return null;
    }

    @Override
    public void cancelAllNotifications(String pkg, int userId) throws RemoteException {
        List<NotificationRecord> toBeRemoved = new ArrayList<>();
        synchronized (mNotifications) {
            // The map is keyed by tag, so every list is searched for the package's records.
            for (List<NotificationRecord> records : mNotifications.values()) {
                // Walking each list backwards keeps the indexes of unvisited entries valid after
                // remove(i).
                for (int i = records.size() - 1; i >= 0; i--) {
                    NotificationRecord record = records.get(i);
                    if (record.userId == userId && TextUtils.equals(record.pkg, pkg)) {
                        toBeRemoved.add(record);
                        records.remove(i);
                    }
                }
            }
        }
        // Host cancellations run after the mNotifications lock is released, using the rewritten
        // tag and id under which each notification was posted.
        for (NotificationRecord r : toBeRemoved) {
            mNotificationManager.cancel(r.tag, r.id);
        }
    }

    @Override
    public void setNotificationsEnabledForPackage(String pkg, int userId, boolean enable) throws RemoteException {
        // Same "pkg@userId" key as areNotificationsEnabledForPackage; the contains checks keep at
        // most one entry per key.
        String key = pkg + "@" + userId;
        synchronized (mDisabledPackages) {
            if (enable) {
                if (mDisabledPackages.contains(key)) {
                    mDisabledPackages.remove(key);
                }
            } else if (!mDisabledPackages.contains(key)) {
                mDisabledPackages.add(key);
            }
        }
    }

    @Override
    public boolean areNotificationsEnabledForPackage(String pkg, int userId) throws RemoteException {
        synchronized (mDisabledPackages) {
            return !mDisabledPackages.contains(pkg + "@" + userId);
        }
    }

    @Override
    public boolean isNotificationListenerAccessGranted(ComponentName listener) throws RemoteException {
        // Read without mLock; a refresh running at the same time may not be seen yet.
        if (!mListenersEnabled) {
            return false;
        }
        if (listener == null) {
            return false;
        }
        synchronized (mLock) {
            return mEnabledListeners.contains(listener);
        }
    }

    @Override
    public boolean deleteNotificationChannel(String pkg, String channelId) throws RemoteException {
        // The entry is fetched under one lock hold and changed under another, so it may have been
        // removed from the map in between.
        PackageChannels channels = getPackageChannels(pkg);
        if (channels == null) {
            return false;
        }
        boolean removed;
        synchronized (mPackageChannels) {
            removed = channels.channels.contains(channelId);
            if (removed) {
                channels.channels.remove(channelId);
            }
            // The identity check removes the map entry only if it still holds this object, so an
            // entry created for the package in the meantime is left alone.
            if (channels.channels.isEmpty() && channels.groups.isEmpty()
                    && mPackageChannels.get(pkg) == channels) {
                mPackageChannels.remove(pkg);
            }
        }
        return removed;
    }

    @Override
    public boolean deleteNotificationChannelGroup(String pkg, String groupId) throws RemoteException {
        PackageChannels channels = getPackageChannels(pkg);
        if (channels == null) {
            return false;
        }
        boolean removed;
        synchronized (mPackageChannels) {
            removed = channels.groups.contains(groupId);
            if (removed) {
                channels.groups.remove(groupId);
            }
            if (channels.channels.isEmpty() && channels.groups.isEmpty()
                    && mPackageChannels.get(pkg) == channels) {
                mPackageChannels.remove(pkg);
            }
        }
        return removed;
    }

    @Override
    public ParcelableList getNotificationChannelGroupsForPackage(String pkg, boolean includeDeleted)
            throws RemoteException {
        // Returns null, not an empty list, for a package with no entry, including one whose sets
        // were emptied by the delete methods.
        PackageChannels channels = getPackageChannels(pkg);
        if (channels == null) {
            return null;
        }
        List<String> totalList = new ArrayList<>();
        synchronized (mPackageChannels) {
            totalList.addAll(channels.groups);
        }
        return new ParcelableList(totalList);
    }

    /**
     * Returns the live PackageChannels; callers take mPackageChannels again before touching its
     * sets.
     */
    private PackageChannels getPackageChannels(String pkg) {
        synchronized (mPackageChannels) {
            return mPackageChannels.get(pkg);
        }
    }

    @Override
    public ParcelableList getNotificationChannelsForPackage(String pkg, boolean includeDeleted)
            throws RemoteException {
        PackageChannels channels = getPackageChannels(pkg);
        if (channels == null) {
            return null;
        }
        List<String> totalList = new ArrayList<>();
        synchronized (mPackageChannels) {
            totalList.addAll(channels.channels);
        }
        return new ParcelableList(totalList);
    }

    /**
     * Listener components currently enabled, rebuilt from scratch by rebuildEnabledListeners;
     * guarded by mLock.
     */
    private List<ComponentName> mEnabledListeners = new ArrayList<>();
    /**
     * Connections whose onServiceConnected has run and that have not since died or disconnected.
     */
    private List<ListenerConnection> mConnections = new ArrayList<>();
    /**
     * Components with a bind in flight or a rebind scheduled; consulted by connectListeners to
     * avoid binding twice.
     */
    private List<ComponentName> mPendingBinds = new ArrayList<>();

    /**
     * Ranking update from the host listener, handed to every guest listener when it connects.
     */
    private Object mRankingUpdate;

    @Override
    public void onListenerConnected(NotificationRankingUpdate rankingUpdate) throws RemoteException {
        synchronized (mLock) {
            // Storing the ranking update opens the gate in connectListeners, so the pass run right
            // after it binds the enabled listeners that were waiting.
            mRankingUpdate = rankingUpdate;
            connectListeners();
        }
    }

    /**
     * Creates the entry under the same lock that reads it, so concurrent calls for one package
     * share a single PackageChannels.
     */
    private PackageChannels getOrCreatePackageChannels(String pkg) {
        synchronized (mPackageChannels) {
            PackageChannels channels = mPackageChannels.get(pkg);
            if (channels == null) {
                channels = new PackageChannels();
                mPackageChannels.put(pkg, channels);
            }
            return channels;
        }
    }

    @Override
    public void createNotificationChannels(String pkg, List channels) throws RemoteException {
        // Null or empty input is logged and ignored; a null package would otherwise become a map
        // key.
        if (channels == null || pkg == null || channels.isEmpty()) {
            AppLogger.e("create failed, list is null or pkg is null");
            return;
        }
        PackageChannels packageChannels = getOrCreatePackageChannels(pkg);
        if (packageChannels == null) {
            AppLogger.e("create failed");
            return;
        }
        synchronized (mPackageChannels) {
            // Fetched again inside the lock, so if a delete removed the entry after the first
            // call, a new one is created instead of adding to a detached object. Duplicate ids
            // collapse in the set.
            getOrCreatePackageChannels(pkg).channels.addAll(channels);
        }
    }

    @Override
    public void createNotificationChannelGroups(String pkg, List channels) throws RemoteException {
        if (channels == null || pkg == null || channels.isEmpty()) {
            AppLogger.e("create failed, list is null or pkg is null");
            return;
        }
        PackageChannels packageChannels = getOrCreatePackageChannels(pkg);
        if (packageChannels == null) {
            AppLogger.e("create failed");
            return;
        }
        synchronized (mPackageChannels) {
            // Same flow as createNotificationChannels, adding to the group set instead of the
            // channel set.
            getOrCreatePackageChannels(pkg).groups.addAll(channels);
        }
    }

    @Override
    public String getAvaliableNotificationListeners() throws RemoteException {
        synchronized (mLock) {
            if (!mListenersEnabled) {
                return "";
            }
            StringBuilder sb = new StringBuilder();
            for (ComponentName name : mEnabledListeners) {
                if (sb.length() != 0) {
                    sb.append(":");
                }
                sb.append(name.flattenToString());
            }
            return sb.toString();
        }
    }

    @Override
    public List getAllListeners() throws RemoteException {
        List list = new ArrayList();
        synchronized (mLock) {
            for (ListenerConnection connection : mConnections) {
                list.add(connection.mBinder);
            }
            return list;
        }
    }

    /**
     * One instance per bind attempt; it is both the ServiceConnection passed to bindService and
     * the record kept in mConnections.
     */
    private class ListenerConnection implements ServiceConnection {

        ComponentName mComponent;
        IBinder mBinder = null;

        public ListenerConnection(ComponentName component) {
            mComponent = component;
        }

        @Override
        public void onBindingDied(ComponentName name) {
            synchronized (mLock) {
                // Removed and added again below, so the component stays pending while the rebind
                // waits and connectListeners leaves it alone.
                mPendingBinds.remove(mComponent);
                try {
                    // The dead binding is unbound before the rebind below.
                    mContext.unbindService(ListenerConnection.this);
                } catch (Throwable t) {
                    t.printStackTrace();
                }
                if (!mPendingBinds.contains(mComponent)) {
                    mPendingBinds.add(mComponent);
                    // Rebind after a short delay
                    mHandler.postDelayed(() -> {
                        mContext.bindService(new Intent().setComponent(mComponent)
                                        .putExtra("_calvitia_user_id_", 0), new ListenerConnection(mComponent),
                                Context.BIND_AUTO_CREATE);
                    }, 3500);
                }
                // Done after the rebind is scheduled; removal uses reference equality because
                // ListenerConnection does not override equals.
                mConnections.remove(ListenerConnection.this);
                rebuildEnabledListeners();
            }
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            synchronized (mLock) {
                try {
                    INotificationListener listener = INotificationListener.Stub.asInterface(service);
                    mConnections.add(ListenerConnection.this);
                    // The stored ranking update is forwarded straight to the new listener, which
                    // is how it learns it has connected.
                    if (listener != null && mRankingUpdate != null) {
                        mBinder = listener.asBinder();
                        listener.onListenerConnected((NotificationRankingUpdate) mRankingUpdate);
                    }
                } catch (Throwable t) {
                    t.printStackTrace();
                }
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            synchronized (mLock) {
                // The binding stays and the system reconnects it, so the pending mark stays too
                // and connectListeners does not bind the component a second time.
                mConnections.remove(ListenerConnection.this);
                // Rebuilding here refreshes mEnabledListeners but does not bind anything, since
                // connectListeners is not called.
                rebuildEnabledListeners();
            }
        }
    }

    /**
     * Maps one rewritten notification, by id, tag, package and user, back to the id and tag the
     * package itself used.
     */
    private static class NotificationRecord {

        int id;
        /**
         * Boxed so records added without an origin can hold null.
         */
        Integer orgId;
        String pkg;
        String orgTag;
        String tag;

        int userId;

        NotificationRecord(int id, Integer orgId, String pkg, String orgTag, String tag,
                int userId) {
            this.id = id;
            this.orgId = orgId;
            this.pkg = pkg;
            this.orgTag = orgTag;
            this.tag = tag;
            this.userId = userId;
        }

        @Override
        public boolean equals(Object o) {
            if (!(o instanceof NotificationRecord)) {
                // For any other type this falls back to Object identity, which is false.
                return super.equals(o);
            }
            NotificationRecord record = (NotificationRecord) o;
            if (record.id == id && TextUtils.equals(record.pkg, pkg)) {
                if (!TextUtils.equals(tag, record.tag)) {
                    return false;
                }
                return record.userId == userId;
            }
            return false;
        }
    }

    /**
     * Channel and group ids of one package, read and changed only while holding the
     * mPackageChannels monitor.
     */
    static class PackageChannels {
        public Set<String> groups = new HashSet<>();
        public Set<String> channels = new HashSet<>();
    }

}
