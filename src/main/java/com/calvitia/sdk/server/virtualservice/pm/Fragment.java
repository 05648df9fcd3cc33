package com.calvitia.sdk.server.virtualservice.pm;

import android.content.pm.PackageParser;
import android.os.Bundle;
import android.os.Process;

import com.calvitia.sdk.context.HostEnvironment;
import com.calvitia.sdk.logger.AppLogger;
import com.calvitia.sdk.model.EnvironmentInfo;
import com.calvitia.sdk.model.NewInstallConfig;
import com.calvitia.sdk.model.ResultParcel;
import com.calvitia.sdk.model.ResultParcelException;
import com.calvitia.sdk.provider.ProviderDatabase;
import com.calvitia.sdk.server.virtualservice.pm.installer.SessionParams;
import com.calvitia.sdk.utils.io.FileUtils;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

/**
 * The installer of the virtual packages: it parses an APK, copies it into the package's data app
 * directory, gives it an app id and a setting, and stores it in ProviderDatabase. Installs and
 * uninstalls are told to the event listener, and a finished install to the status callback.
 */
public final class Fragment {
    /** The status a finished install reports to the status callback. */
    static final int STATUS_INSTALLED = 100;
    static final int CODE_NO_APK = -2;
    static final int CODE_DOWNGRADE = -25;

    /** Told of installs, install failures and uninstalls. */
    interface Activity {
        void TaskDescription(Bundle extras);

        void Application(PackageRecord packageInfo, NewInstallConfig config, boolean replaced);

        void Activity(Throwable e, NewInstallConfig config);

        void Activity(String packageName, int uid);
    }

    /** The status of one install. */
    static final class InstallStatus {
        final int status;

        InstallStatus(int status) {
            this.status = status;
        }
    }

    interface StatusCallback {
        void onStatus(String packageName, InstallStatus resultInfo);
    }

    private final Set<String> installing = new HashSet<>();
    private StatusCallback statusCallback;
    private Activity listener;

    void Application(StatusCallback callback) {
        this.statusCallback = callback;
    }

    void setListener(Activity listener) {
        this.listener = listener;
    }

    /** Called when the host's permission requests are answered; no install waits on them here. */
    public static void Activity() {
        AppLogger.d("installer: host permission results received");
    }

    /** Makes the data app root before the installed packages are read. */
    void Application() {
        File root = HostEnvironment.getDataAppDir();
        if (!root.exists() && !root.mkdirs()) {
            AppLogger.w("installer: can't make " + root);
        }
    }

    /**
     * A stored package whose parcel could not be read back (written under another platform) is
     * parsed again from its installed APK and stored anew. Gives null when that can't be done.
     */
    PackageRecord TaskDescription(PackageRecord record) {
        if (record == null || record.pkg != null) {
            return record;
        }
        PackageSettingEx setting = record.getSetting();
        if (setting == null || setting.getEnvironment() == null) {
            return null;
        }
        try {
            File apk = HostEnvironment.getDataAppPackageFile(new File(setting.getEnvironment().dataAppDir));
            record.pkg = parse(apk);
            record.pkg.mExtras = setting;
            ProviderDatabase.getInstance().savePackage(record);
            return record;
        } catch (Throwable e) {
            AppLogger.w("installer: reparse [" + record.packageName + "]", e);
            return null;
        }
    }

