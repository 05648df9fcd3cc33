package com.calvitia.sdk.server.virtualservice.am;

import android.app.ActivityManager;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * A running service of a virtual process, sent across processes and handed to apps as the
 * platform RunningServiceInfo.
 */
public class RunningServiceInfoEx implements Parcelable {

    private final ActivityManager.RunningServiceInfo mInfo;

    public RunningServiceInfoEx(ActivityManager.RunningServiceInfo info) {
        this.mInfo = info;
    }

    protected RunningServiceInfoEx(Parcel in) {
        this.mInfo = in.readInt() != 0 ? ActivityManager.RunningServiceInfo.CREATOR.createFromParcel(in) : null;
    }

    public ActivityManager.RunningServiceInfo toRunningServiceInfo() {
        return mInfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (mInfo != null) {
            dest.writeInt(1);
            mInfo.writeToParcel(dest, flags);
        } else {
            dest.writeInt(0);
        }
    }

    public static final Creator<RunningServiceInfoEx> CREATOR = new Creator<RunningServiceInfoEx>() {
        @Override
        public RunningServiceInfoEx createFromParcel(Parcel source) {
            return new RunningServiceInfoEx(source);
        }

        @Override
        public RunningServiceInfoEx[] newArray(int size) {
            return new RunningServiceInfoEx[size];
        }
    };
}
