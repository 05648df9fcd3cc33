package com.calvitia.sdk.servicehook;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * A service stub (TaskDescription) whose subclasses register a MethodProxy per method name in
 * onBindMethods(), which runs when the stub is built; the subclass's invoke routes the calls.
 */
public abstract class BaseInvocationHandler extends TaskDescription {

    /** The real service the stub stands over. */
    protected Object baseObject;
    // Filled from the constructor of TaskDescription (through init), before field initialisers run.
    private Map<String, MethodProxy> methodProxies;

    public BaseInvocationHandler(Object base) {
        super(base);
        baseObject = base;
    }

    @Override
    public void init() {
        onBindMethods();
    }

    protected void onBindMethods() {
    }

    protected void addMethodProxy(String methodName, MethodProxy methodProxy) {
        if (methodProxies == null) {
            methodProxies = new HashMap<>();
        }
        methodProxies.putIfAbsent(methodName, methodProxy);
    }

    protected MethodProxy getMethodProxy(Method method) {
        return methodProxies == null ? null : methodProxies.get(method.getName());
    }

    /** The name the stub is installed under; override handlers are looked up by it. */
    protected String getHookKey() {
        return getServiceName();
    }

    protected long logInvokeStart(String className, String methodName, Object[] args, boolean hooked) {
        return beforeInvoke(className, methodName, args, hooked);
    }

    protected void logInvokeEnd(String className, String methodName, Object[] args, Object result, boolean hooked, long start) {
        afterInvoke(className, methodName, args, result, hooked, start);
    }

    protected void logInvokeError(String className, String methodName, Object[] args, InvocationTargetException e) {
        exceptionInvoke(className, methodName, args, e);
    }
}
