package com.calvitia.sdk.hook;

import com.calvitia.sdk.u406u4c0u4cf.IntentSender;

import java.lang.reflect.Method;

/**
 * The hooks the hook package's service proxies share.
 */
public class CommonHooks {

    /**
     * Puts the host package in place of the first virtual package argument.
     */
    public static void fixCallArgs(Object[] args) {
        IntentSender.TaskDescription(args);
    }

    /**
     * Puts the host user id in place of the last boxed 0 argument (a user id left at the default).
     */
    public static void fixBeforeCallArgs(Object[] args) {
        IntentSender.Application(args);
    }

    /**
     * A hook that lets the call through as it came.
     */
    public static class MethodHook extends com.calvitia.sdk.hook.MethodHook {
    }

    /**
     * Lets the call through with the host package in place of the virtual one.
     */
    public static class DefaultMethodHook extends MethodHook {
        @Override
        public boolean beforeCall(Object who, Method method, Object... args) {
            fixCallArgs(args);
            return true;
        }
    }
}
