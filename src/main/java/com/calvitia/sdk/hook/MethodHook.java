package com.calvitia.sdk.hook;

import com.calvitia.sdk.u406u4c0u4cf.IntentSender;

import java.lang.reflect.Method;

/**
 * A method hook in the beforeCall / call / afterCall form. It runs through the MethodHook steps,
 * so the service stubs' handler tables drive it like the other hooks: beforeCall returning false
 * skips the real call and the call returns null.
 */
public class MethodHook extends com.calvitia.sdk.servicehook.StateListAnimator {

    public boolean beforeCall(Object who, Method method, Object... args) {
        return true;
    }

    public Object call(Object who, Method method, Object... args) throws Throwable {
        return method.invoke(who, args);
    }

    public Object afterCall(Object who, Method method, Object[] args, Object result) throws Throwable {
        return result;
    }

    @Override
    public boolean onBefore(Object who, Method method, Object[] args, com.calvitia.sdk.servicehook.ServiceResult result) {
        if (beforeCall(who, method, args)) {
            return false;
        }
        result.setValue(null);
        return true;
    }

    @Override
    public Object invokeOriginal(Object who, Method method, Object[] args) throws Throwable {
        return call(who, method, args);
    }

    @Override
    public Object onAfter(Object who, Method method, Object[] args, Object result) throws Throwable {
        return afterCall(who, method, args, result);
    }

    /**
     * Puts the host package in place of the first virtual package argument; returns that package.
     */
    public static String resolvePackageName(Object[] args) {
        return IntentSender.TaskDescription(args);
    }

    /**
     * Puts the host package in place of the first virtual package argument.
     */
    public static void processArgs(Object[] args) {
        IntentSender.TaskDescription(args);
    }

    /**
     * Puts the host user id in place of the last boxed 0 argument (a user id left at the default).
     */
    public static void prepareArgs(Object[] args) {
        IntentSender.Application(args);
    }

    /**
     * Puts the host user id in place of the Integer argument at index.
     */
    public static void prepareArg(Object[] args, int index) {
        IntentSender.TaskDescription(args, index);
    }

    public static void replaceArgument(Object[] args, int index) {
        IntentSender.TaskDescription(args, index);
    }

    /**
     * The index of the first argument of the given type, or -1.
     */
    public static int indexOfArgument(Object[] args, Class<?> type) {
        return IntentSender.TaskDescription(args, type);
    }

    /**
     * Lets the call through with the host package in place of the virtual one.
     */
    public static class Basic extends MethodHook {
        @Override
        public boolean beforeCall(Object who, Method method, Object... args) {
            processArgs(args);
            return true;
        }
    }

    /**
     * Lets the call through with the host user id in place of a default (0) user id.
     */
    public static class Default extends MethodHook {
        @Override
        public boolean beforeCall(Object who, Method method, Object... args) {
            prepareArgs(args);
            return true;
        }
    }

    /**
     * Lets the call through with the host package in place of the first package string at or
     * after index.
     */
    public static class Indexed extends MethodHook {
        private final int index;

        public Indexed(int index) {
            this.index = index;
        }

        @Override
        public boolean beforeCall(Object who, Method method, Object... args) {
            IntentSender.StateListAnimator(args, index);
            return true;
        }
    }

    /**
     * Lets the call through with the host user id in place of the Integer argument at index.
     */
    public static class Positioned extends MethodHook {
        private final int index;

        public Positioned(int index) {
            this.index = index;
        }

        @Override
        public boolean beforeCall(Object who, Method method, Object... args) {
            prepareArg(args, index);
            return true;
        }
    }

    /**
     * Answers the call with a fixed value instead of the real service.
     */
    public static class ReturnValue extends MethodHook {
        private final Object value;

        public ReturnValue(Object value) {
            this.value = value;
        }

        @Override
        public Object call(Object who, Method method, Object... args) {
            return value;
        }
    }

    /**
     * Answers a void call without the real service.
     */
    public static class ReturnVoid extends ReturnValue {
        public ReturnVoid() {
            super(null);
        }
    }

    /**
     * Answers the call with the default value of the method's return type (0, false or null).
     */
    public static class ReturnDefault extends MethodHook {
        @Override
        public Object call(Object who, Method method, Object... args) {
            Class<?> type = method.getReturnType();
            return type.isPrimitive() && type != void.class
                    ? java.lang.reflect.Array.get(java.lang.reflect.Array.newInstance(type, 1), 0) : null;
        }
    }
}
