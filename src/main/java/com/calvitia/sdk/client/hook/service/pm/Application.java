/*
 * Answers package-manager calls made inside a virtual client process. Each nested class overrides
 * TaskDescription(obj, method, args), which receives the intercepted call's target, Method and
 * arguments. A handler either answers from CompletionInfo.Activity(), forwards with
 * method.invoke(obj, args), or merges both. Most single-item lookups ask the virtual side first
 * and fall back to the host only on null, keeping host items only if
 * IntentSender.Activity(applicationInfo) accepts them and then passing them to a Toolbar helper.
 * List handlers unwrap a ParceledListSlice result with Ref_ParceledListSlice.getList and rewrap
 * the merged list when isReturnParceledListSlice(method) says the method returns a slice.
 */
package com.calvitia.sdk.client.hook.service.pm;

import android.content.pm.ActivityInfo;
import android.content.pm.IPackageDataObserver;
import android.content.pm.IPackageDeleteObserver;
import android.content.pm.IPackageDeleteObserver2;
import android.content.pm.InstrumentationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageInstaller;
import android.content.pm.ParceledListSlice;
import android.content.pm.PermissionGroupInfo;
import android.content.pm.PermissionInfo;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.content.pm.SharedLibraryInfo;
import android.os.Build;
import android.os.HandlerThread;
import android.os.IInterface;
import android.text.TextUtils;

import com.calvitia.sdk.application.IntentInterceptor;
import com.calvitia.sdk.client.VirtualClient;
import com.calvitia.sdk.compat.AndroidVersionCompat;
import com.calvitia.sdk.context.HostContext;
import com.calvitia.sdk.context.systemservice.HostPackageManager;
import com.calvitia.sdk.server.EventDispatcher;
import com.calvitia.sdk.logger.AppLogger;
import com.calvitia.sdk.reflect.RefHelper;
import com.calvitia.sdk.reflect.android.content.pm.Ref_ParceledListSlice;
import com.calvitia.sdk.server.virtualservice.pm.IPackageInstaller;
import com.calvitia.sdk.server.virtualservice.pm.ReceiverInfo;
import com.calvitia.sdk.server.virtualservice.pm.installer.SessionInfo;
import com.calvitia.sdk.server.virtualservice.pm.installer.SessionParams;
import com.calvitia.sdk.u406u4c0u4cf.CompletionInfo;
import com.calvitia.sdk.u406u4c0u4cf.Toolbar;
import com.calvitia.sdk.utils.ArrayUtils;
import com.calvitia.sdk.utils.io.FileUtils;

import java.io.File;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Holds the shared flag reader ActionBar and the nested handler types; each handler declares its
 * own pair of static counters, so no counter state is shared between handlers.
 */
class Application {
    /**
     * sCounterA and sCounterB are updated modulo 128 on many paths, and their parity picks between
     * paired branches; the branches of each pair pass the same values to the same calls.
     */
    private static int sCounterA = 1;
    /**
     * 2097152 is 0x200000, the same bit the IntentSender handler tests before sending a
     * getPackageInfo-style call straight to the host.
     */
    private static final int MATCH_FACTORY_ONLY = 2097152;
    /**
     * 4194304 is 0x400000, the bit that the IntentSender and CursorFactory handlers clear from
     * caller flags before querying.
     */
    private static final int MATCH_ANY_USER = 4194304;
    private static int sCounterB;

