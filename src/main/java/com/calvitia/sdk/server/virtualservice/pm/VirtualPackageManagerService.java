/*
 * Keeps an in-process package registry for the packages installed into the sandbox and answers
 * package-manager queries from it. At construction it reads the host gids, attaches callbacks to
 * the installer back end and loads every stored record from ProviderDatabase through putPackage.
 * putPackage and removePackage keep the maps in step: package records, appId names, shared-user
 * ids, per-type component resolvers, provider authorities, permissions, cached Resources and apps
 * still waiting on static libraries. Most lookups go through getPackage, which treats a record as
 * installed only while its APK file exists. ComponentInfoGenerator then builds the returned info
 * objects. The monitor of the packages map guards most of this shared state; providersByAuthority
 * and packagePermissions use their own monitors.
 */
package com.calvitia.sdk.server.virtualservice.pm;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.IPackageDataObserver;
import android.content.pm.InstrumentationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageParser;
import android.content.pm.ParceledListSlice;
import android.content.pm.PermissionGroupInfo;
import android.content.pm.PermissionInfo;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.content.pm.Signature;
import android.content.res.Resources;
import android.os.Build;
import android.os.RemoteException;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.ArrayMap;

import com.calvitia.sdk.compat.AndroidVersionCompat;
import com.calvitia.sdk.compat.PermissionUtils;
import com.calvitia.sdk.context.HostContext;
import com.calvitia.sdk.context.HostEnvironment;
import com.calvitia.sdk.gms.GmsUtils;
import com.calvitia.sdk.logger.AppLogger;
import com.calvitia.sdk.model.EnvironmentInfo;
import com.calvitia.sdk.model.InstallConfig;
import com.calvitia.sdk.model.NewInstallConfig;
import com.calvitia.sdk.model.PackageDetailInfo;
import com.calvitia.sdk.model.ResultParcel;
import com.calvitia.sdk.reflect.android.content.pm.Ref_ApplicationInfo;
import com.calvitia.sdk.reflect.android.content.pm.Ref_PackageParser;
import com.calvitia.sdk.server.virtualservice.am.LaunchActivityInfo;
import com.calvitia.sdk.server.virtualservice.permission.VirtualPermissionManagerService;
import com.calvitia.sdk.server.virtualservice.pm.installer.SessionParams;
import com.calvitia.sdk.server.virtualservice.pm.installer.VirtualPackageInstallerService;
import com.calvitia.sdk.provider.ProviderDatabase;
import com.calvitia.sdk.u406u4c0u4cf.FileFilter;
import com.calvitia.sdk.u406u4c0u4cf.Toolbar;
import com.calvitia.sdk.utils.ParceledListSliceUtils;
import com.calvitia.sdk.utils.io.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

public final class VirtualPackageManagerService extends IPackageManager.Stub {

    /**
     * Created lazily by getDefault under the class monitor and reused after that.
     */
    private static VirtualPackageManagerService sInstance;
    /**
     * Besides tagging log lines, it is passed as the log tag to IntentFilter.match in
     * activitySupportsIntent.
     */
    public final String TAG = "IPackageManager";
    /**
     * Maps a package name to its requested permissions after
     * PermissionUtils.filterDangerousPermissions. It is filled in addPackageComponents and read by
     * getDangerousPermissions, both under this map's own monitor.
     */
    private final Map<String, String[]> packagePermissions = new HashMap<>();
    /**
     * Maps a package name to its record. LinkedHashMap keeps first-insertion order, so the listing
     * methods return packages in that order, and putting a package again does not move its entry.
     * Its monitor also guards uidNames, resourcesCache and the component lookups.
     */
    private final Map<String, PackageRecord> packages = new LinkedHashMap<>();
    /**
     * Maps an appId to the package name last put with that appId, so two packages sharing an appId
     * leave only the later name here.
     */
    private final Map<Integer, String> uidNames = new LinkedHashMap<>();
    /**
     * Maps the key from PackageRecord.sharedUserKey to an appId. getUidForSharedUser reads it.
     */
    private final Map<String, Integer> sharedUserIds = new LinkedHashMap<>();
    /**
     * Install back end. The constructor registers a completion callback and a PackageEventListener
     * on it, and installs, uninstalls and in-progress checks are forwarded to it.
     */
    private final Fragment installer = new Fragment();

    /**
     * Activity lookup. Components are added with the tag "activity", and its TaskDescription map
     * is indexed by ComponentName in getActivityInfo.
     */
    final Application activityHelper = new Application();
    /**
     * Receiver lookup, of the same type as activityHelper. Components are registered with the tag
     * "receiver" so the two stay apart.
     */
    final Application receiverHelper = new Application();
    /**
     * Service lookup. Its mServices map is indexed by ComponentName in getServiceInfo.
     */
    final ServiceIntentResolver serviceHelper = new ServiceIntentResolver();
    /**
     * Provider lookup for intent queries. Authority lookups use providersByAuthority.
     */
    final Dialog providerHelper = new Dialog();

    /**
     * Keyed by each declared permission's info.name. A later package declaring the same name
     * replaces the earlier entry.
     */
    private final ArrayMap<String, PackageParser.Permission> permissions = new ArrayMap<>();
    /**
     * Keyed by each permission group's className and read by getPermissionGroupInfo.
     */
    private final ArrayMap<String, PackageParser.PermissionGroup> permissionGroups = new ArrayMap<>();
    /**
     * Maps each authority to its provider. The first provider registered for an authority keeps
     * it, and the map is accessed under its own monitor.
     */
    private final ArrayMap<String, PackageParser.Provider> providersByAuthority = new ArrayMap<>();

    /**
     * Resources built per package by getPackageResources. putPackage and removePackage drop the
     * entry so a replaced APK is not served old resources.
     */
    private final Map<String, Resources> resourcesCache = new HashMap<>();
    /**
     * Helper rebound to this service on every getFileFilter call before it is used.
     */
    private final FileFilter fileFilter = new FileFilter();
    /**
     * Apps waiting for a static library that was not installed when they were fixed up. The key is
     * name plus version as one string: library "com.example.lib" at version 2 gives
     * "com.example.lib2". The values are the apps' live ApplicationInfo objects.
     */
    private final Map<String, List<ApplicationInfo>> pendingStaticLibs = new HashMap<>();
    /**
     * Host PackageManager, used for the host gids and for building Resources.
     */
    private final PackageManager packageManager;
    /**
     * Host package gids, passed to every generatePackageInfo call. They stay null if the host
     * package lookup fails.
     */
    private int[] gids;

    /**
     * The registry is filled by the time construction returns, because scanInstalledPackages runs
     * last.
     */
    public VirtualPackageManagerService() {
        this.packageManager = HostContext.getContext().getPackageManager();
        try {
            // The failure case is only logged, so later PackageInfo objects are built with null
            // gids.
            this.gids = this.packageManager.getPackageGids(HostContext.getPackageName());
        } catch (PackageManager.NameNotFoundException e) {
            AppLogger.w(e);
        }
        // The installer reports a result per package name. Only status 100 re-puts the record
        // already in packages, which rebuilds its components, its application info and its
        // static-library paths. Other statuses are only logged, and a name without a record is
        // ignored.
        this.installer.Application((packageName, resultInfo) -> {
            AppLogger.dt("VirtualPackageInstallerService", String.format("checkInternal(%s) callback status=%d", packageName, resultInfo.status));
            if (resultInfo.status == 100) {
                PackageRecord entry = this.getEntry(packageName);
                if (entry != null) {
                    this.putPackage(entry);
                }
            }
        });

        // The listener is given this service so installer events can reach the registry.
        this.installer.setListener(new PackageEventListener(this));

        // Loads the persisted records now, so queries made right after getDefault already see
        // every valid package.
        this.scanInstalledPackages();
    }

    /**
     * Creates the shared instance on first use. Later calls return the same object without
     * building a new one.
     */
    public static VirtualPackageManagerService getDefault() {
        synchronized (VirtualPackageManagerService.class) {
            if (sInstance == null) {
                sInstance = new VirtualPackageManagerService();
            }
        }
        return sInstance;
    }

