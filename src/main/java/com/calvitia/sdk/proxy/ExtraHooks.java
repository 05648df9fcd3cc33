package com.calvitia.sdk.proxy;

import com.calvitia.sdk.u406u4c0u4cf.IntentSender;

import java.lang.reflect.Method;

/**
 * Hooks of ProxyBase stubs beside CommonHooks.
 */
public class ExtraHooks {

    /**
     * Puts the host user id in place of the last boxed 0 argument (a user id the caller left at
     * the default).
     */
    public static class SimpleHook extends com.calvitia.sdk.servicehook.StateListAnimator {
        @Override
        public boolean StateListAnimator(Object who, Method method, Object... args) {
            IntentSender.Application(args);
            return false;
        }
    }
}
