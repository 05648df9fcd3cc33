package com.calvitia.sdk.application;

import java.util.Map;

/**
 * Implemented by the classes registered for a content provider authority. Each map key is a
 * provider method name; its handler overrides that method in the app process.
 */
public interface IContentProviderProxy {
    Map<String, MethodOverrideHandler> getMethodProxies();
}
