/*
 * Wraps the notification service reached through INotificationManager and rewrites notification
 * channel and group ids so that each package's ids carry a "__lite__" plus package-name prefix.
 * Forward remapping (reverse false) adds the prefix before data goes to the host, and reverse
 * remapping strips it before data goes back to the package. Most service calls catch their
 * exceptions and return a fallback value instead of throwing. The list filters keep only the
 * entries that belongsTo accepts, reverse-remap them and rebuild the list. isRemapDisabled is
 * checked first in the remap paths and can turn forward remapping off.
 */
package com.calvitia.sdk.u406u4c0u4cf;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.content.ComponentName;
import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import android.service.notification.NotificationRankingUpdate;
import android.text.TextUtils;

import com.calvitia.sdk.client.VirtualClient;
import com.calvitia.sdk.compat.AndroidVersionCompat;
import com.calvitia.sdk.context.HostContext;
import com.calvitia.sdk.context.systemservice.HostNotificationManager;
import com.calvitia.sdk.logger.AppLogger;
import com.calvitia.sdk.reflect.android.app.Ref_NotificationChannel;
import com.calvitia.sdk.reflect.android.app.Ref_NotificationChannelGroup;
import com.calvitia.sdk.reflect.android.app.Ref_NotificationO;
import com.calvitia.sdk.reflect.android.content.pm.Ref_ParceledListSlice;
import com.calvitia.sdk.server.virtualservice.notification.INotificationManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Single shared instance; each remote call passes
 * com.calvitia.sdk.proxy.FragmentManager.ActionBar() as its last service argument where the
 * service method takes one.
 */
public class NotificationManagerProxy extends com.calvitia.sdk.client.virtualservice.Application {

    /**
     * Set once in the constructor and used by isHostNotification and isVirtualNotification.
     */
    private final WindowManager filter;
    /**
     * Added in front of the package name to form a per-package prefix, e.g. pkg "com.a" gives
     * "__lite__com.a".
     */
    private static final String PREFIX = "__lite__";
    private static NotificationManagerProxy instance;

    /**
     * Lazily creates the instance under the class lock, so concurrent first calls cannot build two
     * instances.
     */
    public static NotificationManagerProxy getInstance() {
        synchronized (NotificationManagerProxy.class) {
            if (instance == null) {
                instance = new NotificationManagerProxy();
            }
        }
        return instance;
    }

    private NotificationManagerProxy() {
        // Passes the platform's notification service name to the superclass constructor.
        super(Context.NOTIFICATION_SERVICE);
        filter = WindowManager.Application();
    }

    @Override
    public IInterface asInterface(IBinder binder) {
        return getService(binder);
    }

    public INotificationManager getService(IBinder binder) {
        return INotificationManager.Stub.asInterface(binder);
    }

    /**
     * Asks the service for the id to use; on any exception it logs and returns the id it was
     * given.
     */
    public int getNotificationId(int id, String pkgName, String msgContent) {
        try {
            return ((INotificationManager) getService()).dealNotificationId(id, pkgName, msgContent, com.calvitia.sdk.proxy.FragmentManager.ActionBar());
        } catch (Exception e) {
            AppLogger.e(e);
        }
        return id;
    }

    /**
     * On failure it returns msgContent unchanged, so callers always get a string back when
     * msgContent is non-null.
     */
    public String getNotificationTag(int id, String pkgName, String msgContent) {
        try {
            return ((INotificationManager) getService()).dealNotificationTag(id, pkgName, msgContent, com.calvitia.sdk.proxy.FragmentManager.ActionBar());
        } catch (Exception e) {
            AppLogger.e(e);
        }
        return msgContent;
    }

    @Deprecated
    public void addNotification(int id, String pkg, String tag) {
        try {
            ((INotificationManager) getService()).addNotification(id, tag, pkg, com.calvitia.sdk.proxy.FragmentManager.ActionBar());
        } catch (Exception e) {
            AppLogger.e(e);
        }
    }

