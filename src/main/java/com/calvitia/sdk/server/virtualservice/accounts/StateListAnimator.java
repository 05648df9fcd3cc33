package com.calvitia.sdk.server.virtualservice.accounts;

import android.accounts.Account;

import java.util.List;

/**
 * What AccountManagerServiceBase reports to its owner: an account of a uid changed, or an account
 * was removed; and which account types' accounts are kept when their authenticator goes away.
 */
public interface StateListAnimator {

    void StateListAnimator(int uid);

    void ActionBar(Account account, String authTokenType, int uid);

    List<String> StateListAnimator();
}
