package com.calvitia.sdk.hook;

import com.calvitia.sdk.servicehook.MethodMap;
import com.calvitia.sdk.u406u4c0u4cf.IntentSender;

import java.lang.reflect.Method;

/**
 * A method handler of the hook package's service hooks: beforeInvoke may rewrite the arguments
 * and lets the call go on when it returns true; call runs onInvoke, the real method unless a
 * subclass answers it. The statics are the argument rewrites the handlers share.
 */
public class MethodHandler extends MethodHook {

    /**
     * methodMap is the table the handler was found in, when the caller has one (null here).
     */
    public boolean beforeInvoke(Object who, Method method, Object[] args, MethodMap methodMap) {
        return true;
    }

    public Object onInvoke(Object who, Method method, Object[] args) throws Throwable {
        return method.invoke(who, args);
    }

    @Override
    public boolean beforeCall(Object who, Method method, Object... args) {
        return beforeInvoke(who, method, args, null);
    }

    @Override
    public Object call(Object who, Method method, Object... args) throws Throwable {
        return onInvoke(who, method, args);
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
     * Puts the host user id in place of the last boxed 0 argument (a user id left at the default).
     */
    public static void adjustArgs(Object[] args) {
        IntentSender.Application(args);
    }

    /**
     * Puts the host uid in place of the last argument equal to the given (virtual) uid.
     */
    public static void replaceArg(Object[] args, Integer uid) {
        IntentSender.Application(args, uid);
    }

    /**
     * Lets the call through unchanged.
     */
    public static class Passthrough extends MethodHandler {
    }

    /**
     * Lets the call through with the host package in place of the virtual one.
     */
    public static class DefaultHandler extends MethodHandler {
        @Override
        public boolean beforeInvoke(Object who, Method method, Object[] args, MethodMap methodMap) {
            processArgs(args);
            return true;
        }
    }

    /**
     * Lets the call through unchanged.
     */
    public static class SimpleHandler extends MethodHandler {
    }

    /**
     * Answers the call with a fixed result instead of the real service.
     */
    public static class ResultHandler extends MethodHandler {
        private final Object result;

        public ResultHandler(Object result) {
            this.result = result;
        }

        @Override
        public Object onInvoke(Object who, Method method, Object[] args) {
            return result;
        }
    }
}