    /**
     * Each stored record is first passed through installer.TaskDescription and the result is put.
     * A null result is dropped by putPackage, so the logged cache size can be smaller than the
     * stored count when APKs are missing.
     */
    private void scanInstalledPackages() {
        this.installer.Application();
        long startClock = SystemClock.uptimeMillis();
        ArrayList<PackageRecord> installed = ProviderDatabase.getInstance().queryAllPackages();
        for (PackageRecord activity : installed) {
            this.putPackage(this.installer.TaskDescription(activity));
        }
        AppLogger.d("scan packages count = " + installed.size() + ", cost " + (SystemClock.uptimeMillis() - startClock) + "ms, cache = " + this.packages.size());
    }

    /**
     * Binds the filter to this service on each access, so callers always get it set up.
     */
    private FileFilter getFileFilter() {
        this.fileFilter.TaskDescription(this);
        return this.fileFilter;
    }

    /**
     * Replaces or adds one package. It first unregisters the components of any package already
     * stored under the same name, found through findPackage even if that APK is gone, so resolvers
     * never keep entries from an old version. The new record is stored only if its APK file
     * exists. Any exception is logged and the method returns normally.
     */
    private void putPackage(PackageRecord activity) {
        if (activity == null) {
            return;
        }
        this.removePackageComponents(this.findPackage(activity.packageName));

        synchronized (this.packages) {
            try {
                PackageParser.Package pkg = activity.pkg;
                if (pkg != null && pkg.applicationInfo != null) {
                    String sourceDir = pkg.applicationInfo.sourceDir;
                    if (!TextUtils.isEmpty(sourceDir) && new File(sourceDir).exists()) {
                        this.addPackageComponents(pkg);
                        this.fixApplicationInfo(pkg);
                        // The record must be stored before releaseStaticLibraries runs, because
                        // getStaticLibraryPath finds the library through getEntry on this map. The
                        // lock is reentrant, so that nested read is allowed.
                        this.packages.put(pkg.packageName, activity);
                        // mExtras must hold a PackageSettingEx. A ClassCastException here is
                        // caught and logged below, after the components have already been added.
                        PackageSettingEx ex = (PackageSettingEx) pkg.mExtras;
                        this.uidNames.put(ex.appId, pkg.packageName);
                        this.sharedUserIds.put(PackageRecord.sharedUserKey(pkg), ex.appId);
                        // The next getPackageResources call rebuilds Resources against the new
                        // APK.
                        this.resourcesCache.remove(pkg.packageName);
                        // If this package is itself a static library, apps that were waiting for
                        // it now get its path appended.
                        this.releaseStaticLibraries(activity.pkg);
                        AppLogger.d("put package [" + activity.packageName + "] ");
                    }
                } else {
                    AppLogger.e("put package [" + activity.packageName + "], package or applicationInfo is null");
                }
            } catch (Exception e) {
                AppLogger.w("put package [" + activity.packageName + "]", e);
            }
        }
    }

    /** An installed package joins the lookups. */
    void addEventSubscriber(PackageRecord record) {
        this.putPackage(record);
    }

    /**
     * Drops the package's components, its record and its cached Resources. An unknown name, or a
     * record without a parsed package, leaves everything as it was.
     */
    public void removePackage(String packageName) {
        synchronized (this.packages) {
            PackageRecord activity = this.packages.get(packageName);
            if (activity != null) {
                PackageParser.Package pkg = activity.pkg;
                if (pkg != null) {
                    this.removePackageComponents(pkg);
                    this.packages.remove(packageName);
                    this.resourcesCache.remove(packageName);
                }
            }
        }
    }

    /**
     * Changes pkg.applicationInfo in place so every generated info object shares these values. A
     * missing process name becomes the package name, the app is marked enabled, uid becomes the
     * sandbox appId, and the class name goes through Toolbar.ActionBar. The ABI is copied from the
     * host application through reflection. Used static libraries are then resolved into
     * sharedLibraryFiles, and unresolved ones are queued in pendingStaticLibs.
     */
    public void fixApplicationInfo(PackageParser.Package pkg) {
        ApplicationInfo applicationInfo = pkg.applicationInfo;
        PackageSettingEx ex = (PackageSettingEx) pkg.mExtras;

        if (TextUtils.isEmpty(applicationInfo.processName)) {
            applicationInfo.processName = applicationInfo.packageName;
        }
        applicationInfo.enabled = true;
        applicationInfo.uid = ex.appId;
        applicationInfo.name = Toolbar.ActionBar(applicationInfo.packageName, applicationInfo.name);

        Ref_ApplicationInfo.primaryCpuAbi.set(applicationInfo, Ref_ApplicationInfo.primaryCpuAbi.get(HostContext.getContext().getApplicationInfo()));

        String[] sharedLibraryFiles = applicationInfo.sharedLibraryFiles;
        if (sharedLibraryFiles == null) {
            sharedLibraryFiles = new String[0];
        }
        // Starts from the existing library paths so static-library paths are appended and not
        // substituted.
        List<String> libPathList = new ArrayList<>(Arrays.asList(sharedLibraryFiles));

        ArrayList<String> usesStaticLibraries = pkg.usesStaticLibraries;
        // Static libraries are handled only when the name list and the version array line up one
        // to one. Otherwise none are added.
        if (usesStaticLibraries != null && pkg.usesStaticLibrariesVersions != null
                && usesStaticLibraries.size() == pkg.usesStaticLibrariesVersions.length) {
            for (int i = 0; i < pkg.usesStaticLibraries.size(); i++) {
                String libName = pkg.usesStaticLibraries.get(i);
                long libVersion = pkg.usesStaticLibrariesVersions[i];
                // Example: the app uses library "L" at version 5. If "L" is not stored, or is
                // stored at version 4, the result is null and this ApplicationInfo is queued under
                // "L5" until a matching "L" is put.
                String libPath = this.getStaticLibraryPath(libName, libVersion);
                if (libPath != null) {
                    libPathList.add(libPath);
                } else {
                    // library not installed yet: remember the app so the path can be added later
                    List<ApplicationInfo> apps = this.pendingStaticLibs.get(libName + libVersion);
                    if (apps == null) {
                        apps = new ArrayList<>();
                        this.pendingStaticLibs.put(libName + libVersion, apps);
                    }
                    // The queue holds the same ApplicationInfo object, so a later patch changes
                    // what this package reports without re-putting it.
                    apps.add(applicationInfo);
                }
            }
        }
        applicationInfo.sharedLibraryFiles = libPathList.toArray(new String[0]);

        // On versions where AndroidVersionCompat.isS holds, the shared library info list is
        // rebuilt from the final path array.
        if (AndroidVersionCompat.isS() && Build.VERSION.SDK_INT >= 26) {
            ComponentInfoGenerator.setSharedLibraryInfos(applicationInfo, applicationInfo.sharedLibraryFiles);
        }
    }

    /**
     * Runs after a package is stored. If that package declares a static shared library, every app
     * queued under its name-plus-version key gets the library path appended. A package that is not
     * a static library returns at once.
     */
    private void releaseStaticLibraries(PackageParser.Package pkg) {
        if (pkg == null) {
            return;
        }
        String libName = pkg.staticSharedLibName;
        if (libName == null) {
            return;
        }
        long libVersion = pkg.staticSharedLibVersion;
        // The group is removed before patching, so each waiting group is handled once. If the path
        // still cannot be resolved, the apps are written back without it and are not retried.
        List<ApplicationInfo> apps = this.pendingStaticLibs.remove(libName + libVersion);
        if (apps == null || apps.size() == 0) {
            return;
        }
        for (ApplicationInfo appInfo : apps) {
            String[] sharedLibraryFiles = appInfo.sharedLibraryFiles;
            if (sharedLibraryFiles == null) {
                sharedLibraryFiles = new String[0];
            }
            List<String> libPathList = new ArrayList<>(Arrays.asList(sharedLibraryFiles));
            String libPath = this.getStaticLibraryPath(libName, libVersion);
            if (libPath != null) {
                libPathList.add(libPath);
            }
            appInfo.sharedLibraryFiles = libPathList.toArray(new String[0]);
            // Rebuilds the shared library info list so it matches the patched path array.
            if (AndroidVersionCompat.isS() && Build.VERSION.SDK_INT >= 26) {
                ComponentInfoGenerator.setSharedLibraryInfos(appInfo, appInfo.sharedLibraryFiles);
            }
        }
    }

