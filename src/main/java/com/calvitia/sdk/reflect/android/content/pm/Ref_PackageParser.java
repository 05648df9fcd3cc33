/*
 * Declares reflection handles for the hidden PackageParser class, its nested Package and
 * SigningDetails types, and its component wrappers. Parameter types are given in two ways.
 * @MethodInfo lists Class objects that are visible at compile time. @MethodReflectionInfo lists
 * class names as strings for hidden nested types. The signatures show how the handles chain.
 * parsePackage returns a Package, which is the first argument of collectCertificates,
 * generateApplicationInfo and generatePackageInfo. Activity, Service and Provider each match the
 * first argument of one generate*Info method and carry the matching public info object.
 */
package com.calvitia.sdk.reflect.android.content.pm;

import android.content.ComponentName;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageParser;
import android.content.pm.PermissionGroupInfo;
import android.content.pm.PermissionInfo;
import android.content.pm.ProviderInfo;
import android.content.pm.ServiceInfo;
import android.content.pm.Signature;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.DisplayMetrics;

import com.calvitia.sdk.reflect.ClassDef;
import com.calvitia.sdk.reflect.CtorDef;
import com.calvitia.sdk.reflect.FieldDef;
import com.calvitia.sdk.reflect.MethodDef;
import com.calvitia.sdk.reflect.MethodInfo;
import com.calvitia.sdk.reflect.MethodReflectionInfo;
import com.calvitia.sdk.reflect.StaticFieldDef;
import com.calvitia.sdk.reflect.StaticMethodDef;

import java.io.File;
import java.util.List;

public class Ref_PackageParser {

    public static Class<?> TYPE = ClassDef.init(Ref_PackageParser.class, "android.content.pm.PackageParser");

    /**
     * Selects the PackageParser constructor that takes a single String.
     */
    @MethodInfo({String.class})
    public static CtorDef<PackageParser> ctor;

    /**
     * The four parameter types pick one parsePackage overload: a File, a String, a DisplayMetrics
     * and an int.
     */
    @MethodInfo({File.class, String.class, DisplayMetrics.class, int.class})
    public static MethodDef<PackageParser.Package> parsePackage;

    /**
     * This is a MethodDef rather than a StaticMethodDef, so calls need a PackageParser receiver as
     * well as a Package and an int.
     */
    @MethodReflectionInfo({"android.content.pm.PackageParser$Package", "int"})
    public static MethodDef<Void> collectCertificates;

    /**
     * Static handles need no PackageParser instance. Each generate*Info takes the hidden wrapper
     * object plus an int.
     */
    @MethodReflectionInfo({"android.content.pm.PackageParser$Package", "int"})
    public static StaticMethodDef<ApplicationInfo> generateApplicationInfo;

    @MethodReflectionInfo({"android.content.pm.PackageParser$Activity", "int"})
    public static StaticMethodDef<ActivityInfo> generateActivityInfo;

    @MethodReflectionInfo({"android.content.pm.PackageParser$Service", "int"})
    public static StaticMethodDef<ServiceInfo> generateServiceInfo;

    @MethodReflectionInfo({"android.content.pm.PackageParser$Provider", "int"})
    public static StaticMethodDef<ProviderInfo> generateProviderInfo;

    /**
     * "[I" is the JVM descriptor for int[], so this overload takes a Package, an int[], an int and
     * two longs.
     */
    @MethodReflectionInfo({"android.content.pm.PackageParser$Package", "[I", "int", "long", "long"})
    public static StaticMethodDef<PackageInfo> generatePackageInfo;

    public static class Package {

        public static Class<?> TYPE = ClassDef.init(Package.class, "android.content.pm.PackageParser$Package");

        /**
         * Together with writeToParcel, the CREATOR handle lets a Package be written to a Parcel
         * and rebuilt from one.
         */
        public static StaticFieldDef<Parcelable.Creator<Object>> CREATOR;

