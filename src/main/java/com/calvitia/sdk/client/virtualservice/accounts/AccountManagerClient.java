/*
 * Forwards account operations (passwords, user data, auth tokens, adding and removing accounts,
 * sessions, visibility and listeners) to an IAccountManager, cast from the inherited getService()
 * and built from a binder through IAccountManager.Stub in asInterface. One lazily created instance
 * is shared, and it owns one AccountAdder. getSystemService() points that adder at the current
 * service before handing it out, and addAccount and startAddAccount go through the adder instead
 * of calling the service directly. The methods that call the service directly catch any Exception,
 * log it through AppLogger and return a fallback: null, false, 0, an empty array, or nothing for
 * void methods. A remote failure therefore never reaches their callers as an exception.
 */
package com.calvitia.sdk.client.virtualservice.accounts;

import android.accounts.Account;
import android.accounts.AccountManagerCallback;
import android.accounts.AccountManagerFuture;
import android.accounts.AuthenticatorDescription;
import android.accounts.IAccountManagerResponse;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;

import com.calvitia.sdk.client.VirtualClient;
import com.calvitia.sdk.client.virtualservice.Application;
import com.calvitia.sdk.logger.AppLogger;
import com.calvitia.sdk.proxy.FragmentManager;
import com.calvitia.sdk.server.virtualservice.accounts.IAccountManager;

import java.util.Map;

/**
 * Client-side wrapper over the "account" service. Most methods cast getService() to
 * IAccountManager and forward their arguments unchanged.
 */
public class AccountManagerClient extends Application {

    /**
     * The one shared client, created on the first getInstance call and reused after that.
     */
    private static AccountManagerClient instance;

    /**
     * The null check and the construction both run under the class lock, so two threads making the
     * first call together still get a single instance and a single AccountAdder.
     */
    public static AccountManagerClient getInstance() {
        synchronized (AccountManagerClient.class) {
            if (instance == null) {
                instance = new AccountManagerClient();
            }
        }
        return instance;
    }

    /**
     * Created once in the constructor and never replaced. Only its account manager changes, and it
     * is set again on every getSystemService call.
     */
    private final com.calvitia.sdk.systemservice.accounts.AccountAdder systemService;

    /**
     * Key under which addAccount writes the virtual client's package name into the options bundle
     * before handing it to the AccountAdder.
     */
    public static final String KEY_ANDROID_PACKAGE_NAME = "androidPackageName";
    public static final int MODE_DEFAULT = 0;

    private AccountManagerClient() {
        super("account");
        systemService = new com.calvitia.sdk.systemservice.accounts.AccountAdder();
    }

    @Override
    public IInterface asInterface(IBinder binder) {
        // Delegates to asAccountManager, so both entry points turn a binder into the same
        // IAccountManager proxy.
        return asAccountManager(binder);
    }

    public IAccountManager asAccountManager(IBinder binder) {
        return IAccountManager.Stub.asInterface(binder);
    }

    /**
     * The current getService() result is set on the shared adder on every call, so the adder works
     * against the service as it is now. Code that keeps the returned adder and calls it later
     * skips this refresh.
     */
    public com.calvitia.sdk.systemservice.accounts.AccountAdder getSystemService() {
        systemService.setAccountManager((IAccountManager) getService());
        return systemService;
    }

    /**
     * A null return can come from the service itself or from a caught failure, and the caller
     * can't tell the two apart.
     */
    public String getPassword(final Account account) {
        try {
            return ((IAccountManager) getService()).getPassword(account);
        } catch (Exception e) {
            AppLogger.e(e);
        }
        return null;
    }

    /**
     * Like getPassword, this returns null both for a missing key and for a failed call.
     */
    public String getUserData(final Account account, final String key) {
        try {
            return ((IAccountManager) getService()).getUserData(account, key);
        } catch (Exception e) {
            AppLogger.e(e);
        }
        return null;
    }

    /**
     * The value from FragmentManager.ActionBar() is passed as the extra argument. On failure this
     * returns an empty array rather than null, so callers can loop over the result without a
     * check.
     */
    public AuthenticatorDescription[] getAuthenticatorTypes() {
        try {
            return ((IAccountManager) getService()).getAuthenticatorTypes(FragmentManager.ActionBar());
        } catch (Exception e) {
            AppLogger.e(e);
        }
        return new AuthenticatorDescription[0];
    }