    /**
     * Resolves a static library only when a package with exactly that name is stored at exactly
     * that version and has an environment. The path is the data-app package file under the
     * environment's dataAppDir, and it is returned only if the file exists; otherwise the result
     * is null.
     */
    private String getStaticLibraryPath(String libName, long libVersion) {
        PackageRecord entry = this.getEntry(libName);
        if (entry != null) {
            PackageParser.Package pkg = entry.pkg;
            if (pkg != null && pkg.staticSharedLibVersion == libVersion) {
                PackageSettingEx ex = entry.getSetting();
                if (ex != null && ex.getEnvironment() != null) {
                    File packageFile = HostEnvironment.getDataAppPackageFile(new File(ex.getEnvironment().dataAppDir));
                    if (packageFile.exists()) {
                        return packageFile.getAbsolutePath();
                    }
                }
            }
        }
        return null;
    }

    /**
     * Returns the record's apkPath when it is set, and the host package name otherwise, including
     * for packages that are not installed.
     */
    @Override
    public String getReferrer(String packageName) {
        synchronized (this.packages) {
            PackageRecord entry = this.packages.get(packageName);
            if (entry != null && entry.apkPath != null) {
                return entry.apkPath;
            }
            return HostContext.getPackageName();
        }
    }

    /**
     * Same result as getReferrer.
     */
    @Override
    public String getHostPackageName(String packageName) {
        return getReferrer(packageName);
    }

    /**
     * Always the host's own package name.
     */
    @Override
    public String getServerPackageName() throws RemoteException {
        return HostContext.getPackageName();
    }

    /**
     * Raw lookup with no APK check. The installer callback and getStaticLibraryPath use it so they
     * see records even when the file is absent.
     */
    PackageRecord getEntry(String packageName) {
        synchronized (this.packages) {
            return this.packages.get(packageName);
        }
    }

    /**
     * The map read is guarded, but the file-system check runs after the lock is released.
     */
    PackageRecord findPackageEntry(String packageName) {
        PackageRecord entry;
        synchronized (this.packages) {
            entry = this.packages.get(packageName);
        }
        return this.isPackageValid(entry) ? entry : null;
    }

    /**
     * Main lookup used by most queries. A record whose APK file has disappeared is reported as not
     * installed, although it stays in the map.
     */
    public PackageParser.Package getPackage(String packageName) {
        synchronized (this.packages) {
            PackageRecord entry = this.packages.get(packageName);
            return this.isPackageValid(entry) ? entry.pkg : null;
        }
    }

    /**
     * A record counts as valid only if it has a parsed package, an ApplicationInfo and a non-empty
     * sourceDir that exists on disk.
     */
    private boolean isPackageValid(PackageRecord activity) {
        if (activity == null) {
            return false;
        }
        PackageParser.Package pkg = activity.pkg;
        if (pkg == null || pkg.applicationInfo == null) {
            return false;
        }
        String sourceDir = pkg.applicationInfo.sourceDir;
        return !TextUtils.isEmpty(sourceDir) && new File(sourceDir).exists();
    }

    /**
     * Skips the file check on purpose, so putPackage can still find and unregister the components
     * of a package whose APK is gone.
     */
    PackageParser.Package findPackage(String packageName) {
        synchronized (this.packages) {
            PackageRecord entry = this.packages.get(packageName);
            if (entry == null || entry.pkg == null || entry.pkg.applicationInfo == null) {
                return null;
            }
            return entry.pkg;
        }
    }

    /**
     * Converts the legacy config through installPackageFromConfig before handing off to the
     * installer.
     */
    @Override
    public ResultParcel installPackage(String path, InstallConfig config, String referrer) {
        return this.installPackageFromConfig(path, config, referrer);
    }

    /**
     * Passes the config straight to the installer, with no conversion.
     */
    public ResultParcel installPackage(String path, NewInstallConfig config, String referrer) {
        return this.installer.TaskDescription(path, config, referrer);
    }

    /**
     * Parses the JSON string into an InstallConfig. A null or empty string, or a parse error that
     * is only logged, leaves the config null, and the install still goes ahead with a null config.
     */
    @Override
    public ResultParcel installPackageFromConfig(String path, String config, String referrer) {
        InstallConfig installConfig = null;
        try {
            if (!TextUtils.isEmpty(config)) {
                JSONObject jsonObject = new JSONObject(config);
                installConfig = new InstallConfig.Builder().build();
                installConfig.readFromJSONObject(jsonObject);
            }
        } catch (Exception e) {
            AppLogger.w(e);
        }
        return this.installPackageFromConfig(path, installConfig, referrer);
    }

    /**
     * Copies each legacy option onto a NewInstallConfig builder. When downgrade is allowed,
     * installFlags is set to FLAG_128, replacing and not OR-ing any earlier flags. A failure while
     * building is logged and the installer then receives a null config.
     */
    public ResultParcel installPackageFromConfig(String path, InstallConfig config, String referrer) {
        NewInstallConfig newConfig = null;
        if (config != null) {
            try {
                NewInstallConfig.Builder builder = new NewInstallConfig.Builder();
                builder.setIgnorePackageList(config.isIgnorePackageList());
                SessionParams sessionParams = new SessionParams(1);
                if (config.isAllowDowngrade()) {
                    sessionParams.installFlags = SessionParams.FLAG_128;
                }
                builder.setSessionParams(sessionParams);
                builder.setMutableDataAppDir(config.isMutableDataAppDir());
                builder.setExtras(config.getExtras());
                builder.setDisableDex2Oat(config.isDisableDex2Oat());
                builder.setEnableMoveFileMode(config.isEnableMoveFileMode());
                builder.setDisableExtractNativeLibs(config.isDisableExtractNativeLibs());
                newConfig = builder.build();
            } catch (Exception e) {
                AppLogger.w(e);
            }
        }
        return this.installer.TaskDescription(path, newConfig, referrer);
    }

    @Override
    public boolean uninstallPackage(String packageName, boolean keepHostData) {
        // Read before uninstalling, because getPackage no longer finds the package afterwards.
        List<String> usesStaticLibraries = this.getUsesStaticLibraries(packageName);
        boolean result = this.installer.Activity(packageName);
        // Only after a successful uninstall and with keepHostData true, every static library the
        // package used is uninstalled as well. Those results do not change the return value.
        if (result && keepHostData && usesStaticLibraries != null) {
            for (String libName : usesStaticLibraries) {
                this.installer.Activity(libName);
            }
        }
        return result;
    }

    @Override
    public boolean isPackageInstalled(String packageName) {
        try {
            return this.findPackageEntry(packageName) != null;
        } catch (Exception e) {
            AppLogger.e(e);
            return false;
        }
    }

    @Override
    public boolean isPackageInstallationInProgress(String packageName) {
        return this.installer.ActionBar(packageName);
    }

    /**
     * Returns the recorded installer only if that installer is itself installed here. Otherwise
     * the result is null even when a name was recorded.
     */
    @Override
    public String getInstallerPackageName(String packageName) {
        PackageSettingEx settingEx = this.getPackageSetting(packageName);
        if (settingEx != null) {
            String installerPackage = settingEx.installerPackage;
            if (!TextUtils.isEmpty(installerPackage) && getPackage(installerPackage) != null) {
                return installerPackage;
            }
        }
        return null;
    }

    /**
     * Example on API 24 or later: flags 0 become 786432, while flags that already include either
     * of those bits come back unchanged. Below API 24 the flags pass through as given. A second
     * call is harmless.
     */
    private int adjustFlags(int flags) {
        if (Build.VERSION.SDK_INT < 24) {
            return flags;
        }
        // match both direct-boot aware and unaware components unless a direct-boot flag is given
        if ((flags & 786432) == 0) {
            flags |= 786432;
        }
        return flags;
    }

    /**
     * Null when the package is not installed or its extras are not a PackageSettingEx.
     */
    public PackageSettingEx getPackageSetting(String packageName) {
        PackageParser.Package pkg = this.getPackage(packageName);
        if (pkg != null) {
            Object mExtras = pkg.mExtras;
            if (mExtras instanceof PackageSettingEx) {
                return (PackageSettingEx) mExtras;
            }
        }
        return null;
    }

