/*
 * Static helper that accepts a file when its name ends with the SUFFIX constant; the class cannot
 * be instantiated.
 */
package com.calvitia.sdk.u406u4c0u4cf;

import java.io.File;

public class FileFilters {
    private static final String SUFFIX = "";

    private FileFilters() {
    }

    public static boolean accepts(File file) {
        return isSuffixMatch(file.getName());
    }

    private static boolean isSuffixMatch(String name) {
        return name.endsWith(SUFFIX);
    }
}