        public static FieldDef<String> baseCodePath;
        public static FieldDef<String> codePath;
        public static FieldDef<String> packageName;
        public static FieldDef<String> volumeUuid;
        /**
         * These lists are raw because their elements are hidden nested classes. Their entries are
         * read through the matching holders below.
         */
        public static FieldDef<List> permissions;
        public static FieldDef<List> permissionGroups;
        public static FieldDef<List> activities;
        public static FieldDef<List> receivers;
        public static FieldDef<List> providers;
        public static FieldDef<List> services;
        public static FieldDef<List<String>> requestedPermissions;
        public static FieldDef<Integer> mVersionCode;
        public static FieldDef<Bundle> mAppMetaData;
        public static FieldDef<String[]> splitCodePaths;
        /**
         * Typed as Object because SigningDetails is hidden. Its contents are read through the
         * SigningDetails holder.
         */
        public static FieldDef<Object> mSigningDetails;
        public static FieldDef<String> mSharedUserId;
        public static FieldDef<List<String>> protectedBroadcasts;
        public static FieldDef<Signature[]> mSignatures;

        @MethodInfo({String[].class})
        public static MethodDef<Void> setSplitCodePaths;
        @MethodInfo({String.class})
        public static MethodDef<Void> setApplicationVolumeUuid;
        @MethodInfo({String.class})
        public static MethodDef<Void> setCodePath;
        @MethodInfo({String.class})
        public static MethodDef<Void> setBaseCodePath;
        @MethodInfo({String.class})
        public static MethodDef<Void> setApplicationInfoCodePath;
        @MethodInfo({String.class})
        public static MethodDef<Void> setApplicationInfoResourcePath;
        @MethodInfo({String.class})
        public static MethodDef<Void> setApplicationInfoBaseResourcePath;
        @MethodInfo({String.class})
        public static MethodDef<Void> setApplicationInfoBaseCodePath;
        @MethodInfo({String[].class})
        public static MethodDef<Void> setApplicationInfoSplitCodePaths;
        @MethodInfo({String[].class})
        public static MethodDef<Void> setApplicationInfoSplitResourcePaths;

        public static MethodDef<Void> writeToParcel;
    }

    public static class SigningDetails {

        public static Class<?> TYPE = ClassDef.init(SigningDetails.class, "android.content.pm.PackageParser$SigningDetails");

        /**
         * The constructor takes a Signature[], an int and a Signature[]. It is typed CtorDef<?>
         * because the built type is hidden.
         */
        @MethodInfo({Signature[].class, int.class, Signature[].class})
        public static CtorDef<?> ctor;

        public static StaticFieldDef<Parcelable.Creator<Object>> CREATOR;

        public static FieldDef<Signature[]> signatures;
        public static FieldDef<Signature[]> pastSigningCertificates;
        /**
         * Read as a boxed Integer through FieldDef, not through an IntFieldDef.
         */
        public static FieldDef<Integer> signatureSchemeVersion;

        public static MethodDef<Void> writeToParcel;
        public static MethodDef<Boolean> hasSignatures;
        public static MethodDef<Boolean> hasPastSigningCertificates;
    }

    /**
     * The intents, className and componentName fields are declared on the Component base type.
     * Permission and PermissionGroup below expose only their public info object.
     */
    public static class Component {

        public static Class<?> TYPE = ClassDef.init(Component.class, "android.content.pm.PackageParser$Component");

        public static FieldDef<List<IntentFilter>> intents;

        public static FieldDef<String> className;

        public static FieldDef<ComponentName> componentName;
    }

    public static class PermissionGroup {

        public static Class<?> TYPE = ClassDef.init(PermissionGroup.class, "android.content.pm.PackageParser$PermissionGroup");

        public static FieldDef<PermissionGroupInfo> info;
    }

    public static class Permission {

        public static Class<?> TYPE = ClassDef.init(Permission.class, "android.content.pm.PackageParser$Permission");

        public static FieldDef<PermissionInfo> info;
    }

    public static class Service {

        public static Class<?> TYPE = ClassDef.init(Service.class, "android.content.pm.PackageParser$Service");

        public static FieldDef<ServiceInfo> info;
    }

    public static class Provider {

        public static Class<?> TYPE = ClassDef.init(Provider.class, "android.content.pm.PackageParser$Provider");

        public static FieldDef<ProviderInfo> info;
    }

    /**
     * Binds to PackageParser$Activity, the first argument type of generateActivityInfo. Its info
     * field yields the public ActivityInfo directly.
     */
    public static class Activity {

        public static Class<?> TYPE = ClassDef.init(Activity.class, "android.content.pm.PackageParser$Activity");

        public static FieldDef<ActivityInfo> info;
    }
}
