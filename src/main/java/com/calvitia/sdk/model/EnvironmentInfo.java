package com.calvitia.sdk.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Host directories that back one virtual package: its APK dir, data dir and external dirs.
 */
public class EnvironmentInfo implements Parcelable, JSONModel {

    public String dataAppDir;
    public String dataDir;
    public String externalDataDir;
    public String externalObbDir;
    public String sdcardExternalDataDir;
    public String sdcardExternalObbDir;

    public EnvironmentInfo() {
    }

    protected EnvironmentInfo(Parcel in) {
        this.dataAppDir = in.readString();
        this.dataDir = in.readString();
        this.externalDataDir = in.readString();
        this.externalObbDir = in.readString();
        this.sdcardExternalDataDir = in.readString();
        this.sdcardExternalObbDir = in.readString();
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        JSONObject obj = new JSONObject();
        obj.putOpt("dataAppDir", dataAppDir);
        obj.putOpt("dataDir", dataDir);
        obj.putOpt("externalDataDir", externalDataDir);
        obj.putOpt("externalObbDir", externalObbDir);
        obj.putOpt("sdcardExternalDataDir", sdcardExternalDataDir);
        obj.putOpt("sdcardExternalObbDir", sdcardExternalObbDir);
        return obj;
    }

    @Override
    public void readFromJSONObject(JSONObject obj) throws JSONException {
        if (obj == null) {
            return;
        }
        dataAppDir = JSONModel.getStringOrNull(obj, "dataAppDir");
        dataDir = JSONModel.getStringOrNull(obj, "dataDir");
        externalDataDir = JSONModel.getStringOrNull(obj, "externalDataDir");
        externalObbDir = JSONModel.getStringOrNull(obj, "externalObbDir");
        sdcardExternalDataDir = JSONModel.getStringOrNull(obj, "sdcardExternalDataDir");
        sdcardExternalObbDir = JSONModel.getStringOrNull(obj, "sdcardExternalObbDir");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(dataAppDir);
        dest.writeString(dataDir);
        dest.writeString(externalDataDir);
        dest.writeString(externalObbDir);
        dest.writeString(sdcardExternalDataDir);
        dest.writeString(sdcardExternalObbDir);
    }

    public static final Creator<EnvironmentInfo> CREATOR = new Creator<EnvironmentInfo>() {
        @Override
        public EnvironmentInfo createFromParcel(Parcel source) {
            return new EnvironmentInfo(source);
        }

        @Override
        public EnvironmentInfo[] newArray(int size) {
            return new EnvironmentInfo[size];
        }
    };
}
