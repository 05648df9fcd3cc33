/*
 * Declares reflection handles for the hidden fields of PackageInstaller's SessionParams and
 * SessionInfo. Four holders bind to the same class name, PackageInstaller$SessionParams, through
 * ClassDef.init. They differ only in which fields they declare. SessionInfo binds to
 * PackageInstaller$SessionInfo and also has a constructor handle. Primitive fields use the typed
 * IntFieldDef, LongFieldDef, FloatFieldDef and BooleanFieldDef handles, while object fields use
 * the generic FieldDef.
 */
package com.calvitia.sdk.reflect.android.content.pm;

import android.content.pm.DataLoaderParams;
import android.content.pm.PackageInstaller;
import android.graphics.Bitmap;
import android.net.Uri;

import com.calvitia.sdk.reflect.BooleanFieldDef;
import com.calvitia.sdk.reflect.ClassDef;
import com.calvitia.sdk.reflect.CtorDef;
import com.calvitia.sdk.reflect.FieldDef;
import com.calvitia.sdk.reflect.FloatFieldDef;
import com.calvitia.sdk.reflect.IntFieldDef;
import com.calvitia.sdk.reflect.LongFieldDef;

public class Ref_PackageInstaller {

    /**
     * Holds a single handle, for the dataLoaderParams field, typed as DataLoaderParams.
     */
    public static class SessionParams_Android11 {
        public static Class<?> TYPE = ClassDef.init(SessionParams_Android11.class, "android.content.pm.PackageInstaller$SessionParams");

        public static FieldDef<DataLoaderParams> dataLoaderParams;
    }

    /**
     * Holds only isStaged, read as a boxed Boolean through FieldDef. SessionInfo instead uses
     * BooleanFieldDef for its isStaged.
     */
    public static class SessionParams_Android10 {
        public static Class<?> TYPE = ClassDef.init(SessionParams_Android10.class, "android.content.pm.PackageInstaller$SessionParams");

        public static FieldDef<Boolean> isStaged;
    }

    /**
     * Declares every field of SessionParams_Android5 plus grantedRuntimePermissions,
     * isMultiPackage and volumeUuid, so code that uses this holder can also reach those three.
     */
    public static class SessionParams_Android6 {
        public static Class<?> TYPE = ClassDef.init(SessionParams_Android6.class, "android.content.pm.PackageInstaller$SessionParams");

        public static FieldDef<String> abiOverride;
        public static FieldDef<Bitmap> appIcon;
        public static LongFieldDef appIconLastModified;
        public static FieldDef<String> appLabel;
        public static FieldDef<String> appPackageName;
        public static FieldDef<String[]> grantedRuntimePermissions;
        public static IntFieldDef installFlags;
        public static IntFieldDef installLocation;
        /**
         * This is a boxed Boolean FieldDef, not the BooleanFieldDef used for the same name in
         * SessionInfo, so a read yields an object that may be null.
         */
        public static FieldDef<Boolean> isMultiPackage;
        public static IntFieldDef mode;
        public static FieldDef<Uri> referrerUri;
        public static LongFieldDef sizeBytes;
        public static FieldDef<String> volumeUuid;

        public static FieldDef<Uri> originatingUri;
    }

    /**
     * This is the smallest SessionParams holder. It binds to the same class name as the three
     * holders above.
     */
    public static class SessionParams_Android5 {
        public static Class<?> TYPE = ClassDef.init(SessionParams_Android5.class, "android.content.pm.PackageInstaller$SessionParams");

        public static FieldDef<String> abiOverride;
        public static FieldDef<Bitmap> appIcon;
        public static LongFieldDef appIconLastModified;
        public static FieldDef<String> appLabel;
        public static FieldDef<String> appPackageName;
        public static IntFieldDef installFlags;
        public static IntFieldDef installLocation;
        public static IntFieldDef mode;
        public static FieldDef<Uri> referrerUri;
        public static LongFieldDef sizeBytes;

        public static FieldDef<Uri> originatingUri;
    }

    public static class SessionInfo {

        public static Class<?> TYPE = ClassDef.init(SessionInfo.class, "android.content.pm.PackageInstaller$SessionInfo");

        /**
         * The constructor handle is typed with the public PackageInstaller.SessionInfo, so
         * instances it builds need no cast.
         */
        public static CtorDef<PackageInstaller.SessionInfo> ctor;

        public static BooleanFieldDef active;
        public static FieldDef<Bitmap> appIcon;
        /**
         * Here appLabel is typed CharSequence, whereas the SessionParams holders type appLabel as
         * String.
         */
        public static FieldDef<CharSequence> appLabel;
        public static FieldDef<String> appPackageName;
        public static IntFieldDef installReason;
        public static FieldDef<String> installerPackageName;
        public static BooleanFieldDef isCommitted;
        public static BooleanFieldDef isMultiPackage;
        public static BooleanFieldDef isStaged;
        public static IntFieldDef mode;
        public static IntFieldDef parentSessionId;
        public static FloatFieldDef progress;
        public static FieldDef<String> resolvedBaseCodePath;
        public static BooleanFieldDef sealed;
        public static IntFieldDef sessionId;
        public static LongFieldDef sizeBytes;
    }
}
