/*
 * Rewrites the arguments and results of intercepted service calls so that identifiers belonging to
 * an app running in the virtual environment are replaced by the host's own package name, uid or
 * user id before the call goes on. The static helpers edit the argument array in place and, where
 * they return a String, hand back the value they overwrote. The nested MethodHook subclasses each
 * apply one or two helpers in beforeCall or call and then defer to the superclass, so the normal
 * hook chain continues with the edited array. ReturnValueHandler answers through the
 * InvokeCallback instead, and InterfaceResultHandler wraps a returned binder interface in a
 * java.lang.reflect.Proxy whose InvocationHandler a subclass supplies.
 */
package com.calvitia.sdk.methodhandler;

import android.content.AttributionSource;
import android.content.pm.ApplicationInfo;
import android.os.IInterface;

import com.calvitia.sdk.client.VirtualClient;
import com.calvitia.sdk.compat.AndroidVersionCompat;
import com.calvitia.sdk.context.HostContext;
import com.calvitia.sdk.context.PendingIntent;
import com.calvitia.sdk.server.EventDispatcher;
import com.calvitia.sdk.logger.AppLogger;
import com.calvitia.sdk.proxy.UserIdHelper;
import com.calvitia.sdk.reflect.RefHelper;
import com.calvitia.sdk.reflect.android.content.Ref_AttributionSource;
import com.calvitia.sdk.reflect.android.content.Ref_AttributionSourceState;
import com.calvitia.sdk.servicehook.InvokeCallback;
import com.calvitia.sdk.servicehook.MethodHook;
import com.calvitia.sdk.u406u4c0u4cf.CompletionInfo;
import com.calvitia.sdk.utils.ArrayUtils;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

/**
 * Nested handlers override one of MethodHook's beforeCall, call or onInvoke and inherit the static
 * argument helpers below.
 */
public class MethodHandler extends MethodHook {
    // Branch state: evenCounter always holds an even value and oddCounter an odd one,
    // so every branch that tests their parity always takes the same way.
    private static int evenCounter;
    private static int oddCounter = 1;

    /**
     * Called by isOwnApp for apps that carry neither system flag, so for such an app the answer
     * comes from the name alone: an exact match with the host package, or else
     * PendingIntent.isHostPackage.
     */
    public static boolean isOwnPackage(String packageName) {
        int i = oddCounter + 123;
        evenCounter = i % 128;
        if ((i % 2 != 0 ? 7 : 32) != 32) {
            boolean equals = HostContext.getPackageName().equals(packageName);
            int i1;
            try {
                int length = ((Object[]) null).length;
                i1 = equals ? 0 : 1;
            } catch (Throwable e) {
                throw e;
            }
            if (i1 != 1) {
                return true;
            }
        } else if (HostContext.getPackageName().equals(packageName)) {
            return true;
        }
        // Names other than the host's own package are checked against PendingIntent.isHostPackage. A null name
        // fails the equals test and is then handed to isHostPackage.
        boolean result = PendingIntent.isHostPackage(packageName);
        int i1 = oddCounter + 5;
        evenCounter = i1 % 128;
        int i2 = i1 % 2;
        return result;
    }

    /**
     * A null info gives false. An app with FLAG_SYSTEM or FLAG_UPDATED_SYSTEM_APP counts as the
     * host's own without any name check, and every other app is decided by isOwnPackage on its
     * packageName. Example: flags 0x80 alone gives true, while flags 0x4 with a foreign package
     * leaves the answer to isOwnPackage.
     */
    public static boolean isOwnApp(ApplicationInfo applicationInfo) {
        int i = 0;
        if ((applicationInfo == null ? 1 : 0) != 0) {
            int i1 = oddCounter + 11;
            evenCounter = i1 % 128;
            int i2 = i1 % 2;
            return false;
        }
        int flags = applicationInfo.flags;
        // 1 is FLAG_SYSTEM, 0x80 is FLAG_UPDATED_SYSTEM_APP
        if (((flags & 1) == 1 ? 1 : i) == 0) {
            // Reached only for non-system apps; 128 equals 0x80, so the test means the
            // updated-system bit is clear. Example: flags 0x4 gives 0x4 & 0x80 = 0, which is not
            // 128, so isOwnPackage decides.
            if ((flags & 0x80) != 128) {
                return isOwnPackage(applicationInfo.packageName);
            }
            int i1 = evenCounter + 13;
            oddCounter = i1 % 128;
            int i2 = i1 % 2;
        }
        // Reached for FLAG_SYSTEM apps and for apps whose only system bit is
        // FLAG_UPDATED_SYSTEM_APP.
        return true;
    }

