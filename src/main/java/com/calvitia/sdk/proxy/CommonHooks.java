package com.calvitia.sdk.proxy;

import com.calvitia.sdk.u406u4c0u4cf.IntentSender;

import java.lang.reflect.Method;

/**
 * The hooks ProxyBase stubs share. beforeCall runs before the real call and rewrites its
 * arguments; it lets the call go on.
 */
public class CommonHooks {

    /**
     * Puts the host package in place of the virtual package the caller passed.
     */
    public static class SimpleHook extends com.calvitia.sdk.servicehook.StateListAnimator {
        public boolean beforeCall(Object who, Method method, Object... args) {
            IntentSender.TaskDescription(args);
            return false;
        }

        @Override
        public boolean StateListAnimator(Object who, Method method, Object... args) {
            return beforeCall(who, method, args);
        }
    }

    /**
     * Puts the host package in place of the first package string at or after index.
     */
    public static class ArgumentHook extends com.calvitia.sdk.servicehook.StateListAnimator {
        private final int index;

        public ArgumentHook(int index) {
            this.index = index;
        }

        public boolean beforeCall(Object who, Method method, Object... args) {
            IntentSender.StateListAnimator(args, index);
            return false;
        }

        @Override
        public boolean StateListAnimator(Object who, Method method, Object... args) {
            return beforeCall(who, method, args);
        }
    }
}
