package com.calvitia.sdk.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Per-package SDK configuration, sent over binder and stored as JSON (Gson) by the configuration
 * service.
 */
public class PackageConfiguration implements Parcelable {

    public static final PackageConfiguration DEFAULT_CONFIG = new Builder().build();

    private boolean allowCreateShortcut = true;
    private boolean allowCreateDynamicShortcut = true;
    private boolean enableTraceNativeCrash;
    private boolean enableTraceAnr;

    public PackageConfiguration() {
    }

    protected PackageConfiguration(Parcel in) {
        this.allowCreateShortcut = in.readByte() != 0;
        this.allowCreateDynamicShortcut = in.readByte() != 0;
        this.enableTraceNativeCrash = in.readByte() != 0;
        this.enableTraceAnr = in.readByte() != 0;
    }

    public boolean isAllowCreateShortcut() {
        return allowCreateShortcut;
    }

    public boolean isAllowCreateDynamicShortcut() {
        return allowCreateDynamicShortcut;
    }

    public boolean isEnableTraceNativeCrash() {
        return enableTraceNativeCrash;
    }

    public boolean isEnableTraceAnr() {
        return enableTraceAnr;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (allowCreateShortcut ? 1 : 0));
        dest.writeByte((byte) (allowCreateDynamicShortcut ? 1 : 0));
        dest.writeByte((byte) (enableTraceNativeCrash ? 1 : 0));
        dest.writeByte((byte) (enableTraceAnr ? 1 : 0));
    }

    public static final Creator<PackageConfiguration> CREATOR = new Creator<PackageConfiguration>() {
        @Override
        public PackageConfiguration createFromParcel(Parcel source) {
            return new PackageConfiguration(source);
        }

        @Override
        public PackageConfiguration[] newArray(int size) {
            return new PackageConfiguration[size];
        }
    };

    @Override
    public String toString() {
        return "PackageConfiguration{allowCreateShortcut=" + allowCreateShortcut
                + ", allowCreateDynamicShortcut=" + allowCreateDynamicShortcut
                + ", enableTraceNativeCrash=" + enableTraceNativeCrash
                + ", enableTraceAnr=" + enableTraceAnr + '}';
    }

    public static class Builder {
        private final PackageConfiguration config = new PackageConfiguration();

        public Builder setAllowCreateShortcut(boolean allowCreateShortcut) {
            config.allowCreateShortcut = allowCreateShortcut;
            return this;
        }

        public Builder setAllowCreateDynamicShortcut(boolean allowCreateDynamicShortcut) {
            config.allowCreateDynamicShortcut = allowCreateDynamicShortcut;
            return this;
        }

        public Builder setEnableTraceNativeCrash(boolean enableTraceNativeCrash) {
            config.enableTraceNativeCrash = enableTraceNativeCrash;
            return this;
        }

        public Builder setEnableTraceAnr(boolean enableTraceAnr) {
            config.enableTraceAnr = enableTraceAnr;
            return this;
        }

        public PackageConfiguration build() {
            return config;
        }
    }
}
