/*
 * Builds an Android-style directory tree for one package under baseDir/_root, with data/data,
 * data/user/0/<pkg>, data/system, sdcard/Android, tmp and config. Fixed directories are built on
 * first call and cached in fields, while per-package and per-file paths are built anew on each
 * call. Some getters also create their directory on disk and the rest only return a path. Helpers
 * name APK, odex and native library files, build MD5-based directory names, and turn a path back
 * into one relative to _root. The lazy fields have no locking.
 */
package com.calvitia.sdk.context;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;

import com.calvitia.sdk.logger.AppLogger;

import java.io.File;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.List;

public class EnvironmentPaths {
    /**
     * Also the marker segment that relativeToRoot searches for.
     */
    public static final String ROOT_NAME = "_root";
    /**
     * Prefix of the directory names made by randomDir.
     */
    private static final String TILDE_PREFIX = "~~";
    /**
     * Root of every path below except tempDir and vmbDir, which use the host's own directories.
     */
    private final String baseDir;
    private final int mode;

    private File rootDir;

    private File dataUser;

    private File dataDir;

    private File dataData;

    private File userDeDir;

    private File usersDir;

    private File systemDir;

    private File systemDeDir;

    private File systemCeDir;

    private File internalAppDir;

    private File selfAppDir;

    private File sdcardDir;

    private File sdcardData;

    private File obbDir;

    private File mediaDir;
    private File tempDir;

    private File vmbDir;

    private File pidSelfDir;
    private File configDir;
    private File tmpDir;

    /**
     * baseDir is used as given; with baseDir "/x/host", rootDir() is "/x/host/_root".
     */
    EnvironmentPaths(String baseDir) {
        this.mode = 0;
        this.baseDir = baseDir;
    }


    /**
     * Uses the host app's data directory as the base.
     */
    EnvironmentPaths() {
        this(HostContext.getContext().getApplicationInfo().dataDir);
    }


    public File rootDir() {
        if (rootDir == null) {
            rootDir = new File(baseDir, ROOT_NAME);
        }
        return rootDir;
    }

    public File dataDir() {
        if (dataDir == null) {
            dataDir = new File(rootDir(), "data");
        }
        return dataDir;

    }

    public File dataData() {
        if (dataData == null) {
            // The two-segment child gives the nested path _root/data/data.
            dataData = new File(rootDir(), "data/data");
        }
        return dataData;
    }

    public File dataUser() {
        if (dataUser == null) {
            dataUser = new File(rootDir(), "data/user");
        }
        return dataUser;
    }

    /**
     * Always user 0 and never cached: userDir("a.b") is _root/data/user/0/a.b.
     */
    public File userDir(String packageName) {
        return new File(dataUser(), "0" + File.separator + packageName);
    }

    public File cacheDir(String packageName) {
        return new File(userDir(packageName), "cache");
    }

    public File libDir(String packageName) {
        return new File(userDir(packageName), "lib");
    }

    public File userDeDir() {
        if (userDeDir == null) {
            userDeDir = new File(rootDir(), "data/user_de");
        }
        return userDeDir;
    }


    public File systemDir() {
        if (systemDir == null) {
            systemDir = new File(rootDir(), "data/system");
        }
        return systemDir;
    }

    public File usersDir() {
        if (usersDir == null) {
            // Relative to systemDir, so the result is _root/data/system/users/0.
            usersDir = new File(systemDir(), "users/0");
        }
        return usersDir;
    }

    public File systemDeDir() {
        if (systemDeDir == null) {
            systemDeDir = new File(rootDir(), "data/system_de");
        }
        return systemDeDir;
    }

    public File systemCeDir() {
        if (systemCeDir == null) {
            systemCeDir = new File(rootDir(), "data/system_ce");
        }
        return systemCeDir;
    }

    public File userDeUser(String packageName) {
        return new File(userDeDir(), "0" + File.separator + packageName);
    }

    public File internalAppDir() {
        if (internalAppDir == null) {
            internalAppDir = new File(rootDir(), "data/internal_app");
        }
        return internalAppDir;
    }

    public File selfAppDir() {
        if (selfAppDir == null) {
            selfAppDir = new File(rootDir(), "data/self_app");
        }
        return selfAppDir;
    }

