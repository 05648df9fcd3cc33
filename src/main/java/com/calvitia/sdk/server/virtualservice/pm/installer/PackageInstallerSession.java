/*
 * Runs one package install session for the sandbox's virtual package manager. A client calls
 * open() to prepare the session, writes APK files into the staging directory through descriptors
 * from openWrite, and may mark splits as removed or group sessions under a multi-package parent.
 * commit seals the session, builds an observer for the caller's IntentSender, and posts a message
 * to the handler. The handler's callback runs commitAll on the looper. That step parses the staged
 * APKs, renames them to base.apk or split_<name>.apk, and passes the directory or single file to
 * VirtualPackageManagerService.installPackage. Progress and the final status are reported to
 * installerService, and the mutable state is guarded by lock.
 */
package com.calvitia.sdk.server.virtualservice.pm.installer;

import android.content.Context;
import android.content.IntentSender;
import android.content.pm.Checksum;
import android.content.pm.DataLoaderParams;
import android.content.pm.DataLoaderParamsParcel;
import android.content.pm.IOnChecksumsReadyListener;
import android.content.pm.IPackageInstallObserver2;
import android.content.pm.IPackageInstallerSession;
import android.content.pm.PackageInstaller;
import android.content.pm.PackageParser;
import android.content.pm.verify.domain.DomainSet;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;
import android.system.ErrnoException;
import android.system.Os;
import android.system.OsConstants;
import android.text.TextUtils;
import android.util.SparseIntArray;

import com.calvitia.sdk.context.HostContext;
import com.calvitia.sdk.logger.AppLogger;
import com.calvitia.sdk.model.EnvironmentInfo;
import com.calvitia.sdk.model.NewInstallConfig;
import com.calvitia.sdk.server.customservice.config.ConfigurationManagerService;
import com.calvitia.sdk.server.virtualservice.pm.VirtualPackageManagerService;
import com.calvitia.sdk.u406u4c0u4cf.BufferedReader;
import com.calvitia.sdk.utils.ArrayUtils;
import com.calvitia.sdk.utils.SystemVersionUtils;
import com.calvitia.sdk.utils.io.FileUtils;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileFilter;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

public class PackageInstallerSession extends IPackageInstallerSession.Stub {
    /**
     * Result codes: success is positive and each failure is negative. finalStatus holds one of
     * these, and commitAll checks every child against INSTALL_SUCCEEDED.
     */
    public static final int INSTALL_SUCCEEDED = 1;
    public static final int INSTALL_FAILED_INVALID_APK = -2;
    public static final int INSTALL_FAILED_INTERNAL_ERROR = -110;

    public static final int INSTALL_FAILED_ABORTED = -115;

    /**
     * Key of this session in the sessions lookup and in a parent's childSessions, and part of the
     * metadata backup file name.
     */
    final int sessionId;
    final int userId;
    final int callingUid;
    final String installerPackageName;


    /**
     * Supplies appPackageName, sessionMode, isMultiPackage, isStaged and installFlags; the session
     * reads these but never writes them.
     */
    final SessionParams sessionParams;

    /**
     * Directory that receives the client's files. open() rejects a null value, and cleanUp deletes
     * it unless the configuration keeps the session cache.
     */
    final File stageDir;
    /**
     * Receives every outward notification: progress through Activity(this, progress), open and
     * close transitions through Application, preparation through ActionBar, a first seal through
     * Activity(this) and the finish through TaskDescription.
     */
    private final VirtualPackageInstallerService.Application installerService;
    private final Context context;


    /**
     * Built on the caller's looper with commitCallback, so every message sent to it runs a full
     * commitAll on that looper.
     */
    private final Handler handler;
    /**
     * Counts open() and commitInternal calls minus close() calls. Only the 0-to-1 step in open()
     * and the step down to 0 in close() notify installerService, and generateInfo reports the
     * session as active while the count is above zero.
     */
    private final AtomicInteger activeWriters = new AtomicInteger();
    private final Object lock = new Object();
    /**
     * Client-reported progress; commitInternal forces it to 1.0, and doCommit sets
     * internalProgress to 0.5 when the install starts.
     */
    private float clientProgress = 0;
    private float internalProgress = 0;
    /**
     * Weighted sum of client and internal progress. The range is [0, 1].
     */
    private float combinedProgress = 0;
    /**
     * Progress last published to the installer service.
     */
    private float reportedProgress = -1;
    /**
     * Looks up other sessions by id.
     */
    private Application sessions;
    /**
     * The staged base APK, or null when none was staged.
     */
    private File baseApkFile;
    /**
     * Starts as the requested appPackageName; collectStagedFiles fills it from the first parsed
     * APK when it is null. The observer reports under this name.
     */
    private String packageName;
    private int versionCode;

    private String statusMessage;
    /**
     * Set by dispatchSessionFinished and read by a parent in commitAll to decide the combined
     * status.
     */
    private int finalStatus;
    /**
     * Created by commitInternal, so a session finished before any commit reports only to
     * installerService.
     */
    private IPackageInstallObserver2 observer;
    /**
     * prepared is set once by open(); sealed blocks further writes and child changes; destroyed
     * and sealed are both set by cleanUp.
     */
    private boolean prepared = false;
    private boolean sealed = false;
    @SuppressWarnings("FieldCanBeLocal")
    private boolean unusedFlag = false;
    private boolean destroyed = false;
    /**
     * committed is set by commitInternal and makes addChildSessionId refuse this session as a
     * child; installing is set by doCommit and turns abandon() into a no-op.
     */
    private boolean committed = false;
    private boolean installing = false;