    /**
     * Records a notification together with its originId and originTag; the service receives the
     * tags before pkg.
     */
    public void addOriginNotification(int id, int originId, String pkg, String originTag, String tag) {
        try {
            ((INotificationManager) getService()).addNotificationWithOrigin(id, originId, originTag, tag, pkg, com.calvitia.sdk.proxy.FragmentManager.ActionBar());
        } catch (Exception e) {
            AppLogger.e(e);
        }
    }

    /**
     * Returns null rather than an id when the call fails, so callers must handle null before
     * unboxing.
     */
    public Integer getOriginalNotificationId(int virtualId, String pkg, String tag) {
        try {
            return ((INotificationManager) getService()).getOrgNotificationId(virtualId, tag, pkg, com.calvitia.sdk.proxy.FragmentManager.ActionBar());
        } catch (Exception e) {
            AppLogger.w(e);
        }
        return null;
    }

    public String getOriginalNotificationTag(int virtualId, String pkg, String tag) {
        try {
            return ((INotificationManager) getService()).getOrgNotificationTag(virtualId, tag, pkg, com.calvitia.sdk.proxy.FragmentManager.ActionBar());
        } catch (Exception e) {
            AppLogger.w(e);
        }
        return null;
    }

    public void cancelAllNotifications(String pkg) {
        try {
            ((INotificationManager) getService()).cancelAllNotifications(pkg, com.calvitia.sdk.proxy.FragmentManager.ActionBar());
        } catch (Exception e) {
            AppLogger.e(e);
        }
    }

    public void setNotificationsEnabled(String pkg, boolean enabled) {
        try {
            ((INotificationManager) getService()).setNotificationsEnabledForPackage(pkg, com.calvitia.sdk.proxy.FragmentManager.ActionBar(), enabled);
        } catch (Exception e) {
            AppLogger.e(e);
        }
    }

    /**
     * A failed call reports notifications as disabled.
     */
    public boolean areNotificationsEnabled(String pkg) {
        try {
            return ((INotificationManager) getService()).areNotificationsEnabledForPackage(pkg, com.calvitia.sdk.proxy.FragmentManager.ActionBar());
        } catch (Exception e) {
            AppLogger.e(e);
        }
        return false;
    }

    /**
     * True when the tag equals the host package name, or when filter.StateListAnimator accepts the
     * id, notification and tag; a null notification is never matched.
     */
    public boolean isHostNotification(int id, Notification notification, String tag) {
        if (notification == null) return false;
        return HostContext.getPackageName().equals(tag)
                || filter.StateListAnimator(id, notification, tag);
    }

    /**
     * Same filter check as isHostNotification, but with the virtual client's package name in place
     * of a tag.
     */
    public boolean isVirtualNotification(int id, Notification notification) {
        if (notification == null) return false;
        String packageClient = VirtualClient.getInst().getVirtualClientPkgName();
        return filter.StateListAnimator(id, notification, packageClient);
    }

