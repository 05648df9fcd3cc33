package com.calvitia.sdk.client.virtualservice;

import android.content.Context;
import android.text.TextUtils;

import com.calvitia.sdk.LiteConfig;
import com.calvitia.sdk.application.IContentProviderProxy;
import com.calvitia.sdk.application.MethodOverrideHandler;
import com.calvitia.sdk.application.PropertyInvalidatedCacheProxy;
import com.calvitia.sdk.application.SystemServiceClientProxy;
import com.calvitia.sdk.compat.AndroidVersionCompat;
import com.calvitia.sdk.context.HostContext;
import com.calvitia.sdk.context.ServiceContext;
import com.calvitia.sdk.logger.AppLogger;
import com.calvitia.sdk.reflect.RefHelper;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

/**
 * Registry of method override handlers, keyed as "service#method". It is filled only through
 * init() and read by findHandler().
 */
public class ActionBar {
    private static final Map<String, MethodOverrideHandler> handlers = new HashMap<>();

    /**
     * 组合服务名称和方法名称，生成用于在内置的代理api检索的id
     *
     * @param serviceName 服务名称
     * @param methodName  方法名称
     */
    public static String buildKey(String serviceName, String methodName) {
        return serviceName + "#" + methodName;
    }

    /**
     * 检索虚拟代理，在调用时可以判断是否需要拦截
     *
     * @param serviceName 服务名称
     * @param methodName  方法名称
     * @return 方法替换处理器
     */
    public static MethodOverrideHandler findHandler(String serviceName, String methodName) {
        try {
            if (serviceName == null || methodName == null) return null;
            if (!serviceName.contains(";")) {
                String key = buildKey(serviceName, methodName);
                return handlers.get(key);
            }
            // For example, "a;b" with method "m" checks "a#m" and then "b#m".
            String[] serviceNames = serviceName.split(";");
            if (serviceNames != null && serviceNames.length > 0) {
                for (String name : serviceNames) {
                    String key = buildKey(name, methodName);
                    MethodOverrideHandler handler = handlers.get(key);
                    if (handler != null) {
                        return handler;
                    }
                }
            }
            return null;
        } catch (Exception e) {
            AppLogger.e(e);
        }
        return null;
    }

    /**
     * System services register before providers. If an authority has the same key as a service
     * method, the provider handler replaces the service one.
     */
    public static void init() {
        registerSystemServices();
        registerProviderProxies();
    }


    /**
     * 提前初始化对应的 支持构建代理的的对象
     */
    private static void registerProviderProxies() {
        // Outside the app process nothing is registered, so findHandler() returns null for every
        // key.
        if (!HostContext.isAppProcess()) return;
        Map<String, String> names = LiteConfig.get().getContentProviderProxyClassNames();
        if (names == null || names.size() <= 0) return;
        for (Map.Entry<String, String> entry : names.entrySet()) {
            // The config map is keyed by authority, and its value is the proxy class name.
            String providerName = entry.getValue();
            String serviceName = entry.getKey();
            registerProviderProxy(serviceName, providerName);
        }
    }

    /**
     * 提前初始化对应的 支持构建代理的的对象
     */
    private static void registerSystemServices() {
        if (!HostContext.isAppProcess()) return;
        for (String name : ServiceContext.getSystemServiceNames()) {
            registerServiceProxy(name);
        }
    }

    /**
     * The class needs a public no-arg constructor and must implement IContentProviderProxy. Any
     * failure is logged and skips only this authority.
     */
    private static void registerProviderProxy(String authority, String providerProxyClassName) {
        try {
            if (TextUtils.isEmpty(providerProxyClassName)) return;
            Class<?> proxyClass = Class.forName(providerProxyClassName);
            Constructor<?> proxyConstructor = proxyClass.getConstructor();
            proxyConstructor.setAccessible(true);
            IContentProviderProxy proxy = (IContentProviderProxy) proxyConstructor.newInstance();
            Map<String, MethodOverrideHandler> proxies = proxy.getMethodProxies();
            if (proxies != null && !proxies.isEmpty()) {
                for (Map.Entry<String, MethodOverrideHandler> entry : proxies.entrySet()) {
                    String key = buildKey(authority, entry.getKey());
                    handlers.put(key, entry.getValue());
                }
            }
            // This logs the whole registry so far, not only this proxy's keys.
            AppLogger.d("prepare provider proxy [" + providerProxyClassName
                    + "] authority -> " + authority + " override methods -> " + handlers.keySet());
        } catch (Throwable e) {
            AppLogger.e("prepare provider proxy [" + providerProxyClassName + "] error", e);
        }
    }


