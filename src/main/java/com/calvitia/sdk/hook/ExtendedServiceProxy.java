package com.calvitia.sdk.hook;

/**
 * A ServiceProxy whose subclasses bind their own hooks before the parent's (super.onBindMethods).
 */
public class ExtendedServiceProxy extends ServiceProxy {

    public ExtendedServiceProxy(Object base) {
        super(base);
    }
}
