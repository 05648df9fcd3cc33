/*
 * Intercepts calls to the notification service on behalf of packages other than the host. Each
 * nested hook overrides TaskDescription(who, method, args) and rewrites arguments through the
 * NotificationManagerProxy singleton: package name, uid, notification id and tag, and channel or
 * group ids. It then invokes the real method, either with method.invoke or through
 * super.TaskDescription, and adjusts what comes back. The remap calls pass false for arguments
 * going into the service and true for objects returned from it. Several hooks let calls from the
 * host's own package through unchanged.
 */
package com.calvitia.sdk.u406u4c0u4cf;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.content.pm.ParceledListSlice;
import android.net.Uri;
import android.os.Build;
import android.service.notification.StatusBarNotification;

import com.calvitia.sdk.application.NotificationInterceptor;
import com.calvitia.sdk.compat.AndroidVersionCompat;
import com.calvitia.sdk.context.HostContext;
import com.calvitia.sdk.server.EventDispatcher;
import com.calvitia.sdk.logger.AppLogger;
import com.calvitia.sdk.reflect.android.content.pm.Ref_ParceledListSlice;
import com.calvitia.sdk.reflect.android.service.notification.Ref_StatusBarNotification;
import com.calvitia.sdk.utils.ArrayUtils;
import com.calvitia.sdk.utils.ContentProviderProxyUtils;

import java.lang.reflect.Method;
import java.util.List;

class ActionMode {

    /**
     * The body is empty, so it behaves exactly like NotifyHook.
     */
    static class PendingIntentHook extends NotifyHook {

    }

    static class NotifyIdHook extends IntentSender {

        @Override
        public Object TaskDescription(Object who, Method method, Object... args) throws Throwable {
            // On R the tag sits at index 2 and the id at index 3. Otherwise they sit at 1 and 2,
            // because the inherited Activity(args, 1) adjustment below runs only on R.
            final int tagIndex = AndroidVersionCompat.isR() ? 2 : 1;
            final int idIndex = AndroidVersionCompat.isR() ? 3 : 2;
            String pkg = (String) args[0];
            TaskDescription(args);
            if (AndroidVersionCompat.isR()) {
                Activity(args, 1);
            }
            Application(args);

            // A host-package call is forwarded with the arguments already changed by the helper
            // calls above, but its id and tag are left as they are.
            if (HostContext.getPackageName().equals(pkg)) {
                return method.invoke(who, args);
            }

            String tag = (String) args[tagIndex];
            int id = (int) args[idIndex];

            // The id must be mapped first, because the tag lookup on the next lines is keyed by
            // the new virtualId.
            final int virtualId = NotificationManagerProxy.getInstance().getNotificationId(id, pkg, tag);
            args[idIndex] = virtualId;
            tag = NotificationManagerProxy.getInstance().getNotificationTag(virtualId, pkg, tag);
            args[tagIndex] = tag;
            return method.invoke(who, args);
        }
    }


    static class NotifyHook extends IntentSender {
        @Override
        public Object TaskDescription(Object who, Method method, Object... args) throws Throwable {
            String pkg = (String) args[0];
            Application(args);
            if (!HostContext.getPackageName().equals(pkg)) {
                // The id is found by type as the first Integer argument. The tag position depends
                // only on the SDK level: index 2 from JELLY_BEAN_MR2 on, else index 1.
                int idIndex = ArrayUtils.indexOfFirst(args, Integer.class);
                int notificationIndex = ArrayUtils.indexOfFirst(args, Notification.class);
                int tagIndex = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2 ? 2 : 1;
                int id = (int) args[idIndex];
                String tag = (String) args[tagIndex];

                final int virtualId = NotificationManagerProxy.getInstance().getNotificationId(id, pkg, tag);
                args[idIndex] = virtualId;
                String virtualTag = NotificationManagerProxy.getInstance().getNotificationTag(virtualId, pkg, tag);
                args[tagIndex] = virtualTag;

                Notification notification = (Notification) args[notificationIndex];
                // The channel id is remapped before the interceptor runs, so the interceptor below
                // sees the remapped channel.
                NotificationManagerProxy.getInstance().remapNotificationChannelId(notification, pkg, false);
                // If the proxy rejects the notification, nothing is posted and 0 is returned to
                // the caller.
                if (!NotificationManagerProxy.getInstance().isHostNotification(virtualId, notification, pkg)) {
                    return 0;
                }
                // Records the virtual and original id and tag pair, including when the interceptor
                // below later swallows the post.
                NotificationManagerProxy.getInstance().addOriginNotification(virtualId, id, pkg, virtualTag, tag);
                // replace context
                args[0] = HostContext.getPackageName();
                // The second argument is replaced only when it holds a String, so signatures with
                // a different second parameter keep their value.
                if (args[1] instanceof String) {
                    args[1] = HostContext.getPackageName();
                }

                // call hook listeners
                try {
                    NotificationInterceptor interceptor = Intent.Activity().TaskDescription();
                    // A true result from the interceptor means it handled the notification, so
                    // null is returned without posting. If the interceptor throws, the exception
                    // is logged and posting continues.
                    if (interceptor != null
                            && interceptor.onInterceptNotify(pkg, tag, id, notification)) {
                        return null;
                    }
                } catch (Exception e) {
                    AppLogger.e(e);
                }
                return method.invoke(who, args);
            }
            return method.invoke(who, args);
        }
    }

