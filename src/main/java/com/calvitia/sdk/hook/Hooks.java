package com.calvitia.sdk.hook;

/**
 * The hooks HookTable registers.
 */
public class Hooks {

    /**
     * Stubs the method out: the real service is not called and the call gives its return type's
     * default value.
     */
    public static class Stub extends MethodHook.ReturnDefault {
    }
}