    /**
     * Reads an int argument that may be boxed either as Integer or as Long.
     */
    public static int ActionBar(int index, Object[] args) {
        // The counter arithmetic here only feeds the branch choice below; it does not touch the
        // argument.
        int i1 = sCounterB + 3;
        sCounterA = i1 % 128;
        int i2 = i1 % 2;
        // A Long argument is narrowed below; any other class goes on to the Integer test. A null
        // argument throws NullPointerException at getClass().
        if ((args[index].getClass() == Long.class ? 94 : 33) != 94) {
            if ((args[index].getClass() == Integer.class ? 7 : 18) != 7) {
                // Only a non-Long, non-Integer argument reaches this cast, and the cast then
                // throws ClassCastException, so callers must pass an Integer or a Long at index.
                return (Integer) args[index];
            }
            int i3 = sCounterB + 123;
            sCounterA = i3 % 128;
            int intValue;
            if (i3 % 2 == 0) {
                intValue = (Integer) args[index];
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable e) {
                    throw e;
                }
            } else {
                intValue = (Integer) args[index];
            }
            // Integer path: the boxed value comes back unchanged, for example Integer 0x80 returns
            // 128.
            return intValue;
        }
        int i3 = sCounterA + 111;
        sCounterB = i3 % 128;
        int longAsInt;
        if ((i3 % 2 != 0 ? 0 : 1) != 0) {
            // The (int) cast keeps the low 32 bits, so a Long of 0x100000004L becomes 4; flag bits
            // above bit 31 are lost.
            longAsInt = (int) ((Long) args[index]).longValue();
        } else {
            longAsInt = (int) ((Long) args[index]).longValue();
            try {
                ((Application) null).superHashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
        return longAsInt;
    }

    /**
     * Answers an instrumentation lookup entirely from the virtual side: the ComponentName and
     * flags go to CompletionInfo.Activity().Activity(name, flags), and the host is never called,
     * so an unknown component yields whatever that call returns, null included.
     */
    public static class ContentResolver extends com.calvitia.sdk.u406u4c0u4cf.IntentSender {
        private static int sCounterA = 1;
        private static int sCounterB;

        @Override
        public Object TaskDescription(Object obj, Method method, Object[] args) throws Throwable {
            int i = sCounterA + 91;
            sCounterB = i % 128;
            int i1 = i % 2;
            android.content.ComponentName name = (android.content.ComponentName) args[0];
            // Unlike most handlers here, the flags are cast straight to Integer instead of going
            // through ActionBar, so a Long at args[1] throws ClassCastException.
            int flags = (Integer) args[1];
            InstrumentationInfo info = CompletionInfo.Activity().Activity(name, flags);
            int i2 = sCounterA + 85;
            sCounterB = i2 % 128;
            if ((i2 % 2 != 0 ? 44 : 77) != 44) {
                return info;
            }
            try {
                int i3 = 24 / 0;
                return info;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Runs the base class's static TaskDescription(args) helper on the argument array and then
     * forwards the possibly changed arguments to the real method.
     */
    public static class Canvas extends com.calvitia.sdk.u406u4c0u4cf.IntentSender {
        private static int sCounterA = 1;
        private static int sCounterB;

        @Override
        public Object TaskDescription(Object obj, Method method, Object... args) throws Throwable {
            int i = sCounterA + 9;
            sCounterB = i % 128;
            Object result;
            if ((i % 2 != 0 ? 3 : 96) != 3) {
                com.calvitia.sdk.u406u4c0u4cf.IntentSender.TaskDescription(args);
                // The host result is returned unchanged; no virtual lookup or filtering happens.
                result = method.invoke(obj, args);
            } else {
                com.calvitia.sdk.u406u4c0u4cf.IntentSender.TaskDescription(args);
                result = method.invoke(obj, args);
                try {
                    ((Canvas) null).superHashCode();
                } catch (Throwable e) {
                    throw e;
                }
            }
            return result;
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    /**
     * Takes over a package-data call: package name, observer and user id go to
     * CompletionInfo.Activity().StateListAnimator, the host method is never invoked, and null is
     * returned, so any observer callback depends entirely on that virtual call.
     */
    static class Dialog extends com.calvitia.sdk.u406u4c0u4cf.IntentSender {
        private static int sCounterA;
        private static int sCounterB = 1;

        @Override
        public Object TaskDescription(Object obj, Method method, Object... args) throws Throwable {
            int i = sCounterA + 27;
            sCounterB = i % 128;
            int i1 = i % 2;
            String packageName = (String) args[0];
            IPackageDataObserver observer = (IPackageDataObserver) args[1];
            // A direct Integer cast: the user id must be boxed as Integer, or a ClassCastException
            // ends the call before the virtual side sees it.
            int userId = (Integer) args[2];
            CompletionInfo.Activity().StateListAnimator(packageName, observer, userId);
            int i2 = sCounterB + 61;
            sCounterA = i2 % 128;
            if ((i2 % 2 != 0 ? 74 : 93) != 74) {
                return null;
            }
            try {
                int length = ((Object[]) null).length;
                return null;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Swallows the intercepted call: no argument is read, the host is not called, and null is
     * returned.
     */
    static class IBinder extends com.calvitia.sdk.u406u4c0u4cf.IntentSender {
        private static int sCounterA;
        private static int sCounterB = 1;

        @Override
        public Object TaskDescription(Object obj, Method method, Object... args) throws Throwable {
            int i = sCounterB + 47;
            sCounterA = i % 128;
            if ((i % 2 != 0 ? 0 : 1) != 1) {
                try {
                    int i1 = 7 / 0;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return null;
        }
    }

    /**
     * Completes an install-style request without the host: it fires the first IntentSender
     * argument and reports 0 to the caller.
     */
    static class TaskStackBuilder extends com.calvitia.sdk.u406u4c0u4cf.IntentSender {
        private static int sCounterA = 1;
        private static int sCounterB;

        @Override
        public Object TaskDescription(Object obj, Method method, Object... args) throws Throwable {
            int i = sCounterB + 115;
            sCounterA = i % 128;
            int i1 = i % 2;
            // ArrayUtils.getFirst picks the argument of type IntentSender, so its position in args
            // does not matter; with none present nothing is sent.
            android.content.IntentSender statusReceiver = (android.content.IntentSender) ArrayUtils.getFirst(args,
                    android.content.IntentSender.class);
            int i2 = 0;
            if ((statusReceiver != null ? 0 : 1) != 1) {
                // sendIntent is called with result code 0 and no fill-in intent, finish callback
                // or handler, so the receiver gets a bare result through the host context.
                statusReceiver.sendIntent(HostContext.getContext(), 0, null, null, null);
            }
            // The boxed 0 is returned whether or not a status receiver was present.
            Integer integer = 0;
            int i3 = sCounterA + 109;
            sCounterB = i3 % 128;
            if ((i3 % 2 == 0 ? 1 : i2) != 0) {
                return integer;
            }
            try {
                ((com.calvitia.sdk.client.hook.service.pm.Application.TaskStackBuilder) null).superHashCode();
                return integer;
            } catch (Throwable e) {
                throw e;
            }
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    /**
     * Runs both static argument helpers of the base class, TaskDescription(args) then
     * Application(args), before forwarding; their order is kept in every handler that calls both.
     */
    static class ClipData extends com.calvitia.sdk.u406u4c0u4cf.IntentSender {
        private static int sCounterA = 1;
        private static int sCounterB;

        @Override
        public Object TaskDescription(Object obj, Method method, Object... args) throws Throwable {
            int i = sCounterB + 41;
            sCounterA = i % 128;
            Object result;
            if ((i % 2 == 0 ? 0 : 1) != 0) {
                com.calvitia.sdk.u406u4c0u4cf.IntentSender.TaskDescription(args);
                com.calvitia.sdk.u406u4c0u4cf.IntentSender.Application(args);
                result = method.invoke(obj, args);
            } else {
                com.calvitia.sdk.u406u4c0u4cf.IntentSender.TaskDescription(args);
                com.calvitia.sdk.u406u4c0u4cf.IntentSender.Application(args);
                result = method.invoke(obj, args);
                try {
                    ((ClipData) null).superHashCode();
                } catch (Throwable e) {
                    throw e;
                }
            }
            int i1 = sCounterB + 115;
            sCounterA = i1 % 128;
            if ((i1 % 2 == 0 ? 24 : 64) != 24) {
                return result;
            }
            try {
                int length = ((Object[]) null).length;
                return result;
            } catch (Throwable e) {
                throw e;
            }
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    /**
     * Merges a provider-style query: results from the virtual side come first, then host results
     * that pass the IntentSender.Activity filter.
     */
    static class Paint extends com.calvitia.sdk.u406u4c0u4cf.IntentSender {
        private static int sCounterA;
        private static int sCounterB = 1;

        @Override
        public Object TaskDescription(Object obj, Method method, Object... args) throws Throwable {
            // Checked before invoking so the host result can be unwrapped and the merged list
            // rewrapped in the same shape.
            boolean isSlice = com.calvitia.sdk.utils.ParceledListSliceUtils.isReturnParceledListSlice(method);
            // The user id from FragmentManager.Application() is passed to the virtual query only;
            // the host call keeps its own arguments.
            int userId = com.calvitia.sdk.proxy.FragmentManager.Application();
            // Flags at args[2] are read with ActionBar, so a Long from newer platforms is narrowed
            // to int here.
            List list = CompletionInfo.Activity()
                    .StateListAnimator((android.content.Intent) args[0], (String) args[1], com.calvitia.sdk.client.hook.service.pm.Application.ActionBar(2, args), userId);
            // Application(args) runs after the virtual query, so the virtual side sees the
            // caller's original arguments and only the host call sees the adjusted ones.
            com.calvitia.sdk.u406u4c0u4cf.IntentSender.Application(args);
            Object result = method.invoke(obj, args);
            // For a slice result the inner list is fetched by reflection; otherwise the result is
            // used as a List directly.
            List hostList = (List) (isSlice ? Ref_ParceledListSlice.getList.invoke(result) : result);
            if ((hostList != null ? 69 : 6) == 69) {
                Iterator iterator = hostList.iterator();
                // Each host entry is removed unless it is non-null, has providerInfo, and
                // IntentSender.Activity accepts its applicationInfo; kept entries are handed to
                // Toolbar.Application and skip the removal via continue.
                while (iterator.hasNext()) {
                    ResolveInfo info = (ResolveInfo) iterator.next();
                    if (info != null) {
                        int i1 = sCounterA + 61;
                        sCounterB = i1 % 128;
                        int i2 = i1 % 2;
                        ProviderInfo providerInfo = info.providerInfo;
                        if ((providerInfo != null ? 55 : 84) != 84) {
                            int i3 = sCounterB + 47;
                            sCounterA = i3 % 128;
                            int i4 = i3 % 2;
                            if (com.calvitia.sdk.u406u4c0u4cf.IntentSender.Activity(providerInfo.applicationInfo)) {
                                Toolbar.Application(info.providerInfo);
                                continue;
                            }
                        }
                    }
                    // Reached for null entries, entries without providerInfo and rejected ones
                    // alike.
                    iterator.remove();
                }
                // Host survivors are appended after the virtual results, so for 2 virtual and 3
                // kept host entries the caller sees 5 items with the virtual ones first.
                list.addAll(hostList);
            }
            // isReturnParceledListSlice is asked again here with the same method, giving the same
            // answer as isSlice.
            if ((com.calvitia.sdk.utils.ParceledListSliceUtils.isReturnParceledListSlice(method) ? 66 : 61) != 61) {
                return com.calvitia.sdk.utils.ParceledListSliceUtils.create(list);
            }
            return list;
        }
    }

    /**
     * Same shape as ClipData: both static argument helpers, then a plain forward whose result is
     * returned unchanged.
     */
    static class Parcelable extends com.calvitia.sdk.u406u4c0u4cf.IntentSender {
        private static int sCounterA = 1;
        private static int sCounterB;

        @Override
        public Object TaskDescription(Object obj, Method method, Object... args) throws Throwable {
            int i = sCounterB + 49;
            sCounterA = i % 128;
            Object result;
            if ((i % 2 == 0 ? 0 : 1) != 0) {
                com.calvitia.sdk.u406u4c0u4cf.IntentSender.TaskDescription(args);
                com.calvitia.sdk.u406u4c0u4cf.IntentSender.Application(args);
                result = method.invoke(obj, args);
            } else {
                com.calvitia.sdk.u406u4c0u4cf.IntentSender.TaskDescription(args);
                com.calvitia.sdk.u406u4c0u4cf.IntentSender.Application(args);
                result = method.invoke(obj, args);
                try {
                    int i1 = 93 / 0;
                } catch (Throwable e) {
                    throw e;
                }
            }
            int i1 = sCounterB + 63;
            sCounterA = i1 % 128;
            if ((i1 % 2 != 0 ? 12 : 63) != 12) {
                try {
                    ((Parcelable) null).superHashCode();
                    return result;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return result;
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    /**
     * Answers a permission check: when the virtual side knows the permission it reports 0 without
     * asking the host; otherwise it forwards with the user id argument replaced.
     */
    static class PackageItemInfo extends com.calvitia.sdk.u406u4c0u4cf.IntentSender {
        private static int sCounterA;
        private static int sCounterB = 1;

        @Override
        public Object TaskDescription(Object obj, Method method, Object... args) throws Throwable {
            int i = sCounterB + 35;
            sCounterA = i % 128;
            if ((i % 2 != 0 ? 93 : 81) != 93) {
                // The package name is read but not used by either path.
                String permName = (String) args[0];
                String packageName = (String) args[1];
                ((Integer) args[2]).intValue();
                // CompletionInfo.Activity().Application(permName, 0) acts as the known-permission
                // test; a non-null result skips the host entirely.
                if ((CompletionInfo.Activity().Application(permName, 0) != null ? 85 : 71) != 85) {
                    // args[2] is overwritten with FragmentManager.myUserId() before forwarding, so
                    // the host checks the permission for that user instead of the caller's.
                    args[2] = com.calvitia.sdk.proxy.FragmentManager.myUserId();
                    return method.invoke(obj, args);
                }
            } else {
                String permName = (String) args[1];
                String packageName = (String) args[0];
                ((Integer) args[4]).intValue();
                if (CompletionInfo.Activity().Application(permName, 0) == null) {
                    args[2] = com.calvitia.sdk.proxy.FragmentManager.myUserId();
                    return method.invoke(obj, args);
                }
            }
            int i1 = sCounterB + 75;
            sCounterA = i1 % 128;
            if ((i1 % 2 != 0 ? 22 : 78) != 22) {
                // 0 is PackageManager.PERMISSION_GRANTED, so a permission the virtual side knows
                // is always reported as granted.
                return 0;
            }
            return 0;
        }
    }

    /**
     * Answers an activity-info lookup: components of the host package go straight to the host,
     * others are asked on the virtual side first, with a filtered host fallback.
     */
    static class DatabaseErrorHandler extends com.calvitia.sdk.u406u4c0u4cf.IntentSender {
        private static int sCounterA = 1;
        private static int sCounterB;

        @Override
        public Object TaskDescription(Object obj, Method method, Object... args) throws Throwable {
            int i = 0;
            android.content.ComponentName name = (android.content.ComponentName) args[0];
            // The host's own components are recognised by package name only; their lookups are
            // forwarded without the argument helpers.
            int i1 = HostContext.getPackageName().equals(name.getPackageName()) ? 71 : 15;
            int i2 = 1;
            if (i1 != 15) {
                int i3 = sCounterA + 123;
                sCounterB = i3 % 128;
                int i4 = i3 % 2;
                // Host-package case: the real result is returned as is.
                Object result = method.invoke(obj, args);
                int i5 = sCounterB + 35;
                sCounterA = i5 % 128;
                if ((i5 % 2 == 0 ? 0 : i2) != 0) {
                    return result;
                }
                try {
                    int i6 = 51 / 0;
                    return result;
                } catch (Throwable e) {
                    throw e;
                }
            }
            // Flags at args[1] may be Integer or Long, and ActionBar narrows them to int.
            int flags = com.calvitia.sdk.client.hook.service.pm.Application.ActionBar(1, args);
            ActivityInfo info = CompletionInfo.Activity().StateListAnimator(name, flags);
            // A non-null virtual ActivityInfo is returned straight away at the end; only null
            // leads to the host fallback.
            if ((info != null ? 0 : i2) != 0) {
                int i4 = sCounterB + 43;
                sCounterA = i4 % 128;
                if (i4 % 2 == 0) {
                    // The argument helper runs only on the fallback path, just before the host
                    // call.
                    com.calvitia.sdk.u406u4c0u4cf.IntentSender.Application(args);
                    info = (ActivityInfo) method.invoke(obj, args);
                    try {
                        int i5 = 47 / 0;
                    } catch (Throwable e) {
                        throw e;
                    }
                    if (info == null) {
                        return null;
                    }
                } else {
                    com.calvitia.sdk.u406u4c0u4cf.IntentSender.Application(args);
                    info = (ActivityInfo) method.invoke(obj, args);
                    // A null host result is returned as null without touching the filter.
                    if ((info != null ? 75 : i) != 75) {
                        return null;
                    }
                }
                int i5 = sCounterB + 85;
                sCounterA = i5 % 128;
                int i6 = i5 % 2;
                // A host activity is handed out only when IntentSender.Activity accepts its
                // applicationInfo; it then goes through Toolbar.Application first, and a rejected
                // one yields null as if not found.
                if (com.calvitia.sdk.u406u4c0u4cf.IntentSender.Activity(info.applicationInfo)) {
                    Toolbar.Application(info);
                    return info;
                }
                return null;
            }
            return info;
        }
    }

    /**
     * Merges an activity-style list query: virtual results first, then host entries that pass both
     * the CompletionInfo package test and the IntentSender.Activity filter.
     */
    static class Uri extends com.calvitia.sdk.u406u4c0u4cf.IntentSender {
        private static int sCounterA;
        private static int sCounterB = 1;

        @Override
        public Object TaskDescription(Object obj, Method method, Object... args) throws Throwable {
            int i = sCounterA + 65;
            sCounterB = i % 128;
            int i1 = i % 2;
            boolean isSlice = com.calvitia.sdk.utils.ParceledListSliceUtils.isReturnParceledListSlice(method);
            int userId = com.calvitia.sdk.proxy.FragmentManager.Application();
            // Same argument layout as the provider query: intent, resolved type, flags narrowed
            // through ActionBar, and the FragmentManager user id.
            List list = CompletionInfo.Activity()
                    .TaskDescription((android.content.Intent) args[0], (String) args[1], com.calvitia.sdk.client.hook.service.pm.Application.ActionBar(2, args), userId);
            com.calvitia.sdk.u406u4c0u4cf.IntentSender.Application(args);
            Object result = method.invoke(obj, args);
            if (isSlice) {
                int i3 = sCounterB + 23;
                sCounterA = i3 % 128;
                int i4 = i3 % 2;
                // Slice results are unwrapped before filtering so the same iterator loop handles
                // both shapes.
                result = Ref_ParceledListSlice.getList.invoke(result);
            }
            List hostList = (List) result;
            if ((hostList != null ? 36 : 80) != 80) {
                Iterator iterator = hostList.iterator();
                while (iterator.hasNext()) {
                    ResolveInfo info = (ResolveInfo) iterator.next();
                    if (info != null) {
                        int i3 = sCounterA + 95;
                        sCounterB = i3 % 128;
                        int i4 = i3 % 2;
                        // A host entry survives only if it has activityInfo,
                        // CompletionInfo.Activity().ActionBar rejects its package, and
                        // IntentSender.Activity accepts its applicationInfo; packages that
                        // ActionBar accepts are thus left to the virtual list.
                        if (info.activityInfo != null
                                && (!CompletionInfo.Activity().ActionBar(info.activityInfo.packageName) ? 13 : 37) == 13
                                && com.calvitia.sdk.u406u4c0u4cf.IntentSender.Activity(info.activityInfo.applicationInfo)) {
                            Toolbar.Application(info.activityInfo);
                            continue;
                        }
                    }
                    // Null entries and every entry that fails one of the three checks are removed
                    // here.
                    iterator.remove();
                    int i3 = sCounterA + 113;
                    sCounterB = i3 % 128;
                    int i4 = i3 % 2;
                }
                // Surviving host entries are appended behind the virtual ones.
                list.addAll(hostList);
            }
            if (isSlice) {
                return com.calvitia.sdk.utils.ParceledListSliceUtils.create(list);
            }
            return list;
        }
    }

    /**
     * Answers a list query from the virtual side only: flags from args[0] go to
     * CompletionInfo.Activity().TaskDescription(flags), and the host is never invoked.
     */
    static class DialogInterface extends com.calvitia.sdk.u406u4c0u4cf.IntentSender {
        private static int sCounterA;
        private static int sCounterB = 1;

        @Override
        public Object TaskDescription(Object obj, Method method, Object... args) throws Throwable {
            int i = sCounterA + 9;
            sCounterB = i % 128;
            int i1 = i % 2;
            boolean isSlice = com.calvitia.sdk.utils.ParceledListSliceUtils.isReturnParceledListSlice(method);
            int flags = com.calvitia.sdk.client.hook.service.pm.Application.ActionBar(0, args);
            // The FragmentManager user id is fetched but its value is discarded.
            com.calvitia.sdk.proxy.FragmentManager.Application();
            List list = CompletionInfo.Activity().TaskDescription(flags);
            // The list is wrapped with ParceledListSliceUtils.create only when the intercepted
            // method returns a slice; otherwise it is returned as a plain List.
            if ((!isSlice ? 1 : 0) != 1) {
                ParceledListSlice slice = com.calvitia.sdk.utils.ParceledListSliceUtils.create(list);
                int i4 = sCounterA + 31;
                sCounterB = i4 % 128;
                if ((i4 % 2 == 0 ? 79 : 64) != 79) {
                    return slice;
                }
                try {
                    int length = ((Object[]) null).length;
                    return slice;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return list;
        }
    }

    /**
     * Like DialogInterface, answers from CompletionInfo.Activity().ActionBar(flags) alone and
     * returns a slice or a plain list to match the method's return type; the host is never called.
     */
    static class Context extends com.calvitia.sdk.u406u4c0u4cf.IntentSender {
        private static int sCounterA;
        private static int sCounterB = 1;

        @Override
        public Object TaskDescription(Object obj, Method method, Object... args) throws Throwable {
            int i = sCounterA + 23;
            sCounterB = i % 128;
            int i1 = i % 2;
            int i2 = 0;
            List list;
            if (i1 == 0) {
                boolean isSlice = com.calvitia.sdk.utils.ParceledListSliceUtils.isReturnParceledListSlice(method);
                int flags = com.calvitia.sdk.client.hook.service.pm.Application.ActionBar(1, args);
                com.calvitia.sdk.proxy.FragmentManager.Application();
                // The same virtual list call is made in both branches, so the result depends only
                // on the flags read by ActionBar.
                list = CompletionInfo.Activity().ActionBar(flags);
                if ((!isSlice ? 1 : i2) != 0) {
                    return list;
                }
            } else {
                boolean isSlice = com.calvitia.sdk.utils.ParceledListSliceUtils.isReturnParceledListSlice(method);
                int flags = com.calvitia.sdk.client.hook.service.pm.Application.ActionBar(0, args);
                com.calvitia.sdk.proxy.FragmentManager.Application();
                list = CompletionInfo.Activity().ActionBar(flags);
                if ((isSlice ? 74 : 64) != 74) {
                    return list;
                }
            }
            int i3 = sCounterA + 39;
            sCounterB = i3 % 128;
            int i4 = i3 % 2;
            // Reached only when the method returns a slice; the plain-list case returned above.
            return com.calvitia.sdk.utils.ParceledListSliceUtils.create(list);
        }
    }

    /**
     * Forwards an install-source lookup to the host, then rewrites the returned object's installer
     * fields with the installer the virtual side records for that package.
     */
    static class ContextWrapper extends com.calvitia.sdk.u406u4c0u4cf.IntentSender {
        private static int sCounterA;
        private static int sCounterB = 1;

        @Override
        public Object TaskDescription(Object obj, Method method, Object... args) throws Throwable {
            // The package name is the first String argument wherever it sits in args; with none,
            // null is passed to the virtual installer lookup.
            String packageName = (String) ArrayUtils.getFirst(args, String.class);
            com.calvitia.sdk.u406u4c0u4cf.IntentSender.TaskDescription(args);
            // The host result is fetched first because only its fields are overwritten; a null
            // result is returned untouched.
            Object result = method.invoke(obj, args);
            l1: {
                if ((result != null ? 20 : 19) != 19) {
                    try {
                        // CompletionInfo.Activity().BroadcastReceiver(packageName) supplies the
                        // installer name written into all three fields.
                        String installer = CompletionInfo.Activity().BroadcastReceiver(packageName);
                        // The three field names match the private fields of
                        // android.content.pm.InstallSourceInfo; they are set by reflection because
                        // they have no public setters.
                        RefHelper.setObjectField(result, "mInstallingPackageName", installer);
                        RefHelper.setObjectField(result, "mInitiatingPackageName", installer);
                        RefHelper.setObjectField(result, "mOriginatingPackageName", installer);
                    } catch (Throwable e) {
                        // Any reflection failure is logged and the host result is still returned,
                        // possibly with only some fields changed.
                        AppLogger.e(e);
                        break l1;
                    }
                    int i = sCounterA + 119;
                    sCounterB = i % 128;
                    int i1 = i % 2;
                }
            }
            int i = sCounterB + 101;
            sCounterA = i % 128;
            if ((i % 2 != 0 ? 0 : 1) != 0) {
                return result;
            }
            try {
                int i1 = 35 / 0;
                return result;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Stores a component enabled state on the virtual side, never on the host, and for a newly
     * enabled component may register its receiver and announce the change.
     */
    static class Parcel extends com.calvitia.sdk.u406u4c0u4cf.IntentSender {
        private static int sCounterA;
        private static int sCounterB = 1;

        @Override
        public Object TaskDescription(Object obj, Method method, Object... args) throws Throwable {
            int i = sCounterB + 11;
            sCounterA = i % 128;
            int i1 = i % 2;
            int i2 = 1;
            android.content.ComponentName name;
            int newState;
            int flags;
            if ((i1 != 0 ? 1 : 0) != 0) {
                name = (android.content.ComponentName) args[1];
                newState = (Integer) args[0];
                flags = (Integer) args[4];
                // The old state is read before the write so an unchanged state can return early
                // without side effects.
                int oldState = CompletionInfo.Activity().Activity(name);
                // CompletionInfo.Activity().TaskDescription(name, newState, flags) records the new
                // state; the ComponentName handler reads it back through
                // CompletionInfo.Activity().Activity(name).
                CompletionInfo.Activity().TaskDescription(name, newState, flags);
                if ((oldState != newState ? 0 : 1) != 0) {
                    // Setting the same state again returns 0 with no receiver registration and no
                    // event.
                    return 0;
                }
            } else {
                name = (android.content.ComponentName) args[0];
                newState = (Integer) args[1];
                flags = (Integer) args[2];
                int oldState = CompletionInfo.Activity().Activity(name);
                CompletionInfo.Activity().TaskDescription(name, newState, flags);
                if ((oldState != newState ? 0 : 1) != 0) {
                    return 0;
                }
            }
            // Only newState 1, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, triggers follow-up
            // work; disabling or resetting a component just stores the value.
            if ((newState == 1 ? 1 : 0) != 0) {
                int i3 = sCounterB + 71;
                sCounterA = i3 % 128;
                int i4 = i3 % 2;
                Exception e;
                l1: {
                    l2: {
                        ReceiverInfo info;
                        try {
                            // The ReceiverInfo lookup takes the component, its flags and the user
                            // id from FragmentManager.ActionBar(); a null result skips
                            // registration but still reaches the event below.
                            info = CompletionInfo.Activity()
                                    .ActionBar(name, flags, com.calvitia.sdk.proxy.FragmentManager.ActionBar());
                            if ((info != null ? 0 : 1) == 1) {
                                break l2;
                            }
                        } catch (Exception e1) {
                            e = e1;
                            break l1;
                        }
                        int i5 = sCounterB + 89;
                        sCounterA = i5 % 128;
                        int i6 = i5 % 2;
                        try {
                            // Register the enabled receiver right away when it belongs to this process
                            if ((!TextUtils.equals(info.activityInfo.processName,
                                    VirtualClient.getInst().getVirtualClientProcessName()) ? 0 : i2) != 0) {
                                com.calvitia.sdk.client.receiver.TaskDescription.Activity().TaskDescription(info);
                            }
                        } catch (Exception e1) {
                            e = e1;
                            break l1;
                        }
                    }
                    try {
                        // The event bundle carries the component's package and class names under
                        // the keys package_name and class_name.
                        android.os.Bundle bundle = new android.os.Bundle();
                        bundle.putString("package_name", name.getPackageName());
                        bundle.putString("class_name", name.getClassName());
                        // Event code 1015 is dispatched through EventDispatcher after every state
                        // change to enabled that gets this far, whether or not a receiver was
                        // registered.
                        EventDispatcher.dispatchEvent(1015, bundle);
                    } catch (Exception e1) {
                        e = e1;
                        break l1;
                    }
                    int i5 = sCounterA + 67;
                    sCounterB = i5 % 128;
                    int i6 = i5 % 2;
                    return 0;
                }
                // An exception in the lookup, registration or dispatch is logged and the call
                // still returns 0, so the caller never sees the failure.
                AppLogger.e(e);
            }
            return 0;
        }
    }

    /**
     * Answers a provider-info lookup: components outside the host package are tried on the virtual
     * side first with a filtered host fallback, while host-package components are forwarded
     * directly.
     */
    static class TypedArray extends com.calvitia.sdk.u406u4c0u4cf.IntentSender {
        private static int sCounterA = 1;
        private static int sCounterB;

        @Override
        public Object TaskDescription(Object obj, Method method, Object... args) throws Throwable {
            int i = sCounterB + 31;
            sCounterA = i % 128;
            int i1 = i % 2;
            int i2 = 0;
            android.content.ComponentName name = (android.content.ComponentName) args[0];
            // Flags are read before the package test, so a non-Integer, non-Long flags argument
            // fails even for host-package components.
            int flags = com.calvitia.sdk.client.hook.service.pm.Application.ActionBar(1, args);
            if ((HostContext.getPackageName().equals(name.getPackageName()) ? 9 : 90) != 9) {
                com.calvitia.sdk.proxy.FragmentManager.Application();
                // CompletionInfo.Activity().TaskDescription(name, flags) is the virtual
                // ProviderInfo lookup; a non-null answer is returned without asking the host.
                ProviderInfo info = CompletionInfo.Activity().TaskDescription(name, flags);
                if ((info != null ? 1 : i2) != 1) {
                    com.calvitia.sdk.u406u4c0u4cf.IntentSender.Application(args);
                    info = (ProviderInfo) method.invoke(obj, args);
                    // A missing host provider, or one whose applicationInfo IntentSender.Activity
                    // rejects, is reported as null.
                    if (info == null || !com.calvitia.sdk.u406u4c0u4cf.IntentSender.Activity(info.applicationInfo)) {
                        return null;
                    }
                    // Toolbar.Application is applied only to host providers; virtual results are
                    // returned as the virtual side built them.
                    Toolbar.Application(info);
                }
                return info;
            }
            int i4 = sCounterA + 53;
            sCounterB = i4 % 128;
            int i5 = i4 % 2;
            // Host-package path: the argument helper runs and the host result is returned
            // unfiltered.
            com.calvitia.sdk.u406u4c0u4cf.IntentSender.Application(args);
            return method.invoke(obj, args);
        }
    }

    /**
     * Answers an application-info lookup. The host package goes to the host, other packages are
     * asked on the virtual side with adjusted flags, and a fallback host lookup is allowed only
     * for packages IntentSender.Application accepts.
     */
    static class ComponentCallbacks2 extends com.calvitia.sdk.u406u4c0u4cf.IntentSender {
        private static int sCounterA;
        private static int sCounterB = 1;

        @Override
        public Object TaskDescription(Object obj, Method method, Object... args) throws Throwable {
            String packageName = (String) args[0];
            int i = 1;
            // Flags may be Integer or Long; ActionBar narrows them, and the local copy is changed
            // below while args keeps the caller's value.
            int flags = com.calvitia.sdk.client.hook.service.pm.Application.ActionBar(1, args);
            // The FragmentManager user id is fetched but not used.
            com.calvitia.sdk.proxy.FragmentManager.Application();
            // Lookups for the host's own package bypass all virtual handling.
            if ((HostContext.getPackageName().equals(packageName) ? 0 : 1) != 1) {
                int i3 = sCounterB + 15;
                sCounterA = i3 % 128;
                if ((i3 % 2 != 0 ? 85 : 76) != 76) {
                    com.calvitia.sdk.u406u4c0u4cf.IntentSender.Application(args);
                    Object result = method.invoke(obj, args);
                    try {
                        int i4 = 73 / 0;
                        return result;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                com.calvitia.sdk.u406u4c0u4cf.IntentSender.Application(args);
                return method.invoke(obj, args);
            }
            // Bit 0x4000000 is cleared from the caller's flags and an error is logged; the log
            // text is kept as written.
            if ((flags & 0x4000000) != 0) {
                int i3 = sCounterB + 61;
                sCounterA = i3 % 128;
                int i4 = i3 % 2;
                // 0xfbffffff equals ~0x4000000, so for example 0x4000080 becomes 0x80.
                flags &= 0xfbffffff;
                AppLogger.e("getApplicationInfo flags error\uff0c\u9700\u8981\u770b\u4e00\u4e0b\u62a5\u9519\u662f\u4e0d\u662f\u8fd9\u4e2a\u539f\u56e0\u5440");
            }
            // extraFlag comes from the Context helper for the virtual client's own package name
            // and decides, with the package test, whether the bit is added back.
            boolean extraFlag = com.calvitia.sdk.u406u4c0u4cf.Context.ActionBar()
                    .ActionBar(VirtualClient.getInst().getVirtualClientPkgName());
            // Operator precedence makes this (packageName equals the virtual client package) ||
            // extraFlag; in that case 0x4000000 is set again for the virtual query, otherwise the
            // cleared flags are used.
            int queryFlags = (!VirtualClient.getInst().getVirtualClientPkgName().equals(packageName) ? 1 : 0) == 0
                    || extraFlag ? flags | 0x4000000 : flags;
            // Only the virtual query sees queryFlags; the host fallback below forwards the
            // untouched args.
            android.content.pm.ApplicationInfo info = CompletionInfo.Activity().Activity(packageName, queryFlags);
            if (info != null) {
                int i4 = sCounterB + 97;
                sCounterA = i4 % 128;
                if (i4 % 2 != 0 ? RefHelper.getIntField(info, "showUserIcon") == 9264
                        : (RefHelper.getIntField(info, "showUserIcon") != -10000 ? 0 : i) != 0) {
                    // A showUserIcon of -10000 (UserHandle.USER_NULL in the platform) is rewritten
                    // to 0 on the returned object before the caller sees it.
                    RefHelper.setIntField(info, "showUserIcon", 0);
                }
                return info;
            }
            // IntentSender.Application(packageName) gates the host fallback; when it declines, a
            // package unknown to the virtual side is reported as null.
            if (com.calvitia.sdk.u406u4c0u4cf.IntentSender.Application(packageName)) {
                com.calvitia.sdk.u406u4c0u4cf.IntentSender.Application(args);
                android.content.pm.ApplicationInfo hostInfo = (android.content.pm.ApplicationInfo) method.invoke(obj, args);
                if (hostInfo != null) {
                    // The same -10000 to 0 rewrite is applied to host results.
                    if ((RefHelper.getIntField(hostInfo, "showUserIcon") == -10000 ? 0 : i) == 0) {
                        RefHelper.setIntField(hostInfo, "showUserIcon", 0);
                        int i4 = sCounterB + 77;
                        sCounterA = i4 % 128;
                        int i5 = i4 % 2;
                    }
                    // Non-null host results then pass through Toolbar.ActionBar before being
                    // returned.
                    Toolbar.ActionBar(hostInfo);
                }
                return hostInfo;
            }
            return null;
        }
    }

    /**
     * Resolves an intent to one activity: the virtual side first, then the host, whose answer an
     * installed IntentInterceptor may replace before filtering.
     */
    static class Drawable extends com.calvitia.sdk.u406u4c0u4cf.IntentSender {
        private static int sCounterA = 1;
        private static int sCounterB;

        @Override
        public Object TaskDescription(Object obj, Method method, Object... args) throws Throwable {
            android.content.Intent intent = (android.content.Intent) args[0];
            int i = 1;
            String resolvedType = (String) args[1];
            int flags = com.calvitia.sdk.client.hook.service.pm.Application.ActionBar(2, args);
            // A non-null virtual ResolveInfo is returned at the end without consulting the host.
            ResolveInfo info = CompletionInfo.Activity().ActionBar(intent, resolvedType, flags);
            if (info == null) {
                int i2 = sCounterB + 63;
                sCounterA = i2 % 128;
                int i3 = i2 % 2;
                com.calvitia.sdk.u406u4c0u4cf.IntentSender.Application(args);
                // The host call gets args after Application(args), while the interceptor below
                // receives the original intent, type and narrowed flags.
                ResolveInfo hostInfo = (ResolveInfo) method.invoke(obj, args);
                try {
                    // No interceptor means the host answer stands unchanged.
                    IntentInterceptor interceptor = com.calvitia.sdk.u406u4c0u4cf.Intent.Activity().ActionBar();
                    if ((interceptor == null ? 0 : i) != 0) {
                        // The interceptor is given the host answer, null included; returning null
                        // keeps the host answer rather than clearing it.
                        ResolveInfo intercepted = interceptor.onInterceptResolveHostIntent(hostInfo, intent, resolvedType, flags);
                        if (intercepted != null) {
                            hostInfo = intercepted;
                        }
                    }
                } catch (Exception e) {
                    // An exception thrown by the interceptor is logged and the host answer is used
                    // as though no interceptor had been set.
                    AppLogger.e(e);
                }
                // The host answer's activityInfo is dereferenced here, so it must be non-null
                // whenever hostInfo is; rejected answers fall through to return null.
                if (hostInfo != null
                        && com.calvitia.sdk.u406u4c0u4cf.IntentSender.Activity(hostInfo.activityInfo.applicationInfo)) {
                    int i4 = sCounterA + 61;
                    sCounterB = i4 % 128;
                    if ((i4 % 2 != 0 ? 2 : 59) != 2) {
                        Toolbar.Application(hostInfo.activityInfo);
                    } else {
                        Toolbar.Application(hostInfo.activityInfo);
                        try {
                            int i5 = 17 / 0;
                        } catch (Throwable e) {
                            throw e;
                        }
                    }
                    return hostInfo;
                }
            }
            // Reached with the virtual answer, or with null when the host path rejected or lacked
            // an answer.
            return info;
        }
    }

    /**
     * Answers a component-intent match from the virtual side only: the component, intent and
     * resolved type go to CompletionInfo.Activity().ActionBar and its boolean is returned, with no
     * host call.
     */
    static class ActionBar extends com.calvitia.sdk.u406u4c0u4cf.IntentSender {
        private static int sCounterA = 1;
        private static int sCounterB;

        @Override
        public Object TaskDescription(Object obj, Method method, Object... args) throws Throwable {
            int i = sCounterA + 73;
            sCounterB = i % 128;
            boolean result;
            if ((i % 2 != 0 ? 71 : 69) != 71) {
                android.content.ComponentName name = (android.content.ComponentName) args[0];
                android.content.Intent intent = (android.content.Intent) args[1];
                String resolvedType = (String) args[2];
                result = CompletionInfo.Activity().ActionBar(name, intent, resolvedType);
            } else {
                android.content.ComponentName name = (android.content.ComponentName) args[0];
                android.content.Intent intent = (android.content.Intent) args[1];
                String resolvedType = (String) args[3];
                result = CompletionInfo.Activity().ActionBar(name, intent, resolvedType);
            }
            return result;
        }
    }

    static class AssistContent extends com.calvitia.sdk.u406u4c0u4cf.IntentSender {
        private static int sCounterA;
        private static int sCounterB = 1;
        /**
         * Created lazily by getHandler; volatile so the unlocked first check sees a fully built
         * handler from another thread.
         */
        private volatile android.os.Handler mHandler;

        /**
         * Lazily creates the handler thread that delivers delete callbacks.
         */
        private android.os.Handler getHandler() {
            // Double-checked locking: the common path reads the field without locking, and the
            // second check under the lock keeps two racing threads from starting two threads.
            if (mHandler == null) {
                synchronized (this) {
                    if (mHandler == null) {
                        // The delete_package thread is started once per handler instance and is
                        // never quit in this class, so it lives as long as the process.
                        HandlerThread thread = new HandlerThread("delete_package");
                        thread.start();
                        mHandler = new android.os.Handler(thread.getLooper());
                    }
                }
            }
            return mHandler;
        }

        /**
         * Deletes a package on the virtual side and reports the outcome to whichever observer type
         * the caller passed, asynchronously on the handler thread.
         */
        @Override
        public Object TaskDescription(Object obj, Method method, Object... args) throws Throwable {
            int i = sCounterA + 5;
            sCounterB = i % 128;
            int i1 = i % 2;
            // The package name must be the first argument; the observers are located by type.
            String packageName = (String) args[0];
            l1: {
                Throwable e;
                l2: {
                    boolean deleted;
                    IPackageDeleteObserver observer;
                    l3: {
                        int observer2Index;
                        try {
                            // The deletion happens before any observer lookup, so it runs even
                            // when no observer is found and the call only logs.
                            deleted = CompletionInfo.Activity().Application(packageName);
                            int observerIndex = ArrayUtils.indexOfObject(args, IPackageDeleteObserver.class, 0);
                            observer2Index = ArrayUtils.indexOfObject(args, IPackageDeleteObserver2.class, 0);
                            int i2 = 1;
                            // An IPackageDeleteObserver takes precedence; when both observer kinds
                            // are present only this one is notified.
                            if (observerIndex >= 0) {
                                observer = (IPackageDeleteObserver) args[observerIndex];
                                // A null observer at its slot ends the call with no callback,
                                // though the deletion has already happened.
                                if ((observer != null ? 0 : 1) != 1) {
                                    break l3;
                                }
                                break l1;
                            }
                            // With neither observer type in args the failure is only logged and 0
                            // is still returned.
                            if ((observer2Index >= 0 ? 0 : i2) != 0) {
                                AppLogger.e("deletePackage failed, no observer");
                                break l1;
                            }
                        } catch (Throwable e1) {
                            e = e1;
                            break l2;
                        }
                        int i2 = sCounterB + 113;
                        sCounterA = i2 % 128;
                        int i3 = i2 % 2;
                        try {
                            IPackageDeleteObserver2 observer2 = (IPackageDeleteObserver2) args[observer2Index];
                            if (observer2 != null) {
                                // The callback is posted, so the caller receives 0 before the
                                // observer hears the result.
                                getHandler().post(() -> {
                                    int returnCode;
                                    if ((deleted ? 10 : 31) != 31) {
                                        int i5 = sCounterA + 89;
                                        sCounterB = i5 % 128;
                                        returnCode = (i5 % 2 == 0 ? 3 : 19) != 19 ? 0 : 1;
                                    } else {
                                        // -1 matches PackageManager.DELETE_FAILED_INTERNAL_ERROR
                                        // and is sent whenever the virtual deletion returned
                                        // false.
                                        returnCode = -1;
                                    }
                                    try {
                                        // The third argument, the message, is always an empty
                                        // string.
                                        observer2.onPackageDeleted(packageName, returnCode, "");
                                    } catch (Throwable e2) {
                                        // A failing observer is only logged as a warning on the
                                        // handler thread; the result returned to the caller is
                                        // unaffected.
                                        AppLogger.w(e2);
                                        return;
                                    }
                                    int i5 = sCounterA + 55;
                                    sCounterB = i5 % 128;
                                    int i6 = i5 % 2;
                                });
                            }
                            break l1;
                        } catch (Throwable e1) {
                            e = e1;
                            break l2;
                        }
                    }
                    int i2 = sCounterA + 69;
                    sCounterB = i2 % 128;
                    int i3 = i2 % 2;
                    try {
                        // Legacy-observer path: success is reported as 1,
                        // PackageManager.DELETE_SUCCEEDED, and failure as -1.
                        getHandler().post(() -> {
                            int i4 = sCounterB + 21;
                            sCounterA = i4 % 128;
                            int returnCode;
                            l4: {
                                if ((i4 % 2 != 0 ? 84 : 9) != 84) {
                                    if (!deleted) {
                                        returnCode = -1;
                                        break l4;
                                    }
                                } else {
                                    int i6;
                                    try {
                                        ((AssistContent) null).superHashCode();
                                        i6 = deleted ? 7 : 99;
                                    } catch (Throwable e2) {
                                        throw e2;
                                    }
                                    if (i6 != 7) {
                                        returnCode = -1;
                                        break l4;
                                    }
                                }
                                returnCode = 1;
                                int i6 = sCounterB + 67;
                                sCounterA = i6 % 128;
                                int i7 = i6 % 2;
                            }
                            try {
                                // The observer is called on the delete_package thread, never on
                                // the caller's thread.
                                observer.packageDeleted(packageName, returnCode);
                            } catch (Throwable e2) {
                                AppLogger.w(e2);
                            }
                        });
                        break l1;
                    } catch (Throwable e1) {
                        e = e1;
                    }
                }
                // Failures while finding or casting observers, or while posting, are printed and
                // swallowed.
                e.printStackTrace();
            }
            // The caller always gets 0 immediately, whatever the deletion result.
            return 0;
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    /**
     * Maps a uid to a name on the virtual side: the host's own uid is swapped for the virtual
     * client uid before asking CompletionInfo.Activity().Activity(uid).
     */
    static class SharedPreferences extends com.calvitia.sdk.u406u4c0u4cf.IntentSender {
        private static int sCounterA = 1;
        private static int sCounterB;

        @Override
        public Object TaskDescription(Object obj, Method method, Object... args) throws Throwable {
            int uid = (Integer) args[0];
            // Only the host uid is remapped; any other uid is looked up as given.
            if ((uid == HostContext.getUid() ? 61 : 79) != 79) {
                int i = sCounterA + 15;
                sCounterB = i % 128;
                if ((i % 2 != 0 ? 73 : 45) != 73) {
                    uid = VirtualClient.getInst().getVirtualClientUid();
                } else {
                    uid = VirtualClient.getInst().getVirtualClientUid();
                    try {
                        int i1 = 44 / 0;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
            }
            // The host is never consulted, so a uid the virtual side does not know returns
            // whatever that call gives, null included.
            String name = CompletionInfo.Activity().Activity(uid);
            int i = sCounterB + 65;
            sCounterA = i % 128;
            if ((i % 2 == 0 ? 39 : 5) != 39) {
                return name;
            }
            try {
                int length = ((Object[]) null).length;
                return name;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Compares two uids on the virtual side: both are passed to
     * CompletionInfo.Activity().StateListAnimator and its Integer is returned, with no host call.
     */
    static class FragmentManager extends com.calvitia.sdk.u406u4c0u4cf.IntentSender {
        private static int sCounterA = 1;
        private static int sCounterB;

        @Override
        public Object TaskDescription(Object obj, Method method, Object... args) throws Throwable {
            int i = sCounterA + 97;
            sCounterB = i % 128;
            int uid1;
            Object secondArg;
            if ((i % 2 != 0 ? 64 : 42) != 42) {
                uid1 = (Integer) args[0];
                secondArg = args[1];
            } else {
                uid1 = (Integer) args[0];
                secondArg = args[1];
            }
            // The second argument must be boxed as Integer; a Long or null fails here.
            int uid2 = (Integer) secondArg;
            Integer integer = CompletionInfo.Activity().StateListAnimator(uid1, uid2);
            int i1 = sCounterA + 107;
            sCounterB = i1 % 128;
            if ((i1 % 2 != 0 ? 0 : 1) != 1) {
                try {
                    int i2 = 10 / 0;
                    return integer;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return integer;
        }
    }

    static class LoaderManager extends com.calvitia.sdk.u406u4c0u4cf.IntentSender {
        private static int sCounterA = 1;
        private static int sCounterB;

        /**
         * Compares two package names: equal names give 0 at once, different ones are answered by
         * the virtual side, and any other argument shape is forwarded to the host.
         */
        @Override
        public Object TaskDescription(Object obj, Method method, Object... args) throws Throwable {
            // Exactly two arguments are required; calls with an extra user id or other layout skip
            // all virtual handling.
            if (args.length == 2) {
                int i = sCounterA + 47;
                int i1 = i % 128;
                sCounterB = i1;
                // instanceof is false for null, so a null name sends the call to the host rather
                // than to the comparison.
                if (i % 2 != 0 ? args[0] instanceof String : args[0] instanceof String) {
                    int i2 = i1 + 85;
                    sCounterA = i2 % 128;
                    int i3 = i2 % 2;
                    if ((args[1] instanceof String ? 43 : 83) == 43) {
                        i1 += 27;
                        sCounterA = i1 % 128;
                        String first;
                        String second;
                        if ((i1 % 2 == 0 ? 1 : 0) != 1) {
                            first = (String) args[0];
                            second = (String) args[1];
                            // TextUtils.equals treats identical names as a match and returns 0
                            // (PackageManager.SIGNATURE_MATCH) without any lookup.
                            if (TextUtils.equals(first, second)) {
                                return 0;
                            }
                        } else {
                            first = (String) args[0];
                            second = (String) args[1];
                            if (TextUtils.equals(first, second)) {
                                return 0;
                            }
                        }
                        // Different names go to CompletionInfo.Activity().Application(first,
                        // second), whose result is returned without a host check.
                        return CompletionInfo.Activity().Application(first, second);
                    }
                }
            }
            // Fallback for every call that is not two String arguments.
            return method.invoke(obj, args);
        }
    }

    /**
     * Applies only the Application(args) argument helper and forwards, returning the host result
     * unchanged.
     */
    static class Handler extends com.calvitia.sdk.u406u4c0u4cf.IntentSender {
        private static int sCounterA;
        private static int sCounterB = 1;

        @Override
        public Object TaskDescription(Object obj, Method method, Object... args) throws Throwable {
            int i = sCounterB + 67;
            sCounterA = i % 128;
            int i1 = i % 2 != 0 ? 9 : 43;
            int i2 = 0;
            Object result;
            if (i1 != 9) {
                com.calvitia.sdk.u406u4c0u4cf.IntentSender.Application(args);
                result = method.invoke(obj, args);
            } else {
                com.calvitia.sdk.u406u4c0u4cf.IntentSender.Application(args);
                result = method.invoke(obj, args);
                try {
                    int i3 = 22 / 0;
                } catch (Throwable e) {
                    throw e;
                }
            }
            int i3 = sCounterA + 111;
            sCounterB = i3 % 128;
            if ((i3 % 2 != 0 ? 1 : i2) != 0) {
                return result;
            }
            try {
                int length = ((Object[]) null).length;
                return result;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Merges a content-provider list query for a process and uid: virtual providers first, then
     * host providers left after two filters.
     */
    static class Mode extends com.calvitia.sdk.u406u4c0u4cf.IntentSender {
        private static int sCounterA;
        private static int sCounterB = 1;

        @Override
        public Object TaskDescription(Object obj, Method method, Object... args) throws Throwable {
            boolean isSlice = com.calvitia.sdk.utils.ParceledListSliceUtils.isReturnParceledListSlice(method);
            // The process name and uid come straight from args[0] and args[1]; the uid must be
            // boxed as Integer.
            String processName = (String) args[0];
            int uid = (Integer) args[1];
            // Flags are read with ActionBar to validate their type, but the virtual query below
            // always gets 0 as its flags.
            com.calvitia.sdk.client.hook.service.pm.Application.ActionBar(2, args);
            List list = CompletionInfo.Activity().Application(processName, uid, 0);
            // The host call is made with unchanged args; no argument helper runs here.
            Object result = method.invoke(obj, args);
            // A null host result skips merging, leaving only the virtual list.
            if (result != null) {
                List hostList = (List) (isSlice ? Ref_ParceledListSlice.getList.invoke(result) : result);
                Iterator iterator = hostList.iterator();
                while (iterator.hasNext()) {
                    int i1 = sCounterB + 115;
                    sCounterA = i1 % 128;
                    ProviderInfo info;
                    l1: {
                        if (i1 % 2 != 0) {
                            info = (ProviderInfo) iterator.next();
                            boolean installed = CompletionInfo.Activity().ActionBar(info.packageName);
                            try {
                                ((Mode) null).superHashCode();
                            } catch (Throwable e) {
                                throw e;
                            }
                            if (installed) {
                                iterator.remove();
                                break l1;
                            }
                        } else {
                            info = (ProviderInfo) iterator.next();
                            // Host providers whose package CompletionInfo.Activity().ActionBar
                            // accepts are removed, so those packages come only from the virtual
                            // list.
                            if ((!CompletionInfo.Activity().ActionBar(info.packageName) ? 0 : 1) != 0) {
                                // After removal the loop leaves the labelled block and still
                                // reaches Toolbar.Application below.
                                iterator.remove();
                                break l1;
                            }
                        }
                        int i2 = sCounterB + 97;
                        sCounterA = i2 % 128;
                        if (i2 % 2 != 0) {
                            boolean allowed = com.calvitia.sdk.u406u4c0u4cf.IntentSender.Activity(info.applicationInfo);
                            int i3;
                            try {
                                ((Mode) null).superHashCode();
                                i3 = !allowed ? 6 : 5;
                            } catch (Throwable e) {
                                throw e;
                            }
                            if (i3 != 5) {
                                iterator.remove();
                            }
                        } else if (!com.calvitia.sdk.u406u4c0u4cf.IntentSender.Activity(info.applicationInfo)) {
                            // Providers that IntentSender.Activity rejects are also removed.
                            iterator.remove();
                        }
                    }
                    // Toolbar.Application runs for every host provider in the loop, including ones
                    // just removed from the list.
                    Toolbar.Application(info);
                    int i2 = sCounterA + 41;
                    sCounterB = i2 % 128;
                    int i3 = i2 % 2;
                }
                // The host list after removals is appended behind the virtual entries.
                list.addAll(hostList);
            }
            // The merged list is wrapped again only for methods that return a slice.
            if ((isSlice ? 27 : 71) != 71) {
                return com.calvitia.sdk.utils.ParceledListSliceUtils.create(list);
            }
            return list;
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    /**
     * Answers with an empty list, wrapped as a slice when the method returns one; the arguments
     * are ignored and the host is never called.
     */
    static class Resources extends com.calvitia.sdk.u406u4c0u4cf.IntentSender {
        private static int sCounterA;
        private static int sCounterB = 1;

        @Override
        public Object TaskDescription(Object obj, Method method, Object... args) throws Throwable {
            int i = sCounterB + 63;
            sCounterA = i % 128;
            int i1 = i % 2;
            if (com.calvitia.sdk.utils.ParceledListSliceUtils.isReturnParceledListSlice(method)) {
                // A fresh empty slice is built per call rather than shared, so callers cannot see
                // each other's changes.
                ParceledListSlice slice = com.calvitia.sdk.utils.ParceledListSliceUtils.create(new ArrayList<>(0));
                int i2 = sCounterB + 65;
                sCounterA = i2 % 128;
                int i3 = i2 % 2;
                return slice;
            }
            return new ArrayList<>(0);
        }
    }

    /**
     * Answers a packages-for-uid lookup on the virtual side once VirtualClient is initialised;
     * before that, and for the system uid, the host answers.
     */
    static class PackageManager extends com.calvitia.sdk.u406u4c0u4cf.IntentSender {
        private static int sCounterA = 1;
        private static int sCounterB;

        @Override
        public Object TaskDescription(Object obj, Method method, Object... args) throws Throwable {
            int i = sCounterB + 93;
            sCounterA = i % 128;
            int i1 = i % 2;
            int i2 = 0;
            if (i1 == 0) {
                boolean hasInit = VirtualClient.getInst().hasInit();
                try {
                    int i3 = 61 / 0;
                } catch (Throwable e) {
                    throw e;
                }
                if (!hasInit) {
                    return method.invoke(obj, args);
                }
            } else if (!VirtualClient.getInst().hasInit()) {
                // Before initialisation the virtual side cannot answer, so every call goes to the
                // host.
                return method.invoke(obj, args);
            }
            int uid = (Integer) args[0];
            // Uid 1000 is Process.SYSTEM_UID; its lookups are always forwarded to the host.
            if ((uid == 1000 ? 0 : 1) != 0) {
                // The host's own uid is replaced by the virtual client uid, so the app sees its
                // virtual packages; other uids are looked up as given.
                int queryUid = (uid == HostContext.getUid() ? 1 : i2) != 0
                        ? VirtualClient.getInst().getVirtualClientUid() : uid;
                String[] packages = CompletionInfo.Activity().Application(queryUid);
                // A null array from the virtual side is passed on as null, not replaced by the
                // host answer.
                if (packages == null) {
                    int i4 = sCounterB + 57;
                    sCounterA = i4 % 128;
                    if ((i4 % 2 == 0 ? 46 : 96) != 46) {
                        return null;
                    }
                    try {
                        int length = ((Object[]) null).length;
                        return null;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                return packages;
            }
            int i3 = sCounterB + 45;
            sCounterA = i3 % 128;
            int i4 = i3 % 2;
            // System-uid path: host result returned unchanged.
            return method.invoke(obj, args);
        }
    }

    /**
     * Compares two package names on the virtual side: both are passed to
     * CompletionInfo.Activity().Activity(pkg1, pkg2) and its Integer is returned without calling
     * the host.
     */
    static class PendingIntent extends com.calvitia.sdk.u406u4c0u4cf.IntentSender {
        private static int sCounterA = 1;
        private static int sCounterB;

        @Override
        public Object TaskDescription(Object obj, Method method, Object... args) throws Throwable {
            int i = sCounterB + 21;
            sCounterA = i % 128;
            String pkg1;
            Object secondArg;
            if ((i % 2 == 0 ? 0 : 1) != 0) {
                pkg1 = (String) args[0];
                secondArg = args[1];
            } else {
                pkg1 = (String) args[1];
                secondArg = args[0];
            }
            String pkg2 = (String) secondArg;
            Integer integer = CompletionInfo.Activity().Activity(pkg1, pkg2);
            int i1 = sCounterB + 17;
            sCounterA = i1 % 128;
            int i2 = i1 % 2;
            return integer;
        }

        /**
         * The after-call hook adds nothing of its own: it returns whatever the base class's
         * StateListAnimator produces for the same result.
         */
        @Override
        public Object StateListAnimator(Object obj, Method method, Object[] args, Object result) throws Throwable {
            int i = sCounterB + 61;
            sCounterA = i % 128;
            int i1 = i % 2;
            Object afterResult = super.StateListAnimator(obj, method, args, result);
            int i2 = sCounterA + 81;
            sCounterB = i2 % 128;
            if ((i2 % 2 != 0 ? 33 : 40) != 33) {
                return afterResult;
            }
            try {
                ((com.calvitia.sdk.client.hook.service.pm.Application.PendingIntent) null).superHashCode();
                return afterResult;
            } catch (Throwable e) {
                throw e;
            }
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    /**
     * Always returns 0 without reading the arguments or calling the host.
     */
    static class Activity extends com.calvitia.sdk.u406u4c0u4cf.IntentSender {
        private static int sCounterA;
        private static int sCounterB = 1;

        @Override
        public Object TaskDescription(Object obj, Method method, Object... args) throws Throwable {
            int i = sCounterB + 63;
            sCounterA = i % 128;
            int i1 = i % 2;
            Integer integer = 0;
            int i2 = sCounterA + 87;
            sCounterB = i2 % 128;
            if ((i2 % 2 == 0 ? 49 : 81) != 81) {
                try {
                    int i3 = 99 / 0;
                    return integer;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return integer;
        }
    }

    /**
     * Runs the TaskDescription(args) argument helper and then defers to the base class's default
     * handling of the call instead of invoking the method itself.
     */
    static class SQLiteDatabase extends com.calvitia.sdk.u406u4c0u4cf.IntentSender {
        private static int sCounterA;
        private static int sCounterB = 1;

        @Override
        public Object TaskDescription(Object obj, Method method, Object... args) throws Throwable {
            int i = sCounterB + 95;
            sCounterA = i % 128;
            Object result;
            if ((i % 2 != 0 ? 26 : 5) != 5) {
                com.calvitia.sdk.u406u4c0u4cf.IntentSender.TaskDescription(args);
                result = super.TaskDescription(obj, method, args);
                try {
                    ((SQLiteDatabase) null).superHashCode();
                } catch (Throwable e) {
                    throw e;
                }
            } else {
                com.calvitia.sdk.u406u4c0u4cf.IntentSender.TaskDescription(args);
                result = super.TaskDescription(obj, method, args);
            }
            int i1 = sCounterA + 53;
            sCounterB = i1 % 128;
            if ((i1 % 2 == 0 ? 1 : 0) != 0) {
                try {
                    int length = ((Object[]) null).length;
                    return result;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return result;
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    /**
     * Runs both argument helpers, then defers to the base class's default handling rather than
     * invoking the method directly.
     */
    static class Application_2 extends com.calvitia.sdk.u406u4c0u4cf.IntentSender {
        private static int sCounterA;
        private static int sCounterB = 1;

        @Override
        public Object TaskDescription(Object obj, Method method, Object... args) throws Throwable {
            int i = sCounterB + 91;
            sCounterA = i % 128;
            int i1 = i % 2;
            int i2 = 53;
            Object result;
            if ((i1 != 0 ? 53 : 86) != 53) {
                com.calvitia.sdk.u406u4c0u4cf.IntentSender.TaskDescription(args);
                com.calvitia.sdk.u406u4c0u4cf.IntentSender.Application(args);
                result = super.TaskDescription(obj, method, args);
            } else {
                com.calvitia.sdk.u406u4c0u4cf.IntentSender.TaskDescription(args);
                com.calvitia.sdk.u406u4c0u4cf.IntentSender.Application(args);
                result = super.TaskDescription(obj, method, args);
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable e) {
                    throw e;
                }
            }
            int i3 = sCounterB + 87;
            sCounterA = i3 % 128;
            if ((i3 % 2 != 0 ? 68 : i2) != 68) {
                return result;
            }
            try {
                ((Application_2) null).superHashCode();
                return result;
            } catch (Throwable e) {
                throw e;
            }
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    /**
     * Extends the base class's nested LoaderManager type. Packages known to the virtual side get 1
     * at once, packages that pass IntentSender.Application go to the host, and any other package
     * raises an error.
     */
    static class ComponentCallbacks extends com.calvitia.sdk.u406u4c0u4cf.IntentSender.LoaderManager {
        private static int sCounterA = 1;
        private static int sCounterB;

        @Override
        public Object TaskDescription(Object obj, Method method, Object... args) throws Throwable {
            int i = sCounterA + 21;
            sCounterB = i % 128;
            int i1 = i % 2;
            int i2 = 1;
            String packageName;
            int i3;
            if (i1 != 0) {
                packageName = (String) args[0];
                // CompletionInfo.Activity().ActionBar(packageName) is the known-package test; a
                // hit returns 1 without asking the host.
                if ((CompletionInfo.Activity().ActionBar(packageName) ? 49 : 79) != 79) {
                    i3 = sCounterA + 19;
                    sCounterB = i3 % 128;
                    int i4 = i3 % 2;
                    return 1;
                }
            } else {
                packageName = (String) args[0];
                if ((CompletionInfo.Activity().ActionBar(packageName) ? 7 : 2) != 2) {
                    i3 = sCounterA + 19;
                    sCounterB = i3 % 128;
                    int i4 = i3 % 2;
                    return 1;
                }
            }
            // A package unknown to the virtual side and rejected by IntentSender.Application is
            // treated as missing.
            if ((!com.calvitia.sdk.u406u4c0u4cf.IntentSender.Application(packageName) ? 0 : i2) == 0) {
                // The exception propagates out of the handler to the caller, as a lookup of a
                // missing package would.
                throw new IllegalArgumentException("Unknown package: " + packageName);
            }
            // Reached only for packages the host side is allowed to answer; args go through
            // unchanged.
            Object result = method.invoke(obj, args);
            int i4 = sCounterA + 87;
            sCounterB = i4 % 128;
            int i5 = i4 % 2;
            return result;
        }
    }

    /**
     * Runs both argument helpers in the usual order and forwards, returning the host result
     * unchanged.
     */
    static class BaseBundle extends com.calvitia.sdk.u406u4c0u4cf.IntentSender {
        private static int sCounterA;
        private static int sCounterB = 1;

        @Override
        public Object TaskDescription(Object obj, Method method, Object... args) throws Throwable {
            int i = sCounterA + 25;
            sCounterB = i % 128;
            Object result;
            if ((i % 2 == 0 ? 1 : 0) != 0) {
                com.calvitia.sdk.u406u4c0u4cf.IntentSender.TaskDescription(args);
                com.calvitia.sdk.u406u4c0u4cf.IntentSender.Application(args);
                result = method.invoke(obj, args);
                try {
                    ((BaseBundle) null).superHashCode();
                } catch (Throwable e) {
                    throw e;
                }
            } else {
                com.calvitia.sdk.u406u4c0u4cf.IntentSender.TaskDescription(args);
                com.calvitia.sdk.u406u4c0u4cf.IntentSender.Application(args);
                result = method.invoke(obj, args);
            }
            int i1 = sCounterA + 103;
            sCounterB = i1 % 128;
            if ((i1 % 2 == 0 ? 74 : 19) != 74) {
                return result;
            }
            try {
                int i2 = 96 / 0;
                return result;
            } catch (Throwable e) {
                throw e;
            }
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    /**
     * Clears user data for the virtual client's own package on the file system and tells the
     * observer; every other package, and an unknown virtual package, goes to the host.
     */
    static class SharedElementCallback extends com.calvitia.sdk.u406u4c0u4cf.IntentSender {
        private static int sCounterA;
        private static int sCounterB = 1;

        @Override
        public Object TaskDescription(Object obj, Method method, Object... args) throws Throwable {
            // args[0] must be non-null: equals is called on it directly.
            String packageName = (String) args[0];
            IPackageDataObserver observer = (IPackageDataObserver) args[1];
            // Only the virtual client's own package is cleared here; other packages fall through
            // to the host call.
            if ((packageName.equals(VirtualClient.getInst().getVirtualClientPkgName()) ? 0 : 1) == 0) {
                // A null ApplicationInfo for the package also falls back to the host call below.
                android.content.pm.ApplicationInfo info = CompletionInfo.Activity().Activity(packageName, 0);
                if (info != null) {
                    // Wipe the virtual app's data directories and recreate them empty
                    File dataDir = new File(info.dataDir);
                    // The whole data directory is deleted and then recreated empty, so the app
                    // restarts with a bare directory; the result of mkdirs is not checked.
                    FileUtils.deleteQuietly(dataDir);
                    dataDir.mkdirs();
                    // deviceProtectedDataDir exists only from API 24, so older releases skip the
                    // device-protected storage.
                    if (Build.VERSION.SDK_INT >= 24) {
                        File deviceProtectedDir = new File(info.deviceProtectedDataDir);
                        FileUtils.deleteQuietly(deviceProtectedDir);
                        deviceProtectedDir.mkdirs();
                    }
                    // The observer is optional; without one the data is still wiped and 0
                    // returned.
                    if ((observer != null ? 0 : 1) != 1) {
                        int i = sCounterA + 115;
                        sCounterB = i % 128;
                        if (i % 2 == 0) {
                            observer.onRemoveCompleted(packageName, false);
                        } else {
                            observer.onRemoveCompleted(packageName, true);
                        }
                    }
                    // The host is not told about the wipe; the caller gets 0 straight away.
                    return 0;
                }
            }
            // Fallback for other packages: forwarded with unchanged arguments.
            Object result = method.invoke(obj, args);
            int i = sCounterA + 107;
            sCounterB = i % 128;
            if (i % 2 == 0) {
                try {
                    int i1 = 16 / 0;
                    return result;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return result;
        }
    }

    /**
     * Answers a package-info lookup. The any-user flag is cleared from the caller's arguments,
     * factory-only queries go to the host, and other queries are tried on the virtual side with a
     * filtered host fallback.
     */
    static final class IntentSender extends com.calvitia.sdk.u406u4c0u4cf.IntentSender {
        private static int sCounterA;
        private static int sCounterB = 1;

        @Override
        public Object TaskDescription(Object obj, Method method, Object... args) throws Throwable {
            int i = sCounterA + 119;
            sCounterB = i % 128;
            int i1 = i % 2;
            int i2 = 0;
            String packageName;
            int flags;
            if (i1 == 0) {
                packageName = (String) args[0];
                flags = com.calvitia.sdk.client.hook.service.pm.Application.ActionBar(0, args);
                if ((0x400000 & flags) != 0) {
                    // Clearing 0x400000 and writing it back to args[1] means the host fallback
                    // never sees it either; for example 0x400040 becomes 0x40.
                    flags &= ~0x400000;
                    args[1] = flags;
                }
            } else {
                packageName = (String) args[0];
                flags = com.calvitia.sdk.client.hook.service.pm.Application.ActionBar(1, args);
                if ((0x400000 & flags) != 0) {
                    flags &= ~0x400000;
                    args[1] = flags;
                }
            }
            // 0x200000 is PackageManager.MATCH_FACTORY_ONLY; such queries skip the virtual side
            // and return the host answer.
            if ((0x200000 & flags) != 0) {
                int i4 = sCounterB + 83;
                sCounterA = i4 % 128;
                if ((i4 % 2 != 0 ? 75 : 37) != 75) {
                    com.calvitia.sdk.u406u4c0u4cf.IntentSender.Application(args);
                    return method.invoke(obj, args);
                }
                com.calvitia.sdk.u406u4c0u4cf.IntentSender.Application(args);
                Object result = method.invoke(obj, args);
                try {
                    int length = ((Object[]) null).length;
                    return result;
                } catch (Throwable e) {
                    throw e;
                }
            }
            // As in the application-info handler, 0x4000000 is stripped from the caller's flags
            // and an error is logged, but only on the local copy.
            if ((flags & 0x4000000) != 0) {
                // 0xfbffffff is ~0x4000000: 0x4000001 becomes 0x1.
                flags &= 0xfbffffff;
                AppLogger.e("getPackageInfo flags error\uff0c\u9700\u8981\u770b\u4e00\u4e0b\u62a5\u9519\u662f\u4e0d\u662f\u8fd9\u4e2a\u539f\u56e0\u5440");
            }
            // extraFlag is computed for the virtual client's package and decides, for other
            // packages, whether the bit is added back.
            boolean extraFlag = com.calvitia.sdk.u406u4c0u4cf.Context.ActionBar()
                    .ActionBar(VirtualClient.getInst().getVirtualClientPkgName());
            if ((!VirtualClient.getInst().getVirtualClientPkgName().equals(packageName) ? 1 : 0) != 0) {
                int i4 = sCounterA + 79;
                sCounterB = i4 % 128;
                if (i4 % 2 == 0) {
                    try {
                        int i5 = 17 / 0;
                    } catch (Throwable e) {
                        throw e;
                    }
                    if (extraFlag) {
                        flags |= 0x4000000;
                    }
                } else if ((extraFlag ? 35 : 42) != 42) {
                    flags |= 0x4000000;
                }
            } else {
                // The virtual client's own package always queries with 0x4000000 set.
                flags |= 0x4000000;
            }
            // CompletionInfo.Activity().StateListAnimator(packageName, flags) is the virtual
            // PackageInfo lookup; non-null is returned as is.
            PackageInfo info = CompletionInfo.Activity().StateListAnimator(packageName, flags);
            if ((info != null ? 83 : 95) != 83) {
                // The host fallback is allowed only for packages IntentSender.Application accepts;
                // otherwise the lookup yields null.
                if ((com.calvitia.sdk.u406u4c0u4cf.IntentSender.Application(packageName) ? 45 : 58) == 45) {
                    com.calvitia.sdk.u406u4c0u4cf.IntentSender.Application(args);
                    // The host sees args as changed above: 0x400000 cleared, 0x4000000 untouched.
                    PackageInfo hostInfo = (PackageInfo) method.invoke(obj, args);
                    if ((hostInfo != null ? 71 : 72) == 71) {
                        // Toolbar.ActionBar adjusts the applicationInfo of host answers only; a
                        // host result of null also ends in null.
                        Toolbar.ActionBar(hostInfo.applicationInfo);
                        return hostInfo;
                    }
                }
                int i4 = sCounterA + 109;
                sCounterB = i4 % 128;
                int i5 = i4 % 2;
                return null;
            }
            int i4 = sCounterB + 23;
            sCounterA = i4 % 128;
            if ((i4 % 2 != 0 ? 1 : i2) != 1) {
                return info;
            }
            try {
                ((IntentSender) null).superHashCode();
                return info;
            } catch (Throwable e) {
                throw e;
            }
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    /**
     * Answers a permission-info lookup from the virtual side, falling back to the base class's
     * default handling when the permission is unknown there.
     */
    static class AssetManager extends com.calvitia.sdk.u406u4c0u4cf.IntentSender {
        private static int sCounterA = 1;
        private static int sCounterB;

        @Override
        public Object TaskDescription(Object obj, Method method, Object... args) throws Throwable {
            int i = 0;
            String name = (String) args[0];
            // Flags are taken from the last argument as an Integer, whatever the argument count.
            int flags = (Integer) args[args.length - 1];
            PermissionInfo info = CompletionInfo.Activity().Application(name, flags);
            if ((info != null ? 37 : 70) != 37) {
                // A null virtual answer defers to the base class instead of invoking the host
                // method directly.
                Object result = super.TaskDescription(obj, method, args);
                int i1 = sCounterB + 99;
                sCounterA = i1 % 128;
                int i2 = i1 % 2;
                return result;
            }
            int i1 = sCounterB + 31;
            sCounterA = i1 % 128;
            if ((i1 % 2 != 0 ? 1 : i) == 0) {
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return info;
        }
    }

    /**
     * Returns 1 as soon as any String argument is present; calls without one are left to the base
     * class's default handling.
     */
    static class Bitmap extends com.calvitia.sdk.u406u4c0u4cf.IntentSender {
        private static int sCounterA = 1;
        private static int sCounterB;

        @Override
        public Object TaskDescription(Object obj, Method method, Object... args) throws Throwable {
            // ArrayUtils.indexOfObject gives a negative index when no String is in args, which
            // selects the base-class path.
            int stringIndex = ArrayUtils.indexOfObject(args, String.class, 0);
            int i = 1;
            if ((stringIndex >= 0 ? 0 : 1) != 0) {
                Object result = super.TaskDescription(obj, method, args);
                int i1 = sCounterA + 25;
                sCounterB = i1 % 128;
                if ((i1 % 2 != 0 ? 87 : i) != 87) {
                    return result;
                }
                try {
                    int i2 = 88 / 0;
                    return result;
                } catch (Throwable e) {
                    throw e;
                }
            }
            int i1 = sCounterA + 91;
            sCounterB = i1 % 128;
            int i2 = i1 % 2;
            // Any String argument, whatever its value, leads to 1 without a host call.
            return 1;
        }
    }

    /**
     * Answers a permission-group lookup from the virtual side via
     * CompletionInfo.Activity().Dialog(name, flags), deferring to the base class only when that
     * gives null.
     */
    static class ColorStateList extends com.calvitia.sdk.u406u4c0u4cf.IntentSender {
        private static int sCounterA;
        private static int sCounterB = 1;

        @Override
        public Object TaskDescription(Object obj, Method method, Object... args) throws Throwable {
            int i = sCounterA + 31;
            sCounterB = i % 128;
            int i1 = i % 2 == 0 ? 97 : 75;
            int i2 = 1;
            PermissionGroupInfo info;
            if (i1 != 97) {
                String name = (String) args[0];
                // Flags must be boxed as Integer; this handler does not use ActionBar.
                int flags = (Integer) args[1];
                info = CompletionInfo.Activity().Dialog(name, flags);
                if (info != null) {
                    return info;
                }
            } else {
                String name = (String) args[0];
                int flags = (Integer) args[1];
                info = CompletionInfo.Activity().Dialog(name, flags);
                if ((info != null ? 0 : i2) == 0) {
                    return info;
                }
            }
            // Unknown groups fall through to the base class's default handling.
            Object result = super.TaskDescription(obj, method, args);
            int i3 = sCounterA + 3;
            sCounterB = i3 % 128;
            int i4 = i3 % 2;
            return result;
        }
    }

    /**
     * Runs both argument helpers and forwards, returning the host result unchanged.
     */
    static class Fragment extends com.calvitia.sdk.u406u4c0u4cf.IntentSender {
        private static int sCounterA;
        private static int sCounterB = 1;

        @Override
        public Object TaskDescription(Object obj, Method method, Object... args) throws Throwable {
            int i = sCounterB + 113;
            sCounterA = i % 128;
            int i1 = i % 2;
            com.calvitia.sdk.u406u4c0u4cf.IntentSender.TaskDescription(args);
            com.calvitia.sdk.u406u4c0u4cf.IntentSender.Application(args);
            Object result = method.invoke(obj, args);
            int i2 = sCounterA + 5;
            sCounterB = i2 % 128;
            int i3 = i2 % 2;
            return result;
        }
    }

    /**
     * Resolves an intent to one service: the virtual side first, then the host, keeping the host
     * answer only when its service's application passes IntentSender.Activity.
     */
    static class Bundle extends com.calvitia.sdk.u406u4c0u4cf.IntentSender {
        private static int sCounterA;
        private static int sCounterB = 1;

        @Override
        public Object TaskDescription(Object obj, Method method, Object... args) throws Throwable {
            android.content.Intent intent = (android.content.Intent) args[0];
            String resolvedType = (String) args[1];
            int flags = com.calvitia.sdk.client.hook.service.pm.Application.ActionBar(2, args);
            int userId = com.calvitia.sdk.proxy.FragmentManager.Application();
            // CompletionInfo.Activity().Activity(intent, type, flags, userId) is the virtual
            // lookup; non-null is returned at the end unchanged.
            ResolveInfo info = CompletionInfo.Activity().Activity(intent, resolvedType, flags, userId);
            if ((info != null ? 1 : 0) != 1) {
                com.calvitia.sdk.u406u4c0u4cf.IntentSender.Application(args);
                // The host answer's serviceInfo is dereferenced below, so it must be present
                // whenever hostInfo is non-null.
                ResolveInfo hostInfo = (ResolveInfo) method.invoke(obj, args);
                if (hostInfo != null) {
                    int i2 = sCounterA + 101;
                    sCounterB = i2 % 128;
                    if (i2 % 2 == 0) {
                        boolean allowed = com.calvitia.sdk.u406u4c0u4cf.IntentSender.Activity(hostInfo.serviceInfo.applicationInfo);
                        int i3;
                        try {
                            ((Bundle) null).superHashCode();
                            i3 = allowed ? 71 : 36;
                        } catch (Throwable e) {
                            throw e;
                        }
                        if (i3 == 36) {
                            return null;
                        }
                    } else if (!com.calvitia.sdk.u406u4c0u4cf.IntentSender.Activity(hostInfo.serviceInfo.applicationInfo)) {
                        return null;
                    }
                    int i3 = sCounterA + 5;
                    sCounterB = i3 % 128;
                    if (i3 % 2 == 0) {
                        Toolbar.Application(hostInfo.serviceInfo);
                        try {
                            int length = ((Object[]) null).length;
                        } catch (Throwable e) {
                            throw e;
                        }
                    } else {
                        // Accepted host services go through Toolbar.Application on their
                        // ServiceInfo before the ResolveInfo is returned.
                        Toolbar.Application(hostInfo.serviceInfo);
                    }
                    return hostInfo;
                }
                // A missing host answer is reported as null.
                return null;
            }
            int i2 = sCounterB + 123;
            sCounterA = i2 % 128;
            if ((i2 % 2 != 0 ? 12 : 18) != 18) {
                try {
                    ((Bundle) null).superHashCode();
                } catch (Throwable e) {
                    throw e;
                }
            }
            return info;
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    /**
     * Merges an activity list query with extra rules: non-empty launcher queries and some VIEW
     * queries from the virtual client are answered from the virtual side alone, and launcher
     * results get showUserIcon adjusted.
     */
    static class Rect extends com.calvitia.sdk.u406u4c0u4cf.IntentSender {
        private static int sCounterA;
        private static int sCounterB = 1;

        @Override
        public Object TaskDescription(Object obj, Method method, Object... args) throws Throwable {
            // Checked up front so the host result can be unwrapped and the final list wrapped back
            // to the same type.
            boolean isSlice = com.calvitia.sdk.utils.ParceledListSliceUtils.isReturnParceledListSlice(method);
            int userId = com.calvitia.sdk.proxy.FragmentManager.Application();
            // The manager is fetched once and reused for the virtual query.
            CompletionInfo manager = CompletionInfo.Activity();
            int index = 0;
            android.content.Intent queryIntent = (android.content.Intent) args[0];
            // Starts as 1 (query the host); the launcher and VIEW rules below clear it.
            int queryHost = 1;
            // Virtual results are queried first with flags narrowed through ActionBar; they stay
            // at the front of the final list.
            List list = manager.ActionBar(queryIntent, (String) args[1], com.calvitia.sdk.client.hook.service.pm.Application.ActionBar(2, args), userId);
            l1: {
                // A null intent skips both rules, leaving the host query enabled.
                if (args[0] != null) {
                    android.content.Intent intent = (android.content.Intent) args[0];
                    l2: {
                        // Only MAIN intents with non-null categories that include LAUNCHER reach
                        // the launcher rule; other intents go on to the VIEW rule.
                        if ("android.intent.action.MAIN".equals(intent.getAction())) {
                            int i3 = sCounterB + 55;
                            sCounterA = i3 % 128;
                            if ((i3 % 2 != 0 ? 0 : 1) != 1) {
                                Set<String> categories = intent.getCategories();
                                try {
                                    int length = ((Object[]) null).length;
                                } catch (Throwable e) {
                                    throw e;
                                }
                                if (categories == null) {
                                    break l2;
                                }
                            } else if (intent.getCategories() == null) {
                                break l2;
                            }
                            int i4 = sCounterB + 51;
                            sCounterA = i4 % 128;
                            if ((i4 % 2 != 0 ? 1 : 0) != 1) {
                                if ((intent.getCategories().contains("android.intent.category.LAUNCHER") ? 1 : 0) != 1) {
                                    break l2;
                                }
                            } else {
                                boolean contains = intent.getCategories().contains("android.intent.category.LAUNCHER");
                                try {
                                    int i5 = 82 / 0;
                                } catch (Throwable e) {
                                    throw e;
                                }
                                if (!contains) {
                                    break l2;
                                }
                            }
                            // Launcher queries answered by the virtual side skip the host query
                            if (list.size() > 0) {
                                int i5 = sCounterB + 67;
                                sCounterA = i5 % 128;
                                int i6 = i5 % 2;
                                // The host is skipped when the selector exists and lacks
                                // APP_CALENDAR, or the intent's own categories lack it. For
                                // example, a MAIN plus LAUNCHER intent with three virtual matches
                                // and no APP_CALENDAR is answered by the virtual list alone.
                                if ((intent.getSelector() != null ? 1 : 0) != 0 && !intent.getSelector()
                                        .getCategories().contains("android.intent.category.APP_CALENDAR")
                                        || !intent.getCategories().contains("android.intent.category.APP_CALENDAR")) {
                                    queryHost = 0;
                                    // Leaving the outer block skips the VIEW rule as well.
                                    break l1;
                                }
                            }
                        }
                    }
                    // The VIEW rule narrows list in place; when it replaced the contents, the host
                    // query is skipped.
                    if ((keepOnlyAmazonViewHandlers(intent, list) ? 15 : 31) == 15) {
                        queryHost = 0;
                    }
                }
            }
            if (queryHost != 0) {
                // The argument helper runs only when the host is actually queried.
                com.calvitia.sdk.u406u4c0u4cf.IntentSender.Application(args);
                Object result = method.invoke(obj, args);
                // A null host result leaves the virtual list as the whole answer.
                if ((result != null ? 27 : 53) == 27) {
                    if (isSlice) {
                        int i3 = sCounterA + 61;
                        sCounterB = i3 % 128;
                        if (i3 % 2 == 0) {
                            result = Ref_ParceledListSlice.getList.invoke(result);
                        } else {
                            result = Ref_ParceledListSlice.getList.invoke(result);
                        }
                    }
                    // A slice unwrapped to a null list is also skipped.
                    List hostList = (List) result;
                    if (hostList != null) {
                        Iterator iterator = hostList.iterator();
                        int i3 = sCounterB + 115;
                        sCounterA = i3 % 128;
                        int i4 = i3 % 2;
                        // Host entries are kept only when non-null, with activityInfo, and
                        // accepted by IntentSender.Activity; kept ones go through
                        // Toolbar.Application.
                        while (iterator.hasNext()) {
                            ResolveInfo info = (ResolveInfo) iterator.next();
                            if (info != null) {
                                ActivityInfo activityInfo = info.activityInfo;
                                if ((activityInfo != null ? 86 : 28) == 86
                                        && com.calvitia.sdk.u406u4c0u4cf.IntentSender.Activity(activityInfo.applicationInfo)) {
                                    Toolbar.Application(info.activityInfo);
                                    continue;
                                }
                            }
                            iterator.remove();
                        }
                        // Survivors are not simply appended: addNonHostActivities also drops
                        // entries whose package runs under the host uid.
                        addNonHostActivities(list, hostList);
                    }
                }
            }
            // The showUserIcon fix applies to every MAIN query, including ones answered by the
            // virtual side alone; args[0] must be non-null here.
            if ("android.intent.action.MAIN".equals(((android.content.Intent) args[0]).getAction())) {
                // index starts at 0 from its declaration above and walks the merged list once.
                for (; index < list.size(); index++) {
                    int i3 = sCounterB + 29;
                    sCounterA = i3 % 128;
                    ActivityInfo activityInfo;
                    if (i3 % 2 != 0) {
                        activityInfo = ((ResolveInfo) list.get(index)).activityInfo;
                        try {
                            ((Rect) null).superHashCode();
                        } catch (Throwable e) {
                            throw e;
                        }
                        if (activityInfo == null) {
                            continue;
                        }
                    } else {
                        activityInfo = ((ResolveInfo) list.get(index)).activityInfo;
                        if (activityInfo == null) {
                            continue;
                        }
                    }
                    // A showUserIcon of -10000, UserHandle.USER_NULL in the platform, becomes 10
                    // for launcher-style results.
                    if (RefHelper.getIntField(activityInfo, "showUserIcon") == -10000) {
                        RefHelper.setIntField(activityInfo, "showUserIcon", 10);
                    }
                }
            }
            // The list is rewrapped only for methods that return a slice.
            if (isSlice) {
                return com.calvitia.sdk.utils.ParceledListSliceUtils.create(list);
            }
            return list;
        }

        /**
         * When the virtual app is the Amazon shopping app, narrows https VIEW results to its own activities.
         */
        private boolean keepOnlyAmazonViewHandlers(android.content.Intent intent, List<ResolveInfo> list) {
            // The rule applies only when the virtual client's package equals the literal; for any
            // other client the method returns false at once.
            boolean isAmazon = "com.amazon.mShop.android.shopping"
                    .equals(VirtualClient.getInst().getVirtualClientPkgName());
            // Stays false unless the contents were replaced, so the caller keeps querying the host
            // otherwise.
            boolean replaced = false;
            if (isAmazon) {
                int i = sCounterB + 87;
                sCounterA = i % 128;
                if ((i % 2 != 0 ? 55 : 35) != 55) {
                    if (list == null) {
                        return false;
                    }
                } else {
                    try {
                        ((Rect) null).superHashCode();
                    } catch (Throwable e) {
                        throw e;
                    }
                    if (list == null) {
                        return false;
                    }
                }
                // An empty list is left alone and the host is queried.
                if ((list.size() != 0 ? 29 : 94) == 29) {
                    int i1 = sCounterB;
                    int i2 = i1 + 31;
                    sCounterA = i2 % 128;
                    int i3 = i2 % 2;
                    if (intent != null) {
                        i1 += 103;
                        sCounterA = i1 % 128;
                        if ((i1 % 2 != 0 ? 0 : 1) != 0) {
                            if (!"android.intent.action.VIEW".equals(intent.getAction())) {
                                return false;
                            }
                        } else {
                            boolean isView = "android.intent.action.VIEW".equals(intent.getAction());
                            try {
                                ((Rect) null).superHashCode();
                            } catch (Throwable e) {
                                throw e;
                            }
                            if (!isView) {
                                return false;
                            }
                        }
                        // Only VIEW intents whose data string starts with the https prefix in the
                        // literal are narrowed; other data strings keep the full list.
                        if ((!TextUtils.isEmpty(intent.getDataString()) ? 1 : 29) != 29
                                && intent.getDataString().startsWith("https://www.")) {
                            // Matches are gathered apart first so the list is changed only when at
                            // least one entry belongs to the literal package.
                            List matches = new ArrayList<>();
                            Iterator<ResolveInfo> iterator = list.iterator();
                            while (iterator.hasNext()) {
                                int i4 = sCounterA + 41;
                                sCounterB = i4 % 128;
                                int i5 = i4 % 2;
                                ResolveInfo info = iterator.next();
                                if (info != null) {
                                    int i6 = sCounterB + 1;
                                    sCounterA = i6 % 128;
                                    ActivityInfo activityInfo;
                                    if (i6 % 2 != 0) {
                                        activityInfo = info.activityInfo;
                                        try {
                                            ((Rect) null).superHashCode();
                                        } catch (Throwable e) {
                                            throw e;
                                        }
                                        if (activityInfo == null) {
                                            continue;
                                        }
                                    } else {
                                        activityInfo = info.activityInfo;
                                        if ((activityInfo != null ? 22 : 39) == 39) {
                                            continue;
                                        }
                                    }
                                    // Entries are matched by activityInfo.packageName only; null
                                    // entries and entries without activityInfo are skipped.
                                    if ("com.amazon.mShop.android.shopping".equals(activityInfo.packageName)) {
                                        matches.add(info);
                                    }
                                }
                            }
                            // With no matches the list is left as it was and false is returned.
                            // With four entries and one from that package, the list shrinks to
                            // that single entry.
                            if (matches.size() > 0) {
                                int i4 = sCounterA + 49;
                                sCounterB = i4 % 128;
                                if (i4 % 2 == 0) {
                                    list.clear();
                                    list.addAll(matches);
                                } else {
                                    list.clear();
                                    list.addAll(matches);
                                    replaced = true;
                                }
                            }
                            return replaced;
                        }
                    }
                }
            }
            // Every path that did not narrow the list ends here with false.
            return false;
        }

        /**
         * Adds host results whose package does not run under the host uid.
         */
        private void addNonHostActivities(List<ResolveInfo> list, List<ResolveInfo> hostList) {
            // Adds host activities to list unless their package runs under the host's own uid; the
            // host list was already filtered, so activityInfo is non-null for every entry.
            for (int i = 0; i < hostList.size(); i++) {
                int i1 = sCounterA + 101;
                sCounterB = i1 % 128;
                ResolveInfo info;
                if ((i1 % 2 == 0 ? 23 : 88) != 88) {
                    info = hostList.get(i);
                    ActivityInfo activityInfo = info.activityInfo;
                    try {
                        ((Rect) null).superHashCode();
                    } catch (Throwable e) {
                        throw e;
                    }
                    if (activityInfo == null) {
                        continue;
                    }
                } else {
                    info = hostList.get(i);
                    if ((info.activityInfo != null ? 1 : 0) == 0) {
                        continue;
                    }
                }
                l2: {
                    try {
                        // The host package manager resolves the package's uid; equality with
                        // HostContext.getUid() marks the host app itself or packages sharing its
                        // uid.
                        int packageUid = HostPackageManager.get().getPackageUid(info.activityInfo.packageName, 0);
                        // A different uid leaves the labelled block and the entry is added.
                        if (HostContext.getUid() != packageUid) {
                            break l2;
                        }
                    } catch (Exception e) {
                        // A package the host does not know is logged as a warning and still added.
                        if (e instanceof android.content.pm.PackageManager.NameNotFoundException) {
                            AppLogger.w(e.getMessage());
                            break l2;
                        }
                        // Any other lookup failure is logged as an error and the entry is also
                        // added.
                        AppLogger.e(e);
                        break l2;
                    }
                    int i2 = sCounterA + 105;
                    sCounterB = i2 % 128;
                    int i3 = i2 % 2;
                    // Entries under the host uid skip the add.
                    continue;
                }
                list.add(info);
            }
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    /**
     * Always answers FALSE without reading the arguments or calling the host.
     */
    static class Point extends com.calvitia.sdk.u406u4c0u4cf.IntentSender {
        private static int sCounterA;
        private static int sCounterB = 1;

        @Override
        public Object TaskDescription(Object obj, Method method, Object... args) throws Throwable {
            int i = sCounterA + 55;
            sCounterB = i % 128;
            Boolean result;
            if ((i % 2 == 0 ? 95 : 85) != 95) {
                result = Boolean.FALSE;
            } else {
                result = Boolean.FALSE;
                try {
                    int i1 = 5 / 0;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return result;
        }
    }

    /**
     * Applies only the Application(args) helper and forwards, returning the host result unchanged.
     */
    static class Configuration extends com.calvitia.sdk.u406u4c0u4cf.IntentSender {
        private static int sCounterA = 1;
        private static int sCounterB;

        @Override
        public Object TaskDescription(Object obj, Method method, Object... args) throws Throwable {
            int i = sCounterB + 105;
            sCounterA = i % 128;
            int i1 = i % 2;
            int i2 = 0;
            Object result;
            if ((i1 == 0 ? 1 : 0) != 1) {
                com.calvitia.sdk.u406u4c0u4cf.IntentSender.Application(args);
                result = method.invoke(obj, args);
            } else {
                com.calvitia.sdk.u406u4c0u4cf.IntentSender.Application(args);
                result = method.invoke(obj, args);
                try {
                    ((Configuration) null).superHashCode();
                } catch (Throwable e) {
                    throw e;
                }
            }
            int i3 = sCounterB + 113;
            sCounterA = i3 % 128;
            if ((i3 % 2 == 0 ? 1 : i2) != 0) {
                try {
                    int length = ((Object[]) null).length;
                    return result;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return result;
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    static class Typeface extends com.calvitia.sdk.u406u4c0u4cf.IntentSender {
        private static int sCounterA = 1;
        private static int sCounterB;

        /**
         * Whether the list already holds a service with the same class name.
         */
        private boolean containsServiceName(ResolveInfo info, List<ResolveInfo> list) {
            // A null list gives false. Matching compares only serviceInfo.name, the class name, so
            // two services with the same class in different packages count as duplicates.
            if (list != null) {
                Iterator<ResolveInfo> iterator = list.iterator();
                while (iterator.hasNext()) {
                    int i = sCounterB + 1;
                    sCounterA = i % 128;
                    int i1 = i % 2;
                    // Null entries and entries without serviceInfo or a name are skipped without
                    // matching.
                    ResolveInfo other = iterator.next();
                    if (other != null) {
                        int i2 = sCounterB + 49;
                        sCounterA = i2 % 128;
                        int i3 = i2 % 2;
                        ServiceInfo serviceInfo = other.serviceInfo;
                        if ((serviceInfo != null ? 22 : 79) != 79) {
                            String name = serviceInfo.name;
                            if (name != null) {
                                int i4 = sCounterA + 13;
                                sCounterB = i4 % 128;
                                int i5 = i4 % 2;
                                // info.serviceInfo must be non-null; the caller tests it before
                                // calling.
                                if (name.equals(info.serviceInfo.name)) {
                                    return true;
                                }
                            }
                        }
                    }
                }
            }
            int i = sCounterA + 83;
            sCounterB = i % 128;
            if ((i % 2 != 0 ? 6 : 14) != 14) {
                try {
                    ((Typeface) null).superHashCode();
                    return false;
                } catch (Throwable e) {
                    throw e;
                }
            }
            // No entry with the same class name was found.
            return false;
        }

        /**
         * Merges a service list query: virtual services first, then host services that are not
         * duplicates by class name and pass IntentSender.Activity; MediaBrowserService results get
         * showUserIcon reset.
         */
        @Override
        public Object TaskDescription(Object obj, Method method, Object... args) throws Throwable {
            int i = sCounterB + 75;
            sCounterA = i % 128;
            int i1 = i % 2;
            boolean isSlice = com.calvitia.sdk.utils.ParceledListSliceUtils.isReturnParceledListSlice(method);
            // The user id from FragmentManager.Application() goes to the virtual query only.
            int userId = com.calvitia.sdk.proxy.FragmentManager.Application();
            CompletionInfo manager = CompletionInfo.Activity();
            int i3 = 0;
            // CompletionInfo.Activity().Application(intent, type, flags, userId) gives the virtual
            // services, with flags narrowed through ActionBar.
            List list = manager.Application((android.content.Intent) args[0], (String) args[1], com.calvitia.sdk.client.hook.service.pm.Application.ActionBar(2, args),
                    userId);
            com.calvitia.sdk.u406u4c0u4cf.IntentSender.Application(args);
            // The host is always queried here, after the argument helper, unlike the activity
            // handler's skip rules.
            Object result = method.invoke(obj, args);
            if ((result != null ? 0 : 1) != 1) {
                List hostList = (List) (isSlice ? Ref_ParceledListSlice.getList.invoke(result) : result);
                // A slice that unwraps to null leaves only the virtual list.
                if ((hostList != null ? 1 : 0) != 0) {
                    Iterator iterator = hostList.iterator();
                    while ((iterator.hasNext() ? 0 : 1) == 0) {
                        ResolveInfo info = (ResolveInfo) iterator.next();
                        if ((info != null ? 90 : 42) != 42) {
                            int i4 = sCounterB + 91;
                            sCounterA = i4 % 128;
                            int i5 = i4 % 2;
                            // A host service survives only if it has serviceInfo, its class name
                            // is not already in the virtual list, and IntentSender.Activity
                            // accepts its application.
                            if ((info.serviceInfo != null ? 0 : 1) == 0 && !containsServiceName(info, list)
                                    && com.calvitia.sdk.u406u4c0u4cf.IntentSender.Activity(info.serviceInfo.applicationInfo)) {
                                // Unlike the other merge handlers, kept host services are not
                                // passed to Toolbar.
                                continue;
                            }
                        }
                        // Null entries, duplicates and rejected services are all removed.
                        iterator.remove();
                    }
                    // Host survivors go after the virtual services.
                    list.addAll(hostList);
                }
            }
            // Only for the MediaBrowserService action; args[0] must be non-null here.
            if (("android.media.browse.MediaBrowserService".equals(((android.content.Intent) args[0]).getAction()) ? 8
                    : 40) != 40) {
                int i4 = 0;
                while (i4 < list.size()) {
                    ServiceInfo serviceInfo = ((ResolveInfo) list.get(i4)).serviceInfo;
                    // Entries with serviceInfo whose showUserIcon is -10000 (UserHandle.USER_NULL)
                    // get it overwritten; others are left alone.
                    if (serviceInfo != null && RefHelper.getIntField(serviceInfo, "showUserIcon") == -10000) {
                        int i5 = sCounterB + 67;
                        sCounterA = i5 % 128;
                        if (i5 % 2 == 0) {
                            RefHelper.setIntField(serviceInfo, "showUserIcon", 1);
                        } else {
                            RefHelper.setIntField(serviceInfo, "showUserIcon", 0);
                        }
                    }
                    i4++;
                    int i5 = sCounterB + 123;
                    sCounterA = i5 % 128;
                    int i6 = i5 % 2;
                }
            }
            // Plain-list methods get the list itself; slice methods get a fresh wrapper built
            // below.
            if ((!isSlice ? 1 : i3) != 0) {
                int i4 = sCounterA + 45;
                sCounterB = i4 % 128;
                int i5 = i4 % 2;
                return list;
            }
            ParceledListSlice slice = com.calvitia.sdk.utils.ParceledListSliceUtils.create(list);
            int i4 = sCounterA + 59;
            sCounterB = i4 % 128;
            int i5 = i4 % 2;
            return slice;
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    /**
     * Resolves a content provider by authority: virtual side first, then the host, whose provider
     * is kept only if IntentSender.Activity accepts its application.
     */
    static class MediaController extends com.calvitia.sdk.u406u4c0u4cf.IntentSender {
        private static int sCounterA;
        private static int sCounterB = 1;

        @Override
        public Object TaskDescription(Object obj, Method method, Object... args) throws Throwable {
            String authority = (String) args[0];
            // Flags may be Integer or Long; ActionBar narrows them.
            int flags = com.calvitia.sdk.client.hook.service.pm.Application.ActionBar(1, args);
            com.calvitia.sdk.proxy.FragmentManager.Application();
            // CompletionInfo.Activity().TaskDescription(authority, flags) is the virtual lookup;
            // non-null is returned at the end.
            ProviderInfo info = CompletionInfo.Activity().TaskDescription(authority, flags);
            if (info == null) {
                int i2 = sCounterA + 105;
                sCounterB = i2 % 128;
                if (i2 % 2 == 0) {
                    com.calvitia.sdk.u406u4c0u4cf.IntentSender.Application(args);
                    info = (ProviderInfo) method.invoke(obj, args);
                    int i3;
                    try {
                        int length = ((Object[]) null).length;
                        i3 = info != null ? 42 : 70;
                    } catch (Throwable e) {
                        throw e;
                    }
                    if (i3 != 42) {
                        return info;
                    }
                } else {
                    com.calvitia.sdk.u406u4c0u4cf.IntentSender.Application(args);
                    // The host is asked only after Application(args) has run on the arguments.
                    info = (ProviderInfo) method.invoke(obj, args);
                    // A null host provider is returned as null.
                    if ((info != null ? 36 : 25) == 25) {
                        return info;
                    }
                }
                if (com.calvitia.sdk.u406u4c0u4cf.IntentSender.Activity(info.applicationInfo)) {
                    int i3 = sCounterA + 63;
                    sCounterB = i3 % 128;
                    if ((i3 % 2 == 0 ? 3 : 26) != 26) {
                        try {
                            int length = ((Object[]) null).length;
                            return info;
                        } catch (Throwable e) {
                            throw e;
                        }
                    }
                    // Accepted host providers go through Toolbar.Application before being
                    // returned.
                    Toolbar.Application(info);
                } else {
                    // A rejected host provider is reported as not found.
                    return null;
                }
            }
            return info;
        }
    }

    /**
     * Applies only the TaskDescription(args) helper and forwards, returning the host result
     * unchanged.
     */
    static class VoiceInteractor extends com.calvitia.sdk.u406u4c0u4cf.IntentSender {
        private static int sCounterA = 1;
        private static int sCounterB;

        @Override
        public Object TaskDescription(Object obj, Method method, Object... args) throws Throwable {
            int i = sCounterA + 43;
            sCounterB = i % 128;
            Object result;
            if ((i % 2 != 0 ? 24 : 89) != 89) {
                com.calvitia.sdk.u406u4c0u4cf.IntentSender.TaskDescription(args);
                result = method.invoke(obj, args);
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable e) {
                    throw e;
                }
            } else {
                com.calvitia.sdk.u406u4c0u4cf.IntentSender.TaskDescription(args);
                result = method.invoke(obj, args);
            }
            int i1 = sCounterB + 91;
            sCounterA = i1 % 128;
            int i2 = i1 % 2;
            return result;
        }
    }

    /**
     * Runs both argument helpers and forwards, returning the host result unchanged.
     */
    static class Environment extends com.calvitia.sdk.u406u4c0u4cf.IntentSender {
        private static int sCounterA = 1;
        private static int sCounterB;

        @Override
        public Object TaskDescription(Object obj, Method method, Object... args) throws Throwable {
            int i = sCounterB + 87;
            sCounterA = i % 128;
            Object result;
            if ((i % 2 == 0 ? 94 : 51) != 51) {
                com.calvitia.sdk.u406u4c0u4cf.IntentSender.TaskDescription(args);
                com.calvitia.sdk.u406u4c0u4cf.IntentSender.Application(args);
                result = method.invoke(obj, args);
                try {
                    ((Environment) null).superHashCode();
                } catch (Throwable e) {
                    throw e;
                }
            } else {
                com.calvitia.sdk.u406u4c0u4cf.IntentSender.TaskDescription(args);
                com.calvitia.sdk.u406u4c0u4cf.IntentSender.Application(args);
                result = method.invoke(obj, args);
            }
            return result;
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    /**
     * Runs both argument helpers and forwards, returning the host result unchanged.
     */
    static class IntentFilter extends com.calvitia.sdk.u406u4c0u4cf.IntentSender {
        private static int sCounterA;
        private static int sCounterB = 1;

        @Override
        public Object TaskDescription(Object obj, Method method, Object... args) throws Throwable {
            int i = sCounterA + 17;
            sCounterB = i % 128;
            int i1 = i % 2;
            com.calvitia.sdk.u406u4c0u4cf.IntentSender.TaskDescription(args);
            com.calvitia.sdk.u406u4c0u4cf.IntentSender.Application(args);
            Object result = method.invoke(obj, args);
            int i2 = sCounterA + 69;
            sCounterB = i2 % 128;
            int i3 = i2 % 2;
            return result;
        }
    }

    /**
     * Replaces the host package installer with a dynamic proxy whose calls go to the virtual
     * installer; the host object is used only for its class loader and interfaces.
     */
    static class ApplicationInfo extends com.calvitia.sdk.u406u4c0u4cf.IntentSender {
        private static int sCounterA = 1;
        private static int sCounterB;

        @Override
        public Object TaskDescription(Object obj, Method method, Object... args) throws Throwable {
            // The host installer must be fetched first: its class supplies the interfaces the
            // proxy has to implement so the caller can cast it as usual.
            IInterface hostInstaller = (IInterface) method.invoke(obj, args);
            // CompletionInfo.Activity().StateListAnimator() supplies the virtual IPackageInstaller
            // that backs every proxied call.
            IPackageInstaller installer = CompletionInfo.Activity().StateListAnimator();
            // Wrap the host package installer with a proxy backed by the virtual installer
            Object proxy = Proxy.newProxyInstance(hostInstaller.getClass().getClassLoader(),
                    hostInstaller.getClass().getInterfaces(), new VirtualInstallerHandler(installer));
            int i = sCounterB + 73;
            sCounterA = i % 128;
            if ((i % 2 == 0 ? 75 : 0) != 0) {
                try {
                    ((ApplicationInfo) null).superHashCode();
                    return proxy;
                } catch (Throwable e) {
                    throw e;
                }
            }
            // A new proxy is built on every call; proxies are not cached.
            return proxy;
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    /**
     * The app's package installer calls, sent on to the virtual installer's method of the same
     * name: the platform's session params and session infos are converted on the way.
     */
    static class VirtualInstallerHandler implements java.lang.reflect.InvocationHandler {
        /**
         * The virtual installer that every proxied call is sent to; fixed at construction.
         */
        private final IPackageInstaller installer;

        VirtualInstallerHandler(IPackageInstaller installer) {
            this.installer = installer;
        }

        /**
         * Session creation and session queries are converted between platform and virtual types by
         * hand; every other method is matched by name and parameter types.
         */
        @Override
        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            try {
                switch (method.getName()) {
                    // SessionParams.fromPlatformParams converts the platform parameters; the user
                    // id is taken from the last argument so both argument layouts in the existing
                    // note work.
                    case "createSession":
                        // (params, installerPackageName, [installerAttributionTag,] userId)
                        return installer.createSession(SessionParams.fromPlatformParams((PackageInstaller.SessionParams) args[0]),
                                (String) args[1], (int) args[args.length - 1]);
                    case "getSessionInfo":
                        // The session id must be boxed as Integer at args[0].
                        SessionInfo info = installer.getSessionInfo((int) args[0]);
                        // Virtual session infos are converted with toPlatformInfo; a missing
                        // session stays null.
                        return info != null ? info.toPlatformInfo() : null;
                    case "getAllSessions":
                        // args[0] carries the user id; the list returned is a platform
                        // ParceledListSlice.
                        return toPlatformInfos(installer.getAllSessions((int) args[0]));
                    case "getMySessions":
                        // Package name and user id are passed through, and the result is converted
                        // like getAllSessions.
                        return toPlatformInfos(installer.getMySessions((String) args[0], (int) args[1]));
                    default:
                        // getMethod needs IPackageInstaller to declare a method with the exact
                        // same name and parameter types, or NoSuchMethodException is thrown to the
                        // caller.
                        return IPackageInstaller.class.getMethod(method.getName(), method.getParameterTypes()).invoke(installer, args);
                }
            } catch (java.lang.reflect.InvocationTargetException e) {
                // Only the reflective default branch throws InvocationTargetException; unwrapping
                // it lets the caller see the installer's own exception instead of the reflection
                // wrapper.
                throw e.getCause();
            }
        }

        /**
         * Converts every virtual session to its platform form in list order and wraps the result
         * as a ParceledListSlice.
         */
        private static ParceledListSlice<PackageInstaller.SessionInfo> toPlatformInfos(List<SessionInfo> infos) {
            List<PackageInstaller.SessionInfo> platformInfos = new ArrayList<>();
            for (SessionInfo info : infos) {
                platformInfos.add(info.toPlatformInfo());
            }
            return com.calvitia.sdk.utils.ParceledListSliceUtils.create(platformInfos);
        }
    }

    /**
     * Answers a receiver-info lookup: the host's own components go to the host, others are tried
     * on the virtual side first with a filtered host fallback.
     */
    static class BroadcastReceiver extends com.calvitia.sdk.u406u4c0u4cf.IntentSender {
        private static int sCounterA = 1;
        private static int sCounterB;

        @Override
        public Object TaskDescription(Object obj, Method method, Object... args) throws Throwable {
            int i = 0;
            android.content.ComponentName name = (android.content.ComponentName) args[0];
            // Host-package components are forwarded without the argument helper or any filtering.
            if (HostContext.getPackageName().equals(name.getPackageName())) {
                int i1 = sCounterB + 39;
                sCounterA = i1 % 128;
                int i2 = i1 % 2;
                Object result = method.invoke(obj, args);
                int i3 = sCounterB + 115;
                sCounterA = i3 % 128;
                if ((i3 % 2 == 0 ? 1 : 0) != 1) {
                    return result;
                }
                try {
                    int i4 = 82 / 0;
                    return result;
                } catch (Throwable e) {
                    throw e;
                }
            }
            // The FragmentManager user id is fetched but not used.
            com.calvitia.sdk.proxy.FragmentManager.Application();
            // Flags may be Integer or Long; ActionBar narrows them.
            int flags = com.calvitia.sdk.client.hook.service.pm.Application.ActionBar(1, args);
            // CompletionInfo.Activity().ActionBar(name, flags) is the virtual lookup; non-null
            // goes straight to the return.
            ActivityInfo info = CompletionInfo.Activity().ActionBar(name, flags);
            if ((info != null ? 1 : i) == 0) {
                com.calvitia.sdk.u406u4c0u4cf.IntentSender.Application(args);
                info = (ActivityInfo) method.invoke(obj, args);
                // A missing host receiver, or one whose application IntentSender.Activity rejects,
                // is reported as null.
                if (info == null || !com.calvitia.sdk.u406u4c0u4cf.IntentSender.Activity(info.applicationInfo)) {
                    return null;
                }
                // Accepted host receivers go through Toolbar.Application before return.
                Toolbar.Application(info);
            }
            int i3 = sCounterA + 13;
            sCounterB = i3 % 128;
            int i4 = i3 % 2;
            return info;
        }
    }

    /**
     * Forwards a package query, except that packages unknown to the virtual side and rejected by
     * IntentSender.Application get -1 without a host call.
     */
    static class ServiceConnection extends com.calvitia.sdk.u406u4c0u4cf.IntentSender {
        private static int sCounterA;
        private static int sCounterB = 1;

        @Override
        public Object TaskDescription(Object obj, Method method, Object... args) throws Throwable {
            String packageName = (String) args[0];
            // Both helpers run before the package test, so the host sees the adjusted arguments
            // whenever it is called.
            com.calvitia.sdk.u406u4c0u4cf.IntentSender.TaskDescription(args);
            com.calvitia.sdk.u406u4c0u4cf.IntentSender.Application(args);
            // Packages known to the virtual side skip the IntentSender.Application test and go
            // straight to the host.
            if ((!CompletionInfo.Activity().ActionBar(packageName) ? 1 : 0) != 0) {
                if (!com.calvitia.sdk.u406u4c0u4cf.IntentSender.Application(packageName)) {
                    // -1 is returned for a package neither side may answer.
                    Integer integer = -1;
                    int i = sCounterA + 73;
                    sCounterB = i % 128;
                    if ((i % 2 == 0 ? 1 : 0) != 1) {
                        return integer;
                    }
                    try {
                        int i1 = 37 / 0;
                        return integer;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                int i = sCounterA + 47;
                sCounterB = i % 128;
                int i1 = i % 2;
            }
            return method.invoke(obj, args);
        }
    }

    /**
     * Answers a service-info lookup: virtual side first, then the host, keeping the host answer
     * only when IntentSender.Activity accepts its application.
     */
    static class Cursor extends com.calvitia.sdk.u406u4c0u4cf.IntentSender {
        private static int sCounterA = 1;
        private static int sCounterB;

        @Override
        public Object TaskDescription(Object obj, Method method, Object... args) throws Throwable {
            int i = sCounterB + 77;
            sCounterA = i % 128;
            int i1 = i % 2;
            int i2 = 0;
            android.content.ComponentName name = (android.content.ComponentName) args[0];
            // Flags may be Integer or Long; ActionBar narrows them.
            int flags = com.calvitia.sdk.client.hook.service.pm.Application.ActionBar(1, args);
            // CompletionInfo.Activity().Application(name, flags) is the virtual lookup.
            ServiceInfo info = CompletionInfo.Activity().Application(name, flags);
            if ((info != null ? 1 : 0) != 0) {
                int i4 = sCounterB + 29;
                sCounterA = i4 % 128;
                int i5 = i4 % 2;
                return info;
            }
            // Only the host fallback gets the adjusted arguments.
            com.calvitia.sdk.u406u4c0u4cf.IntentSender.Application(args);
            ServiceInfo hostInfo = (ServiceInfo) method.invoke(obj, args);
            if ((hostInfo != null ? 78 : 11) == 78) {
                int i4 = sCounterB + 123;
                sCounterA = i4 % 128;
                int i5 = i4 % 2 == 0 ? 1 : i2;
                // The filter result is computed before the branch so both paths test the same
                // value.
                boolean allowed = com.calvitia.sdk.u406u4c0u4cf.IntentSender.Activity(hostInfo.applicationInfo);
                if (i5 != 0) {
                    try {
                        ((Cursor) null).superHashCode();
                    } catch (Throwable e) {
                        throw e;
                    }
                    if (!allowed) {
                        return null;
                    }
                } else if (!allowed) {
                    return null;
                }
                // Accepted host services go through Toolbar.Application before return.
                Toolbar.Application(hostInfo);
                int i6 = sCounterA + 83;
                sCounterB = i6 % 128;
                int i7 = i6 % 2;
                return hostInfo;
            }
            // A null host answer is passed on as null.
            return null;
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    /**
     * Applies only the TaskDescription(args) helper and forwards, returning the host result
     * unchanged.
     */
    static class Callback extends com.calvitia.sdk.u406u4c0u4cf.IntentSender {
        private static int sCounterA = 1;
        private static int sCounterB;

        @Override
        public Object TaskDescription(Object obj, Method method, Object... args) throws Throwable {
            int i = sCounterA + 61;
            sCounterB = i % 128;
            Object result;
            if ((i % 2 != 0 ? 0 : 1) != 1) {
                com.calvitia.sdk.u406u4c0u4cf.IntentSender.TaskDescription(args);
                result = method.invoke(obj, args);
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable e) {
                    throw e;
                }
            } else {
                com.calvitia.sdk.u406u4c0u4cf.IntentSender.TaskDescription(args);
                result = method.invoke(obj, args);
            }
            int i1 = sCounterB + 107;
            sCounterA = i1 % 128;
            int i2 = i1 % 2;
            return result;
        }
    }

    /**
     * Reports a component's enabled state from the virtual side only, the same value the Parcel
     * handler stores and reads as the old state.
     */
    static class ComponentName extends com.calvitia.sdk.u406u4c0u4cf.IntentSender {
        private static int sCounterA;
        private static int sCounterB = 1;

        @Override
        public Object TaskDescription(Object obj, Method method, Object... args) throws Throwable {
            int i = sCounterB + 107;
            sCounterA = i % 128;
            int i1 = i % 2;
            android.content.ComponentName name = (android.content.ComponentName) args[0];
            // The host is never asked, so a component never set on the virtual side yields
            // whatever CompletionInfo gives for it.
            Integer state = CompletionInfo.Activity().Activity(name);
            int i2 = sCounterB + 55;
            sCounterA = i2 % 128;
            if ((i2 % 2 != 0 ? 47 : 18) != 18) {
                try {
                    int length = ((Object[]) null).length;
                    return state;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return state;
        }
    }

    /**
     * Runs the base class's Activity(args) argument helper instead of the usual pair, then
     * forwards and returns the host result unchanged.
     */
    static class Theme extends com.calvitia.sdk.u406u4c0u4cf.IntentSender {
        private static int sCounterA = 1;
        private static int sCounterB;

        @Override
        public Object TaskDescription(Object obj, Method method, Object... args) throws Throwable {
            int i = sCounterA + 121;
            sCounterB = i % 128;
            int i1 = i % 2;
            com.calvitia.sdk.u406u4c0u4cf.IntentSender.Activity(args);
            Object result = method.invoke(obj, args);
            int i2 = sCounterB + 113;
            sCounterA = i2 % 128;
            int i3 = i2 % 2;
            return result;
        }
    }

    static class Intent extends com.calvitia.sdk.u406u4c0u4cf.IntentSender {
        private static int sCounterA = 1;
        private static int sCounterB;
        /**
         * Character table read by decode: offset and length from each int table select a slice of
         * it.
         */
        public static char[] TaskDescription = {};

        /**
         * True only for the two package names in the literals; any other name, null included,
         * gives false.
         */
        private boolean isFacebookPackage(String packageName) {
            boolean isKatana = "com.facebook.katana".equals(packageName);
            boolean result = false;
            if ((!isKatana ? 0 : 1) != 1 && !"com.facebook.lite".equals(packageName)) {
                int i = sCounterA + 97;
                sCounterB = i % 128;
                int i1 = i % 2;
            } else {
                int i = sCounterA + 99;
                sCounterB = i % 128;
                int i1 = i % 2;
                result = true;
            }
            return result;
        }

        /**
         * Logs the installer the virtual side records for the package, then builds the returned
         * string with decode; the host is never called.
         */
        @Override
        public Object TaskDescription(Object obj, Method method, Object... args) throws Throwable {
            String decoded;
            try {
                // args[0] must be a String package name, or the cast fails and the call returns
                // null through the catch below.
                String packageName = (String) args[0];
                AppLogger.d("get [" + packageName + "] installer = " + CompletionInfo.Activity().BroadcastReceiver(packageName));
                int[] table = {};
                Object[] out = new Object[1];
                // decode returns its string through the one-element out array, which is why out is
                // created just before.
                decode(true, table, "", out);
                // Interning gives the same String instance for equal results from repeated calls.
                decoded = ((String) out[0]).intern();
            } catch (Throwable e) {
                // Any Throwable from the lookup, the log or decode is logged and the caller gets
                // null.
                AppLogger.e(e);
                return null;
            }
            int i = sCounterA + 55;
            sCounterB = i % 128;
            if ((i % 2 != 0 ? 54 : 90) != 54) {
                return decoded;
            }
            try {
                ((Intent) null).superHashCode();
                return decoded;
            } catch (Throwable e) {
                throw e;
            }
        }

        /**
         * Decodes a string from the shared character table and stores it in out[0].
         */
        private static void decode(boolean reverse, int[] table, String mask, Object[] out) {
            try {
                // ISO-8859-1 maps each char to exactly one byte, so mask byte i lines up with char
                // i; a null mask skips the unmasking step.
                byte[] maskBytes = (byte[]) (mask != null ? mask.getBytes("ISO-8859-1") : mask);
                String decoded;
                // The loop index is the shared static AssistContent.StateListAnimator, so the lock
                // is needed to keep concurrent decodes from overwriting each other's index.
                synchronized (com.calvitia.sdk.u406u4c0u4cf.AssistContent.Application) {
                    // The table holds, in order, the start offset into the character table, the
                    // length, the subtracted shift, and the rotation.
                    int offset = table[0];
                    int length = table[1];
                    int shift = table[2];
                    int rotation = table[3];
                    char[] chars = TaskDescription;
                    char[] buffer = new char[length];
                    // Only the selected slice is copied, so the shared table is never modified.
                    System.arraycopy(chars, offset, buffer, 0, length);
                    if (maskBytes != null) {
                        char[] unmasked = new char[length];
                        com.calvitia.sdk.u406u4c0u4cf.AssistContent.StateListAnimator = 0;
                        char previous = '\0';
                        // Each output char depends on the previous output char, so the chars must
                        // be processed strictly left to right.
                        while (com.calvitia.sdk.u406u4c0u4cf.AssistContent.StateListAnimator < length) {
                            // A mask byte of 1 adds one after doubling; any other byte value just
                            // doubles and subtracts the previous output.
                            if (maskBytes[com.calvitia.sdk.u406u4c0u4cf.AssistContent.StateListAnimator] == 1) {
                                unmasked[com.calvitia.sdk.u406u4c0u4cf.AssistContent.StateListAnimator] = (char) ((buffer[com.calvitia.sdk.u406u4c0u4cf.AssistContent.StateListAnimator]
                                        << 1) + 1 - previous);
                            } else {
                                unmasked[com.calvitia.sdk.u406u4c0u4cf.AssistContent.StateListAnimator] = (char) ((buffer[com.calvitia.sdk.u406u4c0u4cf.AssistContent.StateListAnimator]
                                        << 1) - previous);
                            }
                            // Holds the new value, not the input char, for the next step.
                            previous = unmasked[com.calvitia.sdk.u406u4c0u4cf.AssistContent.StateListAnimator];
                            com.calvitia.sdk.u406u4c0u4cf.AssistContent.StateListAnimator++;
                        }
                        buffer = unmasked;
                    }
                    // Rotates left by rotation positions: with length 5 and rotation 2, a buffer
                    // abcde becomes cdeab.
                    if (rotation > 0) {
                        char[] copy = new char[length];
                        System.arraycopy(buffer, 0, copy, 0, length);
                        // tail is the count of chars that move to the front; the first rotation
                        // chars go behind them.
                        int tail = length - rotation;
                        System.arraycopy(copy, 0, buffer, tail, rotation);
                        System.arraycopy(copy, rotation, buffer, 0, tail);
                    }
                    // Reversal comes after rotation, so the two steps are not interchangeable.
                    if (reverse) {
                        char[] reversed = new char[length];
                        com.calvitia.sdk.u406u4c0u4cf.AssistContent.StateListAnimator = 0;
                        while (com.calvitia.sdk.u406u4c0u4cf.AssistContent.StateListAnimator < length) {
                            reversed[com.calvitia.sdk.u406u4c0u4cf.AssistContent.StateListAnimator] = buffer[length
                                    - com.calvitia.sdk.u406u4c0u4cf.AssistContent.StateListAnimator - 1];
                            com.calvitia.sdk.u406u4c0u4cf.AssistContent.StateListAnimator++;
                        }
                        buffer = reversed;
                    }
                    // Subtracts table[2], the same value held in shift, from every char; a shift
                    // of 0 or less leaves them as they are.
                    if (shift > 0) {
                        com.calvitia.sdk.u406u4c0u4cf.AssistContent.StateListAnimator = 0;
                        while (com.calvitia.sdk.u406u4c0u4cf.AssistContent.StateListAnimator < length) {
                            buffer[com.calvitia.sdk.u406u4c0u4cf.AssistContent.StateListAnimator] = (char) (buffer[com.calvitia.sdk.u406u4c0u4cf.AssistContent.StateListAnimator]
                                    - table[2]);
                            com.calvitia.sdk.u406u4c0u4cf.AssistContent.StateListAnimator++;
                        }
                    }
                    decoded = new String(buffer);
                }
                // Written outside the lock, since out belongs to the caller alone.
                out[0] = decoded;
            } catch (Throwable thrown) {
                // Checked exceptions such as UnsupportedEncodingException are rethrown without
                // being declared or wrapped.
                throw sneakyThrow(thrown);
            }
        }

        /**
         * Casting to the type variable T is erased at run time, so any Throwable passes through
         * unchecked; the declared return type lets callers write throw before the call.
         */
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    /**
     * Returns TRUE for packages known to the virtual side and forwards every other package to the
     * host after the argument helper.
     */
    static class Matrix extends com.calvitia.sdk.u406u4c0u4cf.IntentSender {
        private static int sCounterA = 1;
        private static int sCounterB;

        @Override
        public Object TaskDescription(Object obj, Method method, Object... args) throws Throwable {
            String packageName = (String) args[0];
            // CompletionInfo.Activity().ActionBar(packageName) is the known-package test used
            // across these handlers.
            if ((CompletionInfo.Activity().ActionBar(packageName) ? 3 : 98) != 3) {
                com.calvitia.sdk.u406u4c0u4cf.IntentSender.Application(args);
                return method.invoke(obj, args);
            }
            int i = sCounterB + 109;
            sCounterA = i % 128;
            int i1 = i % 2;
            // Known packages get TRUE without any host call.
            Boolean result = Boolean.TRUE;
            int i2 = sCounterB + 89;
            sCounterA = i2 % 128;
            int i3 = i2 % 2;
            return result;
        }
    }

    /**
     * Reports whether the third and fourth arguments are equal ints, without calling the host.
     */
    static class StateListAnimator extends com.calvitia.sdk.u406u4c0u4cf.IntentSender {
        private static int sCounterA = 1;
        private static int sCounterB;

        @Override
        public Object TaskDescription(Object obj, Method method, Object... args) throws Throwable {
            boolean same;
            // Both arguments must be boxed as Integer; a null or Long fails the cast.
            if ((((Integer) args[2]).intValue() == ((Integer) args[3]).intValue() ? 12 : 75) != 12) {
                same = false;
            } else {
                int i = sCounterA + 99;
                sCounterB = i % 128;
                int i1 = i % 2;
                same = true;
            }
            Boolean result = same;
            int i = sCounterB + 25;
            sCounterA = i % 128;
            int i1 = i % 2;
            return result;
        }
    }

    /**
     * Answers a per-package Integer from
     * CompletionInfo.Activity().PictureInPictureParams(packageName), without calling the host.
     */
    static class SQLiteClosable extends com.calvitia.sdk.u406u4c0u4cf.IntentSender {
        private static int sCounterA = 1;
        private static int sCounterB;

        @Override
        public Object TaskDescription(Object obj, Method method, Object... args) throws Throwable {
            int i = sCounterA + 109;
            sCounterB = i % 128;
            String packageName = (String) ((i % 2 != 0 ? 0 : 1) != 0 ? args[0] : args[1]);
            Integer integer = CompletionInfo.Activity().PictureInPictureParams(packageName);
            int i1 = sCounterA + 33;
            sCounterB = i1 % 128;
            if ((i1 % 2 == 0 ? 1 : 0) != 1) {
                try {
                    ((SQLiteClosable) null).superHashCode();
                    return integer;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return integer;
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    /**
     * Queries shared libraries from the host under the host's package name with the any-user bit
     * cleared, then removes listed libraries the virtual side does not report.
     */
    static class CursorFactory extends com.calvitia.sdk.u406u4c0u4cf.IntentSender {
        private static int sCounterA = 1;
        private static int sCounterB;

        @Override
        public Object TaskDescription(Object obj, Method method, Object... args) throws Throwable {
            int i = sCounterA + 55;
            sCounterB = i % 128;
            int i1 = i % 2;
            int i2 = 0;
            int packageIndex;
            if (i1 != 0) {
                packageIndex = ArrayUtils.indexOf(args, String.class, 1);
                if (packageIndex >= 0) {
                    // The String argument found by ArrayUtils.indexOf is replaced with the host
                    // package name, so the host answers for the host app rather than the virtual
                    // one.
                    args[packageIndex] = HostContext.getPackageName();
                }
            } else {
                packageIndex = ArrayUtils.indexOf(args, String.class, 0);
                if ((packageIndex >= 0 ? 9 : 48) != 48) {
                    args[packageIndex] = HostContext.getPackageName();
                }
            }
            int flagsIndex;
            // From Android 13 (AndroidVersionCompat.isT) the flags argument is a Long; earlier it
            // is an Integer, so the type searched for follows the release.
            if ((AndroidVersionCompat.isT() ? 55 : 29) != 55) {
                flagsIndex = ArrayUtils.indexOf(args, Integer.class, 0);
            } else {
                flagsIndex = ArrayUtils.indexOf(args, Long.class, 0);
            }
            l1: {
                // Without a flags argument of the expected type, the arguments go to the host with
                // only the package name changed.
                if ((flagsIndex >= 0 ? 11 : 81) != 81) {
                    int i3 = sCounterB + 89;
                    sCounterA = i3 % 128;
                    l2: {
                        if (i3 % 2 == 0) {
                            boolean isT = AndroidVersionCompat.isT();
                            try {
                                ((CursorFactory) null).superHashCode();
                            } catch (Throwable e) {
                                throw e;
                            }
                            if (!isT) {
                                break l2;
                            }
                        } else if ((AndroidVersionCompat.isT() ? 1 : 0) == 0) {
                            break l2;
                        }
                        // Long path: 0x400000L is cleared in place, for example 0x400400L becomes
                        // 0x400L.
                        long longFlags = (Long) args[flagsIndex];
                        if ((0x400000L & longFlags) != 0L) {
                            args[flagsIndex] = longFlags & ~0x400000L;
                        }
                        break l1;
                    }
                    // Integer path: the same bit is cleared, keeping the Integer type.
                    int intFlags = (Integer) args[flagsIndex];
                    if ((0x400000 & intFlags) != 0) {
                        int i4 = sCounterA + 41;
                        sCounterB = i4 % 128;
                        int i5 = i4 % 2;
                        args[flagsIndex] = intFlags & ~0x400000;
                    }
                }
            }
            // The host call sees the rewritten package name and flags.
            Object result = method.invoke(obj, args);
            List hiddenLibraries;
            Iterator iterator;
            Throwable e;
            try {
                // SharedLibraryInfo exists only from API 26, and only a ParceledListSlice result
                // is filtered; anything else is returned untouched.
                if (Build.VERSION.SDK_INT < 26 || (!(result instanceof ParceledListSlice) ? 1 : i2) == 1) {
                    return result;
                }
                // The single listed library name is the only one this loop can remove.
                hiddenLibraries = Arrays.asList(new String[]{"com.google.android.trichromelibrary"});
                // Items are removed from the list returned by getList, so the slice returned to
                // the caller is filtered in place.
                iterator = ((ParceledListSlice) result).getList().iterator();
            } catch (Throwable e1) {
                e = e1;
                AppLogger.e(e);
                return result;
            }
            // Drop listed host libraries unless CompletionInfo reports them for the virtual side
            while (true) {
                try {
                    if ((iterator.hasNext() ? 37 : 54) == 54) {
                        return result;
                    }
                } catch (Throwable e1) {
                    e = e1;
                    break;
                }
                int i3 = sCounterA + 53;
                sCounterB = i3 % 128;
                int i4 = i3 % 2;
                try {
                    Object item = iterator.next();
                    // Items that are not SharedLibraryInfo are kept without inspection.
                    if (!(item instanceof SharedLibraryInfo)) {
                        continue;
                    }
                    String name = ((SharedLibraryInfo) item).getName();
                    // A listed library stays when CompletionInfo.Activity().ActionBar(name)
                    // accepts its name; only listed names it rejects are removed.
                    if (!hiddenLibraries.contains(name) || CompletionInfo.Activity().ActionBar(name)) {
                        continue;
                    }
                    iterator.remove();
                } catch (Throwable e1) {
                    e = e1;
                    break;
                }
                int i5 = sCounterA + 71;
                sCounterB = i5 % 128;
                int i6 = i5 % 2;
            }
            // A failure while iterating or removing is logged and the result returned as filtered
            // so far.
            AppLogger.e(e);
            return result;
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    /**
     * Returns 0 for packages known to the virtual side and forwards every other package after the
     * argument helper.
     */
    static class TaskDescription extends com.calvitia.sdk.u406u4c0u4cf.IntentSender {
        private static int sCounterA = 1;
        private static int sCounterB;

        @Override
        public Object TaskDescription(Object obj, Method method, Object... args) throws Throwable {
            int i = 0;
            String packageName = (String) args[0];
            // A package known to the virtual side never reaches the host.
            if ((CompletionInfo.Activity().ActionBar(packageName) ? 1 : 0) != 0) {
                Integer integer = 0;
                int i1 = sCounterA + 81;
                sCounterB = i1 % 128;
                if (i1 % 2 != 0) {
                    try {
                        int length = ((Object[]) null).length;
                        return integer;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                return integer;
            }
            com.calvitia.sdk.u406u4c0u4cf.IntentSender.Application(args);
            // Unknown packages are answered by the host with arguments adjusted by
            // Application(args).
            Object result = method.invoke(obj, args);
            int i1 = sCounterA + 81;
            sCounterB = i1 % 128;
            if ((i1 % 2 != 0 ? 1 : i) != 1) {
                return result;
            }
            try {
                int length = ((Object[]) null).length;
                return result;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Completes a data-clearing request at once: the observer in the last argument is told the
     * removal succeeded, and 0 is returned with no host call and no data touched.
     */
    static class PictureInPictureParams extends com.calvitia.sdk.u406u4c0u4cf.IntentSender {
        private static int sCounterA = 1;
        private static int sCounterB;

        @Override
        public Object TaskDescription(Object obj, Method method, Object... args) throws Throwable {
            // The observer is taken from the last argument whatever the argument count; a null
            // there skips the callback.
            IPackageDataObserver observer = (IPackageDataObserver) args[args.length - 1];
            if ((observer != null ? 0 : 1) != 1) {
                int i = sCounterA + 121;
                sCounterB = i % 128;
                int i1 = i % 2;
                // The callback always names the virtual client's package, not any package from the
                // arguments, and always reports success.
                observer.onRemoveCompleted(VirtualClient.getInst().getVirtualClientPkgName(), true);
                int i2 = sCounterB + 33;
                sCounterA = i2 % 128;
                int i3 = i2 % 2;
            }
            return 0;
        }
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
