/*
 * Rewrites calls to the system notification service so that guest packages' notifications,
 * channels and groups are handled under the host package's name and uid. Each nested MethodHook
 * edits the argument array in place, then passes the call on through super.onCall or
 * method.invoke. Values going to the system are mapped through the NotificationHelper singleton,
 * and many hooks map returned channels, groups or notifications back for the guest package. The
 * posting hooks also record how ids and tags were mapped and may hand the notification to an
 * optional interceptor. updateNotification and findArg are shared helpers, and each class keeps
 * its own pair of static counters.
 */
package com.calvitia.sdk.hook;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.content.pm.ParceledListSlice;
import android.net.Uri;
import android.os.Build;
import android.service.notification.StatusBarNotification;

import com.calvitia.sdk.application.NotificationInterceptor;
import com.calvitia.sdk.compat.AndroidVersionCompat;
import com.calvitia.sdk.compat.MethodCompat;
import com.calvitia.sdk.context.HostContext;
import com.calvitia.sdk.server.EventDispatcher;
import com.calvitia.sdk.logger.AppLogger;
import com.calvitia.sdk.reflect.android.content.pm.Ref_ParceledListSlice;
import com.calvitia.sdk.reflect.android.service.notification.Ref_StatusBarNotification;
import com.calvitia.sdk.utils.ArrayUtils;
import com.calvitia.sdk.utils.ContentProviderProxyUtils;

import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.List;

/**
 * Method hooks that map notification ids, tags, channels and groups between the
 * guest packages and the host package.
 */
class NotificationHooks {
    /**
     * Counter stepped by fixed offsets and reduced modulo 128, so together with marker it stays in
     * 0..127; the parity of the stepped value picks between branches. For example, the first call
     * to updateNotification computes 1 + 21 = 22 and stores 22 in marker.
     */
    private static int guard = 1;
    private static int marker;

    /**
     * Restores the guest's id and tag on a notification reported by the system.
     */
    public static void updateNotification(StatusBarNotification statusBarNotification, String str) {
        int i = guard + 21;
        marker = i % 128;
        Integer id;
        if (i % 2 == 0) {
            // restoreId is keyed by the id and tag currently on the notification plus the guest
            // package; a null result leaves the id as it is. The id is written through the
            // reflective field because StatusBarNotification has no public setter for it.
            id = NotificationHelper.get().restoreId(statusBarNotification.getId(), str, statusBarNotification.getTag());
            if (id != null) {
                Ref_StatusBarNotification.id.set(statusBarNotification, id);
            }
        } else {
            id = NotificationHelper.get().restoreId(statusBarNotification.getId(), str, statusBarNotification.getTag());
            int i2 = 73 / 0;
            if (id != null) {
                Ref_StatusBarNotification.id.set(statusBarNotification, id);
            }
        }
        // This runs after the id may have been written back, so getId() here returns the restored
        // id whenever restoreId found one. The tag lookup is therefore keyed by that id, not by
        // the one the system reported.
        String tag = NotificationHelper.get().restoreTag(statusBarNotification.getId(), str, statusBarNotification.getTag());
        if (tag != null) {
            int i3 = marker + 103;
            guard = i3 % 128;
            Ref_StatusBarNotification.tag.set(statusBarNotification, tag);
        }
    }

    /**
     * Returns the argument at the given index if it has the given type, else the first
     * argument of that type, or null.
     */
    public static Object findArg(Object[] objArr, int i, Class<?> cls) {
        Object obj;
        boolean matches;
        // A null array or an index past the end throws inside the try, which prints the trace and
        // returns null at once; in that case the fallback scan below never runs.
        try {
            obj = objArr[i];
            matches = cls.isInstance(obj);
        } catch (Throwable th) {
            th.printStackTrace();
            return null;
        }
        if (matches) {
            int i2 = guard;
            int i3 = i2 + 37;
            marker = i3 % 128;
            if (i3 % 2 != 0) {
                int i4 = 30 / 0;
            }
            i2 += 43;
            marker = i2 % 128;
            return obj;
        }
        // The fallback scans from index 0 and returns the first argument of the wanted type,
        // including index i again. For example, with arguments {"pkg", slice, 5}, i = 0 and the
        // slice type, index 0 fails and the scan returns the slice at index 1.
        int index = 0;
        while (true) {
            try {
                if (index >= objArr.length) {
                    return null;
                }
                obj = objArr[index];
                matches = cls.isInstance(obj);
            } catch (Throwable th) {
                th.printStackTrace();
                return null;
            }
            if (!matches) {
                index++;
                int i3 = guard + 33;
                marker = i3 % 128;
                continue;
            }
            int i3 = marker + 125;
            guard = i3 % 128;
            if (i3 % 2 == 0) {
                ((NotificationHooks) null).superHashCode();
            }
            return obj;
        }
    }

