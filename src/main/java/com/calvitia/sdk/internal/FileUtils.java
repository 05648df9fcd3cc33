package com.calvitia.sdk.internal;

import java.io.File;

public class FileUtils {

    private static final String EMPTY_SUFFIX = "";

    private FileUtils() {
        
    }
    
    public static boolean isValid(File file) {
        return endsWithEmpty(file.getName());
    }

    private static boolean endsWithEmpty(String name) {
        return name.endsWith(EMPTY_SUFFIX);
    }
}
