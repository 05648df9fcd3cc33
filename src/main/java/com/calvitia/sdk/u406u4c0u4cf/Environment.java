/*
 * Intercepts reflected calls by argument shape and sends some of them to ViewStructure.Activity()
 * instead of the real target. Each nested handler overrides TaskDescription(obj, method, args),
 * checks the types and positions of the arguments and, for most account-based calls, checks the
 * account type with AccountManagerClient.isMyVisibleAccountType. A matching call is passed to a
 * ViewStructure.Activity() method, and the handler returns that method's result, or null or 0 when
 * the routed method's result is not used. Any other call falls through to the inherited
 * TaskDescription or goes to the real method through Method.invoke. The uri-based handlers share
 * isProviderEnabled, which decides per uri from the provider's ProviderInfo. Each class keeps its
 * own static counters, which are rewritten modulo 128 as calls pass through.
 */
package com.calvitia.sdk.u406u4c0u4cf;

import android.accounts.Account;
import android.content.ISyncStatusObserver;
import android.content.SyncInfo;
import android.content.SyncRequest;
import android.content.pm.ProviderInfo;
import android.database.IContentObserver;
import android.os.Build;

import com.calvitia.sdk.compat.AndroidVersionCompat;
import com.calvitia.sdk.reflect.RefHelper;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds isProviderEnabled and a set of static nested handlers, each of which receives the target
 * object, the reflected Method and the raw argument array.
 */
public class Environment {

    /**
     * Counters shared by isProviderEnabled; each update stores a small positive sum modulo 128, so
     * after the first write they stay in 0..127.
     */
    private static int cursorA = 1;
    private static int cursorB;

    // True when the provider behind the uri's authority is known and enabled.
    private static boolean isProviderEnabled(android.net.Uri uri) {
        int i = cursorB + 45;
        cursorA = i % 128;
        ProviderInfo info;
        if (i % 2 == 0) {
            // The ProviderInfo comes from CompletionInfo.Activity().TaskDescription with the uri's
            // authority; the second argument is 1 when cursorB+45 is even and 0 otherwise, so with
            // cursorB at 0 the sum 45 is odd and 0 is passed.
            info = CompletionInfo.Activity().TaskDescription(uri.getAuthority(), 1);
        } else {
            info = CompletionInfo.Activity().TaskDescription(uri.getAuthority(), 0);
        }
        // With no ProviderInfo for the authority the result is false, so TaskStackBuilder and
        // AssistContent hand that uri to the real method.
        if (info == null) {
            int i2 = cursorB + 119;
            cursorA = i2 % 128;
            return false;
        }
        int i3 = cursorA + 43;
        cursorB = i3 % 128;
        // The enabled flag is read here and is the value returned at the end; the counter updates
        // that follow do not change it.
        boolean enabled = info.enabled;
        if (i3 % 2 != 0) {
            try {
                Object[] objArr = null;
                int length = objArr.length;
            } catch (Throwable th) {
                throw th;
            }
        }
        int i4 = cursorB + 119;
        cursorA = i4 % 128;
        return enabled;
    }

    /**
     * Handles calls whose first four arguments are an Account, a String, a Bundle and a Long.
     */
    public static class Application extends IntentSender {
        private static int cursorC;
        private static int cursorD = 1;

        @Override
        public Object TaskDescription(Object obj, Method method, Object[] objArr) throws Throwable {
            // A null array, fewer than four arguments, a wrong type in any of the four slots or an
            // account type refused by isMyVisibleAccountType all reach the inherited
            // TaskDescription at the end.
            if (objArr != null) {
                int i = cursorC + 87;
                int i1 = i % 128;
                cursorD = i1;
                if (objArr.length > 3) {
                    int i3 = i1 + 117;
                    cursorC = i3 % 128;
                    if (objArr[0] instanceof Account && objArr[1] instanceof String) {
                        i1 += 105;
                        cursorC = i1 % 128;
                        if (objArr[2] instanceof android.os.Bundle && objArr[3] instanceof Long
                                && com.calvitia.sdk.client.virtualservice.accounts.AccountManagerClient.getInstance()
                                .isMyVisibleAccountType(((Account) objArr[0]).type)) {
                            // The Long is unboxed before the routed call, so a boxed 3600 arrives
                            // as the primitive 3600L; returning null afterwards means the real
                            // method is not invoked for this call.
                            ViewStructure.Activity().Application((Account) objArr[0], (String) objArr[1], (android.os.Bundle) objArr[2], ((Long) objArr[3]).longValue());
                            return null;
                        }
                    }
                }
            }
            return super.TaskDescription(obj, method, objArr);
        }
    }