    /**
     * One entry per openWrite call. A first seal fails while any entry's StateListAnimator()
     * returns false, and cleanUp calls Activity() on every entry.
     */
    private ArrayList<TaskDescription> openDescriptors = new ArrayList<>();
    /**
     * Real path to the staging directory containing any
     * installation files.
     */
    private File resolvedStageDir;
    /**
     * Renamed APKs from the last collectStagedFiles run; more than one entry makes doCommit
     * install the whole directory instead of base.apk alone.
     */
    private final List<File> stagedFiles = new ArrayList<>();
    private final List<File> pendingFiles = new ArrayList<>();

    /**
     * Child session ids of a multi-package session.
     */
    private SparseIntArray childSessions = new SparseIntArray();

    /**
     * Id of the parent multi-package session, or -1.
     */
    private int parentSessionId;



    /**
     * The session starts with no parent (-1), no child sessions, and is neither prepared nor
     * sealed.
     */
    public PackageInstallerSession(VirtualPackageInstallerService.Application installerService,
                                   Context context,
                                   Looper looper, String installerPackageName, int sessionId, int userId, int callingUid,
                                   SessionParams params, File stageDir, Application sessions) {
        this.installerService = installerService;
        this.context = context;
        // commitCallback is an instance field initializer, which Java runs before the constructor
        // body, so it is already set when the Handler is built.
        this.handler = new Handler(looper, commitCallback);
        this.installerPackageName = installerPackageName;
        this.sessionId = sessionId;
        this.userId = userId;
        this.callingUid = callingUid;
        this.packageName = params.appPackageName;
        this.sessionParams = params;
        this.stageDir = stageDir;
        this.sessions = sessions;
        this.parentSessionId = -1;
    }

    /**
     * Copies the state into a new SessionInfo under lock so the values match each other. The base
     * APK path stays null until a commit has collected the staged files.
     */
    public SessionInfo generateInfo() {
        SessionInfo info = new SessionInfo();
        synchronized (this.lock) {
            info.StateListAnimator = this.sessionId;
            info.ActionBar = this.installerPackageName;
            if (this.baseApkFile != null) {
                info.Application = this.baseApkFile.getAbsolutePath();
            } else {
                info.Application = null;
            }

            info.LoaderManager = this.combinedProgress;
            info.Fragment = this.sealed;

            info.FragmentManager = (this.activeWriters.get() > 0);
            info.PendingIntent = this.sessionParams.sessionMode;

            info.VoiceInteractor = this.sessionParams.sizeBytes;
            info.AssistContent = this.sessionParams.appPackageName;
            info.TaskStackBuilder = this.sessionParams.appIcon;
            info.PictureInPictureParams = this.sessionParams.appLabel;
            info.ClipData = this.parentSessionId;
            info.SharedElementCallback = this.sessionParams.isStaged;
            info.ComponentCallbacks2 = this.sessionParams.isMultiPackage;
            info.ComponentName = this.committed;
            return info;
        }
    }

    /**
     * Returns current child sessions, or null for a single-package session.
     */
    private List<PackageInstallerSession> getChildSessions() throws RemoteException {

        // Returns null rather than an empty list for a single-package session; commitAll only
        // iterates the result when isMultiPackage() holds.
        List<PackageInstallerSession> childSessions = null;
        if (this.isMultiPackage()) {
            int[] childSessionIds = this.getChildSessionIds();
            childSessions = new ArrayList<>(childSessionIds.length);
            for (int childSessionId : childSessionIds) {
                childSessions.add(this.sessions.getSession(childSessionId));
            }
        }

        return childSessions;
    }

