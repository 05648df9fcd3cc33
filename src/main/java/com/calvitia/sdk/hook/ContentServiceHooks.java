/*
 * Intercepts content service calls for sync settings, sync status listeners, content observers and
 * change notifications, deciding per call whether the SDK's own ContentServiceClient singleton
 * answers it or the intercepted method runs. Each nested MethodProxy subclass overrides
 * call(proxy, method, args): it checks the argument count and types, and for account-based calls
 * asks AccountManagerClient whether the account type is visible, then either calls
 * ContentServiceClient and returns its value (null for void operations) or falls through to
 * super.call. Observer registration and change notification instead decide by authority through
 * isAuthorityEnabled, and route rejected calls to method.invoke after preparing the arguments with
 * MethodProxy helpers. Every class keeps its own pair of static int counters, shared by all calls
 * to that class, which are advanced by additions modulo 128 and whose parity selects between
 * branches.
 */
package com.calvitia.sdk.hook;

import android.accounts.Account;
import android.content.ComponentName;
import android.content.ISyncStatusObserver;
import android.content.SyncInfo;
import android.content.SyncRequest;
import android.content.pm.ProviderInfo;
import android.database.IContentObserver;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import com.calvitia.sdk.client.virtualservice.accounts.AccountManagerClient;
import com.calvitia.sdk.compat.AndroidVersionCompat;
import com.calvitia.sdk.reflect.RefHelper;
import com.calvitia.sdk.support.ContentServiceClient;
import com.calvitia.sdk.u406u4c0u4cf.CompletionInfo;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Hooks for content service sync and observer calls.
 */
public class ContentServiceHooks {
    /**
     * Both counters of a class start at 1 and 0 and are only ever assigned a value modulo 128, so
     * they stay in 0..127; their parity picks a branch in the next call.
     */
    private static int oddCounter = 1;
    private static int evenCounter;

