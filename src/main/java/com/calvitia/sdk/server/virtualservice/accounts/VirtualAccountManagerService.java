/*
 * Serves the account-manager binder interface inside the virtual environment by handing every
 * overridden call straight to one AccountManagerServiceBase instance, mBase. mBase is built with
 * an anonymous callback object. Its methods broadcast the accounts-changed intent, limit a checkin
 * broadcast to at most once per twelve hours, and pass change and removal events to registered
 * AccountObserver instances under the observers' lock. One process-wide instance is reached
 * through getDefault. The client-style addAccount overload at the end goes through an AccountAdder
 * bound back to this service instead.
 */
package com.calvitia.sdk.server.virtualservice.accounts;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.AccountManagerCallback;
import android.accounts.AccountManagerFuture;
import android.accounts.AuthenticatorDescription;
import android.accounts.IAccountManagerResponse;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;

import com.calvitia.sdk.logger.AppLogger;
import com.calvitia.sdk.server.customservice.config.ConfigurationManagerService;
import com.calvitia.sdk.server.virtualservice.am.VirtualActivityManagerService;
import com.calvitia.sdk.systemservice.accounts.AccountAdder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class VirtualAccountManagerService extends IAccountManager.Stub {
  
  private static VirtualAccountManagerService sInstance;
  /**
   * Shared between registerAccountObserver and the callbacks given to mBase; every read, add and
   * iteration of it shown here happens while holding this list's own monitor.
   */
  private final List<AccountObserver> mObservers = new ArrayList<>();
  /**
   * Reused for each client-style addAccount call; getApplication rebinds it to this service before
   * every use.
   */
  private AccountAdder mApplication = new AccountAdder();
  /**
   * The anonymous object handed to mBase carries account events back out of mBase: its methods
   * broadcast intents and notify mObservers. It also answers mBase's query for the configured
   * timeless account types.
   */
  private final AccountManagerServiceBase mBase = new AccountManagerServiceBase(new StateListAnimator() {
    // 12 h × 60 min × 60 s × 1000 ms gives 43,200,000 ms; the product also fits in int range, and
    // the L suffix makes the final value a long.
    private static final long CHECKIN_INTERVAL_MS = 12 * 60 * 60 * 1000L;
    
    // Starts at 0, so the first account change after construction always passes the interval
    // check, because current epoch time is far more than 12 hours past 0.
    private long mLastCheckinTime = 0L;
    
    // Runs on an account change for uid in a fixed order: first the accounts-changed broadcast,
    // then the throttled checkin, then observer notification under the list lock.
    @Override
    public void StateListAnimator(int uid) {
      Intent intent = new Intent(AccountManager.LOGIN_ACCOUNTS_CHANGED_ACTION);
      VirtualActivityManagerService.getDefault().sendBroadcast(intent);
      
      maybeRequestCheckin(uid);
      
      synchronized (mObservers) {
        // The catch wraps the whole loop, so a Throwable from an observer is logged here and ends
        // that pass instead of reaching whoever invoked this callback.
        try {
          for (AccountObserver observer : mObservers) {
            observer.onAccountChanged(uid);
          }
        } catch (Throwable e) {
          AppLogger.w(e);
        }
      }
    }
    
    // Forwards a removal event to observers with the same locking and logging as the change
    // callback; unlike that callback, it sends no broadcast.
    @Override
    public void ActionBar(Account account, String authTokenType, int uid) {
      synchronized (mObservers) {
        try {
          for (AccountObserver observer : mObservers) {
            observer.onAccountRemoved(account, authTokenType, uid);
          }
        } catch (Throwable e) {
          AppLogger.w(e);
        }
      }
    }
    
    // Reads the timeless account types from the current configuration each time mBase asks;
    // nothing is cached in this object.
    @Override
    public List<String> StateListAnimator() {
      return ConfigurationManagerService.getDefault().getConfiguration().getTimelessAccountTypes();
    }
    
    // Requests a checkin at most once per interval.
    private void maybeRequestCheckin(int uid) {
      long currentTimeMillis = System.currentTimeMillis();
      // With mLastCheckinTime at T, a change at T plus 1 hour gives a gap of 3,600,000, not above
      // 43,200,000, so nothing is sent. At T plus 13 hours the gap is 46,800,000, so the broadcast
      // goes out and T moves forward. Math.abs also lets a clock set back by more than 12 hours
      // trigger a checkin.
      if (Math.abs(currentTimeMillis - mLastCheckinTime) > CHECKIN_INTERVAL_MS) {
        mLastCheckinTime = currentTimeMillis;
        
        // The time was recorded before this send, so a send that throws still counts against the
        // interval.
        Intent intent = new Intent("android.server.checkin.CHECKIN_NOW");
        VirtualActivityManagerService.getDefault().sendBroadcast(intent);
      }
    }
    
  });
  
  /**
   * Lazily creates the single instance under the class lock, so concurrent first callers end up
   * sharing one object.
   */
  public static VirtualAccountManagerService getDefault() {
    synchronized (VirtualAccountManagerService.class) {
      if (sInstance == null) {
        sInstance = new VirtualAccountManagerService();
      }
    }
    return sInstance;
  }
  
  /**
   * Rebinds the adder to this service on every call before handing it out, so the adder always
   * works against this instance.
   */
  private AccountAdder getApplication() {
    mApplication.setAccountManager(this);
    return mApplication;
  }
  
  /**
   * Skips an observer already present by equals, so one observer is not added twice. Registration
   * waits while a notification pass holds the same lock.
   */
  public void registerAccountObserver(AccountObserver observer) {
    synchronized (mObservers) {
      if (!mObservers.contains(observer)) {
        mObservers.add(observer);
      }
    }
  }
  
  /**
   * Each override below delegates to an mBase overload picked only by argument types, since many
   * share names such as StateListAnimator or TaskDescription. Changing a parameter type here can
   * silently bind a different mBase method.
   */
  @Override
  public String getPassword(Account account) {
    return mBase.StateListAnimator(account);
  }
  
  @Override
  public String getUserData(Account account, String key) {
    return mBase.StateListAnimator(account, key);
  }
  
  @Override
  public AuthenticatorDescription[] getAuthenticatorTypes(int userId) {
    return mBase.ActionBar(userId);
  }
  
  @Override
  public Account[] getAccounts(String type, String opPackageName) {
    return mBase.StateListAnimator(type, opPackageName);
  }
  
  @Override
  public Account[] getAccountsForPackage(String packageName, int uid, String opPackageName) {
    return mBase.TaskDescription(packageName, uid, opPackageName);
  }
  
  @Override
  public Account[] getAccountsByTypeForPackage(String type, String packageName, String opPackageName) throws RemoteException {
    return mBase.StateListAnimator(type, packageName, opPackageName);
  }
  
  @Override
  public Account[] getAccountsAsUser(String type, int userId, String opPackageName) throws RemoteException {
    return mBase.Application(type, userId, opPackageName);
  }
  
  @Override
  public void hasFeatures(IAccountManagerResponse response, Account account, String[] features, String opPackageName) throws RemoteException {
    mBase.StateListAnimator(response, account, features, opPackageName);
  }
  
  @Override
  public void getAccountsByFeatures(IAccountManagerResponse response, String type, String[] features, String opPackageName) throws RemoteException {
    mBase.Activity(response, type, features, opPackageName);
  }
  
  @Override
  public boolean addAccountExplicitly(Account account, String password, Bundle extras) throws RemoteException {
    return mBase.StateListAnimator(account, password, extras);
  }
  
  @Override
  public void removeAccount(IAccountManagerResponse response, Account account, boolean expectedState) throws RemoteException {
    mBase.StateListAnimator(response, account, expectedState);
  }
  
  @Override
  public void removeAccountAsUser(IAccountManagerResponse response, Account account, boolean expectedState, int userId) throws RemoteException {
    mBase.ActionBar(response, account, expectedState, userId);
  }
  
  @Override
  public boolean removeAccountExplicitly(Account account) {
    return mBase.TaskDescription(account);
  }
  
  @Override
  public void invalidateAuthToken(String accountType, String authToken) {
    mBase.ActionBar(accountType, authToken);
  }
  
  @Override
  public String peekAuthToken(Account account, String authTokenType) {
    return mBase.TaskDescription(account, authTokenType);
  }
  
  @Override
  public void setAuthToken(Account account, String authTokenType, String authToken) {
    mBase.TaskDescription(account, authTokenType, authToken);
  }
  
  @Override
  public void setPassword(Account account, String password) throws RemoteException {
    mBase.Activity(account, password);
  }
  
  @Override
  public void clearPassword(Account account) throws RemoteException {
    mBase.Application(account);
  }
  
  @Override
  public void setUserData(Account account, String key, String value) throws RemoteException {
    mBase.StateListAnimator(account, key, value);
  }
  
  @Override
  public void getAuthToken(IAccountManagerResponse response, Account account, String authTokenType, boolean notifyOnAuthFailure, boolean expectActivityLaunch, Bundle options) throws RemoteException {
    mBase.Application(response, account, authTokenType, notifyOnAuthFailure, expectActivityLaunch, options);
  }
  
  @Override
  public void addAccount(IAccountManagerResponse response, String accountType, String authTokenType, String[] requiredFeatures, boolean expectActivityLaunch, Bundle options) {
    mBase.StateListAnimator(response, accountType, authTokenType, requiredFeatures, expectActivityLaunch, options);
  }
  
  @Override
  public void addAccountAsUser(IAccountManagerResponse response, String accountType, String authTokenType, String[] requiredFeatures, boolean expectActivityLaunch, Bundle options, int userId) throws RemoteException {
    mBase.TaskDescription(response, accountType, authTokenType, requiredFeatures, expectActivityLaunch, options, userId);
  }
  
  @Override
  public void updateCredentials(IAccountManagerResponse response, Account account, String authTokenType, boolean expectActivityLaunch, Bundle options) throws RemoteException {
    mBase.Application(response, account, authTokenType, expectActivityLaunch, options);
  }
  
  @Override
  public void editProperties(IAccountManagerResponse response, String accountType, boolean expectActivityLaunch) throws RemoteException {
    mBase.Activity(response, accountType, expectActivityLaunch);
  }
  
  @Override
  public void confirmCredentialsAsUser(IAccountManagerResponse response, Account account, Bundle options, boolean expectActivityLaunch, int userId) throws RemoteException {
    mBase.Activity(response, account, options, expectActivityLaunch, userId);
  }
  
  @Override
  public boolean accountAuthenticated(Account account) throws RemoteException {
    return mBase.ActionBar(account);
  }
  
  @Override
  public void getAuthTokenLabel(IAccountManagerResponse response, String accountType, String authTokenType) throws RemoteException {
    mBase.TaskDescription(response, accountType, authTokenType);
  }
  
  @Override
  public void renameAccount(IAccountManagerResponse response, Account account, String newName) throws RemoteException {
    mBase.Application(response, account, newName);
  }
  
  @Override
  public String getPreviousName(Account account) throws RemoteException {
    return mBase.LoaderManager(account);
  }
  
  @Override
  public void startAddAccountSession(IAccountManagerResponse response, String accountType, String authTokenType, String[] requiredFeatures, boolean expectActivityLaunch, Bundle options) throws RemoteException {
    mBase.Activity(response, accountType, authTokenType, requiredFeatures, expectActivityLaunch, options);
  }
  
  @Override
  public void startUpdateCredentialsSession(IAccountManagerResponse response, Account account, String authTokenType, boolean expectActivityLaunch, Bundle options) throws RemoteException {
    mBase.StateListAnimator(response, account, authTokenType, expectActivityLaunch, options);
  }
  
  @Override
  public void finishSessionAsUser(IAccountManagerResponse response, Bundle sessionBundle, boolean expectActivityLaunch, Bundle appInfo, int userId) throws RemoteException {
    mBase.ActionBar(response, sessionBundle, expectActivityLaunch, appInfo, userId);
  }
  
  @Override
  public void isCredentialsUpdateSuggested(IAccountManagerResponse response, Account account, String statusToken) throws RemoteException {
    mBase.TaskDescription(response, account, statusToken);
  }
  
  @Override
  public Map getPackagesAndVisibilityForAccount(Account account) throws RemoteException {
    return mBase.Dialog(account);
  }
  
  @Override
  public boolean addAccountExplicitlyWithVisibility(Account account, String password, Bundle extras, Map visibility) throws RemoteException {
    return mBase.StateListAnimator(account, password, extras, visibility);
  }
  
  @Override
  public boolean setAccountVisibility(Account a, String packageName, int newVisibility) {
    return mBase.Application(a, packageName, newVisibility);
  }
  
  @Override
  public int getAccountVisibility(Account a, String packageName) {
    return mBase.Application(a, packageName);
  }
  
  @Override
  public Map getAccountsAndVisibilityForPackage(String packageName, String accountType) {
    return mBase.Application(packageName, accountType);
  }
  
  @Override
  public void registerAccountListener(String[] accountTypes, String opPackageName) throws RemoteException {
    mBase.StateListAnimator(accountTypes, opPackageName);
  }
  
  @Override
  public void unregisterAccountListener(String[] accountTypes, String opPackageName) throws RemoteException {
    mBase.TaskDescription(accountTypes, opPackageName);
  }
  
  /**
   * Not an interface override; gives local callers the result of mBase.TaskDescription for a
   * one-element array containing 0.
   */
  public TaskDescription[] getAllAccounts() {
    return mBase.TaskDescription(new int[]{0});
  }
  
  @Override
  public boolean isMyVisibleAccountType(String packageName) {
    return mBase.StateListAnimator(packageName);
  }
  
  /**
   * Client-style counterpart to the binder addAccount above. It returns a future and takes an
   * activity, callback and handler, and it runs through the AccountAdder from getApplication
   * rather than calling mBase directly.
   */
  public AccountManagerFuture<Bundle> addAccount(String accountType, String authTokenType, String[] requiredFeatures, Bundle addAccountOptions, Activity activity, AccountManagerCallback<Bundle> callback, Handler handler) {
    return getApplication().addAccount(accountType, authTokenType, requiredFeatures, addAccountOptions, activity, callback, handler);
  }
}
