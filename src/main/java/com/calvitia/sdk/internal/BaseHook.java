package com.calvitia.sdk.internal;

import com.calvitia.sdk.provider.ProviderHook;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * Hook of an interface object: a call goes to the method proxy bound under the method's name in
 * onBindMethods, any other straight to the object. With the host identity the caller is the host,
 * as in ProviderHook.
 */
public class BaseHook implements InvocationHandler {
    protected final Object base;
    private final boolean useHostIdentity;
    protected final Map<String, MethodProxy> methodHooks = new HashMap<>();

    public BaseHook(Object base, boolean useHostIdentity) {
        this.base = base;
        this.useHostIdentity = useHostIdentity;
        onBindMethods();
    }

    public void onBindMethods() {
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        if (useHostIdentity) {
            ProviderHook.useHostIdentity(args);
        }
        MethodProxy hook = methodHooks.get(method.getName());
        try {
            return hook != null ? hook.invoke(base, method, args) : method.invoke(base, args);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }
}
