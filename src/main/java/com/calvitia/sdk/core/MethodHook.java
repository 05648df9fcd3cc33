package com.calvitia.sdk.core;

import com.calvitia.sdk.u406u4c0u4cf.IntentSender;

import java.lang.reflect.Method;

/**
 * The method hooks the core service hooks register: preInvoke may rewrite the arguments and lets
 * the call go on when it returns true; call runs the real method.
 */
public class MethodHook extends com.calvitia.sdk.hook.MethodHook {

    public boolean preInvoke(Object who, Method method, Object... args) {
        return true;
    }

    @Override
    public boolean beforeCall(Object who, Method method, Object... args) {
        return preInvoke(who, method, args);
    }

    // Puts the host package name in place of the first String argument, as the clipboard hook of
    // the app process does.
    public static class DefaultHook extends IntentSender.Dialog {
    }
}