    /**
     * Forwards the call unchanged and absorbs any Throwable from it: the error is logged and the
     * caller gets null instead of an exception.
     */
    static class UnsupportedApiHandler extends MethodHook {
        private static int guard = 1;
        private static int marker;

        @Override
        public Object onCall(Object obj, Method method, Object[] objArr) throws Throwable {
            int i = guard + 21;
            marker = i % 128;
            try {
                Object result;
                if (i % 2 == 0) {
                    result = super.onCall(obj, method, objArr);
                } else {
                    result = super.onCall(obj, method, objArr);
                    int i2 = 28 / 0;
                }
                return result;
            } catch (Throwable th) {
                AppLogger.e("unsupported this api", th);
                return null;
            }
        }
    }

    /**
     * Expects the guest's group id at index 0 and the guest package at index 1. It sends the
     * converted group id, the host package and the host uid instead, then converts a returned
     * group with the guest package and the flag true.
     */
    public static class ChannelGroupCreator extends MethodHook {
        private static int guard = 1;
        private static int marker;

        @Override
        public Object onCall(Object obj, Method method, Object[] objArr) throws Throwable {
            int i = guard + 85;
            marker = i % 128;
            String str = (String) objArr[0];
            // The guest package is saved before index 1 is overwritten, because both the id
            // conversion and the result conversion need it.
            String str2 = (String) objArr[1];
            objArr[0] = NotificationHelper.get().convertGroupId(str, str2, false);
            objArr[1] = HostContext.getPackageName();
            // Index 2 is overwritten with the host uid, so this hook expects at least three
            // arguments with the uid in that slot.
            objArr[2] = HostContext.getUid();
            Object result = super.onCall(obj, method, objArr);
            // Non-group results, including null, are returned unconverted.
            if (result instanceof NotificationChannelGroup) {
                NotificationHelper.get().convertGroup((NotificationChannelGroup) result, str2, true);
                int i2 = marker + 97;
                guard = i2 % 128;
            }
            return result;
        }
    }

    /**
     * resolvePackageName takes the guest package from the arguments before index 1 is replaced
     * with the host uid. The system's result then goes through convertGroupResult with that
     * package.
     */
    public static class ChannelGetter extends MethodHook {
        private static int guard = 1;
        private static int marker;

        @Override
        public Object onCall(Object obj, Method method, Object[] objArr) throws Throwable {
            int i = guard + 43;
            marker = i % 128;
            String str = MethodHook.resolvePackageName(objArr);
            objArr[1] = HostContext.getUid();
            Object result = super.onCall(obj, method, objArr);
            Object converted = NotificationHelper.get().convertGroupResult(result, str);
            int i2 = marker + 27;
            guard = i2 % 128;
            return converted;
        }
    }

    /**
     * Sends a channel lookup with the host uid and a converted channel id, then converts a
     * returned channel back with the guest package and the flag true.
     */
    public static class ChannelUpdater extends MethodHook {
        private static int guard = 1;
        private static int marker;

