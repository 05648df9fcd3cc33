package com.calvitia.sdk.hook;

import com.calvitia.sdk.reflect.RefHelper;
import com.calvitia.sdk.servicehook.MethodProxy;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

/**
 * Wraps an object behind a proxy of all its interfaces (createProxy). A call goes to the method
 * proxy registerHooks put in methodHooks under its name, otherwise straight to the object.
 */
public class ObjectProxy implements InvocationHandler {
    protected final Object base;
    protected final Map<String, MethodProxy> methodHooks = new HashMap<>();

    public ObjectProxy(Object base) {
        this.base = base;
        registerHooks();
    }

    protected void registerHooks() {
    }

    public Object createProxy() {
        return Proxy.newProxyInstance(base.getClass().getClassLoader(), RefHelper.getAllInterface(base.getClass()), this);
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        MethodProxy hook = methodHooks.get(method.getName());
        try {
            return hook != null ? hook.invoke(base, method, args) : method.invoke(base, args);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }
}
