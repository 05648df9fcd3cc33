package com.calvitia.sdk.hook;

/**
 * Method proxies of BasicMethodsHook beside MethodProxy's.
 */
public class CustomMethodProxy {

    /**
     * Lets the call through with the host package and the host user id in place of the virtual
     * ones.
     */
    public static class Generic extends MethodProxy.ArgsHook {
    }
}
