package com.calvitia.sdk.u406u4c0u4cf;

import android.os.IInterface;

import com.calvitia.sdk.context.HostContext;

import java.lang.reflect.Method;

class OnScrollChangeListener {
    /**
     * Calls the original method. A binder interface result comes back wrapped by
     * OnUnhandledKeyEventListener, and any other result is returned unchanged.
     */
    static class Application extends IntentSender {
        // control-flow counters
        private static int counterA;
        private static int counterB = 1;

        @Override
        public Object TaskDescription(Object receiver, Method method, Object... args) throws Throwable {
            int i = counterA + 41;
            counterB = i % 128;
            // The real call always runs before the result type is checked, so its side effects
            // happen either way.
            Object invokeObj = method.invoke(receiver, args);
            if (i % 2 == 0) {
                Object obj = null;
                obj.hashCode();
            }
            if (!(invokeObj instanceof IInterface)) {
                return invokeObj;
            }
            Object proxy = wrapProxy((IInterface) invokeObj);
            int i2 = counterB + 97;
            counterA = i2 % 128;
            if (i2 % 2 != 0) {
                Object obj = null;
                obj.hashCode();
            }
            return proxy;
        }

        /**
         * LoaderManager() runs before Fragment(), and whatever Fragment() yields is returned in
         * place of the raw interface.
         */
        private Object wrapProxy(IInterface iInterface) {
            com.calvitia.sdk.servicehook.TaskDescription loader = new OnUnhandledKeyEventListener(iInterface);
            loader.createBinderProxy();
            Object proxy = loader.getProxy();
            int i = counterA + 79;
            counterB = i % 128;
            if (i % 2 == 0) {
                Application application = null;
                application.hashCode();
            }
            return proxy;
        }
    }

    /**
     * Replaces a String first argument with the host package name before calling through.
     */
    static class TaskDescription extends IntentSender {
        // control-flow counters
        private static int counterA;
        private static int counterB = 1;

        @Override
        public Object TaskDescription(Object receiver, Method method, Object... args) throws Throwable {
            int i = counterA + 69;
            counterB = i % 128;
            // Needs at least one argument. The args array is changed in place, so the caller's
            // array sees the host package.
            if (args[0] instanceof String) {
                int i2 = counterB + 93;
                counterA = i2 % 128;
                args[0] = HostContext.getPackageName();
            }
            return method.invoke(receiver, args);
        }
    }

    /**
     * Substitutes the host package into one of the first two arguments, then delegates to
     * Application so binder results are still wrapped. Reading args[1] needs at least two
     * arguments.
     */
    static class Activity extends Application {
        // control-flow counters
        private static int counterA;
        private static int counterB = 1;

        @Override
        public Object TaskDescription(Object receiver, Method method, Object... args) throws Throwable {
            boolean z;
            int i = counterA + 83;
            counterB = i % 128;
            if (i % 2 == 0) {
                z = args[1] instanceof String;
            } else {
                z = args[0] instanceof String;
            }
            if (z) {
                int i2 = counterB + 25;
                counterA = i2 % 128;
                if (i2 % 2 == 0) {
                    args[0] = HostContext.getPackageName();
                } else {
                    args[1] = HostContext.getPackageName();
                }
            }
            Object result = super.TaskDescription(receiver, method, args);
            int i3 = counterA + 101;
            counterB = i3 % 128;
            if (i3 % 2 == 0) {
                Activity activity = null;
                activity.hashCode();
            }
            return result;
        }
    }
}
