package com.calvitia.sdk.server.virtualservice.pm.installer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.IntentSender;
import android.content.pm.IPackageInstallerCallback;
import android.content.pm.IPackageInstallerSession;
import android.content.pm.PackageInstaller;
import android.os.Looper;
import android.os.ParcelFileDescriptor;

import com.calvitia.sdk.context.HostContext;
import com.calvitia.sdk.context.HostEnvironment;
import com.calvitia.sdk.server.virtualservice.pm.VirtualPackageManagerService;
import com.zallavik.appex.CarBoxStart;
import com.zallavik.appex.testing.TestApks;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import java.io.File;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The virtual package installer in the server process: an APK written through a session's
 * openWrite and committed is installed and its IntentSender hears success; an abandoned session
 * is gone with its stage folder; a commit with nothing written sends a failure. A registered
 * callback hears of each session that finished.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class VirtualPackageInstallerServiceTest {
    private static final String PACKAGE = "com.example.staged";
    private static final String RESULT_ACTION = "carbox.test.INSTALL_RESULT";

    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    private final List<Intent> results = new ArrayList<>();
    private final List<String> finished = Collections.synchronizedList(new ArrayList<>());

    @Test
    public void commitInstallsWrittenApkAbandonDropsSessionEmptyCommitFails() throws Exception {
        CarBoxStart.start("com.zallavik.appex:server");
        Context context = HostContext.getContext();
        context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                results.add(intent);
            }
        }, new IntentFilter(RESULT_ACTION), Context.RECEIVER_EXPORTED);
        IntentSender sender = PendingIntent.getBroadcast(context, 0, new Intent(RESULT_ACTION),
                PendingIntent.FLAG_MUTABLE).getIntentSender();
        VirtualPackageInstallerService installer = VirtualPackageInstallerService.getDefault();
        installer.registerCallback(new IPackageInstallerCallback.Stub() {
            @Override
            public void onSessionCreated(int sessionId) {
            }

            @Override
            public void onSessionBadgingChanged(int sessionId) {
            }

            @Override
            public void onSessionActiveChanged(int sessionId, boolean active) {
            }

            @Override
            public void onSessionProgressChanged(int sessionId, float progress) {
            }

            @Override
            public void onSessionFinished(int sessionId, boolean success) {
                finished.add(sessionId + ":" + success);
            }
        }, 0);

        int installed = installer.createSession(new SessionParams(1), context.getPackageName(), 0);
        IPackageInstallerSession session = installer.openSession(installed);
        File apk = TestApks.make(temp.getRoot(), "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\""
                + PACKAGE + "\" android:versionCode=\"1\"><application/></manifest>");
        try (OutputStream out = new ParcelFileDescriptor.AutoCloseOutputStream(session.openWrite("base.apk", 0, apk.length()))) {
            Files.copy(apk.toPath(), out);
        }
        session.commit(sender, false);
        Intent result = awaitResult(installed);
        assertEquals(result.getStringExtra(PackageInstaller.EXTRA_STATUS_MESSAGE),
                PackageInstaller.STATUS_SUCCESS, result.getIntExtra(PackageInstaller.EXTRA_STATUS, -1));
        assertEquals(installed, result.getIntExtra(PackageInstaller.EXTRA_SESSION_ID, -1));
        assertEquals(PACKAGE, result.getStringExtra(PackageInstaller.EXTRA_PACKAGE_NAME));
        assertTrue(VirtualPackageManagerService.getDefault().isPackageInstalled(PACKAGE));
        assertNull(installer.getSessionInfo(installed));

        int abandoned = installer.createSession(new SessionParams(1), context.getPackageName(), 0);
        installer.openSession(abandoned).openWrite("base.apk", 0, -1).close();
        File stageDir = HostEnvironment.getPackageInstallerStageDir(abandoned);
        assertTrue(stageDir.isDirectory());
        assertEquals(abandoned, installer.getAllSessions(0).get(0).StateListAnimator);
        installer.abandonSession(abandoned);
        assertTrue(installer.getAllSessions(0).isEmpty());
        assertFalse(stageDir.exists());

        int empty = installer.createSession(new SessionParams(1), context.getPackageName(), 0);
        installer.openSession(empty).commit(sender, false);
        result = awaitResult(empty);
        assertEquals(PackageInstaller.STATUS_FAILURE, result.getIntExtra(PackageInstaller.EXTRA_STATUS, -1));
        assertEquals(empty, result.getIntExtra(PackageInstaller.EXTRA_SESSION_ID, -1));
        assertNull(installer.getSessionInfo(empty));
        assertEquals(List.of(installed + ":true", abandoned + ":false", empty + ":false"), finished);
    }

    /**
     * The result that the install thread sends, delivered on the main looper, once the session
     * has also told the callbacks that it finished.
     */
    private Intent awaitResult(int sessionId) throws InterruptedException {
        for (int i = 0; i < 1000 && (results.isEmpty() || new ArrayList<>(finished).stream().noneMatch(e -> e.startsWith(sessionId + ":"))); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertNotNull("no install result", results.isEmpty() ? null : results.get(0));
        return results.remove(0);
    }
}