    /**
     * Same account check as Application, but for an Account, a String and a Bundle in the first
     * three slots, with no Long.
     */
    public static class SharedElementCallback extends IntentSender {
        private static int cursorD;
        private static int cursorE = 1;

        @Override
        public Object TaskDescription(Object obj, Method method, Object[] objArr) throws Throwable {
            // At least three arguments are needed; a two-element array goes straight to the
            // inherited call below.
            if (objArr != null && objArr.length > 2) {
                int i = cursorD + 95;
                int i1 = i % 128;
                cursorE = i1;
                if (objArr[0] instanceof Account) {
                    i1 += 47;
                    cursorD = i1 % 128;
                    if (objArr[1] instanceof String
                            && objArr[2] instanceof android.os.Bundle
                            && com.calvitia.sdk.client.virtualservice.accounts.AccountManagerClient.getInstance()
                            .isMyVisibleAccountType(((Account) objArr[0]).type)) {
                        int i4 = cursorD + 125;
                        cursorE = i4 % 128;
                        // The routed method's result is not used; null is returned in its place.
                        ViewStructure.Activity().TaskDescription((Account) objArr[0], (String) objArr[1], (android.os.Bundle) objArr[2]);
                        return null;
                    }
                }
            }
            // The inherited result is returned unchanged; the counter update after it does not
            // touch it.
            Object invoke = super.TaskDescription(obj, method, objArr);
            int i5 = cursorD + 55;
            cursorE = i5 % 128;
            return invoke;
        }
    }

    /**
     * Extends IntentSender.LoaderManager instead of IntentSender, so its fallback is the inherited
     * TaskDescription of that class.
     */
    public static class Activity extends IntentSender.LoaderManager {
        private static int cursorC;
        private static int cursorF = 1;

        @Override
        public Object TaskDescription(Object obj, Method method, Object[] objArr) throws Throwable {
            if (objArr != null) {
                int i = cursorC + 25;
                cursorF = i % 128;
                // Needs an Account and a String in the first two slots; the routed method's return
                // value becomes this call's result.
                if (objArr.length > 1
                        && objArr[0] instanceof Account
                        && objArr[1] instanceof String
                        && com.calvitia.sdk.client.virtualservice.accounts.AccountManagerClient.getInstance()
                        .isMyVisibleAccountType(((Account) objArr[0]).type)) {
                    int i3 = cursorF + 23;
                    cursorC = i3 % 128;
                    return ViewStructure.Activity().Activity((Account) objArr[0], (String) objArr[1]);
                }
            }
            return super.TaskDescription(obj, method, objArr);
        }
    }

    /**
     * Handles an Account, a String and an Integer; the Integer is unboxed before it is passed on.
     */
    public static class ClipData extends IntentSender {
        private static int cursorF = 1;
        private static int cursorE;

        @Override
        public Object TaskDescription(Object obj, Method method, Object[] objArr) throws Throwable {
            if (objArr != null) {
                int i = cursorE + 43;
                cursorF = i % 128;
                // All of these tests are joined with &&, so a failure on any of them, including
                // the account type check, leads to the inherited call.
                if (objArr.length > 2 && objArr[0] instanceof Account && objArr[1] instanceof String
                        && objArr[2] instanceof Integer
                        && com.calvitia.sdk.client.virtualservice.accounts.AccountManagerClient.getInstance()
                        .isMyVisibleAccountType(((Account) objArr[0]).type)) {
                    ViewStructure.Activity().Activity((Account) objArr[0], (String) objArr[1], ((Integer) objArr[2]).intValue());
                    return null;
                }
            }
            Object invoke = super.TaskDescription(obj, method, objArr);
            int i5 = cursorF + 19;
            cursorE = i5 % 128;
            return invoke;
        }
    }

