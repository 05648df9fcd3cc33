/*
 * Extends PropertyInvalidatedCache and forwards each overridden cache method, by name, to another
 * cache object through reflection. When a PropertyInvalidatedCacheProxy is set, each call is
 * routed through it. The superclass constructor still builds its own state, but the overridden
 * methods answer from the target. Each constructor matches one superclass constructor and stores
 * the same three fields.
 */
package com.calvitia.sdk.client.virtualservice;

import android.app.PropertyInvalidatedCache;

import com.calvitia.sdk.application.PropertyInvalidatedCacheProxy;
import com.calvitia.sdk.logger.AppLogger;
import com.calvitia.sdk.reflect.RefHelper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ReflectiveInvalidatedCache extends PropertyInvalidatedCache<Object, Object> {

    /**
     * Used at each call to look up the target method by name and argument types.
     */
    private final Class<?> targetClass;
    private final Object target;
    /**
     * When null, calls go straight to the target method.
     */
    private final PropertyInvalidatedCacheProxy proxy;

    /**
     * target must be non-null, because target.getClass() is called on it.
     */
    public ReflectiveInvalidatedCache(Object target, PropertyInvalidatedCacheProxy proxy, int maxEntries, String propertyName) {
        super(maxEntries, propertyName);
        this.target = target;
        this.targetClass = target.getClass();
        this.proxy = proxy;
    }

    public ReflectiveInvalidatedCache(Object target, PropertyInvalidatedCacheProxy proxy, int maxEntries, String propertyName, String cacheName) {
        super(maxEntries, propertyName, cacheName);
        this.target = target;
        this.targetClass = target.getClass();
        this.proxy = proxy;
    }

    /**
     * This form also passes a test property name and a QueryHandler through to the superclass.
     */
    public ReflectiveInvalidatedCache(Object target, PropertyInvalidatedCacheProxy proxy, int maxEntries, String propertyName, String cacheName, String testPropertyName, QueryHandler<Object, Object> computer) {
        super(maxEntries, propertyName, cacheName, testPropertyName, computer);
        this.target = target;
        this.targetClass = target.getClass();
        this.proxy = proxy;
    }

    /**
     * The method is resolved on every call from the name and the runtime arguments. The result is
     * cast to R without a check, so a wrong type shows up as a ClassCastException at the caller.
     */
    public <R> R invokeTarget(String methodName, Object... args) {
        try {
            Method overrideMethod = RefHelper.findMethodBestMatch(targetClass, methodName, args);
            if (proxy == null) {
                return (R) overrideMethod.invoke(target, args);
            }
            // The proxy receives the target, the resolved method and the arguments, and its return
            // value becomes the result.
            return (R) proxy.doInvoke(target, overrideMethod, args);
        } catch (Throwable e) {
            // Errors are passed on to the caller, unwrapped from reflective invocation.
            AppLogger.e(e);
            // For example, an IllegalStateException thrown inside the target arrives wrapped in an
            // InvocationTargetException and is rethrown as is. A checked exception is wrapped in a
            // RuntimeException.
            Throwable cause = e instanceof InvocationTargetException && e.getCause() != null ? e.getCause() : e;
            if (cause instanceof RuntimeException) throw (RuntimeException) cause;
            if (cause instanceof Error) throw (Error) cause;
            throw new RuntimeException(cause);
        }
    }

    @Override
    public Object recompute(Object query) {
        return invokeTarget("recompute", query);
    }

    @Override
    public void testPropertyName() {
        invokeTarget("testPropertyName");
    }

    @Override
    public boolean bypass(Object query) {
        // The Boolean is unboxed, so a null result from the target or proxy raises a
        // NullPointerException.
        return (Boolean) invokeTarget("bypass", query);
    }

    @Override
    public boolean resultEquals(Object cachedResult, Object fetchedResult) {
        return (Boolean) invokeTarget("resultEquals", cachedResult, fetchedResult);
    }

    protected boolean debugCompareQueryResults(Object oldResult, Object newResult) {
        return (Boolean) invokeTarget("debugCompareQueryResults", oldResult, newResult);
    }

    @Override
    protected Object refresh(Object oldResult, Object query) {
        return invokeTarget("refresh", oldResult, query);
    }

    @Override
    public void disableForCurrentProcess() {
        invokeTarget("disableForCurrentProcess");
    }

    @Override
    public Object query(Object query) {
        return invokeTarget("query", query);
    }

    protected Object maybeCheckConsistency(Object query, Object proposedResult) {
        return invokeTarget("maybeCheckConsistency", query, proposedResult);
    }

    @Override
    public String queryToString(Object query) {
        return (String) invokeTarget("queryToString", query);
    }

    public boolean getDisabledState() {
        return (Boolean) invokeTarget("getDisabledState");
    }

}
