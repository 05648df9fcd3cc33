package com.calvitia.sdk.hook;

import com.calvitia.sdk.u406u4c0u4cf.IntentSender;

import java.lang.reflect.Method;

/**
 * The hooks of ExtraServiceProxy beside CommonHooks.
 */
public class ExtraServiceHooks {

    /**
     * Lets the call through with the host package in place of the first virtual package argument.
     */
    public static class PrimaryHook extends MethodHook {
        @Override
        public boolean beforeCall(Object who, Method method, Object... args) {
            IntentSender.TaskDescription(args);
            return true;
        }
    }

    /**
     * Lets the call through with the host package in place of the last package argument.
     */
    public static class SecondaryHook extends MethodHook {
        @Override
        public boolean beforeCall(Object who, Method method, Object... args) {
            IntentSender.Activity(args);
            return true;
        }
    }

    /**
     * Lets the call through with the host package and the host user id in place of the virtual
     * ones.
     */
    public static class SharedHook extends MethodHook {
        @Override
        public boolean beforeCall(Object who, Method method, Object... args) {
            IntentSender.TaskDescription(args);
            IntentSender.Application(args);
            return true;
        }
    }
}