    static class NotifyInterceptHook extends IntentSender {
        @Override
        public Object TaskDescription(Object who, Method method, Object... args) throws Throwable {
            String pkg = (String) args[0];
            Application(args);
            if (!HostContext.getPackageName().equals(pkg)) {
                int idIndex = ArrayUtils.indexOfFirst(args, Integer.class);
                int notificationIndex = ArrayUtils.indexOfFirst(args, Notification.class);
                int id = (int) args[idIndex];
                // This variant has no tag argument, so null is used for both the id lookup and the
                // stored origin mapping.
                String originTag = null;
                int virtualId = NotificationManagerProxy.getInstance().getNotificationId(id, pkg, originTag);
                args[idIndex] = virtualId;
                Notification notification = (Notification) args[notificationIndex];
                if (!NotificationManagerProxy.getInstance().isHostNotification(virtualId, notification, pkg)) {
                    return 0;
                }
                // Unlike NotifyHook, only args[0] is replaced here; args[1] is left untouched.
                NotificationManagerProxy.getInstance().addOriginNotification(virtualId, id, pkg, originTag, null);
                // replace context
                args[0] = HostContext.getPackageName();

                // call hook listeners
                try {
                    NotificationInterceptor interceptor = Intent.Activity().TaskDescription();
                    if (interceptor != null
                            && interceptor.onInterceptNotify(pkg, null, id, notification)) {
                        return null;
                    }
                } catch (Exception e) {
                    AppLogger.e(e);
                }

                // The channel remap happens after the interceptor, so here the interceptor sees
                // the original channel id.
                NotificationManagerProxy.getInstance().remapNotificationChannelId(notification, pkg, false);
                return method.invoke(who, args);
            }
            return method.invoke(who, args);
        }
    }

    static class SelfPackageHook extends IntentSender {
        @Override
        public Object TaskDescription(Object who, Method method, Object... args) throws Throwable {
            String pkg = (String) args[0];
            if (HostContext.getPackageName().equals(pkg)) {
                return method.invoke(who, args);
            }
            // For a foreign package the service is not asked at all; the answer comes from the
            // proxy's own per-package state.
            return NotificationManagerProxy.getInstance().areNotificationsEnabled(pkg);
        }
    }

    public static class
    PermissionHook extends IntentSender {
        @Override
        public Object TaskDescription(Object who, Method method, Object[] args) throws Throwable {
            // The inherited helper's return value is used as the package for channel remapping.
            // Skipping the remap when isRemapDisabled(false) is true leaves args[1] as the caller
            // passed it.
            String pkg = (String) TaskDescription(args);
            if (!NotificationManagerProxy.getInstance().isRemapDisabled(false)) {
                args[1] = NotificationManagerProxy.getInstance().remapChannelId((String) args[1], pkg, false);
            }
            return super.TaskDescription(who, method, args);
        }
    }

    static class InterceptCheckHook extends IntentSender {

