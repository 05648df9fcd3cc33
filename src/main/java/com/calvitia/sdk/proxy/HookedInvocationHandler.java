/*
 * Routes each call on the proxied interface to an override handler, a registered MethodProxy or
 * the base object, and wraps it in tracing and logging. invoke looks up the MethodProxy, opens a
 * Trace section named after the interface and method, and settles the useOriginal flag. It then
 * logs the start, delegates to invokeWithHandler, logs the end and closes the section. An
 * InvocationTargetException at any stage is logged, the section is ended and the target exception
 * is rethrown, so callers see the underlying error and not the reflection wrapper.
 */
package com.calvitia.sdk.proxy;

import android.os.Trace;

import com.calvitia.sdk.application.MethodOverrideHandler;
import com.calvitia.sdk.client.VirtualClient;
import com.calvitia.sdk.context.HostContext;
import com.calvitia.sdk.servicehook.BaseInvocationHandler;
import com.calvitia.sdk.servicehook.MethodProxy;
import com.calvitia.sdk.u406u4c0u4cf.IntentFilter;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class HookedInvocationHandler extends BaseInvocationHandler {
    private static int counterA = 1;
    private static int counterB;

    public HookedInvocationHandler(Object base) {
        super(base);
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        String interfaceName = null;
        String methodName = null;
        MethodProxy methodProxy;
        InvocationTargetException failure;
        try {
            if (false) {
                throw (InvocationTargetException) null;
            }
            // getMethodProxy may return null; the null checks below treat that as having no proxy
            // for this method.
            methodProxy = getMethodProxy(method);
            // The runtime class name of baseObject is used as the trace prefix and in every log
            // call.
            interfaceName = baseObject.getClass().getName();
            methodName = null;
        } catch (InvocationTargetException e) {
            failure = e;
            logInvokeError(interfaceName, methodName, args, failure);
            Trace.endSection();
            throw failure.getTargetException();
        }
        // Despite its name, a nonzero useOriginal means the MethodProxy is passed on; zero passes
        // null, so the call goes to the override handler or straight to the base object.
        int useOriginal;
        l1: {
            try {
                if (false) {
                    throw (InvocationTargetException) null;
                }
                methodName = method.getName();
                // Trace section names look like "ClassName.methodName"; each exit path after this
                // ends the section, which keeps begin and end calls paired.
                Trace.beginSection(interfaceName + "." + method.getName());
                // The flag can only start at 1 when a proxy exists; the checks that follow can
                // only clear it.
                if (methodProxy != null) {
                    useOriginal = 1;
                } else {
                    useOriginal = 0;
                }
                // Inside an app process the proxy is only used once the virtual client is initialised.
                if (!HostContext.isAppProcess() || VirtualClient.getInst().hasInit()) {
                    break l1;
                }
            } catch (InvocationTargetException e) {
                failure = e;
                logInvokeError(interfaceName, methodName, args, failure);
                Trace.endSection();
                throw failure.getTargetException();
            }
            int i1 = counterA + 93;
            int i2 = counterB = i1 % 128;
            int i3 = i1 % 2;
            int i4 = i2 + 61;
            counterA = i4 % 128;
            int i5 = i4 % 2;
            useOriginal = 0;
        }
        l2: {
            try {
                if (false) {
                    throw (InvocationTargetException) null;
                }
                // Even with a proxy present, it is not used until the IntentFilter instance
                // reports that it is initialised.
                if (!IntentFilter.getInstance().isInitialized()) {
                    useOriginal = 0;
                }
                if (methodProxy == null || (methodProxy.isEnabled() ? 3 : 5) == 5) {
                    break l2;
                }
            } catch (InvocationTargetException e) {
                failure = e;
                logInvokeError(interfaceName, methodName, args, failure);
                Trace.endSection();
                throw failure.getTargetException();
            }
            int i1 = counterA;
            int i2 = i1 + 83;
            counterB = i2 % 128;
            useOriginal = i2 % 2 != 0 ? 0 : 1;
            i1 += 89;
            counterB = i1 % 128;
            int i3 = i1 % 2;
        }
        try {
            // The override handler is looked up by this handler's hook key plus the method name,
            // and may be null.
            MethodOverrideHandler overrideHandler = com.calvitia.sdk.client.virtualservice.ActionBar.findHandler(getHookKey(), method.getName());
            boolean hooked;
            // hooked is true when the proxy will be passed on or an override handler exists; the
            // logging calls receive it, so they can tell these calls apart from plain pass-through
            // calls.
            if ((useOriginal == 0 ? 0 : 1) != 0 || overrideHandler != null) {
                hooked = true;
            } else {
                hooked = false;
            }
            // The long returned by logInvokeStart goes to logInvokeEnd, pairing the start and end
            // records of one call.
            long activity = logInvokeStart(interfaceName, methodName, args, hooked);
            Object callResult = invokeWithHandler(overrideHandler, useOriginal != 0 ? methodProxy : null, baseObject,
                    method, args);
            logInvokeEnd(interfaceName, methodName, args, callResult, hooked, activity);
            Trace.endSection();
            return callResult;
        } catch (InvocationTargetException e) {
            failure = e;
        }
        // Reached only from the catch above, after the call itself has failed.
        logInvokeError(interfaceName, methodName, args, failure);
        Trace.endSection();
        throw failure.getTargetException();
    }

    // Dispatches to the override handler, else to the method proxy, else to the original object.
    private Object invokeWithHandler(MethodOverrideHandler handler, MethodProxy animator, Object owner, Method method,
            Object[] args) throws Throwable {
        int i = counterB + 109;
        counterA = i % 128;
        int i1 = i % 2;
        int i2 = 1;
        l1: {
            if ((i1 == 0 ? 0 : 1) != 0) {
                if (handler != null) {
                    break l1;
                }
            } else {
                int i3;
                try {
                    int i4 = 91 / 0;
                    i3 = handler == null ? 1 : 0;
                } catch (Throwable e) {
                    throw e;
                }
                if (i3 == 0) {
                    break l1;
                }
            }
            // With neither a handler nor a proxy, the method runs on the baseObject field rather
            // than owner; invoke passes baseObject as owner, so the two are the same here.
            if ((animator != null ? 0 : i2) != 0) {
                Object result = method.invoke(baseObject, args);
                int i3 = counterB + 115;
                counterA = i3 % 128;
                if (i3 % 2 == 0) {
                    try {
                        int length = ((Object[]) null).length;
                        return result;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                return result;
            }
            // A non-null proxy handles the call on owner with the original method and arguments.
            return animator.handle(owner, method, args);
        }
        // The override handler also receives the proxy, which may be null, along with the owner,
        // method and arguments.
        Object result = handler.doInvokeWrap(animator, owner, method, args);
        int i3 = counterA + 121;
        counterB = i3 % 128;
        if ((i3 % 2 != 0 ? 78 : 53) != 78) {
            return result;
        }
        try {
            int i4 = 60 / 0;
            return result;
        } catch (Throwable e) {
            throw e;
        }
    }
}