    /**
     * A null array returns null. Callers see the change through the same array they passed, so the
     * swapped value is what the later hook stages and the real call receive.
     */
    public static String replacePackageFrom(Object[] objArr, int i) {
        int i1 = oddCounter + 49;
        evenCounter = i1 % 128;
        if (i1 % 2 != 0) {
            int i2;
            try {
                ((MethodHandler) null).superHashCode();
                i2 = objArr == null ? 41 : 35;
            } catch (Throwable e) {
                throw e;
            }
            if (i2 != 35) {
                return null;
            }
        } else if ((objArr == null ? 34 : 64) == 34) {
            return null;
        }
        // The scan starts at index i and stops at the first String that the virtual package manager
        // reports as installed. Strings that are not installed and non-String values are skipped.
        // A start index at or past the end returns null, while a negative one throws
        // ArrayIndexOutOfBoundsException.
        while (true) {
            if ((i < objArr.length ? 63 : 64) != 63) {
                int i2 = oddCounter + 67;
                evenCounter = i2 % 128;
                if (i2 % 2 != 0) {
                    try {
                        int i3 = 80 / 0;
                        return null;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                return null;
            }
            // Non-String elements, null included, skip the check and advance to the next index.
            if ((objArr[i] instanceof String ? 8 : 88) != 88) {
                String packageName = (String) objArr[i];
                if (CompletionInfo.Activity().ActionBar(packageName)) {
                    int i2 = evenCounter + 97;
                    oddCounter = i2 % 128;
                    int i3 = i2 % 2;
                    // Only this one slot changes; later Strings stay as they are even if they
                    // would also pass the check.
                    objArr[i] = HostContext.getPackageName();
                    int i4 = oddCounter + 49;
                    evenCounter = i4 % 128;
                    if (i4 % 2 != 0) {
                        try {
                            int length = ((Object[]) null).length;
                            return packageName;
                        } catch (Throwable e) {
                            throw e;
                        }
                    }
                    return packageName;
                }
            }
            // Each non-match advances by one, so the loop ends either at a match or when i reaches
            // objArr.length.
            i++;
            int i2 = evenCounter + 89;
            oddCounter = i2 % 128;
            int i3 = i2 % 2;
        }
    }

    /**
     * The same rule as replacePackageFrom with a start index of zero; a null array returns null.
     * PackageArgHandler and ZeroUidPackageHandler call it and discard the returned name.
     */
    public static String replaceFirstPackageArg(Object[] objArr) {
        int i = evenCounter + 87;
        int i1 = oddCounter = i % 128;
        l1: {
            if (i % 2 == 0) {
                int i2;
                try {
                    int i3 = 49 / 0;
                    i2 = objArr == null ? 1 : 67;
                } catch (Throwable e) {
                    throw e;
                }
                if (i2 == 67) {
                    break l1;
                }
            } else if (objArr != null) {
                break l1;
            }
            int i2 = i1 + 59;
            evenCounter = i2 % 128;
            if (i2 % 2 != 0) {
                try {
                    int length = ((Object[]) null).length;
                    return null;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return null;
        }
        // Only Strings the virtual package manager reports installed are replaced. For {"com.a", 3} where
        // "com.a" is installed, the result is {host, 3} and "com.a" is returned. If no argument
        // qualifies, the array is left unchanged and null is returned.
        for (int i2 = 0; i2 < objArr.length; i2++) {
            if (objArr[i2] instanceof String) {
                int i3 = oddCounter + 13;
                evenCounter = i3 % 128;
                String packageName;
                if (i3 % 2 != 0) {
                    packageName = (String) objArr[i2];
                    boolean installed = CompletionInfo.Activity().ActionBar(packageName);
                    int i4;
                    try {
                        ((MethodHandler) null).superHashCode();
                        i4 = installed ? 59 : 43;
                    } catch (Throwable e) {
                        throw e;
                    }
                    if (i4 != 59) {
                        continue;
                    }
                } else {
                    packageName = (String) objArr[i2];
                    if (!CompletionInfo.Activity().ActionBar(packageName)) {
                        continue;
                    }
                }
                // Returning at the first replacement means at most one argument changes per call.
                objArr[i2] = HostContext.getPackageName();
                return packageName;
            }
        }
        int i2 = oddCounter + 57;
        evenCounter = i2 % 128;
        if ((i2 % 2 != 0 ? 0 : 1) != 1) {
            try {
                int i3 = 82 / 0;
                return null;
            } catch (Throwable e) {
                throw e;
            }
        }
        return null;
    }

    /**
     * Replaces the last String argument, whatever its content, with the host package name and
     * returns the old value; no installed check is made, so it only suits methods whose last
     * String is the package. An indexOfLast result of -1 means no String was found, and the array
     * is then left untouched and null returned.
     */
    public static String replaceLastStringArg(Object[] objArr) {
        int i = oddCounter + 15;
        evenCounter = i % 128;
        int i1 = i % 2;
        int i2 = 0;
        int indexOfLast;
        int i3;
        if (i1 != 0) {
            indexOfLast = ArrayUtils.indexOfLast(objArr, String.class);
            int i4;
            try {
                ((MethodHandler) null).superHashCode();
                i4 = indexOfLast == -1 ? 1 : i2;
            } catch (Throwable e) {
                throw e;
            }
            if (i4 != 0) {
                i3 = oddCounter + 93;
                evenCounter = i3 % 128;
                int i5 = i3 % 2;
                return null;
            }
        } else {
            indexOfLast = ArrayUtils.indexOfLast(objArr, String.class);
            if ((indexOfLast == -1 ? 1 : i2) != 0) {
                i3 = oddCounter + 93;
                evenCounter = i3 % 128;
                int i4 = i3 % 2;
                return null;
            }
        }
        // indexOfLast reported a String-typed slot, so the cast holds; the old value is read
        // before the slot is overwritten so it can be returned.
        String value = (String) objArr[indexOfLast];
        objArr[indexOfLast] = HostContext.getPackageName();
        return value;
    }

    /**
     * Walks the arguments from last to first and replaces only the last Integer equal to uid with
     * the host uid, then stops; equality is by value through Integer.equals. Example: {10123, "p",
     * 10123} with uid 10123 becomes {10123, "p", host uid}. A null array is ignored, while a null
     * uid throws NullPointerException once an Integer element is reached.
     */
    public static void replaceUidArg(Object[] objArr, Integer uid) {
        if (objArr == null) {
            return;
        }
        for (int i = objArr.length - 1; i >= 0; i--) {
            int i1 = evenCounter + 93;
            oddCounter = i1 % 128;
            int i2 = i1 % 2;
            int i3 = 0;
            if (i2 == 0) {
                boolean isInteger = objArr[i] instanceof Integer;
                int i4;
                try {
                    ((MethodHandler) null).superHashCode();
                    i4 = isInteger ? 1 : 0;
                } catch (Throwable e) {
                    throw e;
                }
                if (i4 != 1) {
                    continue;
                }
            } else if (!(objArr[i] instanceof Integer)) {
                continue;
            }
            int i4 = oddCounter + 65;
            evenCounter = i4 % 128;
            int i5 = i4 % 2;
            // i3 stays 0 only on a match, which leads to the single replacement and the return
            // below.
            if (!uid.equals(objArr[i])) {
                i3 = 1;
            }
            if (i3 != 1) {
                objArr[i] = HostContext.getUid();
                return;
            }
        }
    }

    /**
     * Replaces the first String at or after startIndex, with no installed check, and returns the
     * old value; -1 from ArrayUtils.indexOf means there is no such String, and null is returned
     * with the array untouched. PackageFromIndexHandler calls it with its fixed start.
     */
    public static String replaceStringArgFrom(Object[] objArr, int startIndex) {
        int i1 = oddCounter + 27;
        evenCounter = i1 % 128;
        int i2 = i1 % 2;
        int indexOf = ArrayUtils.indexOf(objArr, String.class, startIndex);
        if ((indexOf != -1 ? 0 : 1) != 0) {
            return null;
        }
        String value = (String) objArr[indexOf];
        objArr[indexOf] = HostContext.getPackageName();
        int i3 = oddCounter + 41;
        evenCounter = i3 % 128;
        int i4 = i3 % 2;
        return value;
    }

    /**
     * Linear search with equals that returns the position of the first element equal to target, or
     * -1. A null classes array, or a null element met before the match, throws
     * NullPointerException.
     */
    public static int indexOfClass(Class[] classes, Class<?> target) {
        int i = evenCounter + 51;
        oddCounter = i % 128;
        int i1 = i % 2;
        int i2 = 0;
        for (int i3 = 0; (i3 < classes.length ? 0 : 1) != 1; i3++) {
            int i4 = evenCounter + 13;
            oddCounter = i4 % 128;
            int i5 = i4 % 2;
            if (classes[i3].equals(target)) {
                int i6 = oddCounter + 21;
                evenCounter = i6 % 128;
                if ((i6 % 2 != 0 ? 1 : i2) != 0) {
                    try {
                        int length = ((Object[]) null).length;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                return i3;
            }
        }
        return -1;
    }

    /**
     * Returns the index of the first non-null element that is an instance of type, subclasses and
     * implementors included, or -1 for a null array or no match. The exact getClass test is only a
     * shortcut, since any element passing it also passes isInstance, and a null element passes
     * neither. Example: type Number and {"a", null, 7L} gives 2.
     */
    public static int indexOfType(Object[] objArr, Class<?> type) {
        if ((objArr == null ? 1 : 0) != 1) {
            int i = 0;
            while (true) {
                if ((i < objArr.length ? 96 : 54) != 96) {
                    return -1;
                }
                Object o = objArr[i];
                // getClass is read only after the null test, since calling it on a null element
                // would throw.
                if ((o != null ? 21 : 25) != 25 && o.getClass() == type) {
                    return i;
                }
                if (type.isInstance(o)) {
                    int i1 = evenCounter;
                    int i2 = i1 + 25;
                    oddCounter = i2 % 128;
                    int i3 = i2 % 2;
                    int i4 = i1 + 11;
                    oddCounter = i4 % 128;
                    if (i4 % 2 == 0) {
                        try {
                            int i5 = 31 / 0;
                            return i;
                        } catch (Throwable e) {
                            throw e;
                        }
                    }
                    return i;
                }
                i++;
            }
        }
        int i = oddCounter + 115;
        evenCounter = i % 128;
        int i1 = i % 2;
        return -1;
    }

    /**
     * Does nothing when the current user id is 0; otherwise it writes the user id into the first
     * argument that is the boxed Integer zero. The identity comparison relies on Integer.valueOf
     * caching small values, so a zero that was autoboxed or made by valueOf matches, while one
     * built with new Integer(0) does not. Example: user 10 and {"p", 0, 0} becomes {"p", 10, 0}.
     */
    public static void replaceZeroUidArgs(Object[] objArr) {
        if (UserIdHelper.getUserId() == 0) {
            return;
        }
        int i = 0;
        int i1 = 0;
        while (i1 < objArr.length) {
            Object o = objArr[i1];
            // Non-Integers and Integers other than the cached zero move on to the next slot.
            if ((o instanceof Integer ? 52 : 73) != 52 || o != Integer.valueOf(0)) {
                i1++;
                continue;
            }
            int i2 = oddCounter + 5;
            evenCounter = i2 % 128;
            if ((i2 % 2 != 0 ? 1 : i) != 1) {
                objArr[i1] = UserIdHelper.getUserId();
                return;
            }
            objArr[i1] = UserIdHelper.getUserId();
            try {
                ((MethodHandler) null).superHashCode();
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
        int i2 = oddCounter + 95;
        evenCounter = i2 % 128;
        if (i2 % 2 != 0) {
            try {
                int length = ((Object[]) null).length;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * The same rule as replaceZeroUidArgs but scanning from the last argument, so only the last
     * boxed zero is replaced. Example: user 10 and {0, "p", 0} becomes {0, "p", 10}.
     * ZeroUidHandler and ZeroUidPackageHandler call it.
     */
    public static void replaceZeroUidLast(Object[] objArr) {
        if (UserIdHelper.getUserId() == 0) {
            return;
        }
        for (int i = objArr.length - 1; (i >= 0 ? 60 : 86) != 86; i--) {
            int i1 = oddCounter + 11;
            int i2 = i1 % 128;
            evenCounter = i2;
            int i3 = i1 % 2;
            Object o = objArr[i];
            if ((o instanceof Integer ? 60 : 66) == 60) {
                i2 += 23;
                oddCounter = i2 % 128;
                int i4 = i2 % 2;
                // Identity test against the cached boxed zero, as in replaceZeroUidArgs.
                if (o == Integer.valueOf(0)) {
                    objArr[i] = UserIdHelper.getUserId();
                    int i5 = oddCounter + 111;
                    evenCounter = i5 % 128;
                    int i6 = i5 % 2;
                    // Breaking out after the first hit from the end keeps the replacement to a
                    // single slot.
                    break;
                }
            }
        }
        int i = evenCounter + 121;
        oddCounter = i % 128;
        int i1 = i % 2;
    }

    /**
     * Writes the current user id from UserIdHelper, not a uid, into objArr[index] when that slot
     * holds an Integer; non-Integer slots stay unchanged. An index outside the array, negative
     * included, raises ArrayIndexOutOfBoundsException, which is an IndexOutOfBoundsException and
     * is silently ignored; any other exception is logged through AppLogger.w and the arguments
     * stay as they are.
     */
    public static void replaceUidAt(Object[] objArr, int index) {
        int i1 = evenCounter + 63;
        int i2 = i1 % 128;
        oddCounter = i2;
        if ((i1 % 2 == 0 ? 1 : 0) != 0) {
            int i3;
            try {
                int length = ((Object[]) null).length;
                i3 = objArr != null ? 22 : 28;
            } catch (Throwable e) {
                throw e;
            }
            if (i3 == 28) {
                return;
            }
        } else if ((objArr != null ? 48 : 12) == 12) {
            return;
        }
        try {
            // An empty array cannot hold any index, so it returns before the element is read.
            if (objArr.length <= 0) {
                return;
            }
            if (!(objArr[index] instanceof Integer)) {
                return;
            }
        } catch (IndexOutOfBoundsException e) {
            return;
        } catch (Exception e) {
            AppLogger.w(e);
            return;
        }
        i2 += 55;
        evenCounter = i2 % 128;
        int i3 = i2 % 2;
        try {
            // Autoboxing stores an Integer, the same type the slot was checked to hold.
            objArr[index] = UserIdHelper.getUserId();
        } catch (IndexOutOfBoundsException e) {
            // index outside the argument list: arguments stay as they are
        } catch (Exception e) {
            AppLogger.w(e);
        }
    }

    /**
     * Acts only when AndroidVersionCompat.isS() is true. It finds the first AttributionSource
     * argument through indexOfType, builds a new AttributionSource reflectively from it, puts that
     * object in its slot and then writes the host uid and package name into the new object's
     * state. With no AttributionSource argument nothing changes.
     */
    protected static void fixAttributionSource(Object[] objArr) {
        int i = evenCounter + 3;
        oddCounter = i % 128;
        if (i % 2 == 0) {
            boolean isS = AndroidVersionCompat.isS();
            int i1;
            try {
                ((MethodHandler) null).superHashCode();
                i1 = isS ? 0 : 1;
            } catch (Throwable e) {
                throw e;
            }
            if (i1 == 1) {
                return;
            }
        } else if (!AndroidVersionCompat.isS()) {
            return;
        }
        int i1 = oddCounter + 107;
        evenCounter = i1 % 128;
        int index;
        if ((i1 % 2 != 0 ? 18 : 83) != 18) {
            index = indexOfType(objArr, AttributionSource.class);
            if (index < 0) {
                return;
            }
        } else {
            index = indexOfType(objArr, AttributionSource.class);
            int i3;
            try {
                int i4 = 8 / 0;
                i3 = index >= 0 ? 15 : 74;
            } catch (Throwable e) {
                throw e;
            }
            if (i3 == 74) {
                return;
            }
        }
        Class<AttributionSource> attributionSourceClass = AttributionSource.class;
        AttributionSource attributionSource = (AttributionSource) objArr[index];
        // The copy is given the original's next link, so only the head of the attribution chain
        // takes the host identity set below.
        AttributionSource attributionSource2 = (AttributionSource) RefHelper.newInstance(attributionSourceClass,
                attributionSource, attributionSource.getNext());
        // Only a successfully built copy is stored, so a failed reflective construction never puts
        // null into the argument array; the original stays and a warning is reported instead.
        if (attributionSource2 != null) {
            objArr[index] = attributionSource2;
            // The array already holds this same object, so writing uid and package name into its
            // mAttributionSourceState afterwards still reaches the call.
            Object state = Ref_AttributionSource.mAttributionSourceState(attributionSource2);
            Ref_AttributionSourceState.setUid(state, HostContext.getUid());
            Ref_AttributionSourceState.setPackageName(state, HostContext.getPackageName());
        } else {
            EventDispatcher.reportWarning("AttributionSource",
                    "MethodHandler handleFirstLeftAttributionSource AttributionSource is null", null);
            int i3 = oddCounter + 109;
            evenCounter = i3 % 128;
            int i4 = i3 % 2;
        }
    }

    // Replaces the uid at a fixed argument index when it is the virtual client's uid.
    public static class UidAtIndexHandler extends MethodHandler {
        private static int oddCounter = 1;
        private static int evenCounter;
        /**
         * Position in args of the uid to compare; fixed at construction and not range-checked.
         */
        private final int uidIndex;

        public UidAtIndexHandler(int i) {
            this.uidIndex = i;
        }

        /**
         * Reads args[uidIndex] as an Integer, so an index out of range throws
         * ArrayIndexOutOfBoundsException, a null there throws NullPointerException on unboxing and
         * a non-Integer throws ClassCastException. A value equal to the virtual client's uid
         * becomes the host uid, and any other value passes through. The superclass beforeCall then
         * runs on the edited array and its result is returned.
         */
        @Override
        public boolean beforeCall(Object proxy, Method method, Object... args) {
            int i = evenCounter + 39;
            oddCounter = i % 128;
            int i1 = i % 2;
            if ((((Integer) args[uidIndex]).intValue() == VirtualClient.getInst().getVirtualClientUid() ? 89 : 81)
                    == 89) {
                int i2 = evenCounter + 17;
                oddCounter = i2 % 128;
                int i3 = i2 % 2;
                args[uidIndex] = HostContext.getUid();
            }
            boolean result = super.beforeCall(proxy, method, args);
            int i2 = oddCounter + 107;
            evenCounter = i2 % 128;
            int i3 = i2 % 2;
            return result;
        }
    }

    // Rewrites the first AttributionSource argument before the call.
    public static class DefaultHandler extends MethodHandler {
        private static int evenCounter;
        private static int oddCounter = 1;

        /**
         * Rewrites the first AttributionSource argument before the superclass call runs, so the
         * target receives the host uid and package in it; the call's result is returned as it
         * comes.
         */
        @Override
        public Object call(Object proxy, Method method, Object[] args) throws Throwable {
            int i = evenCounter + 89;
            oddCounter = i % 128;
            Object result;
            if ((i % 2 == 0 ? 1 : 0) != 0) {
                MethodHandler.fixAttributionSource(args);
                result = super.call(proxy, method, args);
                try {
                    ((DefaultHandler) null).superHashCode();
                } catch (Throwable e) {
                    throw e;
                }
            } else {
                MethodHandler.fixAttributionSource(args);
                result = super.call(proxy, method, args);
            }
            return result;
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    // Wraps the returned binder interface in a dynamic proxy.
    public abstract static class InterfaceResultHandler extends MethodHandler {
        private static int evenCounter;
        private static int oddCounter = 1;

        /**
         * Runs the call through the superclass; a null result is logged and returned as null
         * without wrapping. Any other result must implement IInterface, or the cast throws
         * ClassCastException.
         */
        @Override
        public Object call(Object proxy, Method method, Object... args) throws Throwable {
            int i = evenCounter + 41;
            oddCounter = i % 128;
            int i1 = i % 2;
            Object result = super.call(proxy, method, args);
            if (result == null) {
                AppLogger.w(proxy + "." + method.getName() + " result is null");
                return null;
            }
            IInterface service = (IInterface) result;
            // The handler is created from the unwrapped service so it can reach the real object,
            // while the caller receives only the proxy.
            Object wrapped = createProxy(service, createInvocationHandler(service));
            int i2 = evenCounter + 61;
            oddCounter = i2 % 128;
            if ((i2 % 2 == 0 ? 3 : 88) != 3) {
                return wrapped;
            }
            try {
                int length = ((Object[]) null).length;
                return wrapped;
            } catch (Throwable e) {
                throw e;
            }
        }

        /**
         * The proxy uses the service class's loader and only the interfaces that class declares
         * directly, since Class.getInterfaces leaves out those declared on superclasses; a method
         * of an interface missing from that list cannot be reached through the proxy. Every call
         * on the proxy goes to handler.
         */
        public Object createProxy(IInterface service, InvocationHandler handler) {
            int i = evenCounter + 103;
            oddCounter = i % 128;
            Object proxy;
            if ((i % 2 == 0 ? 39 : 29) != 39) {
                proxy = Proxy.newProxyInstance(service.getClass().getClassLoader(),
                        service.getClass().getInterfaces(), handler);
            } else {
                proxy = Proxy.newProxyInstance(service.getClass().getClassLoader(),
                        service.getClass().getInterfaces(), handler);
                try {
                    ((InterfaceResultHandler) null).superHashCode();
                } catch (Throwable e) {
                    throw e;
                }
            }
            return proxy;
        }

        /**
         * Subclasses supply the handler for one wrapped service; it is given the real service so
         * that it can forward calls to it.
         */
        public abstract InvocationHandler createInvocationHandler(IInterface service);

        private int superHashCode() {
            return super.hashCode();
        }
    }

    // Answers the call with a fixed value.
    public static class ReturnValueHandler extends MethodHandler {
        private static int oddCounter = 1;
        private static int evenCounter;
        /**
         * Handed to the callback as is, null included, on every invocation.
         */
        final Object returnValue;

        public ReturnValueHandler(Object obj) {
            this.returnValue = obj;
        }

        /**
         * Puts returnValue on the callback and returns true; args are never read, so the value is
         * the same for any argument list.
         */
        @Override
        public boolean onInvoke(Object proxy, Method method, Object[] args, InvokeCallback callback) {
            int i = oddCounter + 19;
            evenCounter = i % 128;
            int i1 = i % 2;
            callback.setResult(returnValue);
            int i2 = oddCounter + 109;
            evenCounter = i2 % 128;
            if ((i2 % 2 != 0 ? 0 : 1) != 1) {
                try {
                    int length = ((Object[]) null).length;
                    return true;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return true;
        }
    }

    public static class PackageArgHandler extends MethodHandler {
        private static int evenCounter;
        private static int oddCounter = 1;

        /**
         * Swaps the first String that replaceFirstPackageArg accepts for the host package name,
         * discards the returned original and then defers to the superclass; when no String is
         * accepted the array passes through unchanged.
         */
        @Override
        public boolean beforeCall(Object proxy, Method method, Object... args) {
            int i = oddCounter + 121;
            evenCounter = i % 128;
            boolean result;
            if ((i % 2 != 0 ? 1 : 0) != 0) {
                MethodHandler.replaceFirstPackageArg(args);
                result = super.beforeCall(proxy, method, args);
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable e) {
                    throw e;
                }
            } else {
                MethodHandler.replaceFirstPackageArg(args);
                result = super.beforeCall(proxy, method, args);
            }
            int i1 = evenCounter + 65;
            oddCounter = i1 % 128;
            if ((i1 % 2 == 0 ? 54 : 41) != 54) {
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

    public static class UidHandler extends MethodHandler {
        private static int evenCounter;
        private static int oddCounter = 1;

        /**
         * Applies two edits before delegating: the last Integer equal to the virtual client's uid
         * becomes the host uid, and the last String of any content becomes the host package name.
         * One helper touches only Integers and the other only Strings, so their order does not
         * change the outcome. Example: {"com.a", 10123, "com.b"} with virtual uid 10123 becomes
         * {"com.a", host uid, host package}.
         */
        @Override
        public boolean beforeCall(Object proxy, Method method, Object... args) {
            int i = evenCounter + 77;
            oddCounter = i % 128;
            boolean result;
            if ((i % 2 == 0 ? 28 : 34) != 34) {
                MethodHandler.replaceUidArg(args, Integer.valueOf(VirtualClient.getInst().getVirtualClientUid()));
                MethodHandler.replaceLastStringArg(args);
                result = super.beforeCall(proxy, method, args);
                try {
                    ((UidHandler) null).superHashCode();
                } catch (Throwable e) {
                    throw e;
                }
            } else {
                MethodHandler.replaceUidArg(args, Integer.valueOf(VirtualClient.getInst().getVirtualClientUid()));
                MethodHandler.replaceLastStringArg(args);
                result = super.beforeCall(proxy, method, args);
            }
            int i1 = oddCounter + 89;
            evenCounter = i1 % 128;
            if ((i1 % 2 != 0 ? 1 : 0) != 1) {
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

    public static class LastPackageHandler extends MethodHandler {
        private static int evenCounter;
        private static int oddCounter = 1;

        /**
         * Swaps the last String argument for the host package name before delegating; with no
         * String argument the array is passed on unchanged.
         */
        @Override
        public boolean beforeCall(Object proxy, Method method, Object... args) {
            int i = evenCounter + 93;
            oddCounter = i % 128;
            boolean result;
            if ((i % 2 == 0 ? 13 : 46) != 13) {
                MethodHandler.replaceLastStringArg(args);
                result = super.beforeCall(proxy, method, args);
            } else {
                MethodHandler.replaceLastStringArg(args);
                result = super.beforeCall(proxy, method, args);
                try {
                    ((LastPackageHandler) null).superHashCode();
                } catch (Throwable e) {
                    throw e;
                }
            }
            int i1 = evenCounter + 83;
            oddCounter = i1 % 128;
            int i2 = i1 % 2;
            return result;
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    public static class UidArgHandler extends MethodHandler {
        private static int oddCounter = 1;
        private static int evenCounter;

        /**
         * Swaps the last Integer equal to the virtual client's uid for the host uid, then
         * delegates; the uid is read fresh from VirtualClient.getInst() on each call.
         */
        @Override
        public boolean beforeCall(Object proxy, Method method, Object... args) {
            int i = evenCounter + 105;
            oddCounter = i % 128;
            boolean result;
            if ((i % 2 == 0 ? 28 : 45) != 28) {
                MethodHandler.replaceUidArg(args, Integer.valueOf(VirtualClient.getInst().getVirtualClientUid()));
                result = super.beforeCall(proxy, method, args);
            } else {
                MethodHandler.replaceUidArg(args, Integer.valueOf(VirtualClient.getInst().getVirtualClientUid()));
                result = super.beforeCall(proxy, method, args);
                try {
                    int i1 = 24 / 0;
                } catch (Throwable e) {
                    throw e;
                }
            }
            int i1 = evenCounter + 69;
            oddCounter = i1 % 128;
            int i2 = i1 % 2;
            return result;
        }
    }

    public static class ZeroUidHandler extends MethodHandler {
        private static int evenCounter;
        private static int oddCounter = 1;

        /**
         * Replaces the last boxed zero with the current user id when the user id is not 0, then
         * delegates.
         */
        @Override
        public boolean beforeCall(Object proxy, Method method, Object... args) {
            int i = evenCounter + 103;
            oddCounter = i % 128;
            boolean result;
            if ((i % 2 == 0 ? 0 : 1) != 1) {
                MethodHandler.replaceZeroUidLast(args);
                result = super.beforeCall(proxy, method, args);
                try {
                    int i1 = 76 / 0;
                } catch (Throwable e) {
                    throw e;
                }
            } else {
                MethodHandler.replaceZeroUidLast(args);
                result = super.beforeCall(proxy, method, args);
            }
            int i1 = evenCounter + 63;
            oddCounter = i1 % 128;
            int i2 = i1 % 2;
            return result;
        }
    }

    public static class ZeroUidPackageHandler extends MethodHandler {
        private static int evenCounter;
        private static int oddCounter = 1;

        /**
         * Writes the current user id into the last boxed zero, then swaps the first accepted
         * package name for the host's; the two helpers edit different element types, so neither
         * changes what the other matches.
         */
        @Override
        public boolean beforeCall(Object proxy, Method method, Object... args) {
            int i = oddCounter + 73;
            evenCounter = i % 128;
            int i1 = i % 2;
            MethodHandler.replaceZeroUidLast(args);
            MethodHandler.replaceFirstPackageArg(args);
            boolean result = super.beforeCall(proxy, method, args);
            int i2 = evenCounter + 87;
            oddCounter = i2 % 128;
            int i3 = i2 % 2;
            return result;
        }
    }

    // Replaces the String argument at a fixed index with the host package name.
    public static class IndexedPackageHandler extends MethodHandler {
        private static int oddCounter = 1;
        private static int evenCounter;
        /**
         * Index of the package argument, fixed at construction; negative or out-of-range values
         * are tolerated at call time rather than rejected here.
         */
        private final int packageIndex;

        public IndexedPackageHandler(int i) {
            this.packageIndex = i;
        }

        /**
         * Replaces args[packageIndex] with the host package name only when args is non-null, the
         * index lies between 0 and args.length - 1 and the element there is a String; otherwise
         * the array is left alone. The superclass beforeCall runs in both cases. Example: index 2
         * with {1, "x", "com.a"} turns the third element into the host package, while with two
         * arguments nothing changes.
         */
        @Override
        public boolean beforeCall(Object proxy, Method method, Object... args) {
            int i = evenCounter;
            int i1 = i + 11;
            oddCounter = i1 % 128;
            l1: {
                if (i1 % 2 == 0) {
                    int i2;
                    try {
                        int length = ((Object[]) null).length;
                        i2 = args != null ? 50 : 3;
                    } catch (Throwable e) {
                        throw e;
                    }
                    if (i2 == 3) {
                        break l1;
                    }
                } else if ((args != null ? 81 : 97) != 81) {
                    break l1;
                }
                int i2 = packageIndex;
                if ((i2 >= 0 ? 86 : 69) == 86) {
                    i += 109;
                    int i3 = i % 128;
                    oddCounter = i3;
                    if (i % 2 == 0) {
                        int length = args.length;
                        int i4;
                        try {
                            int length1 = ((Object[]) null).length;
                            i4 = i2 < length ? 48 : 99;
                        } catch (Throwable e) {
                            throw e;
                        }
                        if (i4 != 48) {
                            break l1;
                        }
                    } else if (i2 >= args.length) {
                        break l1;
                    }
                    if (args[i2] instanceof String) {
                        i3 += 29;
                        evenCounter = i3 % 128;
                        int i4 = i3 % 2;
                        args[i2] = HostContext.getPackageName();
                        int i5 = oddCounter + 39;
                        evenCounter = i5 % 128;
                        int i6 = i5 % 2;
                    }
                }
            }
            boolean result = super.beforeCall(proxy, method, args);
            int i2 = evenCounter + 31;
            oddCounter = i2 % 128;
            int i3 = i2 % 2;
            return result;
        }
    }

    // Replaces the first String argument at or after a start index with the host package name.
    public static class PackageFromIndexHandler extends MethodHandler {
        private static int evenCounter;
        private static int oddCounter = 1;
        /**
         * Index at which the search for a String argument begins.
         */
        private final int startIndex;

        public PackageFromIndexHandler(int i) {
            this.startIndex = i;
        }

        /**
         * Replaces the first String at or after startIndex with the host package name through
         * replaceStringArgFrom, without any installed check, then delegates. Example: startIndex 1
         * and {"a", 5, "b"} becomes {"a", 5, host package}.
         */
        @Override
        public boolean beforeCall(Object proxy, Method method, Object... args) {
            int i = evenCounter + 63;
            oddCounter = i % 128;
            boolean result;
            if ((i % 2 == 0 ? 1 : 0) != 1) {
                MethodHandler.replaceStringArgFrom(args, startIndex);
                result = super.beforeCall(proxy, method, args);
            } else {
                MethodHandler.replaceStringArgFrom(args, startIndex);
                result = super.beforeCall(proxy, method, args);
                try {
                    ((PackageFromIndexHandler) null).superHashCode();
                } catch (Throwable e) {
                    throw e;
                }
            }
            int i1 = evenCounter + 111;
            oddCounter = i1 % 128;
            int i2 = i1 % 2;
            return result;
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    public static class FirstStringHandler extends MethodHandler {
        private static int oddCounter = 1;
        private static int evenCounter;

        /**
         * Replaces the first String argument, of any content, with the host package name and
         * returns the old value; a null array or an array without a String gives null. Example:
         * {1, "a", "b"} becomes {1, host package, "b"} and "a" is returned.
         */
        public static String replaceFirstStringArg(Object[] objArr) {
            if ((objArr == null ? 0 : 1) != 0) {
                int i = 0;
                while ((i < objArr.length ? 0 : 1) != 1) {
                    int i1 = oddCounter + 89;
                    int i2 = i1 % 128;
                    evenCounter = i2;
                    int i3 = i1 % 2;
                    if ((objArr[i] instanceof String ? 68 : 63) != 63) {
                        String value = (String) objArr[i];
                        objArr[i] = HostContext.getPackageName();
                        return value;
                    }
                    i++;
                    i2 += 93;
                    oddCounter = i2 % 128;
                    int i4 = i2 % 2;
                }
            }
            return null;
        }

        /**
         * The original String returned by replaceFirstStringArg is discarded here; the superclass
         * result is returned as it comes.
         */
        @Override
        public boolean beforeCall(Object proxy, Method method, Object... args) {
            int i = oddCounter + 47;
            evenCounter = i % 128;
            int i1 = i % 2;
            replaceFirstStringArg(args);
            boolean result = super.beforeCall(proxy, method, args);
            int i2 = evenCounter + 85;
            oddCounter = i2 % 128;
            int i3 = i2 % 2;
            return result;
        }
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
