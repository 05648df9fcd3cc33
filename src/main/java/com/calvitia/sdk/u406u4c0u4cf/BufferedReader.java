package com.calvitia.sdk.u406u4c0u4cf;

import java.io.File;

/**
 * Files staged beside a session's APKs that are not packages themselves.
 */
public class BufferedReader {
    private static final String[] SUFFIXES = {".dm", ".fsv_sig", ".digests", ".signature"};

    private BufferedReader() {
    }

    /** True for dex metadata, an fs-verity signature or digests, which the install skips. */
    public static boolean StateListAnimator(File file) {
        for (String suffix : SUFFIXES) {
            if (file.getName().endsWith(suffix)) {
                return true;
            }
        }
        return false;
    }
}
