/*
 * Turns an addAccount request into an AmsTask future whose doRequest forwards the arguments to the
 * IAccountManager set via setManager. Failures from that service are reported to the task's
 * response as ERROR_CODE_REMOTE_EXCEPTION instead of being thrown.
 */
package com.calvitia.sdk.systemservice.accounts;

import android.accounts.AccountManager;
import android.accounts.AccountManagerCallback;
import android.accounts.AccountManagerFuture;
import android.accounts.IAccountManagerResponse;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;

import com.calvitia.sdk.logger.AppLogger;
import com.calvitia.sdk.server.virtualservice.accounts.IAccountManager;

public class AccountManagerProxy {

    private IAccountManager service;

    /**
     * Must be called before any request runs; otherwise the service call throws
     * NullPointerException, which doAddAccount reports as an error.
     */
    public void setManager(IAccountManager manager) {
        this.service = manager;
    }

     public AccountManagerFuture<Bundle> addAccount(final String accountType,
                                                    final String authTokenType, final String[] requiredFeatures,
                                                    final Bundle addAccountOptions, final Activity activity,
                                                    AccountManagerCallback<Bundle> callback, Handler handler) {
        if (accountType == null)
            throw new IllegalArgumentException("accountType is null");
        // Copies the caller's options into a fresh Bundle, so changes the caller makes after this
        // call do not reach the request, and a null argument becomes an empty bundle.
        final Bundle options = new Bundle();
        if (addAccountOptions != null) options.putAll(addAccountOptions);

        return new AmsTask(activity, handler, callback) {
            @Override
            public void doRequest() throws RemoteException {
                // activity != null is passed as activityForResult, so without an activity the
                // request asks for no UI to be launched for a result.
                doAddAccount(response, accountType, authTokenType, requiredFeatures,
                        activity != null, options);
            }
        }.start();
    }

    /**
     * Exceptions are logged and not rethrown; they are reported through the response instead, so
     * the future always completes.
     */
    public void doAddAccount(IAccountManagerResponse response, String accountType, String authTokenType, String[] requiredFeatures, boolean activityForResult, Bundle options) {
        try {
            service.addAccount(response, accountType, authTokenType, requiredFeatures, activityForResult, options);
        } catch (Exception e) {
            AppLogger.e(e);
            try {
                // If reporting the error also fails, that RemoteException is only logged.
                response.onError(AccountManager.ERROR_CODE_REMOTE_EXCEPTION, e.toString());
            } catch (RemoteException re) {
                AppLogger.e(re);
            }
        }
    }
}
