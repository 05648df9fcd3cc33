package com.calvitia.sdk.server.virtualservice.am;

import android.app.PendingIntent;
import android.content.IIntentSender;
import android.content.Intent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * An intent sender created by a virtual app: the real sender's token with the app's own intent,
 * sender type, user and flags.
 */
public class IntentSenderData implements Parcelable {

    /** Package that created the sender. */
    public String ActionBar;
    /** The app's intent. */
    public Intent Application;
    /** Token of the real sender; cleared once the data is stored. */
    public IBinder StateListAnimator;
    /** Sender type (ActivityManager.INTENT_SENDER_*, 2 = activity). */
    public int Activity;
    /** User id. */
    public int TaskDescription;
    /** Flags the sender was created with. */
    public int Fragment;

    public IntentSenderData(String packageName, Intent intent, IBinder token, int type, int userId, int flags) {
        this.ActionBar = packageName;
        this.Application = intent;
        this.StateListAnimator = token;
        this.Activity = type;
        this.TaskDescription = userId;
        this.Fragment = flags;
    }

    protected IntentSenderData(Parcel in) {
        this.ActionBar = in.readString();
        this.Application = in.readInt() != 0 ? Intent.CREATOR.createFromParcel(in) : null;
        this.StateListAnimator = in.readStrongBinder();
        this.Activity = in.readInt();
        this.TaskDescription = in.readInt();
        this.Fragment = in.readInt();
    }

    /** Wraps a sender token as a PendingIntent, or null without a token. */
    public static PendingIntent Activity(IBinder token) {
        if (token == null) {
            return null;
        }
        return new PendingIntent(IIntentSender.Stub.asInterface(token));
    }

    /** Takes over the values of an updated sender. */
    public void Activity(IntentSenderData other) {
        this.ActionBar = other.ActionBar;
        this.Application = other.Application;
        this.StateListAnimator = other.StateListAnimator;
        this.Activity = other.Activity;
        this.TaskDescription = other.TaskDescription;
        this.Fragment = other.Fragment;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ActionBar);
        if (Application != null) {
            dest.writeInt(1);
            Application.writeToParcel(dest, flags);
        } else {
            dest.writeInt(0);
        }
        dest.writeStrongBinder(StateListAnimator);
        dest.writeInt(Activity);
        dest.writeInt(TaskDescription);
        dest.writeInt(Fragment);
    }

    public static final Creator<IntentSenderData> CREATOR = new Creator<IntentSenderData>() {
        @Override
        public IntentSenderData createFromParcel(Parcel source) {
            return new IntentSenderData(source);
        }

        @Override
        public IntentSenderData[] newArray(int size) {
            return new IntentSenderData[size];
        }
    };
}