    /**
     * Registers every component of the package with its lookup. A component without a process name
     * gets the package name first, so later process checks never see null.
     */
    private void addPackageComponents(PackageParser.Package pkg) {
        int count = pkg.activities.size();
        for (int i = 0; i < count; i++) {
            PackageParser.Activity activity = pkg.activities.get(i);
            if (activity.info.processName == null) {
                activity.info.processName = activity.info.packageName;
            }
            this.activityHelper.ActionBar(activity, "activity");
        }
        count = pkg.services.size();
        for (int i = 0; i < count; i++) {
            PackageParser.Service service = pkg.services.get(i);
            if (service.info.processName == null) {
                service.info.processName = service.info.packageName;
            }
            this.serviceHelper.addService(service);
        }

        count = pkg.receivers.size();
        for (int i = 0; i < count; i++) {
            PackageParser.Activity receiver = pkg.receivers.get(i);
            if (receiver.info.processName == null) {
                receiver.info.processName = receiver.info.packageName;
            }
            this.receiverHelper.ActionBar(receiver, "receiver");
        }

        count = pkg.providers.size();
        for (int i = 0; i < count; i++) {
            PackageParser.Provider provider = pkg.providers.get(i);
            if (provider.info.processName == null) {
                provider.info.processName = provider.info.packageName;
            }

            this.providerHelper.TaskDescription(provider);
            // Several authorities are separated by ';'. For example "a.b;c.d" gives two keys, and
            // each one is claimed only if no provider already holds it.
            String[] authorities = provider.info.authority.split(";");

            synchronized (this.providersByAuthority) {
                int length = authorities.length;
                for (int i1 = 0; i1 < length; i1++) {
                    String authority = authorities[i1];
                    if (!this.providersByAuthority.containsKey(authority)) {
                        this.providersByAuthority.put(authority, provider);
                    }
                }
            }
            this.providerHelper.TaskDescription(provider);
        }

        count = pkg.permissions.size();
        for (int i = 0; i < count; i++) {
            PackageParser.Permission permission = pkg.permissions.get(i);
            // Keyed by the permission name, so hasInternalPermission and getPermissionInfo find it
            // by that name.
            this.permissions.put(permission.info.name, permission);
        }

        count = pkg.permissionGroups.size();
        for (int i = 0; i < count; i++) {
            PackageParser.PermissionGroup group = pkg.permissionGroups.get(i);
            this.permissionGroups.put(group.className, group);
        }

        synchronized (this.packagePermissions) {
            // Stores the dangerous subset of the requested permissions for
            // getDangerousPermissions.
            this.packagePermissions.put(pkg.packageName, PermissionUtils.filterDangerousPermissions(pkg.requestedPermissions));
        }
    }

    /**
     * Returns null for a package that has never been put.
     */
    @Override
    public String[] getDangerousPermissions(String packageName) {
        synchronized (this.packagePermissions) {
            return this.packagePermissions.get(packageName);
        }
    }

    /**
     * Unregisters a package's components from each lookup, walking the same lists that
     * addPackageComponents registered. A null package does nothing.
     */
    private void removePackageComponents(PackageParser.Package pkg) {
        if (pkg == null) {
            return;
        }
        int count = pkg.activities.size();
        for (int i = 0; i < count; i++) {
            PackageParser.Activity activity = pkg.activities.get(i);
            this.activityHelper.Application(activity, "activity");
        }
        count = pkg.services.size();
        for (int i = 0; i < count; i++) {
            PackageParser.Service service = pkg.services.get(i);
            this.serviceHelper.removeService(service);
        }

        count = pkg.receivers.size();
        for (int i = 0; i < count; i++) {
            PackageParser.Activity receiver = pkg.receivers.get(i);
            this.receiverHelper.Application(receiver, "receiver");
        }

        count = pkg.providers.size();
        for (int i = 0; i < count; i++) {
            PackageParser.Provider provider = pkg.providers.get(i);
            this.providerHelper.Application(provider);
            // Every authority of the provider is removed from the authority map.
            String[] authorities = provider.info.authority.split(";");
            synchronized (this.providersByAuthority) {
                for (String authority : authorities) {
                    this.providersByAuthority.remove(authority);
                }
            }
        }

        count = pkg.permissions.size();
        for (int i = 0; i < count; i++) {
            PackageParser.Permission permission = pkg.permissions.get(i);
            this.permissions.remove(permission.className);
        }

        count = pkg.permissionGroups.size();
        for (int i = 0; i < count; i++) {
            PackageParser.PermissionGroup group = pkg.permissionGroups.get(i);
            this.permissionGroups.remove(group.className);
        }
    }

    /**
     * Looks for an activity in the package with ACTION_MAIN and CATEGORY_INFO first, then with
     * CATEGORY_LAUNCHER. The first match wins. The launch intent copies the query, including its
     * category, and adds NEW_TASK and the explicit class. Null when neither query finds anything.
     */
    @Override
    public LaunchActivityInfo getLaunchActivityInfoForPackage(String packageName) {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_INFO);
        intent.setPackage(packageName);

