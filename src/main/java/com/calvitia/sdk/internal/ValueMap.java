package com.calvitia.sdk.internal;

import java.util.HashMap;

/**
 * The values kept for one package, by name; a subclass puts them in initValues.
 */
public abstract class ValueMap extends HashMap<String, ValueHolder.Entry> {
    protected final Object packageName;

    public ValueMap(Object packageName) {
        this.packageName = packageName;
        initValues();
    }

    protected abstract void initValues();
}