    /**
     * Returns null if the remote call fails.
     */
    public String getAvailableListeners() {
        String list = null;
        try {
            list = ((INotificationManager) getService()).getAvaliableNotificationListeners();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Returns an empty list instead of null when the remote call fails.
     */
    public List getAllListeners() {
        List list;
        try {
            list = ((INotificationManager) getService()).getAllListeners();
        } catch (RemoteException e) {
            e.printStackTrace();
            list = new ArrayList<>();
        }

        return list;
    }

    /**
     * A RemoteException is reported as false, the same result as a failed delete.
     */
    public boolean deleteChannel(String pkg, String channelId) {
        try {
            return ((INotificationManager) getService()).deleteNotificationChannel(pkg, channelId);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    public boolean deleteChannelGroup(String pkg, String groupId) {
        try {
            return ((INotificationManager) getService()).deleteNotificationChannelGroup(pkg, groupId);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    public void notifyListenerConnected(NotificationRankingUpdate update) {
        try {
            ((INotificationManager) getService()).onListenerConnected(update);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Makes the same service call as createNotificationChannelGroups.
     */
    public void createChannelGroups(String pkg, List<String> list) {
        try {
            ((INotificationManager) getService()).createNotificationChannelGroups(pkg, list);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public void createNotificationChannelGroups(String pkg, List<String> groupList) {
        try {
            ((INotificationManager) getService()).createNotificationChannelGroups(pkg, groupList);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public boolean isListenerAccessGranted(ComponentName name) {
        try {
            return ((INotificationManager) getService()).isNotificationListenerAccessGranted(name);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Rewrites the notification's channel id in place through reflection; below Android 8.0 it
     * leaves the notification unchanged.
     */
    public void remapNotificationChannelId(Notification notification, String pkg, boolean reverse) {
        if (isRemapDisabled(reverse)) return;

        if (AndroidVersionCompat.isOreo26()) {
            String id = Ref_NotificationO.mChannelId.get(notification);
            String result = remapChannelId(id, pkg, reverse);
            Ref_NotificationO.mChannelId.set(notification, result);
        }
    }

    /**
     * Remaps the channel's id and group id; on Android 11 and later it also remaps the parent
     * channel id while keeping the conversation id.
     */
    public void remapChannel(NotificationChannel channel, String pkg, boolean reverse) {
        if (isRemapDisabled(reverse)) return;

        if (AndroidVersionCompat.isOreo26()) {
            String id = Ref_NotificationChannel.mId.get(channel);
            id = remapChannelId(id, pkg, reverse);

            Ref_NotificationChannel.mId.set(channel, id);

            channel.setGroup(remapGroupId(channel.getGroup(), pkg, reverse));

            if (AndroidVersionCompat.isR()) {
                String parentChannelId = channel.getParentChannelId();
                // A channel without a parent is not a conversation channel, so nothing more needs
                // remapping.
                if (TextUtils.isEmpty(parentChannelId)) {
                    return;
                }

                parentChannelId = remapChannelId(parentChannelId, pkg, reverse);
                channel.setConversationId(parentChannelId, channel.getConversationId());
            }
        }
    }

    /**
     * Remaps every channel inside the group first, then the group's own id.
     */
    public void remapChannelGroup(NotificationChannelGroup group, String pkg, boolean reverse) {
        if (isRemapDisabled(reverse)) return;

        if (AndroidVersionCompat.isOreo26()) {
            String groupId = Ref_NotificationChannelGroup.mId.get(group);
            List<NotificationChannel> channels = group.getChannels();
            if (channels != null && channels.size() > 0) {
                for (NotificationChannel channel : channels) {
                    remapChannel(channel, pkg, reverse);
                }
            }

            groupId = remapGroupId(groupId, pkg, reverse);
            Ref_NotificationChannelGroup.mId.set(group, groupId);
        }
    }

    /**
     * Removes, in place, every channel whose id starts with this package's prefix; null entries
     * and empty ids are kept.
     */
    public void removeOwnChannels(List<NotificationChannel> list, String pkg) {
        if (list == null || !AndroidVersionCompat.isOreo26()) {
            return;
        }
        String prefix = PREFIX + pkg;
        Iterator<NotificationChannel> iterator = list.iterator();
        while (iterator.hasNext()) {
            NotificationChannel channel = iterator.next();
            if (channel != null && !TextUtils.isEmpty(channel.getId())
                    && channel.getId().startsWith(prefix)) {
                iterator.remove();
            }
        }
    }

    /**
     * Forward: prefers the prefixed id if the host already has that channel, else the unprefixed
     * id if the host has it, else the prefixed id. Reverse: always returns the stripped id. Below
     * Android 8.0 the id is returned unchanged.
     */
    public String remapChannelId(String originId, String pkg, boolean reverse) {
        if (isRemapDisabled(reverse)) return originId;

        String remappedId = addOrStripPrefix(originId, pkg, reverse);
        if (AndroidVersionCompat.isOreo26()) {
            // Example with pkg "com.a" and id "news": if the host has "__lite__com.anews" that is
            // returned; if it has only "news", "news" is returned.
            if (reverse
                    || HostNotificationManager.get().getNotificationChannel(remappedId) != null) {
                return remappedId;

            } else if (HostNotificationManager.get().getNotificationChannel(originId) != null) {
                // The host already has a channel with the unprefixed id, keep using it.
                return originId;

            } else {
                /**
                 * We haven't found any channel which meets the id.
                 */
                return remappedId;
            }
        }
        return originId;
    }

    /**
     * Forward mapping keeps a group id the host already knows; otherwise, and in every reverse
     * mapping, the prefix is added or stripped.
     */
    public String remapGroupId(String originGroupIg, String pkg, boolean reverse) {
        if (isRemapDisabled(reverse)) return originGroupIg;

        if (AndroidVersionCompat.isOreo26()) {
            if (!reverse &&
                    HostNotificationManager.get().getNotificationChannelGroup(originGroupIg) != null) {
                return originGroupIg;
            }

            return addOrStripPrefix(originGroupIg, pkg, reverse);
        }
        return originGroupIg;
    }

    /**
     * Only forward remapping can be disabled; reverse remapping always runs so ids that already
     * carry the prefix can still be stripped.
     */
    public boolean isRemapDisabled(boolean reverse) {
        return CompletionInfo.Activity().Dialog(VirtualClient.getInst().getVirtualClientPkgName()) && !reverse;
    }

    /**
     * Forward adds the prefix at most once, so "news" becomes "__lite__com.anews" and a prefixed
     * id stays as it is. Reverse removes every occurrence of the prefix, and ids without it pass
     * through; null is returned as null.
     */
    public String addOrStripPrefix(String input, String pkg, boolean reverse) {
        if (input == null) {
            return input;
        }
        String prefix = PREFIX + pkg;
        if (!reverse) {
            if (input.startsWith(prefix)) {
                return input;
            }
            return prefix + input;
        } else {
            if (input.startsWith(prefix)) {
                return input.replace(prefix, "");
            } else {
                return input;
            }
        }
    }

    /**
     * Builds a new ParceledListSlice holding only this package's groups, reverse-remapped; any
     * other result type, or any error, returns the original result.
     */
    public Object filterChannelGroupList(Object originResult, String pkg) {
        if (getInstance().isRemapDisabled(false)) return originResult;

        try {
            if (Ref_ParceledListSlice.TYPE.isInstance(originResult)) {
                List<NotificationChannelGroup> filterGroups = new ArrayList<>();
                List<NotificationChannelGroup> groups = Ref_ParceledListSlice.getList.invoke(originResult);
                if (groups != null && groups.size() > 0) {
                    for (NotificationChannelGroup group : groups) {
                        if (getInstance().belongsTo(group.getId(), pkg)) {
                            getInstance().remapChannelGroup(group, pkg, true);
                            filterGroups.add(group);
                        }
                    }
                }
                return com.calvitia.sdk.utils.ParceledListSliceUtils.create(filterGroups);
            }
        } catch (Throwable th) {
            AppLogger.w(th);
        }
        return originResult;
    }

    /**
     * Same filtering as filterChannelGroupList, applied to channels.
     */
    public Object filterChannelList(Object originResult, String pkg) {
        if (getInstance().isRemapDisabled(false)) return originResult;

        try {
            if (Ref_ParceledListSlice.TYPE.isInstance(originResult)) {
                List<NotificationChannel> filterChannels = new ArrayList<>();
                List<NotificationChannel> channels = Ref_ParceledListSlice.getList.invoke(originResult);
                if (channels != null && channels.size() > 0) {
                    for (NotificationChannel channel : channels) {
                        if (getInstance().belongsTo(channel.getId(), pkg)) {
                            getInstance().remapChannel(channel, pkg, true);
                            filterChannels.add(channel);
                        }
                    }
                }
                return com.calvitia.sdk.utils.ParceledListSliceUtils.create(filterChannels);
            }
        } catch (Throwable th) {
            AppLogger.w(th);
        }
        return originResult;
    }

    /**
     * Accepts ids carrying this package's prefix and ids with no "__lite__" prefix at all. With
     * pkg "com.a", "__lite__com.anews" and "miscellaneous" pass but "__lite__com.bx" does not;
     * null ids or packages fail.
     */
    public boolean belongsTo(String channelId, String pkg) {
        if (isRemapDisabled(false)) return true;
        return channelId != null && pkg != null && (channelId.startsWith(PREFIX + pkg) || !channelId.startsWith(PREFIX));
    }
}
