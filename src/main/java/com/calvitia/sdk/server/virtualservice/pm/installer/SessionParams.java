/*
 * Holds a plain copy of a package installer session's settings so it can cross process boundaries
 * as a Parcelable and be converted to and from the platform PackageInstaller.SessionParams.
 * Conversion in both directions goes through field handles from Ref_PackageInstaller, using one
 * handle set on SDK 23 and above and another below. Optional fields are copied only when their
 * handle is non-null or the isAbove14 check holds. The Parcel constructor and writeToParcel must
 * use the same field order and the same conditions, since the stream carries no field tags.
 */
package com.calvitia.sdk.server.virtualservice.pm.installer;

import android.content.pm.DataLoaderParams;
import android.content.pm.DataLoaderParamsParcel;
import android.content.pm.PackageInstaller;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.ArrayMap;

import com.calvitia.sdk.reflect.RefHelper;
import com.calvitia.sdk.reflect.android.content.pm.Ref_PackageInstaller;
import com.calvitia.sdk.utils.SystemVersionUtils;

public class SessionParams implements Parcelable {
    public static final int FLAG_1 = 1;
    public static final int FLAG_2 = 2;
    public static final int FLAG_128 = 128;
    public static final int FLAG_4096 = 4096;
    /**
     * Starting value of sessionMode, sizeBytes and appIconLastModified; both constructors replace
     * the sessionMode value.
     */
    public static final int FLAG_UNSET = -1;

    // Mirrors the fields of PackageInstaller.SessionParams
    public int sessionMode = FLAG_UNSET;
    /**
     * Bit set copied as a whole to and from the platform object; no individual bit is read in this
     * class.
     */
    public int installFlags;
    /**
     * Starts at 1 when built from a mode alone; fromPlatformParams and the Parcel constructor
     * replace it.
     */
    public int installLocation = 1;
    public long sizeBytes = FLAG_UNSET;
    public String appPackageName;
    public Bitmap appIcon;
    public String appLabel;
    public long appIconLastModified = FLAG_UNSET;
    public Uri originatingUri;
    public Uri referrerUri;
    public String abiOverride;
    /**
     * The conversion methods fill at most one of this array and permissionStates: the array when
     * the grantedRuntimePermissions handle exists, otherwise the map if isAbove14 holds.
     */
    public String[] grantedPermissions;
    /**
     * In a parcel this map is tied only to isAbove14, independent of grantedPermissions, so a
     * parcelled copy can carry both.
     */
    public ArrayMap<String, Integer> permissionStates;
    public boolean isMultiPackage;
    public boolean isStaged;
    /**
     * Parcelled as the DataLoaderParamsParcel returned by getData() and rebuilt around it in the
     * Parcel constructor; a null value travels as a null parcelable.
     */
    public DataLoaderParams dataLoaderParams;

    /**
     * Copied only in the SDK 23+ branches of the conversions, but always written to and read from
     * the parcel.
     */
    public String volumeUuid;

    /**
     * Only sessionMode is set; every other field keeps its declared default until the caller fills
     * it.
     */
    public SessionParams(int mode) {
        this.sessionMode = mode;
    }