    /**
     * Returns whether the uri's authority resolves to an enabled content provider.
     */
    static boolean isAuthorityEnabled(Uri uri) {
        // With fresh counters, 1 + 109 gives 110, which is stored in evenCounter before the lookup
        // runs, so resolveAuthorityEnabled starts from evenCounter = 110.
        int i = oddCounter + 109;
        evenCounter = i % 128;
        int i1 = i % 2;
        boolean enabled = resolveAuthorityEnabled(uri);
        // oddCounter here is the value resolveAuthorityEnabled left behind; in the first-call
        // trace that is 73, so 73 + 83 = 156, which is even, and the plain return of the lookup
        // result is taken.
        int i2 = oddCounter + 83;
        evenCounter = i2 % 128;
        if ((i2 % 2 != 0 ? 86 : 69) != 86) {
            return enabled;
        }
        try {
            ((ContentServiceHooks) null).superHashCode();
            return enabled;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Looks up the provider registered for the uri's authority through CompletionInfo.Activity()
     * with flag 0, and reports true only when a provider comes back with its enabled field set; a
     * null provider falls to the else branch and returns false.
     */
    private static boolean resolveAuthorityEnabled(Uri uri) {
        // Continuing the first-call trace, 110 + 105 = 215 makes oddCounter 87.
        int i = evenCounter + 105;
        oddCounter = i % 128;
        int i1 = i % 2;
        CompletionInfo packageManager = CompletionInfo.Activity();
        // getAuthority returns null for a uri without an authority part, and that value is passed
        // on to the lookup unchanged.
        String authority = uri.getAuthority();
        boolean enabled = false;
        ProviderInfo providerInfo = packageManager.TaskDescription(authority, 0);
        // The ternary maps enabled to 0, so the test passes only for a non-null provider whose
        // enabled flag is true.
        if (providerInfo != null && (providerInfo.enabled ? 0 : 1) == 0) {
            // In the first-call trace evenCounter is still 110, so 110 + 91 = 201 is odd, the
            // result becomes true, and oddCounter becomes 73.
            int i2 = evenCounter + 91;
            oddCounter = i2 % 128;
            if (i2 % 2 != 0) {
                enabled = true;
            }
        } else {
            int i2 = evenCounter + 97;
            oddCounter = i2 % 128;
            int i3 = i2 % 2;
        }
        return enabled;
    }

    /**
     * Handles addPeriodicSync calls whose arguments are (Account, authority String, extras Bundle,
     * period Long).
     */
    public static class AddPeriodicSync extends MethodProxy {
        private static int oddCounter = 1;
        private static int evenCounter;

        @Override
        public Object call(Object proxy, Method method, Object[] args) throws Throwable {
            // Fresh counters give i = 70, which is even, so the plain null check below decides
            // whether the call goes straight to the real service.
            int i = oddCounter + 69;
            int i1 = i % 128;
            evenCounter = i1;
            if (i % 2 != 0) {
                int i2;
                try {
                    int length = ((Object[]) null).length;
                    i2 = args != null ? 45 : 81;
                } catch (Throwable e) {
                    throw e;
                }
                if (i2 == 81) {
                    return super.call(proxy, method, args);
                }
            } else if (args == null) {
                return super.call(proxy, method, args);
            }
            // At least four arguments are needed because positions 0 to 3 are read and cast below.
            if (args.length > 3) {
                int i2 = i1 + 97;
                oddCounter = i2 % 128;
                int i3 = i2 % 2;
                if ((args[0] instanceof Account ? 1 : 0) == 1) {
                    i1 += 61;
                    oddCounter = i1 % 128;
                    int i4 = i1 % 2;
                    // All four types must match and the account type must be one
                    // AccountManagerClient reports as visible; any mismatch, including a null
                    // account, falls through to the real call.
                    if (args[1] instanceof String && (args[2] instanceof Bundle ? 24 : 64) != 64
                            && args[3] instanceof Long
                            && AccountManagerClient.getInstance().isMyVisibleAccountType(((Account) args[0]).type)) {
                        int i5 = evenCounter + 7;
                        oddCounter = i5 % 128;
                        if (i5 % 2 == 0) {
                            ContentServiceClient.getInstance()
                                    .addPeriodicSync((Account) args[0], (String) args[0], (Bundle) args[5],
                                    ((Long) args[5]).longValue());
                            return null;
                        }
                        // On the first call evenCounter is 70, so 70 + 7 = 77 is odd and this
                        // branch runs, passing account, authority, extras and the unboxed period
                        // in argument order, then returning null because the operation has no
                        // result.
                        ContentServiceClient.getInstance()
                                .addPeriodicSync((Account) args[0], (String) args[1], (Bundle) args[2],
                                ((Long) args[3]).longValue());
                        return null;
                    }
                }
            }
            // Anything not claimed above, including arrays shorter than four, goes to the
            // inherited handling.
            return super.call(proxy, method, args);
        }
    }

    /**
     * Handles removePeriodicSync calls shaped (Account, authority String, extras Bundle).
     */
    public static class RemovePeriodicSync extends MethodProxy {
        private static int oddCounter = 1;
        private static int evenCounter;

        @Override
        public Object call(Object proxy, Method method, Object[] args) throws Throwable {
            // With evenCounter at 0, i is 39, which is odd, so only the null check in the else
            // branch is applied.
            int i = evenCounter + 39;
            oddCounter = i % 128;
            if (i % 2 == 0) {
                int i1;
                try {
                    ((RemovePeriodicSync) null).superHashCode();
                    i1 = args != null ? 6 : 20;
                } catch (Throwable e) {
                    throw e;
                }
                if (i1 != 6) {
                    return super.call(proxy, method, args);
                }
            } else if (args == null) {
                return super.call(proxy, method, args);
            }
            // evenCounter is still 0 here on the first call, giving 23 for both oddCounter and i2;
            // i2 then becomes 28 below.
            int i1 = evenCounter + 23;
            int i2 = i1 % 128;
            oddCounter = i2;
            int i3 = i1 % 2;
            // Three arguments are required and the first must be an Account; the ternary yields 31
            // for an Account, which passes the != 40 test.
            if (args.length > 2 && (args[0] instanceof Account ? 31 : 40) != 40) {
                i2 += 5;
                evenCounter = i2 % 128;
                int i4 = i2 % 2;
                if (args[1] instanceof String && (args[2] instanceof Bundle ? 1 : 0) == 1
                        && AccountManagerClient.getInstance().isMyVisibleAccountType(((Account) args[0]).type)) {
                    // First-call trace: oddCounter 23 + 35 = 58, even, so the else branch takes
                    // account, authority and extras from positions 0, 1 and 2.
                    int i5 = oddCounter + 35;
                    evenCounter = i5 % 128;
                    ContentServiceClient client;
                    Account account;
                    String authority;
                    Object extras;
                    if (i5 % 2 != 0) {
                        client = ContentServiceClient.getInstance();
                        account = (Account) args[1];
                        authority = (String) args[0];
                        extras = args[2];
                    } else {
                        client = ContentServiceClient.getInstance();
                        account = (Account) args[0];
                        authority = (String) args[1];
                        extras = args[2];
                    }
                    // The extras are cast to Bundle only here; the guard above already checked
                    // that type, and the hook returns null instead of calling the real service.
                    client.removePeriodicSync(account, authority, (Bundle) extras);
                    return null;
                }
            }
            return super.call(proxy, method, args);
        }

        /**
         * Returns the hashCode inherited through MethodProxy for this instance.
         */
        private int superHashCode() {
            return super.hashCode();
        }
    }

    /**
     * Handles getSyncAutomatically(Account, authority String) for visible account types by
     * returning the client's answer.
     */
    public static class GetSyncAutomatically extends MethodProxy.SyncMethodProxy {
        private static int oddCounter = 1;
        private static int evenCounter;

        @Override
        public Object call(Object proxy, Method method, Object[] args) throws Throwable {
            // evenCounter 0 + 71 = 71 is odd, so the ternary gives 74 and the plain null check is
            // the one applied.
            int i = evenCounter + 71;
            int i1 = i % 128;
            oddCounter = i1;
            if ((i % 2 == 0 ? 48 : 74) != 74) {
                int i2;
                try {
                    int i3 = 89 / 0;
                    i2 = args != null ? 1 : 0;
                } catch (Throwable e) {
                    throw e;
                }
                if (i2 == 0) {
                    return super.call(proxy, method, args);
                }
            } else if (args == null) {
                return super.call(proxy, method, args);
            }
            if (args.length > 1 && args[0] instanceof Account) {
                // Both arms of the parity ternary perform the same String test on args[1], so the
                // parity does not change the outcome here.
                i1 += 69;
                evenCounter = i1 % 128;
                if ((i1 % 2 != 0 ? (args[1] instanceof String ? 1 : 0) == 1 : (args[1] instanceof String ? 1 : 0) == 1)
                        && AccountManagerClient.getInstance().isMyVisibleAccountType(((Account) args[0]).type)) {
                    // First-call trace: oddCounter was set to 71 above, 71 + 85 = 156 is even, so
                    // the else branch reads the account from position 0 and the authority from
                    // position 1.
                    int i2 = oddCounter + 85;
                    evenCounter = i2 % 128;
                    ContentServiceClient client;
                    Account account;
                    Object authority;
                    if ((i2 % 2 != 0 ? 1 : 0) != 0) {
                        client = ContentServiceClient.getInstance();
                        account = (Account) args[1];
                        authority = args[0];
                    } else {
                        client = ContentServiceClient.getInstance();
                        account = (Account) args[0];
                        authority = args[1];
                    }
                    // The client's result is returned as the call's value, so the real service is
                    // not consulted for visible accounts.
                    return client.getSyncAutomatically(account, (String) authority);
                }
            }
            return super.call(proxy, method, args);
        }
    }

    /**
     * Handles setIsSyncable(Account, authority String, Integer syncable) for visible account
     * types.
     */
    public static class SetIsSyncable extends MethodProxy {
        private static int evenCounter;
        private static int oddCounter = 1;

        @Override
        public Object call(Object proxy, Method method, Object[] args) throws Throwable {
            // Fresh counters give 52, stored in evenCounter, which the post-call step below builds
            // on.
            int i = oddCounter + 51;
            int i1 = i % 128;
            evenCounter = i1;
            int i2 = i % 2;
            if ((args != null ? 45 : 71) != 71) {
                i1 += 81;
                oddCounter = i1 % 128;
                int i3 = i1 % 2;
                // Three arguments are required; the ternary maps an Integer third argument to 39,
                // so the comparison with 39 is the type check.
                if (args.length > 2 && args[0] instanceof Account && args[1] instanceof String
                        && (args[2] instanceof Integer ? 39 : 52) == 39
                        && AccountManagerClient.getInstance().isMyVisibleAccountType(((Account) args[0]).type)) {
                    // The Integer is unboxed and the hook returns null, so the intercepted method
                    // is skipped for visible accounts.
                    ContentServiceClient.getInstance().setIsSyncable((Account) args[0], (String) args[1], ((Integer) args[2]).intValue());
                    return null;
                }
            }
            Object result = super.call(proxy, method, args);
            // With evenCounter 52 from the start of the call, 52 + 13 = 65 is odd, the ternary
            // gives 9, and the real result is returned directly.
            int i3 = evenCounter + 13;
            oddCounter = i3 % 128;
            if ((i3 % 2 == 0 ? 29 : 9) != 29) {
                return result;
            }
            try {
                int i4 = 46 / 0;
                return result;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Handles isSyncActive(Account, authority String) for visible account types.
     */
    public static class IsSyncActive extends MethodProxy {
        private static int oddCounter = 1;
        private static int evenCounter;

        @Override
        public Object call(Object proxy, Method method, Object[] args) throws Throwable {
            // A null args array yields 94, so only non-null arrays enter the checks.
            if ((args != null ? 87 : 94) != 94) {
                int i = oddCounter;
                int i1 = i + 113;
                evenCounter = i1 % 128;
                int i2 = i1 % 2;
                if (args.length > 1 && args[0] instanceof Account && args[1] instanceof String) {
                    i += 115;
                    evenCounter = i % 128;
                    int i3 = i % 2;
                    if ((AccountManagerClient.getInstance().isMyVisibleAccountType(((Account) args[0]).type) ? 1 : 0) != 0) {
                        // On the first call oddCounter is still 1, so 1 + 107 = 108 is even and
                        // the else branch takes the account from position 0 and the authority from
                        // position 1.
                        int i4 = oddCounter + 107;
                        evenCounter = i4 % 128;
                        ContentServiceClient client;
                        Account account;
                        Object authority;
                        if (i4 % 2 != 0) {
                            client = ContentServiceClient.getInstance();
                            account = (Account) args[1];
                            authority = args[1];
                        } else {
                            client = ContentServiceClient.getInstance();
                            account = (Account) args[0];
                            authority = args[1];
                        }
                        // The client is asked with no component name, and its answer becomes the
                        // return value.
                        return client.isSyncActive(account, (String) authority, (ComponentName) null);
                    }
                }
            }
            Object result = super.call(proxy, method, args);
            int i = oddCounter + 55;
            evenCounter = i % 128;
            int i1 = i % 2;
            return result;
        }
    }

    /**
     * Answers every getCurrentSyncs call from ContentServiceClient, ignoring args and never
     * invoking the intercepted method.
     */
    public static class GetCurrentSyncs extends MethodProxy {
        private static int evenCounter;
        private static int oddCounter = 1;

        @Override
        public Object call(Object proxy, Method method, Object[] args) throws Throwable {
            int i = oddCounter + 119;
            evenCounter = i % 128;
            int i1 = i % 2;
            List<SyncInfo> syncs = ContentServiceClient.getInstance().getCurrentSyncs();
            int i2 = oddCounter + 91;
            evenCounter = i2 % 128;
            int i3 = i2 % 2;
            return syncs;
        }
    }

    /**
     * Handles isSyncPending(Account, authority String) for visible account types.
     */
    public static class IsSyncPending extends MethodProxy {
        private static int oddCounter = 1;
        private static int evenCounter;

        @Override
        public Object call(Object proxy, Method method, Object[] args) throws Throwable {
            // The first three conditions short-circuit, so args.length is read only when args is
            // non-null.
            if ((args != null ? 0 : 1) == 0 && args.length > 1 && args[0] instanceof Account) {
                int i = evenCounter + 29;
                oddCounter = i % 128;
                int i1 = i % 2;
                if ((args[1] instanceof String ? 98 : 56) == 98
                        && (AccountManagerClient.getInstance().isMyVisibleAccountType(((Account) args[0]).type) ? 1 : 0) == 1) {
                    // oddCounter was set to 29 just above but evenCounter is still 0, so 0 + 117 =
                    // 117 is odd, the ternary gives 65, and the else branch reads account from
                    // position 0 and authority from position 1.
                    int i2 = evenCounter + 117;
                    oddCounter = i2 % 128;
                    ContentServiceClient client;
                    Account account;
                    Object authority;
                    if ((i2 % 2 == 0 ? 64 : 65) != 65) {
                        client = ContentServiceClient.getInstance();
                        account = (Account) args[1];
                        authority = args[0];
                    } else {
                        client = ContentServiceClient.getInstance();
                        account = (Account) args[0];
                        authority = args[1];
                    }
                    // No component is passed as the third argument; the client's value is returned
                    // as the call's result.
                    return client.isSyncPending(account, (String) authority, null);
                }
            }
            return super.call(proxy, method, args);
        }
    }

    /**
     * Handles addStatusChangeListener(int mask, ISyncStatusObserver) by registering the listener
     * with the client.
     */
    public static class AddStatusChangeListener extends MethodProxy {
        private static int oddCounter = 1;
        private static int evenCounter;

        @Override
        public Object call(Object proxy, Method method, Object[] args) throws Throwable {
            // evenCounter 0 + 55 = 55 is odd, so the else branch's null check applies on the first
            // call.
            int i = evenCounter + 55;
            int i1 = i % 128;
            oddCounter = i1;
            if (i % 2 == 0) {
                int i2;
                try {
                    int length = ((Object[]) null).length;
                    i2 = args != null ? 72 : 11;
                } catch (Throwable e) {
                    throw e;
                }
                if (i2 != 72) {
                    return super.call(proxy, method, args);
                }
            } else if ((args != null ? 1 : 0) != 1) {
                return super.call(proxy, method, args);
            }
            if (args.length > 1) {
                i1 += 111;
                evenCounter = i1 % 128;
                int i2 = i1 % 2;
                // The first argument must be an Integer mask and the second an
                // ISyncStatusObserver; the ternaries map a match to 1 and 74 respectively.
                if ((args[0] instanceof Integer ? 1 : 0) == 1 && (args[1] instanceof ISyncStatusObserver ? 74 : 55) != 55) {
                    // After the client registers the listener null is returned, so the real
                    // service never receives a listener that takes this path.
                    ContentServiceClient.getInstance().addStatusChangeListener(((Integer) args[0]).intValue(), (ISyncStatusObserver) args[1]);
                    return null;
                }
            }
            return super.call(proxy, method, args);
        }
    }

    /**
     * Handles removeStatusChangeListener(ISyncStatusObserver) by removing the listener from the
     * client.
     */
    public static class RemoveStatusChangeListener extends MethodProxy {
        private static int oddCounter = 1;
        private static int evenCounter;

        @Override
        public Object call(Object proxy, Method method, Object[] args) throws Throwable {
            if ((args != null ? 1 : 0) == 1) {
                // Fresh counters give 1 + 19 = 20, even, so the else branch's check that args has
                // at least one element is the one applied.
                int i = oddCounter + 19;
                evenCounter = i % 128;
                if (i % 2 != 0) {
                    int length = args.length;
                    int i1;
                    try {
                        ((RemoveStatusChangeListener) null).superHashCode();
                        i1 = length > 0 ? 86 : 51;
                    } catch (Throwable e) {
                        throw e;
                    }
                    if (i1 != 86) {
                        return super.call(proxy, method, args);
                    }
                } else if ((args.length > 0 ? 11 : 28) == 28) {
                    return super.call(proxy, method, args);
                }
                // Removal goes only to the client when the first argument is an
                // ISyncStatusObserver; anything else falls through to the real call.
                if ((args[0] instanceof ISyncStatusObserver ? 0 : 1) != 1) {
                    ContentServiceClient.getInstance().removeStatusChangeListener((ISyncStatusObserver) args[0]);
                    int i1 = evenCounter + 97;
                    oddCounter = i1 % 128;
                    int i2 = i1 % 2;
                    return null;
                }
            }
            return super.call(proxy, method, args);
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    /**
     * Handles setMasterSyncAutomatically(Boolean), with no account check, so every call whose
     * first argument is a Boolean is handled by the client.
     */
    public static class SetMasterSyncAutomatically extends MethodProxy {
        private static int oddCounter = 1;
        private static int evenCounter;

        @Override
        public Object call(Object proxy, Method method, Object[] args) throws Throwable {
            if ((args != null ? 15 : 8) == 15) {
                // 1 + 65 = 66 is even, so the else branch rejects empty arrays before args[0] is
                // read.
                int i = oddCounter + 65;
                evenCounter = i % 128;
                if (i % 2 != 0) {
                    int length = args.length;
                    int i1;
                    try {
                        int length1 = ((Object[]) null).length;
                        i1 = length > 0 ? 89 : 64;
                    } catch (Throwable e) {
                        throw e;
                    }
                    if (i1 == 64) {
                        return super.call(proxy, method, args);
                    }
                } else if (args.length <= 0) {
                    return super.call(proxy, method, args);
                }
                if ((args[0] instanceof Boolean ? 41 : 1) == 41) {
                    ContentServiceClient.getInstance().setMasterSyncAutomatically(((Boolean) args[0]).booleanValue());
                    // oddCounter is still 1 here on the first call, so 34 is even and the plain
                    // return of null after the block is taken.
                    int i1 = oddCounter + 33;
                    evenCounter = i1 % 128;
                    if (i1 % 2 != 0) {
                        try {
                            int length = ((Object[]) null).length;
                            return null;
                        } catch (Throwable e) {
                            throw e;
                        }
                    }
                    return null;
                }
            }
            return super.call(proxy, method, args);
        }
    }

    /**
     * Answers every getMasterSyncAutomatically call from the client and never invokes the
     * intercepted method.
     */
    public static class GetMasterSyncAutomatically extends MethodProxy {
        private static int evenCounter;
        private static int oddCounter = 1;

        @Override
        public Object call(Object proxy, Method method, Object[] args) throws Throwable {
            int i = evenCounter + 19;
            oddCounter = i % 128;
            int i1 = i % 2;
            Boolean enabled = ContentServiceClient.getInstance().getMasterSyncAutomatically();
            // evenCounter is 0 on the first call, 0 + 83 = 83 is odd, the ternary yields 94, and
            // the client's Boolean is returned directly.
            int i2 = evenCounter + 83;
            oddCounter = i2 % 128;
            if ((i2 % 2 == 0 ? 43 : 94) != 94) {
                try {
                    int i3 = 20 / 0;
                    return enabled;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return enabled;
        }
    }

    /**
     * Handles getPeriodicSyncs(Account, authority String) for visible account types.
     */
    public static class GetPeriodicSyncs extends MethodProxy {
        private static int evenCounter;
        private static int oddCounter = 1;

        @Override
        public Object call(Object proxy, Method method, Object[] args) throws Throwable {
            int i = oddCounter + 63;
            evenCounter = i % 128;
            int i1 = i % 2;
            // i2 stays 0 and serves as the false value in the parity test after the real call.
            int i2 = 0;
            // The visibility ternary maps true to 0, so the != 1 test passes only for visible
            // account types.
            if (args != null && args.length > 1 && args[0] instanceof Account && (args[1] instanceof String ? 1 : 0) != 0
                    && (AccountManagerClient.getInstance().isMyVisibleAccountType(((Account) args[0]).type) ? 0 : 1) != 1) {
                // A null third argument is passed to the client, and its list is returned without
                // calling the real service.
                return ContentServiceClient.getInstance().getPeriodicSyncs((Account) args[0], (String) args[1], null);
            }
            Object result = super.call(proxy, method, args);
            // First-call trace: evenCounter was set to 64 above, 64 + 119 = 183 is odd, the
            // ternary yields i2, which is 0, so the real result is returned directly.
            int i3 = evenCounter + 119;
            oddCounter = i3 % 128;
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
    }

    /**
     * Handles setSyncAutomatically(Account, authority String, Boolean) for visible account types.
     */
    public static class SetSyncAutomatically extends MethodProxy {
        private static int oddCounter = 1;
        private static int evenCounter;

        @Override
        public Object call(Object proxy, Method method, Object[] args) throws Throwable {
            if (args != null) {
                int i = oddCounter + 73;
                int i1 = i % 128;
                evenCounter = i1;
                // The parity picks the minimum argument count: on the first call 1 + 73 = 74 is
                // even, the inner ternary gives 85, and the array needs more than two elements; an
                // odd value would demand more than three.
                if (((i % 2 != 0 ? 90 : 85) != 90 ? args.length > 2 : args.length > 3)
                        && (args[0] instanceof Account ? 1 : 0) != 0 && args[1] instanceof String
                        && (args[2] instanceof Boolean ? 98 : 1) != 1) {
                    i1 += 27;
                    oddCounter = i1 % 128;
                    int i2 = i1 % 2;
                    if ((AccountManagerClient.getInstance().isMyVisibleAccountType(((Account) args[0]).type) ? 1 : 0) == 1) {
                        // The Boolean is unboxed, the setting goes only to the client, and null is
                        // returned.
                        ContentServiceClient.getInstance()
                                .setSyncAutomatically((Account) args[0], (String) args[1], ((Boolean) args[2]).booleanValue());
                        int i3 = evenCounter + 83;
                        oddCounter = i3 % 128;
                        int i4 = i3 % 2;
                        return null;
                    }
                }
            }
            return super.call(proxy, method, args);
        }
    }

    /**
     * Handles getIsSyncable(Account, authority String) for visible account types.
     */
    public static class GetIsSyncable extends MethodProxy {
        private static int oddCounter = 1;
        private static int evenCounter;

        @Override
        public Object call(Object proxy, Method method, Object[] args) throws Throwable {
            int i = oddCounter;
            int i1 = i + 5;
            evenCounter = i1 % 128;
            int i2 = i1 % 2;
            if ((args != null ? 0 : 1) != 1) {
                // i is still the original oddCounter, 1, so i becomes 46; 46 is even, and both
                // arms of the following ternary require more than one argument anyway.
                i += 45;
                int i3 = i % 128;
                evenCounter = i3;
                if ((i % 2 != 0 ? args.length > 1 : (args.length > 1 ? 0 : 1) != 1) && args[0] instanceof Account) {
                    // 46 + 15 = 61 is odd, but both arms of the next ternary perform the same
                    // String check, so the parity does not change the outcome.
                    i3 += 15;
                    oddCounter = i3 % 128;
                    if ((i3 % 2 == 0 ? args[1] instanceof String : args[1] instanceof String)
                            && (AccountManagerClient.getInstance().isMyVisibleAccountType(((Account) args[0]).type) ? 82 : 86) == 82) {
                        int i4 = oddCounter + 79;
                        evenCounter = i4 % 128;
                        int i5 = i4 % 2;
                        // The client's value is returned as the result for visible accounts.
                        return ContentServiceClient.getInstance().getIsSyncable((Account) args[0], (String) args[1]);
                    }
                }
            }
            return super.call(proxy, method, args);
        }
    }

    /**
     * Handles cancelSync(Account, authority String) for visible account types.
     */
    public static class CancelSync extends MethodProxy.SyncMethodProxy {
        private static int oddCounter = 1;
        private static int evenCounter;

        @Override
        public Object call(Object proxy, Method method, Object[] args) throws Throwable {
            // The guard is inverted: any of a null array, fewer than two arguments, wrong types or
            // an invisible account type sends the call to the real method; the ternaries map a
            // null array to 29 and an invisible account to 24.
            if ((args != null ? 12 : 29) != 12 || args.length <= 1 || !(args[0] instanceof Account)
                    || !(args[1] instanceof String)
                    || (AccountManagerClient.getInstance().isMyVisibleAccountType(((Account) args[0]).type) ? 3 : 24) == 24) {
                Object result = super.call(proxy, method, args);
                // With fresh counters 1 + 71 = 72 is even, so the real result is returned
                // directly.
                int i = oddCounter + 71;
                evenCounter = i % 128;
                if (i % 2 != 0) {
                    try {
                        int length = ((Object[]) null).length;
                        return result;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                return result;
            }
            int i = oddCounter + 1;
            evenCounter = i % 128;
            int i1 = i % 2;
            // Only when every check passed is the cancellation sent to the client, with null as
            // the third argument, and null returned.
            ContentServiceClient.getInstance().cancelSync((Account) args[0], (String) args[1], null);
            return null;
        }
    }

    /**
     * Handles sync calls that carry a SyncRequest by handing the whole request to the client when
     * its account type is visible.
     */
    public static class Sync extends MethodProxy.SyncMethodProxy {
        private static int oddCounter = 1;
        private static int evenCounter;

        @Override
        public Object call(Object proxy, Method method, Object[] args) throws Throwable {
            // A result of -1 means no SyncRequest is among the arguments, and the call goes
            // straight to the real method.
            int index = MethodProxy.findArgIndex(args, SyncRequest.class);
            // Breaking out of the fallback block lands on the real call; breaking out of failed
            // first prints the caught error and then reaches the same real call.
            fallback: {
                if ((index != -1 ? 64 : 15) != 15) {
                    int i1 = oddCounter + 103;
                    evenCounter = i1 % 128;
                    Throwable error;
                    failed: {
                        SyncRequest request;
                        Account account;
                        // 1 + 103 = 104 is even, so on the first call the else branch reads the
                        // request and its account.
                        if (i1 % 2 != 0) {
                            request = (SyncRequest) args[index];
                            try {
                                account = (Account) RefHelper.getObjectField(request, "mAccountToSync");
                            } catch (Throwable e) {
                                error = e;
                                break failed;
                            }
                            try {
                                int length = ((Object[]) null).length;
                            } catch (Throwable e) {
                                throw e;
                            }
                            if (account == null) {
                                break fallback;
                            }
                        } else {
                            request = (SyncRequest) args[index];
                            try {
                                // The account comes from the request's mAccountToSync field
                                // through RefHelper reflection; a null account sends the call to
                                // the real method, and an exception from the read is printed
                                // before the same fallback.
                                account = (Account) RefHelper.getObjectField(request, "mAccountToSync");
                                if (account == null) {
                                    break fallback;
                                }
                            } catch (Throwable e) {
                                error = e;
                                break failed;
                            }
                        }
                        try {
                            // Requests for account types that AccountManagerClient does not report
                            // as visible are left to the real method.
                            if (!AccountManagerClient.getInstance().isMyVisibleAccountType(account.type)) {
                                break fallback;
                            }
                        } catch (Throwable e) {
                            error = e;
                            break failed;
                        }
                        // evenCounter was set to 104 above, so 104 + 89 = 193 gives i3 = 1, and
                        // the request is synced through the client and null returned at once.
                        int i2 = evenCounter + 89;
                        oddCounter = i2 % 128;
                        int i3 = i2 % 2;
                        try {
                            if ((i3 == 0 ? 0 : 1) != 0) {
                                ContentServiceClient.getInstance().sync(request);
                                return null;
                            }
                            ContentServiceClient.getInstance().sync(request);
                        } catch (Throwable e) {
                            error = e;
                            break failed;
                        }
                        try {
                            int i4 = 59 / 0;
                            return null;
                        } catch (Throwable e) {
                            throw e;
                        }
                    }
                    // Errors from the reflective read, the visibility check or the client sync are
                    // printed, and the call then continues to the real method.
                    error.printStackTrace();
                }
            }
            return super.call(proxy, method, args);
        }
    }

    /**
     * Handles requestSync(Account, authority String, extras Bundle) for visible account types.
     */
    public static class RequestSync extends MethodProxy {
        private static int oddCounter = 1;
        private static int evenCounter;

        @Override
        public Object call(Object proxy, Method method, Object[] args) throws Throwable {
            if (args != null) {
                int i = oddCounter + 113;
                evenCounter = i % 128;
                int i1 = i % 2;
                // All five conditions must hold; the ternaries map three or more arguments to 0, a
                // String to 28 and a visible account type to 0.
                if ((args.length > 2 ? 0 : 1) == 0 && args[0] instanceof Account
                        && (args[1] instanceof String ? 28 : 92) == 28 && args[2] instanceof Bundle
                        && (AccountManagerClient.getInstance().isMyVisibleAccountType(((Account) args[0]).type) ? 0 : 1) == 0) {
                    int i2 = oddCounter + 31;
                    evenCounter = i2 % 128;
                    int i3 = i2 % 2;
                    // The request goes only to the client and null is returned.
                    ContentServiceClient.getInstance().requestSync((Account) args[0], (String) args[1], (Bundle) args[2]);
                    return null;
                }
            }
            return super.call(proxy, method, args);
        }
    }

    /**
     * Routes change notifications for authorities that isAuthorityEnabled accepts to the client,
     * and passes the rest to the intercepted method.
     */
    public static class NotifyChange extends MethodProxy {
        private static int oddCounter = 1;
        private static int evenCounter;

        @Override
        public Object call(Object proxy, Method method, Object... args) throws Throwable {
            // The adjustment applies only from API level 24; with fresh counters 1 + 113 = 114 is
            // even, so the array needs at least six elements.
            if ((Build.VERSION.SDK_INT >= 24 ? 0 : 1) == 0) {
                int i = oddCounter;
                int i1 = i + 113;
                evenCounter = i1 % 128;
                if (i1 % 2 != 0 ? args.length >= 85 : args.length >= 6) {
                    i += 99;
                    evenCounter = i % 128;
                    int i2 = i % 2;
                    // The sixth argument is overwritten with the int 22 before any later step
                    // reads args or forwards them to the real method.
                    args[5] = 22;
                    int i3 = evenCounter + 81;
                    oddCounter = i3 % 128;
                    int i4 = i3 % 2;
                }
            }
            // The observer is read from position 1 and selfNotify from position 2; unboxing a null
            // Boolean here would throw a NullPointerException.
            IContentObserver observer = (IContentObserver) args[1];
            boolean selfNotify = (Boolean) args[2];
            // args[3] is either a flags int or a boolean
            boolean syncToNetwork;
            if ((args[3] instanceof Integer ? 1 : 0) != 0) {
                // Only bit 0 of the flags counts: flags 3 gives true, flags 2 gives false.
                if ((((Integer) args[3]).intValue() & 1) != 0) {
                    syncToNetwork = true;
                } else {
                    syncToNetwork = false;
                }
            } else {
                syncToNetwork = (Boolean) args[3];
            }
            // From Android R, args[0] is a Uri array and every uri is checked on its own.
            // prepareNotifyArgs runs before the loop, so the single real-method call after the loop
            // sees the prepared arguments, with args[0] narrowed to the uris not handled virtually.
            if ((AndroidVersionCompat.isR() ? 88 : 97) != 97) {
                MethodProxy.prepareNotifyArgs(args);
                Uri[] uris = (Uri[]) args[0];
                int length = uris.length;
                List<Uri> realUris = new ArrayList<>();
                // Each uri is checked on its own, so one call can be split between the client and
                // the real service.
                for (int i = 0; (i < length ? 1 : 0) == 1; i++) {
                    Uri uri = uris[i];
                    // For an accepted authority the client delivers the notification with the same
                    // observer, selfNotify and syncToNetwork values, plus the value of
                    // FragmentManager.ActionBar().
                    if (ContentServiceHooks.isAuthorityEnabled(uri)) {
                        ContentServiceClient.getInstance()
                                .notifyChange(uri, observer, selfNotify, syncToNetwork,
                                com.calvitia.sdk.proxy.FragmentManager.ActionBar());
                        int i1 = oddCounter + 7;
                        evenCounter = i1 % 128;
                        int i2 = i1 % 2;
                    } else {
                        realUris.add(uri);
                    }
                }
                // When every uri was handled by the client the list is empty and the intercepted
                // method is not invoked at all.
                if (!realUris.isEmpty()) {
                    args[0] = realUris.toArray(new Uri[0]);
                    method.invoke(proxy, args);
                }
                // 0 is returned on this path whether or not the real method ran; its return value
                // is discarded.
                return 0;
            }
            // Before Android R, args[0] holds a single Uri.
            Uri uri = (Uri) args[0];
            if (ContentServiceHooks.isAuthorityEnabled(uri)) {
                ContentServiceClient.getInstance()
                        .notifyChange(uri, observer, selfNotify, syncToNetwork,
                        com.calvitia.sdk.proxy.FragmentManager.ActionBar());
                // A notification handled by the client returns 0 without touching the arguments or
                // the real service.
                return 0;
            }
            // Arguments are prepared only on this path, and then the intercepted method is invoked
            // reflectively on the proxy object with them and its result returned.
            MethodProxy.prepareNotifyArgs(args);
            return method.invoke(proxy, args);
        }
    }

    public static class UnregisterContentObserver extends MethodProxy {
        private static int oddCounter = 1;
        private static int evenCounter;

        @Override
        public Object call(Object proxy, Method method, Object... args) throws Throwable {
            int i = oddCounter + 81;
            evenCounter = i % 128;
            int i1 = i % 2;
            // The observer is taken from position 0 and removed from the client first; the real
            // method then always runs and its result is returned, so an observer registered on
            // either side is dropped.
            IContentObserver observer = (IContentObserver) args[0];
            ContentServiceClient.getInstance().unregisterObserver(observer);
            Object result = method.invoke(proxy, args);
            int i2 = oddCounter + 7;
            evenCounter = i2 % 128;
            int i3 = i2 % 2;
            return result;
        }
    }

    public static class RegisterContentObserver extends MethodProxy {
        private static int oddCounter = 1;
        private static int evenCounter;

        @Override
        public Object call(Object proxy, Method method, Object... args) throws Throwable {
            // With fresh counters 1 + 65 = 66 is even, so the test is whether the API level is at
            // least 24.
            int i = oddCounter + 65;
            evenCounter = i % 128;
            if (i % 2 != 0 ? (Build.VERSION.SDK_INT >= 127 ? 1 : 0) != 0 : (Build.VERSION.SDK_INT >= 24 ? 86 : 47) == 86) {
                // evenCounter is 66 from above, so 66 + 95 = 161 is odd, and at least five
                // arguments are required before the fifth one is overwritten with the int 22.
                int i1 = evenCounter + 95;
                oddCounter = i1 % 128;
                if (i1 % 2 == 0 ? args.length >= 4 : args.length >= 5) {
                    args[4] = 22;
                }
            }
            // Arguments are read as uri, notifyForDescendants and observer at positions 0 to 2;
            // unboxing a null Boolean at position 1 would throw a NullPointerException.
            Uri uri = (Uri) args[0];
            boolean notifyForDescendants = (Boolean) args[1];
            IContentObserver observer = (IContentObserver) args[2];
            // The ternary maps an accepted authority to 0, so the client registers observers only
            // for authorities that isAuthorityEnabled accepts.
            if ((ContentServiceHooks.isAuthorityEnabled(uri) ? 0 : 1) != 1) {
                // On the first call evenCounter is still 66, so 66 + 89 = 155 is odd, the branch
                // that returns 1 is skipped, and after registering with the client the hook
                // returns 0.
                int i1 = evenCounter + 89;
                oddCounter = i1 % 128;
                if (i1 % 2 == 0) {
                    ContentServiceClient.getInstance()
                            .registerObserver(uri, notifyForDescendants, observer,
                            com.calvitia.sdk.proxy.FragmentManager.ActionBar());
                    return 1;
                }
                ContentServiceClient.getInstance()
                        .registerObserver(uri, notifyForDescendants, observer,
                        com.calvitia.sdk.proxy.FragmentManager.ActionBar());
                return 0;
            }
            // Other authorities have their arguments prepared and go to the intercepted method,
            // whose result is returned.
            MethodProxy.prepareRegisterArgs(args);
            return method.invoke(proxy, args);
        }
    }

    /**
     * Returns the Object hashCode of this instance.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
