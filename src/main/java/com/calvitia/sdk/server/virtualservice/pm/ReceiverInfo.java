/*
 * Carries an ActivityInfo together with a list of IntentFilters across a Parcel, writing the info
 * first and then the filters. Its parcel constructor reads them back in that same order.
 */
package com.calvitia.sdk.server.virtualservice.pm;

import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ReceiverInfo implements Parcelable {
    public ActivityInfo activityInfo;
    public List<IntentFilter> filters;

    public ReceiverInfo(ActivityInfo activityInfo, List<IntentFilter> list) {
        this.activityInfo = activityInfo;
        this.filters = list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeParcelable(this.activityInfo, flags);
        // A null list is written as a count of -1, which createTypedArrayList reads back as null.
        parcel.writeTypedList(this.filters);
    }

    protected ReceiverInfo(Parcel parcel) {
        // Fields must be read in the order writeToParcel wrote them; swapping the two reads would
        // misread the stream.
        this.activityInfo = (ActivityInfo) parcel.readParcelable(ActivityInfo.class.getClassLoader());
        this.filters = parcel.createTypedArrayList(IntentFilter.CREATOR);
    }

    /**
     * Declared with a raw Creator, so its methods return Object and delegate to the typed create
     * and createArray helpers.
     */
    public static final Parcelable.Creator<ReceiverInfo> CREATOR = new Parcelable.Creator() {
        @Override
        public Object createFromParcel(Parcel parcel) {
            ReceiverInfo receiverInfo = create(parcel);
            return receiverInfo;
        }

        @Override
        public Object[] newArray(int size) {
            ReceiverInfo[] receiverInfoArr = createArray(size);
            return receiverInfoArr;
        }

        public ReceiverInfo create(Parcel parcel) {
            ReceiverInfo receiverInfo = new ReceiverInfo(parcel);
            return receiverInfo;
        }

        public ReceiverInfo[] createArray(int size) {
            ReceiverInfo[] receiverInfoArr = new ReceiverInfo[size];
            return receiverInfoArr;
        }
    };
}
