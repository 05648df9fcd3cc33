package com.calvitia.sdk.internal;

public abstract class LazyHolder<T> {

    private volatile T value;

    protected abstract T create();

    /**
     * create runs once per non-null result; if it returns null, the next get calls it again.
     */
    public final T get() {
        if (value == null) {
            synchronized (this) {
                if (value == null) {
                    value = create();
                }
            }
        }
        return value;
    }
}
