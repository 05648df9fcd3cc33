package com.calvitia.sdk.server.virtualservice.pm.installer;

import android.content.pm.PackageInstaller;
import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import com.calvitia.sdk.reflect.android.content.pm.Ref_PackageInstaller;

/**
 * A session's state as PackageInstallerSession.generateInfo fills it, in the platform
 * SessionInfo's order. toPlatformInfo gives the app the platform's object.
 */
public class SessionInfo implements Parcelable {
    /** sessionId */
    public int StateListAnimator;
    /** installerPackageName */
    public String ActionBar;
    /** resolvedBaseCodePath */
    public String Application;
    /** progress */
    public float LoaderManager;
    /** sealed */
    public boolean Fragment;
    /** active */
    public boolean FragmentManager;
    /** mode */
    public int PendingIntent;
    /** sizeBytes */
    public long VoiceInteractor;
    /** appPackageName */
    public String AssistContent;
    /** appIcon */
    public Bitmap TaskStackBuilder;
    /** appLabel */
    public String PictureInPictureParams;
    /** parentSessionId */
    public int ClipData;
    /** isStaged */
    public boolean SharedElementCallback;
    /** isMultiPackage */
    public boolean ComponentCallbacks2;
    /** isCommitted */
    public boolean ComponentName;

    public SessionInfo() {
    }

    protected SessionInfo(Parcel in) {
        StateListAnimator = in.readInt();
        ActionBar = in.readString();
        Application = in.readString();
        LoaderManager = in.readFloat();
        Fragment = in.readInt() == 1;
        FragmentManager = in.readInt() == 1;
        PendingIntent = in.readInt();
        VoiceInteractor = in.readLong();
        AssistContent = in.readString();
        TaskStackBuilder = in.readParcelable(Bitmap.class.getClassLoader());
        PictureInPictureParams = in.readString();
        ClipData = in.readInt();
        SharedElementCallback = in.readInt() == 1;
        ComponentCallbacks2 = in.readInt() == 1;
        ComponentName = in.readInt() == 1;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(StateListAnimator);
        dest.writeString(ActionBar);
        dest.writeString(Application);
        dest.writeFloat(LoaderManager);
        dest.writeInt(Fragment ? 1 : 0);
        dest.writeInt(FragmentManager ? 1 : 0);
        dest.writeInt(PendingIntent);
        dest.writeLong(VoiceInteractor);
        dest.writeString(AssistContent);
        dest.writeParcelable(TaskStackBuilder, flags);
        dest.writeString(PictureInPictureParams);
        dest.writeInt(ClipData);
        dest.writeInt(SharedElementCallback ? 1 : 0);
        dest.writeInt(ComponentCallbacks2 ? 1 : 0);
        dest.writeInt(ComponentName ? 1 : 0);
    }

    /**
     * The platform's SessionInfo with these values. A field that the running release lacks is
     * skipped.
     */
    public PackageInstaller.SessionInfo toPlatformInfo() {
        PackageInstaller.SessionInfo info = Ref_PackageInstaller.SessionInfo.ctor.newInstance();
        Ref_PackageInstaller.SessionInfo.sessionId.set(info, StateListAnimator);
        Ref_PackageInstaller.SessionInfo.installerPackageName.set(info, ActionBar);
        Ref_PackageInstaller.SessionInfo.resolvedBaseCodePath.set(info, Application);
        Ref_PackageInstaller.SessionInfo.progress.set(info, LoaderManager);
        Ref_PackageInstaller.SessionInfo.sealed.set(info, Fragment);
        Ref_PackageInstaller.SessionInfo.active.set(info, FragmentManager);
        Ref_PackageInstaller.SessionInfo.mode.set(info, PendingIntent);
        Ref_PackageInstaller.SessionInfo.sizeBytes.set(info, VoiceInteractor);
        Ref_PackageInstaller.SessionInfo.appPackageName.set(info, AssistContent);
        Ref_PackageInstaller.SessionInfo.appIcon.set(info, TaskStackBuilder);
        Ref_PackageInstaller.SessionInfo.appLabel.set(info, PictureInPictureParams);
        if (Ref_PackageInstaller.SessionInfo.parentSessionId != null) {
            Ref_PackageInstaller.SessionInfo.parentSessionId.set(info, ClipData);
        }
        if (Ref_PackageInstaller.SessionInfo.isStaged != null) {
            Ref_PackageInstaller.SessionInfo.isStaged.set(info, SharedElementCallback);
        }
        if (Ref_PackageInstaller.SessionInfo.isMultiPackage != null) {
            Ref_PackageInstaller.SessionInfo.isMultiPackage.set(info, ComponentCallbacks2);
        }
        if (Ref_PackageInstaller.SessionInfo.isCommitted != null) {
            Ref_PackageInstaller.SessionInfo.isCommitted.set(info, ComponentName);
        }
        return info;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SessionInfo> CREATOR = new Creator<SessionInfo>() {
        @Override
        public SessionInfo createFromParcel(Parcel in) {
            return new SessionInfo(in);
        }

        @Override
        public SessionInfo[] newArray(int size) {
            return new SessionInfo[size];
        }
    };
}