    /**
     * Builds a new platform object from the mode, then pushes each field into it through the
     * handle set chosen by SDK level. Below SDK 23 only the ten base fields from installFlags to
     * abiOverride are copied; volumeUuid, permissions, multi-package, staged and data loader
     * values are not transferred.
     */
    public PackageInstaller.SessionParams toPlatformParams() {
        PackageInstaller.SessionParams platformParams;
        if (Build.VERSION.SDK_INT >= 23) {
            // API6 <-> API5
            platformParams = new PackageInstaller.SessionParams(sessionMode);
            Ref_PackageInstaller.SessionParams_Android6.installFlags
                    .set(platformParams, installFlags);
            Ref_PackageInstaller.SessionParams_Android6.installLocation
                    .set(platformParams, installLocation);
            Ref_PackageInstaller.SessionParams_Android6.sizeBytes
                    .set(platformParams, sizeBytes);
            Ref_PackageInstaller.SessionParams_Android6.appPackageName
                    .set(platformParams, appPackageName);
            Ref_PackageInstaller.SessionParams_Android6.appIcon
                    .set(platformParams, appIcon);
            Ref_PackageInstaller.SessionParams_Android6.appLabel
                    .set(platformParams, appLabel);
            Ref_PackageInstaller.SessionParams_Android6.appIconLastModified
                    .set(platformParams, appIconLastModified);
            Ref_PackageInstaller.SessionParams_Android6.originatingUri
                    .set(platformParams, originatingUri);
            Ref_PackageInstaller.SessionParams_Android6.referrerUri
                    .set(platformParams, referrerUri);
            Ref_PackageInstaller.SessionParams_Android6.abiOverride
                    .set(platformParams, abiOverride);
            Ref_PackageInstaller.SessionParams_Android6.volumeUuid
                    .set(platformParams, volumeUuid);

            // Platforms that provide the granted-permissions handle receive the array; on others
            // passing isAbove14 the map is written into the mPermissionStates field by name
            // instead, and on the rest neither is set.
            if (Ref_PackageInstaller.SessionParams_Android6.grantedRuntimePermissions != null) {
                Ref_PackageInstaller.SessionParams_Android6.grantedRuntimePermissions.set(platformParams, grantedPermissions);
            } else if (SystemVersionUtils.isAbove14()) {
                RefHelper.setObjectField(platformParams, "mPermissionStates", permissionStates);
            }
            // Each later field is set only if its handle is non-null, so on a platform without
            // that field the value is left out.
            if (Ref_PackageInstaller.SessionParams_Android6.isMultiPackage != null) {
                Ref_PackageInstaller.SessionParams_Android6.isMultiPackage.set(platformParams, isMultiPackage);
            }
            if (Ref_PackageInstaller.SessionParams_Android10.isStaged != null) {
                Ref_PackageInstaller.SessionParams_Android10.isStaged.set(platformParams, isStaged);
            }
            if (Ref_PackageInstaller.SessionParams_Android11.dataLoaderParams != null) {
                Ref_PackageInstaller.SessionParams_Android11.dataLoaderParams.set(platformParams, dataLoaderParams);
            }
        } else {
            platformParams = new PackageInstaller.SessionParams(sessionMode);
            // API5
            Ref_PackageInstaller.SessionParams_Android5.installFlags
                    .set(platformParams, installFlags);
            Ref_PackageInstaller.SessionParams_Android5.installLocation
                    .set(platformParams, installLocation);
            Ref_PackageInstaller.SessionParams_Android5.sizeBytes
                    .set(platformParams, sizeBytes);
            Ref_PackageInstaller.SessionParams_Android5.appPackageName
                    .set(platformParams, appPackageName);
            Ref_PackageInstaller.SessionParams_Android5.appIcon
                    .set(platformParams, appIcon);
            Ref_PackageInstaller.SessionParams_Android5.appLabel
                    .set(platformParams, appLabel);
            Ref_PackageInstaller.SessionParams_Android5.appIconLastModified
                    .set(platformParams, appIconLastModified);
            Ref_PackageInstaller.SessionParams_Android5.originatingUri
                    .set(platformParams, originatingUri);
            Ref_PackageInstaller.SessionParams_Android5.referrerUri
                    .set(platformParams, referrerUri);
            Ref_PackageInstaller.SessionParams_Android5.abiOverride
                    .set(platformParams, abiOverride);
        }
        return platformParams;
    }

