package com.calvitia.sdk.hook;

/**
 * A ServiceProxy whose subclasses register their hooks in registerHooks through addHook (HookTable).
 */
public class HookRegistry extends ServiceProxy {

    public HookRegistry(Object base) {
        super(base);
    }
}
