package com.calvitia.sdk.internal;

import com.calvitia.sdk.u406u4c0u4cf.MethodProxies;

/**
 * A handler that ServiceHook registers by method name (addMethodHook); its plain form forwards the
 * call to the real service.
 */
public class MethodHook extends MethodProxies.MethodHandler {
}
