package com.calvitia.sdk.client.virtualservice;

import android.app.PropertyInvalidatedCache;

import com.calvitia.sdk.application.PropertyInvalidatedCacheProxy;
import com.calvitia.sdk.logger.AppLogger;
import com.calvitia.sdk.reflect.RefHelper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Cache whose operations are forwarded by reflection to the wrapped cache object. When proxy is
 * set, they go through the proxy instead.
 */
public class TaskDescription extends PropertyInvalidatedCache<Object, Object> {
    private final Object target;
    private final Class<?> targetClass;
    private final PropertyInvalidatedCacheProxy proxy;

    public TaskDescription(Object target, PropertyInvalidatedCacheProxy proxy, int maxEntries, String propertyName) {
        // The arguments come from the wrapped cache, so this cache uses the same size and property
        // name.
        super(maxEntries, propertyName);
        this.target = target;
        this.targetClass = target.getClass();
        this.proxy = proxy;
    }

    public TaskDescription(Object target, PropertyInvalidatedCacheProxy proxy, int maxEntries, String propertyName, String cacheName) {
        super(maxEntries, propertyName, cacheName);
        this.target = target;
        this.targetClass = target.getClass();
        this.proxy = proxy;
    }

    public TaskDescription(Object target, PropertyInvalidatedCacheProxy proxy, int maxEntries, String propertyName, String cacheName, String cacheNonce, QueryHandler<Object, Object> computer) {
        super(maxEntries, propertyName, cacheName, cacheNonce, computer);
        this.target = target;
        this.targetClass = target.getClass();
        this.proxy = proxy;
    }

    @SuppressWarnings("unchecked")
    public <R> R invokeMethod(String methodName, Object... args) {
        try {
            Method method = RefHelper.findMethodBestMatch(targetClass, methodName, args);
            // With no proxy, the call goes straight to the wrapped cache.
            if (proxy == null) return (R) method.invoke(target, args);
            return (R) proxy.doInvoke(target, method, args);
        } catch (Throwable e) {
            AppLogger.e(e);
            if (e instanceof InvocationTargetException && e.getCause() != null) e = e.getCause();
            if (e instanceof RuntimeException) throw (RuntimeException) e;
            if (e instanceof Error) throw (Error) e;
            throw new RuntimeException(e);
        }
    }

    @Override
    public Object recompute(Object query) {
        return invokeMethod("recompute", query);
    }

    @Override
    public void testPropertyName() {
        invokeMethod("testPropertyName");
    }

    @Override
    public boolean bypass(Object query) {
        return invokeMethod("bypass", query);
    }

    @Override
    public boolean resultEquals(Object lhs, Object rhs) {
        return invokeMethod("resultEquals", lhs, rhs);
    }

    protected boolean debugCompareQueryResults(Object l, Object r) {
        return invokeMethod("debugCompareQueryResults", l, r);
    }

    @Override
    protected Object refresh(Object oldResult, Object query) {
        return invokeMethod("refresh", oldResult, query);
    }

    @Override
    public void disableForCurrentProcess() {
        invokeMethod("disableForCurrentProcess");
    }

    @Override
    public Object query(Object query) {
        return invokeMethod("query", query);
    }

    protected Object maybeCheckConsistency(Object query, Object proposedResult) {
        return invokeMethod("maybeCheckConsistency", query, proposedResult);
    }

    @Override
    public String queryToString(Object query) {
        return invokeMethod("queryToString", query);
    }

    public boolean getDisabledState() {
        return invokeMethod("getDisabledState");
    }

}
