package com.calvitia.sdk.internal;

/**
 * A setting that a SettingGroup answers in place of its target.
 */
public final class Setting {

    private Setting() {
    }

    /** The value a registered method answers. */
    public static final class Value {
        final Object value;

        public Value(Object value) {
            this.value = value;
        }
    }
}
