// Stand-in for com.tencent:mmkv, whose native library (Android ABIs only) can't load on a JVM. It holds
// only what the app calls: initialize sets up MMKV's root folder under the app's files folder.
package com.tencent.mmkv;

import android.content.Context;

import java.io.File;

public class MMKV {
    private static String rootDir;

    /** Sets up the root folder (files/mmkv) and returns its path. */
    public static String initialize(Context context, MMKVLogLevel level) {
        File root = new File(context.getFilesDir(), "mmkv");
        root.mkdirs();
        rootDir = root.getAbsolutePath();
        return rootDir;
    }
}
