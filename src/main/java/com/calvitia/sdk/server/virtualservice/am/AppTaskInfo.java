/*
 * Holds a snapshot of one task (its id, the intent that started it, and the component names of its
 * bottom and top activities) so it can cross process boundaries as a Parcelable. writeToParcel
 * writes the id and then the intent, base activity and top activity, and the Parcel constructor
 * reads them back in exactly that order. The nested CREATOR rebuilds instances through that
 * constructor and allocates typed arrays for the framework.
 */
package com.calvitia.sdk.server.virtualservice.am;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

public class AppTaskInfo implements Parcelable {

    // Counters that drive the branch checks in the methods below
    private static int counterB = 1;
    private static int counterA;
    /**
     * Task identifier, written as a plain int and so kept as is on both sides of the parcel.
     */
    public int taskId;
    /**
     * Intent of the task. It may be null, since writeParcelable and readParcelable both accept a
     * null value.
     */
    public Intent intent;
    public ComponentName baseActivity;
    public ComponentName topActivity;

    public AppTaskInfo(int taskId, Intent intent, ComponentName baseActivity, ComponentName topActivity) {
        this.taskId = taskId;
        this.intent = intent;
        this.baseActivity = baseActivity;
        this.topActivity = topActivity;
    }

    /**
     * Reads fields in the same order writeToParcel writes them; reordering either side would shift
     * every later value. Intent and ComponentName are unparcelled with the class loader that
     * loaded their own classes.
     */
    protected AppTaskInfo(Parcel in) {
        taskId = in.readInt();
        intent = in.readParcelable(Intent.class.getClassLoader());
        baseActivity = in.readParcelable(ComponentName.class.getClassLoader());
        topActivity = in.readParcelable(ComponentName.class.getClassLoader());
    }

    /**
     * Writes the task id first and then the three parcelables, each with the caller's flags.
     * Readers depend on this exact sequence.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int i = counterA + 11;
        counterB = i % 128;
        int i2 = i % 2;
        dest.writeInt(taskId);
        dest.writeParcelable(intent, flags);
        dest.writeParcelable(baseActivity, flags);
        dest.writeParcelable(topActivity, flags);
        int i3 = counterB + 109;
        counterA = i3 % 128;
        if ((i3 % 2 != 0 ? 10 : 71) != 71) {
            try {
                int length = ((Object[]) null).length;
                return;
            } catch (Throwable th) {
                throw th;
            }
        }
    }

    /**
     * Returns 0 because none of the written fields carries a file descriptor.
     */
    @Override
    public int describeContents() {
        int i = counterB + 61;
        counterA = i % 128;
        int i2 = i % 2;
        return 0;
    }

    public static final Parcelable.Creator<AppTaskInfo> CREATOR = new Parcelable.Creator() {

        private static int counterD = 1;
        private static int counterC;

        // Delegates to readInfo, so the result is always a freshly constructed AppTaskInfo read
        // from the current parcel position.
        @Override // android.os.Parcelable.Creator
        public Object createFromParcel(Parcel parcel) {
            int i = counterD + 35;
            counterC = i % 128;
            int c = i % 2 != 0 ? 73 : 89;
            AppTaskInfo readInfo = readInfo(parcel);
            if (c == 73) {
                try {
                    int i3 = 42 / 0;
                } catch (Throwable th) {
                    throw th;
                }
            }
            int i2 = counterC + 45;
            counterD = i2 % 128;
            if ((i2 % 2 == 0 ? 82 : 9) != 9) {
                try {
                    int length = ((Object[]) null).length;
                    return readInfo;
                } catch (Throwable th) {
                    throw th;
                }
            }
            return readInfo;
        }

        // Delegates to newInfoArray; the framework uses the array when it unparcels a list or
        // array of these objects.
        @Override // android.os.Parcelable.Creator
        public Object[] newArray(int i) {
            int i2 = counterD + 69;
            counterC = i2 % 128;
            int i3 = i2 % 2;
            AppTaskInfo[] newInfoArray = newInfoArray(i);
            int i4 = counterD + 19;
            counterC = i4 % 128;
            int i5 = i4 % 2;
            return newInfoArray;
        }

        // Wraps the protected Parcel constructor, which consumes one int and three parcelables
        // from the parcel.
        public AppTaskInfo readInfo(Parcel parcel) {
            AppTaskInfo appTaskInfo = new AppTaskInfo(parcel);
            int i = counterD + 57;
            counterC = i % 128;
            int i2 = i % 2;
            return appTaskInfo;
        }

        // Allocates an array of the requested length whose slots all start as null; a length of 0
        // gives an empty array.
        public AppTaskInfo[] newInfoArray(int i) {
            int i2 = counterD + 25;
            counterC = i2 % 128;
            int z = i2 % 2 != 0 ? 0 : 1;
            AppTaskInfo[] appTaskInfoArr = new AppTaskInfo[i];
            if (z != 1) {
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable th) {
                    throw th;
                }
            }
            return appTaskInfoArr;
        }
    };

    static {
        int i = counterB + 125;
        counterA = i % 128;
        int i2 = i % 2;
    }
}
