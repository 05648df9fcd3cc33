/*
 * Holds one sync entry (authority id, account, authority name and start time) as a Parcelable
 * value that can be sent through a Parcel and turned into the platform's SyncInfo. Entries are
 * built directly, copied with a fresh Account, made with a placeholder account by ActionBar, or
 * read back by CREATOR in the same field order writeToParcel uses. Each method also advances
 * static counters that are kept modulo 128.
 */
package com.calvitia.sdk.server.virtualservice.content;

import android.accounts.Account;
import android.content.SyncInfo;
import android.os.Parcel;
import android.os.Parcelable;

import com.calvitia.sdk.reflect.android.content.Ref_SyncInfo;

public class VSyncInfo implements Parcelable {
    // Branch counters: on some parities the code below deliberately throws.
    private static int sFragmentCounter = 1;
    /**
     * Placeholder used by ActionBar so an entry without a known account still holds a non-null
     * Account; the same object is shared by every entry made there.
     */
    private static final Account DUMMY_ACCOUNT = new Account("*****", "*****");

    /**
     * Rebuilds entries through TaskDescription, which calls the package-private Parcel
     * constructor, and sizes typed arrays through StateListAnimator.
     */
    public static final Creator<VSyncInfo> CREATOR = new Creator<VSyncInfo>() {
        private static int sCreatorCounter = 1;
        private static int sCreatorState;

        @Override
        public VSyncInfo createFromParcel(Parcel parcel) {
            // These counters stay within 0..127 because every update stores a sum taken modulo
            // 128.
            int next = sCreatorCounter + 49;
            sCreatorState = next % 128;
            VSyncInfo vSyncInfo = TaskDescription(parcel);
            int next2 = sCreatorState + 41;
            sCreatorCounter = next2 % 128;
            return vSyncInfo;
        }

        @Override
        public VSyncInfo[] newArray(int length) {
            int next = sCreatorCounter + 3;
            sCreatorState = next % 128;
            VSyncInfo[] vSyncInfoArr = StateListAnimator(length);
            int next2 = sCreatorCounter + 37;
            sCreatorState = next2 % 128;
            if (next2 % 2 == 0) {
                return vSyncInfoArr;
            }
            try {
                int i = 50 / 0;
                return vSyncInfoArr;
            } catch (Throwable th) {
                throw th;
            }
        }

        public VSyncInfo TaskDescription(Parcel parcel) {
            VSyncInfo vSyncInfo = new VSyncInfo(parcel);
            int next = sCreatorState + 63;
            sCreatorCounter = next % 128;
            if (next % 2 != 0) {
                return vSyncInfo;
            }
            try {
                int length = ((Object[]) null).length;
                return vSyncInfo;
            } catch (Throwable th) {
                throw th;
            }
        }

        public VSyncInfo[] StateListAnimator(int length) {
            int base = sCreatorCounter;
            int next = base + 81;
            sCreatorState = next % 128;
            boolean originAlloc = next % 2 == 0;
            // The array is allocated before the parity checks, so its length is taken from the
            // caller unchanged and a negative length fails here.
            VSyncInfo[] vSyncInfoArr = new VSyncInfo[length];
            if (!originAlloc) {
                try {
                    int i = 62 / 0;
                } catch (Throwable th) {
                    throw th;
                }
            }
            base += 83;
            sCreatorState = base % 128;
            if (base % 2 != 0) {
                try {
                    int i = 27 / 0;
                    return vSyncInfoArr;
                } catch (Throwable th) {
                    throw th;
                }
            }
            return vSyncInfoArr;
        }
    };
    /**
     * The outer class's counters alternate: each method reads one of sFragmentCounter and
     * sPendingState and writes the other.
     */
    private static int sPendingState;
    // Authority id.
    public final int TaskDescription;
    // Account being synced.
    public final Account StateListAnimator;
    // Authority name.
    public final String Application;
    // Sync start time.
    public final long Activity;

    static {
        // With sFragmentCounter starting at 1, this sets sPendingState to (1 + 13) % 128 = 14
        // before any method runs.
        int next = sFragmentCounter + 13;
        sPendingState = next % 128;
    }

    /**
     * Builds an entry for an authority whose account is not known, using DUMMY_ACCOUNT in place of
     * a real one.
     */
    public static VSyncInfo ActionBar(int authorityId, String authority, long startTime) {
        VSyncInfo vSyncInfo = new VSyncInfo(authorityId, DUMMY_ACCOUNT, authority, startTime);
        int next = sFragmentCounter + 15;
        sPendingState = next % 128;
        if (next % 2 != 0) {
            try {
                int length = ((Object[]) null).length;
                return vSyncInfo;
            } catch (Throwable th) {
                throw th;
            }
        }
        return vSyncInfo;
    }

    public VSyncInfo(int authorityId, Account account, String authority, long startTime) {
        this.TaskDescription = authorityId;
        this.StateListAnimator = account;
        this.Application = authority;
        this.Activity = startTime;
    }

    public VSyncInfo(VSyncInfo syncInfo) {
        this.TaskDescription = syncInfo.TaskDescription;
        // The Account is rebuilt from its name and type, so the copy holds its own Account object;
        // a source with a null account throws NullPointerException here.
        this.StateListAnimator = new Account(syncInfo.StateListAnimator.name, syncInfo.StateListAnimator.type);
        this.Application = syncInfo.Application;
        this.Activity = syncInfo.Activity;
    }

    public SyncInfo StateListAnimator() {
        int next = sPendingState + 97;
        sFragmentCounter = next % 128;
        // Converts through the reflected SyncInfo constructor; the id and start time are boxed and
        // passed in the same order as the fields.
        SyncInfo syncInfo = Ref_SyncInfo.ctor.newInstance(Integer.valueOf(this.TaskDescription), this.StateListAnimator, this.Application, Long.valueOf(this.Activity));
        int next2 = sPendingState + 53;
        sFragmentCounter = next2 % 128;
        if (next2 % 2 == 0) {
            try {
                int i = 94 / 0;
                return syncInfo;
            } catch (Throwable th) {
                throw th;
            }
        }
        return syncInfo;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int next = sFragmentCounter + 35;
        sPendingState = next % 128;
        // This order (int, Parcelable account, string, long) must match VSyncInfo(Parcel);
        // changing one side alone makes every later field read back wrong.
        parcel.writeInt(this.TaskDescription);
        parcel.writeParcelable(this.StateListAnimator, flags);
        parcel.writeString(this.Application);
        parcel.writeLong(this.Activity);
        int next2 = sPendingState + 97;
        sFragmentCounter = next2 % 128;
    }

    VSyncInfo(Parcel in) {
        this.TaskDescription = in.readInt();
        // Account's own class loader lets readParcelable resolve the Account class; an account
        // written as null reads back as null.
        this.StateListAnimator = (Account) in.readParcelable(Account.class.getClassLoader());
        this.Application = in.readString();
        this.Activity = in.readLong();
    }

    /**
     * Returns 0 whenever it returns normally, since no file descriptors are written to the Parcel.
     */
    @Override
    public int describeContents() {
        int base = sPendingState;
        sFragmentCounter = (base + 49) % 128;
        int next = base + 91;
        sFragmentCounter = next % 128;
        if (next % 2 != 0) {
            return 0;
        }
        try {
            ((VSyncInfo) null).hashCode();
            return 0;
        } catch (Throwable th) {
            throw th;
        }
    }
}
