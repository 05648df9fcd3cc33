package com.calvitia.sdk.hook;

/**
 * A ServiceProxy whose subclasses bind their own hooks before the parent's (PermissionCheckProxy).
 */
public class ExtendedServiceProxy extends ServiceProxy {

    public ExtendedServiceProxy(Object base) {
        super(base);
    }
}
