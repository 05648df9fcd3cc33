package com.calvitia.sdk.utils;

import android.os.Bundle;

import java.util.Map;

/**
 * Bundles made from plain maps.
 */
public final class BundleUtils {

    private BundleUtils() {
    }

    /** Each entry as a string extra; a null map gives null. */
    public static Bundle stringMapToBundle(Map<String, String> map) {
        if (map == null) {
            return null;
        }
        Bundle bundle = new Bundle();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            bundle.putString(entry.getKey(), entry.getValue());
        }
        return bundle;
    }
}
