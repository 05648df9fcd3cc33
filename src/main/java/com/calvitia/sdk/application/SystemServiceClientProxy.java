package com.calvitia.sdk.application;

import java.util.Map;

/**
 * Base of the classes registered for a system service with
 * LiteConfig.Builder.registerSystemServiceClientProxy. The class needs a public no-arg
 * constructor. Map keys are the service interface's method names.
 */
public abstract class SystemServiceClientProxy {
    public abstract Map<String, MethodOverrideHandler> getIServiceMethodProxies();

    /**
     * Keyed by the name of the field on the service object that holds the cache. Null means the
     * service's caches are left as they are.
     */
    public Map<String, PropertyInvalidatedCacheProxy> getPropertyInvalidatedCacheProxy() {
        return null;
    }
}