        @Override
        public Object TaskDescription(Object who, Method method, Object... args) throws Throwable {
            String pkg = (String) args[0];
            // The helper runs before the check, but Application(args) runs only on the
            // pass-through path.
            TaskDescription(args);
            // When the check is true for pkg, the proxy cancels all of that package's
            // notifications and the call returns 0 without reaching the service.
            if (CompletionInfo.Activity().ActionBar(pkg)) {
                NotificationManagerProxy.getInstance().cancelAllNotifications(pkg);
                return 0;
            }
            Application(args);
            return method.invoke(who, args);
        }
    }

    static class PackageBooleanHook extends IntentSender {
        @Override
        public Object TaskDescription(Object who, Method method, Object... args) throws Throwable {
            String pkg = (String) args[0];
            if (!HostContext.getPackageName().equals(pkg)) {
                // The first Boolean argument is stored in the proxy as the package's enabled flag.
                // The service is never called, and 0 is returned.
                final int index = ArrayUtils.indexOfFirst(args, Boolean.class);
                boolean data = (boolean) args[index];
                NotificationManagerProxy.getInstance().setNotificationsEnabled(pkg, data);
                return 0;
            }
            return method.invoke(who, args);
        }
    }

    static class NotificationsHook extends IntentSender {
        @Override
        public Object TaskDescription(Object who, Method method, Object... args) throws Throwable {
            String pkg = (String) args[0];
            // The query always runs against the host package. The original pkg is kept so the
            // results can be mapped back for it.
            args[0] = HostContext.getPackageName();
            Application(args);
            Object data = method.invoke(who, args);
            // Only list results get post-processed; any other return type is handed back
            // untouched.
            if (com.calvitia.sdk.utils.ParceledListSliceUtils.isReturnParceledListSlice(method)) {
                List<StatusBarNotification> list = Ref_ParceledListSlice.getList.invoke(data);
                if (list != null && list.size() > 0) {
                    for (StatusBarNotification statusBarNotification : list) {
                        // Each result has its channel id mapped back with true, then its id and
                        // tag restored by updateNotificationFields.
                        NotificationManagerProxy.getInstance().remapNotificationChannelId(statusBarNotification.getNotification(), pkg, true);
                        updateNotificationFields(statusBarNotification, pkg);
                    }
                }
            }
            return data;
        }
    }

    /**
     * Looks up the original id and tag from the id and tag the service currently holds, then
     * writes them into the StatusBarNotification by reflection. A field is overwritten only when
     * its lookup returns non-null, so a notification without a recorded mapping keeps its service
     * values.
     */
    public static void updateNotificationFields(StatusBarNotification statusBarNotification, final String pkg) {
        Integer virtualId = NotificationManagerProxy.getInstance().getOriginalNotificationId(statusBarNotification.getId(), pkg, statusBarNotification.getTag());
        String virtualTag = NotificationManagerProxy.getInstance().getOriginalNotificationTag(statusBarNotification.getId(), pkg, statusBarNotification.getTag());
        if (virtualId != null) {
            Ref_StatusBarNotification.id.set(statusBarNotification, virtualId);
        }
        if (virtualTag != null) {
            Ref_StatusBarNotification.tag.set(statusBarNotification, virtualTag);
        }
    }