        @Override
        public Object onCall(Object obj, Method method, Object[] objArr) throws Throwable {
            int i = marker + 21;
            guard = i % 128;
            String str;
            Object result;
            if (i % 2 != 0) {
                str = MethodHook.resolvePackageName(objArr);
                objArr[1] = HostContext.getUid();
                String channelId = (String) objArr[2];
                objArr[2] = NotificationHelper.get().convertChannelId(channelId, str, false);
                result = super.onCall(obj, method, objArr);
            } else {
                str = MethodHook.resolvePackageName(objArr);
                objArr[1] = HostContext.getUid();
                String channelId = (String) objArr[3];
                objArr[2] = NotificationHelper.get().convertChannelId(channelId, str, false);
                result = super.onCall(obj, method, objArr);
            }
            // Only NotificationChannel results are converted; null or any other result passes
            // through unchanged.
            if (result instanceof NotificationChannel) {
                int i2 = marker + 41;
                guard = i2 % 128;
                NotificationHelper.get().convertChannel((NotificationChannel) result, str, true);
            }
            int i3 = marker + 9;
            guard = i3 % 128;
            if (i3 % 2 != 0) {
                return result;
            }
            int i4 = 87 / 0;
            return result;
        }
    }

    /**
     * Replaces index 1 with the host uid and returns the system's result after it passes through
     * convertChannelResult for the guest package.
     */
    public static class ResultWrapper extends MethodHook {
        private static int guard = 1;
        private static int marker;

        @Override
        public Object onCall(Object obj, Method method, Object[] objArr) throws Throwable {
            int i = marker + 9;
            guard = i % 128;
            String str = MethodHook.resolvePackageName(objArr);
            objArr[1] = HostContext.getUid();
            Object result = super.onCall(obj, method, objArr);
            Object converted = NotificationHelper.get().convertChannelResult(result, str);
            int i2 = marker + 109;
            guard = i2 % 128;
            if (i2 % 2 == 0) {
                ((ResultWrapper) null).superHashCode();
            }
            return converted;
        }

        /**
         * Returns the hashCode inherited from the superclass, bypassing any override in this
         * class.
         */
        private int superHashCode() {
            return super.hashCode();
        }
    }

    /**
     * Before forwarding, converts each channel in the ParceledListSlice at index 2 in place with
     * the flag false. On API 26 and later, it also redirects android.resource sounds to proxy
     * URIs.
     */
    public static class SoundResourceFixer extends MethodHook {
        private static int guard = 1;
        private static int marker;

        @Override
        public Object onCall(Object obj, Method method, Object[] objArr) throws Throwable {
            int i = marker + 25;
            guard = i % 128;
            String str = MethodHook.resolvePackageName(objArr);
            objArr[1] = HostContext.getUid();
            // Any failure while walking the list is only logged, and the call still goes to the
            // system with the channels converted so far.
            try {
                Iterator iterator = ((ParceledListSlice) objArr[2]).getList().iterator();
                while (iterator.hasNext()) {
                    int i2 = guard + 119;
                    marker = i2 % 128;
                    NotificationChannel notificationChannel = (NotificationChannel) iterator.next();
                    NotificationHelper.get().convertChannel(notificationChannel, str, false);
                    // Channel sound APIs exist only from API 26, so on earlier versions the loop
                    // stops after the conversion step.
                    if (Build.VERSION.SDK_INT < 26) {
                        continue;
                    }
                    int i3 = marker + 7;
                    guard = i3 % 128;
                    if (i3 % 2 == 0) {
                        Uri sound = notificationChannel.getSound();
                        int i4 = 94 / 0;
                        if (sound == null) {
                            continue;
                        }
                    } else if (notificationChannel.getSound() == null) {
                        continue;
                    }
                    // Channels without a sound, where getSound() is null, were skipped above, so
                    // the scheme check cannot hit a null URI.
                    Uri sound = notificationChannel.getSound();
                    // resource sounds of the guest are served through the proxy provider
                    if ("android.resource".equals(sound.getScheme())) {
                        // For an android.resource URI the authority is the resource's package,
                        // which is passed along with the whole URI. The existing audio attributes
                        // are set again so that only the sound URI changes.
                        notificationChannel.setSound(ContentProviderProxyUtils.buildResourceProxyUri(0,
                                sound.getAuthority(), sound), notificationChannel.getAudioAttributes());
                    }
                }
            } catch (Throwable th) {
                AppLogger.e(th);
            }
            return super.onCall(obj, method, objArr);
        }
    }

    /**
     * Puts the host uid into the arguments and converts the NotificationChannelGroup at index 2 in
     * place before forwarding. The system's result is returned unchanged.
     */
    public static class GroupUpdater extends MethodHook {
        private static int guard = 1;
        private static int marker;

