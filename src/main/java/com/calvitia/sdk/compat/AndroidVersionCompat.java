package com.calvitia.sdk.compat;

import android.os.Build;
import android.os.SystemProperties;
import android.text.TextUtils;

/**
 * Android release and vendor checks used across the hooks.
 */
public class AndroidVersionCompat {

    private static Boolean emui;

    public static boolean isOreo() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }

    public static boolean isOreo26() {
        return Build.VERSION.SDK_INT >= 26;
    }

    public static boolean isPie() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P;
    }

    public static boolean isQ() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }

    public static boolean isR() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
    }

    public static boolean isS() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S;
    }

    public static boolean isT() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU;
    }

    public static boolean isSamsung() {
        return "samsung".equalsIgnoreCase(Build.MANUFACTURER) || "samsung".equalsIgnoreCase(Build.BRAND);
    }

    /**
     * Huawei/Honor ROMs expose their EMUI version through the ro.build.version.emui property.
     */
    public static boolean isEMUI() {
        if (emui == null) {
            String version = SystemProperties.get("ro.build.version.emui");
            emui = !TextUtils.isEmpty(version)
                    || "huawei".equalsIgnoreCase(Build.MANUFACTURER)
                    || "honor".equalsIgnoreCase(Build.MANUFACTURER);
        }
        return emui;
    }

    /**
     * Key of the running platform that stored parcels are tagged with; a preview build counts as
     * a different platform than the release of the same level.
     */
    public static String getSdkIntKey() {
        return Build.VERSION.SDK_INT + "_" + Build.VERSION.PREVIEW_SDK_INT;
    }
}
