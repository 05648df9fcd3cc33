package com.calvitia.sdk.servicehook;

/**
 * Takes the result a hook answers a call with (MethodHook.onInvoke), in place of the original
 * method's.
 */
public interface InvokeCallback {
    void setResult(Object result);
}
