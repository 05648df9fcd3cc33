package com.calvitia.sdk.proxy;

import com.calvitia.sdk.client.VirtualClient;
import com.calvitia.sdk.u406u4c0u4cf.IntentSender;

import java.lang.reflect.Method;

/**
 * The handler that this package's service stubs (ServiceHook, MethodProxyStub) register by method
 * name. invoke() is what the stub calls; its plain form runs call(), whose plain form forwards the
 * call to the real service.
 */
public class MethodHandler {

    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        return call(proxy, method, args);
    }

    public Object call(Object receiver, Method method, Object... args) throws Throwable {
        return method.invoke(receiver, args);
    }

    /**
     * Puts the host user id in place of the last boxed 0 argument.
     */
    public static void adjustArgs(Object[] args) {
        IntentSender.Application(args);
    }

    /**
     * Puts the host user id in the argument at index, when it is an Integer.
     */
    public static void adjustArgAt(Object[] args, int index) {
        IntentSender.TaskDescription(args, index);
    }

    /**
     * Answers with the fixed result; the real service is not called.
     */
    public static class ConstantResult extends MethodHandler {
        private final Object result;

        public ConstantResult(Object result) {
            this.result = result;
        }

        @Override
        public Object call(Object receiver, Method method, Object... args) {
            return result;
        }
    }

    /**
     * Puts the host package in place of the virtual package the caller passed.
     */
    public static class DefaultHandler extends MethodHandler {
        @Override
        public Object call(Object receiver, Method method, Object... args) throws Throwable {
            IntentSender.TaskDescription(args);
            return super.call(receiver, method, args);
        }
    }

    /**
     * For the calls that carry an AttributionSource (Android 12 on): it is swapped for one with the
     * host uid and package.
     */
    public static class CompatHandler extends MethodHandler {
        @Override
        public Object call(Object receiver, Method method, Object... args) throws Throwable {
            IntentSender.StateListAnimator(args);
            return super.call(receiver, method, args);
        }
    }

    /**
     * Puts the host uid in place of the virtual app's uid (the last Integer argument equal to it).
     */
    public static class ReplaceUid extends MethodHandler {
        @Override
        public Object call(Object receiver, Method method, Object... args) throws Throwable {
            IntentSender.Application(args, VirtualClient.getInst().getVirtualClientUid());
            return super.call(receiver, method, args);
        }
    }

    /**
     * Puts the host package in the string argument at index (or the first one after it).
     */
    public static class ReplaceArgument extends MethodHandler {
        private final int index;

        public ReplaceArgument(int index) {
            this.index = index;
        }

        @Override
        public Object call(Object receiver, Method method, Object... args) throws Throwable {
            IntentSender.StateListAnimator(args, index);
            return super.call(receiver, method, args);
        }
    }

    /**
     * For a call naming a location listener: the virtual location service registered the app's
     * listeners with the real one, so the call is made there too (LocationMethods).
     */
    public static class ReplaceListener extends LocationMethods.VirtualCall {
    }

    /**
     * The servicehook form of a handler, as the stubs keep it.
     */
    com.calvitia.sdk.servicehook.StateListAnimator asStep() {
        MethodHandler handler = this;
        return new com.calvitia.sdk.servicehook.StateListAnimator() {
            @Override
            public Object TaskDescription(Object who, Method method, Object... args) throws Throwable {
                return handler.invoke(who, method, args);
            }
        };
    }
}
