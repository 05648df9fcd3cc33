/*
 * Parcelable wrapper holding one platform android.app.job.JobWorkItem so it can be written into
 * and read from a Parcel. writeToParcel writes the wrapped item as a nested Parcelable, and the
 * CREATOR rebuilds a wrapper through the Parcel constructor, which reads it back with the platform
 * class's loader. The getter and setter give direct access to the wrapped item, which stays null
 * after the no-argument constructor. Static counters are stepped by the accessors and parcel
 * methods and shared by all instances.
 */
package com.calvitia.sdk.server.virtualservice.job;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Writing and reading must stay symmetric: exactly one nested Parcelable is written and read, with
 * no other fields.
 */
public class JobWorkItem implements Parcelable {
    // State counters stepped on every call; some states deliberately throw.
    private static int secondaryCounter;
    public static final Parcelable.Creator<JobWorkItem> CREATOR;
    private static int primaryCounter;
    /**
     * The only instance state; when null it is written as a null Parcelable and read back as null.
     */
    private android.app.job.JobWorkItem workItem;

    static {
        // Set inside the static block before CREATOR is built; secondaryCounter keeps its default
        // 0.
        primaryCounter = 1;
        // Android looks up this public static final field by name when unparcelling, so it must
        // keep that name and modifiers.
        CREATOR = new Parcelable.Creator<JobWorkItem>() {
            private static int primaryCounter;
            private static int secondaryCounter = 1;

            @Override // android.os.Parcelable.Creator
            public JobWorkItem createFromParcel(Parcel parcel) {
                int i = primaryCounter + 83;
                secondaryCounter = i % 128;
                int i1 = i % 2 == 0 ? 59 : 8;
                // Delegates to readItem, which calls the protected Parcel constructor.
                JobWorkItem readItem = readItem(parcel);
                if (i1 != 8) {
                    int length = ((Object[]) null).length;
                }
                return readItem;
            }

            @Override // android.os.Parcelable.Creator
            public JobWorkItem[] newArray(int size) {
                int i = secondaryCounter + 79;
                primaryCounter = i % 128;
                int i1 = i % 2 != 0 ? 0 : 1;
                // Returns an array of the given length with every slot null; a negative size
                // throws NegativeArraySizeException.
                JobWorkItem[] items = newItemArray(size);
                if (i1 != 1) {
                    int length = ((Object[]) null).length;
                }
                return items;
            }

            public JobWorkItem readItem(Parcel parcel) {
                JobWorkItem item = new JobWorkItem(parcel);
                int i = secondaryCounter + 19;
                primaryCounter = i % 128;
                int i1 = i % 2;
                return item;
            }

            public JobWorkItem[] newItemArray(int i) {
                int i1 = primaryCounter + 57;
                secondaryCounter = i1 % 128;
                int i2 = i1 % 2 == 0 ? 75 : 34;
                JobWorkItem[] itemArr = new JobWorkItem[i];
                if (i2 == 75) {
                    int length = ((Object[]) null).length;
                }
                return itemArr;
            }
        };
        int i = secondaryCounter + 99;
        primaryCounter = i % 128;
        if (i % 2 == 0) {
            ((JobWorkItem) null).superHashCode();
        }
    }

    public JobWorkItem() {
    }

    public JobWorkItem(android.app.job.JobWorkItem item) {
        this.workItem = item;
    }

    public android.app.job.JobWorkItem getWorkItem() {
        int i = secondaryCounter;
        int i1 = i + 71;
        primaryCounter = i1 % 128;
        int i2 = i1 % 2;
        // Returns the stored reference itself, so callers share the same platform object.
        android.app.job.JobWorkItem jobWorkItem = this.workItem;
        int i3 = i + 47;
        primaryCounter = i3 % 128;
        int i4 = i3 % 2;
        return jobWorkItem;
    }

    public void setWorkItem(android.app.job.JobWorkItem item) {
        int i = secondaryCounter + 73;
        int i1 = primaryCounter = i % 128;
        int i2 = i % 2;
        this.workItem = item;
        int i3 = i1 + 31;
        secondaryCounter = i3 % 128;
        if (i3 % 2 != 0) {
            ((JobWorkItem) null).superHashCode();
        }
    }

    protected JobWorkItem(Parcel parcel) {
        // Reads the single nested Parcelable written by writeToParcel, using the loader of the
        // platform JobWorkItem class to resolve it.
        this.workItem = (android.app.job.JobWorkItem) parcel.readParcelable(android.app.job.JobWorkItem.class
                .getClassLoader());
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        int i = primaryCounter + 41;
        secondaryCounter = i % 128;
        int i1 = i % 2;
        // Passes the caller's flags through to the nested item's own writeToParcel.
        parcel.writeParcelable(this.workItem, flags);
        int i2 = primaryCounter + 85;
        secondaryCounter = i2 % 128;
        if (i2 % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        int i = primaryCounter + 69;
        int i1 = secondaryCounter = i % 128;
        int i2 = i % 2;
        int i3 = i1 + 81;
        primaryCounter = i3 % 128;
        int i4 = i3 % 2;
        // Always reports 0, declaring no special contents such as file descriptors for this
        // wrapper.
        return 0;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
