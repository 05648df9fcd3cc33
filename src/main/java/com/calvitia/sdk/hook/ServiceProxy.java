package com.calvitia.sdk.hook;

import com.calvitia.sdk.servicehook.MethodProxy;
import com.calvitia.sdk.servicehook.StateListAnimator;
import com.calvitia.sdk.u406u4c0u4cf.SharedPreferences;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * The service stub of the hook package's proxies: a subclass registers its hooks by method name
 * in registerHooks (by default onBindMethods), under any of the registering names its code uses,
 * or puts method proxies in methodHooks, which are asked first.
 */
public class ServiceProxy extends SharedPreferences {
    /**
     * Made before registerHooks runs (from the base constructor), so it has no initializer.
     */
    protected Map<String, MethodProxy> methodHooks;

    public ServiceProxy(Object base) {
        super(base);
    }

    /**
     * With withBinder the binder wrapper is made at once, so getBinder answers before the stub is
     * installed.
     */
    public ServiceProxy(Object base, boolean withBinder) {
        this(base);
        if (withBinder) {
            createBinderProxy();
        }
    }

    @Override
    protected void Activity() {
        methodHooks = new HashMap<>();
        registerHooks();
    }

    @Override
    public Object invoke(Object receiver, Method method, Object[] args) throws Throwable {
        MethodProxy hook = methodHooks.get(method.getName());
        if (hook == null) {
            return super.invoke(receiver, method, args);
        }
        try {
            return hook.invoke(target, method, args);
        } catch (InvocationTargetException e) {
            throw e.getTargetException();
        }
    }

    protected void registerHooks() {
        onBindMethods();
    }

    protected void onBindMethods() {
    }

    protected void addMethodHook(String methodName, StateListAnimator hook) {
        addMethodHandler(methodName, hook);
    }

    protected void addMethodProxy(String methodName, StateListAnimator hook) {
        addMethodHandler(methodName, hook);
    }

    protected void addHook(String methodName, StateListAnimator hook) {
        addMethodHandler(methodName, hook);
    }
}
