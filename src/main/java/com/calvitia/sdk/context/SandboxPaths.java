/*
 * Lays out a sandbox file tree rooted at basePath/_root that mirrors Android's data, user, system
 * and sdcard directories. It also builds hashed file names for app copies, apk, odex and lib
 * locations, and randomly named folders. Directory getters cache their File on first call. The
 * Android data, obb, media, temp, vmb, config and tmp getters also recreate their directory
 * whenever it is missing; the rest only compute a path. PID_SELF sits directly under basePath, and
 * temp and vmb sit under the host's own cache and data directories.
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

public class SandboxPaths {
    /**
     * Prefix for the random folder names made by createUniqueDir.
     */
    private static final String RANDOM_PREFIX = "~~";
    /**
     * Marker segment that relativeToRoot searches for when it strips paths.
     */
    public static final String ROOT_SEGMENT = "_root";

    private final String basePath;
    private final int mode;

    private File dataDir;
    private File dataDataDir;
    private File userDeDir;
    private File systemDir;
    private File systemDeDir;
    private File systemCeDir;
    private File userDir;
    private File rootDir;
    private File internalAppDir;
    private File selfAppDir;
    private File sdcardAndroidDir;
    private File androidDataDir;
    private File obbDir;
    private File mediaDir;
    private File usersZeroDir;
    private File tempDir;
    private File vmbDir;
    private File pidSelfDir;

    private File configDir;
    private File tmpDir;

    /**
     * init sandbox paths by data dir path
     */
    SandboxPaths(String dataDir) {
        // Both constructors leave mode at 0.
        this.mode = 0;
        this.basePath = dataDir;
    }

    /**
     * init sandbox paths by current app's applicationInfo
     */
    SandboxPaths() {
        // Falls back to the host app's own data directory.
        this(HostContext.getContext().getApplicationInfo().dataDir);
    }

    /**
     * For example, basePath /data/user/0/host gives /data/user/0/host/_root. Every in-root getter
     * builds on this value.
     */
    public File getRootDir() {
        if (rootDir == null) {
            rootDir = new File(basePath, ROOT_SEGMENT);
        }
        return rootDir;
    }

    public File getDataDir() {
        if (dataDir == null) {
            dataDir = new File(getRootDir(), "data");
        }
        return dataDir;
    }

    public File getDataDataDir() {
        if (dataDataDir == null) {
            dataDataDir = new File(getRootDir(), "data/data");
        }
        return dataDataDir;
    }

    public File getUserDir() {
        if (userDir == null) {
            userDir = new File(getRootDir(), "data/user");
        }
        return userDir;
    }

    /**
     * The user id is fixed at 0, so com.example maps to _root/data/user/0/com.example.
     */
    public File getUserPackageDir(String packName) {
        return new File(getUserDir(), "0/" + packName);
    }

    public File getCacheDir(String packageName) {
        return new File(getUserPackageDir(packageName), "cache");
    }

    public File getLibDir(String packageName) {
        return new File(getUserPackageDir(packageName), "lib");
    }

    public File getUserDeDir() {
        if (userDeDir == null) {
            userDeDir = new File(getRootDir(), "data/user_de");
        }
        return userDeDir;
    }

    public File getSystemDir() {
        if (systemDir == null) {
            systemDir = new File(getRootDir(), "data/system");
        }
        return systemDir;
    }

    public File getUsersZeroDir() {
        if (usersZeroDir == null) {
            usersZeroDir = new File(getSystemDir(), "users/0");
        }
        return usersZeroDir;
    }

    public File getSystemDeDir() {
        if (systemDeDir == null) {
            systemDeDir = new File(getRootDir(), "data/system_de");
        }
        return systemDeDir;
    }

    public File getSystemCeDir() {
        if (systemCeDir == null) {
            systemCeDir = new File(getRootDir(), "data/system_ce");
        }
        return systemCeDir;
    }

    public File getUserDePackageDir(String packName) {
        return new File(getUserDeDir(), "0/" + packName);
    }

    public File getInternalAppDir() {
        if (internalAppDir == null) {
            internalAppDir = new File(getRootDir(), "data/internal_app");
        }
        return internalAppDir;
    }

    public File getSelfAppDir() {
        if (selfAppDir == null) {
            selfAppDir = new File(getRootDir(), "data/self_app");
        }
        return selfAppDir;
    }

    public File getSdcardAndroidDir() {
        if (sdcardAndroidDir == null) {
            sdcardAndroidDir = new File(getRootDir(), "sdcard/Android");
        }
        return sdcardAndroidDir;
    }

    public File getAndroidDataDir() {
        if (androidDataDir == null) {
            androidDataDir = new File(getSdcardAndroidDir(), "data");
        }
        // The mkdirs result is ignored. Because the check runs on every call, a deleted directory
        // is recreated.
        if (!androidDataDir.exists()) {
            androidDataDir.mkdirs();
        }
        return androidDataDir;
    }

    public File getObbDir() {
        if (obbDir == null) {
            obbDir = new File(getSdcardAndroidDir(), "obb");
        }
        if (!obbDir.exists()) {
            obbDir.mkdirs();
        }
        return obbDir;
    }

    public File getMediaDir() {
        if (mediaDir == null) {
            mediaDir = new File(getSdcardAndroidDir(), "media");
        }
        if (!mediaDir.exists()) {
            mediaDir.mkdirs();
        }
        return mediaDir;
    }

    public File getAndroidDataFile(String packName) {
        return new File(getAndroidDataDir(), packName);
    }

    public File getObbFile(String fileName) {
        return new File(getObbDir(), fileName);
    }

    public File getMediaFile(String fileName) {
        return new File(getMediaDir(), fileName);
    }

    /**
     * Hashes the name alone, so the resulting file name never changes with the app version. For
     * example, a.apk becomes a.apk- followed by the Base64 MD5 of a.apk.
     */
    @Deprecated
    public File getInternalAppFile(String fileName) {
        return new File(getInternalAppDir(), fileName + "-" + computeHash(fileName));
    }

    @Deprecated
    public File getSelfAppFile(String fileName) {
        return new File(getSelfAppDir(), fileName + "-" + computeHash(fileName));
    }

    public File getInternalAppFile(String fileName, int versionCode) {
        return new File(getInternalAppDir(), getNameWithHash(fileName, versionCode));
    }

    public File getSelfAppFile(String fileName, int versionCode) {
        return new File(getSelfAppDir(), getNameWithHash(fileName, versionCode));
    }

    /**
     * The decimal versionCode is appended to the name before hashing; for example, app.apk with 5
     * hashes app.apk5. Each version therefore gets its own file name: fileName, a dash, and the
     * 24-character URL-safe Base64 of the 16-byte MD5.
     */
    public String getNameWithHash(String fileName, int versionCode) {
        return fileName + "-" + computeHash(fileName, versionCode);
    }

    /**
     * get base apk path
     */
    public File getBaseApk(File root) {
        return new File(root, "base.apk");
    }

    /**
     * get split apk path
     */
    public File getSplitApk(File root, String module) {
        String apkFileName = getApkFileName(module, true);
        return new File(root, apkFileName);
    }

    /**
     * For example, module feature gives split_feature.apk when split is true and feature.apk when
     * it is false.
     */
    public String getApkFileName(String module, boolean split) {
        if (split) {
            return "split_" + module + ".apk";
        } else {
            return module + ".apk";
        }
    }

    /**
     * get odex path
     */
    public File getOdexFile(File base) {
        String oatName;
        // Only the arm64 or arm subdirectory is ever chosen, based on AbiUtils.is64Bit.
        if (AbiUtils.is64Bit()) {
            oatName = "oat/arm64/base.odex";
        } else {
            oatName = "oat/arm/base.odex";
        }
        return new File(base, oatName);
    }

    public File getLibDir(File base) {
        return new File(base, "lib");
    }

    public File getLibFile(File base, String name) {
        return new File(getLibDir(base), AbiUtils.toArch(name));
    }

    @Deprecated
    private String computeHash(String string) {
        try {
            if (!TextUtils.isEmpty(string)) {
                byte[] bytes = MessageDigest.getInstance("MD5").digest(string.getBytes());
                return Base64.encodeToString(bytes, Base64.NO_WRAP | Base64.URL_SAFE);
            }
        } catch (Exception e) {
            // ignore
        }
        return "1";
    }

    private String computeHash(String string, int versionCode) {
        try {
            // A null or empty name, or a digest failure, returns the constant 1, giving names like
            // name-1. getBytes uses the platform default charset.
            if (!TextUtils.isEmpty(string)) {
                string = string + versionCode;
                byte[] bytes = MessageDigest.getInstance("MD5").digest(string.getBytes());
                return Base64.encodeToString(bytes, Base64.NO_WRAP | Base64.URL_SAFE);
            }
        } catch (Exception e) {
            // ignore
        }
        return "1";
    }

    public File getTempDir() {
        if (tempDir == null) {
            tempDir = new File(HostContext.getContext().getCacheDir(), "temp");
        }
        if (!tempDir.exists()) {
            tempDir.mkdirs();
        }
        return tempDir;
    }

    public File getVmbDir() {
        if (vmbDir == null) {
            vmbDir = new File(HostContext.getContext().getApplicationInfo().dataDir, "vmb");
        }
        if (!vmbDir.exists()) {
            vmbDir.mkdirs();
        }
        return vmbDir;
    }

    public File getPidSelfDir() {
        if (pidSelfDir == null) {
            pidSelfDir = new File(basePath, "PID_SELF");
        }
        return pidSelfDir;
    }

    public File getJobConfFile() {
        // configDir is shared with getSyncFile, and whichever method runs first initialises it.
        // The directory is created, but job.conf is not.
        if (configDir == null) {
            configDir = new File(getRootDir(), "data/config");
        }
        if (!configDir.exists()) {
            configDir.mkdirs();
        }
        return new File(configDir, "job.conf");
    }

    public File getSyncFile() {
        if (configDir == null) {
            configDir = new File(getRootDir(), "data/config");
        }
        if (!configDir.exists()) {
            configDir.mkdirs();
        }
        return new File(configDir, "sync");
    }

    public File getTmpDir() {
        if (tmpDir == null) {
            tmpDir = new File(getRootDir(), "tmp");
        }
        if (!tmpDir.exists()) {
            tmpDir.mkdirs();
        }
        return tmpDir;
    }

    /**
     * For example, sessionId 7 gives _root/tmp/session_7. tmp is created here, but the session
     * directory is not.
     */
    public File getSessionDir(int sessionId) {
        return new File(getTmpDir(), "session_" + sessionId);
    }

    /**
     * Draws random 16-byte names until one with no existing folder turns up, then adds a
     * separately randomised child name. Neither the folder nor the child is created on disk.
     */
    private File createUniqueDir(File parent, String name) {
        SecureRandom secureRandom = new SecureRandom();
        File folder;
        byte[] uuid = new byte[16];
        do {
            secureRandom.nextBytes(uuid);
            folder = new File(parent,
                    RANDOM_PREFIX + Base64.encodeToString(uuid, Base64.NO_WRAP | Base64.URL_SAFE));
        } while (folder.exists());

        secureRandom.nextBytes(uuid);
        return new File(folder, name + "-" + Base64.encodeToString(uuid, Base64.NO_WRAP | Base64.URL_SAFE));
    }

    private String generateRandomToken() {
        SecureRandom secureRandom = new SecureRandom();
        byte[] uuid = new byte[16];
        secureRandom.nextBytes(uuid);
        return Base64.encodeToString(uuid, Base64.NO_WRAP | Base64.URL_SAFE);
    }

    /**
     * Keeps only the path segments after the first _root segment. For example,
     * /data/x/_root/data/data/pkg becomes /data/data/pkg. Input that is empty, has no _root
     * segment, or fails to parse is returned unchanged, and failures are logged.
     */
    public static String relativeToRoot(String uriString) {
        try {
            if (!TextUtils.isEmpty(uriString)) {
                final List<String> originParts = Uri.parse(uriString).getPathSegments();
                if (originParts != null && !originParts.isEmpty()) {
                    int rootIndex = originParts.indexOf(ROOT_SEGMENT);
                    if (rootIndex > -1) {
                        Uri.Builder builder = new Uri.Builder();
                        for (int i = rootIndex + 1; i < originParts.size(); i++) {
                            builder.appendEncodedPath(originParts.get(i));
                        }
                        return builder.build().getPath();
                    }
                }
            }
        } catch (Exception e) {
            AppLogger.e("relativeToRoot failed : " + e.getMessage());
        }
        return uriString;
    }

}
