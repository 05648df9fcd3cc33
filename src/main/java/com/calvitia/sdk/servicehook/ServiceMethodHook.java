package com.calvitia.sdk.servicehook;

/**
 * A method proxy of the hook package's service and provider hooks: they override its steps
 * (beforeCall before the real call, call for the real call), which MethodHook.invoke runs.
 */
public class ServiceMethodHook extends MethodProxy {
}
