package com.calvitia.sdk.internal;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * A hook over a target whose methods registered by name answer their set value; other calls go to
 * the target.
 */
public abstract class SettingGroup implements InvocationHandler {
    protected final Object target;
    private final Map<String, Setting.Value> settings = new HashMap<>();

    public SettingGroup(Object target) {
        this.target = target;
        registerSettings();
    }

    protected abstract void registerSettings();

    protected void register(String name, Setting.Value value) {
        settings.put(name, value);
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        Setting.Value value = settings.get(method.getName());
        if (value != null) {
            return value.value;
        }
        try {
            return method.invoke(target, args);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }
}
