package com.calvitia.sdk.internal;

/**
 * A method hook of the internal service hooks: call runs the real method unless a subclass
 * answers the call itself.
 */
public class MethodHook extends com.calvitia.sdk.hook.MethodHook {
}
