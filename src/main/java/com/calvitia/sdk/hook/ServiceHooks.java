package com.calvitia.sdk.hook;

import android.os.IInterface;

import com.calvitia.sdk.context.HostContext;
import com.calvitia.sdk.servicehook.TaskDescription;

import java.lang.reflect.Method;

class ServiceHooks {


    /**
     * Puts the host package name in place of a String first argument, then lets BinderHook wrap
     * any binder interface the call returns.
     */
    static class BinderPackageNameHook extends BinderHook {
        private static int step = 1;
        private static int counter;

        /**
         * Reads args[0] unchecked, so the hooked method must take at least one argument.
         */
        @Override
        public Object call(Object origin, Method method, Object... args) throws Throwable {
            int i = step + 1;
            int i2 = i % 128;
            counter = i2;
            int i3 = i % 2;
            if ((args[0] instanceof String ? 89 : 99) == 89) {
                i2 += 29;
                step = i2 % 128;
                int i4 = i2 % 2;
                // Only a String first argument is replaced. Any other type goes through unchanged.
                args[0] = HostContext.getPackageName();
                int i5 = counter + 47;
                step = i5 % 128;
                int i6 = i5 % 2;
            }
            return super.call(origin, method, args);
        }
    }

    /**
     * Same package-name substitution as BinderPackageNameHook, but the result is returned as is
     * and never wrapped.
     */
    static class PackageNameHook extends MethodHook {

        private static int counter = 1;
        private static int step;

        @Override
        public Object call(Object origin, Method method, Object... args) throws Throwable {
            int i = counter + 103;
            int i2 = i % 128;
            step = i2;
            if ((i % 2 != 0 ? 88 : 8) != 8 ? (args[0] instanceof String ? 9 : 34) == 9 : args[0] instanceof String) {
                i2 += 97;
                counter = i2 % 128;
                int i3 = i2 % 2;
                args[0] = HostContext.getPackageName();
            }
            return method.invoke(origin, args);
        }
    }

    /**
     * Lets results that are not IInterface pass through. An interface result is replaced by a
     * proxy from a WrappedBinderStub.
     */
    static class BinderHook extends MethodHook {

        private static int step = 1;
        private static int counter;

        @Override
        public Object call(Object origin, Method method, Object... args) throws Throwable {
            int i = counter + 55;
            step = i % 128;
            int i2 = i % 2;
            Object result;
            if ((i2 == 0 ? 0 : 1) != 1) {
                result = method.invoke(origin, args);
                boolean isInterface = result instanceof IInterface;
                // always throws a NullPointerException
                int length = ((Object[]) null).length;
                if (!isInterface) {
                    return result;
                }
            } else {
                result = method.invoke(origin, args);
                if (!(result instanceof IInterface)) {
                    return result;
                }
            }
            // A null result is not an IInterface, so it is returned before reaching here.
            result = wrap((IInterface) result);
            int i3 = step + 103;
            counter = i3 % 128;
            int i4 = i3 % 2;
            return result;
        }

        private Object wrap(IInterface origin) {
            TaskDescription binderStub = new WrappedBinderStub(origin);
            // createBinderProxy() runs before getProxy(), so the proxy is read after the stub is set
            // up.
            binderStub.createBinderProxy();
            Object proxy = binderStub.getProxy();
            int i = step + 23;
            counter = i % 128;
            int i2 = i % 2;
            return proxy;
        }
    }
}
