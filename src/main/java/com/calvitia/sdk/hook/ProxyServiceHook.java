package com.calvitia.sdk.hook;

/**
 * The base of the hook package's service hooks that bind their method proxies in onBindMethods.
 */
public class ProxyServiceHook extends ServiceProxy {

    public ProxyServiceHook(Object base) {
        super(base);
    }
}
