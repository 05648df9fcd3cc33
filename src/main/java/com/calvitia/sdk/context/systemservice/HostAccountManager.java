/*
 * Reaches the host's account service through one lazily created instance, whose binder the base
 * class looks up under the account service name and wraps. Adding an account goes through
 * reflection so that one call shape serves two kinds of release: Android 12 (S) and later, which
 * take the caller's package name as a trailing argument, and earlier releases, which don't.
 * Account lookup calls the service directly for the current user and passes the package name that
 * each release expects.
 */
package com.calvitia.sdk.context.systemservice;

import android.accounts.Account;
import android.accounts.IAccountManager;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import com.calvitia.sdk.compat.AndroidVersionCompat;
import com.calvitia.sdk.context.HostContext;
import com.calvitia.sdk.logger.AppLogger;
import com.calvitia.sdk.proxy.UserIdHelper;
import com.calvitia.sdk.reflect.RefHelper;

import java.util.Map;

public class HostAccountManager extends SystemService<IAccountManager> {
    private static HostAccountManager instance;

    /**
     * The instance is created on first use, and the base constructor fetches the binder at that
     * point, so the first call does the service lookup.
     */
    public static HostAccountManager get() {
        if (instance == null) {
            init();
        }
        return instance;
    }

    static void init() {
        instance = new HostAccountManager();
    }


    protected HostAccountManager() {
        super(Context.ACCOUNT_SERVICE);
    }

    @Override
    public IAccountManager newStubInterface(IBinder binder) {
        return IAccountManager.Stub.asInterface(binder);
    }

    public boolean addAccountExplicitly(
            Account account, String password, Bundle extras) {
        // Any failure is logged and turned into false, including a null account, a missing method
        // or a null result that can't be unboxed.
        try {
            if (account == null) {
                throw new IllegalArgumentException("account is null");
            }
            // On S and later the package name is appended. Before S the three parameter types are
            // named so that the reflective lookup matches that exact signature.
            return AndroidVersionCompat.isS()
                    ? (Boolean) RefHelper.callMethod(getService(), "addAccountExplicitly", account, password, extras,
                    HostContext.getPackageName())
                    : (Boolean) RefHelper.callMethodNotAuto(getService(), "addAccountExplicitly",
                    new Class<?>[]{Account.class, String.class, Bundle.class}, account, password, extras);
        } catch (Throwable e) {
            AppLogger.e(e);
        }
        return false;
    }

    public boolean addAccountExplicitly(
            Account account, String password, Bundle extras,
            Map<String, Integer> visibility) {
        try {
            if (account == null) {
                throw new IllegalArgumentException("account is null");
            }
            // This uses the same split as the method above, with the visibility map as a fourth
            // typed argument before S.
            if (AndroidVersionCompat.isS()) {
                return (Boolean) RefHelper.callMethod(getService(), "addAccountExplicitlyWithVisibility",
                        account, password, extras, visibility, HostContext.getPackageName());
            } else {
                return (Boolean) RefHelper.callMethodNotAuto(getService(), "addAccountExplicitlyWithVisibility",
                        new Class<?>[]{Account.class, String.class, Bundle.class, Map.class}, account, password, extras, visibility);
            }
        } catch (Throwable e) {
            AppLogger.e(e);
        }
        return false;
    }

    /**
     * The user id comes from the helper, so this queries the calling user.
     */
    public Account[] getAccountsByType(String type) throws RemoteException {
        return getAccountsByTypeAsUser(type, UserIdHelper.getUserId());
    }

    public Account[] getAccountsByTypeAsUser(String accountType, int userId) throws RemoteException {
        try {
            // Q and later pass the op package name, and earlier releases pass the plain package
            // name.
            String packageName = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                    ? HostContext.getContext().getOpPackageName() : HostContext.getContext().getPackageName();
            return getService().getAccountsAsUser(accountType, userId, packageName);
        } catch (RemoteException e) {
            // On R and later the exception goes through rethrowFromSystemServer and whatever it
            // returns is thrown. Older releases rethrow the exception unchanged.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                throw e.rethrowFromSystemServer();
            } else {
                throw e;
            }
        }
    }
}
