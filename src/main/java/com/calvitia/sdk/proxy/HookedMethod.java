package com.calvitia.sdk.proxy;

import com.calvitia.sdk.u406u4c0u4cf.IntentSender;

import java.lang.reflect.Method;

/**
 * A method proxy of HookedInvocationHandler: call() is the call itself, and its plain form
 * forwards it to the real service.
 */
public class HookedMethod extends com.calvitia.sdk.servicehook.MethodProxy {

    /**
     * Puts the host package in place of the virtual package the caller passed.
     */
    public static class DefaultHook extends HookedMethod {
        @Override
        public Object call(Object who, Method method, Object... args) throws Throwable {
            IntentSender.TaskDescription(args);
            return super.call(who, method, args);
        }
    }

    /**
     * Puts the host package in place of the first package string at or after index.
     */
    public static class ArgIndexHook extends HookedMethod {
        private final int index;

        public ArgIndexHook(int index) {
            this.index = index;
        }

        @Override
        public Object call(Object who, Method method, Object... args) throws Throwable {
            IntentSender.StateListAnimator(args, index);
            return super.call(who, method, args);
        }
    }
}
