package com.calvitia.sdk.context;

/**
 * Names of native library files inside an install's lib directory.
 */
final class NativeLibs {

    private NativeLibs() {
    }

    // "foo" -> "libfoo.so", as System.loadLibrary looks it up.
    static String libraryName(String soName) {
        return System.mapLibraryName(soName);
    }
}
