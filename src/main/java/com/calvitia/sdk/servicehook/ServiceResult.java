/*
 * Holds either a value or an error from a call. Each setter clears the other and sets isSet, and
 * getOrThrow rethrows a stored error or else returns the value.
 */
package com.calvitia.sdk.servicehook;

public class ServiceResult {
    private Object value = null;
    private Throwable error = null;
    public boolean isSet = false;

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
        this.error = null;
        this.isSet = true;
    }

    public Throwable getError() {
        return error;
    }

    public boolean hasError() {
        return error != null;
    }

    public void setError(Throwable error) {
        this.error = error;
        this.value = null;
        this.isSet = true;
    }

    public Object getOrThrow() throws Throwable {
        if (this.error != null) {
            throw this.error;
        }
        return this.value;
    }
}