        @Override
        public Object onCall(Object obj, Method method, Object[] objArr) throws Throwable {
            int i = marker + 57;
            guard = i % 128;
            if (i % 2 == 0) {
                String str = MethodHook.resolvePackageName(objArr);
                objArr[0] = HostContext.getUid();
                NotificationChannelGroup notificationChannelGroup = (NotificationChannelGroup) objArr[2];
                NotificationHelper.get().convertGroup(notificationChannelGroup, str, true);
            } else {
                String str = MethodHook.resolvePackageName(objArr);
                objArr[1] = HostContext.getUid();
                NotificationChannelGroup notificationChannelGroup = (NotificationChannelGroup) objArr[2];
                NotificationHelper.get().convertGroup(notificationChannelGroup, str, false);
            }
            Object result = super.onCall(obj, method, objArr);
            int i2 = guard + 53;
            marker = i2 % 128;
            if (i2 % 2 != 0) {
                ((GroupUpdater) null).superHashCode();
            }
            return result;
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    /**
     * Converts the NotificationChannel taken from the arguments in place and puts the host uid
     * into the arguments before forwarding. The result is returned as the system gives it.
     */
    public static class ChannelSoundGuard extends MethodHook {
        private static int guard = 1;
        private static int marker;

        @Override
        public Object onCall(Object obj, Method method, Object[] objArr) throws Throwable {
            int i = marker + 103;
            guard = i % 128;
            if (i % 2 != 0) {
                String str = MethodHook.resolvePackageName(objArr);
                objArr[1] = HostContext.getUid();
                NotificationChannel notificationChannel = (NotificationChannel) objArr[2];
                NotificationHelper.get().convertChannel(notificationChannel, str, false);
            } else {
                String str = MethodHook.resolvePackageName(objArr);
                objArr[0] = HostContext.getUid();
                NotificationChannel notificationChannel = (NotificationChannel) objArr[3];
                NotificationHelper.get().convertChannel(notificationChannel, str, true);
            }
            return super.onCall(obj, method, objArr);
        }
    }

    /**
     * Maps the group id at index 1 before the call, then converts a returned
     * NotificationChannelGroup with the guest package and the flag true.
     */
    public static class GroupNameUpdater extends MethodHook {
        private static int guard = 1;
        private static int marker;

        @Override
        public Object onCall(Object obj, Method method, Object[] objArr) throws Throwable {
            int i = marker + 105;
            guard = i % 128;
            String str;
            Object result;
            if (i % 2 != 0) {
                str = MethodHook.resolvePackageName(objArr);
                String groupId = (String) objArr[1];
                objArr[1] = NotificationHelper.get().convertGroupId(groupId, str, false);
                result = super.onCall(obj, method, objArr);
            } else {
                str = MethodHook.resolvePackageName(objArr);
                String groupId = (String) objArr[1];
                objArr[1] = NotificationHelper.get().convertGroupId(groupId, str, true);
                result = super.onCall(obj, method, objArr);
            }
            // Null or non-group results skip the conversion and are returned unchanged.
            if (result instanceof NotificationChannelGroup) {
                NotificationHelper.get().convertGroup((NotificationChannelGroup) result, str, true);
                int i2 = guard + 81;
                marker = i2 % 128;
            }
            int i3 = marker + 7;
            guard = i3 % 128;
            if (i3 % 2 != 0) {
                return result;
            }
            int i4 = 48 / 0;
            return result;
        }
    }

    /**
     * Forwards the arguments without replacing the uid, unlike ResultWrapper, and only converts
     * the result with convertChannelResult for the guest package.
     */
    public static class GroupStateReader extends MethodHook {
        private static int guard = 1;
        private static int marker;

        @Override
        public Object onCall(Object obj, Method method, Object[] objArr) throws Throwable {
            int i = guard + 55;
            marker = i % 128;
            Object converted;
            if (i % 2 != 0) {
                String str = MethodHook.resolvePackageName(objArr);
                Object result = super.onCall(obj, method, objArr);
                converted = NotificationHelper.get().convertChannelResult(result, str);
                int i2 = 60 / 0;
            } else {
                String str = MethodHook.resolvePackageName(objArr);
                Object result = super.onCall(obj, method, objArr);
                converted = NotificationHelper.get().convertChannelResult(result, str);
            }
            int i3 = marker + 83;
            guard = i3 % 128;
            return converted;
        }
    }

    /**
     * When isPassthrough(false) reports true, the arguments go out unchanged; otherwise the
     * channel id at index 1 is converted first. The result is never converted.
     */
    public static class SoundUriPatcher extends MethodHook {
        private static int guard = 1;
        private static int marker;

        @Override
        public Object onCall(Object obj, Method method, Object[] objArr) throws Throwable {
            int i = guard + 51;
            marker = i % 128;
            String str = MethodHook.resolvePackageName(objArr);
            if (!NotificationHelper.get().isPassthrough(false)) {
                int i2 = marker + 53;
                guard = i2 % 128;
                objArr[1] = NotificationHelper.get().convertChannelId((String) objArr[1], str, false);
            }
            Object result = super.onCall(obj, method, objArr);
            int i3 = marker + 111;
            guard = i3 % 128;
            if (i3 % 2 == 0) {
                int length = ((Object[]) null).length;
            }
            return result;
        }
    }

    /**
     * Converts the returned groups with convertGroupResult. Any failure, from the call or the
     * conversion, is reported as a warning event and then rethrown, so the caller still sees the
     * exception.
     */
    public static class GroupQuery extends MethodHook {
        private static int guard = 1;
        private static int marker;

        @Override
        public Object onCall(Object obj, Method method, Object[] objArr) throws Throwable {
            int i = marker + 95;
            guard = i % 128;
            Object converted;
            try {
                String str = MethodHook.resolvePackageName(objArr);
                Object result = super.onCall(obj, method, objArr);
                converted = NotificationHelper.get().convertGroupResult(result, str);
            } catch (Throwable th) {
                EventDispatcher.reportWarning("Notification", "getNotificationChannelGroups", th);
                throw th;
            }
            int i2 = guard + 59;
            marker = i2 % 128;
            return converted;
        }
    }

    /**
     * Converts, in place and with the flag false, each group inside the ParceledListSlice
     * argument, then forwards the call. Passthrough mode, a missing slice or a null package all
     * skip the conversion.
     */
    public static class GroupCollector extends MethodHook {
        private static int guard = 1;
        private static int marker;

        @Override
        public Object onCall(Object obj, Method method, Object[] objArr) throws Throwable {
            int i = guard + 109;
            marker = i % 128;
            String str = MethodHook.resolvePackageName(objArr);
            if (NotificationHelper.get().isPassthrough(false)) {
                int i2 = guard + 75;
                marker = i2 % 128;
                return super.onCall(obj, method, objArr);
            }
            // Index 1 is tried first; findArg falls back to the first argument of the slice type
            // anywhere in the array.
            Object listSlice = NotificationHooks.findArg(objArr, 1, Ref_ParceledListSlice.TYPE);
            if (listSlice != null) {
                int i2 = marker + 117;
                guard = i2 % 128;
                if (i2 % 2 == 0) {
                    int i3 = 46 / 0;
                    if (str == null) {
                        return super.onCall(obj, method, objArr);
                    }
                } else if (str == null) {
                    return super.onCall(obj, method, objArr);
                }
                // The groups are converted inside the same slice object that is still in the
                // arguments, so super.onCall sends the converted groups.
                Iterator<?> iterator = Ref_ParceledListSlice.getList.invoke(listSlice).iterator();
                while (iterator.hasNext()) {
                    int i3 = marker + 55;
                    guard = i3 % 128;
                    NotificationChannelGroup notificationChannelGroup = (NotificationChannelGroup) iterator.next();
                    NotificationHelper.get().convertGroup(notificationChannelGroup, str, false);
                }
            }
            return super.onCall(obj, method, objArr);
        }
    }

    /**
     * Unless in passthrough mode, converts the first Notification argument in place with the flag
     * false before forwarding.
     */
    public static class NotificationScanner extends MethodHook {
        private static int guard = 1;
        private static int marker;

        @Override
        public Object onCall(Object obj, Method method, Object[] objArr) throws Throwable {
            int i = marker + 111;
            guard = i % 128;
            String str = MethodHook.resolvePackageName(objArr);
            if (NotificationHelper.get().isPassthrough(false)) {
                return super.onCall(obj, method, objArr);
            }
            // A null argument array or a null package skips the conversion, but the call still
            // goes through.
            if (objArr != null) {
                int i2 = marker + 77;
                guard = i2 % 128;
                if (str != null) {
                    // only the first notification argument is converted
                    for (int index = 0; index < objArr.length; index++) {
                        Object arg = objArr[index];
                        if (arg instanceof Notification) {
                            int i3 = marker + 109;
                            guard = i3 % 128;
                            NotificationHelper.get().convertNotification((Notification) arg, str, false);
                            break;
                        }
                    }
                }
            }
            return super.onCall(obj, method, objArr);
        }
    }

    /**
     * Asks the system for notifications under the host package, then maps each returned
     * StatusBarNotification back to the guest package.
     */
    static class NotificationListHandler extends MethodHook {
        private static int guard = 1;
        private static int marker;

        @Override
        public Object onCall(Object obj, Method method, Object... objArr) throws Throwable {
            // The guest package is saved before index 0 is replaced, since every returned entry is
            // converted against it.
            String str = (String) objArr[0];
            objArr[0] = HostContext.getPackageName();
            MethodHook.prepareArgs(objArr);
            // The call goes straight to the target by reflection instead of super.onCall, so
            // exceptions arrive wrapped in InvocationTargetException.
            Object result = method.invoke(obj, objArr);
            // Only methods returning a parceled list are post-processed; a null or empty list is
            // returned as is.
            if (MethodCompat.returnsParceledList(method)) {
                List list = Ref_ParceledListSlice.getList.invoke(result);
                if (list != null) {
                    int i = marker + 77;
                    guard = i % 128;
                    if (list.size() > 0) {
                        int i2 = guard + 89;
                        marker = i2 % 128;
                        Iterator iterator = list.iterator();
                        if (i2 % 2 != 0) {
                            ((NotificationListHandler) null).superHashCode();
                        }
                        int i3 = guard + 75;
                        marker = i3 % 128;
                        while (iterator.hasNext()) {
                            StatusBarNotification statusBarNotification = (StatusBarNotification) iterator.next();
                            // Each entry's Notification is converted in place first, then
                            // updateNotification restores its id and tag, so both steps act on the
                            // same object inside the returned list.
                            NotificationHelper.get().convertNotification(statusBarNotification.getNotification(), str, true);
                            NotificationHooks.updateNotification(statusBarNotification, str);
                        }
                    }
                }
            }
            return result;
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    /**
     * For any package other than the host, the enabled flag is taken from the first Boolean
     * argument and stored through NotificationHelper. The system is not called and 0 is returned.
     * The host's own calls are forwarded untouched.
     */
    static class PackageNameGuard extends MethodHook {
        private static int guard = 1;
        private static int marker;

        @Override
        public Object onCall(Object obj, Method method, Object... objArr) throws Throwable {
            int i = guard + 1;
            marker = i % 128;
            String str;
            if (i % 2 != 0) {
                str = (String) objArr[1];
            } else {
                str = (String) objArr[0];
            }
            if (HostContext.getPackageName().equals(str)) {
                return method.invoke(obj, objArr);
            }
            // The flag's position is found by type rather than by a fixed index, so the argument
            // order can vary.
            boolean booleanValue = (Boolean) objArr[ArrayUtils.indexOfFirst(objArr, Boolean.class)];
            NotificationHelper.get().setNotificationsEnabled(str, booleanValue);
            int i2 = marker + 9;
            guard = i2 % 128;
            return 0;
        }
    }

    /**
     * Answers the enabled query from NotificationHelper for any package other than the host; only
     * the host's own query reaches the system.
     */
    static class ActivityNameGuard extends MethodHook {
        private static int guard = 1;
        private static int marker;

        @Override
        public Object onCall(Object obj, Method method, Object... objArr) throws Throwable {
            int i = guard + 111;
            marker = i % 128;
            String str;
            if (i % 2 != 0) {
                str = (String) objArr[1];
            } else {
                str = (String) objArr[0];
            }
            if (!HostContext.getPackageName().equals(str)) {
                return NotificationHelper.get().areNotificationsEnabled(str);
            }
            int i2 = guard + 111;
            marker = i2 % 128;
            if (i2 % 2 != 0) {
                Object result = method.invoke(obj, objArr);
                ((ActivityNameGuard) null).superHashCode();
                return result;
            }
            return method.invoke(obj, objArr);
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    /**
     * If PackageRegistry contains the package at index 0, all of that package's notifications are
     * cancelled through NotificationHelper and 0 is returned without a system call. Otherwise the
     * arguments are prepared and the call is forwarded.
     */
    static class NotificationBlocker extends MethodHook {
        private static int guard = 1;
        private static int marker;

        @Override
        public Object onCall(Object obj, Method method, Object... objArr) throws Throwable {
            int i = marker + 75;
            guard = i % 128;
            // The package is read before resolvePackageName runs; the value that call returns is
            // not used.
            String str = (String) objArr[0];
            MethodHook.resolvePackageName(objArr);
            if (PackageRegistry.get().contains(str)) {
                NotificationHelper.get().cancelAll(str);
                return 0;
            }
            MethodHook.prepareArgs(objArr);
            Object result = method.invoke(obj, objArr);
            int i2 = guard + 103;
            marker = i2 % 128;
            return result;
        }
    }

    /**
     * Maps the id and tag of a guest call before forwarding. When isR() is true, the tag sits at
     * index 2 and the id at index 3; otherwise they sit at indexes 1 and 2.
     */
    static class NotificationIdRewriter extends MethodHook {
        private static int guard = 1;
        private static int marker;

        @Override
        public Object onCall(Object obj, Method method, Object... objArr) throws Throwable {
            int idIndex = AndroidVersionCompat.isR() ? 3 : 2;
            int tagIndex;
            if (AndroidVersionCompat.isR()) {
                int i = marker + 31;
                guard = i % 128;
                tagIndex = 2;
            } else {
                tagIndex = 1;
            }
            String str = (String) objArr[0];
            MethodHook.resolvePackageName(objArr);
            if (AndroidVersionCompat.isR()) {
                // When isR() is true, index 1 is also prepared on its own before the general
                // prepareArgs pass.
                MethodHook.prepareArg(objArr, 1);
            }
            MethodHook.prepareArgs(objArr);
            if (!HostContext.getPackageName().equals(str)) {
                String tag = (String) objArr[tagIndex];
                int id = (Integer) objArr[idIndex];
                // The id is mapped first and the tag is then converted with the new id. For
                // example, guest id 7 with tag "t" becomes convertId(7, pkg, "t"), and that result
                // feeds convertTag alongside "t".
                int newId = NotificationHelper.get().convertId(id, str, tag);
                objArr[idIndex] = newId;
                objArr[tagIndex] = NotificationHelper.get().convertTag(newId, str, tag);
                return method.invoke(obj, objArr);
            }
            int i2 = marker + 31;
            guard = i2 % 128;
            return method.invoke(obj, objArr);
        }
    }

    static class NotificationPosterAlias extends NotificationPoster {
    }

    /**
     * Posts a guest notification under host identity. For any package other than the host, it maps
     * the id and tag, converts the notification, lets NotificationHelper accept or reject it,
     * records the mapping, swaps in the host package and consults the interceptor. The host's own
     * posts are forwarded after prepareArgs.
     */
    static class NotificationPoster extends MethodHook {
        private static int guard = 1;
        private static int marker;

        @Override
        public Object onCall(Object obj, Method method, Object... objArr) throws Throwable {
            String str = (String) objArr[0];
            MethodHook.prepareArgs(objArr);
            if (HostContext.getPackageName().equals(str)) {
                return method.invoke(obj, objArr);
            }
            // The notification and the id are found by type, so the id must be the first Integer
            // in the arguments.
            int notificationIndex = ArrayUtils.indexOfFirst(objArr, Notification.class);
            int idIndex = ArrayUtils.indexOfFirst(objArr, Integer.class);
            int tagIndex;
            // The tag index comes from the API level: 2 from API 18 and 1 below it.
            if (Build.VERSION.SDK_INT >= 18) {
                int i = guard + 95;
                marker = i % 128;
                tagIndex = 2;
            } else {
                int i = marker + 121;
                guard = i % 128;
                tagIndex = 1;
            }
            int id = (Integer) objArr[idIndex];
            String tag = (String) objArr[tagIndex];
            int newId = NotificationHelper.get().convertId(id, str, tag);
            objArr[idIndex] = newId;
            String newTag = NotificationHelper.get().convertTag(newId, str, tag);
            objArr[tagIndex] = newTag;
            Notification notification = (Notification) objArr[notificationIndex];
            NotificationHelper.get().convertNotification(notification, str, false);
            // A rejected notification returns 0 without posting, after it has already been
            // converted in place.
            if (!NotificationHelper.get().acceptNotification(newId, notification, str)) {
                int i = guard + 35;
                marker = i % 128;
                return 0;
            }
            // The new id and tag are recorded with the originals before posting, which lets later
            // lookups such as restoreId map them back.
            NotificationHelper.get().recordNotification(newId, id, str, newTag, tag);
            objArr[0] = HostContext.getPackageName();
            // Index 1 is replaced with the host package only when it holds a String.
            if (objArr[1] instanceof String) {
                objArr[1] = HostContext.getPackageName();
            }
            // The interceptor receives the guest package, the original tag and id, and the
            // converted notification. If it returns true, the post is dropped and null is
            // returned. If it throws, the error is logged and posting continues.
            try {
                NotificationInterceptor interceptor = InterceptorRegistry.get().getNotificationInterceptor();
                if (interceptor != null) {
                    int i = guard + 105;
                    marker = i % 128;
                    if (i % 2 == 0) {
                        if (interceptor.onInterceptNotify(str, tag, id, notification)) {
                            return null;
                        }
                    } else {
                        boolean intercepted = interceptor.onInterceptNotify(str, tag, id, notification);
                        int length = ((Object[]) null).length;
                        if (intercepted) {
                            return null;
                        }
                    }
                }
            } catch (Exception e) {
                AppLogger.e(e);
            }
            return method.invoke(obj, objArr);
        }
    }

    /**
     * Handles a guest post with no tag: it maps the id with a null tag, checks acceptNotification,
     * records the mapping with null tags and forwards under the host package. A rejected
     * notification returns 0.
     */
    static class NotificationCanceller extends MethodHook {
        private static int guard = 1;
        private static int marker;

        @Override
        public Object onCall(Object obj, Method method, Object... objArr) throws Throwable {
            int i = marker + 121;
            guard = i % 128;
            String str = (String) objArr[0];
            MethodHook.prepareArgs(objArr);
            if (HostContext.getPackageName().equals(str)) {
                int i2 = marker + 69;
                guard = i2 % 128;
                return method.invoke(obj, objArr);
            }
            int notificationIndex = ArrayUtils.indexOfFirst(objArr, Notification.class);
            int idIndex = ArrayUtils.indexOfFirst(objArr, Integer.class);
            int id = (Integer) objArr[idIndex];
            int newId = NotificationHelper.get().convertId(id, str, null);
            objArr[idIndex] = newId;
            Notification notification = (Notification) objArr[notificationIndex];
            if (NotificationHelper.get().acceptNotification(newId, notification, str)) {
                NotificationHelper.get().recordNotification(newId, id, str, null, null);
                objArr[0] = HostContext.getPackageName();
                boolean intercepted = false;
                try {
                    NotificationInterceptor interceptor = InterceptorRegistry.get().getNotificationInterceptor();
                    // By this point index idIndex holds the mapped id, so the interceptor sees the
                    // new id, not the guest's original.
                    intercepted = interceptor != null
                            && interceptor.onInterceptNotify(str, null, (Integer) objArr[idIndex], notification);
                } catch (Exception e) {
                    AppLogger.e(e);
                }
                if (intercepted) {
                    int i2 = guard + 81;
                    marker = i2 % 128;
                    if (i2 % 2 != 0) {
                        int length = ((Object[]) null).length;
                    }
                    return null;
                }
                // The notification is converted only after the interceptor declines it, so an
                // interceptor sees it unconverted.
                NotificationHelper.get().convertNotification(notification, str, false);
                return method.invoke(obj, objArr);
            }
            int i2 = marker + 55;
            guard = i2 % 128;
            return 0;
        }
    }

    /**
     * Returns the hashCode inherited from Object, bypassing any override.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
