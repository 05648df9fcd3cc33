package com.calvitia.sdk.model;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Outcome of a call carried back over binder: a code (0 is success), a message and optional data.
 */
public class ResultParcel implements Parcelable {

    public static final int CODE_SUCCESS = 0;
    public static final int CODE_FAILURE = -1;

    private int code;
    private String message;
    private Bundle data;

    public ResultParcel() {
    }

    public ResultParcel(int code, String message) {
        this(code, message, null);
    }

    public ResultParcel(int code, String message, Bundle data) {
        this.code = code;
        this.message = message;
        this.data = data;
    }

    protected ResultParcel(Parcel in) {
        this.code = in.readInt();
        this.message = in.readString();
        this.data = in.readBundle(getClass().getClassLoader());
    }

    public static ResultParcel success() {
        return new ResultParcel(CODE_SUCCESS, null);
    }

    public static ResultParcel failure(int code, String message) {
        return new ResultParcel(code, message);
    }

    public static ResultParcel failure(Throwable e) {
        if (e instanceof ResultParcelException && ((ResultParcelException) e).getResult() != null) {
            return ((ResultParcelException) e).getResult();
        }
        return new ResultParcel(CODE_FAILURE, e != null ? e.getMessage() : null);
    }

    public boolean isSucceed() {
        return this.code == CODE_SUCCESS;
    }

    public int getCode() {
        return this.code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return this.message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Bundle getData() {
        return this.data;
    }

    public void setData(Bundle data) {
        this.data = data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.code);
        dest.writeString(this.message);
        dest.writeBundle(this.data);
    }

    public static final Creator<ResultParcel> CREATOR = new Creator<ResultParcel>() {
        @Override
        public ResultParcel createFromParcel(Parcel source) {
            return new ResultParcel(source);
        }

        @Override
        public ResultParcel[] newArray(int size) {
            return new ResultParcel[size];
        }
    };

    @Override
    public String toString() {
        return "ResultParcel{code=" + code + ", message=" + message + ", data=" + data + '}';
    }
}
