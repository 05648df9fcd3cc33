package com.calvitia.sdk.hook;

import com.calvitia.sdk.u406u4c0u4cf.IntentSender;

/**
 * A hook that ServiceHook registers by method name. isEnabled() true makes it run even before the
 * virtual client is set up.
 */
public class MethodHandler extends MethodHook {

    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    public boolean a_() {
        return isEnabled();
    }

    /**
     * Puts the host package in place of the virtual package the caller passed.
     */
    public static void processArgs(Object[] args) {
        IntentSender.TaskDescription(args);
    }

    /**
     * Puts the host user id in place of the last boxed 0 argument.
     */
    public static void prepareArgs(Object[] args) {
        IntentSender.Application(args);
    }

    /**
     * Puts the host uid in place of the last Integer argument equal to uid.
     */
    public static void replaceArg(Object[] args, Integer uid) {
        IntentSender.Application(args, uid);
    }

    /**
     * Forwards the call as it is.
     */
    public static class Passthrough extends MethodHandler {
    }
}
