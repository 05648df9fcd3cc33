/*
 * Copies libpreload64.so and libpreload32.so from the app's assets into the vmb directory when
 * they are absent or empty, then marks each one executable.
 */
package com.calvitia.sdk.context;

import android.content.Context;

import com.calvitia.sdk.logger.AppLogger;
import com.calvitia.sdk.utils.io.FileUtils;

import java.io.File;

public class PreloadLibs {

    public static void copyPreloadLibs(Context appContext) {
        try {
            File vmbDir = HostEnvironment.getVmbDir();
            File pl64 = new File(vmbDir, "libpreload64.so");
            // An existing non-empty file is kept, so a changed asset is not copied again.
            if (!pl64.exists() || pl64.length() <= 0L) {
                FileUtils.copyInputStreamToFile(appContext.getAssets().open(pl64.getName()), pl64);
            }
            pl64.setExecutable(true);
            File pl32 = new File(vmbDir, "libpreload32.so");
            if (!pl32.exists() || pl32.length() <= 0L) {
                FileUtils.copyInputStreamToFile(appContext.getAssets().open(pl32.getName()), pl32);
            }
            pl32.setExecutable(true);
        } catch (Exception e) {
            AppLogger.e(e);
        }
    }
}
