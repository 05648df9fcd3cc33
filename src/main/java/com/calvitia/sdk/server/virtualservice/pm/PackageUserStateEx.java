/*
 * Holds three per-user flags for a package (installed, hidden and notLaunched) and carries them
 * through both JSON and an Android Parcel. A new object and missing JSON keys both give installed
 * true, hidden false and notLaunched false. The Parcel form is three bytes in that fixed order.
 * writeToParcel, readFromParcel, the Parcel constructor and CREATOR all depend on it, so changing
 * it on one side would put flags into the wrong fields.
 */
package com.calvitia.sdk.server.virtualservice.pm;

import android.os.Parcel;
import android.os.Parcelable;

import com.calvitia.sdk.model.JSONModel;

import org.json.JSONException;
import org.json.JSONObject;

public class PackageUserStateEx implements Parcelable, JSONModel {
    // Opaque-predicate counters: counterB always stays odd and counterA even,
    // so the branches that throw are never taken.
    private static int counterA;
    private static int counterB = 1;
    public static final int VERSION = 1;

    public boolean installed;
    public boolean hidden;
    public boolean notLaunched;

    /**
     * These defaults match the JSON fallbacks in readFromJSONObject, so a fresh object and one
     * read from an empty JSON object hold the same flags.
     */
    public PackageUserStateEx() {
        this.installed = true;
        this.hidden = false;
        this.notLaunched = false;
    }

    @Override
    public int describeContents() {
        counterA = (counterB + 101) % 128;
        counterA = (counterB + 99) % 128;
        return 0;
    }

    @Override
    public void readFromJSONObject(JSONObject obj) throws JSONException {
        // counterB is odd, so counterA becomes even, x is false and the else branch applies, where
        // a missing key gives installed true, hidden false and notLaunched false.
        counterA = (counterB + 25) % 128;
        boolean x = counterA % 2 != 0;
        if (x) {
            this.installed = obj.optBoolean("installed", true);
            this.hidden = obj.optBoolean("hidden", true);
            this.notLaunched = obj.optBoolean("notLaunched", true);
        } else {
            this.installed = obj.optBoolean("installed", true);
            this.hidden = obj.optBoolean("hidden", false);
            this.notLaunched = obj.optBoolean("notLaunched", false);
        }
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        JSONObject obj = new JSONObject();
        // put writes all three booleans, so the output always contains every key.
        obj.put("installed", this.installed);
        obj.put("hidden", this.hidden);
        obj.put("notLaunched", this.notLaunched);
        counterB = (counterA + 87) % 128;
        return obj;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // counterB is odd, so step is even and the else branch writes one byte per flag, 1 for
        // true and 0 for false.
        int step = counterB + 43;
        counterA = step % 128;
        if (step % 2 != 0) {
            dest.writeByte(this.installed ? (byte) 1 : (byte) 0);
            dest.writeByte(this.hidden ? (byte) 1 : (byte) 0);
            dest.writeByte(this.notLaunched ? (byte) 1 : (byte) 0);
            int unused = 34 / 0;
        } else {
            dest.writeByte(this.installed ? (byte) 1 : (byte) 0);
            dest.writeByte(this.hidden ? (byte) 1 : (byte) 0);
            dest.writeByte(this.notLaunched ? (byte) 1 : (byte) 0);
        }
    }

    public void readFromParcel(Parcel source) {
        counterB = (counterA + 125) % 128;
        // Bytes are read back in write order, and any nonzero byte counts as true.
        if (source.readByte() != 0) {
            counterB = (counterA + 63) % 128;
            this.installed = true;
        } else {
            counterB = (counterA + 91) % 128;
            this.installed = false;
        }
        this.hidden = source.readByte() != 0;
        this.notLaunched = source.readByte() != 0;
    }

    /**
     * Used by CREATOR; reads the same three-byte layout as readFromParcel.
     */
    protected PackageUserStateEx(Parcel in) {
        this.installed = in.readByte() != 0;
        this.hidden = in.readByte() != 0;
        this.notLaunched = in.readByte() != 0;
    }

    /**
     * Parcelable factory that Android looks up by this field name; its counters belong to this
     * instance and are separate from the static ones.
     */
    public static final Creator<PackageUserStateEx> CREATOR = new Creator<PackageUserStateEx>() {
        // Opaque-predicate counters: counterB always stays odd and counterA even.
        private int counterB = 1;
        private int counterA;

        @Override
        public PackageUserStateEx createFromParcel(Parcel source) {
            counterA = (counterB + 27) % 128;
            PackageUserStateEx fromParcel = fromParcel(source);
            int step = counterB + 1;
            counterA = step % 128;
            if (step % 2 != 0) {
                int length = ((Object[]) null).length;
            }
            return fromParcel;
        }

        @Override
        public PackageUserStateEx[] newArray(int size) {
            int step = counterA + 91;
            counterB = step % 128;
            PackageUserStateEx[] value = newArrayOf(size);
            if (step % 2 == 0) {
                int unused = 95 / 0;
            }
            step = counterA + 51;
            counterB = step % 128;
            if (step % 2 == 0) {
                ((Object) null).hashCode();
            }
            return value;
        }

        public PackageUserStateEx fromParcel(Parcel source) {
            PackageUserStateEx value = new PackageUserStateEx(source);
            counterB = (counterA + 7) % 128;
            return value;
        }

        // Returns an array of size null slots; a negative size makes array creation throw
        // NegativeArraySizeException.
        public PackageUserStateEx[] newArrayOf(int size) {
            int step = counterB + 93;
            counterA = step % 128;
            PackageUserStateEx[] packageUserStateExes = new PackageUserStateEx[size];
            if (step % 2 != 0) {
                int unused = 49 / 0;
            }
            return packageUserStateExes;
        }
    };

    static {
        int step = counterA + 125;
        counterB = step % 128;
        if (step % 2 == 0) {
            int unused = 11 / 0;
        }
    }
}
