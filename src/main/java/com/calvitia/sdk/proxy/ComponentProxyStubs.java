package com.calvitia.sdk.proxy;

/**
 * Outer class of the stub components the stub names point at: "$Service" and
 * "$ForegroundService" plus a two-digit hex process id (see TaskDescription.serviceClassName),
 * and the activity variants built by ProxyNames. Only the outer name is used in code; the
 * nested stub classes and their manifest entries are not in this tree.
 */
public final class ComponentProxyStubs {
    private ComponentProxyStubs() {
    }
}
