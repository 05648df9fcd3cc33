package com.calvitia.sdk.reflect.android.location;

import com.calvitia.sdk.reflect.ClassDef;
import com.calvitia.sdk.reflect.FieldDef;
import com.calvitia.sdk.reflect.IntFieldDef;

/**
 * android.location.GeocoderParams, with accessors that pass over releases lacking a field.
 */
public class Ref_GeocoderParams {

    public static Class<?> TYPE = ClassDef.init(Ref_GeocoderParams.class, "android.location.GeocoderParams");

    public static FieldDef<String> mPackageName;

    /** From API 31 on. */
    public static IntFieldDef mUid;

    public static String mPackageName(Object params) {
        return mPackageName != null ? mPackageName.get(params) : null;
    }

    public static void mPackageName(Object params, String packageName) {
        if (mPackageName != null) {
            mPackageName.set(params, packageName);
        }
    }

    public static int mUid(Object params) {
        return mUid != null ? mUid.get(params) : 0;
    }

    public static void mUid(Object params, int uid) {
        if (mUid != null) {
            mUid.set(params, uid);
        }
    }
}
