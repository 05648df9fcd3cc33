package com.calvitia.sdk.hook;

/**
 * The hook package's name for servicehook.ServiceMethodHook (HookInstaller's handler).
 */
public class ServiceMethodHook extends com.calvitia.sdk.servicehook.ServiceMethodHook {
}