    ResultParcel TaskDescription(String path, NewInstallConfig config, String referrer) {
        String packageName = null;
        try {
            File source = path == null ? null : new File(path);
            if (source == null || !source.isFile()) {
                throw new ResultParcelException(CODE_NO_APK, "no apk at " + path);
            }
            PackageParser.PackageLite lite;
            try {
                lite = PackageParser.parsePackageLite(source, 0);
            } catch (PackageParser.PackageParserException e) {
                throw new ResultParcelException(CODE_NO_APK, "not an apk: " + path + ", " + e.getMessage());
            }
            packageName = lite.packageName;
            synchronized (this.installing) {
                this.installing.add(packageName);
            }
            ProviderDatabase database = ProviderDatabase.getInstance();
            PackageRecord old = database.queryPackage(packageName);
            PackageSettingEx oldSetting = old == null ? null : old.getSetting();
            SessionParams params = config == null ? null : config.getSessionParams();
            boolean allowDowngrade = params != null && (params.installFlags & SessionParams.FLAG_128) != 0;
            if (oldSetting != null && lite.versionCode < oldSetting.versionCode && !allowDowngrade) {
                throw new ResultParcelException(CODE_DOWNGRADE, "downgrade of " + packageName + " from " + oldSetting.versionCode + " to " + lite.versionCode);
            }

            File appDir = new File(HostEnvironment.getDataAppDir(), packageName);
            File apk = HostEnvironment.getDataAppPackageFile(appDir);
            if (!appDir.exists() && !appDir.mkdirs()) {
                throw new ResultParcelException(ResultParcel.CODE_FAILURE, "can't make " + appDir);
            }
            if (config != null && config.isEnableMoveFileMode() && source.renameTo(apk)) {
                AppLogger.d("installer: moved " + path + " to " + apk);
            } else {
                FileUtils.copyFile(source, apk);
            }
            PackageParser.Package pkg = parse(apk);

            PackageSettingEx setting = new PackageSettingEx();
            setting.name = packageName;
            setting.appId = allocateAppId(pkg, old);
            setting.versionCode = lite.versionCode;
            setting.installerPackage = config == null ? null : config.getInstallerPackageName();
            long now = System.currentTimeMillis();
            setting.timeStamp = now;
            setting.firstInstallTime = oldSetting != null ? oldSetting.firstInstallTime : now;
            setting.lastUpdateTime = now;
            EnvironmentInfo environment = new EnvironmentInfo();
            environment.dataAppDir = appDir.getAbsolutePath();
            environment.dataDir = HostEnvironment.getDataUserPackageDir(packageName).getAbsolutePath();
            environment.externalDataDir = HostEnvironment.getSdcardAndroidDataPackageDir(packageName).getAbsolutePath();
            environment.externalObbDir = HostEnvironment.getSdcardAndroidObbPackageDir(packageName).getAbsolutePath();
            setting.setEnvironment(environment);
            pkg.mExtras = setting;

            PackageRecord record = new PackageRecord(packageName, setting.appId, PackageRecord.sharedUserKey(pkg), referrer);
            record.pkg = pkg;
            record.setting = setting;
            database.savePackage(record);
            AppLogger.d("installer: installed [" + packageName + "] appId = " + setting.appId);

            tell(() -> this.listener.Application(record, config, old != null));
            if (this.statusCallback != null) {
                this.statusCallback.onStatus(packageName, new InstallStatus(STATUS_INSTALLED));
            }
            ResultParcel result = ResultParcel.success();
            Bundle data = new Bundle();
            data.putString("package_name", packageName);
            result.setData(data);
            return result;
        } catch (Throwable e) {
            AppLogger.w("installer: install " + path, e);
            if (this.listener != null) {
                this.listener.Activity(e, config);
            }
            return ResultParcel.failure(e);
        } finally {
            if (packageName != null) {
                synchronized (this.installing) {
                    this.installing.remove(packageName);
                }
            }
        }
    }

    /** Removes the package's row, its installed APK and its data; false when it isn't installed. */
    boolean Activity(String packageName) {
        ProviderDatabase database = ProviderDatabase.getInstance();
        PackageRecord record = database.queryPackage(packageName);
        if (record == null || !database.deletePackage(packageName)) {
            return false;
        }
        PackageSettingEx setting = record.getSetting();
        if (setting != null && setting.getEnvironment() != null) {
            FileUtils.forceDeleteQuietly(new File(setting.getEnvironment().dataAppDir));
            FileUtils.forceDeleteQuietly(new File(setting.getEnvironment().dataDir));
        }
        database.deletePermissions(packageName);
        tell(() -> this.listener.Activity(packageName, record.uid));
        return true;
    }

    /** The listener hears of a done install or uninstall; its failure is logged, the change stands. */
    private void tell(Runnable event) {
        if (this.listener == null) {
            return;
        }
        try {
            event.run();
        } catch (Throwable e) {
            AppLogger.w("installer: package event listener failed", e);
        }
    }

    boolean ActionBar(String packageName) {
        synchronized (this.installing) {
            return this.installing.contains(packageName);
        }
    }

    private static PackageParser.Package parse(File apk) throws PackageParser.PackageParserException {
        PackageParser.Package pkg = new PackageParser().parsePackage(apk, 0);
        pkg.applicationInfo.sourceDir = apk.getAbsolutePath();
        pkg.applicationInfo.publicSourceDir = apk.getAbsolutePath();
        return pkg;
    }

    /**
     * An update keeps its app id, a shared user id takes the id of the packages that share it, and
     * any other package takes the lowest application uid that no stored package holds.
     */
    private static int allocateAppId(PackageParser.Package pkg, PackageRecord old) {
        if (old != null) {
            return old.uid;
        }
        ProviderDatabase database = ProviderDatabase.getInstance();
        if (pkg.mSharedUserId != null) {
            Integer shared = database.queryShareUid(pkg.mSharedUserId);
            if (shared != null) {
                return shared;
            }
        }
        int uid = Process.FIRST_APPLICATION_UID;
        while (database.isUidUsed(uid)) {
            uid++;
        }
        return uid;
    }
}
