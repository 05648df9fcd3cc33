package com.calvitia.sdk.application;

import java.lang.reflect.Method;

/**
 * Intercepts the calls made on a system service's PropertyInvalidatedCache once the cache has been
 * wrapped. By default the call goes to the wrapped cache unchanged; subclasses override doInvoke.
 */
public class PropertyInvalidatedCacheProxy {
    public Object doInvoke(Object cache, Method method, Object[] args) throws Throwable {
        return method.invoke(cache, args);
    }
}
