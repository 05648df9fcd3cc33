package com.calvitia.sdk.client.hook.service.wifi;

import com.calvitia.sdk.proxy.MethodHandler;

/**
 * Handlers the wifi service hooks share.
 */
public class WifiHook {

    /**
     * Puts the host package in place of the virtual package the caller passed.
     */
    public static class SharedHandler extends MethodHandler.DefaultHandler {
    }
}
