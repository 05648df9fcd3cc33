package com.calvitia.sdk.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Global SDK configuration, sent over binder and stored as JSON (Gson) by the configuration
 * service.
 */
public class ConfigurationContext implements Parcelable {

    /** -1 leaves the orientation to the activity; 1 forces portrait, 0 landscape. */
    public static final int ORIENTATION_UNSPECIFIED = -1;

    public static final ConfigurationContext DEFAULT_CONFIG = new Builder().build();

    /** Null subscribes to every event type. */
    private int[] subscribeEventTypes;
    private int forceOrientation = ORIENTATION_UNSPECIFIED;
    private boolean forcePictureInPicture;
    /** Keeps the staged files of an installer session after it is committed. */
    private boolean keepPackageSessionCache;
    /** How many empty app processes the server keeps started ahead; 0 turns this off. */
    private int maxPreheatProcessCount;
    /** Account types whose auth tokens are kept without expiry. */
    private List<String> timelessAccountTypes;
    /** Host provider authorities that virtual apps are not handed on to. */
    private List<String> disableHostProviderAuthorities;

    public ConfigurationContext() {
    }

    protected ConfigurationContext(Parcel in) {
        this.subscribeEventTypes = in.createIntArray();
        this.forceOrientation = in.readInt();
        this.forcePictureInPicture = in.readByte() != 0;
        this.keepPackageSessionCache = in.readByte() != 0;
        this.maxPreheatProcessCount = in.readInt();
        this.timelessAccountTypes = in.createStringArrayList();
        this.disableHostProviderAuthorities = in.createStringArrayList();
    }

    public int[] getSubscribeEventTypes() {
        return subscribeEventTypes;
    }

    public int getForceOrientation() {
        return forceOrientation;
    }

    public boolean isForcePictureInPicture() {
        return forcePictureInPicture;
    }

    public boolean isKeepPackageSessionCache() {
        return keepPackageSessionCache;
    }

    public int getMaxPreheatProcessCount() {
        return maxPreheatProcessCount;
    }

    public List<String> getTimelessAccountTypes() {
        return timelessAccountTypes;
    }

    public List<String> getDisableHostProviderAuthorities() {
        return disableHostProviderAuthorities != null ? disableHostProviderAuthorities : java.util.Collections.emptyList();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeIntArray(subscribeEventTypes);
        dest.writeInt(forceOrientation);
        dest.writeByte((byte) (forcePictureInPicture ? 1 : 0));
        dest.writeByte((byte) (keepPackageSessionCache ? 1 : 0));
        dest.writeInt(maxPreheatProcessCount);
        dest.writeStringList(timelessAccountTypes);
        dest.writeStringList(disableHostProviderAuthorities);
    }

    public static final Creator<ConfigurationContext> CREATOR = new Creator<ConfigurationContext>() {
        @Override
        public ConfigurationContext createFromParcel(Parcel source) {
            return new ConfigurationContext(source);
        }

        @Override
        public ConfigurationContext[] newArray(int size) {
            return new ConfigurationContext[size];
        }
    };

    public static class Builder {
        private final ConfigurationContext config = new ConfigurationContext();

        public Builder setSubscribeEventTypes(int... subscribeEventTypes) {
            config.subscribeEventTypes = subscribeEventTypes;
            return this;
        }

        public Builder setForceOrientation(int forceOrientation) {
            config.forceOrientation = forceOrientation;
            return this;
        }

        public Builder setForcePictureInPicture(boolean forcePictureInPicture) {
            config.forcePictureInPicture = forcePictureInPicture;
            return this;
        }

        public Builder setKeepPackageSessionCache(boolean keepPackageSessionCache) {
            config.keepPackageSessionCache = keepPackageSessionCache;
            return this;
        }

        public Builder setMaxPreheatProcessCount(int maxPreheatProcessCount) {
            config.maxPreheatProcessCount = maxPreheatProcessCount;
            return this;
        }

        public Builder setTimelessAccountTypes(List<String> timelessAccountTypes) {
            config.timelessAccountTypes = timelessAccountTypes;
            return this;
        }

        public Builder setDisableHostProviderAuthorities(List<String> authorities) {
            config.disableHostProviderAuthorities = authorities;
            return this;
        }

        public ConfigurationContext build() {
            return config;
        }
    }
}
