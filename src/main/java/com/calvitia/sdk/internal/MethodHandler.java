package com.calvitia.sdk.internal;

/**
 * A method handler of the internal service hooks: by default the call goes on to the real service.
 */
public class MethodHandler extends MethodHook {
}
