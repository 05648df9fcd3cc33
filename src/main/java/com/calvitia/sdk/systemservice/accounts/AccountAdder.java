/*
 * Starts an add-account request and returns a future for its result. addAccount validates and
 * copies the options, then starts an AmsTask whose doRequest forwards to doAddAccount with the
 * task's response stub. The stub later completes the future from the manager's callbacks.
 * setAccountManager must be called before addAccount, since doAddAccount calls straight through
 * the stored manager.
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

public class AccountAdder{
    private IAccountManager accountManager;
    public void setAccountManager(IAccountManager manager){
        this.accountManager = manager;
    }
    public AccountManagerFuture<Bundle> addAccount(String accountType, String authTokenType, String[] features, Bundle options, Activity activity, AccountManagerCallback<Bundle> callback, Handler handler){
        if(accountType==null){
            throw new IllegalArgumentException("accountType is null");
        }
        // The copy decouples the request from later edits to the caller's bundle, turns a null
        // options argument into an empty bundle, and is reused if the task repeats doRequest on a
        // retry.
        Bundle optionsCopy=new Bundle();
        if(options!=null){
            optionsCopy.putAll(options);
        }
        return new AmsTask(activity,handler,callback){
            @Override
            public void doRequest() throws RemoteException{
                // expectActivity is true only when the caller passed an activity, since only then
                // can AmsTask launch an intent returned by the service.
                AccountAdder.this.doAddAccount(this.response,accountType,authTokenType,features,this.activity!=null,optionsCopy);
            }
        }.start();
    }
    /**
     * Any exception from the call, including a NullPointerException when no manager was set, is
     * logged and reported through response.onError with the remote-exception code, so the future
     * still completes.
     */
    public void doAddAccount(IAccountManagerResponse response, String accountType, String authTokenType, String[] features, boolean expectActivity, Bundle options) {
        try {
            accountManager.addAccount(response, accountType, authTokenType, features, expectActivity, options);
        } catch (Exception e) {
            AppLogger.e(e);
            try {
                response.onError(AccountManager.ERROR_CODE_REMOTE_EXCEPTION, e.toString());
            } catch (RemoteException re) {
                AppLogger.e(re);
            }
        }
    }
}