    /**
     * Routes an Account and String pair to the three-argument Application overload, passing a null
     * ComponentName, and returns its result.
     */
    public static class PendingIntent extends IntentSender {
        private static int cursorB = 1;
        private static int cursorF;

        @Override
        public Object TaskDescription(Object obj, Method method, Object[] objArr) throws Throwable {
            boolean z;
            int i = cursorB + 3;
            int i1 = i % 128;
            cursorF = i1;
            if (i % 2 != 0) {
                try {
                    int length = ((Object[]) null).length;
                    z = objArr != null;
                } catch (Throwable th) {
                    throw th;
                }
                if (!z) {
                    return super.TaskDescription(obj, method, objArr);
                }
            } else if (objArr == null) {
                return super.TaskDescription(obj, method, objArr);
            }
            // Fewer than two arguments means there is no Account and String pair to test, so the
            // call goes to the inherited TaskDescription.
            if (objArr.length > 1) {
                i1 += 79;
                int i2 = i1 % 128;
                cursorB = i2;
                if (objArr[0] instanceof Account && objArr[1] instanceof String) {
                    i2 += 109;
                    cursorF = i2 % 128;
                    if (i2 % 2 == 0
                            ? com.calvitia.sdk.client.virtualservice.accounts.AccountManagerClient.getInstance()
                            .isMyVisibleAccountType(((Account) objArr[0]).type)
                            : com.calvitia.sdk.client.virtualservice.accounts.AccountManagerClient.getInstance()
                            .isMyVisibleAccountType(((Account) objArr[1]).type)) {
                        // The null is cast to ComponentName so that the compiler picks the
                        // overload that takes a ComponentName as its third parameter.
                        return ViewStructure.Activity().Application((Account) objArr[0], (String) objArr[1], (android.content.ComponentName) null);
                    }
                }
            }
            return super.TaskDescription(obj, method, objArr);
        }
    }

    /**
     * Does not look at the arguments; it answers with the SyncInfo list from
     * ViewStructure.Activity().StateListAnimator() and does not invoke the real method.
     */
    public static class TaskDescription extends IntentSender {
        private static int cursorB = 1;
        private static int cursorE;

