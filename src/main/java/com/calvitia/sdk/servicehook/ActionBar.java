package com.calvitia.sdk.servicehook;

/**
 * The result slot handed to StateListAnimator.ActionBar. Activity(value) sets the value that
 * replaces the real call.
 */
public final class ActionBar extends ServiceResult {
    public void Activity(Object value) {
        setValue(value);
    }
}