    /**
     * Returns an empty array, not null, when the call fails.
     */
    public Account[] getAccounts(String type, String opPackageName) {
        try {
            return ((IAccountManager) getService()).getAccounts(type, opPackageName);
        } catch (Exception e) {
            AppLogger.e(e);
        }
        return new Account[0];
    }

    /**
     * Uses the virtual client's package name as opPackageName. For example,
     * getAccounts("com.example") becomes getAccounts("com.example", <virtual client package>).
     */
    public Account[] getAccounts(String accountType) {
        return getAccounts(accountType, VirtualClient.getInst().getVirtualClientPkgName());
    }

    /**
     * The answer arrives later on response. If the call itself throws, the exception is only
     * logged, and nothing in this method reports the failure to response.
     */
    public void hasFeatures(IAccountManagerResponse response,
                            Account account, String[] features, String opPackageName) {
        try {
            ((IAccountManager) getService()).hasFeatures(response, account, features, opPackageName);
        } catch (Exception e) {
            AppLogger.e(e);
        }
    }

    /**
     * As with hasFeatures, the result comes through response, and a failing call is only logged
     * without any reply on response.
     */
    public void getAccountsByFeatures(IAccountManagerResponse response,
                                      String type, String[] features, String opPackageName) {
        try {
            ((IAccountManager) getService()).getAccountsByFeatures(response, type, features, opPackageName);
        } catch (Exception e) {
            AppLogger.e(e);
        }
    }

    /**
     * false covers both a refusal by the service and a caught failure.
     */
    public boolean addAccountExplicitly(Account account, String password,
                                        Bundle extras) {
        try {
            return ((IAccountManager) getService()).addAccountExplicitly(account, password, extras);
        } catch (Exception e) {
            AppLogger.e(e);
        }
        return false;
    }

    /**
     * The outcome is reported through response. A failure to make the call is only logged.
     */
    public void removeAccount(IAccountManagerResponse response, Account account, boolean expectActivityLaunch) {
        try {
            ((IAccountManager) getService()).removeAccount(response, account, expectActivityLaunch);
        } catch (Exception e) {
            AppLogger.e(e);
        }
    }

    /**
     * false on failure, the same value as an unsuccessful removal.
     */
    public boolean removeAccountExplicitly(Account account) {
        try {
            return ((IAccountManager) getService()).removeAccountExplicitly(account);
        } catch (Exception e) {
            AppLogger.e(e);
        }
        return false;
    }

    /**
     * Failures are logged and swallowed, so the caller gets no sign that the token was left in
     * place.
     */
    public void invalidateAuthToken(String accountType, String authToken) {
        try {
            ((IAccountManager) getService()).invalidateAuthToken(accountType, authToken);
        } catch (Exception e) {
            AppLogger.e(e);
        }
    }

    /**
     * null means either that no token is cached or that the call failed.
     */
    public String peekAuthToken(Account account, String authTokenType) {
        try {
            return ((IAccountManager) getService()).peekAuthToken(account, authTokenType);
        } catch (Exception e) {
            AppLogger.e(e);
        }
        return null;
    }

    /**
     * setAuthToken, setPassword, clearPassword and setUserData all return nothing and swallow
     * failures, so a failed write is visible only in the log.
     */
    public void setAuthToken(Account account, String authTokenType, String authToken) {
        try {
            ((IAccountManager) getService()).setAuthToken(account, authTokenType, authToken);
        } catch (Exception e) {
            AppLogger.e(e);
        }
    }

    public void setPassword(Account account, String password) {
        try {
            ((IAccountManager) getService()).setPassword(account, password);
        } catch (Exception e) {
            AppLogger.e(e);
        }
    }

    public void clearPassword(Account account) {
        try {
            ((IAccountManager) getService()).clearPassword(account);
        } catch (Exception e) {
            AppLogger.e(e);
        }
    }

    public void setUserData(Account account, String key, String value) {
        try {
            ((IAccountManager) getService()).setUserData(account, key, value);
        } catch (Exception e) {
            AppLogger.e(e);
        }
    }

    /**
     * All six arguments are forwarded in the same order. The token or an intent comes back through
     * response.
     */
    public void getAuthToken(IAccountManagerResponse response,
                             final Account account, final String authTokenType, final boolean notifyAuthFailure,
                             boolean expectActivityLaunch, final Bundle options) {
        try {
            ((IAccountManager) getService()).getAuthToken(response, account, authTokenType, notifyAuthFailure, expectActivityLaunch, options);

        } catch (Exception e) {
            AppLogger.e(e);
        }
    }

