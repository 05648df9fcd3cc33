package com.calvitia.sdk.server.virtualservice.accounts;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.AuthenticatorDescription;
import android.accounts.IAccountAuthenticator;
import android.accounts.IAccountAuthenticatorResponse;
import android.accounts.IAccountManagerResponse;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import com.calvitia.sdk.context.HostContext;
import com.calvitia.sdk.logger.AppLogger;
import com.calvitia.sdk.server.virtualservice.am.VirtualActivityManagerService;
import com.calvitia.sdk.server.virtualservice.pm.VirtualPackageManagerService;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The virtual apps' account store: accounts per user with their password, user data, auth tokens,
 * visibility and previous name, kept in the server's files dir. What needs the account type's
 * authenticator (adding, credentials, tokens that are not cached, features) is asked of the
 * authenticator service that a virtual package declares, bound through the virtual activity
 * manager. Calls without a user id act for user 0.
 */
class AccountManagerServiceBase {
    private static final String AUTHENTICATOR_ACTION = "android.accounts.AccountAuthenticator";
    private static final String AUTHENTICATOR_META_DATA = "android.accounts.AccountAuthenticator";
    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    private final StateListAnimator mListener;
    private final Map<TaskDescription, AccountRecord> mAccounts = new LinkedHashMap<>();
    private final File mFile;

    private static final class AccountRecord {
        String password;
        String previousName;
        final Map<String, String> userData = new HashMap<>();
        final Map<String, String> authTokens = new HashMap<>();
        final Map<String, Integer> visibility = new HashMap<>();
    }

    AccountManagerServiceBase(StateListAnimator listener) {
        mListener = listener;
        mFile = new File(HostContext.getContext().getFilesDir(), "lite_accounts.json");
        load();
    }

    // ---- the store ----

    private AccountRecord record(Account account, int userId) {
        return account == null ? null : mAccounts.get(new TaskDescription(account, userId));
    }

    private Account[] accounts(String type, int userId) {
        List<Account> list = new ArrayList<>();
        synchronized (mAccounts) {
            for (TaskDescription key : mAccounts.keySet()) {
                if (key.userId == userId && (type == null || type.equals(key.account.type))) {
                    list.add(key.account);
                }
            }
        }
        return list.toArray(new Account[0]);
    }

    private boolean addAccount(Account account, String password, Bundle extras, Map<String, Integer> visibility, int userId) {
        if (account == null) {
            return false;
        }
        synchronized (mAccounts) {
            TaskDescription key = new TaskDescription(account, userId);
            if (mAccounts.containsKey(key)) {
                return false;
            }
            AccountRecord record = new AccountRecord();
            record.password = password;
            if (extras != null) {
                for (String name : extras.keySet()) {
                    Object value = extras.get(name);
                    record.userData.put(name, value == null ? null : value.toString());
                }
            }
            if (visibility != null) {
                record.visibility.putAll(visibility);
            }
            mAccounts.put(key, record);
            save();
        }
        mListener.StateListAnimator(userId);
        return true;
    }

    private boolean removeAccount(Account account, int userId) {
        AccountRecord removed;
        synchronized (mAccounts) {
            removed = mAccounts.remove(new TaskDescription(account, userId));
            save();
        }
        if (removed == null) {
            return false;
        }
        mListener.ActionBar(account, null, userId);
        mListener.StateListAnimator(userId);
        return true;
    }

    private void edit(Account account, int userId, java.util.function.Consumer<AccountRecord> change) {
        synchronized (mAccounts) {
            AccountRecord record = record(account, userId);
            if (record == null) {
                return;
            }
            change.accept(record);
            save();
        }
    }

