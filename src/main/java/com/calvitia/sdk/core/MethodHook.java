package com.calvitia.sdk.core;

import com.calvitia.sdk.u406u4c0u4cf.IntentSender;

/**
 * The method hooks the core service hooks register.
 */
public class MethodHook {

    // Puts the host package name in place of the first String argument, as the clipboard hook of
    // the app process does.
    public static class DefaultHook extends IntentSender.Dialog {
    }
}
