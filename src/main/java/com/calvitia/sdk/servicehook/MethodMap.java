package com.calvitia.sdk.servicehook;

import java.util.HashMap;

/**
 * A hook's table of method proxies by method name, handed to a handler's beforeInvoke step when
 * the caller has one.
 */
public class MethodMap extends HashMap<String, MethodProxy> {
}