    private void load() {
        try {
            if (!mFile.exists()) {
                return;
            }
            JSONArray array = new JSONArray(new String(Files.readAllBytes(mFile.toPath()), StandardCharsets.UTF_8));
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.getJSONObject(i);
                AccountRecord record = new AccountRecord();
                record.password = item.optString("password", null);
                record.previousName = item.optString("previousName", null);
                readMap(item.optJSONObject("userData"), record.userData);
                readMap(item.optJSONObject("authTokens"), record.authTokens);
                JSONObject visibility = item.optJSONObject("visibility");
                if (visibility != null) {
                    for (java.util.Iterator<String> it = visibility.keys(); it.hasNext(); ) {
                        String name = it.next();
                        record.visibility.put(name, visibility.getInt(name));
                    }
                }
                mAccounts.put(new TaskDescription(new Account(item.getString("name"), item.getString("type")),
                        item.getInt("userId")), record);
            }
        } catch (Exception e) {
            AppLogger.e(e);
        }
    }

    private static void readMap(JSONObject object, Map<String, String> into) throws Exception {
        if (object != null) {
            for (java.util.Iterator<String> it = object.keys(); it.hasNext(); ) {
                String name = it.next();
                into.put(name, object.isNull(name) ? null : object.getString(name));
            }
        }
    }

    private void save() {
        try {
            JSONArray array = new JSONArray();
            for (Map.Entry<TaskDescription, AccountRecord> entry : mAccounts.entrySet()) {
                AccountRecord record = entry.getValue();
                array.put(new JSONObject()
                        .put("name", entry.getKey().account.name)
                        .put("type", entry.getKey().account.type)
                        .put("userId", entry.getKey().userId)
                        .put("password", record.password)
                        .put("previousName", record.previousName)
                        .put("userData", new JSONObject(record.userData))
                        .put("authTokens", new JSONObject(record.authTokens))
                        .put("visibility", new JSONObject(record.visibility)));
            }
            try (FileOutputStream out = new FileOutputStream(mFile)) {
                out.write(array.toString().getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            AppLogger.e(e);
        }
    }

    // ---- IAccountManager, in the order VirtualAccountManagerService calls them ----

    String StateListAnimator(Account account) {
        synchronized (mAccounts) {
            AccountRecord record = record(account, 0);
            return record == null ? null : record.password;
        }
    }

    String StateListAnimator(Account account, String key) {
        synchronized (mAccounts) {
            AccountRecord record = record(account, 0);
            return record == null ? null : record.userData.get(key);
        }
    }

    AuthenticatorDescription[] ActionBar(int userId) {
        List<AuthenticatorDescription> list = new ArrayList<>();
        for (ResolveInfo info : authenticatorServices(userId)) {
            String type = authenticatorType(info);
            if (type != null) {
                list.add(new AuthenticatorDescription(type, info.serviceInfo.packageName, 0, 0, 0, 0));
            }
        }
        return list.toArray(new AuthenticatorDescription[0]);
    }

    Account[] StateListAnimator(String type, String opPackageName) {
        return accounts(type, 0);
    }

    Account[] TaskDescription(String packageName, int uid, String opPackageName) {
        return accounts(null, 0);
    }

    Account[] StateListAnimator(String type, String packageName, String opPackageName) {
        return accounts(type, 0);
    }

    Account[] Application(String type, int userId, String opPackageName) {
        return accounts(type, userId);
    }

    void StateListAnimator(IAccountManagerResponse response, Account account, String[] features, String opPackageName) {
        new Session(response, account.type, 0) {
            @Override
            void run(IAccountAuthenticator authenticator) throws RemoteException {
                authenticator.hasFeatures(this, account, features);
            }
        }.bind();
    }

    void Activity(IAccountManagerResponse response, String type, String[] features, String opPackageName) {
        Account[] candidates = accounts(type, 0);
        if (features == null || features.length == 0) {
            Bundle result = new Bundle();
            result.putParcelableArray(AccountManager.KEY_ACCOUNTS, candidates);
            reply(response, result);
            return;
        }
        checkFeatures(response, type, features, candidates, 0, new ArrayList<>());
    }

    // Asks the authenticator about one account after another and answers with those that have all
    // the features.
    private void checkFeatures(IAccountManagerResponse response, String type, String[] features, Account[] candidates,
                               int index, List<Account> accepted) {
        if (index >= candidates.length) {
            Bundle result = new Bundle();
            result.putParcelableArray(AccountManager.KEY_ACCOUNTS, accepted.toArray(new Account[0]));
            reply(response, result);
            return;
        }
        new Session(response, type, 0) {
            @Override
            void run(IAccountAuthenticator authenticator) throws RemoteException {
                authenticator.hasFeatures(this, candidates[index], features);
            }

            @Override
            void onAuthenticatorResult(Bundle result) {
                if (result != null && result.getBoolean(AccountManager.KEY_BOOLEAN_RESULT, false)) {
                    accepted.add(candidates[index]);
                }
                checkFeatures(response, type, features, candidates, index + 1, accepted);
            }
        }.bind();
    }

    boolean StateListAnimator(Account account, String password, Bundle extras) {
        return addAccount(account, password, extras, null, 0);
    }

    void StateListAnimator(IAccountManagerResponse response, Account account, boolean expectedState) {
        ActionBar(response, account, expectedState, 0);
    }

    void ActionBar(IAccountManagerResponse response, Account account, boolean expectedState, int userId) {
        new Session(response, account.type, userId) {
            @Override
            void run(IAccountAuthenticator authenticator) throws RemoteException {
                authenticator.getAccountRemovalAllowed(this, account);
            }

            @Override
            void onAuthenticatorResult(Bundle result) {
                if (result != null && result.getBoolean(AccountManager.KEY_BOOLEAN_RESULT, false)) {
                    removeAccount(account, userId);
                }
                reply(response, result);
            }
        }.bind();
    }

    boolean TaskDescription(Account account) {
        return removeAccount(account, 0);
    }

    void ActionBar(String accountType, String authToken) {
        synchronized (mAccounts) {
            for (Map.Entry<TaskDescription, AccountRecord> entry : mAccounts.entrySet()) {
                if (entry.getKey().account.type.equals(accountType)) {
                    entry.getValue().authTokens.values().removeIf(token -> token != null && token.equals(authToken));
                }
            }
            save();
        }
    }

    String TaskDescription(Account account, String authTokenType) {
        synchronized (mAccounts) {
            AccountRecord record = record(account, 0);
            return record == null ? null : record.authTokens.get(authTokenType);
        }
    }

    void TaskDescription(Account account, String authTokenType, String authToken) {
        edit(account, 0, record -> record.authTokens.put(authTokenType, authToken));
    }

    void Activity(Account account, String password) {
        edit(account, 0, record -> {
            record.password = password;
            record.authTokens.clear();
        });
    }

    void Application(Account account) {
        Activity(account, null);
    }

    void StateListAnimator(Account account, String key, String value) {
        edit(account, 0, record -> record.userData.put(key, value));
    }

    void Application(IAccountManagerResponse response, Account account, String authTokenType, boolean notifyOnAuthFailure,
                      boolean expectActivityLaunch, Bundle options) {
        String cached = TaskDescription(account, authTokenType);
        if (cached != null) {
            Bundle result = new Bundle();
            result.putString(AccountManager.KEY_ACCOUNT_NAME, account.name);
            result.putString(AccountManager.KEY_ACCOUNT_TYPE, account.type);
            result.putString(AccountManager.KEY_AUTHTOKEN, cached);
            reply(response, result);
            return;
        }
        new Session(response, account.type, 0) {
            @Override
            void run(IAccountAuthenticator authenticator) throws RemoteException {
                authenticator.getAuthToken(this, account, authTokenType, options == null ? new Bundle() : options);
            }

            @Override
            void onAuthenticatorResult(Bundle result) {
                String token = result == null ? null : result.getString(AccountManager.KEY_AUTHTOKEN);
                if (token != null) {
                    TaskDescription(account, authTokenType, token);
                }
                reply(response, result);
            }
        }.bind();
    }

    void StateListAnimator(IAccountManagerResponse response, String accountType, String authTokenType, String[] requiredFeatures,
                           boolean expectActivityLaunch, Bundle options) {
        TaskDescription(response, accountType, authTokenType, requiredFeatures, expectActivityLaunch, options, 0);
    }

    void TaskDescription(IAccountManagerResponse response, String accountType, String authTokenType, String[] requiredFeatures,
                         boolean expectActivityLaunch, Bundle options, int userId) {
        new Session(response, accountType, userId) {
            @Override
            void run(IAccountAuthenticator authenticator) throws RemoteException {
                authenticator.addAccount(this, accountType, authTokenType, requiredFeatures, options == null ? new Bundle() : options);
            }
        }.bind();
    }

    void Application(IAccountManagerResponse response, Account account, String authTokenType, boolean expectActivityLaunch,
                     Bundle options) {
        new Session(response, account.type, 0) {
            @Override
            void run(IAccountAuthenticator authenticator) throws RemoteException {
                authenticator.updateCredentials(this, account, authTokenType, options);
            }
        }.bind();
    }

    void Activity(IAccountManagerResponse response, String accountType, boolean expectActivityLaunch) {
        new Session(response, accountType, 0) {
            @Override
            void run(IAccountAuthenticator authenticator) throws RemoteException {
                authenticator.editProperties(this, accountType);
            }
        }.bind();
    }

    void Activity(IAccountManagerResponse response, Account account, Bundle options, boolean expectActivityLaunch, int userId) {
        new Session(response, account.type, userId) {
            @Override
            void run(IAccountAuthenticator authenticator) throws RemoteException {
                authenticator.confirmCredentials(this, account, options);
            }
        }.bind();
    }

    boolean ActionBar(Account account) {
        synchronized (mAccounts) {
            return record(account, 0) != null;
        }
    }

    void TaskDescription(IAccountManagerResponse response, String accountType, String authTokenType) {
        new Session(response, accountType, 0) {
            @Override
            void run(IAccountAuthenticator authenticator) throws RemoteException {
                authenticator.getAuthTokenLabel(this, authTokenType);
            }
        }.bind();
    }

    void Application(IAccountManagerResponse response, Account account, String newName) {
        Account renamed = new Account(newName, account.type);
        boolean done;
        synchronized (mAccounts) {
            AccountRecord record = mAccounts.remove(new TaskDescription(account, 0));
            done = record != null && !mAccounts.containsKey(new TaskDescription(renamed, 0));
            if (record != null) {
                if (done) {
                    record.previousName = account.name;
                }
                mAccounts.put(new TaskDescription(done ? renamed : account, 0), record);
                save();
            }
        }
        Bundle result = new Bundle();
        if (done) {
            result.putString(AccountManager.KEY_ACCOUNT_NAME, renamed.name);
            result.putString(AccountManager.KEY_ACCOUNT_TYPE, renamed.type);
            mListener.StateListAnimator(0);
        }
        reply(response, result);
    }

    String LoaderManager(Account account) {
        synchronized (mAccounts) {
            AccountRecord record = record(account, 0);
            return record == null ? null : record.previousName;
        }
    }

    void Activity(IAccountManagerResponse response, String accountType, String authTokenType, String[] requiredFeatures,
                  boolean expectActivityLaunch, Bundle options) {
        new Session(response, accountType, 0) {
            @Override
            void run(IAccountAuthenticator authenticator) throws RemoteException {
                authenticator.startAddAccountSession(this, accountType, authTokenType, requiredFeatures, options);
            }
        }.bind();
    }

    void StateListAnimator(IAccountManagerResponse response, Account account, String authTokenType, boolean expectActivityLaunch,
                           Bundle options) {
        new Session(response, account.type, 0) {
            @Override
            void run(IAccountAuthenticator authenticator) throws RemoteException {
                authenticator.startUpdateCredentialsSession(this, account, authTokenType, options);
            }
        }.bind();
    }

    void ActionBar(IAccountManagerResponse response, Bundle sessionBundle, boolean expectActivityLaunch, Bundle appInfo, int userId) {
        String accountType = sessionBundle == null ? null : sessionBundle.getString(AccountManager.KEY_ACCOUNT_TYPE);
        new Session(response, accountType, userId) {
            @Override
            void run(IAccountAuthenticator authenticator) throws RemoteException {
                authenticator.finishSession(this, accountType, sessionBundle);
            }
        }.bind();
    }

    void TaskDescription(IAccountManagerResponse response, Account account, String statusToken) {
        new Session(response, account.type, 0) {
            @Override
            void run(IAccountAuthenticator authenticator) throws RemoteException {
                authenticator.isCredentialsUpdateSuggested(this, account, statusToken);
            }
        }.bind();
    }

    Map<String, Integer> Dialog(Account account) {
        synchronized (mAccounts) {
            AccountRecord record = record(account, 0);
            return record == null ? new HashMap<>() : new HashMap<>(record.visibility);
        }
    }

    boolean StateListAnimator(Account account, String password, Bundle extras, Map visibility) {
        return addAccount(account, password, extras, visibility, 0);
    }

    boolean Application(Account account, String packageName, int newVisibility) {
        synchronized (mAccounts) {
            if (record(account, 0) == null) {
                return false;
            }
        }
        edit(account, 0, record -> record.visibility.put(packageName, newVisibility));
        return true;
    }

    int Application(Account account, String packageName) {
        synchronized (mAccounts) {
            AccountRecord record = record(account, 0);
            if (record == null) {
                return AccountManager.VISIBILITY_NOT_VISIBLE;
            }
            Integer visibility = record.visibility.get(packageName);
            return visibility == null ? AccountManager.VISIBILITY_VISIBLE : visibility;
        }
    }

    Map<Account, Integer> Application(String packageName, String accountType) {
        Map<Account, Integer> result = new HashMap<>();
        for (Account account : accounts(accountType, 0)) {
            result.put(account, Application(account, packageName));
        }
        return result;
    }

    // Account listeners hear changes through the LOGIN_ACCOUNTS_CHANGED broadcast that the owner
    // sends; there is nothing to keep per listener.
    void StateListAnimator(String[] accountTypes, String opPackageName) {
    }

    void TaskDescription(String[] accountTypes, String opPackageName) {
    }

    TaskDescription[] TaskDescription(int[] userIds) {
        List<TaskDescription> list = new ArrayList<>();
        synchronized (mAccounts) {
            for (TaskDescription key : mAccounts.keySet()) {
                for (int userId : userIds) {
                    if (key.userId == userId) {
                        list.add(key);
                    }
                }
            }
        }
        return list.toArray(new TaskDescription[0]);
    }

    boolean StateListAnimator(String packageName) {
        for (ResolveInfo info : authenticatorServices(0)) {
            if (info.serviceInfo.packageName.equals(packageName)) {
                return true;
            }
        }
        return false;
    }

    // ---- authenticators ----

    private static List<ResolveInfo> authenticatorServices(int userId) {
        List<ResolveInfo> services = VirtualPackageManagerService.getDefault().queryIntentServicesInternal(
                new Intent(AUTHENTICATOR_ACTION), null, PackageManager.GET_META_DATA, userId);
        return services == null ? new ArrayList<>() : services;
    }

    // The account type that the service's authenticator XML declares, or null.
    private static String authenticatorType(ResolveInfo info) {
        try {
            if (info.serviceInfo.metaData == null) {
                return null;
            }
            int xmlId = info.serviceInfo.metaData.getInt(AUTHENTICATOR_META_DATA);
            Resources resources = VirtualPackageManagerService.getDefault().getPackageResources(info.serviceInfo.packageName);
            try (XmlResourceParser parser = resources.getXml(xmlId)) {
                while (parser.next() != XmlResourceParser.END_DOCUMENT) {
                    if (parser.getEventType() == XmlResourceParser.START_TAG) {
                        int resId = parser.getAttributeResourceValue(ANDROID_NS, "accountType", 0);
                        return resId != 0 ? resources.getString(resId) : parser.getAttributeValue(ANDROID_NS, "accountType");
                    }
                }
            }
        } catch (Exception e) {
            AppLogger.w(e);
        }
        return null;
    }

    private static void reply(IAccountManagerResponse response, Bundle result) {
        try {
            if (result == null) {
                response.onError(AccountManager.ERROR_CODE_INVALID_RESPONSE, "null bundle returned");
            } else {
                response.onResult(result);
            }
        } catch (RemoteException e) {
            AppLogger.w(e);
        }
    }

    /**
     * One request to the account type's authenticator: binds its service, runs the request with
     * itself as the authenticator's response, and hands the answer to the caller's response.
     */
    private abstract static class Session extends IAccountAuthenticatorResponse.Stub implements ServiceConnection {
        final IAccountManagerResponse mResponse;
        final String mAccountType;
        final int mUserId;

        Session(IAccountManagerResponse response, String accountType, int userId) {
            mResponse = response;
            mAccountType = accountType;
            mUserId = userId;
        }

        abstract void run(IAccountAuthenticator authenticator) throws RemoteException;

        void onAuthenticatorResult(Bundle result) {
            reply(mResponse, result);
        }

        void bind() {
            for (ResolveInfo info : authenticatorServices(mUserId)) {
                if (mAccountType != null && mAccountType.equals(authenticatorType(info))) {
                    Intent intent = new Intent(AUTHENTICATOR_ACTION);
                    intent.setComponent(new ComponentName(info.serviceInfo.packageName, info.serviceInfo.name));
                    if (VirtualActivityManagerService.getDefault().bindService(HostContext.getContext(), intent, this,
                            Context.BIND_AUTO_CREATE)) {
                        return;
                    }
                    break;
                }
            }
            onError(AccountManager.ERROR_CODE_BAD_ARGUMENTS, "no authenticator for account type " + mAccountType);
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            try {
                run(IAccountAuthenticator.Stub.asInterface(service));
            } catch (RemoteException e) {
                onError(AccountManager.ERROR_CODE_REMOTE_EXCEPTION, "remote exception");
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }

        private void unbind() {
            VirtualActivityManagerService.getDefault().unbindService(HostContext.getContext(), this);
        }

        @Override
        public void onResult(Bundle result) {
            unbind();
            onAuthenticatorResult(result);
        }

        @Override
        public void onRequestContinued() {
        }

        @Override
        public void onError(int errorCode, String errorMessage) {
            unbind();
            try {
                mResponse.onError(errorCode, errorMessage);
            } catch (RemoteException e) {
                AppLogger.w(e);
            }
        }
    }
}