    private static void registerServiceProxy(String serviceName) {
        try {
            String proxyCls = (String) LiteConfig.get().getSystemServiceClientProxyClassNames().get(serviceName);
            // If no proxy class is configured for this service, nothing is registered for it.
            if (TextUtils.isEmpty(proxyCls)) return;
            Class<?> proxyClass = Class.forName(proxyCls);
            Constructor<?> proxyConstructor = proxyClass.getConstructor();
            proxyConstructor.setAccessible(true);
            SystemServiceClientProxy proxy = (SystemServiceClientProxy) proxyConstructor.newInstance();

            Map<String, MethodOverrideHandler> proxies = proxy.getIServiceMethodProxies();
            if (proxies != null && !proxies.isEmpty()) {
                for (Map.Entry<String, MethodOverrideHandler> entry : proxies.entrySet()) {
                    String key = buildKey(serviceName, entry.getKey());
                    handlers.put(key, entry.getValue());
                }
            }
            AppLogger.d("prepare system service proxy [" + serviceName
                    + "] override methods -> " + handlers.keySet());
            // This has its own try so that a failure while wrapping caches keeps the method
            // handlers already registered above.
            try {
                if (AndroidVersionCompat.isR()) {
                    Object service;
                    // The package service is taken from getPackageManager() rather than
                    // getSystemService().
                    if (ServiceContext.PACKAGE_SERVICE.equals(serviceName)) {
                        service = HostContext.getContext().getPackageManager();
                    } else {
                        service = HostContext.getContext().getSystemService(serviceName);
                    }
                    if (service != null) {
                        Map<String, PropertyInvalidatedCacheProxy> propertyInvalidatedCacheProxyMap = proxy.getPropertyInvalidatedCacheProxy();
                        if (propertyInvalidatedCacheProxyMap != null && !propertyInvalidatedCacheProxyMap.isEmpty()) {
                            for (Map.Entry<String, PropertyInvalidatedCacheProxy> entry : propertyInvalidatedCacheProxyMap.entrySet()) {
                                // The key names a field on the service object that holds the
                                // cache. wrapCache() replaces that field's value.
                                String key = entry.getKey(); // cache field name
                                PropertyInvalidatedCacheProxy cacheProxy = entry.getValue();
                                if (TextUtils.isEmpty(key) || cacheProxy == null) continue;
                                Object cacheProxyObject = wrapCache(service, key, cacheProxy);
                                AppLogger.d("prepare system service proxy [" + serviceName
                                        + "." + key + "] = " + cacheProxyObject + ", " + serviceName);
                            }
                        }
                    }
                }
            } catch (Throwable e) {
                AppLogger.e("prepare system service proxy [" + serviceName
                        + "] PropertyInvalidatedCache proxy error", e);
            }
        } catch (Throwable e) {
            AppLogger.e("prepare system service proxy [" + serviceName + "] error", e);
        }
    }

    /**
     * Reads the existing cache from the field and copies its max entries and property name into
     * it. When isS() holds, the cache name is copied too. The new TaskDescription, which delegates
     * to the old cache, is stored back in the same field. A missing field or null value throws to
     * the caller's catch.
     */
    private static Object wrapCache(Object service, String fieldName, PropertyInvalidatedCacheProxy cacheProxy) {
        Object cache = RefHelper.getObjectField(service, fieldName);
        int cfg = (Integer) RefHelper.getObjectField(cache, "mMaxEntries");
        String pro = (String) RefHelper.getObjectField(cache, "mPropertyName");
        Object cacheProxyObject;
        if (AndroidVersionCompat.isS()) {
            String name = (String) RefHelper.getObjectField(cache, "mCacheName");
            cacheProxyObject = new TaskDescription(cache, cacheProxy, cfg, pro, name);
        } else {
            cacheProxyObject = new TaskDescription(cache, cacheProxy, cfg, pro);
        }
        RefHelper.setObjectField(service, fieldName, cacheProxyObject);
        return cacheProxyObject;
    }
}
