package com.calvitia.sdk.hook;

import com.calvitia.sdk.u406u4c0u4cf.IntentSender;

import java.lang.reflect.Method;

/**
 * A method hook that the hook package's proxies register by name: call runs the real method,
 * beforeCall may rewrite the arguments first. The nested hooks are the argument rewrites the
 * proxies share.
 */
public class MethodProxy extends MethodHook {

    /**
     * Puts the host package in place of the first virtual package argument.
     */
    public static void prepareArgs(Object[] args) {
        IntentSender.TaskDescription(args);
    }

    /**
     * Puts the host user id in place of the last boxed 0 argument (a user id left at the default).
     */
    public static void adjustArgs(Object[] args) {
        IntentSender.Application(args);
    }

    /**
     * notifyChange: the user id the caller left at the default becomes the host user id.
     */
    public static void prepareNotifyArgs(Object[] args) {
        IntentSender.Application(args);
    }

    /**
     * registerContentObserver: the user id the caller left at the default becomes the host user id.
     */
    public static void prepareRegisterArgs(Object[] args) {
        IntentSender.Application(args);
    }

    /**
     * The index of the first argument of the given type, or -1.
     */
    public static int findArgIndex(Object[] args, Class<?> type) {
        return IntentSender.TaskDescription(args, type);
    }

    /**
     * Lets the call through unchanged.
     */
    public static class Generic extends MethodProxy {
    }

    /**
     * Lets the call through with the host package in place of the virtual one.
     */
    public static class DefaultHook extends MethodProxy {
        @Override
        public boolean beforeCall(Object who, Method method, Object... args) {
            prepareArgs(args);
            return true;
        }
    }

    /**
     * Lets the call through with the host package and the host user id in place of the virtual
     * ones.
     */
    public static class ArgsHook extends MethodProxy {
        @Override
        public boolean beforeCall(Object who, Method method, Object... args) {
            prepareArgs(args);
            adjustArgs(args);
            return true;
        }
    }

    /**
     * Lets the call through with the host user id in place of a default (0) user id.
     */
    public static class UserHook extends MethodProxy {
        @Override
        public boolean beforeCall(Object who, Method method, Object... args) {
            adjustArgs(args);
            return true;
        }
    }

    /**
     * The base of the content service's sync hooks: what they do not take over goes to the real
     * service.
     */
    public static class SyncMethodProxy extends MethodProxy {
    }
}
