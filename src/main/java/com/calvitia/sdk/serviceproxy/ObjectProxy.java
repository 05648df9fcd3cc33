package com.calvitia.sdk.serviceproxy;

import com.calvitia.sdk.reflect.RefHelper;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

/**
 * Wraps an object behind a proxy of all its interfaces. A call goes to the hook registered under
 * its method name (all overloads share one), otherwise straight to the object.
 */
public abstract class ObjectProxy implements InvocationHandler {

    protected final Object base;
    private final Map<String, MethodHook> hooks = new HashMap<>();
    private Object proxy;

    public ObjectProxy(Object base) {
        this.base = base;
        registerHooks();
    }

    protected abstract void registerHooks();

    protected void addHook(String methodName, MethodHook hook) {
        hooks.put(methodName, hook);
    }

    public Object getProxy() {
        if (proxy == null) {
            proxy = Proxy.newProxyInstance(base.getClass().getClassLoader(),
                    RefHelper.getAllInterface(base.getClass()), this);
        }
        return proxy;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        MethodHook hook = hooks.get(method.getName());
        try {
            return hook != null ? hook.invoke(base, method, args) : method.invoke(base, args);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }
}
