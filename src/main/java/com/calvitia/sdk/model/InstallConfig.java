package com.calvitia.sdk.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Options of a package install as given by the SDK user. Sent over binder as a Parcel, or as its
 * JSON form (installPackageFromConfig).
 */
public class InstallConfig implements Parcelable, JSONModel {

    private boolean ignorePackageList;
    private boolean allowDowngrade;
    private boolean mutableDataAppDir;
    private boolean disableDex2Oat;
    private boolean enableMoveFileMode;
    private boolean disableExtractNativeLibs;
    private Map<String, String> extras;

    private InstallConfig() {
    }

    protected InstallConfig(Parcel in) {
        this.ignorePackageList = in.readByte() != 0;
        this.allowDowngrade = in.readByte() != 0;
        this.mutableDataAppDir = in.readByte() != 0;
        this.disableDex2Oat = in.readByte() != 0;
        this.enableMoveFileMode = in.readByte() != 0;
        this.disableExtractNativeLibs = in.readByte() != 0;
        int size = in.readInt();
        if (size >= 0) {
            this.extras = new HashMap<>();
            for (int i = 0; i < size; i++) {
                this.extras.put(in.readString(), in.readString());
            }
        }
    }

    public boolean isIgnorePackageList() {
        return ignorePackageList;
    }

    public boolean isAllowDowngrade() {
        return allowDowngrade;
    }

    public boolean isMutableDataAppDir() {
        return mutableDataAppDir;
    }

    public boolean isDisableDex2Oat() {
        return disableDex2Oat;
    }

    public boolean isEnableMoveFileMode() {
        return enableMoveFileMode;
    }

    public boolean isDisableExtractNativeLibs() {
        return disableExtractNativeLibs;
    }

    public Map<String, String> getExtras() {
        return extras;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        JSONObject obj = new JSONObject();
        obj.put("ignorePackageList", ignorePackageList);
        obj.put("allowDowngrade", allowDowngrade);
        obj.put("mutableDataAppDir", mutableDataAppDir);
        obj.put("disableDex2Oat", disableDex2Oat);
        obj.put("enableMoveFileMode", enableMoveFileMode);
        obj.put("disableExtractNativeLibs", disableExtractNativeLibs);
        if (extras != null) {
            obj.put("extras", new JSONObject(extras));
        }
        return obj;
    }

    @Override
    public void readFromJSONObject(JSONObject obj) throws JSONException {
        if (obj == null) {
            return;
        }
        ignorePackageList = obj.optBoolean("ignorePackageList");
        allowDowngrade = obj.optBoolean("allowDowngrade");
        mutableDataAppDir = obj.optBoolean("mutableDataAppDir");
        disableDex2Oat = obj.optBoolean("disableDex2Oat");
        enableMoveFileMode = obj.optBoolean("enableMoveFileMode");
        disableExtractNativeLibs = obj.optBoolean("disableExtractNativeLibs");
        JSONObject extrasObj = obj.optJSONObject("extras");
        if (extrasObj != null) {
            extras = new HashMap<>();
            for (Iterator<String> it = extrasObj.keys(); it.hasNext(); ) {
                String key = it.next();
                extras.put(key, JSONModel.getStringOrNull(extrasObj, key));
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (ignorePackageList ? 1 : 0));
        dest.writeByte((byte) (allowDowngrade ? 1 : 0));
        dest.writeByte((byte) (mutableDataAppDir ? 1 : 0));
        dest.writeByte((byte) (disableDex2Oat ? 1 : 0));
        dest.writeByte((byte) (enableMoveFileMode ? 1 : 0));
        dest.writeByte((byte) (disableExtractNativeLibs ? 1 : 0));
        // -1 marks null extras, so they read back as null and not as an empty map.
        if (extras == null) {
            dest.writeInt(-1);
        } else {
            dest.writeInt(extras.size());
            for (Map.Entry<String, String> entry : extras.entrySet()) {
                dest.writeString(entry.getKey());
                dest.writeString(entry.getValue());
            }
        }
    }

    public static final Creator<InstallConfig> CREATOR = new Creator<InstallConfig>() {
        @Override
        public InstallConfig createFromParcel(Parcel source) {
            return new InstallConfig(source);
        }

        @Override
        public InstallConfig[] newArray(int size) {
            return new InstallConfig[size];
        }
    };

    public static class Builder {
        private final InstallConfig config = new InstallConfig();

        public Builder setIgnorePackageList(boolean ignorePackageList) {
            config.ignorePackageList = ignorePackageList;
            return this;
        }

        public Builder setAllowDowngrade(boolean allowDowngrade) {
            config.allowDowngrade = allowDowngrade;
            return this;
        }

        public Builder setMutableDataAppDir(boolean mutableDataAppDir) {
            config.mutableDataAppDir = mutableDataAppDir;
            return this;
        }

        public Builder setDisableDex2Oat(boolean disableDex2Oat) {
            config.disableDex2Oat = disableDex2Oat;
            return this;
        }

        public Builder setEnableMoveFileMode(boolean enableMoveFileMode) {
            config.enableMoveFileMode = enableMoveFileMode;
            return this;
        }

        public Builder setDisableExtractNativeLibs(boolean disableExtractNativeLibs) {
            config.disableExtractNativeLibs = disableExtractNativeLibs;
            return this;
        }

        public Builder setExtras(Map<String, String> extras) {
            config.extras = extras;
            return this;
        }

        public InstallConfig build() {
            return config;
        }
    }
}
