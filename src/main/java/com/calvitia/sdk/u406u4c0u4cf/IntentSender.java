package com.calvitia.sdk.u406u4c0u4cf;

import android.content.AttributionSource;
import android.content.pm.ApplicationInfo;
import android.os.IInterface;

import com.calvitia.sdk.client.VirtualClient;
import com.calvitia.sdk.compat.AndroidVersionCompat;
import com.calvitia.sdk.context.HostContext;
import com.calvitia.sdk.server.EventDispatcher;
import com.calvitia.sdk.logger.AppLogger;
import com.calvitia.sdk.reflect.RefHelper;
import com.calvitia.sdk.reflect.android.content.Ref_AttributionSource;
import com.calvitia.sdk.reflect.android.content.Ref_AttributionSourceState;
import com.calvitia.sdk.utils.ArrayUtils;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public class IntentSender extends com.calvitia.sdk.servicehook.StateListAnimator {
    // Counters whose parity selects between equivalent paths or a deliberate fault.
    private static int counter = 1;
    private static int lastCounter = 0;

    public static class Application extends IntentSender
    {
        private static int counter = 1;
        private static int lastCounter = 0;

        /**
         * The package argument is rewritten before the call is forwarded, so the forwarded call
         * sees the host package.
         */
        @Override
        public boolean StateListAnimator(Object proxy, Method method, Object... args) {
            lastCounter = (counter + 39) % 128;
            IntentSender.TaskDescription(args);
            boolean result = super.StateListAnimator(proxy, method, args);
            counter = (lastCounter + 91) % 128;
            return result;
        }
    }
    
    public static class ActionBar extends IntentSender
    {
        private static int counter = 1;
        private static int lastCounter = 0;

        final Object target;

        public ActionBar(Object target) {
            this.target = target;
        }

        /**
         * Does not forward to super. It passes the target fixed at construction to the handler and
         * reports true.
         */
        @Override
        public boolean ActionBar(Object proxy, Method method, Object[] args, com.calvitia.sdk.servicehook.ActionBar methodHandler) {
            lastCounter = (counter + 87) % 128;
            methodHandler.Activity(this.target);
            return true;
        }
    }
    
    public static class Activity extends IntentSender
    {
        private static int counter = 1;
        private static int lastCounter = 0;

        @Override
        public boolean StateListAnimator(Object proxy, Method method, Object... args) {
            int e = counter + 59;
            lastCounter = e % 128;
            if (e % 2 != 0) {
                IntentSender.Activity(args);
                boolean result = super.StateListAnimator(proxy, method, args);
                Object obj = null;
                obj.hashCode();
                return result;
            }
            IntentSender.Activity(args);
            return super.StateListAnimator(proxy, method, args);
        }
    }
    
    public static class Fragment extends IntentSender
    {
        private static int counter = 1;
        private static int lastCounter = 0;

        @Override
        public boolean StateListAnimator(Object proxy, Method method, Object... args) {
            int e = lastCounter + 25;
            counter = e % 128;
            if (e % 2 != 0) {
                // The virtual client's own uid is the one swapped. Integers holding other uids
                // pass through unchanged.
                IntentSender.Application(args, Integer.valueOf(VirtualClient.getInst().getVirtualClientUid()));
                return super.StateListAnimator(proxy, method, args);
            }
            IntentSender.Application(args, Integer.valueOf(VirtualClient.getInst().getVirtualClientUid()));
            boolean result = super.StateListAnimator(proxy, method, args);
            Object obj = null;
            obj.hashCode();
            return result;
        }
    }

    public static class TaskStackBuilder extends IntentSender
    {
        private static int counter = 1;
        private static int lastCounter = 0;
        private final int index;

        public TaskStackBuilder(int index) {
            this.index = index;
        }

        @Override
        public boolean StateListAnimator(Object proxy, Method method, Object... args) {
            int e = lastCounter + 69;
            counter = e % 128;
            if (e % 2 != 0) {
                // The index sets where ArrayUtils begins looking for the package string.
                IntentSender.StateListAnimator(args, this.index);
                return super.StateListAnimator(proxy, method, args);
            }
            IntentSender.StateListAnimator(args, this.index);
            boolean result = super.StateListAnimator(proxy, method, args);
            Object obj = null;
            obj.hashCode();
            return result;
        }
    }
    
    public static class FragmentManager extends IntentSender
    {
        private static int counter = 1;
        private static int lastCounter = 0;

        @Override
        public boolean StateListAnimator(Object proxy, Method method, Object... args) {
            lastCounter = (counter + 37) % 128;
            PendingIntent(args);
            boolean result = super.StateListAnimator(proxy, method, args);
            counter = (lastCounter + 53) % 128;
            return result;
        }

        // Replaces the first string argument with the host package name and returns the original.
        public static String PendingIntent(Object[] args) {
            int e = lastCounter + 37;
            counter = e % 128;
            if (e % 2 == 0) {
                Object obj = null;
                obj.hashCode();
                if (args == null) {
                    return null;
                }
            } else if (args == null) {
                return null;
            }
            for (int i = 0; i < args.length; i++) {
                lastCounter = (counter + 99) % 128;
                if ((args[i] instanceof String)) {
                    String first = (String) args[i];
                    args[i] = HostContext.getPackageName();
                    return first;
                }
            }
            return null;
        }
    }

    public static class Dialog extends IntentSender
    {
        private static int counter = 1;
        private static int lastCounter = 0;

        @Override
        public boolean StateListAnimator(Object proxy, Method method, Object... args) {
            // The boxed zero is replaced first, then the package string, and only then is the call
            // forwarded.
            lastCounter = (counter + 67) % 128;
            IntentSender.Application(args);
            IntentSender.TaskDescription(args);
            boolean result = super.StateListAnimator(proxy, method, args);
            int e = lastCounter + 91;
            counter = e % 128;
            if (e % 2 != 0) {
                return result;
            }
            Object obj = null;
            obj.hashCode();
            return result;
        }
    }

    public static class TaskDescription extends IntentSender
    {
        private static int counter = 1;
        private static int lastCounter = 0;

        @Override
        public boolean StateListAnimator(Object proxy, Method method, Object... args) {
            // The uid is rewritten before the last string argument. Both happen before forwarding.
            counter = (lastCounter + 29) % 128;
            IntentSender.Application(args, Integer.valueOf(VirtualClient.getInst().getVirtualClientUid()));
            IntentSender.Activity(args);
            boolean result = super.StateListAnimator(proxy, method, args);
            int e = counter + 39;
            lastCounter = e % 128;
            if (e % 2 != 0) {
                int i = 61 / 0;
                return result;
            }
            return result;
        }
    }

    public static class LoaderManager extends IntentSender
    {
        private static int counter = 1;
        private static int lastCounter = 0;

        @Override
        public boolean StateListAnimator(Object proxy, Method method, Object... args) {
            int e = counter + 31;
            lastCounter = e % 128;
            boolean result;
            if (e % 2 == 0) {
                IntentSender.Application(args);
                result = super.StateListAnimator(proxy, method, args);
            } else {
                IntentSender.Application(args);
                result = super.StateListAnimator(proxy, method, args);
                Object obj = null;
                obj.hashCode();
            }
            counter = (lastCounter + 89) % 128;
            return result;
        }
    }

    public static class PendingIntent extends IntentSender
    {
        private static int counter = 1;
        private static int lastCounter = 0;
        private final int index;

        public PendingIntent(int index) {
            this.index = index;
        }

        @Override
        public boolean StateListAnimator(Object proxy, Method method, Object... args) {
            // An index that is out of range or not a string leaves the arguments alone, but the
            // call is still forwarded.
            if (args != null && this.index >= 0 && this.index < args.length) {
                counter = (lastCounter + 25) % 128;
                if (args[this.index] instanceof String) {
                    lastCounter = (counter + 31) % 128;
                    args[this.index] = HostContext.getPackageName();
                }
            }
            return super.StateListAnimator(proxy, method, args);
        }
    }

    
    /**
     * A null info gives false. System apps give true. Other apps are decided by
     * Application(packageName).
     */
    public static boolean Activity(ApplicationInfo applicationInfo) {
        int e = counter;
        lastCounter = (e + 125) % 128;
        if (applicationInfo == null) {
            lastCounter = (e + 67) % 128;
            return false;
        }
        int flags = applicationInfo.flags;
        if ((flags & ApplicationInfo.FLAG_SYSTEM) != ApplicationInfo.FLAG_SYSTEM) {
            int e2 = counter + 39;
            lastCounter = e2 % 128;
            boolean checkPackage = e2 % 2 != 0
                    ? (flags & 0x606) != 32704
                    : (flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) != ApplicationInfo.FLAG_UPDATED_SYSTEM_APP;
            if (checkPackage) {
                boolean result = Application(applicationInfo.packageName);
                counter = (lastCounter + 37) % 128;
                return result;
            }
        }
        int e3 = counter + 111;
        lastCounter = e3 % 128;
        if (e3 % 2 != 0) {
            Object obj = null;
            obj.hashCode();
            return true;
        }
        return true;
    }

    /**
     * The host's own package always gives true. Any other package is decided by
     * context.PendingIntent.isHostPackage.
     */
    public static boolean Application(String packageName) {
        int e = counter + 95;
        lastCounter = e % 128;
        if (e % 2 != 0) {
            boolean isHost = HostContext.getPackageName().equals(packageName);
            Object obj = null;
            obj.hashCode();
            if (!isHost) {
                return com.calvitia.sdk.context.PendingIntent.isHostPackage(packageName);
            }
        } else if (!HostContext.getPackageName().equals(packageName)) {
            return com.calvitia.sdk.context.PendingIntent.isHostPackage(packageName);
        }
        int e2 = counter + 85;
        lastCounter = e2 % 128;
        if (e2 % 2 == 0) {
            return true;
        }
        Object obj = null;
        obj.hashCode();
        return true;
    }

    // Replaces the last Integer argument equal to originUid with the host uid.
    public static void Application(Object[] args, Integer originUid)
    {
        int e = lastCounter + 111;
        counter = e % 128;
        if (e % 2 == 0) {
            Object obj = null;
            obj.hashCode();
        }
        if (args == null) {
            return;
        }
        for (int i = args.length - 1; i >= 0; i--) {
            if (!(args[i] instanceof Integer)) {
                continue;
            }
            int e2 = counter + 57;
            lastCounter = e2 % 128;
            if (e2 % 2 != 0) {
                Object obj = null;
                obj.hashCode();
            }
            if (originUid.equals(args[i])) {
                args[i] = HostContext.getUid();
                break;
            }
        }
        int e3 = lastCounter + 109;
        counter = e3 % 128;
        if (e3 % 2 == 0) {
            Object obj = null;
            obj.hashCode();
        }
    }

    // Replaces the last boxed zero argument with FragmentManager.myUserId() when that is non-zero.
    public static void Application(Object[] args)
    {
        // The replacement value is read again when it is written. If it is zero, the arguments are
        // left untouched, because a zero would replace a zero.
        if (com.calvitia.sdk.proxy.FragmentManager.myUserId() == 0) {
            return;
        }
        // Unlike the other helpers this has no null check, so args must not be null. The scan runs
        // from the end, so only the last boxed zero is changed.
        for (int i = args.length - 1; i >= 0; i--) {
            Object arg = args[i];
            if (arg instanceof Integer) {
                counter = (lastCounter + 7) % 128;
                // This compares references, not values. It matches because boxed values in the
                // range -128 to 127 are cached, so a boxed 0 is the same instance as
                // Integer.valueOf(0). A zero created with new Integer(0) would be skipped.
                if (arg == Integer.valueOf(0)) {
                    lastCounter = (counter + 115) % 128;
                    args[i] = com.calvitia.sdk.proxy.FragmentManager.myUserId();
                    return;
                }
            }
        }
    }

    // Replaces the first boxed zero argument with FragmentManager.myUserId() when that is non-zero.
    public static void ActionBar(Object[] args)
    {
        counter = (lastCounter + 97) % 128;
        if (com.calvitia.sdk.proxy.FragmentManager.myUserId() == 0) {
            counter = (lastCounter + 39) % 128;
            return;
        }
        // The scan runs from the front, so only the first boxed zero is replaced, using the same
        // reference comparison as the reverse variant. args must not be null.
        for (int i = 0; i < args.length; i++) {
            Object arg = args[i];
            if (arg instanceof Integer && arg == Integer.valueOf(0)) {
                args[i] = com.calvitia.sdk.proxy.FragmentManager.myUserId();
                return;
            }
        }
        int e = counter + 25;
        lastCounter = e % 128;
        if (e % 2 != 0) {
            int i = 11 / 0;
        }
    }

    /**
     * Returns the original string and puts the host package name in its slot. When ArrayUtils
     * finds no string it returns -1, the arguments stay unchanged and the result is null.
     */
    public static String StateListAnimator(Object[] args, int index) {
        lastCounter = (counter + 57) % 128;
        int first = ArrayUtils.indexOf(args, String.class, index);
        if (first == -1) {
            int e = counter + 71;
            lastCounter = e % 128;
            if (e % 2 == 0) {
                return null;
            }
            Object obj = null;
            obj.hashCode();
            return null;
        }
        lastCounter = (counter + 83) % 128;
        String result = (String) args[first];
        args[first] = HostContext.getPackageName();
        return result;
    }

    /**
     * Only the last string argument is rewritten. Earlier strings keep their values.
     */
    public static String Activity(Object[] args)
    {
        int last = ArrayUtils.indexOfLast(args, String.class);
        if (last == -1) {
            return null;
        }
        int e = counter + 107;
        lastCounter = e % 128;
        String result = (String) args[last];
        args[last] = HostContext.getPackageName();
        if (e % 2 != 0) {
            Object obj = null;
            obj.hashCode();
        }
        counter = (lastCounter + 3) % 128;
        return result;
    }

    // Replaces the first string at or after index that CompletionInfo accepts; returns the original.
    public static String Activity(Object[] args, int index)
    {
        int e = lastCounter;
        counter = (e + 117) % 128;
        if (args == null) {
            counter = (e + 17) % 128;
            return null;
        }
        for (int i = index; i < args.length; i++) {
            counter = (lastCounter + 47) % 128;
            if ((args[i] instanceof String)) {
                String result = (String) args[i];
                if (CompletionInfo.Activity().ActionBar(result)) {
                    args[i] = HostContext.getPackageName();
                    return result;
                }
            }
        }
        return null;
    }

    // Replaces the first string that CompletionInfo accepts; returns the original.
    public static String TaskDescription(Object[] args) {
        counter = (lastCounter + 81) % 128;
        if (args == null) {
            return null;
        }
        for (int i = 0; i < args.length; i++) {
            int e = counter + 87;
            lastCounter = e % 128;
            if (e % 2 != 0) {
                Object obj = null;
                obj.hashCode();
            }
            if (!(args[i] instanceof String)) {
                continue;
            }
            String packageName = (String) args[i];
            if (CompletionInfo.Activity().ActionBar(packageName)) {
                int e2 = lastCounter + 71;
                counter = e2 % 128;
                args[i] = HostContext.getPackageName();
                if (e2 % 2 == 0) {
                    Object obj = null;
                    obj.hashCode();
                }
                return packageName;
            }
        }
        return null;
    }

    /**
     * Only an Integer at index is replaced, with the host user id (FragmentManager.myUserId()).
     * An index outside the list is ignored without logging. Any other exception is logged, and the
     * slot keeps its old value if the exception happened before the write.
     */
    public static void TaskDescription(Object[] args, int index)
    {
        int e = counter;
        lastCounter = (e + 91) % 128;
        if (args == null) return;
        try {
            if (args.length == 0) {
                return;
            }
            if (!(args[index] instanceof Integer)) {
                return;
            }
            lastCounter = (e + 113) % 128;
            args[index] = com.calvitia.sdk.proxy.FragmentManager.myUserId();
            lastCounter = (counter + 113) % 128;
        } catch (IndexOutOfBoundsException ignored) {
            // index outside the argument list: leave the arguments unchanged
        } catch (Exception ex) {
            AppLogger.w(ex);
        }
    }

    /**
     * Returns the index of the first element whose class is exactly the type or a subclass of it.
     * Null elements never match. A null array gives -1.
     */
    public static int TaskDescription(Object[] array, Class<?> type)
    {
        int e = lastCounter + 9;
        counter = e % 128;
        if (e % 2 == 0) {
            int i = 50 / 0;
        }
        if (array == null) {
            lastCounter = (counter + 1) % 128;
            return -1;
        }
        for (int i = 0; i < array.length; i++) {
            Object obj = array[i];
            if (obj != null && obj.getClass() == type) {
                return i;
            }
            if (type.isInstance(obj)) {
                int e2 = counter + 75;
                lastCounter = e2 % 128;
                if (e2 % 2 != 0) {
                    Object obj2 = null;
                    obj2.hashCode();
                }
                return i;
            }
        }
        return -1;
    }

    /**
     * Matches by equals, so a subclass of type does not count. A null element or a null array
     * throws.
     */
    public static int Application(Class[] array, Class<?> type)
    {
        for (int i = 0; i < array.length; i++) {
            int e = lastCounter + 87;
            counter = e % 128;
            if (e % 2 == 0) {
                Object obj = null;
                obj.hashCode();
            }
            if (!array[i].equals(type)) {
                continue;
            }
            int e2 = counter + 45;
            lastCounter = e2 % 128;
            if (e2 % 2 != 0) {
                int fault = 79 / 0;
                return i;
            }
            return i;
        }
        int e = counter + 111;
        lastCounter = e % 128;
        if (e % 2 != 0) {
            Object obj = null;
            obj.hashCode();
            return -1;
        }
        return -1;
    }

    // Swaps the first AttributionSource argument for a copy carrying the host uid and package name.
    public static void StateListAnimator(Object[] args) {
        if (!AndroidVersionCompat.isS()) {
            return;
        }
        // -1 covers both a null array and an array with no AttributionSource. In either case
        // nothing is changed.
        int index = TaskDescription(args, AttributionSource.class);
        if (index < 0) {
            return;
        }
        lastCounter = (counter + 31) % 128;
        AttributionSource attributionSource = (AttributionSource) args[index];
        AttributionSource newSource = (AttributionSource) RefHelper.newInstance(AttributionSource.class, attributionSource, attributionSource.getNext());
        if (newSource != null) {
            args[index] = newSource;
            Object sourceState = Ref_AttributionSource.mAttributionSourceState(newSource);
            Ref_AttributionSourceState.setUid(sourceState, HostContext.getUid());
            Ref_AttributionSourceState.setPackageName(sourceState, HostContext.getPackageName());
            counter = (lastCounter + 121) % 128;
            return;
        }
        EventDispatcher.reportWarning("AttributionSource", "MethodHandler handleFirstLeftAttributionSource AttributionSource is null", null);
    }

    public abstract static class VoiceInteractor extends IntentSender
    {
        private static int counter = 1;
        private static int lastCounter = 0;

        @Override
        public Object TaskDescription(Object proxy, Method method, Object... args) throws Throwable {
            counter = (lastCounter + 85) % 128;
            Object getInterface = super.TaskDescription(proxy, method, args);
            // A null service result is logged and returned as null, without wrapping.
            if (getInterface == null) {
                AppLogger.w(proxy + "." + method.getName() + " result is null");
                return null;
            }
            // The result must be an IInterface, otherwise the cast throws.
            IInterface rawService = (IInterface) getInterface;
            Object proxyObj = StateListAnimator(rawService, TaskDescription(rawService));
            int e = lastCounter + 61;
            counter = e % 128;
            if (e % 2 == 0) {
                int i = 46 / 0;
                return proxyObj;
            }
            return proxyObj;
        }

        public Object StateListAnimator(IInterface binderBase, InvocationHandler invocationHandler) {
            counter = (lastCounter + 109) % 128;
            // The proxy implements only the interfaces that the binder's concrete class declares
            // directly. getInterfaces does not include interfaces inherited from superclasses.
            Object proxyObj = Proxy.newProxyInstance(binderBase.getClass().getClassLoader(), binderBase.getClass().getInterfaces(), invocationHandler);
            int e = counter + 7;
            lastCounter = e % 128;
            if (e % 2 == 0) {
                return proxyObj;
            }
            Object obj = null;
            obj.hashCode();
            return proxyObj;
        }

        /**
         * Supplies the handler that the returned proxy sends every call to.
         */
        public abstract InvocationHandler TaskDescription(IInterface service);
    }

    public static class SharedElementCallback extends IntentSender
    {
        private static int counter = 1;
        private static int lastCounter = 0;
        private final int index;

        public SharedElementCallback(int index) {
            this.index = index;
        }

        @Override
        public boolean StateListAnimator(Object proxy, Method method, Object... args) {
            // Requires args to be non-null and args[index] to be a non-null Integer. Unlike
            // PendingIntent, the index is not range-checked.
            if (((Integer) args[index]).intValue() == VirtualClient.getInst().getVirtualClientUid()) {
                lastCounter = (counter + 21) % 128;
                args[index] = HostContext.getUid();
                lastCounter = (counter + 13) % 128;
            }
            return super.StateListAnimator(proxy, method, args);
        }
    }

    public static class StateListAnimator extends IntentSender
    {
        private static int counter = 1;
        private static int lastCounter = 0;

        /**
         * The AttributionSource is replaced before the call is forwarded, so the host identity is
         * what goes out.
         */
        @Override
        public Object TaskDescription(Object proxy, Method method, Object[] args) throws Throwable {
            counter = (lastCounter + 19) % 128;
            IntentSender.StateListAnimator(args);
            Object result = super.TaskDescription(proxy, method, args);
            int e = lastCounter + 27;
            counter = e % 128;
            if (e % 2 != 0) {
                return result;
            }
            Object obj = null;
            obj.hashCode();
            return result;
        }
    }
}