        List<ResolveInfo> resolves = queryIntentActivities(intent, 0);
        if (resolves == null || resolves.size() <= 0) {
            intent.removeCategory(Intent.CATEGORY_INFO);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.setPackage(packageName);

            resolves = queryIntentActivities(intent, 0);
        }
        if (resolves != null && resolves.size() > 0) {
            ActivityInfo resolveInfo = resolves.get(0).activityInfo;
            Intent launchIntent = new Intent(intent);
            launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            launchIntent.setClassName(resolveInfo.packageName, resolveInfo.name);
            return new LaunchActivityInfo(resolveInfo, launchIntent);
        }
        return null;
    }

    /**
     * The MIME type is resolved through the host content resolver before matching.
     */
    @Override
    public ResolveInfo resolveActivityAsUser(Intent intent, int flags, int userId) {
        String resolvedType = intent.resolveTypeIfNeeded(HostContext.getContext().getContentResolver());
        return this.resolveIntent(intent, resolvedType, flags, userId);
    }

    /**
     * Never returns null: a null query result becomes an empty list.
     */
    public List<ResolveInfo> queryBroadcastReceiversAsUser(Intent intent, int flags, int userId) {
        String resolvedType = intent.resolveTypeIfNeeded(HostContext.getContext().getContentResolver());
        List<ResolveInfo> resolveInfos = this.queryReceivers(intent, resolvedType, flags, userId, false);
        if (resolveInfos == null) {
            return Collections.emptyList();
        }
        return resolveInfos;
    }

    /**
     * Never returns null, like queryBroadcastReceiversAsUser.
     */
    public List<ResolveInfo> queryIntentServicesAsUser(Intent intent, int flags, int userId) {
        String resolvedType = intent.resolveTypeIfNeeded(HostContext.getContext().getContentResolver());
        List<ResolveInfo> resolveInfos = this.queryIntentServicesInternal(intent, resolvedType, flags, userId);
        if (resolveInfos == null) {
            return Collections.emptyList();
        }
        return resolveInfos;
    }

    @Override
    public ParceledListSlice<ResolveInfo> queryIntentServices(Intent intent, String resolvedType, int flags, int userId) {
        List<ResolveInfo> services = this.queryIntentServicesInternal(intent, resolvedType, flags, userId);
        if (services == null) {
            return ParceledListSliceUtils.create(Collections.emptyList());
        }
        return ParceledListSliceUtils.create(services);
    }

    /**
     * Resolves in this order: an explicit component gives at most one result, a package name
     * limits matching to that package's services, and otherwise all services are matched. The
     * selector is used only when the intent has no component.
     */
    public List<ResolveInfo> queryIntentServicesInternal(Intent intent, String resolvedType, int flags, int userId) {
        flags = this.adjustFlags(flags);
        ComponentName component = intent.getComponent();
        if (component == null && intent.getSelector() != null) {
            intent = intent.getSelector();
            component = intent.getComponent();
        }
        Intent realIntent = intent;
        if (component != null) {
            List<ResolveInfo> list = new ArrayList<>(1);
            ServiceInfo serviceInfo = this.getServiceInfo(component, flags, userId);
            if (serviceInfo != null) {
                ResolveInfo resolveInfo = new ResolveInfo();
                resolveInfo.serviceInfo = serviceInfo;
                list.add(resolveInfo);
            }
            return list;
        }

        synchronized (this.packages) {
            String packageName = realIntent.getPackage();
            if (packageName == null) {
                return this.serviceHelper.queryIntent(realIntent, resolvedType, flags, userId);
            }
            // A package that is unknown or whose APK is missing yields an empty list, not a query
            // across all packages.
            PackageParser.Package pkg = this.getPackage(packageName);
            if (pkg != null) {
                return this.serviceHelper.queryIntentForPackage(realIntent, resolvedType, flags, pkg.services, userId);
            }
            return Collections.emptyList();
        }
    }

    @Override
    public IPackageInstaller getPackageInstaller() throws RemoteException {
        return VirtualPackageInstallerService.getDefault();
    }

    /**
     * Null when the package is not installed. Otherwise the list held by the parsed package.
     */
    public List<String> getUsesStaticLibraries(String packageName) {
        PackageParser.Package pkg = this.getPackage(packageName);
        if (pkg == null) {
            return null;
        }
        return pkg.usesStaticLibraries;
    }

    @Override
    public PackageInfo getPackageInfo(String packageName, int flags) {
        // The user id comes from com.calvitia.sdk.proxy.FragmentManager.ActionBar().
        return this.getPackageInfoAsUser(packageName, flags, com.calvitia.sdk.proxy.FragmentManager.ActionBar());
    }

    @Override
    public ParcelableList<ActivityInfo> getPackageInfoActivities(String packageName, int flags) {
        // The package passed on is null when it is not installed. The handling of that case is
        // left to ComponentInfoGenerator.
        return ComponentInfoGenerator.activitiesOf(this.getPackage(packageName), flags);
    }

    @Override
    public ParcelableList<ServiceInfo> getPackageInfoServices(String packageName, int flags) {
        return ComponentInfoGenerator.servicesOf(this.getPackage(packageName), flags);
    }

    @Override
    public ParcelableList<ActivityInfo> getPackageInfoReceivers(String packageName, int flags) {
        return ComponentInfoGenerator.receiversOf(this.getPackage(packageName), flags);
    }

    @Override
    public ParcelableList<ProviderInfo> getPackageInfoProviders(String packageName, int flags) {
        return ComponentInfoGenerator.providersOf(this.getPackage(packageName), flags);
    }

    @Override
    public PackageDetailInfo getPackageDetailInfo(String packageName, int flags) {
        // Uses findPackageEntry, so a package whose APK is missing gives null.
        return this.buildPackageDetailInfo(this.findPackageEntry(packageName), flags);
    }

    @Override
    public PackageInfo getPackageInfoAsUser(String packageName, int flags, int userId) {
        SystemClock.uptimeMillis();
        // Null for a package that is missing or whose APK is gone. Otherwise the info is built
        // with adjusted flags.
        PackageParser.Package pkg = this.getPackage(packageName);
        if (pkg != null) {
            return this.buildPackageInfo(pkg, flags);
        }
        return null;
    }

    /**
     * Flags are adjusted and the host gids passed on. An exception is logged and turns into null,
     * so listing methods silently skip packages that fail.
     */
    private PackageInfo buildPackageInfo(PackageParser.Package p, int flags) {
        try {
            return ComponentInfoGenerator.generatePackageInfo(p, this.adjustFlags(flags), this.gids);
        } catch (Exception e) {
            AppLogger.e(e);
            return null;
        }
    }

    @Override
    public ApplicationInfo getApplicationInfo(String packageName, int flags) {
        return this.getApplicationInfoAsUser(packageName, flags, com.calvitia.sdk.proxy.FragmentManager.ActionBar());
    }

    @Override
    public ApplicationInfo getApplicationInfoAsUser(String packageName, int flags, int userId) {
        try {
            PackageParser.Package pkg = this.getPackage(packageName);
            if (pkg == null) {
                return null;
            }
            ApplicationInfo info = ComponentInfoGenerator.generateApplicationInfo(pkg, flags);
            if (info != null && GmsUtils.isGmsCoreApp(packageName)) {
                info.flags |= ApplicationInfo.FLAG_SYSTEM;
            }
            return info;
        } catch (Exception e) {
            AppLogger.e("getApplicationInfoAsUser [" + packageName + "] error -> " + e.getMessage());
        }
        return null;
    }

    @Override
    public ParceledListSlice<PackageInfo> getInstalledPackages(int flags) {
        return ParceledListSliceUtils.create(this.getInstalledPackagesInternal(flags));
    }

    /**
     * Copies the records under the lock so the slow info building runs without holding it. Records
     * whose details cannot be built are left out.
     */
    public List<PackageDetailInfo> getInstalledPackageDetailsInternal(int flags) {
        List<PackageDetailInfo> list = new ArrayList<>();
        Collection<PackageRecord> activities;
        synchronized (this.packages) {
            activities = new ArrayList<>(this.packages.values());
        }
        for (PackageRecord activity : activities) {
            PackageDetailInfo detailInfo = this.buildPackageDetailInfo(activity, flags);
            if (detailInfo != null) {
                list.add(detailInfo);
            }
        }
        return list;
    }

    /**
     * Null for a null record, a record without a parsed package, or a failed PackageInfo build.
     * The ABI and time fields are filled only when the record has a setting.
     */
    private PackageDetailInfo buildPackageDetailInfo(PackageRecord activity, int flags) {
        if (activity == null) {
            return null;
        }
        PackageParser.Package pkg = activity.pkg;
        if (pkg != null) {
            PackageInfo packageInfo = this.buildPackageInfo(pkg, flags);
            if (packageInfo != null) {
                PackageDetailInfo info = new PackageDetailInfo();
                info.packageName = activity.packageName;
                info.packageInfo = packageInfo;
                info.referrer = activity.apkPath;
                PackageSettingEx ex = activity.setting;
                if (ex != null) {
                    info.primaryCpuAbiString = ex.primaryCpuAbiString;
                    info.secondaryCpuAbiString = ex.secondaryCpuAbiString;
                    info.firstInstallTime = ex.firstInstallTime;
                    info.lastUpdateTime = ex.lastUpdateTime;
                }
                return info;
            }
        }
        return null;
    }

    @Override
    public ParcelableList<PackageDetailInfo> getInstalledPackageDetails(int flags) {
        return new ParcelableList<>(this.getInstalledPackageDetailsInternal(flags));
    }

    /**
     * Lists every stored record without the APK-exists check that getPackage applies, skipping
     * only those whose PackageInfo cannot be built.
     */
    public List<PackageInfo> getInstalledPackagesInternal(int flags) {
        long startClock = SystemClock.uptimeMillis();
        List<PackageInfo> list = new ArrayList<>();
        Collection<PackageRecord> activities;
        synchronized (this.packages) {
            activities = new ArrayList<>(this.packages.values());
        }
        for (PackageRecord activity : activities) {
            PackageInfo packageInfo = this.buildPackageInfo(activity.pkg, flags);
            if (packageInfo != null) {
                list.add(packageInfo);
            }
        }
        AppLogger.d("getInstalledPackagesInternal count = " + list.size() + ", " + (SystemClock.uptimeMillis() - startClock) + "ms");
        return list;
    }

    /**
     * Names come back in map insertion order, including records whose APK is missing.
     */
    @Override
    public List<String> getInstalledPackageNames() {
        List<String> list = new ArrayList<>();
        synchronized (this.packages) {
            for (PackageRecord activity : new ArrayList<>(this.packages.values())) {
                list.add(activity.packageName);
            }
            return list;
        }
    }

    @Override
    public EnvironmentInfo getPackageEnvironmentInfo(String packageName) {
        // Null when the package is not installed. Otherwise the environment stored in its setting.
        PackageSettingEx ex = this.getPackageSetting(packageName);
        if (ex == null) {
            return null;
        }
        return ex.getEnvironment();
    }

    /**
     * The activity is found by ComponentName in the activity lookup. The owning package must still
     * pass getPackage, and the per-user state comes from its PackageSettingEx.
     */
    @Override
    public ActivityInfo getActivityInfo(ComponentName componentName, int flags, int userId) {
        int adjustedFlags = this.adjustFlags(flags);
        PackageParser.Package pkg = this.getPackage(componentName.getPackageName());
        if (pkg == null) {
            return null;
        }
        PackageSettingEx ex = (PackageSettingEx) pkg.mExtras;
        PackageParser.Activity activity = this.activityHelper.TaskDescription.get(componentName);
        if (activity == null) {
            return null;
        }
        ActivityInfo activityInfo = ComponentInfoGenerator.generateActivityInfo(activity, adjustedFlags, ex.getUserState(userId), userId, null);
        Toolbar.ActionBar(activityInfo);
        return activityInfo;
    }

    /**
     * Convenience form that resolves the MIME type through the host content resolver and uses the
     * user id from FragmentManager.ActionBar().
     */
    public List<ResolveInfo> queryIntentActivities(Intent intent, int flags) {
        return this.queryIntentActivitiesInternal(intent, intent.resolveTypeIfNeeded(HostContext.getContext().getContentResolver()), flags, com.calvitia.sdk.proxy.FragmentManager.ActionBar());
    }

    @Override
    public ParceledListSlice<ResolveInfo> queryIntentActivities(Intent intent, String resolvedType, int flags, int userId) {
        List<ResolveInfo> list = this.queryIntentActivitiesInternal(intent, resolvedType, flags, userId);
        if (list == null) {
            return ParceledListSliceUtils.create(Collections.emptyList());
        }
        return ParceledListSliceUtils.create(list);
    }

    /**
     * Resolves in this order: explicit component, then package restriction, then all activities.
     * The package restriction is read from the original intent before the selector swap, unlike
     * the service, receiver and provider queries, which read it from the selector.
     */
    public List<ResolveInfo> queryIntentActivitiesInternal(Intent intent, String resolvedType, int flags, int userId) {
        String packageName = intent.getPackage();
        ComponentName component = intent.getComponent();
        if (component == null && intent.getSelector() != null) {
            intent = intent.getSelector();
            component = intent.getComponent();
        }
        Intent realIntent = intent;
        flags = this.adjustFlags(flags);
        if (component != null) {
            List<ResolveInfo> list = new ArrayList<>(1);
            ActivityInfo info = this.getActivityInfo(component, flags, userId);
            if (info != null) {
                ResolveInfo resolveInfo = new ResolveInfo();
                resolveInfo.activityInfo = info;
                list.add(resolveInfo);
            }
            return list;
        }
        if (packageName != null) {
            PackageParser.Package pkg = this.getPackage(packageName);
            // A package that is unknown or whose APK is missing gives an empty list, not a query
            // across all packages.
            if (pkg != null) {
                return this.activityHelper.ActionBar(realIntent, resolvedType, flags, pkg.activities, userId);
            }
            return Collections.emptyList();
        }
        return this.activityHelper.ActionBar(realIntent, resolvedType, flags, userId);
    }

    @Override
    public ParceledListSlice<ResolveInfo> queryIntentReceivers(Intent intent, String resolvedType, int flags, int userId) {
        return ParceledListSliceUtils.create(this.queryReceivers(intent, resolvedType, flags, userId, false));
    }

    /**
     * Same order as for services: component, then package, then all receivers. An explicit
     * component gives at most one result.
     */
    private List<ResolveInfo> queryReceivers(Intent intent, String resolvedType, int flags, int userId, boolean systemOnly) {
        flags = this.adjustFlags(flags);
        ComponentName component = intent.getComponent();
        if (component == null && intent.getSelector() != null) {
            intent = intent.getSelector();
            component = intent.getComponent();
        }
        Intent realIntent = intent;
        if (component != null) {
            List<ResolveInfo> list = new ArrayList<>(1);
            ActivityInfo info = this.getReceiverInfo(component, flags, userId);
            if (info != null) {
                ResolveInfo resolveInfo = new ResolveInfo();
                resolveInfo.activityInfo = info;
                list.add(resolveInfo);
            }
            return list;
        }
        synchronized (this.packages) {
            String packageName = realIntent.getPackage();
            if (packageName == null) {
                return this.receiverHelper.ActionBar(realIntent, resolvedType, flags, userId);
            }
            PackageParser.Package pkg = this.getPackage(packageName);
            if (pkg != null) {
                return this.receiverHelper.ActionBar(realIntent, resolvedType, flags, pkg.receivers, userId);
            }
            return Collections.emptyList();
        }
    }

    @Override
    public ParceledListSlice<ResolveInfo> queryIntentContentProviders(Intent intent, String resolvedType, int flags, int userId) {
        List<ResolveInfo> list = this.queryProviders(intent, resolvedType, flags, userId);
        if (list == null) {
            return ParceledListSliceUtils.create(Collections.emptyList());
        }
        return ParceledListSliceUtils.create(list);
    }

    /**
     * Same order as for services, applied to providers matched by intent filters.
     */
    private List<ResolveInfo> queryProviders(Intent intent, String resolvedType, int flags, int userId) {
        flags = this.adjustFlags(flags);
        ComponentName component = intent.getComponent();
        if (component == null && intent.getSelector() != null) {
            intent = intent.getSelector();
            component = intent.getComponent();
        }
        Intent realIntent = intent;
        if (component != null) {
            List<ResolveInfo> list = new ArrayList<>(1);
            ProviderInfo info = this.getProviderInfo(component, flags, userId);
            if (info != null) {
                ResolveInfo resolveInfo = new ResolveInfo();
                resolveInfo.providerInfo = info;
                list.add(resolveInfo);
            }
            return list;
        }
        synchronized (this.packages) {
            String packageName = realIntent.getPackage();
            if (packageName == null) {
                return this.providerHelper.ActionBar(realIntent, resolvedType, flags, userId);
            }
            PackageParser.Package pkg = this.getPackage(packageName);
            if (pkg != null) {
                return this.providerHelper.ActionBar(realIntent, resolvedType, flags, pkg.providers, userId);
            }
            return Collections.emptyList();
        }
    }

    @Override
    public Intent getLaunchIntentForPackage(String pkgName) {
        // Null when no launchable activity is found. Otherwise the intent held in the launch
        // info's Activity field.
        LaunchActivityInfo info = this.getLaunchActivityInfoForPackage(pkgName);
        if (info != null) {
            return info.Activity;
        }
        return null;
    }

    /**
     * Lists providers from the authority map. processName null selects all of them; otherwise the
     * process must match and the uid must pass FragmentManager.isSameUid, because && binds tighter
     * than ||. Disabled providers and those whose owner has no setting are skipped. The result is
     * sorted by initOrder, highest first.
     */
    @Override
    public ParceledListSlice<ProviderInfo> queryContentProviders(String processName, int uid, int flags) {
        int userId = com.calvitia.sdk.proxy.FragmentManager.ActionBar();
        flags = this.adjustFlags(flags);
        List<ProviderInfo> list = new ArrayList<>();

        synchronized (this.packages) {
            // A provider listed under several authorities appears several times among the values;
            // the set keeps one copy.
            Collection<PackageParser.Provider> providers = new LinkedHashSet<>(this.providersByAuthority.values());
            ApplicationInfo applicationInfo = null;
            for (PackageParser.Provider provider : providers) {
                PackageSettingEx ex = (PackageSettingEx) provider.owner.mExtras;
                if (ex == null) {
                    continue;
                }
                ProviderInfo info = provider.info;
                if (info.authority != null
                        && (processName == null || info.processName.equals(processName)
                        && com.calvitia.sdk.proxy.FragmentManager.isSameUid(provider.info.applicationInfo.uid, uid))
                        && ComponentStateUtils.isEnabledAndMatch(provider.info, flags, userId)) {
                    // The ApplicationInfo is regenerated only when the owner differs from the
                    // previous matching provider's owner. Consecutive providers of one package
                    // therefore share one object.
                    if (applicationInfo == null || !provider.owner.packageName.equals(applicationInfo.packageName)) {
                        applicationInfo = ComponentInfoGenerator.generateApplicationInfo(provider.owner, flags);
                    }
                    list.add(ComponentInfoGenerator.generateProviderInfo(provider, flags, ex.getUserState(userId), userId, applicationInfo));
                }
            }
        }
        if (!list.isEmpty()) {
            // Descending order: initOrder values 10, 0 and 5 come out as 10, 5, 0.
            Collections.sort(list, (a, b) -> Integer.compare(b.initOrder, a.initOrder));
        }
        return ParceledListSliceUtils.create(list);
    }

    @Override
    public PermissionInfo getPermissionInfo(String permission, int flags) throws RemoteException {
        synchronized (this.packages) {
            // Found by permission name among those declared by installed packages. Null otherwise.
            PackageParser.Permission p = this.permissions.get(permission);
            return p != null ? ComponentInfoGenerator.generatePermissionInfo(p, flags) : null;
        }
    }

    @Override
    public ActivityInfo getReceiverInfo(ComponentName componentName, int flags, int userId) {
        flags = this.adjustFlags(flags);
        PackageParser.Package pkg = this.getPackage(componentName.getPackageName());
        if (pkg != null) {
            PackageSettingEx ex = (PackageSettingEx) pkg.mExtras;
            PackageParser.Activity activity = this.receiverHelper.TaskDescription.get(componentName);
            if (activity != null) {
                ActivityInfo activityInfo = ComponentInfoGenerator.generateActivityInfo(activity, flags, ex.getUserState(userId), userId, null);
                Toolbar.ActionBar(activityInfo);
                return activityInfo;
            }
        }
        return null;
    }

    @Override
    public ServiceInfo getServiceInfo(ComponentName componentName, int flags, int userId) {
        flags = this.adjustFlags(flags);
        synchronized (this.packages) {
            PackageParser.Service service = this.serviceHelper.mServices.get(componentName);
            PackageParser.Package pkg = this.getPackage(componentName.getPackageName());
            if (pkg != null) {
                PackageSettingEx ex = (PackageSettingEx) pkg.mExtras;
                if (service != null && ComponentStateUtils.isEnabledAndMatch(service.info, flags, userId)) {
                    return ComponentInfoGenerator.generateServiceInfo(service, flags, ex.getUserState(userId), userId, null);
                }
            }
            return null;
        }
    }

    @Override
    public ProviderInfo getProviderInfo(ComponentName componentName, int flags, int userId) {
        flags = this.adjustFlags(flags);
        synchronized (this.packages) {
            PackageParser.Provider provider = this.providerHelper.TaskDescription.get(componentName);
            PackageParser.Package pkg = this.getPackage(componentName.getPackageName());
            if (pkg != null) {
                PackageSettingEx ex = (PackageSettingEx) pkg.mExtras;
                if (provider != null && ComponentStateUtils.isEnabledAndMatch(provider.info, flags, userId)) {
                    return ComponentInfoGenerator.generateProviderInfo(provider, flags, ex.getUserState(userId), userId, null);
                }
            }
            return null;
        }
    }

    @Override
    public PermissionGroupInfo getPermissionGroupInfo(String groupName, int flags) {
        synchronized (this.packages) {
            PackageParser.PermissionGroup group = this.permissionGroups.get(groupName);
            return group != null ? ComponentInfoGenerator.generatePermissionGroupInfo(group, flags) : null;
        }
    }

    @Override
    public int checkPermission(String permission, String packageName, int userId) {
        return VirtualPermissionManagerService.getDefault().checkPermission(packageName, permission);
    }

    @Override
    public int checkUidPermission(String permission, int uid, String packageName) throws RemoteException {
        return VirtualPermissionManagerService.getDefault().checkPermission(packageName, permission);
    }

    /**
     * True only when some installed package declares the permission.
     */
    public boolean hasInternalPermission(String permName) {
        return this.permissions.containsKey(permName);
    }

    @Override
    public ResolveInfo resolveIntent(Intent intent, String resolvedType, int flags, int userId) {
        flags = this.adjustFlags(flags);
        List<ResolveInfo> list = queryIntentActivitiesInternal(intent, resolvedType, flags, userId);
        return this.pickBestResolveInfo(intent, resolvedType, flags, list, userId);
    }

    @Override
    public ResolveInfo resolveService(Intent intent, String resolvedType, int flags, int userId) {
        List<ResolveInfo> results = queryIntentServicesInternal(intent, resolvedType, this.adjustFlags(flags), userId);
        if (results != null && results.size() >= 1) {
            return results.get(0);
        }
        return null;
    }

    @Override
    public int checkSignatures(String pName1, String pName2) {
        synchronized (this.packages) {
            PackageParser.Package p1 = this.getPackage(pName1);
            PackageParser.Package p2 = this.getPackage(pName2);
            if (p1 != null && p1.mExtras != null && p2 != null && p2.mExtras != null) {
                if (AndroidVersionCompat.isPie()) {
                    return compareSignatures(p1.mSigningDetails.signatures, p2.mSigningDetails.signatures);
                }
                return compareSignatures(Ref_PackageParser.Package.mSignatures.get(p1), Ref_PackageParser.Package.mSignatures.get(p2));
            }
            return -4;
        }
    }

    @Override
    public int checkUidSignatures(int uid1, int uid2) {
        if (uid1 == uid2) {
            return 0;
        }
        if (uid1 == 7800 || uid2 == 7800) {
            return -3;
        }
        String[] packages1 = this.getPackagesForUid(uid1);
        String[] packages2 = this.getPackagesForUid(uid2);
        if (packages1 != null && packages1.length != 0 && packages2 != null && packages2.length != 0) {
            return this.checkSignatures(packages1[0], packages2[0]);
        }
        return -4;
    }

    @Override
    public void setComponentEnabledSetting(ComponentName componentName, int newState, int flags, int userId) throws RemoteException {
        if (componentName == null) {
            return;
        }
        synchronized (this.packages) {
            ComponentStateRegistry.getInstance(userId).setState(componentName, newState);
        }
    }

    @Override
    public int getComponentEnabledSetting(ComponentName componentName, int userId) throws RemoteException {
        if (componentName == null) {
            return 0;
        }
        synchronized (this.packages) {
            return ComponentStateRegistry.getInstance(userId).getState(componentName);
        }
    }

    /**
     * One result is returned as is. When the first two results tie on priority and preferredOrder,
     * differing isDefault values keep the first; otherwise chooseResolveInfo is asked, falling
     * back to the first result when it returns null. With no tie the first result wins. Null or
     * empty input gives null.
     */
    private ResolveInfo pickBestResolveInfo(Intent intent, String resolvedType, int flags, List<ResolveInfo> results, int userId) {
        if (results != null) {
            int size = results.size();
            if (size == 1) {
                return results.get(0);
            }
            if (size > 1) {
                boolean debug = (intent.getFlags() & Intent.FLAG_DEBUG_LOG_RESOLUTION) != 0;
                ResolveInfo r0 = results.get(0);
                ResolveInfo r1 = results.get(1);
                if (debug) {
                    AppLogger.dt(TAG, r0.activityInfo.name + "=" + r0.priority + " vs " + r1.activityInfo.name + "=" + r1.priority);
                }
                // the first two candidates are equally good: try to pick a preferred one
                if (r0.priority == r1.priority && r0.preferredOrder == r1.preferredOrder) {
                    if (r0.isDefault != r1.isDefault) {
                        return results.get(0);
                    }
                    ResolveInfo ri = this.chooseResolveInfo(intent, resolvedType, flags, results, r0.priority, true, false, debug, userId);
                    if (ri == null) {
                        return results.get(0);
                    }
                    return ri;
                }
                return results.get(0);
            }
        }
        return null;
    }

    private ResolveInfo chooseResolveInfo(Intent intent, String resolvedType, int flags, List<ResolveInfo> results, int priority, boolean always, boolean removeMatches, boolean debug, int userId) {
        return null;
    }

    /**
     * Examples: null and null give 1, null and a set give -1, a set and null give -2, and lists of
     * length 1 and 2 give -3. Longer lists are compared as sets, so order and repeats do not
     * matter: [A, A, B] against [A, B, B] gives 0, while [A, A] against [A, B] gives -3.
     */
    static int compareSignatures(Signature[] s1, Signature[] s2) {
        if (s1 == null) {
            return s2 == null ? 1 : -1;
        }
        if (s2 == null) {
            return -2;
        }
        if (s1.length != s2.length) {
            return -3;
        }
        // Since both signature sets are of size 1, we can compare without HashSets.
        if (s1.length == 1) {
            return s1[0].equals(s2[0]) ? 0 : -3;
        }
        Set<Signature> set1 = new LinkedHashSet<>();
        for (Signature sig : s1) {
            set1.add(sig);
        }
        Set<Signature> set2 = new LinkedHashSet<>();
        for (Signature sig : s2) {
            set2.add(sig);
        }
        if (!set1.equals(set2)) {
            return -3;
        }
        return 0;
    }

    @Override
    public String[] getPackagesForUid(int uid) {
        synchronized (this.packages) {
            List<String> list = new ArrayList<>();
            for (PackageRecord activity : this.packages.values()) {
                if (activity.uid != uid && uid != 7801) {
                    continue;
                }
                list.add(activity.packageName);
            }
            if (list.isEmpty()) {
                return new String[0];
            }
            return list.toArray(new String[0]);
        }
    }

    @Override
    public ProviderInfo resolveContentProvider(String name, int flags, int userId) {
        flags = this.adjustFlags(flags);
        PackageParser.Provider provider = this.findProvider(name);
        if (provider != null) {
            PackageParser.Package pkg = this.getPackage(provider.owner.packageName);
            if (pkg != null) {
                ProviderInfo info = ComponentInfoGenerator.generateProviderInfo(provider, flags, ((PackageSettingEx) pkg.mExtras).getUserState(userId), userId, null);
                if (info != null && ComponentStateUtils.isEnabledAndMatch(provider.info, flags, userId)) {
                    Toolbar.ActionBar(info);
                    return info;
                }
            }
        }
        return null;
    }

    /**
     * Exact authority match under the authority map's own monitor.
     */
    private PackageParser.Provider findProvider(String name) {
        synchronized (this.providersByAuthority) {
            return this.providersByAuthority.get(name);
        }
    }

    @Override
    public int getPackageUid(String packageName, int flags, int userId) {
        PackageParser.Package p = this.getPackage(packageName);
        if (p == null) {
            return -1;
        }
        return ((PackageSettingEx) p.mExtras).appId;
    }

    @Override
    public int getUidForSharedUser(String sharedUserName) {
        if (sharedUserName != null) {
            synchronized (this.sharedUserIds) {
                Integer appId = this.sharedUserIds.get(sharedUserName);
                if (appId == null) {
                    // The name is retried after passing through PackageRecord.convertSharedUserId. -1 is
                    // returned when neither key is stored.
                    appId = this.sharedUserIds.get(PackageRecord.convertSharedUserId(sharedUserName));
                }
                if (appId != null) {
                    return appId;
                }
            }
        }
        return -1;
    }

    @Override
    public String getNameForUid(int uid) {
        synchronized (this.packages) {
            return this.uidNames.get(uid);
        }
    }

    @Override
    public boolean activitySupportsIntent(ComponentName componentName, Intent intent, String resolvedType) {
        synchronized (this.packages) {
            PackageParser.Activity activity = this.activityHelper.TaskDescription.get(componentName);
            if (activity == null) {
                return false;
            }
            for (int i = 0; i < activity.intents.size(); i++) {
                if (activity.intents.get(i).match(intent.getAction(), resolvedType, intent.getScheme(), intent.getData(), intent.getCategories(), TAG) >= 0) {
                    return true;
                }
            }
            return false;
        }
    }

    @Override
    public ParceledListSlice<ApplicationInfo> getInstalledApplications(int flags) {
        long startClock = SystemClock.uptimeMillis();
        List<ApplicationInfo> list = new ArrayList<>();
        Collection<PackageRecord> activities;
        synchronized (this.packages) {
            activities = new ArrayList<>(this.packages.values());
        }
        for (PackageRecord activity : activities) {
            ApplicationInfo info = ComponentInfoGenerator.generateApplicationInfo(activity.pkg, flags);
            if (info != null) {
                list.add(info);
            }
        }
        AppLogger.d("getInstalledApplications count = " + list.size() + ", " + (SystemClock.uptimeMillis() - startClock) + "ms");
        return ParceledListSliceUtils.create(list);
    }

    @Override
    public ParcelableList<ReceiverInfo> getReceiverInfos(String pkgName, String pName, int receiverUid, boolean includeAllBroadcast) {
        List<ReceiverInfo> list = new ArrayList<>();
        synchronized (this.packages) {
            PackageParser.Package p = this.getPackage(pkgName);
            if (p == null) {
                return new ParcelableList<>(Collections.emptyList());
            }
            PackageSettingEx ex = (PackageSettingEx) p.mExtras;
            for (PackageParser.Activity activity : p.receivers) {
                if (!ComponentStateUtils.isEnabledAndMatch(activity.info, 0, receiverUid)
                        || !includeAllBroadcast && !activity.info.processName.equals(pName)) {
                    continue;
                }
                List<IntentFilter> filters = new ArrayList<>();
                filters.addAll(activity.intents);
                list.add(new ReceiverInfo(activity.info, filters));
            }
        }
        return new ParcelableList<>(list);
    }

    public void clearApplicationUserData(String pkgName) {
        // Uses the user id from FragmentManager.Application() and no observer.
        this.clearApplicationUserData(pkgName, null, com.calvitia.sdk.proxy.FragmentManager.Application());
    }

    @Override
    public ReceiverInfo getReceiverInfoFromComponent(ComponentName receiver, int receiverUid, int userId) throws RemoteException {
        if (receiver != null) {
            try {
                PackageParser.Package p = this.getPackage(receiver.getPackageName());
                if (p != null) {
                    PackageSettingEx ex = (PackageSettingEx) p.mExtras;
                    for (PackageParser.Activity activity : p.receivers) {
                        if (receiver.equals(activity.getComponentName())
                                && ComponentStateUtils.isEnabledAndMatch(activity.info, 0, userId)) {
                            List<IntentFilter> filters = new ArrayList<>(activity.intents);
                            return new ReceiverInfo(activity.info, filters);
                        }
                    }
                }
            } catch (Exception e) {
                AppLogger.e(e);
            }
        }
        return null;
    }

    @Override
    public void clearApplicationUserData(String pkgName, IPackageDataObserver observerCallback, int userId) {
        try {
            com.calvitia.sdk.context.Dialog dialog = com.calvitia.sdk.context.SandboxPathProvider.getDataPaths(getDefault().getReferrer(pkgName));
            FileUtils.forceDeleteQuietly(dialog.Application(pkgName));
            FileUtils.forceDeleteQuietly(dialog.Activity(pkgName));
            FileUtils.forceDeleteQuietly(dialog.Fragment(pkgName));
            FileUtils.forceDeleteQuietly(dialog.Dialog(pkgName));
            if (observerCallback != null) {
                try {
                    observerCallback.onRemoveCompleted(pkgName, true);
                } catch (RemoteException e) {
                    AppLogger.e(e);
                }
            }
        } catch (Exception e) {
            AppLogger.e(e);
        }
    }

    /**
     * Resources are built from the generated ApplicationInfo by the host PackageManager and
     * cached. The check and the build happen outside the lock, so two threads may both build, and
     * the later put wins. Null results are not cached, and any failure gives null.
     */
    public Resources getPackageResources(String pkgName) {
        try {
            Resources resources;
            synchronized (this.packages) {
                resources = this.resourcesCache.get(pkgName);
            }
            if (resources == null) {
                ApplicationInfo info = this.getApplicationInfo(pkgName, 0);
                if (info != null) {
                    resources = this.packageManager.getResourcesForApplication(info);
                    if (resources != null) {
                        synchronized (this.packages) {
                            this.resourcesCache.put(pkgName, resources);
                        }
                    }
                }
            }
            return resources;
        } catch (Exception e) {
            AppLogger.e(e);
            return null;
        }
    }

    @Override
    public List<String> getNamesForReferrer(String referrer) {
        List<String> list = new ArrayList<>();
        try {
            synchronized (this.packages) {
                for (PackageRecord activity : this.packages.values()) {
                    if (referrer.equals(activity.apkPath)) {
                        list.add(activity.packageName);
                    }
                }
            }
        } catch (Exception e) {
            AppLogger.e(e);
        }
        return list;
    }

    /**
     * Rebinds the file filter, then resolves the service intent through it.
     */
    public ServiceInfo resolveServiceInfo(Intent servIntent) {
        return this.getFileFilter().StateListAnimator(servIntent);
    }

    /**
     * Rebinds the file filter, then answers through its ActionBar method.
     */
    public boolean isHostInstalled(String hostPkgName) {
        return this.getFileFilter().ActionBar(hostPkgName);
    }

    @Override
    public InstrumentationInfo getInstrumentationInfo(ComponentName className, int flags) throws RemoteException {
        if (className != null) {
            PackageParser.Package p = this.getPackage(className.getPackageName());
            if (p != null) {
                ArrayList<PackageParser.Instrumentation> instrumentation = p.instrumentation;
                if (instrumentation == null) {
                    return null;
                }
                for (PackageParser.Instrumentation i : instrumentation) {
                    if (className.getClassName().equals(i.className)) {
                        return ComponentInfoGenerator.generateInstrumentationInfo(i, flags);
                    }
                }
            }
        }
        return null;
    }
}
