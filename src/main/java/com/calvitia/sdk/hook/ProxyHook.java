package com.calvitia.sdk.hook;

import com.calvitia.sdk.servicehook.ServiceMethodHook;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * Hook of a provider's interface object: a call goes to the method hook that onBindMethods put in
 * methodHooks under the method's name, any other straight to the object.
 */
public class ProxyHook implements InvocationHandler {
    protected final Object base;
    protected final Map<String, ServiceMethodHook> methodHooks = new HashMap<>();

    public ProxyHook(Object base) {
        this.base = base;
        onBindMethods();
    }

    public void onBindMethods() {
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        ServiceMethodHook hook = methodHooks.get(method.getName());
        try {
            return hook != null ? hook.invoke(base, method, args) : method.invoke(base, args);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }
}