    /**
     * Example: with mOptions null and VirtualClient initialised, a new Bundle is made and given
     * androidPackageName set to the virtual client's package, then passed to
     * AccountAdder.addAccount. A non-null mOptions from the caller is changed in place.
     */
    public AccountManagerFuture<Bundle> addAccount(
            String accountType,
            String authTokenType,
            String[] requiredFeatures,
            Bundle mOptions,
            final Activity activity,
            final AccountManagerCallback<Bundle> callback,
            final Handler handler) {
        // Replaced so there is always a bundle to write the package name into.
        if (mOptions == null) {
            mOptions = new Bundle();
        }
        // The package name is added only once VirtualClient reports it has been initialised.
        // Before that, the options go through unchanged.
        if (VirtualClient.getInst().hasInit()) {
            mOptions.putString(KEY_ANDROID_PACKAGE_NAME, VirtualClient.getInst().getVirtualClientPkgName());
        }
        // There is no try/catch here, so any exception from the adder reaches the caller, unlike
        // the methods that call the service directly.
        return getSystemService().addAccount(
                accountType, authTokenType,
                requiredFeatures, mOptions, activity, callback, handler);
    }

    public void startAddAccount(IAccountManagerResponse response, String accountType, String authTokenType, String[] requiredFeatures, boolean expectActivityLaunch, Bundle optionsIn) {

        // Goes through AccountAdder.doAddAccount. optionsIn is passed as given, without the
        // package-name entry that addAccount adds.
        getSystemService().doAddAccount(
                response, accountType, authTokenType,
                requiredFeatures, expectActivityLaunch, optionsIn);
    }

    /**
     * Results and any intent come back through response. A failing call is only logged.
     */
    public void updateCredentials(IAccountManagerResponse response, Account account, String authTokenType, boolean expectActivityLaunch, final Bundle loginOptions) {
        try {
            ((IAccountManager) getService()).updateCredentials(response, account, authTokenType, expectActivityLaunch, loginOptions);
        } catch (Exception e) {
            AppLogger.e(e);
        }
    }

    public void editProperties(IAccountManagerResponse response, final String accountType, boolean expectActivityLaunch) {
        try {
            ((IAccountManager) getService()).editProperties(response, accountType, expectActivityLaunch);
        } catch (Exception e) {
            AppLogger.e(e);
        }
    }

    /**
     * Calls the service's confirmCredentialsAsUser and passes the FragmentManager.ActionBar()
     * value as the last argument.
     */
    public void confirmCredentials(IAccountManagerResponse response, final Account account, final Bundle options, final boolean expectActivityLaunch) {
        try {
            ((IAccountManager) getService()).confirmCredentialsAsUser(response, account, options, expectActivityLaunch, FragmentManager.ActionBar());
        } catch (Exception e) {
            AppLogger.e(e);
        }
    }

    /**
     * false on failure, the same value as a "not authenticated" answer.
     */
    public boolean accountAuthenticated(final Account account) {
        try {
            return ((IAccountManager) getService()).accountAuthenticated(account);
        } catch (Exception e) {
            AppLogger.e(e);
        }
        return false;
    }

    public void getAuthTokenLabel(IAccountManagerResponse response, final String accountType, final String authTokenType) {
        try {
            ((IAccountManager) getService()).getAuthTokenLabel(response, accountType, authTokenType);
        } catch (Exception e) {
            AppLogger.e(e);
        }
    }

    public void renameAccount(IAccountManagerResponse response, Account account, String newName) {
        try {
            ((IAccountManager) getService()).renameAccount(response, account, newName);
        } catch (Exception e) {
            AppLogger.e(e);
        }
    }

    /**
     * null can mean either that no earlier name exists or that the call failed.
     */
    public String getPreviousName(Account account) {
        try {
            return ((IAccountManager) getService()).getPreviousName(account);
        } catch (Exception e) {
            AppLogger.e(e);
        }
        return null;
    }

