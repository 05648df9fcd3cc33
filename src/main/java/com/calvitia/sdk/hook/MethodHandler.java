package com.calvitia.sdk.hook;

import com.calvitia.sdk.u406u4c0u4cf.IntentSender;

/**
 * A method handler of the hook package's service hooks: call runs the real method unless a
 * subclass answers it. The statics are the argument rewrites the handlers share.
 */
public class MethodHandler extends MethodHook {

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
}