        @Override
        public Object TaskDescription(Object obj, Method method, Object[] objArr) throws Throwable {
            int i = cursorE + 29;
            cursorB = i % 128;
            // The list is fetched before the counter checks, and this same reference is what the
            // method returns.
            List<SyncInfo> StateListAnimator = ViewStructure.Activity().StateListAnimator();
            if (i % 2 == 0) {
                try {
                    ((Environment.TaskDescription) null).superHashCode();
                } catch (Throwable th) {
                    throw th;
                }
            }
            return StateListAnimator;
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    /**
     * Looks up a Boolean for an Account and String pair through the three-argument ActionBar
     * overload, passing null as the third argument.
     */
    public static class LoaderManager extends IntentSender {
        private static int cursorC;
        private static int cursorD = 1;

        @Override
        public Object TaskDescription(Object obj, Method method, Object[] objArr) throws Throwable {
            if (objArr != null && objArr.length > 1 && objArr[0] instanceof Account) {
                int i = cursorC + 9;
                cursorD = i % 128;
                if (objArr[1] instanceof String
                        && com.calvitia.sdk.client.virtualservice.accounts.AccountManagerClient.getInstance()
                        .isMyVisibleAccountType(((Account) objArr[0]).type)) {
                    int i3 = cursorD + 99;
                    cursorC = i3 % 128;
                    Account account;
                    if (i3 % 2 == 0) {
                        account = (Account) objArr[0];
                    } else {
                        account = (Account) objArr[1];
                    }
                    // The Boolean from the routed call is returned as the result, boxed, so a null
                    // from the routed side would reach the caller as null.
                    Boolean ActionBar = ViewStructure.Activity().ActionBar(account, (String) objArr[1], null);
                    int i4 = cursorD + 83;
                    cursorC = i4 % 128;
                    return ActionBar;
                }
            }
            return super.TaskDescription(obj, method, objArr);
        }
    }

    /**
     * Handles an Integer followed by an ISyncStatusObserver; there is no account check because no
     * Account is involved.
     */
    public static class ActionBar extends IntentSender {
        private static int cursorG;
        private static int cursorE = 1;

        @Override
        public Object TaskDescription(Object obj, Method method, Object[] objArr) throws Throwable {
            if (objArr != null) {
                int i = cursorG;
                int i2 = i + 87;
                cursorE = i2 % 128;
                if (objArr.length > 1) {
                    i += 3;
                    int i3 = i % 128;
                    cursorE = i3;
                    // Both slot types must match; for example (1, observer) is routed, while a
                    // Long in slot 0 fails instanceof Integer and goes to the inherited call.
                    if (objArr[0] instanceof Integer && objArr[1] instanceof ISyncStatusObserver) {
                        i3 += 97;
                        cursorG = i3 % 128;
                        ViewStructure.Activity().TaskDescription(((Integer) objArr[0]).intValue(), (ISyncStatusObserver) objArr[1]);
                        return null;
                    }
                }
            }
            return super.TaskDescription(obj, method, objArr);
        }
    }

    /**
     * Takes a single ISyncStatusObserver in slot 0 and passes it to the one-argument Activity
     * overload.
     */
    public static class PictureInPictureParams extends IntentSender {
        private static int cursorB = 1;
        private static int cursorE;

        @Override
        public Object TaskDescription(Object obj, Method method, Object[] objArr) throws Throwable {
            boolean z;
            int i = cursorE + 101;
            cursorB = i % 128;
            if (i % 2 == 0) {
                try {
                    int i2 = 45 / 0;
                    z = objArr != null;
                } catch (Throwable th) {
                    throw th;
                }
                if (!z) {
                    return super.TaskDescription(obj, method, objArr);
                }
            } else if (objArr == null) {
                return super.TaskDescription(obj, method, objArr);
            }
            // An empty array or any other type in slot 0 falls through to the inherited
            // TaskDescription at the end.
            if (objArr.length > 0 && objArr[0] instanceof ISyncStatusObserver) {
                ViewStructure.Activity().Activity((ISyncStatusObserver) objArr[0]);
                int i3 = cursorE + 67;
                cursorB = i3 % 128;
                if (i3 % 2 == 0) {
                    try {
                        int length = ((Object[]) null).length;
                        return null;
                    } catch (Throwable th) {
                        throw th;
                    }
                }
                return null;
            }
            return super.TaskDescription(obj, method, objArr);
        }
    }

    /**
     * A Boolean in slot 0 is enough to route the call; the value is unboxed and passed to the
     * one-argument Activity overload.
     */
    public static class ComponentCallbacks extends IntentSender {
        private static int cursorG;
        private static int cursorC = 1;

        @Override
        public Object TaskDescription(Object obj, Method method, Object[] objArr) throws Throwable {
            // A null or empty array, or a non-Boolean first argument, goes to the inherited call,
            // whose result is returned unchanged.
            if (objArr != null && objArr.length > 0 && objArr[0] instanceof Boolean) {
                int i = cursorG + 119;
                cursorC = i % 128;
                ViewStructure.Activity().Activity(((Boolean) objArr[0]).booleanValue());
                return null;
            }
            Object invoke = super.TaskDescription(obj, method, objArr);
            int i4 = cursorG + 39;
            cursorC = i4 % 128;
            return invoke;
        }
    }

    /**
     * Ignores the arguments and returns the Boolean from the no-argument
     * ViewStructure.Activity().TaskDescription().
     */
    public static class Fragment extends IntentSender {
        private static int cursorC = 1;
        private static int cursorF;

        @Override
        public Object TaskDescription(Object obj, Method method, Object[] objArr) throws Throwable {
            int i = cursorC + 65;
            cursorF = i % 128;
            // The routed call is made first; the Boolean it yields is returned after the counter
            // updates.
            Boolean TaskDescription = ViewStructure.Activity().TaskDescription();
            if (i % 2 != 0) {
                try {
                    int i2 = 43 / 0;
                } catch (Throwable th) {
                    throw th;
                }
            }
            int i3 = cursorC + 21;
            cursorF = i3 % 128;
            return TaskDescription;
        }
    }

    /**
     * For an Account and String pair with an accepted type, it returns the result of the
     * three-argument Activity overload called with null as the third argument.
     */
    public static class Dialog extends IntentSender {
        private static int cursorG = 1;
        private static int cursorE;

        @Override
        public Object TaskDescription(Object obj, Method method, Object[] objArr) throws Throwable {
            // The length and type tests come before the account check, so isMyVisibleAccountType
            // never sees an array with fewer than two arguments.
            if (objArr != null && objArr.length > 1 && objArr[0] instanceof Account
                    && objArr[1] instanceof String) {
                int i2 = cursorG + 99;
                cursorE = i2 % 128;
                if (com.calvitia.sdk.client.virtualservice.accounts.AccountManagerClient.getInstance()
                        .isMyVisibleAccountType(((Account) objArr[0]).type)) {
                    int i3 = cursorE + 15;
                    cursorG = i3 % 128;
                    return ViewStructure.Activity().Activity((Account) objArr[0], (String) objArr[1], null);
                }
            }
            return super.TaskDescription(obj, method, objArr);
        }
    }

    /**
     * Handles an Account, a String and a Boolean; the Boolean is unboxed before the routed call.
     */
    public static class ComponentName extends IntentSender {
        private static int cursorC;
        private static int cursorD = 1;

        @Override
        public Object TaskDescription(Object obj, Method method, Object[] objArr) throws Throwable {
            int i = cursorC + 67;
            int i1 = i % 128;
            cursorD = i1;
            // The labeled block gathers every way of declining the call, so each break checked
            // leads to the single inherited call after the block.
            checked:
            {
                if (i % 2 == 0) {
                    boolean z;
                    try {
                        int length = ((Object[]) null).length;
                        z = objArr != null;
                    } catch (Throwable th) {
                        throw th;
                    }
                    if (!z) {
                        break checked;
                    }
                } else if (objArr == null) {
                    break checked;
                }
                // Three arguments are needed; with only two, slot 2 is never read and the call is
                // passed on.
                if (objArr.length > 2 && objArr[0] instanceof Account && objArr[1] instanceof String) {
                    int i3 = i1 + 3;
                    cursorC = i3 % 128;
                    if (objArr[2] instanceof Boolean) {
                        i1 += 35;
                        cursorC = i1 % 128;
                        if (i1 % 2 != 0
                                ? com.calvitia.sdk.client.virtualservice.accounts.AccountManagerClient.getInstance()
                                .isMyVisibleAccountType(((Account) objArr[1]).type)
                                : com.calvitia.sdk.client.virtualservice.accounts.AccountManagerClient.getInstance()
                                .isMyVisibleAccountType(((Account) objArr[0]).type)) {
                            // Returning null here keeps the real method from running for a routed
                            // call.
                            ViewStructure.Activity().TaskDescription((Account) objArr[0], (String) objArr[1], ((Boolean) objArr[2]).booleanValue());
                            return null;
                        }
                    }
                }
            }
            Object invoke = super.TaskDescription(obj, method, objArr);
            int i8 = cursorD + 5;
            cursorC = i8 % 128;
            if (i8 % 2 == 0) {
                return invoke;
            }
            try {
                int length2 = ((Object[]) null).length;
                return invoke;
            } catch (Throwable th2) {
                throw th2;
            }
        }
    }

    /**
     * For an Account and String pair with an accepted type, it returns the result of the
     * two-argument ActionBar overload.
     */
    public static class FragmentManager extends IntentSender {
        private static int cursorC;
        private static int cursorE = 1;

        @Override
        public Object TaskDescription(Object obj, Method method, Object[] objArr) throws Throwable {
            int i = cursorC;
            int i2 = i + 43;
            cursorE = i2 % 128;
            // Null, short or non-Account input is caught here before the String test and the
            // account check.
            if (objArr != null && objArr.length > 1 && objArr[0] instanceof Account) {
                i += 105;
                cursorE = i % 128;
                if (objArr[1] instanceof String
                        && com.calvitia.sdk.client.virtualservice.accounts.AccountManagerClient.getInstance()
                        .isMyVisibleAccountType(((Account) objArr[0]).type)) {
                    return ViewStructure.Activity().ActionBar((Account) objArr[0], (String) objArr[1]);
                }
            }
            return super.TaskDescription(obj, method, objArr);
        }
    }

    /**
     * Like Activity, it extends IntentSender.LoaderManager; a routed call goes to the
     * three-argument StateListAnimator overload with null as the third argument.
     */
    public static class StateListAnimator extends IntentSender.LoaderManager {
        private static int cursorC;
        private static int cursorD = 1;

        @Override
        public Object TaskDescription(Object obj, Method method, Object[] objArr) throws Throwable {
            if (objArr != null) {
                int i = cursorD;
                int i2 = i + 125;
                cursorC = i2 % 128;
                if (i2 % 2 != 0 ? objArr.length > 0 : objArr.length > 1) {
                    i += 91;
                    int i3 = i % 128;
                    cursorC = i3;
                    if (objArr[0] instanceof Account && objArr[1] instanceof String) {
                        i3 += 5;
                        cursorD = i3 % 128;
                        if (i3 % 2 == 0
                                ? com.calvitia.sdk.client.virtualservice.accounts.AccountManagerClient.getInstance()
                                .isMyVisibleAccountType(((Account) objArr[1]).type)
                                : com.calvitia.sdk.client.virtualservice.accounts.AccountManagerClient.getInstance()
                                .isMyVisibleAccountType(((Account) objArr[0]).type)) {
                            // The routed method's result is not used, and null is returned to the
                            // caller.
                            ViewStructure.Activity().StateListAnimator((Account) objArr[0], (String) objArr[1], null);
                            int i9 = cursorD + 111;
                            cursorC = i9 % 128;
                            if (i9 % 2 != 0) {
                                try {
                                    ((Environment.StateListAnimator) null).superHashCode();
                                    return null;
                                } catch (Throwable th) {
                                    throw th;
                                }
                            }
                            return null;
                        }
                    }
                }
            }
            return super.TaskDescription(obj, method, objArr);
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    /**
     * Finds a SyncRequest among the arguments and routes it when the account it names has an
     * accepted type.
     */
    public static class ComponentCallbacks2 extends IntentSender.LoaderManager {
        private static int cursorB;
        private static int cursorD = 1;

        @Override
        public Object TaskDescription(Object obj, Method method, Object[] objArr) throws Throwable {
            // The returned value is used as an index into objArr, and -1 is taken to mean that no
            // SyncRequest argument is present.
            int TaskDescription = IntentSender.TaskDescription(objArr, SyncRequest.class);
            sync:
            {
                if (TaskDescription != -1) {
                    int i = cursorB + 1;
                    cursorD = i % 128;
                    SyncRequest syncRequest = (SyncRequest) objArr[TaskDescription];
                    Account account;
                    try {
                        // The account is read reflectively from the private field mAccountToSync;
                        // if that read fails, the stack trace is printed and the call falls back
                        // to the inherited method.
                        account = (Account) RefHelper.getObjectField(syncRequest, "mAccountToSync");
                    } catch (Throwable th) {
                        th.printStackTrace();
                        break sync;
                    }
                    if (i % 2 == 0) {
                        try {
                            int i2 = 71 / 0;
                        } catch (Throwable th) {
                            throw th;
                        }
                    }
                    // A SyncRequest with no account is not routed and goes to the inherited call.
                    if (account == null) {
                        break sync;
                    }
                    try {
                        if (!com.calvitia.sdk.client.virtualservice.accounts.AccountManagerClient.getInstance()
                                .isMyVisibleAccountType(account.type)) {
                            break sync;
                        }
                        // An exception from the account check or from the routed call is printed
                        // and the call falls back, so the real method can still run after a routed
                        // attempt has failed.
                        ViewStructure.Activity().Application(syncRequest);
                    } catch (Throwable th) {
                        th.printStackTrace();
                        break sync;
                    }
                    int i3 = cursorD + 81;
                    cursorB = i3 % 128;
                    return null;
                }
            }
            // The fallback is reached by a break out of the sync block or when no SyncRequest was
            // found.
            Object invoke = super.TaskDescription(obj, method, objArr);
            int i4 = cursorD + 93;
            cursorB = i4 % 128;
            if (i4 % 2 == 0) {
                return invoke;
            }
            try {
                ((ComponentCallbacks2) null).superHashCode();
                return invoke;
            } catch (Throwable th2) {
                throw th2;
            }
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    /**
     * Handles an Account, a String and a Bundle with an accepted account type, passing them to the
     * three-argument Application overload that takes a Bundle.
     */
    public static class VoiceInteractor extends IntentSender {
        private static int cursorF;
        private static int cursorG = 1;

        @Override
        public Object TaskDescription(Object obj, Method method, Object[] objArr) throws Throwable {
            if (objArr != null) {
                int i = cursorF + 3;
                cursorG = i % 128;
                // At least three arguments with these exact types are needed before the account
                // check is made.
                if (objArr.length > 2 && objArr[0] instanceof Account
                        && objArr[1] instanceof String && objArr[2] instanceof android.os.Bundle
                        && com.calvitia.sdk.client.virtualservice.accounts.AccountManagerClient.getInstance()
                        .isMyVisibleAccountType(((Account) objArr[0]).type)) {
                    int i4 = cursorG + 27;
                    cursorF = i4 % 128;
                    if (i4 % 2 != 0) {
                        ViewStructure.Activity().Application((Account) objArr[1], (String) objArr[1], (android.os.Bundle) objArr[3]);
                    } else {
                        // Null is returned after routing, so the real method is not invoked.
                        ViewStructure.Activity().Application((Account) objArr[0], (String) objArr[1], (android.os.Bundle) objArr[2]);
                    }
                    int i6 = cursorG + 103;
                    cursorF = i6 % 128;
                    return null;
                }
            }
            return super.TaskDescription(obj, method, objArr);
        }
    }

    /**
     * Handles a call that carries a uri (or, on R and later, a uri array) in slot 0, an
     * IContentObserver in slot 1, a Boolean in slot 2 and an Integer or Boolean in slot 3. Uris
     * whose provider is enabled are routed; the others go to the real method.
     */
    public static class TaskStackBuilder extends IntentSender {
        private static int cursorE;
        private static int cursorG = 1;

        @Override
        public Object TaskDescription(Object obj, Method method, Object... objArr) throws Throwable {
            int i = Build.VERSION.SDK_INT;
            boolean z = true;
            // On SDK 24 and later, with at least six arguments, slot 5 is overwritten with 22
            // before anything else reads the array.
            if (i >= 24 && objArr.length >= 6) {
                int i2 = cursorE + 31;
                cursorG = i2 % 128;
                objArr[5] = 22;
            }
            // Slots 1 to 3 are read before the version branch, so a wrong type there throws
            // ClassCastException on both paths.
            IContentObserver iContentObserver = (IContentObserver) objArr[1];
            boolean booleanValue = ((Boolean) objArr[2]).booleanValue();
            // An Integer in slot 3 is reduced to its lowest bit: for example 3 & 1 = 1 keeps z
            // true, while 2 & 1 = 0 makes it false. A Boolean is used as it is.
            if (objArr[3] instanceof Integer) {
                if ((((Integer) objArr[3]).intValue() & 1) == 0) {
                    z = false;
                }
            } else {
                z = ((Boolean) objArr[3]).booleanValue();
                int i3 = cursorG + 29;
                cursorE = i3 % 128;
            }
            // On Android R and later, slot 0 holds a Uri array and each uri is decided on its own.
            // Uris whose provider is enabled are routed; the rest go to the real method in one call.
            if (AndroidVersionCompat.isR()) {
                // The array goes through IntentSender.Application before the per-uri loop, so both
                // the routed calls and the later real call see the processed array.
                IntentSender.Application(objArr);
                List<android.net.Uri> realUris = new ArrayList<>();
                // Each uri is tested on its own; for example, with three uris of which two have
                // enabled providers, two routed calls are made and the real method gets a
                // one-element array.
                for (android.net.Uri uri : (android.net.Uri[]) objArr[0]) {
                    if (isProviderEnabled(uri)) {
                        int i5 = cursorG + 71;
                        cursorE = i5 % 128;
                        ViewStructure.Activity().TaskDescription(uri, iContentObserver, booleanValue, z, com.calvitia.sdk.proxy.FragmentManager.Application());
                        if (i5 % 2 != 0) {
                            try {
                                int i6 = 88 / 0;
                            } catch (Throwable th) {
                                throw th;
                            }
                        }
                    } else {
                        realUris.add(uri);
                    }
                    int i7 = cursorE + 85;
                    cursorG = i7 % 128;
                }
                // When every uri was routed, the real method is not called at all.
                if (!realUris.isEmpty()) {
                    // Slot 0 is replaced with the leftover uris, so the real method only sees uris
                    // that were not routed.
                    objArr[0] = realUris.toArray(new android.net.Uri[0]);
                    method.invoke(obj, objArr);
                }
                // 0 is returned whether or not the real method ran, and its return value is
                // discarded.
                return 0;
            }
            // Below R, slot 0 holds a single uri, and the whole call is either routed or passed
            // on.
            android.net.Uri uri2 = (android.net.Uri) objArr[0];
            if (!isProviderEnabled(uri2)) {
                // IntentSender.Application is applied only on the pass-through path here, unlike
                // on R and later where it runs before the split.
                IntentSender.Application(objArr);
                return method.invoke(obj, objArr);
            }
            // A routed call returns 0 in place of the real method's result.
            ViewStructure.Activity().TaskDescription(uri2, iContentObserver, booleanValue, z, com.calvitia.sdk.proxy.FragmentManager.Application());
            return 0;
        }
    }

    /**
     * Passes the IContentObserver in slot 0 to ViewStructure.Activity().ActionBar and then also
     * invokes the real method, returning its result.
     */
    public static class BroadcastReceiver extends IntentSender {
        private static int cursorD;
        private static int cursorF = 1;

        @Override
        public Object TaskDescription(Object obj, Method method, Object... objArr) throws Throwable {
            int i = cursorD + 7;
            cursorF = i % 128;
            IContentObserver iContentObserver = (IContentObserver) objArr[0];
            // The routed call comes first, so it is made even when the real invocation that
            // follows throws.
            ViewStructure.Activity().ActionBar(iContentObserver);
            Object invoke = method.invoke(obj, objArr);
            int i3 = cursorD + 103;
            cursorF = i3 % 128;
            return invoke;
        }
    }

    /**
     * Handles a uri in slot 0, a Boolean in slot 1 and an IContentObserver in slot 2, routing the
     * call when the uri's provider is enabled.
     */
    public static class AssistContent extends IntentSender {
        private static int cursorC = 1;
        private static int cursorG;

        @Override
        public Object TaskDescription(Object obj, Method method, Object... objArr) throws Throwable {
            int i = cursorC + 5;
            cursorG = i % 128;
            // On SDK 24 and later, with at least five arguments, slot 4 is overwritten with 22
            // before the real method could see it.
            if (Build.VERSION.SDK_INT >= 24 && objArr.length >= 5) {
                objArr[4] = 22;
                int i5 = cursorC + 77;
                cursorG = i5 % 128;
            }
            // The slots are cast before the provider check, so a wrong type throws
            // ClassCastException whichever path is taken.
            android.net.Uri uri = (android.net.Uri) objArr[0];
            boolean booleanValue = ((Boolean) objArr[1]).booleanValue();
            IContentObserver iContentObserver = (IContentObserver) objArr[2];
            if (!isProviderEnabled(uri)) {
                // For a uri that is not routed, the arguments go through IntentSender.ActionBar
                // and then to the real method, whose result is returned.
                IntentSender.ActionBar(objArr);
                return method.invoke(obj, objArr);
            }
            int i7 = cursorG + 65;
            cursorC = i7 % 128;
            // The routed call gets the uri, the Boolean, the observer and the value from
            // com.calvitia.sdk.proxy.FragmentManager.Application(), and 0 is returned in place of
            // a real result.
            ViewStructure.Activity().StateListAnimator(uri, booleanValue, iContentObserver, com.calvitia.sdk.proxy.FragmentManager.Application());
            return 0;
        }
    }
}
