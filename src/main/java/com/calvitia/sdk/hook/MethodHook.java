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
     * Puts the host package in place of the first virtual package argument and returns the
     * caller's package (null when there is none).
     */
    public static String resolvePackageName(Object[] args) {
        return IntentSender.TaskDescription(args);
    }

    /**
     * Puts the host package in place of the first virtual package argument at or after index.
     */
    public static String prepareArg(Object[] args, int index) {
        return IntentSender.Activity(args, index);
    }

    /**
     * Puts the host user id in place of the last boxed 0 argument.
     */
    public static void prepareArgs(Object[] args) {
        IntentSender.Application(args);
    }

    /**
     * Puts the host user id in the Integer argument at index.
     */
    public static void replaceArgument(Object[] args, int index) {
        IntentSender.TaskDescription(args, index);
    }

    /**
     * The index of the first argument of the type, -1 when there is none.
     */
    public static int indexOfArgument(Object[] args, Class<?> type) {
        return IntentSender.TaskDescription(args, type);
    }

    /**
     * The calling package rewritten to the host's, then the real call.
     */
    public static class Basic extends MethodHook {
        @Override
        public Object call(Object who, Method method, Object... args) throws Throwable {
            resolvePackageName(args);
            return super.call(who, method, args);
        }
    }

    /**
     * The calling package and a defaulted user id rewritten to the host's, then the real call.
     */
    public static class Default extends MethodHook {
        @Override
        public Object call(Object who, Method method, Object... args) throws Throwable {
            resolvePackageName(args);
            prepareArgs(args);
            return super.call(who, method, args);
        }
    }

    /**
     * The first virtual package at or after index rewritten to the host's, then the real call.
     */
    public static class Positioned extends MethodHook {
        private final int index;

        public Positioned(int index) {
            this.index = index;
        }

        @Override
        public Object call(Object who, Method method, Object... args) throws Throwable {
            prepareArg(args, index);
            return super.call(who, method, args);
        }
    }

    /**
     * The user id at index rewritten to the host's, then the real call.
     */
    public static class Indexed extends MethodHook {
        private final int index;

        public Indexed(int index) {
            this.index = index;
        }

        @Override
        public Object call(Object who, Method method, Object... args) throws Throwable {
            replaceArgument(args, index);
            return super.call(who, method, args);
        }
    }

    /**
     * Answers with the fixed value; the real service is not called.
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
     * For a void method: the real service is not called.
     */
    public static class ReturnVoid extends MethodHook {
        @Override
        public Object call(Object who, Method method, Object... args) {
            return null;
        }
    }

    /**
     * Answers with the default value of the method's return type (0, false or null); the real
     * service is not called.
     */
    public static class ReturnDefault extends MethodHook {
        @Override
        public Object call(Object who, Method method, Object... args) {
            Class<?> type = method.getReturnType();
            if (!type.isPrimitive() || type == void.class) {
                return null;
            }
            return type == boolean.class ? Boolean.FALSE : java.lang.reflect.Array.get(java.lang.reflect.Array.newInstance(type, 1), 0);
        }
    }
}
