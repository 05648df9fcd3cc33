package com.calvitia.sdk.u406u4c0u4cf;

import java.lang.reflect.Method;

/**
 * The handler that this package's service stubs register by method name (ServiceStub.addMethodHandler).
 * call() is the call itself: the plain form forwards it to the real service.
 */
public class MethodHandler extends com.calvitia.sdk.servicehook.StateListAnimator {

    public Object call(Object proxy, Method method, Object... args) throws Throwable {
        return method.invoke(proxy, args);
    }

    @Override
    public Object TaskDescription(Object who, Method method, Object... args) throws Throwable {
        return call(who, method, args);
    }

    /**
     * The first String argument, the caller's package; null when there is none.
     */
    public static String getPackageArg(Object[] args) {
        int index = IntentSender.TaskDescription(args, String.class);
        return index < 0 ? null : (String) args[index];
    }

    /**
     * Puts the host package in place of the virtual package the caller passed.
     */
    public static void replaceCallingArgs(Object[] args) {
        IntentSender.TaskDescription(args);
    }

    /**
     * Rewrites the calling package, then forwards the call.
     */
    public static class CommonHandler extends MethodHandler {
        @Override
        public Object call(Object proxy, Method method, Object... args) throws Throwable {
            replaceCallingArgs(args);
            return super.call(proxy, method, args);
        }
    }

    /**
     * Answers with the fixed result; the real service is not called.
     */
    public static class ResultHandler extends MethodHandler {
        private final Object result;

        public ResultHandler(Object result) {
            this.result = result;
        }

        @Override
        public Object call(Object proxy, Method method, Object... args) {
            return result;
        }
    }
}