    public void startAddAccountSession(IAccountManagerResponse response, String accountType, String authTokenType, String[] requiredFeatures, boolean expectActivityLaunch, Bundle optionsIn) {
        try {
            ((IAccountManager) getService()).startAddAccountSession(response, accountType, authTokenType, requiredFeatures, expectActivityLaunch, optionsIn);
        } catch (Exception e) {
            AppLogger.e(e);
        }
    }

    public void startUpdateCredentialsSession(IAccountManagerResponse response, Account account, final String authTokenType, boolean expectActivityLaunch, Bundle optionsIn) {
        try {
            ((IAccountManager) getService()).startUpdateCredentialsSession(response, account, authTokenType, expectActivityLaunch, optionsIn);
        } catch (Exception e) {
            AppLogger.e(e);
        }
    }

    public void finishSession(IAccountManagerResponse response, Bundle sessionBundle, boolean expectActivityLaunch, Bundle appInfo) {
        // Fills the userId parameter of finishSessionAsUser with the value from
        // FragmentManager.ActionBar().
        finishSessionAsUser(response, sessionBundle, expectActivityLaunch, appInfo, FragmentManager.ActionBar());
    }

    public void finishSessionAsUser(IAccountManagerResponse response, Bundle sessionBundle, boolean expectActivityLaunch, Bundle appInfo, int userId) {
        try {
            ((IAccountManager) getService()).finishSessionAsUser(response, sessionBundle, expectActivityLaunch, appInfo, userId);
        } catch (Exception e) {
            AppLogger.e(e);
        }
    }

    public void isCredentialsUpdateSuggested(IAccountManagerResponse response, Account account, String statusToken) {
        try {
            ((IAccountManager) getService()).isCredentialsUpdateSuggested(response, account, statusToken);
        } catch (Exception e) {
            AppLogger.e(e);
        }
    }

    /**
     * Returns null, not an empty map, on failure, so callers must check for null before iterating.
     */
    public Map<String, Integer> getPackagesAndVisibility(Account account) {
        try {
            return ((IAccountManager) getService()).getPackagesAndVisibilityForAccount(account);
        } catch (Exception e) {
            AppLogger.e(e);
        }
        return null;
    }

    /**
     * Forwards the raw Map as given. false covers both a refusal and a caught failure.
     */
    public boolean addAccountExplicitlyWithVisibility(Account account, String password, Bundle extras, Map visibility) {
        try {
            return ((IAccountManager) getService()).addAccountExplicitlyWithVisibility(account, password, extras, visibility);
        } catch (Exception e) {
            AppLogger.e(e);
        }
        return false;
    }

    public boolean setAccountVisibility(Account account, String packageName, int newVisibility) {
        try {
            return ((IAccountManager) getService()).setAccountVisibility(account, packageName, newVisibility);
        } catch (Exception e) {
            AppLogger.e(e);
        }
        return false;
    }

    /**
     * 0 on failure, which the caller can't tell apart from a service that really returned 0.
     */
    public int getAccountVisibility(Account account, String packageName) {
        try {
            return ((IAccountManager) getService()).getAccountVisibility(account, packageName);
        } catch (Exception e) {
            AppLogger.e(e);
        }
        return 0;
    }

    /**
     * null on failure, like getPackagesAndVisibility.
     */
    public Map<Account, Integer> getAccountsAndVisibilityForPackage(String packageName, String accountType) {
        try {
            return ((IAccountManager) getService()).getAccountsAndVisibilityForPackage(packageName, accountType);
        } catch (Exception e) {
            AppLogger.e(e);
        }
        return null;
    }

    /**
     * Pairs with unregisterAccountListener, which takes the same types and package. Failures in
     * either are only logged.
     */
    public void registerAccountListener(String[] accountTypes, String opPackageName) {
        try {
            ((IAccountManager) getService()).registerAccountListener(accountTypes, opPackageName);
        } catch (Exception e) {
            AppLogger.e(e);
        }
    }

    public void unregisterAccountListener(String[] accountTypes, String opPackageName) {
        try {
            ((IAccountManager) getService()).unregisterAccountListener(accountTypes, opPackageName);
        } catch (Exception e) {
            AppLogger.e(e);
        }
    }

    /**
     * false on failure, the same as a "not visible" answer.
     */
    public boolean isMyVisibleAccountType(String accountType) {
        try {
            return ((IAccountManager) getService()).isMyVisibleAccountType(accountType);
        } catch (Exception e) {
            AppLogger.e(e);
        }
        return false;
    }
}
