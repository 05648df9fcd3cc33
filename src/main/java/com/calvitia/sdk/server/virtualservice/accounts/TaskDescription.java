/*
 * Pairs an Account with a user id as a value key that equals another only when both parts match.
 * hashCode adds userId to the account hash, so user 10 with account hash h gives h+10. account is
 * read without a null check in equals, hashCode and toString.
 */
package com.calvitia.sdk.server.virtualservice.accounts;

import android.accounts.Account;

public class TaskDescription {

    public Account account;
    public int userId;

    public TaskDescription(Account account, int userId) {
        this.account = account;
        this.userId = userId;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof TaskDescription)) {
            return false;
        }
        TaskDescription other = (TaskDescription) object;
        if (!account.equals(other.account)) {
            return false;
        }
        return userId == other.userId;
    }

    @Override
    public int hashCode() {
        return account.hashCode() + userId;
    }

    @Override
    public String toString() {
        return account.toString() + " u" + userId;
    }
}