    public File sdcardDir() {
        if (sdcardDir == null) {
            sdcardDir = new File(rootDir(), "sdcard/Android");
        }
        return sdcardDir;
    }

    /**
     * Creates sdcard/Android/data if it is absent on each call; the result of mkdirs is ignored,
     * so the returned path may still not exist.
     */
    public File sdcardData() {
        if (sdcardData == null) {
            sdcardData = new File(sdcardDir(), "data");
        }
        if (!sdcardData.exists()) {
            sdcardData.mkdirs();
        }
        return sdcardData;
    }

    public File obbDir() {
        if (obbDir == null) {
            obbDir = new File(sdcardDir(), "obb");
        }
        if (!obbDir.exists()) {
            obbDir.mkdirs();
        }
        return obbDir;
    }

    public File mediaDir() {
        if (mediaDir == null) {
            mediaDir = new File(sdcardDir(), "media");
        }
        if (!mediaDir.exists()) {
            mediaDir.mkdirs();
        }
        return mediaDir;
    }

    /**
     * Creates the shared data directory through sdcardData() but not the package's own
     * subdirectory.
     */
    public File sdcardData(String packageName) {
        return new File(sdcardData(), packageName);
    }

    public File obbFile(String filename) {
        return new File(obbDir(), filename);
    }

    public File mediaFile(String filename) {
        return new File(mediaDir(), filename);
    }

    /**
     * Name is the package, "-", then the URL-safe Base64 of the MD5 of the package name.
     */
    @Deprecated
    public File internalAppHashed(String packageName) {
        return new File(internalAppDir(), packageName + "-" + md5Hash(packageName));
    }

    @Deprecated
    public File selfAppHashed(String packageName) {
        return new File(selfAppDir(), packageName + "-" + md5Hash(packageName));
    }

    public File internalAppNamed(String packageName, int uid) {
        return new File(internalAppDir(), nameWithHash(packageName, uid));
    }

    public File selfAppNamed(String packageName, int uid) {
        return new File(selfAppDir(), nameWithHash(packageName, uid));
    }

    /**
     * For "a.b" and uid 10001 the MD5 input is "a.b10001"; 16 digest bytes encode to 24 characters
     * ending in "==", because NO_PADDING is not set.
     */
    public String nameWithHash(String packageName, int uid) {
        return packageName + "-" + hashWithIndex(packageName, uid);
    }

    public File baseApk(File baseDir) {
        return new File(baseDir, "base.apk");
    }

    public File splitApk(File baseDir, String splitName) {
        return new File(baseDir, apkName(splitName, true));
    }

    /**
     * splitApk passes the split name here: apkName("config.arm64", true) gives
     * "split_config.arm64.apk".
     */
    public String apkName(String packageName, boolean split) {
        if (split) {
            return "split_" + packageName + ".apk";
        } else {
            return packageName + ".apk";
        }
    }

    /**
     * Gives oat/arm64/base.odex when AbiUtils.is64Bit() is true, else oat/arm/base.odex.
     */
    public File odexFile(File baseDir) {
        String n = "oat" + File.separator + (AbiUtils.is64Bit() ? "arm64" : "arm")
                + File.separator
                + "base.odex";
        return new File(baseDir, n);
    }

    public File libDir(File baseDir) {
        return new File(baseDir, "lib");
    }

    /**
     * The argument is treated as a base directory: "lib" is appended to it, then the file name
     * from NativeLibs.libraryName.
     */
    public File nativeLib(File libDir, String soName) {
        return new File(libDir(libDir), NativeLibs.libraryName(soName));
    }


    /**
     * An empty name or any exception gives "1", so all such names share one directory. getBytes
     * uses the platform default charset.
     */
    @Deprecated
    private String md5Hash(String input) {
        try {
            if (!TextUtils.isEmpty(input)) {
                int flag = Base64.NO_WRAP | Base64.URL_SAFE;
                return Base64.encodeToString(MessageDigest.getInstance("MD5").digest(input.getBytes()), flag);
            }
        } catch (Exception e) {
        }
        return "1";
    }

    private String hashWithIndex(String input, int index) {
        try {
            if (!TextUtils.isEmpty(input)) {
                // The index is appended as decimal text, so the same package under two uids hashes
                // differently.
                input += index;
                int flag = Base64.NO_WRAP | Base64.URL_SAFE;
                return Base64.encodeToString(MessageDigest.getInstance("MD5").digest(input.getBytes()), flag);
            }
        } catch (Exception e) {
        }
        return "1";
    }