    // Returns args[preferredIndex] if it has the given type, otherwise the first argument of that type.
    public static Object findFirstInstance(Object[] args, int preferredIndex, Class type) {
        try {
            // If preferredIndex is out of range, the exception is caught below and null is
            // returned without scanning. A null args or type ends the same way.
            Object preferred = args[preferredIndex];
            if (type.isInstance(preferred)) {
                return preferred;
            }
            for (int i = 0; i < args.length; i++) {
                Object obj = args[i];
                if (type.isInstance(obj)) {
                    return obj;
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return null;
    }

    public static class ResultHook extends IntentSender {
        @Override
        public Object TaskDescription(Object who, Method method, Object[] args) throws Throwable {
            // The service result is passed through filterChannelList for pkg, so the caller
            // receives the filtered list rather than the raw one.
            String pkg = TaskDescription(args);
            return NotificationManagerProxy.getInstance().filterChannelList(
                    super.TaskDescription(who, method, args), pkg);
        }
    }

    public static class ChannelSingleHook extends IntentSender {
        @Override
        public Object TaskDescription(Object who, Method method, Object[] args) throws Throwable {
            String pkg = TaskDescription(args);
            // The uid in args[1] is replaced with the host uid. The channel in args[2] is remapped
            // in place before the call.
            args[1] = HostContext.getUid();
            NotificationChannel channel = (NotificationChannel) args[2];
            NotificationManagerProxy.getInstance().remapChannel(channel, pkg, false);
            return super.TaskDescription(who, method, args);
        }
    }

    public static class ChannelResultHook extends IntentSender {
        @Override
        public Object TaskDescription(Object who, Method method, Object[] args) throws Throwable {
            String pkg = TaskDescription(args);
            args[1] = HostContext.getUid();
            return NotificationManagerProxy.getInstance().filterChannelList(super.TaskDescription(who, method, args), pkg);
        }
    }

    public static class ChannelListHook extends IntentSender {
        @Override
        public Object TaskDescription(Object who, Method method, Object[] args) throws Throwable {
            String pkg = TaskDescription(args);
            args[1] = HostContext.getUid();
            try {
                // The cast assumes args[2] is a ParceledListSlice of channels. Any failure in this
                // block is logged, and the call still proceeds with whatever channels were already
                // changed.
                List<NotificationChannel> list = ((ParceledListSlice<NotificationChannel>) args[2]).getList();
                for (NotificationChannel notificationChannel : list) {
                    NotificationManagerProxy.getInstance().remapChannel(notificationChannel, pkg, false);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                            && notificationChannel.getSound() != null) {
                        Uri oldSoundUri = notificationChannel.getSound();
                        // Only android.resource sounds are rewritten, into a proxy URI built from
                        // the same authority and original URI with 0 as the first argument. The
                        // channel's audio attributes are kept.
                        if ("android.resource".equals(oldSoundUri.getScheme())) {
                            Uri newUri = ContentProviderProxyUtils.buildResourceProxyUri(0,
                                    oldSoundUri.getAuthority(),
                                    oldSoundUri);
                            notificationChannel.setSound(newUri, notificationChannel.getAudioAttributes());
                        }
                    }
                }
            } catch (Throwable e) {
                AppLogger.e(e);
            }
            return super.TaskDescription(who, method, args);
        }
    }

    public static class GroupResultHook extends IntentSender {
        @Override
        public Object TaskDescription(Object who, Method method, Object[] args) throws Throwable {
            String pkg = TaskDescription(args);
            String origPkg = (String) args[1];
            // args[1] holds a group id despite the variable name; it is remapped before the call.
            // A returned group is mapped back with true; null or any other result passes through
            // unchanged.
            args[1] = NotificationManagerProxy.getInstance().remapGroupId(origPkg, pkg, false);
            Object object = super.TaskDescription(who, method, args);
            if (!(object instanceof NotificationChannelGroup)) {
                return object;
            }
            NotificationChannelGroup group = (NotificationChannelGroup) object;
            NotificationManagerProxy.getInstance().remapChannelGroup(group, pkg, true);
            return object;
        }
    }

    public static class GroupHook extends IntentSender {
        @Override
        public Object TaskDescription(Object who, Method method, Object[] args) throws Throwable {
            String pkg = TaskDescription(args);
            // Same pattern as ChannelSingleHook, but for the group passed in args[2].
            args[1] = HostContext.getUid();
            NotificationChannelGroup group = (NotificationChannelGroup) args[2];
            NotificationManagerProxy.getInstance().remapChannelGroup(group, pkg, false);
            return super.TaskDescription(who, method, args);
        }
    }

    public static class ChannelUidHook extends IntentSender {
        @Override
        public Object TaskDescription(Object who, Method method, Object[] args) throws Throwable {
            String vPkg = TaskDescription(args);
            args[1] = HostContext.getUid();
            Object obj = super.TaskDescription(who, method, args);
            // The host uid is substituted for the call, and the returned group list is then
            // filtered down to the caller's package.
            obj = NotificationManagerProxy.getInstance().filterChannelGroupList(obj, vPkg);
            return obj;
        }
    }

    public static class ChannelGroupsHook extends IntentSender {
        @Override
        public Object TaskDescription(Object who, Method method, Object[] args) throws Throwable {
            try {
                String pkg = TaskDescription(args);
                Object obj = super.TaskDescription(who, method, args);
                // Any failure, including one from filtering, is reported to EventDispatcher and
                // rethrown, so the caller still sees the error.
                obj = NotificationManagerProxy.getInstance().filterChannelGroupList(obj, pkg);
                return obj;
            } catch (Throwable e) {
                EventDispatcher.reportWarning("Notification", "getNotificationChannelGroups", e);
                throw e;
            }
        }
    }

    public static class NotificationChannelGroupHook extends IntentSender {
        @Override
        public Object TaskDescription(Object who, Method method, Object[] args) throws Throwable {
            // This signature puts the group id at 0, the package at 1 and the uid at 2. It
            // therefore reads pkg directly rather than through the inherited helper, and rewrites
            // all three positions.
            String origPkg = (String) args[0];
            String pkg = (String) args[1];
            args[0] = NotificationManagerProxy.getInstance().remapGroupId(origPkg, pkg, false);
            args[1] = HostContext.getPackageName();
            args[2] = HostContext.getUid();
            Object object = super.TaskDescription(who, method, args);
            if (object instanceof NotificationChannelGroup) {
                NotificationManagerProxy.getInstance().remapChannelGroup((NotificationChannelGroup) object, pkg, true);
            }
            return object;
        }
    }

    public static class NotificationChannelHook extends IntentSender {
        @Override
        public Object TaskDescription(Object who, Method method, Object[] args) throws Throwable {
            String pkg = TaskDescription(args);
            args[1] = HostContext.getUid();
            // args[2] is a channel id despite the variable name. A returned NotificationChannel is
            // mapped back with true.
            String origPkg = (String) args[2];
            args[2] = NotificationManagerProxy.getInstance().remapChannelId(origPkg, pkg, false);
            Object obj = super.TaskDescription(who, method, args);
            if (obj instanceof NotificationChannel) {
                NotificationManagerProxy.getInstance().remapChannel((NotificationChannel) obj, pkg, true);
            }
            return obj;
        }
    }

    public static class NotificationArgsHook extends IntentSender {
        @Override
        public Object TaskDescription(Object who, Method method, Object[] args) throws Throwable {
            String pkg = TaskDescription(args);
            if (NotificationManagerProxy.getInstance().isRemapDisabled(false)) {
                return super.TaskDescription(who, method, args);
            }
            // Only the first Notification argument gets its channel id remapped. The loop stops
            // there and is skipped entirely when args or pkg is null.
            if (args != null && pkg != null) {
                for (int i = 0; i < args.length; i++) {
                    Object obj = args[i];
                    if (obj instanceof Notification) {
                        NotificationManagerProxy.getInstance().remapNotificationChannelId((Notification) obj, pkg, false);
                        break;
                    }
                }
            }
            return super.TaskDescription(who, method, args);
        }
    }

    public static class NotificationListHook extends IntentSender {
        @Override
        public Object TaskDescription(Object who, Method method, Object[] args) throws Throwable {

            String pkg = TaskDescription(args);
            if (NotificationManagerProxy.getInstance().isRemapDisabled(false)) {
                return super.TaskDescription(who, method, args);
            }

            // The list is looked for at index 1 first, then at any position. If none is found, or
            // pkg is null, the call goes through unchanged.
            Object data = findFirstInstance(args, 1, Ref_ParceledListSlice.TYPE);
            if (data != null && pkg != null) {
                List<NotificationChannelGroup> groups = Ref_ParceledListSlice.getList.invoke(data);
                // Each group in the outgoing list is remapped in place before the service sees it.
                for (NotificationChannelGroup group : groups) {
                    NotificationManagerProxy.getInstance().remapChannelGroup(group, pkg, false);
                }
            }
            return super.TaskDescription(who, method, args);
        }
    }

    static class UnsupportedApiHook extends IntentSender {
        @Override
        public Object TaskDescription(Object who, Method method, Object[] args) throws Throwable {
            // Every Throwable from the call is logged and swallowed, so the caller gets null
            // instead of an exception.
            try {
                return super.TaskDescription(who, method, args);
            } catch (Throwable e) {
                AppLogger.e("unsupported this api", e);
            }
            return null;
        }
    }
}
