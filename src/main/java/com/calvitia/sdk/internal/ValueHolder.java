package com.calvitia.sdk.internal;

/**
 * Holder of the values a ValueMap keeps.
 */
public final class ValueHolder {

    private ValueHolder() {
    }

    /** One value, null allowed. */
    public static final class Entry {
        final Object value;

        public Entry(Object value) {
            this.value = value;
        }
    }
}