    /**
     * Under the host's cache directory, so every instance shares it whatever its baseDir.
     */
    public File tempDir() {
        if (tempDir == null) {
            tempDir = new File(HostContext.getContext().getCacheDir(), "temp");
        }
        if (!tempDir.exists()) {
            tempDir.mkdirs();
        }
        return tempDir;
    }

    /**
     * Under the host's data directory, not under baseDir, so it is the same for every package.
     */
    public File vmbDir() {
        if (vmbDir == null) {
            vmbDir = new File(HostContext.getContext().getApplicationInfo().dataDir, "vmb");
        }
        if (!vmbDir.exists()) {
            vmbDir.mkdirs();
        }
        return vmbDir;
    }


    /**
     * Sits directly under baseDir, outside _root, and is not created on disk.
     */
    public File pidSelfDir() {
        if (pidSelfDir == null) {
            pidSelfDir = new File(baseDir, "PID_SELF");
        }
        return pidSelfDir;
    }

    /**
     * jobConfFile and syncFile share the cached configDir; whichever runs first sets it.
     */
    public File jobConfFile() {
        if (configDir == null) {
            configDir = new File(rootDir(), "data/config");
        }
        if (!configDir.exists()) {
            configDir.mkdirs();
        }
        return new File(configDir, "job.conf");
    }


    public File syncFile() {
        if (configDir == null) {
            configDir = new File(rootDir(), "data/config");
        }
        if (!configDir.exists()) {
            configDir.mkdirs();
        }
        return new File(configDir, "sync");
    }


    public File tmpDir() {
        if (tmpDir == null) {
            tmpDir = new File(rootDir(), "tmp");
        }
        if (!tmpDir.exists()) {
            tmpDir.mkdirs();
        }
        return tmpDir;
    }


    /**
     * Only tmp is created: sessionDir(3) returns _root/tmp/session_3 without creating it.
     */
    public File sessionDir(int id) {
        return new File(tmpDir(), "session_" + id);
    }

    /**
     * Draws 16 random bytes until "~~" plus their Base64 names no existing entry under parentDir,
     * then returns name-<token> inside that directory; neither the directory nor the file is
     * created.
     */
    private File randomDir(File parentDir, String name) {
        byte[] bytes = new byte[16];
        File randomDir;
        SecureRandom random = new SecureRandom();
        do {
            random.nextBytes(bytes);
            String dir = TILDE_PREFIX + Base64.encodeToString(
                    bytes,
                    Base64.NO_WRAP | Base64.URL_SAFE);

            randomDir = new File(parentDir, dir);
        } while (randomDir.exists());

        // Draws again into the same buffer, so the file token differs from the directory token.
        random.nextBytes(bytes);
        String outName = Base64.encodeToString(
                bytes,
                Base64.NO_WRAP | Base64.URL_SAFE);
        return new File(randomDir, name + "-" + outName);
    }

    private String randomToken() {
        byte[] bytes = new byte[16];
        SecureRandom random = new SecureRandom();
        random.nextBytes(bytes);
        String outName = Base64.encodeToString(
                bytes,
                Base64.NO_WRAP | Base64.URL_SAFE);
        return outName;
    }

    /**
     * "/d/host/_root/data/data/a.b" has "_root" at segment 2, and the segments after it rebuild
     * "/data/data/a.b". The first "_root" is used. A string that is empty, has no "_root" segment
     * or fails to parse is returned unchanged.
     */
    public static String relativeToRoot(String origin) {
        try {
            if (!TextUtils.isEmpty(origin)) {
                Uri uri = Uri.parse(origin);
                List<String> segments = uri.getPathSegments();
                if (segments != null && !segments.isEmpty()) {
                    int roo = segments.indexOf(ROOT_NAME);
                    if (roo > -1) {
                        Uri.Builder builder = new Uri.Builder();
                        for (int i = roo + 1; i < segments.size(); i++) {
                            builder.appendEncodedPath(segments.get(i));
                        }
                        return builder.build().getPath();
                    }

                }
            }
        } catch (Exception e) {
            AppLogger.e("relativeToRoot failed : " + e.getMessage());
        }
        return origin;


    }

}
