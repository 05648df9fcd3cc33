package com.calvitia.sdk.server.virtualservice.accounts;

import android.accounts.Account;

/**
 * Registered with VirtualAccountManagerService to hear about account changes.
 */
public interface AccountObserver {

    void onAccountChanged(int uid);

    void onAccountRemoved(Account account, String authTokenType, int uid);
}
