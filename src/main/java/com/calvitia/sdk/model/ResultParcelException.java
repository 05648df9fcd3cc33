package com.calvitia.sdk.model;

/**
 * An exception that carries the failure result to report for it.
 */
public class ResultParcelException extends Exception {

    private final ResultParcel result;

    public ResultParcelException(ResultParcel result) {
        super(result != null ? result.getMessage() : null);
        this.result = result;
    }

    public ResultParcelException(int code, String message) {
        this(new ResultParcel(code, message));
    }

    public ResultParcel getResult() {
        return this.result;
    }
}
