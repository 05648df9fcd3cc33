package com.calvitia.sdk.model;

import android.content.pm.PackageInfo;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * A virtual package's PackageInfo with the install details kept beside it.
 */
public class PackageDetailInfo implements Parcelable {

    public String packageName;
    public PackageInfo packageInfo;
    public String referrer;
    public String primaryCpuAbiString;
    public String secondaryCpuAbiString;
    public long firstInstallTime;
    public long lastUpdateTime;

    public PackageDetailInfo() {
    }

    protected PackageDetailInfo(Parcel in) {
        this.packageName = in.readString();
        this.packageInfo = in.readParcelable(PackageInfo.class.getClassLoader());
        this.referrer = in.readString();
        this.primaryCpuAbiString = in.readString();
        this.secondaryCpuAbiString = in.readString();
        this.firstInstallTime = in.readLong();
        this.lastUpdateTime = in.readLong();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(packageName);
        dest.writeParcelable(packageInfo, flags);
        dest.writeString(referrer);
        dest.writeString(primaryCpuAbiString);
        dest.writeString(secondaryCpuAbiString);
        dest.writeLong(firstInstallTime);
        dest.writeLong(lastUpdateTime);
    }

    public static final Creator<PackageDetailInfo> CREATOR = new Creator<PackageDetailInfo>() {
        @Override
        public PackageDetailInfo createFromParcel(Parcel source) {
            return new PackageDetailInfo(source);
        }

        @Override
        public PackageDetailInfo[] newArray(int size) {
            return new PackageDetailInfo[size];
        }
    };
}