    /**
     * Any exception from commitAll, including an InstallException from doCommit, lands here. The
     * session is cleaned up and reported as INSTALL_FAILED_INTERNAL_ERROR, with the messages of
     * the whole cause chain joined together.
     */
    private final Handler.Callback commitCallback = new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // handleMessage already holds lock, and synchronized is reentrant, so the nested locks
            // in commitAll, doCommit and cleanUp do not block.
            synchronized (lock) {
                try {
                    commitAll();
                } catch (Exception e) {
                    String compleMessage = getCompleteMessage(e);
                    AppLogger.e("commit session[" + sessionId + "] failed: " + compleMessage);
                    PackageInstallerSession.this.cleanUp();
                    PackageInstallerSession.this.dispatchSessionFinished(INSTALL_FAILED_INTERNAL_ERROR, compleMessage, null);
                }

            }
            return true;
        }
    };

    /**
     * Commit all session data
     */
    private void commitAll() throws Exception {
        // For a multi-package parent, each child runs doCommit. Any child status other than
        // success makes the parent report INSTALL_FAILED_ABORTED. For example, with children 3 and
        // 5, where 5 fails, the parent still commits 3 and then reports aborted. An exception
        // thrown by a child stops the loop.
        List<PackageInstallerSession> childSessions = getChildSessions();
        synchronized (lock) {
            if (isMultiPackage()) {
                int status = INSTALL_SUCCEEDED;
                for (PackageInstallerSession session : childSessions) {
                    session.doCommit();
                    if (session.finalStatus != INSTALL_SUCCEEDED) {
                        status = INSTALL_FAILED_ABORTED;
                    }
                }
                cleanUp();
                dispatchSessionFinished(status, null, null);
            } else {
                doCommit();
            }
        }
    }

    /**
     * Order matters: ensureStageDir must set resolvedStageDir before collectStagedFiles lists it.
     * The metadata is moved out before cleanUp may delete the stage directory.
     */
    private void doCommit() throws InstallException {
        if (this.destroyed) {
            throw new InstallException(INSTALL_FAILED_INTERNAL_ERROR,
                    "Session destroyed");
        }
        if (!this.sealed) {
            throw new InstallException(INSTALL_FAILED_INTERNAL_ERROR,
                    "Session not sealed");
        }

        boolean result = true;
        moveMetadata();

        try {
            this.ensureStageDir();
        } catch (IOException e) {
            AppLogger.w(e);
        }
        collectStagedFiles();

        // From here abandon() returns at once. With clientProgress already 1.0 from
        // commitInternal, combined progress is 0.8 + 0.5 × 0.2 = 0.9, published by force.
        this.installing = true;
        this.internalProgress = 0.5F;
        this.updateProgress(true);

        final NewInstallConfig installConfig = new NewInstallConfig.Builder()
                .setIgnorePackageList(false)
                .setMutableDataAppDir(isTrustedReferrer(sessionParams.appPackageName))
                .setSessionParams(sessionParams)
                .setInstallerPackageName(installerPackageName)
                .build();

        // With no base APK, which is allowed when sessionMode is not 1, the stage directory path
        // is installed. Otherwise, base.apk plus split_config.apk installs the directory, while a
        // lone base.apk installs that file's own path.
        if (this.baseApkFile == null) {
            result = VirtualPackageManagerService.getDefault().installPackage(stageDir.getPath(), installConfig, null).isSucceed();
        } else {
            File installDir;
            if (stagedFiles.size() > 1) {
                installDir = stageDir;
            } else {
                installDir = baseApkFile;
            }
            result = VirtualPackageManagerService.getDefault().installPackage(installDir.getPath(), installConfig, null).isSucceed();
        }
        // cleanUp runs before the status is dispatched, so the session is already destroyed when
        // the observer and installerService hear the result.
        cleanUp();

        if (!result) {
            this.finalStatus = INSTALL_FAILED_ABORTED;
        } else {
            this.finalStatus = INSTALL_SUCCEEDED;
        }
        this.dispatchSessionFinished(this.finalStatus, null, null);
    }

    /**
     * Only when SystemVersionUtils.isAbove14() holds. An existing app.metadata file is renamed out
     * of the stage directory so that cleanUp's deletion does not remove it. Failures are logged
     * and never stop the commit.
     */
    private void moveMetadata() {
        if (SystemVersionUtils.isAbove14()) {
            try {
                File metadataFile = getMetadataFile();
                if (metadataFile != null) {
                    metadataFile.renameTo(getMetadataBackupFile());
                }
            } catch (Throwable e) {
                AppLogger.w(e);
            }
        }
    }

    /**
     * Collects the staged APKs, renaming them to base.apk or split_&lt;name&gt;.apk.
     */
    private void collectStagedFiles() throws InstallException {
        // The results are reset first so a repeated commit does not keep files or a base APK from
        // an earlier run.
        this.baseApkFile = null;
        this.stagedFiles.clear();
        this.pendingFiles.clear();

        // APK_FILTER drops directories and .removed markers, so a directory holding only markers
        // counts as "No packages staged".
        File[] libraryFiles = this.resolvedStageDir.listFiles(APK_FILTER);
        if (ArrayUtils.isEmpty(libraryFiles)) {
            throw new InstallException(INSTALL_FAILED_INVALID_APK, "No packages staged");
        }
        Set<String> names = new HashSet<>();
        for (File file : libraryFiles) {
            // Skip directories
            if (file.isDirectory()) {
                continue;
            }
            final PackageParser.ApkLite apk;
            try {
                // A parse failure aborts the whole commit with the parser's message as an
                // INSTALL_FAILED_INVALID_APK.
                apk = PackageParser.parseApkLite(file, 256);
            } catch (PackageParser.PackageParserException e) {
                throw new InstallException(INSTALL_FAILED_INVALID_APK, e.getMessage());
            }

            final String apkName;
            final String apkPackageName;
            final int apkVersionCode;
            try {
                apkName = apk.splitName;
                apkPackageName = apk.packageName;
                apkVersionCode = apk.versionCode;
            } catch (Exception e) {
                throw new InstallException(INSTALL_FAILED_INVALID_APK, e.getMessage());
            }
            // The base APK has a null split name, so two base APKs also collide here and produce
            // the message "split[null] has defined twice".
            if (!names.add(apkName)) {
                throw new InstallException(INSTALL_FAILED_INVALID_APK, String.format("split[%s] has defined twice", apkName));
            }

            // The first parsed APK supplies the package name when none was given
            if (this.packageName == null) {
                this.packageName = apkPackageName;
                this.versionCode = apkVersionCode;
            }


            String targetName;
            // A split named config.arm64_v8a becomes split_config.arm64_v8a.apk, and the base
            // becomes base.apk.
            if (apkName == null) {
                targetName = "base.apk";
            } else {
                targetName = "split_" + apkName + ".apk";
            }

            // An invalid name stops collecting the remaining files
            if (!isValidName(targetName)) {
                break;
            }
            File targetFile = new File(resolvedStageDir, targetName);
            // Rename only when the file does not already have the target name.
            if (!file.equals(targetFile)) {
                file.renameTo(targetFile);
            }
            if (apkName == null) {
                this.baseApkFile = targetFile;
            }
            this.stagedFiles.add(targetFile);

        }

        // Mode 1 requires a base APK
        if (this.sessionParams.sessionMode == 1) {
            if (this.baseApkFile == null) {
                throw new InstallException(INSTALL_FAILED_INVALID_APK, "base package required");
            }
        }
    }

    /**
     * Check if the requested filename is valid for install.
     */
    private static boolean isValidName(String name) {
        // A name is valid only if sanitizing leaves it unchanged. For example, "a/b.apk" becomes
        // "a_b.apk" and is rejected, and a name over 255 UTF-8 bytes is shortened and rejected
        // too.
        return name != null && sanitizeFileName(name).equals(name);
    }

    private static String sanitizeFileName(String name) {
        // Empty, "." and ".." are replaced by a placeholder that differs from them, so isValidName
        // rejects these names.
        if (TextUtils.isEmpty(name) || ".".equals(name) || "..".equals(name)) {
            return "(invalid filename)";
        }
        StringBuilder buffer = new StringBuilder(name.length());
        for (int i = 0; i < name.length(); i++) {
            char c = name.charAt(i);
            if (isAllowedChar(c)) {
                buffer.append(c);
            } else {
                buffer.append('_');
            }
        }
        truncateMiddle(buffer, 255);
        return buffer.toString();
    }

    /**
     * Lengths are counted in UTF-8 bytes, not characters. For example, a 300-byte ASCII name loses
     * middle characters until it is 252 bytes, and "..." is then inserted at its middle, giving
     * 255 bytes.
     */
    private static void truncateMiddle(StringBuilder buffer, int maxBytes) {
        if (buffer.toString().getBytes(StandardCharsets.UTF_8).length <= maxBytes) {
            return;
        }

        // Remove middle characters, leaving room for the "..." marker
        while (buffer.toString().getBytes(StandardCharsets.UTF_8).length > maxBytes - 3) {
            buffer.deleteCharAt(buffer.length() / 2);
        }

        buffer.insert(buffer.length() / 2, "...");
    }

    // Every character except NUL and the path separator is accepted.
    private static boolean isAllowedChar(char c) {
        // Besides '/', the backslash is also rejected, so neither separator survives sanitizing.
        switch (c) {
            case '\0':
            case '/':
            case '\\':
                return false;
            default:
                return true;
        }
    }


    /**
     * Carries a result code for doCommit failures; commitCallback reports these failures with its
     * own code and message text.
     */
    private class InstallException extends Exception {
        public final int errorCode;

        InstallException(int errorCode, String detailMessage) {
            super(detailMessage);
            this.errorCode = errorCode;
        }
    }

    @Override
    public void setClientProgress(float progress) throws RemoteException {
        synchronized (this.lock) {
            // The first update after zero progress is always published; later updates are
            // published only when they move combined progress by at least 0.01.
            boolean forcePublish = (this.clientProgress == 0);
            this.clientProgress = progress;
            this.updateProgress(forcePublish);
        }
    }

    private static float clamp(float value, float min, float max) {
        if (value < min) {
            value = min;
        } else if (value > max) {
            value = max;
        }
        return value;
    }


    private void updateProgress(boolean forcePublish) {

        //Computing overallProgress
        this.combinedProgress = clamp(this.clientProgress * 0.8F, 0, 0.8F) + clamp(this.internalProgress * 0.2F, 0, 0.2F);

        // If progress matters (force publish is true, or overall progress
        // changed significantly), notify installer
        if (forcePublish || Math.abs(combinedProgress - this.reportedProgress) >= 0.01) {
            this.reportedProgress = combinedProgress;
            this.installerService.Activity(this, this.reportedProgress);
        }

    }

    @Override
    public void addClientProgress(float progress) throws RemoteException {
        synchronized (this.lock) {
            // Adds a relative step to the current client progress; the nested lock in
            // setClientProgress is reentrant.
            this.setClientProgress(this.clientProgress + progress);
        }
    }

    @Override
    public void addChildSessionId(int childSessionId) throws RemoteException {
        // The child is validated outside lock. It is rejected if it is missing, committed,
        // destroyed, or already has a parent other than this session. Because && binds tighter
        // than ||, the parent test applies only when the child has a parent.
        final PackageInstallerSession childSession = this.sessions.getSession(childSessionId);
        if (childSession == null || childSession.hasParent() && childSession.parentSessionId != this.sessionId || childSession.committed || childSession.destroyed) {
            // Can't add a committed session to a multi-package session.
            throw new IllegalStateException("Unable to add child session " + childSessionId + " as it does not exist or is in an invalid state.");
        }
        synchronized (this.lock) {
            // The child is validated before this check, so a bad child is reported even when this
            // session is sealed.
            this.assertNotSealed("addChildSessionId");
            // Adding a session twice is a no-op.
            if (this.childSessions.indexOfKey(childSessionId) >= 0) {
                return;
            }
            childSession.setParentSessionId(this.sessionId);
            this.addChildSessionInternal(childSessionId);
        }
    }

    private void assertNotSealed(String operate) {
        if (this.sealed) {
            throw new SecurityException(operate + " not allowed after sealing");
        }
    }

    /**
     * Clearing with -1 is always allowed. Setting a real parent fails if one is already set, even
     * if it is the same parent.
     */
    void setParentSessionId(int parentId) {
        synchronized (this.lock) {
            if (parentId != -1 && this.parentSessionId != -1) {
                throw new IllegalStateException("The parent of " + this.sessionId + " is already" +
                        "set to " + this.parentSessionId);
            }
            this.parentSessionId = parentId;
        }
    }

    private boolean hasParent() {
        return this.parentSessionId != -1;
    }


    void addChildSessionInternal(int sessionId) {
        // The SparseIntArray serves as a set of ids; the value 0 is never read. Its keys stay
        // sorted, so getChildSessionIds returns ids in ascending order.
        this.childSessions.put(sessionId, 0);
    }

    @Override
    public int[] getChildSessionIds() throws RemoteException {
        final int[] childSessionIds = new int[this.childSessions.size()];
        for (int i = 0; i < this.childSessions.size(); i++) {
            childSessionIds[i] = this.childSessions.keyAt(i);
        }
        return childSessionIds;
    }

    @Override
    public void removeChildSessionId(int sessionId) throws RemoteException {
        // The child's parent link is cleared whenever the session exists, before the membership
        // check returns for ids that are not children.
        final PackageInstallerSession session = this.sessions.getSession(sessionId);
        synchronized (this.lock) {
            final int indexOfSession = this.childSessions.indexOfKey(sessionId);
            if (session != null) {
                session.setParentSessionId(-1);
            }

            if (indexOfSession < 0) {
                return;
            }

            this.childSessions.removeAt(indexOfSession);

        }
    }


    @Override
    public int getParentSessionId() throws RemoteException {
        return this.parentSessionId;
    }

    @Override
    public boolean isMultiPackage() throws RemoteException {
        return this.sessionParams.isMultiPackage;
    }

    @Override
    public boolean isStaged() throws RemoteException {
        return this.sessionParams.isStaged;
    }

    @Override
    public int getInstallFlags() throws RemoteException {
        return this.sessionParams.installFlags;
    }

    @Override
    public String[] getNames() throws RemoteException {
        // Requires a prepared, unsealed session. The list includes every entry in the stage
        // directory, such as .removed markers and app.metadata.
        this.assertWritable("getNames");
        try {
            return this.ensureStageDir().list();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Resolves stageDir once and creates the directory on first use. It returns null only when
     * stageDir is null, which open() rules out before a session can be prepared.
     */
    private File ensureStageDir() throws IOException {
        synchronized (this.lock) {
            if (this.resolvedStageDir == null) {
                if (this.stageDir != null) {
                    this.resolvedStageDir = this.stageDir;
                    if (!this.stageDir.exists()) {
                        //noinspection ResultOfMethodCallIgnored
                        this.stageDir.mkdirs();
                    }
                }
            }
            return this.resolvedStageDir;
        }
    }

    @Override
    public ParcelFileDescriptor openWrite(String name, long offsetBytes, long lengthBytes) throws RemoteException {
        try {
            // The binder interface cannot throw IOException, so failures surface to the client as
            // IllegalStateException.
            return this.openWriteInternal(name, offsetBytes, lengthBytes);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Before open() this is an IllegalStateException; after sealing, including after cleanUp, it
     * is a SecurityException.
     */
    private void assertWritable(String name) {
        synchronized (this.lock) {
            if (!this.prepared) {
                throw new IllegalStateException(name + " before prepared");
            } else if (this.sealed) {
                throw new SecurityException(name + " not allowed after commit");
            }
        }
    }

    private ParcelFileDescriptor openWriteInternal(String name, long offsetBytes, long lengthBytes) throws IOException {
        TaskDescription taskDescription;
        // The descriptor entry is registered under lock before the file is opened, so a concurrent
        // first seal sees it and refuses with "Files still open".
        synchronized (this.lock) {
            this.assertWritable("openWrite");
            taskDescription = new TaskDescription();
            this.openDescriptors.add(taskDescription);
        }

        try {
            if (!FileUtils.isValidExtFilename(name)) {
                throw new IllegalArgumentException("Invalid name: " + name);
            }
            File file = new File(this.ensureStageDir(), name);
            // Octal modes: app.metadata gets 0640 and any other file gets 0644.
            int mode = name.equals(APP_METADATA_NAME) ? 0640 : 0644;
            // Without O_TRUNC, bytes already in the file beyond the written range are kept, which
            // lets several openWrite calls fill different offsets of one file.
            FileDescriptor sink = Os.open(file.getAbsolutePath(), OsConstants.O_CREAT | OsConstants.O_WRONLY, mode);
            try {
                // Space is reserved from offset 0 for lengthBytes. A length of 0 or -1, as
                // openWriteAppMetadata passes, skips both reserving and seeking.
                if (lengthBytes > 0) {
                    Os.posix_fallocate(sink, 0, lengthBytes);
                }
                if (offsetBytes > 0) {
                    Os.lseek(sink, offsetBytes, OsConstants.SEEK_SET);
                }
            } catch (ErrnoException e) {
                // The raw descriptor is closed here only on an errno failure; on success it is
                // handed to the TaskDescription entry.
                closeQuietly(sink);
                throw e;
            }
            taskDescription.TaskDescription(sink);
            taskDescription.start();
            // The client receives a duplicate of the descriptor that taskDescription.ActionBar()
            // returns.
            return ParcelFileDescriptor.dup(taskDescription.ActionBar());
        } catch (ErrnoException e) {
            throw new IOException(e);
        }
    }

    @Override
    public ParcelFileDescriptor openRead(String name) throws RemoteException {
        try {
            return this.openReadInternal(name);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private ParcelFileDescriptor openReadInternal(String name) throws IOException {
        // Reading has the same precondition as writing, so after sealing it throws
        // SecurityException.
        this.assertWritable("openRead");
        try {
            if (!FileUtils.isValidExtFilename(name)) {
                throw new IllegalArgumentException("Invalid name: " + name);
            }
            File file = new File(this.ensureStageDir(), name);
            FileDescriptor fd = Os.open(file.getAbsolutePath(), OsConstants.O_RDONLY, 0);
            try {
                // The caller owns the duplicate; the original descriptor is closed in finally
                // whether or not dup succeeds.
                return ParcelFileDescriptor.dup(fd);
            } finally {
                closeQuietly(fd);
            }
        } catch (ErrnoException e) {
            throw new IOException(e);
        }
    }

    private static void closeQuietly(FileDescriptor fd) {
        try {
            Os.close(fd);
        } catch (ErrnoException ignored) {
        }
    }

    @Override
    public void removeSplit(String splitName) throws RemoteException {
        // Removing a split requires appPackageName in the session params. removeSplit does not
        // check prepared or sealed state.
        if (TextUtils.isEmpty(this.sessionParams.appPackageName)) {
            throw new IllegalStateException("Must specify package name to remove a split");
        }

        synchronized (this.lock) {
            try {
                this.markRemoved(splitName);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private void markRemoved(String name) throws IOException {
        try {
            // For split config.xx the marker is config.xx.removed: an empty file with mode 0 in
            // the stage directory. APK_FILTER excludes it, and getNames lists it.
            final String markerName = name + REMOVED_SUFFIX;
            if (!FileUtils.isValidExtFilename(markerName)) {
                throw new IllegalArgumentException("Invalid marker: " + markerName);
            }
            File stageDir = this.ensureStageDir();
            File stageFile = new File(stageDir, markerName);
            stageFile.createNewFile();
            Os.chmod(stageFile.getAbsolutePath(), 0);
        } catch (ErrnoException e) {
            throw new IOException(e);
        }
    }

    @Override
    public void close() throws RemoteException {
        // The step down to zero tells installerService the session is no longer active. Each
        // open() and each commitInternal raises the count that this lowers.
        if (this.activeWriters.decrementAndGet() == 0) {
            this.installerService.Application(this, false);
        }
    }

    @Override
    public void commit(IntentSender intentSender, boolean forTransfer) throws RemoteException {
        // The forTransfer flag has no effect; both overloads behave the same.
        this.commit(intentSender);
    }

    /**
     * Seals the session and registers the observer that reports the result
     * to {@code target}.
     */
    private boolean commitInternal(IntentSender target, boolean forTransferred) {
        final boolean wasSealed;
        synchronized (this.lock) {
            // The checks here are stricter than assertWritable: they also fail on a destroyed
            // session but allow an already sealed one, so commit may be repeated.
            this.assertPreparedAndNotDestroyed("commit");
            wasSealed = this.sealed;
            if (!wasSealed) {
                // Sealing happens only on the first commit, and only if every descriptor from
                // openWrite reports StateListAnimator() true; otherwise the session stays unsealed
                // and a SecurityException is thrown.
                for (TaskDescription taskDescription : this.openDescriptors) {
                    if (!taskDescription.StateListAnimator()) {
                        throw new SecurityException("Files still open");
                    }
                }
                this.sealed = true;
            }
            this.clientProgress = 1.0F;
            this.updateProgress(true);
        }

        // These steps run outside lock. Each call builds a fresh observer for the target,
        // replacing any earlier one, while installerService.Activity(this) is told only when the
        // session was newly sealed.
        this.activeWriters.incrementAndGet();
        this.committed = true;
        this.observer = new VirtualPackageInstallerService.ActionBar(this.context, target, this.sessionId, this.userId).Activity();
        if (!wasSealed) {
            this.installerService.Activity(this);
        }
        return true;
    }

    public void commit(IntentSender intentSender) throws RemoteException {

        // A child of a multi-package session can be committed only through its parent.
        if (this.hasParent()) {
            throw new IllegalStateException("Session " + sessionId + " is a child of multi-package session " +
                    parentSessionId + " and may not be committed directly.");
        }

        if (!this.commitInternal(intentSender, false)) {
            return;
        }


        if (this.isMultiPackage()) {
            // This is a parent session, so commit all of the child sessions.
            // Clients may not commit children directly.
            boolean commitFailed = false;
            // Children are sealed in descending order of their sorted ids, and each gets its own
            // observer for the same IntentSender. The install itself happens later, in commitAll,
            // in ascending order.
            for (int i = this.childSessions.size() - 1; i >= 0; --i) {
                if (!sessions.getSession(this.childSessions.keyAt(i))
                        .commitInternal(intentSender, false)) {
                    commitFailed = true;
                }
            }

            if (commitFailed) {
                return;
            }
        }

        // A single message commits the whole tree on the handler's looper. For a parent, commitAll
        // runs doCommit for each child, then the parent reports once.
        this.handler.obtainMessage(0).sendToTarget();
    }

    @Override
    public void transfer(String packageName) {
    }

    @Override
    public void abandon() throws RemoteException {
        // Once doCommit has set installing, abandoning is ignored and the running install decides
        // the result.
        if (this.installing) {
            return;
        }
        this.cleanUp();
        this.dispatchSessionFinished(INSTALL_FAILED_ABORTED, "Session was abandoned", null);
    }


    /**
     * Continues the commit when the permissions were granted, otherwise
     * aborts the session.
     */
    void handlePermissions(boolean granted) {
        // Valid only after sealing. A grant reposts the commit message, and a refusal destroys the
        // session and reports INSTALL_FAILED_ABORTED.
        if (this.sealed) {
            if (granted) {
                this.handler.obtainMessage(0).sendToTarget();
                return;
            }
            this.cleanUp();
            this.dispatchSessionFinished(INSTALL_FAILED_ABORTED, "User rejected permissions", null);
        } else {
            throw new SecurityException("Must be sealed to accept permissions");
        }
    }

    public void open() throws IOException {
        // The counter is raised before the stage directory check, so a failing open() still counts
        // as active.
        if (this.activeWriters.getAndIncrement() == 0) {
            this.installerService.Application(this, true);
        }
        synchronized (this.lock) {
            // Preparation happens once. Later open() calls only raise activeWriters, and
            // installerService.ActionBar(this) is called once per session.
            if (!this.prepared) {
                if (this.stageDir == null) {
                    throw new IllegalArgumentException("Exactly one of stageDir or stageCid stage must be set");
                }
                this.prepared = true;
                this.installerService.ActionBar(this);
            }
        }
    }

    /**
     * Joins the messages of the throwable and all of its causes.
     */
    public static String getCompleteMessage(Throwable e) {
        // For example, an IOException "open failed" caused by an ErrnoException "ENOENT" gives
        // "open failed: ENOENT"; a null message appears as "null".
        StringBuilder builder = new StringBuilder();
        builder.append(e.getMessage());
        while ((e = e.getCause()) != null) {
            builder.append(": ");
            builder.append(e.getMessage());
        }
        return builder.toString();
    }

    private void assertPreparedAndNotCommitted(String operate) {
        this.assertPreparedAndNotDestroyed(operate);
        if (this.committed) {
            throw new SecurityException(operate + " not allowed after commit");
        }
    }

    /**
     * Prepared is checked before destroyed, so an unprepared session reports "before prepared"
     * even if it is destroyed.
     */
    private void assertPreparedAndNotDestroyed(String operate) {
        if (!this.prepared) {
            throw new IllegalStateException(operate + " before prepared");
        }
        if (this.destroyed) {
            throw new SecurityException(operate + " not allowed after destruction");
        }
    }

    /**
     * Whether the installed package may get a new data app dir: true for the host
     * as referrer and for new packages, otherwise only when the referrer's dir
     * matches the current one.
     */
    private boolean isTrustedReferrer(String targetPackageName) {
        String referrer = VirtualPackageManagerService.getDefault().getReferrer(targetPackageName);
        // The referrer is compared with HostContext.getPackageName() using TextUtils.equals, so a
        // null referrer matches only if that name is also null.
        if (TextUtils.equals(referrer, HostContext.getPackageName())) {
            return true;
        }
        EnvironmentInfo environmentInfo = VirtualPackageManagerService.getDefault().getPackageEnvironmentInfo(targetPackageName);
        if (environmentInfo != null) {
            return TextUtils.equals(com.calvitia.sdk.context.SandboxPathProvider.getDataPaths(referrer).PendingIntent(targetPackageName)
                    .getAbsolutePath(), environmentInfo.dataAppDir);
        }
        return true;
    }

    @Override
    public DataLoaderParamsParcel getDataLoaderParams() throws RemoteException {
        // A session without data loader params answers null.
        DataLoaderParams params = sessionParams.dataLoaderParams;
        return params != null ? params.getData() : null;
    }

    @Override
    public void addFile(int location, String name, long lengthBytes, byte[] metadata, byte[] signature) throws RemoteException {
        throw new IllegalStateException("Cannot add files to current installation session.");
    }

    @Override
    public void removeFile(int location, String name) throws RemoteException {
        // Not supported.
    }

    @Override
    public void requestChecksums(String name, int optional, int required, List trustedInstallers,
                                 IOnChecksumsReadyListener listener) throws RemoteException {
        // Not supported.
    }

    @Override
    public void setChecksums(String name, Checksum[] checksums, byte[] signature) throws RemoteException {
        // Not supported.
    }

    @Override
    public void write(String name, long offsetBytes, long lengthBytes, ParcelFileDescriptor fd) throws RemoteException {
        AppLogger.w("PackageInstallerSession#write empty implements ");
    }

    @Override
    public void stageViaHardLink(String path) throws RemoteException {
        AppLogger.w("PackageInstallerSession#stageViaHardLink empty implements ");
    }

    @Override
    public void seal() throws RemoteException {
        AppLogger.w("PackageInstallerSession#seal empty implements ");
    }

    @Override
    public List<String> fetchPackageNames() throws RemoteException {
        AppLogger.w("PackageInstallerSession#fetchPackageNames empty implements ");
        return null;
    }

    @Override
    public boolean isApplicationEnabledSettingPersistent() throws RemoteException {
        AppLogger.w("PackageInstallerSession#isApplicationEnabledSettingPersistent empty implements ");
        return false;
    }

    @Override
    public boolean isRequestUpdateOwnership() throws RemoteException {
        AppLogger.w("PackageInstallerSession#isRequestUpdateOwnership empty implements ");
        return false;
    }

    @Override
    public ParcelFileDescriptor getAppMetadataFd() throws RemoteException {
        // Any failure yields null rather than an exception. This includes a sealed session,
        // because openReadInternal requires a writable session.
        try {
            AppLogger.w("PackageInstallerSession#getAppMetadataFd");
            if (getMetadataFile() == null) {
                return null;
            }
            return openReadInternal(APP_METADATA_NAME);
        } catch (Throwable t) {
            AppLogger.w(t);
            return null;
        }
    }

    @Override
    public ParcelFileDescriptor openWriteAppMetadata() throws RemoteException {
        AppLogger.w("PackageInstallerSession#openWriteAppMetadata");
        try {
            // Offset 0 and length -1 open the metadata file for writing with no preallocation and
            // no seek.
            return openWriteInternal(APP_METADATA_NAME, 0, -1);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void removeAppMetadata() throws RemoteException {
        AppLogger.w("PackageInstallerSession#removeAppMetadata");
        try {
            // No prepared or sealed check is made; the file is deleted if it exists in the stage
            // directory.
            File metadataFile = getMetadataFile();
            if (metadataFile != null) {
                metadataFile.delete();
            }
        } catch (IOException e) {
            AppLogger.w(e);
        }
    }

    @Override
    public void setPreVerifiedDomains(DomainSet preVerifiedDomains) throws RemoteException {
        AppLogger.w("PackageInstallerSession#setPreVerifiedDomains empty implements ");
    }

    @Override
    public DomainSet getPreVerifiedDomains() throws RemoteException {
        AppLogger.w("PackageInstallerSession#getPreVerifiedDomains empty implements ");
        return null;
    }

    @Override
    public void requestUserPreapproval(PackageInstaller.PreapprovalDetails details, IntentSender statusReceiver) {
        AppLogger.w("PackageInstallerSession#requestUserPreapproval empty implements ");
    }

    private void cleanUp() {
        synchronized (this.lock) {
            // Marking the session sealed and destroyed makes later writes, reads and commits fail
            // their state checks. Every open descriptor entry has Activity() called.
            this.sealed = true;
            this.destroyed = true;
            for (TaskDescription taskDescription : this.openDescriptors) {
                taskDescription.Activity();
            }
        }

        // Deletion runs outside lock and is skipped when the configuration keeps package session
        // caches. A metadata file moved by moveMetadata lies outside stageDir and is not removed.
        if (!ConfigurationManagerService.getDefault().getConfiguration().isKeepPackageSessionCache()) {
            FileUtils.deleteQuietly(this.stageDir);
        }
    }

    private File getMetadataFile() throws IOException {
        // Returns null when app.metadata is absent, which callers treat as "no metadata".
        File metadataFile = new File(this.ensureStageDir(), APP_METADATA_NAME);
        return metadataFile.exists() ? metadataFile : null;
    }

    private File getMetadataBackupFile() throws IOException {
        File parent = this.ensureStageDir();
        // The backup sits beside the stage directory's contents, not inside it. With stageDir
        // /x/s7, package name "m" and sessionId 7, it is /x/m/7-app.metadata, which deleting stageDir
        // does not remove.
        File backup = new File(parent.getParentFile(), this.sessionParams.appPackageName + File.separator + this.sessionId + "-" + APP_METADATA_NAME);
        // The package-named folder beside the stage directory is created on demand so the rename
        // in moveMetadata has a target.
        if (!backup.getParentFile().exists()) {
            backup.getParentFile().mkdirs();
        }

        return backup;
    }

    private void dispatchSessionFinished(int returnCode, String msg, Bundle extras) {
        // The status and message are recorded before notifying, so a parent reading finalStatus in
        // commitAll sees this result.
        this.finalStatus = returnCode;
        this.statusMessage = msg;
        if (this.observer != null) {
            // Observer failures are only logged, so installerService is always told whether the
            // install succeeded.
            try {
                this.observer.onPackageInstalled(this.packageName, returnCode, msg, extras);
            } catch (Exception e) {
                AppLogger.w(e);
            }
        }
        AppLogger.d("dispatchSessionFinished " + returnCode + " " + msg);
        this.installerService.TaskDescription(this, returnCode == INSTALL_SUCCEEDED);
    }

    /**
     * Shared by markRemoved, APK_FILTER and REMOVED_FILE_FILTER, so all three agree on what counts
     * as a marker.
     */
    private static final String REMOVED_SUFFIX = ".removed";
    /**
     * The same name is used for writing, reading, deleting and backing up the metadata file.
     */
    static final String APP_METADATA_NAME = "app.metadata";

    // Staged files to install: no directories and no removal markers.
    private static final FileFilter APK_FILTER = new FileFilter() {
        @Override
        public boolean accept(File file) {
            if (file.isDirectory()) {
                return false;
            }
            if (file.getName().endsWith(PackageInstallerSession.REMOVED_SUFFIX)) {
                return false;
            }
            return !BufferedReader.StateListAnimator(file);
        }
    };

    // Removal markers written by removeSplit.
    private static final FileFilter REMOVED_FILE_FILTER = new FileFilter() {
        @Override
        public boolean accept(File file) {
            return !file.isDirectory() && file.getName().endsWith(PackageInstallerSession.REMOVED_SUFFIX);
        }
    };
}