    /**
     * Reverse of toPlatformParams: reads the mode first to construct the holder, then pulls each
     * field back through the same SDK-selected handle set with the same conditional rules. Below
     * SDK 23, volumeUuid, grantedPermissions, permissionStates and dataLoaderParams stay null and
     * both booleans stay false.
     */
    public static SessionParams fromPlatformParams(PackageInstaller.SessionParams platformParams) {
        SessionParams params;
        if (Build.VERSION.SDK_INT >= 23) {
            // API6  <-> API5
            params = new SessionParams(Ref_PackageInstaller.SessionParams_Android6.mode.get(platformParams));
            params.installFlags = Ref_PackageInstaller.SessionParams_Android6.installFlags
                    .get(platformParams);
            params.installLocation = Ref_PackageInstaller.SessionParams_Android6.installLocation
                    .get(platformParams);
            params.sizeBytes = Ref_PackageInstaller.SessionParams_Android6.sizeBytes
                    .get(platformParams);
            params.appPackageName = Ref_PackageInstaller.SessionParams_Android6.appPackageName
                    .get(platformParams);
            params.appIcon = Ref_PackageInstaller.SessionParams_Android6.appIcon
                    .get(platformParams);
            params.appLabel = Ref_PackageInstaller.SessionParams_Android6.appLabel
                    .get(platformParams);
            params.appIconLastModified = Ref_PackageInstaller.SessionParams_Android6.appIconLastModified
                    .get(platformParams);
            params.originatingUri = Ref_PackageInstaller.SessionParams_Android6.originatingUri
                    .get(platformParams);
            params.referrerUri = Ref_PackageInstaller.SessionParams_Android6.referrerUri
                    .get(platformParams);
            params.abiOverride = Ref_PackageInstaller.SessionParams_Android6.abiOverride
                    .get(platformParams);
            params.volumeUuid = Ref_PackageInstaller.SessionParams_Android6.volumeUuid
                    .get(platformParams);
            if (Ref_PackageInstaller.SessionParams_Android6.grantedRuntimePermissions != null) {
                params.grantedPermissions = (String[]) Ref_PackageInstaller.SessionParams_Android6.grantedRuntimePermissions.get(platformParams);
            } else if (SystemVersionUtils.isAbove14()) {
                // Unchecked cast: generics are erased, so the key and value types of the map read
                // by name are not verified here.
                params.permissionStates = (ArrayMap<String, Integer>) RefHelper.getObjectField(platformParams, "mPermissionStates");
            }
            if (Ref_PackageInstaller.SessionParams_Android6.isMultiPackage != null) {
                params.isMultiPackage = Ref_PackageInstaller.SessionParams_Android6.isMultiPackage.get(platformParams);
            }
            if (Ref_PackageInstaller.SessionParams_Android10.isStaged != null) {
                params.isStaged = Ref_PackageInstaller.SessionParams_Android10.isStaged.get(platformParams);
            }
            if (Ref_PackageInstaller.SessionParams_Android11.dataLoaderParams != null) {
                params.dataLoaderParams = Ref_PackageInstaller.SessionParams_Android11.dataLoaderParams.get(platformParams);
            }
        } else {
            // API5
            params = new SessionParams(Ref_PackageInstaller.SessionParams_Android5.mode.get(platformParams));
            params.installFlags = Ref_PackageInstaller.SessionParams_Android5.installFlags
                    .get(platformParams);
            params.installLocation = Ref_PackageInstaller.SessionParams_Android5.installLocation
                    .get(platformParams);
            params.sizeBytes = Ref_PackageInstaller.SessionParams_Android5.sizeBytes
                    .get(platformParams);
            params.appPackageName = Ref_PackageInstaller.SessionParams_Android5.appPackageName
                    .get(platformParams);
            params.appIcon = Ref_PackageInstaller.SessionParams_Android5.appIcon
                    .get(platformParams);
            params.appLabel = Ref_PackageInstaller.SessionParams_Android5.appLabel
                    .get(platformParams);
            params.appIconLastModified = Ref_PackageInstaller.SessionParams_Android5.appIconLastModified
                    .get(platformParams);
            params.originatingUri = Ref_PackageInstaller.SessionParams_Android5.originatingUri
                    .get(platformParams);
            params.referrerUri = Ref_PackageInstaller.SessionParams_Android5.referrerUri
                    .get(platformParams);
            params.abiOverride = Ref_PackageInstaller.SessionParams_Android5.abiOverride
                    .get(platformParams);
        }
        return params;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; a change to one side must be
     * made to the other, or every later field is read from the wrong position. The conditional
     * reads use the same handle and isAbove14 tests as the writer, so both ends must run where
     * those tests agree.
     */
    public SessionParams(Parcel in) {
        this.sessionMode = in.readInt();
        this.installFlags = in.readInt();
        this.installLocation = in.readInt();
        this.sizeBytes = in.readLong();
        this.appPackageName = in.readString();
        // A null written by writeParcelable reads back as null, so a missing icon or URI survives
        // the round trip as null.
        this.appIcon = in.readParcelable(Bitmap.class.getClassLoader());
        this.appLabel = in.readString();
        this.appIconLastModified = in.readLong();
        this.originatingUri = in.readParcelable(Uri.class.getClassLoader());
        this.referrerUri = in.readParcelable(Uri.class.getClassLoader());
        this.abiOverride = in.readString();
        this.volumeUuid = in.readString();
        if (Ref_PackageInstaller.SessionParams_Android6.grantedRuntimePermissions != null) {
            this.grantedPermissions = in.createStringArray();
        }
        // Booleans travel as ints: the writer uses 1 or 0, and any value other than 1 reads as
        // false.
        this.isMultiPackage = in.readInt() == 1;
        this.isStaged = in.readInt() == 1;

        if (Ref_PackageInstaller.SessionParams_Android11.dataLoaderParams != null) {
            // Reads the inner parcel and wraps it by RefHelper.newInstance with the parcel as the
            // DataLoaderParams constructor argument; when null was written the field stays null.
            Parcelable param = in.readParcelable(DataLoaderParamsParcel.class.getClassLoader());
            if (param != null){
                dataLoaderParams =  (DataLoaderParams) RefHelper.newInstance(DataLoaderParams.class, (DataLoaderParamsParcel) param);
            }
        }
        if (SystemVersionUtils.isAbove14()) {
            this.permissionStates = new ArrayMap<>();
            // Fills a fresh map with String keys and Integer values, matching writeMap under the
            // same isAbove14 test.
            in.readMap(permissionStates, null, String.class, Integer.class);
        }
    }

    @Override
    public int describeContents() {
        // No special contents such as file descriptors are declared for this object.
        return 0;
    }

    /**
     * The flags argument is passed on to each nested writeParcelable.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.sessionMode);
        dest.writeInt(this.installFlags);
        dest.writeInt(this.installLocation);
        dest.writeLong(this.sizeBytes);
        dest.writeString(this.appPackageName);
        dest.writeParcelable(this.appIcon, flags);
        dest.writeString(this.appLabel);
        dest.writeLong(this.appIconLastModified);
        dest.writeParcelable(this.originatingUri, flags);
        dest.writeParcelable(this.referrerUri, flags);
        dest.writeString(this.abiOverride);
        dest.writeString(this.volumeUuid);
        // writeStringArray records a null array as a marker that createStringArray reads back as
        // null, keeping the reader aligned.
        if (Ref_PackageInstaller.SessionParams_Android6.grantedRuntimePermissions != null) {
            dest.writeStringArray(this.grantedPermissions);
        }
        dest.writeInt(this.isMultiPackage ? 1 : 0);
        dest.writeInt(this.isStaged ? 1 : 0);
        if (Ref_PackageInstaller.SessionParams_Android11.dataLoaderParams != null){
            // Writes only the inner parcel from getData(), or null, which is what the Parcel
            // constructor expects at this position.
            dest.writeParcelable(dataLoaderParams != null ? dataLoaderParams.getData() : null, flags);
        }
        if (SystemVersionUtils.isAbove14()) {
            dest.writeMap(this.permissionStates);
        }
    }

    /**
     * Lets the framework rebuild instances from a parcel through the Parcel constructor; newArray
     * only allocates an empty array of the given size.
     */
    public static final Creator<SessionParams> CREATOR = new Creator<SessionParams>() {
        @Override
        public SessionParams createFromParcel(Parcel in) {
            return new SessionParams(in);
        }

        @Override
        public SessionParams[] newArray(int size) {
            return new SessionParams[size];
        }
    };
}
